/*
 * Binds and releases the tvName view of a BaseSearchHolder: the constructor looks up R.id.tv_name
 * in the source view as a required TextView, and unbind() clears the reference.
 */
package com.aldevia.main.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class BaseSearchAdapter$BaseSearchHolder_ViewBinding implements Unbinder {
  private BaseSearchAdapter.BaseSearchHolder target;

  public BaseSearchAdapter$BaseSearchHolder_ViewBinding(BaseSearchAdapter.BaseSearchHolder target,
      View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseSearchAdapter.BaseSearchHolder target = this.target;
    // A second unbind() call throws because the target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
  }
}
