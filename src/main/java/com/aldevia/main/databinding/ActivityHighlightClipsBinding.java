/*
 * Declares the typed handle for the highlight clips activity layout. The constructor stores
 * references to its containers, list, player frame and root. It also keeps a nested binding for an
 * included highlight-info layout. The `inflate` and `bind` overloads all target
 * `R.layout.activity_highlight_clips`, fill in `DataBindingUtil.getDefaultComponent()` when no
 * component is given, and return the concrete subclass supplied by the library.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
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

/**
 * Abstract; the concrete subclass maps the inflated views into these fields and drives rebinding
 * of the included layouts.
 */
public abstract class ActivityHighlightClipsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llLikeContainer;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final LinearLayout llStoryContainer;

  @NonNull
  public final RecyclerView rvRelatedHL;

  @NonNull
  public final RelativeLayout vContainerClipsHl;

  /**
   * Binding object of the included highlight-info layout rather than a view, so its inner views
   * are reached through it.
   */
  @NonNull
  public final ViewHighlightInfoBinding vContainerInfoHl;

  @NonNull
  public final ConstraintLayout vMainHl;

  @NonNull
  public final ConstraintLayout vSessionClipMainHl;

  @NonNull
  public final FrameLayout videoplayerContainerHl;

  /**
   * The concrete subclass fills this from slot 0 of the bindings array, which is the layout's root
   * view.
   */
  @NonNull
  public final DragToClose viewDragToCloseHl;

  /**
   * `_localFieldCount` is the number of observable local slots; the concrete subclass passes 1.
   */
  protected ActivityHighlightClipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llLikeContainer, LinearLayout llShareContainer,
      LinearLayout llStoryContainer, RecyclerView rvRelatedHL, RelativeLayout vContainerClipsHl,
      ViewHighlightInfoBinding vContainerInfoHl, ConstraintLayout vMainHl,
      ConstraintLayout vSessionClipMainHl, FrameLayout videoplayerContainerHl,
      DragToClose viewDragToCloseHl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llLikeContainer = llLikeContainer;
    this.llShareContainer = llShareContainer;
    this.llStoryContainer = llStoryContainer;
    this.rvRelatedHL = rvRelatedHL;
    this.vContainerClipsHl = vContainerClipsHl;
    this.vContainerInfoHl = vContainerInfoHl;
    this.vMainHl = vMainHl;
    this.vSessionClipMainHl = vSessionClipMainHl;
    this.videoplayerContainerHl = videoplayerContainerHl;
    this.viewDragToCloseHl = viewDragToCloseHl;
  }

  @NonNull
  public static ActivityHighlightClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHighlightClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates `R.layout.activity_highlight_clips`, attaching to `root` only when `attachToRoot`
    // is true.
    return ViewDataBinding.<ActivityHighlightClipsBinding>inflateInternal(inflater, R.layout.activity_highlight_clips, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityHighlightClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHighlightClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the caller places the returned root.
    return ViewDataBinding.<ActivityHighlightClipsBinding>inflateInternal(inflater, R.layout.activity_highlight_clips, null, false, component);
  }

  @NonNull
  public static ActivityHighlightClipsBinding bind(@NonNull View view) {
    // Binds a view tree already inflated from this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHighlightClipsBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base class's general binding type; the view must come from
    // `R.layout.activity_highlight_clips`.
    return (ActivityHighlightClipsBinding)bind(component, view, R.layout.activity_highlight_clips);
  }
}
