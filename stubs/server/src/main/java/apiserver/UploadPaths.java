// Stand-in for the app's API server: upload/image, upload/video, upload/audio. The bytes are kept and served back at
// http://fileserver.example/files/<name>; the reply carries that URL.
package apiserver;

import static apiserver.Store.row;

final class UploadPaths {
    private UploadPaths() { }

    static void register(ApiServer s) {
        s.on("upload/image", r -> row("image", r.db.saveFile(data(r, "image", "没有收到图片"), ext(r.bytes("image"), "jpg"))));
        s.on("upload/video", r -> row("video", r.db.saveFile(data(r, "video", "没有收到视频"), ext(r.bytes("video"), "mp4"))));
        s.on("upload/audio", r -> row("audio", r.db.saveFile(data(r, "audio", "没有收到录音"), ext(r.bytes("audio"), "amr"))));
    }

    private static byte[] data(Req r, String field, String refusal) {
        byte[] b = r.bytes(field);
        if (b == null || b.length == 0) throw Req.refuse(refusal);
        return b;
    }

    /** The file type from the first bytes, else the default. */
    static String ext(byte[] b, String def) {
        String head = new String(b, 0, Math.min(b.length, 12), java.nio.charset.StandardCharsets.ISO_8859_1);
        if (head.startsWith("\u0089PNG")) return "png";
        if (head.startsWith("\u00ff\u00d8")) return "jpg";
        if (head.startsWith("GIF8")) return "gif";
        if (head.startsWith("RIFF") && head.substring(8).startsWith("WEBP")) return "webp";
        if (head.startsWith("RIFF")) return "wav";
        if (head.startsWith("#!AMR")) return "amr";
        if (b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xf6) == 0xf0 && !def.equals("jpg")) return "aac";
        if (head.startsWith("ID3") || (b.length > 1 && (b[0] & 0xff) == 0xff && (b[1] & 0xe0) == 0xe0 && !def.equals("jpg"))) return "mp3";
        if (head.length() >= 8 && head.substring(4, 8).equals("ftyp")) return def.equals("amr") ? "m4a" : "mp4";
        return def;
    }
}
