/*
 * Binds the item_ranking_add layout to typed public fields: a LinearLayout root holding a score
 * edit field, a ranking-type spinner and a delete icon. Both inflate overloads end in bind. bind
 * looks up each child by ID and builds the instance through the private constructor, so a caller
 * only gets an object whose three child fields were all found.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoEditText;

/**
 * Each public field refers to a child found inside rootView, and getRoot returns that same
 * LinearLayout.
 */
public final class ItemRankingAddBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontoEditText etRankingScore;

  @NonNull
  public final AppCompatSpinner spRankingTypes;

  @NonNull
  public final AppCompatImageView vRankingDelete;

  private ItemRankingAddBinding(@NonNull LinearLayout rootView,
      @NonNull FontoEditText etRankingScore, @NonNull AppCompatSpinner spRankingTypes,
      @NonNull AppCompatImageView vRankingDelete) {
    this.rootView = rootView;
    this.etRankingScore = etRankingScore;
    this.spRankingTypes = spRankingTypes;
    this.vRankingDelete = vRankingDelete;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRankingAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRankingAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so the parent only supplies layout params; the
    // view is then added by hand, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_ranking_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRankingAddBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.et_ranking_score;
      FontoEditText etRankingScore = ViewBindings.findChildViewById(rootView, id);
      if (etRankingScore == null) {
        break missingId;
      }

      id = R.id.sp_ranking_types;
      AppCompatSpinner spRankingTypes = ViewBindings.findChildViewById(rootView, id);
      if (spRankingTypes == null) {
        break missingId;
      }

      id = R.id.v_ranking_delete;
      AppCompatImageView vRankingDelete = ViewBindings.findChildViewById(rootView, id);
      if (vRankingDelete == null) {
        break missingId;
      }

      // The cast requires the given root to be a LinearLayout; a root of any other type throws
      // ClassCastException.
      return new ItemRankingAddBinding((LinearLayout) rootView, etRankingScore, spRankingTypes,
          vRankingDelete);
    }
    // Reached only through a break, with id still holding the lookup that failed; for example, a
    // layout without sp_ranking_types yields a message naming that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
