/*
 * Shows a paged list of activity records as RecyclerView rows. The owner appends each fetched page
 * with addData or empties the list with clear, and both calls rebind every row. Each bind fills a
 * ZujiHolder from one record: time, a picture or video entry, title, poster avatar, nickname and a
 * status badge. It also wires a tap that opens the activity details and a long press that calls
 * the listener from setOnItemSelectedListener. onLongClick calls that listener without a null
 * check, so it must be set before rows are long-pressed.
 */
package com.obveren.ifsir.views.activitys.me;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.ZujiListResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ZujiAdapter extends RecyclerView.Adapter<ZujiAdapter.ZujiHolder> {
    /**
     * Backing rows in display order. Only addData grows this list and only clear empties it; it is
     * never replaced, so getItemCount always reflects it.
     */
    private List<ZujiListResult.DataBean.ListBean> list;
    private Context context;
    private final LayoutInflater inflater;
    private OnItemSelectedListener onItemSelectedListener;
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public ZujiAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * This appends rather than replaces, so a caller reloading page 1 must call clear first.
     * notifyDataSetChanged rebinds all rows, not just the added range.
     */
    public void addData(List<ZujiListResult.DataBean.ListBean> mlist) {
        list.addAll(mlist);
        notifyDataSetChanged();
    }
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    @NonNull
    @Override
    public ZujiHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_zuji, parent, false);
        return new ZujiHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ZujiHolder holder, final int position) {
        final ZujiListResult.DataBean.ListBean bean = list.get(position);
        String create_time = bean.getCreate_time();
        if (create_time == null) {
            create_time = "";
        } else {
            create_time = bean.getCreate_time();
        }
        holder.tvTime.setText(create_time);
        // Holders are recycled, so this is cleared first; otherwise a record with no media would
        // keep the previous row's picture.
        holder.ivContent.setImageDrawable(null);
        // When both lists are non-empty, the video load runs second and its result replaces the
        // picture in the same ImageView. The video branch reads index 1, the second entry. Any
        // exception while walking the nested media fields is swallowed, and the image stays empty.
        try {
            List<String> img = bean.getActivity().getImg_or_video().getImg();
            if (img!=null&&img.size()!=0){
                GlideManager.loadPath(context,bean.getActivity().getImg_or_video().getImg().get(0),holder.ivContent);
            }

            List<String> video = bean.getActivity().getImg_or_video().getVideo();
            if (video!=null&&video.size()!=0){
                GlideManager.loadPath(context,bean.getActivity().getImg_or_video().getVideo().get(1),holder.ivContent);
            }
        }catch (Exception e){

        }

        String title = bean.getActivity().getTitle();
        if (title == null) {
            title = "";
        } else {
            title = bean.getActivity().getTitle();
        }
        holder.tvContent.setText(title);
        ZujiListResult.DataBean.ListBean.ActivityBean.UserBean user = bean.getActivity().getUser();
        GlideManager.loadAvatar(context, user.getAvatar(), holder.ivAvatar);
        String nikename = user.getNikename();
        if (nikename == null) {
            nikename = "";
        } else {
            nikename = user.getNikename();
        }
        holder.tvUsername.setText(nikename);

        // A missing status is treated as "0". Mapping: "0" shows the publish badge, "1" or "2" the
        // joined badge, and "3" the in-progress badge. Any other value, for example "5" or an
        // empty string, falls through to the completed badge.
        String status = bean.getStatus();
        if (status == null) {
            status = "0";
        } else {
            status = bean.getStatus();
        }
        if (status.equals("0")) {
            //发布
            holder.ivStatus.setImageResource(R.mipmap.fabuzhong_icon);
            holder.tvStatus.setText("发布");
        } else if (status.equals("1") || status.equals("2")) {
            //已参与
            holder.ivStatus.setImageResource(R.mipmap.yibaoming_icon);
            holder.tvStatus.setText("已参与");
        } else if (status.equals("3")) {
            //进行中
            holder.ivStatus.setImageResource(R.mipmap.jinxingzhong_icon);
            holder.tvStatus.setText("进行中");
        } else {
            //完成
            holder.ivStatus.setImageResource(R.mipmap.yiwancheng_icon);
            holder.tvStatus.setText("已完成");

        }

        // This row part is always hidden in this list, whatever the record.
        holder.rlShenhe.setVisibility(View.GONE);

        // Only the first row shows viewEmpty. The else branch is needed because a recycled holder
        // from row 0 can later be bound to another row.
        if (position == 0) {
            holder.viewEmpty.setVisibility(View.VISIBLE);
        } else {
            holder.viewEmpty.setVisibility(View.GONE);
        }
        holder.itemBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // "1".equals(...) tolerates a null classify. A null, like any value other than 1
                // to 3, takes the three-argument start with extra value 1.
                String classify = bean.getClassify();
                if ("1".equals(classify)|| "2".equals(classify)|| "3".equals(classify)
                ) {
                    ExerciseDetailsForActivity.start(context,bean.getActivity().getId());
                } else {
                    ExerciseDetailsForActivity.start(context,bean.getActivity().getId(),1);
                }
            }
        });

        holder.itemBtn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // This position is captured at bind time; addData and clear rebind every row, so
                // it matches the list index. Returning false leaves the long press unconsumed.
                onItemSelectedListener.onItemSelected(position);
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A non-static inner holder. ButterKnife.bind in the constructor fills the annotated fields
     * through the generated binding, so every field is set once construction finishes.
     */
    class ZujiHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_empty)
        View viewEmpty;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.rl_shenhe)
        RelativeLayout rlShenhe;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;

        public ZujiHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
