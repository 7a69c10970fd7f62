/*
 * Shows a list of notifications that someone liked the user's content, and opens the liked item
 * when a row is tapped. Items are appended with addData or dropped with clear, and each call
 * redraws the whole list. onBindViewHolder fills a row from its MsgBean: it picks the message text
 * from type and classify, switches between a title line and an activity block, shows an unread dot
 * from status, and loads a picture from the first image, falling back to a video entry. Tapping
 * the activity block calls red, which sends a msgedit request with the stored token and item id.
 * On success it marks the item read, refreshes its row, opens a detail screen and posts a
 * TuiSongEvent.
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

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.TuiSongEvent;
import com.obveren.ifsir.domain.params.MsgeditParams;
import com.obveren.ifsir.domain.result.MsgLikeUserResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.follow.UserCenterActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LikeShouCangAdapter extends RecyclerView.Adapter<LikeShouCangAdapter.LikeShouCangHolder> {

    /**
     * Backing data owned by the adapter; getItemCount and every bind read from it, so it must
     * change only through addData or clear to keep the view notified.
     */
    private List<MsgLikeUserResult.DataBean.MsgBean> list;
    private final LayoutInflater inflater;
    /**
     * Used for image loading, the loading dialog and starting the detail and user screens.
     */
    private Context context;

    public LikeShouCangAdapter(Context context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);

    }

    /**
     * Appends rather than replaces, so paging results accumulate; passing null makes
     * ArrayList.addAll throw.
     */
    public void addData(List<MsgLikeUserResult.DataBean.MsgBean> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public LikeShouCangHolder onCreateViewHolder(ViewGroup parent, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = inflater.inflate(R.layout.item_like_shoucang, parent, false);
        return new LikeShouCangHolder(view);
    }

    @Override
    public void onBindViewHolder(LikeShouCangHolder holder, int position) {
        MsgLikeUserResult.DataBean.MsgBean bean = list.get(position);
        MsgLikeUserResult.DataBean.MsgBean.InfoBean info = bean.getInfo();
        // A null nickname becomes an empty string so the name view is blanked rather than showing
        // stale text from a recycled row.
        String nickname = info.getUser_nikename() == null ? "" : info.getUser_nikename();
        GlideManager.loadAvatar(context, info.getUser_avatar(), holder.ivAvatar);
        //头像
        holder.ivAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserCenterActivity.start(context, bean.getInfo().getUser_id(),bean.getInfo().getUser_nikename());
            }
        });
        holder.tvUsername.setText(nickname);
        holder.tvDate.setText(bean.getCreate_time() != null ? bean.getCreate_time() : "");
        String type = bean.getInfo().getType();
        // Type "5" wins over classify; for example type "5" with classify "2" still shows the
        // dynamic text.
        if ("5".equals(type)) {
            holder.tvPinglunContent.setText("喜欢了你的动态");
        }else{
            String classify = bean.getInfo().getClassify();
            if ("1".equals(classify)) {
                holder.tvPinglunContent.setText("喜欢了你的活动组织");
            }else if ("2".equals(classify)) {
                holder.tvPinglunContent.setText("喜欢了你的有忙必帮");
            }else if ("3".equals(classify)) {
                holder.tvPinglunContent.setText("喜欢了你的实习兼职");
            }else if ("4".equals(classify)) {
                holder.tvPinglunContent.setText("喜欢了你的技能服务");
            }else if ("5".equals(classify)) {
                holder.tvPinglunContent.setText("喜欢了你的二手闲置");
            }else{
                // Unknown classify values clear the text so a recycled row does not keep its
                // previous message.
                holder.tvPinglunContent.setText("");
            }
        }

        // Types "4" and "5" show only the single title line; every other type shows the activity
        // block instead.
        if(type.equals("4") || type.equals("5")){
            holder.tv_dy_title.setVisibility(View.VISIBLE);
            holder.ll_activity.setVisibility(View.GONE);
        }else{
            holder.tv_dy_title.setVisibility(View.GONE);
            holder.ll_activity.setVisibility(View.VISIBLE);
        }

        // A missing status counts as "0", so only an explicit "1" hides the unread dot; null or
        // "0" shows it.
        String status = bean.getStatus() == null ? "0" : bean.getStatus();
        if(status.equals("1")){
            holder.view_red.setVisibility(View.GONE);
        }else{
            holder.view_red.setVisibility(View.VISIBLE);
        }

        MsgLikeUserResult.DataBean.MsgBean.InfoBean.ContentBean content = info.getContent();
        List<String> text = content.getText();
        // Only the first entry of each list is shown, and empty or missing lists clear the views
        // for row reuse.
        if (text != null && text.size() != 0) {
            holder.tvActivityTitle.setText(text.get(0));
            holder.tv_dy_title.setText(text.get(0));
        } else {
            holder.tvActivityTitle.setText("");
            holder.tv_dy_title.setText("");
        }
        List<String> explain = content.getExplain();
        if (explain != null && explain.size() != 0) {
            holder.tvActivityContent.setText(explain.get(0));
        } else {
            holder.tvActivityContent.setText("");
        }
        List<String> img = content.getImg();
        // A picture is preferred; without one, the entry at index 1 of the video list is loaded,
        // and with neither the image view is hidden.
        if (img != null && img.size() != 0) {
            holder.ivActivityContent.setVisibility(View.VISIBLE);
            GlideManager.loadPath(context,img.get(0),holder.ivActivityContent);
        } else {
            List<String> video = content.getVideo();
            if (video != null && video.size() != 0) {
                holder.ivActivityContent.setVisibility(View.VISIBLE);
                GlideManager.loadPath(context, video.get(1), holder.ivActivityContent);
            } else {
                holder.ivActivityContent.setVisibility(View.GONE);
            }

        }
        // Listener captures the position of this bind and passes it to red.
        holder.btnActivity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                red(position);
            }
        });
    }

    /**
     * Shows a loading dialog, then enqueues the request asynchronously; a missing saved token is
     * sent as an empty string.
     */
    private void red(final int position) {
        DialogManager.showLoading(context);
        MsgeditParams msgeditParams = new MsgeditParams();
        msgeditParams.set_t(Remember.getString("token_value",""));
        // The bean is fetched now and held by the callback, so the success path updates this
        // object even if the list changes meanwhile.
        final MsgLikeUserResult.DataBean.MsgBean bean = list.get(position);
        msgeditParams.setId(bean.getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgedit(msgeditParams).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult data) {
                MsgLikeUserResult.DataBean.MsgBean.InfoBean info = bean.getInfo();
                bean.setStatus("1");
                // Looks the item up again because its index may have moved; after clear it returns
                // -1 and no row is refreshed.
                int index = list.indexOf(bean);
                if (index >= 0) {
                    list.set(index, bean);
                    notifyItemChanged(index);
                }
                String type = bean.getInfo().getType();
                // Type "5" opens the dynamic detail screen; otherwise classify "1" to "3" open the
                // activity detail with true and any other value with false.
                if ("5".equals(type)) {
                    DynamicDetailsActivity.start(context,info.getR_id());
                } else {
                    String classify = bean.getInfo().getClassify();
                    if("1".equals(classify) || "2".equals(classify) || "3".equals(classify)){
                        ExerciseDetailsForActivity.start(context, info.getR_id(),true);
                    }else{
                        ExerciseDetailsForActivity.start(context, info.getR_id(),false);
                    }
                }
                // Posts an event carrying 1 to the default EventBus for any subscriber that tracks
                // notification state.
                EventBus.getDefault().post(new TuiSongEvent(1));

            }
            @Override
            public void onThrowable(String error) {
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class LikeShouCangHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_username)
        TextView tvUsername;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_pinglun_content)
        TextView tvPinglunContent;
        @BindView(R.id.iv_activity_content)
        ImageView ivActivityContent;
        @BindView(R.id.tv_activity_title)
        TextView tvActivityTitle;
        @BindView(R.id.tv_activity_content)
        TextView tvActivityContent;
        @BindView(R.id.btn_activity)
        LinearLayout btnActivity;
        @BindView(R.id.btn_item)
        CardView btnItem;
        @BindView(R.id.item)
        LinearLayout item;
        @BindView(R.id.ll_activity)
        LinearLayout ll_activity;
        @BindView(R.id.tv_dy_title)
        TextView tv_dy_title;
        @BindView(R.id.view_red)
        View view_red;

        public LikeShouCangHolder(View itemView) {
            super(itemView);
            // Must run in the constructor so the fields are set before onBindViewHolder first
            // reads them.
            ButterKnife.bind(this, itemView);
        }
    }
}
