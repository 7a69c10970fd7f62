/*
 * Shows a paged, two-column staggered list of activities, and the INDEX_TYPE argument picks which
 * endpoint feeds it. Pull-to-refresh, reLoad() and the EventBus subscribers all post message 1 to
 * the handler, which clears the adapter, resets pn to 1 and calls initData. Load-more instead
 * raises pn and calls initData directly. initData builds the request from the arguments, the
 * cached location and the token, then enqueues a call whose IndexListResultSuccessCallBack either
 * fills the adapter or shows an empty or no-network layout. The shared pn field tells that
 * callback whether a reply belongs to the first page or a later one.
 */
package com.obveren.ifsir.views.activitys.index;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.event.ActivityEvent;
import com.obveren.ifsir.domain.event.LoginIfSirEvent;
import com.obveren.ifsir.domain.event.TypeNullEvent;
import com.obveren.ifsir.domain.params.IndexActivityParams;
import com.obveren.ifsir.domain.params.UserDynamicsParams;
import com.obveren.ifsir.domain.result.IndexActivityResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

import java.util.List;

/**
 * 首页活动
 */

public class IndexListFragment extends CustomBaseFragment {
    /**
     * Bundle key for the list kind; initData, the reply callback and the TypeNullEvent subscriber
     * all branch on its value, which is expected to be one of the TYPE_ constants below.
     */
    public static final String INDEX_TYPE = "index_type";
    @BindView(R.id.mEasyRecylerView)
    EasyRecylerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;
    IndexListAdapter adapter;
    /**
     * Page number sent with each request, where 1 is the first page; load-more raises it before
     * requesting, onThrowable lowers it after a failed later page, and the callback reads it to
     * decide between finishing refresh or load-more.
     */
    private int pn = 1;
    /**
     * Built once by initParams and reused by the index, search, follow, TYPE_SHOUZHANG and
     * TYPE_CHUCHUANG requests, so values written into it (token, page, blank city) carry over to
     * later requests; setParams can replace it.
     */
    private IndexActivityParams params;
    /**
     * Root view kept so the callback can look up the MultiStateView that EmptyLayoutUtils switches
     * between content, empty and no-network states.
     */
    private View view;
    private EmptyLayoutUtils emptyLayoutUtils;
    /**
     * INDEX_TYPE values; each selects a request branch in initData and an empty-state image in the
     * callback.
     */
    public static final int TYPE_INDEX_INDEX = 1;
    public static final int TYPE_INDEX_SEARCH = 7;
    public static final int TYPE_FOLLOW_SEARCH = 8;
    public static final int TYPE_CHUCHUANG = 10;
    public static final int TYPE_SHOUZHANG = 9;
    public static final int TYPE_ME_RELEASE = 3;
    public static final int TYPE_XIHUAN_CHUCHUANG = 12;
    public static final int TYPE_SHOUCANG_CHUCHUANG = 14;
    public static final int TYPE_XIHUAN_SHOUZHANG = 11;
    public static final int TYPE_SHOUCANG_SHOUZHANG = 13;
    public static final int TYPE_ME_SHOUCANG = 4;
    public static final int TYPE_ME_XIHUAN = 5;
    public static final int TYPE_ME_CANYU = 6;

    public IndexListFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_index_list, container, false);
        ButterKnife.bind(this, view);
        // Registration lasts until onDestroy, so when the view is recreated this check stops the
        // same fragment from being registered a second time.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.view = view;
        emptyLayoutUtils = new EmptyLayoutUtils();
        // initParams must run before the listeners and autoRefresh are set up, because initData
        // writes into params.
        initParams();
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        adapter = new IndexListAdapter(getContext());
        mRecyclerView.setAdapter(adapter);
        // Read here only to decide on autoRefresh; initData and the callback read INDEX_TYPE from
        // the arguments again each time.
        int index_type = getArguments().getInt(INDEX_TYPE);
        mSmartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                if (adapter != null) {
                    // Goes through the handler, so the clear and reload run on a later pass of the
                    // handler's message loop rather than inside the listener.
                    handler.sendEmptyMessage(1);
                }
            }
        });
        mSmartRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // pn is raised before the request; if it fails, onThrowable lowers it, so the next
                // load-more asks for the same page again.
                pn++;
                initData(pn);
            }
        });
        // Search lists do not load on creation; they load only through reLoad, a refresh gesture
        // or one of the events.
        if (index_type != TYPE_INDEX_SEARCH) {
            mSmartRefreshLayout.autoRefresh(0);
        }

    }

    /**
     * Reads the "type" argument; fragments built by the topic or single-argument newInstance have
     * no "type", so getInt returns 0 and the request sends "0".
     */
    private void initParams() {
        int type = getArguments().getInt("type");
        CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
        params = new IndexActivityParams();
        params.setCity(caChe.getLatlonBean().getCityCode());
        params.setLongitude(caChe.getLatlonBean().getLon());
        params.setLatitude(caChe.getLatlonBean().getLat());
        params.setType(type + "");

    }

    /**
     * Before initParams has run this returns a new empty object, and changes made to that object
     * are not kept by the fragment.
     */
    public IndexActivityParams getParams() {
        return params == null ? new IndexActivityParams() : params;
    }

    /**
     * The next reLoad or load-more sends this object, with token and page overwritten by initData;
     * branches that build their own UserDynamicsParams do not use it.
     */
    public void setParams(IndexActivityParams params) {
        this.params = params;
    }

    public void reLoad() {
        handler.sendEmptyMessage(1);
    }

    /**
     * Stores position as "type" together with user_id, which the liked, TYPE_SHOUZHANG and
     * TYPE_CHUCHUANG requests and their empty-state checks read.
     */
    public static IndexListFragment newInstance(int index_type, int position, String user_id) {
        Bundle args = new Bundle();
        args.putInt("type", position);
        args.putString("user_id", user_id);
        args.putInt(INDEX_TYPE, index_type);
        IndexListFragment fragment = new IndexListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Sets no "type", so initParams and the empty-state check read 0; topic_title is not read
     * anywhere in this class.
     */
    public static IndexListFragment newInstance(int index_type, String topic_id, String topic_title) {
        Bundle args = new Bundle();
        args.putString("topic_id", topic_id);
        args.putString("topic_title", topic_title);
        args.putInt(INDEX_TYPE, index_type);
        IndexListFragment fragment = new IndexListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static IndexListFragment newInstance(int index_type, int position) {
        Bundle args = new Bundle();
        // Position 4 is stored as type 9, and every other position is stored unchanged, e.g. 2
        // stays 2.
        args.putInt("type", position == 4 ? 9 : position);
        args.putInt(INDEX_TYPE, index_type);
        IndexListFragment fragment = new IndexListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Only INDEX_TYPE is set, so "type" reads as 0 and "user_id" as null.
     */
    public static IndexListFragment newInstance(int index_type) {
        Bundle args = new Bundle();
        IndexListFragment fragment = new IndexListFragment();
        args.putInt(INDEX_TYPE, index_type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Message 1 is the only one handled: it clears the list, resets pn to 1 and requests the first
     * page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                adapter.clear();
                pn = 1;
                initData(pn);
            }
        }
    };

    private void initData(int pn) {
        // Token and page go into the shared params first; branches that build a UserDynamicsParams
        // repeat this on the new object and leave the shared one out of the request.
        params.set_t(getToken());
        params.setPn(pn);
        int index_type = getArguments().getInt(INDEX_TYPE);
        // Every branch uses the same callback, so each endpoint's reply is read as an
        // IndexActivityResult; an INDEX_TYPE matching no branch sends no request.
        if (index_type == TYPE_INDEX_INDEX) {
            RetrofitManger.initRetrofit().create(ApiReposition.class).indexActivity(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_ME_RELEASE) {
            // TYPE_ME_RELEASE and TYPE_ME_CANYU send the "type" argument as an integer status,
            // while the liked and collected branches send it as a type string.
            UserDynamicsParams params = new UserDynamicsParams();
            params.set_t(getToken());
            params.setPn(pn);
            CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
            params.setLongitude(caChe.getLatlonBean().getLon());
            params.setLatitude(caChe.getLatlonBean().getLat());
            params.setStatus(getArguments().getInt("type"));
            RetrofitManger.initRetrofit().create(ApiReposition.class).userDynamics(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_ME_CANYU) {
            UserDynamicsParams params = new UserDynamicsParams();
            params.set_t(getToken());
            params.setPn(pn);
            CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
            params.setLongitude(caChe.getLatlonBean().getLon());
            params.setLatitude(caChe.getLatlonBean().getLat());
            params.setStatus(getArguments().getInt("type"));
            RetrofitManger.initRetrofit().create(ApiReposition.class).userParticipate(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_ME_XIHUAN) {
            UserDynamicsParams params = new UserDynamicsParams();
            params.set_t(getToken());
            params.setPn(pn);
            // Only the liked branches send user_id; the collected, released and participated
            // requests carry none.
            params.setUser_id(getArguments().getString("user_id"));
            CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
            params.setLongitude(caChe.getLatlonBean().getLon());
            params.setLatitude(caChe.getLatlonBean().getLat());
            params.setType(getArguments().getInt("type") + "");
            RetrofitManger.initRetrofit().create(ApiReposition.class).userLiked(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_ME_SHOUCANG) {
            UserDynamicsParams params = new UserDynamicsParams();
            params.set_t(getToken());
            params.setPn(pn);
            CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
            params.setLongitude(caChe.getLatlonBean().getLon());
            params.setLatitude(caChe.getLatlonBean().getLat());
            params.setType(getArguments().getInt("type") + "");
            RetrofitManger.initRetrofit().create(ApiReposition.class).userCollection(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_INDEX_SEARCH) {
            // The search types send an empty city instead of the cached city code, and because
            // params is shared the blank stays for later requests from this fragment.
            params.setCity("");
            RetrofitManger.initRetrofit().create(ApiReposition.class).indexActivity(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_FOLLOW_SEARCH) {
            params.setCity("");
            RetrofitManger.initRetrofit().create(ApiReposition.class).followuseractivity(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_SHOUZHANG) {
            params.set_t(getToken());
            params.setPn(pn);
            // Either value may be null when the newInstance that built this fragment did not store
            // it.
            params.setTopic_id(getArguments().getString("topic_id"));
            params.setUser_id(getArguments().getString("user_id"));
            RetrofitManger.initRetrofit().create(ApiReposition.class).guanzhuWannengqiang(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_CHUCHUANG) {
            // pn for this request comes from the assignment at the top of the method, which wrote
            // it into the same shared params.
            params.set_t(getToken());
            params.setUser_id(getArguments().getString("user_id"));
            RetrofitManger.initRetrofit().create(ApiReposition.class).displaywindow(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_XIHUAN_SHOUZHANG) {
            // Built exactly like the TYPE_ME_XIHUAN request and sent to the same userLiked
            // endpoint; only the arguments differ.
            UserDynamicsParams params = new UserDynamicsParams();
            params.set_t(getToken());
            params.setPn(pn);
            params.setUser_id(getArguments().getString("user_id"));
            CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
            params.setLongitude(caChe.getLatlonBean().getLon());
            params.setLatitude(caChe.getLatlonBean().getLat());
            params.setType(getArguments().getInt("type") + "");
            RetrofitManger.initRetrofit().create(ApiReposition.class).userLiked(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_XIHUAN_CHUCHUANG) {
            UserDynamicsParams params = new UserDynamicsParams();
            params.set_t(getToken());
            params.setPn(pn);
            params.setUser_id(getArguments().getString("user_id"));
            CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
            params.setLongitude(caChe.getLatlonBean().getLon());
            params.setLatitude(caChe.getLatlonBean().getLat());
            params.setType(getArguments().getInt("type") + "");
            RetrofitManger.initRetrofit().create(ApiReposition.class).userLiked(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_SHOUCANG_SHOUZHANG) {
            // Built like the TYPE_ME_SHOUCANG request and sent to the same userCollection
            // endpoint.
            UserDynamicsParams params = new UserDynamicsParams();
            params.set_t(getToken());
            params.setPn(pn);
            CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
            params.setLongitude(caChe.getLatlonBean().getLon());
            params.setLatitude(caChe.getLatlonBean().getLat());
            params.setType(getArguments().getInt("type") + "");
            RetrofitManger.initRetrofit().create(ApiReposition.class).userCollection(params).enqueue(new IndexListResultSuccessCallBack());
        } else if (index_type == TYPE_SHOUCANG_CHUCHUANG) {
            UserDynamicsParams params = new UserDynamicsParams();
            params.set_t(getToken());
            params.setPn(pn);
            CaCheBean caChe = CaCheUtils.getCaChe(getActivity());
            params.setLongitude(caChe.getLatlonBean().getLon());
            params.setLatitude(caChe.getLatlonBean().getLat());
            params.setType(getArguments().getInt("type") + "");
            RetrofitManger.initRetrofit().create(ApiReposition.class).userCollection(params).enqueue(new IndexListResultSuccessCallBack());
        }
    }

    /**
     * Reads the pn field when the reply arrives, so a reply is treated as a first page whenever pn
     * is currently 1, whichever page it was requested for.
     */
    class IndexListResultSuccessCallBack extends BaseCallBack<IndexActivityResult> {
        @Override
        public void onSuccess(IndexActivityResult indexActivityResult) {
            // An empty list on page 1 selects an empty-state image; an empty list on a later page
            // just adds nothing.
            List<IndexActivityResult.DataBean.ListBean> list = indexActivityResult.getData().getList();
            if (pn > 1) {
                mSmartRefreshLayout.finishLoadMore(true);
            } else {
                // Page 1 always replaces the whole list, including items from any reply that
                // arrived after the handler's clear.
                adapter.clear();
                if (list.size() == 0) {
                    if (emptyLayoutUtils != null) {
                      // Image chosen by INDEX_TYPE; any type without its own branch falls through
                      // to the default image at the end.
                      int index_type=getArguments().getInt(INDEX_TYPE);
                        if (index_type== TYPE_INDEX_INDEX) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView)
                                    , R.mipmap.index_empty_activity);
                        } else if (index_type== TYPE_ME_RELEASE) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView)
                                    , R.mipmap.wodefabu_activity);
                        } else if (index_type== TYPE_ME_XIHUAN) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView)
                                    , R.mipmap.wodexihuan);
                        } else if (index_type== TYPE_ME_SHOUCANG) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView)
                                    , R.mipmap.zanshimeiyoushoucang);
                        } else if (index_type== TYPE_ME_CANYU) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView)
                                    , R.mipmap.wodecanyu_activity);
                        } else if (index_type== TYPE_INDEX_SEARCH) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView)
                                    , R.mipmap.sousuochulai_activity);
                        }else if (index_type== TYPE_FOLLOW_SEARCH) {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView)
                                    , R.mipmap.sousuochulai_activity);
                        }else if (index_type== TYPE_SHOUZHANG||index_type== TYPE_XIHUAN_SHOUZHANG|| index_type==TYPE_SHOUCANG_SHOUZHANG) {
                            // Type -1 uses setEmptyLayouts and chooses between two images by
                            // whether Remember's saved "user_id" equals the argument; a null
                            // argument never matches, so it gets the second image.
                            if (getArguments().getInt("type") == -1) {
                                if (Remember.getString("user_id", "").equals(getArguments().getString("user_id"))) {
                                    emptyLayoutUtils.setEmptyLayouts((MultiStateView) view.findViewById(R.id.mMultiStateView), R.mipmap.wodediyigeshouzhang);
                                } else {
                                    emptyLayoutUtils.setEmptyLayouts((MultiStateView) view.findViewById(R.id.mMultiStateView), R.mipmap.zanshimeiyoushangzhang);
                                }
                            }else {
                                emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView),
                                        R.mipmap.zanwufensi);
                            }
                        }else if (index_type== TYPE_CHUCHUANG||index_type== TYPE_XIHUAN_CHUCHUANG|| index_type==TYPE_SHOUCANG_CHUCHUANG) {
                            // Same rule for TYPE_CHUCHUANG and its liked and collected variants;
                            // any type other than -1 shows zanwuchuchuang.
                            if (getArguments().getInt("type") == -1) {
                                if (Remember.getString("user_id", "").equals(getArguments().getString("user_id"))) {
                                    emptyLayoutUtils.setEmptyLayouts((MultiStateView) view.findViewById(R.id.mMultiStateView), R.mipmap.wodelimiandechuchuang);
                                } else {
                                    emptyLayoutUtils.setEmptyLayouts((MultiStateView) view.findViewById(R.id.mMultiStateView), R.mipmap.zanwuchuchuang);
                                }
                            }else {
                                emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView),
                                        R.mipmap.zanwuchuchuang);
                            }
                        }else {
                            emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView), R.mipmap.meiyouyigedongtai);
                        }
                    }
                } else {
                    // A non-empty first page switches back to content, undoing any earlier empty
                    // or no-network state.
                    emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                }
                mSmartRefreshLayout.finishRefresh(true);
            }
            // Items are added only after the layout state is set; TYPE_SHOUZHANG-family and
            // liked/collected CHUCHUANG lists pass INDEX_TYPE, TYPE_CHUCHUANG also passes user_id,
            // and the rest pass the list alone.
            int index_type = getArguments().getInt(INDEX_TYPE);
            if (index_type == TYPE_SHOUZHANG || index_type == TYPE_XIHUAN_SHOUZHANG || index_type == TYPE_SHOUCANG_SHOUZHANG
                    || index_type == TYPE_XIHUAN_CHUCHUANG || index_type == TYPE_SHOUCANG_CHUCHUANG) {
                adapter.addData(list, getArguments().getInt(INDEX_TYPE));
            } else if (index_type == TYPE_CHUCHUANG) {
                adapter.addData(list, getArguments().getString("user_id"), getArguments().getInt(INDEX_TYPE));
            } else {
                adapter.addData(list);
            }

        }

        /**
         * Ends whichever spinner is active, chosen by pn. The no-network layout is shown only for
         * the first page; a failed later page rolls pn back so it is requested again.
         */
        @Override
        public void onThrowable(String message) {
            showToast(message);
            if (pn > 1) {
                mSmartRefreshLayout.finishLoadMore(false);
                pn--;
            } else {
                mSmartRefreshLayout.finishRefresh(false);
                if (emptyLayoutUtils != null) {
                    emptyLayoutUtils.setNoIntenetLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                }
            }
        }
    }

    @Subscribe
    public void onReload(ActivityEvent event) {
        // Reloads only for release events; the adapter check skips events that arrive between
        // registration in onCreateView and adapter creation in onViewCreated.
        if (event.isRelease()) {
            if (adapter != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Subscribe
    public void onEvent(LoginIfSirEvent loginIfSirEvent) {
        // Any login event reloads page 1, so the new request carries the current token from
        // getToken.
        if (adapter != null) {
            handler.sendEmptyMessage(1);
        }
    }

    /**
     * Runs on the main thread, and only plain TYPE_SHOUZHANG and TYPE_CHUCHUANG lists reload, not
     * their liked or collected variants.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onReload(TypeNullEvent event) {
        int index_type = getArguments().getInt(INDEX_TYPE);
        if (index_type == TYPE_SHOUZHANG || index_type == TYPE_CHUCHUANG) {
            if (adapter != null) {
                handler.sendEmptyMessage(1);
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Events can still arrive while the view is torn down and recreated, because unregistering
        // happens only here.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }
}
