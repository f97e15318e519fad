/*
 * Implements the event type popup binding by copying the current enum's name into tvEventType.
 * setTag stores the enum, sets dirty bit 0x1 and requests a rebind. executeBindings later reads
 * the bits and writes the text. mDirtyFlags records the pending work and is touched only under the
 * instance lock. invalidateAll sets bit 0x2, so the first pass runs even before any tag exists.
 * Nothing is observed, so the text changes only through setTag or invalidateAll.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.consts.enums.ISimpleEnum;

public class ItemEventTypePopupBindingImpl extends ItemEventTypePopupBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  public ItemEventTypePopupBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings fills a one-element array because only one view is bound; index 0 is the text
    // view that is cast below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private ItemEventTypePopupBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[0]
        );
    // Clears the view's tag once mapBindings has located the view through it.
    this.tvEventType.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Assigns instead of ORing, because a full rebind already covers every pending bit.
      mDirtyFlags = 0x2L;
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

  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Only id 46 is handled, and setTag reports the same id to notifyPropertyChanged. Any other id
    // returns false so the caller knows this layout has no such variable.
    if (46 == variableId) {
      setTag((ISimpleEnum) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTag(@Nullable ISimpleEnum Tag) {
    this.mTag = Tag;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying and clearing under the lock means a setTag that arrives during this pass sets a
      // fresh bit and leads to another rebind instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.aldevia.main.consts.enums.ISimpleEnum tag = mTag;
    java.lang.String tagName = null;

    if ((dirtyFlags & 0x3L) != 0) {



        // A null tag leaves tagName null, and that null is what reaches setText.
        if (tag != null) {
          // read tag.name
          tagName = tag.getName();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {

      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvEventType, tagName);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
        flag 0 (0x1L): tag
        flag 1 (0x2L): null
      flag mapping end*/
}
