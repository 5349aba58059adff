package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

import reporting.BaseEventReporter;

/**
 * This class hosts the placement report APIs, sending their respective event including specific
 * params through the event tracker
 */
public final class PlacementEventReporter extends BaseEventReporter {

    public PlacementEventReporter(AdUnitEventTracker tracker) {
        super(tracker);
    }

    /**
     * Report the SHOW_AD_CHANCE event with the outgoing status param
     *
     * @param adAvailable whether ad is available or not
     */
    public final void reportShowAdChance(boolean adAvailable) {
        // The status goes out as the string "true" or "false", not as a boolean. In the tracker's
        // tables this event has only a provider code (1209), for rewarded video, so every other ad
        // unit and source combination drops it.
        HashMap<String, Object> params = new HashMap<>();
        params.put("status", adAvailable ? "true" : "false");
        reportEvent(AdEvent.SHOW_AD_CHANCE, params);
    }

    /**
     * Report the SHOW_AD_SUCCESS event with the outgoing placement param
     *
     * @param placement the placement the event belongs to
     */
    public final void reportShowAdSuccess(String placement) {
        reportEvent(AdEvent.SHOW_AD_SUCCESS, paramsWith("placement", placement));
    }

    /**
     * Report the SESSION_CAPPED event
     */
    public final void reportSessionCapped() {
        // Params are null here; AdUnitEventTracker.sendEvent treats null as an empty map before
        // adding its own params.
        reportEvent(AdEvent.SESSION_CAPPED, null);
    }

    /**
     * Report the AD_OPENED event with the outgoing placement param
     *
     * @param placement the placement the event belongs to
     */
    public final void reportAdOpened(String placement) {
        reportEvent(AdEvent.AD_OPENED, paramsWith("placement", placement));
    }

    /**
     * Report the AD_CLICKED event with the outgoing placement param
     *
     * @param placement the placement the event belongs to
     */
    public final void reportAdClicked(String placement) {
        reportEvent(AdEvent.AD_CLICKED, paramsWith("placement", placement));
    }

    /**
     * Report the AD_STARTED event with the outgoing placement param
     *
     * @param placement the placement the event belongs to
     */
    public final void reportAdStarted(String placement) {
        reportEvent(AdEvent.AD_STARTED, paramsWith("placement", placement));
    }

    /**
     * Report the AD_ENDED event with the outgoing placement param
     *
     * @param placement the placement the event belongs to
     */
    public final void reportAdEnded(String placement) {
        reportEvent(AdEvent.AD_ENDED, paramsWith("placement", placement));
    }

    /**
     * Report the AD_VISIBLE event with the outgoing placement param
     *
     * @param placement the placement the event belongs to
     */
    public final void reportAdVisible(String placement) {
        reportEvent(AdEvent.AD_VISIBLE, paramsWith("placement", placement));
    }

    /**
     * Report the PLACEMENT_CAPPED event with the outgoing placement param
     *
     * @param placement the placement the event belongs to
     */
    public final void reportPlacementCapped(String placement) {
        reportEvent(AdEvent.PLACEMENT_CAPPED, paramsWith("placement", placement));
    }

    /**
     * Report the SHOW_AD event with the outgoing placement param
     *
     * @param placement the placement the event belongs to
     */
    public final void reportShowAd(String placement) {
        reportEvent(AdEvent.SHOW_AD, paramsWith("placement", placement));
    }

    /**
     * Report the SHOW_AD_FAILED event with the outgoing placement, errorCode, reason and ext1
     * params
     *
     * @param placement the placement the event belongs to
     * @param errorCode the error code
     * @param reason    the error reason
     * @param ext1      an optional ext1 value
     */
    public final void reportShowAdFailed(String placement, int errorCode, String reason, String ext1) {
        final HashMap<String, Object> params = paramsWith("placement", placement);
        params.put("errorCode", errorCode);
        params.put("reason", reason);
        // ext1 is left out entirely when null or empty, while reason is added even when it is
        // null.
        if (!TextUtils.isEmpty(ext1)) {
            params.put("ext1", ext1);
        }
        reportEvent(AdEvent.SHOW_AD_FAILED, params);
    }

    /**
     * Report the AD_CLOSED event with the outgoing placement param and the optional ext1 param
     *
     * @param placement the placement the event belongs to
     * @param auctionId the auction id
     */
    public final void reportAdClosed(String placement, String auctionId) {
        final HashMap<String, Object> params = paramsWith("placement", placement);
        // The auction id travels under the ext1 key, not "auctionId", and is left out when null or
        // empty.
        if (!TextUtils.isEmpty(auctionId)) {
            params.put("ext1", auctionId);
        }
        reportEvent(AdEvent.AD_CLOSED, params);
    }

    /**
     * Report the AD_REWARDED event with the outgoing placement, rewardName, rewardAmount,
     * transId, dynamicUserId param
     *
     * @param placement      the placement the event belongs to
     * @param rewardName     the reward name
     * @param rewardAmount   the reward amount
     * @param timestamp      the event timestamp
     * @param transId        the transId
     * @param duration       the operation duration
     * @param auctionData    additional event params
     * @param dynamicUserId the dynamic user id
     */
    public final void reportAdRewarded(String placement, String rewardName, int rewardAmount, long timestamp,
                                String transId, long duration, Map<String, Object> auctionData,
                                String dynamicUserId) {
        // Built by hand and sent straight to the tracker, because the reportEvent calls here take
        // no timestamp and this event must carry the caller's.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("placement", placement);
        params.put("rewardName", rewardName);
        params.put("rewardAmount", rewardAmount);
        params.put("transId", transId);
        // A zero duration is omitted rather than sent as 0.
        if (duration != 0) {
            params.put("duration", duration);
        }
        // Merged after the fixed keys, so auctionData entries with the same names (for example
        // "placement") replace them. A null map makes HashMap.putAll throw NullPointerException.
        params.putAll(auctionData);

        // Added last, so a non-empty dynamicUserId wins over one inside auctionData; an empty one
        // leaves any auctionData value in place.
        if (!TextUtils.isEmpty(dynamicUserId)) {
            params.put("dynamicUserId", dynamicUserId);
        }

        // Only the rewarded video table has AD_REWARDED, with provider code 1010. Interstitial
        // trackers and the MEDIATION source drop it.
        tracker.sendEvent(AdEvent.AD_REWARDED, params, timestamp);
    }
}
