/*
 * Shows a user's timeline as a RecyclerView list with one row per entry, drawn from a list the
 * adapter owns. The host feeds rows through addData and clear, and each of these redraws the whole
 * list. The host also reads the same list back through getList to remove entries. onBindViewHolder
 * fills each row's time, media, title, like state, author, status, review banner and top spacer.
 * It wires a tap to open the activity details and a long press to the listener set through
 * setOnItemSelectedListener, which receives the bound position.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.UserCenterResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class TimlelneAdapter extends RecyclerView.Adapter<TimlelneAdapter.TimlelneHolder> {

    private Context context;
    /**
     * Created in the constructor and never replaced. getList returns this same instance, so a
     * caller that removes from it must notify the adapter itself.
     */
    private List<UserCenterResult.DataBean.ListBean> list;
    /**
     * Built once from the constructor's context and reused for every row.
     */
    private final LayoutInflater inflater;
    /**
     * Receives the position of a long-pressed row.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public List<UserCenterResult.DataBean.ListBean> getList() {
        return list;
    }

    public TimlelneAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * The fragment calls this before reloading page 1, so the new first page does not land after
     * stale rows.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends a page after the existing rows. data must be non-null, because addAll is called on
     * it directly.
     */
    public void addData(List<UserCenterResult.DataBean.ListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public TimlelneHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the RecyclerView's layout
        // params but leaves attaching the row to the RecyclerView.
        View view = inflater.inflate(R.layout.item_temlene, parent, false);
        return new TimlelneHolder(view);
    }

    @Override
    public void onBindViewHolder(TimlelneHolder holder, final int position) {
        final UserCenterResult.DataBean.ListBean bean = list.get(position);


        String create_time = bean.getCreate_time() == null ? "" : bean.getCreate_time();
        holder.tvTime.setText(create_time);
        List<String> mediaList=null;
        // Holders are recycled, so the image is cleared first. Otherwise a row with no media would
        // keep the previous row's picture.
        holder.iv_content.setImageDrawable(null);
        // The image and video lists are checked in turn and both load into the same view, so when
        // both are present the later video load is the one shown. Any exception while reading the
        // media is caught, including one from a null activity or media holder, and the image then
        // stays cleared.
        try {
            mediaList=   bean.getActivity().getImg_or_video().getImg();
            if (mediaList != null&&mediaList.size()!=0) {
                String url= bean.getActivity().getImg_or_video().getImg().get(0);

                GlideManager.loadPath(context,url,holder.iv_content);
            }
            mediaList=   bean.getActivity().getImg_or_video().getVideo();
            if (mediaList != null&&mediaList.size()!=0) {
                String url= bean.getActivity().getImg_or_video().getVideo().get(1);
                GlideManager.loadPath(context,url,holder.iv_content);
            }
        } catch (Exception e) {
        }

        // From here on each row needs a non-null activity, because its fields are read without a
        // guard.
        String title = bean.getActivity().getTitle() == null ? "" : bean.getActivity().getTitle();
        holder.tvContent.setText(title);

        // Only the exact string "1" shows the first icon. A null value becomes "" and so shows the
        // other one.
        String is_like = bean.getActivity().getIs_like() == null ? "" : bean.getActivity().getIs_like();
        if (is_like.equals("1")) {
            holder.ivLike.setImageResource(R.mipmap.gerenxiaoxinxi_true);
        } else {
            holder.ivLike.setImageResource(R.mipmap.gerenxiaoxinxin_false);
        }

        // A missing like count is shown as "0".
        String like_num = bean.getActivity().getLike_num() == null ? "0" : bean.getActivity().getLike_num();
        holder.tvLikeNum.setText(like_num);



        // The user object is used directly, so every activity needs one. Only a null nickname is
        // replaced with an empty string.
        UserCenterResult.DataBean.ListBean.ActivityBean.UserBean user = bean.getActivity().getUser();
        GlideManager.loadAvatar(context, user.getAvatar(), holder.ivAvatar);
        String nikename = user.getNikename() == null ? "" : user.getNikename();
        holder.tvUsername.setText(nikename);


        //status  0 发布，其他为参与
        String status = bean.getStatus() == null ? "0" : bean.getStatus();
        // A null status defaults to "0" and gets the first icon and text. Any other value, such as
        // "2", gets the second pair.
        if (status.equals("0")) {
            holder.ivStatus.setImageResource(R.mipmap.fabude_usercenetr);
            holder.tvStatus.setText("发布活动");
        } else {
            holder.ivStatus.setImageResource(R.mipmap.woshicanyuzhe);
            holder.tvStatus.setText("参与活动");
        }

        //活动 status 为 4 或 5 时显示审核状态
        if ("5".equals(bean.getActivity().getStatus()) ||"4".equals(bean.getActivity().getStatus()) ) {
            // Both branches set visibility because a recycled holder keeps its last value. A null
            // activity status reaches GONE without throwing, since the literal is the receiver of
            // equals.
            holder.rl_shenhe.setVisibility(View.VISIBLE);
        }else {
            holder.rl_shenhe.setVisibility(View.GONE);
        }
        // Only the row at position 0 shows viewEmpty. Every row sets it either way because holders
        // move between positions.
        if (position == 0) {
            holder.viewEmpty.setVisibility(View.VISIBLE);
        } else {
            holder.viewEmpty.setVisibility(View.GONE);
        }
        // Listeners are replaced on every bind, so the captured bean always belongs to the row now
        // shown. A tap opens the details screen for that entry's activity id.
        holder.item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ExerciseDetailsActivity.start(context,bean.getActivity_id());
            }
        });
        //长按删除
        holder.item_btn.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // position is the adapter position at bind time. onItemSelectedListener is not
                // null-checked and must be set before any long press. Returning true consumes the
                // event, so the click listener does not run on release.
                onItemSelectedListener.onItemSelected(position);
                return true;
            }
        });

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * An inner class whose annotated fields are filled by ButterKnife.bind in the constructor.
     * Binding requires every listed id to exist in item_temlene.
     */
    class TimlelneHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_empty)
        View viewEmpty;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.iv_like)
        ImageView ivLike;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_content)
        ImageView iv_content;
        @BindView(R.id.item_btn)
        LinearLayout item_btn;
        @BindView(R.id.rl_shenhe)
        RelativeLayout rl_shenhe;

        public TimlelneHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
