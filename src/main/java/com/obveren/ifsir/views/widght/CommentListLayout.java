/*
 * Lists at most the first two comments as stacked text rows. Each row shows the commenter's name
 * and a colon in a fixed color, followed by the comment text. setData clears the old rows,
 * inflates one row per shown comment and requests a new layout, including when the list is empty.
 */
package com.obveren.ifsir.views.widght;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.domain.result.MyDynamicsResult;

import java.util.List;

/**
 * 评论列表容器
 */

public class CommentListLayout extends LinearLayout {

    private LayoutInflater inflater;

    public CommentListLayout(Context context) {
        // Goes straight to LinearLayout's constructor, so setOrientation(VERTICAL) in the
        // three-argument form does not run here. Orientation then comes from XML or from
        // LinearLayout's horizontal default.
        super(context, null);
    }

    public CommentListLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public CommentListLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
    }

    /*设置内容*/
    public void setData(List<MyDynamicsResult.DataBean.ListBean.CommentsBean> infoBeanList){

        if (getChildCount() != 0) {
            removeAllViews();
        }

        inflater = LayoutInflater.from(getContext());
        if (infoBeanList.size() == 0) {
            // Layout is requested even with no comments, so the container shrinks after its rows
            // are removed.
            requestLayout();
            return;
        }
        // Caps the row count at two: 5 comments show 2, and 1 comment shows 1.
        int viewShow = 2;
        if (infoBeanList.size() > 2 ){
            viewShow = 2;
        }else {
            viewShow = infoBeanList.size();
        }

        for (int j = 0; j < viewShow; j++) {
            MyDynamicsResult.DataBean.ListBean.CommentsBean commentsBean = infoBeanList.get(j);
            final View view;
            view = inflater.inflate(R.layout.layout_pinglun_dongtai, this, false);
            TextView tv_userName = (TextView) view.findViewById(R.id.tv_userName);
            tv_userName.setText(getMoreContentTextone( commentsBean.getUser_name()+":"
                    ,  commentsBean.getContent()));
            addView(view);
        }
        requestLayout();//请求重新布局
    }

    private SpannableString getMoreContentTextone(String name, String content) {
        SpannableString spannableString = new SpannableString(name + content);
        // The span covers only the name part, which already includes the colon. For "Ann:" it
        // spans indices 0 to 4, leaving the comment text in the default color.
        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff6c6c81")), 0, name.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

}
