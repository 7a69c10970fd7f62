/*
 * Shows a list of image paths in a RecyclerView, either as rows of up to three square cards or as
 * one image when the list holds exactly one path. addData appends paths and refreshes the whole
 * list. Its three-argument form also sets whether a tap opens the image viewer or plays a video.
 * getItemCount groups the paths in threes, and onBindViewHolder maps row p to indices 3p, 3p+1 and
 * 3p+2, hiding any card past the end. The inner holders share the adapter's context, list, isClick
 * and videopath, which they read when a tap arrives.
 */
package com.obveren.ifsir.views.activitys;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.obveren.ifsir.R;
import com.obveren.ifsir.manager.bigimg.ImgManger;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.views.widght.jiugongge.NineGridViewWrapper;

import java.util.ArrayList;
import java.util.List;

public class ImgAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    /**
     * Width available to a row: the screen width minus the x70 dimension. Each card's height is a
     * third of this value, so the cards come out about square. For example, a 1080 px screen and a
     * 70 px dimension give 1010, so each card is 336 px high.
     */
    private final int widthPixels;

    private List<String> list;


    public ImgAdapter(Context context) {
        this.context = context;
        Resources resources = context.getResources();
        //屏幕宽度
        int screenWidth = resources.getDisplayMetrics().widthPixels;
        float dimension = resources.getDimension(R.dimen.x70);
        widthPixels = (int) (screenWidth - dimension);

        list = new ArrayList<>();
    }


    public void addData(List<String> list) {
        this.list.addAll(list);
        notifyDataSetChanged();
    }
    /**
     * Video opened on tap when isClick is false; only the three-argument addData sets it.
     */
    private String videopath;
    /**
     * When true, taps open the image viewer; when false, they play videopath. Holders pass this
     * value to setClick when they are built, but their click listeners read the current field at
     * tap time.
     */
    private boolean isClick=true;
    public void addData(List<String> list,boolean isClick,String url) {
        this.videopath=url;
        this.list.addAll(list);
        this.isClick=isClick;
        notifyDataSetChanged();
    }

    public void clear() {
        list.clear();
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;

        // viewType 1 inflates the three-card row; any other value inflates the single-image
        // layout.
        if (viewType == 1) {
            View v = LayoutInflater.from(context).inflate(R.layout.item_iv, parent, false);
            holder = new ImgHolder(v);
        } else {
            View v = LayoutInflater.from(context).inflate(R.layout.item_iv_only, parent, false);
            holder = new OnImgHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int positition) {
        int type = getItemViewType(positition);
        int position = positition;
        if (type == 1) {
            ImgHolder mViewHolder = (ImgHolder) viewHolder;
            // Each check asks whether that slot's index lies inside the list. With 7 paths there
            // are 3 rows; row 2 shows index 6 and hides card2 and card3, because indices 7 and 8
            // exceed 6.
            if (position * 3  <= list.size() - 1) {
                mViewHolder.card1.setVisibility(View.VISIBLE);
                GlideManager.loadPath(context, list.get(position * 3 ), mViewHolder.iv1);
            } else {
                mViewHolder.card1.setVisibility(View.GONE);
            }

            if (position * 3 + 1 <= list.size() - 1) {
                mViewHolder.card2.setVisibility(View.VISIBLE);
                GlideManager.loadPath(context, list.get(position * 3 + 1), mViewHolder.iv2);
            } else {
                mViewHolder.card2.setVisibility(View.GONE);
            }

            if (position * 3 + 2 <= list.size() - 1) {
                mViewHolder.card3.setVisibility(View.VISIBLE);
                GlideManager.loadPath(context, list.get(position * 3 + 2), mViewHolder.iv3);
            } else {
                mViewHolder.card3.setVisibility(View.GONE);
            }
        } else {
            OnImgHolder mViewHolder = (OnImgHolder) viewHolder;
            // Type 0 occurs only when the list holds one path, so position is 0 here and the index
            // is 0.
            GlideManager.loadPath(context, list.get(position * 3), mViewHolder.iv);
        }

    }


    @Override
    public int getItemViewType(int position) {
        //单独类型 是否只有一个
        return list.size() == 1 ? 0 : 1;
    }

    @Override
    public int getItemCount() {
        // Ceiling of size / 3: 6 paths give 2 rows, 7 give 3, and 0 give 0.
        return list.size() % 3 == 0 ? list.size() / 3 : list.size() / 3 + 1;
    }

    class ImgHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv1)
        NineGridViewWrapper iv1;
        @BindView(R.id.card1)
        CardView card1;
        @BindView(R.id.iv2)
        NineGridViewWrapper iv2;
        @BindView(R.id.card2)
        CardView card2;
        @BindView(R.id.iv3)
        NineGridViewWrapper iv3;
        @BindView(R.id.card3)
        CardView card3;

        public ImgHolder(View itemView) {
            super(itemView);
            // The card and image fields are null until bind runs, so it must come before the
            // layout-parameter changes below.
            ButterKnife.bind(this, itemView);
            // The cast requires that the cards sit in a LinearLayout in item_iv.
            LinearLayout.LayoutParams layoutParams1 = (LinearLayout.LayoutParams) card1.getLayoutParams();
            layoutParams1.height = widthPixels / 3;
            card1.setLayoutParams(layoutParams1);


            LinearLayout.LayoutParams layoutParams2 = (LinearLayout.LayoutParams) card2.getLayoutParams();
            layoutParams2.height = widthPixels / 3;
            card2.setLayoutParams(layoutParams2);


            LinearLayout.LayoutParams layoutParams3 = (LinearLayout.LayoutParams) card3.getLayoutParams();
            layoutParams3.height = widthPixels / 3;
            card3.setLayoutParams(layoutParams3);

            iv1.setClick(isClick);
            iv1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClick){
                        // The adapter position times 3 gives the first path index of this row. The
                        // whole list is passed so the viewer can page through every image.
                        ImgManger.startImg(context, list, getAdapterPosition() * 3 );
                    }else{
                        VideoPlayActivity.start(context,videopath);
                    }
                }
            });
            iv2.setClick(isClick);
            iv2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClick){
                        ImgManger.startImg(context, list, getAdapterPosition() * 3 + 1);
                    }else{
                        VideoPlayActivity.start(context,videopath);
                    }
                }
            });
            iv3.setClick(isClick);
            iv3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClick){
                        ImgManger.startImg(context, list, getAdapterPosition() * 3 + 2);
                    }else{
                        VideoPlayActivity.start(context,videopath);
                    }
                }
            });
        }
    }

    class OnImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv)
        NineGridViewWrapper iv;

        public OnImgHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            iv.setClick(isClick);
            iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isClick){
                        // The single layout is used only for a one-path list, so this opens index
                        // 0.
                        ImgManger.startImg(context, list, getAdapterPosition() * 3 );
                    }else{
                        VideoPlayActivity.start(context,videopath);
                    }
                }
            });
        }
    }
}
