/*
 * Shows a list of posts in a RecyclerView, one row per post, and sends follow, like and delete
 * requests for them. Callers add rows through addData, which first derives display fields for each
 * bean in setListData (first text, image list, video path and cover, and a type of 1 or 2) and
 * then appends them to the shared list. onBindViewHolder reads those derived fields to choose
 * which views show and sets click handlers that open other screens, hand the position to the share
 * and comment listeners, or start one of the three requests. Each request keeps its bean and, on
 * success, finds it again by identity in the list before changing or removing that row, so a list
 * changed meanwhile does not move the update onto another post.
 */
package com.obveren.ifsir.views.activitys.shequ;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.params.CollectionActivityParams;
import com.obveren.ifsir.domain.params.DeleteDynamicParams;
import com.obveren.ifsir.domain.params.DynamicsCollectionParams;
import com.obveren.ifsir.domain.result.MyDynamicsResult;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.activitys.DeleteDialog;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.ifsir.views.widght.CommentListLayout;
import com.obveren.ifsir.views.widght.jiugongge.ImageInfo;
import com.obveren.ifsir.views.widght.jiugongge.NineGridView;
import com.obveren.ifsir.views.widght.jiugongge.preview.NineGridViewClickAdapter;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.Toaster;
import com.obveren.myutils.tool.choosebirthday.OnItemSelectedListener;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class SheTuanDetailsAdapter extends RecyclerView.Adapter<SheTuanDetailsAdapter.SheTuanDetailsHolder>{
    private Context context;
    /**
     * Rows in display order; getList returns this same list, so a caller that changes it must
     * notify the adapter itself.
     */
    private List<MyDynamicsResult.DataBean.ListBean> list;
    /**
     * Applies to every row at once; only the two-argument addData changes it, and it starts as
     * true.
     */
    private boolean isShowAtt = true;
    /**
     * Receives the adapter position of the row whose comment button was tapped; while null, the
     * tap does nothing.
     */
    private OnItemSelectedListener onItemPinglunSelectedListener;
    /**
     * Receives the adapter position of the row whose share button was tapped; while null, the tap
     * does nothing.
     */
    private OnItemSelectedListener onItemSharSelectedListener;
    public SheTuanDetailsAdapter(Context context){
        this.context = context;
        list = new ArrayList<>();
    }
    /**
     * Read only when deletion is on and the post is the user's own: true shows the close button,
     * false uses a long press on the item instead.
     */
    private boolean isMe;
    public void setMe(boolean me) {
        isMe = me;
    }
    public List<MyDynamicsResult.DataBean.ListBean> getList() {
        return list;
    }
    public void setOnItemPinglunSelectedListener(OnItemSelectedListener onItemPinglunSelectedListener) {
        this.onItemPinglunSelectedListener = onItemPinglunSelectedListener;
    }

    public void setOnItemSharSelectedListener(OnItemSelectedListener onItemSharSelectedListener) {
        this.onItemSharSelectedListener = onItemSharSelectedListener;
    }

    /**
     * Beans are normalized in place before being appended, then every row is redrawn.
     */
    public void addData(List<MyDynamicsResult.DataBean.ListBean> listBeans){
        setListData(listBeans);
        list.addAll(listBeans);
        notifyDataSetChanged();
    }
    /**
     * Off by default; read only in onBindViewHolder, so set it before rows bind or follow it with
     * a notify.
     */
    private boolean isDelete;
    public void setDeleteData(boolean isDelete){
        this.isDelete = isDelete;
    }
    /**
     * The new isShowAtt also applies to rows added earlier, because notifyDataSetChanged rebinds
     * them all.
     */
    public void addData(List<MyDynamicsResult.DataBean.ListBean> listBeans, boolean isShowAtt){
        setListData(listBeans);
        list.addAll(listBeans);
        this.isShowAtt = isShowAtt;
        notifyDataSetChanged();
    }

    /**
     * Fills derived fields on each bean in place. Example: images ["a.jpg","b.jpg"] and an empty
     * video list give imgList of both images and type 1; video ["v.mp4","v.jpg"] gives videoPath
     * "v.mp4", videoImg "v.jpg" and type 2. With neither, type stays as the bean had it.
     */
    private void setListData(List<MyDynamicsResult.DataBean.ListBean> listBeans) {
        for (int i = 0; i < listBeans.size(); i++) {
            MyDynamicsResult.DataBean.ListBean listBean = listBeans.get(i);
            MyDynamicsResult.DataBean.ListBean.ContentBean contentBean = listBean.getContent();
            List<String> text = contentBean.getText();
            // Only the first text entry is shown; a null or empty text list leaves txtContent
            // untouched.
            if(text != null && text.size() != 0){
                listBean.setTxtContent(text.get(0));
            }
            List<String> images = contentBean.getImages();
            //图片数据加载到imgList上
            if(images.size() != 0){
                listBean.setImgList(images);
                listBean.setType(1);
            }
            List<String> video = contentBean.getVideo();
            //判断是否是图片
            if(video.size() == 1){
                listBean.setImgList(video);
                listBean.setType(1);
            }else if(video.size() == 2){
                listBean.setVideoPath(video.get(0));
                listBean.setVideoImg(video.get(1));
                listBean.setType(2);
            }
            // Writes back the same object, so bean identity, which indexOfBean relies on, is kept.
            listBeans.set(i,listBean);
        }
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    @Override
    public SheTuanDetailsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only for layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.item_shetuan_dynamic,viewGroup,false);
        return new SheTuanDetailsHolder(view);
    }
    @Override
    public void onBindViewHolder(SheTuanDetailsHolder holder, int position) {
        // Holders are reused for other rows, so each branch below sets both the shown and the
        // hidden state rather than relying on the layout's defaults.
        final MyDynamicsResult.DataBean.ListBean listBean = list.get(position);
        GlideManager.loadAvatar(context,listBean.getAvatar(),holder.ivAvatar);
        holder.tvUsername.setText(listBean.getNikename());
        holder.tvDate.setText(listBean.getCreate_time());
        //判断是否存在活动
        if(TextUtils.isEmpty(listBean.getTitle())){
            holder.btn_start_huodong.setVisibility(View.GONE);
        }else{
            holder.btn_start_huodong.setVisibility(View.VISIBLE);
            holder.tv_huodong_name.setText(listBean.getTitle());
            holder.btn_start_huodong.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String classify = listBean.getClassify();
                    // Classify "4" or "5" starts ExerciseDetailsForActivity with false, any other
                    // value including null with true, along with the post's rid.
                    if("4".equals(classify) || "5".equals(classify)){
                        ExerciseDetailsForActivity.start(context,listBean.getRid(),false);
                    }else{
                        ExerciseDetailsForActivity.start(context,listBean.getRid(),true);
                    }
                }
            });
        }
        //点击头像
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserCenterActivity.start(context,listBean.getUser_id(),listBean.getNikename());
            }
        });
        //是否可以被删除
        // Only the user's own posts can be, whichever post's author set the flag.
        if(isDelete && Remember.getString("user_id","").equals(listBean.getUser_id())){
            //是不是自己的
            if(isMe){
                // Close-button mode: the item itself is not clickable and the close button opens
                // the delete dialog.
                holder.itemBtn.setClickable(false);
                holder.btn_close.setVisibility(View.VISIBLE);
                holder.btn_close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        DeleteDialog.newInstance(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Uses the position captured at bind time; deleteDynamic reads the
                                // bean at that position when the dialog is confirmed.
                                deleteDynamic(position);
                            }
                        }).show(((AppCompatActivity)context).getSupportFragmentManager(),"delete");
                    }
                });
            }else{
                holder.btn_close.setVisibility(View.GONE);
                holder.itemBtn.setClickable(true);
                // Long-press mode: the close button is hidden and a long press on the item opens
                // the delete dialog.
                holder.itemBtn.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        DeleteDialog.newInstance(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                deleteDynamic(position);
                            }
                        }).show(((AppCompatActivity)context).getSupportFragmentManager(),"delete");
                        // False leaves the long-press event unconsumed, so other long-click
                        // handling can still run.
                        return false;
                    }
                });
            }
        }else{
            // Deletion off: no close button, the item is not clickable, and a long press that a
            // recycled row kept no longer deletes.
            holder.btn_close.setVisibility(View.GONE);
            holder.itemBtn.setClickable(false);
            holder.itemBtn.setOnLongClickListener(null);
        }

        if(isShowAtt){
            //判断是否是我自己的，是的话就不能设置关注
            String user_id = Remember.getString("user_id", "");
            if(user_id.equals(listBean.getUser_id())){
                holder.ivIsGuanzhu.setVisibility(View.GONE);
            }else{
                holder.ivIsGuanzhu.setVisibility(View.VISIBLE);
                // Only is_follow 1 shows the followed icon; any other value shows the not-followed
                // one.
                if(listBean.getIs_follow() ==1){
                    holder.ivIsGuanzhu.setImageResource(R.mipmap.yijingguanzhu);
                }else{
                    holder.ivIsGuanzhu.setImageResource(R.mipmap.msg_guanzhu_no);
                }
                holder.ivIsGuanzhu.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Passes the follow state as text, e.g. 1 becomes "1", which collection
                        // turns into an unfollow request.
                        collection(listBean.getUser_id(),""+listBean.getIs_follow(),position);
                    }
                });
            }
        }else{
            holder.ivIsGuanzhu.setVisibility(View.GONE);//隐藏掉
        }
        final String txtContent = listBean.getTxtContent();
        if(!TextUtils.isEmpty(txtContent)){
            holder.tvContent.setVisibility(View.VISIBLE);
            holder.tvContent.setText(txtContent);
        }else{
            holder.tvContent.setVisibility(View.GONE);
        }
        // Type 1 comes from setListData: one image gets the single card that opens the image on
        // tap, more than one go to the grid.
        if(listBean.getType() == 1){
            holder.layout_path.setVisibility(View.VISIBLE);
            final List<String> imgList = listBean.getImgList();
            if(imgList.size() == 1){//只有一张图片
                holder.ivNgridLayout.setVisibility(View.GONE);
                holder.layoutImgOnly.setVisibility(View.VISIBLE);
                holder.ivMainPlay.setVisibility(View.GONE);//隐藏掉播放按钮
                GlideManager.loadPath(context,imgList.get(0),holder.ivContent);
                holder.layoutImgOnly.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ImgManger.startImg(context, imgList.get(0));
                    }
                });
            }else{
                // The same URL is used for thumbnail and full image, one ImageInfo per entry in
                // order.
                List<ImageInfo> imageInfos = new ArrayList<>();
                //只需要再重新设置一下图片地址就可以了
                for (int i = 0; i < imgList.size(); i++) {
                    ImageInfo info = new ImageInfo();
                    info.setBigImageUrl(imgList.get(i));
                    info.setThumbnailUrl(imgList.get(i));
                    imageInfos.add(info);
                }
                holder.ivNgridLayout.setVisibility(View.VISIBLE);
                holder.layoutImgOnly.setVisibility(View.GONE);
                holder.ivMainPlay.setVisibility(View.GONE);//隐藏掉播放按钮
                holder.ivNgridLayout.setSetingOne(true);
                holder.ivNgridLayout.setAdapter(new NineGridViewClickAdapter(context,imageInfos));
            }
        }else if(listBean.getType() == 2){
            // Type 2 reuses the single-image card for the video cover, shows the play icon, and
            // tapping it starts VideoPlayActivity with the video path.
            holder.layout_path.setVisibility(View.VISIBLE);
            holder.ivMainPlay.setVisibility(View.VISIBLE);
            holder.ivNgridLayout.setVisibility(View.GONE);
            holder.layoutImgOnly.setVisibility(View.VISIBLE);
            GlideManager.loadPath(context,listBean.getVideoImg(),holder.ivContent);
            holder.layoutImgOnly.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    VideoPlayActivity.start(context,listBean.getVideoPath());
                }
            });
        }else{
            // Any other type, e.g. a post with neither images nor video, hides the whole media
            // area.
            holder.layout_path.setVisibility(View.GONE);
        }
        holder.tvLocationAddress.setText(listBean.getPlace());
        //判断是否有社团
        if(TextUtils.isEmpty(listBean.getCommunity())){
            holder.btn_start_shetuan.setVisibility(View.GONE);
        }else{
            holder.tvActivityName.setText(listBean.getCommunity());
            holder.btn_start_shetuan.setVisibility(View.VISIBLE);
            holder.btn_start_shetuan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SheTuanDetailsActivity.start(context,listBean.getCid());
                }
            });
        }
        // Only is_commend "1" counts as liked and turns the count red; null or any other value
        // shows the unliked state.
        if("1".equals(listBean.getIs_commend())){
            holder.ivZan.setImageResource(R.mipmap.woyijingxihuanla);
            holder.tvZanCount.setTextColor(Color.parseColor("#FF4A4A"));
        }else{
            holder.ivZan.setImageResource(R.mipmap.shetuan_dongtai_buxihuan);
            holder.tvZanCount.setTextColor(Color.parseColor("#333333"));
        }
        //设置喜欢的数量
        holder.tvZanCount.setText(listBean.getSupport_num());
        //分享次数
        holder.tvSharCount.setText(listBean.getShare_num() == null ? "0":listBean.getShare_num());
        //评论次数
        holder.tvPinglunCount.setText(listBean.getComment_num() != null ? listBean.getComment_num() : "0");
        // The share and comment taps only report the bound position to the listeners; this adapter
        // does nothing else with them.
        holder.btnShar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemSharSelectedListener != null){
                    onItemSharSelectedListener.onItemSelected(position);
                }
            }
        });
        holder.btn_pinglun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onItemPinglunSelectedListener != null){
                    onItemPinglunSelectedListener.onItemSelected(position);
                }
            }
        });
        // Like toggling goes through zan, which updates this row after the request succeeds.
        holder.btnZan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                zan(position);
            }
        });
        // An empty comment list hides the comment area; otherwise the whole list is handed to
        // CommentListLayout.
        List<MyDynamicsResult.DataBean.ListBean.CommentsBean> comments = listBean.getComments();
        if(comments.size() == 0){
            holder.mCommentListView.setVisibility(View.GONE);
        }else{
            holder.mCommentListView.setVisibility(View.VISIBLE);
            holder.mCommentListView.setData(comments);
        }
    }

    /**
     * Called only from deleteDynamic, after a delete leaves the list empty, with the index that
     * was removed.
     */
    private OnItemSelectedListener onItemLongSelectedListener;

    public void setOnItemLongSelectedListener(OnItemSelectedListener onItemLongSelectedListener) {
        this.onItemLongSelectedListener = onItemLongSelectedListener;
    }

    /**
     * Sends the delete request for the bean now at position, with the stored token and the bean's
     * id. On success the bean is removed wherever it now is; on failure nothing changes.
     */
    private void deleteDynamic(final int position){
        DialogManager.showLoading(context);
        final MyDynamicsResult.DataBean.ListBean listBean = list.get(position);
        DeleteDynamicParams params = new DeleteDynamicParams();
        params.set_t(Remember.getString("token_value",""));
        params.setId(listBean.getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .deleteDynamic(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                // The position may be stale by the time the reply arrives, so the bean is found
                // again by identity; if it is gone, e.g. after clear, the reply is ignored.
                int index = indexOfBean(listBean);
                if(index < 0){
                    return;
                }
                list.remove(index);
                notifyDataSetChanged();
                // Example: deleting the only remaining row removes index 0 and calls
                // onItemSelected(0); deletes that leave rows behind do not call it.
                if(list.size() == 0){
                    if(onItemLongSelectedListener != null){
                        onItemLongSelectedListener.onItemSelected(index);
                    }
                }
            }
            @Override
            public void onThrowable(String message) {}
        });
    }
    /**
     * 关注/取消用户
     */
    private void collection(String rid, final String isFollow, final int position){
        DialogManager.showLoading(context);
        CollectionActivityParams params = new CollectionActivityParams();
        params.set_t(Remember.getString("token_value",""));
        if(isFollow.equals("1")){
            params.setStatus("99");
        }else{
            params.setStatus("1");
        }
        params.setRid(rid);
        params.setType("1");
        // The bean is kept now so the reply updates the same post even if rows moved.
        final MyDynamicsResult.DataBean.ListBean target = list.get(position);
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .collectionActivity(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                int index = indexOfBean(target);
                if(index < 0){
                    return;
                }
                MyDynamicsResult.DataBean.ListBean listBean = list.get(index);
                // Flips the local flag without reading the reply: 0 becomes 1 and any other value
                // becomes 0, then only that row is rebound.
                if(listBean.getIs_follow() == 0){
                    listBean.setIs_follow(1);
                }else{
                    listBean.setIs_follow(0);
                }
                list.set(index,listBean);
                notifyItemChanged(index);
            }
            @Override
            public void onThrowable(String message) {
                Toaster.showToast(context,message);
            }
        });
    }
    /**
     * Sends a like toggle for the bean at position: type "2" when it is liked now (is_commend
     * "1"), otherwise type "1".
     */
    private void zan(final int position){
        DialogManager.showLoading(context);
        DynamicsCollectionParams params = new DynamicsCollectionParams();
        params.set_t(Remember.getString("token_value",""));
        params.setId(list.get(position).getId());
        final MyDynamicsResult.DataBean.ListBean target = list.get(position);
        if("1".equals(list.get(position).getIs_commend())){
            params.setType("2");
        }else{
            params.setType("1");
        }
        RetrofitManger.initRetrofit().create(ApiReposition.class)
                .dynamicsLike(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult baseResult) {
                int index = indexOfBean(target);
                if(index < 0){
                    return;
                }
                MyDynamicsResult.DataBean.ListBean listBean = list.get(index);
                // Example: is_commend "1" and support_num "5" become "0" and "4"; a null
                // is_commend with a null support_num becomes "1" and "1". support_num must be a
                // decimal integer string for Integer.parseInt.
                String isCommend = listBean.getIs_commend() == null ? "" : listBean.getIs_commend();
                int zanCount = Integer.parseInt(listBean.getSupport_num() == null ?
                        "0" : listBean.getSupport_num());
                if(isCommend.equals("1")){//再点击就是取消点赞
                    listBean.setIs_commend("0");
                    zanCount--;//次数-1
                }else{
                    zanCount++;//次数+1
                    listBean.setIs_commend("1");
                }
                listBean.setSupport_num(zanCount + "");
                list.set(index,listBean);
                // Rebinding just this row redraws its icon, count and color from the updated bean.
                notifyItemChanged(index);
            }
            @Override
            public void onThrowable(String message) {
                Toaster.showToast(context,message);
            }
        });
    }
    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Compares with == rather than equals, so only the very same bean object matches; returns -1
     * when it is no longer in the list.
     */
    private int indexOfBean(MyDynamicsResult.DataBean.ListBean bean){
        for (int i = 0; i < list.size(); i++) {
            if(list.get(i) == bean){
                return i;
            }
        }
        return -1;
    }

    class SheTuanDetailsHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.iv_is_guanzhu)
        ImageView ivIsGuanzhu;
        @BindView(R.id.tv_date)
        TextView tvDate;

        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.layout_img_only)
        CardView layoutImgOnly;
        @BindView(R.id.iv_main_play)
        ImageView ivMainPlay;
        @BindView(R.id.iv_ngrid_layout)
        NineGridView ivNgridLayout;
        @BindView(R.id.btn_start_huodong)
        LinearLayout btn_start_huodong;
        @BindView(R.id.tv_huodong_name)
        TextView tv_huodong_name;
        @BindView(R.id.tv_location_address)
        TextView tvLocationAddress;
        @BindView(R.id.tv_activity_name)
        TextView tvActivityName;
        @BindView(R.id.mCommentListView)
        CommentListLayout mCommentListView;
        @BindView(R.id.tv_shar_count)
        TextView tvSharCount;
        @BindView(R.id.btn_shar)
        LinearLayout btnShar;
        @BindView(R.id.tv_pinglun_count)
        TextView tvPinglunCount;
        @BindView(R.id.iv_Zan)
        ImageView ivZan;
        @BindView(R.id.tv_zan_count)
        TextView tvZanCount;
        @BindView(R.id.item_btn)
        LinearLayout itemBtn;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.layout_path)
        RelativeLayout layout_path;
        @BindView(R.id.btn_pinglun)
        LinearLayout btn_pinglun;
        @BindView(R.id.btn_zan)
        LinearLayout btnZan;
        @BindView(R.id.btn_start_shetuan)
        LinearLayout btn_start_shetuan;
        @BindView(R.id.btn_close)
        ImageView btn_close;
        public SheTuanDetailsHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
