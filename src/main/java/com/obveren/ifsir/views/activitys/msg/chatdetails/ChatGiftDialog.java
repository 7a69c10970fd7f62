/*
 * Bottom dialog where the user picks how many gifts to send, and whose confirm button switches
 * between sending and recharging depending on the user's coin balance. On creation it binds views,
 * loads preset gift counts from the systemGift request into a three-column grid, and renders the
 * button for a count of 0. Tapping a grid item and dragging the seek bar both write giftCount,
 * keep the other control in step, and call isChaoBlance, which requests the user's info and
 * redraws the button. The caller reads the chosen amount through getGiftCount.
 */
package com.obveren.ifsir.views.activitys.msg.chatdetails;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.bean.ReleasegGftbean;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.domain.result.ObjectResult;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.release.ReleaseGiftAdapter;
import com.obveren.ifsir.views.widght.MyEasyRecyclerView;
import com.obveren.ifsir.views.widght.oneseekbar.IndicatorSeekBar;
import com.obveren.ifsir.views.widght.oneseekbar.OnSeekChangeListener;
import com.obveren.ifsir.views.widght.oneseekbar.SeekParams;
import com.obveren.myutils.base.BaseDialogFragment;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ChatGiftDialog extends BaseDialogFragment  {

    @BindView(R.id.mIndicatorSeekBar)
    IndicatorSeekBar mIndicatorSeekBar;
    @BindView(R.id.mybottomRecycler)
    MyEasyRecyclerView myBottomRecycler;
    @BindView(R.id.tv_price_yue)
    TextView tv_price_yue;
    @BindView(R.id.btn_release)
    TextView btn_release;
    private ReleaseGiftAdapter giftAdapter;
    /**
     * Last chosen amount as text. It is null until the user taps an item or moves the seek bar;
     * both write it, so the latest action wins.
     */
    private String giftCount;
    /**
     * Set by newInstance for this instance only. It is not kept when the dialog is recreated, so
     * the confirm button then does nothing.
     */
    private View.OnClickListener onClickListener;

    /**
     * Falls back to "1" when nothing was chosen yet, so confirming right after opening reports one
     * gift even though the button was rendered for a count of 0.
     */
    public String getGiftCount() {
        return giftCount == null ? "1" : giftCount;
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_chatgift;
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @Override
    public void onViewCreat(View view) {
        // Binding must come first, because initGiftAdapter and isChaoBlance use the bound views.
        ButterKnife.bind(this, view);
        initGiftAdapter();
        // Renders the button before any choice; with a count of 0 it shows send unless the balance
        // is below zero.
        isChaoBlance("0");
    }
    private void initGiftAdapter() {
        giftAdapter = new ReleaseGiftAdapter(getActivity());
        // Three columns; vertical scrolling is turned off in the layout manager, so the grid does
        // not scroll on its own.
        myBottomRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        myBottomRecycler.setAdapter(giftAdapter);
        DialogManager.showLoading(getContext());
        // The request is queued asynchronously, so the code after it, including the seek bar
        // listener, runs before the gift list has arrived.
        RetrofitManger.initRetrofit().create(ApiReposition.class).systemGift(new Object()).
                enqueue(new BaseCallBack<ObjectResult>() {
                    @Override
                    public void onSuccess(ObjectResult result) {
                        // Each returned item's content text becomes a preset, passed for both of
                        // the first two constructor arguments and starting unselected. Seeking
                        // later parses it with Integer.parseInt, so content that is not a whole
                        // number makes that parse throw.
                        List<ObjectResult.DataBean.ListBean> list = result.getData().getList();
                        List<ReleasegGftbean> gftbeanList = new ArrayList<>();
                        for (int i = 0; i <list.size() ; i++) {
                            gftbeanList.add(new ReleasegGftbean(list.get(i).getContent(),
                                    list.get(i).getContent(),false));
                        }
                        giftAdapter.addData(gftbeanList);

                        // The item listener is attached only after a successful load; on failure
                        // no data is added and only the error text is toasted.
                        giftAdapter.setOnItemSelectedListener(new OnItemSelectedListener() {
                            @Override
                            public void onItemSelected(int position) {
                                giftCount = giftAdapter.getList().get(position).getGiftCount();
                                // Only counts up to 200 move the seek bar. For example, a preset
                                // of 50 sets progress 50, while a preset of 300 leaves the bar
                                // where it was but still becomes giftCount.
                                if (200 >= Double.valueOf(Double.parseDouble(giftCount))) {
                                    mIndicatorSeekBar.setProgress(Float.parseFloat(giftAdapter.getList().get(position).getGiftCount()));
                                }
                                // The button is redrawn for the tapped count whether or not the
                                // seek bar moved.
                                isChaoBlance(giftCount);
                            }
                        });
                    }
                    @Override
                    public void onThrowable(String error) {
                        showToast(error);
                    }
                });
        mIndicatorSeekBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onSeeking(SeekParams seekParams) {

                // Example: progress 10 sets giftCount to "10", marks the preset "10" selected and
                // clears every other item, then redraws the button and the grid. A progress with
                // no matching preset leaves nothing selected.
                int progress = seekParams.progress;
                giftCount = progress + "";
                List<ReleasegGftbean> list = giftAdapter.getList();
                for (int i = 0; i < list.size(); i++) {
                    ReleasegGftbean releasegGftbean = list.get(i);
                    if (progress == Integer.parseInt(releasegGftbean.getGiftCount())) {
                        releasegGftbean.setSelect(true);
                    } else {
                        releasegGftbean.setSelect(false);
                    }
                    // Writes the same object back into its slot; the flag change has already
                    // happened through setSelect.
                    list.set(i, releasegGftbean);
                }
                isChaoBlance(giftCount);
                // The whole grid is redrawn because any number of items may have changed their
                // selected flag.
                giftAdapter.notifyDataSetChanged();
            }

            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {

            }
        });
    }


    /**
     * Parses count as an int, so a value such as "1.5" throws here. A null balance counts as "0".
     * Example: with balance "30", a count of 50 shows the recharge button, while a count of 30
     * shows send.
     */
    private void isChaoBlance(String count) {
        int gifnum = Integer.parseInt(count);
        // A one-element array so the anonymous listener can write the flag, since a captured local
        // variable must be effectively final.
        final boolean[] isClick = {true};
        // The user's info is requested on each call and the button changes only inside the
        // callback, so it keeps its previous state until the reply arrives.
        UserUtils.getUserInfo(getActivity(), new OnUserInfoListener() {

            @Override
            public void onSuccess(UserBean userBean) {
                String use_gold;
                if (userBean.getUsable_gold() == null) {
                    use_gold = "0";
                } else {
                    use_gold = userBean.getUsable_gold();
                }
                float balance = Float.parseFloat(use_gold);
                // The raw balance text is shown, not the parsed float.
                tv_price_yue.setText("余额:" + use_gold + "金币");
                // The int count is compared with the float balance, so an amount exactly equal to
                // the balance counts as affordable.
                if (gifnum > balance) {
                    isClick[0] = false;
                } else {
                    isClick[0] = true;
                }
                // The answer can come after the dialog has closed, so the drawables come from the
                // button's own resources, not from the detached fragment's.
                TextView textView = btn_release;
                if (!isClick[0]) {
                    textView.setBackground(textView.getResources().getDrawable(R.drawable.tuoyuanxingqietu_bg));
                    textView.setText("余额不足，去充值");
                    textView.setTextColor(Color.parseColor("#999999"));
                    // In this state a tap opens the wallet screen instead of the confirm listener;
                    // each call replaces the button's previous listener, so only the latest state
                    // acts.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            MyWalletActivity.start(getActivity());
                        }
                    });
                } else {
                    textView.setText("确认赠送");
                    textView.setTextColor(Color.parseColor("#ffffff"));
                    textView.setBackground(textView.getResources().getDrawable(R.drawable.login_btn_bg));
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (onClickListener != null) {
                                onClickListener.onClick(view);
                            }
                        }
                    });
                }
            }

            @Override
            public void onError(String error) {
                // On failure only a toast appears; the button text, colour and listener stay as
                // they were.
                showToast("请检查您的网络");
            }
        });

    }
    /**
     * Stores the listener in the new instance. The arguments bundle stays empty.
     */
    public static ChatGiftDialog newInstance(View.OnClickListener onClickListener) {
        Bundle args = new Bundle();
        ChatGiftDialog fragment = new ChatGiftDialog();
        fragment.onClickListener = onClickListener;
        fragment.setArguments(args);
        return fragment;
    }



}
