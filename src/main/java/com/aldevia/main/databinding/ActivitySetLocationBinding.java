/*
 * Holds direct references to the views of the activity_set_location layout. These are a search
 * field, country, state and city lists with matching text views, and an et_location container.
 * bind looks up each required child by id and fails on the first one absent, and both inflate
 * overloads funnel through it. The root view is exposed twice, as rootView for getRoot and as
 * llLocActivityField.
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
import com.aldevia.roboto.fonto.FontoEditText;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ActivitySetLocationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout etLocation;

  @NonNull
  public final LinearLayout llLocActivityField;

  @NonNull
  public final RecyclerView recyclerCity;

  @NonNull
  public final RecyclerView recyclerCountry;

  @NonNull
  public final RecyclerView recyclerState;

  @NonNull
  public final FontoTextView setLocationCity;

  @NonNull
  public final FontoTextView setLocationCountry;

  @NonNull
  public final FontoTextView setLocationState;

  @NonNull
  public final FontoEditText svLocationSearch;

  private ActivitySetLocationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout etLocation, @NonNull LinearLayout llLocActivityField,
      @NonNull RecyclerView recyclerCity, @NonNull RecyclerView recyclerCountry,
      @NonNull RecyclerView recyclerState, @NonNull FontoTextView setLocationCity,
      @NonNull FontoTextView setLocationCountry, @NonNull FontoTextView setLocationState,
      @NonNull FontoEditText svLocationSearch) {
    this.rootView = rootView;
    this.etLocation = etLocation;
    this.llLocActivityField = llLocActivityField;
    this.recyclerCity = recyclerCity;
    this.recyclerCountry = recyclerCountry;
    this.recyclerState = recyclerState;
    this.setLocationCity = setLocationCity;
    this.setLocationCountry = setLocationCountry;
    this.setLocationState = setLocationState;
    this.svLocationSearch = svLocationSearch;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached and gets no parent-specific layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed; the parent only supplies layout params, and attaching happens below,
    // which throws NullPointerException if attachToParent is true with a null parent.
    View root = inflater.inflate(R.layout.activity_set_location, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetLocationBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. Example: if set_location_state is missing, the lookups through
    // set_location_country succeed, id becomes R.id.set_location_state, and that name goes into
    // the exception.
    missingId: {
      id = R.id.et_location;
      LinearLayout etLocation = ViewBindings.findChildViewById(rootView, id);
      if (etLocation == null) {
        break missingId;
      }

      // No lookup: the root itself serves as this field, so it can never be missing and is the
      // same object as rootView; a root that is not a LinearLayout throws ClassCastException here.
      LinearLayout llLocActivityField = (LinearLayout) rootView;

      id = R.id.recycler_city;
      RecyclerView recyclerCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCity == null) {
        break missingId;
      }

      id = R.id.recycler_country;
      RecyclerView recyclerCountry = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCountry == null) {
        break missingId;
      }

      id = R.id.recycler_state;
      RecyclerView recyclerState = ViewBindings.findChildViewById(rootView, id);
      if (recyclerState == null) {
        break missingId;
      }

      id = R.id.set_location_city;
      FontoTextView setLocationCity = ViewBindings.findChildViewById(rootView, id);
      if (setLocationCity == null) {
        break missingId;
      }

      id = R.id.set_location_country;
      FontoTextView setLocationCountry = ViewBindings.findChildViewById(rootView, id);
      if (setLocationCountry == null) {
        break missingId;
      }

      id = R.id.set_location_state;
      FontoTextView setLocationState = ViewBindings.findChildViewById(rootView, id);
      if (setLocationState == null) {
        break missingId;
      }

      id = R.id.sv_location_search;
      FontoEditText svLocationSearch = ViewBindings.findChildViewById(rootView, id);
      if (svLocationSearch == null) {
        break missingId;
      }

      // rootView and llLocActivityField receive the same object.
      return new ActivitySetLocationBinding((LinearLayout) rootView, etLocation, llLocActivityField,
          recyclerCity, recyclerCountry, recyclerState, setLocationCity, setLocationCountry,
          setLocationState, svLocationSearch);
    }
    // Only reached through break, with id still holding the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
