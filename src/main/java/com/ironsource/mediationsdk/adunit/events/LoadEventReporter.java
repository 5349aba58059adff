/*
 * Holds no code of its own: the tracker goes to the base class, whose reportEvent sends each
 * event.
 */
package com.ironsource.mediationsdk.adunit.events;

import reporting.BaseEventReporter;

/**
 * This class hosts the load report APIs, sending their respective event through the event tracker
 */
public final class LoadEventReporter extends BaseEventReporter {

    public LoadEventReporter(AdUnitEventTracker tracker) {
        super(tracker);
    }
}
