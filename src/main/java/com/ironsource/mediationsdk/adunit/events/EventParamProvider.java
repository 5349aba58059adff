/*
 * With one method, a lambda can supply it; the event argument lets the params differ per event.
 */
package com.ironsource.mediationsdk.adunit.events;

import java.util.Map;

/**
 * Handed to AdUnitEventTracker by its caller: the params added to every event it sends.
 */
public interface EventParamProvider {
    Map<String, Object> getEventParams(AdEvent event);
}
