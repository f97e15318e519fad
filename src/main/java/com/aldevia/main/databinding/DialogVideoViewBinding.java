/*
 * Binds the video preview dialog's RelativeLayout root to its play-control image, progress bar and
 * video view, with no binding expressions. inflate creates the layout and delegates to bind, which
 * looks up each child by ID and fails at once if any is absent.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

public final class DialogVideoViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivPlayControl;

  @NonNull
  public final ProgressBar pbProgress;

  @NonNull
  public final VideoView vvPreviewVideo;

  private DialogVideoViewBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivPlayControl, @NonNull ProgressBar pbProgress,
      @NonNull VideoView vvPreviewVideo) {
    this.rootView = rootView;
    this.ivPlayControl = ivPlayControl;
    this.pbProgress = pbProgress;
    this.vvPreviewVideo = vvPreviewVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false and adds the view afterwards. attachToParent true therefore
    // needs a non-null parent, or addView throws.
    View root = inflater.inflate(R.layout.dialog_video_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoViewBinding bind(@NonNull View rootView) {
    int id;
    // id holds the last ID looked up. After a break it names the first view not found, checked in
    // the order play control, progress bar, video view.
    missingId: {
      id = R.id.iv_play_control;
      ImageView ivPlayControl = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayControl == null) {
        break missingId;
      }

      id = R.id.pb_progress;
      ProgressBar pbProgress = ViewBindings.findChildViewById(rootView, id);
      if (pbProgress == null) {
        break missingId;
      }

      id = R.id.vv_preview_video;
      VideoView vvPreviewVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvPreviewVideo == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new DialogVideoViewBinding((RelativeLayout) rootView, ivPlayControl, pbProgress,
          vvPreviewVideo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view raises NullPointerException with its resource name instead of returning a
    // partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
