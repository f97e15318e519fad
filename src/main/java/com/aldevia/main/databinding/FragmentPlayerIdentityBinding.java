/*
 * Binds the fragment_player_identity layout into five typed child fields plus its ConstraintLayout
 * root. Inflation hands the new tree to bind, which finds the children by id in field order and
 * builds the object only when all of them are present. Otherwise bind throws a
 * NullPointerException that names the first missing id. The references are final, so a binding
 * stays tied to the one tree it was built from.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentPlayerIdentityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnConfirm;

  @NonNull
  public final ConstraintLayout clPending;

  /**
   * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvPlayerPhotoList;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvVerifyPlayer;

  private FragmentPlayerIdentityBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnConfirm, @NonNull ConstraintLayout clPending,
      @NonNull RecyclerView rvPlayerPhotoList, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvVerifyPlayer) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clPending = clPending;
    this.rvPlayerPhotoList = rvPlayerPhotoList;
    this.toolbar = toolbar;
    this.tvVerifyPlayer = tvVerifyPlayer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPlayerIdentityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPlayerIdentityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so root is this layout's own root. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_player_identity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPlayerIdentityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      FontoButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      // This id and rvPlayerPhotoList are camel case in the layout, unlike btn_confirm and
      // tv_verify_player, and match their field names exactly.
      id = R.id.clPending;
      ConstraintLayout clPending = ViewBindings.findChildViewById(rootView, id);
      if (clPending == null) {
        break missingId;
      }

      id = R.id.rvPlayerPhotoList;
      RecyclerView rvPlayerPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (rvPlayerPhotoList == null) {
        break missingId;
      }

      // FragmentMpcIntegrationBinding also binds R.id.toolbar. Each search stays inside its own
      // root, so the two layouts do not collide.
      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_verify_player;
      FontoTextView tvVerifyPlayer = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyPlayer == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. The root cast fails with
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new FragmentPlayerIdentityBinding((ConstraintLayout) rootView, btnConfirm, clPending,
          rvPlayerPhotoList, toolbar, tvVerifyPlayer);
    }
    // Names the first of the five ids whose lookup returned null, for example one ending in
    // id/clPending if only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
