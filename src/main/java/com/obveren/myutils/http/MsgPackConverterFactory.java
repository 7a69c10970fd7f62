/*
 * Plugs MessagePack into Retrofit. It returns a converter for every body type it is asked about,
 * all sharing one MessagePack instance. Since it never declines, converter factories added after
 * it are not used for bodies.
 */
package com.obveren.myutils.http;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.msgpack.MessagePack;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * Retrofit 的 MsgPack 转换工厂：请求参数对象转为 MsgPack 请求体，MsgPack 响应转为结果类
 */
public class MsgPackConverterFactory extends Converter.Factory {
    private final MessagePack messagePack;

    public static MsgPackConverterFactory create() {
        return new MsgPackConverterFactory(new MessagePack());
    }

    private MsgPackConverterFactory(MessagePack messagePack) {
        this.messagePack = messagePack;
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        // getRawType strips generics, so a List<Foo> response is decoded with List.class.
        return new MsgPackResponseBodyConverter<>(messagePack, getRawType(type));
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
                                                          Annotation[] methodAnnotations, Retrofit retrofit) {
        return new MsgPackRequestBodyConverter<>(messagePack);
    }
}
