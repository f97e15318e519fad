/*
 * Typed view binding for the login facilities dialog, whose LinearLayout root holds one
 * RecyclerView. The inflate overloads inflate R.layout.dialog_login_facilities and hand the root
 * to bind. bind looks up the RecyclerView by id and throws a NullPointerException naming the id if
 * it is absent.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;

public final class DialogLoginFacilitiesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLoginFacilities;

  private DialogLoginFacilitiesBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLoginFacilities) {
    this.rootView = rootView;
    this.rvLoginFacilities = rvLoginFacilities;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginFacilitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogLoginFacilitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that the parent only supplies layout parameters. The
    // explicit addView below does the attaching, so parent must be non-null when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_login_facilities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogLoginFacilitiesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before the lookup so that, after the break, it names the view that was not
      // found.
      id = R.id.rv_login_facilities;
      RecyclerView rvLoginFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvLoginFacilities == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a LinearLayout.
      return new DialogLoginFacilitiesBinding((LinearLayout) rootView, rvLoginFacilities);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
