// Stand-in for the IronSource ad SDK's analytics event (see IronSource.java).
package com.ironsource.mediationsdk.analytics;

import org.json.JSONObject;

public class EventData {

    public final int eventId;
    public final long timestamp;
    public final JSONObject params;

    public EventData(int eventId, long timestamp, JSONObject params) {
        this.eventId = eventId;
        this.timestamp = timestamp;
        this.params = params;
    }

    @Override
    public String toString() {
        return "event " + eventId + " at " + timestamp + " " + params;
    }
}
