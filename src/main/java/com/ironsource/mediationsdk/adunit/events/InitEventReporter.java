package com.ironsource.mediationsdk.adunit.events;

import java.util.HashMap;

import reporting.BaseEventReporter;

/**
 * This class hosts the init report APIs, sending their respective event including specific
 * params through the event tracker
 */
public final class InitEventReporter extends BaseEventReporter {

    public InitEventReporter(AdUnitEventTracker tracker) {
        super(tracker);
    }

    /**
     * Report the INIT_STARTED event
     */
    public final void reportInitStarted() {
        // INIT_STARTED and INIT_ENDED have only mediation-source codes, so a PROVIDER tracker
        // drops them.
        reportEvent(AdEvent.INIT_STARTED, null);
    }

    /**
     * Report the INIT_ENDED event with the outgoing duration param
     *
     * @param duration the operation duration
     */
    public final void reportInitEnded(long duration) {
        final HashMap<String, Object> params = new HashMap<>();
        // Duration is always sent, zero included.
        params.put("duration", duration);
        reportEvent(AdEvent.INIT_ENDED, params);
    }
}
