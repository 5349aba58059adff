// Stand-in for the IronSource ad SDK's analytics sender (see IronSource.java).
package com.ironsource.mediationsdk.analytics;

public interface EventSender {
    void sendEvent(EventData event);
}
