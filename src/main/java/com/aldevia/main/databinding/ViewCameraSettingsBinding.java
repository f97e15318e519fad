/*
 * Holds typed references to every view in the camera settings layout: a ScrollView root with image
 * buttons, rows, radio buttons and groups, and text views. Callers either inflate the layout
 * through inflate, which hands the new view to bind, or call bind directly on a view they already
 * inflated. bind looks up each child by ID in a fixed order and passes them all to the private
 * constructor, so an instance exists only when every view was found. If any ID is absent, bind
 * stops at the first missing one and throws a NullPointerException naming that resource. All
 * fields are final and set once, so the binding reflects the view tree as it was at bind time.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.roboto.fonto.FontoTextView;

public final class ViewCameraSettingsBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind sets it to the same object as svSettingsRoot.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Eight image views follow as decrease and increase pairs for brightness, exposure time, gain
   * and zoom; this class only holds them and sets no listeners, so any click handling is attached
   * by whoever uses the binding.
   */
  @NonNull
  public final AppCompatImageView ivDecreaseBrightness;

  @NonNull
  public final AppCompatImageView ivDecreaseExposureTime;

  @NonNull
  public final AppCompatImageView ivDecreaseGain;

  @NonNull
  public final AppCompatImageView ivDecreaseZoom;

  @NonNull
  public final AppCompatImageView ivIncreaseBrightness;

  @NonNull
  public final AppCompatImageView ivIncreaseExposureTime;

  @NonNull
  public final AppCompatImageView ivIncreaseGain;

  @NonNull
  public final AppCompatImageView ivIncreaseZoom;

  /**
   * Rows for brightness, exposure time and gain; zoom has no row field here, only its two buttons
   * and tvZoomValue.
   */
  @NonNull
  public final LinearLayout llBrightnessRoot;

  @NonNull
  public final LinearLayout llExposureTimeRoot;

  @NonNull
  public final LinearLayout llGainRoot;

  /**
   * Row paired with tvResetSettings; the field keeps the ln prefix of its ID, unlike the other ll
   * rows.
   */
  @NonNull
  public final LinearLayout lnResetSettings;

  /**
   * The radio buttons come in sets that match the groups below by name: four anti-flicker, two
   * focus-mode, three noise-reduction and seven white-balance buttons, plus rbDaylight and
   * rbNightlight, which match no group by name. Which group each button sits in is decided by the
   * layout, not here.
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

  /**
   * Five groups whose checked state and change listeners give access to the current choice in each
   * set, rather than reading the buttons one by one.
   */
  @NonNull
  public final RadioGroup rgAntiFlicker;

  @NonNull
  public final RadioGroup rgFocusMode;

  @NonNull
  public final RadioGroup rgNoiseReduction;

  @NonNull
  public final RadioGroup rgSettingsMode;

  @NonNull
  public final RadioGroup rgWhiteBalance;

  /**
   * Same object as rootView, typed as ScrollView by a cast in bind rather than found by an ID
   * lookup.
   */
  @NonNull
  public final ScrollView svSettingsRoot;

  /**
   * The label views tvBrightness, tvExposureTime and tvGain have camelCase IDs, while the value
   * views use snake_case IDs, so match the R.id names exactly when editing the layout.
   */
  @NonNull
  public final FontoTextView tvBrightness;

  @NonNull
  public final FontoTextView tvBrightnessValue;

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
  public final FontoTextView tvZoomValue;

  private ViewCameraSettingsBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatImageView ivDecreaseBrightness,
      @NonNull AppCompatImageView ivDecreaseExposureTime,
      @NonNull AppCompatImageView ivDecreaseGain, @NonNull AppCompatImageView ivDecreaseZoom,
      @NonNull AppCompatImageView ivIncreaseBrightness,
      @NonNull AppCompatImageView ivIncreaseExposureTime,
      @NonNull AppCompatImageView ivIncreaseGain, @NonNull AppCompatImageView ivIncreaseZoom,
      @NonNull LinearLayout llBrightnessRoot, @NonNull LinearLayout llExposureTimeRoot,
      @NonNull LinearLayout llGainRoot, @NonNull LinearLayout lnResetSettings,
      @NonNull RadioButton rbAntiFlicker50, @NonNull RadioButton rbAntiFlicker60,
      @NonNull RadioButton rbAntiFlickerAuto, @NonNull RadioButton rbAntiFlickerOff,
      @NonNull RadioButton rbDaylight, @NonNull RadioButton rbFocusModeAuto,
      @NonNull RadioButton rbFocusModeOff, @NonNull RadioButton rbNightlight,
      @NonNull RadioButton rbNoiseReductionHigh, @NonNull RadioButton rbNoiseReductionMinimal,
      @NonNull RadioButton rbNoiseReductionOff, @NonNull RadioButton rbWhiteBalanceAuto,
      @NonNull RadioButton rbWhiteBalanceDaylight, @NonNull RadioButton rbWhiteBalanceFluorescent,
      @NonNull RadioButton rbWhiteBalanceIncandescent, @NonNull RadioButton rbWhiteBalanceOff,
      @NonNull RadioButton rbWhiteBalanceShade, @NonNull RadioButton rbWhiteBalanceTwilight,
      @NonNull RadioGroup rgAntiFlicker, @NonNull RadioGroup rgFocusMode,
      @NonNull RadioGroup rgNoiseReduction, @NonNull RadioGroup rgSettingsMode,
      @NonNull RadioGroup rgWhiteBalance, @NonNull ScrollView svSettingsRoot,
      @NonNull FontoTextView tvBrightness, @NonNull FontoTextView tvBrightnessValue,
      @NonNull FontoTextView tvExposureTime, @NonNull FontoTextView tvExposureValueTime,
      @NonNull FontoTextView tvGain, @NonNull FontoTextView tvGainValue,
      @NonNull FontoTextView tvResetSettings, @NonNull FontoTextView tvZoomValue) {
    // Plain assignments with no checks, so the fields point at the live views in the tree.
    this.rootView = rootView;
    this.ivDecreaseBrightness = ivDecreaseBrightness;
    this.ivDecreaseExposureTime = ivDecreaseExposureTime;
    this.ivDecreaseGain = ivDecreaseGain;
    this.ivDecreaseZoom = ivDecreaseZoom;
    this.ivIncreaseBrightness = ivIncreaseBrightness;
    this.ivIncreaseExposureTime = ivIncreaseExposureTime;
    this.ivIncreaseGain = ivIncreaseGain;
    this.ivIncreaseZoom = ivIncreaseZoom;
    this.llBrightnessRoot = llBrightnessRoot;
    this.llExposureTimeRoot = llExposureTimeRoot;
    this.llGainRoot = llGainRoot;
    this.lnResetSettings = lnResetSettings;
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
    this.rbWhiteBalanceAuto = rbWhiteBalanceAuto;
    this.rbWhiteBalanceDaylight = rbWhiteBalanceDaylight;
    this.rbWhiteBalanceFluorescent = rbWhiteBalanceFluorescent;
    this.rbWhiteBalanceIncandescent = rbWhiteBalanceIncandescent;
    this.rbWhiteBalanceOff = rbWhiteBalanceOff;
    this.rbWhiteBalanceShade = rbWhiteBalanceShade;
    this.rbWhiteBalanceTwilight = rbWhiteBalanceTwilight;
    this.rgAntiFlicker = rgAntiFlicker;
    this.rgFocusMode = rgFocusMode;
    this.rgNoiseReduction = rgNoiseReduction;
    this.rgSettingsMode = rgSettingsMode;
    this.rgWhiteBalance = rgWhiteBalance;
    this.svSettingsRoot = svSettingsRoot;
    this.tvBrightness = tvBrightness;
    this.tvBrightnessValue = tvBrightnessValue;
    this.tvExposureTime = tvExposureTime;
    this.tvExposureValueTime = tvExposureValueTime;
    this.tvGain = tvGain;
    this.tvGainValue = tvGainValue;
    this.tvResetSettings = tvResetSettings;
    this.tvZoomValue = tvZoomValue;
  }

  /**
   * Satisfies ViewBinding by returning the ScrollView, which callers can use as content or add to
   * a container.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root element's layout parameters are not resolved against any
   * container and nothing is attached.
   */
  @NonNull
  public static ViewCameraSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When parent is given, its layout parameters shape the root even though inflation itself never
   * attaches. When attachToParent is true, parent must be non-null, because addView is called on
   * it.
   */
  @NonNull
  public static ViewCameraSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root view itself rather than the parent, which is
    // what bind needs; attaching happens in the explicit addView step below when requested.
    View root = inflater.inflate(R.layout.view_camera_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Both inflate paths finish here, so inflating and binding by hand behave the same.
    return bind(root);
  }

  /**
   * Works on any view inflated from view_camera_settings. The root must be a ScrollView, or the
   * cast below throws ClassCastException before the binding is built.
   */
  @NonNull
  public static ViewCameraSettingsBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that, when a lookup fails, it still holds the ID that was
    // not found, for the error message.
    int id;
    // The labeled block serves as an early exit: every break skips the remaining lookups and the
    // return, and lands on the error path after the block.
    missingId: {
      id = R.id.iv_decrease_brightness;
      // findChildViewById searches below rootView; a null result means the tree has no view with
      // that ID.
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

      id = R.id.llBrightnessRoot;
      LinearLayout llBrightnessRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBrightnessRoot == null) {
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

      // The order of the lookups decides which ID is reported when several are missing. For
      // example, if both rb_anti_flicker_50 and tv_zoom_value are absent, the message names
      // rb_anti_flicker_50, because it is checked first.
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

      id = R.id.rg_settings_mode;
      RadioGroup rgSettingsMode = ViewBindings.findChildViewById(rootView, id);
      if (rgSettingsMode == null) {
        break missingId;
      }

      id = R.id.rg_white_balance;
      RadioGroup rgWhiteBalance = ViewBindings.findChildViewById(rootView, id);
      if (rgWhiteBalance == null) {
        break missingId;
      }

      // The root itself is the settings ScrollView, so no lookup or null check is needed. id keeps
      // the previous value here, which does no harm because no break happens at this step.
      ScrollView svSettingsRoot = (ScrollView) rootView;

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

      id = R.id.tv_zoom_value;
      FontoTextView tvZoomValue = ViewBindings.findChildViewById(rootView, id);
      if (tvZoomValue == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is passed once as rootView and again as
      // svSettingsRoot.
      return new ViewCameraSettingsBinding((ScrollView) rootView, ivDecreaseBrightness,
          ivDecreaseExposureTime, ivDecreaseGain, ivDecreaseZoom, ivIncreaseBrightness,
          ivIncreaseExposureTime, ivIncreaseGain, ivIncreaseZoom, llBrightnessRoot,
          llExposureTimeRoot, llGainRoot, lnResetSettings, rbAntiFlicker50, rbAntiFlicker60,
          rbAntiFlickerAuto, rbAntiFlickerOff, rbDaylight, rbFocusModeAuto, rbFocusModeOff,
          rbNightlight, rbNoiseReductionHigh, rbNoiseReductionMinimal, rbNoiseReductionOff,
          rbWhiteBalanceAuto, rbWhiteBalanceDaylight, rbWhiteBalanceFluorescent,
          rbWhiteBalanceIncandescent, rbWhiteBalanceOff, rbWhiteBalanceShade, rbWhiteBalanceTwilight,
          rgAntiFlicker, rgFocusMode, rgNoiseReduction, rgSettingsMode, rgWhiteBalance,
          svSettingsRoot, tvBrightness, tvBrightnessValue, tvExposureTime, tvExposureValueTime,
          tvGain, tvGainValue, tvResetSettings, tvZoomValue);
    }
    // Runs only after a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, and throws Resources.NotFoundException if the ID is unknown to the
    // resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown whichever view is missing, so callers see a single failure
    // type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
