/*
 * Holds direct references to the notification card's icon, text and two buttons, located by id
 * under a CardView root. Both inflate overloads end in bind. bind looks the four children up in a
 * fixed order and either builds the binding or throws, naming the first id it could not find.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ViewGoMobileNotificationBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final FontoButton btnNotificationGotIt;

  @NonNull
  public final FontoButton btnNotificationWatch;

  @NonNull
  public final AppCompatImageView ivNotificationIcon;

  @NonNull
  public final FontoTextView tvNotificationText;

  private ViewGoMobileNotificationBinding(@NonNull CardView rootView,
      @NonNull FontoButton btnNotificationGotIt, @NonNull FontoButton btnNotificationWatch,
      @NonNull AppCompatImageView ivNotificationIcon,
      @NonNull FontoTextView tvNotificationText) {
    this.rootView = rootView;
    this.btnNotificationGotIt = btnNotificationGotIt;
    this.btnNotificationWatch = btnNotificationWatch;
    this.ivNotificationIcon = ivNotificationIcon;
    this.tvNotificationText = tvNotificationText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGoMobileNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewGoMobileNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the parent only supplies layout params; attachToParent true with a
    // null parent fails at addView.
    View root = inflater.inflate(R.layout.view_go_mobile_notification, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewGoMobileNotificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // Breaking out of this labelled block skips the constructor and reaches the error path with id
    // still holding the failed lookup. For example, if btn_notification_watch is missing, the
    // message names it even though btn_notification_got_it was found, and the later two lookups
    // never run.
    missingId: {
      id = R.id.btn_notification_got_it;
      FontoButton btnNotificationGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationGotIt == null) {
        break missingId;
      }

      id = R.id.btn_notification_watch;
      FontoButton btnNotificationWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnNotificationWatch == null) {
        break missingId;
      }

      id = R.id.iv_notification_icon;
      AppCompatImageView ivNotificationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivNotificationIcon == null) {
        break missingId;
      }

      id = R.id.tv_notification_text;
      FontoTextView tvNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (tvNotificationText == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the root must be a CardView or this cast
      // throws.
      return new ViewGoMobileNotificationBinding((CardView) rootView, btnNotificationGotIt,
          btnNotificationWatch, ivNotificationIcon, tvNotificationText);
    }
    // Turns the failing numeric id back into its resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
