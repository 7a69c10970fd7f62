/*
 * Shows a paged list fetched from tuQiangJilu with the user's token, in a RecyclerView inside a
 * SmartRefreshLayout. Pull-to-refresh resets pn to 1 and clears the adapter, and load-more
 * increments pn; both call initData. On success, initData tags each item as image or video,
 * appends the items and finishes the matching refresh or load-more state; a failed load-more rolls
 * pn back. Each row shows an avatar, media, name, title, date, count and status badge, and tapping
 * it opens ExerciseDetailsForActivity.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.obveren.ifsir.domain.params.MyDynamicsParams;
import com.obveren.ifsir.domain.result.TuQiangJiluResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

public class LikeRecordActivity extends CustomBaseActivity {
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    private BaseAdapter<TuQiangJiluResult.DataBean.ListBean> adapter;
    /**
     * The last requested page: 0 before the first load, set to 1 on refresh and incremented on
     * each load-more.
     */
    private int pn;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;

    @Override
    protected int setLayoutId() {
        return R.layout.activity_like_record;
    }

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("涂墙记录");

        adapter = new BaseAdapter<TuQiangJiluResult.DataBean.ListBean>(this, R.layout.item_like_record, new BaseAdapter.MainAdapterBindHolder<TuQiangJiluResult.DataBean.ListBean>() {

            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<TuQiangJiluResult.DataBean.ListBean> datas, int position) {
                // A new ViewHolder, and so a new view lookup, is built on every bind rather than
                // kept on the holder.
                ViewHolder viewHolder = new ViewHolder(holder.getItemView());
                final TuQiangJiluResult.DataBean.ListBean bean = datas.get(position);
                GlideManager.loadAvatar(LikeRecordActivity.this,bean.getUser_avatar(),viewHolder.ivAvatar);
                // type was set in initData: 1 loads the first image and anything else the first
                // video entry, so the chosen list needs at least one element.
                if(bean.getType()==1){
                    GlideManager.loadPath(LikeRecordActivity.this,bean.getImg().get(0),viewHolder.ivContent);
                }else{
                    GlideManager.loadPath(LikeRecordActivity.this,bean.getVideo().get(0),viewHolder.ivContent);
                }
                viewHolder.tvUsername.setText(bean.getUser_nikename());
                viewHolder.tvContent.setText(bean.getTitle());
                viewHolder.tvLikeDate.setText(bean.getCreate_time());
                viewHolder.tv_Shuazi_num.setText(bean.getLike_num());
                String status = bean.getStatus();
                // Only "0" gets the login_btn_bg badge. "1" and every other value, null included,
                // use tongming_bg, and any value other than "0" or "1" shows the ended label.
                if("0".equals(status)){
                    viewHolder.tv_status.setText("待开始");
                    viewHolder.tv_status.setBackground(getResources().getDrawable(R.drawable.login_btn_bg));
                }else if("1".equals(status)){
                    viewHolder.tv_status.setBackground(getResources().getDrawable(R.drawable.tongming_bg));
                    viewHolder.tv_status.setText("进行中");
                }else{
                    viewHolder.tv_status.setBackground(getResources().getDrawable(R.drawable.tongming_bg));
                    viewHolder.tv_status.setText("已结束");
                }

                viewHolder.itemBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // classify "4" or "5" passes false as the third argument to start; any
                        // other value, null included, passes true.
                        String classify = bean.getClassify();
                        if ("4".equals(classify)||"5".equals(classify)) {
                            ExerciseDetailsForActivity.start(LikeRecordActivity.this,bean.getId(),false);
                        } else {
                            ExerciseDetailsForActivity.start(LikeRecordActivity.this,bean.getId(),true);
                        }
                    }
                });

            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pn++;
                initData(pn);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears loaded rows before the page 1 request so refreshed data is not appended
                // after old rows.
                pn = 1;
                adapter.clear();
                initData(1);
            }
        });
        // autoRefresh triggers onRefresh, which makes the first-page request; no separate initial
        // load exists.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * The pn parameter shadows the field and stores the page this request was for. That lets the
     * callbacks tell page 1 from later pages even if the field changes before the response
     * arrives.
     */
    private void initData(final int pn) {
        MyDynamicsParams params = new MyDynamicsParams();
        params.set_t(getToken());
        params.setPn("" + pn);
        RetrofitManger.initRetrofit().create(ApiReposition.class).tuQiangJilu(params).enqueue(new BaseCallBack<TuQiangJiluResult>() {
            @Override
            public void onSuccess(TuQiangJiluResult result) {
                List<TuQiangJiluResult.DataBean.ListBean> list = result.getData().getList();
                // Copies img_or_video onto each bean and tags it 1 for images or 2 for video,
                // which the row binder reads. img_or_video must be non-null; a video-only item has no img list.
                for (int i = 0; i < list.size(); i++) {
                    TuQiangJiluResult.DataBean.ListBean bean =list.get(i);
                    TuQiangJiluResult.DataBean.ListBean.ImgOrVideoBean imgOrVideo = bean.getImg_or_video();
                    List<String> imgList = imgOrVideo.getImg();
                    List<String> videoList = imgOrVideo.getVideo();
                    if(imgList!=null&&imgList.size()!=0){
                        bean.setType(1);
                        bean.setImg(imgList);
                    }else{
                        bean.setType(2);
                        bean.setVideo(videoList);
                    }
                    list.set(i,bean);
                }
                // Appends rather than replaces; a refresh depends on the adapter.clear() it did
                // before sending the request.
                adapter.addData(list);
                // The page this request was for decides which indicator to stop: page 1 ends the
                // refresh, any later page ends load-more.
                if(pn==1){
                    mSmartRefreshLayout.finishRefresh();
                }else{
                    mSmartRefreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onThrowable(String error) {
                if(pn==1){
                    mSmartRefreshLayout.finishRefresh(false);
                }else{
                    mSmartRefreshLayout.finishLoadMore(false);
                    // Rolls back only if no newer load-more has moved the field. For example, page
                    // 3 failing while pn is still 3 resets pn to 2, so the next load-more asks for
                    // page 3 again.
                    if (LikeRecordActivity.this.pn == pn) {
                        LikeRecordActivity.this.pn = pn - 1;
                    }
                }
            }
        });
    }

    @OnClick(R.id.toolbar_back)
    public void onViewClicked() {
        finish();
    }

    /**
     * Row view holder whose fields are filled by LikeRecordActivity$ViewHolder_ViewBinding when
     * the constructor binds it to an item view.
     */
    class ViewHolder {
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_like_date)
        TextView tvLikeDate;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_Shuazi_num)
        TextView tv_Shuazi_num;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, LikeRecordActivity.class));
    }
}
