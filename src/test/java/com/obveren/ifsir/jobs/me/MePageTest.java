/*
 * Opens MainActivity, switches to the Me tab and tests that tab's fragment view. openMeTab first
 * waits for the wall's first card, then clicks the tab at MainActivity.TAB_FOR. It then takes the
 * UserCenterFragemnt's view as page and waits for the signed-in user's name. opens clears
 * Robolectric's started-activity queue, clicks, polls until a screen is started and compares its
 * class, so each check sees only the screen its own click started.
 */
package com.obveren.ifsir.jobs.me;

import static com.obveren.ifsir.TestHost.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.MainActivity;
import com.obveren.ifsir.views.activitys.me.AboutUsActivity;
import com.obveren.ifsir.views.activitys.me.CreditFenActivity;
import com.obveren.ifsir.views.activitys.me.FanKuiActivity;
import com.obveren.ifsir.views.activitys.me.HelpCenetrActivity;
import com.obveren.ifsir.views.activitys.me.LookMeActivity;
import com.obveren.ifsir.views.activitys.me.MyCollectionActivity;
import com.obveren.ifsir.views.activitys.me.MyDynamicActivity;
import com.obveren.ifsir.views.activitys.me.MyFansActivity;
import com.obveren.ifsir.views.activitys.me.MyFollowActivity;
import com.obveren.ifsir.views.activitys.me.MyGradeActivity;
import com.obveren.ifsir.views.activitys.me.MyLikeActivity;
import com.obveren.ifsir.views.activitys.me.MyParticipateinActivity;
import com.obveren.ifsir.views.activitys.me.MyReleaseActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.me.UserInfoActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangServiceActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillRenZhengActivity;
import com.obveren.ifsir.views.activitys.msg.MsgPingLunActivity;
import com.obveren.ifsir.views.activitys.user.UserCenterFragemnt;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The Me tab of the main screen (UserCenterFragemnt -> MeFragmentNew) with its posts and
 * footprints; its buttons and the drawer's shortcuts.
 */
public class MePageTest extends MeTest {
    /**
     * main and page are set before every test; page is the root view of the UserCenterFragemnt,
     * not the whole window.
     */
    private MainActivity main;
    private View page;

    @Before
    public void openMeTab() throws Exception {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // the wall's first page opens its guide, which would drop a tap still pending
        TestHost.runUntil("the wall's first card", () -> main.findViewById(R.id.tv_title) != null);
        click(((ViewGroup) main.findViewById(R.id.tabs)).getChildAt(MainActivity.TAB_FOR));
        // get() throws if no UserCenterFragemnt is attached after the tab click.
        page = main.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof UserCenterFragemnt).findFirst().get().getView();
        // The cached user's name showing is the sign that the profile has loaded.
        waitText("my name", page, R.id.tv_userName, "本机用户");
    }

    @Test
    public void showsMyProfileMyPostsAndMyFootprints() throws Exception {
        // Seeded counts: 10001 has two fans and two follows.
        assertEquals("2", text(page, R.id.tv_fans_num));
        assertEquals("2", text(page, R.id.tv_guanzhu_num));
        assertEquals("四川大学", text(page, R.id.btn_xuexiao));
        // On one's own page the follow button is hidden, and iv_v stays GONE for an uncertified
        // user, unlike another certified user's page.
        assertEquals(View.GONE, page.findViewById(R.id.btn_guanzhu).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.iv_v).getVisibility()); // not certified
        assertTrue(shows(page, "户外"));
        TestHost.runUntil("my post", () -> shows(page, "青城山下来了"));
        TestHost.runUntil("the activity I applied to", () -> shows(page, "羽毛球双打，缺两人"));
    }

    @Test
    public void profileButtonsOpenTheirScreens() throws Exception {
        opens(page.findViewById(R.id.btn_fans), MyFansActivity.class);
        opens(page.findViewById(R.id.btn_follow), MyFollowActivity.class);
        opens(page.findViewById(R.id.btn_look), LookMeActivity.class);
        opens(page.findViewById(R.id.btn_xinyongfen), CreditFenActivity.class);
        // TestHost.touch does not clear the queue, so it is cleared here and the next started
        // activity read directly without polling.
        shadowOf((Activity) main).clearNextStartedActivities();
        TestHost.touch(page, "编辑");
        assertEquals(UserInfoActivity.class.getName(), shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());
        opens(page.findViewById(R.id.btn_qianming_more), KillRenZhengActivity.class);
    }

    @Test
    public void menuOpensTheDrawerWhoseShortcutsOpenTheirScreens() throws Exception {
        TestHost.touch(page, "菜单");
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_me).getVisibility());
        // Each entry is the button id, the screen it must open and a label it must show; two
        // entries expect ChuChuangServiceActivity, and only the class is compared, not extras.
        Object[][] shortcuts = {{R.id.btn_qianbao, MyWalletActivity.class, "钱包"}, {R.id.btn_dengji, MyGradeActivity.class, "等级"},
                {R.id.btn_dongtai, MyDynamicActivity.class, "动态"}, {R.id.btn_myrelease, MyReleaseActivity.class, "我的作品"},
                {R.id.btn_canyu, MyParticipateinActivity.class, "参与"}, {R.id.btn_xihuan, MyLikeActivity.class, "喜欢"},
                {R.id.btn_ziliao, MyCollectionActivity.class, "我的收藏"}, {R.id.btn_shoucang, UserInfoActivity.class, "个人资料"},
                {R.id.btn_pinglun, MsgPingLunActivity.class, "评论"}, {R.id.btn_fankui, FanKuiActivity.class, "反馈"},
                {R.id.btn_help_center, HelpCenetrActivity.class, "帮助中心"}, {R.id.btn_aboutus, AboutUsActivity.class, "关于我们"},
                {R.id.btn_chuchuang, ChuChuangServiceActivity.class, "我卖出的"}, {R.id.btn_wodechuchuang, ChuChuangServiceActivity.class, "我买入的"},
                {R.id.btn_jineng, KillRenZhengActivity.class, "技能认证"}};
        View drawer = main.findViewById(R.id.layout_me);
        for (Object[] s : shortcuts) {
            // The label is checked before the click, so a wrong id in the table fails on the label
            // instead of on the screen it opens.
            assertTrue(shows(drawer.findViewById((Integer) s[0]), (String) s[2]));
            opens(drawer.findViewById((Integer) s[0]), (Class<?>) s[1]);
        }
    }

    private void opens(View button, Class<?> screen) throws InterruptedException {
        // Clearing first keeps a screen left queued by an earlier click from satisfying the wait
        // below.
        shadowOf((Activity) main).clearNextStartedActivities();
        click(button);
        // The button's resource entry name goes into the wait message, so a timeout names the
        // button that opened nothing.
        TestHost.runUntil(main.getResources().getResourceEntryName(button.getId()) + " to open a screen",
                () -> shadowOf((Activity) main).peekNextStartedActivity() != null);
        assertEquals(screen.getName(), shadowOf((Activity) main).getNextStartedActivity().getComponent().getClassName());
    }
}
