/*
 * Holds the views of the activity_dashboard_details layout. inflate creates the tree and passes
 * its root to bind, which looks up seven required children by id and returns a binding whose
 * public fields reference them. The lookups run in a fixed order and stop at the first absent
 * view, whose resource name goes into a NullPointerException, so a returned binding has every
 * field non-null. The binding keeps no state beyond these references, and getRoot returns the
 * RelativeLayout at the top of the tree.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.aldevia.main.R;
import com.aldevia.main.views.StaticViewPager;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ActivityDashboardDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivDetailsBackward;

  @NonNull
  public final AppCompatImageView ivDetailsForward;

  @NonNull
  public final FontoTextView tvDetailsDrag;

  @NonNull
  public final RelativeLayout vDetailsPager;

  @NonNull
  public final AppCompatImageView vDrag;

  @NonNull
  public final StaticViewPager vpDetailsStats;

  @NonNull
  public final ViewPager vpDetailsTabs;

  private ActivityDashboardDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivDetailsBackward,
      @NonNull AppCompatImageView ivDetailsForward, @NonNull FontoTextView tvDetailsDrag,
      @NonNull RelativeLayout vDetailsPager, @NonNull AppCompatImageView vDrag,
      @NonNull StaticViewPager vpDetailsStats, @NonNull ViewPager vpDetailsTabs) {
    this.rootView = rootView;
    this.ivDetailsBackward = ivDetailsBackward;
    this.ivDetailsForward = ivDetailsForward;
    this.tvDetailsDrag = tvDetailsDrag;
    this.vDetailsPager = vDetailsPager;
    this.vDrag = vDrag;
    this.vpDetailsStats = vpDetailsStats;
    this.vpDetailsTabs = vpDetailsTabs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDashboardDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent here lets the inflater build layout params for the root, while attaching is
    // left to the check below; with attachToParent true, the parent has to be non-null.
    View root = inflater.inflate(R.layout.activity_dashboard_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the root whether it was attached or not and works the same in both cases.
    return bind(root);
  }

  @NonNull
  public static ActivityDashboardDetailsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, which is reported below.
    int id;
    missingId: {
      // Ids are checked in this order, so if both tv_details_drag and vp_details_tabs are missing,
      // only tv_details_drag is reported.
      id = R.id.iv_details_backward;
      // findChildViewById searches the children of rootView for the id and returns null when no
      // such view exists, which sends control out of the block.
      AppCompatImageView ivDetailsBackward = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsBackward == null) {
        break missingId;
      }

      id = R.id.iv_details_forward;
      AppCompatImageView ivDetailsForward = ViewBindings.findChildViewById(rootView, id);
      if (ivDetailsForward == null) {
        break missingId;
      }

      id = R.id.tv_details_drag;
      FontoTextView tvDetailsDrag = ViewBindings.findChildViewById(rootView, id);
      if (tvDetailsDrag == null) {
        break missingId;
      }

      id = R.id.v_details_pager;
      RelativeLayout vDetailsPager = ViewBindings.findChildViewById(rootView, id);
      if (vDetailsPager == null) {
        break missingId;
      }

      id = R.id.v_drag;
      AppCompatImageView vDrag = ViewBindings.findChildViewById(rootView, id);
      if (vDrag == null) {
        break missingId;
      }

      id = R.id.vp_details_stats;
      // The lookup result is typed by the variable, so a view with this id but of another class
      // fails with a ClassCastException rather than giving null.
      StaticViewPager vpDetailsStats = ViewBindings.findChildViewById(rootView, id);
      if (vpDetailsStats == null) {
        break missingId;
      }

      id = R.id.vp_details_tabs;
      ViewPager vpDetailsTabs = ViewBindings.findChildViewById(rootView, id);
      if (vpDetailsTabs == null) {
        break missingId;
      }

      // Reaching here means all seven lookups succeeded; the root itself must be a RelativeLayout,
      // or this cast throws.
      return new ActivityDashboardDetailsBinding((RelativeLayout) rootView, ivDetailsBackward,
          ivDetailsForward, tvDetailsDrag, vDetailsPager, vDrag, vpDetailsStats, vpDetailsTabs);
    }
    // The name has the form package:type/entry, for example com.aldevia.main:id/v_drag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
