// Stand-in for the app's API server: one decoded request (the MessagePack map of the params object's fields) and the
// refusal a path answers with (flag 1 and a message the app shows).
package apiserver;

import org.msgpack.type.Value;

import java.nio.charset.StandardCharsets;
import java.util.*;

public final class Req {
    /** Thrown by a path to refuse: the reply is flag 1 with this message. */
    public static class Refused extends RuntimeException {
        public Refused(String msg) { super(msg, null, false, false); }
    }

    public final Store db;
    public final String path;
    final Map<String, Value> raw;
    final Map<String, Object> p;

    Req(Store db, String path, Map<String, Value> raw) {
        this.db = db;
        this.path = path;
        this.raw = raw;
        this.p = new LinkedHashMap<>();
        raw.forEach((k, v) -> p.put(k, Codec.plain(v)));
    }

    public static Refused refuse(String msg) { return new Refused(msg); }

    public Object o(String k) { return p.get(k); }

    /** The field as text (numbers too), or null when absent or nil. */
    public String s(String k) {
        Object v = p.get(k);
        return v instanceof List || v instanceof Map ? null : Store.str(v);
    }

    public String s(String k, String def) {
        String v = s(k);
        return v == null || v.isEmpty() ? def : v;
    }

    /** The field as text; refuses with msg when it is absent or blank. */
    public String need(String k, String msg) {
        String v = s(k);
        if (v == null || v.trim().isEmpty()) throw new Refused(msg);
        return v.trim();
    }

    public boolean has(String k) {
        Object v = p.get(k);
        return v != null && !"".equals(v);
    }

    public int i(String k, int def) {
        String v = s(k);
        if (v == null || v.trim().isEmpty()) return def;
        try { return (int) Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    public double d(String k, double def) {
        String v = s(k);
        try { return v == null ? def : Double.parseDouble(v.trim()); } catch (NumberFormatException e) { return def; }
    }

    /** The raw bytes of a field (uploads send byte[]), or null. */
    public byte[] bytes(String k) {
        Value v = raw.get(k);
        return v != null && v.isRawValue() ? v.asRawValue().getByteArray() : null;
    }

    /** A list field; a comma-separated string is split. Never null. */
    public List<Object> list(String k) {
        Object v = p.get(k);
        if (v instanceof List) return new ArrayList<>((List<?>) v);
        List<Object> out = new ArrayList<>();
        if (v != null) for (String s : v.toString().split("[,，]")) if (!s.trim().isEmpty()) out.add(s.trim());
        return out;
    }

    /** The page the app asks for (pn, 1-based). */
    public int pn() { return Math.max(1, i("pn", 1)); }

    /** The user of the token `_t`, or null. */
    public Map<String, Object> meOrNull() { return db.byToken(s("_t")); }

    /** The user of the token `_t`; refuses when there is none. */
    public Map<String, Object> me() {
        Map<String, Object> u = meOrNull();
        if (u == null) throw new Refused(has("_t") ? "登录已过期，请重新登录" : "请先登录");
        return u;
    }

    public String myId() { return Store.str(me().get("id")); }

    /** For logging: the fields with byte arrays shortened. */
    @Override
    public String toString() {
        StringBuilder b = new StringBuilder("{");
        raw.forEach((k, v) -> {
            if (b.length() > 1) b.append(", ");
            b.append(k).append('=');
            String s = v.isRawValue() && !isText(v.asRawValue().getByteArray()) ? "<" + v.asRawValue().getByteArray().length + " bytes>" : String.valueOf(p.get(k));
            b.append(s.length() > 200 ? s.substring(0, 200) + "…" : s);
        });
        return b.append('}').toString();
    }

    static boolean isText(byte[] b) {
        try {
            StandardCharsets.UTF_8.newDecoder().decode(java.nio.ByteBuffer.wrap(b));
            for (byte x : b) if (x >= 0 && x < 9) return false;
            return true;
        } catch (java.nio.charset.CharacterCodingException e) { return false; }
    }
}
