/*
 * Binds one inflated screen layout to typed, final references so callers reach its views without
 * their own id lookups. Control runs from inflate to bind to the private constructor: inflate
 * builds the view tree from the layout resource, bind walks it once and looks up each view by id,
 * and the constructor only stores the results. Every required view must be found or bind throws a
 * NullPointerException naming the missing id, so a built instance never holds null in its non-null
 * fields; only clLockedView and ivLiveReplayLocked may be null. Four sub-trees are exposed as
 * their own nested binding objects rather than as raw views.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Implements ViewBinding so code that only knows the interface can still call getRoot. Every field
 * is final and there are no setters, so the references chosen by bind cannot be swapped
 * afterwards.
 */
public final class FragmentBroadcastSmartCourtsExpBinding implements ViewBinding {
  /**
   * The tree root handed to bind. It is private and reached only through getRoot, which narrows
   * the interface's return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnViewReplay;

  @NonNull
  public final ConstraintLayout clBatteryContainer;

  @NonNull
  public final ConstraintLayout clCameraSettingsRoot;

  @NonNull
  public final ConstraintLayout clLiveReplayCard;

  /**
   * Nullable because bind looks it up without the missing-id check, so a layout lacking
   * cl_locked_view still binds. Code that uses this field must test it for null first.
   */
  @Nullable
  public final ConstraintLayout clLockedView;

  /**
   * Not looked up by id. bind sets it to the root view itself, cast to ConstraintLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  /**
   * The four Guideline fields are ConstraintLayout helpers that only anchor constraints and draw
   * nothing. They are still bound as required views, so removing one from the layout makes bind
   * fail.
   */
  @NonNull
  public final Guideline glPaddingEnd;

  @NonNull
  public final Guideline glPaddingEndInner;

  @NonNull
  public final Guideline glPaddingStart;

  @NonNull
  public final Guideline glPaddingStartInner;

  /**
   * A ConstraintLayout Group: a visibility change on it applies to every view it references, so
   * one field can show or hide a whole set. grAngles, grServices, moreGroups, replayGroups,
   * scoreboardGroups and settingsGroups are the same kind.
   */
  @NonNull
  public final Group grAiming;

  @NonNull
  public final Group grAngles;

  @NonNull
  public final Group grServices;

  /**
   * Declared as AppCompatImageView, while some image fields below are plain ImageView. The
   * declared type is the one bind casts to, so the layout element under this id must be compatible
   * with it.
   */
  @NonNull
  public final AppCompatImageView ivArrowCollapsedAngles;

  @NonNull
  public final AppCompatImageView ivArrowCollapsedServices;

  /**
   * Declared as a plain ImageView, so only ImageView methods are available on it without a further
   * cast.
   */
  @NonNull
  public final ImageView ivChargingState;

  @NonNull
  public final ImageView ivCloseSettings;

  @NonNull
  public final AppCompatImageView ivCourtImage;

  @NonNull
  public final AppCompatImageView ivCourtSessionMore;

  @NonNull
  public final AppCompatImageView ivCourtSessionReplay;

  @NonNull
  public final AppCompatImageView ivCourtSessionScoreboard;

  @NonNull
  public final AppCompatImageView ivCourtSessionSettings;

  @NonNull
  public final AppCompatImageView ivDecreaseBrightness;

  @NonNull
  public final AppCompatImageView ivDecreaseExposureTime;

  @NonNull
  public final AppCompatImageView ivDecreaseGain;

  @NonNull
  public final AppCompatImageView ivDecreaseZoom;

  @NonNull
  public final AppCompatImageView ivDisabledStateView;

  @NonNull
  public final AppCompatImageView ivEnabledStateView;

  @NonNull
  public final ImageView ivGoLogo;

  @NonNull
  public final ImageView ivIconClose;

  @NonNull
  public final ImageView ivIconRename;

  @NonNull
  public final ImageView ivIconShare;

  @NonNull
  public final AppCompatImageView ivIncreaseBrightness;

  @NonNull
  public final AppCompatImageView ivIncreaseExposureTime;

  @NonNull
  public final AppCompatImageView ivIncreaseGain;

  @NonNull
  public final AppCompatImageView ivIncreaseZoom;

  /**
   * The second of the two nullable fields and under the same rule as clLockedView: it is null when
   * the layout has no iv_live_replay_locked.
   */
  @Nullable
  public final ImageView ivLiveReplayLocked;

  @NonNull
  public final ConstraintLayout lBcloginSessionControls;

  @NonNull
  public final LinearLayout llBrightnessRoot;

  @NonNull
  public final LinearLayout llExpandTitle;

  @NonNull
  public final LinearLayout llExposureTimeRoot;

  @NonNull
  public final LinearLayout llGainRoot;

  @NonNull
  public final LinearLayout lnResetSettings;

  @NonNull
  public final Group moreGroups;

  /**
   * Held as a plain View. bind requires it to exist but assumes no more specific type for it.
   */
  @NonNull
  public final View qrloginHeaderEnd;

  /**
   * Each RadioButton is its own field with its own id, so code can check or read a single option
   * directly instead of going through its RadioGroup. There are 22 of them, all of the same type.
   */
  @NonNull
  public final RadioButton rbAntiFlicker50;

  @NonNull
  public final RadioButton rbAntiFlicker60;

  @NonNull
  public final RadioButton rbAntiFlickerAuto;

  @NonNull
  public final RadioButton rbAntiFlickerOff;

  @NonNull
  public final RadioButton rbDaylight;

  @NonNull
  public final RadioButton rbFocusModeAuto;

  @NonNull
  public final RadioButton rbFocusModeOff;

  @NonNull
  public final RadioButton rbNightlight;

  @NonNull
  public final RadioButton rbNoiseReductionHigh;

  @NonNull
  public final RadioButton rbNoiseReductionMinimal;

  @NonNull
  public final RadioButton rbNoiseReductionOff;

  @NonNull
  public final RadioButton rbOverlayOff;

  @NonNull
  public final RadioButton rbOverlayOn;

  @NonNull
  public final RadioButton rbSoundOff;

  @NonNull
  public final RadioButton rbSoundOn;

  @NonNull
  public final RadioButton rbWhiteBalanceAuto;

  @NonNull
  public final RadioButton rbWhiteBalanceDaylight;

  @NonNull
  public final RadioButton rbWhiteBalanceFluorescent;

  @NonNull
  public final RadioButton rbWhiteBalanceIncandescent;

  @NonNull
  public final RadioButton rbWhiteBalanceOff;

  @NonNull
  public final RadioButton rbWhiteBalanceShade;

  @NonNull
  public final RadioButton rbWhiteBalanceTwilight;

  @NonNull
  public final Group replayGroups;

  /**
   * RadioGroup lets at most one of its direct RadioButton children be checked at a time, so
   * checking one of them clears the one checked before.
   */
  @NonNull
  public final RadioGroup rgAntiFlicker;

  @NonNull
  public final RadioGroup rgFocusMode;

  @NonNull
  public final RadioGroup rgNoiseReduction;

  @NonNull
  public final RadioGroup rgOverlay;

  @NonNull
  public final RadioGroup rgSettingsMode;

  @NonNull
  public final RadioGroup rgSound;

  @NonNull
  public final RadioGroup rgWhiteBalance;

  /**
   * bind attaches no adapter to rvAngles, rvGoCameras or rvServices, so they show no items until a
   * caller sets one.
   */
  @NonNull
  public final RecyclerView rvAngles;

  @NonNull
  public final RecyclerView rvGoCameras;

  @NonNull
  public final RecyclerView rvServices;

  @NonNull
  public final Group scoreboardGroups;

  @NonNull
  public final Group settingsGroups;

  @NonNull
  public final ScrollView svSettingsRoot;

  @NonNull
  public final FontoTextView tvAngleName;

  @NonNull
  public final FontoTextView tvAnglesCount;

  @NonNull
  public final FontoTextView tvBateryStatusTitle;

  @NonNull
  public final FontoTextView tvBatteryLevel;

  @NonNull
  public final FontoTextView tvBrightness;

  @NonNull
  public final FontoTextView tvBrightnessValue;

  @NonNull
  public final FontoTextView tvCameraAimingLabel;

  @NonNull
  public final FontoTextView tvCourtName;

  @NonNull
  public final FontoTextView tvCourtSessionMore;

  @NonNull
  public final FontoTextView tvCourtSessionReplay;

  @NonNull
  public final FontoTextView tvCourtSessionScoreboard;

  @NonNull
  public final FontoTextView tvCourtSessionSettings;

  @NonNull
  public final FontoTextView tvCourtsServicesCount;

  @NonNull
  public final FontoTextView tvExposureTime;

  @NonNull
  public final FontoTextView tvExposureValueTime;

  @NonNull
  public final FontoTextView tvGain;

  @NonNull
  public final FontoTextView tvGainValue;

  @NonNull
  public final FontoTextView tvResetSettings;

  @NonNull
  public final FontoTextView tvVMDetailsExpand;

  @NonNull
  public final FontoTextView tvZoomValue;

  @NonNull
  public final ConstraintLayout vAnglesHeader;

  /**
   * Not a View but a nested binding over the v_court_details sub-tree. The views inside that
   * sub-tree are reached through its own fields.
   */
  @NonNull
  public final ViewBroadcastCenterSessionDetailsBinding vCourtDetails;

  /**
   * Same nested-binding pattern as vCourtDetails, wrapping the v_court_session_actions sub-tree.
   */
  @NonNull
  public final ViewQrloginDetailsActionsBinding vCourtSessionActions;

  @NonNull
  public final FontoTextView vLivePlus;

  /**
   * A plain View with no nested binding, unlike vNotification just below; only its presence is
   * required.
   */
  @NonNull
  public final View vLiveStateRecording;

  /**
   * A nested binding over the v_notification sub-tree, built the same way as vCourtDetails.
   */
  @NonNull
  public final ViewGoMobileNotificationBinding vNotification;

  /**
   * A nested binding over v_qr_login_details_header. The field name and the binding type differ,
   * and both are used exactly as declared.
   */
  @NonNull
  public final ViewBcSessionDetailsHeaderBinding vQrLoginDetailsHeader;

  @NonNull
  public final ConstraintLayout vServicesHeader;

  @NonNull
  public final ConstraintLayout vSessionData;

  @NonNull
  public final ConstraintLayout vToolbar;

  /**
   * A ViewSwitcher holds two children and displays one at a time. Which one shows is changed on
   * this object, not through the children.
   */
  @NonNull
  public final ViewSwitcher vsSwitcher;

  private FragmentBroadcastSmartCourtsExpBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnViewReplay, @NonNull ConstraintLayout clBatteryContainer,
      @NonNull ConstraintLayout clCameraSettingsRoot, @NonNull ConstraintLayout clLiveReplayCard,
      @Nullable ConstraintLayout clLockedView, @NonNull ConstraintLayout clRoot,
      @NonNull Guideline glPaddingEnd, @NonNull Guideline glPaddingEndInner,
      @NonNull Guideline glPaddingStart, @NonNull Guideline glPaddingStartInner,
      @NonNull Group grAiming, @NonNull Group grAngles, @NonNull Group grServices,
      @NonNull AppCompatImageView ivArrowCollapsedAngles,
      @NonNull AppCompatImageView ivArrowCollapsedServices, @NonNull ImageView ivChargingState,
      @NonNull ImageView ivCloseSettings, @NonNull AppCompatImageView ivCourtImage,
      @NonNull AppCompatImageView ivCourtSessionMore,
      @NonNull AppCompatImageView ivCourtSessionReplay,
      @NonNull AppCompatImageView ivCourtSessionScoreboard,
      @NonNull AppCompatImageView ivCourtSessionSettings,
      @NonNull AppCompatImageView ivDecreaseBrightness,
      @NonNull AppCompatImageView ivDecreaseExposureTime,
      @NonNull AppCompatImageView ivDecreaseGain, @NonNull AppCompatImageView ivDecreaseZoom,
      @NonNull AppCompatImageView ivDisabledStateView,
      @NonNull AppCompatImageView ivEnabledStateView, @NonNull ImageView ivGoLogo,
      @NonNull ImageView ivIconClose, @NonNull ImageView ivIconRename,
      @NonNull ImageView ivIconShare, @NonNull AppCompatImageView ivIncreaseBrightness,
      @NonNull AppCompatImageView ivIncreaseExposureTime,
      @NonNull AppCompatImageView ivIncreaseGain, @NonNull AppCompatImageView ivIncreaseZoom,
      @Nullable ImageView ivLiveReplayLocked,
      @NonNull ConstraintLayout lBcloginSessionControls, @NonNull LinearLayout llBrightnessRoot,
      @NonNull LinearLayout llExpandTitle, @NonNull LinearLayout llExposureTimeRoot,
      @NonNull LinearLayout llGainRoot, @NonNull LinearLayout lnResetSettings,
      @NonNull Group moreGroups, @NonNull View qrloginHeaderEnd,
      @NonNull RadioButton rbAntiFlicker50, @NonNull RadioButton rbAntiFlicker60,
      @NonNull RadioButton rbAntiFlickerAuto, @NonNull RadioButton rbAntiFlickerOff,
      @NonNull RadioButton rbDaylight, @NonNull RadioButton rbFocusModeAuto,
      @NonNull RadioButton rbFocusModeOff, @NonNull RadioButton rbNightlight,
      @NonNull RadioButton rbNoiseReductionHigh, @NonNull RadioButton rbNoiseReductionMinimal,
      @NonNull RadioButton rbNoiseReductionOff, @NonNull RadioButton rbOverlayOff,
      @NonNull RadioButton rbOverlayOn, @NonNull RadioButton rbSoundOff,
      @NonNull RadioButton rbSoundOn, @NonNull RadioButton rbWhiteBalanceAuto,
      @NonNull RadioButton rbWhiteBalanceDaylight,
      @NonNull RadioButton rbWhiteBalanceFluorescent,
      @NonNull RadioButton rbWhiteBalanceIncandescent, @NonNull RadioButton rbWhiteBalanceOff,
      @NonNull RadioButton rbWhiteBalanceShade, @NonNull RadioButton rbWhiteBalanceTwilight,
      @NonNull Group replayGroups, @NonNull RadioGroup rgAntiFlicker,
      @NonNull RadioGroup rgFocusMode, @NonNull RadioGroup rgNoiseReduction,
      @NonNull RadioGroup rgOverlay, @NonNull RadioGroup rgSettingsMode,
      @NonNull RadioGroup rgSound, @NonNull RadioGroup rgWhiteBalance,
      @NonNull RecyclerView rvAngles, @NonNull RecyclerView rvGoCameras,
      @NonNull RecyclerView rvServices, @NonNull Group scoreboardGroups,
      @NonNull Group settingsGroups, @NonNull ScrollView svSettingsRoot,
      @NonNull FontoTextView tvAngleName, @NonNull FontoTextView tvAnglesCount,
      @NonNull FontoTextView tvBateryStatusTitle, @NonNull FontoTextView tvBatteryLevel,
      @NonNull FontoTextView tvBrightness, @NonNull FontoTextView tvBrightnessValue,
      @NonNull FontoTextView tvCameraAimingLabel, @NonNull FontoTextView tvCourtName,
      @NonNull FontoTextView tvCourtSessionMore, @NonNull FontoTextView tvCourtSessionReplay,
      @NonNull FontoTextView tvCourtSessionScoreboard,
      @NonNull FontoTextView tvCourtSessionSettings, @NonNull FontoTextView tvCourtsServicesCount,
      @NonNull FontoTextView tvExposureTime, @NonNull FontoTextView tvExposureValueTime,
      @NonNull FontoTextView tvGain, @NonNull FontoTextView tvGainValue,
      @NonNull FontoTextView tvResetSettings, @NonNull FontoTextView tvVMDetailsExpand,
      @NonNull FontoTextView tvZoomValue, @NonNull ConstraintLayout vAnglesHeader,
      @NonNull ViewBroadcastCenterSessionDetailsBinding vCourtDetails,
      @NonNull ViewQrloginDetailsActionsBinding vCourtSessionActions,
      @NonNull FontoTextView vLivePlus, @NonNull View vLiveStateRecording,
      @NonNull ViewGoMobileNotificationBinding vNotification,
      @NonNull ViewBcSessionDetailsHeaderBinding vQrLoginDetailsHeader,
      @NonNull ConstraintLayout vServicesHeader, @NonNull ConstraintLayout vSessionData,
      @NonNull ConstraintLayout vToolbar, @NonNull ViewSwitcher vsSwitcher) {
    // To add a view, add a field, a parameter, an assignment here, and an argument at the matching
    // position in bind's constructor call. Many parameters share a type (22 RadioButtons, many
    // FontoTextViews), so a swapped position still compiles and wires the wrong view into a field.
    this.rootView = rootView;
    this.btnViewReplay = btnViewReplay;
    this.clBatteryContainer = clBatteryContainer;
    this.clCameraSettingsRoot = clCameraSettingsRoot;
    this.clLiveReplayCard = clLiveReplayCard;
    this.clLockedView = clLockedView;
    this.clRoot = clRoot;
    this.glPaddingEnd = glPaddingEnd;
    this.glPaddingEndInner = glPaddingEndInner;
    this.glPaddingStart = glPaddingStart;
    this.glPaddingStartInner = glPaddingStartInner;
    this.grAiming = grAiming;
    this.grAngles = grAngles;
    this.grServices = grServices;
    this.ivArrowCollapsedAngles = ivArrowCollapsedAngles;
    this.ivArrowCollapsedServices = ivArrowCollapsedServices;
    this.ivChargingState = ivChargingState;
    this.ivCloseSettings = ivCloseSettings;
    this.ivCourtImage = ivCourtImage;
    this.ivCourtSessionMore = ivCourtSessionMore;
    this.ivCourtSessionReplay = ivCourtSessionReplay;
    this.ivCourtSessionScoreboard = ivCourtSessionScoreboard;
    this.ivCourtSessionSettings = ivCourtSessionSettings;
    this.ivDecreaseBrightness = ivDecreaseBrightness;
    this.ivDecreaseExposureTime = ivDecreaseExposureTime;
    this.ivDecreaseGain = ivDecreaseGain;
    this.ivDecreaseZoom = ivDecreaseZoom;
    this.ivDisabledStateView = ivDisabledStateView;
    this.ivEnabledStateView = ivEnabledStateView;
    this.ivGoLogo = ivGoLogo;
    this.ivIconClose = ivIconClose;
    this.ivIconRename = ivIconRename;
    this.ivIconShare = ivIconShare;
    this.ivIncreaseBrightness = ivIncreaseBrightness;
    this.ivIncreaseExposureTime = ivIncreaseExposureTime;
    this.ivIncreaseGain = ivIncreaseGain;
    this.ivIncreaseZoom = ivIncreaseZoom;
    this.ivLiveReplayLocked = ivLiveReplayLocked;
    this.lBcloginSessionControls = lBcloginSessionControls;
    this.llBrightnessRoot = llBrightnessRoot;
    this.llExpandTitle = llExpandTitle;
    this.llExposureTimeRoot = llExposureTimeRoot;
    this.llGainRoot = llGainRoot;
    this.lnResetSettings = lnResetSettings;
    this.moreGroups = moreGroups;
    this.qrloginHeaderEnd = qrloginHeaderEnd;
    this.rbAntiFlicker50 = rbAntiFlicker50;
    this.rbAntiFlicker60 = rbAntiFlicker60;
    this.rbAntiFlickerAuto = rbAntiFlickerAuto;
    this.rbAntiFlickerOff = rbAntiFlickerOff;
    this.rbDaylight = rbDaylight;
    this.rbFocusModeAuto = rbFocusModeAuto;
    this.rbFocusModeOff = rbFocusModeOff;
    this.rbNightlight = rbNightlight;
    this.rbNoiseReductionHigh = rbNoiseReductionHigh;
    this.rbNoiseReductionMinimal = rbNoiseReductionMinimal;
    this.rbNoiseReductionOff = rbNoiseReductionOff;
    this.rbOverlayOff = rbOverlayOff;
    this.rbOverlayOn = rbOverlayOn;
    this.rbSoundOff = rbSoundOff;
    this.rbSoundOn = rbSoundOn;
    this.rbWhiteBalanceAuto = rbWhiteBalanceAuto;
    this.rbWhiteBalanceDaylight = rbWhiteBalanceDaylight;
    this.rbWhiteBalanceFluorescent = rbWhiteBalanceFluorescent;
    this.rbWhiteBalanceIncandescent = rbWhiteBalanceIncandescent;
    this.rbWhiteBalanceOff = rbWhiteBalanceOff;
    this.rbWhiteBalanceShade = rbWhiteBalanceShade;
    this.rbWhiteBalanceTwilight = rbWhiteBalanceTwilight;
    this.replayGroups = replayGroups;
    this.rgAntiFlicker = rgAntiFlicker;
    this.rgFocusMode = rgFocusMode;
    this.rgNoiseReduction = rgNoiseReduction;
    this.rgOverlay = rgOverlay;
    this.rgSettingsMode = rgSettingsMode;
    this.rgSound = rgSound;
    this.rgWhiteBalance = rgWhiteBalance;
    this.rvAngles = rvAngles;
    this.rvGoCameras = rvGoCameras;
    this.rvServices = rvServices;
    this.scoreboardGroups = scoreboardGroups;
    this.settingsGroups = settingsGroups;
    this.svSettingsRoot = svSettingsRoot;
    this.tvAngleName = tvAngleName;
    this.tvAnglesCount = tvAnglesCount;
    this.tvBateryStatusTitle = tvBateryStatusTitle;
    this.tvBatteryLevel = tvBatteryLevel;
    this.tvBrightness = tvBrightness;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvCameraAimingLabel = tvCameraAimingLabel;
    this.tvCourtName = tvCourtName;
    this.tvCourtSessionMore = tvCourtSessionMore;
    this.tvCourtSessionReplay = tvCourtSessionReplay;
    this.tvCourtSessionScoreboard = tvCourtSessionScoreboard;
    this.tvCourtSessionSettings = tvCourtSessionSettings;
    this.tvCourtsServicesCount = tvCourtsServicesCount;
    this.tvExposureTime = tvExposureTime;
    this.tvExposureValueTime = tvExposureValueTime;
    this.tvGain = tvGain;
    this.tvGainValue = tvGainValue;
    this.tvResetSettings = tvResetSettings;
    this.tvVMDetailsExpand = tvVMDetailsExpand;
    this.tvZoomValue = tvZoomValue;
    this.vAnglesHeader = vAnglesHeader;
    this.vCourtDetails = vCourtDetails;
    this.vCourtSessionActions = vCourtSessionActions;
    this.vLivePlus = vLivePlus;
    this.vLiveStateRecording = vLiveStateRecording;
    this.vNotification = vNotification;
    this.vQrLoginDetailsHeader = vQrLoginDetailsHeader;
    this.vServicesHeader = vServicesHeader;
    this.vSessionData = vSessionData;
    this.vToolbar = vToolbar;
    this.vsSwitcher = vsSwitcher;
  }

  /**
   * Returns exactly the view bind received, typed as ConstraintLayout. This is the view callers
   * place in a hierarchy, and it is the same object as clRoot.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and no attaching. The root's layout params
   * from the XML are then not resolved against any parent, and the caller decides where the root
   * goes.
   */
  @NonNull
  public static FragmentBroadcastSmartCourtsExpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout, attaches it if asked, then binds. If a required view is missing, bind's
   * NullPointerException comes out of here too, and by then root may already have been added to
   * parent.
   */
  @NonNull
  public static FragmentBroadcastSmartCourtsExpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build the root's layout params from its XML.
    // attachToRoot is always false so that inflate returns the layout's own root, which bind
    // needs, rather than parent.
    View root = inflater.inflate(R.layout.fragment_broadcast_smart_courts_exp, parent, false);
    if (attachToParent) {
      // The root is attached by hand, and only when attachToParent is true. parent must be
      // non-null in that case, because addView is called on it directly.
      parent.addView(root);
    }
    // The binding wraps root, the inflated layout, never parent, even when root has been attached
    // to parent.
    return bind(root);
  }

  /**
   * Builds a binding over an already inflated tree. rootView must be a ConstraintLayout, because
   * it is cast twice below, and every id not marked optional must exist beneath it; otherwise bind
   * throws and returns nothing.
   */
  @NonNull
  public static FragmentBroadcastSmartCourtsExpBinding bind(@NonNull View rootView) {
    // Required views are looked up in turn; the first missing one is reported by its id.
    int id;
    // Labeled block: a failed lookup breaks out of it, skipping the remaining lookups and the
    // return, and falls through to the error path after the block. The success path returns from
    // inside, so the code after the block runs only after a break.
    missingId: {
      // id is assigned before each lookup, so at a break it holds exactly the id that was not
      // found. The error path reads nothing but id. Lookups follow the alphabetical order of the
      // field names, not the order of views in the layout.
      id = R.id.btn_view_replay;
      // findChildViewById is generic, and assigning its result to a typed local casts it here. A
      // view of another class under this id therefore throws ClassCastException, not the
      // missing-view error.
      FontoButton btnViewReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnViewReplay == null) {
        break missingId;
      }

      id = R.id.clBatteryContainer;
      ConstraintLayout clBatteryContainer = ViewBindings.findChildViewById(rootView, id);
      if (clBatteryContainer == null) {
        break missingId;
      }

      id = R.id.cl_camera_settings_root;
      ConstraintLayout clCameraSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (clCameraSettingsRoot == null) {
        break missingId;
      }

      id = R.id.cl_live_replay_card;
      ConstraintLayout clLiveReplayCard = ViewBindings.findChildViewById(rootView, id);
      if (clLiveReplayCard == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      ConstraintLayout clLockedView = ViewBindings.findChildViewById(rootView, R.id.cl_locked_view);

      // The root is cast directly instead of being looked up. A rootView that is not a
      // ConstraintLayout throws ClassCastException here, before any later id is checked.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Every required lookup follows the same pattern: assign id, look up, break on null. A view
      // added to this list must keep that pattern, or a failure would report the previous view's
      // id.
      id = R.id.gl_padding_end;
      Guideline glPaddingEnd = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEnd == null) {
        break missingId;
      }

      id = R.id.gl_padding_end_inner;
      Guideline glPaddingEndInner = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingEndInner == null) {
        break missingId;
      }

      id = R.id.gl_padding_start;
      Guideline glPaddingStart = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStart == null) {
        break missingId;
      }

      id = R.id.gl_padding_start_inner;
      Guideline glPaddingStartInner = ViewBindings.findChildViewById(rootView, id);
      if (glPaddingStartInner == null) {
        break missingId;
      }

      // Groups are bound like ordinary views, so a layout without gr_aiming fails at this point
      // even though a Group draws nothing itself.
      id = R.id.gr_aiming;
      Group grAiming = ViewBindings.findChildViewById(rootView, id);
      if (grAiming == null) {
        break missingId;
      }

      id = R.id.gr_angles;
      Group grAngles = ViewBindings.findChildViewById(rootView, id);
      if (grAngles == null) {
        break missingId;
      }

      id = R.id.gr_services;
      Group grServices = ViewBindings.findChildViewById(rootView, id);
      if (grServices == null) {
        break missingId;
      }

      id = R.id.iv_arrow_collapsed_angles;
      AppCompatImageView ivArrowCollapsedAngles = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCollapsedAngles == null) {
        break missingId;
      }

      id = R.id.iv_arrow_collapsed_services;
      AppCompatImageView ivArrowCollapsedServices = ViewBindings.findChildViewById(rootView, id);
      if (ivArrowCollapsedServices == null) {
        break missingId;
      }

      id = R.id.ivChargingState;
      ImageView ivChargingState = ViewBindings.findChildViewById(rootView, id);
      if (ivChargingState == null) {
        break missingId;
      }

      id = R.id.iv_close_settings;
      ImageView ivCloseSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseSettings == null) {
        break missingId;
      }

      id = R.id.iv_court_image;
      AppCompatImageView ivCourtImage = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtImage == null) {
        break missingId;
      }

      id = R.id.iv_court_session_more;
      AppCompatImageView ivCourtSessionMore = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionMore == null) {
        break missingId;
      }

      id = R.id.iv_court_session_replay;
      AppCompatImageView ivCourtSessionReplay = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionReplay == null) {
        break missingId;
      }

      id = R.id.iv_court_session_scoreboard;
      AppCompatImageView ivCourtSessionScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionScoreboard == null) {
        break missingId;
      }

      id = R.id.iv_court_session_settings;
      AppCompatImageView ivCourtSessionSettings = ViewBindings.findChildViewById(rootView, id);
      if (ivCourtSessionSettings == null) {
        break missingId;
      }

      id = R.id.iv_decrease_brightness;
      AppCompatImageView ivDecreaseBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseBrightness == null) {
        break missingId;
      }

      id = R.id.iv_decrease_exposure_time;
      AppCompatImageView ivDecreaseExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseExposureTime == null) {
        break missingId;
      }

      id = R.id.iv_decrease_gain;
      AppCompatImageView ivDecreaseGain = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseGain == null) {
        break missingId;
      }

      id = R.id.iv_decrease_zoom;
      AppCompatImageView ivDecreaseZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivDecreaseZoom == null) {
        break missingId;
      }

      id = R.id.iv_disabled_state_view;
      AppCompatImageView ivDisabledStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivDisabledStateView == null) {
        break missingId;
      }

      id = R.id.iv_enabled_state_view;
      AppCompatImageView ivEnabledStateView = ViewBindings.findChildViewById(rootView, id);
      if (ivEnabledStateView == null) {
        break missingId;
      }

      id = R.id.ivGoLogo;
      ImageView ivGoLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGoLogo == null) {
        break missingId;
      }

      id = R.id.ivIconClose;
      ImageView ivIconClose = ViewBindings.findChildViewById(rootView, id);
      if (ivIconClose == null) {
        break missingId;
      }

      id = R.id.ivIconRename;
      ImageView ivIconRename = ViewBindings.findChildViewById(rootView, id);
      if (ivIconRename == null) {
        break missingId;
      }

      id = R.id.ivIconShare;
      ImageView ivIconShare = ViewBindings.findChildViewById(rootView, id);
      if (ivIconShare == null) {
        break missingId;
      }

      id = R.id.iv_increase_brightness;
      AppCompatImageView ivIncreaseBrightness = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseBrightness == null) {
        break missingId;
      }

      id = R.id.iv_increase_exposure_time;
      AppCompatImageView ivIncreaseExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseExposureTime == null) {
        break missingId;
      }

      id = R.id.iv_increase_gain;
      AppCompatImageView ivIncreaseGain = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseGain == null) {
        break missingId;
      }

      id = R.id.iv_increase_zoom;
      AppCompatImageView ivIncreaseZoom = ViewBindings.findChildViewById(rootView, id);
      if (ivIncreaseZoom == null) {
        break missingId;
      }

      // Optional: not present in every layout variant.
      ImageView ivLiveReplayLocked = ViewBindings.findChildViewById(rootView, R.id.iv_live_replay_locked);

      // id is assigned again here. The optional lookup just above never touched id, which is
      // harmless because it has no break; until this line id still held iv_increase_zoom.
      id = R.id.l_bclogin_session_controls;
      ConstraintLayout lBcloginSessionControls = ViewBindings.findChildViewById(rootView, id);
      if (lBcloginSessionControls == null) {
        break missingId;
      }

      id = R.id.llBrightnessRoot;
      LinearLayout llBrightnessRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessRoot == null) {
        break missingId;
      }

      id = R.id.llExpandTitle;
      LinearLayout llExpandTitle = ViewBindings.findChildViewById(rootView, id);
      if (llExpandTitle == null) {
        break missingId;
      }

      id = R.id.llExposureTimeRoot;
      LinearLayout llExposureTimeRoot = ViewBindings.findChildViewById(rootView, id);
      if (llExposureTimeRoot == null) {
        break missingId;
      }

      id = R.id.llGainRoot;
      LinearLayout llGainRoot = ViewBindings.findChildViewById(rootView, id);
      if (llGainRoot == null) {
        break missingId;
      }

      id = R.id.lnResetSettings;
      LinearLayout lnResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (lnResetSettings == null) {
        break missingId;
      }

      id = R.id.more_groups;
      Group moreGroups = ViewBindings.findChildViewById(rootView, id);
      if (moreGroups == null) {
        break missingId;
      }

      id = R.id.qrlogin_header_end;
      View qrloginHeaderEnd = ViewBindings.findChildViewById(rootView, id);
      if (qrloginHeaderEnd == null) {
        break missingId;
      }

      // Radio buttons are searched from rootView by their own ids, not through their RadioGroup.
      // Their nesting in the layout does not affect binding; only the presence and class of each
      // id matter.
      id = R.id.rb_anti_flicker_50;
      RadioButton rbAntiFlicker50 = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiFlicker50 == null) {
        break missingId;
      }

      id = R.id.rb_anti_flicker_60;
      RadioButton rbAntiFlicker60 = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiFlicker60 == null) {
        break missingId;
      }

      id = R.id.rb_anti_flicker_auto;
      RadioButton rbAntiFlickerAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiFlickerAuto == null) {
        break missingId;
      }

      id = R.id.rb_anti_flicker_off;
      RadioButton rbAntiFlickerOff = ViewBindings.findChildViewById(rootView, id);
      if (rbAntiFlickerOff == null) {
        break missingId;
      }

      id = R.id.rb_daylight;
      RadioButton rbDaylight = ViewBindings.findChildViewById(rootView, id);
      if (rbDaylight == null) {
        break missingId;
      }

      id = R.id.rb_focus_mode_auto;
      RadioButton rbFocusModeAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbFocusModeAuto == null) {
        break missingId;
      }

      id = R.id.rb_focus_mode_off;
      RadioButton rbFocusModeOff = ViewBindings.findChildViewById(rootView, id);
      if (rbFocusModeOff == null) {
        break missingId;
      }

      id = R.id.rb_nightlight;
      RadioButton rbNightlight = ViewBindings.findChildViewById(rootView, id);
      if (rbNightlight == null) {
        break missingId;
      }

      id = R.id.rb_noise_reduction_high;
      RadioButton rbNoiseReductionHigh = ViewBindings.findChildViewById(rootView, id);
      if (rbNoiseReductionHigh == null) {
        break missingId;
      }

      id = R.id.rb_noise_reduction_minimal;
      RadioButton rbNoiseReductionMinimal = ViewBindings.findChildViewById(rootView, id);
      if (rbNoiseReductionMinimal == null) {
        break missingId;
      }

      id = R.id.rb_noise_reduction_off;
      RadioButton rbNoiseReductionOff = ViewBindings.findChildViewById(rootView, id);
      if (rbNoiseReductionOff == null) {
        break missingId;
      }

      id = R.id.rb_overlay_off;
      RadioButton rbOverlayOff = ViewBindings.findChildViewById(rootView, id);
      if (rbOverlayOff == null) {
        break missingId;
      }

      id = R.id.rb_overlay_on;
      RadioButton rbOverlayOn = ViewBindings.findChildViewById(rootView, id);
      if (rbOverlayOn == null) {
        break missingId;
      }

      id = R.id.rb_sound_off;
      RadioButton rbSoundOff = ViewBindings.findChildViewById(rootView, id);
      if (rbSoundOff == null) {
        break missingId;
      }

      id = R.id.rb_sound_on;
      RadioButton rbSoundOn = ViewBindings.findChildViewById(rootView, id);
      if (rbSoundOn == null) {
        break missingId;
      }

      id = R.id.rb_white_balance_auto;
      RadioButton rbWhiteBalanceAuto = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteBalanceAuto == null) {
        break missingId;
      }

      id = R.id.rb_white_balance_daylight;
      RadioButton rbWhiteBalanceDaylight = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteBalanceDaylight == null) {
        break missingId;
      }

      id = R.id.rb_white_balance_fluorescent;
      RadioButton rbWhiteBalanceFluorescent = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteBalanceFluorescent == null) {
        break missingId;
      }

      id = R.id.rb_white_balance_incandescent;
      RadioButton rbWhiteBalanceIncandescent = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteBalanceIncandescent == null) {
        break missingId;
      }

      id = R.id.rb_white_balance_off;
      RadioButton rbWhiteBalanceOff = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteBalanceOff == null) {
        break missingId;
      }

      id = R.id.rb_white_balance_shade;
      RadioButton rbWhiteBalanceShade = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteBalanceShade == null) {
        break missingId;
      }

      id = R.id.rb_white_balance_twilight;
      RadioButton rbWhiteBalanceTwilight = ViewBindings.findChildViewById(rootView, id);
      if (rbWhiteBalanceTwilight == null) {
        break missingId;
      }

      id = R.id.replay_groups;
      Group replayGroups = ViewBindings.findChildViewById(rootView, id);
      if (replayGroups == null) {
        break missingId;
      }

      // The RadioGroups are checked after their buttons only because of the alphabetical order. A
      // missing group is reported as such even when all of its buttons were found.
      id = R.id.rg_anti_flicker;
      RadioGroup rgAntiFlicker = ViewBindings.findChildViewById(rootView, id);
      if (rgAntiFlicker == null) {
        break missingId;
      }

      id = R.id.rg_focus_mode;
      RadioGroup rgFocusMode = ViewBindings.findChildViewById(rootView, id);
      if (rgFocusMode == null) {
        break missingId;
      }

      id = R.id.rg_noise_reduction;
      RadioGroup rgNoiseReduction = ViewBindings.findChildViewById(rootView, id);
      if (rgNoiseReduction == null) {
        break missingId;
      }

      id = R.id.rg_overlay;
      RadioGroup rgOverlay = ViewBindings.findChildViewById(rootView, id);
      if (rgOverlay == null) {
        break missingId;
      }

      id = R.id.rg_settings_mode;
      RadioGroup rgSettingsMode = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingsMode == null) {
        break missingId;
      }

      id = R.id.rg_sound;
      RadioGroup rgSound = ViewBindings.findChildViewById(rootView, id);
      if (rgSound == null) {
        break missingId;
      }

      id = R.id.rg_white_balance;
      RadioGroup rgWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (rgWhiteBalance == null) {
        break missingId;
      }

      // RecyclerViews are only checked for presence and type here; no adapter is set during
      // binding.
      id = R.id.rv_angles;
      RecyclerView rvAngles = ViewBindings.findChildViewById(rootView, id);
      if (rvAngles == null) {
        break missingId;
      }

      id = R.id.rv_go_cameras;
      RecyclerView rvGoCameras = ViewBindings.findChildViewById(rootView, id);
      if (rvGoCameras == null) {
        break missingId;
      }

      id = R.id.rv_services;
      RecyclerView rvServices = ViewBindings.findChildViewById(rootView, id);
      if (rvServices == null) {
        break missingId;
      }

      id = R.id.scoreboard_groups;
      Group scoreboardGroups = ViewBindings.findChildViewById(rootView, id);
      if (scoreboardGroups == null) {
        break missingId;
      }

      id = R.id.settings_groups;
      Group settingsGroups = ViewBindings.findChildViewById(rootView, id);
      if (settingsGroups == null) {
        break missingId;
      }

      id = R.id.svSettingsRoot;
      ScrollView svSettingsRoot = ViewBindings.findChildViewById(rootView, id);
      if (svSettingsRoot == null) {
        break missingId;
      }

      id = R.id.tv_angle_name;
      FontoTextView tvAngleName = ViewBindings.findChildViewById(rootView, id);
      if (tvAngleName == null) {
        break missingId;
      }

      id = R.id.tv_angles_count;
      FontoTextView tvAnglesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvAnglesCount == null) {
        break missingId;
      }

      id = R.id.tvBateryStatusTitle;
      FontoTextView tvBateryStatusTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBateryStatusTitle == null) {
        break missingId;
      }

      id = R.id.tvBatteryLevel;
      FontoTextView tvBatteryLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvBatteryLevel == null) {
        break missingId;
      }

      id = R.id.tvBrightness;
      FontoTextView tvBrightness = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightness == null) {
        break missingId;
      }

      id = R.id.tv_brightness_value;
      FontoTextView tvBrightnessValue = ViewBindings.findChildViewById(rootView, id);
      if (tvBrightnessValue == null) {
        break missingId;
      }

      id = R.id.tv_camera_aiming_label;
      FontoTextView tvCameraAimingLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvCameraAimingLabel == null) {
        break missingId;
      }

      id = R.id.tvCourtName;
      FontoTextView tvCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtName == null) {
        break missingId;
      }

      id = R.id.tv_court_session_more;
      FontoTextView tvCourtSessionMore = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionMore == null) {
        break missingId;
      }

      id = R.id.tv_court_session_replay;
      FontoTextView tvCourtSessionReplay = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionReplay == null) {
        break missingId;
      }

      id = R.id.tv_court_session_scoreboard;
      FontoTextView tvCourtSessionScoreboard = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionScoreboard == null) {
        break missingId;
      }

      id = R.id.tv_court_session_settings;
      FontoTextView tvCourtSessionSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtSessionSettings == null) {
        break missingId;
      }

      id = R.id.tv_courts_services_count;
      FontoTextView tvCourtsServicesCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtsServicesCount == null) {
        break missingId;
      }

      id = R.id.tvExposureTime;
      FontoTextView tvExposureTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureTime == null) {
        break missingId;
      }

      id = R.id.tv_exposure_value_time;
      FontoTextView tvExposureValueTime = ViewBindings.findChildViewById(rootView, id);
      if (tvExposureValueTime == null) {
        break missingId;
      }

      id = R.id.tvGain;
      FontoTextView tvGain = ViewBindings.findChildViewById(rootView, id);
      if (tvGain == null) {
        break missingId;
      }

      id = R.id.tv_gain_value;
      FontoTextView tvGainValue = ViewBindings.findChildViewById(rootView, id);
      if (tvGainValue == null) {
        break missingId;
      }

      id = R.id.tvResetSettings;
      FontoTextView tvResetSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvResetSettings == null) {
        break missingId;
      }

      id = R.id.tvVMDetailsExpand;
      FontoTextView tvVMDetailsExpand = ViewBindings.findChildViewById(rootView, id);
      if (tvVMDetailsExpand == null) {
        break missingId;
      }

      id = R.id.tv_zoom_value;
      FontoTextView tvZoomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomValue == null) {
        break missingId;
      }

      id = R.id.v_angles_header;
      ConstraintLayout vAnglesHeader = ViewBindings.findChildViewById(rootView, id);
      if (vAnglesHeader == null) {
        break missingId;
      }

      // The sub-tree is looked up as a plain View because only its presence is checked at this
      // level. The next step wraps it, and the field receives that wrapper rather than this View.
      id = R.id.v_court_details;
      View vCourtDetails = ViewBindings.findChildViewById(rootView, id);
      if (vCourtDetails == null) {
        break missingId;
      }
      // The nested bind runs before the remaining outer lookups. It therefore runs even when a
      // later outer id turns out to be missing and the outer bind throws.
      ViewBroadcastCenterSessionDetailsBinding bindingVCourtDetails = ViewBroadcastCenterSessionDetailsBinding.bind(vCourtDetails);

      id = R.id.v_court_session_actions;
      View vCourtSessionActions = ViewBindings.findChildViewById(rootView, id);
      if (vCourtSessionActions == null) {
        break missingId;
      }
      // Same two-step pattern: the presence check above, then this wrapper, which is the value
      // stored in vCourtSessionActions.
      ViewQrloginDetailsActionsBinding bindingVCourtSessionActions = ViewQrloginDetailsActionsBinding.bind(vCourtSessionActions);

      id = R.id.v_live_plus;
      FontoTextView vLivePlus = ViewBindings.findChildViewById(rootView, id);
      if (vLivePlus == null) {
        break missingId;
      }

      // Only existence is required; it is handed on as a plain View, with no nested binding.
      id = R.id.v_live_state_recording;
      View vLiveStateRecording = ViewBindings.findChildViewById(rootView, id);
      if (vLiveStateRecording == null) {
        break missingId;
      }

      id = R.id.v_notification;
      View vNotification = ViewBindings.findChildViewById(rootView, id);
      if (vNotification == null) {
        break missingId;
      }
      // The field stores this wrapper, and code reaches the views inside v_notification through
      // it.
      ViewGoMobileNotificationBinding bindingVNotification = ViewGoMobileNotificationBinding.bind(vNotification);

      id = R.id.v_qr_login_details_header;
      View vQrLoginDetailsHeader = ViewBindings.findChildViewById(rootView, id);
      if (vQrLoginDetailsHeader == null) {
        break missingId;
      }
      // The last of the four nested wrappers. It is created in the same order as the fields it
      // fills, so it can be compared against the constructor easily.
      ViewBcSessionDetailsHeaderBinding bindingVQrLoginDetailsHeader = ViewBcSessionDetailsHeaderBinding.bind(vQrLoginDetailsHeader);

      id = R.id.v_services_header;
      ConstraintLayout vServicesHeader = ViewBindings.findChildViewById(rootView, id);
      if (vServicesHeader == null) {
        break missingId;
      }

      id = R.id.v_session_data;
      ConstraintLayout vSessionData = ViewBindings.findChildViewById(rootView, id);
      if (vSessionData == null) {
        break missingId;
      }

      id = R.id.v_toolbar;
      ConstraintLayout vToolbar = ViewBindings.findChildViewById(rootView, id);
      if (vToolbar == null) {
        break missingId;
      }

      // The last required lookup; reaching the return below means every required id was found.
      id = R.id.vs_switcher;
      ViewSwitcher vsSwitcher = ViewBindings.findChildViewById(rootView, id);
      if (vsSwitcher == null) {
        break missingId;
      }

      // Arguments must keep the constructor's parameter order. rootView is passed again with the
      // same cast as clRoot, so the private root and clRoot end up as one object. The two optional
      // views go in as found, possibly null, and the four sub-trees go in as their wrappers.
      return new FragmentBroadcastSmartCourtsExpBinding((ConstraintLayout) rootView, btnViewReplay,
          clBatteryContainer, clCameraSettingsRoot, clLiveReplayCard, clLockedView, clRoot,
          glPaddingEnd, glPaddingEndInner, glPaddingStart, glPaddingStartInner, grAiming, grAngles,
          grServices, ivArrowCollapsedAngles, ivArrowCollapsedServices, ivChargingState,
          ivCloseSettings, ivCourtImage, ivCourtSessionMore, ivCourtSessionReplay,
          ivCourtSessionScoreboard, ivCourtSessionSettings, ivDecreaseBrightness,
          ivDecreaseExposureTime, ivDecreaseGain, ivDecreaseZoom, ivDisabledStateView,
          ivEnabledStateView, ivGoLogo, ivIconClose, ivIconRename, ivIconShare,
          ivIncreaseBrightness, ivIncreaseExposureTime, ivIncreaseGain, ivIncreaseZoom,
          ivLiveReplayLocked, lBcloginSessionControls, llBrightnessRoot, llExpandTitle,
          llExposureTimeRoot, llGainRoot, lnResetSettings, moreGroups, qrloginHeaderEnd,
          rbAntiFlicker50, rbAntiFlicker60, rbAntiFlickerAuto, rbAntiFlickerOff, rbDaylight,
          rbFocusModeAuto, rbFocusModeOff, rbNightlight, rbNoiseReductionHigh,
          rbNoiseReductionMinimal, rbNoiseReductionOff, rbOverlayOff, rbOverlayOn, rbSoundOff,
          rbSoundOn, rbWhiteBalanceAuto, rbWhiteBalanceDaylight, rbWhiteBalanceFluorescent,
          rbWhiteBalanceIncandescent, rbWhiteBalanceOff, rbWhiteBalanceShade, rbWhiteBalanceTwilight,
          replayGroups, rgAntiFlicker, rgFocusMode, rgNoiseReduction, rgOverlay, rgSettingsMode,
          rgSound, rgWhiteBalance, rvAngles, rvGoCameras, rvServices, scoreboardGroups,
          settingsGroups, svSettingsRoot, tvAngleName, tvAnglesCount, tvBateryStatusTitle,
          tvBatteryLevel, tvBrightness, tvBrightnessValue, tvCameraAimingLabel, tvCourtName,
          tvCourtSessionMore, tvCourtSessionReplay, tvCourtSessionScoreboard,
          tvCourtSessionSettings, tvCourtsServicesCount, tvExposureTime, tvExposureValueTime,
          tvGain, tvGainValue, tvResetSettings, tvVMDetailsExpand, tvZoomValue, vAnglesHeader,
          bindingVCourtDetails, bindingVCourtSessionActions, vLivePlus, vLiveStateRecording,
          bindingVNotification, bindingVQrLoginDetailsHeader, vServicesHeader, vSessionData,
          vToolbar, vsSwitcher);
    }
    // Reached only through a break. Example: if every lookup through rv_go_cameras succeeds and
    // rv_services is absent, id was set to R.id.rv_services, the lookup returned null, and control
    // jumped here. getResourceName then turns that int into the full name in the form
    // package:id/rv_services.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing in this class catches this NullPointerException, so it propagates unchanged out of
    // bind and out of both inflate overloads. Its message carries the resource name rather than
    // the raw number.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
