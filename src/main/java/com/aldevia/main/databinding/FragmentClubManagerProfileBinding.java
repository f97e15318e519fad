/*
 * Declares the data-binding class for the club manager profile layout, holding its views as public
 * fields set by the protected constructor. Every static inflate and bind method ends in
 * ViewDataBinding's inflateInternal or bind with this layout id and casts the result to this
 * class. The overloads without a component pass DataBindingUtil.getDefaultComponent() to the
 * deprecated overloads that take one. Because the class is abstract, callers obtain instances
 * through these factory methods.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Extends ViewDataBinding rather than ViewBinding, so construction goes through the
 * ViewDataBinding constructor with a binding component and a local field count.
 */
public abstract class FragmentClubManagerProfileBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView editDoneCm;

  @NonNull
  public final FontoTextView fontoTextView15;

  @NonNull
  public final CircleAvatar ivHeaderAvatarCm;

  @NonNull
  public final MaterialRippleLayout mrlChangePass;

  @NonNull
  public final AppCompatImageView sportImageCm;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvEmailLabelCm;

  @NonNull
  public final FontoTextView tvFacilityEmailCm;

  @NonNull
  public final FontoTextView tvFacilityNameCm;

  @NonNull
  public final FontoTextView tvFacilitySportCm;

  @NonNull
  public final ConstraintLayout vChangePassCm;

  @NonNull
  public final ConstraintLayout vDeleteAccountCm;

  protected FragmentClubManagerProfileBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView editDoneCm, FontoTextView fontoTextView15,
      CircleAvatar ivHeaderAvatarCm, MaterialRippleLayout mrlChangePass,
      AppCompatImageView sportImageCm, PSToolbar toolbar, FontoTextView tvEmailLabelCm,
      FontoTextView tvFacilityEmailCm, FontoTextView tvFacilityNameCm,
      FontoTextView tvFacilitySportCm, ConstraintLayout vChangePassCm,
      ConstraintLayout vDeleteAccountCm) {
    // The base constructor receives the component, the root and the local field count first; the
    // view fields are assigned only after it returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.editDoneCm = editDoneCm;
    this.fontoTextView15 = fontoTextView15;
    this.ivHeaderAvatarCm = ivHeaderAvatarCm;
    this.mrlChangePass = mrlChangePass;
    this.sportImageCm = sportImageCm;
    this.toolbar = toolbar;
    this.tvEmailLabelCm = tvEmailLabelCm;
    this.tvFacilityEmailCm = tvFacilityEmailCm;
    this.tvFacilityNameCm = tvFacilityNameCm;
    this.tvFacilitySportCm = tvFacilitySportCm;
    this.vChangePassCm = vChangePassCm;
    this.vDeleteAccountCm = vDeleteAccountCm;
  }

  @NonNull
  public static FragmentClubManagerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's attachToRoot straight through. The view bindings in this package instead
    // always inflate detached and attach afterwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubManagerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates this layout id and returns the binding typed by the explicit type
    // argument.
    return ViewDataBinding.<FragmentClubManagerProfileBinding>inflateInternal(inflater, R.layout.fragment_club_manager_profile, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentClubManagerProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentClubManagerProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing null and false means the result is never attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<FragmentClubManagerProfileBinding>inflateInternal(inflater, R.layout.fragment_club_manager_profile, null, false, component);
  }

  @NonNull
  public static FragmentClubManagerProfileBinding bind(@NonNull View view) {
    // Binds an existing view using the default component. The layout id is passed along, so the
    // view is expected to come from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentClubManagerProfileBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind returns a ViewDataBinding, so this cast narrows it to this
    // class.
    return (FragmentClubManagerProfileBinding)bind(component, view, R.layout.fragment_club_manager_profile);
  }
}
