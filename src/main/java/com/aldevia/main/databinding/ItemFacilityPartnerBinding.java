/*
 * Wraps the partner item layout in a ViewBinding that exposes its children as fields. The layout's
 * root is a CardView holding a logo image and a name text view. inflate creates the layout and
 * hands it to bind. bind looks up each required child by id, then either builds the binding or
 * throws with the resource name of the first id it could not find. The fields are final, so a
 * binding never changes after construction.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemFacilityPartnerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivPartnerLogo;

  @NonNull
  public final FontoTextView tvPartnerName;

  private ItemFacilityPartnerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivPartnerLogo, @NonNull FontoTextView tvPartnerName) {
    this.rootView = rootView;
    this.ivPartnerLogo = ivPartnerLogo;
    this.tvPartnerName = tvPartnerName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFacilityPartnerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFacilityPartnerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the item root rather than the parent, while the
    // parent still provides layout params. The manual addView then does the attaching, and parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_facility_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFacilityPartnerBinding bind(@NonNull View rootView) {
    // id always holds the last id looked up, so after a break it names the first view that is
    // missing.
    int id;
    missingId: {
      id = R.id.iv_partner_logo;
      AppCompatImageView ivPartnerLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivPartnerLogo == null) {
        break missingId;
      }

      id = R.id.tv_partner_name;
      FontoTextView tvPartnerName = ViewBindings.findChildViewById(rootView, id);
      if (tvPartnerName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a CardView; any other root type throws
      // ClassCastException.
      return new ItemFacilityPartnerBinding((CardView) rootView, ivPartnerLogo, tvPartnerName);
    }
    // Turns the integer id into its full resource name so the error names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
