/*
 * Opens the front card's share sheet, shares it, and reports the card through the report form. A
 * signed-in report is checked in the server's complaint rows, and a signed-out report must leave
 * the form open with the refusal shown. The shareSheet helper asserts the sheet's layout_isme
 * block is hidden, so both tests check it on the way.
 */
package com.obveren.ifsir.jobs.wall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.R;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.JuBaoActivity;
import com.obveren.ifsir.views.activitys.MainActivity;

import java.util.Map;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * A card is shared through the share sheet, and reported from it; the server keeps the report, or refuses it
 * without a login and the form shows why. The wall's sheet offers no 编辑/删除 (on a showcase's card signed in, on an
 * activity's card signed out).
 */
public class ShareReportTest extends ServerTest {

    /**
     * Taps the share icon on the front card and takes the newest popup the application has shown;
     * each caller relies on its layout_isme assertion.
     */
    private static PopupWindow shareSheet(MainActivity main) {
        Wall.tap(main, R.id.btn_zhuanfa);
        PopupWindow sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(sheet.isShowing());
        assertEquals(View.GONE, sheet.getContentView().findViewById(R.id.layout_isme).getVisibility());
        return sheet;
    }

    /** Reports the front card from its share sheet with the third reason and the text; returns the form. */
    private static JuBaoActivity report(MainActivity main, String text) throws InterruptedException {
        // Each call opens a fresh sheet, so reporting also passes through shareSheet's checks.
        TestHost.click(shareSheet(main).getContentView().findViewById(R.id.btn_jubao));
        Intent report = shadowOf(main).getNextStartedActivity();
        JuBaoActivity form = Robolectric.buildActivity(JuBaoActivity.class, report).setup().get();
        View reasons = form.findViewById(R.id.mRecyclerView);
        // The reasons come from the server, so their list is awaited before one is picked.
        TestHost.runUntil("the reasons", () -> Wall.text(reasons, "人身攻击") != null);
        TestHost.click(Wall.text(reasons, "人身攻击"));
        TestHost.click(form.findViewById(R.id.btn_submit));
        // An empty text must be refused on the form itself before anything is sent; the text is
        // filled in only after this.
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ed_input)).setText(text);
        TestHost.click(form.findViewById(R.id.btn_submit));
        return form;
    }

    @Test
    public void cardIsSharedToQqThenReported() throws Exception {
        TestHost.signIn(server, "10001");
        MainActivity main = Wall.open();
        PopupWindow sheet = shareSheet(main);
        TestHost.click(sheet.getContentView().findViewById(R.id.btn_qq));
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
        assertFalse(sheet.isShowing());

        JuBaoActivity form = report(main, "照片是盗用的");
        // The form finishes only once the server has accepted the report.
        TestHost.runUntil("the report sent", form::isFinishing);
        assertEquals("已提交", ShadowToast.getTextOfLatestToast());
        Map<String, Object> complaint = server.db.first("complaint", "r_id", "30001");
        assertNotNull(complaint);
        assertEquals("10001", complaint.get("user_id"));
        // The classify value "3" matches the third reason picked in report.
        assertEquals("3", complaint.get("classify"));
        // String.valueOf lets the stored type compare equal whether it is held as a number or as a
        // string.
        assertEquals("2", String.valueOf(complaint.get("type")));
        assertEquals("照片是盗用的", complaint.get("content"));
    }

    @Test
    public void reportWithoutLoginIsRefusedOnTheForm() throws Exception {
        // There is no sign-in here, so the report goes out without a login.
        MainActivity main = Wall.open();
        JuBaoActivity form = report(main, "广告");
        // The wait targets the exact refusal, because the earlier empty-text toast already counts
        // as a toast.
        TestHost.runUntil("the refusal", () -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
        assertTrue(server.db.all("complaint").isEmpty());
    }
}
