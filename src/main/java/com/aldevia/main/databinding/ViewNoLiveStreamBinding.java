/*
 * Abstract data-binding class for the view_no_live_stream layout, exposing its root LinearLayout.
 * The overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Inflation goes through ViewDataBinding.inflateInternal, and
 * binding goes through ViewDataBinding.bind, both keyed by R.layout.view_no_live_stream.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;

public abstract class ViewNoLiveStreamBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout vNoLiveStream;

  /**
   * _localFieldCount goes to the superclass to size its observed-field tracking;
   * ViewNoLiveStreamBindingImpl passes 0.
   */
  protected ViewNoLiveStreamBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout vNoLiveStream) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vNoLiveStream = vNoLiveStream;
  }

  @NonNull
  public static ViewNoLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the result is added to root.
    return ViewDataBinding.<ViewNoLiveStreamBinding>inflateInternal(inflater, R.layout.view_no_live_stream, root, attachToRoot, component);
  }

  @NonNull
  public static ViewNoLiveStreamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoLiveStreamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching; the caller places the root.
    return ViewDataBinding.<ViewNoLiveStreamBinding>inflateInternal(inflater, R.layout.view_no_live_stream, null, false, component);
  }

  @NonNull
  public static ViewNoLiveStreamBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewNoLiveStreamBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the library's ViewDataBinding to this type.
    return (ViewNoLiveStreamBinding)bind(component, view, R.layout.view_no_live_stream);
  }
}
