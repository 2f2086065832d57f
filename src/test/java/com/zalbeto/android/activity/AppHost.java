package com.zalbeto.android.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.util.Base64;

import com.sun.net.httpserver.HttpServer;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.u;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part, for the tests and the start example: the answer at the servers URL (reached
 * through the HTTP proxy setting), the VPN service binding, and waiting for the app's threads.
 */
class AppHost {
    /** The servers URL's answer; null closes the connection with no answer. */
    static volatile String answer;
    static final AtomicInteger requests = new AtomicInteger();
    private static HttpServer server;

    static synchronized void serve(String body) throws IOException {
        answer = body;
        requests.set(0);
        if (server == null) {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.getInteger("http.proxyPort")), 0);
            server.createContext("/index.php/get_all_servers", exchange -> {
                requests.incrementAndGet();
                String current = answer;
                if (current == null) {
                    exchange.close();
                    return;
                }
                byte[] bytes = current.getBytes(StandardCharsets.UTF_8);
                exchange.sendResponseHeaders(200, bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(bytes);
                }
            });
            server.start();
        }
    }

    /** One server of the list, its config an .ovpn text. */
    static String server(String name, String code, String country, String ovpn) {
        return "{\"name\":\"" + name + "\",\"country_code\":\"" + code + "\",\"country_name\":\"" + country
                + "\",\"config\":\"" + Base64.encodeToString(ovpn.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP) + "\"}";
    }

    static String list(String... servers) {
        return "{\"servers\":[" + String.join(",", servers) + "]}";
    }

    /**
     * A fresh app process: no VPN running, the VPN service created and bound as the system would,
     * then the main screen started with its server list loaded.
     */
    static ActivityController<MainActivity> startMain(ServiceController<OpenVPNService> service) {
        DrawerBaseActivity.selectedServer = null;
        u.a("NOPROCESS", "", 0, u.b_2.LEVEL_NOTCONNECTED);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), service.get().onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        MainActivity activity = controller.get();
        waitFor(() -> activity.progressBar.getVisibility() == android.view.View.GONE);
        return controller;
    }

    static ServiceController<OpenVPNService> vpnService() {
        return Robolectric.buildService(OpenVPNService.class).create();
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
