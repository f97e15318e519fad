/*
 * Gives typed access to the views of the item_qr_court layout, whose root is a CardView. It holds
 * four Guidelines, a Group, image and text views, a LinearLayout and three nested bindings for
 * included sub-layouts. inflate inflates the layout and passes its root to bind. bind casts the
 * root, looks up each child by ID in a fixed order, and hands the three included roots to their
 * own binding classes' bind. It builds the binding only when every lookup succeeds. Otherwise it
 * throws a NullPointerException naming the first missing ID.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemQrCourtBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as the private root, because bind assigns it by casting rootView rather
   * than by a lookup.
   */
  @NonNull
  public final CardView cvRoot;

  @NonNull
  public final Guideline glPaddingBottom;

  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final Guideline glPaddingTop;

  @NonNull
  public final Group groupUnavailable;

  @NonNull
  public final AppCompatImageView ivCourtImage;

  @NonNull
  public final AppCompatImageView ivCourtSessionSettings;

  @NonNull
  public final AppCompatImageView ivCourtUnavailable;

  @NonNull
  public final ImageView ivGoLogo;

  @NonNull
  public final LinearLayout llItemToolbar;

  @NonNull
  public final FontoTextView tvCourtName;

  @NonNull
  public final FontoTextView tvCourtUnavailable;

  /**
   * Wraps an included sub-layout. Its views are reached through this nested binding, not as fields
   * of this class.
   */
  @NonNull
  public final ViewQrloginDetailsBinding vCourtDetails;

  @NonNull
  public final ViewQrloginDetailsActionsBinding vCourtSessionActions;

  @NonNull
  public final ViewQrloginDetailsHeaderBinding vQrLoginDetailsHeader;

  /**
   * Private, so only bind creates instances, after all lookups and nested binds have succeeded.
   */
  private ItemQrCourtBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull Guideline glPaddingBottom, @NonNull Guideline glPaddingEnd,
      @NonNull Guideline glPaddingStart, @NonNull Guideline glPaddingTop,
      @NonNull Group groupUnavailable, @NonNull AppCompatImageView ivCourtImage,
      @NonNull AppCompatImageView ivCourtSessionSettings,
      @NonNull AppCompatImageView ivCourtUnavailable, @NonNull ImageView ivGoLogo,
      @NonNull LinearLayout llItemToolbar, @NonNull FontoTextView tvCourtName,
      @NonNull FontoTextView tvCourtUnavailable, @NonNull ViewQrloginDetailsBinding vCourtDetails,
      @NonNull ViewQrloginDetailsActionsBinding vCourtSessionActions,
      @NonNull ViewQrloginDetailsHeaderBinding vQrLoginDetailsHeader) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.glPaddingBottom = glPaddingBottom;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingStart = glPaddingStart;
    this.glPaddingTop = glPaddingTop;
    this.groupUnavailable = groupUnavailable;
    this.ivCourtImage = ivCourtImage;
    this.ivCourtSessionSettings = ivCourtSessionSettings;
    this.ivCourtUnavailable = ivCourtUnavailable;
    this.ivGoLogo = ivGoLogo;
    this.llItemToolbar = llItemToolbar;
    this.tvCourtName = tvCourtName;
    this.tvCourtUnavailable = tvCourtUnavailable;
    this.vCourtDetails = vCourtDetails;
    this.vCourtSessionActions = vCourtSessionActions;
    this.vQrLoginDetailsHeader = vQrLoginDetailsHeader;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrCourtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrCourtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching and then added by hand, so bind always receives the inflated root
    // itself. When attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(R.layout.item_qr_court, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrCourtBinding bind(@NonNull View rootView) {
    // Holds the ID currently being looked up, so the message after the block names the one that
    // failed.
    int id;
    missingId: {
      // No lookup is done for this view, so it can never be reported missing. A root that is not a
      // CardView throws ClassCastException before any child is checked.
      CardView cvRoot = (CardView) rootView;

      // Lookups run in this order, and the first null breaks out. For example, if both
      // gl_padding_end and tv_court_name were absent, only gl_padding_end would be reported.
      id = R.id.gl_padding_bottom;
      Guideline glPaddingBottom = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingBottom == null) {
        break missingId;
      }

      id = R.id.gl_padding_end;
      Guideline glPaddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEnd == null) {
        break missingId;
      }

      id = R.id.gl_padding_start;
      Guideline glPaddingStart = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStart == null) {
        break missingId;
      }

      id = R.id.gl_padding_top;
      Guideline glPaddingTop = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingTop == null) {
        break missingId;
      }

      id = R.id.group_unavailable;
      Group groupUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (groupUnavailable == null) {
        break missingId;
      }

      id = R.id.iv_court_image;
      AppCompatImageView ivCourtImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtImage == null) {
        break missingId;
      }

      id = R.id.iv_court_session_settings;
      AppCompatImageView ivCourtSessionSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionSettings == null) {
        break missingId;
      }

      id = R.id.iv_court_unavailable;
      AppCompatImageView ivCourtUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtUnavailable == null) {
        break missingId;
      }

      id = R.id.ivGoLogo;
      ImageView ivGoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLogo == null) {
        break missingId;
      }

      id = R.id.ll_item_toolbar;
      LinearLayout llItemToolbar = ViewBindings.findChildViewById(rootView, id);
      if (llItemToolbar == null) {
        break missingId;
      }

      id = R.id.tv_court_name;
      FontoTextView tvCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtName == null) {
        break missingId;
      }

      id = R.id.tv_court_unavailable;
      FontoTextView tvCourtUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtUnavailable == null) {
        break missingId;
      }

      id = R.id.v_court_details;
      // Looked up as a plain View because it is the root of an included layout. Its typed form
      // comes from the nested bind below.
      View vCourtDetails = ViewBindings.findChildViewById(rootView, id);
      if (vCourtDetails == null) {
        break missingId;
      }
      // The nested bind checks the included layout's own children. If one is missing, that bind
      // throws its own exception straight out of this method, and later IDs here are never
      // checked.
      ViewQrloginDetailsBinding binding_vCourtDetails = ViewQrloginDetailsBinding.bind(vCourtDetails);

      id = R.id.v_court_session_actions;
      View vCourtSessionActions = ViewBindings.findChildViewById(rootView, id);
      if (vCourtSessionActions == null) {
        break missingId;
      }
      ViewQrloginDetailsActionsBinding binding_vCourtSessionActions = ViewQrloginDetailsActionsBinding.bind(vCourtSessionActions);

      id = R.id.v_qr_login_details_header;
      View vQrLoginDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (vQrLoginDetailsHeader == null) {
        break missingId;
      }
      ViewQrloginDetailsHeaderBinding binding_vQrLoginDetailsHeader = ViewQrloginDetailsHeaderBinding.bind(vQrLoginDetailsHeader);

      // rootView is cast again for the root field, so root and cvRoot end up as the same instance.
      return new ItemQrCourtBinding((CardView) rootView, cvRoot, glPaddingBottom, glPaddingEnd,
          glPaddingStart, glPaddingTop, groupUnavailable, ivCourtImage, ivCourtSessionSettings,
          ivCourtUnavailable, ivGoLogo, llItemToolbar, tvCourtName, tvCourtUnavailable,
          binding_vCourtDetails, binding_vCourtSessionActions, binding_vQrLoginDetailsHeader);
    }
    // Reached only through a break, with id set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
