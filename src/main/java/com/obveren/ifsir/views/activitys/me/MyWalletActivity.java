/*
 * Shows the wallet screen: the user's gold balance, a three-column grid of top-up options and a
 * statement text that includes the server's cash rate. initViews binds the views, builds the
 * adapter and fills the shared list from two resource arrays. The first option starts selected,
 * and its price is the pending amount in prices. Tapping a tile moves the single selection to that
 * tile and updates prices, which the pay button passes to PayActivity. onResume reloads the user
 * each time the screen comes to the front, refreshing the balance and the statement.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gyf.immersionbar.ImmersionBar;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.MyWalletBean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.myutils.base.BaseAdapter;
import com.obveren.myutils.base.custom.CustomBaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的钱包
 */

public class MyWalletActivity extends CustomBaseActivity {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_content)
    TextView tv_content;
    private BaseAdapter<MyWalletBean> adapter;
    private String content = "";
    /**
     * Unselected background for each grid slot, indexed by adapter position. The six entries cover
     * two rows of three, with corner pieces at 0, 2, 3 and 5; slots 1 and 4 use the same drawable.
     */
    private int[] drableNomal = new int[]{
            R.drawable.mywallet_nomal_top_left,
            R.drawable.mywallet_nomal_top,
            R.drawable.mywallet_nomal_top_right,
            R.drawable.mywallet_nomal_bottom_left,
            R.drawable.mywallet_nomal_top,
            R.drawable.mywallet_nomal_bottom_right,
    };
    /**
     * Selected counterpart of drableNomal with the same slot order, so a tile keeps its
     * place-specific shape and only its look changes when selected.
     */
    private int[] deableSelect = new int[]{
            R.drawable.mywallet_select_top_left,
            R.drawable.mywallet_select_top,
            R.drawable.mywallet_select_top_right,
            R.drawable.mywallet_select_bottom_left,
            R.drawable.mywallet_select_top,
            R.drawable.mywallet_select_bottom_right,

    };

    @Override
    public void initVariables() {
        // Makes the status and navigation bars transparent, with light status-bar text and dark
        // navigation icons, without switching to full screen.
        ImmersionBar.with(this)
                .transparentBar()
                .statusBarDarkFont(false)
                .navigationBarDarkIcon(true)
                .fullScreen(false)
                .init();
    }

    @Override
    public void initViews() {
        // Binding must come first, because the adapter setup and layout manager below use
        // mRecyclerView, which is null until bound.
        ButterKnife.bind(this);
        adapter = new BaseAdapter<>(this, R.layout.item_mywallet, new BaseAdapter.MainAdapterBindHolderNew<MyWalletBean>() {
            @Override
            public void onBindViewHolder(BaseAdapter.Holder holder, List<MyWalletBean> list, int position, BaseAdapter<MyWalletBean> adapter) {
                TextView tv_jinbi = (TextView) holder.findView(R.id.tv_jinbi);
                TextView tv_price = (TextView) holder.findView(R.id.tv_price);
                ImageView iv_isSelect = (ImageView) holder.findView(R.id.iv_isSelect);
                RelativeLayout btn_item = (RelativeLayout) holder.findView(R.id.btn_item);
                MyWalletBean bean = list.get(position);
                tv_jinbi.setText(bean.getJinbi());
                tv_price.setText("￥" + bean.getPrice());
                // Only the selected bean shows the check icon and the selected background. Every
                // other row is set back to normal, because a recycled holder may still carry the
                // previous state.
                if (bean.isSelect()) {
                    iv_isSelect.setVisibility(View.VISIBLE);
                    btn_item.setBackground(getResources().getDrawable(deableSelect[position]));

                } else {
                    btn_item.setBackground(getResources().getDrawable(drableNomal[position]));
                    iv_isSelect.setVisibility(View.GONE);
                }

                btn_item.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Clears every flag before setting this one, so at most one option is
                        // selected. notifyDataSetChanged then rebinds all tiles, redrawing both
                        // the old and the new selection.
                        for (int i = 0; i < list.size(); i++) {
                            MyWalletBean bean1 = list.get(i);
                            bean1.setSelect(false);
                            list.set(i, bean1);
                        }
                        bean.setSelect(true);
                        list.set(position, bean);
                        // Remembers the chosen price for btn_pay.
                        prices = bean.getPrice();
                        adapter.notifyDataSetChanged();
                    }
                });

            }
        });
        // With three columns, positions 0–2 form the top row and 3–5 the bottom row, which matches
        // the order of the drawable tables.
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        mRecyclerView.setAdapter(adapter);
        initData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        UserUtils.getUserInfos(this, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean userBean) {

                // A null usable_gold is shown as 0; the value is displayed as received.
                String usbale_price = userBean.getUsable_gold() == null ? "0" : userBean.getUsable_gold();
                tvPrice.setText(usbale_price);
                // An empty cach_rate appears as 0 in the statement. The text is rebuilt on every
                // resume, so a changed rate shows up.
                String fee = TextUtils.isEmpty(userBean.getCach_rate()) ? "0" : userBean.getCach_rate();
                content = "充值及提现声明：\n" +
                        "1、您购买的果汁可在MRIF上购买相应虚拟礼品使用。\n" +
                        "2、您购买的果汁可以在发起活动中对活动参与者进行筹赏奖励，根据声明及用户协议默认，您与MRIF发起活动及相应筹赏，经MRIF审查发布，活动后双发无异议情况下，由MRIF结算相应筹赏果汁给参与者并收取20%的管理及手续费用。\n" +
                        "3、您购买的果汁请勿分享、出售给他人，此举违法国家相应的法律法规，平台将按照国家相应法律法规进行处理。\n" +
                        "4、为保障平台的服务顺畅与服务器响应，平台暂定提现规则：平台对服务收取的" + fee + "%管理及手续费用将在用户提现时统一扣除，当果汁余额≥1000时，每周四可以进行提现操作。提现金额将结算到账至您绑定的相应账户当中。\n" +
                        "5、一切声明未尽事宜以行业标准为准，有操作问题可与客服进行联系";


                tv_content.setText(content);
            }

            @Override
            public void onError(String e) {

            }
        });
    }

    /**
     * Pairs label i with price i for as many entries as the price array holds, so the label array
     * must be at least that long. Example: prices {6, 30} give two beans, the first one selected,
     * and prices becomes "6".
     */
    private void initData() {
        // Clearing first keeps the list equal to exactly the resource arrays.
        list.clear();
        String[] jinbiLabels = this.getResources().getStringArray(R.array.qianbao_jinbi);
        int[] priceValues = this.getResources().getIntArray(R.array.qianbao_price);
        for (int i = 0; i < priceValues.length; i++) {
            if (i == 0) {
                list.add(new MyWalletBean(true, jinbiLabels[i], priceValues[i] + ""));
                prices = priceValues[i] + "";
            } else {
                list.add(new MyWalletBean(false, jinbiLabels[i], priceValues[i] + ""));
            }
        }
        adapter.addData(list);
    }

    List<MyWalletBean> list = new ArrayList<>();
    /**
     * Price of the selected option as a string. It starts at "0" and is set by initData and by
     * tile clicks.
     */
    private String prices = "0";

    @Override
    protected int setLayoutId() {
        return R.layout.activity_my_wallet;
    }


    @OnClick({R.id.back, R.id.btn_mingxi, R.id.btn_tixian, R.id.btn_pay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_mingxi:
                MySpecificActivity.start(this);
                break;
            case R.id.btn_pay:
                // Passes the currently selected price; if no option was built, this is still "0".
                PayActivity.start(this, prices);
                break;
            case R.id.btn_tixian:
                MyWithdrawActivity.start(this);
                break;

        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code 100 and RESULT_OK replaces the balance, using the "yue"
        // string extra.
        if (requestCode == 100 && resultCode == RESULT_OK) {
            tvPrice.setText(data.getStringExtra("yue"));
        }
    }

    public static void start(Context context) {
        if (context == null) return;
        Intent intent = new Intent(context, MyWalletActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers start this from a non-activity context; a null
        // context returns without doing anything.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
