/*
 * Feeds a stack of home-feed cards to an AdapterView: the row at index 0 is the front card, and
 * every other row is drawn at 85% scale behind it. Each row starts with only its summary fields.
 * When one of the first three rows is drawn without its detail bean, getData requests it, stores
 * the reply in the row and triggers a redraw that fills the card through bindData and
 * setImgOrVideo. Drawing row 0 with a loaded bean caches its like, follow, comment, counter, pager
 * and video views in adapter fields. The public setters setZan, setGuan, setCommentNum and
 * setViewPagerPosition act on those cached views and on the bean at index 0.
 */
package com.obveren.ifsir.views.activitys.index;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.devbrackets.android.exomedia.listener.OnBufferUpdateListener;
import com.devbrackets.android.exomedia.listener.OnCompletionListener;
import com.devbrackets.android.exomedia.listener.OnPreparedListener;
import com.devbrackets.android.exomedia.ui.widget.VideoView;
import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.domain.params.ActivityInfoParams;
import com.obveren.ifsir.domain.result.HomeResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.DoubleUtils;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.activitys.shequ.SheTuanDetailsActivity;
import com.obveren.ifsir.views.widght.AvatarGroupLayout;
import com.obveren.ifsir.views.widght.ImgPagerAdapter;
import com.obveren.ifsir.views.widght.IndexViewPager;
import com.obveren.ifsir.views.widght.showalltextview.ShowAllTextView;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.tool.Toaster;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseAdapter {
    /**
     * Rows in display order; index 0 is the front card. With the two-argument constructor this is
     * the caller's own list object, so changes made here and by the caller are visible to both.
     */
    private List<HomeResult.DataBean.ListBean> list;
    private Context context;
    /**
     * These view fields, like the others set in getView and bindData, refer to the card last bound
     * at position 0. They stay null until a front row with a loaded bean has been drawn.
     */
    private ImageView iv_like;
    private ImageView video_img;
    private ProgressBar lv_circularring;
    private TextView tvLikeNum;

    public String getLng() {
        return lng;
    }

    public String getLat() {
        return lat;
    }

    /**
     * Coordinates sent with each detail request that getData builds. They are null until
     * setLocation is called, and requests already sent keep the values they were built with.
     */
    private String lat,lng;
    private TextView tvPinglunNum;
    private VideoView mVideoPlayer;

    public HomeAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
    }

    public void setLocation(String lat,String lng){
        this.lat=lat;
        this.lng=lng;
    }

    /**
     * The list must be non-null and mutable, since remove, setData, addData, clear and setZan
     * change it in place.
     */
    public HomeAdapter(Context context, List<HomeResult.DataBean.ListBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Dropping index 0 shifts every row down by one, so the card that was behind becomes the front
     * card on the redraw. An empty list is left as is.
     */
    public void remove() {
        if (list.size() != 0) {
            list.remove(0);
            notifyDataSetChanged();
        }
    }

    /**
     * Replaces the front row; on an empty list List.set throws IndexOutOfBoundsException.
     */
    public void setData(HomeResult.DataBean.ListBean bean) {
        list.set(0, bean);
        notifyDataSetChanged();
    }

    public void addData(List<HomeResult.DataBean.ListBean> list) {

        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    private ImageView iv_guanzhu;

    /**
     * Only hides the front card's follow icon: false does nothing, and before a front card has
     * been bound there is no view to change. The bean's follow flag is not touched, so the next
     * bind decides visibility from is_follow again.
     */
    public void setGuan(boolean b) {
        if (iv_guanzhu != null) {
            if (b) {
                iv_guanzhu.setVisibility(View.GONE);
            }
        }
    }

    public List<HomeResult.DataBean.ListBean> getList() {
        return list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is the id, so ids move with the rows whenever remove() shifts the list.
        return position;

    }
    /**
     * Toggles the front card's like. The count is read from the text shown on screen, not from the
     * bean, moved by one and written to both the view and the bean. Example: shown "7" with b true
     * gives "8" and is_like "1"; with b false it gives "6" and is_like "0". An empty text counts
     * as 0. An empty list makes get(0) throw, and a non-numeric text throws NumberFormatException
     * out of this method.
     */
    public void setZan(boolean b){
        //0第一个位置赞
        HomeResult.DataBean.ListBean listBean = this.list.get(0);
        InfoActivityResult.DataBean.InfoBean bean = listBean.getBean();
        if (iv_like!=null && bean!=null){
            String likeText = tvLikeNum.getText().toString();
            if (b){
                bean.setIs_like("1");
                int likeNum = Integer.parseInt(TextUtils.isEmpty(likeText) ? "0" : likeText);
                likeNum++;
                tvLikeNum.setText(likeNum+"");
                bean.setLike_num(likeNum+"");
                iv_like.setImageResource(R.mipmap.home_shuazi_icon_yy);
                tvLikeNum.setTextColor(context.getResources().getColor(R.color.white));
            }else {
                int likeNum=Integer.parseInt(TextUtils.isEmpty(likeText)?"0":likeText);
                likeNum--;
                bean.setIs_like("0");
                tvLikeNum.setText(likeNum+"");
                bean.setLike_num(likeNum+"");
                tvLikeNum.setTextColor(Color.parseColor("#ffffff"));
                iv_like.setImageResource(R.mipmap.home_shuazi_icon_nn);
            }
            // The bean was changed in place, so these two calls store the same objects back at
            // index 0.
            listBean.setBean(bean);
            list.set(0,listBean);
        }
    }

    /**
     * The card view last drawn at position 1, the card directly behind the front one;
     * getConvertView returns it.
     */
    private View convertView;

    public View getConvertView() {
        return convertView;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_home, parent, false);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        if (position == 1) {
            this.convertView = convertView;
        }
        // Scale is set in both branches because a recycled view may arrive still scaled from its
        // previous position: the front card gets 1.0, all others 0.85.
        if (position != 0) {
            convertView.setScaleY(0.85f);
            convertView.setScaleX(0.85f);
        } else {
            convertView.setScaleY(1);
            convertView.setScaleX(1);
        }
        final HomeResult.DataBean.ListBean listBean = list.get(position);
        final InfoActivityResult.DataBean.InfoBean bean = listBean.getBean();
        if (bean != null) {
            // Only the front row's views are cached in the adapter fields. A player cached from an
            // earlier front card is stopped first, so the card that left the front stops playing.
            // The fields then point at this holder before bindData runs, which setImgOrVideo
            // relies on to start playback through mVideoPlayer.
            if (position == 0) {
                mViewPager = viewHolder.mViewPager;
                if (mVideoPlayer != null){
                    mVideoPlayer.stopPlayback();
                    mVideoPlayer = null;
                    video_img=null;
                    lv_circularring=null;
                }
                iv_like = viewHolder.iv_like;
                iv_guanzhu = viewHolder.iv_guanzhu;
                video_img = viewHolder.video_img;
                lv_circularring = viewHolder.lv_circularring;
                mVideoPlayer = viewHolder.mVideoPlayer;
                tv_count=viewHolder.tv_count;
            }
            bindData(viewHolder, bean, position);
        } else if (position == 0 || position == 1 || position == 2) {
            getData(position);
        }
        // The label and layout follow the row's summary classify, even when the bean is missing.
        // "1" shows the location button, "2" and "3" hide it, and all three use the activity
        // layout. "4" and any other value, null included, show the location button with the stock
        // and price layout.
        String classify = listBean.getClassify();
        if ("1".equals(classify)) {
            viewHolder.iv_label.setImageResource(R.mipmap.huodongzuzhi_icon);
            viewHolder.btn_start_location.setVisibility(View.VISIBLE);
            isChuChuang(viewHolder, false);
        } else if ("2".equals(classify)) {
            viewHolder.btn_start_location.setVisibility(View.GONE);
            viewHolder.iv_label.setImageResource(R.mipmap.home_label_right_top);
            isChuChuang(viewHolder, false);
        } else if ("3".equals(classify)) {
            viewHolder.btn_start_location.setVisibility(View.GONE);
            viewHolder.iv_label.setImageResource(R.mipmap.shixijianzhi_icon);
            isChuChuang(viewHolder, false);
        } else if ("4".equals(classify)) {
            viewHolder.btn_start_location.setVisibility(View.VISIBLE);
            viewHolder.iv_label.setImageResource(R.mipmap.jinengfuwu_icon);
            isChuChuang(viewHolder, true);
        } else {
            viewHolder.btn_start_location.setVisibility(View.VISIBLE);
            viewHolder.iv_label.setImageResource(R.mipmap.ershouxianzhi_icon);
            isChuChuang(viewHolder, true);
        }
        return convertView;
    }

    /**
     * b true shows the sale layout (stock and price shown, participation and activity hidden), and
     * false shows the reverse. All four views are set either way, so a recycled card does not keep
     * the other type's layout.
     */
    private void isChuChuang(ViewHolder viewHolder, boolean b) {
        if (b) {
            viewHolder.layout_kucun.setVisibility(View.VISIBLE);
            viewHolder.layout_canyu.setVisibility(View.GONE);
            viewHolder.layout_activity.setVisibility(View.GONE);
            viewHolder.layout_price.setVisibility(View.VISIBLE);
        } else {
            viewHolder.layout_activity.setVisibility(View.VISIBLE);
            viewHolder.layout_canyu.setVisibility(View.VISIBLE);
            viewHolder.layout_kucun.setVisibility(View.GONE);
            viewHolder.layout_price.setVisibility(View.GONE);
        }
    }

    /**
     * The front card's player, or null until a front row with a loaded bean has been drawn;
     * getmVideoPlayer returns the same field.
     */
    public VideoView getVideoView() {
        return mVideoPlayer;
    }

    /**
     * Does nothing until a front card has been bound. The redraw that follows rebinds the rows
     * from their beans, and bindData writes the bean's comment count into this same view.
     */
    public void setCommentNum(String comment_num) {
        if (tvPinglunNum!=null){
            tvPinglunNum.setText(comment_num);
            Log.e("sssssssHomeAdapter",comment_num);
            notifyDataSetChanged();
        }
    }
    /**
     * The front card's image pager and page counter, set in getView from the position-0 holder.
     */
    private IndexViewPager mViewPager;
    private TextView tv_count;
    //isPrevious 为true就说明是上一页 按钮点击
    public void setViewPagerPosition(boolean isPrevious) {
        if (mViewPager != null && mViewPager.getVisibility() == View.VISIBLE) {
            // On an empty list get(0) throws IndexOutOfBoundsException, which is caught, so the
            // call does nothing.
            try {
                HomeResult.DataBean.ListBean listBean=list.get(0);
                InfoActivityResult.DataBean.InfoBean infoBean = listBean.getBean();
                        //获取第一个 的信息
                if (infoBean!=null){
                    int imgPosition = infoBean.getImgPosition();
                    InfoActivityResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = infoBean.getImg_or_video();
                    List<String> img = img_or_video.getImg();
                    if (isPrevious) {
                        if (imgPosition > 0) {
                            imgPosition--;
                        }
                    } else {
                        if (imgPosition<img.size()-1){
                            imgPosition++;
                        }
                    }
                    tv_count.setText((imgPosition+1)+"/"+img.size());
                    mViewPager.setCurrentItem(imgPosition);
                    infoBean.setImgPosition(imgPosition);
                    listBean.setBean(infoBean);
                    list.set(0,listBean);
                }
            }catch (IndexOutOfBoundsException e){

            }
        }
    }

    /**
     * One per inflated card, kept in the view's tag; its annotated fields are filled by the
     * binding class when the constructor runs.
     */
    class ViewHolder {
        @BindView(R.id.mViewPager)
        IndexViewPager mViewPager;
        @BindView(R.id.layout_location)
        LinearLayout layout_location;
        @BindView(R.id.mVideoPlayer)
        VideoView mVideoPlayer;
        @BindView(R.id.tv_Browse_count)
        TextView tvBrowseCount;
        @BindView(R.id.tv_Partake_count)
        TextView tvPartakeCount;
        @BindView(R.id.tv_like_num)
        TextView tvLikeNum;
        @BindView(R.id.iv_label)
        ImageView iv_label;
        @BindView(R.id.btn_start_location)
        ImageView btn_start_location;
        @BindView(R.id.layout_canyu)
        LinearLayout layout_canyu;
        @BindView(R.id.lv_circularring)
        ProgressBar lv_circularring;
        @BindView(R.id.btn_Switch_img)
        View btnSwitchImg;
        @BindView(R.id.iv_like)
        ImageView iv_like;
        @BindView(R.id.layout_kucun)
        LinearLayout layout_kucun;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_gift_num)
        TextView tv_gift_num;
        @BindView(R.id.tv_kucun_num)
        TextView tv_kucun_num;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_userName)
        TextView tvUserName;
        @BindView(R.id.iv_guanzhu)
        ImageView iv_guanzhu;
        @BindView(R.id.layout_shetuan)
        LinearLayout layout_shetuan;
        @BindView(R.id.tv_shetuan)
        TextView tv_shetuan;
        @BindView(R.id.tv_sex_or_school)
        TextView tvSexOrSchool;
        @BindView(R.id.video_img)
        ImageView video_img;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.layout_activity)
        LinearLayout layout_activity;
        @BindView(R.id.tv_content)
        ShowAllTextView tvContent;
        @BindView(R.id.tv_location_address)
        TextView tvLocationAddress;
        @BindView(R.id.tv_baoming_select_num)
        TextView tvBaomingSelectNum;
        @BindView(R.id.tv_baoming_all_num)
        TextView tvBaomingAllNum;
        @BindView(R.id.tv_shengyu_num)
        TextView tv_shengyu_num;
        @BindView(R.id.iv_avatar_group)
        AvatarGroupLayout ivAvatarGroup;
        @BindView(R.id.btn_bottom_left)
        TextView btnBottomLeft;
        @BindView(R.id.btn_zhuanfa)
        LinearLayout btnZhuanfa;
        @BindView(R.id.tv_pinglun_num)
        TextView tvPinglunNum;
        @BindView(R.id.layout_price)
        LinearLayout layout_price;
        @BindView(R.id.btn_pinglun)
        LinearLayout btnPinglun;
        @BindView(R.id.btn_start_details)
        LinearLayout btnStartDetails;
        @BindView(R.id.btn_start_details1)
        LinearLayout btnStartDetails1;
        @BindView(R.id.btn_start_details2)
        LinearLayout btnStartDetails2;
        @BindView(R.id.btn_start_details3)
        LinearLayout btnStartDetails3;
        @BindView(R.id.tv_count)
        TextView tv_count;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Fills one card from its detail bean. The whole body sits in one try, so a failure such as a
     * non-numeric number or price shows a toast with the exception message and stops there. Views
     * not yet reached keep what they showed before, which on a recycled card is the previous row's
     * data, and setImgOrVideo is skipped.
     */
    private void bindData(ViewHolder viewHolder, final InfoActivityResult.DataBean.InfoBean bean, int position) {
try {
    viewHolder.tvBrowseCount.setText(bean.getBrowse_num()+"");
    String classify = bean.getClassify();
    // When the stored user id equals the post's owner id, both the follow icon and the action
    // button are hidden, whatever the classify.
    String user_id = Remember.getString("user_id", "");
    if (user_id.equals(bean.getUser_id())) {
        viewHolder.iv_guanzhu.setVisibility(View.GONE);
        viewHolder.btnBottomLeft.setVisibility(View.GONE);
    } else {
        if ("1".equals(bean.getIs_follow())) {
            viewHolder.iv_guanzhu.setVisibility(View.GONE);
        } else {
            viewHolder.iv_guanzhu.setVisibility(View.VISIBLE);
        }
        // Types 1 to 3 show the gift as a participation reward. The button reads "我来帮忙" for type 2
        // and "立即报名" otherwise, and it is shown only when both status and is_apply are "0".
        if ("1".equals(classify) || "2".equals(classify) || "3".equals(classify)) {
            viewHolder.tvPartakeCount.setText("参与+" + bean.getGift());
            viewHolder.tv_gift_num.setText(bean.getGift());
            if ("2".equals(classify)) {
                viewHolder.btnBottomLeft.setText("我来帮忙");
            } else {
                viewHolder.btnBottomLeft.setText("立即报名");
            }
            String status = bean.getStatus();
            String is_apply = bean.getIs_apply();
            if ("0".equals(status) && "0".equals(is_apply)) {
                viewHolder.btnBottomLeft.setVisibility(View.VISIBLE);
            } else {
                viewHolder.btnBottomLeft.setVisibility(View.GONE);
            }
        } else {
            // Other types show the booking button only while getApply() is null.
            if (bean.getApply() == null) {
                viewHolder.btnBottomLeft.setVisibility(View.VISIBLE);
                // The gift number is price × 10, so "12" gives "120" and "12.5" gives "125".
                viewHolder.tv_gift_num.setText(Math.round(Double.parseDouble(bean.getPrice()) * 10) + "");
                viewHolder.btnBottomLeft.setText("立即预定");
            } else {
                viewHolder.btnBottomLeft.setVisibility(View.GONE);
            }
        }
    }
    GlideManager.loadAvatar(context, bean.getAvatar(), viewHolder.ivAvatar);
    viewHolder.tvUserName.setText(bean.getNikename());
    // Any sex value other than 1 gets the female label. A non-empty school is appended after a
    // slash, as in "男/" followed by the school.
    if (bean.getSex() == 1) {
        if (!TextUtils.isEmpty(bean.getSchool())) {
            viewHolder.tvSexOrSchool.setText("男/" + bean.getSchool());
        } else {
            viewHolder.tvSexOrSchool.setText("男");
        }
    } else {
        if (!TextUtils.isEmpty(bean.getSchool())) {
            viewHolder.tvSexOrSchool.setText("女/" + bean.getSchool());
        } else {
            viewHolder.tvSexOrSchool.setText("女");
        }
    }

    viewHolder.tvTitle.setText(bean.getTitle());
    viewHolder.tvContent.setMyText(bean.getExplain());

    // The address text below is still set even when the row is hidden for the literal "不显示位置"
    // place.
    if ("不显示位置".equals(bean.getPlace())) {
        viewHolder.layout_location.setVisibility(View.GONE);
    } else {
        viewHolder.layout_location.setVisibility(View.VISIBLE);
    }
    // Place and distance are joined with a space and a "km" suffix, so place "Library" with
    // distance 1.2 gives "Library 1.2km".
    viewHolder.tvLocationAddress.setText(bean.getPlace() + " " + bean.getDistance() + "km");
    viewHolder.tvBaomingSelectNum.setText(bean.getApply_count() + "");
    viewHolder.tvBaomingAllNum.setText(bean.getNumber() + "");
    // Remaining places are the number minus the applied count: number "20" with 5 applied shows
    // "剩余15个名额". number must parse as an int, otherwise the outer catch ends the bind here.
    viewHolder.tv_shengyu_num.setText("剩余" + (Integer.parseInt(bean.getNumber()) - bean.getApply_count()) + "个名额");
    viewHolder.tvLikeNum.setText(bean.getLike_num() + "");

    // Caches the front card's like and comment views for setZan and setCommentNum.
    if (position == 0) {
        if (tvLikeNum != null) {
            tvLikeNum = null;
        }
        tvLikeNum = viewHolder.tvLikeNum;
        if (tvPinglunNum != null) {
            tvPinglunNum = null;
        }
        tvPinglunNum = viewHolder.tvPinglunNum;
    }

    // Only the icon depends on is_like; the text is white in both branches.
    if ("1".equals(bean.getIs_like())) {
        viewHolder.tvLikeNum.setTextColor(Color.parseColor("#ffffff"));
        viewHolder.iv_like.setImageResource(R.mipmap.home_shuazi_icon_yy);
    } else {
        viewHolder.iv_like.setImageResource(R.mipmap.home_shuazi_icon_nn);
        viewHolder.tvLikeNum.setTextColor(Color.parseColor("#ffffff"));
    }
    // apply_users must not be null. An empty list hides the avatar group rather than showing it
    // empty.
    List<InfoActivityResult.DataBean.InfoBean.ApplyUsers> apply_users = bean.getApply_users();
    if (apply_users.size() != 0) {
        viewHolder.ivAvatarGroup.setVisibility(View.VISIBLE);
        viewHolder.ivAvatarGroup.setData(apply_users);
    } else {
        viewHolder.ivAvatarGroup.setVisibility(View.GONE);
    }
    // Sold and remaining stock both come from the number field: number "10" with enrolment 3 gives
    // "已售3件,剩余7件".
    viewHolder.tv_kucun_num.setText("已售" + bean.getEnrolment() + "件" + ",剩余" + (Integer.parseInt(bean.getNumber()) - bean.getEnrolment()) + "件");
    // The price is parsed as a double, so a null or non-numeric price throws here and the outer
    // catch ends the bind.
    viewHolder.tv_price.setText(DoubleUtils.fromat(Double.parseDouble(bean.getPrice()),false));
    viewHolder.tvPinglunNum.setText(bean.getComment_num());
    if (TextUtils.isEmpty(bean.getCommunity())) {
        viewHolder.layout_shetuan.setVisibility(View.GONE);
    } else {
        viewHolder.layout_shetuan.setVisibility(View.VISIBLE);
        viewHolder.tv_shetuan.setText(bean.getCommunity());
        // The listener is replaced on each bind that has a community, so a recycled card opens the
        // community of the row it now shows.
        viewHolder.layout_shetuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SheTuanDetailsActivity.start(context, bean.getCid());
            }
        });
    }

    // Runs last, so media is set only when every earlier step has succeeded.
    setImgOrVideo(viewHolder, bean, position);
}catch (Exception e){
    Toaster.showToast(context,"出现异常了:"+e.getMessage());
}
    }

    /**
     * A non-empty image list fills the pager and counter; a non-empty video list then shows the
     * player and hides the pager, so a bean with both shows the video. video.get(0) is the stream,
     * and a second entry, if present, is loaded as the cover image. Playback starts only for
     * position 0, through the cached mVideoPlayer field. img_or_video must be non-null.
     */
    private void setImgOrVideo(final ViewHolder viewHolder, InfoActivityResult.DataBean.InfoBean bean, int position) {
        InfoActivityResult.DataBean.InfoBean.ImgOrVideoBean img_or_video = bean.getImg_or_video();
        List<String> img = img_or_video.getImg();
        if (img != null && img.size() != 0) {
            viewHolder.tv_count.setVisibility(View.VISIBLE);
            // The counter and pager resume at the page index stored in the bean.
            viewHolder.tv_count.setText((bean.getImgPosition()+1)+"/"+img.size());
            viewHolder.mViewPager.setVisibility(View.VISIBLE);
            viewHolder.mVideoPlayer.setVisibility(View.GONE);
            viewHolder.video_img.setVisibility(View.GONE);
            viewHolder.lv_circularring.setVisibility(View.GONE);
            ImgPagerAdapter adapter = new ImgPagerAdapter(context);
            viewHolder.mViewPager.setAdapter(adapter);
            // Setting the offscreen limit to the image count keeps every page of this card
            // attached while swiping.
            viewHolder.mViewPager.setOffscreenPageLimit(img.size());
            adapter.addData(img);
            viewHolder.mViewPager.setCurrentItem(bean.getImgPosition());
        }else {
            // INVISIBLE hides the counter but keeps its space in the layout.
            viewHolder.tv_count.setVisibility(View.INVISIBLE);
        }
        List<String> video = img_or_video.getVideo();
        if (video != null && video.size() > 0) {

            viewHolder.mVideoPlayer.setVisibility(View.VISIBLE);
            viewHolder.mViewPager.setVisibility(View.GONE);
            if (video.size() > 1) {
                viewHolder.video_img.setVisibility(View.VISIBLE);
                GlideManager.loadPath(context, video.get(1), viewHolder.video_img);

            } else {
                viewHolder.video_img.setVisibility(View.GONE);
                Glide.clear(viewHolder.video_img);
            }
            // For row 0, getView has just pointed mVideoPlayer at this holder's player, which this
            // method made visible. The visibility check therefore passes whenever there is a
            // video.
            if (mVideoPlayer != null && position == 0) {
                if (mVideoPlayer.getVisibility() == View.VISIBLE) {
                    mVideoPlayer.setVideoPath(video.get(0));
                    viewHolder.lv_circularring.setVisibility(View.VISIBLE);
                    mVideoPlayer.setOnPreparedListener(new OnPreparedListener() {
                        @Override
                        public void onPrepared() {
                            mVideoPlayer.start();
                        }
                    });
                    // The first non-zero buffer report hides the cover and spinner so the video
                    // shows; a zero report leaves them up.
                    mVideoPlayer.setOnBufferUpdateListener(new OnBufferUpdateListener() {
                        @Override
                        public void onBufferingUpdate(int percent) {
                            if (percent != 0) {
                                viewHolder.video_img.setVisibility(View.GONE);
                                viewHolder.lv_circularring.setVisibility(View.GONE);
                            }
                            Log.e("sssssssssssssssss", "OnBufferUpdate:" + percent);
                        }
                    });
                    // Restarting on completion makes the front video loop until it is stopped, as
                    // getView does when another front card is drawn.
                    mVideoPlayer.setOnCompletionListener(new OnCompletionListener() {
                        @Override
                        public void onCompletion() {
                            mVideoPlayer.restart();
                        }
                    });
                    mVideoPlayer.start();
                }
            }
        }
    }

    public VideoView getmVideoPlayer() {
        return mVideoPlayer;
    }

    /**
     * Fetches one row's detail bean and stores it in the row that was at that position when the
     * request was made.
     */
    private void getData(final int position) {
        // The row object is captured now, so the reply lands on this row even if remove() has
        // moved it to another index in the meantime.
        final HomeResult.DataBean.ListBean target = list.get(position);
        BaseCallBack callBack = new BaseCallBack<InfoActivityResult>() {

            // The list change and redraw are posted to the UI thread. This cast requires the
            // adapter's context to be an Activity.
            @Override
            public void onSuccess(final InfoActivityResult result) {
                ((Activity) context).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            InfoActivityResult.DataBean.InfoBean bean = result.getData().getInfo();
                            // The row's current index is looked up when the reply arrives. Any
                            // exception while storing the bean is ignored, and failed requests are
                            // ignored too.
                            HomeResult.DataBean.ListBean listBean = target;
                            listBean.setBean(bean);
                            // If the row is no longer in the list, indexOf gives -1 and set
                            // throws; the catch absorbs this, so no redraw runs, though the bean
                            // is already attached to the row object.
                            list.set(list.indexOf(listBean), listBean);
                            notifyDataSetChanged();
                        } catch (Exception e) {

                        }
                    }
                });
            }

            @Override
            public void onThrowable(String message) {

            }
        };
        // The request carries the stored token, the row id and the current coordinates.
        String classify = list.get(position).getClassify();
        ActivityInfoParams activityInfoParams = new ActivityInfoParams();
        activityInfoParams.set_t(Remember.getString("token_value",""));
        activityInfoParams.setId(list.get(position).getId());
        activityInfoParams.setLatitude(lat);
        activityInfoParams.setLongitude(lng);
        // Types 1 to 3 go to activityInfo, and all others, null included, go to displayInfo. This
        // matches the split bindData uses for the button and gift text.
        if ("1".equals(classify) || "2".equals(classify) || "3".equals(classify)) {
            RetrofitManger.initRetrofit().create(ApiReposition.class).activityInfo(activityInfoParams).enqueue(callBack);
        } else {
            RetrofitManger.initRetrofit().create(ApiReposition.class).displayInfo(activityInfoParams).enqueue(callBack);
        }
    }

}
