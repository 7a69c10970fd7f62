/*
 * Screen for linking an activity from those the user takes part in (status 4), shown as a paged
 * list with pull-to-refresh and load-more. The user picks a row through RelationAdapter, which
 * stores the picked id and title. When the "type" extra is present, the toolbar button returns
 * that pick directly. Without it, the button opens the details screen under request 256 and
 * forwards whatever that screen returns. Paging state lives in the field pn, which getData reads
 * through its argument and, when a load fails, rolls back through the field.
 */
package com.obveren.ifsir.views.activitys.release;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.params.UserDynamicsParams;
import com.obveren.ifsir.domain.result.IndexActivityResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.views.activitys.index.suiji.SuijiDetailsActivity;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;

import java.io.Serializable;
import java.util.List;

/**
 * 关联活动
 */

public class RelationActivity extends CustomBaseActivity {


    @BindView(R.id.toolbar_text_right)
    TextView toolbarTextRight;
    @BindView(R.id.myRecyclerView)
    RecyclerView myRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_no_guanlian)
    TextView btn_no_guanlian;
    private RelationAdapter adapter;
    private EmptyLayoutUtils emptyLayoutUtils;
    /**
     * Only emptiness matters here: a missing or empty value sends the pick through the details
     * screen, and any other value returns it directly.
     */
    private String type;

    /**
     * 1-based page number; page 1 is the one whose result decides between the empty layout and the
     * content layout.
     */
    int pn=1;
    @Override
    protected int setLayoutId() {
        return R.layout.activity_relation;
    }

    @Override
    public void initVariables() {
        type=getIntent().getStringExtra("type");
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        emptyLayoutUtils=new EmptyLayoutUtils();
        adapter=new RelationAdapter(this);
        myRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        myRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // Incremented before the request and rolled back on failure, so the next
                // load-more asks for the same page again.
                pn++;
                getData(pn);
            }

            @Override
            public void onRefresh(@androidx.annotation.NonNull RefreshLayout refreshLayout) {
                // The adapter is cleared before the request so the new first page is not appended
                // after stale rows.
                pn=1;
                adapter.clear();
                getData(pn);
            }
        });
        // The first load uses page 1 without going through the refresh header.
        getData(pn);
        // Returns no activity, whatever the adapter holds. This button
        // has no selection check, unlike the toolbar button.
        btn_no_guanlian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                // The (String) cast selects the String overload of putExtra; a bare null would
                // make the call ambiguous.
                intent.putExtra("activityId",(String) null);
                intent.putExtra("activityTitle",(String) null);
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    /**
     * The parameter pn shadows the field, so the callbacks compare the page that was actually
     * requested. Example: a load-more from page 1 requests page 2; on failure the field drops back
     * to 1, and the refresh header is left alone.
     */
    private void getData(int pn){
        UserDynamicsParams params = new UserDynamicsParams();
        params.set_t(getToken());
        params.setPn(pn);
        // Coordinates come from the cached location bean, not from a new location fix.
        CaCheBean caChe = CaCheUtils.getCaChe(this);
        params.setLongitude(caChe.getLatlonBean().getLon());
        params.setLatitude(caChe.getLatlonBean().getLat());
        params.setStatus(4);
        RetrofitManger.initRetrofit().create(ApiReposition.class).userParticipate(params)
                .enqueue(new BaseCallBack<IndexActivityResult>() {
                    @Override
                    public void onSuccess(IndexActivityResult data) {
                        List<IndexActivityResult.DataBean.ListBean> list=data.getData().getList();
                        // Only the first page switches between the empty and content layouts;
                        // later pages just end the load-more state.
                        if(pn==1){
                            if(list.size()==0){
                                emptyLayoutUtils.setEmptyLayout((MultiStateView) findViewById(R.id.mMultiStateView), R.mipmap.sousuochulai_activity);
                            }else{
                                emptyLayoutUtils.setContentLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                            }
                            RelationActivity.this.mSmartRefreshLayout.finishRefresh(true);
                        }else{
                            RelationActivity.this.mSmartRefreshLayout.finishLoadMore(true);
                        }
                        // Rows are appended even when the page is empty, and that changes nothing
                        // on screen.
                        adapter.addData(list);
                    }

                    @Override
                    public void onThrowable(String message) {
                        // A failed first page shows the no-network layout. A failed later page
                        // leaves the rows already loaded in place.
                        if(pn==1){
                            RelationActivity.this.mSmartRefreshLayout.finishRefresh(false);
                            emptyLayoutUtils.setNoIntenetLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                        }else{
                            RelationActivity.this.mSmartRefreshLayout.finishLoadMore(false);
                            RelationActivity.this.pn--;
                        }
                    }
                });
    }

    @OnClick({R.id.back, R.id.toolbar_text_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.toolbar_text_right:
                // adapter.activityId stays empty until a row is tapped.
                if(TextUtils.isEmpty(adapter.activityId)){
                    showToast("请选择活动");
                    return;
                }
               // The details screen is opened under request code 256, and its result is handled in
               // onActivityResult.
               if(TextUtils.isEmpty(type)){
                   startActivityForResult(SuijiDetailsActivity.start(this,
                           adapter.activityId,
                           adapter.activityTitle), 256);
               }else{
                   Intent intent=new Intent();
                   intent.putExtra("activityId",adapter.activityId);
                   intent.putExtra("activityTitle",adapter.activityTitle);
                   setResult(RESULT_OK,intent);
                   finish();
               }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The id and title from the details screen are forwarded. When its "type" extra is present
        // (not the -1 default), that type and the serialized "list" extra are forwarded too.
        if(requestCode == 256 && resultCode == RESULT_OK){
            int type=data.getIntExtra("type",-1);
            Intent intent=new Intent();
            intent.putExtra("activityId",data.getStringExtra("activityId"));
            intent.putExtra("activityTitle",data.getStringExtra("activityTitle"));
            if(type!=-1){
                List list = (List) data.getSerializableExtra("list");
                Bundle bundle=new Bundle();
                bundle.putSerializable("list",(Serializable) list);
                intent.putExtra("type",type);
                intent.putExtras(bundle);
            }
            setResult(RESULT_OK,intent);
            finish();
        }
    }


    /**
     * The returned intent has no extras, so "type" is missing unless the caller adds it.
     */
    public static Intent start(Context context){
        return new Intent(context,RelationActivity.class);
    }
}
