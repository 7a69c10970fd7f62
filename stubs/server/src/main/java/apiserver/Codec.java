// Stand-in for the app's API server: the MessagePack wire format of its requests and replies (msgpack 0.6, as the
// app's MsgPack converters use). A reply is a map whose Value.toString() is the JSON the app hands to Gson.
package apiserver;

import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;
import org.msgpack.type.Value;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.*;

final class Codec {
    private static final MessagePack MP = new MessagePack();

    /** The request map; an empty or non-map body gives an empty map. */
    static Map<String, Value> decode(byte[] body) throws IOException {
        Map<String, Value> m = new LinkedHashMap<>();
        if (body.length == 0) return m;
        Value v = MP.read(body);
        if (v.isMapValue()) v.asMapValue().forEach((k, x) -> m.put(k.isRawValue() ? k.asRawValue().getString() : k.toString(), x));
        return m;
    }

    /** A Value as plain Java: null, Boolean, Integer/Long, Double, String, List, Map. */
    static Object plain(Value v) {
        switch (v.getType()) {
            case NIL: return null;
            case BOOLEAN: return v.asBooleanValue().getBoolean();
            case INTEGER: {
                long l = v.asIntegerValue().getLong();
                return l == (int) l ? (Object) (int) l : (Object) l;
            }
            case FLOAT: return v.asFloatValue().getDouble();
            case RAW: return new String(v.asRawValue().getByteArray(), StandardCharsets.UTF_8);
            case ARRAY: {
                List<Object> l = new ArrayList<>();
                for (Value x : v.asArrayValue()) l.add(plain(x));
                return l;
            }
            default: {
                Map<String, Object> m = new LinkedHashMap<>();
                v.asMapValue().forEach((k, x) -> m.put(String.valueOf(plain(k)), plain(x)));
                return m;
            }
        }
    }

    static byte[] encode(Object o) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        write(MP.createPacker(out), o);
        return out.toByteArray();
    }

    private static void write(Packer pk, Object o) throws IOException {
        if (o == null) pk.writeNil();
        else if (o instanceof Map) {
            Map<?, ?> m = (Map<?, ?>) o;
            Map<String, Object> shown = new LinkedHashMap<>();
            m.forEach((k, v) -> { if (!k.toString().startsWith("_table")) shown.put(k.toString(), v); });
            pk.writeMapBegin(shown.size());
            for (Map.Entry<String, Object> e : shown.entrySet()) { pk.write(e.getKey()); write(pk, e.getValue()); }
            pk.writeMapEnd();
        } else if (o instanceof Collection) {
            Collection<?> c = (Collection<?>) o;
            pk.writeArrayBegin(c.size());
            for (Object x : c) write(pk, x);
            pk.writeArrayEnd();
        } else if (o instanceof Integer || o instanceof Long || o instanceof Short) pk.write(((Number) o).longValue());
        else if (o instanceof Number) pk.write(((Number) o).doubleValue());
        else if (o instanceof Boolean) pk.write((boolean) (Boolean) o);
        else pk.write(o.toString());
    }
}
