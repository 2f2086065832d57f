/*
 * Robolectric tests of the main screen's navigation drawer. Each test starts MainActivity with a
 * two-server list, opens the drawer without animation and triggers one menu item. It waits for the
 * drawer to close, then checks what the item started: a mail chooser, a share chooser, the
 * settings screen or the rating dialog.
 */
package com.zalbeto.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.Gravity;

import androidx.drawerlayout.widget.DrawerLayout;
import com.codemybrainsout.ratingdialog.RatingDialog;

import com.google.android.material.navigation.NavigationView;
import com.khandevs.euro.vpn.pro.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DrawerTest {
    MainActivity activity;

    @Before
    public void startMain() throws Exception {
        AppHost.serve(ServerListTest.TWO_SERVERS);
        activity = AppHost.startMain(AppHost.vpnService()).get();
    }

    /** Opens the drawer, picks the item and checks that the drawer closed. */
    void pick(int itemId) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // false opens the drawer at once without animation, so it counts as open before the item
        // is picked.
        drawer.openDrawer(Gravity.START, false);
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(itemId, 0);
        AppHost.waitFor(() -> {
            // A frame: time passes and the drawer's slide goes on.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // computeScroll is normally driven by drawing, which does not happen here. Without
            // this call the close would not progress and the wait would time out.
            drawer.computeScroll();
            return !drawer.isDrawerOpen(Gravity.START);
        });
    }

    @Test
    public void helpUsWritesToTheFeedbackAddress() {
        pick(R.id.nav_helpus);
        // The item wraps its intent in a chooser, so the SEND intent is read from EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        // Only the first recipient is checked.
        assertEquals("feedback@mail.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
    }

    @Test
    public void shareOffersTheAppsStorePage() {
        pick(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // endsWith checks only the store page path and package id, not the host part of the link.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("details?id=com.khandevs.euro.vpn.pro"));
    }

    @Test
    public void settingsOpensTheSettingsScreen() {
        pick(R.id.nav_setting);
        // Only the target class of the started intent is checked.
        assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateShowsTheRatingDialog() {
        pick(R.id.nav_rate);
        // Both the dialog's type and its showing state are checked, so a dialog that was created
        // but never shown fails.
        assertTrue(ShadowDialog.getLatestDialog() instanceof RatingDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
