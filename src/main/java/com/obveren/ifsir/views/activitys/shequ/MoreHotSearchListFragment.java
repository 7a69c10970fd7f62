/*
 * Shows one ranking list, picked by the "position" argument, as a paged RecyclerView with
 * pull-to-refresh and load-more. newInstance stores the type, and onViewCreated reads it into
 * typePosition. onViewCreated then builds an adapter whose row binder chooses images, text and
 * click target by that type, wires the refresh listeners and starts an automatic refresh. Each
 * refresh or load-more calls initData with the page number. initData requests 20 rows of that
 * type, appends the reply to the adapter and closes the matching indicator. pn, typePosition and
 * adapter are shared by the listener, the row binder and the network callback.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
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

import java.util.List;

/**
 * 更多热榜
 *
 */
public class MoreHotSearchListFragment extends CustomBaseFragment {


    /**
     * Assigned by ButterKnife.bind in onViewCreated through MoreHotSearchListFragment_ViewBinding,
     * so it is null before that call.
     */
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Ranking type taken from the "position" argument and also sent as the request type; 1 and 2
     * pick their own row layouts, and every other value uses the per-user layout.
     */
    private int typePosition;
    /**
     * Page number, starting at 1. Refresh resets it to 1 and load-more increments it; a failed
     * load-more lowers it again.
     */
    private int pn = 1;
    /**
     * Created in onViewCreated and holds every loaded page in arrival order; onRefresh clears it
     * before page 1 is requested again.
     */
    private BaseAdapter<ShequPaiHangResult.DataBean.ListBean> adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shequ_toppager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ButterKnife.bind(this, view);
        // Reads the value newInstance stored; a Bundle without the key returns 0, which the row
        // binder treats like any type other than 1 or 2.
        typePosition = getArguments().getInt("position");
        adapter = new BaseAdapter<ShequPaiHangResult.DataBean.ListBean>(getContext(), R.layout.item_more_shequ_list, new BaseAdapter.MainAdapterBindHolder<ShequPaiHangResult.DataBean.ListBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<ShequPaiHangResult.DataBean.ListBean> list, final int position) {
                ImageView ivPosition = (ImageView) holder.findView(R.id.iv_position);
                TextView tvPosition = (TextView) holder.findView(R.id.tv_position);
                View itemLayout = holder.findView(R.id.item_layout);
                // Positions 0 to 2 show a medal image and hide the number; later rows show the
                // 1-based rank, e.g. position 3 shows "4". Pages are appended in server order, so
                // the rank counts across all loaded pages.
                if (position == 0) {
                    ivPosition.setVisibility(View.VISIBLE);
                    tvPosition.setVisibility(View.GONE);
                    ivPosition.setImageResource(R.mipmap.shequ_nm_one);
                } else if (position == 1) {
                    ivPosition.setVisibility(View.VISIBLE);
                    tvPosition.setVisibility(View.GONE);
                    ivPosition.setImageResource(R.mipmap.shequ_num_two);
                } else if (position == 2) {
                    ivPosition.setVisibility(View.VISIBLE);
                    tvPosition.setVisibility(View.GONE);
                    ivPosition.setImageResource(R.mipmap.shequ_nm_three);
                } else {
                    ivPosition.setVisibility(View.GONE);
                    tvPosition.setVisibility(View.VISIBLE);
                    tvPosition.setText((position + 1) + "");
                }

                // Only the row bound at the adapter's current last index shows bottomView; the
                // check uses the count at bind time.
                if (position == (adapter.getItemCount() - 1)) {
                    holder.findView(R.id.bottomView).setVisibility(View.VISIBLE);
                } else {
                    holder.findView(R.id.bottomView).setVisibility(View.GONE);
                }
                final ShequPaiHangResult.DataBean.ListBean bean = list.get(position);
                StrokeCircularImageView ivAvatar = (StrokeCircularImageView) holder.findView(R.id.iv_avatar);
                ImageView ivAvatarSheTuan = (ImageView) holder.findView(R.id.iv_avatar_shetuan);
                TextView tvName = (TextView) holder.findView(R.id.tv_userName);
                TextView tvLikeNum = (TextView) holder.findView(R.id.tv_like_num);
                ImageView ivHotLabel = (ImageView) holder.findView(R.id.iv_hot_label);

                // typePosition is fixed for the fragment's lifetime, so every row of one list
                // takes the same branch and opens the same kind of screen.
                if (typePosition == 1) {
                    //社团动态热榜
                    holder.findView(R.id.iv_avatar).setVisibility(View.GONE);
                    holder.findView(R.id.layout_shetuan).setVisibility(View.VISIBLE);
                    GlideManager.loadPath(getContext(), bean.getImg(), ivAvatarSheTuan);
                    tvName.setText(bean.getName());
                    // The suffix "条动态" follows the row's dynamic count.
                    tvLikeNum.setText(bean.getDynamic_num() + "条动态");
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            SheTuanDetailsActivity.start(getActivity(), bean.getId());
                        }
                    });
                } else if (typePosition == 2) {
                    //热门墙榜
                    holder.findView(R.id.iv_avatar).setVisibility(View.GONE);
                    holder.findView(R.id.layout_shetuan).setVisibility(View.VISIBLE);


                    // onSuccess fills imglist only for type 2; an empty image and video list
                    // leaves the image blank.
                    if (bean.getImglist().isEmpty()) {
                        ivAvatarSheTuan.setImageDrawable(null);
                    } else {
                        GlideManager.loadPath(getContext(), bean.getImglist().get(0), ivAvatarSheTuan);
                    }
                    // Wall rows show the title and like count; the image comes from imglist, which
                    // onSuccess builds from img_or_video.
                    tvName.setText(bean.getTitle());
                    tvLikeNum.setText(bean.getLike_num() + "次涂墙");
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            String classify = bean.getClassify();
                            // A classify of "4" or "5" passes false as the third argument and any
                            // other value passes true; equals on the literal also handles a null
                            // classify.
                            if ("4".equals(classify) || "5".equals(classify)) {
                                //活动详情
                                ExerciseDetailsForActivity.start(getContext(), bean.getId(), false);
                            } else {
                                ExerciseDetailsForActivity.start(getContext(), bean.getId(), true);
                            }
                        }
                    });
                } else {
                    //每日涂墙榜
                    holder.findView(R.id.iv_avatar).setVisibility(View.VISIBLE);
                    holder.findView(R.id.layout_shetuan).setVisibility(View.GONE);

                    // Per-user rows show the round avatar and nickname, with the count followed by
                    // the suffix "次涂墙".
                    GlideManager.loadAvatar(getContext(), bean.getAvatar(), ivAvatar);
                    tvName.setText(bean.getNikename());
                    tvLikeNum.setText(bean.getCount() + "次涂墙");
                    itemLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Passes the row's id and its name field to the user center screen.
                            UserCenterActivity.start(getContext(), bean.getId(), bean.getName());
                        }
                    });
                }

                // The hot label appears for every type, and only when is_today is exactly "1";
                // null or any other value hides it.
                if ("1".equals(bean.getIs_today())) {
                    ivHotLabel.setVisibility(View.VISIBLE);
                } else {
                    ivHotLabel.setVisibility(View.GONE);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);
        // Load-more raises pn before requesting, so the request asks for the next page. Refresh
        // resets pn to 1 and clears the adapter first, so page 1 replaces the rows instead of
        // being appended after them.
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pn++;
                initData(pn);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pn = 1;
                adapter.clear();
                initData(pn);
            }
        });
        // Triggers onRefresh, which is how the first page is loaded when the view is created.
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * The pn parameter shadows the field and is captured by the callback, so each reply knows
     * which page it answered even if the field has changed since.
     */
    private void initData(final int pn) {
        ShequPaiHangParams params = new ShequPaiHangParams();
        params.set_t(getToken());
        params.setPn(pn);
        // Page size of 20 rows per request.
        params.setRn(20);
        params.setType(typePosition);

        RetrofitManger.initRetrofit().create(ApiReposition.class).shequPaiHang(params)
                .enqueue(new BaseCallBack<ShequPaiHangResult>() {
                    @Override
                    public void onSuccess(ShequPaiHangResult result) {
                        List<ShequPaiHangResult.DataBean.ListBean> list = result.getData().getList();

                        // Only type 2 rows get imglist. The image list is used when it is
                        // non-empty; otherwise the video list is used, with its first entry
                        // dropped when it holds more than one. For example, video [a, b] becomes
                        // [b], so the binder loads b; a one-entry list is kept as is.
                        if (typePosition == 2) {
                            for (int i = 0; i < list.size(); i++) {
                                ShequPaiHangResult.DataBean.ListBean listBean = list.get(i);
                                ShequPaiHangResult.DataBean.ListBean.ImgOrVideoBean img_or_video = listBean.getImg_or_video();

                                List<String> img = img_or_video.getImg();
                                if (img.size() != 0) {
                                    listBean.setImglist(img);
                                } else {
                                    List<String> video = img_or_video.getVideo();
                                    if (video.size() > 1) {
                                        video.remove(0);
                                    }
                                    listBean.setImglist(video);
                                }
                                list.set(i, listBean);
                            }
                        }

                        // Page 1 ends the refresh indicator and later pages end the load-more
                        // indicator.
                        if (pn == 1) {
                            mSmartRefreshLayout.finishRefresh();
                        } else {
                            mSmartRefreshLayout.finishLoadMore();
                        }
                        // Appends after the existing rows; after a refresh the adapter was already
                        // cleared, so page 1 becomes the whole list.
                        adapter.addData(list);
                    }

                    @Override
                    public void onThrowable(String message) {
                        // A failed refresh leaves pn at 1; a failed load-more is handled below.
                        if (pn == 1) {
                            mSmartRefreshLayout.finishRefresh(false);
                        } else {
                            mSmartRefreshLayout.finishLoadMore(false);
                            // Rolls back only when no later load-more has moved the field. For
                            // example, if page 3 fails while the field is still 3, it becomes 2,
                            // so the next load-more asks for page 3 again.
                            if (MoreHotSearchListFragment.this.pn == pn) {
                                MoreHotSearchListFragment.this.pn = pn - 1;
                            }
                        }
                    }
                });
    }


    /**
     * Factory that stores the ranking type under "position", the key onViewCreated reads back into
     * typePosition.
     */
    public static MoreHotSearchListFragment newInstance(int position) {

        Bundle args = new Bundle();
        args.putInt("position", position);
        MoreHotSearchListFragment fragment = new MoreHotSearchListFragment();
        fragment.setArguments(args);
        return fragment;
    }
}
