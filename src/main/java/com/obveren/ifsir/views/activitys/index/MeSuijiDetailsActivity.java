/*
 * Screen for editing the current user's own activity notes. initViews keeps only the user's items
 * and shows them in a three-column grid. Items are selected through the adapter, which posts
 * SuijiEvent counts that onEvent shows in the title. The bottom view runs upData, which sends the
 * unselected items back so the selected ones are dropped, and on success returns RESULT_OK. The
 * EventBus registration made in initViews is released in onDestroy.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.SuijiEvent;
import com.obveren.ifsir.domain.params.CreateSuiJiParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.index.suiji.SuijiDetailsAdapter;
import com.obveren.ifsir.views.activitys.index.suiji.SuijiDetailsBean;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * @Description 个人随记
 */

public class MeSuijiDetailsActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_text_right)
    TextView toolbarTextLeft;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    private SuijiDetailsAdapter adapter;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_suiji_details_me;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The check keeps initViews from registering the same subscriber with EventBus twice.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
        toolbarTitle.setText("活动随记");
        toolbarTextLeft.setText("取消");
        toolbarTextLeft.setVisibility(View.VISIBLE);
        toolbarTextLeft.setTextColor(Color.parseColor("#333333"));

        adapter = new SuijiDetailsAdapter(this, true);
        myRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        myRecyclerView.setAdapter(adapter);
        List<SuijiDetailsBean> list = (List<SuijiDetailsBean>) getIntent().getSerializableExtra("list");
        // Iterator.remove lets items be dropped during the walk without a
        // ConcurrentModificationException. Each item is marked first, then items not belonging to
        // the user are removed, which changes the list taken from the intent.
        for (Iterator<SuijiDetailsBean> it = list.iterator(); it.hasNext(); ) {
            SuijiDetailsBean item = it.next();
            item.setZhuanFa(true);
            if (!item.isMe())
                it.remove();
        }
        adapter.addData(list);
    }

    @Override
    public void initVariables() {

    }

    @OnClick({R.id.back, R.id.bottom, R.id.toolbar_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.bottom:
                upData();
                break;
            case R.id.toolbar_text_right:
                // Clears the selection flag on each adapter item, redraws the grid and restores
                // the plain title, as for a count of zero.
                List<SuijiDetailsBean> list = adapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    SuijiDetailsBean bean = list.get(i);
                    bean.setSelect(false);
                    list.set(i, bean);
                }
                adapter.notifyDataSetChanged();
                toolbarTitle.setText("活动随记");
                break;
        }
    }

    /**
     * Builds the edit request from the items that remain. Selected items are only counted, each
     * unselected video becomes its own entry with its video path then cover path, and unselected
     * images are grouped by parentId. For example, with image a under p1, selected image b under
     * p1, and video v with cover c under p2, count is 1 and the payload is {video:[v, c], id:p2}
     * followed by {img:[a], id:p1}.
     */
    private void upData() {
        CreateSuiJiParams params = new CreateSuiJiParams();
        params.setActivity_id(getIntent().getStringExtra("activityId"));
        params.set_t(getToken());
        Map map;
        List<Object> mapList = new ArrayList<>();
        int count = 0;
        List<SuijiDetailsBean> list = adapter.getList();
        Map<String, List<String>> imgListMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            SuijiDetailsBean bean = list.get(i);
            if (!bean.isSelect()) {
                String parentId = bean.getParentId();
                if (!TextUtils.isEmpty(bean.getVideoPath())) {
                    map = new HashMap();
                    List<String> vList = new ArrayList<>();
                    vList.add(bean.getVideoPath());
                    vList.add(bean.getImgPath());
                    map.put("video", vList);
                    map.put("id", parentId);
                    mapList.add(map);
                } else {
                    // The first image of a parent creates its list; later images append to it.
                    if (!imgListMap.containsKey(parentId)) {
                        List<String> iList = new ArrayList<>();
                        iList.add(bean.getImgPath());
                        imgListMap.put(parentId, iList);
                    } else {
                        List<String> stringList = imgListMap.get(parentId);
                        stringList.add(bean.getImgPath());
                        imgListMap.put(parentId, stringList);
                    }
                }
            } else
                count++;
        }
        // With nothing selected there is nothing to delete, so a toast is shown and no request is
        // sent.
        if (count == 0) {
            showToast("请选择需要删除的随机");
            return;
        }
        // Image groups are appended after all video entries, and HashMap gives no fixed order
        // among the groups.
        for (Map.Entry<String, List<String>> entry : imgListMap.entrySet()) {
            map = new HashMap();
            map.put("img", entry.getValue());
            map.put("id", entry.getKey());
            mapList.add(map);
        }
        params.setImg_or_video(mapList);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .randomnotesedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onThrowable(String msg) {
                showToast(msg);
            }
        });


    }

    @Subscribe
    public void onEvent(SuijiEvent event) {
        // Only events raised from this activity update the title, so SuijiEvents from other
        // screens are ignored; a count of zero restores the plain title.
        if (event.getActivity() instanceof MeSuijiDetailsActivity) {
            if (event.getCount() != 0)
                toolbarTitle.setText("已选择(" + event.getCount() + ")项");
            else
                toolbarTitle.setText("活动随记");
        }
    }

    /**
     * Builds the intent but does not start it. The list must be Serializable for the cast, and
     * upData reads activityId back.
     */
    public static Intent start(Context context, String activityId, List<SuijiDetailsBean> list) {
        Intent intent = new Intent(context, MeSuijiDetailsActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra("activityId", activityId);
        bundle.putSerializable("list", (Serializable) list);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in initViews so the bus keeps no reference to a destroyed
        // activity.
        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }
}
