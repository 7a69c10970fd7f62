package com.obveren.ifsir.jobs.social;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.TestHost;

import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.CommentCreateParams;
import com.obveren.ifsir.domain.params.DynamicsCollectionParams;
import com.obveren.ifsir.domain.params.SendGiftParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import apiserver.ApiServer;
import retrofit2.Call;

/** The social group's test helpers: finding what a screen shows, and what other users do on the server. */
final class Social {
    private Social() {
    }

    static List<TextView> texts(View root, String text) {
        List<TextView> out = new ArrayList<>();
        collect(root, text, out);
        return out;
    }

    private static void collect(View v, String text, List<TextView> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) out.add((TextView) v);
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), text, out);
    }

    /** The visible text view that contains the text, waiting for it and scrolling the lists to it as a user does. */
    static TextView text(View root, String text) throws InterruptedException {
        TestHost.runUntil("\"" + text + "\" on the screen", () -> shows(root, text) || scroll(root) && shows(root, text));
        return texts(root, text).get(0);
    }

    /** Scrolls each shown list half its height down, or back to its top at its end. */
    private static boolean scroll(View v) {
        if (v.getVisibility() != View.VISIBLE) return true;
        if (v instanceof RecyclerView && v.canScrollVertically(1)) v.scrollBy(0, v.getHeight() / 2);
        else if (v instanceof RecyclerView) ((RecyclerView) v).scrollToPosition(0);
        else if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) scroll(((ViewGroup) v).getChildAt(i));
        return true;
    }

    static boolean shows(View root, String text) {
        return !texts(root, text).isEmpty();
    }

    /** The list row (child of its RecyclerView) that shows the text. */
    static View row(View root, String text) throws InterruptedException {
        return rowOf(text(root, text));
    }

    /** Whether every list row showing the text is as asked (false while none is shown). */
    static boolean rows(View root, String text, java.util.function.Predicate<View> ok) {
        List<TextView> shown = texts(root, text);
        return !shown.isEmpty() && shown.stream().allMatch(t -> ok.test(rowOf(t)));
    }

    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    // ---- what other users do, sent to the server as the app sends it, with their own token ----
    private static ApiReposition api() {
        return RetrofitManger.initRetrofit().create(ApiReposition.class);
    }

    private static void send(Call<? extends BaseResult> call) throws IOException {
        BaseResult r = call.execute().body();
        org.junit.Assert.assertEquals(r.getMsg(), 0, r.getFlag());
    }

    static void follows(ApiServer s, String from, String to) throws IOException {
        CollectionActivityParams p = new CollectionActivityParams();
        p.set_t(s.db.login(s.db.user(from)));
        p.setType("1");
        p.setRid(to);
        p.setStatus("1");
        send(api().collectionActivity(p));
    }

    static void likesDynamic(ApiServer s, String who, String id) throws IOException {
        DynamicsCollectionParams p = new DynamicsCollectionParams();
        p.set_t(s.db.login(s.db.user(who)));
        p.setId(id);
        p.setType("1");
        send(api().dynamicsLike(p));
    }

    static void comments(ApiServer s, String who, String id, String text) throws IOException {
        CommentCreateParams p = new CommentCreateParams();
        p.set_t(s.db.login(s.db.user(who)));
        p.setId(id);
        p.setContent(text);
        send(api().comment(p));
    }

    static void givesGold(ApiServer s, String who, String to, String gold) throws IOException {
        SendGiftParams p = new SendGiftParams();
        p.set_t(s.db.login(s.db.user(who)));
        p.setTo_user_id(to);
        p.setGift(gold);
        send(api().sendGift(p));
    }
}
