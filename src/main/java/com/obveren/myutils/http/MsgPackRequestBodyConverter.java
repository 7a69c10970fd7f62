/*
 * Serializes a Retrofit request object into a MessagePack map body. convert passes the object's
 * own declared fields to execRequestParams, which finds each field's public getter by name, calls
 * it, and collects name-to-value pairs in a HashMap. convert then packs that map with a fresh
 * MessagePack packer and wraps the bytes in an OkHttp RequestBody with the application/x-msgpack
 * type. The map is a HashMap, so the packed entries follow hash order, not field declaration
 * order.
 */
package com.obveren.myutils.http;

import android.util.Log;

import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;

import retrofit2.Converter;

/**
 * Retrofit 请求体转换为 MsgPack
 */
public class MsgPackRequestBodyConverter<T> implements Converter<T, RequestBody> {
     /**
      * MIME type sent with every body this converter builds; MEDIA_TYPE is its parsed OkHttp form,
      * created once when the class loads.
      */
     private static final String MSGPACK_MIME_TYPE = "application/x-msgpack";
     public static final MediaType MEDIA_TYPE = MediaType.parse(MSGPACK_MIME_TYPE);
     private final MessagePack messagePack;
     private static final String TAG = "===================";

    public MsgPackRequestBodyConverter(MessagePack messagePack) {
        this.messagePack = messagePack;
    }

    @Override
    public RequestBody convert(T value) throws IOException {
        //自定义 参数转换
        Map maps = execRequestParams(value.getClass().getDeclaredFields(), value);
        // Logs only the collected keys as a JSON array, so the log shows which fields were read
        // but not their values.
        Log.d(TAG, "execRequestParams:"+new Gson().toJson(maps.keySet()) );
        MessagePack msgPack = new MessagePack();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The packer writes straight into the in-memory stream, so out holds the full encoding
        // once write returns.
        Packer packer = msgPack.createPacker(out);
        byte[] bytes = null;
        try {
            // Packs the whole map as a single MessagePack map value.
            packer.write(maps);
            bytes = out.toByteArray();
        } catch (IOException e1) {
            e1.printStackTrace();
        }
        return RequestBody.create(MEDIA_TYPE,bytes);
    }

     /**
      * 请求前拦截 处理请求参数
      * @param declaredFields 所有请求参数参数
      * @param value 请求参数所在类
      */
     public static Map execRequestParams(Field[] declaredFields, Object value) {
         // Maps field name to getter result; a field whose getter is missing, throws, or returns a
         // value that fails its branch's cast never reaches the put, because the catch below skips
         // it.
         Map<String, Object> paramMap = new HashMap<>();
         // Only fields declared on the value's own class are passed in by convert, so inherited
         // fields are not read; static fields are visited too and are kept only if a matching
         // getter exists.
         for (int i = 0; i < declaredFields.length; i++) {
             Field field = declaredFields[i];
             String paramName = field.getName(); //获取参数名称
             //然后通过get name方法得到对应的值
             StringBuilder sb_name = new StringBuilder();
             // Getter name is get plus the field name with its first letter upper-cased: field
             // orderId gives getOrderId, and a boolean field isVip gives getIsVip, not isVip.
             sb_name.append("get").append(paramName.substring(0, 1).toUpperCase())
                     .append(paramName.substring(1));

             Method method = null;
             try {
                 // getMethod finds only public methods, inherited ones included, that take no
                 // arguments; if none matches, method stays null and the invoke below throws.
                 method = value.getClass().getMethod(sb_name.toString());
             } catch (NoSuchMethodException e) {
                 e.printStackTrace();
             }
             // Branches match the declared type's simple name ignoring case, so a field typed
             // Integer does not match the int branch and falls to the final else; generic
             // arguments are not part of the simple name, so List<String> matches List.
             String simpleName = field.getType().getSimpleName();//获取类型

             try {
                 if (simpleName.equalsIgnoreCase("byte[]")) {
                     byte[] bt = (byte[]) method.invoke(value);
                     paramMap.put(paramName, bt);
                 } else if (simpleName.equalsIgnoreCase("String")) {
                     String str = (String) method.invoke(value);
                     paramMap.put(paramName, str);
                 } else if (simpleName.equalsIgnoreCase("int")) {
                     // Reflection returns primitive results boxed, so an int getter's value
                     // arrives as Integer and is unboxed before the put; if the getter returns
                     // some other type, the cast throws and the field is dropped.
                     Integer it = (Integer) method.invoke(value);
                     paramMap.put(paramName, it.intValue());
                 } else if (simpleName.equalsIgnoreCase("double")) {
                     Double a = (Double) method.invoke(value);
                     paramMap.put(paramName, a.doubleValue());
                 } else if (simpleName.equalsIgnoreCase("boolean")) {
                     Boolean b = (Boolean) method.invoke(value);
                     paramMap.put(paramName, b.booleanValue());
                 } else if (simpleName.equalsIgnoreCase("long")) {
                     Long g = (Long) method.invoke(value);
                     paramMap.put(paramName, g.longValue());
                 } else if (simpleName.equalsIgnoreCase("short")) {
                     Short h = (Short) method.invoke(value);
                     paramMap.put(paramName, h.shortValue());
                 } else if (simpleName.equalsIgnoreCase("float")) {
                     Float f = (Float) method.invoke(value);
                     paramMap.put(paramName, f.floatValue());
                 } else if (simpleName.equalsIgnoreCase("char")) {
                     Character c = (Character) method.invoke(value);
                     paramMap.put(paramName, c.charValue());
                 } else if (simpleName.equalsIgnoreCase("List")) {
                     List s = (List) method.invoke(value);
                     paramMap.put(paramName, s);
                 } else if (simpleName.equalsIgnoreCase("File")) {
                     File s = (File) method.invoke(value);
                     paramMap.put(paramName, s);
                 } else if (simpleName.equalsIgnoreCase("ImageBean")) {
                     File s = (File) method.invoke(value);
                     paramMap.put(paramName, s);
                 } else if (simpleName.equalsIgnoreCase("PassengersBean")) {
                     // Bean-typed fields are stored as the getter's object itself, so how they are
                     // packed depends on how the packer handles that class.
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 } else if (simpleName.equalsIgnoreCase("ExtInfoBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 } else if (simpleName.equalsIgnoreCase("OrderFlightsBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 } else if (simpleName.equalsIgnoreCase("HashMap")) {
                     HashMap s = (HashMap) method.invoke(value);
                     paramMap.put(paramName, s);
                 } else if (simpleName.equalsIgnoreCase("Set")) {
                     Set s = (Set) method.invoke(value);
                     paramMap.put(paramName, s);
                 } else if (simpleName.equalsIgnoreCase("CabinInfosBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("AirRemarkBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("ExtInfoBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("ShareFlightNumBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("StopDescBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("InfoBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("PassengersBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("ReturnticketsBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("RefundTimelineBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("DetailBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("ResultBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("ListBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 }else if (simpleName.equalsIgnoreCase("PageBean")) {
                     Object s = method.invoke(value);
                     paramMap.put(paramName, s);
                 } else {
                     // A type not named above is still stored as the getter's result, so every
                     // readable field reaches the map whatever its type.
                     Object o = method.invoke(value);
                     paramMap.put(paramName, o);

                 }
             } catch (Exception e) {
                 // A failure on one field is swallowed here, without logging or rethrowing, and
                 // the loop goes on to the next field.
                 e.fillInStackTrace();
             }
         }
         // Never null; it is empty when the class declares no fields or none of them could be
         // read.
         return paramMap;
     }
 }
