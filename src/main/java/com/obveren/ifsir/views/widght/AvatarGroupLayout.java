/*
 * Draws a horizontal row of up to five round avatar images from a list of applicant records.
 * setData and setDatas do the same job for two record types. Each clears the old children, takes
 * at most the first five entries and inflates one image view per entry, using a separate layout
 * for the first. Each view is filled when its image download reports back, and a bundled
 * small-head image is used on error.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.ApplylistActivityResult;
import com.obveren.ifsir.domain.result.InfoActivityResult;
import com.obveren.ifsir.manager.glide.GlideManager;
import com.obveren.ifsir.manager.glide.OnBitmapLoadPathSuccess;
import com.obveren.myutils.widght.StrokeCircularImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 头像列表
 */

public class AvatarGroupLayout extends LinearLayout {

    private LayoutInflater inflater;

    public AvatarGroupLayout(Context context) {
        // Calls LinearLayout's constructor directly, so the setOrientation call in the
        // three-argument form does not run for the one- and two-argument forms. Orientation then
        // comes from XML or from LinearLayout's horizontal default.
        super(context, null);
    }

    public AvatarGroupLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public AvatarGroupLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
    }

    /**
     * The list must not be null, because size() is read on it without a check.
     */
    public void setData(List<InfoActivityResult.DataBean.InfoBean.ApplyUsers> infoBeanList){

        if (getChildCount() != 0) {
            removeAllViews();
        }

        inflater = LayoutInflater.from(getContext());
        if (infoBeanList.size() == 0) {
            return;
        }
        // viewShow is min(size, 5): a list of 3 shows 3 avatars, and a list of 8 shows the first
        // 5.
        int viewShow = 5;
        if (infoBeanList.size() < 5 ){
            viewShow = infoBeanList.size();
        }

        for (int j = 0; j < viewShow; j++) {
            final StrokeCircularImageView view;
            // The first avatar gets its own layout resource, and every later one shares the other.
            if (j == 0) {
                view = (StrokeCircularImageView) inflater.inflate(R.layout.layout_avatar_group_one, this, false);
            } else {
                view = (StrokeCircularImageView) inflater.inflate(R.layout.layout_avatar_group, this, false);
            }
            addView(view);
            // Each callback captures its own final view, so downloads that finish in any order
            // land in the right slot.
            GlideManager.downLoadPath(getContext(), infoBeanList.get(j).getAvatar(), new OnBitmapLoadPathSuccess() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    view.setImageBitmap(bitmap);
                    AvatarGroupLayout.this.invalidate();
                }

                @Override
                public void error(Drawable errorDrawable) {
                    // Decodes the bundled fallback image on each failure instead of using the
                    // errorDrawable passed in.
                    view.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.smallhead));
                }
            });
        }
    }

    /**
     * Same flow as setData, but for ApplyBean records, and the cap of five comes from trimming a
     * copy of the list rather than from a loop bound.
     */
    public void setDatas(List<ApplylistActivityResult.DataBean.ApplyBean> infoBeanList){

        if (getChildCount() != 0) {
            removeAllViews();
        }

        // This trims a copy of the caller's list. x runs from 0 to 4 before removal starts, so the
        // first five entries survive: 9 entries become 5.
        if (infoBeanList.size() > 5){
            infoBeanList = new ArrayList<>(infoBeanList);
            int x=0;
            for (Iterator<ApplylistActivityResult.DataBean.ApplyBean> iterator= infoBeanList.iterator(); iterator.hasNext();){
                iterator.next();
                if (x<5){
                    x++;
                    continue;
                }
                iterator.remove();
            }
        }

        inflater = LayoutInflater.from(getContext());
        if (infoBeanList.size() == 0) {
            return;
        }

        // Loops over the whole trimmed list, so up to five avatars appear here.
        for (int j = 0; j < infoBeanList.size(); j++) {
            final StrokeCircularImageView view;
            if (j == 0) {
                view = (StrokeCircularImageView) inflater.inflate(R.layout.layout_avatar_group_one, this, false);
            } else {
                view = (StrokeCircularImageView) inflater.inflate(R.layout.layout_avatar_group, this, false);
            }
            addView(view);
            GlideManager.downLoadPath(getContext(), infoBeanList.get(j).getAvatar(), new OnBitmapLoadPathSuccess() {
                @Override
                public void onSuccess(Bitmap bitmap) {
                    view.setImageBitmap(bitmap);
                    AvatarGroupLayout.this.invalidate();
                }

                @Override
                public void error(Drawable errorDrawable) {
                    view.setImageBitmap(BitmapFactory.decodeResource(getContext().getResources(), R.mipmap.smallhead));
                }
            });
        }
    }

}
