/*
 * Shows one ranking list of the community screen in a two-column grid. The list is chosen by
 * rankType, read from the arguments: type 1 lists groups, type 2 lists posts with a cover image,
 * and any other type lists users. After binding views, onViewCreated registers on EventBus, builds
 * the adapter whose row binding branches on rankType, and calls initData. initData requests a
 * fixed pn and rn and replaces the adapter contents on success. Login events and SheQuTopEvent
 * clear and reload the list. Both request callbacks close the refresh state, and load-more stays
 * off.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.SheQuTopEvent;
import com.obveren.ifsir.domain.params.ShequPaiHangParams;
import com.obveren.ifsir.domain.result.ShequPaiHangResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class SheQuTopPagerFragment extends CustomBaseFragment {


    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Row binding reads rankType on every bind, so the field must be set before the first data
     * arrives.
     */
    private BaseAdapter<ShequPaiHangResult.DataBean.ListBean> adapter;
    /**
     * Copied from the "position" argument that newInstance stores. Values 1 and 2 select their own
     * layouts and every other value uses the user layout.
     */
    private int rankType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shequ_toppager, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Registration happens per view but unregistration happens in onDestroy, so a recreated
        // view would register twice without this check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Assumes the fragment was made by newInstance; without that bundle getArguments returns
        // null here.
        rankType = getArguments().getInt("position");
        adapter = new BaseAdapter<>(getContext(), R.layout.item_shequ_top_pager, new BaseAdapter.MainAdapterBindHolder<ShequPaiHangResult.DataBean.ListBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<ShequPaiHangResult.DataBean.ListBean> data, int position) {
                ShequPaiHangResult.DataBean.ListBean bean = data.get(position);
                StrokeCircularImageView iv_avatar = (StrokeCircularImageView) holder.findView(R.id.iv_avatar);
                ImageView iv_avatar_shetuan = (ImageView) holder.findView(R.id.iv_avatar_shetuan);
                TextView tv_userName = (TextView) holder.findView(R.id.tv_userName);
                TextView tv_like_num = (TextView) holder.findView(R.id.tv_like_num);
                ImageView iv_hot_label = (ImageView) holder.findView(R.id.iv_hot_label);
                View item_layout = holder.findView(R.id.item_layout);
                // Each branch sets the visibility of both the round avatar and the group layout,
                // because recycled rows keep whatever an earlier bind left.
                if (rankType == 1) {//社团
                    holder.findView(R.id.iv_avatar).setVisibility(View.GONE);
                    holder.findView(R.id.layout_shetuan).setVisibility(View.VISIBLE);
                    GlideManager.loadPath(getContext(), bean.getImg(), iv_avatar_shetuan);
                    tv_userName.setText(bean.getName());
                    // Shows dynamic_num followed by a fixed suffix.
                    tv_like_num.setText(bean.getDynamic_num() + "条动态");
                    item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            SheTuanDetailsActivity.start(getActivity(), bean.getId());
                        }
                    });
                } else if (rankType == 2) {//墙裂
                    holder.findView(R.id.iv_avatar).setVisibility(View.GONE);
                    holder.findView(R.id.layout_shetuan).setVisibility(View.VISIBLE);
                    // The cover is the first entry of imglist, or null when it is empty. imglist
                    // is filled in initData for type 2 only.
                    GlideManager.loadPath(getContext(), bean.getImglist().isEmpty() ? null : bean.getImglist().get(0), iv_avatar_shetuan);
                    tv_userName.setText(bean.getTitle());
                    tv_like_num.setText(bean.getLike_num() + "次涂墙");
                    item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String classify = bean.getClassify();
                            // classify "4" or "5" passes false. Any other value, including null,
                            // passes true, because equals on a literal is false for null.
                            if (!"4".equals(classify) && !"5".equals(classify)) {
                                ExerciseDetailsForActivity.start(getContext(), bean.getId(), true);
                            } else {
                                ExerciseDetailsForActivity.start(getContext(), bean.getId(), false);
                            }
                        }
                    });
                } else {
                    // Reached for every rankType other than 1 and 2, for example 3, which is the
                    // third top page.
                    holder.findView(R.id.iv_avatar).setVisibility(View.VISIBLE);
                    holder.findView(R.id.layout_shetuan).setVisibility(View.GONE);
                    GlideManager.loadAvatar(getContext(), bean.getAvatar(), iv_avatar);
                    tv_userName.setText(bean.getNikename());
                    tv_like_num.setText(bean.getCount() + "次涂墙");
                    item_layout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            UserCenterActivity.start(getContext(), bean.getId(), bean.getName());
                        }
                    });
                }
                // Set in both branches because of row recycling. Only the exact string "1" shows
                // the label; null or any other value hides it.
                if ("1".equals(bean.getIs_today())) {
                    iv_hot_label.setVisibility(View.VISIBLE);
                } else {
                    iv_hot_label.setVisibility(View.GONE);
                }

            }
        });
        // Two columns, so a response of six rows lays out as three rows of two.
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mRecyclerView.setAdapter(adapter);
        // Only refresh is wired, so the list stays at the single requested page.
        mSmartRefreshLayout.setEnableLoadMore(false);
        initData();
    }

    /**
     * Requests with pn 1, rn 6 and the current rankType as type, then replaces the adapter
     * contents with the response.
     */
    private void initData() {
        ShequPaiHangParams params = new ShequPaiHangParams();
        // The token comes from the base fragment and is sent as the _t field.
        params.set_t(getToken());
        params.setPn(1);
        params.setRn(6);
        params.setType(rankType);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .shequPaiHang(params)
                .enqueue(new BaseCallBack<ShequPaiHangResult>() {
                    @Override
                    public void onSuccess(ShequPaiHangResult shequPaiHangResult) {
                        // Ends the pull-to-refresh animation. The failure path passes false so the
                        // layout shows the refresh as failed.
                        mSmartRefreshLayout.finishRefresh();
                        List<ShequPaiHangResult.DataBean.ListBean> data = shequPaiHangResult.getData().getList();
                        // For type 2 each row gets imglist from its images. If there are none, it
                        // gets the video list; when that list holds more than one entry the first
                        // is removed, so [a, b] becomes [b], [a] stays [a], and an empty list
                        // leaves the cover null at bind.
                        if (rankType == 2) {//墙裂推荐：取图片，没有图片时取视频
                            for (int i = 0; i < data.size(); i++) {
                                ShequPaiHangResult.DataBean.ListBean listBean = data.get(i);
                                List<String> img = listBean.getImg_or_video().getImg();
                                if (img.size() != 0) {
                                    listBean.setImglist(img);
                                } else {
                                    List<String> video = listBean.getImg_or_video().getVideo();
                                    if (video.size() > 1) {
                                        video.remove(0);
                                    }
                                    listBean.setImglist(video);
                                }
                                data.set(i, listBean);
                            }
                        }
                        // addData appends to the list, so the adapter is cleared first; this
                        // keeps overlapping requests from adding the same rows twice.
                        adapter.clear();
                        adapter.addData(data);
                    }

                    @Override
                    public void onThrowable(String error) {
                        mSmartRefreshLayout.finishRefresh(false);
                    }
                });
    }

    /**
     * The null check skips events that arrive before onViewCreated has built the adapter. Clearing
     * first empties the grid while the new request runs.
     */
    @Subscribe
    public void onEvent(LoginIfSirEvent event) {
        if (adapter != null) {
            adapter.clear();
            initData();
        }
    }

    /**
     * Posted by SheQuFragment's more button. Each live top page handles it and reloads its own
     * rankType.
     */
    @Subscribe
    public void onEvent(SheQuTopEvent event) {
        if (adapter != null) {
            adapter.clear();
            initData();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in onViewCreated, so the destroyed fragment stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * The page number is stored under "position" and becomes rankType in onViewCreated.
     */
    public static SheQuTopPagerFragment newInstance(int pager) {
        Bundle args = new Bundle();
        args.putInt("position", pager);
        SheQuTopPagerFragment fragment = new SheQuTopPagerFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
