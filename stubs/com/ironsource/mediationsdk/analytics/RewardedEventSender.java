// Stand-in for the IronSource ad SDK's rewarded analytics sender (see IronSource.java):
// with no analytics server, each event is printed on standard output.
package com.ironsource.mediationsdk.analytics;

public final class RewardedEventSender implements EventSender {

    private static final RewardedEventSender INSTANCE = new RewardedEventSender();

    public static RewardedEventSender getInstance() {
        return INSTANCE;
    }

    @Override
    public void sendEvent(EventData event) {
        System.out.println("RewardedEventSender: " + event);
    }
}
