/*
 * Holds typed references to the views of the activity_leaderboard layout. Both inflate overloads
 * inflate that layout and pass its root to bind, which finds each required child by id and builds
 * the instance through the private constructor. The own-record child is wrapped in a
 * ViewOwnLeaderboardInfoBinding instead of being kept as a plain view. Lookups stop at the first
 * id that is not found, and that id's resource name goes into a NullPointerException.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ActivityLeaderboardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivFilterReset;

  @NonNull
  public final RecyclerView leaderboardRv;

  @NonNull
  public final FontoTextView tvFilterSet;

  @NonNull
  public final LinearLayout vFilter;

  /**
   * A nested binding made by ViewOwnLeaderboardInfoBinding.bind from the v_own_record view, so
   * that view's children are reached through this object.
   */
  @NonNull
  public final ViewOwnLeaderboardInfoBinding vOwnRecord;

  private ActivityLeaderboardBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivFilterReset, @NonNull RecyclerView leaderboardRv,
      @NonNull FontoTextView tvFilterSet, @NonNull LinearLayout vFilter,
      @NonNull ViewOwnLeaderboardInfoBinding vOwnRecord) {
    this.rootView = rootView;
    this.ivFilterReset = ivFilterReset;
    this.leaderboardRv = leaderboardRv;
    this.tvFilterSet = tvFilterSet;
    this.vFilter = vFilter;
    this.vOwnRecord = vOwnRecord;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is left detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLeaderboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params that suit
    // parent while leaving the view detached. Attaching happens separately below, and when
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_leaderboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLeaderboardBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so breaking out of this labeled block leaves the
    // first missing id in id. For example, if only tv_filter_set is absent, the first two lookups
    // succeed and the exception names tv_filter_set.
    missingId: {
      id = R.id.iv_filter_reset;
      ImageView ivFilterReset = ViewBindings.findChildViewById(rootView, id);
      if (ivFilterReset == null) {
        break missingId;
      }

      id = R.id.leaderboard_rv;
      RecyclerView leaderboardRv = ViewBindings.findChildViewById(rootView, id);
      if (leaderboardRv == null) {
        break missingId;
      }

      id = R.id.tv_filter_set;
      FontoTextView tvFilterSet = ViewBindings.findChildViewById(rootView, id);
      if (tvFilterSet == null) {
        break missingId;
      }

      id = R.id.v_filter;
      LinearLayout vFilter = ViewBindings.findChildViewById(rootView, id);
      if (vFilter == null) {
        break missingId;
      }

      id = R.id.v_own_record;
      View vOwnRecord = ViewBindings.findChildViewById(rootView, id);
      if (vOwnRecord == null) {
        break missingId;
      }
      ViewOwnLeaderboardInfoBinding binding_vOwnRecord = ViewOwnLeaderboardInfoBinding.bind(vOwnRecord);

      // The cast needs the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityLeaderboardBinding((LinearLayout) rootView, ivFilterReset, leaderboardRv,
          tvFilterSet, vFilter, binding_vOwnRecord);
    }
    // getResourceName turns the numeric id into its full package:type/name form, which is more
    // useful in the error than the bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
