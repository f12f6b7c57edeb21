/* Stand-in for the app's back ends (not part of the app): one small HTTP server on this machine
 * (JDK com.sun.net.httpserver + Gson) that serves every back end of the app under the path of its
 * base.* key in src/main/assets/server.properties. Records live in memory (Records), loaded from
 * stubs/server/data/*.json; endpoints are registered part by part in Endpoints. */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.TreeMap;
import java.util.concurrent.Executors;

public final class StubServer {

    /** Where the stand-in keeps its files; the working directory is the project root. */
    public static final String DIR = System.getProperty("stub.dir", "stubs/server");
    public static final String SETTINGS = System.getProperty("stub.settings", "src/main/assets/server.properties");

    public static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private static StubServer instance;

    private final Properties settings;
    private final String host;
    private final int port;
    private volatile Records records;
    private final Map<String, String> prefixes = new TreeMap<>();   // back end name -> "/main/"
    private final List<Route> routes = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    private StubServer(Properties settings) throws IOException {
        this.settings = settings;
        this.host = settings.getProperty("server.host", "127.0.0.1").trim();
        this.port = Integer.parseInt(settings.getProperty("server.port").trim());
        for (String key : settings.stringPropertyNames()) {
            if (!key.startsWith("base.")) continue;
            URI uri = URI.create(settings.getProperty(key).trim());
            if (!host.equals(uri.getHost()) || uri.getPort() != port) {
                throw new IllegalStateException(key + " does not point at the stand-in " + host + ":" + port);
            }
            prefixes.put(key.substring("base.".length()), uri.getPath());
        }
        this.records = Records.load(new File(DIR, "data"), "http://" + host + ":" + port);
    }

    /** The one HTTP server of the JVM, shared by every class loader (Robolectric sandboxes). */
    private static final String SHARED = "stubserver.http";

    /**
     * Starts the stand-in (idempotent) and registers every part's endpoints, with the records
     * fresh from data/*.json. When a server is already listening in this JVM (started under
     * another class loader, e.g. by the launcher before the Robolectric sandbox), this instance
     * takes over its requests.
     */
    public static synchronized StubServer start() {
        if (instance != null) return instance;
        try {
            StubServer s = new StubServer(readSettings());
            Endpoints.registerAll(s);
            synchronized (System.getProperties()) {
                Object shared = System.getProperties().get(SHARED);
                if (shared instanceof HttpServer) {
                    s.server = (HttpServer) shared;
                    s.server.removeContext("/");
                } else {
                    s.server = HttpServer.create(new InetSocketAddress(s.host, s.port), 50);
                    s.server.setExecutor(Executors.newCachedThreadPool(r -> {
                        Thread t = new Thread(r, "stub-server");
                        t.setDaemon(true);
                        return t;
                    }));
                    s.server.start();
                    System.getProperties().put(SHARED, s.server);
                }
                s.server.createContext("/", s::serve);
            }
            instance = s;
            guardNetwork();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("stand-in server cannot start (" + SETTINGS + ")", e);
        }
    }

    public static synchronized StubServer get() {
        return start();
    }

    /** Loads the records again from data/*.json, dropping the app's writes (e.g. between tests). */
    public synchronized void reload() throws IOException {
        records = Records.load(new File(DIR, "data"), "http://" + host + ":" + port);
    }

    /** Stops the server of this JVM. */
    public static synchronized void stop() {
        synchronized (System.getProperties()) {
            Object shared = System.getProperties().remove(SHARED);
            if (shared instanceof HttpServer) ((HttpServer) shared).stop(0);
        }
        instance = null;
    }

    public static Properties readSettings() throws IOException {
        Properties p = new Properties();
        try (InputStream in = new FileInputStream(SETTINGS)) {
            p.load(in);
        }
        return p;
    }

    /**
     * Every request the code makes to any other address goes to the stand-in, which refuses it
     * and logs it (so no run or test reaches an address of the code). start() installs it.
     */
    public static void guardNetwork() {
        StubServer s = get();
        final Proxy self = new Proxy(Proxy.Type.HTTP, new InetSocketAddress(s.host, s.port));
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                boolean local = s.host.equals(uri.getHost()) && uri.getPort() == s.port;
                return Collections.singletonList(local ? Proxy.NO_PROXY : self);
            }

            @Override
            public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
            }
        });
    }

    public Records records() {
        return records;
    }

    public String setting(String key) {
        return settings.getProperty(key).trim();
    }

    /** The base URL of a back end, e.g. url("main"). */
    public String url(String backEnd) {
        return setting("base." + backEnd);
    }

    /**
     * Registers an endpoint of a back end: route("weather", "web/webapp/checkVersion", handler).
     * A path segment {name} matches any segment and is read by request.pathParam(name).
     */
    public StubServer route(String backEnd, String path, Handler handler) {
        String prefix = prefixes.get(backEnd);
        if (prefix == null) throw new IllegalArgumentException("no base." + backEnd + " in " + SETTINGS);
        return route(prefix + (path.startsWith("/") ? path.substring(1) : path), handler);
    }

    /**
     * Registers an endpoint ahead of those registered so far, for a path that several parts serve: its
     * handler answers PASS for a call that is not its own, and the next endpoint of the path answers it.
     */
    public StubServer routeFirst(String backEnd, String path, Handler handler) {
        routes.add(0, new Route(prefixes.get(backEnd) + path, handler));
        return this;
    }

    /** What a handler returns for a call that is not its own (see routeFirst). */
    public static final Object PASS = new Object();

    /** Registers an endpoint by its full path on the server, e.g. "/main/ws/notice/appimg/getList". */
    public StubServer route(String fullPath, Handler handler) {
        routes.add(new Route(fullPath, handler));
        return this;
    }

    private void serve(HttpExchange exchange) throws IOException {
        URI uri = exchange.getRequestURI();
        String hostHeader = exchange.getRequestHeaders().getFirst("Host");
        boolean foreign = (uri.getHost() != null && !(host.equals(uri.getHost()) && uri.getPort() == port))
                || "CONNECT".equals(exchange.getRequestMethod())
                || (hostHeader != null && !hostHeader.equals(host + ":" + port) && !hostHeader.equals("localhost:" + port));
        if (foreign) {
            System.err.println("stub-server: refused a call to an address of the code: " + exchange.getRequestMethod() + " " + uri
                    + (hostHeader != null ? " (Host " + hostHeader + ")" : ""));
            send(exchange, 502, "text/plain; charset=utf-8", "refused: not the stand-in".getBytes(StandardCharsets.UTF_8));
            return;
        }
        Request request = new Request(exchange);
        try {
            Object answer = null;
            boolean found = false;
            for (Route r : routes.toArray(new Route[0])) {
                Map<String, String> vars = r.match(request.path());
                if (vars != null) {
                    request.pathParams.putAll(vars);
                    answer = r.handler.handle(request);
                    if (answer == PASS) continue;
                    found = true;
                    break;
                }
            }
            if (!found) {
                System.err.println("stub-server: no endpoint for " + request.method() + " " + uri);
                request.status(404);
                answer = Envelopes.failure("404", "no stand-in endpoint for " + request.path());
            }
            byte[] body;
            String type = request.contentType;
            if (answer instanceof byte[]) {
                body = (byte[]) answer;
                if (type == null) type = "application/octet-stream";
            } else if (answer instanceof String) {
                body = ((String) answer).getBytes(StandardCharsets.UTF_8);
                if (type == null) {
                    String t = ((String) answer).trim();
                    type = t.startsWith("{") || t.startsWith("[") ? "application/json; charset=utf-8" : "text/plain; charset=utf-8";
                }
            } else {
                body = (answer instanceof JsonElement ? answer.toString() : GSON.toJson(answer)).getBytes(StandardCharsets.UTF_8);
                if (type == null) type = "application/json; charset=utf-8";
            }
            send(exchange, request.status, type, body);
        } catch (Throwable t) {
            System.err.println("stub-server: " + request.method() + " " + uri + " failed: " + t);
            t.printStackTrace();
            send(exchange, 500, "application/json; charset=utf-8",
                    GSON.toJson(Envelopes.failure("500", String.valueOf(t))).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    static String read(Reader reader) throws IOException {
        StringBuilder sb = new StringBuilder();
        char[] buf = new char[4096];
        for (int n; (n = reader.read(buf)) > 0; ) sb.append(buf, 0, n);
        return sb.toString();
    }

    static Reader utf8(InputStream in) {
        return new InputStreamReader(in, StandardCharsets.UTF_8);
    }

    /** An endpoint: returns a String (sent as is), byte[], or any object (sent as JSON). */
    public interface Handler {
        Object handle(Request request) throws Exception;
    }

    private static final class Route {
        final String[] parts;
        final Handler handler;

        Route(String path, Handler handler) {
            this.parts = path.split("/", -1);
            this.handler = handler;
        }

        Map<String, String> match(String path) {
            String[] p = path.split("/", -1);
            if (p.length != parts.length) return null;
            Map<String, String> vars = new TreeMap<>();
            for (int i = 0; i < p.length; i++) {
                if (parts[i].startsWith("{") && parts[i].endsWith("}")) {
                    vars.put(parts[i].substring(1, parts[i].length() - 1), p[i]);
                } else if (!parts[i].equals(p[i])) {
                    return null;
                }
            }
            return vars;
        }
    }
}
