/*
 * Shows a two-button confirmation dialog from the check_version_update_dialog_new layout and
 * reports which button was pressed through OnOKClickLisenter. The dialog is shown first, then its
 * window content is replaced by the layout, and the text views and buttons are looked up in that
 * window. btn_update calls OnClick and btn_cancel calls dismiss, each after the dialog closes.
 * Back press closes it without calling either callback, and touches outside are ignored.
 */
package com.obveren.myutils.tool;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.obveren.myutils.R;

public class DiaLogUtils {
    public static void showDialog(Context context, String content, OnOKClickLisenter onOKClickLisenter){
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        // The layout replaces the dialog's content only after show(), so each findViewById below
        // must run on this window and after this line.
        dialog.getWindow().setContentView(R.layout.check_version_update_dialog_new);
        Button cancel_btn = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        TextView mTextView = (TextView) dialog.getWindow().findViewById(
                R.id.tv_upgrade_text);
        mTextView.setText(content);

        Button updata_btn = (Button) dialog.getWindow().findViewById(R.id.btn_update);
        updata_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. The listener is used without a
                // null check, so it must be non-null.
                dialog.dismiss();
                onOKClickLisenter.OnClick();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
           onOKClickLisenter.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    public static void showDialog(Context context,String title, String content,String okText, OnOKClickLisenter onOKClickLisenter){
        // Same flow as the first overload, but this one also sets the title, replaces the OK
        // button label and recolors both buttons.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        dialog.getWindow().setContentView(R.layout.check_version_update_dialog_new);
        Button cancel_btn = (Button) dialog.getWindow().findViewById(R.id.btn_cancel);
        TextView mTitle = (TextView) dialog.getWindow().findViewById(
                R.id.title);
        mTitle.setText(title);
        cancel_btn.setTextColor(Color.parseColor("#666666"));
        TextView mTextView = (TextView) dialog.getWindow().findViewById(
                R.id.tv_upgrade_text);
        mTextView.setText(content);

        Button updata_btn = (Button) dialog.getWindow().findViewById(R.id.btn_update);
        updata_btn.setTextColor(Color.parseColor("#FC2828"));
        updata_btn.setText(okText);
        updata_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onOKClickLisenter.OnClick();
            }
        });
        cancel_btn.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                onOKClickLisenter.dismiss();
            }
        });
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }
    /**
     * Both callbacks run from the button click listeners: OnClick for btn_update and dismiss for
     * btn_cancel.
     */
    public interface OnOKClickLisenter{
        void OnClick();
        void dismiss();
    }
}
