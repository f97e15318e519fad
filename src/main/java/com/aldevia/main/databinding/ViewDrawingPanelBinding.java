/*
 * Declares the view fields of the drawing panel layout, a ConstraintLayout holding two
 * RecyclerViews, and the static ways to get an instance. Each non-deprecated inflate or bind
 * passes DataBindingUtil's default component to its deprecated counterpart. That counterpart asks
 * ViewDataBinding to inflate or bind R.layout.view_drawing_panel, and the data binding runtime
 * builds the concrete object registered for that layout.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

/**
 * Abstract, so instances come only through the layout lookup; the fields are final and set once in
 * the constructor.
 */
public abstract class ViewDrawingPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout drawingPanel;

  @NonNull
  public final RecyclerView rvDrawingColors;

  @NonNull
  public final RecyclerView rvDrawingTools;

  /**
   * _localFieldCount is the number of observed fields the subclass tracks;
   * ViewDrawingPanelBindingImpl passes 0.
   */
  protected ViewDrawingPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout drawingPanel, RecyclerView rvDrawingColors, RecyclerView rvDrawingTools) {
    super(_bindingComponent, _root, _localFieldCount);
    this.drawingPanel = drawingPanel;
    this.rvDrawingColors = rvDrawingColors;
    this.rvDrawingTools = rvDrawingTools;
  }

  @NonNull
  public static ViewDrawingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is obsolete. Use {@link #inflate(LayoutInflater, ViewGroup, boolean)} instead.
   */
  @Deprecated
  @NonNull
  public static ViewDrawingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its ID and returns the binding registered for it,
    // attaching to root only when attachToRoot is true.
    return ViewDataBinding.<ViewDrawingPanelBinding>inflateInternal(inflater, R.layout.view_drawing_panel, root, attachToRoot, component);
  }

  @NonNull
  public static ViewDrawingPanelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is obsolete. Use {@link #inflate(LayoutInflater)} instead.
   */
  @Deprecated
  @NonNull
  public static ViewDrawingPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewDrawingPanelBinding>inflateInternal(inflater, R.layout.view_drawing_panel, null, false, component);
  }

  @NonNull
  public static ViewDrawingPanelBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This routine is obsolete. Use {@link #bind(View)} instead.
   */
  @Deprecated
  @NonNull
  public static ViewDrawingPanelBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because ViewDataBinding.bind returns the base type. The view must come
    // from view_drawing_panel, since the layout ID selects which binding is built.
    return (ViewDrawingPanelBinding)bind(component, view, R.layout.view_drawing_panel);
  }
}
