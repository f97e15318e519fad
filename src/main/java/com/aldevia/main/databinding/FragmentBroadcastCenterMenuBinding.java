/*
 * Wraps the fragment_broadcast_center_menu layout. It exposes a toolbar with a nested avatar
 * binding, three CardView menu entries, license and debt panels in plain, locked, red and yellow
 * variants, expiry text views and seven image views. Either inflate overload creates the tree and
 * passes it to bind, which resolves all twenty-three children in a fixed order. The binding is
 * built only once every child has been found; otherwise the first missing id ends the search and
 * is named in the exception. Resource ids mix camelCase and snake_case, but every field name is
 * camelCase.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Each public field is final and set once in the constructor, so a binding always reflects the
 * tree it was built from.
 */
public final class FragmentBroadcastCenterMenuBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDebt;

  @NonNull
  public final ConstraintLayout clDebtLocked;

  @NonNull
  public final ConstraintLayout clLicense;

  @NonNull
  public final ConstraintLayout clLicenseLocked;

  @NonNull
  public final AppCompatImageView imageView1;

  @NonNull
  public final AppCompatImageView imageView2;

  @NonNull
  public final AppCompatImageView imageView3;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  /**
   * Fields for the debt and license panels, including the red and yellow variants, are all typed
   * ConstraintLayout, so their lookups fail on any other class.
   */
  @NonNull
  public final ConstraintLayout redDebt;

  @NonNull
  public final ConstraintLayout redLicense;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvDebtExpired;

  @NonNull
  public final FontoTextView tvLicenseExpired;

  @NonNull
  public final FontoTextView tvYellowLicenseText;

  @NonNull
  public final CardView vDestinationCourtsMenu;

  @NonNull
  public final CardView vScheduleMenu;

  @NonNull
  public final CardView vSmartCourtsMenu;

  /**
   * Holds a nested binding rather than the raw view, so the avatar's children are reached through
   * that object.
   */
  @NonNull
  public final ViewToolbarSportClubAvatarBinding vToolbarSportAvatar;

  @NonNull
  public final ConstraintLayout yellowDebt;

  @NonNull
  public final ConstraintLayout yellowLicense;

  /**
   * Private, so instances come only from bind, which passes all twenty-three values after checking
   * each one for null.
   */
  private FragmentBroadcastCenterMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDebt, @NonNull ConstraintLayout clDebtLocked,
      @NonNull ConstraintLayout clLicense, @NonNull ConstraintLayout clLicenseLocked,
      @NonNull AppCompatImageView imageView1, @NonNull AppCompatImageView imageView2,
      @NonNull AppCompatImageView imageView3, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ConstraintLayout redDebt,
      @NonNull ConstraintLayout redLicense, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvDebtExpired, @NonNull FontoTextView tvLicenseExpired,
      @NonNull FontoTextView tvYellowLicenseText, @NonNull CardView vDestinationCourtsMenu,
      @NonNull CardView vScheduleMenu, @NonNull CardView vSmartCourtsMenu,
      @NonNull ViewToolbarSportClubAvatarBinding vToolbarSportAvatar,
      @NonNull ConstraintLayout yellowDebt, @NonNull ConstraintLayout yellowLicense) {
    this.rootView = rootView;
    this.clDebt = clDebt;
    this.clDebtLocked = clDebtLocked;
    this.clLicense = clLicense;
    this.clLicenseLocked = clLicenseLocked;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.redDebt = redDebt;
    this.redLicense = redLicense;
    this.toolbar = toolbar;
    this.tvDebtExpired = tvDebtExpired;
    this.tvLicenseExpired = tvLicenseExpired;
    this.tvYellowLicenseText = tvYellowLicenseText;
    this.vDestinationCourtsMenu = vDestinationCourtsMenu;
    this.vScheduleMenu = vScheduleMenu;
    this.vSmartCourtsMenu = vSmartCourtsMenu;
    this.vToolbarSportAvatar = vToolbarSportAvatar;
    this.yellowDebt = yellowDebt;
    this.yellowLicense = yellowLicense;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastCenterMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root's layout params are not derived from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastCenterMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build layout params; false keeps it from
    // attaching, so the layout root comes back and is added by hand only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.fragment_broadcast_center_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastCenterMenuBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id set for the error below.
    int id;
    missingId: {
      // This id is camelCase while the next one is snake_case. Each lookup uses the id exactly as
      // the layout declares it, and both forms map to camelCase fields.
      id = R.id.clDebt;
      ConstraintLayout clDebt = ViewBindings.findChildViewById(rootView, id);
      if (clDebt == null) {
        break missingId;
      }

      id = R.id.cl_debt_locked;
      ConstraintLayout clDebtLocked = ViewBindings.findChildViewById(rootView, id);
      if (clDebtLocked == null) {
        break missingId;
      }

      id = R.id.clLicense;
      ConstraintLayout clLicense = ViewBindings.findChildViewById(rootView, id);
      if (clLicense == null) {
        break missingId;
      }

      id = R.id.cl_license_locked;
      ConstraintLayout clLicenseLocked = ViewBindings.findChildViewById(rootView, id);
      if (clLicenseLocked == null) {
        break missingId;
      }

      // These three are typed AppCompatImageView and iv1 to iv4 are typed ImageView. Because the
      // generic result is assigned to a typed variable, a view of an unrelated class under one of
      // these ids throws ClassCastException rather than returning null.
      id = R.id.image_view_1;
      AppCompatImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.image_view_2;
      AppCompatImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.image_view_3;
      AppCompatImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = ViewBindings.findChildViewById(rootView, id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = ViewBindings.findChildViewById(rootView, id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = ViewBindings.findChildViewById(rootView, id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv4;
      ImageView iv4 = ViewBindings.findChildViewById(rootView, id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.redDebt;
      ConstraintLayout redDebt = ViewBindings.findChildViewById(rootView, id);
      if (redDebt == null) {
        break missingId;
      }

      id = R.id.redLicense;
      ConstraintLayout redLicense = ViewBindings.findChildViewById(rootView, id);
      if (redLicense == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_debt_expired;
      FontoTextView tvDebtExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvDebtExpired == null) {
        break missingId;
      }

      id = R.id.tv_license_expired;
      FontoTextView tvLicenseExpired = ViewBindings.findChildViewById(rootView, id);
      if (tvLicenseExpired == null) {
        break missingId;
      }

      id = R.id.tv_yellow_license_text;
      FontoTextView tvYellowLicenseText = ViewBindings.findChildViewById(rootView, id);
      if (tvYellowLicenseText == null) {
        break missingId;
      }

      // The three menu entries must be CardView instances for the assignment to succeed.
      id = R.id.v_destination_courts_menu;
      CardView vDestinationCourtsMenu = ViewBindings.findChildViewById(rootView, id);
      if (vDestinationCourtsMenu == null) {
        break missingId;
      }

      id = R.id.v_schedule_menu;
      CardView vScheduleMenu = ViewBindings.findChildViewById(rootView, id);
      if (vScheduleMenu == null) {
        break missingId;
      }

      id = R.id.v_smart_courts_menu;
      CardView vSmartCourtsMenu = ViewBindings.findChildViewById(rootView, id);
      if (vSmartCourtsMenu == null) {
        break missingId;
      }

      id = R.id.v_toolbar_sport_avatar;
      View vToolbarSportAvatar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbarSportAvatar == null) {
        break missingId;
      }
      // The nested binding is built here, before yellowDebt and yellowLicense are checked. If
      // either is missing, this object has already been created and is simply dropped when the
      // exception is thrown.
      ViewToolbarSportClubAvatarBinding binding_vToolbarSportAvatar = ViewToolbarSportClubAvatarBinding.bind(vToolbarSportAvatar);

      id = R.id.yellowDebt;
      ConstraintLayout yellowDebt = ViewBindings.findChildViewById(rootView, id);
      if (yellowDebt == null) {
        break missingId;
      }

      id = R.id.yellowLicense;
      ConstraintLayout yellowLicense = ViewBindings.findChildViewById(rootView, id);
      if (yellowLicense == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups succeeded. Many arguments share the
      // ConstraintLayout type, so the compiler cannot catch a swap; this order must match the
      // constructor's parameter list.
      return new FragmentBroadcastCenterMenuBinding((ConstraintLayout) rootView, clDebt,
          clDebtLocked, clLicense, clLicenseLocked, imageView1, imageView2, imageView3, iv1, iv2,
          iv3, iv4, redDebt, redLicense, toolbar, tvDebtExpired, tvLicenseExpired,
          tvYellowLicenseText, vDestinationCourtsMenu, vScheduleMenu, vSmartCourtsMenu,
          binding_vToolbarSportAvatar, yellowDebt, yellowLicense);
    }
    // For example, if clLicense is missing, clDebt and cl_debt_locked are found first, and the
    // break leaves id at R.id.clLicense. The message then names clLicense, and none of the twenty
    // later lookups run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
