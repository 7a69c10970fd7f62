package com.obveren.ifsir.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obveren.ifsir.ServerTest;
import com.obveren.ifsir.domain.params.ActivityInfoParams;
import com.obveren.ifsir.domain.params.ApplyActivityParams;
import com.obveren.ifsir.domain.params.CreateActivityParams;
import com.obveren.ifsir.domain.result.CreateActivityResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.http.RetrofitManger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;


import org.junit.Before;
import org.junit.Test;

/**
 * Signing up for an activity (activity/apply, part 2 of the API server's replacement) through the app's own
 * RetrofitManger, ApiReposition and BaseCallBack: the first application reaches onSuccess and shows in the
 * activity's detail, the same user's second one is refused and reaches onThrowable with the server's message.
 */
public class ApiServerActivityTest extends ServerTest {
    private ApiReposition api;

    @Before
    public void startServer() throws Exception {
        api = RetrofitManger.initRetrofit().create(ApiReposition.class);
    }

    @Test
    public void applyingTwiceIsRefused() throws Exception {
        // seed users: 10002 publishes, 10001 (real-name verified) signs up
        String publisher = server.db.login(server.db.user("10002"));
        String applicant = server.db.login(server.db.user("10001"));

        CreateActivityParams create = new CreateActivityParams();
        create.set_t(publisher);
        create.setType("2");
        create.setTitle("周日夜跑");
        create.setExplain("锦江边十公里");
        create.setPlace("九眼桥");
        create.setCity("510100");
        create.setDeadline("2099-01-01 20:00");
        create.setGift("0");
        create.setNumber(5);
        create.setPayment_method(4);
        Map<String, Object> media = new HashMap<>();
        media.put("img", Collections.singletonList("http://fileserver.example/files/pic-hike.png"));
        List<Object> imgOrVideo = new ArrayList<>();
        imgOrVideo.add(media);
        create.setImg_or_video(imgOrVideo);
        Outcome<CreateActivityResult> created = run(api.createActivity(create));
        assertFalse(created.error, created.failed);
        Map<String, Object> row = server.db.first("activity", "title", "周日夜跑");
        assertNotNull(row);
        String id = String.valueOf(row.get("id"));

        ApplyActivityParams apply = new ApplyActivityParams();
        apply.set_t(applicant);
        apply.setActivity_id(id);
        Map<String, Object> content = new HashMap<>();
        content.put("text", Collections.singletonList("我来"));
        List<Object> sent = new ArrayList<>();
        sent.add(content);
        apply.setContent(sent);
        Outcome<CreateActivityResult> first = run(api.applyActivity(apply));
        assertFalse(first.error, first.failed);
        assertEquals(0, first.data.getFlag());

        ActivityInfoParams infoParams = new ActivityInfoParams();
        infoParams.set_t(applicant);
        infoParams.setId(id);
        Outcome<InfoActivityResult> info = run(api.activityInfo(infoParams));
        assertFalse(info.error, info.failed);
        assertEquals("1", info.data.getData().getInfo().getIs_apply());
        assertEquals(1, info.data.getData().getInfo().getApply_count());

        Outcome<CreateActivityResult> second = run(api.applyActivity(apply));
        assertTrue(second.failed);
        assertEquals("您已报名该活动", second.error);
        assertEquals(1, server.db.count("apply", "activity_id", id));
    }
}
