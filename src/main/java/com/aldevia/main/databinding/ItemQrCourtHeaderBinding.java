/*
 * Gives typed access to the item_qr_court_header layout: a ConstraintLayout root with a
 * CircleAvatar and a FontoTextView. inflate inflates the layout and passes its root to bind. bind
 * looks up the two children by ID, first the avatar and then the text view. It returns the binding
 * only if both are found; otherwise it throws a NullPointerException naming the first missing ID.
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

import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ItemQrCourtHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleAvatar caFacilityLogo;

  @NonNull
  public final FontoTextView tvFacilityName;

  /**
   * Private, so only bind constructs it, after both lookups succeed.
   */
  private ItemQrCourtHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleAvatar caFacilityLogo, @NonNull FontoTextView tvFacilityName) {
    this.rootView = rootView;
    this.caFacilityLogo = caFacilityLogo;
    this.tvFacilityName = tvFacilityName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQrCourtHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQrCourtHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is always inflated detached and added by hand afterwards. A true attachToParent
    // with a null parent throws at addView.
    View root = inflater.inflate(R.layout.item_qr_court_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQrCourtHeaderBinding bind(@NonNull View rootView) {
    int id;
    // Each null lookup breaks out of this labeled block, with id still set to the ID that failed.
    missingId: {
      id = R.id.ca_facility_logo;
      CircleAvatar caFacilityLogo = ViewBindings.findChildViewById(rootView, id);
      if (caFacilityLogo == null) {
        break missingId;
      }

      id = R.id.tv_facility_name;
      FontoTextView tvFacilityName = ViewBindings.findChildViewById(rootView, id);
      if (tvFacilityName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root, or it throws ClassCastException.
      return new ItemQrCourtHeaderBinding((ConstraintLayout) rootView, caFacilityLogo,
          tvFacilityName);
    }
    // Only reached through a break; the readable resource name of the missing ID goes into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
