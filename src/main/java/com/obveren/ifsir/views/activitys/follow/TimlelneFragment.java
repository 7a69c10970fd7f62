/*
 * Shows one user's timeline in a pull-to-refresh list, paging through the user-center request with
 * the page counter pn. A refresh and an incoming TypeNullEvent both reset pn to 1, clear the
 * adapter and fetch page 1. Load-more increments pn and appends the next page. The page-1 result
 * also chooses between the empty state and the content, and a failed page 1 shows the no-network
 * state. A long-pressed row is offered for deletion only when the signed-in user's id equals the
 * "id" argument.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.TypeNullEvent;
import com.obveren.ifsir.domain.params.DeletetimelineParams;
import com.obveren.ifsir.domain.params.UserCenterParams;
import com.obveren.ifsir.domain.result.UserCenterResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.DeleteDialog;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * Every request and the long-press check read the "id" argument, so instances must be made through
 * newInstance.
 */
public class TimlelneFragment extends CustomBaseFragment {

    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;

    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    /**
     * Null until onViewCreated. The refresh, load-more and event handlers do nothing while it is
     * null.
     */
    TimlelneAdapter adapter;
    /**
     * The root view is saved so that request callbacks can look up the MultiStateView, which is
     * not a bound field.
     */
    private View view;
    private EmptyLayoutUtils emptyLayoutUtils;


    public TimlelneFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_timlelen, container, false);
        // Fills mRecyclerView and mSmartRefreshLayout through TimlelneFragment_ViewBinding before
        // onViewCreated uses them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registers only once per instance, even if the view is created again, which matches the
        // single unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.view = view;
        emptyLayoutUtils = new EmptyLayoutUtils();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new TimlelneAdapter(getContext());
        mRecyclerView.setAdapter(adapter);

        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (adapter != null) {
                    // Rows are cleared before the request so that the page-1 result replaces the
                    // list rather than extending it.
                    adapter.clear();
                    pn = 1;
                    initData(pn);
                }

            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (adapter != null) {
                    // pn is advanced before the request. A failed load puts it back in
                    // onThrowable.
                    pn++;
                    initData(pn);
                }
            }
        });

        // User info is fetched on every long press. Only when it matches the "id" argument does
        // the delete dialog open, and its confirm deletes the row at index. On another user's
        // timeline the press does nothing.
        adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(final int index) {
                UserUtils.getUserInfo(getActivity(), new OnUserInfoListener() {
                    @Override
                    public void onSuccess(UserBean bean) {
                        // equals is called on the argument, so the "id" argument must be present,
                        // as newInstance ensures.
                        if (getArguments().getString("id").equals(bean.getId())) {
                            DeleteDialog.newInstance(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    delete(index);
                                }
                            }).show(getChildFragmentManager(), "删除item");
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        showToast(msg);
                    }
                });
            }
        });

        // Fires the refresh listener with no delay, which loads page 1.
        mSmartRefreshLayout.autoRefresh(0);
    }

    /**
     * Deletes the entry on the server by its id and, on success, removes it from the adapter's
     * list. position is the index from bind time, so it must still point at the same entry when
     * the response arrives.
     */
    private void delete(final int position) {
        DialogManager.showLoading(getActivity());
        // This is the adapter's own list, so removing from it changes the rows once the adapter is
        // notified.
        final List<UserCenterResult.DataBean.ListBean> list = adapter.getList();
        UserCenterResult.DataBean.ListBean listBean = list.get(position);
        DeletetimelineParams params = new DeletetimelineParams();
        params.set_t(getToken());
        params.setId(listBean.getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class).deletetimeline(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                list.remove(position);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onThrowable(String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Last requested page, starting at 1. initData receives a copy, so each callback can compare
     * its own page with the current value.
     */
    int pn = 1;

    /**
     * Requests page pn of the user named by the "id" argument, and on success always appends the
     * rows. The page number decides which indicator is finished. For example, page 1 with an empty
     * list shows the empty layout and ends the refresh, while page 3 only appends and ends the
     * load-more.
     */
    private void initData(final int pn) {
        UserCenterParams params = new UserCenterParams();
        params.set_t(getToken());
        params.setPn(pn + "");
        params.setUser_id(getArguments().getString("id"));
        RetrofitManger.initRetrofit().create(ApiReposition.class).userCenter(params).enqueue(new BaseCallBack<UserCenterResult>() {
            @Override
            public void onSuccess(UserCenterResult result) {
                // result.getData().getList() must be non-null, because it goes straight into
                // addAll and size().
                List<UserCenterResult.DataBean.ListBean> list = result.getData().getList();
                adapter.addData(list);
                if (pn == 1) {

                    if (emptyLayoutUtils != null) {
                        if (list.size() == 0) {
                            emptyLayoutUtils.setEmptyLayouts((MultiStateView) view.findViewById(R.id.mMultiStateView), R.mipmap.userceneter);
                        } else {
                            emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                        }
                    }
                    mSmartRefreshLayout.finishRefresh(true);
                } else {
                    mSmartRefreshLayout.finishLoadMore(true);
                }
            }

            @Override
            public void onThrowable(String msg) {
                // A failed page 1 leaves the list empty and shows the no-network state. For later
                // pages pn steps back only if no newer load has moved it. For example, if page 3
                // fails while pn is still 3, pn returns to 2 and the next load-more asks for page
                // 3 again.
                if (pn == 1) {
                    mSmartRefreshLayout.finishRefresh(false);
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                } else {
                    if (TimlelneFragment.this.pn == pn) {
                        TimlelneFragment.this.pn--;
                    }
                    mSmartRefreshLayout.finishLoadMore(false);
                }
            }
        });
    }

    /**
     * Runs on the main thread because it clears and redraws the adapter. It reloads like a
     * pull-to-refresh but without starting the refresh animation.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reLoad(TypeNullEvent event) {
        if (adapter != null) {
            pn = 1;
            adapter.clear();
            initData(pn);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded register in onViewCreated.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Sets the "id" argument that initData and the delete check read. A fragment built without
     * this method has null arguments.
     */
    public static TimlelneFragment newInstance(String id) {
        Bundle args = new Bundle();
        TimlelneFragment fragment = new TimlelneFragment();
        args.putString("id", id);
        fragment.setArguments(args);
        return fragment;
    }


}
