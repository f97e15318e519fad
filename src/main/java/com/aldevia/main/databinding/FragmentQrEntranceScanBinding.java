/*
 * View binding for the QR scanning layout. It exposes the barcode scanner view, a FrameView, the
 * toolbar and two buttons, one to enter the code by hand and one for the user's facilities.
 * inflate creates the tree and bind resolves all five children by id. Any absent view stops
 * binding with a NullPointerException naming its id.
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

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.renvenix.frameview.FrameView;
import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;

public final class FragmentQrEntranceScanBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnEnterCodeManual;

  @NonNull
  public final FontoButton btnYourFacilities;

  @NonNull
  public final FrameView frameview;

  /**
   * The camera scanning widget from the barcode library; this binding only holds the reference.
   */
  @NonNull
  public final DecoratedBarcodeView qrScanner;

  @NonNull
  public final PSToolbar toolbar;

  private FragmentQrEntranceScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnEnterCodeManual, @NonNull FontoButton btnYourFacilities,
      @NonNull FrameView frameview, @NonNull DecoratedBarcodeView qrScanner,
      @NonNull PSToolbar toolbar) {
    this.rootView = rootView;
    this.btnEnterCodeManual = btnEnterCodeManual;
    this.btnYourFacilities = btnYourFacilities;
    this.frameview = frameview;
    this.qrScanner = qrScanner;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrEntranceScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrEntranceScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and attaches by hand afterwards. A true flag with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_qr_entrance_scan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrEntranceScanBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first records its id, so the first missing view ends the block with id still
    // naming it.
    missingId: {
      id = R.id.btn_enter_code_manual;
      FontoButton btnEnterCodeManual = ViewBindings.findChildViewById(rootView, id);
      if (btnEnterCodeManual == null) {
        break missingId;
      }

      id = R.id.btn_your_facilities;
      FontoButton btnYourFacilities = ViewBindings.findChildViewById(rootView, id);
      if (btnYourFacilities == null) {
        break missingId;
      }

      id = R.id.frameview;
      FrameView frameview = ViewBindings.findChildViewById(rootView, id);
      if (frameview == null) {
        break missingId;
      }

      id = R.id.qr_scanner;
      DecoratedBarcodeView qrScanner = ViewBindings.findChildViewById(rootView, id);
      if (qrScanner == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new FragmentQrEntranceScanBinding((ConstraintLayout) rootView, btnEnterCodeManual,
          btnYourFacilities, frameview, qrScanner, toolbar);
    }
    // Only reached after a break. The resource name of the last id tried becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
