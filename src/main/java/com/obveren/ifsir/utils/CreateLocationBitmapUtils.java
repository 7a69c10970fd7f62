/*
 * Builds AMap static-map URLs with a marker at a coordinate, and turns such a URL into a Bitmap.
 * createLocationBitmap first asks the BitmapCompress instance for a bitmap stored under the URL.
 * On a miss it downloads the image on a new thread, stores it under the same URL and then reports
 * it, so a repeated URL is served from that store.
 */
package com.obveren.ifsir.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class CreateLocationBitmapUtils {
    private static final String weburl = "https://restapi.amap.com/v3/staticmap?";
    private static final String webMapKey = "YOUR_AMAP_WEB_KEY";

    /**
     * Places a red marker of style mid at lon,lat with zoom 18, longitude first. For lon 116.4 and
     * lat 39.9 the marker part reads "markers=mid,0xFF0000,:116.4,39.9".
     */
    public static String getUrl(Number lon, Number lat){
        return weburl+
                "markers=mid,0xFF0000,:"+
                lon+","+lat+"&" +
                "zoom=18&"+
                "key="+webMapKey;
    }
public static  void createLocationBitmap(final String mapUrl, final OnCreateLocationBitmap onCreateLocationBitmap){
        final BitmapCompress bitmapCompress = BitmapCompress.newIntence();
        Bitmap bitmap = bitmapCompress.getBitmap(mapUrl);
        if (bitmap==null){
            // After a download, both callbacks run on this worker thread, so a listener that
            // touches views must switch threads itself. A cache hit calls onSuccess directly on
            // the caller's thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    HttpURLConnection urlConn = null;
                    try {
                        URL url = new URL(mapUrl);

                        urlConn = (HttpURLConnection) url.openConnection();
                        urlConn.setRequestMethod("GET");
                        urlConn.setDoOutput(false);
                        urlConn.setDoInput(true);
                        // Only the connect step is limited, to 5000 ms; no read timeout is set
                        // here.
                        urlConn.setConnectTimeout(5000);
                        urlConn.connect();
                        if(urlConn.getResponseCode()==HttpURLConnection.HTTP_OK){
                            InputStream in = urlConn.getInputStream();
                            Bitmap map;
                            try {
                                map = BitmapFactory.decodeStream(in);
                            } finally {
                                in.close();
                            }
                            bitmapCompress.putBitmap(mapUrl,map);
                            onCreateLocationBitmap.onSuccess(map,mapUrl);
                        } else {
                            onCreateLocationBitmap.onError();
                        }
                    } catch (Exception e) {
                        // An exception thrown from within onSuccess also lands here and leads to
                        // onError.
                        e.printStackTrace();
                        onCreateLocationBitmap.onError();
                    } finally {
                        if (urlConn != null) {
                            urlConn.disconnect();
                        }
                    }
                }
            }).start();
        }else {
            onCreateLocationBitmap.onSuccess(bitmap,mapUrl);
        }
}
    public interface OnCreateLocationBitmap{
        void onSuccess(Bitmap bitmap,String url);
        void onError();
    }
}
