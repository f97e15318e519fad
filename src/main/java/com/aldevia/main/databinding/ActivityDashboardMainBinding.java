/*
 * Binds the dashboard activity layout to typed view references without data binding. The `inflate`
 * overloads inflate `R.layout.activity_dashboard_main` and always finish in `bind`. `bind` looks
 * up each required child by id in a fixed order and stops at the first one it cannot find. If
 * every lookup succeeds, it builds the immutable binding; otherwise it throws an exception that
 * names the missing view's resource. Callers read the public final fields directly and use
 * `getRoot` as the activity's content view.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aldevia.graphs.views.GraphRingChart;
import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ActivityDashboardMainBinding implements ViewBinding {
  /**
   * The layout's own top view, returned by `getRoot`; `bind` casts the view it is given to
   * `RelativeLayout` to fill this field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final GraphRingChart grDashboardMain1;

  @NonNull
  public final GraphRingChart grDashboardMain2;

  @NonNull
  public final GraphRingChart grDashboardMain3;

  @NonNull
  public final AppCompatImageView ivCompareIcon;

  @NonNull
  public final AppCompatImageView ivDashboardBackward;

  @NonNull
  public final AppCompatImageView ivDashboardForward;

  @NonNull
  public final RecyclerView rvDashboardStats;

  @NonNull
  public final FontoTextView tvCompareTitle;

  @NonNull
  public final FontoTextView tvDashboardMain1;

  @NonNull
  public final FontoTextView tvDashboardMain2;

  @NonNull
  public final FontoTextView tvDashboardMain3;

  @NonNull
  public final LinearLayout vDashboardCompare;

  @NonNull
  public final LinearLayout vDashboardMain;

  @NonNull
  public final LinearLayout vDashboardMain1;

  @NonNull
  public final LinearLayout vDashboardMain2;

  @NonNull
  public final LinearLayout vDashboardMain3;

  @NonNull
  public final RelativeLayout vDashboardPager;

  @NonNull
  public final ViewPager vpDashboardTabs;

  /**
   * Private, so instances come only from `bind`, which passes a non-null value for every argument
   * because it throws before reaching here if any lookup returns null.
   */
  private ActivityDashboardMainBinding(@NonNull RelativeLayout rootView,
      @NonNull GraphRingChart grDashboardMain1, @NonNull GraphRingChart grDashboardMain2,
      @NonNull GraphRingChart grDashboardMain3, @NonNull AppCompatImageView ivCompareIcon,
      @NonNull AppCompatImageView ivDashboardBackward, @NonNull AppCompatImageView ivDashboardForward,
      @NonNull RecyclerView rvDashboardStats, @NonNull FontoTextView tvCompareTitle,
      @NonNull FontoTextView tvDashboardMain1, @NonNull FontoTextView tvDashboardMain2,
      @NonNull FontoTextView tvDashboardMain3, @NonNull LinearLayout vDashboardCompare,
      @NonNull LinearLayout vDashboardMain, @NonNull LinearLayout vDashboardMain1,
      @NonNull LinearLayout vDashboardMain2, @NonNull LinearLayout vDashboardMain3,
      @NonNull RelativeLayout vDashboardPager, @NonNull ViewPager vpDashboardTabs) {
    this.rootView = rootView;
    this.grDashboardMain1 = grDashboardMain1;
    this.grDashboardMain2 = grDashboardMain2;
    this.grDashboardMain3 = grDashboardMain3;
    this.ivCompareIcon = ivCompareIcon;
    this.ivDashboardBackward = ivDashboardBackward;
    this.ivDashboardForward = ivDashboardForward;
    this.rvDashboardStats = rvDashboardStats;
    this.tvCompareTitle = tvCompareTitle;
    this.tvDashboardMain1 = tvDashboardMain1;
    this.tvDashboardMain2 = tvDashboardMain2;
    this.tvDashboardMain3 = tvDashboardMain3;
    this.vDashboardCompare = vDashboardCompare;
    this.vDashboardMain = vDashboardMain;
    this.vDashboardMain1 = vDashboardMain1;
    this.vDashboardMain2 = vDashboardMain2;
    this.vDashboardMain3 = vDashboardMain3;
    this.vDashboardPager = vDashboardPager;
    this.vpDashboardTabs = vpDashboardTabs;
  }

  /**
   * Narrows the `ViewBinding` return type to `RelativeLayout`, so callers get the concrete root
   * type without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a container
   * until someone adds it to one.
   */
  @NonNull
  public static ActivityDashboardMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, because it is dereferenced to add
   * the inflated view.
   */
  @NonNull
  public static ActivityDashboardMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false, because `LayoutInflater` would otherwise return the parent
    // instead of the layout's root, and `bind` needs that root. The parent is still passed so the
    // root gets layout params generated for it.
    View root = inflater.inflate(R.layout.activity_dashboard_main, parent, false);
    // Attaching by hand after inflation keeps `root` pointing at the inflated view while still
    // adding it under the parent when asked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all nineteen ids, but `rootView` itself must be a
   * `RelativeLayout`, or the cast at construction throws `ClassCastException`.
   */
  @NonNull
  public static ActivityDashboardMainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // A labeled block rather than nested ifs: each failed lookup breaks out to the shared throw
    // with `id` still holding the id that failed, and reaching the end of the block means every
    // view was found.
    missingId: {
      // Lookups run in this order and stop at the first miss. For example, if only
      // `iv_dashboard_forward` is absent, the first five lookups succeed, the sixth returns null,
      // and the exception names that id. Views later in the list are not checked.
      id = R.id.gr_dashboard_main1;
      GraphRingChart grDashboardMain1 = ViewBindings.findChildViewById(rootView, id);
      if (grDashboardMain1 == null) {
        break missingId;
      }

      id = R.id.gr_dashboard_main2;
      GraphRingChart grDashboardMain2 = ViewBindings.findChildViewById(rootView, id);
      if (grDashboardMain2 == null) {
        break missingId;
      }

      id = R.id.gr_dashboard_main3;
      GraphRingChart grDashboardMain3 = ViewBindings.findChildViewById(rootView, id);
      if (grDashboardMain3 == null) {
        break missingId;
      }

      id = R.id.iv_compare_icon;
      AppCompatImageView ivCompareIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCompareIcon == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_backward;
      AppCompatImageView ivDashboardBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardBackward == null) {
        break missingId;
      }

      id = R.id.iv_dashboard_forward;
      AppCompatImageView ivDashboardForward = ViewBindings.findChildViewById(rootView, id);
      if (ivDashboardForward == null) {
        break missingId;
      }

      id = R.id.rv_dashboard_stats;
      RecyclerView rvDashboardStats = ViewBindings.findChildViewById(rootView, id);
      if (rvDashboardStats == null) {
        break missingId;
      }

      id = R.id.tv_compare_title;
      FontoTextView tvCompareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCompareTitle == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_main1;
      FontoTextView tvDashboardMain1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardMain1 == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_main2;
      FontoTextView tvDashboardMain2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardMain2 == null) {
        break missingId;
      }

      id = R.id.tv_dashboard_main3;
      FontoTextView tvDashboardMain3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDashboardMain3 == null) {
        break missingId;
      }

      id = R.id.v_dashboard_compare;
      LinearLayout vDashboardCompare = ViewBindings.findChildViewById(rootView, id);
      if (vDashboardCompare == null) {
        break missingId;
      }

      id = R.id.v_dashboard_main;
      LinearLayout vDashboardMain = ViewBindings.findChildViewById(rootView, id);
      if (vDashboardMain == null) {
        break missingId;
      }

      id = R.id.v_dashboard_main1;
      LinearLayout vDashboardMain1 = ViewBindings.findChildViewById(rootView, id);
      if (vDashboardMain1 == null) {
        break missingId;
      }

      id = R.id.v_dashboard_main2;
      LinearLayout vDashboardMain2 = ViewBindings.findChildViewById(rootView, id);
      if (vDashboardMain2 == null) {
        break missingId;
      }

      id = R.id.v_dashboard_main3;
      LinearLayout vDashboardMain3 = ViewBindings.findChildViewById(rootView, id);
      if (vDashboardMain3 == null) {
        break missingId;
      }

      id = R.id.v_dashboard_pager;
      RelativeLayout vDashboardPager = ViewBindings.findChildViewById(rootView, id);
      if (vDashboardPager == null) {
        break missingId;
      }

      id = R.id.vp_dashboard_tabs;
      ViewPager vpDashboardTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpDashboardTabs == null) {
        break missingId;
      }

      // Every local here is known to be non-null, since any null would have broken out of the
      // block before this return.
      return new ActivityDashboardMainBinding((RelativeLayout) rootView, grDashboardMain1,
          grDashboardMain2, grDashboardMain3, ivCompareIcon, ivDashboardBackward,
          ivDashboardForward, rvDashboardStats, tvCompareTitle, tvDashboardMain1, tvDashboardMain2,
          tvDashboardMain3, vDashboardCompare, vDashboardMain, vDashboardMain1, vDashboardMain2,
          vDashboardMain3, vDashboardPager, vpDashboardTabs);
    }
    // Turns the numeric id into its resource name so the message reads as a layout id rather than
    // a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws `NullPointerException` rather than returning null, so a layout that lacks a required
    // view fails at bind time instead of at a later field access.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
