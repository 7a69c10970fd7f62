/*
 * Loads the server's tag list into a flow layout, lets the user pick tags, then either uploads
 * them or hands them back to a caller. The selectType extra picks the mode. With 0 or no extra,
 * the picks are uploaded with the user's token, and this activity closes along with the listed
 * login and profile activities. Any other value returns the picks as an activity result. The
 * layout reports each selection change to a listener that stores the latest list in a field, which
 * submit reads later.
 */
package com.obveren.ifsir.views.activitys.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.AddTagsParams;
import com.obveren.ifsir.domain.params.IndexTagParams;
import com.obveren.ifsir.domain.result.IndexTagResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelBean;
import com.obveren.ifsir.views.widght.centerlabel.FlowLabelLayout;
import com.obveren.ifsir.views.widght.centerlabel.OnFlowLabelClickListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*
* 选择标签(感兴趣的)
* selectType=1选一个  selectType=2 选两个  selectType=0支持多选一个以上
*
* */
public class SelectLabelActivity extends CustomBaseActivity {

    @BindView(R.id.center_flowlayout)
    FlowLabelLayout centerFlowlayout;
    @BindView(R.id.btn_jump)
    TextView btn_jump;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Filled only in initData's success callback and never cleared, so each tag appears once as
     * long as initData runs once.
     */
    private List<FlowLabelBean> centerlabelList = new ArrayList<>();
    /**
     * Latest selection from the layout; stays null until the user first clicks a label, which
     * selectLabel treats as nothing to send.
     */
    private List<FlowLabelBean> list;
    public static final int SELECT_ONLY_ONE = 1;//选择一个标签
    public static final int SELECT_ONLY_TWO = 2;//选择两个标签
    /**
     * 0 when the extra is absent, which selects the upload mode.
     */
    private int selectType;

    @Override
    public void initVariables() {
        selectType = getIntent().getIntExtra("selectType", 0);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The title is the only effect isSheTuan has in this class.
        if (getIntent().getBooleanExtra("isSheTuan", false)) {
            tv_title.setText("选择你社团的标签");
        } else {
            tv_title.setText("选择你感兴趣的标签");
        }
        initData();
    }

    /*
     *获取标签
     *支持多选 selectType=0或 不传selectType字段 （跳过可见）
     *   selectType=1 单选  （跳过不可见）
     *   selectType=2  （跳过不可见）
     * */
    private void initData() {
        // The labels and the mode settings below are applied only when the response arrives, not
        // when this method returns.
        DialogManager.showLoading(this);
        RetrofitManger
                .initRetrofit()
                .create(ApiReposition.class)
                .indexTag(new IndexTagParams())
                .enqueue(new BaseCallBack<IndexTagResult>() {
                    @Override
                    public void onSuccess(IndexTagResult result) {
                        List<IndexTagResult.DataBean> data = result.getData();
                        String tagNameLeft = getIntent().getStringExtra("tagName");
                        for (IndexTagResult.DataBean dataBean : data) {
                            // A tag equal to tagName is added pre-selected; with no tagName every
                            // tag starts unselected. For example, tagName "Music" against tags
                            // Music and Art marks only Music.
                            if (tagNameLeft != null) {
                                if (dataBean.getTag().equals(tagNameLeft)) {
                                    centerlabelList.add(new FlowLabelBean(dataBean.getTag(), true, dataBean.getId()));
                                } else {
                                    centerlabelList.add(new FlowLabelBean(dataBean.getTag(), dataBean.getId()));
                                }
                            } else {
                                centerlabelList.add(new FlowLabelBean(dataBean.getTag(), dataBean.getId()));
                            }
                        }
                        // Type 1 hides skip and passes 1 to setOnlyClick. Type 2 passes 0 like the
                        // default, and here it differs from the default only by hiding skip. Any
                        // other value, 0 included, shows skip.
                        if (selectType == SELECT_ONLY_ONE) {
                            btn_jump.setVisibility(View.INVISIBLE);
                            centerFlowlayout.setOnlyClick(1);
                        } else if (selectType == SELECT_ONLY_TWO) {
                            btn_jump.setVisibility(View.INVISIBLE);
                            centerFlowlayout.setOnlyClick(0);
                        } else {
                            btn_jump.setVisibility(View.VISIBLE);
                            centerFlowlayout.setOnlyClick(0);
                        }
                        centerFlowlayout.setData(centerlabelList, new OnFlowLabelClickListener() {
                            @Override
                            public void onLabelClick(List<FlowLabelBean> tagLabel) {
                                list = tagLabel;
                            }
                        });
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }


    /*
     *添加标签
     * */
    private void selectLabel() {
        // With no label ever clicked there is nothing to send, so submit returns before showing
        // the loading dialog.
        if (list == null) return;
        DialogManager.showLoading(this);
        AddTagsParams params = new AddTagsParams();
        params.set_t(getToken());
        params.setTags(ListUtils.flowToString(list));
        RetrofitManger
                .initRetrofit()
                .create(ApiReposition.class)
                .addTags(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("添加成功");
                        // Only a successful upload closes the chain of activities; on error the
                        // user stays on this screen.
                        jump();
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.btn_jump, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_jump:
                jump();
                break;
            case R.id.btn_submit:
                // Non-zero types skip the upload. The picks go through ListUtils.flowToString and
                // are returned under the "data" key with RESULT_OK, for the caller to read from
                // the result Intent.
                if (selectType != 0) {
                    Intent intent = new Intent();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", (Serializable) ListUtils.flowToString(list));
                    intent.putExtras(bundle);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                } else {
                    selectLabel();
                }
                break;
        }
    }

    //跳转 finish对应全部activity
    private void jump() {
        // Finishes the login, phone-binding, code, profile and real-name activities by class, then
        // this one.
        finishActivity(LoginActivity.class);
        finishActivity(LoginBindPhoneActivity.class);
        finishActivity(LoginSendCodeActivity.class);
        finishActivity(InfoPerfectActivity.class);
        finishActivity(InfoMoreActivity.class);
        finishActivity(RealNameAuthenticationActivity.class);
        finish();
    }

    public static void start(Context context) {
        // Starts directly in upload mode, with skip visible and no tag pre-selected.
        context.startActivity(new Intent(context, SelectLabelActivity.class));
    }

    //按selectType选择标签，返回结果
    public static Intent start(Context context, int selectType) {
        // Only builds the Intent; the caller must launch it, for example with
        // startActivityForResult, to receive the "data" result.
        Intent intent = new Intent(context, SelectLabelActivity.class);
        intent.putExtra("selectType", selectType);
        return intent;
    }

    /**
     * @param selectType 选择方式
     * @param tagName 默认选中的标签
     * @param isSheTuan 是否为社团标签
     * @return 启动用的Intent
     */
    public static Intent start(Context context, int selectType, String tagName, boolean isSheTuan) {
        // Adds tagName for pre-selection and isSheTuan for the title; a null tagName leaves every
        // label unselected.
        Intent intent = new Intent(context, SelectLabelActivity.class);
        intent.putExtra("selectType", selectType);
        intent.putExtra("tagName", tagName);
        intent.putExtra("isSheTuan", isSheTuan);
        return intent;
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_selectlabel;
    }
}
