/*
 * Shows a grid of SuijiDetailsBean cells kept in one list, which addData appends to and clear
 * empties. onBindViewHolder draws each cell from its bean's flags. It sets a click handler that
 * toggles selection through select or opens the video player or image viewer. getSelectimage and
 * getSelectType read the current selection back for the caller.
 */
package com.obveren.ifsir.views.activitys.index.suiji;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.event.SuijiEvent;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 随记网格：每格一张图片或一个视频封面。格子处于选择状态（zhuanFa）时点击勾选/取消，并发出 SuijiEvent(页面, 已选数量)；
 * 否则点图片看大图、点视频播放。生成动态时图片和视频不能混选：选了视频就只留这一个视频，选图片会去掉已选的视频。
 * isMe 为 true 时（删除自己的随记）随意多选
 */
public class SuijiDetailsAdapter extends RecyclerView.Adapter<SuijiDetailsAdapter.SuijiHolder> {
    private final Context context;
    private final boolean isMe;
    /**
     * Owned here, and getList returns it directly, so a caller that changes it must notify the
     * adapter.
     */
    private final List<SuijiDetailsBean> list = new ArrayList<>();

    public SuijiDetailsAdapter(Context context) {
        this(context, false);
    }

    public SuijiDetailsAdapter(Context context, boolean isMe) {
        this.context = context;
        this.isMe = isMe;
    }

    public List<SuijiDetailsBean> getList() {
        return list;
    }

    public void addData(List<SuijiDetailsBean> data) {
        // Appends rather than replaces, so call clear first to reload.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Paths of the selected cells: the image paths, or the one video's path.
     */
    public List<String> getSelectimage() {
        List<String> paths = new ArrayList<>();
        for (SuijiDetailsBean bean : list) {
            if (bean.isSelect()) {
                // A video cell contributes its video path and an image cell its image path, in
                // grid order.
                paths.add(bean.isVideo() ? bean.getVideoPath() : bean.getImgPath());
            }
        }
        return paths;
    }

    /**
     * 0 nothing selected, 1 images, 2 a video (the media types of the release screens).
     */
    public int getSelectType() {
        for (SuijiDetailsBean bean : list) {
            if (bean.isSelect()) {
                // Decided by the first selected cell only. This works because select stops a video
                // being chosen alongside anything else unless isMe. Example: cells [image
                // selected, video] give 1.
                return bean.isVideo() ? 2 : 1;
            }
        }
        return 0;
    }

    @Override
    public SuijiHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SuijiHolder(LayoutInflater.from(context).inflate(R.layout.item_suiji_details, parent, false));
    }

    @Override
    public void onBindViewHolder(SuijiHolder holder, final int position) {
        final SuijiDetailsBean bean = list.get(position);
        // Every cell loads getImgPath, so for a video bean the image path is what appears under
        // the play icon.
        GlideManager.loadPath(context, bean.getImgPath(), holder.iv);
        holder.ivPlay.setVisibility(bean.isVideo() ? View.VISIBLE : View.GONE);
        holder.ivSelect.setVisibility(bean.isZhuanFa() ? View.VISIBLE : View.GONE);
        holder.ivSelect.setImageResource(bean.isSelect() ? android.R.drawable.checkbox_on_background
                : android.R.drawable.checkbox_off_background);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection mode wins, so a cell in zhuanFa state never plays or previews.
                if (bean.isZhuanFa()) {
                    select(bean);
                } else if (bean.isVideo()) {
                    VideoPlayActivity.start(context, bean.getVideoPath());
                } else {
                    // The viewer list skips videos, so the start index is found by path, not
                    // position. For [img A, video, img B], tapping B gives 1, not 2. If two cells
                    // share a path, the first match is used.
                    List<String> images = new ArrayList<>();
                    for (SuijiDetailsBean item : list) {
                        if (!item.isVideo()) {
                            images.add(item.getImgPath());
                        }
                    }
                    ImgManger.startImg(context, images, images.indexOf(bean.getImgPath()));
                }
            }
        });
    }

    private void select(SuijiDetailsBean bean) {
        boolean select = !bean.isSelect();
        // Applies only when selecting and not isMe. Picking a video clears every selection, and
        // picking an image clears only selected videos, so images and a video never mix.
        // Deselecting changes nothing else.
        if (select && !isMe) {
            for (SuijiDetailsBean item : list) {
                if (bean.isVideo() || item.isVideo()) {
                    item.setSelect(false);
                }
            }
        }
        // Set after the loop, because the loop may also have cleared this bean.
        bean.setSelect(select);
        notifyDataSetChanged();
        int count = 0;
        for (SuijiDetailsBean item : list) {
            if (item.isSelect()) {
                count++;
            }
        }
        // Posts the context and the new total. For example, with two images selected, tapping a
        // video clears them both and posts 1.
        EventBus.getDefault().post(new SuijiEvent(context, count));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class SuijiHolder extends RecyclerView.ViewHolder {
        ImageView iv;
        ImageView ivPlay;
        ImageView ivSelect;

        SuijiHolder(View view) {
            super(view);
            iv = view.findViewById(R.id.iv);
            ivPlay = view.findViewById(R.id.iv_play);
            ivSelect = view.findViewById(R.id.iv_select);
        }
    }
}
