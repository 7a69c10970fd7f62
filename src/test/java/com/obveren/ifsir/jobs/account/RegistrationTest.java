/*
 * Drives a new account from the profile screen through further info to real-name verification,
 * interest tags and identity photos. Each step checks both the screen and the server-side user row
 * that it changed. Native graphics mode is used so that picked photos and crops are real bitmaps.
 * The birthday wheels are spun directly to check that the day clamps when the month shortens. Face
 * capture is fed a single preview frame; it is refused, stores nothing and can be retried.
 */
package com.obveren.ifsir.jobs.account;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.TestHost.next;
import static com.obveren.ifsir.TestHost.open;
import static com.obveren.ifsir.TestHost.signIn;
import static com.obveren.ifsir.TestHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.me.FaceDetectExpActivity;
import com.obveren.ifsir.views.activitys.me.MyIdentityActivity;
import com.obveren.ifsir.views.activitys.user.InfoMoreActivity;
import com.obveren.ifsir.views.activitys.user.InfoPerfectActivity;
import com.obveren.ifsir.views.activitys.user.RealNameAuthenticationActivity;
import com.obveren.ifsir.views.activitys.user.SelectLabelActivity;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelLayout;
import com.obveren.ifsir.views.widght.cut.CropActivity;
import com.obveren.myutils.constant.ConstantValues;
import com.obveren.myutils.tool.choosebirthday.LoopView;
import com.tumblr.remember.Remember;

import java.util.Arrays;
import java.util.Map;

import apiserver.ApiServer;
import apiserver.Store;
import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

/** The new account's profile and more info, real-name verification with interest tags, ID card + face. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RegistrationTest extends AccountHost {

    @Test
    public void newPhoneAccountCompletesItsProfileThenMoreInfo() throws Exception {
        // what user/login left for a new phone number: a token, no profile yet
        Map<String, Object> user = server.db.newUser(Store.row("phone", "13900000010"));
        // Storing the token in Remember stands for a completed login. Nothing else of the profile
        // exists yet, so every required field must be filled on this screen.
        Remember.putString(ConstantValues.TOKEN_VALUE, server.db.login(user));
        InfoPerfectActivity info = open(InfoPerfectActivity.class, new Intent());
        click(info, R.id.btn_next);
        // Missing fields are reported one at a time, in order: first the avatar.
        toast("请选择头像");

        click(info, R.id.iv_avatar);
        // The picked photo goes to the crop screen for a result. That result is handed back by
        // hand, and the main looper is idled so the upload can finish.
        pickFromAlbum(info, "头像", photo("me.png", Color.BLUE));
        Intent cropIntent = shadowOf(info).getNextStartedActivityForResult().intent;
        CropActivity crop = open(CropActivity.class, cropIntent);
        click(crop, R.id.btn_ok);
        returnResult(info, cropIntent, crop);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        loaded();

        // The nickname is typed with surrounding spaces; the saved value "小鹿" shows that it is
        // trimmed.
        TestHost.hinted(info.getWindow().getDecorView(), "请填写昵称").setText(" 小鹿 ");
        click(info, TestHost.hinted(info.getWindow().getDecorView(), "请选择生日").getId());
        // Finishing the popup without spinning takes the wheels' current date.
        shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.user_info_select_finish).performClick();
        String birthday = ((TextView) info.findViewById(R.id.tv_Birthday)).getText().toString();
        assertFalse(birthday.isEmpty());
        click(info, R.id.btn_next);
        toast("请选择性别");
        // A failed validation saves nothing: the birthday on the server is still empty.
        assertEquals("", user.get("birthday"));

        // Choosing "女" is saved as sex "2".
        TestHost.touch(info.getWindow().getDecorView(), "女");
        click(info, R.id.btn_next);
        InfoMoreActivity more = next(InfoMoreActivity.class);
        assertEquals("小鹿", user.get("nikename"));
        assertEquals("2", user.get("sex"));
        assertEquals(birthday, user.get("birthday"));
        assertTrue(String.valueOf(user.get("avatar")).startsWith(ApiServer.FILE_BASE));
        // Completing the profile also logs into IM, with the user id as the IM username.
        assertEquals(user.get("id"), JMessageClient.getMyInfo().getUserName());
        assertTrue(Remember.getBoolean(ConstantValues.LOGIN_STATUS, false));

        ((EditText) more.findViewById(R.id.ed_school)).setText("四川大学");
        click(more, R.id.btn_next);
        Intent realName = started(RealNameAuthenticationActivity.class);
        // isShowJump makes the real-name screen offer a skip button, which the next test checks.
        assertTrue(realName.getBooleanExtra("isShowJump", false));
        assertEquals("四川大学", user.get("school"));
    }

    @Test
    public void birthdayStaysPickableAfterThe31stIsChosenAndTheMonthShortens() throws Exception {
        Remember.putString(ConstantValues.TOKEN_VALUE, server.db.login(server.db.newUser(Store.row("phone", "13900000011"))));
        InfoPerfectActivity info = open(InfoPerfectActivity.class, new Intent());
        click(info, TestHost.hinted(info.getWindow().getDecorView(), "请选择生日").getId());
        View wheels = shadowOf(app()).getLatestPopupWindow().getContentView();
        LoopView month = wheels.findViewById(R.id.month), days = wheels.findViewById(R.id.days);
        // Spinning by minus the current index lands on index 0, January.
        TestHost.spin(month, -month.getSelectedItem()); // January
        // With January's 31 days, index 30 is the 31st.
        TestHost.spin(days, 30 - days.getSelectedItem()); // the 31st
        // Three steps forward reach April, which has 30 days, so the chosen day must clamp to 30
        // and the wheel must still finish.
        TestHost.spin(month, 3); // April
        wheels.findViewById(R.id.user_info_select_finish).performClick();
        assertTrue(((TextView) info.findViewById(R.id.tv_Birthday)).getText().toString().endsWith("-04-30"));
    }

    @Test
    public void realNameIsCheckedThenInterestTagsAreSaved() throws Exception {
        signIn(server, "10004");
        Map<String, Object> user = server.db.user("10004");
        Intent intent = new Intent(app(), RealNameAuthenticationActivity.class).putExtra("isShowJump", true);
        RealNameAuthenticationActivity realName = open(RealNameAuthenticationActivity.class, intent);
        assertEquals(View.VISIBLE, realName.findViewById(R.id.btn_jump).getVisibility());
        TestHost.hinted(realName.getWindow().getDecorView(), "请输入真实姓名").setText("李四");
        TextView idCard = TestHost.hinted(realName.getWindow().getDecorView(), "请输入身份证号");
        // A 10-character number is refused with a toast, and the status on the server stays "0".
        idCard.setText("5101071990");
        click(realName, R.id.btn_submit);
        toast("身份证号格式不正确");
        assertEquals("0", user.get("status"));

        // An 18-character number ending in X passes; the status becomes "1" and the real name is
        // stored.
        idCard.setText("51010719900101123X");
        click(realName, R.id.btn_submit);
        toast("已提交");
        assertEquals("1", user.get("status"));
        assertEquals("李四", user.get("realname"));

        SelectLabelActivity labels = next(SelectLabelActivity.class);
        FlowLabelLayout flow = labels.findViewById(R.id.center_flowlayout);
        // The tag list loads asynchronously, so the loop waits until the layout has children.
        TestHost.runUntil("the tags", () -> flow.getChildCount() > 0);
        for (int i = 0; i < flow.getChildCount(); i++) {
            String tag = ((TextView) flow.getChildAt(i)).getText().toString();
            // Exactly two tags are tapped, and the saved list must hold those two, in that order.
            if (tag.equals("运动") || tag.equals("摄影")) flow.getChildAt(i).performClick();
        }
        click(labels, R.id.btn_submit);
        toast("添加成功");
        assertEquals(Arrays.asList("运动", "摄影"), user.get("tags"));
        assertTrue(labels.isFinishing());
    }

    @Test
    public void idCardPhotosUploadButTheUnlicensedFaceCheckStaysRefused() throws Exception {
        signIn(server, "10004");
        Map<String, Object> user = server.db.user("10004");
        MyIdentityActivity identity = open(MyIdentityActivity.class, new Intent(app(), MyIdentityActivity.class).putExtra("ISRZ", true));
        click(identity, R.id.iv_zheng);
        pickFromAlbum(identity, "身份证正面", photo("front.png", Color.GREEN));
        TestHost.runUntil("the front photo", () -> ((android.widget.ImageView) identity.findViewById(R.id.iv_zheng)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);
        // One photo is not enough: face capture starts only after both sides are in.
        assertNull(shadowOf(identity).peekNextStartedActivityForResult());
        click(identity, R.id.iv_fan);
        pickFromAlbum(identity, "身份证反面", photo("back.png", Color.YELLOW));

        // A front-facing camera is registered at index 0 so that the face screen can open it.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        // Two rounds check that the retry button starts a fresh capture that is refused the same
        // way.
        for (int attempt = 0; attempt < 2; attempt++) {
            TestHost.runUntil("the face capture", () -> shadowOf(identity).peekNextStartedActivityForResult() != null);
            Intent faceIntent = shadowOf(identity).getNextStartedActivityForResult().intent;
            assertEquals(FaceDetectExpActivity.class.getName(), faceIntent.getComponent().getClassName());
            FaceDetectExpActivity face = open(FaceDetectExpActivity.class, faceIntent);
            SurfaceView surface = face.findViewById(R.id.surface_view);
            // The shadow surface never creates itself, so surfaceCreated is called on each
            // registered callback to start the preview.
            for (SurfaceHolder.Callback c : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) c.surfaceCreated(surface.getHolder());
            // The camera is read from the private field named "camera" through reflection, so the
            // test can push a frame to its preview callback.
            java.lang.reflect.Field camera = FaceDetectExpActivity.class.getDeclaredField("camera");
            camera.setAccessible(true);
            // 640 × 480 pixels at 1.5 bytes each is 460800 bytes, the size of one 4:2:0 YUV
            // preview frame.
            shadowOf((Camera) camera.get(face)).invokePreviewCallback(new byte[640 * 480 * 3 / 2]); // a camera frame
            shadowOf(android.os.Looper.getMainLooper()).idle();
            assertEquals("人脸识别未获授权", ShadowToast.getTextOfLatestToast());
            assertTrue(face.isFinishing());
            // The finished face screen's result is handed back so the identity screen updates its
            // button.
            returnResult(identity, faceIntent, face);
            TextView retry = identity.findViewById(R.id.btn_submit);
            assertEquals("重新采集", retry.getText().toString());
            assertEquals("0", user.get("status"));
            // A refused capture changes neither the status nor the face field.
            assertNull(user.get("face"));
            retry.performClick();
        }
    }
}
