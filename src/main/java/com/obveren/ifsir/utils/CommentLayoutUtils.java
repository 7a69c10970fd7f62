/*
 * Drives a comment list shown in an ExpandableListView. It owns the adapter, loads pages of
 * comments from the server into it, and forwards the adapter's comment, reply and delete clicks to
 * an OnCommentLayoutListener. The constructor builds the adapter, and bindView must come next: it
 * stores the target id, user id and type, attaches the adapter and loads the first page.
 * reLoadData reuses those stored values for later pages, while initData can be called directly
 * with its own values.
 */
package com.obveren.ifsir.utils;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ExpandableListView;

import androidx.appcompat.app.AppCompatActivity;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.domain.params.CommentListParams;
import com.obveren.ifsir.domain.result.CommentListResult;
import com.obveren.ifsir.listener.OnCommentLayoutListener;
import com.obveren.ifsir.listener.OnCommentListLoadListener;
import com.obveren.ifsir.listener.OnPinglunLintener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.shouzhang.ShouZhangDetailsAdapterNew;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.Toaster;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.util.List;

public class CommentLayoutUtils {
    private  Context context;
    /**
     * This field is only set here, so bindView always requests page 1; the caller picks later
     * pages through reLoadData.
     */
    private  int pn = 1;
    private ShouZhangDetailsAdapterNew adapter;
    private String id;
    private String userId;
    private int type;
    private OnCommentLayoutListener onCommentLayoutListener;
    public ShouZhangDetailsAdapterNew getAdapter() {
        return adapter;
    }

    public CommentLayoutUtils(Context context) {
        this.context = context;
        initViews();
    }
    public CommentLayoutUtils(Context context, OnCommentLayoutListener onCommentLayoutListener) {
        this.context = context;
        this.onCommentLayoutListener = onCommentLayoutListener;
        initViews();
    }
    private void initViews() {
        // The context must be an AppCompatActivity, since the adapter needs its support fragment
        // manager; any other context fails this cast.
        adapter = new ShouZhangDetailsAdapterNew(context,((AppCompatActivity)context).getSupportFragmentManager());
        adapter.setOnPinglunLintener(new OnPinglunLintener() {
            @Override
            public void onClick(int ...id) {
                if (onCommentLayoutListener!=null){
                    // One id means a click on a comment; two or more mean a reply, and only the
                    // first two are passed on.
                    if (id.length==1){
                        onCommentLayoutListener.onCommentClick(id[0]);
                    }else {
                        onCommentLayoutListener.onReplyClick(id[0],id[1]);
                    }
                }else {
                    Log.e("sssssssssssssssssss","监听器为空了");
                }

            }
        });
        adapter.setOnItemDeletedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
              // The deleted position is not passed on; the listener only learns that a delete
              // happened.
              if (onCommentLayoutListener!=null){
                  onCommentLayoutListener.onDelete();
              }
            }
        });
    }

    /**
     * TYPE_ADAPTER_DT is sent to the server as 3. An empty mode only hands the page to the listener and
     * leaves the adapter untouched. Any other value writes the page into the adapter.
     */
    public  void initData(int pn,String id,String user_id,int type,final String mode,final OnCommentListLoadListener onCommentListLoadListener){
        DialogManager.showLoading(context);
        final CommentListParams params = new CommentListParams();
        params.set_t(Remember.getString("token_value",""));
        params.setId(id);
        params.setUid(user_id);
        params.setPn(pn);
        params.setType(type==ShouZhangDetailsAdapterNew.TYPE_ADAPTER_DT?3:type);
        RetrofitManger.initRetrofit().create(ApiReposition.class).commentList(params)
                .enqueue(new BaseCallBack<CommentListResult>() {
                    @Override
                    public void onSuccess(CommentListResult result) {
                        List<CommentsBean> list = result.getData().getList();
                        if (TextUtils.isEmpty(mode)){
                            if (onCommentListLoadListener!=null){
                                onCommentListLoadListener.loadSuccess(list);
                            }
                        }else {
                            // Page 1 replaces what the adapter shows; any other page is appended
                            // after the existing items.
                            if (pn ==1){
                                adapter.clear();
                            }
                            adapter.addData(list,user_id);
                            List<CommentsBean> listt = adapter.getList();
                            // Equal sizes mean the adapter holds only this page, so every group is
                            // expanded. Otherwise only the new groups are: with 10 items already
                            // shown and a page of 5, the list has 15 and groups 10 to 14 are
                            // expanded.
                            if (listt.size()==list.size()){
                                for (int i=0;i<adapter.getList().size();i++){
                                    // The list view is known only after bindView, so a load
                                    // started earlier fills the adapter without expanding
                                    // anything.
                                    if (mPinglunRecyclerView!=null)
                                        mPinglunRecyclerView.expandGroup(i);
                                }
                            }else {
                                for (int i=listt.size()-list.size();i<listt.size();i++){
                                    if (mPinglunRecyclerView!=null)
                                    mPinglunRecyclerView.expandGroup(i);
                                }
                            }

                            if (onCommentListLoadListener!=null){
                                onCommentListLoadListener.loadSuccess(list);
                            }
                        }

                    }

                    @Override
                    public void onThrowable(String message) {
                       // On failure only a toast is shown; the load listener gets no call.
                       Toaster.showToast(context,message);
                    }
                });
    }
    public List<CommentsBean> getList(){
        return adapter.getList();
    }
    /**
     * Uses the id, user id and type stored by bindView, so bindView must have run first.
     */
    public void reLoadData(int pn,String mode,OnCommentListLoadListener onCommentListLoadListener){
        initData(pn,id,userId,type,mode,onCommentListLoadListener);
    }
    private ExpandableListView mPinglunRecyclerView;
    public void bindView(ExpandableListView mPinglunRecyclerView, String id, String user_id, int type){
        this.mPinglunRecyclerView = mPinglunRecyclerView;
        this.type = type;
        this.id = id;
        this.userId = user_id;
        adapter.setType(type);
        mPinglunRecyclerView.setAdapter(adapter);
        mPinglunRecyclerView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the group click, so a tap never collapses or expands a
                // group; groups are opened only by initData.
                return true;
            }
        });
        // The first load uses mode "add", so the page goes into the adapter, and it passes no load
        // listener.
        initData(pn,id,user_id,type,"add",null);
    }
}
