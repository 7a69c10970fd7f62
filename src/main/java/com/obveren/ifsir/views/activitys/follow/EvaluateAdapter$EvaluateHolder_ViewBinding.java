/*
 * Fills each view field of an EvaluateAdapter.EvaluateHolder from the row's item view when the
 * holder is created, and sets them all back to null when unbind is called.
 */
package com.obveren.ifsir.views.activitys.follow;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;
import com.obveren.myutils.widght.StrokeCircularImageView;

public class EvaluateAdapter$EvaluateHolder_ViewBinding implements Unbinder {
  private EvaluateAdapter.EvaluateHolder target;

  /**
   * Each lookup finds the child with that id under source and casts it to the given type; the
   * quoted field name is only used in the error ButterKnife raises when a required view is
   * missing.
   */
  public EvaluateAdapter$EvaluateHolder_ViewBinding(EvaluateAdapter.EvaluateHolder target,
      View source) {
    this.target = target;

    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", StrokeCircularImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.startLayout = Utils.findRequiredViewAsType(source, R.id.start_layout, "field 'startLayout'", LinearLayout.class);
    // The tag grid is stored in the holder's labes field but lives under the myRecyclerView id.
    target.labes = Utils.findRequiredViewAsType(source, R.id.myRecyclerView, "field 'labes'", RecyclerView.class);
    target.layoutMore = Utils.findRequiredViewAsType(source, R.id.layout_more, "field 'layoutMore'", LinearLayout.class);
    target.tv_content = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tv_content'", EditText.class);
  }

  @Override
  public void unbind() {
    EvaluateAdapter.EvaluateHolder target = this.target;
    // Unbinding is one-shot: target is nulled next, so a second call ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivAvatar = null;
    target.tvUsername = null;
    target.startLayout = null;
    target.labes = null;
    target.layoutMore = null;
    target.tv_content = null;
  }
}
