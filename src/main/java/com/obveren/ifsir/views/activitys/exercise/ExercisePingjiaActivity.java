/*
 * Shows the full comment list for one activity or display item. On first load, initData runs only
 * if the cached location is flagged valid. It posts the id, token and cached coordinates to
 * activityInfo or displayInfo, depending on the isActivity extra. Each response replaces the
 * comment fragment inside R.id.mLayout; for classify 4 or 5, the fragment also gets this activity
 * as its reply listener. A reply goes through one shared input dialog and replyDisplay, and on
 * success initData rebuilds the list.
 */
package com.obveren.ifsir.views.activitys.exercise;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.LatLonBean;
import com.obveren.ifsir.domain.params.ActivityInfoParams;
import com.obveren.ifsir.domain.params.ReplyDisplayParams;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.listener.OnChuChuangReplanListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.service.LocationService;
import com.obveren.ifsir.views.activitys.follow.ExerciseDetailsPingJiaFragment;
import com.obveren.ifsir.views.progressdialog.InputTextMsgDialog;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.util.List;

public class ExercisePingjiaActivity extends CustomBaseActivity implements OnChuChuangReplanListener{


    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;


    /**
     * Created once and reused; later replies only change its hint and the target id.
     */
    private InputTextMsgDialog inputTextMsgDialog;
    // Appraise the dialog currently replies to; the dialog's listener is created only once
    private String replyAppraiseId;
    private ExerciseDetailsPingJiaFragment pingJiaFragment;
    private FragmentManager manager;
    private String id;
    private CaCheBean caChe;
    /**
     * Defaults to false when the extra is absent, which selects displayInfo over activityInfo.
     */
    private boolean isActivity;
    @Override
    public void initVariables() {
        // Reads the extras written by start(). A caller that bypasses start() leaves id null and
        // isActivity false.
        this.id = getIntent().getStringExtra("id");
        this.isActivity = getIntent().getBooleanExtra("isActivity",false);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_exercise_pingjia;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        this.manager = getSupportFragmentManager();
        toolbarTitle.setText("全部评论");
        initLocation();
    }

    /**
     * When the cached location is not flagged valid, this only shows a toast and starts
     * LocationService. Nothing in this class calls initData after the service starts, so the list
     * is not loaded on that path.
     */
    private void initLocation(){
        caChe = CaCheUtils.getCaChe(this);
        if(caChe.getLatlonBean().isIslocation()){
            initData();
        }else{
            showToast("位置信息获取失败,正在重新定位");
            startService(new Intent(ExercisePingjiaActivity.this, LocationService.class));
        }
    }
    private void initData() {
        BaseCallBack callBack = new BaseCallBack<InfoActivityResult>() {
            @Override
            public void onSuccess(InfoActivityResult result) {
                InfoActivityResult.DataBean.InfoBean info = result.getData().getInfo();
                List<InfoActivityResult.DataBean.InfoBean.appraisesBean> appraises = info.getAppraises();
                String classify = info.getClassify();
                // Each successful load removes the previous fragment and adds a new one in the
                // same transaction, so a reload after a reply never stacks two lists.
                FragmentTransaction transaction = manager.beginTransaction();
                if(pingJiaFragment != null){
                    transaction.remove(pingJiaFragment);
                }
                // Only classify 4 or 5 builds the fuller fragment, with info's nikename and
                // avatar, the number 1 and this activity as listener. Any other classify,
                // including null, falls through to the appraises-only instance, which gets no
                // reply listener.
                if("4".equals(classify) || "5".equals(classify)){
                    String user_id = Remember.getString("user_id", "");
                    // The boolean passed to the fragment is true exactly when the stored user_id
                    // equals info's user_id.
                    if(info.getUser_id().equals(user_id)){
                        pingJiaFragment = ExerciseDetailsPingJiaFragment.newInstance(info.getAppraises(),1,info.getNikename(),info.getAvatar(),true,ExercisePingjiaActivity.this);
                    }else{
                        pingJiaFragment = ExerciseDetailsPingJiaFragment.newInstance(info.getAppraises(),1,info.getNikename(),info.getAvatar(),false,ExercisePingjiaActivity.this);
                    }
                }else{
                    pingJiaFragment = ExerciseDetailsPingJiaFragment.newInstance(appraises);
                }
                transaction.add(R.id.mLayout,pingJiaFragment);
                // commitAllowingStateLoss lets a late response commit after the activity has saved
                // its state, where commit would throw. The cost is that this change can be lost on
                // restore.
                transaction.show(pingJiaFragment).commitAllowingStateLoss();
            }

            @Override
            public void onThrowable(String error) {
                showToast("sssssssssss" + error);
            }
        };
        ActivityInfoParams infoParams = new ActivityInfoParams();
        infoParams.set_t(Remember.getString("token_value",""));
        infoParams.setId(id);
        // Reuses the cache snapshot read in initLocation, not a fresh read. A reload triggered by
        // a reply therefore sends the coordinates cached when the screen opened.
        LatLonBean latlonBean = caChe.getLatlonBean();
        infoParams.setLatitude(latlonBean.getLat());
        infoParams.setLongitude(latlonBean.getLon());
        if(isActivity){
            RetrofitManger.initRetrofit()
                    .create(ApiReposition.class)
                    .activityInfo(infoParams)
                    .enqueue(callBack);
        }else{
            RetrofitManger.initRetrofit().create(ApiReposition.class)
                    .displayInfo(infoParams)
                    .enqueue(callBack);
        }

    }


    @OnClick(R.id.back)
    public void onViewClicked() {
        finish();
    }

    @Override
    public void onChuChuangReplanClick(InfoActivityResult.DataBean.InfoBean.appraisesBean bean) {
        // Opens the dialog targeted at the tapped appraise, with a hint built from that appraise's
        // nikename.
        showInputDialog(bean.getId(),"回复"+bean.getNikename());
    }
    private void showInputDialog(final String appraiseId, final String hit) {
        // An already open dialog is dismissed first and then reshown with the new hint. Tapping
        // reply on a second comment therefore retargets the one dialog instead of stacking
        // another.
        if(inputTextMsgDialog != null && inputTextMsgDialog.isShowing()){
            inputTextMsgDialog.dismiss();
            inputTextMsgDialog.cancel();
        }
        replyAppraiseId = appraiseId;
        if(inputTextMsgDialog == null){
            inputTextMsgDialog = InputTextMsgDialog.init(this, R.style.dialog_center);
            // The listener is attached only on the first call, which is why it reads
            // replyAppraiseId from the field instead of capturing appraiseId.
            inputTextMsgDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onTextSend(String msg) {
                    // Empty input never reaches the network; it only shows a toast and leaves the
                    // dialog as is.
                    if (!TextUtils.isEmpty(msg)) {
                        reply(replyAppraiseId,msg);
                    } else {
                        showToast("请输入回复内容");
                    }
                }

                @Override
                public void dismiss() {
                }
            });
        }
        // An empty hint leaves whatever hint the previous reply set.
        if(!TextUtils.isEmpty(hit)){
            inputTextMsgDialog.setHint(hit);
        }
        inputTextMsgDialog.show();
    }
    /**
     * Posts the token, target appraise id and text. Success shows a toast and reloads the whole
     * list through initData; failure is ignored here.
     */
    private void reply(String appraise_id,String contact) {
        DialogManager.showLoading(this);
        ReplyDisplayParams replyDisplayParams = new ReplyDisplayParams();
        replyDisplayParams.set_t(getToken());
        replyDisplayParams.setAppraise_id(appraise_id);
        replyDisplayParams.setContent(contact);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .replyDisplay(replyDisplayParams)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("回复成功");
                        initData();
                    }

                    @Override
                    public void onThrowable(String error) {
                    }
                });
    }
    /**
     * Writes the two extras initVariables reads; the keys "id" and "isActivity" must match
     * exactly.
     */
    public static void start(Context context , String id , boolean isActivity){
        Intent intent = new Intent(context, ExercisePingjiaActivity.class);
        intent.putExtra("id",id);
        intent.putExtra("isActivity",isActivity);
        context.startActivity(intent);
    }
}
