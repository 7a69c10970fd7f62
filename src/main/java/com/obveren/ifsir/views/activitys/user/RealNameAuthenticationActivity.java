/*
 * Collects a real name and ID number and submits them with the user token. On success it either
 * moves on to tag selection or sets the cached user's status to "1". The isShowJump extra, read in
 * initVariables, decides both whether the skip button shows and which success path runs, so the
 * two start overloads lead to two different flows.
 */
package com.obveren.ifsir.views.activitys.user;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.UserEvent;
import com.obveren.ifsir.domain.params.AttestationParams;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

/*
* 实名认证
* */
public class RealNameAuthenticationActivity extends CustomBaseActivity {

    @BindView(R.id.ed_username)
    EditText edUsername;
    @BindView(R.id.ed_idCard)
    EditText edIdCard;
    @BindView(R.id.btn_jump)
    TextView btn_jump;
    /**
     * False unless the launching Intent carried true; start(Context) leaves it false.
     */
    private boolean isShowJump;

    @Override
    public void initVariables() {
        isShowJump = getIntent().getBooleanExtra("isShowJump", false);
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // INVISIBLE rather than GONE keeps the button's space in the layout.
        if (isShowJump) {
            btn_jump.setVisibility(View.VISIBLE);
        } else {
            btn_jump.setVisibility(View.INVISIBLE);
        }
    }

    @OnClick({R.id.btn_back,R.id.btn_jump, R.id.btn_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_jump:
                // Skip opens tag selection but leaves this activity open; only the skip-flow
                // success path of submit also finishes it.
                SelectLabelActivity.start(this);//跳过选标签
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }
    /*
     *提交
     * */
    private void submit() {
        // Both texts are sent as typed, empty strings included; no local check runs before the
        // request.
        DialogManager.showLoading(this);
        AttestationParams params = new AttestationParams();
        params.set_t(getToken());
        params.setRealname(edUsername.getText().toString());
        params.setVersion("4.0");
        params.setIdCode(edIdCard.getText().toString());
        RetrofitManger
                .initRetrofit()
                .create(ApiReposition.class)
                .attestation(params)
                .enqueue(new BaseCallBack<BaseResult>() {
                    @Override
                    public void onSuccess(BaseResult result) {
                        showToast("已提交");
                        // In the skip flow the cache is not touched here. finish only takes effect
                        // after this callback returns, so the following start call still runs.
                        if (isShowJump) {
                            finish();
                            SelectLabelActivity.start(RealNameAuthenticationActivity.this);
                        } else {
                            // Sets status "1" on the cached user and writes the cache back.
                            // UserEvent is then posted, so EventBus subscribers are notified after
                            // the write.
                            CaCheBean caChe = CaCheUtils.getCaChe(RealNameAuthenticationActivity.this);
                            UserBean userBean = caChe.getUserBean();
                            caChe.setUserBean(userBean);
                            userBean.setStatus("1");
                            CaCheUtils.setCaChe(RealNameAuthenticationActivity.this, caChe);
                            EventBus.getDefault().post(new UserEvent());
                            finish();
                        }
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
    }

    /**
     * Launches without the extra, so isShowJump is false: skip is hidden, and success updates the
     * cache and closes.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, RealNameAuthenticationActivity.class));
    }

    /***
     *
     * @param context
     * @param isShowJump 是否显示跳过按钮
     */
    public static void start(Context context, boolean isShowJump) {
        Intent intent = new Intent(context, RealNameAuthenticationActivity.class);
        intent.putExtra("isShowJump", isShowJump);
        context.startActivity(intent);
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_realname_authentication;
    }
}
