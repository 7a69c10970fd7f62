/*
 * Shows a list of topic labels in a RecyclerView. addData appends items and refreshes the view,
 * and each bound row either opens a topic detail screen or forwards its click to the listener set
 * through setOnMoreClickListener. That second case applies to a row whose title equals the literal
 * "更多话题". Each holder binds its label with ButterKnife in its constructor.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.ClassifylistResult;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;

import java.util.ArrayList;
import java.util.List;

public class ShouZhangAdapter extends RecyclerView.Adapter<ShouZhangAdapter.ShouZhangHolder> {
    private Context context;
    /**
     * Live list returned by getList. Changes made through that reference are not shown until some
     * notify call is made on the adapter.
     */
    private List<ClassifylistResult.DataBean.TopicsBean> list;
    private final LayoutInflater inflater;
    private OnItemSelectedListener onItemSelectedListener;
    private View.OnClickListener onMoreClickListener;

    public List<ClassifylistResult.DataBean.TopicsBean> getList() {
        return list;
    }

    public void setOnMoreClickListener(View.OnClickListener onMoreClickListener) {
        this.onMoreClickListener = onMoreClickListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public ShouZhangAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    // 添加新数据
    public void addData(List<ClassifylistResult.DataBean.TopicsBean> list) {
        // The argument must be non-null. Items are appended after the existing ones and the whole
        // list redraws, so adding the same page twice shows its topics twice.
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public ShouZhangHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=inflater.inflate(R.layout.item_shouzhang_heard,parent,false);
        return new ShouZhangHolder(view);
    }

    @Override
    public void onBindViewHolder(ShouZhangHolder holder, final int position) {
        final ClassifylistResult.DataBean.TopicsBean bean = list.get(position);
        // The sentinel row's label is shown without the '#' prefix. Tapping it requires
        // setOnMoreClickListener to have been called first.
        if ("更多话题".equals(bean.getTitle())){
            holder.tvTopic.setText("更多话题");
            // Listeners are set again on every bind; otherwise a recycled holder would keep the
            // previous row's listener.
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onMoreClickListener.onClick(v);
                }
            });
        }else {
            // A title such as "abc" is shown as "#abc".
            holder.tvTopic.setText("#"+bean.getTitle());
            holder.tvTopic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // bean is captured at each bind, so the click opens the topic this row
                    // currently shows.
                    TopicDetailsActivity.start(context,bean.getId(),bean.getTitle(),bean.getParticipation_number(),bean.getBrowse_number());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ShouZhangHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_topic)
        TextView tvTopic;

        public ShouZhangHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
