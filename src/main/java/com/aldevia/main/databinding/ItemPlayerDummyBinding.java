/*
 * Binds the player entry item to typed fields: an editable name, a delete image and a number text
 * inside a RelativeLayout root. inflate creates the views from item_player_dummy and passes the
 * root to bind. bind finds the three children by id and throws with the missing id's name when one
 * is absent.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemPlayerDummyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final FontoEditText etPlayerName;

  @NonNull
  public final ImageView ivPlayerDelete;

  @NonNull
  public final FontoTextView tvPlayerNumber;

  private ItemPlayerDummyBinding(@NonNull RelativeLayout rootView,
      @NonNull FontoEditText etPlayerName, @NonNull ImageView ivPlayerDelete,
      @NonNull FontoTextView tvPlayerNumber) {
    this.rootView = rootView;
    this.etPlayerName = etPlayerName;
    this.ivPlayerDelete = ivPlayerDelete;
    this.tvPlayerNumber = tvPlayerNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPlayerDummyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPlayerDummyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the layout params, while attaching is done by addView, so the returned
    // binding wraps this layout's root rather than the parent.
    View root = inflater.inflate(R.layout.item_player_dummy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPlayerDummyBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a break leaves id naming that view; for example, a
    // missing iv_player_delete breaks before tv_player_number is tried.
    missingId: {
      id = R.id.et_player_name;
      FontoEditText etPlayerName = ViewBindings.findChildViewById(rootView, id);
      if (etPlayerName == null) {
        break missingId;
      }

      id = R.id.iv_player_delete;
      ImageView ivPlayerDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayerDelete == null) {
        break missingId;
      }

      id = R.id.tv_player_number;
      FontoTextView tvPlayerNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPlayerNumber == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout makes this cast throw ClassCastException.
      return new ItemPlayerDummyBinding((RelativeLayout) rootView, etPlayerName, ivPlayerDelete,
          tvPlayerNumber);
    }
    // getResourceName gives the id's full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
