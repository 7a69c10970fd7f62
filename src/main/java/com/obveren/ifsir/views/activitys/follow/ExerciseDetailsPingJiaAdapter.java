/*
 * Shows review entries in a RecyclerView followed by exactly one footer row, so the item count is
 * the list size plus one. addData appends and clear empties, and each redraws every row. A review
 * row gets star images, an avatar, optional tags, a title picked by a show-title code, and content
 * with its time appended in small grey text. A reply block appears only when a nickname was given
 * at construction, and an image grid only when type is 1. Avatar taps open a user page, and row
 * taps go to an optional listener with the row position.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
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
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.views.widght.jiugongge.ImageInfo;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.ifsir.views.widght.jiugongge.preview.NineGridViewClickAdapter;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ExerciseDetailsPingJiaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Optional. While it is null, taps on a row do nothing.
     */
    private OnItemSelectedListener onItemSelectedListener;

    public void setOnItemSelectedListener(OnItemSelectedListener mOnItemSelectedListener) {
        onItemSelectedListener = mOnItemSelectedListener;
    }

    /**
     * Every constructor starts this empty, and it changes only through addData and clear, so it is
     * never null.
     */
    private List<InfoActivityResult.DataBean.InfoBean.appraisesBean> list;
    private final LayoutInflater inflater;
    private Context context;
    /**
     * nickname and avatar describe the person shown beside each reply. A null or empty nickname
     * hides every reply block.
     */
    private String nickname;
    private String avatar;
    /**
     * Only the value 1 shows review images. Constructors that take no type leave it at 0.
     */
    private int type;

    /**
     * Span that forwards clicks to a wrapped listener. Extending ClickableSpan while implementing
     * View.OnClickListener lets one onClick(View) serve both.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;
        public Clickable(View.OnClickListener mListener) {
            this.mListener = mListener;
        }
        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(Color.parseColor("#666666"));    /*设置文字颜色*/
            ds.setUnderlineText(false);         /*去掉下划线*/
        }
    }

    /**
     * Leaves nickname and avatar null and type 0, so reply blocks and image grids stay hidden.
     */
    public ExerciseDetailsPingJiaAdapter(Context mContext) {
        this.context = mContext;
        this.list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    /**
     * type stays 0 here, so review images are hidden.
     */
    public ExerciseDetailsPingJiaAdapter(Context mContext, String nickname) {
        this.context = mContext;
        this.list = new ArrayList<>();
        this.nickname=nickname;
        inflater = LayoutInflater.from(context);
    }

    public ExerciseDetailsPingJiaAdapter(Context mContext, String nickname,int type) {
        this.context = mContext;
        this.list = new ArrayList<>();
        this.nickname=nickname;
        this.type=type;
        inflater = LayoutInflater.from(context);
    }

    public ExerciseDetailsPingJiaAdapter(Context mContext, String nickname,String avatar,int type) {
        this.context = mContext;
        this.list = new ArrayList<>();
        this.nickname=nickname;
        this.avatar=avatar;
        this.type=type;
        inflater = LayoutInflater.from(context);
    }

    public List<InfoActivityResult.DataBean.InfoBean.appraisesBean> getList() {
        return list;
    }

    /**
     * Appends rather than replaces, and addAll throws on a null mlist. The footer stays at the new
     * end because its position is list.size().
     */
    public void addData(List<InfoActivityResult.DataBean.InfoBean.appraisesBean> mlist) {
        this.list.addAll(mlist);
        notifyDataSetChanged();
    }

    /**
     * Afterwards getItemCount is 1, so only the footer remains.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 0 is a review row. Every other type gets the footer, and getItemViewType returns 1
        // only for the last position.
        if (viewType == 0) {
            View view = inflater.inflate(R.layout.item_exercise_details_pinglun, parent, false);
            return new ExerciseDetailsPingJiaHolder(view);
        }
        View view = inflater.inflate(R.layout.foot_exercise_details_pinglun, parent, false);
        return new FootHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The footer position is skipped, so the footer keeps whatever its layout sets.
        if (getItemViewType(position) == 0) {
            final ExerciseDetailsPingJiaHolder mHolder = (ExerciseDetailsPingJiaHolder) holder;
            final InfoActivityResult.DataBean.InfoBean.appraisesBean mBean = list.get(position);
            String starstr = mBean.getStar();
            // A null star counts as 0, and any other value must parse as an integer. For example,
            // "4" adds four star images, while a negative count adds none.
            int star = Integer.parseInt(starstr == null ? "0" : starstr);
            // Rows are recycled, so the old stars are removed first. Otherwise a reused row would
            // add to the previous review's stars.
            mHolder.layoutStart.removeAllViews();
            for (int i = 0; i < star; i++) {
                ImageView mImageView = (ImageView) inflater.inflate(R.layout.addstart, mHolder.layoutStart, false);
                mHolder.layoutStart.addView(mImageView);
            }
            GlideManager.loadAvatar(context, mBean.getAvatar(), mHolder.ivAvatar);
            // Tag visibility set here may be overridden below, because the show-title code also
            // decides whether labs is visible.
            mHolder.tvLab.setText(mBean.getTags() == null ? "" : mBean.getTags());
            if (TextUtils.isEmpty(mBean.getTags())){
                mHolder.iv_label.setVisibility(View.GONE);
                mHolder.labs.setVisibility(View.GONE);
            }else {
                mHolder.iv_label.setVisibility(View.VISIBLE);
                mHolder.labs.setVisibility(View.VISIBLE);
            }
            mHolder.tvUsername.setText(mBean.getNikename() == null ? "" : mBean.getNikename());
            //对评价进行拼接
            mHolder.tvContent.setText(getMoreContentText(
                    (mBean.getContent() == null ? "" : mBean.getContent()) + "  ",
                    (mBean.getCreate_time() == null ? "" : mBean.getCreate_time())));

            // The same time also appears appended to the content above. A null time becomes empty
            // text in both places.
            mHolder.tvTime.setText(mBean.getCreate_time() == null ? "" : mBean.getCreate_time());
            // The listener captures this bind's mBean, and each rebind replaces it, so a recycled
            // row opens the user of the review it currently shows.
            mHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserCenterActivity.start(context, mBean.getUser_id(), mBean.getNikename());
                }
            });
            // Show-title codes work as follows. "0" shows one fixed title and hides labs. "1"
            // shows the other title and shows labs. "3" hides the title and shows labs only when
            // the tag text is not blank. Null or any other value hides both. For example, "1" with
            // empty tags still shows labs, although iv_label was hidden above.
            String showTitle = mBean.getShowTitle() == null ? "" : mBean.getShowTitle();
            if (showTitle.equals("0")) {
                mHolder.tv_title.setVisibility(View.VISIBLE);
                mHolder.tv_title.setText("对活动的评价");
                mHolder.labs.setVisibility(View.GONE);
            } else if (showTitle.equals("1")) {//对我的评价
                mHolder.tv_title.setVisibility(View.VISIBLE);
                mHolder.tv_title.setText("对我的评价");
                mHolder.labs.setVisibility(View.VISIBLE);
            } else if (showTitle.equals("3")){
                mHolder.tv_title.setVisibility(View.GONE);
                if (TextUtils.isEmpty(mHolder.tvLab.getText().toString().trim())){
                    mHolder.labs.setVisibility(View.GONE);
                }else {
                    mHolder.labs.setVisibility(View.VISIBLE);
                }
            }else {
                mHolder.tv_title.setVisibility(View.GONE);
                mHolder.labs.setVisibility(View.GONE);
            }
            // The block needs both a non-empty reply and a nickname. Hiding it in every other case
            // keeps a recycled row from showing an old reply.
            if (TextUtils.isEmpty(mBean.getReply_content()) || TextUtils.isEmpty(nickname)){
                mHolder.ll_replay.setVisibility(View.GONE);
            }else {
                mHolder.ll_replay.setVisibility(View.VISIBLE);
                // Without a nickname the reply row is hidden above, so the author and text are
                // always set here.
                if (!TextUtils.isEmpty(nickname)){
                    GlideManager.loadAvatar(context, avatar, mHolder.iv_avatar_zuozhe);
                    mHolder.tv_user_name_zuozhe.setText(nickname);
                    mHolder.tv_reply_content.setText(getMoreContentText(mBean.getReply_content() + "  ",
                            mBean.getReply_time()));
                }
            }
            // position is the one captured at bind time. addData and clear redraw every row, so it
            // is refreshed after each list change.
            mHolder.llItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemSelectedListener != null) {
                        onItemSelectedListener.onItemSelected(position);
                    }
                }
            });
            // Every type except 1 hides the grid, so a recycled row never keeps earlier images.
            if (type==1){
                String strImg = mBean.getImage();
                if (TextUtils.isEmpty(strImg)) {
                    mHolder.ll_img.setVisibility(View.GONE);
                } else {
                    // The image field is split on commas, and each piece is used as both the
                    // thumbnail and the large image URL. For example, "a.jpg,b.jpg" gives two
                    // entries, while a string of only commas, such as ",", gives an empty array.
                    String[] arrImg = strImg.split(",");
                    if (arrImg.length == 0) {
                        mHolder.ll_img.setVisibility(View.GONE);
                        // Returning ends the bind here, but this is the last step for the row, so
                        // nothing else is skipped.
                        return;
                    }
                    List<String> strings = Arrays.asList(arrImg);
                    List<ImageInfo> imageInfo = new ArrayList<>();
                    for (int i = 0; i < strings.size(); i++) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(strings.get(i));
                        info.setThumbnailUrl(strings.get(i));
                        imageInfo.add(info);
                    }
                    mHolder.ll_img.setVisibility(View.VISIBLE);
                    mHolder.iv_ngrid_layout.setSetingOne(false);
                    // A new grid adapter is built on every bind of a row that has images.
                    mHolder.iv_ngrid_layout.setAdapter(new NineGridViewClickAdapter(context, imageInfo));
                }
            }else {
                mHolder.ll_img.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Returns content followed by time, with time drawn grey at 9 dp and content clickable. For
     * example, content "Good  " (6 chars) and time "12:30" give 11 chars, and the grey small span
     * covers 6 to 11.
     */
    private SpannableString getMoreContentText(String content, String time) {
        // The time spans run from content.length() to the end, so an empty time leaves them
        // covering nothing. Their start is inclusive, so text inserted at the join would take the
        // grey small style.
        SpannableString fullText = new SpannableString(content + time);
        // 追加部分的颜色
        fullText.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), content.length(), fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // 追加部分的文字大小
        fullText.setSpan(new AbsoluteSizeSpan(9, true), content.length(), fullText.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        // The content span below uses SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge of
        // the content does not become part of the clickable range.
        View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        };
        // 内容点击事件
        fullText.setSpan(new Clickable(mOnClickListener), 0, content.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return fullText;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer sits at index list.size(), one past the last review. With an empty list,
        // position 0 is the footer.
        if (position == list.size()) {
            return 1;
        }
        return 0;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, so an empty list still shows one row.
        return list.size() + 1;
    }

    /**
     * Used only for view type 0. Its fields are filled by ButterKnife.bind in the constructor, so
     * every annotated id must exist in the review row layout.
     */
    class ExerciseDetailsPingJiaHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.layout_start)
        LinearLayout layoutStart;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_lab)
        TextView tvLab;
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.labs)
        LinearLayout labs;
        @BindView(R.id.iv_label)
        ImageView iv_label;
        @BindView(R.id.ll_item)
        LinearLayout llItem;
        @BindView(R.id.ll_replay)
        LinearLayout ll_replay;
        @BindView(R.id.tv_reply_content)
        TextView tv_reply_content;
        @BindView(R.id.ll_img)
        LinearLayout ll_img;
        @BindView(R.id.iv_ngrid_layout)
        NineGridView iv_ngrid_layout;
        @BindView(R.id.tv_user_name_zuozhe)
        TextView tv_user_name_zuozhe;
        @BindView(R.id.iv_avatar_zuozhe)
        StrokeCircularImageView iv_avatar_zuozhe;
        public ExerciseDetailsPingJiaHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the single footer row. onBindViewHolder never sets its text.
     */
    class FootHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_footView)
        TextView tvFootView;

        public FootHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
