/*
 * Menu screen with seven cards, each opening Yojana_WebActivity with one pmkisan.gov.in address
 * under the extra key links and a title under Title. As on the home screen, it loads and shows an
 * IronSource interstitial behind a progress overlay and places a banner in the bannerAd container.
 * Every card click and the back press destroy the banner before leaving; onResume then replaces a
 * destroyed banner with a new one that reuses the old listener. Back goes to the home screen and
 * closes this screen with finishAffinity.
 */
package com.draverio.checkallyojana;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import config.AdConfig;

public class Yojana_MainActivity extends AppCompatActivity {

    /**
     * Bound to views awas1 through awas7 in order; each card uses the links entry at its own
     * position, from index 0 to 6.
     */
    public CardView newRegistrationCard, editAadharCard, beneficiaryStatusCard, selfRegStatusCard, beneficiaryListCard, selfRegUpdateCard, helpDeskCard;
    public IronSourceBannerLayout bannerLayout;
    /**
     * Only indices 0 through 6 are assigned in onCreate; the other entries stay null.
     */
    public String[] links = new String[17];
    /**
     * Shown while the interstitial loads and hidden by its ready or failed callback.
     */
    public RelativeLayout progressOverlay;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yojana_activity_main);

        progressOverlay = findViewById(R.id.progress_overlay);


        // The interstitial unit is set up and given a listener, and only then loaded.
        IronSource.init(this, AdConfig.appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Shows the ad as soon as it is ready, then hides the overlay.
                IronSource.showInterstitial("DefaultInterstitial");

                progressOverlay.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Hidden on failure so the menu is not left covered.
                progressOverlay.setVisibility(View.INVISIBLE);
            }

            // Callbacks with empty bodies exist only to satisfy the interface.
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

        // Visible from here until one of the two callbacks above runs.
        progressOverlay.setVisibility(View.VISIBLE);
        IronSource.loadInterstitial();


        IronSource.init(this, AdConfig.appKey, IronSource.AD_UNIT.BANNER);
        final FrameLayout bannerContainer = findViewById(R.id.bannerAd);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 keeps the banner first in the container, full width and as tall as its content.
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
                        // Runs on the UI thread because it changes views; clearing the container
                        // also removes bannerLayout itself.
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



        newRegistrationCard = findViewById(R.id.awas1);
        editAadharCard = findViewById(R.id.awas2);
        beneficiaryStatusCard = findViewById(R.id.awas3);
        selfRegStatusCard = findViewById(R.id.awas4);
        beneficiaryListCard = findViewById(R.id.awas5);
        selfRegUpdateCard = findViewById(R.id.awas6);
        helpDeskCard = findViewById(R.id.awas7);

        // Each index pairs with one card below, and the order matters because the click handlers
        // pick entries by number.
        links[0] = "https://pmkisan.gov.in/RegistrationForm.aspx";
        links[1] = "https://pmkisan.gov.in/UpdateAadharNoByFarmer.aspx";
        links[2] = "https://pmkisan.gov.in/BeneficiaryStatus.aspx";
        links[3] = "https://pmkisan.gov.in/FarmerStatus.aspx";
        links[4] = "https://pmkisan.gov.in/Rpt_BeneficiaryStatus_pub.aspx";
        links[5] = "https://pmkisan.gov.in/SearchSelfRegisterfarmerDetails.aspx";
        links[6] = "https://pmkisan.gov.in/Grievance.aspx";

        newRegistrationCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner is destroyed before the web screen opens; onResume builds a new one
                // when this screen comes back.
                IronSource.destroyBanner(bannerLayout);
                Intent intent = new Intent(Yojana_MainActivity.this, Yojana_WebActivity.class);
                intent.putExtra("links",links[0]);
                intent.putExtra("Title","New Registration");
                startActivity(intent);
            }
        });

        editAadharCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IronSource.destroyBanner(bannerLayout);
                Intent intent = new Intent(Yojana_MainActivity.this, Yojana_WebActivity.class);
                intent.putExtra("links",links[1]);
                intent.putExtra("Title","Edit Aadhar Failure Records");
                startActivity(intent);
            }
        });

        beneficiaryStatusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IronSource.destroyBanner(bannerLayout);
                Intent intent = new Intent(Yojana_MainActivity.this, Yojana_WebActivity.class);
                // For example, tapping the beneficiary status card sends links[2], the
                // BeneficiaryStatus.aspx address, with the title Beneficiary Status.
                intent.putExtra("links",links[2]);
                intent.putExtra("Title","Beneficiary Status");
                startActivity(intent);
            }
        });

        selfRegStatusCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IronSource.destroyBanner(bannerLayout);
                Intent intent = new Intent(Yojana_MainActivity.this, Yojana_WebActivity.class);
                intent.putExtra("links",links[3]);
                intent.putExtra("Title","Status of Self Registered / CSC");
                startActivity(intent);
            }
        });

        beneficiaryListCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IronSource.destroyBanner(bannerLayout);
                Intent intent = new Intent(Yojana_MainActivity.this, Yojana_WebActivity.class);
                intent.putExtra("links",links[4]);
                intent.putExtra("Title","Beneficiary List");
                startActivity(intent);
            }
        });

        selfRegUpdateCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IronSource.destroyBanner(bannerLayout);
                Intent intent = new Intent(Yojana_MainActivity.this, Yojana_WebActivity.class);
                intent.putExtra("links",links[5]);
                intent.putExtra("Title","Updation of Self Registration");
                startActivity(intent);
            }
        });

        helpDeskCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IronSource.destroyBanner(bannerLayout);
                Intent intent = new Intent(Yojana_MainActivity.this, Yojana_WebActivity.class);
                intent.putExtra("links",links[6]);
                intent.putExtra("Title","Help-Desk");
                startActivity(intent);
            }
        });

    }

    @Override
    public final void onBackPressed() {

        // Instead of the default back action, this starts a new home screen, destroys the banner
        // and calls finishAffinity, which finishes this activity and those below it in the task
        // that share its affinity, such as the earlier home screen.
        startActivity(new Intent(Yojana_MainActivity.this,Yojana_HomeActivity.class));
        IronSource.destroyBanner(bannerLayout);
        finishAffinity();
    }



    @Override
    public final void onPause() {
        super.onPause();
        // Forwards the pause to IronSource, paired with the call in onResume.
        IronSource.onPause(this);
    }

    @Override
    public final void onResume() {
        super.onResume();
        IronSource.onResume(this);
        // A card destroyed the banner on leaving, so a new one takes its place on return.
        if (bannerLayout.isDestroyed()) {
            FrameLayout bannerContainer = findViewById(R.id.bannerAd);
            // The listener is read from the old banner before it is removed so the new one gets
            // the same callbacks; since those callbacks read the bannerLayout field, they act on
            // the replacement.
            BannerListener bannerListener = bannerLayout.getBannerListener();
            // The old view is taken out before the new banner takes index 0 in the container.
            bannerContainer.removeView(bannerLayout);
            bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
            bannerContainer.addView(bannerLayout, 0, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
            bannerLayout.setBannerListener(bannerListener);
            // Starts loading the replacement, whose results go to the reused listener.
            IronSource.loadBanner(bannerLayout);
        }
    }
}
