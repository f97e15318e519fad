/*
 * Abstract data-binding class for the fragment_root_highlight_clips layout. It holds public
 * references to the layout's views and to the nested binding of an included info layout. Its
 * static inflate and bind methods pass the layout id to ViewDataBinding, which returns the
 * concrete subclass built for the inflated layout variant. Subclasses fill each field through the
 * protected constructor, and in the subclasses shown a view absent from a variant arrives as null,
 * so whether a field is null depends on which layout was inflated.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renvenix.dragToClose.DragToClose;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class FragmentRootHighlightClipsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBackFromRoot;

  @NonNull
  public final ImageView ivLike;

  @NonNull
  public final LinearLayout llLikeContainer;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final LinearLayout llStoryContainer;

  @NonNull
  public final RecyclerView rvRelatedHL;

  @NonNull
  public final FontoTextView tvLike;

  @NonNull
  public final RelativeLayout vContainerClipsHl;

  /**
   * Holds the binding object of the included view_highlight_info layout rather than a View.
   */
  @NonNull
  public final ViewHighlightInfoBinding vContainerInfoHl;

  @NonNull
  public final ConstraintLayout vMainHl;

  @NonNull
  public final ConstraintLayout vSessionClipMainHl;

  @NonNull
  public final FrameLayout videoplayerContainerHl;

  @NonNull
  public final DragToClose viewDragToCloseHl;

  /**
   * _localFieldCount tells the base class how many observable local fields the binding tracks, and
   * both subclasses shown pass 1. The remaining arguments are assigned as given, nulls included.
   */
  protected FragmentRootHighlightClipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackFromRoot, ImageView ivLike, LinearLayout llLikeContainer,
      LinearLayout llShareContainer, LinearLayout llStoryContainer, RecyclerView rvRelatedHL,
      FontoTextView tvLike, RelativeLayout vContainerClipsHl, ViewHighlightInfoBinding vContainerInfoHl,
      ConstraintLayout vMainHl, ConstraintLayout vSessionClipMainHl, FrameLayout videoplayerContainerHl,
      DragToClose viewDragToCloseHl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackFromRoot = ivBackFromRoot;
    this.ivLike = ivLike;
    this.llLikeContainer = llLikeContainer;
    this.llShareContainer = llShareContainer;
    this.llStoryContainer = llStoryContainer;
    this.rvRelatedHL = rvRelatedHL;
    this.tvLike = tvLike;
    this.vContainerClipsHl = vContainerClipsHl;
    this.vContainerInfoHl = vContainerInfoHl;
    this.vMainHl = vMainHl;
    this.vSessionClipMainHl = vSessionClipMainHl;
    this.videoplayerContainerHl = videoplayerContainerHl;
    this.viewDragToCloseHl = viewDragToCloseHl;
  }

  @NonNull
  public static FragmentRootHighlightClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRootHighlightClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout into root, attaching it only when attachToRoot is true,
    // and returns the binding built for the inflated view, typed as this class.
    return ViewDataBinding.<FragmentRootHighlightClipsBinding>inflateInternal(inflater, R.layout.fragment_root_highlight_clips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRootHighlightClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRootHighlightClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the view is inflated detached, so no parent supplies layout params for its
    // root.
    return ViewDataBinding.<FragmentRootHighlightClipsBinding>inflateInternal(inflater, R.layout.fragment_root_highlight_clips, null, false, component);
  }

  public static FragmentRootHighlightClipsBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRootHighlightClipsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind resolves the binding for this view from the layout id; the cast assumes the
    // view came from fragment_root_highlight_clips.
    return (FragmentRootHighlightClipsBinding)bind(component, view, R.layout.fragment_root_highlight_clips);
  }
}
