/*
 * Uploads two local pictures and one remote URL through LoadImgUtils against the server, waiting
 * on a flag the listener sets. The URLs it returns are then fetched through the proxy and compared
 * byte for byte with the local files. Native graphics mode makes Bitmap run real native code, so
 * photo writes real PNG files.
 */
package com.obveren.ifsir.jobs.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;

import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.utils.LoadImgUtils;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import apiserver.ApiServer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

/** LoadImgUtils uploads a list of local images and hands back their URLs in order, remote ones kept. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoadImgUtilsTest extends AccountHost {

    @Test
    public void localImagesAreUploadedInOrderAndRemoteOnesKept() throws Exception {
        File first = photo("first.png", Color.RED), second = photo("second.png", Color.BLUE);
        String remote = ApiServer.FILE_BASE + "pic-hike.png";
        List<String> urls = new ArrayList<>();
        final boolean[] done = new boolean[1];
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        // Local, remote, local: the remote entry in the middle shows that order is kept around it;
        // 0 is the starting position and urls is filled by load.
        LoadImgUtils.load(screen, Arrays.asList(first.getPath(), remote, second.getPath()), urls, 0, new LoadImgUtils.OnLoadImgLitener() {
            @Override
            public void onSuccess() {
                done[0] = true;
            }

            @Override
            public void onError(String msg) {
                // Any upload error turns into an AssertionError carrying the server's message.
                throw new AssertionError(msg);
            }
        });
        TestHost.runUntil("the uploads", () -> done[0]);

        assertEquals(3, urls.size());
        assertEquals(remote, urls.get(1));
        // The two uploads must not share a URL, or one picture would have replaced the other.
        assertNotEquals(urls.get(0), urls.get(2));
        assertArrayEquals(Files.readAllBytes(first.toPath()), fetch(urls.get(0)));
        assertArrayEquals(Files.readAllBytes(second.toPath()), fetch(urls.get(2)));
        assertTrue(urls.get(0).startsWith(ApiServer.FILE_BASE));
    }

    /** The file at this URL, fetched as the app fetches (through the proxy setting). */
    private static byte[] fetch(String url) throws Exception {
        // URL.openStream follows the JVM's http proxy properties that startServer set, so the file
        // base's host reaches the local server.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
