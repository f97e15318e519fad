/*
 * Binds the item_dialog_recycler layout, a RelativeLayout root with one FontoTextView found by ID.
 * The root is exposed twice, privately as root for getRoot and publicly as the field rootView, and
 * bind passes the same view to both, so they always refer to one object.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemDialogRecyclerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout root;

  @NonNull
  public final FontoTextView dialogRecyclerText;

  @NonNull
  public final RelativeLayout rootView;

  private ItemDialogRecyclerBinding(@NonNull RelativeLayout root,
      @NonNull FontoTextView dialogRecyclerText, @NonNull RelativeLayout rootView) {
    this.root = root;
    this.dialogRecyclerText = dialogRecyclerText;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemDialogRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; attaching is done by hand below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_recycler, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRecyclerBinding bind(@NonNull View rootView) {
    // If dialog_recycler_text is absent, the break leaves id holding its ID and the code after the
    // block throws with that resource name.
    int id;
    missingId: {
      id = R.id.dialog_recycler_text;
      FontoTextView dialogRecyclerText = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecyclerText == null) {
        break missingId;
      }

      // Casts once more for the public rootView field, so both constructor arguments are the
      // identical view object.
      RelativeLayout rootView_ = (RelativeLayout) rootView;
      return new ItemDialogRecyclerBinding((RelativeLayout) rootView, dialogRecyclerText, rootView_
      );
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
