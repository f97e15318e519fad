/*
 * Gives typed access to the views of the item_leaderboard_top row, which carries the same text
 * fields as the base row plus a CircleAvatar. inflate builds the tree and calls bind; bind
 * resolves each required child in a fixed order and either fills the private constructor or throws
 * for the first id it cannot find. The binding holds plain references, so it must stay paired with
 * the view tree it was built from.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemLeaderboardTopBinding implements ViewBinding {
  /**
   * The layout's outer view, handed out by getRoot; not the same object as rootView, which is the
   * nested child with id root_view.
   */
  @NonNull
  private final LinearLayout root;

  @NonNull
  public final CircleAvatar caLeaderAvatar;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FontoTextView tvLeaderCountry;

  @NonNull
  public final FontoTextView tvLeaderIndex;

  @NonNull
  public final FontoTextView tvLeaderName;

  @NonNull
  public final FontoTextView tvLeaderSpeed;

  private ItemLeaderboardTopBinding(@NonNull LinearLayout root,
      @NonNull CircleAvatar caLeaderAvatar, @NonNull LinearLayout rootView,
      @NonNull FontoTextView tvLeaderCountry, @NonNull FontoTextView tvLeaderIndex,
      @NonNull FontoTextView tvLeaderName, @NonNull FontoTextView tvLeaderSpeed) {
    this.root = root;
    this.caLeaderAvatar = caLeaderAvatar;
    this.rootView = rootView;
    this.tvLeaderCountry = tvLeaderCountry;
    this.tvLeaderIndex = tvLeaderIndex;
    this.tvLeaderName = tvLeaderName;
    this.tvLeaderSpeed = tvLeaderSpeed;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemLeaderboardTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: with no parent the root has no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when attachToParent is true it must be
    // non-null, since addView is then called on it.
    View root = inflater.inflate(R.layout.item_leaderboard_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardTopBinding bind(@NonNull View rootView) {
    // Records the id currently being looked up; the avatar is checked first, so a layout lacking
    // several views reports the avatar before any text view.
    int id;
    missingId: {
      id = R.id.ca_leader_avatar;
      CircleAvatar caLeaderAvatar = ViewBindings.findChildViewById(rootView, id);
      if (caLeaderAvatar == null) {
        break missingId;
      }

      id = R.id.root_view;
      LinearLayout rootView_ = ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.tv_leader_country;
      FontoTextView tvLeaderCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderCountry == null) {
        break missingId;
      }

      id = R.id.tv_leader_index;
      FontoTextView tvLeaderIndex = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderIndex == null) {
        break missingId;
      }

      id = R.id.tv_leader_name;
      FontoTextView tvLeaderName = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderName == null) {
        break missingId;
      }

      id = R.id.tv_leader_speed;
      FontoTextView tvLeaderSpeed = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaderSpeed == null) {
        break missingId;
      }

      // The first argument is the view passed to bind; the cast throws ClassCastException if that
      // root is not a LinearLayout.
      return new ItemLeaderboardTopBinding((LinearLayout) rootView, caLeaderAvatar, rootView_,
          tvLeaderCountry, tvLeaderIndex, tvLeaderName, tvLeaderSpeed);
    }
    // Reached only through a break, so id is the first required view that findChildViewById
    // returned null for; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
