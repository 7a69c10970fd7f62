/*
 * Rebuilds a horizontal row of square avatar images, one per member in list order, each loaded
 * through GlideManager.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.obveren.ifsir.domain.result.ShequDetailsResult;
import com.obveren.ifsir.manager.glide.GlideManager;

import java.util.List;

/**
 * 社团详情顶部的成员头像横排，按成员顺序显示，放不下的被裁掉。
 */
public class SheTuanPeopleListLayout extends LinearLayout {

    public SheTuanPeopleListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setData(List<ShequDetailsResult.DataBean.InfoBean.MembersBean> members) {
        // Clearing first makes repeated setData calls replace the row instead of adding to it.
        removeAllViews();
        int size = (int) (36 * getResources().getDisplayMetrics().density);
        // Images are 36 dp square with a sixth of that as right margin; at density 2 that is 72 px
        // images 12 px apart.
        int margin = size / 6;
        for (ShequDetailsResult.DataBean.InfoBean.MembersBean member : members) {
            ImageView avatar = new ImageView(getContext());
            avatar.setScaleType(ImageView.ScaleType.CENTER_CROP);
            LayoutParams lp = new LayoutParams(size, size);
            lp.rightMargin = margin;
            addView(avatar, lp);
            GlideManager.loadAvatar(getContext(), member.getAvatar(), avatar);
        }
    }
}
