/*
 * Binds the dialog_processing_video layout, a RelativeLayout root holding a back button and a
 * progress wheel. inflate expands the layout, and bind looks up both children by ID before
 * building the object; if either is missing, bind throws a NullPointerException naming that view's
 * resource.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.pnikosis.materialishprogress.ProgressWheel;

public final class DialogProcessingVideoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontoButton btnBack;

  @NonNull
  public final ProgressWheel pwProgress;

  /**
   * Private, so bind is the only way in and both fields are always non-null.
   */
  private DialogProcessingVideoBinding(@NonNull RelativeLayout rootView,
      @NonNull FontoButton btnBack, @NonNull ProgressWheel pwProgress) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.pwProgress = pwProgress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogProcessingVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogProcessingVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root; it is added to parent
    // afterward if requested, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_processing_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogProcessingVideoBinding bind(@NonNull View rootView) {
    // Any missing view breaks out so its resource name can be reported.
    int id;
    missingId: {
      // btn_back is checked before pw_progress, so when both are missing the message names
      // btn_back.
      id = R.id.btn_back;
      FontoButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.pw_progress;
      ProgressWheel pwProgress = ViewBindings.findChildViewById(rootView, id);
      if (pwProgress == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout.
      return new DialogProcessingVideoBinding((RelativeLayout) rootView, btnBack, pwProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
