/*
 * Shows community entries in a RecyclerView, each row with avatar, name, member and post counts,
 * an optional description, up to three images and a join button. The adapter owns one list;
 * addData appends to it and clear empties it, each followed by a full redraw, and onBindViewHolder
 * reads it by position. Tapping join sends a request with the stored token, marks the entry
 * joined, redraws its row and posts a RefashShequEvent tagged with this adapter's context. Tapping
 * the row opens SheTuanDetailsActivity for the entry's id.
 */
package com.obveren.ifsir.views.activitys.shequ;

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

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.RefashShequEvent;
import com.obveren.ifsir.domain.params.JoinSheTuanParams;
import com.obveren.ifsir.domain.result.ShequFollowResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.TextUtils;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.tool.Toaster;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SheQuBottomPagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    /**
     * Owned by the adapter: addData copies the caller's elements in and never keeps the caller's
     * list.
     */
    private List<ShequFollowResult.DataBean.ListBean> list;

    public SheQuBottomPagerAdapter(Context context){
        this.context=context;
        this.list=new ArrayList<>();

    }

    public void addData(List<ShequFollowResult.DataBean.ListBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public SheQuBottomPagerHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater=LayoutInflater.from(context);
        View view=inflater.inflate(R.layout.item_shequ_bottom_pager,parent,false);
        return new SheQuBottomPagerHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SheQuBottomPagerHolder hold= (SheQuBottomPagerHolder) holder;
        // The click listeners below capture this bean as it was when the row was bound.
        final ShequFollowResult.DataBean.ListBean bean= list.get(position);
        GlideManager.loadPath(context,bean.getImg(), hold.ivAvatar);
        hold.tvTitle.setText(bean.getName());
        // Counts go through initNumber, so 12345 members shows as 1.2万人加入.
        hold.tvPeopleNum.setText(initNumber(bean.getUser_num())+"人加入");
        hold.tvDynamicNum.setText(initNumber(bean.getDynamic_num())+"条动态");

        if(TextUtils.isEmpty(bean.getDescribe())){
            hold.tvContent.setVisibility(View.GONE);
        }else {
            hold.tvContent.setText(bean.getDescribe());
            hold.tvContent.setVisibility(View.VISIBLE);
        }
        // Lists built by SheQuBottomPagerFragment.initData hold at least one image, because it
        // inserts the avatar when the server sends none. Every branch sets both cards, because
        // recycled holders would otherwise keep the layout of the row they showed before.
        List<ShequFollowResult.DataBean.ListBean.ImagesBean> images = bean.getImages();
        if(images.size()==0){
            //没有图片
            hold.layout_card.setVisibility(View.GONE);
            hold.layout_card2.setVisibility(View.GONE);
        }else if(images.size()==1){
            // One image fills ivContent1 in the first card. The right-hand column is removed and
            // its two views are kept invisible.
            hold.layout_card.setVisibility(View.VISIBLE);
            hold.layout_card2.setVisibility(View.GONE);
            hold.layout_img_right.setVisibility(View.GONE);
            hold.ivContent1.setVisibility(View.VISIBLE);
            hold.ivContent2.setVisibility(View.INVISIBLE);
            hold.ivContent3.setVisibility(View.INVISIBLE);
            GlideManager.loadPath(context,images.get(0).getImg(), hold.ivContent1);
        }
        else if(images.size()==2){
            //有2张图片
            hold.layout_card2.setVisibility(View.VISIBLE);
            hold.layout_card.setVisibility(View.GONE);
            GlideManager.loadPath(context,images.get(0).getImg(), hold.iv_content_4);
            GlideManager.loadPath(context,images.get(1).getImg(), hold.iv_content_5);
        }else {
            //3张及以上图片
            hold.layout_card2.setVisibility(View.GONE);
            hold.layout_card.setVisibility(View.VISIBLE);
            hold.layout_img_right.setVisibility(View.VISIBLE);
            hold.ivContent1.setVisibility(View.VISIBLE);
            hold.ivContent2.setVisibility(View.VISIBLE);
            hold.ivContent3.setVisibility(View.VISIBLE);
            GlideManager.loadPath(context,images.get(0).getImg(), hold.ivContent1);
            GlideManager.loadPath(context,images.get(1).getImg(), hold.ivContent2);
            GlideManager.loadPath(context,images.get(2).getImg(), hold.ivContent3);
        }
        // An is_join of 1 means already joined, so no listener is needed. Any other value shows
        // the button.
        if(bean.getIs_join()==1){
            hold.btnJoin.setVisibility(View.GONE);
        }else {
            hold.btnJoin.setVisibility(View.VISIBLE);
            hold.btnJoin.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    DialogManager.showLoading(context);
                    JoinSheTuanParams params=new JoinSheTuanParams();
                    // The token is read from Remember under token_value, with an empty string when
                    // none is stored.
                    params.set_t(Remember.getString("token_value",""));
                    params.setCommunity_id(bean.getId());
                    RetrofitManger.initRetrofit().create(ApiReposition.class)
                            .joinSheTuan(params)
                            .enqueue(new BaseCallBack<BaseResult>() {
                                @Override
                                public void onSuccess(BaseResult result) {
                                    Toaster.showToast(context,"已加入");
                                    // The bean is changed in place, so the same object in the list
                                    // now reads as joined.
                                    bean.setIs_join(1);
                                    // This looks up the row's current position. Rebinding that row
                                    // hides the join button, because is_join is now 1.
                                    int index=list.indexOf(bean);
                                    // If the bean is no longer in the list, for example after
                                    // clear() ran during the request, indexOf gives -1 and nothing
                                    // is redrawn.
                                    if(index>=0){
                                        list.set(index,bean);
                                        notifyItemChanged(index);
                                    }
                                    // Fragments with a different context reload on this event.
                                    // Those sharing this adapter's context skip it, since this row
                                    // is already updated.
                                    EventBus.getDefault().post(new RefashShequEvent(context));
                                }

                                @Override
                                public void onThrowable(String message) {
                                    Toaster.showToast(context,message);
                                }
                            });
                }
            });
        }
        hold.btn_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SheTuanDetailsActivity.start(context,bean.getId());
            }
        });
    }

    /**
     * Formats a count in units of 万 (10,000), truncating rather than rounding: 12345 gives 1.2万
     * and 15999 gives 1.5万. 10500 gives 1万, because its remainder of 500 is below 1000, so the
     * tenths digit is 0 and the integer form drops the .0. Values under 10000, including zero and
     * negatives, are returned as plain digits.
     */
    private String initNumber(int number){
        if(number>=10000){
            int remainder=number%10000;
            // 以万为单位, 保留一位小数
            float tenThousands=number/1000/10f;
            return remainder>=1000?tenThousands+"万":(int)tenThousands+"万";
        }
        return ""+number;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The fields are package-private so the binding class can assign them, and ButterKnife.bind in
     * the constructor fills them all or throws.
     */
    class SheQuBottomPagerHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        ImageView ivAvatar;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_people_num)
        TextView tvPeopleNum;
        @BindView(R.id.tv_dynamic_num)
        TextView tvDynamicNum;
        @BindView(R.id.btn_join)
        TextView btnJoin;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_content_1)
        ImageView ivContent1;
        @BindView(R.id.iv_content_2)
        ImageView ivContent2;
        @BindView(R.id.iv_content_3)
        ImageView ivContent3;
        @BindView(R.id.layout_card)
        CardView layout_card;
        @BindView(R.id.layout_img_right)
        LinearLayout layout_img_right;
        @BindView(R.id.btn_item)
        LinearLayout btn_item;


        @BindView(R.id.layout_card2)
        CardView layout_card2;
        @BindView(R.id.iv_content_5)
        ImageView iv_content_5;
        @BindView(R.id.iv_content_4)
        ImageView iv_content_4;
        public SheQuBottomPagerHolder(View view) {
            super(view);
            ButterKnife.bind(this,view);
        }
    }
}
