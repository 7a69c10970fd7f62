/*
 * Connects the annotated fields and the click handler of TopicDetailsActivity to real views. The
 * constructor finds each required view in the source tree and assigns it to its field. It also
 * routes clicks on three views through a debouncing listener to onViewClicked. Those three views
 * are kept so that unbind can detach their listeners. unbind clears every field, and a second call
 * throws.
 */
package com.obveren.ifsir.views.activitys.shouzhang;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

public class TopicDetailsActivity_ViewBinding implements Unbinder {
  private TopicDetailsActivity target;

  private View view7f09042b;

  private View view7f090044;

  private View view7f090072;

  public TopicDetailsActivity_ViewBinding(TopicDetailsActivity target) {
    // This form searches the window's whole decor view, so it needs the activity's content view to
    // be set already.
    this(target, target.getWindow().getDecorView());
  }

  public TopicDetailsActivity_ViewBinding(final TopicDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    // toolbar_menu_right is both a bound field and a click source. It is looked up once, cast for
    // the field, and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.toolbar_menu_right, "field 'toolbarMenuRight' and method 'onViewClicked'");
    target.toolbarMenuRight = Utils.castView(view, R.id.toolbar_menu_right, "field 'toolbarMenuRight'", ImageView.class);
    view7f09042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTopicTitle = Utils.findRequiredViewAsType(source, R.id.tv_topic_title, "field 'tvTopicTitle'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    // back and btn_canyu have no field; only their click listeners are wired.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    view7f090044 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_canyu, "method 'onViewClicked'");
    view7f090072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TopicDetailsActivity target = this.target;
    // Nulling target first marks the binding as used up, so any later unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarTitle = null;
    target.toolbarMenuRight = null;
    target.tvTopicTitle = null;
    target.tvContent = null;
    target.layout = null;

    // Removing the listeners drops their references to the activity.
    view7f09042b.setOnClickListener(null);
    view7f09042b = null;
    view7f090044.setOnClickListener(null);
    view7f090044 = null;
    view7f090072.setOnClickListener(null);
    view7f090072 = null;
  }
}
