/*
 * Holds direct references to the views of the activity_set_clubs layout: a LinearLayout root with
 * country, state, city and club RecyclerViews, four matching text views and a search field.
 * inflate builds the view tree and passes it to bind, which looks up each required child by id and
 * builds the holder. There is no observation or rebinding; the fields are fixed once bind returns.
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

public final class ActivitySetClubsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerCity;

  @NonNull
  public final RecyclerView recyclerClub;

  @NonNull
  public final RecyclerView recyclerCountry;

  @NonNull
  public final RecyclerView recyclerState;

  @NonNull
  public final FontoTextView setLocationCity;

  @NonNull
  public final FontoTextView setLocationClub;

  @NonNull
  public final FontoTextView setLocationCountry;

  @NonNull
  public final FontoTextView setLocationState;

  @NonNull
  public final FontoEditText svLocationSearch;

  private ActivitySetClubsBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerCity, @NonNull RecyclerView recyclerClub,
      @NonNull RecyclerView recyclerCountry, @NonNull RecyclerView recyclerState,
      @NonNull FontoTextView setLocationCity, @NonNull FontoTextView setLocationClub,
      @NonNull FontoTextView setLocationCountry, @NonNull FontoTextView setLocationState,
      @NonNull FontoEditText svLocationSearch) {
    this.rootView = rootView;
    this.recyclerCity = recyclerCity;
    this.recyclerClub = recyclerClub;
    this.recyclerCountry = recyclerCountry;
    this.recyclerState = recyclerState;
    this.setLocationCity = setLocationCity;
    this.setLocationClub = setLocationClub;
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
  public static ActivitySetClubsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-specific layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetClubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed: the parent only supplies layout params during inflation, and
    // attaching is done below with addView. With attachToParent true and a null parent, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_set_clubs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind throws if any required child is missing, so a missing view fails at inflation time
    // rather than at first use.
    return bind(root);
  }

  @NonNull
  public static ActivitySetClubsBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching; on the first null the block is left with id naming
    // that view. Example: if recycler_club is absent, recycler_city is found, id becomes
    // R.id.recycler_club, and the exception carries that resource name.
    missingId: {
      id = R.id.recycler_city;
      RecyclerView recyclerCity = ViewBindings.findChildViewById(rootView, id);
      if (recyclerCity == null) {
        break missingId;
      }

      id = R.id.recycler_club;
      RecyclerView recyclerClub = ViewBindings.findChildViewById(rootView, id);
      if (recyclerClub == null) {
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

      id = R.id.set_location_club;
      FontoTextView setLocationClub = ViewBindings.findChildViewById(rootView, id);
      if (setLocationClub == null) {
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

      // The cast assumes the root of activity_set_clubs is a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ActivitySetClubsBinding((LinearLayout) rootView, recyclerCity, recyclerClub,
          recyclerCountry, recyclerState, setLocationCity, setLocationClub, setLocationCountry,
          setLocationState, svLocationSearch);
    }
    // Reached only through break; getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
