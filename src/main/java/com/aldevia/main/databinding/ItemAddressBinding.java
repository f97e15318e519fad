/*
 * Gives typed access to the two named children of a list item and to its root LinearLayout. The
 * same object is exposed both as the root and as llItemLayout. inflate creates the tree
 * unattached, optionally adds it to the parent, and passes it to bind. bind looks up the two
 * children and throws with the resource name of the first one not found.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontoTextView headerTitle;

  @NonNull
  public final AppCompatImageView ivIsChecked;

  @NonNull
  public final LinearLayout llItemLayout;

  private ItemAddressBinding(@NonNull LinearLayout rootView, @NonNull FontoTextView headerTitle,
      @NonNull AppCompatImageView ivIsChecked, @NonNull LinearLayout llItemLayout) {
    this.rootView = rootView;
    this.headerTitle = headerTitle;
    this.ivIsChecked = ivIsChecked;
    this.llItemLayout = llItemLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated without attaching so that the layout root is returned. It is added by
    // hand only when asked, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the id that failed, and the code after the
    // block turns it into the exception message.
    missingId: {
      id = R.id.header_title;
      FontoTextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.iv_is_checked;
      AppCompatImageView ivIsChecked = ViewBindings.findChildViewById(rootView, id);
      if (ivIsChecked == null) {
        break missingId;
      }

      // The root itself serves as llItemLayout, so no lookup is done and this field can never be
      // absent. The cast requires the layout's root to be a LinearLayout.
      LinearLayout llItemLayout = (LinearLayout) rootView;

      return new ItemAddressBinding((LinearLayout) rootView, headerTitle, ivIsChecked,
          llItemLayout);
    }
    // getResourceName gives the full name of the failed id, so the message identifies which child
    // view was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
