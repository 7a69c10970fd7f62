/*
 * Backs a grid of chosen media for a release form. It holds EditPhoneBean items, and getItemCount
 * adds one trailing cell that serves as an add button. type switches how cells render: 1 shows a
 * video thumbnail with a play overlay, and other values show photos loaded through GlideManager.
 * Callers feed items with addData, get add and delete events through OnReleaseImgClickListener,
 * and read results back via getList and getVideopath. Deleting the last item resets type to 0.
 */
package com.obveren.ifsir.views.activitys.release;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.bean.EditPhoneBean;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.utils.ListUtils;
import com.obveren.ifsir.views.activitys.VideoPlayActivity;
import com.obveren.ifsir.views.activitys.release.editphone.EditPhotoActivity;

import java.util.ArrayList;
import java.util.List;

public class ReleaseAdapter extends RecyclerView.Adapter<ReleaseAdapter.ReleaseHolder> {

    /**
     * Held as an Activity because a photo tap calls startActivityForResult on it.
     */
    private Activity context;
    private List<EditPhoneBean> list;
    private final LayoutInflater inflater;
    private OnReleaseImgClickListener onClickListener;
    /**
     * 1 selects video rendering; it is set by setType or addData(list, type) and reset to 0
     * whenever a delete empties the list.
     */
    private int type;
    /**
     * When non-empty, the video thumbnail loads from this path instead of the item's path; a video
     * delete clears it.
     */
    private String videopath;
    /**
     * When false, tapping a photo opens the ImgManger viewer instead of EditPhotoActivity.
     */
    private boolean isAddTag = true;//是否开启标签功能 默认开启

    public ReleaseAdapter(Activity context) {
        this.context = context;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public ReleaseAdapter(Activity context, boolean isAddTag) {
        this.context = context;
        this.isAddTag = isAddTag;
        list = new ArrayList<>();
        inflater = LayoutInflater.from(context);
    }

    public void setOnClickListener(OnReleaseImgClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Every mutator ends with notifyDataSetChanged, so the trailing add cell is rebound with the
     * new count.
     */
    public void addData(EditPhoneBean bean) {
        list.add(bean);
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    /**
     * Appends rather than replaces: call clear first to swap contents. addAll stores the caller's
     * element references.
     */
    public void addData(List<EditPhoneBean> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Stores the path only; with no notify, it shows on the next bind.
     */
    public void addVideoPatrh(String videoPatrh) {
        videopath = videoPatrh;
    }

    public String getVideopath() {
        return videopath;
    }

    public void addData(List<EditPhoneBean> list, int type) {
        this.type = type;
        this.list.addAll(list);
        notifyDataSetChanged();

    }

    @Override
    public ReleaseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_release_img, parent, false);
        return new ReleaseHolder(view);
    }

    @Override
    public void onBindViewHolder(ReleaseHolder holder, int position) {
        // Example: 3 items give 4 cells, with positions 0 to 2 going to setAdapterData and
        // position 3 being the add cell. With 0 items, position 0 is the add cell. With 9 items,
        // the add cell's image is hidden. Above 9, only visibility is toggled here and no image or
        // listener is set.
        if (list.size() <= 9) {
            if (list.size() == 0 || (list.size() != 0 && position == list.size())) {
                // In video mode the add cell is hidden whatever the item count.
                if (type == 1) {
                    holder.iv_main_play.setVisibility(View.GONE);
                    holder.iv.setVisibility(View.GONE);
                    holder.btn_close.setVisibility(View.GONE);
                } else {
                    if (list.size() == 9) {
                        holder.iv_main_play.setVisibility(View.GONE);
                        holder.iv.setVisibility(View.GONE);
                        holder.btn_close.setVisibility(View.GONE);
                    } else {
                        holder.iv_main_play.setVisibility(View.GONE);
                        holder.iv.setVisibility(View.VISIBLE);
                        holder.btn_close.setVisibility(View.GONE);
                    }
                }
                holder.iv.setImageResource(R.mipmap.release_imageview);
                holder.btn_close.setVisibility(View.GONE);
                // The listener must have been set with setOnClickListener before a visible add
                // cell can be tapped, since it is called without a null check.
                holder.iv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClickListener.onClick();
                    }
                });
            } else {
                setAdapterData(holder, position);
            }
        } else {
            if (position == list.size()) {
                holder.iv.setVisibility(View.GONE);
                holder.btn_close.setVisibility(View.GONE);
            } else {
                holder.iv.setVisibility(View.VISIBLE);
                holder.btn_close.setVisibility(View.VISIBLE);
            }
        }
    }

    private void setAdapterData(ReleaseHolder holder, int position) {
        if (type == 1) {
            holder.iv_main_play.setVisibility(View.VISIBLE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.btn_close.setVisibility(View.VISIBLE);
            // Clearing cancels any pending load on the recycled view, so an older request cannot
            // overwrite this cell's image.
            Glide.clear(holder.iv);
            // The stored video path wins for the thumbnail, but a tap still plays the item's own
            // path.
            if(TextUtils.isEmpty(videopath)){
                Glide.with(context).load(list.get(position).getPath()).into(holder.iv);
            }else {
                Glide.with(context).load(videopath).into(holder.iv);
            }
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VideoPlayActivity.start(context, list.get(position).getPath());
                }
            });
            holder.btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removes by the holder's current adapter position. Taps made while a full
                    // refresh is still pending have no position and are ignored.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    // Order: remove from the list, clear videopath, reset type if now empty, tell
                    // the listener the removed index, then rebind. The listener therefore sees the
                    // shortened list.
                    list.remove(pos);
                    videopath = null;
                    if (list.size() == 0) {
                        type = 0;
                    }
                    onClickListener.onDelete(pos);
                    notifyDataSetChanged();
                }
            });
        } else {
            holder.iv_main_play.setVisibility(View.GONE);
            holder.iv.setVisibility(View.VISIBLE);
            holder.btn_close.setVisibility(View.VISIBLE);
            Glide.clear(holder.iv);
            GlideManager.loadPath(context, list.get(position).getPath(), holder.iv, false);
            holder.iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isAddTag) {
                        // EditPhotoActivity gets the whole list and the tapped index; its result
                        // returns to the host activity under request code 103.
                        context.startActivityForResult(EditPhotoActivity.start(context, list, position, "noDelete"), 103);
                    } else {
                        // The viewer receives the list after conversion by ListUtils.beanOrS and
                        // opens at the tapped index.
                        ImgManger.startImg(context, ListUtils.beanOrS(list), position);
                    }
                }
            });
            holder.btn_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same removal steps as the video branch, except that videopath is left
                    // untouched.
                    int pos = holder.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION) {
                        return;
                    }
                    list.remove(pos);
                    if (list.size() == 0) {
                        type = 0;
                    }
                    onClickListener.onDelete(pos);
                    notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Returns the backing list itself; edits made through it are not shown until some mutator
     * notifies.
     */
    public List<EditPhoneBean> getList() {
        return list;
    }

    @Override
    public int getItemCount() {
        // The +1 is the trailing add cell, so the count is never below 1.
        return list.size() + 1;
    }

    class ReleaseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.btn_close)
        ImageView btn_close;
        @BindView(R.id.iv_main_play)
        ImageView iv_main_play;

        public ReleaseHolder(View itemView) {
            super(itemView);
            // Binding once at construction means views are looked up per holder, not on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
