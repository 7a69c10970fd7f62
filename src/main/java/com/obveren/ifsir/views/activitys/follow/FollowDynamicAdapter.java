/*
 * Shows a growing list of feed posts in a RecyclerView, one row per ListBean. Callers fill it
 * through addData and clear, and set three position listeners and a delete mode. onBindViewHolder
 * turns each bean into a nine-grid image list (its photos, or a single video cover with a play
 * button), an expandable text, counters, and click targets that open detail, user or video
 * screens. The expand state is kept on the bean itself, and each toggle rebinds every row. The
 * screen width read at construction sizes each holder's images.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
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
import com.obveren.ifsir.domain.result.MyDynamicsResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.widght.ExpandableTextView;
import com.obveren.ifsir.views.widght.jiugongge.ImageInfo;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.ifsir.views.widght.jiugongge.preview.NineGridViewClickAdapter;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class FollowDynamicAdapter extends RecyclerView.Adapter<FollowDynamicAdapter.FollowDynamicHolder> {
    private Context context;
    private List<MyDynamicsResult.DataBean.ListBean> list;
    /**
     * Screen width in pixels, read once in the constructor and used by every holder to size its
     * images.
     */
    private final int widthPixels;
    private OnItemSelectedListener onItemSelectedListener;
    private OnItemSelectedListener onItemZanSelectedListener;
    private OnItemSelectedListener onItemLongSelectedListener;
    /**
     * When true, rows show the close button and, for status "1" or "2", the tv_shenhe label.
     */
    private boolean isDelete;
    public void setDelete(boolean delete) {
        isDelete = delete;
    }
    public void setOnItemLongSelectedListener(OnItemSelectedListener onItemLongSelectedListener) {
        this.onItemLongSelectedListener = onItemLongSelectedListener;
    }
    public void setOnItemZanSelectedListener(OnItemSelectedListener onItemZanSelectedListener) {
        this.onItemZanSelectedListener = onItemZanSelectedListener;
    }
    public void setOnItemSelectedListener(OnItemSelectedListener onItemSelectedListener) {
        this.onItemSelectedListener = onItemSelectedListener;
    }

    /**
     * Returns the backing list itself, so a caller that edits it changes what the adapter shows
     * without any notify call.
     */
    public List<MyDynamicsResult.DataBean.ListBean> getList() {
        return list;
    }

    public FollowDynamicAdapter(Context context) {
        this.context = context;
        this.widthPixels = context.getResources().getDisplayMetrics().widthPixels;
        list=new ArrayList<>();
    }

    /**
     * Appends to the current rows. An empty list is ignored and triggers no refresh.
     */
    public void addData(List<MyDynamicsResult.DataBean.ListBean> list){
        if (list.size()!=0){
            this.list.addAll(list);
            notifyDataSetChanged();
        }
    }
    public void clear(){
        this.list.clear();
        notifyDataSetChanged();
    }
    @Override
    public FollowDynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(context).inflate(R.layout.item_follow_dynamic,parent,false);
        return new FollowDynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowDynamicHolder holder, final int position) {
        // Collected image entries for the nine-grid. It stays empty when content is null or has
        // neither images nor video.
        List<ImageInfo> imageInfos=new ArrayList<>();
        final MyDynamicsResult.DataBean.ListBean bean = list.get(position);
        // A missing flag counts as "0", so the row shows the not-liked icon; only "1" shows the
        // liked one.
        String is_commend = bean.getIs_commend()==null?"0":bean.getIs_commend();
        if (is_commend.equals("1")){
            holder.iv_Zan.setImageResource(R.mipmap.woyijingxihuanla);
        }else {
            holder.iv_Zan.setImageResource(R.mipmap.dianzan_dasadasxa);
        }
        final MyDynamicsResult.DataBean.ListBean.ContentBean content = bean.getContent();
        if (content!=null){
            List<String> images = content.getImages();
            // The photo list takes priority over any video: each url is used as both big and
            // thumbnail image, and the play button is hidden.
            if (images!=null && images.size()!=0){
                for (int i=0;i<images.size();i++){
                    ImageInfo info=new ImageInfo();
                    info.setBigImageUrl(images.get(i));
                    info.setThumbnailUrl(images.get(i));
                    imageInfos.add(info);
                }
                holder.iv_main_play.setVisibility(View.GONE);
                holder.iv_ngrid_layout.setSetingOne(true);
            }else {
                if (content.getVideo()!=null && content.getVideo().size()>0){
                    // video entry 0 is the video path, entry 1 its cover image
                    String url = content.getVideo().get(1);
                    // A new list is used for the cover url, so the bean's own images are left
                    // untouched and this list holds exactly one entry.
                    images=new ArrayList<>();
                    images.add(url);
                    for (int i=0;i<images.size();i++){
                        ImageInfo info=new ImageInfo();
                        info.setBigImageUrl(images.get(i));
                        info.setThumbnailUrl(images.get(i));
                        // The cover entry is marked not clickable and carries the video path from
                        // entry 0. Playback starts from the play button instead.
                        info.setClick(false);
                        info.setVideoPath(content.getVideo().get(0));
                        imageInfos.add(info);
                    }

                    holder.iv_main_play.setVisibility(View.VISIBLE);
                    holder.iv_main_play.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            VideoPlayActivity.start(context,content.getVideo().get(0));
                        }
                    });
                    holder.iv_ngrid_layout.setSetingOne(false);
                }else {
                    holder.iv_main_play.setVisibility(View.GONE);
                    holder.iv_ngrid_layout.setSetingOne(false);
                }
            }
            List<String> text = content.getText();
            if (text !=null && text.size()!=0){
                holder.tvContent.setVisibility(View.VISIBLE);
                // The second setText argument is true while the bean is not marked isAll, and
                // false once it is.
                if (!bean.isAll()){
                    holder.tvContent.setText(text.get(0),true);
                }else {
                    holder.tvContent.setText(text.get(0),false);
                }

                holder.tvContent.setOnExpandStateChangeListener(new ExpandableTextView.OnExpandStateChangeListener() {
                    @Override
                    public void onExpandStateChanged(TextView textView, boolean isExpanded) {
                        // Flipping isAll on the bean keeps the expand state with the data rather
                        // than the recycled view. notifyDataSetChanged then rebinds every row so
                        // the text redraws in the new state.
                        if (bean.isAll()){
                            bean.setAll(false);
                        }else {
                            bean.setAll(true);
                        }
                        list.set(position,bean);
                        notifyDataSetChanged();
                    }
                });
            }else {
                holder.tvContent.setVisibility(View.GONE);
            }

        }
        // The remaining fields fall back when null: name and date become "", share and comment
        // counts become "0", and the like count becomes "". For example, a null support_num shows
        // an empty counter rather than 0.
        GlideManager.loadPath(context, bean.getAvatar(),holder.ivAvatar);
        holder.tvUsername.setText(bean.getNikename()==null?"":bean.getNikename());
        holder.tvUsername.setTypeface(TextUtils.getTyle());
        holder.tvDate.setText(bean.getCreate_time()==null?"":bean.getCreate_time());
        holder.tvSharCount.setText(bean.getShare_num()==null?"0":bean.getShare_num());
        holder.tvPinglunCount.setText(bean.getComment_num()==null?"0":bean.getComment_num());
        holder.tvZanCount.setText(bean.getSupport_num()==null?"":bean.getSupport_num());
        // A new grid adapter is built on every bind, so a recycled row never keeps the previous
        // post's images.
        holder.iv_ngrid_layout.setAdapter(new NineGridViewClickAdapter(context,imageInfos));
        holder.item_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null id is passed as "" to the detail screen.
                DynamicDetailsActivity.start(context,bean.getId()==null?"":bean.getId());
            }
        });
        if (isDelete){
            // Only status values "1" and "2" show the label. Any other value, including null,
            // hides it.
            if ("2".equals(bean.getStatus()) || "1".equals(bean.getStatus())){
                holder.tv_shenhe.setVisibility(View.VISIBLE);
            }else{
                holder.tv_shenhe.setVisibility(View.GONE);
            }
            holder.btn_close.setVisibility(View.VISIBLE);
            holder.btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The close button reports the position through the listener set by
                    // setOnItemLongSelectedListener.
                    if (onItemLongSelectedListener!=null){
                        onItemLongSelectedListener.onItemSelected(position);
                    }
                }
            });
        }else {
            // Both views are hidden explicitly so a recycled row from delete mode does not keep
            // them.
            holder.tv_shenhe.setVisibility(View.GONE);
            holder.btn_close.setVisibility(View.GONE);
        }
        holder.tvContent.setOnLongClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Tapping the text body opens the same detail screen as tapping the whole item.
        holder.tvContent.setContentOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DynamicDetailsActivity.start(context,bean.getId()==null?"":bean.getId());
            }
        });
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The user screen gets the user id, with null passed as "", and the nickname
                // exactly as stored.
                UserCenterActivity.start(context,bean.getUser_id()==null?"":bean.getUser_id(),bean.getNikename());
            }
        });
        holder.btn_shar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share button reports the row position to the listener set by
                // setOnItemSelectedListener.
                onItemSelectedListener.onItemSelected(position);
            }
        });
        holder.iv_Zan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The like icon only reports the position. Any icon or counter change is left to
                // the listener, followed by a rebind.
                if (onItemZanSelectedListener!=null){
                    onItemZanSelectedListener.onItemSelected(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    /**
     * Inner (non-static) class, so each holder can read the adapter's widthPixels.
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
        @BindView(R.id.tv_shenhe)
        TextView tv_shenhe;

        public FollowDynamicHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind must run before the layout params are read below, because it is
            // what fills ivContent and the other fields.
            ButterKnife.bind(this,itemView);
            LinearLayout.LayoutParams layoutParams= (LinearLayout.LayoutParams) ivContent.getLayoutParams();
            // ivContent is set to half the screen width in height. For example, on a
            // 1080-pixel-wide screen that gives 540. The cast assumes its parent in
            // item_follow_dynamic is a LinearLayout.
            layoutParams.height=widthPixels/2;
            ivContent.setLayoutParams(layoutParams);
            // The grid's single-image size is set to the full screen width.
            iv_ngrid_layout.setSingleImageSize(widthPixels);
        }
    }
}
