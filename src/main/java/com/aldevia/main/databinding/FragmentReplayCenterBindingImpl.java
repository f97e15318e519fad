/*
 * Implements the replay-center binding with no variables and one fixed binding step, which applies
 * a divider setting to the RecyclerView using a dimension resource. Construction maps the two
 * views, then invalidateAll marks the binding dirty and requests a rebind, and executeBindings
 * later consumes the dirty flag.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.utils.databinding.BindingProps;

public class FragmentReplayCenterBindingImpl extends FragmentReplayCenterBinding {
   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = null;
   @Nullable
   private static final SparseIntArray sViewsWithIds = null;
   /**
    * Bit 1 means the divider setting has not yet been applied. It is set to -1 during
    * construction, reset to 1 by invalidateAll, and cleared to 0 by executeBindings.
    */
   private long mDirtyFlags;
   @NonNull
   private final ConstraintLayout mboundView0;

   public FragmentReplayCenterBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
      this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
   }

   private FragmentReplayCenterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0, (RecyclerView)bindings[1]);
      this.mDirtyFlags = -1L;
      this.mboundView0 = (ConstraintLayout)bindings[0];
      this.mboundView0.setTag(null);
      this.rlLiveTags.setTag(null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      // The flags are copied and cleared under the lock, so an invalidateAll that runs
      // concurrently is either seen in this pass or leaves a fresh 1 for the next pass.
      synchronized (this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }

      if ((dirtyFlags & 1L) != 0L) {
         BindingProps.setDivider(this.rlLiveTags, this.rlLiveTags.getResources().getDimension(R.dimen.live_tagging_divider), 0.0F, false, false);
      }
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized (this) {
         return this.mDirtyFlags != 0L;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized (this) {
         this.mDirtyFlags = 1L;
      }

      this.requestRebind();
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object variable) {
      return true;
   }
}
