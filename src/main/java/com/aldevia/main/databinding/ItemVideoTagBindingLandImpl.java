/*
 * Pushes an IDisplaySessionEventTag and a show-icon flag onto the item_video_tag views using the
 * same dirty-bit scheme as ItemVideoTagBindingImpl, with three differences. The layout maps 14
 * view slots and has no main barrier or vTypeAndType view, so the base receives null for those and
 * barrierScores comes from slot 11. The root ConstraintLayout is kept in a private field rather
 * than in rlEventRoot. A false flag makes ivTagVisibility INVISIBLE, which keeps its space,
 * instead of GONE.
 */
package com.aldevia.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.tagging.IDisplaySessionEventTag;

public class ItemVideoTagBindingLandImpl extends ItemVideoTagBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.barrier_actions, 5);
    sViewsWithIds.put(R.id.v_add_event, 6);
    sViewsWithIds.put(R.id.v_edit_event, 7);
    sViewsWithIds.put(R.id.v_delete_event, 8);
    sViewsWithIds.put(R.id.iv_tag_type, 9);
    sViewsWithIds.put(R.id.tv_tag_by, 10);
    sViewsWithIds.put(R.id.barrier_scores, 11);
    sViewsWithIds.put(R.id.tv_score, 12);
    sViewsWithIds.put(R.id.tv_score_match, 13);
  }
  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

  public ItemVideoTagBindingLandImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills 14 slots here; slot 0 is the root layout, slots 1 to 4 the views that take
    // bound values.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
  }
  private ItemVideoTagBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Null goes to barrierMain, rlEventRoot and vTypeAndType, so callers reaching those fields
    // through this binding get null.
    super(bindingComponent, root, 0
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , null
        , (androidx.constraintlayout.widget.Barrier) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
        , null
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[12]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[13]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[10]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[4]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[2]
        , (com.aldevia.roboto.fonto.FontoTextView) bindings[1]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
        , null
        );
    this.ivTagVisibility.setTag(null);
    // The root is read from slot 0 into rootLayout because the base's rlEventRoot was given null;
    // its tag is cleared like the other bound views.
    this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvTagName.setTag(null);
    this.tvTagTime.setTag(null);
    this.tvTagType.setTag(null);
    // Attaches this binding to the root view so a later bind on the same view reuses it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 satisfies both the 0x5 and 0x6 tests below, so the first pass writes visibility and
      // all tag values.
      mDirtyFlags = 0x4L;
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
    // Id 44 goes to setShowIcon and 46 to setTag; other ids return false, and a wrongly typed
    // value fails at the cast.
    if (44 == variableId) {
      setShowIcon((Boolean) variable);
    }
    else if (46 == variableId) {
      setTag((IDisplaySessionEventTag) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setShowIcon(@Nullable Boolean ShowIcon) {
    this.mShowIcon = ShowIcon;
    synchronized(this) {
      // Only the 0x5 checks see bit 0x1, so just visibility is recomputed.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(44);
    super.requestRebind();
  }
  public void setTag(@Nullable IDisplaySessionEventTag Tag) {
    this.mTag = Tag;
    synchronized(this) {
      // Only the 0x6 checks see bit 0x2, so just the image resource and the three texts are
      // rewritten.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(46);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copy and clear under the lock so setters running during this pass leave their bits for the
      // next one.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.Boolean showIcon = mShowIcon;
    com.aldevia.main.models.tagging.IDisplaySessionEventTag tag = mTag;
    boolean androidxDatabindingViewDataBindingSafeUnboxShowIcon = false;
    int tagVisibilityResource = 0;
    java.lang.String tagTypeName = null;
    int ivTagVisibilityAndroidVisibilityVisibleIvTagVisibilityAndroidVisibilityInvisible = 0;
    java.lang.String tagTime = null;
    java.lang.String tagDescription = null;

    if ((dirtyFlags & 0x5L) != 0) {
      // A null showIcon unboxes to false.
      androidxDatabindingViewDataBindingSafeUnboxShowIcon = androidx.databinding.ViewDataBinding.safeUnbox(showIcon);
      if((dirtyFlags & 0x5L) != 0) {
        if(androidxDatabindingViewDataBindingSafeUnboxShowIcon) {
            dirtyFlags |= 0x10L;
        }
        else {
            dirtyFlags |= 0x8L;
        }
      }
      // Example: showIcon false gives View.INVISIBLE, so the icon is hidden but its space stays
      // and neighbouring views keep their positions.
      ivTagVisibilityAndroidVisibilityVisibleIvTagVisibilityAndroidVisibilityInvisible = androidxDatabindingViewDataBindingSafeUnboxShowIcon ? android.view.View.VISIBLE : android.view.View.INVISIBLE;
    }
    // When tag is null nothing is read, leaving resource 0 and null strings as the values pushed
    // below.
    if (((dirtyFlags & 0x6L) != 0) && (tag != null)) {
      // read tag.visibilityResource
      tagVisibilityResource = tag.getVisibilityResource();
      // read tag.time
      tagTime = tag.getTime();
      // read tag.typeName
      tagTypeName = tag.getTypeName();
      // read tag.description
      tagDescription = tag.getDescription();
    }
    // Writes even for a null tag, clearing what a previous tag left in the views.
    if ((dirtyFlags & 0x6L) != 0) {
      com.aldevia.main.utils.databinding.BindingProps.loadResource(this.ivTagVisibility, tagVisibilityResource);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagName, tagDescription);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagTime, tagTime);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTagType, tagTypeName);
    }
    if ((dirtyFlags & 0x5L) != 0) {
      this.ivTagVisibility.setVisibility(ivTagVisibilityAndroidVisibilityVisibleIvTagVisibilityAndroidVisibilityInvisible);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): showIcon
      flag 1 (0x2L): tag
      flag 2 (0x4L): null
      flag 3 (0x8L): androidx.databinding.ViewDataBinding.safeUnbox(showIcon) ? View.VISIBLE : View.INVISIBLE
      flag 4 (0x10L): androidx.databinding.ViewDataBinding.safeUnbox(showIcon) ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}
