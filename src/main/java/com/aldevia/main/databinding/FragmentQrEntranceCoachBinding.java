/*
 * View binding for the coach QR entrance layout. inflate builds the view tree, and bind resolves
 * each required child by id into final fields, so callers use the fields instead of repeated
 * lookups. The included scan section is wrapped in its own ViewScanQrBinding. Binding fails at
 * once with a NullPointerException that names the first id it cannot find.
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

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;

public final class FragmentQrEntranceCoachBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvFacilities;

  @NonNull
  public final RecyclerView rvFacilitySearch;

  @NonNull
  public final MaterialSearchView searchView;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final LinearLayout vFacilitySearch;

  /**
   * Holds a binding for the included scan layout rather than its bare root view.
   */
  @NonNull
  public final ViewScanQrBinding vScloginScan;

  private FragmentQrEntranceCoachBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvFacilities, @NonNull RecyclerView rvFacilitySearch,
      @NonNull MaterialSearchView searchView, @NonNull PSToolbar toolbar,
      @NonNull LinearLayout vFacilitySearch, @NonNull ViewScanQrBinding vScloginScan) {
    this.rootView = rootView;
    this.rvFacilities = rvFacilities;
    this.rvFacilitySearch = rvFacilitySearch;
    this.searchView = searchView;
    this.toolbar = toolbar;
    this.vFacilitySearch = vFacilitySearch;
    this.vScloginScan = vScloginScan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQrEntranceCoachBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQrEntranceCoachBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and adds the view itself when asked. With attachToParent
    // true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_qr_entrance_coach, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQrEntranceCoachBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so after a break, id still names the view that was
    // missing. The checks run in a fixed order and stop at the first failure.
    missingId: {
      id = R.id.rv_facilities;
      RecyclerView rvFacilities = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilities == null) {
        break missingId;
      }

      id = R.id.rv_facility_search;
      RecyclerView rvFacilitySearch = ViewBindings.findChildViewById(rootView, id);
      if (rvFacilitySearch == null) {
        break missingId;
      }

      id = R.id.search_view;
      MaterialSearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.v_facility_search;
      LinearLayout vFacilitySearch = ViewBindings.findChildViewById(rootView, id);
      if (vFacilitySearch == null) {
        break missingId;
      }

      id = R.id.v_sclogin_scan;
      View vScloginScan = ViewBindings.findChildViewById(rootView, id);
      if (vScloginScan == null) {
        break missingId;
      }
      // The include's root is found as a plain View and then bound by ViewScanQrBinding, which
      // does its own lookups and can throw the same way.
      ViewScanQrBinding binding_vScloginScan = ViewScanQrBinding.bind(vScloginScan);

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentQrEntranceCoachBinding((LinearLayout) rootView, rvFacilities,
          rvFacilitySearch, searchView, toolbar, vFacilitySearch, binding_vScloginScan);
    }
    // Reached only through a break. getResourceName turns the numeric id into its resource name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
