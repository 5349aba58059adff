// Stand-in for the IronSource ad SDK's default analytics sender (see IronSource.java):
// with no analytics server, each event is printed on standard output.
package com.ironsource.mediationsdk.analytics;

public final class DefaultEventSender implements EventSender {

    private static final DefaultEventSender INSTANCE = new DefaultEventSender();

    public static DefaultEventSender getInstance() {
        return INSTANCE;
    }

    @Override
    public void sendEvent(EventData event) {
        System.out.println("DefaultEventSender: " + event);
    }
}
