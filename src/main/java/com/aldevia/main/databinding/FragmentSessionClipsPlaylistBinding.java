/*
 * Abstract data-binding class for fragment_session_clips_playlist, exposing only the video
 * RecyclerView and declaring no bindable variables. Its static methods inflate or bind the layout
 * through ViewDataBinding, using the default component unless one is passed in. The subclass that
 * comes back supplies the list and the local field count through the protected constructor.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

public abstract class FragmentSessionClipsPlaylistBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvVideos;

  protected FragmentSessionClipsPlaylistBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvVideos) {
    super(_bindingComponent, _root, _localFieldCount);
    // Assigned exactly as the subclass passes it.
    this.rvVideos = rvVideos;
  }

  @NonNull
  public static FragmentSessionClipsPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionClipsPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Attaches to root only when attachToRoot is true.
    return ViewDataBinding.<FragmentSessionClipsPlaylistBinding>inflateInternal(inflater, R.layout.fragment_session_clips_playlist, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSessionClipsPlaylistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSessionClipsPlaylistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, no parent supplies layout params for the inflated root.
    return ViewDataBinding.<FragmentSessionClipsPlaylistBinding>inflateInternal(inflater, R.layout.fragment_session_clips_playlist, null, false, component);
  }

  public static FragmentSessionClipsPlaylistBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSessionClipsPlaylistBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_session_clips_playlist.
    return (FragmentSessionClipsPlaylistBinding)bind(component, view, R.layout.fragment_session_clips_playlist);
  }
}
