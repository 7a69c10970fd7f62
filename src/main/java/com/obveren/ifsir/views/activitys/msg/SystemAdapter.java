/*
 * Shows system messages in a RecyclerView and handles taps on them. Rows are filled from an
 * adapter-owned list that clear and addData change, each followed by a full redraw; a row shows a
 * red dot until its status is "1". Tapping a row sends a msgedit request with the saved token and
 * the message id. Only after the server answers is the row marked read, MsgUtils.clearMsgNum
 * called, and a screen opened according to the message's info type. A failed request leaves the
 * row unread and opens nothing.
 */
package com.obveren.ifsir.views.activitys.msg;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.tumblr.remember.Remember;
import com.obveren.ifsir.R;
import com.obveren.ifsir.app.BaseCallBack;
import com.obveren.ifsir.app.BaseResult;
import com.obveren.ifsir.domain.event.KillBean;
import com.obveren.ifsir.domain.params.MsgeditParams;
import com.obveren.ifsir.domain.result.MsgUserResult;
import com.obveren.ifsir.reposition.ApiReposition;
import com.obveren.ifsir.utils.MsgUtils;
import com.obveren.ifsir.views.activitys.WebActivity;
import com.obveren.ifsir.views.activitys.exercise.ExerciseDetailsForActivity;
import com.obveren.ifsir.views.activitys.follow.DynamicDetailsActivity;
import com.obveren.ifsir.views.activitys.me.MyWalletActivity;
import com.obveren.ifsir.views.activitys.me.chuchuang.ChuChuangServiceActivity;
import com.obveren.ifsir.views.activitys.me.renzheng.KillErrorActivity;
import com.obveren.myutils.http.RetrofitManger;
import com.obveren.myutils.manager.DialogManager;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class SystemAdapter extends RecyclerView.Adapter<SystemAdapter.SystemHolder> {
    private Context context;
    /**
     * Starts empty and is the only source for rows; addData appends, so a full reload needs clear
     * first.
     */
    private List<MsgUserResult.DataBean.MsgBean> list;
    private final LayoutInflater inflater;
    public SystemAdapter(Context context){
        this.context=context;
        list=new ArrayList<>();
        inflater =  LayoutInflater.from(context);
    }
    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }
    public void addData(List<MsgUserResult.DataBean.MsgBean> list){
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    @Override
    public SystemHolder onCreateViewHolder(ViewGroup parent, int i) {
        // Inflating with the parent but attachToRoot false gives the row the RecyclerView's layout
        // params while leaving RecyclerView to add it itself.
        View view =inflater.inflate(R.layout.item_system_msg,parent,false);
        return new SystemHolder(view);
    }

    @Override
    public void onBindViewHolder(SystemHolder holder, final int position) {
        MsgUserResult.DataBean.MsgBean bean=list.get(position);
        holder.tvTime.setText(bean.getCreate_time()==null?"":bean.getCreate_time());
        holder.tvContent.setText(bean.getInfo().getText()!=null?bean.getInfo().getText():"");
        // A null status counts as "0"; only the exact string "1" hides the red dot, so "0", "2" or
        // null all show it.
        String stue=bean.getStatus()==null?"0":bean.getStatus();
        if(stue.equals("1")){
            holder.view_red.setVisibility(View.GONE);
        }else{
            holder.view_red.setVisibility(View.VISIBLE);
        }
        // The listener keeps the position from this bind; because clear and addData redraw every
        // row, it is refreshed whenever the list changes through them.
        holder.btn_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                red(position);
            }
        });
    }

    /**
     * Marks the message at position as read on the server, then acts on its type. The token falls
     * back to an empty string when none was saved.
     */
    private void red(final int position) {
        DialogManager.showLoading(context);
        MsgeditParams params=new MsgeditParams();
        String token= Remember.getString("token_value","");
        params.set_t(token);
        // The bean is captured now so the callback updates this same object; if the list was
        // cleared in the meantime, indexOf returns -1 and no row is refreshed.
        final MsgUserResult.DataBean.MsgBean bean=list.get(position);
        params.setId(bean.getId());
        RetrofitManger.initRetrofit().create(ApiReposition.class).msgedit(params).enqueue(new BaseCallBack<BaseResult>() {
            @Override
            public void onSuccess(BaseResult result) {
                // Setting status to "1" makes the next bind hide the red dot, and
                // notifyItemChanged triggers that bind for just this row.
                bean.setStatus("1");
                int index=list.indexOf(bean);
                if(index>=0){
                    notifyItemChanged(index);
                }
                MsgUtils.clearMsgNum(3);
                // Open the screen that belongs to the message type
                String type=bean.getInfo().getType()==null?"":bean.getInfo().getType();
                // A null type becomes "", which matches no branch, so the row is marked read and
                // nothing opens.
                if(type.equals("1")){
                    String url=bean.getInfo().getUrl()!=null?bean.getInfo().getUrl():"";
                    ExerciseDetailsForActivity.start(context,url);
                }else if(type.equals("2")){
                    String url=bean.getInfo().getUrl()!=null?bean.getInfo().getUrl():"";
                    DynamicDetailsActivity.start(context,url);
                }else if(type.equals("3")){
                    String url=bean.getInfo().getUrl()!=null?bean.getInfo().getUrl():"";
                    // For type 3, a url starting with "http" opens as is. One starting with "0"
                    // shows the info content instead, in TYPE_TEXT mode. Anything else becomes the editor
                    // page id: url "abc" loads the page with "id=abc".
                    if(url.startsWith("http")){
                        // These WebActivity calls and the MyWalletActivity call cast context to
                        // Activity, so the adapter must be built with an Activity for types 3, 4
                        // and 5.
                        WebActivity.start((Activity) context,WebActivity.TYPE_URL,url,"系统消息");
                    }else{
                        if(url.startsWith("0")){
                            String content=bean.getInfo().getContent();
                            WebActivity.start((Activity) context,WebActivity.TYPE_TEXT,content,"系统消息");
                        }else{
                            WebActivity.start((Activity) context,WebActivity.TYPE_URL,"http://app.example/webapp/h5/index.html#/pages/editor/index?id="+url,"系统消息");
                        }
                    }
                }else if(type.equals("4")){
                    String url=bean.getInfo().getUrl()!=null?bean.getInfo().getUrl():"";
                    // Type 4 is type 3 without the "0" case: url "0abc" opens the editor page with
                    // id "0abc" instead of showing text.
                    if(url.startsWith("http")){
                        WebActivity.start((Activity) context,WebActivity.TYPE_URL,url,"系统消息");
                    }else{
                        WebActivity.start((Activity) context,WebActivity.TYPE_URL,"http://app.example/webapp/h5/index.html#/pages/editor/index?id="+url,"系统消息");
                    }
                }else if(type.equals("5")){
                    MyWalletActivity.start((Activity) context);
                }else if(type.equals("6")){
                    // NEW_TASK allows starting from a non-Activity context, and CLEAR_TOP closes
                    // any screens above an existing instance in its task; types 7, 8 and 10 use
                    // the same flags.
                    Intent intent=new Intent(context,LikeShouCangActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }else if(type.equals("7")){
                    Intent intent=new Intent(context, FollowMsgActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }else if(type.equals("8")){
                    Intent intent=new Intent(context,MsgPingLunActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }else if(type.equals("9")){
                    //数据 9 封禁禁言解除成功、10.封禁禁言解除失败、11 封禁禁言永久
                    // Type 9 only posts a KillBean event and opens no screen; type 11 does nothing
                    // beyond marking the row.
                    EventBus.getDefault().post(new KillBean());
                }else if(type.equals("10")){
                    Intent intent=new Intent(context,KillErrorActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    context.startActivity(intent);
                }else if(type.equals("11")){
                }else if(type.equals("12")){
                    String url=bean.getInfo().getUrl()!=null?bean.getInfo().getUrl():"";
                    // Types 12 and 15 open the same detail screen as type 1 but pass an extra
                    // argument, 2 here and 1 for type 15.
                    ExerciseDetailsForActivity.start(context,url,2);
                }else if(type.equals("13")){
                    // Types 13 and 14 open the same service screen in the CCTYPE_CREATE and
                    // CCTYPE_CANYU modes.
                    ChuChuangServiceActivity.start(context,ChuChuangServiceActivity.CCTYPE_CREATE);
                }else if(type.equals("14")){
                    ChuChuangServiceActivity.start(context,ChuChuangServiceActivity.CCTYPE_CANYU);
                }else if(type.equals("15")){
                    String url=bean.getInfo().getUrl()!=null?bean.getInfo().getUrl():"";
                    ExerciseDetailsForActivity.start(context,url,1);
                }
            }

            // On failure nothing is changed: status stays as it was and no screen opens.
            @Override
            public void onThrowable(String s) {

            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    class SystemHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_system_title)
        TextView tvSystemTitle;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.view_red)
        View view_red;
        @BindView(R.id.btn_item)
        LinearLayout btn_item;
        public SystemHolder(View view){
            super(view);
            // ButterKnife.bind fills the @BindView fields through
            // SystemAdapter$SystemHolder_ViewBinding, which throws if item_system_msg lacks any of
            // these ids.
            ButterKnife.bind(this,view);
        }
    }
}
