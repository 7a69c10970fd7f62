/*
 * Binds the comment dialog's view holder to its layout by finding the count label, close button,
 * comment list, avatar and comment button by id and storing each in the holder. A lookup fails
 * when a required view is absent or of another type. unbind clears all five fields and marks the
 * binding as used, so a second call throws.
 */
package com.obveren.ifsir.views.progressdialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.ifsir.views.widght.NestedExpandaleListView;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class CommentDialog$ViewHolder_ViewBinding implements Unbinder {
  private CommentDialog.ViewHolder target;

  /**
   * Reached through ButterKnife.bind in the ViewHolder constructor, with the dialog's inflated
   * content view as the source.
   */
  public CommentDialog$ViewHolder_ViewBinding(CommentDialog.ViewHolder target, View source) {
    this.target = target;

    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    target.btnClose = Utils.findRequiredViewAsType(source, R.id.btn_close, "field 'btnClose'", ImageView.class);
    target.mPinglunRecyclerView = Utils.findRequiredViewAsType(source, R.id.mPinglunRecyclerView, "field 'mPinglunRecyclerView'", NestedExpandaleListView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.btnComment = Utils.findRequiredViewAsType(source, R.id.btn_comment, "field 'btnComment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CommentDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCommentCount = null;
    target.btnClose = null;
    target.mPinglunRecyclerView = null;
    target.ivAvatar = null;
    target.btnComment = null;
  }
}
