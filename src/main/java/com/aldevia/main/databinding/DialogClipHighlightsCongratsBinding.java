/*
 * Declares typed fields for the four views of R.layout.dialog_clip_highlights_congrats, plus
 * static entry points that inflate or bind that layout. Each entry point ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind, which build a concrete subclass such as
 * DialogClipHighlightsCongratsBindingImpl or DialogClipHighlightsCongratsBindingLandImpl. That
 * subclass fills the fields through the protected constructor. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() to the deprecated overloads that take one.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class DialogClipHighlightsCongratsBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView appCompatImageView7;

  @NonNull
  public final FontoTextView fontoTextView6;

  @NonNull
  public final FontoTextView tvClipMeassage;

  @NonNull
  public final FontoTextView vOk;

  /**
   * The fields are final and set only here; both subclasses pass 0 for _localFieldCount.
   */
  protected DialogClipHighlightsCongratsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView appCompatImageView7, FontoTextView fontoTextView6,
      FontoTextView tvClipMeassage, FontoTextView vOk) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView7 = appCompatImageView7;
    this.fontoTextView6 = fontoTextView6;
    this.tvClipMeassage = tvClipMeassage;
    this.vOk = vOk;
  }

  @NonNull
  public static DialogClipHighlightsCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, which is null unless one has been set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClipHighlightsCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout under root; the explicit type argument makes the return type match
    // without a cast.
    return ViewDataBinding.<DialogClipHighlightsCongratsBinding>inflateInternal(inflater, R.layout.dialog_clip_highlights_congrats, root, attachToRoot, component);
  }

  @NonNull
  public static DialogClipHighlightsCongratsBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached form: it ends in inflateInternal with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogClipHighlightsCongratsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogClipHighlightsCongratsBinding>inflateInternal(inflater, R.layout.dialog_clip_highlights_congrats, null, false, component);
  }

  public static DialogClipHighlightsCongratsBinding bind(@NonNull View view) {
    // Binds an existing view of this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogClipHighlightsCongratsBinding bind(@NonNull View view,
      @Nullable Object component) {
    // ViewDataBinding.bind returns the general type, so the result is cast; the layout id selects
    // which binding to build.
    return (DialogClipHighlightsCongratsBinding)bind(component, view, R.layout.dialog_clip_highlights_congrats);
  }
}
