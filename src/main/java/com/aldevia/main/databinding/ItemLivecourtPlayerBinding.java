/*
 * Binds the live court player item, a FrameLayout holding an avatar and a user text view, to typed
 * fields. inflate builds the views and then calls bind, which resolves both children by id and
 * throws when either is missing, so a returned binding always has both fields set.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemLivecourtPlayerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CircleAvatar caLivecourtPlayer;

  @NonNull
  public final FontoTextView tvLivecourtUser;

  private ItemLivecourtPlayerBinding(@NonNull FrameLayout rootView,
      @NonNull CircleAvatar caLivecourtPlayer, @NonNull FontoTextView tvLivecourtUser) {
    this.rootView = rootView;
    this.caLivecourtPlayer = caLivecourtPlayer;
    this.tvLivecourtUser = tvLivecourtUser;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLivecourtPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLivecourtPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets it shape the layout params; the single
    // addView below does the attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.item_livecourt_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLivecourtPlayerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in order, so the error names the first missing id: if the avatar is absent,
    // the text view is never searched.
    missingId: {
      id = R.id.ca_livecourt_player;
      CircleAvatar caLivecourtPlayer = ViewBindings.findChildViewById(rootView, id);
      if (caLivecourtPlayer == null) {
        break missingId;
      }

      id = R.id.tv_livecourt_user;
      FontoTextView tvLivecourtUser = ViewBindings.findChildViewById(rootView, id);
      if (tvLivecourtUser == null) {
        break missingId;
      }

      return new ItemLivecourtPlayerBinding((FrameLayout) rootView, caLivecourtPlayer,
          tvLivecourtUser);
    }
    // Reached only through break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
