/*
 * Covers the scheme menu, Yojana_MainActivity: the intent each card sends, the banner after
 * returning from a page, the web screen those extras build, and back opening a new home screen.
 */
package com.draverio.checkallyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import com.ironsource.mediationsdk.sdk.BannerListener;

@RunWith(RobolectricTestRunner.class)
public class SchemeMenuTest {

    /**
     * These are listed in the order of the activity's links array, since CARDS[i] is checked
     * against links[i].
     */
    private static final int[] CARDS = {R.id.awas1, R.id.awas2, R.id.awas3, R.id.awas4, R.id.awas5, R.id.awas6, R.id.awas7};

    @Test
    public void eachCardOpensTheWebScreenWithItsLinkAndTitle() {
        Yojana_MainActivity activity = Robolectric.buildActivity(Yojana_MainActivity.class).setup().get();

        for (int i = 0; i < CARDS.length; i++) {
            ViewGroup card = activity.findViewById(CARDS[i]);
            card.performClick();

            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(Yojana_WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(activity.links[i], intent.getStringExtra("links"));
            // The expected title is the text of the card's first child, so each card must hold its
            // TextView first.
            assertEquals(((TextView) card.getChildAt(0)).getText(), intent.getStringExtra("Title"));
        }
    }

    @Test
    public void returningFromAWebPageLoadsANewBannerWithTheSameListener() {
        ActivityController<Yojana_MainActivity> controller = Robolectric.buildActivity(Yojana_MainActivity.class).setup();
        Yojana_MainActivity activity = controller.get();
        // Kept to check that the banner in place after the return reports to this same listener.
        BannerListener listener = activity.bannerLayout.getBannerListener();

        activity.findViewById(R.id.awas1).performClick();
        // Leaving for the web page and coming back is played as pause, stop, restart, start and
        // resume on one activity.
        controller.pause().stop().restart().start().resume();

        assertFalse(activity.bannerLayout.isDestroyed());
        // Not destroyed and still holding the old listener: the activity has a live banner, wired
        // as before.
        assertSame(listener, activity.bannerLayout.getBannerListener());
    }

    @Test
    public void webScreenShowsTheLinkUnderItsTitle() {
        Intent intent = new Intent()
                .putExtra("links", "https://pmkisan.gov.in/Grievance.aspx")
                .putExtra("Title", "Help-Desk");
        // Passing the intent gives the activity these extras, as if the menu had started it.
        Yojana_WebActivity activity = Robolectric.buildActivity(Yojana_WebActivity.class, intent).setup().get();

        assertEquals("Help-Desk", activity.getSupportActionBar().getTitle());
        assertEquals("https://pmkisan.gov.in/Grievance.aspx", shadowOf(activity.webView).getLastLoadedUrl());
        assertTrue(activity.webView.getSettings().getJavaScriptEnabled());
    }

    @Test
    public void backOpensANewHomeScreenAndFinishesTheMenu() {
        Yojana_MainActivity activity = Robolectric.buildActivity(Yojana_MainActivity.class).setup().get();

        activity.onBackPressed();

        assertEquals(Yojana_HomeActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Back starts a new home screen and also finishes the menu.
        assertTrue(activity.isFinishing());
    }
}
