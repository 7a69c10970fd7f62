/*
 * Shows deadline shortcut labels and highlights the one tapped. Each tap stores its position,
 * rebinds every row so only that row is drawn as selected, and, if a listener is set, hands it the
 * deadline computed from the label. deadline takes the digits in the label as the amount and adds
 * days when the label contains 天, hours otherwise.
 */
package com.obveren.ifsir.views.activitys.release;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.myutils.tool.choosebirthday.MyPopUpWindowChooseBirth;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 报名截止时间的快捷选项（"1小时后"、"3天后"……）。点一项即选中它，并把现在加上该时长后的时间
 * 按 yyyy-MM-dd HH:mm（与日期选择器相同的格式）交给监听
 */
public class SelectDateAdapter extends RecyclerView.Adapter<SelectDateAdapter.SelectDateHolder> {
    private final Context context;
    private final List<String> list = new ArrayList<>();
    /**
     * -1 means no row is highlighted until the first tap.
     */
    private int selectPosition = -1;
    private MyPopUpWindowChooseBirth.OnMyPopUpWindowChooseBirthListener onSelectClickListener;

    public SelectDateAdapter(Context context) {
        this.context = context;
    }

    /**
     * Appends to the existing labels, so calling it twice shows each label twice.
     */
    public void addData(String[] data) {
        list.addAll(Arrays.asList(data));
        notifyDataSetChanged();
    }

    public void setOnSelectClickListener(MyPopUpWindowChooseBirth.OnMyPopUpWindowChooseBirthListener listener) {
        this.onSelectClickListener = listener;
    }

    @Override
    public SelectDateHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SelectDateHolder(LayoutInflater.from(context).inflate(R.layout.item_select_date, parent, false));
    }

    @Override
    public void onBindViewHolder(SelectDateHolder holder, final int position) {
        final String item = list.get(position);
        holder.tvDate.setText(item);
        boolean select = position == selectPosition;
        holder.tvDate.setBackgroundColor(Color.parseColor(select ? "#ff5f5f" : "#f2f2f2"));
        holder.tvDate.setTextColor(Color.parseColor(select ? "#ffffff" : "#333333"));
        holder.tvDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position captured at bind time becomes the selection; notifyDataSetChanged
                // redraws every row so the previous highlight clears.
                selectPosition = position;
                notifyDataSetChanged();
                if (onSelectClickListener != null) {
                    onSelectClickListener.onClick(deadline(item));
                }
            }
        });
    }

    /**
     * "3小时后" adds 3 hours, "7天后" adds 7 days, both from now.
     */
    private static String deadline(String item) {
        Calendar calendar = Calendar.getInstance();
        // Every non-digit is stripped and all remaining digits are joined: "12小时后" gives 12. A
        // label with no digit leaves an empty string, and parseInt then throws
        // NumberFormatException.
        int amount = Integer.parseInt(item.replaceAll("\\D", ""));
        // Calendar carries overflow into the date: at 23:00, "3小时后" gives 02:00 on the next day.
        calendar.add(item.contains("天") ? Calendar.DAY_OF_MONTH : Calendar.HOUR_OF_DAY, amount);
        // Seconds are dropped; the result has minute precision.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(calendar.getTime());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SelectDateHolder extends RecyclerView.ViewHolder {
        TextView tvDate;

        SelectDateHolder(View view) {
            super(view);
            tvDate = view.findViewById(R.id.tv_date);
        }
    }
}
