// Stand-in for the video-on-demand service that index/sts and index/getvodurl stand for, on host vod.example, in the
// contract of the app's VideoUploadUtils:
//   POST http://vod.example/video/upload   multipart/form-data: accessKeyId, securityToken, requestId, files video and cover
//        -> 200 {"videoId":"…","coverUrl":"…"}; 403 when the temporary credentials are unknown or expired
//   GET  http://vod.example/video/<videoId>.mp4   the uploaded video (the PlayURL index/getvodurl hands out)
// index/sts issues the temporary credentials (valid settings.sts_seconds, default 3600 s).
package apiserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.nio.charset.StandardCharsets;
import java.util.*;
import java.util.concurrent.ConcurrentHashMap;

import static apiserver.Store.row;

/**
 * Keeps the temporary credentials and uploaded videos it issues in in-memory maps, so they last
 * only as long as the process. upload checks the key id, token and expiry before it stores the
 * video part. serve hands stored videos back by id.
 */
public final class VodService {
    public static final String HOST = "vod.example";
    private final Store db;
    private final Map<String, String[]> credentials = new ConcurrentHashMap<>(); // AccessKeyId -> token, expiry ms
    private final Map<String, byte[]> videos = new ConcurrentHashMap<>();

    VodService(Store db) { this.db = db; }

    /** New temporary credentials (index/sts). */
    Map<String, Object> issue() {
        String id = "STS." + hex(12), secret = hex(16), token = hex(32);
        long ttl = Store.num(db.settings.getOrDefault("sts_seconds", 3600)) * 1000L;
        credentials.put(id, new String[]{token, String.valueOf(System.currentTimeMillis() + ttl)});
        return row("Credentials", row("AccessKeyId", id, "AccessKeySecret", secret, "SecurityToken", token,
                "Expiration", new java.text.SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'").format(new Date(System.currentTimeMillis() + ttl))),
                "RequestId", UUID.randomUUID().toString().toUpperCase(Locale.ROOT));
    }

    /** The play list of an uploaded video (index/getvodurl). */
    Map<String, Object> playInfo(String vid) {
        if (vid == null || !videos.containsKey(vid)) throw Req.refuse("视频不存在");
        return row("PlayInfoList", row("PlayInfo", List.of(row("Format", "mp4", "PlayURL", "http://" + HOST + "/video/" + vid + ".mp4",
                "Size", videos.get(vid).length))));
    }

    void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/video/upload") && "POST".equals(ex.getRequestMethod())) upload(ex);
        else if (path.startsWith("/video/") && videos.containsKey(path.substring(7).replace(".mp4", "")))
            ApiServer.send(ex, HttpURLConnection.HTTP_OK, "video/mp4", videos.get(path.substring(7).replace(".mp4", "")));
        else ApiServer.send(ex, HttpURLConnection.HTTP_NOT_FOUND, "text/plain", ("no such video service path: " + path).getBytes(StandardCharsets.UTF_8));
    }

    private void upload(HttpExchange ex) throws IOException {
        Map<String, byte[]> form = multipart(ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
        String id = text(form.get("accessKeyId")), token = text(form.get("securityToken"));
        String[] c = credentials.get(id);
        if (c == null || !c[0].equals(token) || System.currentTimeMillis() > Long.parseLong(c[1])) {
            json(ex, HttpURLConnection.HTTP_FORBIDDEN, "{\"Code\":\"InvalidSecurityToken.Expired\",\"Message\":\"temporary credentials unknown or expired\"}");
            return;
        }
        byte[] video = form.get("video");
        if (video == null || video.length == 0) { json(ex, HttpURLConnection.HTTP_BAD_REQUEST, "{\"Code\":\"MissingVideo\",\"Message\":\"no video part\"}"); return; }
        String vid = hex(16);
        videos.put(vid, video);
        byte[] cover = form.get("cover");
        String coverUrl = cover == null || cover.length == 0 ? "" : db.saveFile(cover, UploadPaths.ext(cover, "jpg"));
        System.out.println("[apiserver] video service: stored video " + vid + " (" + video.length + " bytes)");
        json(ex, HttpURLConnection.HTTP_OK, "{\"videoId\":\"" + vid + "\",\"coverUrl\":\"" + coverUrl + "\",\"RequestId\":\"" + text(form.get("requestId")) + "\"}");
    }

    private static void json(HttpExchange ex, int status, String body) throws IOException {
        ApiServer.send(ex, status, "application/json", body.getBytes(StandardCharsets.UTF_8));
    }

    private static String text(byte[] b) { return b == null ? "" : new String(b, StandardCharsets.UTF_8).trim(); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        db.random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    /** The parts of a multipart/form-data body by field name. */
    static Map<String, byte[]> multipart(String contentType, byte[] body) {
        Map<String, byte[]> parts = new HashMap<>();
        if (contentType == null || !contentType.contains("boundary=")) return parts;
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            int nameAt = head.indexOf("name=\"");
            if (nameAt >= 0) {
                String name = head.substring(nameAt + 6, head.indexOf('"', nameAt + 6));
                parts.put(name, Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2))); // part ends with CRLF before the delimiter
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }
}
