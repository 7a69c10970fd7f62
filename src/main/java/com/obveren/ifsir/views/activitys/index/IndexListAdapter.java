/*
 * Turns a growing list of IndexActivityResult list beans into cards built from one item layout,
 * deciding at each bind which widgets show and what a tap opens from the single type field.
 * Callers feed rows through the addData overloads, which append and trigger a full rebind, and
 * clear empties the list. onBindViewHolder first fills the parts every card shares (cover, title,
 * avatar, name, view count, like icon). It then runs one of three branches keyed on type and
 * finally sets the card height by position. Because holders are recycled, a visibility set by one
 * bind stays until a later bind changes it.
 */
package com.obveren.ifsir.views.activitys.index;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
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

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.IndexActivityResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.ExerciseDetailsActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangDetailsActivity;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter for the index grid. Each item's layout and click target depend on the type set through
 * addData (IndexListFragment's TYPE_ constants). The SHOUZHANG types show topic posts, the
 * CHUCHUANG types show goods, and any other type shows activities.
 */
public class IndexListAdapter extends RecyclerView.Adapter<IndexListAdapter.IndexListHolder> {
    /**
     * Used for inflation, resources and for starting detail screens from the click handlers.
     */
    private Context context;
    /**
     * Backing rows in display order; addData only appends and clear only empties, so positions
     * follow the order in which rows were added.
     */
    private List<IndexActivityResult.DataBean.ListBean> list;
    /**
     * One type for the whole list, read on every bind. Each typed addData call overwrites it, so
     * rows added earlier are rebound under the newest type. It is 0 until a typed overload runs.
     */
    private int type;
    /**
     * Compared with the stored "user_id" in the TYPE_CHUCHUANG branch. It stays null unless the
     * three-argument addData is used, so the owner-only status never matches.
     */
    private String userId;



    /**
     * Pixel height for the card at position 0, converted once from 136 dp; at density 2.0 this is
     * 272.
     */
    private final int firstItemHeight ;

    /**
     * Pixel height for every other card, converted from 225 dp; at density 3.0 this is 675.
     */
    private final int otherItemHeight ;

    /**
     * Starts with an empty list and computes both heights once here, so they use the density read
     * at construction.
     */
    public IndexListAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        firstItemHeight=dp2px(context,136);
        otherItemHeight=dp2px(context,225);
    }

    /**
     * Appends without touching type or userId, so the new rows are bound under whatever type the
     * last typed call set.
     */
    public void addData(List<IndexActivityResult.DataBean.ListBean> listBeans){
        list.addAll(listBeans);
        notifyDataSetChanged();
    }

    public void addData(List<IndexActivityResult.DataBean.ListBean> listBeans,int type){
        this.list.addAll(listBeans);
        this.type=type;
        notifyDataSetChanged();
    }

    /**
     * Also records the list owner's id, which only the TYPE_CHUCHUANG branch reads.
     */
    public void addData(List<IndexActivityResult.DataBean.ListBean> listBeans,String userId,int type){
        this.list.addAll(listBeans);
        this.type=type;
        this.userId = userId;
        notifyDataSetChanged();

    }


    /**
     * Empties the backing list and notifies the RecyclerView.
     */
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Every holder is inflated from the same item_index layout and the viewType argument is not
     * used, so all differences between cards are made in onBindViewHolder.
     */
    @Override
    public IndexListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_index, viewGroup,false);
        return new IndexListHolder(view);
    }

    /**
     * Holds one card's views. ButterKnife.bind in the constructor fills the fields, so they are
     * set before any bind reads them.
     */
    class IndexListHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.iv_status)
        ImageView ivStatus;
        @BindView(R.id.rl_layout)
        RelativeLayout rlLayout;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.iv_hua)
        ImageView ivHua;
        @BindView(R.id.tv_hua_num)
        TextView tvHuaNum;
        @BindView(R.id.btn_hua)
        LinearLayout btnHua;
        @BindView(R.id.iv_star)
        ImageView ivStar;
        @BindView(R.id.tv_star_num)
        TextView tvStarNum;
        @BindView(R.id.btn_star)
        LinearLayout btnStar;
        @BindView(R.id.view_status)
        View viewStatus;
        @BindView(R.id.btn_item)
        LinearLayout btn_item;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.iv_main_play)
        ImageView iv_main_play;
        @BindView(R.id.layout_activity_time)
        LinearLayout layout_activity_time;//参加活动时间

        @BindView(R.id.tv_huati)
        TextView tv_huati;//话题

        @BindView(R.id.tv_all_count)
        TextView tv_all_count;//浏览量

        @BindView(R.id.ll_user)
        LinearLayout ll_user;
        @BindView(R.id.ll_price)
        LinearLayout ll_price;
        @BindView(R.id.tv_price)
        TextView tv_price;
        @BindView(R.id.tv_kucun)
        TextView tv_kucun;

        @BindView(R.id.rl_shenhe)
        RelativeLayout rl_shenhe;//审核中
        public IndexListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Binds row i in a fixed order: shared fields first, then the type branch, which may replace
     * the like icon chosen earlier, then the height. The click listener is set again on every bind
     * and captures this row's bean, so a recycled card opens the row it now shows.
     */
    @Override
    public void onBindViewHolder(IndexListHolder indexListHolder, final int i) {
        final IndexActivityResult.DataBean.ListBean bean = list.get(i);
        // Clears the previous row's picture first; otherwise a recycled card whose new row has no
        // image or video would keep showing it.
        indexListHolder.ivContent.setImageDrawable(null);
        if(bean.getImg_or_video()!=null){//首页图片显示
            List<String> img = bean.getImg_or_video().getImg();
            if(img!=null&&img.size()!=0){
                GlideManager.loadPath(context,img.get(0),indexListHolder.ivContent);
                indexListHolder.ivContent.setClickable(false);
            }

            // The video entry is requested after the image into the same ImageView, so when a row
            // has both, the video load is the later one. With one entry, item 0 is used; with two
            // or more, item 1 is used, e.g. [a, b] loads b.
            List<String> video = bean.getImg_or_video().getVideo();
            if(video!=null&&video.size()!=0){
                indexListHolder.iv_main_play.setVisibility(View.VISIBLE);
                if(video.size()==1){
                    GlideManager.loadPath(context,video.get(0),indexListHolder.ivContent);
                }else{
                    GlideManager.loadPath(context,video.get(1),indexListHolder.ivContent);
                }

            }else{
                // The play badge is hidden in both the no-video and no-media cases so that a
                // recycled card does not keep it.
                indexListHolder.iv_main_play.setVisibility(View.GONE);
            }
        }else{
            indexListHolder.iv_main_play.setVisibility(View.GONE);
        }


        indexListHolder.tvContent.setText(bean.getTitle()==null?"":bean.getTitle());
        indexListHolder.tvContent.setTypeface(TextUtils.getTyle());

        // Prefers avatar, and falls back to user_avatar when the app's TextUtils reports avatar
        // empty.
        if (TextUtils.isEmpty(bean.getAvatar())){
            GlideManager.loadAvatar(context,bean.getUser_avatar(),indexListHolder.ivAvatar);
        }else{
            GlideManager.loadAvatar(context,bean.getAvatar(),indexListHolder.ivAvatar);
        }
        // android.text.TextUtils.isEmpty is true for null and for "", so a missing browse count
        // shows as 0.
        indexListHolder.tv_all_count.setText(android.text.TextUtils.isEmpty(bean.getBrowse_num())?"0":bean.getBrowse_num());
        indexListHolder.tvStarNum.setText(bean.getLike_num()==null?"":bean.getLike_num());

        // A null is_like is treated as "0", which the checks below read as not liked.
        String isLike = bean.getIs_like()==null?"0":bean.getIs_like();

        // Both name sources follow the same rule: nikename if present, else user_nikename, cut to
        // 5 characters plus an ellipsis when longer. For example, a 13-character name keeps its
        // first 5 characters followed by ….
        if(TextUtils.isEmpty(bean.getNikename())){
            String nick = bean.getUser_nikename();
            if(TextUtils.isEmpty(nick)){
                nick="";
            }else{
                if(nick.length()>5){
                    nick = nick.substring(0,5)+"…";
                }
            }
            indexListHolder.tvUsername.setText(nick);
        }else{
            String nick = bean.getNikename()==null?"":bean.getNikename();
            if(TextUtils.isEmpty(nick)){
                nick="";
            }else{
                if(nick.length()>5){
                    nick = nick.substring(0,5)+"…";
                }
            }
            indexListHolder.tvUsername.setText(nick);
        }

        // Both are shown again here because the goods branch hides them, and a recycled card would
        // otherwise keep them hidden.
        indexListHolder.ivStar.setVisibility(View.VISIBLE);
        indexListHolder.tvStarNum.setVisibility(View.VISIBLE);
        // The XIHUAN (liked) types always show the liked icon, whatever is_like says. For other types, only
        // "1" counts as liked.
        if(type==IndexListFragment.TYPE_XIHUAN_SHOUZHANG||type==IndexListFragment.TYPE_XIHUAN_CHUCHUANG){
            indexListHolder.ivStar.setImageResource(R.mipmap.index_home_list_true);
        }else{
            if(isLike.equals("1")){
                indexListHolder.ivStar.setImageResource(R.mipmap.index_home_list_true);
            }else{
                indexListHolder.ivStar.setImageResource(R.mipmap.index_home_list_false);
            }
        }

        // Topic-post branch. It sets the star image again, so the icon chosen above is replaced
        // for these three types.
        if(type==IndexListFragment.TYPE_SHOUZHANG||type==IndexListFragment.TYPE_XIHUAN_SHOUZHANG||type==IndexListFragment.TYPE_SHOUCANG_SHOUZHANG){
            indexListHolder.layout_activity_time.setVisibility(View.GONE);
            indexListHolder.btnHua.setVisibility(View.INVISIBLE);
            indexListHolder.tv_huati.setVisibility(View.VISIBLE);
            indexListHolder.rl_shenhe.setVisibility(View.GONE);
            if(type==IndexListFragment.TYPE_XIHUAN_SHOUZHANG||type==IndexListFragment.TYPE_XIHUAN_CHUCHUANG){
                indexListHolder.ivStar.setImageResource(R.mipmap.shuzi_select_icon);
            }else{
                if(isLike.equals("1")){
                    indexListHolder.ivStar.setImageResource(R.mipmap.shuzi_select_icon);
                }else{
                    indexListHolder.ivStar.setImageResource(R.mipmap.shuzi_select_icon);
                }

            }

            String classify = bean.getClassify();

            // Only classify 1, 2 or 3 get a status badge. status maps 0 to hidden, 1 to
            // jinxingzhong, 9 to huodongguoqi, and any other number, e.g. 2, to index_jieshu.
            // status must be null, which counts as 0, or a decimal integer string.
            if("1".equals(classify)||"2".equals(classify)||"3".equals(classify)){
                int status = Integer.parseInt(bean.getStatus()==null?"0":bean.getStatus());
                if(status==0){
                    indexListHolder.ivStatus.setVisibility(View.INVISIBLE);
                }else if(status==1){
                    indexListHolder.ivStatus.setImageResource(R.mipmap.jinxingzhong);
                    indexListHolder.ivStatus.setVisibility(View.VISIBLE);
                }else if(status==9){
                    indexListHolder.ivStatus.setImageResource(R.mipmap.huodongguoqi);
                    indexListHolder.ivStatus.setVisibility(View.VISIBLE);
                }else{
                    indexListHolder.ivStatus.setImageResource(R.mipmap.index_jieshu);
                    indexListHolder.ivStatus.setVisibility(View.VISIBLE);
                }
            }else{
                indexListHolder.ivStatus.setVisibility(View.INVISIBLE);
            }


            indexListHolder.tvStarNum.setTextColor(context.getResources().getColor(R.color.red));
            indexListHolder.viewStatus.setVisibility(View.GONE);
            // An empty topic title hides the label; otherwise the label shows the title prefixed
            // with #, so "run" becomes "#run".
            String huati = bean.getTopic_title()==null?"":bean.getTopic_title();
            if(android.text.TextUtils.isEmpty(huati)){
                indexListHolder.tv_huati.setVisibility(View.GONE);
            }else{
                indexListHolder.tv_huati.setVisibility(View.VISIBLE);
                indexListHolder.tv_huati.setText("#"+huati);
            }

            indexListHolder.btn_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String classify = bean.getClassify();
                    // classify is read again at tap time from the captured bean. A value of 1, 2
                    // or 3 passes true as the third argument; anything else passes false.
                    if("1".equals(classify)||"2".equals(classify)||"3".equals(classify)){
                        ExerciseDetailsForActivity.start(context,bean.getId(),true);
                    }else{
                        ExerciseDetailsForActivity.start(context,bean.getId(),false);
                    }
                }
            });


        }else if(type==IndexListFragment.TYPE_CHUCHUANG||type==IndexListFragment.TYPE_XIHUAN_CHUCHUANG||type==IndexListFragment.TYPE_SHOUCANG_CHUCHUANG){//商品
            // Goods cards hide the like controls, the topic label and the user row, and show the
            // price and the sold count instead.
            indexListHolder.ivStar.setVisibility(View.GONE);
            indexListHolder.tvStarNum.setVisibility(View.GONE);

            indexListHolder.layout_activity_time.setVisibility(View.GONE);
            indexListHolder.btnHua.setVisibility(View.INVISIBLE);
            indexListHolder.tv_huati.setVisibility(View.GONE);
            indexListHolder.viewStatus.setVisibility(View.GONE);
            indexListHolder.tv_kucun.setText("已售"+bean.getEnrolment()+"件");
            indexListHolder.tv_kucun.setVisibility(View.VISIBLE);

            indexListHolder.ll_user.setVisibility(View.GONE);
            indexListHolder.ll_price.setVisibility(View.VISIBLE);
            indexListHolder.tv_price.setText(bean.getPrice());

            // Every goods card opens ChuChuangDetailsActivity with 1 as the third argument.
            indexListHolder.btn_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChuChuangDetailsActivity.start(context,bean.getId(),1);
                }
            });
            // Only TYPE_CHUCHUANG touches the review overlay and the owner's listing status. The
            // liked and collected goods types leave both as they are.
            if(this.type==IndexListFragment.TYPE_CHUCHUANG){
                // Status 3 or 4 shows the rl_shenhe overlay and hides the corner badge. Any other
                // status removes the overlay and goes on to the owner check.
                if("4".equals(bean.getStatus())||"3".equals(bean.getStatus())){
                    indexListHolder.rl_shenhe.setVisibility(View.VISIBLE);
                    indexListHolder.ivStatus.setVisibility(View.INVISIBLE);
                }else{
                    indexListHolder.rl_shenhe.setVisibility(View.GONE);
                    if(this.type==IndexListFragment.TYPE_CHUCHUANG){
                        // 仅本人可见上架/售出状态
                        if(Remember.getString("user_id","").equals(userId)){
                            indexListHolder.ivStatus.setVisibility(View.VISIBLE);
                            String status = bean.getStatus();
                            // For classify 5, a non-zero enrolment count wins over status:
                            // enrolment "3" shows order_yishouchu even when status is "1". With a
                            // zero or empty count, and for any other classify, status "1" shows
                            // yijingshangjia and anything else shows meiyoushangjia.
                            if("5".equals(bean.getClassify())){
                                int count = Integer.parseInt(TextUtils.isEmpty(bean.getEnrolment())?"0":bean.getEnrolment());
                                if(count!=0){
                                    indexListHolder.ivStatus.setImageResource(R.mipmap.order_yishouchu);
                                }else{
                                    if("1".equals(status)){
                                        indexListHolder.ivStatus.setImageResource(R.mipmap.yijingshangjia);
                                    }else{
                                        indexListHolder.ivStatus.setImageResource(R.mipmap.meiyoushangjia);
                                    }
                                }

                            }else{
                                if("1".equals(status)){
                                    indexListHolder.ivStatus.setImageResource(R.mipmap.yijingshangjia);
                                }else{
                                    indexListHolder.ivStatus.setImageResource(R.mipmap.meiyoushangjia);
                                }

                            }
                        }else{
                            indexListHolder.ivStatus.setVisibility(View.INVISIBLE);
                        }
                    }else{
                        indexListHolder.ivStatus.setVisibility(View.INVISIBLE);
                    }
                }
            }

        }else{//活动
            // Activity branch. Status "5" shows the rl_shenhe overlay; any other value hides it.
            if("5".equals(bean.getStatus())){
                indexListHolder.rl_shenhe.setVisibility(View.VISIBLE);
            }else{
                indexListHolder.rl_shenhe.setVisibility(View.GONE);
            }
            String deadline = bean.getDeadline()==null?"":bean.getDeadline();
            indexListHolder.tvTime.setText("截止到"+deadline);
            // Null parts become "", so a missing deadline shows only the prefix and a missing
            // distance shows "km"; a distance of "1.2" reads "1.2km".
            String distance = bean.getDistance()==null?"":bean.getDistance();
            indexListHolder.tvDistance.setText(distance+"km");
            indexListHolder.tvHuaNum.setText(android.text.TextUtils.isEmpty(bean.getGift())?"0":bean.getGift());

            // 付款方式
            int payment = Integer.parseInt(bean.getPayment_method()==null?"0":bean.getPayment_method());
            // A null payment_method counts as 0, which gives an empty label on a grey bar. Values
            // 1, 2 and 3 each have a fixed label and color, and any other non-zero value, e.g. 4,
            // falls through to the last label.
            if(payment!=0){
                if(payment==1){
                    indexListHolder.tvStatus.setText("AA制");
                    indexListHolder.viewStatus.setBackground(new ColorDrawable(Color.parseColor("#69C0FF")));
                }else if(payment==2){
                    indexListHolder.tvStatus.setText("发布者");
                    indexListHolder.viewStatus.setBackground(new ColorDrawable(Color.parseColor("#FFC069")));
                }else if(payment==3){
                    indexListHolder.tvStatus.setText("参与者");
                    indexListHolder.viewStatus.setBackground(new ColorDrawable(Color.parseColor("#FF7875")));
                }else{
                    indexListHolder.tvStatus.setText("免费");
                    indexListHolder.viewStatus.setBackground(new ColorDrawable(Color.parseColor("#95DE64")));
                }
            }else{
                indexListHolder.tvStatus.setText("");
                indexListHolder.viewStatus.setBackground(new ColorDrawable(Color.parseColor("#E0E0E0")));
            }
            indexListHolder.tvStarNum.setText(bean.getLike_num()==null?"":bean.getLike_num());

            // Same status-to-badge mapping as in the topic-post branch, but applied to every
            // activity row without a classify check.
            int status = Integer.parseInt(bean.getStatus()==null?"0":bean.getStatus());
            if(status==0){
                indexListHolder.ivStatus.setVisibility(View.INVISIBLE);
            }else if(status==1){
                indexListHolder.ivStatus.setImageResource(R.mipmap.jinxingzhong);
                indexListHolder.ivStatus.setVisibility(View.VISIBLE);
            }else if(status==9){
                indexListHolder.ivStatus.setImageResource(R.mipmap.huodongguoqi);
                indexListHolder.ivStatus.setVisibility(View.VISIBLE);
            }else{
                indexListHolder.ivStatus.setImageResource(R.mipmap.index_jieshu);
                indexListHolder.ivStatus.setVisibility(View.VISIBLE);
            }

            indexListHolder.btn_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ExerciseDetailsActivity.start(context,bean.getId());
                }
            });
        }

        // Both branches set the height because a recycled holder keeps its old layout params.
        // Without the else, a card that was once at position 0 would stay short at other
        // positions. The cast requires rlLayout's parent in item_index to be a LinearLayout.
        if(i==0){
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indexListHolder.rlLayout.getLayoutParams();
            layoutParams.height=firstItemHeight;
            indexListHolder.rlLayout.setLayoutParams(layoutParams);
        }
        else{
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) indexListHolder.rlLayout.getLayoutParams();
            layoutParams.height=otherItemHeight;
            indexListHolder.rlLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Converts dp to whole pixels by multiplying by the screen density, then rounds half up by
     * adding 0.5 before truncating. If reading the density throws, density stays 0 and every
     * result is 0, so 136 dp gives 0.
     */
    public int dp2px(Context context, float dpValue) {
        float density = 0;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
        }
        return (int) (dpValue * density + 0.5f);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
