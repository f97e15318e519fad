/*
 * Holds typed references to the views of the item_video_tag layout and two bindable inputs, a
 * show-icon flag and an IDisplaySessionEventTag, and offers static factories that inflate or bind
 * that layout. The inflate and bind overloads without a component fill in DataBindingUtil's
 * default component and forward to the overloads that take one, which hand R.layout.item_video_tag
 * to ViewDataBinding. Subclasses pass the view references in through the constructor and implement
 * the two setters, which store the value the getters return and then schedule a rebind.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.models.tagging.IDisplaySessionEventTag;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemVideoTagBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout barrierActions;

  @NonNull
  public final Barrier barrierMain;

  @NonNull
  public final Barrier barrierScores;

  @NonNull
  public final AppCompatImageView ivTagType;

  @NonNull
  public final AppCompatImageView ivTagVisibility;

  @NonNull
  public final ConstraintLayout rlEventRoot;

  @NonNull
  public final FontoTextView tvScore;

  @NonNull
  public final FontoTextView tvScoreMatch;

  @NonNull
  public final FontoTextView tvTagBy;

  @NonNull
  public final FontoTextView tvTagName;

  @NonNull
  public final FontoTextView tvTagTime;

  @NonNull
  public final FontoTextView tvTagType;

  @NonNull
  public final AppCompatImageView vAddEvent;

  @NonNull
  public final AppCompatImageView vDeleteEvent;

  @NonNull
  public final AppCompatImageView vEditEvent;

  @NonNull
  public final ConstraintLayout vTypeAndType;

  /**
   * Last value given to setShowIcon; a null here is read as false when bindings run, because the
   * subclasses unbox it with safeUnbox.
   */
  @Bindable
  protected Boolean mShowIcon;

  /**
   * Last tag given to setTag; while it is null the subclasses push null text to the three text
   * views and resource 0 to ivTagVisibility.
   */
  @Bindable
  protected IDisplaySessionEventTag mTag;

  /**
   * Not every subclass supplies every view: ItemVideoTagBindingImpl passes null for barrierScores,
   * and ItemVideoTagBindingLandImpl passes null for barrierMain, rlEventRoot and vTypeAndType, so
   * code shared by both must check those fields before use.
   */
  protected ItemVideoTagBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout barrierActions, Barrier barrierMain, Barrier barrierScores,
      AppCompatImageView ivTagType, AppCompatImageView ivTagVisibility,
      ConstraintLayout rlEventRoot, FontoTextView tvScore, FontoTextView tvScoreMatch,
      FontoTextView tvTagBy, FontoTextView tvTagName, FontoTextView tvTagTime,
      FontoTextView tvTagType, AppCompatImageView vAddEvent, AppCompatImageView vDeleteEvent,
      AppCompatImageView vEditEvent, ConstraintLayout vTypeAndType) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierActions = barrierActions;
    this.barrierMain = barrierMain;
    this.barrierScores = barrierScores;
    this.ivTagType = ivTagType;
    this.ivTagVisibility = ivTagVisibility;
    this.rlEventRoot = rlEventRoot;
    this.tvScore = tvScore;
    this.tvScoreMatch = tvScoreMatch;
    this.tvTagBy = tvTagBy;
    this.tvTagName = tvTagName;
    this.tvTagTime = tvTagTime;
    this.tvTagType = tvTagType;
    this.vAddEvent = vAddEvent;
    this.vDeleteEvent = vDeleteEvent;
    this.vEditEvent = vEditEvent;
    this.vTypeAndType = vTypeAndType;
  }

  /**
   * Implementations store the value in mShowIcon, mark it dirty, notify property 44 and request a
   * rebind, so the view updates on the next binding pass, not at once.
   */
  public abstract void setShowIcon(@Nullable Boolean showIcon);

  @Nullable
  public Boolean getShowIcon() {
    return mShowIcon;
  }

  /**
   * Same pattern as setShowIcon, but for mTag and property 46; it refreshes the tag image and the
   * three text views.
   */
  public abstract void setTag(@Nullable IDisplaySessionEventTag tag);

  @Nullable
  public IDisplaySessionEventTag getTag() {
    return mTag;
  }

  /**
   * Use with a RecyclerView or other parent so layout params come from root; with attachToRoot
   * false the caller adds the view itself.
   */
  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component-taking overloads are marked deprecated, so new callers should prefer the
    // overloads without it.
    return ViewDataBinding.<ItemVideoTagBinding>inflateInternal(inflater, R.layout.item_video_tag, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout params from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTagBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVideoTagBinding>inflateInternal(inflater, R.layout.item_video_tag, null, false, component);
  }

  /**
   * Binds a view already inflated from item_video_tag, for example one passed to a view holder.
   */
  @NonNull
  public static ItemVideoTagBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemVideoTagBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVideoTagBinding)bind(component, view, R.layout.item_video_tag);
  }
}
