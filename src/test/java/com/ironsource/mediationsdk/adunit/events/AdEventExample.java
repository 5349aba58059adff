/*
 * Both trackers share a provider that adds sessionDepth 1 to every event; being rewarded video,
 * they send through RewardedEventSender, which prints each event on standard output.
 */
package com.ironsource.mediationsdk.adunit.events;

import com.ironsource.mediationsdk.IronSource;

import java.util.Map;

/**
 * The ad-event library at work: a rewarded video tracker with a param provider, a few events
 * reported through its reporters, and what the sender prints for each.
 * Run by `mvn -q test-compile exec:exec@example`.
 */
public class AdEventExample {

    public static void main(String[] args) {
        EventParamProvider provider = event -> Map.of("sessionDepth", 1);

        AdUnitEventTracker mediation = new AdUnitEventTracker(IronSource.AD_UNIT.REWARDED_VIDEO,
                AdUnitEventTracker.EventSource.MEDIATION, provider);
        mediation.initEvents.reportInitStarted();
        mediation.auctionEvents.reportAuctionFailed(250, 1005, "timeout");
        mediation.placementEvents.reportShowAd("DefaultRewardedVideo");

        AdUnitEventTracker network = new AdUnitEventTracker(IronSource.AD_UNIT.REWARDED_VIDEO,
                AdUnitEventTracker.EventSource.PROVIDER, provider);
        // The arguments are placement, reward name, amount, timestamp, transaction id, duration,
        // auction data and dynamic user id; a duration of 0 adds no duration param, and this
        // timestamp is the one sent.
        network.placementEvents.reportAdRewarded("DefaultRewardedVideo", "coins", 10, 1700000000000L,
                "trans-1", 0, Map.of("auctionId", "a-1"), "user-7");
        // Init events have no provider-source id: this one is dropped and prints nothing.
        network.initEvents.reportInitStarted();
    }
}
