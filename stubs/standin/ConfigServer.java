package standin;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stand-in for the ad configuration server, which can't be had here: serves one JSON body with one
 * HTTP status on 127.0.0.1, at a free port, until stopped.
 */
public class ConfigServer {

    private final HttpServer server;

    public ConfigServer(int status, String json) throws IOException {
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            exchange.getResponseHeaders().set("Content-Type", "application/json");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    /**
     * The configuration that this folder ships, stubs/prank.json, read from the project folder.
     */
    public static String prankJson() throws IOException {
        return new String(Files.readAllBytes(Paths.get("stubs", "prank.json")), StandardCharsets.UTF_8);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/prank.json";
    }

    public void stop() {
        server.stop(0);
    }
}
