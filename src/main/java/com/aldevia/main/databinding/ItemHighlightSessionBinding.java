/*
 * Holds references to the views of the highlight session card layout, whose root is a CardView.
 * inflate builds the view tree and passes it to bind. bind looks up five required children by id,
 * one after another, and returns a binding only when every one is present. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * A view binding class for the layout resource {@code item_highlight_session.xml}.
 */
public final class ItemHighlightSessionBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView ivHighlightPreview;

  @NonNull
  public final AppCompatImageView ivSportType;

  @NonNull
  public final ConstraintLayout llSessionType;

  @NonNull
  public final FontoTextView tvClubName;

  @NonNull
  public final FontoTextView tvSessionInfo;

  private ItemHighlightSessionBinding(@NonNull CardView rootView,
      @NonNull ImageView ivHighlightPreview, @NonNull AppCompatImageView ivSportType,
      @NonNull ConstraintLayout llSessionType, @NonNull FontoTextView tvClubName,
      @NonNull FontoTextView tvSessionInfo) {
    this.rootView = rootView;
    this.ivHighlightPreview = ivHighlightPreview;
    this.ivSportType = ivSportType;
    this.llSessionType = llSessionType;
    this.tvClubName = tvClubName;
    this.tvSessionInfo = tvSessionInfo;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no container layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent only for layout params and never attaches here. attachToParent
    // decides whether addView runs, and a null parent with true fails inside addView.
    View root = inflater.inflate(R.layout.item_highlight_session, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightSessionBinding bind(@NonNull View rootView) {
    int id;
    // The label lets each failed lookup jump straight to the error path with id still naming the
    // missing view; for example, id stays on tvClubName if that is the first one absent.
    missingId: {
      id = R.id.ivHighlightPreview;
      ImageView ivHighlightPreview = ViewBindings.findChildViewById(rootView, id);
      if (ivHighlightPreview == null) {
        break missingId;
      }

      id = R.id.ivSportType;
      AppCompatImageView ivSportType = ViewBindings.findChildViewById(rootView, id);
      if (ivSportType == null) {
        break missingId;
      }

      // Uses the same ll_session_type id as the highlight child binding, and expects a
      // ConstraintLayout here too.
      id = R.id.ll_session_type;
      ConstraintLayout llSessionType = ViewBindings.findChildViewById(rootView, id);
      if (llSessionType == null) {
        break missingId;
      }

      id = R.id.tvClubName;
      FontoTextView tvClubName = ViewBindings.findChildViewById(rootView, id);
      if (tvClubName == null) {
        break missingId;
      }

      id = R.id.tvSessionInfo;
      FontoTextView tvSessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionInfo == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a CardView; the arguments follow the
      // private constructor's order.
      return new ItemHighlightSessionBinding((CardView) rootView, ivHighlightPreview, ivSportType,
          llSessionType, tvClubName, tvSessionInfo);
    }
    // Only reached after a break, with id set to the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
