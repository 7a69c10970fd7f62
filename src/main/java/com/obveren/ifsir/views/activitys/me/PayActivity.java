/*
 * Shows a price passed in the start intent, lets the user choose WeChat (type "1") or Alipay (type
 * "2"), and asks the server to create a payment for that amount. The server reply goes either to
 * the WeChat SDK as a PayReq or to AlipayHandler as an order string. Success comes back by two
 * routes: an EventBus RefreshWXPaySuccess event for WeChat and the OnPayCompleteListener for
 * Alipay. Both call getuserInfo, which refreshes the cached user and finishes with RESULT_OK and
 * the new balance. The EventBus registration made in initViews is undone in onDestroy.
 */
package com.obveren.ifsir.views.activitys.me;

import android.app.Activity;
import android.content.Intent;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.modelpay.PayReq;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.cache.CaCheBean;
import com.obveren.ifsir.cache.CaCheUtils;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.event.RefreshWXPaySuccess;
import com.obveren.ifsir.domain.params.GetMyInfoParams;
import com.obveren.ifsir.domain.params.PayCreateParams;
import com.obveren.ifsir.domain.result.GetMyInfoResult;
import com.obveren.ifsir.domain.result.PayCreateResult;
import com.obveren.ifsir.pay.alipay.AlipayHandler;
import com.obveren.ifsir.pay.alipay.OnPayCompleteListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;
import de.greenrobot.event.ThreadMode;

/**
 * 支付界面
 */

public class PayActivity extends CustomBaseActivity {
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.textView3)
    TextView textView3;
    @BindView(R.id.iv_select_weixin)
    ImageView ivSelectWeixin;
    @BindView(R.id.iv_select_zhifubao)
    ImageView ivSelectZhifubao;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    /**
     * Alipay handler set up in initViews; its completion listener drives the refresh after
     * payment.
     */
    private AlipayHandler handler;
    private IWXAPI api;
    /**
     * Chosen method, sent as the server's method parameter: "1" for WeChat, "2" for Alipay. WeChat
     * is the default until the user taps a row.
     */
    private String type = "1";

    @Override
    public void initVariables() {

    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        // The isRegistered guard keeps this activity from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The same price extra is read again at submit time, so the amount shown is the amount
        // sent.
        tvPayPrice.setText(getIntent().getStringExtra("price"));
        toolbarTitle.setText("支付订单");
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        handler = AlipayHandler.getAlipayHandler(this);
        handler.setOnPayCompleteListener(new OnPayCompleteListener() {
            @Override
            public void payComplete() {
                getuserInfo();
            }

            @Override
            public void payError() {
                showToast("支付失败");
            }
        });
    }

    /**
     * Runs after either payment route succeeds. It fetches the profile with the stored token,
     * saves the returned user into the cache, and returns its usable_gold under the "yue" extra
     * before finishing.
     */
    private void getuserInfo() {
        DialogManager.showLoading(PayActivity.this);
        GetMyInfoParams params = new GetMyInfoParams();
        params.set_t(Remember.getString("token_value", ""));
        RetrofitManger.initRetrofit().create(ApiReposition.class).getMyInfo(params).enqueue(new BaseCallBack<GetMyInfoResult>() {
            @Override
            public void onSuccess(GetMyInfoResult data) {
                showToast("支付成功");
                CaCheBean caCheBean = CaCheUtils.getCaChe(PayActivity.this);
                UserBean userBean = data.getData().getUser();
                caCheBean.setUserBean(userBean);
                CaCheUtils.setCaChe(PayActivity.this,caCheBean);
                Intent intent = new Intent();
                intent.putExtra("yue",userBean.getUsable_gold());
                setResult(Activity.RESULT_OK,intent);
                finish();
            }

            @Override
            public void onThrowable(String message) {

            }
        });
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payment;
    }

    /**
     * Selecting a row swaps both check icons and sets type; submitting pays with whatever type was
     * chosen last.
     */
    @OnClick({R.id.back, R.id.ll_wexinpay, R.id.ll_zhifubaopay,R.id.pay_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.ll_wexinpay:
                ivSelectWeixin.setImageResource(R.mipmap.pay_select_true);
                ivSelectZhifubao.setImageResource(R.mipmap.pay_select_false);
                type = "1";
                break;
            case R.id.ll_zhifubaopay:
                ivSelectWeixin.setImageResource(R.mipmap.pay_select_false);
                ivSelectZhifubao.setImageResource(R.mipmap.pay_select_true);
                type = "2";
                break;
            case R.id.pay_submit:
                pay(type, getIntent().getStringExtra("price"));
                break;
        }
    }

    /**
     * Called on the main thread when the WeChat result event arrives. Only code 0 triggers the
     * refresh; other codes are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MainThread)
    public void onWXpAY(RefreshWXPaySuccess success) {
        if (success.getCode() == 0) {
            getuserInfo();
        }
    }

    /**
     * type is final so the callback can tell which payment data to read. For example, type "2"
     * reads only the Alipay string and never touches the WeChat fields.
     */
    private void pay(final String type, String price) {
        DialogManager.showLoading(this, "支付中");
        PayCreateParams params = new PayCreateParams();
        params.set_t(getToken());
        params.setAmount(price);
        params.setMethod(type);
        RetrofitManger.initRetrofit().create(ApiReposition.class).payCreate(params).enqueue(new BaseCallBack<PayCreateResult>() {
            @Override
            public void onSuccess(PayCreateResult data) {
                if (type.equals("1")) {
                    // Copies the signed WeChat fields from the server one for one into the
                    // request, then sendReq hands it to the WeChat app.
                    PayReq req = new PayReq();
                    req.appId = data.getData().getPay().getWeixin().getAppid();
                    req.partnerId = data.getData().getPay().getWeixin().getPartnerid();
                    req.prepayId = data.getData().getPay().getWeixin().getPrepayid();
                    req.nonceStr = data.getData().getPay().getWeixin().getNoncestr();
                    req.timeStamp = data.getData().getPay().getWeixin().getTimestamp();
                    req.packageValue = data.getData().getPay().getWeixin().getPackageX();
                    req.sign = data.getData().getPay().getWeixin().getSign();
                    api.sendReq(req);
                } else {
                    String pay = data.getData().getPay().getAlipay();
                    // The order string is passed in a PAY message straight to handleMessage, so it
                    // runs on the current thread rather than through the handler's queue.
                    Message msg = new Message();
                    msg.what = AlipayHandler.PAY;
                    msg.obj = pay;
                    handler.handleMessage(msg);
                }
            }

            @Override
            public void onThrowable(String message) {

            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Starts for a result with request code 100. The caller receives RESULT_OK and the "yue"
     * balance only after a successful payment refresh.
     */
    public static void start(Activity activity, String price) {
        Intent intent = new Intent(activity, PayActivity.class);
        intent.putExtra("price", price);
        activity.startActivityForResult(intent,100);
    }
}
