/*
 * Switches a MultiStateView between its content and state 2, and fills that state's image and text
 * views for the empty, no-network and not-logged-in cases. Each filler sets state 2 before it
 * looks up tv_content and iv_content inside the view. setContentLayout sets state 0 to return to
 * the content.
 */
package com.obveren.ifsir.utils;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.activitys.user.LoginActivity;
import com.obveren.ifsir.views.widght.MultiStateView;

public class EmptyLayoutUtils {
    public void setEmptyLayout(MultiStateView multiStateView, int empty_src){
        multiStateView.setViewState(2);
        TextView tvContent = (TextView) multiStateView.findViewById(R.id.tv_content);
        ImageView ivContent = (ImageView) multiStateView.findViewById(R.id.iv_content);
        ivContent.setImageResource(empty_src);
        tvContent.setVisibility(View.GONE);
    }
    public void setEmptyLayouts(MultiStateView multiStateView, int empty_src){
        multiStateView.setViewState(2);
        TextView tvContent = (TextView) multiStateView.findViewById(R.id.tv_content);
        ImageView ivContent = (ImageView) multiStateView.findViewById(R.id.iv_content);
        ivContent.setImageResource(empty_src);
        // INVISIBLE hides the text but keeps its space in the layout, unlike GONE in
        // setEmptyLayout, which frees that space.
        tvContent.setVisibility(View.INVISIBLE);
    }
    public void setNoIntenetLayout(MultiStateView multiStateView){
        multiStateView.setViewState(2);
        TextView tvContent = (TextView) multiStateView.findViewById(R.id.tv_content);
        ImageView ivContent = (ImageView) multiStateView.findViewById(R.id.iv_content);
        ivContent.setImageResource(R.mipmap.meiyouwangluole);
        tvContent.setVisibility(View.GONE);
    }
     public void setUnLoginLayout(MultiStateView multiStateView, final Activity context){
        multiStateView.setViewState(2);
        TextView tvContent = (TextView) multiStateView.findViewById(R.id.tv_content);
        ImageView ivContent = (ImageView) multiStateView.findViewById(R.id.iv_content);
        ivContent.setImageResource(R.mipmap.unlogin_empty);
        // Only this case shows the text, and a tap on it opens LoginActivity from the given
        // activity.
        tvContent.setVisibility(View.VISIBLE);
        tvContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LoginActivity.startActivity(context);
            }
        });
    }
    public void setContentLayout(MultiStateView multiStateView){
        // Only the state changes here; the image and text set by the other methods stay in their
        // views.
        multiStateView.setViewState(0);
    }
}
