/*
 * Binds the dialog_clip_sharing layout, whose root is a ConstraintLayout, and keeps typed
 * references to its sixteen named children. Both inflate overloads build the root and pass it into
 * bind, which is also the entry point for a view inflated elsewhere. bind resolves every child in
 * the order the fields are declared and builds the only instance through the private constructor,
 * or throws naming the absent id. The binding only holds references; it sets no listeners, text or
 * visibility on any view.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogClipSharingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnDownloadCancel;

  @NonNull
  public final FontoButton btnOptionsNext;

  @NonNull
  public final FontoButton btnSourceNext;

  @NonNull
  public final ConstraintLayout clDownloadingContainer;

  @NonNull
  public final ConstraintLayout clOptionsSizeContainer;

  @NonNull
  public final ConstraintLayout clOptionsSourceContainer;

  @NonNull
  public final ImageView ivHorizontal;

  @NonNull
  public final ImageView ivVertical;

  @NonNull
  public final ProgressBar pbDownloading;

  /**
   * Although named like a radio button, this child is looked up and typed as a ConstraintLayout,
   * so only ConstraintLayout and View methods are available on it.
   */
  @NonNull
  public final ConstraintLayout rbHorizontal;

  @NonNull
  public final RadioButton rbLink;

  /**
   * Like rbHorizontal, this is typed as a ConstraintLayout rather than a RadioButton.
   */
  @NonNull
  public final ConstraintLayout rbVertical;

  @NonNull
  public final RadioButton rbVideo;

  @NonNull
  public final RadioGroup rgSharingSource;

  @NonNull
  public final FontoTextView tvPercentage;

  @NonNull
  public final FontoTextView tvTitle;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of the arguments is
   * null.
   */
  private DialogClipSharingBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnDownloadCancel, @NonNull FontoButton btnOptionsNext,
      @NonNull FontoButton btnSourceNext, @NonNull ConstraintLayout clDownloadingContainer,
      @NonNull ConstraintLayout clOptionsSizeContainer,
      @NonNull ConstraintLayout clOptionsSourceContainer, @NonNull ImageView ivHorizontal,
      @NonNull ImageView ivVertical, @NonNull ProgressBar pbDownloading,
      @NonNull ConstraintLayout rbHorizontal, @NonNull RadioButton rbLink,
      @NonNull ConstraintLayout rbVertical, @NonNull RadioButton rbVideo,
      @NonNull RadioGroup rgSharingSource, @NonNull FontoTextView tvPercentage,
      @NonNull FontoTextView tvTitle) {
    this.rootView = rootView;
    this.btnDownloadCancel = btnDownloadCancel;
    this.btnOptionsNext = btnOptionsNext;
    this.btnSourceNext = btnSourceNext;
    this.clDownloadingContainer = clDownloadingContainer;
    this.clOptionsSizeContainer = clOptionsSizeContainer;
    this.clOptionsSourceContainer = clOptionsSourceContainer;
    this.ivHorizontal = ivHorizontal;
    this.ivVertical = ivVertical;
    this.pbDownloading = pbDownloading;
    this.rbHorizontal = rbHorizontal;
    this.rbLink = rbLink;
    this.rbVertical = rbVertical;
    this.rbVideo = rbVideo;
    this.rgSharingSource = rgSharingSource;
    this.tvPercentage = tvPercentage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogClipSharingBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the inflated root gets no layout params from a container and stays
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogClipSharingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params while inflating; attaching is done separately below,
    // and that step requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_clip_sharing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogClipSharingBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    // Breaking out of this block skips the return and leaves id set to the failed lookup. Ids
    // later in the sequence are never checked, so if several children are absent, only the
    // earliest one appears in the message.
    missingId: {
      id = R.id.btnDownloadCancel;
      // findChildViewById searches only the descendants of rootView, so the root itself can never
      // satisfy one of these ids.
      FontoButton btnDownloadCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnDownloadCancel == null) {
        break missingId;
      }

      id = R.id.btnOptionsNext;
      FontoButton btnOptionsNext = ViewBindings.findChildViewById(rootView, id);
      if (btnOptionsNext == null) {
        break missingId;
      }

      id = R.id.btnSourceNext;
      FontoButton btnSourceNext = ViewBindings.findChildViewById(rootView, id);
      if (btnSourceNext == null) {
        break missingId;
      }

      id = R.id.clDownloadingContainer;
      ConstraintLayout clDownloadingContainer = ViewBindings.findChildViewById(rootView, id);
      if (clDownloadingContainer == null) {
        break missingId;
      }

      id = R.id.clOptionsSizeContainer;
      ConstraintLayout clOptionsSizeContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOptionsSizeContainer == null) {
        break missingId;
      }

      id = R.id.clOptionsSourceContainer;
      ConstraintLayout clOptionsSourceContainer = ViewBindings.findChildViewById(rootView, id);
      if (clOptionsSourceContainer == null) {
        break missingId;
      }

      id = R.id.ivHorizontal;
      ImageView ivHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (ivHorizontal == null) {
        break missingId;
      }

      id = R.id.ivVertical;
      ImageView ivVertical = ViewBindings.findChildViewById(rootView, id);
      if (ivVertical == null) {
        break missingId;
      }

      id = R.id.pbDownloading;
      ProgressBar pbDownloading = ViewBindings.findChildViewById(rootView, id);
      if (pbDownloading == null) {
        break missingId;
      }

      id = R.id.rbHorizontal;
      // The lookup's result type is taken from the variable, so if the element with this id is not
      // a ConstraintLayout, the assignment throws ClassCastException instead of reaching the null
      // check.
      ConstraintLayout rbHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (rbHorizontal == null) {
        break missingId;
      }

      id = R.id.rbLink;
      RadioButton rbLink = ViewBindings.findChildViewById(rootView, id);
      if (rbLink == null) {
        break missingId;
      }

      id = R.id.rbVertical;
      ConstraintLayout rbVertical = ViewBindings.findChildViewById(rootView, id);
      if (rbVertical == null) {
        break missingId;
      }

      id = R.id.rbVideo;
      RadioButton rbVideo = ViewBindings.findChildViewById(rootView, id);
      if (rbVideo == null) {
        break missingId;
      }

      id = R.id.rgSharingSource;
      RadioGroup rgSharingSource = ViewBindings.findChildViewById(rootView, id);
      if (rgSharingSource == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      FontoTextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      FontoTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups found a view. The cast requires the layout root to
      // be a ConstraintLayout.
      return new DialogClipSharingBinding((ConstraintLayout) rootView, btnDownloadCancel,
          btnOptionsNext, btnSourceNext, clDownloadingContainer, clOptionsSizeContainer,
          clOptionsSourceContainer, ivHorizontal, ivVertical, pbDownloading, rbHorizontal, rbLink,
          rbVertical, rbVideo, rgSharingSource, tvPercentage, tvTitle);
    }
    // getResourceName turns the numeric id back into its package-qualified resource name. For
    // example, a missing tvTitle produces a name ending in id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
