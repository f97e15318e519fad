/*
 * Declares the typed fields for a session-details header layout (a barrier, a group, two
 * FontoTextViews and a plain view) and the static entry points that create a binding for it. Every
 * inflate overload reduces to inflateInternal with this layout's id. bind goes through the base
 * class's bind with the same layout id, so the concrete subclass that fills the fields is chosen
 * by the data binding library. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ViewBcSessionDetailsHeaderBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrierCourtSessionState;

  @NonNull
  public final Group groupCourtSessionState;

  @NonNull
  public final FontoTextView tvCourtSessionName;

  @NonNull
  public final FontoTextView tvCourtSessionTime;

  @NonNull
  public final View vCourtStateRecording;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the view references
   * are stored as given in final fields.
   */
  protected ViewBcSessionDetailsHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrierCourtSessionState, Group groupCourtSessionState,
      FontoTextView tvCourtSessionName, FontoTextView tvCourtSessionTime,
      View vCourtStateRecording) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrierCourtSessionState = barrierCourtSessionState;
    this.groupCourtSessionState = groupCourtSessionState;
    this.tvCourtSessionName = tvCourtSessionName;
    this.tvCourtSessionTime = tvCourtSessionTime;
    this.vCourtStateRecording = vCourtStateRecording;
  }

  @NonNull
  public static ViewBcSessionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBcSessionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; inflateInternal returns the
    // binding typed as this class.
    return ViewDataBinding.<ViewBcSessionDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_bc_session_details_header, root, attachToRoot, component);
  }

  @NonNull
  public static ViewBcSessionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewBcSessionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ViewBcSessionDetailsHeaderBinding>inflateInternal(inflater, R.layout.view_bc_session_details_header, null, false, component);
  }

  public static ViewBcSessionDetailsHeaderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewBcSessionDetailsHeaderBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view is expected to be the root of this layout, since this layout's id is passed along
    // for the lookup before the result is cast.
    return (ViewBcSessionDetailsHeaderBinding)bind(component, view, R.layout.view_bc_session_details_header);
  }
}
