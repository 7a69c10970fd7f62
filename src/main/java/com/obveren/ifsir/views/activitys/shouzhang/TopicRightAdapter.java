/*
 * Shows topic beans as rows, each with a title prefixed by a hash sign and a discussion count.
 * Tapping a row copies that bean's title, id, participation count and browse count into the public
 * fields, then calls the listener from setOnClickListener. These are the four values that
 * TopicDetailsActivity.start takes as arguments. addData appends to the list, and clear empties it
 * before a reload.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.ClassifylistResult;

import java.util.ArrayList;
import java.util.List;

public class TopicRightAdapter extends RecyclerView.Adapter<TopicRightAdapter.TopicRightHolder> {

    /**
     * These fields are a snapshot of the last tapped topic. They are null until the first tap and
     * are overwritten by each later tap.
     */
    public String id;
    public String title;
    public String participation_number;
    public String browse_number;

    /**
     * Returns the backing list itself, so edits made through it do not trigger
     * notifyDataSetChanged.
     */
    public List<ClassifylistResult.DataBean.TopicsBean> getList() {
        return list;
    }

    private List<ClassifylistResult.DataBean.TopicsBean> list;
    private final LayoutInflater inflater;
    private Context context;
    private View.OnClickListener onClickListener;

    public void setOnClickListener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public TopicRightAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    public void addData(List<ClassifylistResult.DataBean.TopicsBean> list) {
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
    public TopicRightHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_topic_right, parent, false);
        return new TopicRightHolder(view);
    }

    @Override
    public void onBindViewHolder(TopicRightHolder holder, final int position) {
        final ClassifylistResult.DataBean.TopicsBean bean = list.get(position);
        // A null title or count becomes empty text, so such a row shows just the hash sign or just
        // the word before the count.
        holder.tvTitle.setText("#" + (bean.getTitle() == null ? "" : bean.getTitle()));
        holder.tvCount.setText("讨论" + (bean.getParticipation_number() != null ? bean.getParticipation_number() : ""));
        // A new listener is created on each bind and captures that bean. A recycled holder
        // therefore reports the bean it was bound to most recently.
        holder.itemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TopicRightAdapter.this.title = bean.getTitle();
                id = bean.getId();
                TopicRightAdapter.this.participation_number = bean.getParticipation_number();
                browse_number = bean.getBrowse_number();
                // With no listener set, a tap only records the fields.
                if (onClickListener != null) {
                    onClickListener.onClick(v);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    class TopicRightHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_count)
        TextView tvCount;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public TopicRightHolder(View view) {
            super(view);
            // Fills the annotated fields through TopicRightAdapter$TopicRightHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }


    }
}
