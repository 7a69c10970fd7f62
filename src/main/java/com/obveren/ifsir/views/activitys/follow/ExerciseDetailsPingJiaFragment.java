/*
 * Shows a list of appraisals that does not scroll by itself, built from the fragment arguments.
 * Before the list reaches the adapter, each item gets a showTitle code so that group headers can
 * be drawn. Tapping an item passes it to a reply listener, but only for a logged-in viewer whose
 * "isme" argument is true and only when the item has no reply yet. A separate reply method posts a
 * reply for an appraisal and then asks the host activity to reload its data.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.hellosliu.easyrecyclerview.EasyRecylerView;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.ReplyDisplayParams;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.listener.OnChuChuangReplanListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangDetailsActivity;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * 活动详情的评论
 */

public class ExerciseDetailsPingJiaFragment  extends CustomBaseFragment{
    /**
     * Set by ButterKnife.bind in onCreateView, so it can only be used from onViewCreated onward.
     */
    @BindView(R.id.mEasyRecylerView)EasyRecylerView mEasyRecylerView;
    private    ExerciseDetailsPingJiaAdapter adapter;
    /**
     * Held per instance. Set by the six-argument newInstance, or taken from the host on attach
     * when the host implements the listener. The one-argument factory does not set it.
     */
    private OnChuChuangReplanListener onChuChuangReplanListener;
    /**
     * Read from the arguments in onViewCreated. A value of 1 selects the adapter constructor that
     * also takes the avatar. A value of 0 turns on the two header groups, and any other value puts
     * every item in the plain group.
     */
    private int type;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The null check keeps a listener given by newInstance from being replaced by the host.
        // The listener is not stored in the arguments, so a fragment re-created without the
        // factory can only get one here.
        if(onChuChuangReplanListener==null&&context instanceof OnChuChuangReplanListener){
            onChuChuangReplanListener=(OnChuChuangReplanListener) context;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself.
        View view=inflater.inflate(R.layout.fragment_exercise_details_pinglun,container,false);
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Bundle.getInt returns 0 for a missing key, so the one-argument factory leaves type at 0.
        type=getArguments().getInt("type");
        // The list may be null, because the arguments may hold no "list" entry; the size check
        // below guards against that.
        List<InfoActivityResult.DataBean.InfoBean.appraisesBean> list= (List<InfoActivityResult.DataBean.InfoBean.appraisesBean>) getArguments().getSerializable("list");
        if(type==1){
             adapter=new ExerciseDetailsPingJiaAdapter(getActivity(),getArguments().getString("nickname"),getArguments().getString("avatar"),type);

        }else{
            adapter=new ExerciseDetailsPingJiaAdapter(getActivity(),getArguments().getString("nickname"),type);

        }
        // Turning off canScrollVertically stops the list from scrolling on its own.
        mEasyRecylerView.setLayoutManager(new LinearLayoutManager(getActivity()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mEasyRecylerView.setAdapter(adapter);
        if(list!=null&&list.size()!=0){
            // Used as a set: only the keys "0" and "1" matter, and the values are never read.
            HashMap<String, String> shownGroups = new HashMap<>();//记录已显示过标题的分组

            for (int i = 0; i <list.size() ; i++) {
                InfoActivityResult.DataBean.InfoBean.appraisesBean bean=list.get(i);
                // A null to_user_id becomes "", which keeps equals from throwing and puts the item
                // in the non-"0" group.
                String to_user_id=bean.getTo_user_id()==null?"":bean.getTo_user_id();
                // With type 0, the first item whose to_user_id is "0" gets "0" and later ones get
                // "2". The first of the other items gets "1" and later ones get "3". For example,
                // ids "0","5","0","7" become "0","1","2","3".
                if(type==0){
                    if(to_user_id.equals("0")){
                        if(shownGroups.containsKey("0")){
                            bean.setShowTitle("2");
                            list.set(i,bean);
                        }else{
                            bean.setShowTitle("0");
                            list.set(i,bean);
                            shownGroups.put("0","0");
                        }
                    }else{
                        if(shownGroups.containsKey("1")){
                            bean.setShowTitle("3");
                            list.set(i,bean);
                        }else{
                            bean.setShowTitle("1");
                            list.set(i,bean);
                            shownGroups.put("1","0");
                        }
                    }
                }else{
                    bean.setShowTitle("3");
                    list.set(i,bean);
                }
            }
            // The adapter gets the list only after every item has been tagged.
            adapter.addData(list);

        }


        adapter.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int position) {
                    // getBoolean returns false for a missing key, so fragments made by the
                    // one-argument factory never forward a tap.
                    if(isLogined()&&getArguments().getBoolean("isme")){
                        //回复
                        InfoActivityResult.DataBean.InfoBean.appraisesBean bean=adapter.getList().get(position);
                        // A null or empty reply_content counts as not yet replied; anything else
                        // only shows a toast.
                        if( TextUtils.isEmpty(bean.getReply_content())){
                            if(onChuChuangReplanListener!=null){
                                onChuChuangReplanListener.onChuChuangReplanClick(bean);
                            }
                        }else{
                            showToast("该条评论已回复");
                        }
                    }
            }
        });
    }


    /**
     * Sends the current token, the appraisal id and the text. On success it casts the host to
     * ChuChuangDetailsActivity to reload, so the host must be that activity. Failure changes
     * nothing on screen.
     */
    private void reply(String appraise_id,String content){
        DialogManager.showLoading(getContext());

            ReplyDisplayParams params=new ReplyDisplayParams();
        params.set_t(getToken());
        params.setAppraise_id(appraise_id);
        params.setContent(content);

        RetrofitManger.initRetrofit().create(ApiReposition.class).replyDisplay(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult obj) {
                showToast("回复成功");
                ((ChuChuangDetailsActivity)getActivity()).initData();
            }

            @Override
            public void onThrowable(String e) {

            }
        });

        }




    /**
     * Stores only the list, so type, nickname, avatar and isme fall back to 0, null, null and
     * false. The list must be Serializable at runtime, or the cast throws.
     */
    public static ExerciseDetailsPingJiaFragment newInstance(List<InfoActivityResult.DataBean.InfoBean.appraisesBean> list){
        Bundle args=new Bundle();
        args.putSerializable("list", (Serializable) list);
        ExerciseDetailsPingJiaFragment fragment=new ExerciseDetailsPingJiaFragment();
        fragment.setArguments(args);
        return fragment;

    }
    /**
     * Also stores the reply listener on the new instance only.
     */
    public static ExerciseDetailsPingJiaFragment newInstance(List<InfoActivityResult.DataBean.InfoBean.appraisesBean> list, int type, String nickname, String avatar, boolean isme, OnChuChuangReplanListener onChuChuangReplan){
        Bundle args=new Bundle();
        args.putSerializable("list", (Serializable) list);
        args.putInt("type",type);
        args.putString("nickname",nickname);
        args.putString("avatar",avatar);
        args.putBoolean("isme",isme);
        ExerciseDetailsPingJiaFragment fragment=new ExerciseDetailsPingJiaFragment();
        fragment.onChuChuangReplanListener=onChuChuangReplan;
        fragment.setArguments(args);
        return fragment;

    }

}
