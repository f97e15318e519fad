/*
 * Holds the six views of R.layout.fragment_highlights_session: a LinearLayout, a TabLayout, the
 * PSToolbar, two FontoTextViews and a ViewPager2. inflate loads the layout and passes the root to
 * bind, which finds each view by id before building the object. Because bind throws if any id is
 * absent, every field of a returned instance is non-null.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;

public final class FragmentHighlightsSessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llHighlightSessionHeader;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvSessionInfo;

  @NonNull
  public final FontoTextView tvSessionName;

  @NonNull
  public final ViewPager2 viewPager;

  private FragmentHighlightsSessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llHighlightSessionHeader, @NonNull TabLayout tabLayout,
      @NonNull PSToolbar toolbar, @NonNull FontoTextView tvSessionInfo,
      @NonNull FontoTextView tvSessionName, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.llHighlightSessionHeader = llHighlightSessionHeader;
    this.tabLayout = tabLayout;
    this.toolbar = toolbar;
    this.tvSessionInfo = tvSessionInfo;
    this.tvSessionName = tvSessionName;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighlightsSessionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighlightsSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; addView below does that. The binding therefore
    // always wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.fragment_highlights_session, parent, false);
    // attachToParent set to true needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighlightsSessionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.llHighlightSessionHeader;
      LinearLayout llHighlightSessionHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHighlightSessionHeader == null) {
        break missingId;
      }

      // The resource id is tab_layout while the field is tabLayout, so searching the layout for
      // the field name will not find this view.
      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvSessionInfo;
      FontoTextView tvSessionInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionInfo == null) {
        break missingId;
      }

      id = R.id.tvSessionName;
      FontoTextView tvSessionName = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionName == null) {
        break missingId;
      }

      id = R.id.viewPager;
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // This line is reached only when all six lookups returned views. The root must be a
      // ConstraintLayout or the cast throws ClassCastException.
      return new FragmentHighlightsSessionBinding((ConstraintLayout) rootView,
          llHighlightSessionHeader, tabLayout, toolbar, tvSessionInfo, tvSessionName, viewPager);
    }
    // id still holds the lookup that failed, so the message names the first missing view in the
    // order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
