/*
 * Shows a centered text-input dialog with a title, a hint and cancel/OK buttons, and passes the
 * entered text to a listener. newInstance stores the optional title and hint in the arguments.
 * onViewCreat reads them together with the fragment tag to configure the view, and onResume sizes
 * the window. Pressing OK with empty input shows the hint as a toast and keeps the dialog open;
 * otherwise the dialog is dismissed before the listener is called.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.ifsir.utils.InputUtils;
import com.obveren.myutils.base.BaseDialogFragment;

public class InputDialog extends BaseDialogFragment {

    /**
     * The listener given to newInstance. It is not kept when the dialog is recreated, so a
     * restored dialog has none.
     */
    private MyBuMenDiaListener onClickListener;
    @BindView(R.id.ed_input)
    EditText edInput;
    private String tag;
    @BindView(R.id.tv_title)
    TextView tv_title;

    public interface MyBuMenDiaListener {
        void onClick(String text);
    }

    public static InputDialog newInstance(MyBuMenDiaListener listener) {
        Bundle args = new Bundle();
        InputDialog fragment = new InputDialog();
        fragment.onClickListener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    public static InputDialog newInstance(String title, String content, MyBuMenDiaListener listener) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("content", content);
        InputDialog fragment = new InputDialog();
        fragment.onClickListener = listener;
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean setBottom() {
        return false;
    }

    @Override
    public int setLayout() {
        return R.layout.dialog_input;
    }

    @Override
    public void onViewCreat(View v) {
        ButterKnife.bind(this, v);
        //获取弹出框的tag
        tag = getTag();
        // Only a dialog shown with the tag "回复评论" gets the 200-character limit; getTag() must be
        // non-null here or equals throws.
        if (tag.equals("回复评论")) {
            edInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(200)});
        }
        //设置hint
        String content = getArguments().getString("content");
        if (!TextUtils.isEmpty(content)) {
            edInput.setHint(content);
        }
        //设置标题
        if (!TextUtils.isEmpty(getArguments().getString("title"))) {
            tv_title.setText(getArguments().getString("title"));
        } else {
            tv_title.setText(tag);
        }
        //弹出键盘
        InputUtils.show(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        DisplayMetrics dm = getActivity().getResources().getDisplayMetrics();
        // Both sizes come from widthPixels: the width is the screen width minus 100 px, and the
        // height is two thirds of the screen width. On a 1080 px wide screen the window is 980 by
        // 720.
        getDialog().getWindow().setLayout(dm.widthPixels - 100, dm.widthPixels - dm.widthPixels / 3);
    }

    @OnClick({R.id.btn_cancle, R.id.btn_ok})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                dismiss();
                break;
            case R.id.btn_ok:
                if (TextUtils.isEmpty(edInput.getText().toString())) {
                    // The hint doubles as the empty-input message, so the toast repeats whatever
                    // hint newInstance or the layout set.
                    showToast(edInput.getHint().toString());
                    return;
                }
                dismiss();
                if (onClickListener != null) {
                    onClickListener.onClick(edInput.getText().toString());
                }
                break;
        }
    }
}
