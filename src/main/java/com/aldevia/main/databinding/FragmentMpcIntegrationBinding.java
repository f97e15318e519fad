/*
 * Holds typed references to the views of the fragment_mpc_integration layout, so callers can reach
 * them without doing their own id lookups. Either inflate overload builds the view tree from that
 * layout and passes its root to bind. bind looks up each required child by id in a fixed order and
 * hands the children, with the root, to the private constructor. A missing child stops binding
 * with a NullPointerException that names the first absent id, so an instance exists only when
 * every field is non-null. All fields are final and set once, and the object holds no other state.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Instances come only from bind, called directly or through inflate, because the constructor is
 * private.
 */
public final class FragmentMpcIntegrationBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts the view it receives to
   * ConstraintLayout, so the layout's outer element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Twelve FontoButton fields follow. Each is found under the snake-case form of its field name,
   * for example btn_share_clip for btnShareClip.
   */
  @NonNull
  public final FontoButton btnApproveAndShare;

  @NonNull
  public final FontoButton btnApproveConnect;

  @NonNull
  public final FontoButton btnGoToMpcAppAfterConnecting;

  @NonNull
  public final FontoButton btnGoToMpcAppAfterConnectingSharing;

  @NonNull
  public final FontoButton btnGoToMpcAppAfterSharing;

  @NonNull
  public final FontoButton btnGotItAfterSharing;

  @NonNull
  public final FontoButton btnGotItConnect;

  @NonNull
  public final FontoButton btnGotItConnectShare;

  @NonNull
  public final FontoButton btnNextTimeConnect;

  @NonNull
  public final FontoButton btnNextTimeConnectShare;

  @NonNull
  public final FontoButton btnNextTimeSharing;

  @NonNull
  public final FontoButton btnShareClip;

  /**
   * Six ConstraintLayout containers bound from the cl_ ids. Unlike rootView, these are found by
   * lookup below the root rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout clConnect;

  @NonNull
  public final ConstraintLayout clConnectAndShare;

  @NonNull
  public final ConstraintLayout clConnectSuccess;

  @NonNull
  public final ConstraintLayout clShare;

  @NonNull
  public final ConstraintLayout clSharedSuccess;

  @NonNull
  public final ConstraintLayout clSuccessConnectAndShare;

  /**
   * Six ImageView fields from the iv_ ids. Binding fixes only their type and sets no image on
   * them.
   */
  @NonNull
  public final ImageView ivMpcConnectShareSuccess;

  @NonNull
  public final ImageView ivMpcConnectSuccess;

  @NonNull
  public final ImageView ivMpcLogoConnect;

  @NonNull
  public final ImageView ivMpcLogoConnectShare;

  @NonNull
  public final ImageView ivMpcLogoShare;

  @NonNull
  public final ImageView ivMpcShareSuccess;

  /**
   * FragmentPlayerIdentityBinding also binds R.id.toolbar. Each binding searches only inside its
   * own root, so the shared id causes no clash between the two layouts.
   */
  @NonNull
  public final PSToolbar toolbar;

  /**
   * Its id, toolbarTitle, is camel case, unlike the snake-case ids of the other fields here, so
   * R.id.toolbarTitle is the exact name to look for when renaming.
   */
  @NonNull
  public final FontoTextView toolbarTitle;

  /**
   * This and the next two fields are FontoTextView, so a view under tv_connected_shared_title,
   * tv_connected_success_title or tv_connected_title must be that class or a subclass.
   */
  @NonNull
  public final FontoTextView tvConnectedSharedTitle;

  @NonNull
  public final FontoTextView tvConnectedSuccessTitle;

  @NonNull
  public final FontoTextView tvConnectedTitle;

  /**
   * Takes the root and all 29 children in the same order bind finds them. It only stores them, so
   * every check on them has already happened in bind.
   */
  private FragmentMpcIntegrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnApproveAndShare, @NonNull FontoButton btnApproveConnect,
      @NonNull FontoButton btnGoToMpcAppAfterConnecting,
      @NonNull FontoButton btnGoToMpcAppAfterConnectingSharing,
      @NonNull FontoButton btnGoToMpcAppAfterSharing, @NonNull FontoButton btnGotItAfterSharing,
      @NonNull FontoButton btnGotItConnect, @NonNull FontoButton btnGotItConnectShare,
      @NonNull FontoButton btnNextTimeConnect, @NonNull FontoButton btnNextTimeConnectShare,
      @NonNull FontoButton btnNextTimeSharing, @NonNull FontoButton btnShareClip,
      @NonNull ConstraintLayout clConnect, @NonNull ConstraintLayout clConnectAndShare,
      @NonNull ConstraintLayout clConnectSuccess, @NonNull ConstraintLayout clShare,
      @NonNull ConstraintLayout clSharedSuccess,
      @NonNull ConstraintLayout clSuccessConnectAndShare,
      @NonNull ImageView ivMpcConnectShareSuccess, @NonNull ImageView ivMpcConnectSuccess,
      @NonNull ImageView ivMpcLogoConnect, @NonNull ImageView ivMpcLogoConnectShare,
      @NonNull ImageView ivMpcLogoShare, @NonNull ImageView ivMpcShareSuccess,
      @NonNull PSToolbar toolbar, @NonNull FontoTextView toolbarTitle,
      @NonNull FontoTextView tvConnectedSharedTitle,
      @NonNull FontoTextView tvConnectedSuccessTitle, @NonNull FontoTextView tvConnectedTitle) {
    this.rootView = rootView;
    this.btnApproveAndShare = btnApproveAndShare;
    this.btnApproveConnect = btnApproveConnect;
    this.btnGoToMpcAppAfterConnecting = btnGoToMpcAppAfterConnecting;
    this.btnGoToMpcAppAfterConnectingSharing = btnGoToMpcAppAfterConnectingSharing;
    this.btnGoToMpcAppAfterSharing = btnGoToMpcAppAfterSharing;
    this.btnGotItAfterSharing = btnGotItAfterSharing;
    this.btnGotItConnect = btnGotItConnect;
    this.btnGotItConnectShare = btnGotItConnectShare;
    this.btnNextTimeConnect = btnNextTimeConnect;
    this.btnNextTimeConnectShare = btnNextTimeConnectShare;
    this.btnNextTimeSharing = btnNextTimeSharing;
    this.btnShareClip = btnShareClip;
    this.clConnect = clConnect;
    this.clConnectAndShare = clConnectAndShare;
    this.clConnectSuccess = clConnectSuccess;
    this.clShare = clShare;
    this.clSharedSuccess = clSharedSuccess;
    this.clSuccessConnectAndShare = clSuccessConnectAndShare;
    this.ivMpcConnectShareSuccess = ivMpcConnectShareSuccess;
    this.ivMpcConnectSuccess = ivMpcConnectSuccess;
    this.ivMpcLogoConnect = ivMpcLogoConnect;
    this.ivMpcLogoConnectShare = ivMpcLogoConnectShare;
    this.ivMpcLogoShare = ivMpcLogoShare;
    this.ivMpcShareSuccess = ivMpcShareSuccess;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvConnectedSharedTitle = tvConnectedSharedTitle;
    this.tvConnectedSuccessTitle = tvConnectedSuccessTitle;
    this.tvConnectedTitle = tvConnectedTitle;
  }

  /**
   * Typed as ConstraintLayout rather than View, so callers need no cast, and it returns the same
   * object on every call.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMpcIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root element's layout attributes are not resolved against any container,
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentMpcIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, so root is this layout's own root
    // rather than parent, while parent still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_mpc_integration, parent, false);
    // Attaching happens before bind, so if a required id is missing, the tree is already inside
    // parent when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree contains these ids. ViewBindings.findChildViewById searches the
   * subtrees of the root's children, so the root itself is never matched, and a root that is not a
   * ViewGroup makes the first lookup return null.
   */
  @NonNull
  public static FragmentMpcIntegrationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Any lookup that returns null breaks out of this labeled block and skips the return; the
    // binding is built only if all 29 lookups succeed.
    missingId: {
      // Lookups stop at the first failure. If both btn_approve_and_share and cl_share were absent,
      // only btn_approve_and_share would be reported.
      id = R.id.btn_approve_and_share;
      // The result type is inferred from the variable. A view under this id that is not a
      // FontoButton fails here with ClassCastException instead of the missing-view error.
      FontoButton btnApproveAndShare = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveAndShare == null) {
        break missingId;
      }

      id = R.id.btn_approve_connect;
      FontoButton btnApproveConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnApproveConnect == null) {
        break missingId;
      }

      id = R.id.btn_go_to_mpc_app_after_connecting;
      FontoButton btnGoToMpcAppAfterConnecting = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMpcAppAfterConnecting == null) {
        break missingId;
      }

      id = R.id.btn_go_to_mpc_app_after_connecting_sharing;
      FontoButton btnGoToMpcAppAfterConnectingSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMpcAppAfterConnectingSharing == null) {
        break missingId;
      }

      id = R.id.btn_go_to_mpc_app_after_sharing;
      FontoButton btnGoToMpcAppAfterSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToMpcAppAfterSharing == null) {
        break missingId;
      }

      id = R.id.btn_got_it_after_sharing;
      FontoButton btnGotItAfterSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnGotItAfterSharing == null) {
        break missingId;
      }

      id = R.id.btn_got_it_connect;
      FontoButton btnGotItConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnGotItConnect == null) {
        break missingId;
      }

      id = R.id.btn_got_it_connect_share;
      FontoButton btnGotItConnectShare = ViewBindings.findChildViewById(rootView, id);
      if (btnGotItConnectShare == null) {
        break missingId;
      }

      id = R.id.btn_next_time_connect;
      FontoButton btnNextTimeConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTimeConnect == null) {
        break missingId;
      }

      id = R.id.btn_next_time_connect_share;
      FontoButton btnNextTimeConnectShare = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTimeConnectShare == null) {
        break missingId;
      }

      id = R.id.btn_next_time_sharing;
      FontoButton btnNextTimeSharing = ViewBindings.findChildViewById(rootView, id);
      if (btnNextTimeSharing == null) {
        break missingId;
      }

      id = R.id.btn_share_clip;
      FontoButton btnShareClip = ViewBindings.findChildViewById(rootView, id);
      if (btnShareClip == null) {
        break missingId;
      }

      // Each child's whole subtree is searched, so views nested inside containers like this one
      // are found whatever the lookup order.
      id = R.id.cl_connect;
      ConstraintLayout clConnect = ViewBindings.findChildViewById(rootView, id);
      if (clConnect == null) {
        break missingId;
      }

      id = R.id.cl_connect_and_share;
      ConstraintLayout clConnectAndShare = ViewBindings.findChildViewById(rootView, id);
      if (clConnectAndShare == null) {
        break missingId;
      }

      id = R.id.cl_connect_success;
      ConstraintLayout clConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clConnectSuccess == null) {
        break missingId;
      }

      id = R.id.cl_share;
      ConstraintLayout clShare = ViewBindings.findChildViewById(rootView, id);
      if (clShare == null) {
        break missingId;
      }

      id = R.id.cl_shared_success;
      ConstraintLayout clSharedSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clSharedSuccess == null) {
        break missingId;
      }

      id = R.id.cl_success_connect_and_share;
      ConstraintLayout clSuccessConnectAndShare = ViewBindings.findChildViewById(rootView, id);
      if (clSuccessConnectAndShare == null) {
        break missingId;
      }

      id = R.id.iv_mpc_connect_share_success;
      ImageView ivMpcConnectShareSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMpcConnectShareSuccess == null) {
        break missingId;
      }

      id = R.id.iv_mpc_connect_success;
      ImageView ivMpcConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMpcConnectSuccess == null) {
        break missingId;
      }

      id = R.id.iv_mpc_logo_connect;
      ImageView ivMpcLogoConnect = ViewBindings.findChildViewById(rootView, id);
      if (ivMpcLogoConnect == null) {
        break missingId;
      }

      id = R.id.iv_mpc_logo_connect_share;
      ImageView ivMpcLogoConnectShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMpcLogoConnectShare == null) {
        break missingId;
      }

      id = R.id.iv_mpc_logo_share;
      ImageView ivMpcLogoShare = ViewBindings.findChildViewById(rootView, id);
      if (ivMpcLogoShare == null) {
        break missingId;
      }

      id = R.id.iv_mpc_share_success;
      ImageView ivMpcShareSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivMpcShareSuccess == null) {
        break missingId;
      }

      // The view under R.id.toolbar in this layout must be a PSToolbar or a subclass of it for the
      // inferred cast to hold.
      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      FontoTextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tv_connected_shared_title;
      FontoTextView tvConnectedSharedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedSharedTitle == null) {
        break missingId;
      }

      id = R.id.tv_connected_success_title;
      FontoTextView tvConnectedSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedSuccessTitle == null) {
        break missingId;
      }

      id = R.id.tv_connected_title;
      FontoTextView tvConnectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTitle == null) {
        break missingId;
      }

      // The root cast runs only after every lookup has succeeded. A root that is a ViewGroup but
      // not a ConstraintLayout ends in ClassCastException rather than the missing-view message.
      return new FragmentMpcIntegrationBinding((ConstraintLayout) rootView, btnApproveAndShare,
          btnApproveConnect, btnGoToMpcAppAfterConnecting, btnGoToMpcAppAfterConnectingSharing,
          btnGoToMpcAppAfterSharing, btnGotItAfterSharing, btnGotItConnect, btnGotItConnectShare,
          btnNextTimeConnect, btnNextTimeConnectShare, btnNextTimeSharing, btnShareClip, clConnect,
          clConnectAndShare, clConnectSuccess, clShare, clSharedSuccess, clSuccessConnectAndShare,
          ivMpcConnectShareSuccess, ivMpcConnectSuccess, ivMpcLogoConnect, ivMpcLogoConnectShare,
          ivMpcLogoShare, ivMpcShareSuccess, toolbar, toolbarTitle, tvConnectedSharedTitle,
          tvConnectedSuccessTitle, tvConnectedTitle);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full
    // package:type/entry name, for example one ending in id/btn_share_clip, for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // No binding object is returned, and nothing was changed on the views, so there is no partial
    // state to undo.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
