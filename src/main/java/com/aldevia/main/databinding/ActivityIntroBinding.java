/*
 * Binds the activity_intro layout with plain view binding. It has no observable state or
 * rebinding; it only collects view references once. inflate builds the view tree and then calls
 * bind, which looks up each required child by id in a fixed order and stops at the first one
 * missing. When all five are found it builds the binding around the root, which must be a
 * RelativeLayout. Otherwise it throws with the resource name of the missing id.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.player.ResizableVideoView;
import com.aldevia.roboto.fonto.FontoButton;

public final class ActivityIntroBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontoButton btnIntroJoin;

  @NonNull
  public final FontoButton btnIntroLogin;

  @NonNull
  public final ImageView ivPlaceholder;

  @NonNull
  public final LinearLayout vActions;

  @NonNull
  public final ResizableVideoView vvIntroVideo;

  /**
   * Private, so instances come only from bind, which guarantees every reference is non-null.
   */
  private ActivityIntroBinding(@NonNull RelativeLayout rootView,
      @NonNull FontoButton btnIntroJoin, @NonNull FontoButton btnIntroLogin,
      @NonNull ImageView ivPlaceholder, @NonNull LinearLayout vActions,
      @NonNull ResizableVideoView vvIntroVideo) {
    this.rootView = rootView;
    this.btnIntroJoin = btnIntroJoin;
    this.btnIntroLogin = btnIntroLogin;
    this.ivPlaceholder = ivPlaceholder;
    this.vActions = vActions;
    this.vvIntroVideo = vvIntroVideo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the caller adds getRoot() to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIntroBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so passing attachToParent as true
    // with a null parent fails in addView.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIntroBinding bind(@NonNull View rootView) {
    // id holds the view that was looked up last, for the error message
    int id;
    // Each failed lookup breaks out of this labeled block and falls through to the error path,
    // leaving id set to the missing view's id.
    missingId: {
      id = R.id.btn_intro_join;
      FontoButton btnIntroJoin = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroJoin == null) {
        break missingId;
      }

      id = R.id.btn_intro_login;
      FontoButton btnIntroLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnIntroLogin == null) {
        break missingId;
      }

      id = R.id.iv_placeholder;
      ImageView ivPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (ivPlaceholder == null) {
        break missingId;
      }

      id = R.id.v_actions;
      LinearLayout vActions = ViewBindings.findChildViewById(rootView, id);
      if (vActions == null) {
        break missingId;
      }

      id = R.id.vv_intro_video;
      ResizableVideoView vvIntroVideo = ViewBindings.findChildViewById(rootView, id);
      if (vvIntroVideo == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view of any other type throws
      // ClassCastException.
      return new ActivityIntroBinding((RelativeLayout) rootView, btnIntroJoin, btnIntroLogin,
          ivPlaceholder, vActions, vvIntroVideo);
    }
    // Turns the numeric id into its resource name for the message, for example a missing
    // R.id.v_actions is reported by that name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
