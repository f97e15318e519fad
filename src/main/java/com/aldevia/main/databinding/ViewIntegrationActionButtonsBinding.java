/*
 * Holds the preview and remove buttons of an action-button row under a ConstraintLayout root. Both
 * inflate overloads end in bind, which finds the two buttons by id and either returns the binding
 * or throws, naming the id that was not found.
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
import com.aldevia.roboto.fonto.FontoButton;

public final class ViewIntegrationActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnPreview;

  @NonNull
  public final FontoButton btnRemove;

  private ViewIntegrationActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnPreview, @NonNull FontoButton btnRemove) {
    this.rootView = rootView;
    this.btnPreview = btnPreview;
    this.btnRemove = btnRemove;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewIntegrationActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewIntegrationActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached and then adds the view by hand; attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.view_integration_action_buttons, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewIntegrationActionButtonsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out with id set to that view's id; if btn_preview is missing,
    // btn_remove is never looked up.
    missingId: {
      id = R.id.btn_preview;
      FontoButton btnPreview = ViewBindings.findChildViewById(rootView, id);
      if (btnPreview == null) {
        break missingId;
      }

      id = R.id.btn_remove;
      FontoButton btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      // Reached only when both buttons were found; the root must be a ConstraintLayout or this
      // cast throws.
      return new ViewIntegrationActionButtonsBinding((ConstraintLayout) rootView, btnPreview,
          btnRemove);
    }
    // Converts the missing numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
