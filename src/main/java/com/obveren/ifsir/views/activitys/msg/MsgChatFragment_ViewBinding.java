package com.obveren.ifsir.views.activitys.msg;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class MsgChatFragment_ViewBinding implements Unbinder {
  private MsgChatFragment target;

  private View viewBtnSystem;

  private View viewBtnLike;

  private View viewBtnFollow;

  private View viewBtnPinglun;

  public MsgChatFragment_ViewBinding(final MsgChatFragment target, View source) {
    this.target = target;

    View view;
    target.tvSystemNum = Utils.findRequiredViewAsType(source, R.id.tv_system_num, "field 'tvSystemNum'", TextView.class);
    target.tvLikeNum = Utils.findRequiredViewAsType(source, R.id.tv_like_num, "field 'tvLikeNum'", TextView.class);
    target.tvFollowNum = Utils.findRequiredViewAsType(source, R.id.tv_follow_num, "field 'tvFollowNum'", TextView.class);
    target.tvCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_comment_num, "field 'tvCommentNum'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.mRecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_system, "method 'onViewClicked'");
    viewBtnSystem = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_like, "method 'onViewClicked'");
    viewBtnLike = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_follow, "method 'onViewClicked'");
    viewBtnFollow = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pinglun, "method 'onViewClicked'");
    viewBtnPinglun = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MsgChatFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSystemNum = null;
    target.tvLikeNum = null;
    target.tvFollowNum = null;
    target.tvCommentNum = null;
    target.mRecyclerView = null;

    viewBtnSystem.setOnClickListener(null);
    viewBtnSystem = null;
    viewBtnLike.setOnClickListener(null);
    viewBtnLike = null;
    viewBtnFollow.setOnClickListener(null);
    viewBtnFollow = null;
    viewBtnPinglun.setOnClickListener(null);
    viewBtnPinglun = null;
  }
}
