// What the two stand-in servers (backend/BackendServer, signing/SigningServer) share: an HTTP server on a free
// port of 127.0.0.1 that the server settings (ServerUrls) of its hosts point at while it runs, its replies and
// its form bodies.
package standin;

import com.bravofen.audit.config.ServerUrls;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public abstract class LocalServer {
    private final String[] hosts;
    private HttpServer server;

    protected LocalServer(String... hosts) {
        this.hosts = hosts;
    }

    /** Serves on a free port of 127.0.0.1 and points the hosts' server settings at it. */
    protected void serve() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        for (String host : hosts) {
            ServerUrls.set(host, url());
        }
    }

    public void stop() {
        for (String host : hosts) {
            ServerUrls.set(host, null);
        }
        server.stop(0);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    protected abstract void handle(HttpExchange exchange) throws IOException;

    /** Answers with the status and body; a 204 or an empty body goes without one. */
    protected static void send(HttpExchange exchange, int status, byte[] body, String type) throws IOException {
        boolean none = status == 204 || body.length == 0;
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, none ? -1 : body.length);
        if (!none) {
            exchange.getResponseBody().write(body);
        }
        exchange.close();
    }

    /** The fields of a form body ("a=1&b=2"). */
    protected static Map<String, String> form(byte[] body) {
        Map<String, String> form = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return form;
    }
}
