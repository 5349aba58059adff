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
        tracker.sendEvent(event, params, System.currentTimeMillis());
    }
}
