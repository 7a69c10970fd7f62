/*
 * Lets the user withdraw their gold balance to a bound WeChat account. initViews loads the user
 * into bean and shows the withdrawable amount (gold divided by 10) with the fee rate, plus the
 * WeChat binding state. Submit goes ahead only on a Thursday, with WeChat bound and a non-zero
 * amount; it then posts the amount and refreshes the user and the local cache. Binding runs
 * UMeng's WeChat authorization and sends the returned ids to the server. After reloading the user,
 * it writes the nickname into the label that submit checks.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tumblr.remember.Remember;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.params.CashwithdrawalParams;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.params.WchatLoginParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.domain.result.WchatLoginResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.DecimalInputTextWatcher;
import com.obveren.ifsir.utils.DoubleUtils;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.DateUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;

/**
 * 我的提现
 */

public class MyWithdrawActivity extends CustomBaseActivity {

    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.ed_input_price)
    EditText edInputPrice;
    @BindView(R.id.tv_wchat_number)
    TextView tvWchatNumber;
    /**
     * User from the last successful load. It is null until the request in initViews returns, and
     * is replaced after a withdrawal or a binding.
     */
    private UserBean bean;

    @Override
    public void initVariables() {

    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        toolbarTitle.setText("提现");
        // The phone input type gives a numeric keyboard; the watcher is configured with
        // Type.decimal and 2 for the typed amount.
        edInputPrice.setInputType(InputType.TYPE_CLASS_PHONE);
        edInputPrice.addTextChangedListener(new DecimalInputTextWatcher(DecimalInputTextWatcher.Type.decimal, 2, edInputPrice));
        UserUtils.getUserInfo(this, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean userBean) {
                bean = userBean;
                String usbale_price = userBean.getUsable_gold() == null ? "0" : userBean.getUsable_gold();
                String fee;
                // A blank rate shows as 0. A value containing % has its last character dropped,
                // which assumes the sign comes last: "5%" becomes "5".
                if (TextUtils.isEmpty(userBean.getCach_rate().trim())) {
                    fee = "0";
                } else {
                    fee = userBean.getCach_rate().trim();
                    if (fee.contains("%")) {
                        fee = fee.substring(0, fee.length() - 1);
                    }
                }
                // Gold is divided by 10 for the hint. For example, usable_gold "1500" becomes
                // 150.0 before DoubleUtils.fromat formats it.
                edInputPrice.setHint("可提现金额" + DoubleUtils.fromat(Double.parseDouble(usbale_price) / 10, false) + "元(手续费" + fee + "%)");

                // A missing is_bind_weixin counts as "0". Only that value shows 未绑定, and the
                // submit check reads that text back from this label.
                String isBindWeixin = userBean.getIs_bind_weixin() == null ? "0" : userBean.getIs_bind_weixin();
                if (isBindWeixin.equals("0")) {
                    tvWchatNumber.setText("未绑定");
                } else {
                    tvWchatNumber.setText(userBean.getWeixin() == null ? "" : userBean.getWeixin());
                }
            }

            @Override
            public void onError(String e) {
                MyWithdrawActivity.this.showToast(e);
            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_withdraw;
    }

    @OnClick({R.id.back, R.id.btn_bind_wchat, R.id.btn_submit, R.id.btn_tixian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_bind_wchat:
                bindWeiChat();
                break;
            case R.id.btn_submit:
                // Withdrawals follow the "每周四可提现" rule.
                if (getDayofWeek() != Calendar.THURSDAY) {
                    showToast("每周四可提现");
                    return;
                }
                // The binding state comes from the label text, so it is whatever initViews or
                // bindWeiChat last wrote there.
                if (tvWchatNumber.getText().toString().equals("未绑定")) {
                    showToast("请绑定微信");
                    return;
                }
                if (TextUtils.isEmpty(edInputPrice.getText().toString().trim())) {
                    showToast("请输入提现金额");
                    return;
                }
                // Blank input is caught before parsing; a value such as "0.00" parses to 0 and is
                // rejected here as well.
                if (Double.parseDouble(edInputPrice.getText().toString().trim()) == 0) {
                    showToast("请输入提现金额");
                    return;
                }

                tixian();
                break;
            case R.id.btn_tixian:

                // Ignored until the user info has loaded.
                if (bean == null) {
                    break;
                }
                String usbale_price = bean.getUsable_gold() == null ? "0" : bean.getUsable_gold();
                // Fills in the whole balance in yuan with two decimals: "1234" gold becomes
                // "123.40".
                edInputPrice.setText(String.format("%.2f", Double.parseDouble(usbale_price)/10));
                break;

        }
    }

    /**
     * Sends the entered text unchanged as the amount. On success it fetches the user again using
     * the token stored under token_value. It then replaces bean, resets the hint (this time
     * without the fee) and stores the user in the CaCheUtils cache.
     */
    private void tixian() {
        DialogManager.showLoading(this);
        CashwithdrawalParams params = new CashwithdrawalParams();
        params.set_t(getToken());
        params.setAmount(edInputPrice.getText().toString());
        RetrofitManger.initRetrofit().create(ApiReposition.class).cashwithdrawal(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                showToast("提现成功");
                GetMyInfoParams infoParams = new GetMyInfoParams();
                infoParams.set_t(Remember.getString("token_value", ""));
                RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(infoParams).enqueue(new BaseCallBack<GetMyInfoResult>() {
                    @Override
                    public void onSuccess(GetMyInfoResult result) {
                        bean = result.getData().getUser();
                        String usbale_price = bean.getUsable_gold() == null ? "0" : bean.getUsable_gold();
                        edInputPrice.setHint("可提现金额" + DoubleUtils.fromat(Double.parseDouble(usbale_price) / 10, false) + "元");
                        CaCheBean caChe = CaCheUtils.getCaChe(MyWithdrawActivity.this);
                        caChe.setUserBean(result.getData().getUser());
                        CaCheUtils.setCaChe(MyWithdrawActivity.this, caChe);
                        showToast("提现成功");
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
            }

            @Override
            public void onThrowable(String error) {
                showToast(error);
            }
        });
    }

    /**
     * 获取本周第几天
     */
    private int getDayofWeek() {
        // The DateUtil time string is parsed with yyyy-MM-dd. If it is empty, or parsing fails,
        // the calendar keeps the device's current time. The result uses Calendar constants, 1 for
        // Sunday through 7 for Saturday, so Thursday is 5.
        String mPresentTime = DateUtil.getCurrentTime();
        Calendar c = Calendar.getInstance();
        if (mPresentTime.equals("")) {
            c.setTime(new Date(System.currentTimeMillis()));
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
            Date mDateTime = null;
            try {
                mDateTime = sdf.parse(mPresentTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (mDateTime != null) {
                c.setTime(new Date(mDateTime.getTime()));
            }
        }
        return c.get(Calendar.DAY_OF_WEEK);
    }

    /**
     * 绑定微信
     */
    private void bindWeiChat() {
        // getPlatformInfo delivers the WeChat profile map to onComplete, whose screen_name,
        // unionid, openid and iconurl fill WchatLoginParams.
        UMShareAPI.get(this).getPlatformInfo(this, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                String screen_name = map.get("screen_name");
                String unionid = map.get("unionid");
                String openid = map.get("openid");
                String avatar = map.get("iconurl");

                DialogManager.showLoading(MyWithdrawActivity.this);
                WchatLoginParams params = new WchatLoginParams();
                params.set_t(getToken());
                params.setUnionid(unionid);
                params.setAvatar(avatar);
                params.setNikename(screen_name);
                params.setOpenid(openid);

                // wlogin performs the binding. The follow-up getMyInfo reloads bean and the cache,
                // and only after that is the label set to the nickname, so the submit check then
                // treats WeChat as bound.
                RetrofitManger.initRetrofit().create(ApiReposition.class).wlogin(params).enqueue(new BaseCallBack<WchatLoginResult>() {
                    @Override
                    public void onSuccess(WchatLoginResult result) {
                        GetMyInfoParams params = new GetMyInfoParams();
                        params.set_t(Remember.getString("token_value", ""));
                        RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params).enqueue(new BaseCallBack<GetMyInfoResult>() {
                            @Override
                            public void onSuccess(GetMyInfoResult result) {
                                bean = result.getData().getUser();
                                CaCheBean caChe = CaCheUtils.getCaChe(MyWithdrawActivity.this);
                                caChe.setUserBean(result.getData().getUser());
                                CaCheUtils.setCaChe(MyWithdrawActivity.this, caChe);
                                showToast("微信绑定成功");
                                tvWchatNumber.setText(screen_name);

                            }

                            @Override
                            public void onThrowable(String error) {
                                showToast(error);
                            }
                        });
                    }

                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });

            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                // A failure logs the code i and the message and shows a toast; a cancel only logs.
                Log.e("----", "登陆失败，i:" + i + ",,,error:" + throwable.getMessage());
                showToast("微信授权失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                Log.e("----", "登陆取消");
            }
        });
    }


    public static void start(Context context) {
        if (context == null)
            return;
        Intent intent = new Intent(context, MyWithdrawActivity.class);
        // Uses the new-task flag so the activity can be started from any context; a null context
        // returns without starting anything.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
