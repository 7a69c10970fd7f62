/*
 * Lets the user pick participants from a sign-up list and, when no group exists yet, build a chat
 * group from the picked ones. initVariables reads the extras that start writes. initViews then
 * splits the list into two grids: members with status "2" or "3" go to selectMemberAdapter, and
 * the rest go to adapter. A tap opens a SignUpDialog, and a long-press starts a drag. Confirming
 * the dialog, or dropping an item in the zone near the bottom of ll_layout, calls tongguo, which
 * posts to the server and on success moves the item between grids. createGroup then creates the
 * group, adds each selected user id and opens the chat.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.DragEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jmessage.biz.k.i;
import cn.jpush.im.android.api.enums.ConversationType;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.ReadmsgEvent;
import com.obveren.ifsir.domain.params.ApplyinfoParams;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.listener.OnCreateGroupListener;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.index.OnSignUpSelectListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DiaLogUtils;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import de.greenrobot.event.EventBus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SelectMemberActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_canyuzhe)
    TextView tv_canyuzhe;
    @BindView(R.id.ll_layout)
    RelativeLayout ll_layout;

    @BindView(R.id.mSelectRecyclerView)
    RecyclerView mSelectRecyclerView;
    /**
     * Unselected candidates from the intent; initViews removes the selected ones from this list in
     * place before adapter gets a copy of its elements.
     */
    private List<ApplylistActivityResult.DataBean.PartakeBean> list;
    /**
     * Members already selected at launch; they seed selectMemberAdapter and the first counter
     * value, and later selections go only to selectMemberAdapter.
     */
    private List<ApplylistActivityResult.DataBean.PartakeBean> selectlist = new ArrayList<>();
    private SelectMemberAdapter adapter;
    /**
     * Empty or missing means no group yet, so the create button is shown and dragging is allowed;
     * any other value disables both.
     */
    private String groupId;
    private String activityId;
    /**
     * Shown only as the counter's denominator, never parsed, so any string passed to start appears
     * as is.
     */
    private String num;
    private String activityName;
    /**
     * Extra offset subtracted from the drop threshold in onDarg: the y49 dimension when a group
     * can still be created, 0 otherwise.
     */
    private float y49;
    @BindView(R.id.btn_createGroup)
    LinearLayout btn_createGroup;
    /**
     * True when a group already exists; handed to every SignUpDialog so it can react to that
     * state.
     */
    private boolean iscreateGroup;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_selectmember;
    }

    @Override
    public void initVariables() {
        // These keys must match the ones start writes.
        groupId = getIntent().getStringExtra("groupId");
        activityId = getIntent().getStringExtra("activityId");
        activityName = getIntent().getStringExtra("activityName");
        num = getIntent().getStringExtra("num");
        // Unchecked cast; list must be present, because initViews iterates it without a null
        // check.
        list = (List<ApplylistActivityResult.DataBean.PartakeBean>) getIntent().getSerializableExtra("list");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("报名详情");
        if (TextUtils.isEmpty(groupId)) {
            iscreateGroup = false;
            y49 = getResources().getDimension(R.dimen.y49);
            btn_createGroup.setVisibility(View.VISIBLE);
            btn_createGroup.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // selectMemberAdapter is assigned further down in initViews, so this handler
                    // works only because clicks arrive after initViews has returned. At least one
                    // selected member is required, and the confirm dialog comes before createGroup
                    // because creating the group ends selection.
                    if (selectMemberAdapter.getList().size() != 0) {
                        DiaLogUtils.showDialog(SelectMemberActivity.this, "提示", "创建群后，则不能继续选参与者！", "确定", new DiaLogUtils.OnOKClickLisenter() {
                            @Override
                            public void OnClick() {
                                createGroup();
                            }

                            @Override
                            public void dismiss() {
                            }
                        });
                    } else {
                        showToast("请选择参与者");
                    }
                }
            });
        } else {
            // With y49 at 0, the threshold is just the layout height minus the selected grid's
            // height.
            y49 = 0;
            iscreateGroup = true;
            btn_createGroup.setVisibility(View.GONE);
        }

        Iterator<ApplylistActivityResult.DataBean.PartakeBean> iterator = list.iterator();
        while (iterator.hasNext()) {
            //用迭代器实现ArrayList集合的删除功能，将报名成功的人预先放到已报名状态
            ApplylistActivityResult.DataBean.PartakeBean member = iterator.next();
            // getStatus must be non-null here; both "2" and "3" count as already selected.
            if (member.getStatus().equals("2") || member.getStatus().equals("3")) {
                selectlist.add(member);
                iterator.remove();
            }
        }
        // For example, 2 pre-selected members and num "5" show (2/5); tongguo recomputes this from
        // selectMemberAdapter after each success.
        tv_canyuzhe.setText("选择参与者(" + selectlist.size() + "/" + num + ")");
        adapter = new SelectMemberAdapter(this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mRecyclerView.setAdapter(adapter);
        adapter.addData(list);
        adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // The dialog is kept in signUpDialog so that tongguo's success path can dismiss
                // it; its callback forwards the chosen id and position to tongguo.
                signUpDialog = SignUpDialog.newInstance(SelectMemberActivity.this, adapter.getList().get(position).getId(), position, adapter.getList().get(position).getStatus(), iscreateGroup, new OnSignUpSelectListener() {
                    @Override
                    public void onClick(String id, int position) {
                        tongguo(id, position);
                    }
                });
                signUpDialog.show(getSupportFragmentManager(), "");
            }
        });
        adapter.setOnItemLongSelectedListener(new SelectMemberAdapter.OnItemLongSelectedListener() {
            @Override
            public void onLongClick(View view, int position) {
                // The item is hidden with edit(true) so it looks lifted, and the parent stops
                // intercepting touches. onDarg installs the drop listener before the drag starts,
                // so that ACTION_DRAG_STARTED and later events reach it.
                if (TextUtils.isEmpty(groupId)) {
                    adapter.edit(true, position);
                    view.getParent().requestDisallowInterceptTouchEvent(true);
                    View.DragShadowBuilder myShadow = new View.DragShadowBuilder(view);
                    onDarg(position);
                    // startDragAndDrop exists from API 24; older devices use startDrag with the
                    // same arguments, passing the view as local state.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        view.startDragAndDrop(null, myShadow, view, 0);
                    } else {
                        view.startDrag(null, myShadow, view, 0);
                    }
                } else {
                    showToast("选择完成不能继续选择");
                }
            }
        });

        selectMemberAdapter = new SelectMemberAdapter(this);
        mSelectRecyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        mSelectRecyclerView.setAdapter(selectMemberAdapter);
        selectMemberAdapter.addData(selectlist);
        selectMemberAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                // No OnSignUpSelectListener is passed for the selected grid, so nothing here leads
                // back to tongguo.
                signUpDialog = SignUpDialog.newInstance(SelectMemberActivity.this, selectMemberAdapter.getList().get(position).getId(), position, selectMemberAdapter.getList().get(position).getStatus(), iscreateGroup, null);
                signUpDialog.show(getSupportFragmentManager(), "");
            }
        });
    }

    /**
     * activityName must be non-null. A name of, say, 20 characters is cut to its first 15, and the
     * cut name is used both for the group and for the chat title.
     */
    private void createGroup() {
        DialogManager.showLoading(SelectMemberActivity.this);
        if (activityName.length() > 15) {
            activityName = activityName.substring(0, 15);
        }
        JpushManager.createGroup(SelectMemberActivity.this, activityName, activityId, new OnCreateGroupListener() {
            @Override
            public void onSuccess(final String groupId) {
                // Ids are read from the selected grid at the moment creation succeeds, not when
                // the button was pressed.
                List<String> userIds = new ArrayList<String>();
                for (int i = 0; i < selectMemberAdapter.getList().size(); i++) {
                    userIds.add(selectMemberAdapter.getList().get(i).getUser_id());
                }
                JpushManager.addGroupMembers(groupId, userIds, new i.b() {
                    @Override
                    public void gotResult(int i, String s, List<String> list) {
                        // Result code 0 means success. Only then is the event posted, the chat
                        // opened and the screen finished; any other code closes the loading
                        // and says so.
                        if (i == 0) {
                            showToast("创建成功");
                            EventBus.getDefault().post(new ReadmsgEvent());
                            JpushManager.startChat(SelectMemberActivity.this, groupId, activityName + "活动群", ConversationType.group);
                            finish();
                        } else {
                            DialogManager.dimissDialog();
                            showToast("添加群成员失败");
                        }
                    }
                });
            }
        });
    }

    /**
     * Each long-press replaces ll_layout's drag listener with one bound to that item's position;
     * lastY is a one-element array so the anonymous listener can keep the value between events.
     */
    private void onDarg(final int position) {
        final float[] lastY = new float[1];
        ll_layout.setOnDragListener(new View.OnDragListener() {
            @Override
            public boolean onDrag(View v, DragEvent event) {
                int action = event.getAction();
                // The selected grid's height is read again on every event, so a grid that grows
                // after a selection moves the threshold.
                int height = mSelectRecyclerView.getHeight();
                switch (action) {
                    case DragEvent.ACTION_DRAG_STARTED:
                        break;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        break;
                    case DragEvent.ACTION_DRAG_LOCATION:
                        // Only LOCATION events record Y, and the decision waits for DRAG_ENDED. If
                        // no LOCATION event arrived, lastY stays 0, below the threshold, so the item
                        // is restored.
                        lastY[0] = event.getY();
                        if (lastY[0] > (ll_layout.getHeight() - height - y49)) {

                        }
                        break;
                    case DragEvent.ACTION_DRAG_EXITED:
                        break;
                    case DragEvent.ACTION_DROP:
                        break;
                    case DragEvent.ACTION_DRAG_ENDED:
                        // Dropped above the selected area: restore the item; otherwise select it
                        if (lastY[0] < (ll_layout.getHeight() - height - y49)) {
                            adapter.edit(false, position);
                        } else {
                            // Reached when lastY is at or past the threshold. For example, a
                            // layout height of 1000, a grid height of 300 and y49 of 50 give 650,
                            // so a last Y of 700 lands here. The item stays hidden until tongguo's
                            // success removes it or its failure shows it again.
                            tongguo(adapter.getList().get(position).getId(), position);
                        }
                        break;
                    default:
                        break;
                }
                // Returning true for every action, including ACTION_DRAG_STARTED, keeps this view
                // receiving the rest of the drag.
                return true;
            }
        });
    }

    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    private SelectMemberAdapter selectMemberAdapter;
    private SignUpDialog signUpDialog;

    /**
     * Sends the token and id to applyedit, doing nothing if adapter is null. position must still
     * point at the same item when the response arrives, because both callbacks index adapter with
     * it.
     */
    private void tongguo(final String id, final int position) {
        if (adapter != null) {
            DialogManager.showLoading(SelectMemberActivity.this);
            ApplyinfoParams applyinfoParams = new ApplyinfoParams();
            applyinfoParams.set_t(getToken());
            applyinfoParams.setId(id);
            RetrofitManger.initRetrofit().create(ApiReposition.class)
                    .applyedit(applyinfoParams)
                    .enqueue(new BaseCallBack<BaseResult>() {
                        @Override
                        public void onSuccess(BaseResult result) {
                            // This sets status "2" on the item, and it is the same object that is
                            // then added to selectMemberAdapter, so that grid draws it with the
                            // red border. It is read from adapter before remove(position) shifts
                            // later items.
                            adapter.addData(true, position);
                            selectMemberAdapter.addData(adapter.getList().get(position));
                            adapter.remove(position);
                            if (signUpDialog != null) {
                                signUpDialog.dismiss();
                            }
                            tv_canyuzhe.setText("选择参与者(" + selectMemberAdapter.getList().size() + "/" + num + ")");
                            showToast("选择成功");
                        }

                        @Override
                        public void onThrowable(String msg) {
                            showToast(msg);
                            // Both calls clear the gone flag; addData(false) also resets the
                            // status to "1", so a failed drag or tap leaves the item visible and
                            // unselected.
                            adapter.edit(false, position);
                            adapter.addData(false, position);
                        }
                    });
        }
    }


    /**
     * Returns without starting anything for a null or finishing activity. list must be
     * Serializable and must hold PartakeBean items, because initVariables casts it back to that
     * type.
     */
    public static void start(Activity activity, String groupid, String activityId, String activityName, Serializable list, String num) {
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            return;
        }
        Intent intent = new Intent(activity, SelectMemberActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("list", list);
        intent.putExtras(bundle);
        intent.putExtra("groupId", groupid);
        intent.putExtra("num", num);
        intent.putExtra("activityId", activityId);
        intent.putExtra("activityName", activityName);
        activity.startActivity(intent);
    }
}
