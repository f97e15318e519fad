/*
 * Wraps the fragment_add_scoreboard_overlay layout in one object that exposes its link input, two
 * text views, toolbar and a nested action-button binding as final fields. Either inflate overload
 * builds the view tree from the layout and passes it to bind, and bind can also be called directly
 * on a tree that already exists. bind looks up each child by id in a fixed order and builds the
 * instance only when every lookup succeeds, so no field is ever null. Otherwise it throws, naming
 * the first id that was not found.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentAddScoreboardOverlayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoEditText etIntegrationLink;

  @NonNull
  public final FontoTextView textView;

  @NonNull
  public final FontoTextView textView3;

  @NonNull
  public final PSToolbar toolbar;

  /**
   * Holds a binding wrapped around the action-button view rather than the raw view, so callers
   * reach that view's children through the nested binding.
   */
  @NonNull
  public final ViewIntegrationActionButtonsBinding vActionButtons;

  /**
   * Private, so instances come only from bind, which passes a value for every argument only after
   * its null check.
   */
  private FragmentAddScoreboardOverlayBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoEditText etIntegrationLink, @NonNull FontoTextView textView,
      @NonNull FontoTextView textView3, @NonNull PSToolbar toolbar,
      @NonNull ViewIntegrationActionButtonsBinding vActionButtons) {
    this.rootView = rootView;
    this.etIntegrationLink = etIntegrationLink;
    this.textView = textView;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.vActionButtons = vActionButtons;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddScoreboardOverlayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddScoreboardOverlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build the root's layout params from it, and false stops the
    // inflater from attaching. The call therefore returns the layout root itself, and attaching
    // happens by hand only when requested.
    View root = inflater.inflate(R.layout.fragment_add_scoreboard_overlay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddScoreboardOverlayBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      id = R.id.et_integration_link;
      FontoEditText etIntegrationLink = ViewBindings.findChildViewById(rootView, id);
      if (etIntegrationLink == null) {
        break missingId;
      }

      id = R.id.textView;
      FontoTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView3;
      FontoTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_action_buttons;
      View vActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (vActionButtons == null) {
        break missingId;
      }
      // The nested binding is built from the found view only after its null check, so the
      // constructor receives the wrapper and never the raw view.
      ViewIntegrationActionButtonsBinding binding_vActionButtons = ViewIntegrationActionButtonsBinding.bind(vActionButtons);

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentAddScoreboardOverlayBinding((ConstraintLayout) rootView, etIntegrationLink,
          textView, textView3, toolbar, binding_vActionButtons);
    }
    // This is reached only through a break, so id holds the first id whose lookup returned null.
    // For example, if textView3 is absent, the message names textView3's resource, and the toolbar
    // and action-button lookups never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
