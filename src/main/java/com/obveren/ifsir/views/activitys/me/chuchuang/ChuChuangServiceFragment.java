/*
 * Shows a paged, pull-to-refresh list of service orders and sends each row's action to the server.
 * Refresh sets the page back to 1 and load-more raises it. Both then call initData, which clears
 * the adapter on page 1 and picks one of two list endpoints by intentType. The shared callBack
 * appends the rows and switches between the empty, content and no-network layouts. Row buttons
 * reach the fragment through the adapter's callback. The start, end, refund and confirm actions
 * each send one request and, on success, post a ChuChuangEvent, which this fragment also
 * subscribes to and answers by reloading page 1.
 */
package com.obveren.ifsir.views.activitys.me.chuchuang;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.im.api.BasicCallback;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.ChuChuangEvent;
import com.obveren.ifsir.domain.event.LocationEvent;
import com.obveren.ifsir.domain.params.ChuChuangServiceParams;
import com.obveren.ifsir.domain.params.ChuchuangEndParams;
import com.obveren.ifsir.domain.params.ChuchuangStartParams;
import com.obveren.ifsir.domain.params.RepayShouzhangParams;
import com.obveren.ifsir.domain.result.ChuChuangServiceResult;
import com.obveren.ifsir.manager.JpushManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.EmptyLayoutUtils;
import com.obveren.ifsir.views.widght.MultiStateView;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

import java.util.List;

public class ChuChuangServiceFragment extends CustomBaseFragment {

    /**
     * Switches the MultiStateView found under view between the empty, content and no-network
     * states after each load.
     */
    private EmptyLayoutUtils emptyLayoutUtils;

    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.mSmartRefreshLayout)
    SmartRefreshLayout mSmartRefreshLayout;

    /**
     * Read from the arguments in onViewCreated. It picks the list endpoint in initData and is
     * handed to the adapter with every page of rows.
     */
    private int intentType;
    /**
     * Current page, starting at 1. callBack reads this field when a response arrives to decide
     * between finishing a refresh and finishing a load-more, so it must be set before initData is
     * called.
     */
    private int pn = 1;
    private ChuChuangServiceAdater adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments exist only when the fragment was made through newInstance; otherwise
        // getArguments() returns null and this line throws.
        intentType = getArguments().getInt("intentType");
        emptyLayoutUtils = new EmptyLayoutUtils();
        adapter = new ChuChuangServiceAdater(getActivity());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(adapter);
        mSmartRefreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Raised before the request so callBack sees a page above 1; a failed load steps
                // it back.
                pn++;
                initData(pn);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Page 1 makes initData clear the adapter first, so the list is replaced rather
                // than appended to.
                pn = 1;
                initData(pn);
            }
        });

        // The adapter reports the pressed button by its label text, the row position and the row
        // id, so the label strings compared below must match the ones the adapter sends.
        adapter.setOnChuChuangServiceCallBack(new OnChuChuangServiceCallBack() {
            @Override
            public void onSuccess(String type, int position, String id) {
                if (type.equals("开始")) {
                    startService(id);
                } else if (type.equals("结束")) {
                    // position must index the adapter's current list, because the end and refund
                    // actions read extra fields from that row.
                    endService(id, adapter.getList().get(position).getUser_id());

                } else if (type.equals("退款")) {
                    // The row's group id is passed on so cancle can close that chat group after a
                    // successful refund.
                    cancle(id, adapter.getList().get(position).getGroup_id());

                } else if (type.equals("评价")) {
                    ChuChuangServiceResult.DataBean.ListBean listBean = adapter.getList().get(position);
                    ChuChuangServiceResult.DataBean.ListBean.DisplayImgOrVideoBean display_img_or_video = listBean.getDisplay_img_or_video();
                    String cover;
                    // The cover for the review screen is the first image when an image list is
                    // present; otherwise it is element 1 of the video list.
                    if (display_img_or_video.getImg()!=null){
                        cover = display_img_or_video.getImg().get(0);
                    }else {
                        cover = display_img_or_video.getVideo().get(1);
                    }
                    Intent intent = ChuChuangPingJiaActivity.start(getActivity(), id, listBean.getUser_id(),cover,listBean.getDisplay_title(),listBean.getDisplay_explain());
                    // onActivityResult does not check request code 256; any RESULT_OK return
                    // reloads page 1.
                    startActivityForResult(intent,256);
                }else if (type.equals("确认完成")){
                chuchuangOk(id);
                }
            }
        });
        // autoRefresh starts a refresh with no delay, which fires onRefresh and so loads the first
        // page.
        mSmartRefreshLayout.autoRefresh(0);
    }

    /**
     * Sends the confirm-complete request with the order id and the user's token. On success it
     * posts ChuChuangEvent so every registered list reloads page 1; on failure it shows the
     * server's message as a toast.
     */
    private void chuchuangOk(String id) {
        DialogManager.showLoading(getActivity());
        RepayShouzhangParams params = new RepayShouzhangParams();
        params.setId(id);
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).okchuchuang(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                EventBus.getDefault().post(new ChuChuangEvent());
            }

            @Override
            public void onThrowable(String erroMessage) {
                showToast(erroMessage);
            }
        });
    }

    /**
     * Same request pattern as chuchuangOk, sent to the start endpoint.
     */
    private void startService(String id) {
        DialogManager.showLoading(getActivity());
        ChuchuangStartParams params = new ChuchuangStartParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangStart(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                EventBus.getDefault().post(new ChuChuangEvent());
            }

            @Override
            public void onThrowable(String erroMessage) {
                showToast(erroMessage);
            }
        });
    }

    /**
     * Sends only the id and token to the end endpoint; a success reloads the list through
     * ChuChuangEvent.
     */
    private void endService(String id, String userId) {
        DialogManager.showLoading(getActivity());
        ChuchuangEndParams params = new ChuchuangEndParams();
        params.set_t(getToken());
        params.setId(id);
        RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangEnd(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                EventBus.getDefault().post(new ChuChuangEvent());
            }

            @Override
            public void onThrowable(String erroMessage) {
                showToast(erroMessage);
            }
        });
    }

    /**
     * The refund request reuses ChuchuangStartParams with the id and token. After success it posts
     * ChuChuangEvent and then asks JpushManager to close the chat group whose id is groupid parsed
     * as a long.
     */
    private void cancle(String id, final String groupid) {
        DialogManager.showLoading(getActivity());
        ChuchuangStartParams params = new ChuchuangStartParams();
        params.setId(id);
        params.set_t(getToken());
        RetrofitManger.initRetrofit().create(ApiReposition.class).chuchuangCancle(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                EventBus.getDefault().post(new ChuChuangEvent());
                // Long.parseLong throws for a null or non-numeric group id; the catch keeps that
                // from breaking the success path after the reload event has already been posted.
                try {
                    JpushManager.closeGroup(Long.parseLong(groupid), new BasicCallback() {
                        @Override
                        public void gotResult(int i, String s) {

                        }
                    });
                }catch (Exception e){

                }

            }

            @Override
            public void onThrowable(String erroMessage) {
                showToast(erroMessage);
            }
        });
    }

    /**
     * Shared by both list endpoints. It reads pn when the response arrives, not when the request
     * was sent, so a change to pn while a request is in flight changes how that response is
     * handled.
     */
    private BaseCallBack callBack = new BaseCallBack<ChuChuangServiceResult>() {
        @Override
        public void onSuccess(ChuChuangServiceResult result) {
            // Rows are appended; for page 1 the adapter was already cleared in initData.
            List<ChuChuangServiceResult.DataBean.ListBean> list = result.getData().getList();
            adapter.addData(list, intentType);
            // On page 1 an empty list shows the empty layout with its placeholder image. On a
            // later page the content layout stays, because earlier rows are still shown even when
            // the new page is empty.
            if (pn == 1) {
                if (list.size() == 0) {
                    emptyLayoutUtils.setEmptyLayout((MultiStateView) view.findViewById(R.id.mMultiStateView), R.mipmap.zanwuchuchuang);
                } else {
                    emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                }
                mSmartRefreshLayout.finishRefresh(true);
            } else {
                mSmartRefreshLayout.finishLoadMore(true);
                emptyLayoutUtils.setContentLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
            }
        }

        @Override
        public void onThrowable(String erroMessage) {
            // A page-1 failure shows the no-network layout. A later-page failure stops the
            // load-more, steps the page back so it is requested again, and keeps the rows already shown.
            if (pn == 1) {
                emptyLayoutUtils.setNoIntenetLayout((MultiStateView) view.findViewById(R.id.mMultiStateView));
                mSmartRefreshLayout.finishRefresh(false);
            } else {
                mSmartRefreshLayout.finishLoadMore(false);
                pn--;
            }
        }
    };
    /**
     * The parameter pn shadows the field. Callers pass the field after setting it, and callBack
     * reads the field, not this value.
     */
    private void initData(int pn) {
        // Clearing before the request leaves the list empty until page 1 arrives, and it stays
        // empty if that request fails.
        if (pn == 1) {
            adapter.clear();
        }
        ChuChuangServiceParams params = new ChuChuangServiceParams();
        params.setPn(pn);
        params.set_t(getToken());
        ApiReposition apiReposition = RetrofitManger.initRetrofit().create(ApiReposition.class);
        // Compared with ChuChuangServiceActivity.CCTYPE_CREATE; every other intentType value uses
        // the second endpoint.
        if (intentType == ChuChuangServiceActivity.CCTYPE_CREATE) {
            apiReposition.chuchuangService(params).enqueue(callBack);
        } else {
            apiReposition.chuchuangMyService(params).enqueue(callBack);
        }

    }

    private PayPassDialog payPassDialog;

    /**
     * Root view inflated in onCreateView. callBack finds the MultiStateView through it, because
     * that view has no ButterKnife binding.
     */
    private View view;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_chuchuangservice, container, false);
        ButterKnife.bind(this, view);
        // The check is needed because onCreateView can run again for the same fragment while
        // unregistering happens only in onDestroy, and EventBus throws when the same subscriber
        // registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        return view;
    }


    /**
     * The key "intentType" must match the one read in onViewCreated.
     */
    public static ChuChuangServiceFragment newInstance(int intenttype) {
        Bundle args = new Bundle();
        args.putInt("intentType", intenttype);
        ChuChuangServiceFragment fragment = new ChuChuangServiceFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Every registered instance of this fragment receives the event, including the one whose
     * action posted it, and reloads from page 1.
     */
    @Subscribe
    public void onEvent(ChuChuangEvent event) {
        pn = 1;
        initData(pn);
    }

    /**
     * A location change reloads from page 1 in the same way.
     */
    @Subscribe
    public void onEvent(LocationEvent locationEvent) {
        pn = 1;
        initData(pn);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any RESULT_OK reloads page 1, whatever the request code.
        if (resultCode == Activity.RESULT_OK) {
            pn = 1;
            initData(pn);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The unregister pairs with the guarded register in onCreateView.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }



}
