/*
 * Lists tag names in a RecyclerView. addData swaps in a new list and refreshes the whole view, and
 * each cell shows one string from that list.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户标签格子（个人主页、报名详情）：每格一个标签名。
 */
public class UserCenterLabAdapter extends RecyclerView.Adapter<UserCenterLabAdapter.LabHolder> {
    private final LayoutInflater inflater;
    /**
     * Starts empty, so getItemCount is 0 before any data. After addData it is the caller's list
     * itself.
     */
    private List<String> list = new ArrayList<>();

    public UserCenterLabAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    /**
     * 换成这一组标签；主页资料再次加载时不会重复显示。
     */
    public void addData(List<String> data) {
        // Keeps the caller's reference, so data must not be null, because getItemCount calls size
        // on it. Changes the caller makes later change this list too.
        list = data;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LabHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LabHolder(inflater.inflate(R.layout.item_user_center_lab, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LabHolder holder, int position) {
        holder.tvLab.setText(list.get(position));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LabHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_lab)
        TextView tvLab;

        LabHolder(View itemView) {
            super(itemView);
            // Binds tvLab by its annotation, so the cell layout must contain tv_lab.
            ButterKnife.bind(this, itemView);
        }
    }
}
