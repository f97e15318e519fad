/*
 * Implements the event visibility binding with the same observation cycle as its abstract parent
 * expects. setVisibilityType registers the LiveData in slot 0, stores it, sets dirty bit 0x1 and
 * requests a rebind. LiveData changes come back through onFieldChange and set that bit again.
 * executeBindings reads the current EventVisibility once and passes its icon resource to
 * BindingProps.loadResource. It also sets tvVisName's visibility and its text, which here is the
 * detailed name. All access to mDirtyFlags happens under the instance lock.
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

public class ItemEventVisibilityBindingLandImpl extends ItemEventVisibilityBinding {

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

  public ItemEventVisibilityBindingLandImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Three views are collected: the root ConstraintLayout at index 0, the icon at 1 and the name
    // text view at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemEventVisibilityBindingLandImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // One local field slot is reserved; slot 0 holds the observed LiveData.
    super(bindingComponent, root, 1
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
        );
    this.ivVisIcon.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvVisName.setTag(null);
    setRootTag(root);
    // Runs after every view field is set, so the first pass cannot meet an unassigned view.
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
    // Swaps the observed LiveData in slot 0 before storing it. A LiveData set earlier then no
    // longer causes rebinds.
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
        // Slot 0 is the only observed field; other ids return false and leave the flags untouched.
        return onChangeVisibilityType((LiveData<EventVisibility>) object, fieldId);
      default:
        return false;
    }
  }
  private boolean onChangeVisibilityType(LiveData<EventVisibility> VisibilityType, int fieldId) {
    // Only fieldId 0 sets bit 0x1. The true result makes the base class schedule a rebind.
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
    java.lang.String visibilityTypeDetailedName = null;

    int visibilityTypeIconResId = 0;
    com.aldevia.main.models.session.event.EventVisibility visibilityTypeValue = null;
    int androidViewVisibileIfVisibilityTypeIsEmpty = 0;
    boolean visibilityTypeIsEmpty = false;

    // Runs when bit 0x1 (variable or value changed) or bit 0x2 (full invalidate) is set. For
    // example, flags 0x2 & 0x3 = 2, which is non-zero.
    if ((dirtyFlags & 0x3L) != 0) {


      if (visibilityType != null) {
        // read visibilityType.getValue()
        visibilityTypeValue = visibilityType.getValue();
      }


      // A missing LiveData or a null value keeps the defaults: null detailed name, icon id 0 and
      // isEmpty false. The name view then becomes GONE.
      if (visibilityTypeValue != null) {
        // read visibilityType.getValue().detailedName
        visibilityTypeDetailedName = visibilityTypeValue.getDetailedName();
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
        androidViewVisibileIfVisibilityTypeIsEmpty = ((visibilityTypeIsEmpty) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
    }
    if ((dirtyFlags & 0x3L) != 0) {

      com.aldevia.main.utils.databinding.BindingProps.loadResource(this.ivVisIcon, visibilityTypeIconResId);
      // Visibility is applied before the text; the text is written either way.
      this.tvVisName.setVisibility(androidViewVisibileIfVisibilityTypeIsEmpty);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvVisName, visibilityTypeDetailedName);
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
