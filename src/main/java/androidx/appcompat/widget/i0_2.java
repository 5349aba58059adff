package androidx.appcompat.widget;

import java.util.HashMap;

/**
 * Params map helper of the ad-event reporters.
 */
public final class i0_2 {

    /**
     * A new params map holding the one pair given.
     */
    public static HashMap<String, Object> d(String key, Object value) {
        HashMap<String, Object> params = new HashMap<>();
        params.put(key, value);
        return params;
    }
}
