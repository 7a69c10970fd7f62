/*
 * Publishes a journal through ReleaseShouzhangActivity, with the topic chosen in TopicActivity.
 * openThePlaceScreen rebuilds the form before every test, and topics opens the picker from it. The
 * first test picks an existing topic under a category and checks the stored handaccount row and
 * the topic page. The second searches a new title and checks that choosing it creates a topic
 * owned by the user and writes it back to the form.
 */
package com.obveren.ifsir.jobs.publish;

import static com.obveren.ifsir.TestHost.click;
import static com.obveren.ifsir.jobs.publish.Publishing.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obveren.ifsir.R;
import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.TestHost;
import com.obveren.ifsir.views.activitys.shouzhang.ReleaseShouzhangActivity;
import com.obveren.ifsir.views.activitys.shouzhang.TopicActivity;
import com.obveren.ifsir.views.activitys.shouzhang.TopicDetailsActivity;

import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/** A journal (手帐) under a topic chosen in the topic picker, or a topic made there. */
public class JournalTest extends ServerTest {
    /**
     * Rebuilt in the setup before every test, so the picker always returns to a fresh form.
     */
    private ReleaseShouzhangActivity form;

    @Before
    public void openTheForm() {
        TestHost.signIn(server, "10001");
        TestHost.grantPermissions();
        form = Robolectric.buildActivity(ReleaseShouzhangActivity.class).setup().get();
    }

    private TopicActivity topics() throws InterruptedException {
        click(form, R.id.btn_topic);
        return TestHost.next(TopicActivity.class);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void journalUnderAChosenTopicIsHeldAndListedOnTheTopicPage() throws Exception {
        Publishing.media("sunset.png");
        Publishing.pick(form, 1, "晚霞");
        TopicActivity topics = topics();
        // Tapping the category first brings up its topics, among them #周末去哪儿.
        Publishing.tapItem(topics, "运动户外");
        Publishing.tapItem(topics, "#周末去哪儿");
        Publishing.back(form, topics);
        // The form shows the chosen topic without its # and followed by two spaces.
        assertEquals("周末去哪儿  ", text(form, R.id.tv_topic));
        TestHost.hinted(form.getWindow().getDecorView(), "请填写标题").setText("江边散步");
        TestHost.hinted(form.getWindow().getDecorView(), "请填写详细描述").setText("九眼桥的晚霞。");
        click(form, R.id.btn_release);
        TestHost.runUntil("the form to close", form::isFinishing);

        Map<String, Object> journal = server.db.first("handaccount", "title", "江边散步");
        // 43002 is the id of 周末去哪儿, and the topic page below is opened with that same id and
        // title.
        assertEquals("43002", journal.get("topic_id"));
        Map<String, Object> media = (Map<String, Object>) journal.get("img_or_video");
        assertEquals(1, ((List<?>) media.get("img")).size());
        // The tag typed at pick time is kept in the media's position data.
        assertTrue(String.valueOf(media.get("position")).contains("晚霞"));
        TopicDetailsActivity page = Robolectric.buildActivity(TopicDetailsActivity.class, new Intent(form, TopicDetailsActivity.class)
                .putExtra("topic_id", "43002").putExtra("topic_title", "周末去哪儿")).setup().get();
        Publishing.shows(page, "江边散步");
    }

    @Test
    public void topicMadeInThePickerComesBackToTheForm() throws Exception {
        TopicActivity topics = topics();
        EditText search = topics.findViewById(R.id.ed_search);
        search.setText("夜跑打卡");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // A searched title with no match is offered as a new item with a # prefix.
        Publishing.shows(topics, "#夜跑打卡");
        Publishing.tapItem(topics, "#夜跑打卡");
        // Choosing the new item creates the topic and closes the picker.
        TestHost.runUntil("the new topic", topics::isFinishing);
        Publishing.back(form, topics);
        assertEquals("夜跑打卡  ", text(form, R.id.tv_topic));
        assertNotNull(server.db.first("topic", "title", "夜跑打卡", "user_id", "10001"));
    }
}
