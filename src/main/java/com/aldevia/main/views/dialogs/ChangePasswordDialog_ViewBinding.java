/*
 * Binds ChangePasswordDialog's three password fields. Each field gets a touch listener that
 * forwards to onViewTouched, and the same three views become the dialog's viewList. Views are
 * found with findRequiredView, so a missing id fails at bind time rather than later. unbind
 * detaches the listeners and clears the references. It may run only once.
 */
package com.aldevia.main.views.dialogs;

import android.view.MotionEvent;
import android.view.View;

import butterknife.internal.Utils;

import com.aldevia.main.R;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog_ViewBinding;

public class ChangePasswordDialog_ViewBinding extends AFullScreenInteractiveDialog_ViewBinding {
  /**
   * A null target marks the bindings as cleared.
   */
  private ChangePasswordDialog target;

  /**
   * Each bound view is kept so unbind can remove the touch listener it set.
   */
  private View view7f0a0235;

  private View view7f0a0233;

  private View view7f0a0234;

  public ChangePasswordDialog_ViewBinding(ChangePasswordDialog target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.et_change_pass_old, "method 'onViewTouched'");
    view7f0a0235 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewTouched(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_change_pass_new, "method 'onViewTouched'");
    view7f0a0233 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewTouched(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.et_change_pass_new_repeat, "method 'onViewTouched'");
    view7f0a0234 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onViewTouched(p0, p1);
      }
    });
    // The list order, old then new then repeated, is the order onViewTouched iterates over.
    target.viewList = Utils.listFilteringNull(
        Utils.findRequiredView(source, R.id.et_change_pass_old, "field 'viewList'"),
        Utils.findRequiredView(source, R.id.et_change_pass_new, "field 'viewList'"),
        Utils.findRequiredView(source, R.id.et_change_pass_new_repeat, "field 'viewList'"));
  }

  @Override
  public void unbind() {
    ChangePasswordDialog target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewList = null;

    view7f0a0235.setOnTouchListener(null);
    view7f0a0235 = null;
    view7f0a0233.setOnTouchListener(null);
    view7f0a0233 = null;
    view7f0a0234.setOnTouchListener(null);
    view7f0a0234 = null;

    // The base class's bindings are released only after this class's own.
    super.unbind();
  }
}
