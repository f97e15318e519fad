/*
 * Wraps the session player row layout and exposes its child views as typed final fields, so
 * callers do not have to look them up again. Both inflate overloads end in bind. bind finds each
 * required child by id and builds the binding only when every one is present; otherwise it throws
 * and names the first id it could not find. The top-level FrameView fills two roles: getRoot and
 * fvScloginPlayerBorders return the same view.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renvenix.frameview.FrameView;
import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemSessionPlayerBinding implements ViewBinding {
  /**
   * This field is private and typed as the layout's top-level FrameView, and callers reach it
   * through getRoot.
   */
  @NonNull
  private final FrameView rootView;

  @NonNull
  public final CircleAvatar caScloginPlayer;

  @NonNull
  public final FrameView fvScloginPlayerBorders;

  @NonNull
  public final LinearLayout llScloginPlayerInfo;

  @NonNull
  public final FontoTextView tvScloginAdmin;

  @NonNull
  public final FontoTextView tvScloginNoplayer;

  @NonNull
  public final FontoTextView tvScloginUser;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * view for null.
   */
  private ItemSessionPlayerBinding(@NonNull FrameView rootView,
      @NonNull CircleAvatar caScloginPlayer, @NonNull FrameView fvScloginPlayerBorders,
      @NonNull LinearLayout llScloginPlayerInfo, @NonNull FontoTextView tvScloginAdmin,
      @NonNull FontoTextView tvScloginNoplayer, @NonNull FontoTextView tvScloginUser) {
    this.rootView = rootView;
    this.caScloginPlayer = caScloginPlayer;
    this.fvScloginPlayerBorders = fvScloginPlayerBorders;
    this.llScloginPlayerInfo = llScloginPlayerInfo;
    this.tvScloginAdmin = tvScloginAdmin;
    this.tvScloginNoplayer = tvScloginNoplayer;
    this.tvScloginUser = tvScloginUser;
  }

  @Override
  @NonNull
  public FrameView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSessionPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout params to apply to the row.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSessionPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so that its layout params apply, but attach is left false so the
    // inflater returns the row root rather than the parent. When attaching is asked for, the row
    // is added by hand on the next line.
    View root = inflater.inflate(R.layout.item_session_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSessionPlayerBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup jumps to the shared error path after this block. Before that jump, id is
    // set to the lookup just tried, so the message names the exact view that was absent.
    missingId: {
      id = R.id.ca_sclogin_player;
      CircleAvatar caScloginPlayer = ViewBindings.findChildViewById(rootView, id);
      if (caScloginPlayer == null) {
        break missingId;
      }

      // The root view itself serves as the player borders frame
      FrameView fvScloginPlayerBorders = (FrameView) rootView;

      // Lookups run in this fixed order, so if several views are missing, only the first one in
      // this order is reported.
      id = R.id.ll_sclogin_player_info;
      LinearLayout llScloginPlayerInfo = ViewBindings.findChildViewById(rootView, id);
      if (llScloginPlayerInfo == null) {
        break missingId;
      }

      id = R.id.tv_sclogin_admin;
      FontoTextView tvScloginAdmin = ViewBindings.findChildViewById(rootView, id);
      if (tvScloginAdmin == null) {
        break missingId;
      }

      id = R.id.tv_sclogin_noplayer;
      FontoTextView tvScloginNoplayer = ViewBindings.findChildViewById(rootView, id);
      if (tvScloginNoplayer == null) {
        break missingId;
      }

      id = R.id.tv_sclogin_user;
      FontoTextView tvScloginUser = ViewBindings.findChildViewById(rootView, id);
      if (tvScloginUser == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top-level view is not a FrameView.
      return new ItemSessionPlayerBinding((FrameView) rootView, caScloginPlayer,
          fvScloginPlayerBorders, llScloginPlayerInfo, tvScloginAdmin, tvScloginNoplayer,
          tvScloginUser);
    }
    // getResourceName turns the numeric id into its readable resource name, so the message shows a
    // name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
