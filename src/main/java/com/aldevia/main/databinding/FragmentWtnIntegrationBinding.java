/*
 * Gives typed, non-null access to the thirteen named views of a layout whose root is a
 * ConstraintLayout. inflate builds the view tree unattached, optionally adds it to the parent, and
 * hands it to bind. bind looks up each view by id in a fixed order. It either builds the holder or
 * throws an exception naming the first id that was not found. The holder keeps no state beyond its
 * final view references.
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
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentWtnIntegrationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnSkip;

  @NonNull
  public final FontoButton btnWtnConnect;

  @NonNull
  public final FontoButton btnWtnGotIt;

  @NonNull
  public final ConstraintLayout clWtnConnected;

  @NonNull
  public final FontoEditText etUSTAId;

  @NonNull
  public final ImageView ivWtnConnectSuccess;

  @NonNull
  public final ImageView ivWtnLogo;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView toolbarTitle;

  @NonNull
  public final FontoTextView tvConnectedTitle;

  @NonNull
  public final FontoTextView tvDisclaimer;

  @NonNull
  public final FontoTextView tvRating;

  @NonNull
  public final ConstraintLayout wtnConnectionScreen;

  private FragmentWtnIntegrationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnSkip, @NonNull FontoButton btnWtnConnect,
      @NonNull FontoButton btnWtnGotIt, @NonNull ConstraintLayout clWtnConnected,
      @NonNull FontoEditText etUSTAId, @NonNull ImageView ivWtnConnectSuccess,
      @NonNull ImageView ivWtnLogo, @NonNull PSToolbar toolbar, @NonNull FontoTextView toolbarTitle,
      @NonNull FontoTextView tvConnectedTitle, @NonNull FontoTextView tvDisclaimer,
      @NonNull FontoTextView tvRating, @NonNull ConstraintLayout wtnConnectionScreen) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.btnWtnConnect = btnWtnConnect;
    this.btnWtnGotIt = btnWtnGotIt;
    this.clWtnConnected = clWtnConnected;
    this.etUSTAId = etUSTAId;
    this.ivWtnConnectSuccess = ivWtnConnectSuccess;
    this.ivWtnLogo = ivWtnLogo;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvConnectedTitle = tvConnectedTitle;
    this.tvDisclaimer = tvDisclaimer;
    this.tvRating = tvRating;
    this.wtnConnectionScreen = wtnConnectionScreen;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWtnIntegrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWtnIntegrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then adding the view by hand still returns this
    // layout's root rather than the parent. attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_wtn_integration, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWtnIntegrationBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the id that failed,
    // so the code after the block can name it. A full set of lookups returns from inside the
    // block.
    missingId: {
      id = R.id.btn_skip;
      // findChildViewById searches the descendants of rootView for the id, so these views may sit
      // at any depth.
      FontoButton btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.btn_wtn_connect;
      FontoButton btnWtnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnWtnConnect == null) {
        break missingId;
      }

      id = R.id.btn_wtn_got_it;
      FontoButton btnWtnGotIt = ViewBindings.findChildViewById(rootView, id);
      if (btnWtnGotIt == null) {
        break missingId;
      }

      id = R.id.cl_wtn_connected;
      ConstraintLayout clWtnConnected = ViewBindings.findChildViewById(rootView, id);
      if (clWtnConnected == null) {
        break missingId;
      }

      id = R.id.etUSTAId;
      FontoEditText etUSTAId = ViewBindings.findChildViewById(rootView, id);
      if (etUSTAId == null) {
        break missingId;
      }

      id = R.id.iv_wtn_connect_success;
      ImageView ivWtnConnectSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivWtnConnectSuccess == null) {
        break missingId;
      }

      id = R.id.iv_wtn_logo;
      ImageView ivWtnLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivWtnLogo == null) {
        break missingId;
      }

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

      id = R.id.tv_connected_title;
      FontoTextView tvConnectedTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectedTitle == null) {
        break missingId;
      }

      id = R.id.tv_disclaimer;
      FontoTextView tvDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (tvDisclaimer == null) {
        break missingId;
      }

      id = R.id.tv_rating;
      FontoTextView tvRating = ViewBindings.findChildViewById(rootView, id);
      if (tvRating == null) {
        break missingId;
      }

      id = R.id.wtn_connection_screen;
      ConstraintLayout wtnConnectionScreen = ViewBindings.findChildViewById(rootView, id);
      if (wtnConnectionScreen == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout. Calling bind on a view of
      // another type throws a ClassCastException here.
      return new FragmentWtnIntegrationBinding((ConstraintLayout) rootView, btnSkip, btnWtnConnect,
          btnWtnGotIt, clWtnConnected, etUSTAId, ivWtnConnectSuccess, ivWtnLogo, toolbar,
          toolbarTitle, tvConnectedTitle, tvDisclaimer, tvRating, wtnConnectionScreen);
    }
    // getResourceName yields the full resource name of the id that was not found, so the exception
    // message points to the exact view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
