/*
 * View binding for the manual QR entry layout. It holds the connect button, the code text field,
 * the toolbar and a nested binding for the included scan section. bind looks up each view by id
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoEditText;

public final class FragmentQrEntranceManualBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FontoButton btnScloginConnect;

  @NonNull
  public final FontoEditText etQr;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final ViewScanQrBinding vScloginScan;

  private FragmentQrEntranceManualBinding(@NonNull LinearLayout rootView,
      @NonNull FontoButton btnScloginConnect, @NonNull FontoEditText etQr,
      @NonNull PSToolbar toolbar, @NonNull ViewScanQrBinding vScloginScan) {
    this.rootView = rootView;
    this.btnScloginConnect = btnScloginConnect;
    this.etQr = etQr;
    this.toolbar = toolbar;
    this.vScloginScan = vScloginScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrEntranceManualBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent to provide layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrEntranceManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The view is added to parent only when attachToParent is true,
    // and then parent must not be null.
    View root = inflater.inflate(R.layout.fragment_qr_entrance_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrEntranceManualBinding bind(@NonNull View rootView) {
    int id;
    // Checks the views in a fixed order. A break leaves id set to the view that failed, which the
    // message after the block reports.
    missingId: {
      id = R.id.btn_sclogin_connect;
      FontoButton btnScloginConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnScloginConnect == null) {
        break missingId;
      }

      id = R.id.et_qr;
      FontoEditText etQr = ViewBindings.findChildViewById(rootView, id);
      if (etQr == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_sclogin_scan;
      View vScloginScan = ViewBindings.findChildViewById(rootView, id);
      if (vScloginScan == null) {
        break missingId;
      }
      // Wraps the included root in its own binding, whose bind can also throw for views missing
      // inside the include.
      ViewScanQrBinding binding_vScloginScan = ViewScanQrBinding.bind(vScloginScan);

      // Requires the layout's root to be a LinearLayout, or the cast throws.
      return new FragmentQrEntranceManualBinding((LinearLayout) rootView, btnScloginConnect, etQr,
          toolbar, binding_vScloginScan);
    }
    // Converts the failing numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
