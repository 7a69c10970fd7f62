/*
 * Payment screen that offers two channels, WeChat Pay and Alipay, each started by a click on its
 * own row. initViews binds the views, registers this activity with EventBus, makes the back row
 * finish the screen, and creates the WeChat API object and the Alipay handler. onDestroy
 * unregisters from EventBus, so the two calls must stay paired. Row clicks go through
 * processPayParams, which maps payType 1 to alipay and payType 2 to weixinPay. The WeChat path
 * first checks that the WeChat app is installed and supports the API.
 */
package com.obveren.ifsir.views.activitys;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.event.RefreshWXPaySuccess;
import com.obveren.ifsir.domain.params.PayWXParams;
import com.obveren.ifsir.domain.params.PayZFBParams;
import com.obveren.ifsir.pay.alipay.AlipayHandler;
import com.obveren.ifsir.pay.alipay.OnPayCompleteListener;
import com.obveren.myutils.base.custom.CustomBaseActivity;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;
import de.greenrobot.event.Subscribe;

public class PaymentActivity extends CustomBaseActivity {


    private IWXAPI api;
    /**
     * Alipay helper obtained in initViews. initEvent then attaches a completion listener to it.
     */
    private AlipayHandler handler;

    @Override
    public void initVariables() {


    }

    @Override
    public void initViews() {
        // The generated binding wires the ll_wexinpay and ll_zhifubaopay rows to onClick.
        ButterKnife.bind(this);

        // 注册EventBus
        EventBus.getDefault().register(this);
        //设置标题
        setToolbarTitle("支付中心");
        LinearLayout layout = (LinearLayout) findViewById(R.id.back);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        this.api = WXAPIFactory.createWXAPI(PaymentActivity.this, "YOUR_WX_APP_ID");
        handler = AlipayHandler.getAlipayHandler(this);
        // Must run after the handler is created on the line above, because it sets a listener on
        // that handler.
        initEvent();

    }

    /**
     * Builds a separate API instance just for this check and registers the app id before querying
     * it. Returns true only when WeChat is installed and its API is supported.
     */
    private boolean isWXAppInstalledAndSupported() {
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, null);
        iwxapi.registerApp("YOUR_WX_APP_ID");
        return iwxapi.isWXAppInstalled() && iwxapi.isWXAppSupportAPI();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.activity_payment;
    }

    private void initEvent() {
        handler.setOnPayCompleteListener(new OnPayCompleteListener() {
            @Override
            public void payComplete() {

            }

            @Override
            public void payError() {
            }
        });

    }

   /**
    * EventBus calls this for each posted RefreshWXPaySuccess while the activity is registered,
    * which is between initViews and onDestroy.
    */
   @Subscribe
   public void onEvent(RefreshWXPaySuccess eventPaySuccess){
      if(eventPaySuccess.getCode()==0){

      }else{
          eventPaySuccess.getCode();
      }

   }
    @OnClick({R.id.ll_wexinpay, R.id.ll_zhifubaopay})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_wexinpay:
                // A failed app check shows a toast instead, so weixinPay is reached only on
                // devices that pass isWXAppInstalledAndSupported.
                if (!isWXAppInstalledAndSupported()) {
                    showToast("此设备没有安装微信！");
                } else {
                    processPayParams("", 2);
                }
                break;
            case R.id.ll_zhifubaopay:
                processPayParams("", 1);
                break;

        }
    }

    /**
     * 处理充值参数
     *
     * @param payType 1 支付宝  2 微信支付
     */
    private void processPayParams(String money, int payType) {


        // Any payType other than 1 or 2 does nothing.
        if (payType == 1)
        {
            alipay(money);
        } else if (payType == 2) {
            weixinPay(money);
        }

    }

    //微信支付
    private void weixinPay(String money) {

        PayWXParams params = new PayWXParams();
        // Pay value "2" matches the payType used for WeChat in processPayParams.
        params.setPay("2");
        params.setPrice("");
        params.setMoney("");
        params.set_t("");
        params.setType("");

    }

    //支付宝支付
    private void alipay(String money) {

        DialogManager.showLoading(this);

       PayZFBParams paramsJ = new PayZFBParams();
        // Pay value "1" matches the Alipay payType in processPayParams.
        paramsJ.setPay("1");
        paramsJ.setPrice("");
        paramsJ.setMoney("");
        paramsJ.set_t("");
        paramsJ.setType("");

    }
    private void canclePayZFB(String out_trade_no) {


    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in initViews. Without it, EventBus would keep a reference
        // to the destroyed activity and could still deliver events to it.
        super.onDestroy();
        // 解绑EventBus
        EventBus.getDefault().unregister(this);
    }


}
