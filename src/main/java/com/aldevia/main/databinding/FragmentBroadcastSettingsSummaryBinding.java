/*
 * Holds typed references to the views of the broadcast settings summary layout, so callers reach
 * each view through a field instead of repeated id lookups. Either inflate overload builds the
 * view tree and passes its root to bind. bind finds every required child by id, stops at the first
 * one that is absent and throws, and otherwise hands all of them to the private constructor. The
 * fields never change after construction, so one instance stays tied to the view tree it was bound
 * from. Callers that already have a root can call bind directly and skip inflation.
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

import com.aldevia.main.R;
import com.aldevia.main.views.PSToolbar;
import com.aldevia.roboto.fonto.FontoButton;
import com.aldevia.roboto.fonto.FontoTextView;

/**
 * Every field is non-null once an instance exists, because bind reaches the constructor only after
 * every lookup has succeeded.
 */
public final class FragmentBroadcastSettingsSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontoButton btnStart;

  @NonNull
  public final LinearLayout llSmartTrackerContainer;

  @NonNull
  public final LinearLayout llStreamingPlatform;

  @NonNull
  public final LinearLayout llVideoSettings;

  @NonNull
  public final PSToolbar toolbar;

  @NonNull
  public final FontoTextView tvCourtsNameCantBeStarted;

  @NonNull
  public final FontoTextView tvCourtsNameList;

  @NonNull
  public final FontoTextView tvDescriptionTitle;

  @NonNull
  public final FontoTextView tvIntegrationValue;

  @NonNull
  public final FontoTextView tvIsSmarttrackerEnable;

  @NonNull
  public final FontoTextView tvLiveStreamType;

  @NonNull
  public final FontoTextView tvM3u8Link;

  @NonNull
  public final FontoTextView tvM3u8Title;

  @NonNull
  public final FontoTextView tvRtmpLink;

  @NonNull
  public final FontoTextView tvRtmpTitle;

  @NonNull
  public final FontoTextView tvSaveToCloudType;

  @NonNull
  public final FontoTextView tvSessionDescription;

  @NonNull
  public final FontoTextView tvSessionDuration;

  @NonNull
  public final FontoTextView tvSessionMode;

  @NonNull
  public final FontoTextView tvSessionTitle;

  @NonNull
  public final FontoTextView tvSettingsCourtName;

  @NonNull
  public final FontoTextView tvStreamingPlatform;

  @NonNull
  public final FontoTextView tvVideoSettings;

  @NonNull
  public final LinearLayout vContainerForSingleSessionStart;

  @NonNull
  public final LinearLayout vIntegrations;

  /**
   * Private, so the only way to build an instance is through bind, which has already found each
   * argument; the arguments are stored unchanged.
   */
  private FragmentBroadcastSettingsSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontoButton btnStart, @NonNull LinearLayout llSmartTrackerContainer,
      @NonNull LinearLayout llStreamingPlatform, @NonNull LinearLayout llVideoSettings,
      @NonNull PSToolbar toolbar, @NonNull FontoTextView tvCourtsNameCantBeStarted,
      @NonNull FontoTextView tvCourtsNameList, @NonNull FontoTextView tvDescriptionTitle,
      @NonNull FontoTextView tvIntegrationValue, @NonNull FontoTextView tvIsSmarttrackerEnable,
      @NonNull FontoTextView tvLiveStreamType, @NonNull FontoTextView tvM3u8Link,
      @NonNull FontoTextView tvM3u8Title, @NonNull FontoTextView tvRtmpLink,
      @NonNull FontoTextView tvRtmpTitle, @NonNull FontoTextView tvSaveToCloudType,
      @NonNull FontoTextView tvSessionDescription, @NonNull FontoTextView tvSessionDuration,
      @NonNull FontoTextView tvSessionMode, @NonNull FontoTextView tvSessionTitle,
      @NonNull FontoTextView tvSettingsCourtName, @NonNull FontoTextView tvStreamingPlatform,
      @NonNull FontoTextView tvVideoSettings, @NonNull LinearLayout vContainerForSingleSessionStart,
      @NonNull LinearLayout vIntegrations) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.llSmartTrackerContainer = llSmartTrackerContainer;
    this.llStreamingPlatform = llStreamingPlatform;
    this.llVideoSettings = llVideoSettings;
    this.toolbar = toolbar;
    this.tvCourtsNameCantBeStarted = tvCourtsNameCantBeStarted;
    this.tvCourtsNameList = tvCourtsNameList;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.tvIntegrationValue = tvIntegrationValue;
    this.tvIsSmarttrackerEnable = tvIsSmarttrackerEnable;
    this.tvLiveStreamType = tvLiveStreamType;
    this.tvM3u8Link = tvM3u8Link;
    this.tvM3u8Title = tvM3u8Title;
    this.tvRtmpLink = tvRtmpLink;
    this.tvRtmpTitle = tvRtmpTitle;
    this.tvSaveToCloudType = tvSaveToCloudType;
    this.tvSessionDescription = tvSessionDescription;
    this.tvSessionDuration = tvSessionDuration;
    this.tvSessionMode = tvSessionMode;
    this.tvSessionTitle = tvSessionTitle;
    this.tvSettingsCourtName = tvSettingsCourtName;
    this.tvStreamingPlatform = tvStreamingPlatform;
    this.tvVideoSettings = tvVideoSettings;
    this.vContainerForSingleSessionStart = vContainerForSingleSessionStart;
    this.vIntegrations = vIntegrations;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBroadcastSettingsSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBroadcastSettingsSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_broadcast_settings_summary, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it
    // directly; a null parent here throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the attach, so a missing view is reported even though the root may already
    // sit in the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentBroadcastSettingsSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Only a run in which every lookup succeeds reaches the return inside the block, so falling
    // out of the block always means a required view was not found.
    missingId: {
      // Example: if btn_start is found but llSmartTrackerContainer is not, id holds
      // R.id.llSmartTrackerContainer at the break and the message names that id. The views after
      // it are never searched.
      id = R.id.btn_start;
      // findChildViewById returns the view typed as the variable it is assigned to. If the layout
      // puts a different class under this id, the assignment throws ClassCastException and never
      // reaches the null check.
      FontoButton btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      // Some ids are camelCase and others snake_case. Each R.id name follows the layout's spelling
      // exactly, so renaming an id in the layout changes the name that must be used here.
      id = R.id.llSmartTrackerContainer;
      LinearLayout llSmartTrackerContainer = ViewBindings.findChildViewById(rootView, id);
      if (llSmartTrackerContainer == null) {
        break missingId;
      }

      id = R.id.llStreamingPlatform;
      LinearLayout llStreamingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (llStreamingPlatform == null) {
        break missingId;
      }

      id = R.id.llVideoSettings;
      LinearLayout llVideoSettings = ViewBindings.findChildViewById(rootView, id);
      if (llVideoSettings == null) {
        break missingId;
      }

      // Lookups are scoped to the descendants of rootView, so a common id such as toolbar resolves
      // to the view inside this layout only.
      id = R.id.toolbar;
      PSToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_courts_name_cant_be_started;
      FontoTextView tvCourtsNameCantBeStarted = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtsNameCantBeStarted == null) {
        break missingId;
      }

      id = R.id.tv_courts_name_list;
      FontoTextView tvCourtsNameList = ViewBindings.findChildViewById(rootView, id);
      if (tvCourtsNameList == null) {
        break missingId;
      }

      id = R.id.tv_description_title;
      FontoTextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.tv_integration_value;
      FontoTextView tvIntegrationValue = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegrationValue == null) {
        break missingId;
      }

      id = R.id.tv_is_smarttracker_enable;
      FontoTextView tvIsSmarttrackerEnable = ViewBindings.findChildViewById(rootView, id);
      if (tvIsSmarttrackerEnable == null) {
        break missingId;
      }

      id = R.id.tv_live_stream_type;
      FontoTextView tvLiveStreamType = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStreamType == null) {
        break missingId;
      }

      id = R.id.tv_m3u8_link;
      FontoTextView tvM3u8Link = ViewBindings.findChildViewById(rootView, id);
      if (tvM3u8Link == null) {
        break missingId;
      }

      id = R.id.tvM3u8Title;
      FontoTextView tvM3u8Title = ViewBindings.findChildViewById(rootView, id);
      if (tvM3u8Title == null) {
        break missingId;
      }

      id = R.id.tv_rtmp_link;
      FontoTextView tvRtmpLink = ViewBindings.findChildViewById(rootView, id);
      if (tvRtmpLink == null) {
        break missingId;
      }

      id = R.id.tvRtmpTitle;
      FontoTextView tvRtmpTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRtmpTitle == null) {
        break missingId;
      }

      id = R.id.tv_save_to_cloud_type;
      FontoTextView tvSaveToCloudType = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveToCloudType == null) {
        break missingId;
      }

      id = R.id.tv_session_description;
      FontoTextView tvSessionDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDescription == null) {
        break missingId;
      }

      id = R.id.tv_session_duration;
      FontoTextView tvSessionDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionDuration == null) {
        break missingId;
      }

      id = R.id.tv_session_mode;
      FontoTextView tvSessionMode = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionMode == null) {
        break missingId;
      }

      id = R.id.tv_session_title;
      FontoTextView tvSessionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSessionTitle == null) {
        break missingId;
      }

      id = R.id.tv_settings_court_name;
      FontoTextView tvSettingsCourtName = ViewBindings.findChildViewById(rootView, id);
      if (tvSettingsCourtName == null) {
        break missingId;
      }

      id = R.id.tv_streaming_platform;
      FontoTextView tvStreamingPlatform = ViewBindings.findChildViewById(rootView, id);
      if (tvStreamingPlatform == null) {
        break missingId;
      }

      id = R.id.tv_video_settings;
      FontoTextView tvVideoSettings = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoSettings == null) {
        break missingId;
      }

      // The last two lookups are LinearLayout containers. Their field types must match the classes
      // the layout declares for these ids.
      id = R.id.v_container_for_single_session_start;
      LinearLayout vContainerForSingleSessionStart = ViewBindings.findChildViewById(rootView, id);
      if (vContainerForSingleSessionStart == null) {
        break missingId;
      }

      id = R.id.v_integrations;
      LinearLayout vIntegrations = ViewBindings.findChildViewById(rootView, id);
      if (vIntegrations == null) {
        break missingId;
      }

      // The cast of the root to ConstraintLayout is checked only here. A root of any other type
      // throws ClassCastException at this point, after every child was already found.
      return new FragmentBroadcastSettingsSummaryBinding((ConstraintLayout) rootView, btnStart,
          llSmartTrackerContainer, llStreamingPlatform, llVideoSettings, toolbar,
          tvCourtsNameCantBeStarted, tvCourtsNameList, tvDescriptionTitle, tvIntegrationValue,
          tvIsSmarttrackerEnable, tvLiveStreamType, tvM3u8Link, tvM3u8Title, tvRtmpLink,
          tvRtmpTitle, tvSaveToCloudType, tvSessionDescription, tvSessionDuration, tvSessionMode,
          tvSessionTitle, tvSettingsCourtName, tvStreamingPlatform, tvVideoSettings,
          vContainerForSingleSessionStart, vIntegrations);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:type/entry, so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as NullPointerException rather than as a null return, so callers
    // never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
