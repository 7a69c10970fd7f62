/*
 * Shows classify entries as a single-choice column. Each row is painted as selected or not from
 * its bean's own flag. Tapping a row clears the flag on every bean, sets it on the tapped one,
 * stores that bean's id in the public id field, redraws, and then calls the listener given to
 * setOnClickListener. The listener can read id to learn which entry was chosen. addData appends
 * rather than replaces, so clear must run first to reload.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.ClassifylistResult;

import java.util.ArrayList;
import java.util.List;

public class TopicLeftAdapter extends RecyclerView.Adapter<TopicLeftAdapter.TopicListHodler> {

    private List<ClassifylistResult.DataBean.ClassifyBean> list;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * Holds the id of the last tapped entry as text, and stays null until the first tap. The id is
     * joined with "" so that a non-string id also fits here.
     */
    public String id;
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public TopicLeftAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public void addData(List<ClassifylistResult.DataBean.ClassifyBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * 清除数据
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }


    @Override
    public TopicListHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic_left, parent, false);
        return new TopicListHodler(view);
    }

    @Override
    public void onBindViewHolder(TopicListHodler holder, final int position) {
        final ClassifylistResult.DataBean.ClassifyBean bean = list.get(position);
        // Both branches set the background and the text colour, because recycled holders keep the
        // colours of the row they showed before.
        if (bean.isSelect()) {
            holder.tv_left.setBackground(new ColorDrawable(Color.parseColor("#ffffff")));
            holder.tv_left.setTextColor(Color.parseColor("#FF3A46"));
        } else {
            holder.tv_left.setBackground(new ColorDrawable(Color.parseColor("#F4F4F4")));
            holder.tv_left.setTextColor(Color.parseColor("#333333"));

        }
        // A null title is shown as empty text.
        holder.tv_left.setText(bean.getTitle() == null ? "" : bean.getTitle());
        holder.tv_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every flag is cleared before the tapped one is set, so after a tap exactly one
                // bean is selected.
                for (int i = 0; i < list.size(); i++) {
                    ClassifylistResult.DataBean.ClassifyBean classifyBean = list.get(i);
                    classifyBean.setSelect(false);
                    list.set(i, classifyBean);
                }
                id=bean.getId()+"";
                bean.setSelect(true);
                list.set(position, bean);
                // A full refresh repaints both the previously selected row and the newly selected
                // one.
                notifyDataSetChanged();
                // The listener runs after id and the flags are updated, so it sees the new choice.
                onClickListener.onClick(v);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class TopicListHodler extends RecyclerView.ViewHolder {

        TextView tv_left;

        public TopicListHodler(View view) {
            super(view);
            tv_left = view.findViewById(R.id.tv_left);
        }


    }
}
