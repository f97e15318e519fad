/*
 * Declares the binding for the fragment_session_general layout: final references to six of its
 * views, including an included session info binding, and five bindable inputs with getters. The
 * setters are abstract, so a concrete subclass decides how each input is stored, observed and
 * rebound. Static inflate and bind methods create or attach the binding through DataBindingUtil,
 * using the default component unless one is passed.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.aldevia.main.R;
import com.aldevia.main.fragments.session.bindings.SessionManager;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.viewmodel.player.VideoPlayerUIViewModel;

public abstract class FragmentSessionGeneralBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout scrollContainer;

  @NonNull
  public final View vEmptiness;

  @NonNull
  public final View vEmptiness2;

  @NonNull
  public final LinearLayout vLike;

  @NonNull
  public final ViewSessionInfoBinding vSessionInfo;

  @NonNull
  public final LinearLayout vShare;

  /**
   * Protected so the concrete setters can write them; the getter returns the LiveData object
   * itself, not its current value.
   */
  @Bindable
  protected LiveData<Boolean> mIsCollapsed;

  /**
   * A plain Boolean, not LiveData, so it is not observed and a change reaches the views only
   * through setIsOwner.
   */
  @Bindable
  protected Boolean mIsOwner;

  @Bindable
  protected LiveData<Session> mSession;

  @Bindable
  protected VideoPlayerUIViewModel mVideo;

  @Bindable
  protected SessionManager mManager;

  /**
   * _localFieldCount is passed to the superclass to size the set of observation slots the concrete
   * subclass may use.
   */
  protected FragmentSessionGeneralBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout scrollContainer, View vEmptiness, View vEmptiness2, LinearLayout vLike,
      ViewSessionInfoBinding vSessionInfo, LinearLayout vShare) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollContainer = scrollContainer;
    this.vEmptiness = vEmptiness;
    this.vEmptiness2 = vEmptiness2;
    this.vLike = vLike;
    this.vSessionInfo = vSessionInfo;
    this.vShare = vShare;
  }

  /**
   * Abstract; the concrete subclass implements storing the value, observing it and requesting a
   * rebind.
   */
  public abstract void setIsCollapsed(@Nullable LiveData<Boolean> isCollapsed);

  @Nullable
  public LiveData<Boolean> getIsCollapsed() {
    return mIsCollapsed;
  }

  public abstract void setIsOwner(@Nullable Boolean isOwner);

  @Nullable
  public Boolean getIsOwner() {
    return mIsOwner;
  }

  public abstract void setSession(@Nullable LiveData<Session> session);

  @Nullable
  public LiveData<Session> getSession() {
    return mSession;
  }

  public abstract void setVideo(@Nullable VideoPlayerUIViewModel video);

  @Nullable
  public VideoPlayerUIViewModel getVideo() {
    return mVideo;
  }

  public abstract void setManager(@Nullable SessionManager manager);

  @Nullable
  public SessionManager getManager() {
    return mManager;
  }

  @NonNull
  public static FragmentSessionGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; with attachToRoot true the inflated view is added to
    // root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_session_general and returns the binding class the framework chooses for
    // that layout, cast to this type.
    return ViewDataBinding.<FragmentSessionGeneralBinding>inflateInternal(inflater, R.layout.fragment_session_general, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so layout parameters from a parent are not
    // applied.
    return ViewDataBinding.<FragmentSessionGeneralBinding>inflateInternal(inflater, R.layout.fragment_session_general, null, false, component);
  }

  @NonNull
  public static FragmentSessionGeneralBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentSessionGeneralBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a fragment_session_general layout; the cast assumes the binding
    // found for it is of this type.
    return (FragmentSessionGeneralBinding)bind(component, view, R.layout.fragment_session_general);
  }
}
