/*
 * Binds a list of comments into rows. addData appends comments and records a user id, and clear
 * empties the list. Each bind fills in the avatar, name, time, text and reply count, and shows the
 * delete icon only on the signed-in user's own comments. The signed-in id and the login status are
 * read from Remember preferences on every bind or click, so they follow changes without a refresh.
 * A delete click passes the row position to the listener from setOnItemSelectedListener, which
 * must be set before such a row is tapped.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class ShouZhangDetailsAdapter extends RecyclerView.Adapter<ShouZhangDetailsAdapter.ShouZhangDetailsHolder> {
    private String userid;
    /**
     * Kept as an Activity because it is passed to the screen-start helpers and to GlideManager.
     */
    private Activity context;
    private List<CommentsBean> list;
    private final LayoutInflater inflater;
    private OnItemSelectedListener onItemSelectedListener;

    public List<CommentsBean> getList() {
        return list;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public ShouZhangDetailsAdapter(Activity context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }



    // 添加新数据
    public void addData(List<CommentsBean> list, String userid) {
        // Appends rather than replaces. Call clear first to reload; otherwise the same comments
        // appear twice.
        this.list.addAll(list);
        this.userid = userid;
        notifyDataSetChanged();
    }

    public void clear() {
        // A full refresh is used because the item count drops to zero and no item-level change is
        // reported.
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public ShouZhangDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_shouzhang_pinglun, parent, false);
        return new ShouZhangDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(final ShouZhangDetailsHolder holder, final int position) {

        final CommentsBean bean = list.get(position);
        // The stored id is the receiver of equals, so a null user id on the comment hides the icon
        // rather than throwing.
        if(Remember.getString("user_id","").equals(bean.getUser_id())){
            holder.btnDelete.setVisibility(View.VISIBLE);
            holder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Passes the position captured when this row was bound, which is the comment's
                    // index in list at that time.
                    onItemSelectedListener.onItemSelected(position);
                }
            });
        }else {
            // The listener from an earlier bind stays on the icon, but a GONE view cannot be
            // tapped.
            holder.btnDelete.setVisibility(View.GONE);
        }

        GlideManager.loadAvatar(context,bean.getAvatar(),holder.ivAvatar);
        // A null field is shown as empty text, so a recycled row never keeps the previous
        // comment's value.
        holder.tvUsername.setText(bean.getNikename()==null ? "":bean.getNikename());
        holder.tvTime.setText(bean.getCreate_time()==null ? "":bean.getCreate_time());
        holder.tvContent.setText(bean.getContent()==null ? "":bean.getContent());
        // A null count becomes "0", and a non-numeric count makes parseInt throw. For "3", the
        // extra-info block is shown and the label reads "3条回复".
        String replynum = bean.getReply_num()==null ? "0":bean.getReply_num();
        if(Integer.parseInt(replynum)==0){

            holder.llMoreInfo.setVisibility(View.GONE);

        }else{
            holder.llMoreInfo.setVisibility(View.VISIBLE);
        }
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A logged-in user opens the commenter's profile, and anyone else is sent to the
                // login screen.
                if (Remember.getBoolean("login_status", false))
                    UserCenterActivity.start(context, bean.getUser_id(), bean.getNikename());
                else LoginActivity.startActivity(context);
            }
        });

        holder.morePinglunNum.setText(replynum+"条回复");
        holder.btn_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ShouZhangDetailsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.btn_delete)
        ImageView btnDelete;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.more_tv_user_content)
        TextView moreTvUserContent;
        @BindView(R.id.more_pinglun_num)
        TextView morePinglunNum;
        @BindView(R.id.btn_look_more)
        LinearLayout btnLookMore;
        @BindView(R.id.ll_more_info)
        LinearLayout llMoreInfo;
        @BindView(R.id.btn_huifu)
        LinearLayout btn_huifu;

        public ShouZhangDetailsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
