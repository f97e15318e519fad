/*
 * Holds typed references to the views of the fragment_more layout that are exposed to code, plus
 * three bindable variables: a MoreActionManager, a SportType and a Boolean. The static inflate
 * methods inflate R.layout.fragment_more, and the bind methods attach to a view tree that was
 * already inflated from it. In both cases ViewDataBinding builds the layout-specific subclass from
 * that tree and returns it as this type. Callers then set the variables through the abstract
 * setters, and the subclass decides which of those changes lead to a rebind. The getters only read
 * back the protected fields.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.balysv.materialripple.MaterialRippleLayout;
import com.aldevia.circleavatar.CircleAvatar;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.fragments.more.bindings.MoreActionManager;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Abstract: the setters and binding logic live in a subclass, which passes every view reference to
 * the constructor below in one fixed order.
 */
public abstract class FragmentMoreBinding extends ViewDataBinding {
  /**
   * Each final view field is assigned once in the constructor and, being marked NonNull, must be
   * present in the inflated layout.
   */
  @NonNull
  public final AppCompatImageView appCompatImageView10;

  @NonNull
  public final AppCompatImageView appCompatImageView11;

  @NonNull
  public final AppCompatImageView appCompatImageView12;

  @NonNull
  public final AppCompatImageView appCompatImageView13;

  @NonNull
  public final AppCompatImageView appCompatImageView8;

  @NonNull
  public final AppCompatImageView appCompatImageView9;

  @NonNull
  public final AppCompatImageView appCompatImageViewIntegr;

  @NonNull
  public final AppCompatImageView appCompatImageViewPurchases;

  @NonNull
  public final ConstraintLayout constraint;

  @NonNull
  public final ConstraintLayout constraint1;

  @NonNull
  public final ConstraintLayout constraint2;

  @NonNull
  public final ConstraintLayout constraint3;

  @NonNull
  public final ConstraintLayout constraint4;

  @NonNull
  public final ConstraintLayout constraint5;

  @NonNull
  public final ConstraintLayout constraint6;

  @NonNull
  public final ConstraintLayout constraintIntegr;

  @NonNull
  public final ConstraintLayout constraintPurchases;

  @NonNull
  public final Group group;

  @NonNull
  public final AppCompatImageView imgToasty;

  @NonNull
  public final CircleAvatar ivHeaderAvatar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout space;

  @NonNull
  public final LinearLayout sportContainer;

  @NonNull
  public final AppCompatImageView sportImage;

  @NonNull
  public final TextView sportName;

  @NonNull
  public final MaterialRippleLayout switchSport;

  @NonNull
  public final AppCompatImageView switchSportImage;

  @NonNull
  public final FontoTextView text;

  @NonNull
  public final FontoTextView text1;

  @NonNull
  public final FontoTextView text2;

  @NonNull
  public final FontoTextView text3;

  @NonNull
  public final FontoTextView text4;

  @NonNull
  public final FontoTextView text5;

  @NonNull
  public final FontoTextView text6;

  @NonNull
  public final FontoTextView textPurchases;

  @NonNull
  public final FontoTextView tvUserName;

  @NonNull
  public final FontoTextView tvUserType;

  @NonNull
  public final FontoTextView tvVersionNumber;

  @NonNull
  public final MaterialRippleLayout vDashboard;

  @NonNull
  public final MaterialRippleLayout vLeaderboard;

  @NonNull
  public final MaterialRippleLayout vLiveAndVod;

  @NonNull
  public final MaterialRippleLayout vProfile;

  @NonNull
  public final MaterialRippleLayout vPurchases;

  @NonNull
  public final MaterialRippleLayout vSettings;

  @NonNull
  public final MaterialRippleLayout vSignOut;

  @NonNull
  public final MaterialRippleLayout vUserIntegrations;

  /**
   * The subclass reads this field again on every row click, so a replaced listener takes effect on
   * the next tap without any rebind.
   */
  @Bindable
  protected MoreActionManager mActionListener;

  /**
   * Stored by setSportType and returned by getSportType; nothing else in the shown binding code
   * reads it.
   */
  @Bindable
  protected SportType mSportType;

  /**
   * Boxed Boolean, so besides true and false it can be null, which is also its value until
   * setTennisContains is called.
   */
  @Bindable
  protected Boolean mTennisContains;

  /**
   * The view parameters are matched by position, so their order here must match the order of the
   * subclass's call exactly. _localFieldCount is the number of observable variables the base class
   * tracks, and the subclass passes 0.
   */
  protected FragmentMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView appCompatImageView10, AppCompatImageView appCompatImageView11,
      AppCompatImageView appCompatImageView12, AppCompatImageView appCompatImageView13,
      AppCompatImageView appCompatImageView8, AppCompatImageView appCompatImageView9,
      AppCompatImageView appCompatImageViewIntegr, AppCompatImageView appCompatImageViewPurchases,
      ConstraintLayout constraint, ConstraintLayout constraint1, ConstraintLayout constraint2,
      ConstraintLayout constraint3, ConstraintLayout constraint4, ConstraintLayout constraint5,
      ConstraintLayout constraint6, ConstraintLayout constraintIntegr,
      ConstraintLayout constraintPurchases, Group group, AppCompatImageView imgToasty,
      CircleAvatar ivHeaderAvatar, ConstraintLayout rootLayout, ScrollView scrollView,
      LinearLayout space, LinearLayout sportContainer, AppCompatImageView sportImage,
      TextView sportName, MaterialRippleLayout switchSport, AppCompatImageView switchSportImage,
      FontoTextView text, FontoTextView text1, FontoTextView text2, FontoTextView text3,
      FontoTextView text4, FontoTextView text5, FontoTextView text6, FontoTextView textPurchases,
      FontoTextView tvUserName, FontoTextView tvUserType, FontoTextView tvVersionNumber,
      MaterialRippleLayout vDashboard, MaterialRippleLayout vLeaderboard,
      MaterialRippleLayout vLiveAndVod, MaterialRippleLayout vProfile,
      MaterialRippleLayout vPurchases, MaterialRippleLayout vSettings,
      MaterialRippleLayout vSignOut, MaterialRippleLayout vUserIntegrations) {
    // Java requires this call first, so every view field is still null while ViewDataBinding's
    // constructor runs.
    super(_bindingComponent, _root, _localFieldCount);
    this.appCompatImageView10 = appCompatImageView10;
    this.appCompatImageView11 = appCompatImageView11;
    this.appCompatImageView12 = appCompatImageView12;
    this.appCompatImageView13 = appCompatImageView13;
    this.appCompatImageView8 = appCompatImageView8;
    this.appCompatImageView9 = appCompatImageView9;
    this.appCompatImageViewIntegr = appCompatImageViewIntegr;
    this.appCompatImageViewPurchases = appCompatImageViewPurchases;
    this.constraint = constraint;
    this.constraint1 = constraint1;
    this.constraint2 = constraint2;
    this.constraint3 = constraint3;
    this.constraint4 = constraint4;
    this.constraint5 = constraint5;
    this.constraint6 = constraint6;
    this.constraintIntegr = constraintIntegr;
    this.constraintPurchases = constraintPurchases;
    this.group = group;
    this.imgToasty = imgToasty;
    this.ivHeaderAvatar = ivHeaderAvatar;
    this.rootLayout = rootLayout;
    this.scrollView = scrollView;
    this.space = space;
    this.sportContainer = sportContainer;
    this.sportImage = sportImage;
    this.sportName = sportName;
    this.switchSport = switchSport;
    this.switchSportImage = switchSportImage;
    this.text = text;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.text6 = text6;
    this.textPurchases = textPurchases;
    this.tvUserName = tvUserName;
    this.tvUserType = tvUserType;
    this.tvVersionNumber = tvVersionNumber;
    this.vDashboard = vDashboard;
    this.vLeaderboard = vLeaderboard;
    this.vLiveAndVod = vLiveAndVod;
    this.vProfile = vProfile;
    this.vPurchases = vPurchases;
    this.vSettings = vSettings;
    this.vSignOut = vSignOut;
    this.vUserIntegrations = vUserIntegrations;
  }

  /**
   * The subclass marks the binding dirty and requests a rebind here; passing null makes every row
   * click do nothing.
   */
  public abstract void setActionListener(@Nullable MoreActionManager actionListener);

  @Nullable
  public MoreActionManager getActionListener() {
    return mActionListener;
  }

  /**
   * The subclass only stores the value, so this call triggers no rebind and no property
   * notification.
   */
  public abstract void setTennisContains(@Nullable Boolean tennisContains);

  @Nullable
  public Boolean getTennisContains() {
    return mTennisContains;
  }

  /**
   * Like setTennisContains, the subclass only stores the value, with no dirty flag or rebind.
   */
  public abstract void setSportType(@Nullable SportType sportType);

  @Nullable
  public SportType getSportType() {
    return mSportType;
  }

  /**
   * Uses the library's default binding component. With attachToRoot false, root only supplies
   * layout parameters, and the caller adds the returned root view itself.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload taking an explicit binding component. inflateInternal inflates
   * R.layout.fragment_more and builds the binding from the resulting views.
   */
  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, root, attachToRoot, component);
  }

  /**
   * Same as inflate(inflater, null, false): the root view gets no layout parameters from a
   * container until it is added to one.
   */
  @NonNull
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMoreBinding>inflateInternal(inflater, R.layout.fragment_more, null, false, component);
  }

  /**
   * The view must be the root of a tree inflated from fragment_more, since the lookup below uses
   * that layout id.
   */
  public static FragmentMoreBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMoreBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is needed because the base bind method returns a plain ViewDataBinding for the
    // given layout id.
    return (FragmentMoreBinding)bind(component, view, R.layout.fragment_more);
  }
}
