// Stand-in for the app maker's remote settings server: serves stubs/remote/remote_settings.json on loopback.
package remote;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Answers any GET with the settings file (path relative to the project root).
 */
public class SettingsServer {
    private final HttpServer server;

    private SettingsServer(HttpServer server) {
        this.server = server;
    }

    /** Starts serving on the loopback address; port 0 picks any free port. */
    public static SettingsServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                byte[] body = Files.readAllBytes(Paths.get("stubs/remote/remote_settings.json"));
                exchange.getResponseHeaders().set("Content-Type", "application/json");
                exchange.sendResponseHeaders(200, body.length);
                OutputStream out = exchange.getResponseBody();
                out.write(body);
                out.close();
            }
        });
        server.start();
        return new SettingsServer(server);
    }

    public int getPort() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://localhost:" + getPort() + "/remote_settings.json";
    }

    public void stop() {
        server.stop(0);
    }

    /** Serves on port 8765 until killed. */
    public static void main(String[] args) throws IOException {
        SettingsServer s = start(8765);
        System.out.println("Serving settings at " + s.url());
    }
}
