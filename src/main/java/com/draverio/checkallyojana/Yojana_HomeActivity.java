/*
 * Home screen that drives ad loading, drawer navigation and a connectivity check. On creation it
 * shows a progress overlay, loads an IronSource interstitial that is shown as soon as it is ready,
 * and places a banner at the front of the bannerAd container. The drawer's privacy-policy item
 * opens the policy screen, and the start view opens the main screen and destroys the banner. When
 * neither mobile data nor Wi-Fi is connected, a dialog appears that only its OK button can close.
 * IronSource follows the activity's pause and resume, and the banner is destroyed in onDestroy.
 */
package com.draverio.checkallyojana;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;
import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.sdk.BannerListener;
import com.ironsource.mediationsdk.sdk.InterstitialListener;

import config.AdConfig;

import listeners.ExitClickListener;

public class Yojana_HomeActivity extends AppCompatActivity {

    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public ActionBarDrawerToggle drawerToggle;
    public IronSourceBannerLayout bannerLayout;
    /**
     * Covers the screen from the interstitial load request until the ad is ready or fails to load.
     */
    public RelativeLayout progressOverlay;
    @Override
    public final void onBackPressed() {
        // Replaces the default back action with a confirmation dialog; No has no listener, so it
        // only closes the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(Yojana_HomeActivity.this);
        builder.setTitle("Really Exit?");
        builder.setMessage("Are you sure you want to exit?");
        builder.setNegativeButton(android.R.string.no, null);
        builder.setPositiveButton(android.R.string.yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                // The qualified super call runs the framework back handling, because calling
                // onBackPressed here would reach this override and show the dialog again.
                Yojana_HomeActivity.super.onBackPressed();
                finish();
            }
        });
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yojana_online_home);

        progressOverlay = findViewById(R.id.progress_overlay);

        // The interstitial unit is initialized before its listener is set and before
        // loadInterstitial, so the load result reaches the listener below.
        IronSource.init(this, AdConfig.appKey, IronSource.AD_UNIT.INTERSTITIAL);
        IronSource.setInterstitialListener(new InterstitialListener() {
            @Override
            public void onInterstitialAdReady() {
                // Shown at once under the placement name DefaultInterstitial; the overlay is
                // hidden right after the show call.
                IronSource.showInterstitial("DefaultInterstitial");

                progressOverlay.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onInterstitialAdLoadFailed(IronSourceError ironSourceError) {
                // Hiding the overlay on failure keeps the screen usable when no ad arrives.
                progressOverlay.setVisibility(View.INVISIBLE);
            }

            // The remaining callbacks are required by the interface and do nothing here.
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

        // Made visible before the load starts, it stays up until one of the two callbacks above
        // hides it.
        progressOverlay.setVisibility(View.VISIBLE);
        IronSource.loadInterstitial();


        IronSource.init(this, AdConfig.appKey, IronSource.AD_UNIT.BANNER);
        final FrameLayout bannerContainer = findViewById(R.id.bannerAd);
        bannerLayout = IronSource.createBanner(this, ISBannerSize.BANNER);
        FrameLayout.LayoutParams layoutParams =
                new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT);
        // Index 0 puts the banner before any other child of the container; it fills the width and
        // takes only the height it needs.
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
                        // Posted through runOnUiThread so the view change runs on the UI thread
                        // whatever thread delivers the callback; clearing the container drops the
                        // unfilled banner from the layout.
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

        // Loading starts after the listener is attached, so its results go to that listener.
        IronSource.loadBanner(bannerLayout);



        Toolbar toolbar = findViewById(R.id.toolBar);
        setSupportActionBar(toolbar);
        navigationView = findViewById(R.id.navigation_menu);
        // A null tint list shows the menu icons in their own colors instead of a uniform tint.
        navigationView.setItemIconTintList(null);
        drawerLayout = findViewById(R.id.drawer);
        drawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar,
                R.string.drawer_open, R.string.drawer_close);
        drawerLayout.addDrawerListener(drawerToggle);
        // Matches the toolbar's drawer icon to the drawer's current open or closed state.
        drawerToggle.syncState();

        navigationView.setNavigationItemSelectedListener(new NavigationView.OnNavigationItemSelectedListener() {

            @Override
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                // set item as selected to persist highlight

                item.setChecked(true);

                // Every selection closes the drawer; only the privacy_policy item starts another
                // screen, and returning true marks the item as handled so it stays selected.
                drawerLayout.closeDrawers();
                if (item.getItemId() == R.id.privacy_policy) {
                    startActivity(new Intent(Yojana_HomeActivity.this, Yojana_PrivacyPolicy.class));
                }

                return true;
            }
        });

        findViewById(R.id.ivStart).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Yojana_HomeActivity.this,Yojana_MainActivity.class));
                // The banner is destroyed as the user leaves for the main screen.
                IronSource.destroyBanner(bannerLayout);

            }
        });

        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        // First test: there must be an active network that is connected or connecting.
        boolean connected = (activeNetwork != null && activeNetwork.isConnectedOrConnecting());
        if (connected) {
            // Only mobile data or Wi-Fi counts as a connection
            NetworkInfo mobileInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            NetworkInfo wifiInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            // Second test: the active network still counts as offline unless mobile or Wi-Fi is
            // itself connected or connecting. For example, with mobile info null and Wi-Fi
            // disconnected, connected becomes false and the dialog below appears.
            if ((mobileInfo == null || !mobileInfo.isConnectedOrConnecting())
                    && (wifiInfo == null || !wifiInfo.isConnectedOrConnecting())) {
                connected = false;
            }
        }

        if (!connected) {

            AlertDialog.Builder builder = new AlertDialog.Builder(Yojana_HomeActivity.this);
            builder.setTitle("NO Internet Connection");
            builder.setMessage("Please Turn ON Mobile Data or Wifi. Press Ok To Exit");
            // Not cancelable, so the back key and outside taps cannot dismiss it; only the OK
            // button, handled by ExitClickListener, closes it.
            builder.setCancelable(false);
            builder.setPositiveButton("OK", new ExitClickListener(this));
            builder.create().show();
        }
    }


    @Override
    public final void onPause() {
        super.onPause();
        // Forwards this lifecycle change to IronSource, paired with the call in onResume.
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
