/*
 * Abstract data-binding class for fragment_session_clips. It exposes the video list, the
 * empty-state views and the group that holds them, and it carries one bindable variable, a
 * VideosManager. The static inflate and bind methods pass the layout id to ViewDataBinding, which
 * returns the subclass for the inflated layout. That subclass supplies the views through the
 * protected constructor and implements setManager.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.fragments.session.bindings.VideosManager;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class FragmentSessionClipsBinding extends ViewDataBinding {
  @NonNull
  public final FontoTextView btnSessionClipsEmpty;

  /**
   * A ConstraintLayout Group, through which the views it references can be shown or hidden
   * together.
   */
  @NonNull
  public final Group emptyGroup;

  @NonNull
  public final AppCompatImageView ivSessionClipsEmpty;

  @NonNull
  public final RecyclerView rvVideos;

  @NonNull
  public final FontoTextView vSessionClipsEmpty;

  /**
   * Written only by the subclass's setManager, and null until a manager is set.
   */
  @Bindable
  protected VideosManager mManager;

  protected FragmentSessionClipsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, FontoTextView btnSessionClipsEmpty, Group emptyGroup,
      AppCompatImageView ivSessionClipsEmpty, RecyclerView rvVideos,
      FontoTextView vSessionClipsEmpty) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSessionClipsEmpty = btnSessionClipsEmpty;
    this.emptyGroup = emptyGroup;
    this.ivSessionClipsEmpty = ivSessionClipsEmpty;
    this.rvVideos = rvVideos;
    this.vSessionClipsEmpty = vSessionClipsEmpty;
  }

  /**
   * Each subclass decides whether setting the manager schedules a rebind.
   */
  public abstract void setManager(@Nullable VideosManager manager);

  @Nullable
  public VideosManager getManager() {
    // Returns the stored value as it is, which may be null.
    return mManager;
  }

  @NonNull
  public static FragmentSessionClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Same inflateInternal path as the overload without a parent, but it attaches to root when
    // attachToRoot is true.
    return ViewDataBinding.<FragmentSessionClipsBinding>inflateInternal(inflater, R.layout.fragment_session_clips, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionClipsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionClipsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSessionClipsBinding>inflateInternal(inflater, R.layout.fragment_session_clips, null, false, component);
  }

  public static FragmentSessionClipsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionClipsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_session_clips.
    return (FragmentSessionClipsBinding)bind(component, view, R.layout.fragment_session_clips);
  }
}
