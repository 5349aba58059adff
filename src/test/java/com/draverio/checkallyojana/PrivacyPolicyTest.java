/*
 * Checks Yojana_PrivacyPolicy once it is resumed: its title, the bundled asset page it loads, the
 * up arrow with its parent, and that destroying the screen destroys its banner.
 */
package com.draverio.checkallyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.ActionBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class PrivacyPolicyTest {

    @Test
    public void showsTheBundledPageUnderItsTitleWithUpToHome() throws Exception {
        Yojana_PrivacyPolicy activity = Robolectric.buildActivity(Yojana_PrivacyPolicy.class).setup().get();

        assertEquals("Privacy Policy", activity.getSupportActionBar().getTitle());
        assertEquals("file:///android_asset/Kisan_policy.html", shadowOf(activity.webView).getLastLoadedUrl());
        // open throws if pageFileName names no file in assets, so this line alone fails the test;
        // the stream is closed at once.
        activity.getAssets().open(activity.pageFileName).close();
        // A non-zero AND means DISPLAY_HOME_AS_UP is set, whatever other display options are on.
        assertNotEquals(0, activity.getSupportActionBar().getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP);
        assertEquals(Yojana_HomeActivity.class.getName(),
                activity.getSupportParentActivityIntent().getComponent().getClassName());
    }

    @Test
    public void leavingReleasesTheBanner() {
        ActivityController<Yojana_PrivacyPolicy> controller = Robolectric.buildActivity(Yojana_PrivacyPolicy.class).setup();

        controller.pause().stop().destroy();

        assertTrue(controller.get().bannerLayout.isDestroyed());
    }
}
