/*
 * Exercises three profile flows against the test server for user 10001, the user the screens act
 * as. The first flow renames through UserInfoActivity and UpDataNameActivity. The second opens the
 * level screen after a dynamic is posted directly through the app's Retrofit API. The third
 * applies for skill certification with a photo picked through the album dialog. Each test acts on
 * the UI, then checks the stored user row through user or the views through text, waitText and
 * shows, polling with TestHost.runUntil wherever a server answer must arrive first.
 */
package com.obveren.ifsir.jobs.me;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.TestHost.next;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.domain.params.CreateDynamicsParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.me.MyGradeActivity;
import com.obveren.ifsir.views.activitys.me.UpDataNameActivity;
import com.obveren.ifsir.views.activitys.me.UserInfoActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillRenZhengActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillSubmitActivity;
import com.obveren.myutils.constant.ConstantValues;
import com.obveren.myutils.http.RetrofitManger;
import com.tumblr.remember.Remember;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Editing the profile, level and points, and skill certification. */
public class ProfileTest extends MeTest {

    @Test
    public void renamingMyselfInMyProfile() throws Exception {
        UserInfoActivity.start(RuntimeEnvironment.getApplication());
        UserInfoActivity info = next(UserInfoActivity.class);
        // Waiting for the name means the profile answer has arrived, so the fields read next need
        // no waiting of their own.
        waitText("my name", info.getWindow().getDecorView(), R.id.tv_username, "本机用户");
        assertEquals("已实名", text(info.getWindow().getDecorView(), R.id.tv_shimingrenzheng));
        assertEquals("四川大学", text(info.getWindow().getDecorView(), R.id.tv_xuexiao));
        // Each checked row is also passed to reach, the helper used to bring a view within the
        // screen's reach on a phone-sized window.
        TestHost.reach(info.findViewById(R.id.tv_xuexiao));
        assertEquals("计算机科学", text(info.getWindow().getDecorView(), R.id.tv_zhuanye));
        TestHost.reach(info.findViewById(R.id.tv_zhuanye));
        assertFalse(info.findViewById(R.id.btn_shengri).isClickable()); // the birthday is fixed once verified
        click(info, R.id.btn_username);
        UpDataNameActivity edit = next(UpDataNameActivity.class);
        EditText name = edit.findViewById(R.id.ed_username);
        assertEquals("本机用户", name.getText().toString());
        // An empty nickname is refused before any request; the toast is read right after the click
        // with no polling.
        name.setText("");
        click(edit, R.id.btn_submit);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        name.setText("山野");
        click(edit, R.id.btn_submit);
        // The editor finishes only after the save, after which the user row's nikename field holds
        // the new value.
        TestHost.runUntil("the screen to close", edit::isFinishing);
        assertEquals("山野", user("10001").get("nikename"));
        // UserInfoActivity must refresh when the editor closes, so wait for its name view to show
        // the new value.
        waitText("the new name", info.getWindow().getDecorView(), R.id.tv_username, "山野");
    }

    @Test
    public void levelAndPointsFromAPublishedDynamic() throws Exception {
        CreateDynamicsParams post = new CreateDynamicsParams();
        // The token saved at sign-in authenticates the direct API call; flag 0 is the answer the
        // assertion takes as success.
        post.set_t(Remember.getString(ConstantValues.TOKEN_VALUE, ""));
        List<Object> content = new ArrayList<>();
        // Content is a list of blocks, each a map from a block type to its values; here there is a
        // single text block.
        content.add(Map.of("text", List.of("周末去爬山")));
        post.setContent(content);
        assertEquals(0, RetrofitManger.initRetrofit().create(ApiReposition.class).createDynamics(post).execute().body().getFlag());

        MyGradeActivity grade = Robolectric.buildActivity(MyGradeActivity.class).setup().get();
        // the level comes from the user cached at login, the record list from the server
        waitText("my points", grade.getWindow().getDecorView(), R.id.tv_grade_jifen, "0级 等级积分30");
        // 30 points at level 0 with 970 still to go puts the next level at 30 + 970 = 1000 points.
        assertEquals("还有970点升级", text(grade.getWindow().getDecorView(), R.id.tv_shengji_jifen));
        waitShows(grade, "发布动态");
        // The record row for the published dynamic shows the 10 points it earned.
        assertTrue(shows(row(grade, "发布动态"), "+10"));
    }

    @Test
    public void applyingForSkillCertificationWithAPhoto() throws Exception {
        KillRenZhengActivity form = Robolectric.buildActivity(KillRenZhengActivity.class).setup().get();
        TestHost.hinted(form.getWindow().getDecorView(), "请输入技能标签").setText("人像摄影");
        TestHost.hinted(form.getWindow().getDecorView(), "请输入技能描述").setText("三年人像跟拍经验");
        RecyclerView media = form.findViewById(R.id.myRecyclerView);
        // Child 0 of the media grid is the add cell; tapping its image opens the album dialog as a
        // fragment tagged 发布.
        click(media.getChildAt(0).findViewById(R.id.iv));
        TestHost.runUntil("the album dialog", () -> form.getSupportFragmentManager().findFragmentByTag("发布") != null);
        // Running the pending main-looper work lets the dialog build its view before getDialog is
        // used.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        click(((DialogFragment) form.getSupportFragmentManager().findFragmentByTag("发布")).getDialog().findViewById(R.id.btn_xiangce));
        // The album button starts a picker; its intent is taken from the shadow application and
        // answered with the file path under selectItems.
        Intent picker = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().putStringArrayListExtra("selectItems", photo()));
        // A count of 2 is the picked photo plus the add cell.
        TestHost.runUntil("the photo in the form", () -> media.getAdapter().getItemCount() == 2);
        click(form, R.id.btn_submit);
        // The application is stored on the user row: is_autgentication becomes "1" and
        // authentication_tags holds the typed tag.
        TestHost.runUntil("the application", () -> "1".equals(user("10001").get("is_autgentication")));
        assertEquals("人像摄影", user("10001").get("authentication_tags"));
        TestHost.runUntil("the submitted page", () -> {
            // peek leaves the started intent in the queue, so repeated polls see the same entry.
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
            return next != null && next.getComponent().getClassName().equals(KillSubmitActivity.class.getName());
        });
    }

    /** A photo in the device's storage, as the picker returns it. */
    private static ArrayList<String> photo() throws Exception {
        // Writes a real 64 by 64 PNG into the app's cache directory with ImageIO, so code that
        // decodes or uploads the picked path finds a valid image.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 64, java.awt.image.BufferedImage.TYPE_INT_RGB);
        javax.imageio.ImageIO.write(image, "png", file);
        ArrayList<String> list = new ArrayList<>();
        list.add(file.getPath());
        return list;
    }
}
