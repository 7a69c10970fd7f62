/*
 * A Dialog with a builder that fills a fixed layout with a title, a message and an optional
 * negative button. The builder only stores text and a listener. create inflates
 * widget_face_dialog, applies the DefaultDialog style and copies the stored values into the views,
 * so the setters must be called before create.
 */
package com.obveren.ifsir.utils;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obveren.ifsir.R;

public class DefaultDialog extends Dialog {
    public DefaultDialog(Context context) {
        super(context);
    }

    public DefaultDialog(Context context,int themeResId) {
        super(context, themeResId);
    }
    public static class Builder{
        private Context context;
        private String title;
        private String message;
        private String negative;
        private DialogInterface.OnClickListener negativeButtonClickListener;

        /**
         * Keeps the context for resolving resource ids and for inflating the dialog in create.
         */
        public Builder(Context context){
            this.context=context;
        }

        /**
         * 设置提示信息
         */
        public DefaultDialog.Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * 设置提示信息
         */
        public DefaultDialog.Builder setMessage(int message) {
            // Resource ids are turned into text right away through the builder's context; calling
            // a setter again replaces the earlier value.
            this.message = (String) context.getText(message);
            return this;
        }

        /**
         * 设置対话框标题
         */
        public DefaultDialog.Builder setTitle(int title) {
            this.title = (String) context.getText(title);
            return this;
        }

        /**
         * 设置対话框标题
         */
        public DefaultDialog.Builder setTitle(String title) {
            this.title =title;
            return this;
        }


        /**
         * 设置"取消"按钮
         */
        public DefaultDialog.Builder setNegativeButton(int negative,
                                                DialogInterface.OnClickListener listener) {
            this.negative = (String) context.getText(negative);
            // The listener may be null; the button then shows its text but does nothing when
            // tapped.
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 设置"取消"按钮
         */
        public DefaultDialog.Builder setNegativeButton(String negative,
                                                DialogInterface.OnClickListener listener) {
            this.negative = negative;
            this.negativeButtonClickListener = listener;
            return this;
        }

        /**
         * 创建DefaultDialog
         */
        public DefaultDialog create() {
            //加载layout文件到内存中
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            //dialog主题
            final DefaultDialog dialog = new DefaultDialog(context, R.style.DefaultDialog);
            //布局从对应的文件获取
            View layout = inflater.inflate(R.layout.widget_face_dialog, null);
            dialog.addContentView(layout, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            //设置标题文字
            ((TextView) layout.findViewById(R.id.dialog_title)).setText(title);
            // 如果"取消"按钮存在，设置监听器
            if(negative !=null){
                ((TextView) layout.findViewById(R.id.dialog_button)).setText(negative);
                // The click handler does not dismiss the dialog itself. It passes the dialog and
                // BUTTON_NEGATIVE to the listener, which must close the dialog if it should.
                if (negativeButtonClickListener != null) {
                    ((TextView) layout.findViewById(R.id.dialog_button))
                            .setOnClickListener(new View.OnClickListener() {
                                public void onClick(View v) {
                                    negativeButtonClickListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                                }
                            });
                }
            }else{
                // Without button text, the button is removed from the layout rather than left
                // empty.
                layout.findViewById(R.id.dialog_button).setVisibility(View.GONE);
            }
            //设置提示信息
            if(message!=null){
                ((TextView) layout.findViewById(R.id.dialog_message)).setText(message);
            }
            // A message left unset keeps the layout's own text in the message view, whereas an
            // unset title is written as null and shows empty.
            dialog.setContentView(layout);
            // Each create call builds a new dialog from the current builder values; the dialog is
            // not shown here.
            return dialog;
        }
    }
}
