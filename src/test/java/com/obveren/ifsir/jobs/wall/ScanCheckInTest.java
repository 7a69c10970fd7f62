package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.domain.params.ActivityInfoParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.follow.SignQrcodeDialog;
import com.obveren.ifsir.views.activitys.index.CommonScanActivity;
import com.obveren.myutils.http.RetrofitManger;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/**
 * A participant checks in by scanning, from the gallery, a picture of the organiser's sign-in QR code
 * (drawn by SignQrcodeDialog with zxing); a second scan is refused by the server and the screen says why, and a code
 * that is no sign-in address is not sent.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCheckInTest extends ServerTest {

    @Test
    public void galleryPictureOfTheSignInCodeChecksIn() throws Exception {
        // badminton (20002) has started and its organiser picked user 10001
        server.db.get("activity", "20002").put("status", "1");
        Map<String, Object> apply = server.db.first("apply", "activity_id", "20002", "user_id", "10001");
        apply.put("status", "2");
        String token = TestHost.signIn(server, "10001");
        ActivityInfoParams params = new ActivityInfoParams();
        params.set_t(token);
        params.setId("20002");
        String qrcode = RetrofitManger.initRetrofit().create(ApiReposition.class).activityInfo(params).execute().body().getData().getInfo().getQrcode();
        MainActivity main = Wall.open();
        assertEquals("扫描二维码错误", scan(main, picture("http://other.example/sign/?id=20002")));
        File picture = picture(qrcode);
        assertEquals("签到成功", scan(main, picture));
        assertEquals("3", apply.get("status"));
        assertEquals("已经签到过了", scan(main, picture));
    }

    /** A picture of the QR code of the text, as the organiser's sign-in dialog draws it. */
    private static File picture(String text) throws Exception {
        ImageView code = new SignQrcodeDialog(RuntimeEnvironment.getApplication(), text).getContentView().findViewById(R.id.iv_qrcode);
        File picture = File.createTempFile("code", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picture)) {
            ((BitmapDrawable) code.getDrawable()).getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return picture;
    }

    /**
     * Opens the scanner from the wall, picks the picture in the gallery and returns what the screen then says; the
     * scanner closes once the server has answered.
     */
    private static String scan(MainActivity main, File picture) throws InterruptedException {
        TestHost.click(main.findViewById(R.id.btn_qrcode));
        CommonScanActivity scan = Robolectric.buildActivity(CommonScanActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        ShadowToast.reset();
        TestHost.touch(scan.getWindow().getDecorView(), "相册");
        Intent pick = shadowOf(scan).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(scan).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        TestHost.runUntil("the scan's answer", () -> ShadowToast.shownToastCount() > 0);
        assertEquals(!ShadowToast.getTextOfLatestToast().equals("扫描二维码错误"), scan.isFinishing());
        return ShadowToast.getTextOfLatestToast();
    }
}
