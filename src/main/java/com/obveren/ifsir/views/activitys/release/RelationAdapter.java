/*
 * RecyclerView adapter that lists activities and keeps a single choice among them. Tapping a row
 * clears every row's select flag, sets the tapped one, stores its id and title in public fields,
 * and redraws the list. RelationActivity pages rows in through addData and clear and reads
 * activityId and activityTitle when the user confirms.
 */
package com.obveren.ifsir.views.activitys.release;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.IndexActivityResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.List;

public class RelationAdapter extends RecyclerView.Adapter<RelationAdapter.RelationHolder> {

    private final LayoutInflater inflater;
    /**
     * Starts empty; addData appends each loaded page, and clear empties it on refresh.
     */
    private List<IndexActivityResult.DataBean.ListBean> list;
    private Context context;
    /**
     * Both stay null until the first tap and keep their values through clear(), so a refresh does
     * not drop the pick.
     */
    public String activityId,activityTitle;

    public RelationAdapter(Context context) {
        this.context=context;
        inflater = LayoutInflater.from(context);
        list=new ArrayList<>();
    }

    /**
     * Appends the page and redraws every row.
     */
    public void addData(List<IndexActivityResult.DataBean.ListBean> data){
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear(){
        list.clear();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RelationHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = inflater.inflate(R.layout.item_relation, viewGroup, false);
        return new RelationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RelationHolder relationHolder, int position) {
        IndexActivityResult.DataBean.ListBean bean=list.get(position);

        // The holder may be recycled, so the old image is cleared first; a row with no media stays
        // blank.
        relationHolder.ivContent.setImageDrawable(null);
        // The first image is loaded. When the video list holds more than one entry, its element at
        // index 1 is loaded into the same view, replacing the image. Example: video [a, b] shows
        // b.
        if(bean.getImg_or_video()!=null){
            List<String> images=bean.getImg_or_video().getImg();
            if(images!=null&&images.size()!=0){
                String imag=images.get(0);
                GlideManager.loadPath(context,imag,relationHolder.ivContent);
                relationHolder.ivContent.setClickable(false);
            }
            List<String> video=bean.getImg_or_video().getVideo();
            if(video!=null&&video.size()>1){
                GlideManager.loadPath(context,video.get(1),relationHolder.ivContent);

            }
        }

        // Null nickname or title shows as empty text.
        relationHolder.tvName.setText(bean.getNikename()==null?"":bean.getNikename());
        relationHolder.tvContent.setText(bean.getTitle()!=null?bean.getTitle():"");

        if(bean.isSelect()){
            relationHolder.ivSelect.setImageResource(R.mipmap.wobeixuanzele);
        }else{
            relationHolder.ivSelect.setImageResource(R.mipmap.meiyouxuanzhong);
        }

        // The click listener captures the position from bind time. notifyDataSetChanged rebinds
        // every row, so each listener is replaced after a change.
        relationHolder.ll_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears every row's flag first, so at most one row is ever marked selected.
                for(int i=0;i<list.size();i++){
                    IndexActivityResult.DataBean.ListBean bean=list.get(i);
                    bean.setSelect(false);
                    list.set(i,bean);
                }
                IndexActivityResult.DataBean.ListBean bean=list.get(position);
                bean.setSelect(true);
                list.set(position,bean);
                activityId=bean.getId();
                activityTitle=bean.getTitle();
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }


    /**
     * Views are filled by ButterKnife.bind when each holder is created.
     */
    class RelationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_content)
        ImageView ivContent;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.iv_avatar)
        StrokeCircularImageView ivAvatar;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_select)
        ImageView ivSelect;
        @BindView(R.id.ll_item)
        LinearLayout ll_item;
        public RelationHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
