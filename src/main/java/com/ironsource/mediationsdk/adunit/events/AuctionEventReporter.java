package com.ironsource.mediationsdk.adunit.events;

import android.text.TextUtils;

import java.util.HashMap;

import reporting.BaseEventReporter;

/**
 * This class hosts the auction report APIs, sending their respective event including specific
 * params through the event tracker
 */
public final class AuctionEventReporter extends BaseEventReporter {

    public AuctionEventReporter(AdUnitEventTracker tracker) {
        super(tracker);
    }

    /**
     * Report the AUCTION_REQUEST event
     */
    public final void reportAuctionRequest() {
        // AUCTION_REQUEST has a code only for the MEDIATION source (2000 for interstitial, 1300
        // for rewarded video). All events in this class map the provider side to -1.
        reportEvent(AdEvent.AUCTION_REQUEST, null);
    }

    /**
     * Report the AUCTION_SUCCESS event
     *
     * @param duration the operation duration
     */
    public final void reportAuctionSuccess(long duration) {
        final HashMap<String, Object> params = new HashMap<>();
        // Duration is always sent, zero included.
        params.put("duration", duration);
        reportEvent(AdEvent.AUCTION_SUCCESS, params);
    }

    /**
     * Report the AUCTION_FAILED event with the outgoing duration, errorCode and reason params
     *
     * @param duration  the operation duration
     * @param errorCode the error code
     * @param reason    the error reason
     */
    public final void reportAuctionFailed(long duration, int errorCode, String reason) {
        final HashMap<String, Object> params = new HashMap<>();
        params.put("duration", duration);
        params.put("errorCode", errorCode);
        // reason is omitted when null or empty; errorCode and duration are always sent.
        if (!TextUtils.isEmpty(reason)) {
            params.put("reason", reason);
        }
        reportEvent(AdEvent.AUCTION_FAILED, params);
    }

    /**
     * Report the AD_UNIT_CAPPED event with the outgoing auctionId param
     *
     * @param auctionId the auction id
     */
    public final void reportAdUnitCapped(String auctionId) {
        reportEvent(AdEvent.AD_UNIT_CAPPED, paramsWith("auctionId", auctionId));
    }

    /**
     * Report the AUCTION_REQUEST_WATERFALL event with the outgoing ext1 param
     *
     * @param ext1 the ext1 value
     */
    public final void reportAuctionRequestWaterfall(String ext1) {
        reportEvent(AdEvent.AUCTION_REQUEST_WATERFALL, paramsWith("ext1", ext1));
    }

    /**
     * Report the AUCTION_RESULT_WATERFALL event with the outgoing ext1 param
     *
     * @param ext1 the ext1 value
     */
    public final void reportAuctionResultWaterfall(String ext1) {
        reportEvent(AdEvent.AUCTION_RESULT_WATERFALL, paramsWith("ext1", ext1));
    }
}
