/*
 * Holds typed references to a LinearLayout root and its seek bar and two text views, either by
 * inflating the layout or by wrapping an existing view. Both inflate overloads end in bind, and
 * bind is where the child lookups happen and where a missing child is reported.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

/**
 * This class contains variable binding of the <code>@layout/video_controls.xml</code>
 * layout file.
 */
public final class VideoControlsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SeekBar jogger;

  @NonNull
  public final TextView timeCurrent;

  @NonNull
  public final TextView timeOverall;

  private VideoControlsBinding(@NonNull LinearLayout rootView, @NonNull SeekBar jogger,
      @NonNull TextView timeCurrent, @NonNull TextView timeOverall) {
    this.rootView = rootView;
    this.jogger = jogger;
    this.timeCurrent = timeCurrent;
    this.timeOverall = timeOverall;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the parent only supplies layout params; attaching
    // happens below, and parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.video_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoControlsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so breaking out leaves id naming the first missing child;
    // e.g. if time_current is absent, the jogger lookup succeeds and the message names
    // time_current.
    missingId: {
      id = R.id.jogger;
      SeekBar jogger = ViewBindings.findChildViewById(rootView, id);
      if (jogger == null) {
        break missingId;
      }

      id = R.id.time_current;
      TextView timeCurrent = ViewBindings.findChildViewById(rootView, id);
      if (timeCurrent == null) {
        break missingId;
      }

      id = R.id.time_overall;
      TextView timeOverall = ViewBindings.findChildViewById(rootView, id);
      if (timeOverall == null) {
        break missingId;
      }

      // The cast needs the root itself to be a LinearLayout, otherwise it throws
      // ClassCastException.
      return new VideoControlsBinding((LinearLayout) rootView, jogger, timeCurrent, timeOverall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
