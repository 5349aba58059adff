/*
 * Replaces each tracker's eventSender with the add method of the sent list, so every EventData
 * lands there in order and its id, timestamp and JSON params can be read back. Trackers from the
 * helper carry a provider that adds the event's name under provider. The tests cover the sender
 * and id chosen by ad unit and source, the events that are dropped, clear, and the params each
 * reporter sets.
 */
package com.ironsource.mediationsdk.adunit.events;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.ironsource.mediationsdk.IronSource.AD_UNIT;
import com.ironsource.mediationsdk.adunit.events.AdUnitEventTracker.EventSource;
import com.ironsource.mediationsdk.analytics.DefaultEventSender;
import com.ironsource.mediationsdk.analytics.EventData;
import com.ironsource.mediationsdk.analytics.RewardedEventSender;

import org.junit.Test;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdUnitEventTrackerTest {

    /**
     * A fresh list for each test, as JUnit creates a new instance of the class for each test
     * method.
     */
    private final List<EventData> sent = new ArrayList<>();

    /** A tracker whose provider adds "provider", recording what it sends. */
    AdUnitEventTracker tracker(AD_UNIT adUnit, EventSource source) {
        AdUnitEventTracker tracker = new AdUnitEventTracker(adUnit, source,
                event -> Map.of("provider", event.name()));
        // EventSender has one method, so the list's add fits it as a method reference.
        tracker.eventSender = sent::add;
        return tracker;
    }

    @Test
    public void picksTheSenderByAdUnit() {
        // Only the ad unit decides here, with source and provider null: interstitial and banner
        // get the default sender, while rewarded video and offerwall get the rewarded one.
        assertSame(DefaultEventSender.getInstance(), new AdUnitEventTracker(AD_UNIT.INTERSTITIAL, null, null).eventSender);
        assertSame(DefaultEventSender.getInstance(), new AdUnitEventTracker(AD_UNIT.BANNER, null, null).eventSender);
        assertSame(RewardedEventSender.getInstance(), new AdUnitEventTracker(AD_UNIT.REWARDED_VIDEO, null, null).eventSender);
        assertSame(RewardedEventSender.getInstance(), new AdUnitEventTracker(AD_UNIT.OFFERWALL, null, null).eventSender);
    }

    @Test
    public void picksTheIdByAdUnitAndSourceAndAddsTheProvidersParamsLast() throws Exception {
        tracker(AD_UNIT.INTERSTITIAL, EventSource.MEDIATION).sendEvent(AdEvent.SHOW_AD, null, 7L);
        tracker(AD_UNIT.INTERSTITIAL, EventSource.PROVIDER).sendEvent(AdEvent.SHOW_AD, null, 7L);
        tracker(AD_UNIT.REWARDED_VIDEO, EventSource.MEDIATION).sendEvent(AdEvent.SHOW_AD, null, 7L);
        HashMap<String, Object> params = new HashMap<>(Map.of("provider", "fromReporter", "own", 1));
        tracker(AD_UNIT.REWARDED_VIDEO, null).sendEvent(AdEvent.SHOW_AD, params, 8L);

        // Worked ids: SHOW_AD is 2100 for an interstitial from mediation and 2201 from a provider.
        // For rewarded video it is 1100 from mediation and 1201 with a null source, the same as a
        // provider source.
        assertEquals(4, sent.size());
        assertEquals(2100, sent.get(0).eventId);
        assertEquals(2201, sent.get(1).eventId);
        assertEquals(1100, sent.get(2).eventId);
        assertEquals(1201, sent.get(3).eventId);
        assertEquals(7L, sent.get(0).timestamp);
        assertEquals("SHOW_AD", sent.get(0).params.getString("provider"));
        // The provider's params are put after the reporter's, so its SHOW_AD replaces fromReporter
        // while own is kept.
        assertEquals("SHOW_AD", sent.get(3).params.getString("provider"));
        assertEquals(1, sent.get(3).params.getInt("own"));
    }

    @Test
    public void dropsEventsMissingFromTheTableMinusOneCodesAndOtherAdUnits() {
        tracker(AD_UNIT.INTERSTITIAL, EventSource.PROVIDER).sendEvent(AdEvent.AD_REWARDED, null, 1L);
        tracker(AD_UNIT.REWARDED_VIDEO, EventSource.PROVIDER).sendEvent(AdEvent.INIT_STARTED, null, 1L);
        tracker(AD_UNIT.REWARDED_VIDEO, EventSource.MEDIATION).sendEvent(AdEvent.INIT_SUCCESS, null, 1L);
        tracker(AD_UNIT.BANNER, EventSource.MEDIATION).sendEvent(AdEvent.SHOW_AD, null, 1L);
        tracker(AD_UNIT.OFFERWALL, EventSource.MEDIATION).sendEvent(AdEvent.SHOW_AD, null, 1L);

        // None of these five pairs of ad unit, source and event reaches the sender, and sendEvent
        // throws for none of them.
        assertTrue(sent.isEmpty());
    }

    @Test
    public void afterClearEventsGoOutWithoutTheProvidersParams() {
        AdUnitEventTracker tracker = tracker(AD_UNIT.INTERSTITIAL, EventSource.MEDIATION);
        // clear empties both reporter fields checked below, yet sendEvent still sends with the
        // right id, only without the provider's params.
        tracker.clear();
        tracker.sendEvent(AdEvent.LOAD_AD, null, 1L);

        assertNull(tracker.initEvents);
        assertNull(tracker.placementEvents);
        assertEquals(2001, sent.get(0).eventId);
        assertFalse(sent.get(0).params.has("provider"));
    }

    @Test
    public void initReporterSendsStartedAndEndedWithAZeroDurationAtTheCurrentTime() throws Exception {
        AdUnitEventTracker tracker = tracker(AD_UNIT.INTERSTITIAL, EventSource.MEDIATION);
        // before and the later currentTimeMillis call bound the timestamp, since the reporter
        // stamps the time itself.
        long before = System.currentTimeMillis();
        tracker.initEvents.reportInitStarted();
        tracker.initEvents.reportInitEnded(0);

        assertEquals(82312, sent.get(0).eventId);
        assertTrue(sent.get(0).timestamp >= before && sent.get(0).timestamp <= System.currentTimeMillis());
        assertEquals(82313, sent.get(1).eventId);
        // reportInitEnded still sends a zero duration, unlike reportAdRewarded, which leaves it
        // out.
        assertEquals(0, sent.get(1).params.getLong("duration"));
    }

    @Test
    public void auctionReporterSendsItsParamsAndLeavesOutAnEmptyReason() throws Exception {
        AuctionEventReporter auction = tracker(AD_UNIT.REWARDED_VIDEO, EventSource.MEDIATION).auctionEvents;
        auction.reportAuctionRequest();
        auction.reportAuctionSuccess(0);
        auction.reportAuctionFailed(5, 1001, "");
        auction.reportAuctionFailed(5, 1001, "timeout");
        auction.reportAdUnitCapped("auction-1");
        auction.reportAuctionRequestWaterfall("request");
        auction.reportAuctionResultWaterfall("result");

        // Ids in call order: request 1300, success 1302, both failures 1301, capped 1303,
        // waterfall request 1310 and result 1311.
        assertEquals(List.of(1300, 1302, 1301, 1301, 1303, 1310, 1311), ids());
        assertEquals(0, sent.get(1).params.getLong("duration"));
        assertEquals(1001, sent.get(2).params.getInt("errorCode"));
        assertEquals(5, sent.get(2).params.getLong("duration"));
        assertFalse(sent.get(2).params.has("reason"));
        assertEquals("timeout", sent.get(3).params.getString("reason"));
        assertEquals("auction-1", sent.get(4).params.getString("auctionId"));
        assertEquals("request", sent.get(5).params.getString("ext1"));
        assertEquals("result", sent.get(6).params.getString("ext1"));
    }

    @Test
    public void placementReporterSendsPlacementStatusAndOptionalExt1() throws Exception {
        PlacementEventReporter placement = tracker(AD_UNIT.REWARDED_VIDEO, EventSource.PROVIDER).placementEvents;
        placement.reportShowAdChance(true);
        placement.reportShowAd("Home");
        placement.reportShowAdFailed("Home", 3, "no ad", "");
        placement.reportShowAdFailed("Home", 3, null, "retry");
        placement.reportAdClosed("Home", "auction-1");
        placement.reportAdClosed("Home", null);
        placement.reportSessionCapped();

        // Ids in call order: show chance 1209, show 1201, both failures 1202, both closes 1203,
        // session capped 1401.
        assertEquals(List.of(1209, 1201, 1202, 1202, 1203, 1203, 1401), ids());
        // The boolean arrives as the string "true".
        assertEquals("true", sent.get(0).params.getString("status"));
        assertEquals("Home", sent.get(1).params.getString("placement"));
        assertEquals(3, sent.get(2).params.getInt("errorCode"));
        assertEquals("no ad", sent.get(2).params.getString("reason"));
        // An empty ext1 is left out, yet with a null reason the reason key is still present, as
        // the third and fourth events show.
        assertFalse(sent.get(2).params.has("ext1"));
        assertEquals("retry", sent.get(3).params.getString("ext1"));
        assertTrue(sent.get(3).params.has("reason"));
        assertEquals("auction-1", sent.get(4).params.getString("ext1"));
        // A null auction id on close likewise adds no ext1.
        assertFalse(sent.get(5).params.has("ext1"));
    }

    @Test
    public void adRewardedKeepsTheCallersTimestampAndLetsDynamicUserIdWinUnlessEmpty() throws Exception {
        PlacementEventReporter placement = tracker(AD_UNIT.REWARDED_VIDEO, EventSource.PROVIDER).placementEvents;
        // The first call passes an empty user id, so fromAuction from this map is sent; the second
        // passes user-7, which replaces it.
        Map<String, Object> auctionData = Map.of("dynamicUserId", "fromAuction", "auctionId", "a-1");
        placement.reportAdRewarded("Home", "coins", 10, 1234L, "t-1", 0, auctionData, "");
        placement.reportAdRewarded("Home", "coins", 10, 1234L, "t-1", 50, auctionData, "user-7");

        assertEquals(List.of(1010, 1010), ids());
        // The reward keeps the caller's 1234 rather than the current time that other reports use.
        assertEquals(1234L, sent.get(0).timestamp);
        assertEquals("coins", sent.get(0).params.getString("rewardName"));
        assertEquals(10, sent.get(0).params.getInt("rewardAmount"));
        assertEquals("t-1", sent.get(0).params.getString("transId"));
        assertEquals("a-1", sent.get(0).params.getString("auctionId"));
        // Duration 0 in the first call adds no duration key, while 50 in the second is sent.
        assertFalse(sent.get(0).params.has("duration"));
        assertEquals("fromAuction", sent.get(0).params.getString("dynamicUserId"));
        assertEquals(50, sent.get(1).params.getLong("duration"));
        assertEquals("user-7", sent.get(1).params.getString("dynamicUserId"));
    }

    private List<Integer> ids() {
        List<Integer> ids = new ArrayList<>();
        sent.forEach(event -> ids.add(event.eventId));
        return ids;
    }
}
