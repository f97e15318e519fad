/*
 * Implements the event visibility binding by observing the LiveData given to setVisibilityType and
 * redrawing from its current value. setVisibilityType registers the LiveData in observation slot
 * 0, stores it, sets dirty bit 0x1 and requests a rebind. Later value changes arrive through
 * onFieldChange, which sets the same bit. executeBindings then reads the EventVisibility once. It
 * passes the icon resource to BindingProps.loadResource and the short name to tvVisName, and shows
 * tvVisName only when isEmpty() is true. mDirtyFlags carries pending work between these calls and
 * is read and written only under the instance lock.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aldevia.main.models.session.event.EventVisibility;

public class ItemEventVisibilityBindingImpl extends ItemEventVisibilityBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = null;
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ItemEventVisibilityBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings returns three entries: index 0 is the root ConstraintLayout, 1 the icon and 2
    // the name text view, matching the casts below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemEventVisibilityBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 1 reserves the single observation slot that setVisibilityType
    // registers as slot 0.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
        );
    this.ivVisIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvVisName.setTag(null);
    setRootTag(root);
    // Called last, so the first binding pass finds every view field already assigned.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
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
    if (54 == variableId) {
      setVisibilityType((LiveData<EventVisibility>) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setVisibilityType(@Nullable LiveData<EventVisibility> VisibilityType) {
    // Registering before the field is stored replaces any earlier LiveData in slot 0. After that
    // only the newest one triggers onFieldChange.
    updateLiveDataRegistration(0, (LiveData<com.aldevia.main.models.session.event.EventVisibility>) VisibilityType);
    this.mVisibilityType = VisibilityType;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(54);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 is the only observed field; any other id returns false and causes no rebind.
        return onChangeVisibilityType((LiveData<EventVisibility>) object, fieldId);
      default:
        return false;
    }
  }
  private boolean onChangeVisibilityType(LiveData<EventVisibility> VisibilityType, int fieldId) {
    // Only fieldId 0 sets bit 0x1. Returning true tells the base class that a rebind is needed.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    androidx.lifecycle.LiveData<com.aldevia.main.models.session.event.EventVisibility> visibilityType = mVisibilityType;
    java.lang.String visibilityTypeShortName = null;

    int visibilityTypeIconResId = 0;
    com.aldevia.main.models.session.event.EventVisibility visibilityTypeValue = null;
    int androidViewVisibleVisibilityTypeIsEmptyViewGONE = 0;
    boolean visibilityTypeIsEmpty = false;

    // Either bit triggers the read. For example, after setVisibilityType the flags are 0x1, and
    // 0x1 & 0x3 = 1, so the value is fetched.
    if ((dirtyFlags & 0x3L) != 0) {


      if (visibilityType != null) {
        // read visibilityType.getValue()
        visibilityTypeValue = visibilityType.getValue();
      }


      // With no LiveData or a null value, the defaults stay in place: null text, resource id 0 and
      // isEmpty false. The name view therefore ends up GONE.
      if (visibilityTypeValue != null) {
        // read visibilityType.getValue().shortName
        visibilityTypeShortName = visibilityTypeValue.getShortName();
        // read visibilityType.getValue().iconRes
        visibilityTypeIconResId = visibilityTypeValue.getIconRes();
        // read visibilityType.getValue().isEmpty()
        visibilityTypeIsEmpty = visibilityTypeValue.isEmpty();
      }
        if((dirtyFlags & 0x3L) != 0) {
          if(visibilityTypeIsEmpty) {
              dirtyFlags |= 0x8L;
          }
          else {
              dirtyFlags |= 0x4L;
          }
        }


        // read visibilityType.getValue().isEmpty()?View.VISIBLE:View.GONE
        androidViewVisibleVisibilityTypeIsEmptyViewGONE = ((visibilityTypeIsEmpty) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      // Resource id 0 is passed through unchanged when no value is present; loadResource decides
      // what that means for the icon.
      com.aldevia.main.utils.databinding.BindingProps.loadResource(this.ivVisIcon, visibilityTypeIconResId);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisName, visibilityTypeShortName);
      this.tvVisName.setVisibility(androidViewVisibleVisibilityTypeIsEmptyViewGONE);
    }
  }
  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): visibilityType
      flag 1 (0x2L): null
      flag 2 (0x4L): visibilityType.getValue().isEmpty() is false
      flag 3 (0x8L): visibilityType.getValue().isEmpty() is true
    flag mapping end*/
}
