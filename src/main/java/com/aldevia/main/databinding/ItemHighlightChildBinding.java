/*
 * Holds references to the views of the highlight child item layout, whose root must be a
 * ConstraintLayout. inflate builds the view tree and hands it to bind. bind looks up each required
 * child by id in a fixed order and builds the binding only when all of them are found. If any
 * lookup returns null, bind stops at that view and throws a NullPointerException naming its
 * resource, so a partial binding is never returned.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * A view binding class for the layout resource {@code item_highlight_child.xml}.
 */
public final class ItemHighlightChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clClipDataContainer;

  @NonNull
  public final ConstraintLayout clSessionMedia;

  @NonNull
  public final ImageView ivHighlightPreview;

  @NonNull
  public final AppCompatImageView ivSportType;

  @NonNull
  public final LinearLayout llSeparator;

  @NonNull
  public final ConstraintLayout llSessionType;

  @NonNull
  public final LinearLayout llShareContainer;

  @NonNull
  public final ProgressBar pbHighlightViewed;

  @NonNull
  public final FontoTextView tvCourtName;

  @NonNull
  public final FontoTextView tvFacilityName;

  @NonNull
  public final FontoTextView tvSessionDate;

  @NonNull
  public final FontoTextView tvSessionName;

  private ItemHighlightChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clClipDataContainer, @NonNull ConstraintLayout clSessionMedia,
      @NonNull ImageView ivHighlightPreview, @NonNull AppCompatImageView ivSportType,
      @NonNull LinearLayout llSeparator, @NonNull ConstraintLayout llSessionType,
      @NonNull LinearLayout llShareContainer, @NonNull ProgressBar pbHighlightViewed,
      @NonNull FontoTextView tvCourtName, @NonNull FontoTextView tvFacilityName,
      @NonNull FontoTextView tvSessionDate, @NonNull FontoTextView tvSessionName) {
    this.rootView = rootView;
    this.clClipDataContainer = clClipDataContainer;
    this.clSessionMedia = clSessionMedia;
    this.ivHighlightPreview = ivHighlightPreview;
    this.ivSportType = ivSportType;
    this.llSeparator = llSeparator;
    this.llSessionType = llSessionType;
    this.llShareContainer = llShareContainer;
    this.pbHighlightViewed = pbHighlightViewed;
    this.tvCourtName = tvCourtName;
    this.tvFacilityName = tvFacilityName;
    this.tvSessionDate = tvSessionDate;
    this.tvSessionName = tvSessionName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighlightChildBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighlightChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while inflating with attach false lets LayoutInflater derive layout
    // params from it without adding the view. The addView below adds it only on request, and with
    // attachToParent true and a null parent, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_highlight_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighlightChildBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Each check leaves the block at the first missing view. Example: if the first eight lookups
    // succeed and tvCourtName is absent, id holds its id when control reaches the error path, and
    // the last three views are never searched.
    missingId: {
      id = R.id.clClipDataContainer;
      ConstraintLayout clClipDataContainer = ViewBindings.findChildViewById(rootView, id);
      if (clClipDataContainer == null) {
        break missingId;
      }

      id = R.id.clSessionMedia;
      ConstraintLayout clSessionMedia = ViewBindings.findChildViewById(rootView, id);
      if (clSessionMedia == null) {
        break missingId;
      }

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

      id = R.id.llSeparator;
      LinearLayout llSeparator = ViewBindings.findChildViewById(rootView, id);
      if (llSeparator == null) {
        break missingId;
      }

      // This id is written ll_session_type, unlike the camel-case ids around it. The view it finds
      // is stored in llSessionType and must be a ConstraintLayout.
      id = R.id.ll_session_type;
      ConstraintLayout llSessionType = ViewBindings.findChildViewById(rootView, id);
      if (llSessionType == null) {
        break missingId;
      }

      id = R.id.llShareContainer;
      LinearLayout llShareContainer = ViewBindings.findChildViewById(rootView, id);
      if (llShareContainer == null) {
        break missingId;
      }

      id = R.id.pbHighlightViewed;
      ProgressBar pbHighlightViewed = ViewBindings.findChildViewById(rootView, id);
      if (pbHighlightViewed == null) {
        break missingId;
      }

      id = R.id.tvCourtName;
      FontoTextView tvCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtName == null) {
        break missingId;
      }

      id = R.id.tvFacilityName;
      FontoTextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      id = R.id.tvSessionDate;
      FontoTextView tvSessionDate = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDate == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      FontoTextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout. The
      // arguments must follow the private constructor's parameter order, and several share a type,
      // so a swap would still compile.
      return new ItemHighlightChildBinding((ConstraintLayout) rootView, clClipDataContainer,
          clSessionMedia, ivHighlightPreview, ivSportType, llSeparator, llSessionType,
          llShareContainer, pbHighlightViewed, tvCourtName, tvFacilityName, tvSessionDate,
          tvSessionName);
    }
    // Reached only through a break; getResourceName turns the numeric id into its resource name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
