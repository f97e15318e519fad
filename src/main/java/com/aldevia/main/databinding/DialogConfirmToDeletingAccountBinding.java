/*
 * Binds the dialog_confirm_to_deleting_account layout, whose root is a ScrollView, and holds its
 * confirm text plus the dialog's title and content texts. The inflate overloads create the root
 * view and pass it to bind. bind fetches the three children in order and either builds the
 * instance or throws naming the first missing id.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class DialogConfirmToDeletingAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * The confirm control is typed as a text view rather than a button, so any click handling has to
   * go through plain View methods.
   */
  @NonNull
  public final FontoTextView btnAccountDeletedGoIt;

  @NonNull
  public final FontoTextView tvDialogContent;

  @NonNull
  public final FontoTextView tvDialogTitle;

  private DialogConfirmToDeletingAccountBinding(@NonNull ScrollView rootView,
      @NonNull FontoTextView btnAccountDeletedGoIt, @NonNull FontoTextView tvDialogContent,
      @NonNull FontoTextView tvDialogTitle) {
    this.rootView = rootView;
    this.btnAccountDeletedGoIt = btnAccountDeletedGoIt;
    this.tvDialogContent = tvDialogContent;
    this.tvDialogTitle = tvDialogTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConfirmToDeletingAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConfirmToDeletingAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params during inflation, and attaching happens separately below;
    // attachToParent set to true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_confirm_to_deleting_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConfirmToDeletingAccountBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by id.
    int id;
    missingId: {
      // If this child is missing, the exception names btn_account_deleted_go_it and the two text
      // views are never looked up.
      id = R.id.btn_account_deleted_go_it;
      FontoTextView btnAccountDeletedGoIt = ViewBindings.findChildViewById(rootView, id);
      if (btnAccountDeletedGoIt == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      FontoTextView tvDialogContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogContent == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      FontoTextView tvDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogTitle == null) {
        break missingId;
      }

      // The root must be a ScrollView for this cast to succeed.
      return new DialogConfirmToDeletingAccountBinding((ScrollView) rootView,
          btnAccountDeletedGoIt, tvDialogContent, tvDialogTitle);
    }
    // Converts the id of the failed lookup back to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
