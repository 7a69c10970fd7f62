/*
 * Shows the applicants and participants of an activity in two avatar rows with counters, and hands
 * that roster to SelectMemberActivity. newInstance packs the activity id, group id, name and
 * needed count into the arguments. onViewCreated reads the id and starts getBaomingList. When the
 * response arrives, the callback merges applicants and participants into one row and count, shows
 * participants in a second row, and rebuilds list, which the start button passes on. Clicking
 * start before a response has filled list sends an empty list.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.CustomApplication;
import com.obveren.ifsir.domain.params.ApplylistActivityParams;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.GsonUtils;
import com.obveren.myutils.base.custom.CustomBaseFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Must be created through newInstance, since onViewCreated and the click handler read the
 * arguments without a null check.
 */
public class ExerciseDetailsNoStartFragment extends CustomBaseFragment {
    /**
     * Set from the "id" argument in onViewCreated. It is used both as the request's activity_id
     * and as the id passed to SelectMemberActivity.
     */
    private String id;
    @BindView(R.id.daview_select)
    LinearLayout daviewSelect;
    @BindView(R.id.tv_baoming_num)
    TextView tvBaomingNum;
    @BindView(R.id.tv_baoming_all_num)
    TextView tvBaomingAllNum;
    @BindView(R.id.tv_baoming_select_num)
    TextView tvBaomingSelectNum;
    @BindView(R.id.daview_all)
    LinearLayout daviewAll;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_exercise_details_nostart, container, false);
        // Binding here fills the @BindView fields before onViewCreated starts the request whose
        // callback writes to them.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each time the view is created, the id is read again and the request below is sent again.
        id = getArguments().getString("id");
        getBaomingList();
    }

    /**
     * Only getBaomingList fills this list, and it clears it first, so each successful response
     * replaces what is already here. It must stay an ArrayList because it is passed on as
     * Serializable.
     */
    private List<ApplylistActivityResult.DataBean.PartakeBean> list = new ArrayList<>();

    /**
     * Adds one avatar per participant to daviewSelect, using stack_img_one for the first and
     * stack_img for each later one; an empty list adds nothing.
     */
    private void initStackAllView(List<ApplylistActivityResult.DataBean.PartakeBean> members) {
        for (int i = 0; i < members.size(); i++) {
            StrokeCircularImageView strokeCircularImageView = null;
            if (i == 0) {
                // If the fragment is detached, the method returns and the whole loop stops. If the
                // activity is only finishing, strokeCircularImageView stays null, so that member
                // is skipped and the loop goes on.
                if (getActivity() == null) return;
                if (!getActivity().isFinishing()) {
                    strokeCircularImageView = (StrokeCircularImageView) LayoutInflater.from(getActivity()).inflate(R.layout.stack_img_one, daviewAll, false);
                }
            } else {
                if (getActivity() == null) return;
                if (!getActivity().isFinishing()) {
                    strokeCircularImageView = (StrokeCircularImageView) LayoutInflater.from(getActivity()).inflate(R.layout.stack_img, daviewAll, false);
                }
            }
            if (strokeCircularImageView != null) {
                if (getActivity() == null) return;
                GlideManager.loadAvatar(getActivity(), members.get(i).getAvatar(), strokeCircularImageView);
                daviewSelect.addView(strokeCircularImageView);
            }
        }
    }


    /**
     * Works like initStackAllView but takes the merged list and adds to daviewAll. Any exception
     * ends the loop silently, and the avatars already added stay.
     */
    private void initStackSelectView(List<ApplylistActivityResult.DataBean.ApplyBean> members) {
        try {
            for (int i = 0; i < members.size(); i++) {
                StrokeCircularImageView strokeCircularImageView = null;
                if (i == 0) {
                    if (getActivity() == null) return;
                    if (!getActivity().isFinishing()) {
                        strokeCircularImageView = (StrokeCircularImageView) LayoutInflater.from(getActivity()).inflate(R.layout.stack_img_one, daviewAll, false);
                    }
                } else {
                    if (getActivity() == null) return;
                    if (!getActivity().isFinishing()) {
                        strokeCircularImageView = (StrokeCircularImageView) LayoutInflater.from(getActivity()).inflate(R.layout.stack_img, daviewAll, false);
                    }
                }
                if (strokeCircularImageView != null) {
                    if (getActivity() == null) return;
                    GlideManager.loadAvatar(getActivity(), members.get(i).getAvatar(), strokeCircularImageView);
                    daviewAll.addView(strokeCircularImageView);
                }
            }
        } catch (Exception e) {

        }
    }

    /**
     * needNum is stored under "num", the key the click handler reads back for
     * SelectMemberActivity.
     */
    public static ExerciseDetailsNoStartFragment newInstance(
            String groupId,
            String id,
            String activityName,
            String needNum
    ) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putString("groupId", groupId);
        bundle.putString("activityName", activityName);
        bundle.putString("num", needNum);
        ExerciseDetailsNoStartFragment fragment = new ExerciseDetailsNoStartFragment();
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * daview_select is wired here too, but only btn_start_start has a case, so its clicks fall to
     * default and do nothing.
     */
    @OnClick({R.id.daview_select, R.id.btn_start_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_start_start:
                // Passes the same list object that getBaomingList refills, so it reflects the
                // latest successful response, or is empty if none has arrived.
                SelectMemberActivity.start(getActivity(), getArguments().getString("groupId"), id, getArguments().getString("activityName"), (Serializable) list, getArguments().getString("num"));
                break;
            default:
                break;
        }
    }

    private void getBaomingList() {
        ApplylistActivityParams params = new ApplylistActivityParams();
        // getToken comes from CustomBaseFragment and is sent through set_t together with the
        // activity id.
        params.set_t(getToken());
        params.setActivity_id(id);
        RetrofitManger
                .initRetrofit()
                .create(ApiReposition.class)
                .applylistActivity(params)
                .enqueue(new BaseCallBack<ApplylistActivityResult>() {
                    @Override
                    public void onSuccess(ApplylistActivityResult applylistActivityResult) {
                        List<ApplylistActivityResult.DataBean.ApplyBean> apply = applylistActivityResult.getData().getApply();
                        // A null applicant or participant list ends the callback before any view
                        // or list changes.
                        if (apply == null) return;
                        List<ApplylistActivityResult.DataBean.PartakeBean> partakeBeans = applylistActivityResult.getData().getPartake();
                        if (partakeBeans == null) return;
                        // Holds applicants first, then participants. For example, 4 applicants and
                        // 1 participant give 5 entries, shown as 报名者(5人) and 已选择(1人).
                        List<ApplylistActivityResult.DataBean.ApplyBean> applyAll = new ArrayList<>();
                        applyAll.addAll(apply);
                        for (ApplylistActivityResult.DataBean.PartakeBean partakeBean : partakeBeans) {
                            // Converts through the JSON form: the participant is written out and
                            // parsed as an applicant, so fields whose JSON names match carry over
                            // and the rest keep their defaults.
                            ApplylistActivityResult.DataBean.ApplyBean applyBean = GsonUtils.init().fromJson(GsonUtils.init().toJson(partakeBean), ApplylistActivityResult.DataBean.ApplyBean.class);
                            applyAll.add(applyBean);
                        }
                        initStackSelectView(applyAll);
                        tvBaomingAllNum.setText("报名者(" + applyAll.size() + "人)");
                        tvBaomingSelectNum.setText("已选择(" + partakeBeans.size() + "人)");
                        initStackAllView(partakeBeans);
                        list.clear();
                        for (ApplylistActivityResult.DataBean.ApplyBean applyBean : apply) {
                            // Does the reverse conversion, so list ends up in the same
                            // applicant-then-participant order as applyAll.
                            ApplylistActivityResult.DataBean.PartakeBean partakeBean1 = GsonUtils.init().fromJson(GsonUtils.init().toJson(applyBean), ApplylistActivityResult.DataBean.PartakeBean.class);
                            list.add(partakeBean1);
                        }
                        for (ApplylistActivityResult.DataBean.PartakeBean partakeBean : partakeBeans) {
                            list.add(partakeBean);
                        }
                        // Skipped when the fragment is detached; list is still updated for this
                        // fragment's own click handler.
                        if (getActivity() != null) {
                            // Assumes the application object is a CustomApplication; any other
                            // class would throw ClassCastException here.
                            CustomApplication customApplication = (CustomApplication) getActivity().getApplicationContext();
                            customApplication.setList(list);
                        }
                        // 2 applicants and 3 participants show 3/5. A repeated response replaces
                        // the earlier entries.
                        tvBaomingNum.setText(partakeBeans.size() + "/" + list.size());
                    }

                    // Failures are ignored: the counters keep the layout's text and list keeps its
                    // previous contents.
                    @Override
                    public void onThrowable(String error) {

                    }
                });
    }


}
