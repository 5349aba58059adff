// Stand-in for the IronSource ad SDK, which is not served here: there is no ad server, so every
// load reports a failure (no fill) to the listener that the app set. A destroyed banner loads
// nothing.
package com.ironsource.mediationsdk;

import android.app.Activity;

import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

public final class IronSource {

    public enum AD_UNIT {
        INTERSTITIAL,
        BANNER,
        REWARDED_VIDEO,
        OFFERWALL
    }

    private static InterstitialListener interstitialListener;

    /**
     * An empty body here ignores the activity, key and ad units, while the real init starts the
     * SDK for them.
     */
    public static void init(Activity activity, String appKey, AD_UNIT... adUnits) {
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void loadInterstitial() {
        if (interstitialListener != null) {
            interstitialListener.onInterstitialAdLoadFailed(IronSourceError.noFill());
        }
    }

    /** No interstitial is ever ready, so there is none to show. */
    public static void showInterstitial(String placementName) {
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        if (!banner.destroyed && banner.bannerListener != null) {
            banner.bannerListener.onBannerAdLoadFailed(IronSourceError.noFill());
        }
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        banner.destroyed = true;
    }

    public static void onPause(Activity activity) {
    }

    public static void onResume(Activity activity) {
    }
}
