/*
 * Builds the concrete binding for fragment_live_cameras with a three-slot array. Slot 0 is the
 * root ConstraintLayout, slot 1 is rvActivityVideosList (found without an id entry), and slot 2 is
 * rvCamerasModeSwitcher. Its only binding work runs in executeBindings: when the single dirty bit
 * is set, it calls BindingProps.setDivider on rvActivityVideosList with a spacing read from
 * resources. invalidateAll sets that bit, and the constructor calls invalidateAll at its end.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;
import com.aldevia.main.utils.databinding.BindingProps;

public class FragmentLiveCamerasBindingImpl extends FragmentLiveCamerasBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Only the mode switcher is found by id; rvActivityVideosList, which executeBindings binds,
    // takes slot 1 without an entry here.
    sViewsWithIds.put(R.id.rv_cameras_mode_switcher, 2);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public FragmentLiveCamerasBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root in 0, the two lists in 1 and 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentLiveCamerasBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag mapBindings used to find this list, as it has no entry in sViewsWithIds.
    this.rvActivityVideosList.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This bit is the only one executeBindings tests, so it alone decides whether the divider
        // is applied again.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // A local copy lets the flags be read and reset under the lock, while the binding work runs
    // outside it.
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      // Cleared before the work runs, so an invalidateAll that arrives meanwhile sets the bit
      // again and triggers another pass.
      mDirtyFlags = 0;
    }
        // True on the first pass after construction and after each invalidateAll; nothing else
        // sets the bit.
        if ((dirtyFlags & 0x1L) != 0) {
          // getDimension returns the spacing in pixels for the current density, as a float; it is
          // passed with 0.0f and two false flags, whose meaning is defined in
          // BindingProps.setDivider.
          BindingProps.setDivider(this.rvActivityVideosList, rvActivityVideosList.getResources().getDimension(R.dimen.sessioninfo_video_spacing_horizontal), 0.0f, false, false);
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
