/*
 * Wires an InfoMoreActivity to its layout. The constructor looks up the three text inputs and
 * assigns them to the activity's fields. It then puts a debounced click listener on the jump and
 * next buttons, and both listeners pass the clicked view to onViewClicked. The two button views
 * are kept in fields so that unbind can detach their listeners later. unbind may run only once,
 * and it also nulls the activity's input fields.
 */
package com.obveren.ifsir.views.activitys.user;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.obveren.ifsir.R;

/**
 * Binds the three inputs of InfoMoreActivity; skip and next go to onViewClicked.
 */
public class InfoMoreActivity_ViewBinding implements Unbinder {
  private InfoMoreActivity target;

  private View viewBtnJump;

  private View viewBtnNext;

  public InfoMoreActivity_ViewBinding(InfoMoreActivity target) {
    // Binds against the window's decor view, so the activity's content view must already be set.
    // If any required id is absent from the layout, the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public InfoMoreActivity_ViewBinding(final InfoMoreActivity target, View source) {
    this.target = target;

    View view;
    target.edSchool = Utils.findRequiredViewAsType(source, R.id.ed_school, "field 'edSchool'", EditText.class);
    target.edSpeciality = Utils.findRequiredViewAsType(source, R.id.ed_speciality, "field 'edSpeciality'", EditText.class);
    target.edSignature = Utils.findRequiredViewAsType(source, R.id.ed_signature, "field 'edSignature'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_jump, "method 'onViewClicked'");
    viewBtnJump = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_next, "method 'onViewClicked'");
    viewBtnNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoMoreActivity target = this.target;
    // Because target is nulled on the first call, a second unbind throws here rather than doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edSchool = null;
    target.edSpeciality = null;
    target.edSignature = null;

    // Removing each listener drops the anonymous class's reference to the activity, so the buttons
    // no longer keep it reachable.
    viewBtnJump.setOnClickListener(null);
    viewBtnJump = null;
    viewBtnNext.setOnClickListener(null);
    viewBtnNext = null;
  }
}
