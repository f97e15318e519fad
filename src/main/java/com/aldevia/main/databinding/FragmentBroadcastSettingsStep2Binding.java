/*
 * Holds typed references to the views of the fragment_broadcast_settings_step2 layout, so callers
 * read them as fields instead of looking each one up by id. A caller gets an instance through
 * inflate, which inflates the layout and hands its root to bind, or by calling bind directly on a
 * root that is already inflated. bind resolves all 30 required children in a fixed order and
 * throws on the first one it cannot find. Only when every lookup succeeds does it pass them all to
 * the private constructor, so every field of a returned instance is non-null. The binding holds no
 * other state, and getRoot returns the ConstraintLayout that was bound.
 */
package com.aldevia.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

@SuppressWarnings("all")
public final class FragmentBroadcastSettingsStep2Binding implements ViewBinding {
  /**
   * Root of the bound hierarchy. It is the same View that was passed to bind, cast to
   * ConstraintLayout, and it is kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The child views are public and final so callers use them directly. Each is assigned exactly
   * once, in the constructor, from the lookups done in bind.
   */
  @NonNull
  public final FontoButton btnAction;

  @NonNull
  public final CheckBox cbEnableSmartTracker;

  @NonNull
  public final ConstraintLayout clModeDetails;

  /**
   * This is a ConstraintLayout Group. Setting its visibility changes the visibility of every view
   * it references, so it shows or hides that set of views together.
   */
  @NonNull
  public final Group grAutoTracking;

  @NonNull
  public final Group grIntegration;

  @NonNull
  public final AppCompatImageView ivStreamDestinationLogo;

  @NonNull
  public final View modeDetailsSeparator;

  @NonNull
  public final RadioButton rbLivestreamFree;

  @NonNull
  public final RadioButton rbLivestreamPremium;

  @NonNull
  public final RadioGroup rgGameMode;

  @NonNull
  public final RadioGroup rgLiveStreamMode;

  @NonNull
  public final RadioGroup rgVodMode;

  @NonNull
  public final SwitchCompat swLiveStreaming;

  @NonNull
  public final SwitchCompat swSaveToCloud;

  @NonNull
  public final FontoTextView textView3;

  @NonNull
  public final FontoTextView textView4;

  @NonNull
  public final FontoTextView textView5;

  @NonNull
  public final FontoTextView textView6;

  @NonNull
  public final FontoTextView textView8;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvAddIntegration;

  @NonNull
  public final FontoTextView tvChangeStreamingPlatform;

  @NonNull
  public final FontoTextView tvCourtsNameList;

  @NonNull
  public final FontoTextView tvIntegrationValue;

  @NonNull
  public final FontoTextView tvLiveStreamingHint;

  @NonNull
  public final FontoTextView tvModeDetailsFirst;

  @NonNull
  public final FontoTextView tvModeDetailsSecond;

  @NonNull
  public final FontoTextView tvSaveToCloudHint;

  @NonNull
  public final FontoTextView tvSettingsCourtName;

  @NonNull
  public final FontoTextView tvStreamDestinationName;

  /**
   * The constructor is private, so bind is the only way to build an instance. It stores what bind
   * found, parameter by parameter, and does no checks of its own.
   */
  private FragmentBroadcastSettingsStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnAction, @NonNull CheckBox cbEnableSmartTracker,
      @NonNull ConstraintLayout clModeDetails, @NonNull Group grAutoTracking,
      @NonNull Group grIntegration, @NonNull AppCompatImageView ivStreamDestinationLogo,
      @NonNull View modeDetailsSeparator, @NonNull RadioButton rbLivestreamFree,
      @NonNull RadioButton rbLivestreamPremium, @NonNull RadioGroup rgGameMode,
      @NonNull RadioGroup rgLiveStreamMode, @NonNull RadioGroup rgVodMode,
      @NonNull SwitchCompat swLiveStreaming, @NonNull SwitchCompat swSaveToCloud,
      @NonNull FontoTextView textView3, @NonNull FontoTextView textView4,
      @NonNull FontoTextView textView5, @NonNull FontoTextView textView6,
      @NonNull FontoTextView textView8, @NonNull PSToolbar toolbar,
      @NonNull FontoTextView tvAddIntegration, @NonNull FontoTextView tvChangeStreamingPlatform,
      @NonNull FontoTextView tvCourtsNameList, @NonNull FontoTextView tvIntegrationValue,
      @NonNull FontoTextView tvLiveStreamingHint, @NonNull FontoTextView tvModeDetailsFirst,
      @NonNull FontoTextView tvModeDetailsSecond, @NonNull FontoTextView tvSaveToCloudHint,
      @NonNull FontoTextView tvSettingsCourtName, @NonNull FontoTextView tvStreamDestinationName) {
    this.rootView = rootView;
    this.btnAction = btnAction;
    this.cbEnableSmartTracker = cbEnableSmartTracker;
    this.clModeDetails = clModeDetails;
    this.grAutoTracking = grAutoTracking;
    this.grIntegration = grIntegration;
    this.ivStreamDestinationLogo = ivStreamDestinationLogo;
    this.modeDetailsSeparator = modeDetailsSeparator;
    this.rbLivestreamFree = rbLivestreamFree;
    this.rbLivestreamPremium = rbLivestreamPremium;
    this.rgGameMode = rgGameMode;
    this.rgLiveStreamMode = rgLiveStreamMode;
    this.rgVodMode = rgVodMode;
    this.swLiveStreaming = swLiveStreaming;
    this.swSaveToCloud = swSaveToCloud;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView8 = textView8;
    this.toolbar = toolbar;
    this.tvAddIntegration = tvAddIntegration;
    this.tvChangeStreamingPlatform = tvChangeStreamingPlatform;
    this.tvCourtsNameList = tvCourtsNameList;
    this.tvIntegrationValue = tvIntegrationValue;
    this.tvLiveStreamingHint = tvLiveStreamingHint;
    this.tvModeDetailsFirst = tvModeDetailsFirst;
    this.tvModeDetailsSecond = tvModeDetailsSecond;
    this.tvSaveToCloudHint = tvSaveToCloudHint;
    this.tvSettingsCourtName = tvSettingsCourtName;
    this.tvStreamDestinationName = tvStreamDestinationName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returning the narrower ConstraintLayout type, instead of plain View, lets callers use the
    // root without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastSettingsStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and stays detached. The
    // three-argument overload does the work.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastSettingsStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching. When a parent is given, it still
    // supplies the root's layout params. Inflating this way returns the layout's own root rather
    // than the parent, which is what bind needs, and attachment is done below with addView.
    View root = inflater.inflate(R.layout.fragment_broadcast_settings_step2, parent, false);
    // A non-null parent is required when attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any failure in bind surfaces here, after the view has already been inflated and, if
    // requested, added to parent.
    return bind(root);
  }

  /**
   * Works on any root whose hierarchy carries the required ids, including one inflated elsewhere.
   * rootView must itself be a ConstraintLayout; otherwise the cast at the end throws
   * ClassCastException, and only after every lookup has succeeded.
   */
  @NonNull
  public static FragmentBroadcastSettingsStep2Binding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one leaves the block
    // with its id kept for the error message.
    int id;
    // The order of the lookups decides which id gets reported. If both cl_mode_details and
    // tv_add_integration are absent, the exception names cl_mode_details: it is checked third, and
    // the block is left there before the later lookup runs.
    missingId: {
      // id is reassigned before each lookup, so after a break it holds exactly the id that was not
      // found.
      id = R.id.btn_action;
      FontoButton btnAction = ViewBindings.findChildViewById(rootView, id);
      if (btnAction == null) {
        break missingId;
      }

      id = R.id.cb_enable_smart_tracker;
      CheckBox cbEnableSmartTracker = ViewBindings.findChildViewById(rootView, id);
      if (cbEnableSmartTracker == null) {
        break missingId;
      }

      id = R.id.cl_mode_details;
      ConstraintLayout clModeDetails = ViewBindings.findChildViewById(rootView, id);
      if (clModeDetails == null) {
        break missingId;
      }

      id = R.id.gr_auto_tracking;
      Group grAutoTracking = ViewBindings.findChildViewById(rootView, id);
      if (grAutoTracking == null) {
        break missingId;
      }

      id = R.id.gr_integration;
      Group grIntegration = ViewBindings.findChildViewById(rootView, id);
      if (grIntegration == null) {
        break missingId;
      }

      id = R.id.iv_stream_destination_logo;
      AppCompatImageView ivStreamDestinationLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivStreamDestinationLogo == null) {
        break missingId;
      }

      id = R.id.mode_details_separator;
      // This child is typed as plain View, so a view of any class with this id satisfies the
      // lookup.
      View modeDetailsSeparator = ViewBindings.findChildViewById(rootView, id);
      if (modeDetailsSeparator == null) {
        break missingId;
      }

      id = R.id.rb_livestream_free;
      RadioButton rbLivestreamFree = ViewBindings.findChildViewById(rootView, id);
      if (rbLivestreamFree == null) {
        break missingId;
      }

      id = R.id.rb_livestream_premium;
      RadioButton rbLivestreamPremium = ViewBindings.findChildViewById(rootView, id);
      if (rbLivestreamPremium == null) {
        break missingId;
      }

      id = R.id.rg_game_mode;
      RadioGroup rgGameMode = ViewBindings.findChildViewById(rootView, id);
      if (rgGameMode == null) {
        break missingId;
      }

      id = R.id.rg_live_stream_mode;
      RadioGroup rgLiveStreamMode = ViewBindings.findChildViewById(rootView, id);
      if (rgLiveStreamMode == null) {
        break missingId;
      }

      id = R.id.rg_vod_mode;
      RadioGroup rgVodMode = ViewBindings.findChildViewById(rootView, id);
      if (rgVodMode == null) {
        break missingId;
      }

      id = R.id.sw_live_streaming;
      SwitchCompat swLiveStreaming = ViewBindings.findChildViewById(rootView, id);
      if (swLiveStreaming == null) {
        break missingId;
      }

      id = R.id.sw_save_to_cloud;
      SwitchCompat swSaveToCloud = ViewBindings.findChildViewById(rootView, id);
      if (swSaveToCloud == null) {
        break missingId;
      }

      id = R.id.textView3;
      FontoTextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView4;
      FontoTextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView5;
      FontoTextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textView6;
      FontoTextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.textView8;
      FontoTextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_add_integration;
      FontoTextView tvAddIntegration = ViewBindings.findChildViewById(rootView, id);
      if (tvAddIntegration == null) {
        break missingId;
      }

      id = R.id.tv_change_streaming_platform;
      FontoTextView tvChangeStreamingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeStreamingPlatform == null) {
        break missingId;
      }

      id = R.id.tv_courts_name_list;
      FontoTextView tvCourtsNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtsNameList == null) {
        break missingId;
      }

      id = R.id.tv_integration_value;
      FontoTextView tvIntegrationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrationValue == null) {
        break missingId;
      }

      id = R.id.tv_live_streaming_hint;
      FontoTextView tvLiveStreamingHint = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamingHint == null) {
        break missingId;
      }

      id = R.id.tv_mode_details_first;
      FontoTextView tvModeDetailsFirst = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDetailsFirst == null) {
        break missingId;
      }

      id = R.id.tv_mode_details_second;
      FontoTextView tvModeDetailsSecond = ViewBindings.findChildViewById(rootView, id);
      if (tvModeDetailsSecond == null) {
        break missingId;
      }

      id = R.id.tv_save_to_cloud_hint;
      FontoTextView tvSaveToCloudHint = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToCloudHint == null) {
        break missingId;
      }

      id = R.id.tv_settings_court_name;
      FontoTextView tvSettingsCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCourtName == null) {
        break missingId;
      }

      id = R.id.tv_stream_destination_name;
      FontoTextView tvStreamDestinationName = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamDestinationName == null) {
        break missingId;
      }

      // Reached only when all 30 lookups returned non-null. The arguments follow the constructor's
      // parameter order, so adding a view means changing the field, the constructor, the lookup
      // and this call together.
      return new FragmentBroadcastSettingsStep2Binding((ConstraintLayout) rootView, btnAction,
          cbEnableSmartTracker, clModeDetails, grAutoTracking, grIntegration, ivStreamDestinationLogo,
          modeDetailsSeparator, rbLivestreamFree, rbLivestreamPremium, rgGameMode, rgLiveStreamMode,
          rgVodMode, swLiveStreaming, swSaveToCloud, textView3, textView4, textView5, textView6,
          textView8, toolbar, tvAddIntegration, tvChangeStreamingPlatform, tvCourtsNameList,
          tvIntegrationValue, tvLiveStreamingHint, tvModeDetailsFirst, tvModeDetailsSecond,
          tvSaveToCloudHint, tvSettingsCourtName, tvStreamDestinationName);
    }
    // Runs only after a break. getResourceName turns the numeric id into its full package:id/entry
    // name, so the message names the layout id rather than a number. For example, when the button
    // is absent the message ends in id/btn_action.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException, so a caller that wants to recover must catch
    // that type. No instance exists yet at this point, so nothing is left partly bound.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
