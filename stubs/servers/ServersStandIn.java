/*
 * Stand-in for the VPN servers' list server (it cannot be had here). Listens on 127.0.0.1 at the
 * port the app's HTTPS proxy setting names, answers each CONNECT and serves HTTPS with the key of
 * stubs/servers/servers.p12 (which the app's JVM trusts): GET /index.php/get_all_servers gets the
 * list built from the .ovpn files of its data folder: "CC-Name.ovpn" gives the country code and
 * the server's name, java.util.Locale the country name, the file's bytes (base64) the config.
 * Other paths get 404.
 *
 * Run from the project's folder: java stubs/servers/ServersStandIn.java [port] [data folder]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

import javax.net.ssl.SSLContext;

public class ServersStandIn {
    public static void main(String[] args) throws IOException, NoSuchAlgorithmException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        File data = new File(args.length > 1 ? args[1] : "stubs/servers/data");
        System.setProperty("javax.net.ssl.keyStore", "stubs/servers/servers.p12");
        System.setProperty("javax.net.ssl.keyStorePassword", "changeit");
        HttpsServer server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(SSLContext.getDefault()));
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/index.php/get_all_servers")) {
                answer(exchange, 200, serverList(data));
            } else {
                answer(exchange, 404, "not found");
            }
        });
        server.start();
        ServerSocket proxy = new ServerSocket(port, 50, InetAddress.getLoopbackAddress());
        System.out.println("servers stand-in listening on 127.0.0.1:" + port);
        while (true) {
            Socket client = proxy.accept();
            new Thread(() -> relay(client, server.getAddress().getPort())).start();
        }
    }

    /** Answers the CONNECT request on the client's socket, then relays its bytes to the server. */
    static void relay(Socket client, int serverPort) {
        try (client; Socket target = new Socket(InetAddress.getLoopbackAddress(), serverPort)) {
            InputStream in = client.getInputStream();
            for (int last = 0, next; last != 0x0d0a0d0a && (next = in.read()) >= 0; last = last << 8 | next) {
                // the CONNECT request's head, up to its empty line
            }
            client.getOutputStream().write("HTTP/1.1 200 Connection established\r\n\r\n".getBytes(StandardCharsets.US_ASCII));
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

    static String serverList(File data) throws IOException {
        File[] files = data.listFiles((dir, name) -> name.endsWith(".ovpn"));
        Arrays.sort(files);
        StringBuilder json = new StringBuilder("{\"servers\":[");
        for (File file : files) {
            String base = file.getName().substring(0, file.getName().length() - ".ovpn".length());
            String code = base.substring(0, base.indexOf('-'));
            json.append(json.charAt(json.length() - 1) == '[' ? "" : ",")
                    .append("{\"name\":\"").append(quote(base.substring(code.length() + 1)))
                    .append("\",\"country_code\":\"").append(quote(code))
                    .append("\",\"country_name\":\"").append(quote(new Locale("", code).getDisplayCountry(Locale.ENGLISH)))
                    .append("\",\"config\":\"").append(Base64.getEncoder().encodeToString(Files.readAllBytes(file.toPath())))
                    .append("\"}");
        }
        return json.append("]}").toString();
    }

    static String quote(String text) {
        return text.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", status == 200 ? "application/json" : "text/plain");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
