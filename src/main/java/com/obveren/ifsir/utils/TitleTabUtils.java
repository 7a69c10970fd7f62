/*
 * Drives a two-tab title bar found inside a given view: tapping either tab switches the ViewPager
 * page, restyles the tabs so the chosen one is larger, red and bold with its indicator shown, and
 * then tells an optional listener. setPosition holds all the styling and can also be called on its
 * own to sync the bar, since it neither moves the pager nor notifies the listener.
 */
package com.obveren.ifsir.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obveren.ifsir.R;

public class TitleTabUtils implements View.OnClickListener {
    private View view;
    private Context context;
    private final ViewPager vp;
    private Activity activity;
    private final TextView tvFaxain;
    private final View viewFaxian;
    private final LinearLayout btn_faxian;
    private final TextView tvFujin;
    private final View viewFujin;
    private final LinearLayout btn_fujin;
    private OnTitleTabListener onTitleTabListener;

    /**
     * txt must hold at least two labels, first tab then second tab. The constructor only sets
     * texts and typefaces, so sizes, colours and indicator visibility come from the layout until
     * setPosition runs; this form leaves the listener null.
     */
    public TitleTabUtils(Context context, ViewPager vp, View view, String[] txt) {
        this.view = view;
        this.context = context;
        this.vp = vp;
        tvFaxain = view.findViewById(R.id.tv_faxain);
        viewFaxian = view.findViewById(R.id.view_faxian);
        btn_faxian = view.findViewById(R.id.btn_faxian);
        tvFujin = view.findViewById(R.id.tv_fujin);
        viewFujin = view.findViewById(R.id.view_fujin);
        btn_fujin = view.findViewById(R.id.btn_fujin);
        btn_faxian.setOnClickListener(this);
        btn_fujin.setOnClickListener(this);
        tvFaxain.setText(txt[0]);
        tvFujin.setText(txt[1]);
        tvFaxain.setTypeface(Typeface.DEFAULT_BOLD);
        tvFujin.setTypeface(TextUtils.getTyle2());
    }

    /**
     * Same setup as the other constructor, but also stores the listener that onClick notifies
     * after each tab switch.
     */
    public TitleTabUtils(Context context, ViewPager vp, View view, String[] txt, OnTitleTabListener onTitleTabListener) {
        this.view = view;
        this.context = context;
        this.vp = vp;
        tvFaxain = view.findViewById(R.id.tv_faxain);
        viewFaxian = view.findViewById(R.id.view_faxian);
        btn_faxian = view.findViewById(R.id.btn_faxian);
        tvFujin = view.findViewById(R.id.tv_fujin);
        viewFujin = view.findViewById(R.id.view_fujin);
        btn_fujin = view.findViewById(R.id.btn_fujin);
        btn_faxian.setOnClickListener(this);
        btn_fujin.setOnClickListener(this);
        tvFaxain.setText(txt[0]);
        this.onTitleTabListener = onTitleTabListener;
        tvFujin.setText(txt[1]);
        tvFaxain.setTypeface(Typeface.DEFAULT_BOLD);
        tvFujin.setTypeface(TextUtils.getTyle2());
    }

    @Override
    public void onClick(View v) {
        // Order per tap: move the pager if one was given (vp may be null), restyle, then notify,
        // so the listener sees the bar already updated.
        switch (v.getId()) {
            case R.id.btn_faxian:
                if (vp != null) {
                    vp.setCurrentItem(0);
                }
                setPosition(0);
                if (onTitleTabListener != null) {
                    onTitleTabListener.onTitleTabClick(0);
                }
                break;
            case R.id.btn_fujin:
                if (vp != null) {
                    vp.setCurrentItem(1);
                }
                setPosition(1);
                if (onTitleTabListener != null) {
                    onTitleTabListener.onTitleTabClick(1);
                }
                break;

        }

    }

    /**
     * Any position other than 0 selects the second tab. The selected tab gets 16sp, the btn_red
     * colour and a bold face; the other gets 13sp, #333333 and the TextUtils.getTyle2() face, and
     * its indicator becomes INVISIBLE so the layout keeps its space.
     */
    public void setPosition(int position) {
        if (position == 0) {
            tvFaxain.setTextSize(16);
            tvFujin.setTextSize(13);
            tvFaxain.setTextColor(context.getResources().getColor(R.color.btn_red));
            tvFujin.setTextColor(Color.parseColor("#333333"));
            tvFaxain.setTypeface(Typeface.DEFAULT_BOLD);
            tvFujin.setTypeface(TextUtils.getTyle2());
            viewFaxian.setVisibility(View.VISIBLE);
            viewFujin.setVisibility(View.INVISIBLE);
        } else {
            tvFujin.setTextSize(16);
            tvFaxain.setTextSize(13);
            tvFujin.setTextColor(context.getResources().getColor(R.color.btn_red));
            tvFaxain.setTextColor(Color.parseColor("#333333"));
            tvFujin.setTypeface(Typeface.DEFAULT_BOLD);
            tvFaxain.setTypeface(TextUtils.getTyle2());
            viewFujin.setVisibility(View.VISIBLE);
            viewFaxian.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Receives 0 for the first tab and 1 for the second.
     */
    public interface OnTitleTabListener {
        void onTitleTabClick(int position);
    }
}
