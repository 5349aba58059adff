/*
 * Turns ad lifecycle events into numeric analytics event IDs and forwards them, with their
 * parameters, to a shared event sender. The constructor fills two tables, one for interstitial and
 * one for rewarded video; each table maps an event to a mediation code and a provider code. It
 * also builds the five reporters, each holding this tracker. Every report goes through sendEvent,
 * which picks the table from adUnit and the code column from source. It adds the provider's
 * parameters and drops any event whose code resolves to -1.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.analytics.DefaultEventSender;
import com.ironsource.mediationsdk.analytics.EventData;
import com.ironsource.mediationsdk.analytics.EventSender;
import com.ironsource.mediationsdk.analytics.RewardedEventSender;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * This class is responsible to send tracking events
 */
public final class AdUnitEventTracker {
    /**
     * Must be non-null: the constructor calls equals on it. It also selects which code table
     * sendEvent uses; only INTERSTITIAL and REWARDED_VIDEO have tables, so any other unit sends
     * nothing.
     */
    public IronSource.AD_UNIT adUnit;
    /**
     * Chosen once in the constructor and never reset, not even by clear().
     */
    public EventSender eventSender;
    /**
     * May be null, and clear() sets it to null; sendEvent then sends events without the provider's
     * extra parameters.
     */
    public EventParamProvider paramProvider;
    /**
     * Picks the column of each EventCodes pair; MEDIATION reads mediationCode and any other value
     * reads providerCode.
     */
    public EventSource source;
    /**
     * Event-to-codes tables of the INTERSTITIAL and REWARDED_VIDEO ad units.
     */
    public HashMap<AdEvent, EventCodes> interstitialCodes = new HashMap<>();
    public HashMap<AdEvent, EventCodes> rewardedVideoCodes = new HashMap<>();

    /**
     * Built by the constructor with this tracker; clear() sets all five reporter fields to null,
     * so callers must not use them afterwards.
     */
    public AuctionEventReporter auctionEvents;
    public InitEventReporter initEvents;
    public LoadEventReporter loadEvents;
    public PlacementEventReporter placementEvents;
    public ShowEventReporter showEvents;

    /**
     * Holds one event's two IDs; -1 in a column means the event is not sent when the tracker has
     * that source.
     */
    public final class EventCodes {
        public int mediationCode;
        public int providerCode;

        public EventCodes(int mediationCode, int providerCode) {
            this.mediationCode = mediationCode;
            this.providerCode = providerCode;
        }

        /**
         * Because the test is EventSource.MEDIATION.equals(source), a null source also falls
         * through to providerCode.
         */
        public final int codeFor(EventSource source) {
            return EventSource.MEDIATION.equals(source) ? mediationCode : providerCode;
        }
    }

    public enum EventSource {
        MEDIATION,
        PROVIDER
    }

    /**
     * Fills both tables whatever adUnit is. The reporters are created last, after the tables
     * exist, because they send through this tracker.
     */
    public AdUnitEventTracker(IronSource.AD_UNIT adUnit, EventSource source, EventParamProvider paramProvider) {
        this.adUnit = adUnit;
        this.source = source;
        this.paramProvider = paramProvider;

        // Choose event sender
        this.eventSender = !adUnit.equals(IronSource.AD_UNIT.REWARDED_VIDEO) && !adUnit.equals(IronSource.AD_UNIT.OFFERWALL) ?
                DefaultEventSender.getInstance() : RewardedEventSender.getInstance();

        // Event codes used for interstitial
        interstitialCodes.put(AdEvent.INIT_STARTED, new EventCodes(82312, -1));
        interstitialCodes.put(AdEvent.INIT_ENDED, new EventCodes(82313, -1));
        // SESSION_CAPPED has only a provider code, so a MEDIATION tracker drops it: codeFor
        // returns -1 and sendEvent returns early.
        interstitialCodes.put(AdEvent.SESSION_CAPPED, new EventCodes(-1, 2401));
        interstitialCodes.put(AdEvent.PLACEMENT_CAPPED, new EventCodes(2400, -1));
        interstitialCodes.put(AdEvent.AUCTION_REQUEST, new EventCodes(2000, -1));
        interstitialCodes.put(AdEvent.AUCTION_SUCCESS, new EventCodes(2301, -1));
        interstitialCodes.put(AdEvent.AUCTION_FAILED, new EventCodes(2300, -1));
        interstitialCodes.put(AdEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(2310, -1));
        interstitialCodes.put(AdEvent.AUCTION_RESULT_WATERFALL, new EventCodes(2311, -1));
        // INIT_SUCCESS and INIT_FAILED are -1 in both columns, so they are never sent for either
        // source.
        interstitialCodes.put(AdEvent.INIT_SUCCESS, new EventCodes(-1, -1));
        interstitialCodes.put(AdEvent.INIT_FAILED, new EventCodes(-1, -1));

        // Show events
        interstitialCodes.put(AdEvent.AD_OPENED, new EventCodes(-1, 2005));
        interstitialCodes.put(AdEvent.AD_CLOSED, new EventCodes(-1, 2204));
        interstitialCodes.put(AdEvent.AD_CLICKED, new EventCodes(-1, 2006));

        // Load events
        interstitialCodes.put(AdEvent.LOAD_AD, new EventCodes(2001, 2002));
        interstitialCodes.put(AdEvent.LOAD_AD_SUCCESS, new EventCodes(2004, 2003));
        interstitialCodes.put(AdEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(2110, 2200));
        interstitialCodes.put(AdEvent.LOAD_AD_NO_FILL, new EventCodes(-1, 2213));

        // Placement events
        interstitialCodes.put(AdEvent.SHOW_AD, new EventCodes(2100, 2201));
        // The interstitial table has no SHOW_AD_CHANCE, AD_VISIBLE, AD_REWARDED or LOAD_AD_FAILED
        // entries, so those events are dropped for interstitial.
        interstitialCodes.put(AdEvent.SHOW_AD_SUCCESS, new EventCodes(-1, 2202));
        interstitialCodes.put(AdEvent.SHOW_AD_FAILED, new EventCodes(2111, 2203));

        // Auction events
        interstitialCodes.put(AdEvent.AD_UNIT_CAPPED, new EventCodes(2303, -1));

        // Troubleshooting events
        interstitialCodes.put(AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(82010, 82010));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(82011, 82011));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(82040, 82040));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(82041, 82041));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(82050, 82050));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(82051, 82051));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(82060, 82060));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(82061, 82061));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(82070, 82070));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(82071, 82071));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(82074, 82074));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(82075, 82075));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(82073, 82073));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(82072, 82072));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        interstitialCodes.put(AdEvent.TROUBLESHOOT_AUCTION_SUCCESSFUL_RECOVERY_ERROR, new EventCodes(88002, 88002));
        // NOTIFICATION_ERROR has only a mediation code, so a PROVIDER tracker drops it.
        interstitialCodes.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(82317, -1));

        // Event codes used for rewarded video
        rewardedVideoCodes.put(AdEvent.INIT_STARTED, new EventCodes(81312, -1));
        rewardedVideoCodes.put(AdEvent.INIT_ENDED, new EventCodes(81313, -1));
        rewardedVideoCodes.put(AdEvent.SESSION_CAPPED, new EventCodes(-1, 1401));
        rewardedVideoCodes.put(AdEvent.PLACEMENT_CAPPED, new EventCodes(1400, -1));
        rewardedVideoCodes.put(AdEvent.AUCTION_REQUEST, new EventCodes(1300, -1));
        rewardedVideoCodes.put(AdEvent.AUCTION_SUCCESS, new EventCodes(1302, -1));
        rewardedVideoCodes.put(AdEvent.AUCTION_FAILED, new EventCodes(1301, -1));
        rewardedVideoCodes.put(AdEvent.AUCTION_REQUEST_WATERFALL, new EventCodes(1310, -1));
        rewardedVideoCodes.put(AdEvent.AUCTION_RESULT_WATERFALL, new EventCodes(1311, -1));
        rewardedVideoCodes.put(AdEvent.INIT_SUCCESS, new EventCodes(-1, -1));
        rewardedVideoCodes.put(AdEvent.INIT_FAILED, new EventCodes(-1, -1));

        // Show events
        rewardedVideoCodes.put(AdEvent.AD_VISIBLE, new EventCodes(-1, 1206));
        rewardedVideoCodes.put(AdEvent.AD_OPENED, new EventCodes(-1, 1005));
        rewardedVideoCodes.put(AdEvent.AD_CLOSED, new EventCodes(-1, 1203));
        rewardedVideoCodes.put(AdEvent.AD_STARTED, new EventCodes(-1, 1204));
        rewardedVideoCodes.put(AdEvent.AD_ENDED, new EventCodes(-1, 1205));
        rewardedVideoCodes.put(AdEvent.AD_CLICKED, new EventCodes(-1, 1006));
        rewardedVideoCodes.put(AdEvent.AD_REWARDED, new EventCodes(-1, 1010));
        // Availability changes have codes for both sources, for example 1111 for MEDIATION and
        // 1207 for PROVIDER on TRUE.
        rewardedVideoCodes.put(AdEvent.AD_AVAILABILITY_CHANGED_TRUE, new EventCodes(1111, 1207));
        rewardedVideoCodes.put(AdEvent.AD_AVAILABILITY_CHANGED_FALSE, new EventCodes(1112, 1208));

        // Load events
        rewardedVideoCodes.put(AdEvent.LOAD_AD, new EventCodes(1000, 1001));
        rewardedVideoCodes.put(AdEvent.LOAD_AD_SUCCESS, new EventCodes(1003, 1002));
        rewardedVideoCodes.put(AdEvent.LOAD_AD_FAILED, new EventCodes(-1, 1200));
        rewardedVideoCodes.put(AdEvent.LOAD_AD_FAILED_WITH_REASON, new EventCodes(1220, 1212));
        rewardedVideoCodes.put(AdEvent.LOAD_AD_NO_FILL, new EventCodes(-1, 1213));

        // Placement events
        rewardedVideoCodes.put(AdEvent.SHOW_AD, new EventCodes(1100, 1201));
        // SHOW_AD_CHANCE exists only in this table, so it is reported only for rewarded video and
        // only by a PROVIDER tracker.
        rewardedVideoCodes.put(AdEvent.SHOW_AD_CHANCE, new EventCodes(-1, 1209));
        rewardedVideoCodes.put(AdEvent.SHOW_AD_FAILED, new EventCodes(1113, 1202));

        // Auction events
        rewardedVideoCodes.put(AdEvent.AD_UNIT_CAPPED, new EventCodes(1303, -1));

        // Troubleshooting events
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_NETWORK_ADAPTER_NOT_AVAILABLE, new EventCodes(81010, 81010));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_AD_ADAPTER_NOT_AVAILABLE, new EventCodes(81011, 81011));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_PROVIDER_SETTINGS_MISSING, new EventCodes(81040, 81040));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_BIDDING_DATA_MISSING, new EventCodes(81041, 81041));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_SUCCESS, new EventCodes(81050, 81050));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_INIT_FAILED, new EventCodes(81051, 81051));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_SUCCESS, new EventCodes(81060, 81060));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_AUCTION_FAILED, new EventCodes(81061, 81061));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_SUCCESS, new EventCodes(81070, 81070));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_LOAD_FAILED, new EventCodes(81071, 81071));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_SHOW_FAILED, new EventCodes(81074, 81074));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_CLOSED, new EventCodes(81075, 81075));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_UNEXPECTED_TIMEOUT, new EventCodes(81073, 81073));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_LOAD_FAILED, new EventCodes(81001, 81001));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_INTERNAL_ERROR, new EventCodes(81072, 81072));
        // The adapter bridge and repository errors use 88000 and 88001 in both tables, so these
        // IDs do not show which ad unit sent them.
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_ADAPTER_BRIDGE_INTERNAL_ERROR, new EventCodes(88000, 88000));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_ADAPTER_REPOSITORY_INTERNAL_ERROR, new EventCodes(88001, 88001));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOTING_WATERFALL_OVERHEAD, new EventCodes(81318, 81318));
        rewardedVideoCodes.put(AdEvent.TROUBLESHOOT_NOTIFICATION_ERROR, new EventCodes(81317, -1));

        // Initialize specific ad unit reporters
        initEvents = new InitEventReporter(this);
        loadEvents = new LoadEventReporter(this);
        auctionEvents = new AuctionEventReporter(this);
        placementEvents = new PlacementEventReporter(this);
        showEvents = new ShowEventReporter(this);
    }

    /**
     * Resolves the event ID from the current ad unit and source. It merges the provider's
     * parameters into params and sends one EventData with the caller's timestamp. The params map
     * passed in is changed when non-null.
     */
    public final void sendEvent(AdEvent event, HashMap<String, Object> params, long timestamp) {
        // -1 doubles as "not found" and "not reported for this source", so both cases stop the
        // send below.
        int eventId = -1;

        try {
            // The containsKey check keeps get from returning null for an event missing from the
            // table; without it, codeFor would throw.
            if (IronSource.AD_UNIT.INTERSTITIAL.equals(adUnit)
                    && interstitialCodes.containsKey(event)) {
                eventId = interstitialCodes.get(event).codeFor(source);
            } else if (IronSource.AD_UNIT.REWARDED_VIDEO.equals(adUnit)
                    && rewardedVideoCodes.containsKey(event)) {
                eventId = rewardedVideoCodes.get(event).codeFor(source);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // For example, AD_OPENED on a MEDIATION interstitial tracker resolves to -1 and returns
        // here, and nothing is sent.
        if (-1 == eventId) {
            return;
        }

        // Reporters pass null for events with no parameters, such as INIT_STARTED; the provider's
        // parameters still need a map to go into.
        if (params == null) {
            params = new HashMap<>();
        }

        if (null != paramProvider) {
            // putAll runs after the caller's entries, so a provider key with the same name
            // overwrites the caller's value.
            params.putAll(paramProvider.getEventParams(event));
        }

        // JSONObject copies the map's entries into the event payload at this point.
        eventSender.sendEvent(new EventData(eventId, timestamp, new JSONObject(params)));
    }

    /**
     * Clear the object, its elements and child elements
     */
    public final void clear() {
        // Only the parameter provider and the reporters are released; adUnit, source, eventSender
        // and both tables stay, so sendEvent still works on this tracker.
        paramProvider = null;
        auctionEvents = null;
        initEvents = null;
        loadEvents = null;
        placementEvents = null;
        showEvents = null;
    }
}
