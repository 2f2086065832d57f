/*
 * Robolectric tests for connecting and disconnecting from the main screen. Each test serves a
 * one-server list through AppHost and starts MainActivity bound to an OpenVPNService built by
 * Robolectric. Each then plays the system's part by granting the VPN permission and delivering the
 * started service intent. A local ServerSocket gives the config's remote line a listening port;
 * closing it first makes the connection get refused.
 */
package com.zalbeto.android.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.khandevs.euro.vpn.pro.R;

import de.blinkt.openvpn.core.OpenVPNService;

import java.net.ServerSocket;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ConnectTest {
    ServerSocket remote;
    ServiceController<OpenVPNService> service;
    ActivityController<MainActivity> controller;

    @Before
    public void openRemote() throws Exception {
        // Port 0 lets the system pick a free port, which getLocalPort later puts into the config.
        remote = new ServerSocket(0);
        // Each test gets a new service, because tests check isStoppedBySelf on it.
        service = AppHost.vpnService();
    }

    @After
    public void closeRemote() throws Exception {
        // Calling close on a socket that is already closed, as in
        // refusedRemoteStopsTheVpnAndReloadsTheList, has no effect.
        remote.close();
    }

    MainActivity startWith(String ovpn) throws Exception {
        // AppHost.server base64-encodes the .ovpn text. The status text is expected to use the
        // name Frankfurt.
        AppHost.serve(AppHost.list(AppHost.server("Frankfurt", "DE", "Germany", ovpn)));
        controller = AppHost.startMain(service);
        return controller.get();
    }

    /** Taps connect, then does the host's part: the VPN permission and the started service. */
    void connect(MainActivity activity) {
        activity.connectButton.performClick();
        // Runs half a second of main-looper work so that whatever the click posted has started the
        // permission activity before its result is delivered.
        ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS);
        // Answers the permission request with RESULT_OK, as the system does when the user allows
        // the VPN. This throws if the click started no activity for result.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        // Robolectric only records startService calls, so the recorded intent is delivered to the
        // service by hand, with no flags and startId 1.
        service.withIntent(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()).startCommand(0, 1);
    }

    MainActivity connected() throws Exception {
        MainActivity activity = startWith("client\nremote 127.0.0.1 " + remote.getLocalPort() + "\n");
        connect(activity);
        // Both the status text and the connecting flag must hold before the ten-second limit of
        // waitFor runs out.
        AppHost.waitFor(() -> activity.statusText.getText().toString().equals("Connected to Frankfurt") && activity.connecting);
        return activity;
    }

    @Test
    public void connectsToTheChosenServer() throws Exception {
        MainActivity activity = connected();

        assertEquals(View.GONE, activity.connectingProgress.getVisibility());
        // The drawable is identified by the resource it was created from, which here must be the
        // disconnect icon.
        assertEquals(R.drawable.ic_btn_disconnect, shadowOf(activity.connectButton.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void configWithoutRemoteIsRefused() throws Exception {
        // This config has no remote line, so the click must show the profile error toast and start
        // nothing.
        MainActivity activity = startWith("client\ndev tun\n");
        activity.connectButton.performClick();

        assertEquals(activity.getString(R.string.server_error_loading_profile), ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.connectingProgress.getVisibility());
        // A second of looper time lets any delayed permission request or service start appear
        // before the test asserts that there is none.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService());
    }

    @Test
    public void refusedRemoteStopsTheVpnAndReloadsTheList() throws Exception {
        // The port is reserved and then released, so the config names a port where nothing listens
        // and the connection is refused.
        int closedPort = remote.getLocalPort();
        remote.close();
        MainActivity activity = startWith("remote 127.0.0.1 " + closedPort + "\n");
        connect(activity);

        // Two requests are the first list load plus a reload after the failed connection.
        AppHost.waitFor(() -> AppHost.requests.get() == 2 && activity.connectButton.getVisibility() == View.VISIBLE
                && activity.statusText.getText().toString().equals(activity.getString(R.string.server_not_connected)));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void disconnectAsksThenStops() throws Exception {
        MainActivity activity = connected();

        activity.connectButton.performClick();
        // When connected, the click opens a confirmation dialog instead of stopping at once.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to disconnect?", ((TextView) dialog.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        AppHost.waitFor(() -> activity.statusText.getText().toString().equals(activity.getString(R.string.server_not_connected)));
        assertEquals(R.drawable.ic_btn_connect, shadowOf(activity.connectButton.getDrawable()).getCreatedFromResId());
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
    }

    @Test
    public void cancelKeepsTheVpn() throws Exception {
        MainActivity activity = connected();

        activity.connectButton.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Two seconds of looper time give any stop work the chance to run, so the checks below
        // would catch it.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        assertEquals("Connected to Frankfurt", activity.statusText.getText().toString());
        assertTrue(activity.isVpnRunning());
    }

    @Test
    public void resumeShowsTheRunningVpn() throws Exception {
        MainActivity activity = connected();

        // A pause then resume must leave the screen showing the VPN that is still running.
        controller.pause().resume();
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("Connected to Frankfurt", activity.statusText.getText().toString());
        assertTrue(activity.connecting);
    }
}
