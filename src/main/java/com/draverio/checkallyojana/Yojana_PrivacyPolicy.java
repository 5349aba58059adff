/*
 * Policy screen that shows an HTML page bundled in the app's assets inside a WebView, under a
 * toolbar titled Privacy Policy with the up arrow shown. It runs the same ad setup as the other
 * screens: a progress overlay while an IronSource interstitial loads and is shown when ready, plus
 * a banner at the front of the bannerAd container. IronSource follows pause and resume, and the
 * banner is destroyed in onDestroy.
 */
package com.draverio.checkallyojana;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import config.AdConfig;

import java.util.Objects;

public class Yojana_PrivacyPolicy extends AppCompatActivity {

    public WebView webView;
    public String pageFileName = "Kisan_policy.html";
    public IronSourceBannerLayout bannerLayout;
    /**
     * Covers the screen from the interstitial load request until the ad is ready or fails.
     */
    public RelativeLayout progressOverlay;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yojana_privacy_policy);

        progressOverlay = findViewById(R.id.progress_overlay);


        IronSource.init(this, AdConfig.appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Shown as soon as it is ready; the overlay is hidden after the show call.
                IronSource.showInterstitial("DefaultInterstitial");

                progressOverlay.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // A failed load also hides the overlay so the page is not left covered.
                progressOverlay.setVisibility(View.INVISIBLE);
            }

            // The callbacks below have empty bodies and only satisfy the interface.
            @Override
            public void onInterstitialAdOpened() {

            }

            @Override
            public void onInterstitialAdClosed() {

            }

            @Override
            public void onInterstitialAdShowSucceeded() {

            }

            @Override
            public void onInterstitialAdShowFailed(IronSourceError ironSourceError) {

            }

            @Override
            public void onInterstitialAdClicked() {

            }
        });

        // Shown before the load begins and hidden by one of the two callbacks above.
        progressOverlay.setVisibility(View.VISIBLE);
        IronSource.loadInterstitial();


        IronSource.init(this, AdConfig.appKey, IronSource.AD_UNIT.BANNER);
        final FrameLayout bannerContainer = findViewById(R.id.bannerAd);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 places the banner first, full width and as tall as its content.
        bannerContainer.addView(bannerLayout, 0, layoutParams);

        bannerLayout.setBannerListener(new BannerListener() {
            @Override
            public void onBannerAdLoaded() {
                // Called after a banner ad has been successfully loaded
                bannerLayout.setVisibility(View.VISIBLE);
            }
            @Override
            public void onBannerAdLoadFailed(IronSourceError error) {
                // Called after a banner has attempted to load an ad but failed.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Changes views, so it is posted to the UI thread; removing all children
                        // drops the banner that failed to load.
                        bannerContainer.removeAllViews();
                    }
                });
            }
            @Override
            public void onBannerAdClicked() {
                // Called after a banner has been clicked.
            }
            @Override
            public void onBannerAdScreenPresented() {
                // Called when a banner is about to present a full screen content.
            }
            @Override
            public void onBannerAdScreenDismissed() {
                // Called after a full screen content has been dismissed
            }
            @Override
            public void onBannerAdLeftApplication() {
                // Called when a user would be taken out of the application context.
            }

        });

        // Loaded after the listener is attached so its results reach it.
        IronSource.loadBanner(bannerLayout);



        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // requireNonNull throws if there is no action bar; setSupportActionBar just above supplies
        // one, so the next getSupportActionBar call is used without the check.
        Objects.requireNonNull(getSupportActionBar()).setTitle("Privacy Policy");
        // Shows the up arrow in the toolbar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        webView = findViewById(R.id.privacy);
        // Lets scripts in the bundled page run.
        webView.getSettings().setJavaScriptEnabled(true);
        // The WebView reads the page from the app's assets instead of the network.
        webView.loadUrl("file:///android_asset/" + pageFileName);
    }




    @Override
    public final void onPause() {
        super.onPause();
        // Forwards pause and resume to IronSource as a pair.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
    }

    @Override
    public final void onDestroy() {
        // The banner is released with this screen, so that it holds on to it no longer.
        IronSource.destroyBanner(bannerLayout);
        super.onDestroy();
    }
}
