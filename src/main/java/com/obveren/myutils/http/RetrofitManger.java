/*
 * Builds Retrofit instances against one base URL and keeps the latest one in a static field.
 * initRetrofit always makes a new MsgPack-converting instance whose OkHttp client keeps cookies in
 * memory per host. initRetrofitJava returns whatever instance the field already holds. It builds a
 * Gson-converting instance with a logging client only when the field is empty, so which converter
 * it returns depends on which method ran first.
 */
package com.obveren.myutils.http;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 *Describe: http 请求逻辑统一管理类 实例化一个 Retrofit 对象
 */
public class RetrofitManger {
    /**
     * Retrofit requires a base URL that ends in a slash, so that relative endpoint paths resolve
     * beneath it.
     */
    public static final String BASE_URL="http://service.example/api/";
    /**
     * Shared by both init methods: initRetrofit overwrites it on every call, and initRetrofitJava
     * reads it and reuses it.
     */
    private static Retrofit build;

    /**
     * Each call makes a new client with an empty cookie store, so cookies saved through an earlier
     * instance are not carried over.
     */
    public static Retrofit initRetrofit() {
        build = new Retrofit
                .Builder()
                .baseUrl(BASE_URL) //加入自定义接服务器址
                .addConverterFactory(MsgPackConverterFactory.create()) //MsgPack
                .client(getClient())
                .build();
        return build;
    }

    /**
     * 拦截器设置的一些配置
     * @return OkHttpClient
     */
    private static OkHttpClient getClient() {
        // Each of the read, connect and write timeouts is 3000 seconds, which is 50 minutes; the
        // cookie jar below lives as long as this client.
        return new OkHttpClient.Builder()
                .readTimeout(3000, TimeUnit.SECONDS)//设置读取超时时间
                .connectTimeout(3000, TimeUnit.SECONDS)
                .writeTimeout(3000, TimeUnit.SECONDS)
                //cookie/session持久化存储实现代码
               .cookieJar(new CookieJar() {
                    // 按主机保存 cookie
                    private HashMap<String, List<Cookie>> cookMap = new HashMap<String, List<Cookie>>();
                    // Synchronized, like loadForRequest, so calls from OkHttp's request threads do
                    // not touch the shared HashMap at the same time.
                    @Override
                    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> list) {
                        // Incoming cookies are kept and take priority over stored ones with the
                        // same name, domain and path, and the other stored cookies for the host
                        // are added after them. Example: stored a=1 and b=2, the response sets
                        // a=3, and the result is a=3 then b=2.
                        List<Cookie> merged = new ArrayList<Cookie>(list);
                        List<Cookie> old = cookMap.get(url.host());
                        if (old != null) {
                            for (Cookie c : old) {
                                boolean replaced = false;
                                for (Cookie n : list) {
                                    if (n.name().equals(c.name()) && n.domain().equals(c.domain()) && n.path().equals(c.path())) {
                                        replaced = true;
                                        break;
                                    }
                                }
                                if (!replaced) {
                                    merged.add(c);
                                }
                            }
                        }
                        cookMap.put(url.host(), merged);
                        // Logs the count of incoming cookies only, not the merged total.
                        Log.e("ssssssssshuancun", "cookies: " + list.size());
                    }

                    @Override
                    public synchronized List<Cookie> loadForRequest(HttpUrl url) {
                        // Returns every cookie stored for the host, or a new empty list for an
                        // unknown host; this method checks neither path nor expiry.
                        return cookMap.get(url.host()) == null? new ArrayList<Cookie>():cookMap.get(url.host());
                    }
                    })
                .build();
    }

    /**
     * 打印请求日志的 OkHttpClient
     * @return OkHttpClient
     */
    private static OkHttpClient getClient2() {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("========loadSuccess", "" + message);
            }
        });
        // BODY level logs request and response lines, headers and full bodies through the logger
        // above.
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
        return new OkHttpClient.Builder()
                .readTimeout(30, TimeUnit.SECONDS)
                .connectTimeout(30, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(interceptor)
                .build();
    }

    // Gson 转换的 Retrofit，已创建时复用
    private static Retrofit initRetrofitJava() {
        // Reads the shared field first; if initRetrofit already ran, that MsgPack instance is
        // returned and no Gson instance is built.
        Retrofit retrofit = RetrofitManger.build;
        if (retrofit == null) {
            RetrofitManger.build = new Retrofit
                    .Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .client(getClient2())
                    .build();
            retrofit = RetrofitManger.build;
        }
        return retrofit;
    }

}
