/*
 * Declares the data-binding contract for the home session feed item: public references to the
 * views in the item_home_session layout, plus two bindable variables, an expandable flag and an
 * ActivitiesFeedCardProvider. The setters for those variables are abstract, so a concrete subclass
 * stores them and handles any view refresh. The getters here only return the stored fields. The
 * static inflate and bind overloads fill in DataBindingUtil's default component and forward to the
 * deprecated overloads, which pass the fixed layout id to the ViewDataBinding helpers.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.providers.ActivitiesFeedCardProvider;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

public abstract class ItemHomeSessionBinding extends ViewDataBinding {
  /**
   * The first of the view references, all final and set once in the constructor. Callers may
   * change the views' state but cannot swap which view a field points to.
   */
  @NonNull
  public final FontoButton btnRemoveSession;

  @NonNull
  public final FontoButton btnSessionVideoPreview;

  /**
   * btnStateHydrate is declared as a FontoTextView, not a FontoButton like its neighbours, so only
   * text view methods are available on it.
   */
  @NonNull
  public final FontoTextView btnStateHydrate;

  @NonNull
  public final FontoButton btnVodPurchase;

  @NonNull
  public final ConstraintLayout clSessionInfoLayout;

  @NonNull
  public final ConstraintLayout clShortSessionInfo;

  /**
   * Typed as a plain View, so code using divider2 can only rely on View methods.
   */
  @NonNull
  public final View divider2;

  @NonNull
  public final AppCompatImageView ivSessionStateMiniIc;

  @NonNull
  public final AppCompatImageView ivSportPlaceHolder;

  @NonNull
  public final AppCompatImageView ivSportType;

  @NonNull
  public final AppCompatImageView ivThreeDotsMenu;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final LinearLayout llRootVodPurchaseLayout;

  @NonNull
  public final ConstraintLayout llSessionType;

  @NonNull
  public final LinearLayout llShareSession;

  @NonNull
  public final ProgressBar pbProgress;

  /**
   * sbVideoViewingPercent is a ProgressBar like pbProgress, so its value is set through the
   * ProgressBar API.
   */
  @NonNull
  public final ProgressBar sbVideoViewingPercent;

  @NonNull
  public final FontoTextView tvAmountOfLikes;

  @NonNull
  public final FontoTextView tvAmountOfViews;

  @NonNull
  public final FontoTextView tvContactToAdmin;

  @NonNull
  public final FontoTextView tvFacilityName;

  @NonNull
  public final FontoTextView tvSessionDescArchived;

  @NonNull
  public final FontoTextView tvSessionDuration;

  @NonNull
  public final FontoTextView tvSessionName;

  @NonNull
  public final FontoTextView tvSessionState;

  @NonNull
  public final FontoTextView tvSessionType;

  @NonNull
  public final FontoTextView tvSessionWasRemoved;

  @NonNull
  public final FontoTextView tvStateProgress;

  @NonNull
  public final FontoTextView tvUploadingLabel;

  @NonNull
  public final FontoTextView tvVodIndicator;

  @NonNull
  public final FontoTextView tvYouAddedToVod;

  @NonNull
  public final LinearLayout vLocalAvailable;

  /**
   * vRoot is a RelativeLayout, while vRootSessionItem below is a ConstraintLayout; code
   * positioning children must use the matching layout params for each.
   */
  @NonNull
  public final RelativeLayout vRoot;

  @NonNull
  public final ConstraintLayout vRootSessionItem;

  @NonNull
  public final LinearLayout vStatsAvailable;

  @NonNull
  public final LinearLayout vStatsonly;

  @NonNull
  public final LinearLayout vUploadingProgressView;

  @NonNull
  public final ConstraintLayout vVodRemoved;

  /**
   * Backing field for the expandable flag. It is a Boolean, not a boolean, and starts null, so
   * callers unboxing getIsExpandable must handle null.
   */
  @Bindable
  protected Boolean mIsExpandable;

  @Bindable
  protected ActivitiesFeedCardProvider mProvider;

  /**
   * The view arguments are only stored. Many share the FontoTextView or LinearLayout type, so
   * callers must pass them in exactly this order, since a swapped pair would still compile and
   * bind the wrong view.
   */
  protected ItemHomeSessionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FontoButton btnRemoveSession, FontoButton btnSessionVideoPreview,
      FontoTextView btnStateHydrate, FontoButton btnVodPurchase,
      ConstraintLayout clSessionInfoLayout, ConstraintLayout clShortSessionInfo, View divider2,
      AppCompatImageView ivSessionStateMiniIc, AppCompatImageView ivSportPlaceHolder,
      AppCompatImageView ivSportType, AppCompatImageView ivThreeDotsMenu,
      LinearLayout linearLayout5, LinearLayout llRootVodPurchaseLayout,
      ConstraintLayout llSessionType, LinearLayout llShareSession, ProgressBar pbProgress,
      ProgressBar sbVideoViewingPercent, FontoTextView tvAmountOfLikes,
      FontoTextView tvAmountOfViews, FontoTextView tvContactToAdmin, FontoTextView tvFacilityName,
      FontoTextView tvSessionDescArchived, FontoTextView tvSessionDuration,
      FontoTextView tvSessionName, FontoTextView tvSessionState, FontoTextView tvSessionType,
      FontoTextView tvSessionWasRemoved, FontoTextView tvStateProgress,
      FontoTextView tvUploadingLabel, FontoTextView tvVodIndicator, FontoTextView tvYouAddedToVod,
      LinearLayout vLocalAvailable, RelativeLayout vRoot, ConstraintLayout vRootSessionItem,
      LinearLayout vStatsAvailable, LinearLayout vStatsonly, LinearLayout vUploadingProgressView,
      ConstraintLayout vVodRemoved) {
    // _localFieldCount tells the base how many observable fields the concrete binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.btnRemoveSession = btnRemoveSession;
    this.btnSessionVideoPreview = btnSessionVideoPreview;
    this.btnStateHydrate = btnStateHydrate;
    this.btnVodPurchase = btnVodPurchase;
    this.clSessionInfoLayout = clSessionInfoLayout;
    this.clShortSessionInfo = clShortSessionInfo;
    this.divider2 = divider2;
    this.ivSessionStateMiniIc = ivSessionStateMiniIc;
    this.ivSportPlaceHolder = ivSportPlaceHolder;
    this.ivSportType = ivSportType;
    this.ivThreeDotsMenu = ivThreeDotsMenu;
    this.linearLayout5 = linearLayout5;
    this.llRootVodPurchaseLayout = llRootVodPurchaseLayout;
    this.llSessionType = llSessionType;
    this.llShareSession = llShareSession;
    this.pbProgress = pbProgress;
    this.sbVideoViewingPercent = sbVideoViewingPercent;
    this.tvAmountOfLikes = tvAmountOfLikes;
    this.tvAmountOfViews = tvAmountOfViews;
    this.tvContactToAdmin = tvContactToAdmin;
    this.tvFacilityName = tvFacilityName;
    this.tvSessionDescArchived = tvSessionDescArchived;
    this.tvSessionDuration = tvSessionDuration;
    this.tvSessionName = tvSessionName;
    this.tvSessionState = tvSessionState;
    this.tvSessionType = tvSessionType;
    this.tvSessionWasRemoved = tvSessionWasRemoved;
    this.tvStateProgress = tvStateProgress;
    this.tvUploadingLabel = tvUploadingLabel;
    this.tvVodIndicator = tvVodIndicator;
    this.tvYouAddedToVod = tvYouAddedToVod;
    this.vLocalAvailable = vLocalAvailable;
    this.vRoot = vRoot;
    this.vRootSessionItem = vRootSessionItem;
    this.vStatsAvailable = vStatsAvailable;
    this.vStatsonly = vStatsonly;
    this.vUploadingProgressView = vUploadingProgressView;
    this.vVodRemoved = vVodRemoved;
  }

  /**
   * Abstract: storing the value and any view refresh happen in the concrete binding, while
   * getIsExpandable only reads mIsExpandable.
   */
  public abstract void setIsExpandable(@Nullable Boolean isExpandable);

  @Nullable
  public Boolean getIsExpandable() {
    return mIsExpandable;
  }

  /**
   * Abstract like setIsExpandable, and getProvider returns whatever the concrete setter stored in
   * mProvider.
   */
  public abstract void setProvider(@Nullable ActivitiesFeedCardProvider provider);

  @Nullable
  public ActivitiesFeedCardProvider getProvider() {
    return mProvider;
  }

  @NonNull
  public static ItemHomeSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; attachToRoot is passed through unchanged to the deprecated
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Takes the component explicitly; inflateInternal inflates the item_home_session layout and
    // returns the binding typed by the generic argument.
    return ViewDataBinding.<ItemHomeSessionBinding>inflateInternal(inflater, R.layout.item_home_session, root, attachToRoot, component);
  }

  @NonNull
  public static ItemHomeSessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with no parent and attachToRoot false, so the caller must attach the returned root
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemHomeSessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses the same layout id as the overload above, with no parent and no attach.
    return ViewDataBinding.<ItemHomeSessionBinding>inflateInternal(inflater, R.layout.item_home_session, null, false, component);
  }

  public static ItemHomeSessionBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemHomeSessionBinding bind(@NonNull View view, @Nullable Object component) {
    // The base helper takes the component first, the reverse of this method's parameters, and its
    // result is cast to this type.
    return (ItemHomeSessionBinding)bind(component, view, R.layout.item_home_session);
  }
}
