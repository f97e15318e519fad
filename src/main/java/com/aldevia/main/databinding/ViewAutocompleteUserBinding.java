/*
 * Gives typed access to a LinearLayout row holding a CircleAvatar, a flag image and two
 * FontoTextViews, built either by inflating the layout or by binding to an already inflated view.
 * Inflation always defers to bind, so the four required lookups and the missing-view error live in
 * one place. The resulting fields are final and set only after every lookup has succeeded.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * This class contains variable binding of the <code>@layout/view_autocomplete_user.xml</code>
 * layout file.
 */
public final class ViewAutocompleteUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CircleAvatar caAvatar;

  @NonNull
  public final ImageView ivItemFlag;

  @NonNull
  public final FontoTextView tvItemCountry;

  @NonNull
  public final FontoTextView tvItemFullname;

  private ViewAutocompleteUserBinding(@NonNull LinearLayout rootView,
      @NonNull CircleAvatar caAvatar, @NonNull ImageView ivItemFlag,
      @NonNull FontoTextView tvItemCountry, @NonNull FontoTextView tvItemFullname) {
    this.rootView = rootView;
    this.caAvatar = caAvatar;
    this.ivItemFlag = ivItemFlag;
    this.tvItemCountry = tvItemCountry;
    this.tvItemFullname = tvItemFullname;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAutocompleteUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAutocompleteUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the parent only shapes layout params; addView below requires
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.view_autocomplete_user, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAutocompleteUserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order: ca_avatar, iv_item_flag, tv_item_country, tv_item_fullname. id
    // is reassigned before each one, so when a lookup returns null the break leaves id on that
    // view; e.g. if both country and full name are missing, only tv_item_country is reported.
    missingId: {
      id = R.id.ca_avatar;
      CircleAvatar caAvatar = ViewBindings.findChildViewById(rootView, id);
      if (caAvatar == null) {
        break missingId;
      }

      id = R.id.iv_item_flag;
      ImageView ivItemFlag = ViewBindings.findChildViewById(rootView, id);
      if (ivItemFlag == null) {
        break missingId;
      }

      id = R.id.tv_item_country;
      FontoTextView tvItemCountry = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCountry == null) {
        break missingId;
      }

      id = R.id.tv_item_fullname;
      FontoTextView tvItemFullname = ViewBindings.findChildViewById(rootView, id);
      if (tvItemFullname == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout for the cast.
      return new ViewAutocompleteUserBinding((LinearLayout) rootView, caAvatar, ivItemFlag,
          tvItemCountry, tvItemFullname);
    }
    // getResourceName turns the numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
