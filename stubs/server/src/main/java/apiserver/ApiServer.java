// Stand-in for the app's API server (http://service.example/api/<path>), its file server (http://fileserver.example/files/)
// and, through VodService, the video service behind index/sts and index/getvodurl. The app's URLs stay as they are:
// it reaches this program as an HTTP proxy (-Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=<port>), so requests arrive in
// absolute form ("PUT http://service.example/api/user/info HTTP/1.1") and are dispatched by host; requests sent to the
// port directly are dispatched by path (/api/..., /files/...).
//
//   java -cp <classes and libraries> apiserver.ApiServer <port> [seed.json]     (port 0 = any free port)
//
// Tests: ApiServer s = ApiServer.start(0); ... s.port() ... s.stop();
// Each path group is one class with a static register(ApiServer) that calls on("group/path", request -> data), listed
// in the constructor below. A handler returns the reply's "data" (a Map or List, or null for none; the reply is then
// {flag:0, msg:"", data}) or throws Req.Refused(msg) (reply {flag:1, msg}). Handlers run one at a time (locked on the
// Store). The signed-in user: r.me() (refuses without a valid `_t`), r.meOrNull(), r.myId(); others: r.db.user(id).
// State and its row conventions: Store; shared reply shapes: Views. Another host the app reaches: onHost(host, handler).
package apiserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.*;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ApiServer {
    public static final String API_HOST = "service.example";
    public static final String FILE_HOST = "fileserver.example";
    public static final String FILE_BASE = "http://" + FILE_HOST + "/files/";

    /** One path: takes the request, returns the reply's data or throws Req.Refused. */
    public interface Handler { Object handle(Req r) throws Exception; }

    private final Map<String, Handler> routes = new TreeMap<>();
    private final Map<String, HttpHandler> hosts = new HashMap<>();
    public final Store db = new Store();
    public final VodService vod = new VodService(db);
    private HttpServer http;
    private ExecutorService pool;

    private ApiServer() {
        UserPaths.register(this);
        SystemPaths.register(this);
        IndexPaths.register(this);
        UploadPaths.register(this);
        RechargePaths.register(this);
        ActivityPaths.register(this);
        DisplayPaths.register(this);
        DynamicsPaths.register(this);
        CommunityPaths.register(this);
        TopicPaths.register(this);
        onHost(VodService.HOST, vod::serve);
    }

    public void on(String path, Handler h) { routes.put(path, h); }

    /** Serves another host name the app reaches (the request's path as sent). */
    public void onHost(String host, HttpHandler h) { hosts.put(host, h); }

    public Set<String> paths() { return routes.keySet(); }

    public static ApiServer start(int port) throws IOException { return start(port, null); }

    /** Starts on 127.0.0.1:port (0 = a free port) with the seed file (null = the bundled apiserver/seed.json). */
    public static ApiServer start(int port, String seedPath) throws IOException {
        ApiServer s = new ApiServer();
        try (Reader r = seedPath != null ? new InputStreamReader(new FileInputStream(seedPath), StandardCharsets.UTF_8)
                : new InputStreamReader(Objects.requireNonNull(ApiServer.class.getResourceAsStream("/apiserver/seed.json"), "apiserver/seed.json"), StandardCharsets.UTF_8)) {
            s.db.seed(r);
        }
        s.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        s.pool = Executors.newCachedThreadPool(task -> { Thread t = new Thread(task, "apiserver"); t.setDaemon(true); return t; });
        s.http.setExecutor(s.pool);
        s.http.createContext("/", s::serve);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public static void main(String[] args) throws IOException {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080, args.length > 1 ? args[1] : null);
        System.out.println("[apiserver] listening on 127.0.0.1:" + s.port() + " (" + s.routes.size() + " paths); run the app with -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=" + s.port());
    }

    // ---- HTTP ----
    private void serve(HttpExchange ex) throws IOException {
        try {
            URI uri = ex.getRequestURI();
            String host = uri.getHost() != null ? uri.getHost() : Optional.ofNullable(ex.getRequestHeaders().getFirst("Host")).orElse("").replaceAll(":\\d+$", "");
            String path = uri.getPath() == null ? "/" : uri.getPath();
            boolean direct = !host.endsWith(".example");
            if (host.equals(API_HOST) || direct && path.startsWith("/api/")) api(ex, path.substring(path.indexOf("/api/") + 5));
            else if (host.equals(FILE_HOST) || direct && path.startsWith("/files/")) file(ex, path.substring(path.lastIndexOf('/') + 1));
            else if (hosts.containsKey(host)) hosts.get(host).handle(ex);
            else send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("no such host or path: " + host + path).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, HttpURLConnection.HTTP_INTERNAL_ERROR, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void api(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        Map<String, Object> reply = new LinkedHashMap<>();
        Handler h = routes.get(path);
        Req r = null;
        try {
            r = new Req(db, path, Codec.decode(body));
            if (h == null) throw new Req.Refused("没有这个接口：" + path);
            Object data;
            synchronized (db) { data = h.handle(r); }
            reply.put("flag", 0);
            reply.put("msg", "");
            if (data != null) reply.put("data", data);
        } catch (Req.Refused e) {
            reply.put("flag", 1);
            reply.put("msg", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            reply.put("flag", 1);
            reply.put("msg", "服务器出错：" + e);
        }
        System.out.println("[apiserver] " + path + " " + (r == null ? "" : r) + " -> flag " + reply.get("flag") + (reply.get("flag").equals(0) ? "" : " " + reply.get("msg")));
        send(ex, HttpURLConnection.HTTP_OK, "application/x-msgpack", Codec.encode(reply));
    }

    private void file(HttpExchange ex, String name) throws IOException {
        byte[] b = db.files.get(name);
        if (b == null) { send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("no file " + name).getBytes(StandardCharsets.UTF_8)); return; }
        send(ex, HttpURLConnection.HTTP_OK, contentType(name), b);
    }

    static String contentType(String name) {
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT);
        switch (ext) {
            case "png": return "image/png";
            case "jpg": case "jpeg": return "image/jpeg";
            case "gif": return "image/gif";
            case "webp": return "image/webp";
            case "mp4": return "video/mp4";
            case "mp3": return "audio/mpeg";
            case "amr": return "audio/amr";
            case "m4a": case "aac": return "audio/aac";
            case "wav": return "audio/wav";
            case "json": return "application/json";
            default: return "application/octet-stream";
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
        if (!head) try (OutputStream o = ex.getResponseBody()) { o.write(body); }
    }
}
