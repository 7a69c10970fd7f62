/*
 * Shows a list of comments in a RecyclerView, one item_dynamic_pinglun row each. Callers fill it
 * with addData, which appends beans, records a user id and refreshes, or empty it with clear;
 * getList exposes the same backing list. onBindViewHolder reads each CommentsBean, replacing null
 * strings with defaults, and decides per row whether the delete button, btn_more_pinglun and the
 * tv_zuozhe label show. Delete taps go by position to the OnItemSelectedListener the caller sets,
 * and each row's text joins content and time into one styled SpannableString.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.CommentsBean;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class DynamicDetailsAdapter extends RecyclerView.Adapter<DynamicDetailsAdapter.DynamicDetailsHolder> {

    private Context context;
    /**
     * Owned by the adapter and returned as is by getList, so changes made through that reference
     * do not trigger notifyDataSetChanged.
     */
    private List<CommentsBean> list;
    private final LayoutInflater inflater;
    private final int widthPixels;
    /**
     * Set by addData and compared with each comment's user id to show tv_zuozhe; rows exist only
     * after addData, so it is set before any bind.
     */
    private String userid;
    /**
     * Receives the position of a row whose delete button was tapped, so it must be set before such
     * a tap.
     */
    private OnItemSelectedListener onItemSelectedListener;


    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public List<CommentsBean> getList() {
        return list;
    }

    public DynamicDetailsAdapter(Context context){
        this.context=context;
        this.list=new ArrayList<>();
        inflater = LayoutInflater.from(context);
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Empties the list and redraws all rows; userid is left unchanged.
     */
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    /**
     * Appends rather than replaces, so call clear first to reload; each call overwrites userid,
     * which then applies to old rows too when they next bind.
     */
    public void addData(List<CommentsBean> list,String userid){
        this.userid = userid;
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public DynamicDetailsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is still
        // passed so the layout params resolve.
        View view = inflater.inflate(R.layout.item_dynamic_pinglun, viewGroup, false);
        return new DynamicDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(final DynamicDetailsHolder dynamicDetailsHolder, final int position) {

        final CommentsBean bean = list.get(position);

        // A missing is_my counts as "0", so the delete button shows only for the exact string "1".
        String isMy = (bean.getIs_my() == null ? "0" : bean.getIs_my());

        if(isMy.equals("1")){
            dynamicDetailsHolder.btnDelete.setVisibility(View.VISIBLE);
            // The listener reports the position passed to this bind; a recycled row that later
            // hides the button keeps this listener, but a GONE view takes no taps.
            dynamicDetailsHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   onItemSelectedListener.onItemSelected(position);
                }
            });
        }else{
            dynamicDetailsHolder.btnDelete.setVisibility(View.GONE);
        }

        GlideManager.loadAvatar(context,bean.getAvatar(),dynamicDetailsHolder.ivAvatar);

        dynamicDetailsHolder.tvUsername.setText(bean.getNikename() == null ? "" : bean.getNikename());
        String time = bean.getTime() == null ? "" : bean.getTime();
        // Two spaces are appended so content and time stay apart in the joined text.
        String content = (bean.getContent() == null ? "" : bean.getContent())+"  ";
        dynamicDetailsHolder.tvContent.setText(getMoreContentText(content,time));
        // A null reply count becomes "0"; the value must be a decimal integer for parseInt below.
        String reply_num = bean.getReply_num() == null ? "0" : bean.getReply_num();

        // 跳转到用户中心
        dynamicDetailsHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                UserCenterActivity.start(context,bean.getUser_id(),bean.getNikename());
            }
        });

        // More than three replies shows btn_more_pinglun: "4" shows it, while "3" or a null count
        // hides it.
        if(Integer.parseInt(reply_num) > 3){
            dynamicDetailsHolder.btn_more_pinglun.setVisibility(View.VISIBLE);
        }else{
            dynamicDetailsHolder.btn_more_pinglun.setVisibility(View.GONE);
        }

        dynamicDetailsHolder.btn_huifu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // userid is the receiver here, so a null comment user id just hides the label.
        if(userid.equals(bean.getUser_id())){
            dynamicDetailsHolder.tv_zuozhe.setVisibility(View.VISIBLE);
        }else{
            dynamicDetailsHolder.tv_zuozhe.setVisibility(View.GONE);
        }
    }

    /**
     * The tail (time) is drawn grey #999999 at 9dp, and the head (content plus its spaces) carries
     * a Clickable span drawn in #666666.
     */
    private SpannableString getMoreContentText(String content, String time){
        SpannableString contentText = new SpannableString(content + time);

        // With content "Nice  " (length 6) and time "10:00", the text is "Nice  10:00", so the
        // grey and size spans cover 6 to 11 and the clickable span covers 0 to 6.
        contentText.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")),content.length(),contentText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        contentText.setSpan(new AbsoluteSizeSpan(9, true), content.length(), contentText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };
        contentText.setSpan(new Clickable(listener), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return contentText;
    }

    /**
     * A ClickableSpan that hands its click to a View.OnClickListener and overrides the drawing, so
     * content shows in #666666 without the default link color and underline.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#666666"));
            ds.setUnderlineText(false);
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holder for one comment row; ButterKnife.bind fills its fields through the matching
     * _ViewBinding class, and the holder keeps no Unbinder.
     */
    class DynamicDetailsHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.btn_delete)
        ImageView btnDelete;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.more_tv_user_content)
        TextView moreTvUserContent;
        @BindView(R.id.btn_look_more)
        LinearLayout btnLookMore;
        @BindView(R.id.ll_more_info)
        LinearLayout llMoreInfo;
        @BindView(R.id.btn_huifu)
        LinearLayout btn_huifu;
        @BindView(R.id.btn_more_pinglun)
        TextView btn_more_pinglun;
        @BindView(R.id.tv_zuozhe)
        TextView tv_zuozhe;

        public DynamicDetailsHolder(View itemView) {
            super(itemView);
            // Binding runs once per created row, not once per bind, so onBindViewHolder can use
            // all ten fields every time.
            ButterKnife.bind(this,itemView);
        }
    }


}
