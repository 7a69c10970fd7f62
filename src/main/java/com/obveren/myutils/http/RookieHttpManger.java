/*
 * Sends HTTP requests through one shared async client and reports to a HttpDoneListener either a
 * success string or a failure code with a message. executePut packs the object's getter values
 * into a MessagePack body and decodes the MessagePack reply into text. executePost sends the same
 * field values as parameters, and executeGet requests the joined URL. POST and GET append the
 * given path to a fixed prefix, while PUT uses its url argument as it is. All three classify
 * failures by status: 0 gives a timeout message, above 200 a server-error message, and anything
 * else the exception's message.
 */
package com.obveren.myutils.http;

import android.content.Context;
import android.util.Log;

import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.apache.http.entity.ByteArrayEntity;
import org.msgpack.MessagePack;
import org.msgpack.packer.Packer;

/**
 * Http请求 默认Post 请求方式 字符串完成
 */
public class RookieHttpManger {
    /**
     * Joined by plain concatenation: a path such as user/login is appended right after this
     * prefix's trailing slash, so a leading slash on the path would give two slashes.
     */
    private static final String URL = "http://service.example/api/";
    private static final String TAG = "RookieHttpUtils";
    private static final String FAILED = "啊哦，网络好像不给力\n\t请稍后再试~";
    private static final String NETWORK_FAILED = "啊哦，网络好像不给力\n\t请稍后再试~";
    /**
     * Code reported to the listener when a PUT reply cannot be decoded as MessagePack.
     */
    private static final int BACK_DATA_EXCEPTION = -1;
    /**
     * AsyncHttpClient takes these in milliseconds: 5 seconds for responses and 10 seconds to
     * connect.
     */
    private static final int TIME_OUT = 5000;
    private static final int CONNECT_TIME_OUT = 10000;
    private static final int SERVICE_EXCEPTION = 9;

    /**
     * One client shared by every call, so the timeouts set below apply to all requests made
     * through this class.
     */
    private static AsyncHttpClient httpClient = new AsyncHttpClient();

    static {
        // setTimeout sets both the connect and the response timeout, so setConnectTimeout has to
        // come after it to leave connect at 10 seconds while responses keep 5.
        httpClient.setTimeout(TIME_OUT);
        httpClient.setConnectTimeout(CONNECT_TIME_OUT);
    }

    //PUT请求方式 MessagePack 参数
    public static void executePut(Context context, String url, Object object, HttpDoneListener listener) {
        // The body is built synchronously on the caller's thread before the request is queued.
        ByteArrayEntity entity = getMessagePackParams(object);
        // The url goes to the client unchanged, without the URL prefix used by POST and GET.
        httpClient.put(context, url, entity, "application/x-msgpack", new AsyncHttpResponseHandler() {

            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                try {
                    MessagePack m = new MessagePack();
                    // Decodes the reply into a MessagePack value and renders it as text. The
                    // null:"stdClass", part that comes before an "_":"" entry is removed, leaving
                    // "_":"" in place, and the result is passed on as the success string.
                    String decode = m.read(responseBody).toString().replaceAll("null:\"stdClass\",\"_\":\"\"", "\"_\":\"\"");
                    listener.requestSuccess(decode);
                } catch (IOException e) {
                    e.printStackTrace();
                    // A decode failure is reported as code -1 with the generic network message
                    // instead of a success.
                    listener.requestFailed(BACK_DATA_EXCEPTION, FAILED);
                }

            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                // Status 0 means no HTTP response arrived, as with a timeout; codes such as 404 or
                // 500 take the second branch, and any code from 1 to 200 takes the last, which
                // uses the exception's message.
                if (statusCode == 0) {
                    listener.requestFailed(statusCode, "请求超时请重试");
                    Log.e(TAG, "onFailure: " + statusCode, error);
                } else if (statusCode > 200) {
                    listener.requestFailed(statusCode, "请服务器异常请重试");
                    Log.e(TAG, "onFailure: " + statusCode, error);
                } else {
                    listener.requestFailed(statusCode, error.getMessage());
                    Log.e(TAG, "onFailure: " + statusCode, error);
                }
            }
        });
    }

    //默认Post 请求方式
    public static void executePost(Context context, String url, Object object, HttpDoneListener listener) {
        // The path is appended to the fixed prefix, unlike in executePut.
        String newUrl = URL + url;
        // Uses the private field reader below, so only fields whose type name it recognises become
        // parameters.
        Map<String, Object> execRequestParams = execRequestParams(object.getClass().getDeclaredFields(), object);
        RequestParams params = new RequestParams(execRequestParams);
        httpClient.post(context, newUrl, params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {
                if (statusCode == 0) {
                    listener.requestFailed(statusCode, "请求超时请重试");
                    Log.e(TAG, "onFailure: " + statusCode, error);
                } else if (statusCode > 200) {
                    listener.requestFailed(statusCode, "请服务器异常请重试");
                    Log.e(TAG, "onFailure: " + statusCode, error);
                } else {
                    listener.requestFailed(statusCode, error.getMessage());
                    Log.e(TAG, "onFailure: " + statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                listener.requestSuccess(responseString);
            }
        });
    }


    //GET请求方式
    public static void executeGet(Context context, String url, Object object, HttpDoneListener listener) {
        String newUrl = URL + url;
        httpClient.get(context, newUrl, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable error) {

                // Same status classification as the PUT and POST handlers.
                if (statusCode == 0) {
                    listener.requestFailed(statusCode, "请求超时请重试");
                    Log.e(TAG, "onFailure: " + statusCode, error);
                } else if (statusCode > 200) {
                    listener.requestFailed(statusCode, "请服务器异常请重试");
                    Log.e(TAG, "onFailure: " + statusCode, error);
                } else {
                    listener.requestFailed(statusCode, error.getMessage());
                    Log.e(TAG, "onFailure: " + statusCode, error);
                }
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String resultString) {
                listener.requestSuccess(resultString);
            }
        });
    }
    

    /**
     * 接口协议传递的是二进制Msg组包
     *
     * @return PutByteArrayEntity
     */
    private static ByteArrayEntity getMessagePackParams(Object value) {
        // 组包参数 自定义 参数转换
        Map maps = execRequestParams(value.getClass().getDeclaredFields(), value);
        // A fresh MessagePack is created on each call, and the field map is packed into an
        // in-memory stream whose bytes become the PUT entity.
        MessagePack msgPack = new MessagePack();
        //创建一个output来打包Messagepack
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        //打包
        Packer packer = msgPack.createPacker(out);
        //存放打包数据的byte数组
        byte[] bytes = null;
        try {
            // Packs the whole map as one MessagePack map value.
            packer.write(maps);
            bytes = out.toByteArray();
        } catch (IOException e1) {
            Log.e(TAG, "getMessagePackParams: MessagePack转换错误");
            e1.printStackTrace();
        }
        return new ByteArrayEntity(bytes);
    }


    /**
     * Reads the object's own declared fields through their public no-argument getters into a
     * name-to-value map. It differs from the converter's copy in three ways: a Set-typed field has
     * no branch, a type not listed is logged and dropped instead of stored, and names and String
     * values are logged.
     */
    private static Map execRequestParams(Field[] declaredFields, Object value) {
        Map<String, Object> paramMap = new HashMap<>();
        Field field;
        for (int i = 0; i < declaredFields.length; i++) {
            field = declaredFields[i];
            String paramName = field.getName(); //获取参数名称
            //然后通过get name方法得到对应的值
            StringBuilder sb_name = new StringBuilder();
            // Example: field userName gives getUserName, and a one-letter field x gives getX.
            sb_name.append("get").append(paramName.substring(0, 1).toUpperCase())
                    .append(paramName.substring(1));

            Method method = null;
            try {
                // When no public no-argument getter exists, method stays null, the invoke below
                // throws inside the try, and the field is skipped.
                method = value.getClass().getMethod(sb_name.toString());
            } catch (NoSuchMethodException e) {
                e.printStackTrace();
            }
            // Logs every field name, including those that end up skipped.
            Log.e(TAG, "execRequestParams: name =  " + paramName);

            // Matched by simple name ignoring case: a field typed Integer or Map matches no branch
            // and reaches the final else, so it is not sent.
            String simpleName = field.getType().getSimpleName(); //获取类型

            try {
                if (simpleName.equalsIgnoreCase("byte[]")) {
                    byte[] bt = (byte[]) method.invoke(value);
                    paramMap.put(paramName, bt);
                } else if (simpleName.equalsIgnoreCase("String")) {
                    String str = (String) method.invoke(value);
                    Log.e(TAG, "execRequestParams: value =  " + str);
                    paramMap.put(paramName, str);
                } else if (simpleName.equalsIgnoreCase("int")) {
                    Integer it = (Integer) method.invoke(value);
                    // The boxed result is unboxed before storing; a getter whose return type does
                    // not match makes the cast throw, which is caught below, and the field is left
                    // out.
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
                } else if (simpleName.equalsIgnoreCase("CabinInfosBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("AirRemarkBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("ExtInfoBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("ShareFlightNumBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("StopDescBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("InfoBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("PassengersBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("ReturnticketsBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("RefundTimelineBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("DetailBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("ResultBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("ListBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else if (simpleName.equalsIgnoreCase("PageBean")) {
                    Object s = method.invoke(value);
                    paramMap.put(paramName, s);
                } else {
                    // Unlisted types are only logged, so the map gets no entry for them.
                    Log.e(TAG, "getParams: 未处理的类型" + simpleName);
                }
            } catch (Exception e) {
                // A failure on one field logs only a generic message, and the loop goes on to the
                // next field.
                e.fillInStackTrace();
                Log.e(TAG, "execRequestParams: 参数转换异常");
            }
        }
        // Empty, not null, when nothing could be read.
        return paramMap;
    }
}
