/*
 * Stand-in for the VPN servers' list server (it cannot be had here). Listens on 127.0.0.1 at the
 * port the app's HTTP proxy setting names and answers GET /index.php/get_all_servers with the list
 * built from the .ovpn files of its data folder: "CC-Name.ovpn" gives the country code and the
 * server's name, java.util.Locale the country name, the file's bytes (base64) the config.
 * Other paths get 404.
 *
 * Run: java stubs/servers/ServersStandIn.java [port] [data folder]
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Base64;
import java.util.Locale;

public class ServersStandIn {
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        File data = new File(args.length > 1 ? args[1] : "stubs/servers/data");
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", exchange -> {
            if (exchange.getRequestURI().getPath().equals("/index.php/get_all_servers")) {
                answer(exchange, 200, serverList(data));
            } else {
                answer(exchange, 404, "not found");
            }
        });
        server.start();
        System.out.println("servers stand-in listening on 127.0.0.1:" + port);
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
