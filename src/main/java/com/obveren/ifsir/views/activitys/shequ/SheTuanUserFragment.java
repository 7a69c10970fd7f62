/*
 * Shows a list of members, each with an avatar, nickname, fan count and follow icon, in a
 * RecyclerView inside a MultiStateView. Views are bound and the adapter is built in onViewCreated.
 * Rows arrive only through setData, which also picks the empty or content state. Tapping the
 * follow icon calls collection, which sends a follow or unfollow request; on success it flips that
 * row's follow flag and fan count in the adapter's list and redraws just that row. Tapping the
 * avatar opens UserCenterActivity for that member, and with refresh and load-more switched off the
 * list changes in no other way.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.result.LookMoreChengyuanResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.List;

public class SheTuanUserFragment extends CustomBaseFragment {

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mMultiStateView)
    MultiStateView mMultiStateView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.ll_layout)
    LinearLayout llLayout;
    /**
     * Created in onViewCreated together with the adapter, so setData's non-null adapter check also
     * guarantees this is set.
     */
    private EmptyLayoutUtils emptyLayoutUtils;


    /**
     * Stays null until onViewCreated, and setData silently drops any list passed before then.
     */
    private BaseAdapter adapter;


    @Override
    public View onCreateView(@Nullable LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        return layoutInflater.inflate(R.layout.fragment_shetuan_user, viewGroup, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Must run before the bound fields are used below, or mRecyclerView and
        // mSmartRefreshLayout would still be null.
        ButterKnife.bind(this, view);

        emptyLayoutUtils = new EmptyLayoutUtils();

        adapter = new BaseAdapter(getActivity(), R.layout.item_shetuan_user,
                new BaseAdapter.MainAdapterBindHolder<LookMoreChengyuanResult.DataBean.MembersBean>() {
                    @Override
                    public void onBindViewHolder(BaseAdapter.Holder holder, List<LookMoreChengyuanResult.DataBean.MembersBean> list, int position) {
                        // The position captured here is used by collection to find the same row in
                        // the adapter's list when the request succeeds.
                        LookMoreChengyuanResult.DataBean.MembersBean bean = list.get(position);
                        StrokeCircularImageView iv_avatar = holder.findView(R.id.iv_avatar);
                        TextView tv_username = holder.findView(R.id.tv_username);
                        ImageView ic_guanzhu = holder.findView(R.id.ic_guanzhu_status);//0关注 1已关注

                        TextView tv_fans_num = holder.findView(R.id.tv_fans_num);
                        // The fan count is a string from the bean with a fixed suffix appended,
                        // shown as received.
                        tv_fans_num.setText(bean.getFans_num() + "粉丝");

                        //头像
                        GlideManager.loadAvatar(getActivity(), bean.getAvatar(), iv_avatar);

                        tv_username.setText(bean.getNikename());
                        // Only is_follow 1 shows the followed icon; any other value shows the
                        // unfollowed one.
                        if (bean.getIs_follow() == 1) {
                            ic_guanzhu.setImageResource(R.mipmap.yijingguanzhu);

                        } else {
                            ic_guanzhu.setImageResource(R.mipmap.msg_guanzhu_no);
                        }
                        // getIs_follow is read at tap time from the same bean that onSuccess
                        // mutates, so after a successful toggle the next tap sends the opposite
                        // request.
                        ic_guanzhu.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //关注
                                collection(bean.getId(), bean.getIs_follow() + "", position);
                            }
                        });


                        iv_avatar.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //跳转个人中心
                                UserCenterActivity.start(getActivity(), bean.getId(), bean.getNikename());
                            }
                        });


                    }

                });

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);

        // Both gestures are off because this list has no paging of its own; its contents come from
        // setData.
        mSmartRefreshLayout.setEnableLoadMore(false);
        mSmartRefreshLayout.setEnableRefresh(false);

    }

    /**
     * 取消 关注
     */
    private void collection(String rid, String isFollow, final int positon) {
        // Shows a loading dialog before the request is built and sent.
        DialogManager.showLoading(getActivity());

        CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(getToken());
        // isFollow "1" means already followed, so the request carries status "99"; any other value
        // asks to follow with status "1".
        if (isFollow.equals("1")) {
            params.setStatus("99");
        } else {
            //关注
            params.setStatus("1");

        }
        params.setRid(rid);
        params.setType("1");

        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult t) {

                // The row is flipped from its own is_follow, not from isFollow. Example: fans "12"
                // becomes "13" on follow and "11" on unfollow; an empty count is read as "0".
                List<LookMoreChengyuanResult.DataBean.MembersBean> members = adapter.getlist();
                // The row is fetched from the adapter's own list rather than a captured bean, so
                // the update lands on whatever object that list now holds at positon.
                LookMoreChengyuanResult.DataBean.MembersBean bean = members.get(positon);

                String fans_num = TextUtils.isEmpty(bean.getFans_num()) ? "0" : bean.getFans_num();
                int i = Integer.parseInt(fans_num);
                if (bean.getIs_follow() == 0) {
                    bean.setIs_follow(1);
                    i += 1;

                } else {
                    bean.setIs_follow(0);
                    i -= 1;
                }

                bean.setFans_num(i + "");
                // Writing the row back and calling notifyItemChanged rebinds only this row, which
                // also re-attaches listeners that read the new follow flag.
                members.set(positon, bean);
                adapter.notifyItemChanged(positon);

            }

            @Override
            public void onThrowable(String error) {
                // On failure the row is left untouched, so its icon and count still match the
                // server's last known state.
                showToast(error);


            }
        });
    }

    /**
     * Replaces the whole list: clear before addData so rows are never appended to an old list. An
     * empty list shows the empty layout with its image; any other size shows the content.
     */
    public void setData(List<LookMoreChengyuanResult.DataBean.MembersBean> membersBeanList) {
        if (adapter != null) {
            if (membersBeanList.size() == 0)
                emptyLayoutUtils.setEmptyLayout(mMultiStateView, R.mipmap.zanwufensi);
            else
                emptyLayoutUtils.setContentLayout(mMultiStateView);


            adapter.clear();
            adapter.addData(membersBeanList);

        }
    }

    /**
     * The argument bundle is empty, because this fragment reads no arguments.
     */
    public static SheTuanUserFragment newInstance() {

        Bundle args = new Bundle();

        SheTuanUserFragment fragment = new SheTuanUserFragment();
        fragment.setArguments(args);

        return fragment;
    }
}
