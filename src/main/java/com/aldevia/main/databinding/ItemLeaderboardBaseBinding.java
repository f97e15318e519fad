/*
 * Gives typed access to the views of the item_leaderboard_base row so callers skip repeated
 * findViewById lookups. Both inflate overloads build the view tree and hand it to bind. bind looks
 * up each required child by id, stops at the first one that is absent, and otherwise passes them
 * all to the private constructor, which stores them in final fields.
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

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemLeaderboardBaseBinding implements ViewBinding {
  /**
   * Outermost view of the inflated layout, returned by getRoot; it differs from the public
   * rootView field, which holds the inner child with id root_view.
   */
  @NonNull
  private final LinearLayout root;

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

  private ItemLeaderboardBaseBinding(@NonNull LinearLayout root,
      @NonNull LinearLayout rootView, @NonNull FontoTextView tvLeaderCountry,
      @NonNull FontoTextView tvLeaderIndex, @NonNull FontoTextView tvLeaderName,
      @NonNull FontoTextView tvLeaderSpeed) {
    this.root = root;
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
  public static ItemLeaderboardBaseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLeaderboardBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params for the root from the parent
    // without attaching it; the attach happens below only when asked, and then parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.item_leaderboard_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLeaderboardBaseBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.root_view;
      LinearLayout rootView_2 = ViewBindings.findChildViewById(rootView, id);
      if (rootView_2 == null) {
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

      // The cast requires the layout's outer view to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ItemLeaderboardBaseBinding((LinearLayout) rootView, rootView_2, tvLeaderCountry,
          tvLeaderIndex, tvLeaderName, tvLeaderSpeed);
    }
    // getResourceName turns the numeric id into its readable package:type/entry form for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
