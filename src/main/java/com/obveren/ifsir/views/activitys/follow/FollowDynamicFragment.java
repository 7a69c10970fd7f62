/*
 * Shows a paged list of dynamics in a pull-to-refresh recycler, choosing the server call from the
 * DYNAMIC_TYPE argument that newInstance stores. onViewCreated first sets the multi-state layout
 * from the login state, then initRecycler connects refresh and load-more to initData. initData
 * sends a request whose DyNamicCallBack appends the rows to the adapter and picks the content,
 * empty or error layout. All of these share the page counter pn: each full reload sets it to 1 and
 * clears the adapter before requesting, load-more raises it, and a failed later page lowers it
 * again. EventBus events for login, sharing and TypeNullEvent trigger reloads, and liking or
 * deleting changes adapter rows once the server reports success.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tumblr.remember.Remember;
import com.umeng.socialize.UMShareAPI;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.bean.SharBean;
import com.obveren.ifsir.domain.bean.SharEvent;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.TypeNullEvent;
import com.obveren.ifsir.domain.params.DeleteDynamicParams;
import com.obveren.ifsir.domain.params.DynamicsCollectionParams;
import com.obveren.ifsir.domain.params.MyDynamicsParams;
import com.obveren.ifsir.domain.params.UserDynamicsParams;
import com.obveren.ifsir.domain.result.MyDynamicsResult;
import com.obveren.ifsir.manager.DragFloatManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.utils.FloatUtils;
import com.obveren.ifsir.utils.SharPopWindow;
import com.obveren.ifsir.views.activitys.DeleteDialog;
import com.obveren.ifsir.views.activitys.release.ReleaseDynamicActivity;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

public class FollowDynamicFragment extends CustomBaseFragment {
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    @BindView(R.id.btn_release)
    LinearLayout btn_release;

    /**
     * One-based number of the most recent page requested. DyNamicCallBack reads it when the
     * response arrives to tell a first page (finishRefresh and layout choice) from a later one
     * (finishLoadMore).
     */
    private int pn = 1;
    /**
     * Root view saved in onViewCreated, used to find the MultiStateView and the ll_layout anchor
     * for the share popup.
     */
    private View mView;
    /**
     * A new instance is created on each showUnLoginEmtype call, and DyNamicCallBack checks it for
     * null before using it.
     */
    private EmptyLayoutUtils emptyLayoutUtils;
    FollowDynamicAdapter adapter;
    /**
     * Argument key for the list type; initData sends a different request for each of the six
     * values below.
     */
    public static final String DYNAMIC_TYPE = "dynamic_type";
    public static final int DYNAMIC_ME = 1;
    public static final int DYNAMIC_FOLLOW = 2;
    public static final int DYNAMIC_LIKE = 3;
    public static final int DYNAMIC_USERCENTER = 4;
    public static final int DYNAMIC_SHOUCANG = 5;
    public static final int DYNAMIC_FOLLOW_SEARCH = 6;
    /**
     * Created only for DYNAMIC_FOLLOW_SEARCH in initRecycler, so setSearchContent and the search
     * branch of initData depend on the fragment having that type.
     */
    private MyDynamicsParams params;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_dynamic_list, container, false);

        ButterKnife.bind(this, view);
        // The check stops a second registration if onCreateView runs again for the same instance,
        // because the registration lasts until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mView = view;

        // Runs before initRecycler, so on the first call adapter is still null and its reload
        // branch is skipped; the first load comes from autoRefresh in initRecycler.
        showUnLoginEmtype();
        initRecycler();
    }

    /**
     * 初始化
     */
    private void initRecycler() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FollowDynamicAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (adapter != null) {
                    // pn is reset before the request so the callback treats the response as a
                    // first page and calls finishRefresh.
                    pn = 1;
                    adapter.clear();
                    initData(pn);
                }
            }
        });

        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                if (adapter != null) {
                    // The counter is raised before the request; DyNamicCallBack.onThrowable lowers
                    // it on failure so the next load-more asks for the same page again.
                    pn++;
                    initData(pn);
                }
            }
        });
        adapter.setOnItemZanSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                zan(position);
            }
        });
        adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                SharBean sharBean = new SharBean();
                // Builds the share data from the tapped row. The content defaults to the nickname
                // plus a fixed suffix and is replaced by the first text entry when the row has a
                // non-empty text list.
                MyDynamicsResult.DataBean.ListBean listBean = adapter.getList().get(position);
                String avatar = listBean.getAvatar();
                sharBean.setId(listBean.getId());
                sharBean.setAvatar(avatar);
                sharBean.setTitle(listBean.getNikename());
                sharBean.setType("动态");
                sharBean.setUrl("http://app.example/app/h5/index.html#/pages/dynamic/index?id=" + listBean.getId());
                MyDynamicsResult.DataBean.ListBean.ContentBean contentBean = listBean.getContent();
                sharBean.setContent(listBean.getNikename() + "的动态");
                if (contentBean != null) {
                    List<String> text = contentBean.getText();
                    if (text != null && text.size() != 0) {
                        sharBean.setContent(text.get(0));
                    }
                }
                // The popup is anchored at the bottom centre of ll_layout inside the saved root
                // view.
                new SharPopWindow(getActivity(), false, sharBean, null).showAtLocation((View) mView.findViewById(R.id.ll_layout), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });
        int dynamicType = getArguments().getInt(DYNAMIC_TYPE);
        // Deleting is offered only on the user's own list: type DYNAMIC_ME or DYNAMIC_USERCENTER,
        // and a stored user_id equal to the "userid" argument. Only the two-argument newInstance
        // sets that argument, so the one-argument factory never enables it.
        if ((dynamicType == DYNAMIC_ME || dynamicType == DYNAMIC_USERCENTER) && Remember.getString("user_id", "").equals(getArguments().getString("userid"))) {
            adapter.setDelete(true);
            adapter.setOnItemLongSelectedListener(new OnItemSelectedListener() {
                @Override
                public void onItemSelected(final int index) {
                    DeleteDialog.newInstance(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            deleteDynamic(index);
                        }
                    }).show(getChildFragmentManager(), "delete");

                }
            });
        }

        // The search list does not load on its own and waits for setSearchContent; every other
        // type starts with autoRefresh(0), which calls onRefresh and loads page 1.
        if (getArguments().getInt(DYNAMIC_TYPE) == DYNAMIC_FOLLOW_SEARCH) {
            params = new MyDynamicsParams();
        } else {
            mSmartRefreshLayout.autoRefresh(0);

        }
    }

    /**
     * Deletes the row at index on the server. On success it removes that index from the list
     * returned by getList, refreshes the whole adapter, and switches to the empty layout when no
     * rows remain.
     */
    private void deleteDynamic(final int index) {
        DialogManager.showLoading(getActivity());
        final List<MyDynamicsResult.DataBean.ListBean> list = adapter.getList();
        MyDynamicsResult.DataBean.ListBean listBean = list.get(index);
        DeleteDynamicParams deleteDynamicParams = new DeleteDynamicParams();
        deleteDynamicParams.set_t(getToken());
        deleteDynamicParams.setId(listBean.getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class).deleteDynamic(deleteDynamicParams).enqueue(new BaseCallBack<BaseResult>() {

            @Override
            public void onSuccess(BaseResult response) {
                list.remove(index);
                adapter.notifyDataSetChanged();
                if (list.size() == 0) {
                    emptyLayoutUtils.setEmptyLayouts((MultiStateView) mView.findViewById(R.id.mMultiStateView), R.mipmap.meiyouyigedongtai);
                }
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 初始化
     */
    private void initData(int pn) {
        // Builds the parameters for the list type with the token and page number and sends the
        // request, each with a new DyNamicCallBack. A type outside the six constants sends
        // nothing.
        DialogManager.showLoading(getActivity());
        int type = getArguments().getInt(DYNAMIC_TYPE);
        if (type == DYNAMIC_ME) {
            MyDynamicsParams postTiesParams = new MyDynamicsParams();
            postTiesParams.set_t(getToken());
            // MyDynamicsParams takes the page as a string, while UserDynamicsParams below takes an
            // int.
            postTiesParams.setPn("" + pn);
            RetrofitManger.initRetrofit().create(ApiReposition.class).dynamics(postTiesParams).enqueue(new DyNamicCallBack());
        } else if (type == DYNAMIC_FOLLOW) {
            MyDynamicsParams postTiesParams = new MyDynamicsParams();
            postTiesParams.set_t(getToken());
            postTiesParams.setPn("" + pn);
            RetrofitManger.initRetrofit().create(ApiReposition.class).followuserdynamics(postTiesParams).enqueue(new DyNamicCallBack());
        } else if (type == DYNAMIC_LIKE) {
            UserDynamicsParams userCenterParams = new UserDynamicsParams();
            userCenterParams.set_t(getToken());
            userCenterParams.setPn(pn);
            // The liked list always sends type "2" together with the "userid" argument.
            userCenterParams.setType("2");
            userCenterParams.setUser_id(getArguments().getString("userid"));
            RetrofitManger.initRetrofit().create(ApiReposition.class).userLikedDynamic(userCenterParams).enqueue(new DyNamicCallBack());
        } else if (type == DYNAMIC_SHOUCANG) {
            UserDynamicsParams userCenterParams = new UserDynamicsParams();
            userCenterParams.set_t(getToken());
            userCenterParams.setPn(pn);
            // The collection list sends the int argument "type", which neither newInstance sets,
            // so Bundle.getInt yields 0 unless a caller adds it.
            userCenterParams.setType("" + getArguments().getInt("type"));
            RetrofitManger.initRetrofit().create(ApiReposition.class).userCollectionDynamic(userCenterParams).enqueue(new DyNamicCallBack());
        } else if (type == DYNAMIC_USERCENTER) {
            MyDynamicsParams postTiesParams = new MyDynamicsParams();
            postTiesParams.set_t(getToken());
            postTiesParams.setPn("" + pn);
            // Uses the same dynamics endpoint as DYNAMIC_ME and adds the viewed user's id.
            postTiesParams.setUser_id(getArguments().getString("userid"));
            RetrofitManger.initRetrofit().create(ApiReposition.class).dynamics(postTiesParams).enqueue(new DyNamicCallBack());
        } else if (type == DYNAMIC_FOLLOW_SEARCH) {
            // Reuses the params field so the title from setSearchContent goes with every page,
            // including load-more pages.
            params.set_t(getToken());
            params.setPn("" + pn);
            RetrofitManger.initRetrofit().create(ApiReposition.class).followuserdynamics(params).enqueue(new DyNamicCallBack());
        }


    }

    /**
     * Starts a new search from page 1 with the given title. It needs the DYNAMIC_FOLLOW_SEARCH
     * type, because params is only created for that type.
     */
    public void setSearchContent(String content) {
        params.setTitle(content);
        pn = 1;
        adapter.clear();
        initData(pn);
    }

    @Subscribe
    public void loginEvent(LoginIfSirEvent loginEvent) {
        showUnLoginEmtype();
    }

    @Subscribe
    public void sharSuccess(SharEvent sharEvent) {

        pn = 1;
        adapter.clear();
        initData(pn);
    }

    @Subscribe(threadMode = ThreadMode.MainThread)
    public void reLoad(TypeNullEvent typeNullEvent) {
        if (getArguments().getInt(DYNAMIC_TYPE) == DYNAMIC_USERCENTER) {
            pn = 1;
            adapter.clear();
            initData(pn);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to UMShareAPI so that share flows started from this fragment's popup
        // can finish.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    private void showUnLoginEmtype() {
        emptyLayoutUtils = new EmptyLayoutUtils();
        if (!isLogined()) {

            emptyLayoutUtils.setUnLoginLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView), getActivity());
        } else {
            emptyLayoutUtils.setContentLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView));
            // The draggable release button is set up only for the DYNAMIC_FOLLOW list, and only
            // once the view binding has supplied it.
            if (getArguments().getInt(DYNAMIC_TYPE) == DYNAMIC_FOLLOW && btn_release != null) {
                if (isLogined()) {
                    btn_release.setVisibility(View.VISIBLE);
                    // The click handler that opens ReleaseDynamicActivity is attached only when
                    // the float listener is called with false; each such call replaces the
                    // handler.
                    DragFloatManager.init(this).bindView(btn_release).setListener(new FloatUtils.OnFloatListener() {
                        @Override
                        public void onFloat(boolean isFloat) {
                            if (isFloat == false) {
                                btn_release.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        ReleaseDynamicActivity.start(getActivity());
                                    }
                                });
                            }
                        }
                    }).start();
                } else {
                    btn_release.setVisibility(View.GONE);
                }
            }

            // Skipped during the first call from onViewCreated, because the adapter does not exist
            // yet; later calls, such as from a login event, reload page 1.
            if (adapter != null) {
                pn = 1;
                adapter.clear();
                initData(pn);
            }

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateView so that events stop reaching a destroyed
        // fragment.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Creates a list without a "userid" argument, which the delete option and the liked and
     * user-center requests would otherwise read.
     */
    public static FollowDynamicFragment newInstance(int type) {

        Bundle args = new Bundle();
        args.putInt(DYNAMIC_TYPE, type);
        FollowDynamicFragment fragment = new FollowDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static FollowDynamicFragment newInstance(int type, String userid) {

        Bundle args = new Bundle();
        args.putInt(DYNAMIC_TYPE, type);
        args.putString("userid", userid);
        FollowDynamicFragment fragment = new FollowDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Toggles the like on a row. If is_commend is "1" it sends type "2", otherwise type "1". For
     * example, is_commend "1" with support_num "5" sends "2", and on success the row becomes "0"
     * and "4".
     */
    private void zan(final int position) {
        DialogManager.showLoading(getActivity());
        DynamicsCollectionParams collectionParams = new DynamicsCollectionParams();
        collectionParams.set_t(getToken());
        collectionParams.setId(adapter.getList().get(position).getId());
        if ("1".equals(adapter.getList().get(position).getIs_commend())) {
            collectionParams.setType("2");
        } else {
            collectionParams.setType("1");
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class).dynamicsLike(collectionParams).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult response) {
                List<MyDynamicsResult.DataBean.ListBean> list = adapter.getList();
                MyDynamicsResult.DataBean.ListBean listBean = list.get(position);
                // A null flag counts as not liked and a null count counts as "0"; a count that is
                // not numeric makes parseInt throw NumberFormatException.
                String isCommend = listBean.getIs_commend() == null ? "" : listBean.getIs_commend();
                String support_num = listBean.getSupport_num() == null ? "0" : listBean.getSupport_num();
                int commends = Integer.parseInt(support_num);

                if (isCommend.equals("1")) {
                    listBean.setIs_commend("0");
                    commends--;
                } else {
                    commends++;
                    listBean.setIs_commend("1");
                }
                listBean.setSupport_num(commends + "");
                list.set(position, listBean);
                // Only this row is rebound; change animations were turned off in initRecycler.
                adapter.notifyItemChanged(position);
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    /**
     * Shared callback for every list type. It decides between first-page and later-page handling
     * from pn as it stands when the response arrives.
     */
    class DyNamicCallBack extends BaseCallBack<MyDynamicsResult> {

        @Override
        public void onSuccess(MyDynamicsResult simpleResult) {
            List<MyDynamicsResult.DataBean.ListBean> list = simpleResult.getData().getList();
            // On page 1 an empty result picks an empty image by list type, with the login prompt
            // shown instead when logged out. A non-empty result shows the content layout.
            if (pn == 1) {
                if (emptyLayoutUtils != null) {
                    if (list.size() == 0) {
                        int dynamicType = getArguments().getInt(DYNAMIC_TYPE);
                        if (isLogined()) {
                            if (dynamicType == DYNAMIC_FOLLOW) {
                                emptyLayoutUtils.setEmptyLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView), R.mipmap.meiyouguanzhuqueshen);
                            } else if (dynamicType == DYNAMIC_LIKE) {
                                emptyLayoutUtils.setEmptyLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView), R.mipmap.wodexihuan);
                            } else if (dynamicType == DYNAMIC_SHOUCANG) {
                                emptyLayoutUtils.setEmptyLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView), R.mipmap.zanshimeiyoushoucang);
                            } else if (dynamicType == DYNAMIC_USERCENTER) {
                                // On a user-center list, the user's own empty profile gets
                                // wodediyigedongtai and any other user's gets meiyouyigedongtai.
                                if (Remember.getString("user_id", "").equals(getArguments().getString("userid"))) {
                                    emptyLayoutUtils.setEmptyLayouts((MultiStateView) mView.findViewById(R.id.mMultiStateView), R.mipmap.wodediyigedongtai);

                                } else {
                                    emptyLayoutUtils.setEmptyLayouts((MultiStateView) mView.findViewById(R.id.mMultiStateView), R.mipmap.meiyouyigedongtai);

                                }
                            } else {
                                emptyLayoutUtils.setEmptyLayouts((MultiStateView) mView.findViewById(R.id.mMultiStateView), R.mipmap.meiyouyigedongtai);

                            }
                        } else {

                            emptyLayoutUtils.setUnLoginLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView), getActivity());
                        }
                    } else {
                        emptyLayoutUtils.setContentLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView));
                    }
                }
                mSmartRefreshLayout.finishRefresh(true);
            } else {
                mSmartRefreshLayout.finishLoadMore(true);
            }
            // Rows are appended; the reload paths cleared the adapter before requesting, so a
            // first page replaces the old rows.
            adapter.addData(list);
        }

        @Override
        public void onThrowable(String error) {
            // Error toasts are shown for every list type except DYNAMIC_FOLLOW.
            if (getArguments().getInt(DYNAMIC_TYPE) != DYNAMIC_FOLLOW) {
                showToast(error);
            }
            // Logged out, the login prompt stays instead of the network-error layout. A failed
            // later page keeps the loaded rows showing.
            if (pn == 1 && isLogined()) {
                if (emptyLayoutUtils != null) {
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) mView.findViewById(R.id.mMultiStateView));
                }
            }

            if (pn == 1) {
                mSmartRefreshLayout.finishRefresh(false);
            } else {
                mSmartRefreshLayout.finishLoadMore(false);
                // Lowers the page number raised by onLoadMore so the failed page is requested
                // again.
                pn--;
            }

        }
    }
}
