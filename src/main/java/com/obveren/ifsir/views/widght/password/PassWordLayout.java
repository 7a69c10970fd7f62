/*
 * Acts as a text editor without an EditText: it takes focus on tap, opens a numeric keyboard
 * through a bare input connection, and builds the digits from key events in a StringBuilder capped
 * at six characters. Each accepted digit or deletion calls changed, which redraws and notifies the
 * listener. onDraw paints six equal boxes across the padded width and one filled dot per entered
 * digit, so the digits themselves are never drawn.
 */
package com.obveren.ifsir.views.widght.password;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.inputmethod.BaseInputConnection;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;

/**
 * 6 位数字支付密码输入框：点击弹出数字键盘，每格显示一个圆点。
 * 每次变化回调 onChange，删空时 onNull，输满 6 位时 onFinished。
 */
public class PassWordLayout extends LinearLayout {

    private static final int LENGTH = 6;

    public interface pwdChangeListener {
        void onChange(String pwd);

        void onNull();

        void onFinished(String pwd);
    }

    /**
     * The entered digits; its length always stays between 0 and LENGTH.
     */
    private final StringBuilder pwd = new StringBuilder();
    private pwdChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // LinearLayout skips onDraw by default; this turns drawing on so the boxes and dots
        // appear.
        setWillNotDraw(false);
        // Focus is needed for key events and the soft keyboard to reach this view.
        setFocusable(true);
        setFocusableInTouchMode(true);
        density = getResources().getDisplayMetrics().density;
        // Minimum height of 44 dp, converted to pixels.
        setMinimumHeight((int) (44 * density));
    }

    public void setPwdChangeListener(pwdChangeListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Focus is requested first so this view is the one the keyboard is shown for.
            requestFocus();
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT);
        }
        // Every touch event is consumed so the up event arrives here.
        return true;
    }

    @Override
    public boolean onCheckIsTextEditor() {
        // Tells the system this view accepts text input, which lets the soft keyboard attach to
        // it.
        return true;
    }

    @Override
    public InputConnection onCreateInputConnection(EditorInfo outAttrs) {
        // Asks for a numeric password keyboard.
        outAttrs.inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
        outAttrs.imeOptions = EditorInfo.IME_ACTION_DONE;
        // Without a full editor, committed text is delivered as key events, which onKeyDown turns
        // into digits.
        return new BaseInputConnection(this, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Digit key codes are consecutive, so KEYCODE_7 minus KEYCODE_0 gives 7, which is appended
        // as the character '7'.
        if (keyCode >= KeyEvent.KEYCODE_0 && keyCode <= KeyEvent.KEYCODE_9) {
            // A seventh digit is consumed with no change and no callback.
            if (pwd.length() < LENGTH) {
                pwd.append((char) ('0' + keyCode - KeyEvent.KEYCODE_0));
                changed();
            }
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Delete on an empty entry is consumed with no callback.
            if (pwd.length() > 0) {
                pwd.deleteCharAt(pwd.length() - 1);
                changed();
            }
            return true;
        }
        // Keys other than digits and delete get the default handling.
        return super.onKeyDown(keyCode, event);
    }

    private void changed() {
        invalidate();
        if (listener == null) return;
        String s = pwd.toString();
        // onChange fires on every change; onNull or onFinished follows it for the empty and full
        // cases.
        listener.onChange(s);
        if (s.isEmpty()) {
            listener.onNull();
        } else if (s.length() == LENGTH) {
            listener.onFinished(s);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Box width is the padded width split six ways: 600 px with no padding gives 100 px boxes.
        float w = (getWidth() - getPaddingLeft() - getPaddingRight()) / (float) LENGTH;
        float top = getPaddingTop(), bottom = getHeight() - getPaddingBottom();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(density);
        paint.setColor(Color.parseColor("#cccccc"));
        for (int i = 0; i < LENGTH; i++) {
            float left = getPaddingLeft() + i * w;
            canvas.drawRect(left, top, left + w, bottom, paint);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor("#333333"));
        for (int i = 0; i < pwd.length(); i++) {
            // Dot i sits at the center of box i: with 100 px boxes the third dot is at x = 250
            // plus the left padding.
            canvas.drawCircle(getPaddingLeft() + (i + 0.5f) * w, (top + bottom) / 2, 5 * density, paint);
        }
    }
}
