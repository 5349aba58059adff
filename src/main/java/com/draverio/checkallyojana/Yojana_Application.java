/*
 * Runs the base application setup first, then starts the Audience Network and OneSignal SDKs once
 * per process.
 */
package com.draverio.checkallyojana;

import com.facebook.ads.AudienceNetworkAds;
import com.onesignal.OneSignal;

import base.BaseApplication;

public class Yojana_Application extends BaseApplication {
    @Override
    public final void onCreate() {
        super.onCreate();
        AudienceNetworkAds.initialize(this);
        OneSignal.initWithContext(getApplicationContext());
    }
}
