/*
 * Shows a titled wheel of strings at the bottom of the screen and reports the confirmed entry as a
 * one-based index. newInstance puts the title, starting index and list into the arguments and
 * keeps the callback on the instance. onViewCreat reads them back, fills and positions the wheel,
 * and tracks the wheel's index in position. The confirm button passes that index plus one to the
 * callback, while cancel just closes.
 */
package com.obveren.ifsir.manager.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.obveren.ifsir.R;
import com.obveren.myutils.base.BaseDialogFragment;
import com.obveren.myutils.tool.choosebirthday.LoopView;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.io.Serializable;
import java.util.List;

/**
 * Bottom-anchored picker dialog; the confirmed entry goes to the listener passed to this
 * dialog's newInstance call.
 */
public class ListDialog extends BaseDialogFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.year)
    LoopView year;
    /**
     * Held per dialog instance; it is not restored when the dialog is recreated by the system.
     */
    private OnItemSelectedListener onItemSelectedListener;
    /**
     * Zero-based wheel index: it starts from the converted argument and follows every wheel
     * selection, so confirm reports whatever the wheel last settled on.
     */
    private int position;
    private List<String> list;

    @Override
    public int setLayout() {
        return R.layout.dialog_list;
    }

    @Override
    public void onViewCreat(View view) {
        ButterKnife.bind(this,view);
        Bundle arguments = getArguments();
        String title = arguments.getString("title");
        tvTitle.setText(title);
        // The argument is one-based, so 3 becomes 2 and the wheel opens on the third entry; 0
        // stays 0, so both 0 and 1 open on the first entry.
        position = arguments.getInt("index");
        if(position!=0){
            position = position-1;
        }
        // The cast relies on newInstance having stored a List<String> under this key.
        list = (List<String>) arguments.getSerializable("list");
        year.setListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Keeps position in step with the wheel so the confirm button can report it.
                position = index;
                year.invalidate();
            }
        });
        year.setItems(list);
        year.setInitPosition(position);
        year.setTextSize(22.0f);
        year.setNotLoop();
    }

    @Override
    public boolean setBottom() {
        return true;
    }

    @OnClick({R.id.btn_cancle, R.id.user_info_select_finish})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_cancle:
                // Cancel closes without calling the listener.
                dismiss();
                break;
            case R.id.user_info_select_finish:
                if (onItemSelectedListener != null) {
                    // Converts back to one-based: wheel index 2 is reported as 3, the same
                    // numbering newInstance takes as selectPosition.
                    onItemSelectedListener.onItemSelected(position+1);
                }
                dismiss();
                break;
        }
    }

    public static ListDialog newInstance(String title, List<String> strings, int selectPosition,
                                         OnItemSelectedListener onItemSelectedListener) {
        Bundle bundle = new Bundle();
        bundle.putString("title", title);
        bundle.putInt("index", selectPosition);
        // The list passed in must itself be Serializable, or this cast throws ClassCastException.
        bundle.putSerializable("list", (Serializable) strings);
        ListDialog listDialog = new ListDialog();
        // The listener goes on the field, not in the arguments, so only this instance carries it.
        listDialog.onItemSelectedListener = onItemSelectedListener;
        listDialog.setArguments(bundle);
        return listDialog;
    }
}
