// Stand-in for Facebook Audience Network: the served SDK's ad code is Android dex, which can't run
// on a JVM, so initialising does nothing here.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    public static void initialize(Context context) {
    }
}
