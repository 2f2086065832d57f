package com.zalbeto.android.activity;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.os.Looper;
import android.util.Base64;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import de.blinkt.openvpn.core.OpenVPNService;
import de.blinkt.openvpn.core.VpnStatus;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.security.NoSuchAlgorithmException;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import javax.net.ssl.SSLContext;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

/**
 * The host's part, for the tests and the start example: the answer at the servers URL (reached
 * through the HTTPS proxy setting, with the key of stubs/servers/servers.p12, which the test JVM
 * trusts), the VPN service binding, and waiting for the app's threads.
 */
class AppHost {
    /** The servers URL's answer; null closes the connection with no answer. */
    static volatile String answer;
    static final AtomicInteger requests = new AtomicInteger();
    private static HttpsServer server;

    static synchronized void serve(String body) throws IOException, NoSuchAlgorithmException {
        answer = body;
        requests.set(0);
        // Made once per JVM; later calls only swap the answer and reset the count.
        if (server == null) {
            // Port 0 takes a free port, reached only through the proxy.
            server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            // The JVM's default SSL context supplies the served key.
            server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
            server.createContext("/index.php/get_all_servers", exchange -> {
                requests.incrementAndGet();
                // Read once, so a concurrent serve cannot change it after the null check.
                String current = answer;
                if (current == null) {
                    // No status line: the client sees a dropped connection, not an HTTP error.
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
            // Needs the https.proxyPort property; unset, unboxing its null throws.
            tunnel(new ServerSocket(Integer.getInteger("https.proxyPort"), 50, InetAddress.getLoopbackAddress()));
        }
    }

    /** The proxy: each CONNECT is answered and its bytes relayed to the server. */
    private static void tunnel(ServerSocket proxy) {
        Thread accept = new Thread(() -> {
            while (true) {
                try {
                    Socket client = proxy.accept();
                    new Thread(() -> relay(client)).start();
                } catch (IOException e) {
                    return;
                }
            }
        });
        // Daemon, so the endless accept loop cannot keep the JVM alive.
        accept.setDaemon(true);
        accept.start();
    }

    private static void relay(Socket client) {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), server.getAddress().getPort())) {
            InputStream in = client.getInputStream();
            // Reads single bytes so no TLS bytes past the head are taken; last keeps the newest
            // four, 0x0d0a0d0a after "\r\n\r\n".
            for (int last = 0, next; last != 0x0d0a0d0a && (next = in.read()) >= 0; last = last << 8 | next) {
                // the CONNECT request's head, up to its empty line
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
            // Each direction on its own thread; shutdownOutput half-closes one way while the other
            // still flows, and join waits before both sockets close.
            Thread back = new Thread(() -> {
                try {
                    target.getInputStream().transferTo(client.getOutputStream());
                    client.shutdownOutput();
                } catch (IOException ignored) {
                    // the other side has closed
                }
            });
            back.start();
            in.transferTo(target.getOutputStream());
            target.shutdownOutput();
            back.join();
        } catch (IOException | InterruptedException ignored) {
            // the other side has closed
        }
    }

    /** One server of the list, its config an .ovpn text. */
    static String server(String name, String code, String country, String ovpn) {
        // Values go in unescaped, so no quotes or backslashes; NO_WRAP keeps line breaks out of
        // the JSON string.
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
        VpnStatus.updateStateString("NOPROCESS", "", 0, VpnStatus.ConnectionStatus.LEVEL_NOTCONNECTED);
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                new ComponentName(RuntimeEnvironment.getApplication(), OpenVPNService.class), service.get().onBind(null));
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Clears services started during setup, so getNextStartedService shows only those a test
        // causes.
        shadowOf(RuntimeEnvironment.getApplication()).clearStartedServices();
        MainActivity activity = controller.get();
        // Loading counts as done once the progress bar hides, list loaded or not.
        waitFor(() -> activity.progressBar.getVisibility() == android.view.View.GONE);
        return controller;
    }

    static ServiceController<OpenVPNService> vpnService() {
        return Robolectric.buildService(OpenVPNService.class).create();
    }

    /**
     * Runs the main looper, its clock going on with real time, until the condition holds, for ten
     * seconds at most.
     */
    static void waitFor(BooleanSupplier condition) {
        // Each round idles 20 ms of looper clock and sleeps 20 ms of real time, so app threads
        // keep up.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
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
