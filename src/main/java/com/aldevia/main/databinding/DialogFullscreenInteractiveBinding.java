/*
 * Binds the dialog_fullscreen_interactive layout: a LinearLayout root holding two content
 * containers, a FrameLayout and a RelativeLayout. Both inflate overloads build the view tree from
 * this layout and hand it to bind. bind looks up each container by id and throws a
 * NullPointerException naming the first id it cannot find, so both containers must exist in the
 * layout.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

public final class DialogFullscreenInteractiveBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Despite its fl prefix, flContentNoscroll is typed as a RelativeLayout, so the layout must
   * declare it as one for the lookup to succeed.
   */
  @NonNull
  public final FrameLayout flContent;

  @NonNull
  public final RelativeLayout flContentNoscroll;

  private DialogFullscreenInteractiveBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout flContent, @NonNull RelativeLayout flContentNoscroll) {
    this.rootView = rootView;
    this.flContent = flContent;
    this.flContentNoscroll = flContentNoscroll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFullscreenInteractiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFullscreenInteractiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added to parent only when requested; passing true with a
    // null parent throws at addView.
    View root = inflater.inflate(R.layout.dialog_fullscreen_interactive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFullscreenInteractiveBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this block to the shared error code; reaching the return means
    // both containers were found.
    missingId: {
      id = R.id.fl_content;
      FrameLayout flContent = ViewBindings.findChildViewById(rootView, id);
      if (flContent == null) {
        break missingId;
      }

      id = R.id.fl_content_noscroll;
      RelativeLayout flContentNoscroll = ViewBindings.findChildViewById(rootView, id);
      if (flContentNoscroll == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top view is a LinearLayout.
      return new DialogFullscreenInteractiveBinding((LinearLayout) rootView, flContent,
          flContentNoscroll);
    }
    // id holds the lookup that failed: if fl_content_noscroll is absent, the message names it even
    // though fl_content was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
