/*
 * Runs the sign-in flows against the in-test server and checks what each one leaves behind. That
 * state is the token and login flag in Remember, the server row the token maps to, the IM user and
 * the cached user bean. WeChat sign-in depends on a package named com.tencent.mm being installed,
 * on an IM account existing and on the avatar file being reachable. An unbound WeChat account goes
 * through the phone-binding and SMS-code screens, then on to the profile screen. Phone sign-in
 * rejects a malformed number and a wrong code before it accepts the right code.
 */
package com.obveren.ifsir.jobs.account;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.TestHost.imUser;
import static com.obveren.ifsir.TestHost.next;
import static com.obveren.ifsir.TestHost.open;
import static com.obveren.ifsir.TestHost.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.views.activitys.user.InfoPerfectActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.activitys.user.LoginAgreementActivity;
import com.obveren.ifsir.views.activitys.user.LoginBindPhoneActivity;
import com.obveren.ifsir.views.activitys.user.LoginSendCodeActivity;
import com.obveren.myutils.constant.ConstantValues;
import com.tumblr.remember.Remember;

import java.util.Map;

import apiserver.ApiServer;
import cn.jpush.im.android.api.JMessageClient;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Signing in with WeChat or with phone + SMS code, binding a phone to WeChat, the agreement texts. */
public class LoginTest extends AccountHost {

    /**
     * Adds a bare PackageInfo under WeChat's package name to the shadow package manager; the app's
     * "is WeChat installed" check only sees that package name.
     */
    private static void installWeChat() {
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app().getPackageManager()).installPackage(weChat);
    }

    /**
     * Resolves the token that the app stored in Remember to its server-side user row. If the app
     * saved no token, the empty default is looked up instead.
     */
    private Map<String, Object> tokenUser() {
        return server.db.byToken(Remember.getString(ConstantValues.TOKEN_VALUE, ""));
    }

    @Test
    public void weChatSignsInTheBoundAccountOnceWeChatIsInstalled() throws Exception {
        imUser("10001", "本机用户");
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.btn_wchat_login);
        // With no WeChat package yet, the click should only produce this toast and store no token;
        // the same screen is reused for the second attempt.
        toast("该设备未安装微信");
        assertEquals("", Remember.getString(ConstantValues.TOKEN_VALUE, ""));

        installWeChat();
        click(login, R.id.btn_wchat_login);
        toast("登录成功");
        assertTrue(login.isFinishing());
        assertTrue(Remember.getBoolean(ConstantValues.LOGIN_STATUS, false));
        // The token, the IM session and the cached user bean must all name the same bound account,
        // 10001.
        assertEquals("10001", tokenUser().get("id"));
        assertEquals("10001", JMessageClient.getMyInfo().getUserName());
        assertEquals("10001", CaCheUtils.getCaChe(app()).getUserBean().getId());
    }

    @Test
    public void weChatSignInSaysItFailedWhenTheChatAccountOrTheAvatarIsMissing() throws Exception {
        installWeChat();
        LoginActivity login = open(LoginActivity.class, new Intent());
        // With WeChat installed but no IM account for the user, the sign-in is expected to fail
        // with a toast rather than log in partly.
        click(login, R.id.btn_wchat_login); // no chat account yet
        toast("登录失败");
        // The toast is reset so the next check proves that the second attempt raised its own
        // failure toast.
        ShadowToast.reset();
        imUser("10001", "本机用户");
        // The avatar now points to a file name under FILE_BASE that the server was never given, so
        // fetching it fails and sign-in fails again.
        server.db.user("10001").put("avatar", ApiServer.FILE_BASE + "gone.png");
        click(login, R.id.btn_wchat_login);
        toast("登录失败");
        assertFalse(Remember.getBoolean(ConstantValues.LOGIN_STATUS, false));
    }

    @Test
    public void unboundWeChatBindsANewPhoneThenFillsInTheProfile() throws Exception {
        String icon = ApiServer.FILE_BASE + "avatar-10003.png";
        // These properties supply the third-party account that the WeChat sign-in returns: an
        // openid that no user has, with a nickname and an icon. They are cleared in finally
        // because system properties outlive the test.
        System.setProperty("umeng.account.openid", "wx-new");
        System.setProperty("umeng.account.name", "小鹿");
        System.setProperty("umeng.account.icon", icon);
        try {
            installWeChat();
            click(open(LoginActivity.class, new Intent()), R.id.btn_wchat_login);
            LoginBindPhoneActivity bind = next(LoginBindPhoneActivity.class);
            // The same phone screen serves binding and phone sign-in; its title tells the two
            // modes apart.
            assertEquals("绑定手机号", ((TextView) bind.findViewById(R.id.tv_title)).getText().toString());
            ((EditText) bind.findViewById(R.id.ed_phone)).setText("13900000009");
            click(bind, R.id.btn_next);
            LoginSendCodeActivity code = next(LoginSendCodeActivity.class);
            ((EditText) code.findViewById(R.id.ed_code)).setText(smsCode("13900000009"));
            click(code, R.id.btn_login);

            // The profile screen receives the WeChat icon and nickname as extras to prefill them.
            Intent profile = started(InfoPerfectActivity.class);
            assertEquals(icon, profile.getStringExtra("avatar"));
            assertEquals("小鹿", profile.getStringExtra("nickName"));
            Map<String, Object> user = tokenUser();
            assertEquals("13900000009", user.get("phone"));
            assertEquals("wx-new", user.get("openid"));
            // The openid must be stored on exactly one row, so binding did not create a duplicate
            // user.
            assertEquals(1, server.db.count("user", "openid", "wx-new"));
        } finally {
            System.clearProperty("umeng.account.openid");
            System.clearProperty("umeng.account.name");
            System.clearProperty("umeng.account.icon");
        }
    }

    @Test
    public void phoneSignInTakesTheSmsCodeAndRefusesAWrongOne() throws Exception {
        imUser("10002", "");
        LoginActivity login = open(LoginActivity.class, new Intent());
        click(login, R.id.btn_phone_login);
        // The phone button closes the login screen as it opens the phone screen.
        assertTrue(login.isFinishing());
        LoginBindPhoneActivity phone = next(LoginBindPhoneActivity.class);
        assertEquals("手机号登录", ((TextView) phone.findViewById(R.id.tv_title)).getText().toString());
        EditText number = phone.findViewById(R.id.ed_phone);
        // Ten digits is one short of a mainland mobile number, so the number is refused with a
        // toast and no code screen opens.
        number.setText("1380000000");
        click(phone, R.id.btn_next);
        toast("请输入正确的手机号");

        number.setText("13800000002");
        click(phone, R.id.btn_next);
        LoginSendCodeActivity send = next(LoginSendCodeActivity.class);
        assertEquals("验证码已发送至 13800000002", ((TextView) send.findViewById(R.id.tv_phone)).getText().toString());
        String code = smsCode("13800000002");
        EditText input = send.findViewById(R.id.ed_code);
        // Builds a code that is certain to be wrong: the real code plus one, wrapped to six
        // digits. For example 123456 becomes "123457", and 999999 becomes 1000000 % 1000000 = 0,
        // written as "000000".
        input.setText(String.format("%06d", (Integer.parseInt(code) + 1) % 1_000_000));
        click(send, R.id.btn_login);
        toast("验证码错误或已过期");
        assertFalse(Remember.getBoolean(ConstantValues.LOGIN_STATUS, false));

        // The same code screen accepts the right code after a failed try, so a wrong entry does
        // not use up the code.
        input.setText(code);
        click(send, R.id.btn_login);
        toast("登录成功");
        assertTrue(Remember.getBoolean(ConstantValues.LOGIN_STATUS, false));
        assertEquals("10002", tokenUser().get("id"));
        assertEquals("10002", JMessageClient.getMyInfo().getUserName());
        assertTrue(send.isFinishing());
    }

    @Test
    public void agreementAndPrivacyPolicyOpenFromTheLoginScreen() throws Exception {
        LoginActivity login = open(LoginActivity.class, new Intent());
        // Both links open LoginAgreementActivity; the title and the body string resource show
        // which text was chosen.
        click(login, R.id.btn_xieyi);
        LoginAgreementActivity agreement = next(LoginAgreementActivity.class);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(app().getString(R.string.agreement_text), ((TextView) agreement.findViewById(R.id.tv_content)).getText().toString());

        click(login, R.id.btn_xieyi_yinsi);
        LoginAgreementActivity privacy = next(LoginAgreementActivity.class);
        assertEquals("隐私政策", ((TextView) privacy.findViewById(R.id.toolbar_title)).getText().toString());
        assertEquals(app().getString(R.string.privacy_text), ((TextView) privacy.findViewById(R.id.tv_content)).getText().toString());
    }
}
