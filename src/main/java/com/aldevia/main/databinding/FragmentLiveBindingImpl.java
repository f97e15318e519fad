/*
 * Builds the concrete binding for fragment_live. mapBindings fills an 18-slot array: views with
 * ids go to the slots listed in sViewsWithIds (2 to 17), and the root and toolbar take slots 0 and
 * 1. The private constructor then casts each slot into a superclass field and binds the two
 * included layouts. The layout declares no variables or expressions. As a result, setVariable
 * stores nothing, onFieldChange never asks for a rebind, and executeBindings only clears the dirty
 * flag that invalidateAll sets.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.R;

public class FragmentLiveBindingImpl extends FragmentLiveBinding {

  @Nullable
  private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    // Included layouts are not mapped through IncludedLayouts; their roots are found by id (slots
    // 2 and 3) and bound in the constructor.
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; slots 0 and 1 have no entry here, so
    // the highest index, 17, fixes the array size at 18.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.v_toolbar_sport_avatar, 2);
    sViewsWithIds.put(R.id.vodShadow, 3);
    sViewsWithIds.put(R.id.sport_toolbar_text, 4);
    sViewsWithIds.put(R.id.llLiveVodStub, 5);
    sViewsWithIds.put(R.id.comingSoonTitleVod, 6);
    sViewsWithIds.put(R.id.search_view, 7);
    sViewsWithIds.put(R.id.srl_pull, 8);
    sViewsWithIds.put(R.id.v_all_sports_label, 9);
    sViewsWithIds.put(R.id.v_all_sports_dropdown, 10);
    sViewsWithIds.put(R.id.tv_empty, 11);
    sViewsWithIds.put(R.id.lv_live_facilities, 12);
    sViewsWithIds.put(R.id.tv_vod_reminder, 13);
    sViewsWithIds.put(R.id.v_live_search, 14);
    sViewsWithIds.put(R.id.v_live_search_fav, 15);
    sViewsWithIds.put(R.id.v_live_search_trending, 16);
    sViewsWithIds.put(R.id.rv_live_search, 17);
  }
  // views
  @NonNull
  private final android.widget.RelativeLayout mboundView0;

  public FragmentLiveBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 18 must be at least the highest slot used (17) plus one, or mapBindings could not store
    // every view.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
  }
  private FragmentLiveBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each cast must match the view's type in the layout, or construction fails with
    // ClassCastException; slot 1 (the toolbar) is filled by mapBindings without an entry in
    // sViewsWithIds.
    super(bindingComponent, root, 0
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[6]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (androidx.recyclerview.widget.RecyclerView) bindings[12]
        , (androidx.recyclerview.widget.RecyclerView) bindings[17]
        , (br.com.mauker.materialsearchview.MaterialSearchView) bindings[7]
        , (android.widget.TextView) bindings[4]
        , (com.reginald.swiperefresh.CustomSwipeRefreshLayout) bindings[8]
        , (com.aldevia.main.views.PSToolbar) bindings[1]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[11]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[13]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[14]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[15]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[16]
        , bindings[2] != null ? com.aldevia.main.databinding.ViewToolbarSportClubAvatarBinding.bind((android.view.View) bindings[2]) : null
        , bindings[3] != null ? com.aldevia.main.databinding.ViewBottomShadowBinding.bind((android.view.View) bindings[3]) : null
        );
    // Slot 0 always holds the layout root, here a RelativeLayout.
    this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
    // Clears the tags mapBindings used to find the root and toolbar, since these two views are not
    // in the id table.
    this.mboundView0.setTag(null);
    this.toolbar.setTag(null);
    // Links the root view to this binding so the library can return the same instance for that
    // view later.
    setRootTag(root);
    // Runs last, once every field is assigned, so the first scheduled executeBindings sees a
    // complete object.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // A single bit is enough because there are no variables; any nonzero value means a rebind
        // is pending.
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings to run later rather than calling it inline.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Read under the same lock that invalidateAll and executeBindings use to write it, so a flag
      // set on another thread is seen.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    // The variable is ignored and true is returned for any id.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered, so changes never request a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // With nothing to bind, this only resets the flag so hasPendingBindings turns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
