/*
 * A bottom-anchored comment input dialog: it shows the signed-in user's avatar and a text field,
 * checks the entered text against a 500-character cap, and hands accepted text to an
 * OnTextSendListener before closing. The constructor builds the content and wires all listeners in
 * init(), then sizes the window in setLayout(). A caller must set the listener with
 * setmOnTextSendListener before the user sends, because both send paths call onTextSend without a
 * null check. Every close, whether from sending or from the back key, goes through the overridden
 * dismiss(), which also tells the listener.
 */
package com.obveren.ifsir.views.progressdialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;

import com.obveren.ifsir.R;
import com.obveren.ifsir.app.CustomApplication;
import com.obveren.ifsir.domain.bean.UserBean;
import com.obveren.ifsir.listener.OnUserInfoListener;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.utils.UserUtils;
import com.obveren.myutils.widght.StrokeCircularImageView;

/**
 * 评论弹出框
 */

public class InputTextMsgDialog extends AppCompatDialog {

    /**
     * Must be an Activity, because show() casts it to Activity to check isFinishing().
     */
    private Context mContext;
    private EditText messageTextView;
    private OnTextSendListener mOnTextSendListener;
    private InputMethodManager imm;
    /**
     * Upper bound on message length. The send button compares the trimmed text, so 498 characters
     * plus three trailing spaces trims to 498 and is sent.
     */
    private int maxNumber = 500;

    /**
     * onTextSend receives the trimmed, non-empty text. dismiss is called whenever the dialog
     * closes through dismiss().
     */
    public interface OnTextSendListener {
        void onTextSend(String msg);

        void dismiss();
    }

    public InputTextMsgDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        this.getWindow().setWindowAnimations(R.style.main_menu_animstyle);
        init();
        setLayout();
    }

    /**
     * Static factory; the new instance is not kept in a static reference.
     */
    public static InputTextMsgDialog init(Context context, int theme) {
        return new InputTextMsgDialog(context, theme);
    }

    /**
     * 设置提示内容
     */
    public void setHint(String msg) {
        messageTextView.setHint(msg);
    }

    private void init() {
        setContentView(R.layout.dialog_input_text_msg);
        messageTextView = (EditText) findViewById(R.id.ed_Content);
        final StrokeCircularImageView avatar = (StrokeCircularImageView) findViewById(R.id.iv_avatar_huifu);
        // The avatar is filled in from the user-info callback. On error the image keeps whatever
        // the layout shows by default.
        UserUtils.getUserInfo(mContext, new OnUserInfoListener() {
            @Override
            public void onSuccess(UserBean result) {
                GlideManager.loadAvatar(mContext, result.getAvatar(),avatar);
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
        // Together with SOFT_INPUT_STATE_VISIBLE in setLayout, this lets the keyboard open on this
        // field when the dialog appears.
        messageTextView.requestFocus();
        messageTextView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        imm = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        final TextView mTextView = (TextView) findViewById(R.id.btn_send_msg);
        mTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both checks use the trimmed text, so whitespace-only input becomes empty and
                // takes the "say something" branch.
                String msg = messageTextView.getText().toString().trim();
                if (msg.length()>maxNumber){
                    Toast.makeText(mContext,"超过最大字数限制"+maxNumber,Toast.LENGTH_LONG).show();
                    // Returning here skips the clear at the end, so over-long text stays in the
                    // field for editing.
                    return;
                }
                if (!TextUtils.isEmpty(msg)) {
                    mOnTextSendListener.onTextSend(msg);
                    imm.showSoftInput(messageTextView, InputMethodManager.SHOW_FORCED);
                    imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                    messageTextView.setText("");
                    dismiss();
                }else {
                    Toast.makeText(CustomApplication.getContext(),"请说点什么吧",Toast.LENGTH_LONG).show();
                }
              // This runs after both the send branch and the empty branch, so whitespace-only
              // input is wiped as well.
              messageTextView.setText(null);
            }
        });

        messageTextView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // SEND goes through the send button; DONE checks length, delivers the text and
                // closes.
                switch (actionId) {
                    case EditorInfo.IME_ACTION_SEND:
                        mTextView.performClick();
                        return true;
                    case EditorInfo.IME_ACTION_DONE:
                    case KeyEvent.KEYCODE_ENTER:
                        if (messageTextView.getText().length() > maxNumber) {
                            //超出最大限制
                            Toast.makeText(mContext, "超过最大字数限制", Toast.LENGTH_LONG).show();
                            return true;
                        }

                        if (messageTextView.getText().toString().trim().length() > 0) {
                            mOnTextSendListener.onTextSend(messageTextView.getText().toString().trim());
                            messageTextView.setText("");
                            imm.hideSoftInputFromWindow(messageTextView.getWindowToken(), 0);
                            dismiss();
                        } else {
                            Toast.makeText(mContext, "请输入文字", Toast.LENGTH_LONG).show();
                        }

                        return true;
                }
                return false;
            }
        });

        messageTextView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Logs each key and returns false, so the EditText still handles the key normally.
                Log.d("My test", "onKey " + event.getCharacters());
                return false;
            }
        });

        this.setOnKeyListener(new OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface dialog, int keyCode,
                                 KeyEvent event) {
                // A repeat count of 0 limits this to the first back event of a press. Returning
                // false leaves the dialog's default key handling in place.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                    InputTextMsgDialog.this.dismiss();
                }
                return false;
            }

        });
    }

    /**
     * Docks the window at the bottom at full width and content height, and asks for the soft
     * keyboard to be visible when the window gets focus.
     */
    private void setLayout() {
        this.getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        this.getWindow().setAttributes(lp);
        setCancelable(true);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
    }

    public void setmOnTextSendListener(OnTextSendListener mOnTextSendListener) {
        this.mOnTextSendListener = mOnTextSendListener;
    }

    @Override
    public void dismiss() {
        // The listener hears about every close, including back-key and post-send dismissals. The
        // null check covers a dialog that never had a listener set.
        super.dismiss();
        if (mOnTextSendListener != null) {
            mOnTextSendListener.dismiss();
        }
    }

    @Override
    public void show() {
        Log.e("sssssssssssssss",mContext.toString());
        // A dialog cannot be shown over an Activity that is finishing, so in that case the call is
        // skipped and nothing appears.
        if (!((Activity) mContext).isFinishing()) {
            super.show();
        }
    }
}
