/*
 * Shows the signed-in user's level and points above a paged list of point records. initViews sets
 * up the list adapter and the refresh layout, then calls autoRefresh, so the refresh listener
 * loads page 1 through initData. Load-more increments the shared page counter pn and fetches the
 * next page, and initData's callbacks append rows and end whichever animation is running.
 * Separately, UserUtils.getUserInfo fills the header and computes shengyu, which the seek bar
 * shows and onWindowFocusChanged applies again. The back button finishes the activity.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.IntegralrecordParams;
import com.obveren.ifsir.domain.result.IntegralrecordResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.ifsir.views.widght.oneseekbar.IndicatorSeekBar;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

public class MyGradeActivity extends CustomBaseActivity {

    @BindView(R.id.btn_tishi)
    ImageView btnTishi;
    @BindView(R.id.iv_avatar)
    StrokeCircularImageView ivAvatar;
    @BindView(R.id.tv_username)
    TextView tvUsername;
    @BindView(R.id.tv_grade_jifen)
    TextView tvGradeJifen;
    @BindView(R.id.tv_shengji_jifen)
    TextView tvShengjiJifen;
    @BindView(R.id.mIndicatorSeekBar)
    IndicatorSeekBar mIndicatorSeekBar;
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mEasyRecylerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Next page to request: reset to 1 on refresh, incremented on load-more, and stepped back by
     * initData when a later page fails.
     */
    private int pn = 1;
    /**
     * Holds every row loaded so far; pages are appended, and only a refresh clears it.
     */
    private BaseAdapter<IntegralrecordResult.DataBean.ListBean> adapter;
    private EmptyLayoutUtils emptyLayoutUtils;
    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.tv_end)
    TextView tvEnd;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_mygrade;
    }

    @Override
    public void initVariables() {
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .fullScreen(false)
                .init();
    }
    /**
     * Seek bar progress, the points earned within the current level; stays 0 until the user info
     * callback sets it.
     */
    private int shengyu=0;
    @Override
    public void initViews() {
        ButterKnife.bind(this);
        emptyLayoutUtils=new EmptyLayoutUtils();
        // Each row maps its record type to a title: "1", "2" and "3" each get their own title,
        // while null (read as "0") and any other value fall to the last title.
        adapter=new BaseAdapter<IntegralrecordResult.DataBean.ListBean>(this, R.layout.item_my_grade, new BaseAdapter.MainAdapterBindHolder<IntegralrecordResult.DataBean.ListBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<IntegralrecordResult.DataBean.ListBean> list, int position) {
                TextView tv_title=(TextView) holder.findView(R.id.tv_title);
                TextView tv_time=(TextView) holder.findView(R.id.tv_time);
                TextView tv_price=(TextView) holder.findView(R.id.tv_price);
                tv_price.setTypeface(TextUtils.getTyle());

                IntegralrecordResult.DataBean.ListBean bean = list.get(position);
                String type=bean.getType()==null?"0":bean.getType();
                if (type.equals("1")){
                    tv_title.setText("充值");
                }else if (type.equals("2")){
                    tv_title.setText("发布活动");
                }else if (type.equals("3")){
                    tv_title.setText("参与并签到");
                }else {
                    tv_title.setText("发布动态");
                }
                tv_time.setText(bean.getCreate_time()==null?"":bean.getCreate_time());
                // A null integral still shows the plus sign alone, giving "+".
                tv_price.setText("+"+(bean.getIntegral()==null?"":bean.getIntegral()));
            }
        });
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(this));
        mEasyRecylerView.setAdapter(adapter);
        // A refresh drops the loaded rows and starts again from page 1, so rows from an earlier
        // refresh are never mixed with new pages.
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (adapter!=null){
                    adapter.clear();
                    pn=1;
                    initData(pn);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (adapter!=null){
                    // The counter moves before the request is sent; initData's error path moves it
                    // back if that page fails.
                    pn++;
                    initData(pn);
                }
            }
        });
        // Fires the refresh listener above, so the first page loads by the same path as a pull;
        // the listeners and adapter must be set before this call.
        mSmartRefreshLayout.autoRefresh(0);

        UserUtils.getUserInfo(this, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean bean) {
                // Missing values default to "0" so the parseInt calls below get a number to work
                // with.
                String jifen=bean.getIntegral()==null?"0":bean.getIntegral();
                String grade=bean.getGrade()==null?"0":bean.getGrade();
                String name=bean.getNikename()==null?"":bean.getNikename();
                String img=bean.getAvatar()==null?"":bean.getAvatar();
               tvUsername.setText(name);
                GlideManager.loadAvatar(MyGradeActivity.this,img,ivAvatar);
                tvGradeJifen.setText(grade+"级 等级积分"+ jifen);
                // points gained within the current level, 1000 points per level
                shengyu = 1000 - ((Integer.parseInt(grade)+1)*1000 - Integer.parseInt(jifen));
                // Points still needed for the next level. With grade 2 and 2300 points, 3*1000 -
                // 2300 = 700 are needed, and shengyu above becomes 1000 - 700 = 300.
                tvShengjiJifen.setText("还有"+((Integer.parseInt(grade)+1)*1000 - Integer.parseInt(jifen))+"点升级");
                tvStart.setText("V"+grade);
                tvEnd.setText("V"+(Integer.parseInt(grade)+1));
                mIndicatorSeekBar.setProgress(shengyu);
            }

            @Override
            public void onError(String error) {
                showToast(error);
            }
        });
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Sets the stored progress again each time the window gains focus, using whatever shengyu
        // holds then (0 before the user info arrives).
        if (hasFocus){
            mIndicatorSeekBar.setProgress(shengyu);
        }
    }

    /**
     * Fetches one page of point records with the session token. The final parameter pn hides the
     * field of the same name, so the callbacks see the page this request asked for.
     */
    private void initData(final int pn) {
        IntegralrecordParams params=new IntegralrecordParams();
        params.set_t(getToken());
        params.setPn(pn+"");

        RetrofitManger.initRetrofit().create(ApiReposition.class).integralrecord(params).enqueue(new BaseCallBack<IntegralrecordResult>() {
            @Override
            public void onSuccess(IntegralrecordResult result) {
                List<IntegralrecordResult.DataBean.ListBean> list = result.getData().getList();
                // Rows are appended before the empty check, so an empty page 1 adds nothing and
                // then switches to the empty layout.
                adapter.addData(list);
                // Page 1 comes only from a refresh, so it ends the refresh animation; later pages
                // end the load-more animation.
                if (pn==1){
                    if (emptyLayoutUtils!=null){
                        if (list.size()==0){
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) findViewById(R.id.mMultiStateView),R.mipmap.zanwudengjijifen);
                        }else {
                            emptyLayoutUtils.setContentLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                        }
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                }else {
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
                if (pn==1){
                    mSmartRefreshLayout.finishRefresh(false);
                }else {
                    mSmartRefreshLayout.finishLoadMore(false);
                    // Rolls the counter back only if nothing changed it in the meantime. If page 3
                    // fails while pn is still 3, pn becomes 2 and the next load-more asks for page
                    // 3 again. If a refresh has already reset pn to 1, it is left alone.
                    if (MyGradeActivity.this.pn==pn){
                        MyGradeActivity.this.pn=pn-1;
                    }
                }
                // Only a failed first page switches the view to the no-network layout, so rows
                // already shown stay visible.
                if (pn==1 && emptyLayoutUtils!=null){
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) findViewById(R.id.mMultiStateView));
                }
            }
        });
    }

    @OnClick({R.id.back})
    public void onViewClicked() {
        finish();
    }

    /**
     * Adds FLAG_ACTIVITY_NEW_TASK so the caller may pass a context that is not an activity.
     */
    public static void  start(Context context){
        Intent intent = new Intent(context, MyGradeActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
