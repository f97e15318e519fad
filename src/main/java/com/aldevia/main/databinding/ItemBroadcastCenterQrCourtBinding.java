/*
 * Binds the item_broadcast_center_qr_court layout, whose root is a CardView, to typed fields:
 * guidelines, an unavailable-state Group, image and text views, and three included layouts, each
 * wrapped in its own binding class. bind checks the child ids in a fixed order and turns each
 * include into its binding as soon as it is found. It constructs the object only when every lookup
 * succeeds. The first missing id, whether in this layout or in an included one, aborts with a
 * NullPointerException. getRoot and cvRoot both give the same root card.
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
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemBroadcastCenterQrCourtBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The same object as rootView: bind casts the root itself instead of searching for it, so this
   * field needs no lookup and cannot be reported missing.
   */
  @NonNull
  public final CardView cvRoot;

  /**
   * Guidelines are invisible ConstraintLayout helpers; moving one at runtime moves every view
   * constrained to it.
   */
  @NonNull
  public final Guideline glPaddingBottom;

  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final Guideline glPaddingTop;

  /**
   * Setting this Group's visibility applies it to every view the group references.
   */
  @NonNull
  public final Group groupUnavailable;

  @NonNull
  public final AppCompatImageView ivChangeCourtName;

  @NonNull
  public final AppCompatImageView ivCourtImage;

  @NonNull
  public final AppCompatImageView ivCourtUnavailable;

  @NonNull
  public final AppCompatImageView ivExpandCourtItem;

  @NonNull
  public final ImageView ivGoLogo;

  @NonNull
  public final FontoTextView tvAnglesCount;

  @NonNull
  public final FontoTextView tvCourtName;

  @NonNull
  public final FontoTextView tvCourtOfflineTitle;

  @NonNull
  public final FontoTextView tvCourtUnavailable;

  @NonNull
  public final FontoTextView tvVMDetails;

  /**
   * Binding for an included layout; its own fields reach the views inside that include, and the
   * two fields below follow the same pattern.
   */
  @NonNull
  public final ViewBcSessionDetailsHeaderBinding vBcActivityDetailsHeader;

  @NonNull
  public final ViewBroadcastCenterSessionDetailsBinding vCourtDetails;

  @NonNull
  public final ViewQrloginDetailsActionsBinding vCourtSessionActions;

  /**
   * Private; bind is its only caller and passes only views it has found.
   */
  private ItemBroadcastCenterQrCourtBinding(@NonNull CardView rootView, @NonNull CardView cvRoot,
      @NonNull Guideline glPaddingBottom, @NonNull Guideline glPaddingEnd,
      @NonNull Guideline glPaddingStart, @NonNull Guideline glPaddingTop,
      @NonNull Group groupUnavailable, @NonNull AppCompatImageView ivChangeCourtName,
      @NonNull AppCompatImageView ivCourtImage, @NonNull AppCompatImageView ivCourtUnavailable,
      @NonNull AppCompatImageView ivExpandCourtItem, @NonNull ImageView ivGoLogo,
      @NonNull FontoTextView tvAnglesCount, @NonNull FontoTextView tvCourtName,
      @NonNull FontoTextView tvCourtOfflineTitle, @NonNull FontoTextView tvCourtUnavailable,
      @NonNull FontoTextView tvVMDetails,
      @NonNull ViewBcSessionDetailsHeaderBinding vBcActivityDetailsHeader,
      @NonNull ViewBroadcastCenterSessionDetailsBinding vCourtDetails,
      @NonNull ViewQrloginDetailsActionsBinding vCourtSessionActions) {
    this.rootView = rootView;
    this.cvRoot = cvRoot;
    this.glPaddingBottom = glPaddingBottom;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingStart = glPaddingStart;
    this.glPaddingTop = glPaddingTop;
    this.groupUnavailable = groupUnavailable;
    this.ivChangeCourtName = ivChangeCourtName;
    this.ivCourtImage = ivCourtImage;
    this.ivCourtUnavailable = ivCourtUnavailable;
    this.ivExpandCourtItem = ivExpandCourtItem;
    this.ivGoLogo = ivGoLogo;
    this.tvAnglesCount = tvAnglesCount;
    this.tvCourtName = tvCourtName;
    this.tvCourtOfflineTitle = tvCourtOfflineTitle;
    this.tvCourtUnavailable = tvCourtUnavailable;
    this.tvVMDetails = tvVMDetails;
    this.vBcActivityDetailsHeader = vBcActivityDetailsHeader;
    this.vCourtDetails = vCourtDetails;
    this.vCourtSessionActions = vCourtSessionActions;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    // Returns the root card, the same instance as cvRoot.
    return rootView;
  }

  @NonNull
  public static ItemBroadcastCenterQrCourtBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBroadcastCenterQrCourtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to resolve the root's layout params; attaching is done separately
    // and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.item_broadcast_center_qr_court, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBroadcastCenterQrCourtBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so a root that is not a CardView fails here with
      // ClassCastException before any child id is checked.
      CardView cvRoot = (CardView) rootView;

      // Each failed lookup breaks out of the labelled block with id left at the id just tried; the
      // code after the block turns it into the error message.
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

      id = R.id.iv_change_court_name;
      AppCompatImageView ivChangeCourtName = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeCourtName == null) {
        break missingId;
      }

      id = R.id.iv_court_image;
      AppCompatImageView ivCourtImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtImage == null) {
        break missingId;
      }

      id = R.id.iv_court_unavailable;
      AppCompatImageView ivCourtUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtUnavailable == null) {
        break missingId;
      }

      id = R.id.iv_expand_court_item;
      AppCompatImageView ivExpandCourtItem = ViewBindings.findChildViewById(rootView, id);
      if (ivExpandCourtItem == null) {
        break missingId;
      }

      // This id and tvVMDetails are camelCase while the others are snake_case; R.id names match
      // the layout's ids exactly, so renaming one side alone breaks the lookup.
      id = R.id.ivGoLogo;
      ImageView ivGoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLogo == null) {
        break missingId;
      }

      id = R.id.tv_angles_count;
      FontoTextView tvAnglesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnglesCount == null) {
        break missingId;
      }

      id = R.id.tv_court_name;
      FontoTextView tvCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtName == null) {
        break missingId;
      }

      id = R.id.tv_court_offline_title;
      FontoTextView tvCourtOfflineTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtOfflineTitle == null) {
        break missingId;
      }

      id = R.id.tv_court_unavailable;
      FontoTextView tvCourtUnavailable = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtUnavailable == null) {
        break missingId;
      }

      id = R.id.tvVMDetails;
      FontoTextView tvVMDetails = ViewBindings.findChildViewById(rootView, id);
      if (tvVMDetails == null) {
        break missingId;
      }

      id = R.id.v_bc_activity_details_header;
      View vBcActivityDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (vBcActivityDetailsHeader == null) {
        break missingId;
      }
      // Binding the include right after finding it means a view missing inside the header throws
      // from the nested bind, before v_court_details and later ids are checked.
      ViewBcSessionDetailsHeaderBinding binding_vBcActivityDetailsHeader = ViewBcSessionDetailsHeaderBinding.bind(vBcActivityDetailsHeader);

      id = R.id.v_court_details;
      View vCourtDetails = ViewBindings.findChildViewById(rootView, id);
      if (vCourtDetails == null) {
        break missingId;
      }
      // Same pattern: a failure inside this included layout stops bind before the session-actions
      // lookup runs.
      ViewBroadcastCenterSessionDetailsBinding binding_vCourtDetails = ViewBroadcastCenterSessionDetailsBinding.bind(vCourtDetails);

      id = R.id.v_court_session_actions;
      View vCourtSessionActions = ViewBindings.findChildViewById(rootView, id);
      if (vCourtSessionActions == null) {
        break missingId;
      }
      ViewQrloginDetailsActionsBinding binding_vCourtSessionActions = ViewQrloginDetailsActionsBinding.bind(vCourtSessionActions);

      // The root is passed twice, once as rootView and once as cvRoot.
      return new ItemBroadcastCenterQrCourtBinding((CardView) rootView, cvRoot, glPaddingBottom,
          glPaddingEnd, glPaddingStart, glPaddingTop, groupUnavailable, ivChangeCourtName,
          ivCourtImage, ivCourtUnavailable, ivExpandCourtItem, ivGoLogo, tvAnglesCount, tvCourtName,
          tvCourtOfflineTitle, tvCourtUnavailable, tvVMDetails, binding_vBcActivityDetailsHeader,
          binding_vCourtDetails, binding_vCourtSessionActions);
    }
    // Example: with tv_court_name missing, all earlier lookups succeed, id holds
    // R.id.tv_court_name, and the message ends with :id/tv_court_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
