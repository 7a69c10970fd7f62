/*
 * Checks that MsgPackRequestBodyConverter turns a params object into a MessagePack map that holds
 * only the fields with getters. It writes the request body into an okio Buffer and decodes those
 * bytes with the same MessagePack instance.
 */
package com.obveren.myutils.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import java.util.Arrays;
import java.util.List;
import java.util.Map;

import com.obveren.ifsir.HostTest;

import okio.Buffer;

import org.junit.Test;
import org.msgpack.MessagePack;
import org.msgpack.type.Value;
import org.msgpack.type.ValueFactory;

public class MsgPackRequestBodyConverterTest extends HostTest {

    public static class SampleParams {
        private String _t = "token-1";
        private int pn = 2;
        private List<String> tags = Arrays.asList("a", "b");
        /**
         * This field has no getter, so the test expects it to be left out of the encoded map.
         */
        private String hidden = "no getter";

        public String get_t() { return _t; }
        public int getPn() { return pn; }
        public List<String> getTags() { return tags; }
    }

    @Test
    public void requestBodyIsTheMapOfFieldsThatHaveGetters() throws Exception {
        MessagePack messagePack = new MessagePack();
        Buffer buffer = new Buffer();
        new MsgPackRequestBodyConverter<SampleParams>(messagePack).convert(new SampleParams()).writeTo(buffer);

        // The keys are looked up as raw values, because this MessagePack API reads map keys and
        // strings back as raw values.
        Map<Value, Value> map = messagePack.read(buffer.readByteArray()).asMapValue();
        // There are three entries, _t, pn and tags, and the list field arrives as a MessagePack
        // array with two elements.
        assertEquals(3, map.size());
        assertEquals("token-1", map.get(ValueFactory.createRawValue("_t")).asRawValue().getString());
        assertEquals(2, map.get(ValueFactory.createRawValue("pn")).asIntegerValue().getInt());
        assertEquals(2, map.get(ValueFactory.createRawValue("tags")).asArrayValue().size());
        assertFalse(map.containsKey(ValueFactory.createRawValue("hidden")));
    }
}
