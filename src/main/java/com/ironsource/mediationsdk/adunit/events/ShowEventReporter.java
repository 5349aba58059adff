/*
 * Only binds a tracker through the base constructor; every event leaves through the inherited
 * reportEvent.
 */
package com.ironsource.mediationsdk.adunit.events;

import reporting.BaseEventReporter;

/**
 * This class hosts the show report APIs, sending their respective event through the event tracker
 */
public final class ShowEventReporter extends BaseEventReporter {

    public ShowEventReporter(AdUnitEventTracker tracker) {
        super(tracker);
    }
}
