/*
 * Turns a MessagePack response body into an object of the class given at construction. The body is
 * read fully into memory and decoded into a MessagePack value. That value is turned into text with
 * toString, and Gson parses the text as JSON into valueClass.
 */
package com.obveren.myutils.http;

import android.util.Log;

import com.google.gson.GsonBuilder;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import org.msgpack.MessagePack;

import retrofit2.Converter;

public class MsgPackResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    private final MessagePack messagePack;
    private final Class<T> valueClass;

    public MsgPackResponseBodyConverter(MessagePack messagePack, Class<T> valueClass) {
        this.messagePack = messagePack;
        this.valueClass = valueClass;
    }

    @Override
    public T convert(ResponseBody value) throws IOException {
        try {
            InputStream inStream = value.byteStream();
            // 创建一个Buffer字符串
            byte[] buffer = new byte[1024];
            // 每次读取的字符串长度，如果为-1，代表全部读取完毕
            int len = 0;
            // 使用一个输入流从buffer里把数据读取出来
            ByteArrayOutputStream outStream = new ByteArrayOutputStream();
            // 将输入流转移到内容输出流中
            while ((len = inStream.read(buffer)) != -1) {
                // Copies only the len bytes actually read, since the last read usually fills just
                // part of the 1024-byte buffer.
                outStream.write(buffer, 0, len);
            }
            // 刷新缓冲区
            outStream.flush();
            String str = messagePack.read(outStream.toByteArray()).toString();  //解码过的字符串
            Log.e("======loadSuccess:",str);
            return new GsonBuilder().serializeNulls().create().fromJson(str,valueClass); //json 转为制定类
        } finally {
            // Runs even when decoding or parsing throws, so the response body is always released.
            value.close();
        }
    }
}
