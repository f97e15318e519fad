/*
 * Binds the two views of a removable row into a RemovableItemAdapter.ViewHolder and releases them
 * again. The constructor throws if either id is missing from the row, and unbind sets both fields
 * to null.
 */
package com.aldevia.main.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldevia.main.R;

public class RemovableItemAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RemovableItemAdapter.ViewHolder target;

  public RemovableItemAdapter$ViewHolder_ViewBinding(RemovableItemAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.vDelete = Utils.findRequiredView(source, R.id.v_delete, "field 'vDelete'");
  }

  @Override
  public void unbind() {
    RemovableItemAdapter.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.vDelete = null;
  }
}
