package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in for the app's content servers, which cannot be had here: one small HTTP server on
 * 127.0.0.1 that serves the older API (/api/1.1/, {@link OlderApi}) and the current API (/api/v1/)
 * from the JSON data sets in stubs/server/data. {@link #start()} starts it once per JVM and points
 * the app's base-URL settings (system properties) at it.
 */
public final class ContentServer {

    /** The setting that {@code WebService.URL_BASE} of the older program reads. */
    public static final String OLDER_API_URL = "microbeads.api.url";

    /** The setting that the Retrofit base URL of the current program reads. */
    public static final String CURRENT_API_URL = "renrorio.api.url";

    private ContentServer() {
    }

    /** Starts the server unless it runs already; returns its root URL. */
    public static synchronized String start() throws IOException {
        String root = System.getProperty("stubs.server.url");
        if (root != null) {
            return root;
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api/1.1/", new OlderApi());
        server.createContext("/api/v1/", new CurrentApi());
        server.start();
        root = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        System.setProperty(OLDER_API_URL, root + "api/1.1/");
        System.setProperty(CURRENT_API_URL, root + "api/v1/");
        System.setProperty("stubs.server.url", root);
        return root;
    }

    /** The text of a data file of stubs/server/data. */
    static String data(String name) throws IOException {
        try (InputStream in = ContentServer.class.getResourceAsStream("/stubs/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** The decoded query parameters of a request, in their order. */
    static Map<String, String> query(HttpExchange exchange) {
        Map<String, String> params = new LinkedHashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8),
                        URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static byte[] body(HttpExchange exchange) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        exchange.getRequestBody().transferTo(out);
        return out.toByteArray();
    }

    static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static void json(HttpExchange exchange, int status, Object json) throws IOException {
        send(exchange, status, "application/json", String.valueOf(json).getBytes(StandardCharsets.UTF_8));
    }
}
