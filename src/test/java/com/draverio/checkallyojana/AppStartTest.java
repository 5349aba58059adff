/*
 * Both tests start the app through StartApp.launch, so the Application and the first activity are
 * the ones the manifest names, not ones chosen here. The second test checks that, once the
 * IronSource loads have reported their failures, the progress overlay is invisible and the banner
 * container holds no child views.
 */
package com.draverio.checkallyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startsTheManifestsApplicationAndHomeScreen() throws Exception {
        Activity activity = StartApp.launch();

        assertTrue(activity.getApplication() instanceof Yojana_Application);
        assertTrue(activity instanceof Yojana_HomeActivity);
        assertTrue(activity.findViewById(R.id.ivStart).isShown());
    }

    @Test
    public void failedAdLoadsHideTheOverlayAndEmptyTheBannerContainer() throws Exception {
        Activity activity = StartApp.launch();

        assertEquals(View.INVISIBLE, activity.findViewById(R.id.progress_overlay).getVisibility());
        assertEquals(0, ((ViewGroup) activity.findViewById(R.id.bannerAd)).getChildCount());
    }
}
