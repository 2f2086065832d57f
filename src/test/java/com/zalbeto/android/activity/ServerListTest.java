/*
 * Robolectric tests of loading the server list on the main screen. A valid answer is stored and
 * one of its servers is shown. A missing answer or a body that is not the list shows an error and
 * hides the connect button. Picking a row in the server dialog switches the chosen server.
 * TWO_SERVERS is shared with DrawerTest.
 */
package com.zalbeto.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.khandevs.euro.vpn.pro.R;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ServerListTest {
    /**
     * The remotes only need to exist in the configs, since none of these tests connects.
     */
    static final String TWO_SERVERS = AppHost.list(
            AppHost.server("Frankfurt", "DE", "Germany", "remote 127.0.0.1 1\n"),
            AppHost.server("Paris", "FR", "France", "remote 127.0.0.1 2\n"));

    @Test
    public void listIsStoredAndARandomServerShown() throws Exception {
        AppHost.serve(TWO_SERVERS);
        MainActivity activity = AppHost.startMain(AppHost.vpnService()).get();

        assertEquals(2, MainActivity.serverRepository.getServers().size());
        // Index 1 is Paris because getServers returns rows in insertion order, which matches the
        // answer's order.
        assertEquals("Paris", MainActivity.serverRepository.getServers().get(1).getName());
        // Either country is accepted because the starting server is picked at random.
        assertTrue(Arrays.asList("Germany", "France").contains(activity.countryText.getText().toString()));
        assertEquals(View.VISIBLE, activity.connectButton.getVisibility());
        assertEquals(View.VISIBLE, activity.shareCard.getVisibility());
        assertEquals(View.GONE, activity.commentsView.getVisibility());
    }

    @Test
    public void noAnswerShowsNetworkError() throws Exception {
        // With null, AppHost closes the connection without sending any answer.
        AppHost.serve(null);
        MainActivity activity = AppHost.startMain(AppHost.vpnService()).get();

        assertEquals(activity.getString(R.string.network_error), activity.commentsView.getText().toString());
        assertEquals(View.GONE, activity.connectButton.getVisibility());
    }

    @Test
    public void bodyThatIsNotTheListShowsFileError() throws Exception {
        // A 200 answer whose body cannot be parsed as the JSON server list.
        AppHost.serve("<html>maintenance</html>");
        MainActivity activity = AppHost.startMain(AppHost.vpnService()).get();

        assertEquals(activity.getString(R.string.csv_file_error), activity.commentsView.getText().toString());
        assertEquals(View.GONE, activity.connectButton.getVisibility());
    }

    @Test
    public void choosingARowSelectsItsServerAndClosesTheDialog() throws Exception {
        AppHost.serve(TWO_SERVERS);
        MainActivity activity = AppHost.startMain(AppHost.vpnService()).get();

        activity.shareCard.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        RecyclerView list = dialog.findViewById(R.id.homeCountryList);
        // Robolectric runs no layout pass on its own, so the list is measured and laid out by
        // hand. Without this, no view holder exists for position 1.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Row 1 is Paris. The click goes through ServerViewHolder.onClick to the activity's item
        // listener.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();

        assertEquals("France", activity.countryText.getText().toString());
        assertEquals("Paris", activity.chosenServer.getName());
        assertFalse(dialog.isShowing());
    }
}
