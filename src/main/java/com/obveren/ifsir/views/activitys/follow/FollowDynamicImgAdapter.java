/*
 * Recycler adapter for a list of image paths. GlideManager loads each path into the
 * NineGridViewWrapper of an item_release_imgs row. Tapping an image opens ImgManger with the whole
 * list and the tapped position. The adapter owns its list: addData appends to it and clear empties
 * it, and both then notify a full data change.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.views.widght.jiugongge.NineGridViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class FollowDynamicImgAdapter extends RecyclerView.Adapter<FollowDynamicImgAdapter.FollowDynamicHolder> {
    private Context context;
    private List<String> list;

    public FollowDynamicImgAdapter(Context context) {
        this.context = context;
        this.list = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not shown; a null argument throws from addAll.
     */
    public void addData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public FollowDynamicHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_release_imgs, parent, false);
        return new FollowDynamicHolder(view);
    }

    @Override
    public void onBindViewHolder(FollowDynamicHolder holder, final int position) {
        GlideManager.loadPath(context, list.get(position), holder.iv);
        holder.iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the adapter's own list together with the position captured when the row
                // was bound.
                ImgManger.startImg(context,list,position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Its iv field is filled by the generated
     * FollowDynamicImgAdapter$FollowDynamicHolder_ViewBinding when ButterKnife.bind runs in the
     * constructor.
     */
    class FollowDynamicHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        NineGridViewWrapper iv;
        public FollowDynamicHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
