// Stand-in for the app's server (www.streamapp.example and its mirrors) and the EPG API
// (www.turkcelltvplus.com): serves the feeds and images under stubs/data on 127.0.0.1:80, which
// stubs/hosts points those names at. The EPG lists today's programmes of stubs/data/epg/<link>.txt
// ("HH:MM title" lines), dated when asked.
package stub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.LocalDate;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

/**
 * A request from a host in down gets 503 with no body; a path under /turkcell/api/epg/ becomes
 * JSON built from the matching text file; any other path is read from DATA. Both .xml files and
 * EPG JSON pass through replace, and a missing file gives 404 with no body.
 */
public final class StubServer {
    public static final File DATA = new File("stubs/data");
    /** Hosts that answer 503, as a server that is down. */
    public static final Set<String> down = ConcurrentHashMap.newKeySet();
    /** Text replaced in every feed served, e.g. a newer version_kodu, or a cut that breaks the XML. */
    public static final Map<String, String> replace = new ConcurrentHashMap<>();
    private static HttpServer server;

    public static synchronized void start() throws IOException {
        if (server != null) return;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 80), 0);
        server.createContext("/", StubServer::handle);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        server.start();
    }

    public static void reset() {
        down.clear();
        replace.clear();
    }

    private static void handle(HttpExchange ex) throws IOException {
        String host = String.valueOf(ex.getRequestHeaders().getFirst("Host")).replaceFirst(":\\d+$", "");
        String path = ex.getRequestURI().getPath();
        byte[] body = null;
        int code = 200;
        if (down.contains(host)) {
            code = 503;
        } else if (path.startsWith("/turkcell/api/epg/")) {
            body = epg(path.substring("/turkcell/api/epg/".length()).replace("/", ""));
        } else {
            File file = new File(DATA, path);
            if (!path.contains("..") && file.isFile()) {
                body = Files.readAllBytes(file.toPath());
                if (path.endsWith(".xml")) body = replaced(new String(body, StandardCharsets.UTF_8));
            }
        }
        if (body == null) {
            if (code == 200) code = 404;
            body = new byte[0];
        }
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static byte[] replaced(String text) {
        for (Map.Entry<String, String> e : replace.entrySet()) text = text.replace(e.getKey(), e.getValue());
        return text.getBytes(StandardCharsets.UTF_8);
    }

    private static byte[] epg(String link) throws IOException {
        File file = new File(DATA, "epg/" + link + ".txt");
        if (link.contains("..") || !file.isFile()) return null;
        StringBuilder json = new StringBuilder("{\"events\":[");
        for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
            if (line.length() < 7) continue;
            if (json.charAt(json.length() - 1) != '[') json.append(',');
            json.append("{\"title\":\"").append(line.substring(6).replace("\\", "\\\\").replace("\"", "\\\""))
                .append("\",\"start_time\":\"").append(LocalDate.now()).append('T').append(line, 0, 5)
                .append(":00+03:00\"}");
        }
        return replaced(json.append("]}").toString());
    }
}
