/*
 * Shows a list of browse-record entries in a RecyclerView using two row layouts chosen by each
 * entry's type: type 2 uses the follow layout with a FollowDynamicHolder, and every other type
 * uses the message layout with a MsgDynamicHolder. getItemViewType, onCreateViewHolder and
 * onBindViewHolder must keep the same 0/1 mapping, because the bind step casts the holder
 * according to the view type. Entries arrive through addData and are removed through clear, and
 * both redraw the whole list. Row taps open detail screens. Share and like taps are reported by
 * position to two listeners set by the owner.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.BrowserecordResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.activitys.shouzhang.ShouZhangDetailsActivity;
import com.obveren.ifsir.views.widght.ExpandableTextView;
import com.obveren.ifsir.views.widght.jiugongge.ImageInfo;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.ifsir.views.widght.jiugongge.preview.NineGridViewClickAdapter;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class MsgDynamicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private final LayoutInflater inflater;
    private Context context;
    private List<BrowserecordResult.DataBean.ListBean> list;
    /**
     * Screen width in pixels, read once in the constructor and later used to size image areas in
     * FollowDynamicHolder.
     */
    private final int widthPixels;
    /**
     * Optional; the like button checks it for null before calling it.
     */
    private OnItemSelectedListener onItemZanSelectedListener;
    /**
     * Called by the share button without a null check, so it must be set before a type 2 row's
     * share button is tapped.
     */
    private OnItemSelectedListener onItemSelectedListener;

    /**
     * Returns the live backing list. Edits made through it reach the screen only after a notify
     * call.
     */
    public List<BrowserecordResult.DataBean.ListBean> getList() {
        return list;
    }

    public void setOnItemZanSelectedListener(OnItemSelectedListener onItemZanSelectedListener) {
        this.onItemZanSelectedListener = onItemZanSelectedListener;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    public MsgDynamicAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        widthPixels = context.getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Appends to the end and then redraws the whole list instead of only the new range. data must not
     * be null, because addAll does not accept null.
     */
    public void addData(List<BrowserecordResult.DataBean.ListBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Empties the data and redraws, after which getItemCount returns 0.
     */
    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View type 0 comes from any entry type other than 2. Anything else gets the follow
        // layout.
        if (viewType == 0){
            View view = inflater.inflate(R.layout.item_msg_dynamic, parent, false);
            return new MsgDynamicHolder(view);
        }else {
            //type = 1
            View view = inflater.inflate(R.layout.item_follow_dynamic, parent, false);
            return new FollowDynamicHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The view type is recomputed from the entry at position, which is the same source used
        // when the holder was created, so the cast below matches.
        int itemViewType = getItemViewType(position);
        if(itemViewType == 0){
            MsgDynamicHolder msgDynamicHolder = (MsgDynamicHolder) holder;
            BrowserecordResult.DataBean.ListBean listBean = list.get(position);
            GlideManager.loadAvatar(context,listBean.getUser_avatar(),msgDynamicHolder.ivAvatar);
            BrowserecordResult.DataBean.ListBean.ImgOrVideoBean img_or_video = listBean.getImg_or_video();
            // The cover is the first image when an image list exists. Otherwise it is index 1 of
            // the video list, the same [path, cover] order used in the type 2 branch. img_or_video
            // must therefore be non-null, a non-null image list must be non-empty, and a video
            // list must have at least two entries.
            List<String> img = img_or_video.getImg();
            String cover;
            if(img != null){
                cover = img.get(0);
            }else {
                cover = img_or_video.getVideo().get(1);
            }
            GlideManager.loadPath(context,cover,msgDynamicHolder.ivActivityContent);
            // Appending "" converts the value to a String; a null explain is shown as the text
            // null.
            msgDynamicHolder.tvActivityContent.setText(listBean.getExplain()+"");
            msgDynamicHolder.tv_activity_title.setText(listBean.getTitle());
            msgDynamicHolder.tvUsername.setText(listBean.getUser_nikename());
            msgDynamicHolder.tvDate.setText(listBean.getCreate_time());
            // The status label and the visibility of btnActivity depend on the entry type. Any
            // type other than 1, 2 or 3 falls through to the last branch.
            if (listBean.getType() == 1){
                msgDynamicHolder.btnActivity.setVisibility(View.VISIBLE);
                msgDynamicHolder.tvStatus.setText("发布了活动");
            }else if(listBean.getType() == 2){
                msgDynamicHolder.btnActivity.setVisibility(View.GONE);
                msgDynamicHolder.tvStatus.setText("发布了动态");
            }else if(listBean.getType() == 3){
                msgDynamicHolder.btnActivity.setVisibility(View.VISIBLE);
                msgDynamicHolder.tvStatus.setText("发布了手帐");
            } else{
                msgDynamicHolder.btnActivity.setVisibility(View.VISIBLE);
                msgDynamicHolder.tvStatus.setText("发布了橱窗");
            }

            msgDynamicHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Routes by type to the matching detail screen with the entry's r_id. Unknown
                    // types use the three-argument ExerciseDetailsForActivity.start with false.
                    if(listBean.getType() == 1){
                        ExerciseDetailsForActivity.start(context,listBean.getR_id());
                    }else if(listBean.getType() == 2){
                        DynamicDetailsActivity.start(context,listBean.getR_id());
                    }else if(listBean.getType() == 3){
                        ShouZhangDetailsActivity.start(context,listBean.getR_id());
                    }else {
                        ExerciseDetailsForActivity.start(context,listBean.getR_id(),false);
                    }
                }
            });
        }else if(itemViewType == 1){
            FollowDynamicHolder followDynamicHolder = (FollowDynamicHolder) holder;
            // This local list hides the field of the same name, which is why the entry is read
            // through this.list. It is rebuilt on every bind, so a recycled row never keeps the
            // previous entry's images.
            List<ImageInfo> list = new ArrayList<>();
            BrowserecordResult.DataBean.ListBean listBean = this.list.get(position);
            // A null is_commend counts as "0". Only the exact string "1" shows the liked icon.
            String is_commend = listBean.getIs_commend();
            if (is_commend == null){
                is_commend = "0";
            }else {
                is_commend = listBean.getIs_commend();
            }
            if (is_commend.equals("1")){
                followDynamicHolder.iv_Zan.setImageResource(R.mipmap.woyijingxihuanla);
            }else {
                followDynamicHolder.iv_Zan.setImageResource(R.mipmap.dianzan_dasadasxa);
            }
            BrowserecordResult.DataBean.ListBean.ContentBean content = listBean.getContent();
            if (content != null){
                List<String> images = content.getImages();
                // There are three cases. A non-empty image list gives one grid cell per URL, used
                // as both thumbnail and full image, with the play icon hidden. Otherwise a
                // non-empty video list gives one cover cell. Otherwise neither is shown.
                if (images != null && images.size() != 0){
                    for (int i = 0; i < images.size();i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(images.get(i));
                        imageInfo.setThumbnailUrl(images.get(i));
                        list.add(imageInfo);
                    }
                    followDynamicHolder.iv_main_play.setVisibility(View.GONE);
                    followDynamicHolder.iv_ngrid_layout.setSetingOne(true);
                }else if(content.getVideo() != null && content.getVideo().size() > 0){
                    // The video list is read as [path, cover]. For example, [path, cover] yields
                    // one ImageInfo whose thumbnail and big image are cover, whose video path is
                    // path, and whose click flag is false.
                    String cover = content.getVideo().get(1);
                    // At this point images is null or empty, so after the add it holds only the
                    // cover.
                    if(images == null){
                        images = new ArrayList<>();
                    }else {
                        images.clear();
                    }
                    images.add(cover);
                    for (int i = 0; i < images.size();i++) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(images.get(i));
                        imageInfo.setThumbnailUrl(images.get(i));
                        imageInfo.setClick(false);
                        imageInfo.setVideoPath(content.getVideo().get(0));
                        list.add(imageInfo);
                    }
                    followDynamicHolder.iv_main_play.setVisibility(View.VISIBLE);
                    followDynamicHolder.iv_main_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The play button starts playback of index 0 of the video list, the
                            // same path stored in the grid cell.
                            VideoPlayActivity.start(context,content.getVideo().get(0));
                        }
                    });
                    followDynamicHolder.iv_ngrid_layout.setSetingOne(false);
                }else {
                    followDynamicHolder.iv_main_play.setVisibility(View.GONE);
                    followDynamicHolder.iv_ngrid_layout.setSetingOne(false);
                }
                List<String> text = content.getText();
                // Only the first text entry is shown. The boolean passed to setText is the inverse
                // of the entry's isAll flag.
                if (text != null && text.size() != 0){
                    followDynamicHolder.tvContent.setVisibility(View.VISIBLE);
                    if (!listBean.isAll()){
                        followDynamicHolder.tvContent.setText(text.get(0), true);
                    }else {
                        followDynamicHolder.tvContent.setText(text.get(0), false);
                    }
                    followDynamicHolder.tvContent.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                        @Override
                        public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                            // Each expand or collapse flips isAll on the entry and stores it back
                            // at the position captured at bind time. The full redraw then rebinds
                            // the rows so the new flag is passed to setText.
                            if (listBean.isAll()){
                                listBean.setAll(false);
                            }else {
                                listBean.setAll(true);
                            }
                            MsgDynamicAdapter.this.list.set(position,listBean);
                            notifyDataSetChanged();
                        }
                    });
                }else {
                    followDynamicHolder.tvContent.setVisibility(View.GONE);
                }

            }
            //用户头像、昵称、创建时间、分享数、评论数、点赞数
            GlideManager.loadPath(context,listBean.getUser_avatar(),followDynamicHolder.ivAvatar);
            // Missing fields are shown as placeholders: nickname, creation time and like count
            // become empty text, while share and comment counts become "0".
            String user_nikename = listBean.getUser_nikename();
            if (user_nikename == null){
                user_nikename = "";
            }else {
                user_nikename = listBean.getUser_nikename();
            }
            followDynamicHolder.tvUsername.setText(user_nikename);
            followDynamicHolder.tvUsername.setTypeface(TextUtils.getTyle());
            String create_time = listBean.getCreate_time();
            if (create_time == null){
                create_time = "";
            }else {
                create_time = listBean.getCreate_time();
            }
            followDynamicHolder.tvDate.setText(create_time);
            String share_num = listBean.getShare_num();
            if (share_num == null){
                share_num = "0";
            }else {
                share_num = listBean.getShare_num();
            }
            followDynamicHolder.tvSharCount.setText(share_num);
            String comment_num = listBean.getComment_num();
            if (comment_num == null){
                comment_num = "0";
            }else {
                comment_num = listBean.getComment_num();
            }
            followDynamicHolder.tvPinglunCount.setText(comment_num);
            String support_num = listBean.getSupport_num();
            if (support_num == null){
                support_num = "";
            }else {
                support_num = listBean.getSupport_num();
            }
            followDynamicHolder.tvZanCount.setText(support_num);
            // The grid always receives the freshly built list, which is empty when content was
            // null or had neither images nor video.
            followDynamicHolder.iv_ngrid_layout.setAdapter(new NineGridViewClickAdapter(context, list));
            // Both the row button and the text's content click open DynamicDetailsActivity with
            // r_id, using "" when r_id is null.
            followDynamicHolder.item_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String r_id = listBean.getR_id();
                    if (r_id == null){
                        r_id = "";
                    }else {
                        r_id = listBean.getR_id();
                    }
                    DynamicDetailsActivity.start(context,r_id);
                }
            });
            // The close button is hidden for every follow row in this list.
            followDynamicHolder.btn_close.setVisibility(View.GONE);
            followDynamicHolder.tvContent.setOnLongClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            followDynamicHolder.tvContent.setContentOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String r_id = listBean.getR_id();
                    if (r_id == null){
                        r_id = "";
                    }else {
                        r_id = listBean.getR_id();
                    }
                    DynamicDetailsActivity.start(context,r_id);
                }
            });
            // A null user_id is replaced by "", but the nickname is passed as read, possibly null.
            followDynamicHolder.ivAvatar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String user_id = listBean.getUser_id();
                    if (user_id == null){
                        user_id = "";
                    }else {
                        user_id = listBean.getUser_id();
                    }
                    UserCenterActivity.start(context,user_id,listBean.getUser_nikename());
                }
            });
            followDynamicHolder.btn_shar.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports only the bound position; the owner reads the entry through getList.
                    onItemSelectedListener.onItemSelected(position);
                }
            });
            followDynamicHolder.iv_Zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The like icon is not changed here. It follows is_commend on the next bind,
                    // so the owner has to update the entry and refresh the list.
                    if (onItemZanSelectedListener != null){
                        onItemZanSelectedListener.onItemSelected(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 2 maps to view type 1. Every other value, including unknown ones, maps to 0.
        if(list.get(position).getType() != 2){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Row holder for entries that are not type 2. Its fields are filled by ButterKnife.bind in the
     * constructor.
     */
    class MsgDynamicHolder extends RecyclerView.ViewHolder{

       @BindView(R.id.iv_avatar)
       StrokeCircularImageView ivAvatar;
       @BindView(R.id.tv_username)
       TextView tvUsername;
       @BindView(R.id.tv_status)
       TextView tvStatus;
       @BindView(R.id.iv_activity_content)
       ImageView ivActivityContent;
       @BindView(R.id.iv_activity_parent)
       CardView ivActivityParent;
       @BindView(R.id.tv_activity_content)
       TextView tvActivityContent;
       @BindView(R.id.btn_activity)
       LinearLayout btnActivity;
       @BindView(R.id.tv_date)
       TextView tvDate;
        @BindView(R.id.item)
        LinearLayout item;
       @BindView(R.id.tv_activity_title)
       TextView tv_activity_title;

        public MsgDynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row holder for type 2 entries. It sizes its image views once, when created, from the
     * adapter's widthPixels.
     */
    class FollowDynamicHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_content)
        ExpandableTextView tvContent;
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.iv_ngrid_layout)
        NineGridView iv_ngrid_layout;
        @BindView(R.id.tv_shar_count)
        TextView tvSharCount;
        @BindView(R.id.tv_pinglun_count)
        TextView tvPinglunCount;
        @BindView(R.id.tv_zan_count)
        TextView tvZanCount;
        @BindView(R.id.item_btn)
        LinearLayout item_btn;
        @BindView(R.id.iv_main_play)
        ImageView iv_main_play;
        @BindView(R.id.iv_Zan)
        ImageView iv_Zan;
        @BindView(R.id.btn_shar)
        LinearLayout btn_shar;
        @BindView(R.id.btn_close)
        ImageView btn_close;

        public FollowDynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            // This cast requires ivContent's parent to be a LinearLayout. The height is set to
            // half the screen width, so a 1080 px wide screen gives a 540 px tall image, while the
            // grid's single image size gets the full width.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ivContent.getLayoutParams();
            layoutParams.height = widthPixels/2;
            ivContent.setLayoutParams(layoutParams);
            iv_ngrid_layout.setSingleImageSize(widthPixels);
        }
    }
}
