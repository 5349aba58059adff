/*
 * Builds Yojana_HomeActivity to resumed and acts through views, menu items or onBackPressed, then
 * idles the main looper so posted work and animations finish before asserting. Started screens are
 * read from the shadow's queue of intents and dialogs from ShadowDialog. The drawer, navigation
 * view and banner are read from the activity's fields.
 */
package com.draverio.checkallyojana;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.view.GravityCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.time.Duration;
import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    private static Yojana_HomeActivity start() {
        // setup takes the activity through create, start, resume and becoming visible, so all it
        // does on starting has already run.
        return Robolectric.buildActivity(Yojana_HomeActivity.class).setup().get();
    }

    private static void settle() {
        // Moves the main looper's clock two seconds ahead and runs every task due by then, which
        // covers the dialog and drawer animations the tests wait for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    /** The drawer slides as frames are drawn: one frame after the slide's time is up. */
    private static void settleDrawer(Yojana_HomeActivity activity) {
        settle();
        // computeScroll steps the slide, which drawing would normally trigger; the second settle
        // runs whatever that step schedules.
        activity.drawerLayout.computeScroll();
        settle();
    }

    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Null when no dialog was shown or the latest one is already dismissed, so a closed dialog
        // is not taken for a new one.
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String title(AlertDialog dialog) {
        // AlertDialog has no title getter, so the text is read from AppCompat's alertTitle view.
        return ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString();
    }

    @Test
    public void toolbarToggleOpensTheDrawerAndPrivacyPolicyIsCheckedClosesItAndOpens() {
        Yojana_HomeActivity activity = start();
        ArrayList<View> toggle = new ArrayList<>();
        // The navigation button has no id, so it is found by its content description, the
        // drawer_open string.
        activity.findViewById(R.id.toolBar).findViewsWithText(toggle,
                activity.getString(R.string.drawer_open), View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);

        toggle.get(0).performClick();
        settleDrawer(activity);
        assertTrue(activity.drawerLayout.isDrawerOpen(GravityCompat.START));

        MenuItem item = activity.navigationView.getMenu().findItem(R.id.privacy_policy);
        // Runs the item as a tap would, which reaches the activity's item listener on the
        // NavigationView.
        activity.navigationView.getMenu().performIdentifierAction(R.id.privacy_policy, 0);
        settleDrawer(activity);
        assertTrue(item.isChecked());
        assertFalse(activity.drawerLayout.isDrawerOpen(GravityCompat.START));
        assertEquals(Yojana_PrivacyPolicy.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void startButtonOpensTheSchemeMenu() {
        Yojana_HomeActivity activity = start();

        activity.findViewById(R.id.ivStart).performClick();

        assertEquals(Yojana_MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void offlineShowsAnUncancelableDialogWhoseOkExits() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo ethernet = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED);
        // No active network, then an active one that is neither mobile nor Wi-Fi.
        for (NetworkInfo active : new NetworkInfo[] {null, ethernet}) {
            // Resetting on each pass keeps the first pass's network from reaching the second
            // activity's check.
            shadowOf(cm).clearAllNetworks();
            shadowOf(cm).setActiveNetworkInfo(active);
            Yojana_HomeActivity activity = start();

            AlertDialog dialog = latestDialog();
            assertEquals("NO Internet Connection", title(dialog));
            // Not cancelable means that back cannot dismiss the dialog, so OK is the only way out.
            assertFalse(shadowOf(dialog).isCancelable());
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            settle();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void onlineShowsNoDialog() {
        start();

        assertNull(latestDialog());
    }

    @Test
    public void backAsksReallyExitWhereNoStaysAndYesLeavesReleasingTheBanner() {
        // Unlike start, this keeps the controller, so the activity can be paused, stopped and
        // destroyed later.
        ActivityController<Yojana_HomeActivity> controller = Robolectric.buildActivity(Yojana_HomeActivity.class).setup();
        Yojana_HomeActivity activity = controller.get();

        activity.onBackPressed();
        AlertDialog dialog = latestDialog();
        assertEquals("Really Exit?", title(dialog));
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
        assertTrue(activity.isFinishing());
        controller.pause().stop().destroy();
        // isDestroyed turns true only through IronSource.destroyBanner, so this shows that the
        // activity released its banner on destroy.
        assertTrue(activity.bannerLayout.isDestroyed());
    }
}
