/*
 * Subclasses hold one shared tracker field and send through reportEvent; paramsWith builds the
 * one-entry map that such a call can pass.
 */
package reporting;

import com.ironsource.mediationsdk.adunit.events.AdEvent;
import com.ironsource.mediationsdk.adunit.events.AdUnitEventTracker;

import java.util.HashMap;

/**
 * The base of the ad unit reporters: each event goes through the tracker with the current time.
 */
public abstract class BaseEventReporter {

    public AdUnitEventTracker tracker;

    public BaseEventReporter(AdUnitEventTracker tracker) {
        this.tracker = tracker;
    }

    public final void reportEvent(AdEvent event, HashMap<String, Object> params) {
        // Being final, this stamps every subclass's events with the moment of the call in
        // milliseconds.
        tracker.sendEvent(event, params, System.currentTimeMillis());
    }

    /**
     * A new params map holding the one pair given.
     */
    public static HashMap<String, Object> paramsWith(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
