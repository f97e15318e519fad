/*
 * Wraps the sport list row layout: a sport image, a delete icon and the sport name under a
 * LinearLayout root. inflate creates the row detached, adds it to the parent when asked, and
 * passes it to bind. bind looks up the three children in order and throws on the first one it
 * cannot find.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemSportBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivSport;

  @NonNull
  public final AppCompatImageView ivSportDelete;

  @NonNull
  public final FontoTextView tvSportName;

  private ItemSportBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivSport,
      @NonNull AppCompatImageView ivSportDelete, @NonNull FontoTextView tvSportName) {
    this.rootView = rootView;
    this.ivSport = ivSport;
    this.ivSportDelete = ivSportDelete;
    this.tvSportName = tvSportName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout params are applied to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach false keeps the row itself as the result;
    // attaching happens by hand just below.
    View root = inflater.inflate(R.layout.item_sport, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSportBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup jumps past this block with id still set to the view that was not found.
    missingId: {
      id = R.id.iv_sport;
      ImageView ivSport = ViewBindings.findChildViewById(rootView, id);
      if (ivSport == null) {
        break missingId;
      }

      id = R.id.iv_sport_delete;
      AppCompatImageView ivSportDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivSportDelete == null) {
        break missingId;
      }

      id = R.id.tv_sport_name;
      FontoTextView tvSportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSportName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a LinearLayout.
      return new ItemSportBinding((LinearLayout) rootView, ivSport, ivSportDelete, tvSportName);
    }
    // For example, a row without its delete icon fails here, and the message carries the resource
    // name of that icon's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
