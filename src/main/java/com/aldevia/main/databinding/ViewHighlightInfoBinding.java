/*
 * Declares the data-binding view holder for the highlight info panel: root and scroll-area
 * containers, a collapse arrow, a divider, a barrier and three text views. The layout declares no
 * binding variables, so the class offers only view fields and factories. Every inflate and bind
 * overload hands R.layout.view_highlight_info to ViewDataBinding, which builds the concrete
 * subclass; the non-deprecated overloads supply DataBindingUtil's default component.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewHighlightInfoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier2;

  @NonNull
  public final ConstraintLayout clRootContainer;

  @NonNull
  public final ConstraintLayout clScrollArea;

  @NonNull
  public final View divider1;

  @NonNull
  public final AppCompatImageView ivArrowCollapseHl;

  @NonNull
  public final FontoTextView tvInfoCourtinfo;

  @NonNull
  public final FontoTextView tvInfoSessionname;

  @NonNull
  public final FontoTextView tvInfoShortInfo;

  /**
   * Subclasses pass views they have already located; _localFieldCount is how many observable
   * fields they may register, and the shown subclass passes 0.
   */
  protected ViewHighlightInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier2, ConstraintLayout clRootContainer, ConstraintLayout clScrollArea,
      View divider1, AppCompatImageView ivArrowCollapseHl, FontoTextView tvInfoCourtinfo,
      FontoTextView tvInfoSessionname, FontoTextView tvInfoShortInfo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier2 = barrier2;
    this.clRootContainer = clRootContainer;
    this.clScrollArea = clScrollArea;
    this.divider1 = divider1;
    this.ivArrowCollapseHl = ivArrowCollapseHl;
    this.tvInfoCourtinfo = tvInfoCourtinfo;
    this.tvInfoSessionname = tvInfoSessionname;
    this.tvInfoShortInfo = tvInfoShortInfo;
  }

  @NonNull
  public static ViewHighlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default binding component and delegates to the deprecated overload, so both
    // paths share one inflation route.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHighlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id picks the generated class, so the result is the concrete subclass narrowed to
    // this type.
    return ViewDataBinding.<ViewHighlightInfoBinding>inflateInternal(inflater, R.layout.view_highlight_info, root, attachToRoot, component);
  }

  @NonNull
  public static ViewHighlightInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewHighlightInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree without parent layout params.
    return ViewDataBinding.<ViewHighlightInfoBinding>inflateInternal(inflater, R.layout.view_highlight_info, null, false, component);
  }

  @NonNull
  public static ViewHighlightInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewHighlightInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree already inflated from this layout, narrowing the general binding result to
    // this type.
    return (ViewHighlightInfoBinding)bind(component, view, R.layout.view_highlight_info);
  }
}
