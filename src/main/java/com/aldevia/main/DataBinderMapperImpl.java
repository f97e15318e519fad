/*
 * Builds the data-binding object for a view inflated from one of this module's layouts, and
 * translates between tag strings, layout resource ids and bindable property names. getDataBinder
 * turns an R.layout id into a dense internal number from 1 to 143 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then sends that number to one of three switch methods, chosen by
 * buckets of 50. Inside that method, the root view's string tag picks the exact binding class,
 * such as a landscape or sw600dp variant. getLayoutId maps a tag string back to its layout id, and
 * convertBrIdToString maps a property number to its name, each through a nested table. Every table
 * is static and filled only by static initializers, and the class has no instance fields.
 */
package com.aldevia.main;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.aldevia.main.databinding.ActivityDashboardCompareBindingImpl;
import com.aldevia.main.databinding.ActivityDashboardFilterBindingImpl;
import com.aldevia.main.databinding.ActivityFilterBindingImpl;
import com.aldevia.main.databinding.ActivityHighlightClipsBindingImpl;
import com.aldevia.main.databinding.ActivityHighlightClipsBindingLandImpl;
import com.aldevia.main.databinding.ActivityHomeBindingImpl;
import com.aldevia.main.databinding.ActivityInstantreplayBindingImpl;
import com.aldevia.main.databinding.ActivityLeaderboardFilterBindingImpl;
import com.aldevia.main.databinding.ActivityLeaderboardFilterBindingSw600dpImpl;
import com.aldevia.main.databinding.ActivityLiveStreamDetailBindingImpl;
import com.aldevia.main.databinding.ActivityMyCoachesBindingImpl;
import com.aldevia.main.databinding.ActivityMyFacilitiesBindingImpl;
import com.aldevia.main.databinding.ActivityReplayBridgeBindingImpl;
import com.aldevia.main.databinding.ActivitySessionClipsBindingImpl;
import com.aldevia.main.databinding.ActivitySessionClipsBindingLandImpl;
import com.aldevia.main.databinding.ActivitySessionInfoBindingImpl;
import com.aldevia.main.databinding.ActivitySessionInfoBindingLandImpl;
import com.aldevia.main.databinding.ActivitySessionInfoBindingSw600dpImpl;
import com.aldevia.main.databinding.ActivitySessionInfoBindingSw600dpLandImpl;
import com.aldevia.main.databinding.ActivitySetCoachesBindingImpl;
import com.aldevia.main.databinding.ActivitySettingsBindingImpl;
import com.aldevia.main.databinding.ActivitySettingsUploadOptionsBindingImpl;
import com.aldevia.main.databinding.ActivitySigninBindingImpl;
import com.aldevia.main.databinding.ActivitySignupBindingImpl;
import com.aldevia.main.databinding.ActivitySimplePlayerBindingImpl;
import com.aldevia.main.databinding.ActivityTaggingOnlineBindingImpl;
import com.aldevia.main.databinding.ActivityUserProfileBindingImpl;
import com.aldevia.main.databinding.DialogChangePasswordBindingImpl;
import com.aldevia.main.databinding.DialogClipHighlightsCongratsBindingImpl;
import com.aldevia.main.databinding.DialogClipHighlightsCongratsBindingLandImpl;
import com.aldevia.main.databinding.DialogClipReadyBindingImpl;
import com.aldevia.main.databinding.DialogClipSaveBindingImpl;
import com.aldevia.main.databinding.DialogDeleteAccountBindingImpl;
import com.aldevia.main.databinding.DialogEventsFilterTagsBindingImpl;
import com.aldevia.main.databinding.DialogForgotPassBindingImpl;
import com.aldevia.main.databinding.DialogLivePayBindingImpl;
import com.aldevia.main.databinding.DialogLivePayCouponBindingImpl;
import com.aldevia.main.databinding.DialogLiveSportTabletBindingImpl;
import com.aldevia.main.databinding.DialogLiveStreamHintsBindingImpl;
import com.aldevia.main.databinding.DialogLivestreamForSubscribedBindingImpl;
import com.aldevia.main.databinding.DialogLoadingBindingImpl;
import com.aldevia.main.databinding.DialogParentalActivationBindingImpl;
import com.aldevia.main.databinding.DialogPermissionLocationBindingImpl;
import com.aldevia.main.databinding.DialogRankingsBindingImpl;
import com.aldevia.main.databinding.DialogRenameSessionBindingImpl;
import com.aldevia.main.databinding.DialogSessionEditBindingImpl;
import com.aldevia.main.databinding.DialogSessionFilterBindingImpl;
import com.aldevia.main.databinding.DialogSessionInfoUsersBindingImpl;
import com.aldevia.main.databinding.DialogSettingsChooserBindingImpl;
import com.aldevia.main.databinding.DialogSimpleAdapterBindingImpl;
import com.aldevia.main.databinding.DialogSimpleProcessingBindingImpl;
import com.aldevia.main.databinding.DialogSportSelectBindingImpl;
import com.aldevia.main.databinding.DialogStopSessionBindingImpl;
import com.aldevia.main.databinding.DialogSubscriptionConfirmationBindingImpl;
import com.aldevia.main.databinding.DialogTaggingOffCustomBindingImpl;
import com.aldevia.main.databinding.DialogTaggingOffCustomBindingLandImpl;
import com.aldevia.main.databinding.DialogUpdateBindingImpl;
import com.aldevia.main.databinding.DialogWifiSettingsBindingImpl;
import com.aldevia.main.databinding.EmptyTagsViewBindingImpl;
import com.aldevia.main.databinding.EmptyTagsViewBindingLandImpl;
import com.aldevia.main.databinding.FilterVideoRallyBindingImpl;
import com.aldevia.main.databinding.FilterVideoReturnBindingImpl;
import com.aldevia.main.databinding.FilterVideoScoreboardBindingImpl;
import com.aldevia.main.databinding.FilterVideoServeBindingImpl;
import com.aldevia.main.databinding.FilterVideoStrokeBindingImpl;
import com.aldevia.main.databinding.FragmentClubManagerProfileBindingImpl;
import com.aldevia.main.databinding.FragmentHomeBindingImpl;
import com.aldevia.main.databinding.FragmentLiveBindingImpl;
import com.aldevia.main.databinding.FragmentLiveCamerasBindingImpl;
import com.aldevia.main.databinding.FragmentLivePurchaseOptionsBindingImpl;
import com.aldevia.main.databinding.FragmentLiveStreamDetailBindingImpl;
import com.aldevia.main.databinding.FragmentMoreBindingImpl;
import com.aldevia.main.databinding.FragmentProfilePersonalBindingImpl;
import com.aldevia.main.databinding.FragmentProfileSportSettingsBindingImpl;
import com.aldevia.main.databinding.FragmentReplayCenterBindingImpl;
import com.aldevia.main.databinding.FragmentRootHighlightClipsBindingImpl;
import com.aldevia.main.databinding.FragmentRootHighlightClipsBindingLandImpl;
import com.aldevia.main.databinding.FragmentSessionClipsBindingImpl;
import com.aldevia.main.databinding.FragmentSessionClipsPlaylistBindingImpl;
import com.aldevia.main.databinding.FragmentSessionClipsPlaylistBindingLandImpl;
import com.aldevia.main.databinding.FragmentSessionEventsBindingImpl;
import com.aldevia.main.databinding.FragmentSessionEventsBindingLandImpl;
import com.aldevia.main.databinding.FragmentSessionGeneralBindingImpl;
import com.aldevia.main.databinding.FragmentSessionGeneralExtBindingImpl;
import com.aldevia.main.databinding.FragmentSessionGraphBindingImpl;
import com.aldevia.main.databinding.FragmentSessionVideosBindingImpl;
import com.aldevia.main.databinding.FragmentSessionVideosBindingLandImpl;
import com.aldevia.main.databinding.FragmentSmartcourtsBindingImpl;
import com.aldevia.main.databinding.FragmentTaggingOfflineBindingImpl;
import com.aldevia.main.databinding.FragmentTaggingOfflineBindingLandImpl;
import com.aldevia.main.databinding.FragmentTaggingOnlineBindingImpl;
import com.aldevia.main.databinding.FragmentTaggingOnlineCreationBindingImpl;
import com.aldevia.main.databinding.FragmentTaggingOnlineCreationLabelBindingImpl;
import com.aldevia.main.databinding.FragmentUserIntegrationsBindingImpl;
import com.aldevia.main.databinding.FragmentVideoPlayerLiveBindingImpl;
import com.aldevia.main.databinding.FragmentVideoplayerBindingImpl;
import com.aldevia.main.databinding.FragmentVideoplayerControlsBindingImpl;
import com.aldevia.main.databinding.FragmentVideoplayerControlsBindingLandImpl;
import com.aldevia.main.databinding.ItemAddingBindingImpl;
import com.aldevia.main.databinding.ItemBaseSearchBindingImpl;
import com.aldevia.main.databinding.ItemCameraModeBindingImpl;
import com.aldevia.main.databinding.ItemCourtLiveBindingImpl;
import com.aldevia.main.databinding.ItemDrawingBindingImpl;
import com.aldevia.main.databinding.ItemDropdownBindingImpl;
import com.aldevia.main.databinding.ItemDropdownGenericBindingImpl;
import com.aldevia.main.databinding.ItemEventTypePopupBindingImpl;
import com.aldevia.main.databinding.ItemEventVisibilityBindingImpl;
import com.aldevia.main.databinding.ItemEventVisibilityBindingLandImpl;
import com.aldevia.main.databinding.ItemFilterBindingImpl;
import com.aldevia.main.databinding.ItemFilterBlueBindingImpl;
import com.aldevia.main.databinding.ItemFilterChipBindingImpl;
import com.aldevia.main.databinding.ItemFilterChipLargeBindingImpl;
import com.aldevia.main.databinding.ItemFilterDescriptionBindingImpl;
import com.aldevia.main.databinding.ItemHomeSessionBindingImpl;
import com.aldevia.main.databinding.ItemHomeSessionDrillBindingImpl;
import com.aldevia.main.databinding.ItemInternetTypeBindingImpl;
import com.aldevia.main.databinding.ItemLiveCameraBindingImpl;
import com.aldevia.main.databinding.ItemLivePlayerBindingImpl;
import com.aldevia.main.databinding.ItemLiveSportBindingImpl;
import com.aldevia.main.databinding.ItemQrUsersInSessionBindingImpl;
import com.aldevia.main.databinding.ItemRelatedDrillsBindingImpl;
import com.aldevia.main.databinding.ItemRemovableBindingImpl;
import com.aldevia.main.databinding.ItemSessionCameraBindingImpl;
import com.aldevia.main.databinding.ItemSessionCameraBindingLandImpl;
import com.aldevia.main.databinding.ItemSessionCameraLandBindingImpl;
import com.aldevia.main.databinding.ItemSessionClipBindingImpl;
import com.aldevia.main.databinding.ItemSessionClipPlaylistBindingImpl;
import com.aldevia.main.databinding.ItemSessionClipPlaylistBindingLandImpl;
import com.aldevia.main.databinding.ItemSessionFilterChipLargeBindingImpl;
import com.aldevia.main.databinding.ItemSessionGraphBindingImpl;
import com.aldevia.main.databinding.ItemSessionUserBindingImpl;
import com.aldevia.main.databinding.ItemSessionUserMiniBindingImpl;
import com.aldevia.main.databinding.ItemTaggingLiveBindingImpl;
import com.aldevia.main.databinding.ItemTaggingLiveQuarterBindingImpl;
import com.aldevia.main.databinding.ItemTaggingOffBindingImpl;
import com.aldevia.main.databinding.ItemTaggingOffBindingLandImpl;
import com.aldevia.main.databinding.ItemTaggingOffColorBindingImpl;
import com.aldevia.main.databinding.ItemTaggingOffColorBindingLandImpl;
import com.aldevia.main.databinding.ItemTaggingOffEditBindingImpl;
import com.aldevia.main.databinding.ItemTaggingOffEditBindingLandImpl;
import com.aldevia.main.databinding.ItemTaggingOfflineVisibilityBindingImpl;
import com.aldevia.main.databinding.ItemTaggingOfflineVisibilityBindingLandImpl;
import com.aldevia.main.databinding.ItemTaggingOfflineVisibilityDropdownBindingImpl;
import com.aldevia.main.databinding.ItemTaggingOnlineBindingImpl;
import com.aldevia.main.databinding.ItemTaggingOnlineCreateBindingImpl;
import com.aldevia.main.databinding.ItemTaggingTeamBindingImpl;
import com.aldevia.main.databinding.ItemVideoEventBindingImpl;
import com.aldevia.main.databinding.ItemVideoEventBindingLandImpl;
import com.aldevia.main.databinding.ItemVideoTagBindingImpl;
import com.aldevia.main.databinding.ItemVideoTagBindingLandImpl;
import com.aldevia.main.databinding.SettingChooserItemBindingImpl;
import com.aldevia.main.databinding.VCreateVideoBindingImpl;
import com.aldevia.main.databinding.ViewBcSessionDetailsHeaderBindingImpl;
import com.aldevia.main.databinding.ViewDrawingPanelBindingImpl;
import com.aldevia.main.databinding.ViewFilterSelectFieldBindingImpl;
import com.aldevia.main.databinding.ViewHighlightInfoBindingImpl;
import com.aldevia.main.databinding.ViewLoaderBindingImpl;
import com.aldevia.main.databinding.ViewNoLiveStreamBindingImpl;
import com.aldevia.main.databinding.ViewQrloginAngleActionsBindingImpl;
import com.aldevia.main.databinding.ViewQrloginDetailsActionsBindingImpl;
import com.aldevia.main.databinding.ViewQrloginDetailsBindingImpl;
import com.aldevia.main.databinding.ViewQrloginDetailsHeaderBindingImpl;
import com.aldevia.main.databinding.ViewSessionGraphBindingImpl;
import com.aldevia.main.databinding.ViewSessionInfoBindingImpl;
import com.aldevia.main.databinding.ViewStaticPlayerToolbarBindingImpl;
import com.aldevia.main.databinding.ViewStaticPlayerToolbarBindingLandImpl;
import com.aldevia.main.databinding.ViewTaggingOfflineEmptyBindingImpl;
import com.aldevia.main.databinding.ViewTaggingOfflineEmptyBindingLandImpl;
import com.aldevia.main.databinding.ViewVideoStateProgressBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Overrides the lookup methods of DataBinderMapper. It keeps no per-instance data, so every
 * instance gives the same answers from the same static tables. Its only collaborators are the
 * binding classes it constructs and the single dependency mapper returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, not 0, because SparseIntArray.get returns 0 for a missing key and
   * getDataBinder treats 0 as "not ours". A layout numbered 0 could never be bound. The numbers
   * run in the alphabetical order of the layout names, so dialog_live_stream_hints (32) comes
   * before dialog_livestream_for_subscribed (33), because '_' sorts before 's'.
   */
  private static final int LAYOUT_ACTIVITYDASHBOARDCOMPARE = 1;

  private static final int LAYOUT_ACTIVITYDASHBOARDFILTER = 2;

  private static final int LAYOUT_ACTIVITYFILTER = 3;

  private static final int LAYOUT_ACTIVITYHIGHLIGHTCLIPS = 4;

  private static final int LAYOUT_ACTIVITYHOME = 5;

  private static final int LAYOUT_ACTIVITYINSTANTREPLAY = 6;

  private static final int LAYOUT_ACTIVITYLEADERBOARDFILTER = 7;

  private static final int LAYOUT_ACTIVITYLIVESTREAMDETAIL = 8;

  private static final int LAYOUT_ACTIVITYMYCOACHES = 9;

  private static final int LAYOUT_ACTIVITYMYFACILITIES = 10;

  private static final int LAYOUT_ACTIVITYREPLAYBRIDGE = 11;

  private static final int LAYOUT_ACTIVITYSESSIONCLIPS = 12;

  /**
   * One internal number serves all four configuration variants of activity_session_info. The
   * switch in internalGetViewDataBinding0 tells them apart by tag, not by number, so the variants
   * need no constants of their own.
   */
  private static final int LAYOUT_ACTIVITYSESSIONINFO = 13;

  private static final int LAYOUT_ACTIVITYSETCOACHES = 14;

  private static final int LAYOUT_ACTIVITYSETTINGS = 15;

  private static final int LAYOUT_ACTIVITYSETTINGSUPLOADOPTIONS = 16;

  private static final int LAYOUT_ACTIVITYSIGNIN = 17;

  private static final int LAYOUT_ACTIVITYSIGNUP = 18;

  private static final int LAYOUT_ACTIVITYSIMPLEPLAYER = 19;

  private static final int LAYOUT_ACTIVITYTAGGINGONLINE = 20;

  private static final int LAYOUT_ACTIVITYUSERPROFILE = 21;

  private static final int LAYOUT_DIALOGCHANGEPASSWORD = 22;

  private static final int LAYOUT_DIALOGCLIPHIGHLIGHTSCONGRATS = 23;

  private static final int LAYOUT_DIALOGCLIPREADY = 24;

  private static final int LAYOUT_DIALOGCLIPSAVE = 25;

  private static final int LAYOUT_DIALOGDELETEACCOUNT = 26;

  private static final int LAYOUT_DIALOGEVENTSFILTERTAGS = 27;

  private static final int LAYOUT_DIALOGFORGOTPASS = 28;

  private static final int LAYOUT_DIALOGLIVEPAY = 29;

  private static final int LAYOUT_DIALOGLIVEPAYCOUPON = 30;

  private static final int LAYOUT_DIALOGLIVESPORTTABLET = 31;

  private static final int LAYOUT_DIALOGLIVESTREAMHINTS = 32;

  /**
   * Different resource from LAYOUT_DIALOGLIVESTREAMHINTS (32) despite the similar name. Both
   * numbers are below 51, so both cases must stay in internalGetViewDataBinding0.
   */
  private static final int LAYOUT_DIALOGLIVESTREAMFORSUBSCRIBED = 33;

  private static final int LAYOUT_DIALOGLOADING = 34;

  private static final int LAYOUT_DIALOGPARENTALACTIVATION = 35;

  private static final int LAYOUT_DIALOGPERMISSIONLOCATION = 36;

  private static final int LAYOUT_DIALOGRANKINGS = 37;

  private static final int LAYOUT_DIALOGRENAMESESSION = 38;

  private static final int LAYOUT_DIALOGSESSIONEDIT = 39;

  private static final int LAYOUT_DIALOGSESSIONFILTER = 40;

  private static final int LAYOUT_DIALOGSESSIONINFOUSERS = 41;

  private static final int LAYOUT_DIALOGSETTINGSCHOOSER = 42;

  private static final int LAYOUT_DIALOGSIMPLEADAPTER = 43;

  private static final int LAYOUT_DIALOGSIMPLEPROCESSING = 44;

  private static final int LAYOUT_DIALOGSPORTSELECT = 45;

  private static final int LAYOUT_DIALOGSTOPSESSION = 46;

  private static final int LAYOUT_DIALOGSUBSCRIPTIONCONFIRMATION = 47;

  private static final int LAYOUT_DIALOGTAGGINGOFFCUSTOM = 48;

  private static final int LAYOUT_DIALOGUPDATE = 49;

  /**
   * 50 is the last number of the first bucket: (50 - 1) / 50 = 0, so this layout's case must live
   * in internalGetViewDataBinding0. Moving it to another method would make getDataBinder return
   * null for it.
   */
  private static final int LAYOUT_DIALOGWIFISETTINGS = 50;

  /**
   * 51 opens the second bucket: (51 - 1) / 50 = 1, so this and every number up to 100 are handled
   * by internalGetViewDataBinding1.
   */
  private static final int LAYOUT_EMPTYTAGSVIEW = 51;

  private static final int LAYOUT_FILTERVIDEORALLY = 52;

  private static final int LAYOUT_FILTERVIDEORETURN = 53;

  private static final int LAYOUT_FILTERVIDEOSCOREBOARD = 54;

  private static final int LAYOUT_FILTERVIDEOSERVE = 55;

  private static final int LAYOUT_FILTERVIDEOSTROKE = 56;

  private static final int LAYOUT_FRAGMENTCLUBMANAGERPROFILE = 57;

  private static final int LAYOUT_FRAGMENTHOME = 58;

  private static final int LAYOUT_FRAGMENTLIVE = 59;

  private static final int LAYOUT_FRAGMENTLIVECAMERAS = 60;

  private static final int LAYOUT_FRAGMENTLIVEPURCHASEOPTIONS = 61;

  private static final int LAYOUT_FRAGMENTLIVESTREAMDETAIL = 62;

  private static final int LAYOUT_FRAGMENTMORE = 63;

  private static final int LAYOUT_FRAGMENTPROFILEPERSONAL = 64;

  private static final int LAYOUT_FRAGMENTPROFILESPORTSETTINGS = 65;

  private static final int LAYOUT_FRAGMENTREPLAYCENTER = 66;

  private static final int LAYOUT_FRAGMENTROOTHIGHLIGHTCLIPS = 67;

  private static final int LAYOUT_FRAGMENTSESSIONCLIPS = 68;

  private static final int LAYOUT_FRAGMENTSESSIONCLIPSPLAYLIST = 69;

  private static final int LAYOUT_FRAGMENTSESSIONEVENTS = 70;

  private static final int LAYOUT_FRAGMENTSESSIONGENERAL = 71;

  private static final int LAYOUT_FRAGMENTSESSIONGENERALEXT = 72;

  private static final int LAYOUT_FRAGMENTSESSIONGRAPH = 73;

  private static final int LAYOUT_FRAGMENTSESSIONVIDEOS = 74;

  private static final int LAYOUT_FRAGMENTSMARTCOURTS = 75;

  private static final int LAYOUT_FRAGMENTTAGGINGOFFLINE = 76;

  private static final int LAYOUT_FRAGMENTTAGGINGONLINE = 77;

  private static final int LAYOUT_FRAGMENTTAGGINGONLINECREATION = 78;

  private static final int LAYOUT_FRAGMENTTAGGINGONLINECREATIONLABEL = 79;

  private static final int LAYOUT_FRAGMENTUSERINTEGRATIONS = 80;

  /**
   * fragment_video_player_live (81) and fragment_videoplayer (82) are separate layouts with
   * separate binding classes. The underscore in the first name puts it earlier in the alphabetical
   * numbering.
   */
  private static final int LAYOUT_FRAGMENTVIDEOPLAYERLIVE = 81;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYER = 82;

  private static final int LAYOUT_FRAGMENTVIDEOPLAYERCONTROLS = 83;

  private static final int LAYOUT_ITEMADDING = 84;

  private static final int LAYOUT_ITEMBASESEARCH = 85;

  private static final int LAYOUT_ITEMCAMERAMODE = 86;

  private static final int LAYOUT_ITEMCOURTLIVE = 87;

  private static final int LAYOUT_ITEMDRAWING = 88;

  private static final int LAYOUT_ITEMDROPDOWN = 89;

  private static final int LAYOUT_ITEMDROPDOWNGENERIC = 90;

  private static final int LAYOUT_ITEMEVENTTYPEPOPUP = 91;

  private static final int LAYOUT_ITEMEVENTVISIBILITY = 92;

  private static final int LAYOUT_ITEMFILTER = 93;

  private static final int LAYOUT_ITEMFILTERBLUE = 94;

  private static final int LAYOUT_ITEMFILTERCHIP = 95;

  private static final int LAYOUT_ITEMFILTERCHIPLARGE = 96;

  private static final int LAYOUT_ITEMFILTERDESCRIPTION = 97;

  private static final int LAYOUT_ITEMHOMESESSION = 98;

  private static final int LAYOUT_ITEMHOMESESSIONDRILL = 99;

  /**
   * 100 is the last number of the second bucket, since (100 - 1) / 50 = 1. Without the minus one
   * in getDataBinder, it would land in bucket 2 and find no case.
   */
  private static final int LAYOUT_ITEMINTERNETTYPE = 100;

  /**
   * 101 opens the third bucket: (101 - 1) / 50 = 2, so numbers from here to 143 belong in
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_ITEMLIVECAMERA = 101;

  private static final int LAYOUT_ITEMLIVEPLAYER = 102;

  private static final int LAYOUT_ITEMLIVESPORT = 103;

  private static final int LAYOUT_ITEMQRUSERSINSESSION = 104;

  private static final int LAYOUT_ITEMRELATEDDRILLS = 105;

  private static final int LAYOUT_ITEMREMOVABLE = 106;

  private static final int LAYOUT_ITEMSESSIONCAMERA = 107;

  /**
   * A layout of its own, named item_session_camera_land and stored in the default folder. It is
   * not the landscape form of item_session_camera, which keeps number 107 and picks
   * ItemSessionCameraBindingLandImpl by its "layout-land" tag.
   */
  private static final int LAYOUT_ITEMSESSIONCAMERALAND = 108;

  private static final int LAYOUT_ITEMSESSIONCLIP = 109;

  private static final int LAYOUT_ITEMSESSIONCLIPPLAYLIST = 110;

  private static final int LAYOUT_ITEMSESSIONFILTERCHIPLARGE = 111;

  private static final int LAYOUT_ITEMSESSIONGRAPH = 112;

  private static final int LAYOUT_ITEMSESSIONUSER = 113;

  private static final int LAYOUT_ITEMSESSIONUSERMINI = 114;

  private static final int LAYOUT_ITEMTAGGINGLIVE = 115;

  private static final int LAYOUT_ITEMTAGGINGLIVEQUARTER = 116;

  private static final int LAYOUT_ITEMTAGGINGOFF = 117;

  private static final int LAYOUT_ITEMTAGGINGOFFCOLOR = 118;

  private static final int LAYOUT_ITEMTAGGINGOFFEDIT = 119;

  private static final int LAYOUT_ITEMTAGGINGOFFLINEVISIBILITY = 120;

  private static final int LAYOUT_ITEMTAGGINGOFFLINEVISIBILITYDROPDOWN = 121;

  private static final int LAYOUT_ITEMTAGGINGONLINE = 122;

  private static final int LAYOUT_ITEMTAGGINGONLINECREATE = 123;

  private static final int LAYOUT_ITEMTAGGINGTEAM = 124;

  private static final int LAYOUT_ITEMVIDEOEVENT = 125;

  private static final int LAYOUT_ITEMVIDEOTAG = 126;

  private static final int LAYOUT_SETTINGCHOOSERITEM = 127;

  private static final int LAYOUT_VCREATEVIDEO = 128;

  private static final int LAYOUT_VIEWBCSESSIONDETAILSHEADER = 129;

  private static final int LAYOUT_VIEWDRAWINGPANEL = 130;

  private static final int LAYOUT_VIEWFILTERSELECTFIELD = 131;

  private static final int LAYOUT_VIEWHIGHLIGHTINFO = 132;

  private static final int LAYOUT_VIEWLOADER = 133;

  private static final int LAYOUT_VIEWNOLIVESTREAM = 134;

  private static final int LAYOUT_VIEWQRLOGINANGLEACTIONS = 135;

  private static final int LAYOUT_VIEWQRLOGINDETAILS = 136;

  private static final int LAYOUT_VIEWQRLOGINDETAILSACTIONS = 137;

  private static final int LAYOUT_VIEWQRLOGINDETAILSHEADER = 138;

  private static final int LAYOUT_VIEWSESSIONGRAPH = 139;

  private static final int LAYOUT_VIEWSESSIONINFO = 140;

  private static final int LAYOUT_VIEWSTATICPLAYERTOOLBAR = 141;

  private static final int LAYOUT_VIEWTAGGINGOFFLINEEMPTY = 142;

  /**
   * Highest internal number; (143 - 1) / 50 = 2. The third bucket can take numbers up to 150. A
   * number of 151 or more would give bucket 3, which getDataBinder has no case for, so that layout
   * would always yield null.
   */
  private static final int LAYOUT_VIEWVIDEOSTATEPROGRESS = 143;

  /**
   * Keys are R.layout resource ids, values the internal numbers above. The initial capacity of 143
   * equals the number of puts in the static block, so the array never grows. Lookups binary-search
   * the sorted keys, so the order of the puts does not matter for correctness.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(143);

  static {
    // The static block runs once when the class initializes, before any method can read the table.
    // Each layout is keyed only by its base R.layout id. Folder variants such as layout-land
    // resolve to the same resource id, so they need no extra entries here and are separated later
    // by tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_compare, LAYOUT_ACTIVITYDASHBOARDCOMPARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_dashboard_filter, LAYOUT_ACTIVITYDASHBOARDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_filter, LAYOUT_ACTIVITYFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_highlight_clips, LAYOUT_ACTIVITYHIGHLIGHTCLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_instantreplay, LAYOUT_ACTIVITYINSTANTREPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_leaderboard_filter, LAYOUT_ACTIVITYLEADERBOARDFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_live_stream_detail, LAYOUT_ACTIVITYLIVESTREAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_coaches, LAYOUT_ACTIVITYMYCOACHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_my_facilities, LAYOUT_ACTIVITYMYFACILITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_replay_bridge, LAYOUT_ACTIVITYREPLAYBRIDGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_clips, LAYOUT_ACTIVITYSESSIONCLIPS);
    // A single entry covers activity_session_info in all four folders. Looking up
    // R.layout.activity_session_info always yields 13, whichever variant was inflated.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_session_info, LAYOUT_ACTIVITYSESSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_set_coaches, LAYOUT_ACTIVITYSETCOACHES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_settings_upload_options, LAYOUT_ACTIVITYSETTINGSUPLOADOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signin, LAYOUT_ACTIVITYSIGNIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_signup, LAYOUT_ACTIVITYSIGNUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_player, LAYOUT_ACTIVITYSIMPLEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_tagging_online, LAYOUT_ACTIVITYTAGGINGONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_user_profile, LAYOUT_ACTIVITYUSERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_change_password, LAYOUT_DIALOGCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clip_highlights_congrats, LAYOUT_DIALOGCLIPHIGHLIGHTSCONGRATS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clip_ready, LAYOUT_DIALOGCLIPREADY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_clip_save, LAYOUT_DIALOGCLIPSAVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete_account, LAYOUT_DIALOGDELETEACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_events_filter_tags, LAYOUT_DIALOGEVENTSFILTERTAGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_forgot_pass, LAYOUT_DIALOGFORGOTPASS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_pay, LAYOUT_DIALOGLIVEPAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_pay_coupon, LAYOUT_DIALOGLIVEPAYCOUPON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_sport_tablet, LAYOUT_DIALOGLIVESPORTTABLET);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_live_stream_hints, LAYOUT_DIALOGLIVESTREAMHINTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_livestream_for_subscribed, LAYOUT_DIALOGLIVESTREAMFORSUBSCRIBED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_parental_activation, LAYOUT_DIALOGPARENTALACTIVATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_permission_location, LAYOUT_DIALOGPERMISSIONLOCATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rankings, LAYOUT_DIALOGRANKINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_session, LAYOUT_DIALOGRENAMESESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_session_edit, LAYOUT_DIALOGSESSIONEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_session_filter, LAYOUT_DIALOGSESSIONFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_session_info_users, LAYOUT_DIALOGSESSIONINFOUSERS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_settings_chooser, LAYOUT_DIALOGSETTINGSCHOOSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_adapter, LAYOUT_DIALOGSIMPLEADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_simple_processing, LAYOUT_DIALOGSIMPLEPROCESSING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_sport_select, LAYOUT_DIALOGSPORTSELECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_stop_session, LAYOUT_DIALOGSTOPSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_subscription_confirmation, LAYOUT_DIALOGSUBSCRIPTIONCONFIRMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_tagging_off_custom, LAYOUT_DIALOGTAGGINGOFFCUSTOM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_update, LAYOUT_DIALOGUPDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wifi_settings, LAYOUT_DIALOGWIFISETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.empty_tags_view, LAYOUT_EMPTYTAGSVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_video_rally, LAYOUT_FILTERVIDEORALLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_video_return, LAYOUT_FILTERVIDEORETURN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_video_scoreboard, LAYOUT_FILTERVIDEOSCOREBOARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_video_serve, LAYOUT_FILTERVIDEOSERVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_video_stroke, LAYOUT_FILTERVIDEOSTROKE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_club_manager_profile, LAYOUT_FRAGMENTCLUBMANAGERPROFILE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live, LAYOUT_FRAGMENTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_cameras, LAYOUT_FRAGMENTLIVECAMERAS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_purchase_options, LAYOUT_FRAGMENTLIVEPURCHASEOPTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_live_stream_detail, LAYOUT_FRAGMENTLIVESTREAMDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_more, LAYOUT_FRAGMENTMORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_personal, LAYOUT_FRAGMENTPROFILEPERSONAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_profile_sport_settings, LAYOUT_FRAGMENTPROFILESPORTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_replay_center, LAYOUT_FRAGMENTREPLAYCENTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_root_highlight_clips, LAYOUT_FRAGMENTROOTHIGHLIGHTCLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_clips, LAYOUT_FRAGMENTSESSIONCLIPS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_clips_playlist, LAYOUT_FRAGMENTSESSIONCLIPSPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_events, LAYOUT_FRAGMENTSESSIONEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_general, LAYOUT_FRAGMENTSESSIONGENERAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_general_ext, LAYOUT_FRAGMENTSESSIONGENERALEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_graph, LAYOUT_FRAGMENTSESSIONGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_session_videos, LAYOUT_FRAGMENTSESSIONVIDEOS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_smartcourts, LAYOUT_FRAGMENTSMARTCOURTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tagging_offline, LAYOUT_FRAGMENTTAGGINGOFFLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tagging_online, LAYOUT_FRAGMENTTAGGINGONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tagging_online_creation, LAYOUT_FRAGMENTTAGGINGONLINECREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_tagging_online_creation_label, LAYOUT_FRAGMENTTAGGINGONLINECREATIONLABEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_user_integrations, LAYOUT_FRAGMENTUSERINTEGRATIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_video_player_live, LAYOUT_FRAGMENTVIDEOPLAYERLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videoplayer, LAYOUT_FRAGMENTVIDEOPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_videoplayer_controls, LAYOUT_FRAGMENTVIDEOPLAYERCONTROLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_adding, LAYOUT_ITEMADDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_base_search, LAYOUT_ITEMBASESEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_camera_mode, LAYOUT_ITEMCAMERAMODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_court_live, LAYOUT_ITEMCOURTLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_drawing, LAYOUT_ITEMDRAWING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown, LAYOUT_ITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown_generic, LAYOUT_ITEMDROPDOWNGENERIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_type_popup, LAYOUT_ITEMEVENTTYPEPOPUP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_visibility, LAYOUT_ITEMEVENTVISIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter, LAYOUT_ITEMFILTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_blue, LAYOUT_ITEMFILTERBLUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_chip, LAYOUT_ITEMFILTERCHIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_chip_large, LAYOUT_ITEMFILTERCHIPLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_description, LAYOUT_ITEMFILTERDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_session, LAYOUT_ITEMHOMESESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_session_drill, LAYOUT_ITEMHOMESESSIONDRILL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_internet_type, LAYOUT_ITEMINTERNETTYPE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_camera, LAYOUT_ITEMLIVECAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_player, LAYOUT_ITEMLIVEPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_sport, LAYOUT_ITEMLIVESPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_qr_users_in_session, LAYOUT_ITEMQRUSERSINSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_related_drills, LAYOUT_ITEMRELATEDDRILLS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_removable, LAYOUT_ITEMREMOVABLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_camera, LAYOUT_ITEMSESSIONCAMERA);
    // Keyed by a different resource id than item_session_camera above. The two map to 108 and 107
    // and never collide, even though one name contains the other.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_camera_land, LAYOUT_ITEMSESSIONCAMERALAND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_clip, LAYOUT_ITEMSESSIONCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_clip_playlist, LAYOUT_ITEMSESSIONCLIPPLAYLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_filter_chip_large, LAYOUT_ITEMSESSIONFILTERCHIPLARGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_graph, LAYOUT_ITEMSESSIONGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_user, LAYOUT_ITEMSESSIONUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_session_user_mini, LAYOUT_ITEMSESSIONUSERMINI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_live, LAYOUT_ITEMTAGGINGLIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_live_quarter, LAYOUT_ITEMTAGGINGLIVEQUARTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_off, LAYOUT_ITEMTAGGINGOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_off_color, LAYOUT_ITEMTAGGINGOFFCOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_off_edit, LAYOUT_ITEMTAGGINGOFFEDIT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_offline_visibility, LAYOUT_ITEMTAGGINGOFFLINEVISIBILITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_offline_visibility_dropdown, LAYOUT_ITEMTAGGINGOFFLINEVISIBILITYDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_online, LAYOUT_ITEMTAGGINGONLINE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_online_create, LAYOUT_ITEMTAGGINGONLINECREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tagging_team, LAYOUT_ITEMTAGGINGTEAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_event, LAYOUT_ITEMVIDEOEVENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_tag, LAYOUT_ITEMVIDEOTAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_chooser_item, LAYOUT_SETTINGCHOOSERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.v_create_video, LAYOUT_VCREATEVIDEO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bc_session_details_header, LAYOUT_VIEWBCSESSIONDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_drawing_panel, LAYOUT_VIEWDRAWINGPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_filter_select_field, LAYOUT_VIEWFILTERSELECTFIELD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_highlight_info, LAYOUT_VIEWHIGHLIGHTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_loader, LAYOUT_VIEWLOADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_no_live_stream, LAYOUT_VIEWNOLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qrlogin_angle_actions, LAYOUT_VIEWQRLOGINANGLEACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qrlogin_details, LAYOUT_VIEWQRLOGINDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qrlogin_details_actions, LAYOUT_VIEWQRLOGINDETAILSACTIONS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_qrlogin_details_header, LAYOUT_VIEWQRLOGINDETAILSHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_graph, LAYOUT_VIEWSESSIONGRAPH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_session_info, LAYOUT_VIEWSESSIONINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_static_player_toolbar, LAYOUT_VIEWSTATICPLAYERTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_tagging_offline_empty, LAYOUT_VIEWTAGGINGOFFLINEEMPTY);
    // Last of the 143 puts; the table holds exactly one entry per LAYOUT_ constant. A constant
    // added without a put here would never be reached, because its resource id would look up as 0.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_video_state_progress, LAYOUT_VIEWVIDEOSTATEPROGRESS);
  }

  /**
   * Builds bindings for internal numbers 1 to 50. Each case compares the view tag against fixed
   * strings, and an exact match decides the class to build. Any other tag throws
   * IllegalArgumentException naming the layout and the received value. A number outside 1..50
   * matches no case and ends in the null at the bottom.
   */
  private ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // internalId must already be the dense number from INTERNAL_LAYOUT_ID_LOOKUP, never a raw
    // R.layout id. Passing a resource id would match no case and give null.
    switch(internalId) {
      // A view inflated from activity_dashboard_compare carries the tag
      // "layout/activity_dashboard_compare_0". Calling equals on the literal, not on tag, means a
      // tag of any type just compares false and can never cause a NullPointerException here.
      case  LAYOUT_ACTIVITYDASHBOARDCOMPARE: {
        if ("layout/activity_dashboard_compare_0".equals(tag)) {
          return new ActivityDashboardCompareBindingImpl(component, view);
        }
        // The message concatenates the received tag, so a non-String tag appears through its
        // toString. The exception tells a wrong tag apart from the null tag that getDataBinder
        // rejects earlier.
        throw new IllegalArgumentException("The tag for activity_dashboard_compare is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYDASHBOARDFILTER: {
        if ("layout/activity_dashboard_filter_0".equals(tag)) {
          return new ActivityDashboardFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_dashboard_filter is invalid. Received: " + tag);
      }
      // The number, not the tag, chose this case. A view tagged "layout/activity_home_0" but
      // looked up as activity_filter throws here instead of getting an ActivityHomeBindingImpl.
      case  LAYOUT_ACTIVITYFILTER: {
        if ("layout/activity_filter_0".equals(tag)) {
          return new ActivityFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_filter is invalid. Received: " + tag);
      }
      // Two accepted tags, one per folder. Because equals is exact, at most one branch can match,
      // so swapping the two checks would not change any result.
      case  LAYOUT_ACTIVITYHIGHLIGHTCLIPS: {
        if ("layout/activity_highlight_clips_0".equals(tag)) {
          return new ActivityHighlightClipsBindingImpl(component, view);
        }
        if ("layout-land/activity_highlight_clips_0".equals(tag)) {
          // The landscape tag yields a different class. Callers get it typed as ViewDataBinding,
          // and a cast to ActivityHighlightClipsBindingImpl would fail in landscape.
          return new ActivityHighlightClipsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_highlight_clips is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYHOME: {
        if ("layout/activity_home_0".equals(tag)) {
          return new ActivityHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYINSTANTREPLAY: {
        if ("layout/activity_instantreplay_0".equals(tag)) {
          return new ActivityInstantreplayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_instantreplay is invalid. Received: " + tag);
      }
      // The sw600dp variant comes from the smallest-width-600dp folder and gets its own class. A
      // phone inflation tagged from the default folder skips this check and matches the next one.
      case  LAYOUT_ACTIVITYLEADERBOARDFILTER: {
        if ("layout-sw600dp/activity_leaderboard_filter_0".equals(tag)) {
          return new ActivityLeaderboardFilterBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_leaderboard_filter_0".equals(tag)) {
          return new ActivityLeaderboardFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_leaderboard_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYLIVESTREAMDETAIL: {
        if ("layout/activity_live_stream_detail_0".equals(tag)) {
          return new ActivityLiveStreamDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_live_stream_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYCOACHES: {
        if ("layout/activity_my_coaches_0".equals(tag)) {
          return new ActivityMyCoachesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coaches is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYMYFACILITIES: {
        if ("layout/activity_my_facilities_0".equals(tag)) {
          return new ActivityMyFacilitiesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_facilities is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYREPLAYBRIDGE: {
        if ("layout/activity_replay_bridge_0".equals(tag)) {
          return new ActivityReplayBridgeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_replay_bridge is invalid. Received: " + tag);
      }
      // The landscape tag is tested first here, unlike some other cases. Order is irrelevant
      // because each string compares whole, never as a prefix.
      case  LAYOUT_ACTIVITYSESSIONCLIPS: {
        if ("layout-land/activity_session_clips_0".equals(tag)) {
          return new ActivitySessionClipsBindingLandImpl(component, view);
        }
        if ("layout/activity_session_clips_0".equals(tag)) {
          return new ActivitySessionClipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_clips is invalid. Received: " + tag);
      }
      // Four variants share number 13. For the tag "layout-sw600dp-land/activity_session_info_0",
      // the first check fails and the second builds ActivitySessionInfoBindingSw600dpLandImpl. An
      // unlisted qualifier combination reaches the throw.
      case  LAYOUT_ACTIVITYSESSIONINFO: {
        if ("layout-land/activity_session_info_0".equals(tag)) {
          return new ActivitySessionInfoBindingLandImpl(component, view);
        }
        // "layout-land/activity_session_info_0" and this string differ, so a sw600dp landscape tag
        // is never caught by the plain landscape check above it. Each folder needs its own exact
        // literal.
        if ("layout-sw600dp-land/activity_session_info_0".equals(tag)) {
          return new ActivitySessionInfoBindingSw600dpLandImpl(component, view);
        }
        if ("layout-sw600dp/activity_session_info_0".equals(tag)) {
          return new ActivitySessionInfoBindingSw600dpImpl(component, view);
        }
        if ("layout/activity_session_info_0".equals(tag)) {
          return new ActivitySessionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_session_info is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETCOACHES: {
        if ("layout/activity_set_coaches_0".equals(tag)) {
          return new ActivitySetCoachesBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_set_coaches is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGS: {
        if ("layout/activity_settings_0".equals(tag)) {
          return new ActivitySettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSETTINGSUPLOADOPTIONS: {
        if ("layout/activity_settings_upload_options_0".equals(tag)) {
          return new ActivitySettingsUploadOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_settings_upload_options is invalid. Received: " + tag);
      }
      // Only the default-folder tag is accepted for activity_signin. A tag naming any qualifier
      // folder falls through to the throw rather than reusing ActivitySigninBindingImpl.
      case  LAYOUT_ACTIVITYSIGNIN: {
        if ("layout/activity_signin_0".equals(tag)) {
          return new ActivitySigninBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signin is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIGNUP: {
        if ("layout/activity_signup_0".equals(tag)) {
          return new ActivitySignupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_signup is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYSIMPLEPLAYER: {
        if ("layout/activity_simple_player_0".equals(tag)) {
          return new ActivitySimplePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYTAGGINGONLINE: {
        if ("layout/activity_tagging_online_0".equals(tag)) {
          return new ActivityTaggingOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tagging_online is invalid. Received: " + tag);
      }
      case  LAYOUT_ACTIVITYUSERPROFILE: {
        if ("layout/activity_user_profile_0".equals(tag)) {
          return new ActivityUserProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCHANGEPASSWORD: {
        if ("layout/dialog_change_password_0".equals(tag)) {
          return new DialogChangePasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_change_password is invalid. Received: " + tag);
      }
      // The congrats dialog has portrait and landscape classes. The landscape literal is listed
      // first, and either order gives the same result for every tag.
      case  LAYOUT_DIALOGCLIPHIGHLIGHTSCONGRATS: {
        if ("layout-land/dialog_clip_highlights_congrats_0".equals(tag)) {
          return new DialogClipHighlightsCongratsBindingLandImpl(component, view);
        }
        if ("layout/dialog_clip_highlights_congrats_0".equals(tag)) {
          return new DialogClipHighlightsCongratsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clip_highlights_congrats is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLIPREADY: {
        if ("layout/dialog_clip_ready_0".equals(tag)) {
          return new DialogClipReadyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clip_ready is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGCLIPSAVE: {
        if ("layout/dialog_clip_save_0".equals(tag)) {
          return new DialogClipSaveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_clip_save is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGDELETEACCOUNT: {
        if ("layout/dialog_delete_account_0".equals(tag)) {
          return new DialogDeleteAccountBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_delete_account is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGEVENTSFILTERTAGS: {
        if ("layout/dialog_events_filter_tags_0".equals(tag)) {
          return new DialogEventsFilterTagsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_events_filter_tags is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGFORGOTPASS: {
        if ("layout/dialog_forgot_pass_0".equals(tag)) {
          return new DialogForgotPassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_forgot_pass is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEPAY: {
        if ("layout/dialog_live_pay_0".equals(tag)) {
          return new DialogLivePayBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_pay is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVEPAYCOUPON: {
        if ("layout/dialog_live_pay_coupon_0".equals(tag)) {
          return new DialogLivePayCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_pay_coupon is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVESPORTTABLET: {
        if ("layout/dialog_live_sport_tablet_0".equals(tag)) {
          return new DialogLiveSportTabletBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_sport_tablet is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVESTREAMHINTS: {
        if ("layout/dialog_live_stream_hints_0".equals(tag)) {
          return new DialogLiveStreamHintsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_live_stream_hints is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGLIVESTREAMFORSUBSCRIBED: {
        if ("layout/dialog_livestream_for_subscribed_0".equals(tag)) {
          return new DialogLivestreamForSubscribedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_livestream_for_subscribed is invalid. Received: " + tag);
      }
      // Plain one-tag case. The constructor gets component and view exactly as getDataBinder
      // received them, and this mapper reads nothing from the view except its tag.
      case  LAYOUT_DIALOGLOADING: {
        if ("layout/dialog_loading_0".equals(tag)) {
          return new DialogLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPARENTALACTIVATION: {
        if ("layout/dialog_parental_activation_0".equals(tag)) {
          return new DialogParentalActivationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_parental_activation is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGPERMISSIONLOCATION: {
        if ("layout/dialog_permission_location_0".equals(tag)) {
          return new DialogPermissionLocationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_permission_location is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRANKINGS: {
        if ("layout/dialog_rankings_0".equals(tag)) {
          return new DialogRankingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rankings is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGRENAMESESSION: {
        if ("layout/dialog_rename_session_0".equals(tag)) {
          return new DialogRenameSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_rename_session is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSESSIONEDIT: {
        if ("layout/dialog_session_edit_0".equals(tag)) {
          return new DialogSessionEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_session_edit is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSESSIONFILTER: {
        if ("layout/dialog_session_filter_0".equals(tag)) {
          return new DialogSessionFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_session_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSESSIONINFOUSERS: {
        if ("layout/dialog_session_info_users_0".equals(tag)) {
          return new DialogSessionInfoUsersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_session_info_users is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSETTINGSCHOOSER: {
        if ("layout/dialog_settings_chooser_0".equals(tag)) {
          return new DialogSettingsChooserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_settings_chooser is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIMPLEADAPTER: {
        if ("layout/dialog_simple_adapter_0".equals(tag)) {
          return new DialogSimpleAdapterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple_adapter is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSIMPLEPROCESSING: {
        if ("layout/dialog_simple_processing_0".equals(tag)) {
          return new DialogSimpleProcessingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_simple_processing is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSPORTSELECT: {
        if ("layout/dialog_sport_select_0".equals(tag)) {
          return new DialogSportSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_sport_select is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSTOPSESSION: {
        if ("layout/dialog_stop_session_0".equals(tag)) {
          return new DialogStopSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_stop_session is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGSUBSCRIPTIONCONFIRMATION: {
        if ("layout/dialog_subscription_confirmation_0".equals(tag)) {
          return new DialogSubscriptionConfirmationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_subscription_confirmation is invalid. Received: " + tag);
      }
      // Two tags for dialog_tagging_off_custom. The same pair of strings appears as keys in
      // InnerLayoutIdLookup, so getLayoutId maps both back to R.layout.dialog_tagging_off_custom.
      case  LAYOUT_DIALOGTAGGINGOFFCUSTOM: {
        if ("layout-land/dialog_tagging_off_custom_0".equals(tag)) {
          return new DialogTaggingOffCustomBindingLandImpl(component, view);
        }
        if ("layout/dialog_tagging_off_custom_0".equals(tag)) {
          return new DialogTaggingOffCustomBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_tagging_off_custom is invalid. Received: " + tag);
      }
      case  LAYOUT_DIALOGUPDATE: {
        if ("layout/dialog_update_0".equals(tag)) {
          return new DialogUpdateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_update is invalid. Received: " + tag);
      }
      // Last case of this method, number 50. A new layout numbered 51 or above must go into
      // internalGetViewDataBinding1 or later, not here.
      case  LAYOUT_DIALOGWIFISETTINGS: {
        if ("layout/dialog_wifi_settings_0".equals(tag)) {
          return new DialogWifiSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for dialog_wifi_settings is invalid. Received: " + tag);
      }
    }
    // Reached only when internalId has no case above, for example 51. getDataBinder returns this
    // null unchanged to its caller.
    return null;
  }

  /**
   * Builds bindings for internal numbers 51 to 100, with the same tag rules as
   * internalGetViewDataBinding0. getDataBinder calls it only when (internalId - 1) / 50 equals 1.
   */
  private ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Cases cover 51 through 100 with no gaps, so any bucket-1 number from
    // INTERNAL_LAYOUT_ID_LOOKUP either builds a binding or throws; the null below is reached only
    // by numbers outside that span.
    switch(internalId) {
      // Number 51, the first of this bucket. Here the default tag is tested before the landscape
      // tag, which again has no effect on which class is built.
      case  LAYOUT_EMPTYTAGSVIEW: {
        if ("layout/empty_tags_view_0".equals(tag)) {
          return new EmptyTagsViewBindingImpl(component, view);
        }
        if ("layout-land/empty_tags_view_0".equals(tag)) {
          return new EmptyTagsViewBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for empty_tags_view is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERVIDEORALLY: {
        if ("layout/filter_video_rally_0".equals(tag)) {
          return new FilterVideoRallyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_video_rally is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERVIDEORETURN: {
        if ("layout/filter_video_return_0".equals(tag)) {
          return new FilterVideoReturnBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_video_return is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERVIDEOSCOREBOARD: {
        if ("layout/filter_video_scoreboard_0".equals(tag)) {
          return new FilterVideoScoreboardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_video_scoreboard is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERVIDEOSERVE: {
        if ("layout/filter_video_serve_0".equals(tag)) {
          return new FilterVideoServeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_video_serve is invalid. Received: " + tag);
      }
      case  LAYOUT_FILTERVIDEOSTROKE: {
        if ("layout/filter_video_stroke_0".equals(tag)) {
          return new FilterVideoStrokeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for filter_video_stroke is invalid. Received: " + tag);
      }
      // component is forwarded untouched. This class never dereferences it, so a null component
      // reaches FragmentClubManagerProfileBindingImpl as it is.
      case  LAYOUT_FRAGMENTCLUBMANAGERPROFILE: {
        if ("layout/fragment_club_manager_profile_0".equals(tag)) {
          return new FragmentClubManagerProfileBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_club_manager_profile is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTHOME: {
        if ("layout/fragment_home_0".equals(tag)) {
          return new FragmentHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVE: {
        if ("layout/fragment_live_0".equals(tag)) {
          return new FragmentLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVECAMERAS: {
        if ("layout/fragment_live_cameras_0".equals(tag)) {
          return new FragmentLiveCamerasBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_cameras is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVEPURCHASEOPTIONS: {
        if ("layout/fragment_live_purchase_options_0".equals(tag)) {
          return new FragmentLivePurchaseOptionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_purchase_options is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIVESTREAMDETAIL: {
        if ("layout/fragment_live_stream_detail_0".equals(tag)) {
          return new FragmentLiveStreamDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_live_stream_detail is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMORE: {
        if ("layout/fragment_more_0".equals(tag)) {
          return new FragmentMoreBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_more is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILEPERSONAL: {
        if ("layout/fragment_profile_personal_0".equals(tag)) {
          return new FragmentProfilePersonalBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_personal is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPROFILESPORTSETTINGS: {
        if ("layout/fragment_profile_sport_settings_0".equals(tag)) {
          return new FragmentProfileSportSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_profile_sport_settings is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTREPLAYCENTER: {
        if ("layout/fragment_replay_center_0".equals(tag)) {
          return new FragmentReplayCenterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_replay_center is invalid. Received: " + tag);
      }
      // fragment_root_highlight_clips has a landscape class. A tag from the default folder skips
      // the first test and builds FragmentRootHighlightClipsBindingImpl.
      case  LAYOUT_FRAGMENTROOTHIGHLIGHTCLIPS: {
        if ("layout-land/fragment_root_highlight_clips_0".equals(tag)) {
          return new FragmentRootHighlightClipsBindingLandImpl(component, view);
        }
        if ("layout/fragment_root_highlight_clips_0".equals(tag)) {
          return new FragmentRootHighlightClipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_root_highlight_clips is invalid. Received: " + tag);
      }
      // fragment_session_clips (68) accepts one tag, while fragment_session_clips_playlist (69)
      // below accepts two. They are distinct layouts with separate numbers, not variants of one
      // another.
      case  LAYOUT_FRAGMENTSESSIONCLIPS: {
        if ("layout/fragment_session_clips_0".equals(tag)) {
          return new FragmentSessionClipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_clips is invalid. Received: " + tag);
      }
      // Portrait and landscape playlist classes. The tag
      // "layout-land/fragment_session_clips_playlist_0" builds
      // FragmentSessionClipsPlaylistBindingLandImpl.
      case  LAYOUT_FRAGMENTSESSIONCLIPSPLAYLIST: {
        if ("layout/fragment_session_clips_playlist_0".equals(tag)) {
          return new FragmentSessionClipsPlaylistBindingImpl(component, view);
        }
        if ("layout-land/fragment_session_clips_playlist_0".equals(tag)) {
          return new FragmentSessionClipsPlaylistBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_clips_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONEVENTS: {
        if ("layout/fragment_session_events_0".equals(tag)) {
          return new FragmentSessionEventsBindingImpl(component, view);
        }
        if ("layout-land/fragment_session_events_0".equals(tag)) {
          return new FragmentSessionEventsBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_events is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONGENERAL: {
        if ("layout/fragment_session_general_0".equals(tag)) {
          return new FragmentSessionGeneralBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_general is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONGENERALEXT: {
        if ("layout/fragment_session_general_ext_0".equals(tag)) {
          return new FragmentSessionGeneralExtBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_general_ext is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSESSIONGRAPH: {
        if ("layout/fragment_session_graph_0".equals(tag)) {
          return new FragmentSessionGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_graph is invalid. Received: " + tag);
      }
      // Two tags for fragment_session_videos. The landscape string must match its key in
      // InnerLayoutIdLookup character for character, or getLayoutId would not find it.
      case  LAYOUT_FRAGMENTSESSIONVIDEOS: {
        if ("layout/fragment_session_videos_0".equals(tag)) {
          return new FragmentSessionVideosBindingImpl(component, view);
        }
        if ("layout-land/fragment_session_videos_0".equals(tag)) {
          return new FragmentSessionVideosBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_session_videos is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSMARTCOURTS: {
        if ("layout/fragment_smartcourts_0".equals(tag)) {
          return new FragmentSmartcourtsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_smartcourts is invalid. Received: " + tag);
      }
      // fragment_tagging_offline chooses between portrait and landscape classes by tag; both paths
      // pass the same component and view.
      case  LAYOUT_FRAGMENTTAGGINGOFFLINE: {
        if ("layout/fragment_tagging_offline_0".equals(tag)) {
          return new FragmentTaggingOfflineBindingImpl(component, view);
        }
        if ("layout-land/fragment_tagging_offline_0".equals(tag)) {
          return new FragmentTaggingOfflineBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tagging_offline is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGGINGONLINE: {
        if ("layout/fragment_tagging_online_0".equals(tag)) {
          return new FragmentTaggingOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tagging_online is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGGINGONLINECREATION: {
        if ("layout/fragment_tagging_online_creation_0".equals(tag)) {
          return new FragmentTaggingOnlineCreationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tagging_online_creation is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTAGGINGONLINECREATIONLABEL: {
        if ("layout/fragment_tagging_online_creation_label_0".equals(tag)) {
          return new FragmentTaggingOnlineCreationLabelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_tagging_online_creation_label is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTUSERINTEGRATIONS: {
        if ("layout/fragment_user_integrations_0".equals(tag)) {
          return new FragmentUserIntegrationsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_user_integrations is invalid. Received: " + tag);
      }
      // Number 81, a layout separate from fragment_videoplayer (82) below. Each case accepts only
      // its own tag, so mixing up the two tags throws rather than building the other class.
      case  LAYOUT_FRAGMENTVIDEOPLAYERLIVE: {
        if ("layout/fragment_video_player_live_0".equals(tag)) {
          return new FragmentVideoPlayerLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_video_player_live is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVIDEOPLAYER: {
        if ("layout/fragment_videoplayer_0".equals(tag)) {
          return new FragmentVideoplayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videoplayer is invalid. Received: " + tag);
      }
      // The landscape controls layout yields FragmentVideoplayerControlsBindingLandImpl. A tag
      // from any other folder, such as sw600dp, is not accepted and throws.
      case  LAYOUT_FRAGMENTVIDEOPLAYERCONTROLS: {
        if ("layout-land/fragment_videoplayer_controls_0".equals(tag)) {
          return new FragmentVideoplayerControlsBindingLandImpl(component, view);
        }
        if ("layout/fragment_videoplayer_controls_0".equals(tag)) {
          return new FragmentVideoplayerControlsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for fragment_videoplayer_controls is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMADDING: {
        if ("layout/item_adding_0".equals(tag)) {
          return new ItemAddingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_adding is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMBASESEARCH: {
        if ("layout/item_base_search_0".equals(tag)) {
          return new ItemBaseSearchBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_base_search is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCAMERAMODE: {
        if ("layout/item_camera_mode_0".equals(tag)) {
          return new ItemCameraModeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_camera_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMCOURTLIVE: {
        if ("layout/item_court_live_0".equals(tag)) {
          return new ItemCourtLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_court_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDRAWING: {
        if ("layout/item_drawing_0".equals(tag)) {
          return new ItemDrawingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_drawing is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDROPDOWN: {
        if ("layout/item_dropdown_0".equals(tag)) {
          return new ItemDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMDROPDOWNGENERIC: {
        if ("layout/item_dropdown_generic_0".equals(tag)) {
          return new ItemDropdownGenericBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_dropdown_generic is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMEVENTTYPEPOPUP: {
        if ("layout/item_event_type_popup_0".equals(tag)) {
          return new ItemEventTypePopupBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_type_popup is invalid. Received: " + tag);
      }
      // Portrait or landscape class for item_event_visibility. This id is 92, so (92 - 1) / 50 = 1
      // and the case belongs here.
      case  LAYOUT_ITEMEVENTVISIBILITY: {
        if ("layout/item_event_visibility_0".equals(tag)) {
          return new ItemEventVisibilityBindingImpl(component, view);
        }
        if ("layout-land/item_event_visibility_0".equals(tag)) {
          return new ItemEventVisibilityBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_event_visibility is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTER: {
        if ("layout/item_filter_0".equals(tag)) {
          return new ItemFilterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERBLUE: {
        if ("layout/item_filter_blue_0".equals(tag)) {
          return new ItemFilterBlueBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_blue is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERCHIP: {
        if ("layout/item_filter_chip_0".equals(tag)) {
          return new ItemFilterChipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_chip is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERCHIPLARGE: {
        if ("layout/item_filter_chip_large_0".equals(tag)) {
          return new ItemFilterChipLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_chip_large is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMFILTERDESCRIPTION: {
        if ("layout/item_filter_description_0".equals(tag)) {
          return new ItemFilterDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_filter_description is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESESSION: {
        if ("layout/item_home_session_0".equals(tag)) {
          return new ItemHomeSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMHOMESESSIONDRILL: {
        if ("layout/item_home_session_drill_0".equals(tag)) {
          return new ItemHomeSessionDrillBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_home_session_drill is invalid. Received: " + tag);
      }
      // Number 100, the last case of this method. (100 - 1) / 50 = 1 keeps it in bucket 1.
      case  LAYOUT_ITEMINTERNETTYPE: {
        if ("layout/item_internet_type_0".equals(tag)) {
          return new ItemInternetTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_internet_type is invalid. Received: " + tag);
      }
    }
    // Reached only for a number without a case in 51..100; getDataBinder returns the null as is.
    return null;
  }

  /**
   * Builds bindings for internal numbers 101 to 143. getDataBinder calls it when (internalId - 1)
   * / 50 equals 2, and the bucket still has room up to 150.
   */
  private ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component, View view,
      int internalId, Object tag) {
    // Unlike the first two methods, this switch does not fill its bucket: it stops at 143, so 144
    // to 150 have no case and would return null.
    switch(internalId) {
      // Number 101, the first of this bucket, since (101 - 1) / 50 = 2. Single accepted tag.
      case  LAYOUT_ITEMLIVECAMERA: {
        if ("layout/item_live_camera_0".equals(tag)) {
          return new ItemLiveCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_camera is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVEPLAYER: {
        if ("layout/item_live_player_0".equals(tag)) {
          return new ItemLivePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_player is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMLIVESPORT: {
        if ("layout/item_live_sport_0".equals(tag)) {
          return new ItemLiveSportBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_live_sport is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMQRUSERSINSESSION: {
        if ("layout/item_qr_users_in_session_0".equals(tag)) {
          return new ItemQrUsersInSessionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_qr_users_in_session is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMRELATEDDRILLS: {
        if ("layout/item_related_drills_0".equals(tag)) {
          return new ItemRelatedDrillsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_related_drills is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMREMOVABLE: {
        if ("layout/item_removable_0".equals(tag)) {
          return new ItemRemovableBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_removable is invalid. Received: " + tag);
      }
      // item_session_camera has a landscape class picked by the "layout-land" tag. The separate
      // layout item_session_camera_land is handled by the next case under its own number.
      case  LAYOUT_ITEMSESSIONCAMERA: {
        if ("layout-land/item_session_camera_0".equals(tag)) {
          return new ItemSessionCameraBindingLandImpl(component, view);
        }
        if ("layout/item_session_camera_0".equals(tag)) {
          return new ItemSessionCameraBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_camera is invalid. Received: " + tag);
      }
      // The tag here is "layout/item_session_camera_land_0", from the default folder. It differs
      // from "layout-land/item_session_camera_0" above, so the two never reach each other's case.
      case  LAYOUT_ITEMSESSIONCAMERALAND: {
        if ("layout/item_session_camera_land_0".equals(tag)) {
          return new ItemSessionCameraLandBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_camera_land is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSIONCLIP: {
        if ("layout/item_session_clip_0".equals(tag)) {
          return new ItemSessionClipBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_clip is invalid. Received: " + tag);
      }
      // Two playlist item classes. The default tag is tested first, and order does not matter
      // because the comparisons are exact.
      case  LAYOUT_ITEMSESSIONCLIPPLAYLIST: {
        if ("layout/item_session_clip_playlist_0".equals(tag)) {
          return new ItemSessionClipPlaylistBindingImpl(component, view);
        }
        if ("layout-land/item_session_clip_playlist_0".equals(tag)) {
          return new ItemSessionClipPlaylistBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_clip_playlist is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSIONFILTERCHIPLARGE: {
        if ("layout/item_session_filter_chip_large_0".equals(tag)) {
          return new ItemSessionFilterChipLargeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_filter_chip_large is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSIONGRAPH: {
        if ("layout/item_session_graph_0".equals(tag)) {
          return new ItemSessionGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSIONUSER: {
        if ("layout/item_session_user_0".equals(tag)) {
          return new ItemSessionUserBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_user is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMSESSIONUSERMINI: {
        if ("layout/item_session_user_mini_0".equals(tag)) {
          return new ItemSessionUserMiniBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_session_user_mini is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGGINGLIVE: {
        if ("layout/item_tagging_live_0".equals(tag)) {
          return new ItemTaggingLiveBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_live is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGGINGLIVEQUARTER: {
        if ("layout/item_tagging_live_quarter_0".equals(tag)) {
          return new ItemTaggingLiveQuarterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_live_quarter is invalid. Received: " + tag);
      }
      // First of the three item_tagging_off layouts (117 to 119), each with its own portrait and
      // landscape class chosen by tag.
      case  LAYOUT_ITEMTAGGINGOFF: {
        if ("layout/item_tagging_off_0".equals(tag)) {
          return new ItemTaggingOffBindingImpl(component, view);
        }
        if ("layout-land/item_tagging_off_0".equals(tag)) {
          return new ItemTaggingOffBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_off is invalid. Received: " + tag);
      }
      // The color item follows the same two-tag pattern. Its landscape class is
      // ItemTaggingOffColorBindingLandImpl, not the one from item_tagging_off.
      case  LAYOUT_ITEMTAGGINGOFFCOLOR: {
        if ("layout/item_tagging_off_color_0".equals(tag)) {
          return new ItemTaggingOffColorBindingImpl(component, view);
        }
        if ("layout-land/item_tagging_off_color_0".equals(tag)) {
          return new ItemTaggingOffColorBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_off_color is invalid. Received: " + tag);
      }
      // The edit item lists the landscape check before the default one; the result for any given
      // tag is the same either way.
      case  LAYOUT_ITEMTAGGINGOFFEDIT: {
        if ("layout-land/item_tagging_off_edit_0".equals(tag)) {
          return new ItemTaggingOffEditBindingLandImpl(component, view);
        }
        if ("layout/item_tagging_off_edit_0".equals(tag)) {
          return new ItemTaggingOffEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_off_edit is invalid. Received: " + tag);
      }
      // Number 120, which sorts after the item_tagging_off layouts because 'l' follows '_'. Two
      // accepted tags.
      case  LAYOUT_ITEMTAGGINGOFFLINEVISIBILITY: {
        if ("layout/item_tagging_offline_visibility_0".equals(tag)) {
          return new ItemTaggingOfflineVisibilityBindingImpl(component, view);
        }
        if ("layout-land/item_tagging_offline_visibility_0".equals(tag)) {
          return new ItemTaggingOfflineVisibilityBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_offline_visibility is invalid. Received: " + tag);
      }
      // The dropdown layout has only a default-folder tag. Its landscape inflation, if tagged from
      // a land folder, would throw.
      case  LAYOUT_ITEMTAGGINGOFFLINEVISIBILITYDROPDOWN: {
        if ("layout/item_tagging_offline_visibility_dropdown_0".equals(tag)) {
          return new ItemTaggingOfflineVisibilityDropdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_offline_visibility_dropdown is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGGINGONLINE: {
        if ("layout/item_tagging_online_0".equals(tag)) {
          return new ItemTaggingOnlineBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_online is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGGINGONLINECREATE: {
        if ("layout/item_tagging_online_create_0".equals(tag)) {
          return new ItemTaggingOnlineCreateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_online_create is invalid. Received: " + tag);
      }
      case  LAYOUT_ITEMTAGGINGTEAM: {
        if ("layout/item_tagging_team_0".equals(tag)) {
          return new ItemTaggingTeamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_tagging_team is invalid. Received: " + tag);
      }
      // Portrait or landscape class for item_video_event. Both tags also appear as keys in
      // InnerLayoutIdLookup.
      case  LAYOUT_ITEMVIDEOEVENT: {
        if ("layout/item_video_event_0".equals(tag)) {
          return new ItemVideoEventBindingImpl(component, view);
        }
        if ("layout-land/item_video_event_0".equals(tag)) {
          return new ItemVideoEventBindingLandImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_event is invalid. Received: " + tag);
      }
      // Landscape first for item_video_tag. The tag "layout/item_video_tag_0" skips that check and
      // builds ItemVideoTagBindingImpl.
      case  LAYOUT_ITEMVIDEOTAG: {
        if ("layout-land/item_video_tag_0".equals(tag)) {
          return new ItemVideoTagBindingLandImpl(component, view);
        }
        if ("layout/item_video_tag_0".equals(tag)) {
          return new ItemVideoTagBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for item_video_tag is invalid. Received: " + tag);
      }
      case  LAYOUT_SETTINGCHOOSERITEM: {
        if ("layout/setting_chooser_item_0".equals(tag)) {
          return new SettingChooserItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for setting_chooser_item is invalid. Received: " + tag);
      }
      // Number 128. It sorts before the view_ layouts because '_' comes before 'i' in character
      // order.
      case  LAYOUT_VCREATEVIDEO: {
        if ("layout/v_create_video_0".equals(tag)) {
          return new VCreateVideoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for v_create_video is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWBCSESSIONDETAILSHEADER: {
        if ("layout/view_bc_session_details_header_0".equals(tag)) {
          return new ViewBcSessionDetailsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_bc_session_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWDRAWINGPANEL: {
        if ("layout/view_drawing_panel_0".equals(tag)) {
          return new ViewDrawingPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_drawing_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWFILTERSELECTFIELD: {
        if ("layout/view_filter_select_field_0".equals(tag)) {
          return new ViewFilterSelectFieldBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_filter_select_field is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWHIGHLIGHTINFO: {
        if ("layout/view_highlight_info_0".equals(tag)) {
          return new ViewHighlightInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_highlight_info is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWLOADER: {
        if ("layout/view_loader_0".equals(tag)) {
          return new ViewLoaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_loader is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWNOLIVESTREAM: {
        if ("layout/view_no_live_stream_0".equals(tag)) {
          return new ViewNoLiveStreamBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_no_live_stream is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQRLOGINANGLEACTIONS: {
        if ("layout/view_qrlogin_angle_actions_0".equals(tag)) {
          return new ViewQrloginAngleActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qrlogin_angle_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQRLOGINDETAILS: {
        if ("layout/view_qrlogin_details_0".equals(tag)) {
          return new ViewQrloginDetailsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qrlogin_details is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQRLOGINDETAILSACTIONS: {
        if ("layout/view_qrlogin_details_actions_0".equals(tag)) {
          return new ViewQrloginDetailsActionsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qrlogin_details_actions is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWQRLOGINDETAILSHEADER: {
        if ("layout/view_qrlogin_details_header_0".equals(tag)) {
          return new ViewQrloginDetailsHeaderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_qrlogin_details_header is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONGRAPH: {
        if ("layout/view_session_graph_0".equals(tag)) {
          return new ViewSessionGraphBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_session_graph is invalid. Received: " + tag);
      }
      case  LAYOUT_VIEWSESSIONINFO: {
        if ("layout/view_session_info_0".equals(tag)) {
          return new ViewSessionInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_session_info is invalid. Received: " + tag);
      }
      // The toolbar view has a landscape class. Both tags are listed so either inflation builds a
      // binding instead of throwing.
      case  LAYOUT_VIEWSTATICPLAYERTOOLBAR: {
        if ("layout-land/view_static_player_toolbar_0".equals(tag)) {
          return new ViewStaticPlayerToolbarBindingLandImpl(component, view);
        }
        if ("layout/view_static_player_toolbar_0".equals(tag)) {
          return new ViewStaticPlayerToolbarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_static_player_toolbar is invalid. Received: " + tag);
      }
      // Two variants of view_tagging_offline_empty. Number 142, still within bucket 2.
      case  LAYOUT_VIEWTAGGINGOFFLINEEMPTY: {
        if ("layout-land/view_tagging_offline_empty_0".equals(tag)) {
          return new ViewTaggingOfflineEmptyBindingLandImpl(component, view);
        }
        if ("layout/view_tagging_offline_empty_0".equals(tag)) {
          return new ViewTaggingOfflineEmptyBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_tagging_offline_empty is invalid. Received: " + tag);
      }
      // Number 143, the highest internal number and the last case of the last method: (143 - 1) /
      // 50 = 2.
      case  LAYOUT_VIEWVIDEOSTATEPROGRESS: {
        if ("layout/view_video_state_progress_0".equals(tag)) {
          return new ViewVideoStateProgressBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_video_state_progress is invalid. Received: " + tag);
      }
    }
    // Reached only for 144 to 150, which no constant uses.
    return null;
  }

  /**
   * Entry point for a single root view. It resolves the layout resource id to an internal number,
   * reads the root view's tag, and routes to the switch method for that number's bucket, where the
   * tag decides the class.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a resource id not put in the static block, for instance a
    // layout from another module. That 0 fails the check below, so such ids give null without the
    // view ever being read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be ours. An untagged view from an
      // unknown layout therefore gives null, not an exception.
      final Object tag = view.getTag();
      // A null tag throws a plain RuntimeException. This is kept apart from the
      // IllegalArgumentException the switch methods raise for a non-null tag that matches nothing.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, 13 gives (13 - 1) / 50 = 0, 75 gives 74 / 50 = 1, and 143 gives 142 / 50 = 2.
      // Subtracting 1 first keeps 50 in bucket 0 and 100 in bucket 1. Dividing 50 by 50 directly
      // would send LAYOUT_DIALOGWIFISETTINGS to a method without its case, and it would yield
      // null.
      switch((localizedLayoutId-1)/50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Null for an unknown layout id, or for a bucket above 2, which no internal number up to 143
    // produces.
    return null;
  }

  /**
   * Overload for a layout that yields several root views. Only the first view's tag is consulted,
   * and the layout id is resolved the same way as in the single-view overload.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // A null or empty array returns null before the lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is inspected. The tags of the remaining views play no part here.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no case labels, so every known layout falls out of it and the method
      // returns null. For a known layout, the one visible effect is the RuntimeException when
      // views[0] has no tag.
      switch((localizedLayoutId-1)/50) {
      }
    }
    return null;
  }

  /**
   * Maps a tag string back to its layout resource id. For example, "layout-land/item_video_tag_0"
   * gives R.layout.item_video_tag, the same id as the default-folder tag. Null and unknown tags
   * give 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for an unknown tag. The ternary turns that into 0 and unboxes only
    // a found Integer, so a missing key never causes a NullPointerException from unboxing.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name of a bindable property number. SparseArray.get yields null for numbers
   * without an entry, such as 57 or -1, and that null is passed back unchanged.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // Touching InnerBrLookup.sKeys initializes that nested class on first use, so its table is
    // filled on the first call here and not when the mapper class loads.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Names the mapper for the library's base adapters as the only dependency. A new list and a new
   * mapper object are created on every call, so a caller that edits the list does not affect later
   * calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // Written fully qualified because that class has the same simple name as this one,
    // DataBinderMapperImpl, so it cannot be imported alongside it.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names for bindable property numbers 0 to 56. It lives in a nested class, so the table is built
   * only when convertBrIdToString first runs.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 57 matches the keys 0 through 56 put below, so the array never grows.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(57);

    static {
      // Key 0 holds "_all". From 1 on, the names run in character order, which places
      // "IsItemsListEmpty" first because uppercase letters sort before lowercase ones.
      sKeys.put(0, "_all");
      sKeys.put(1, "IsItemsListEmpty");
      sKeys.put(2, "actionListener");
      sKeys.put(3, "adapter");
      sKeys.put(4, "away");
      sKeys.put(5, "camerasActive");
      sKeys.put(6, "changePasswordForbidden");
      sKeys.put(7, "event");
      sKeys.put(8, "fullName");
      sKeys.put(9, "gender");
      sKeys.put(10, "heightCm");
      sKeys.put(11, "home");
      sKeys.put(12, "isAvailable");
      sKeys.put(13, "isClipCreationSupported");
      sKeys.put(14, "isClipMode");
      sKeys.put(15, "isCoach");
      sKeys.put(16, "isCollapsed");
      sKeys.put(17, "isEmpty");
      sKeys.put(18, "isEventsEditingSupported");
      sKeys.put(19, "isExpandable");
      sKeys.put(20, "isOpened");
      sKeys.put(21, "isOwner");
      sKeys.put(22, "isParticipantsVisible");
      sKeys.put(23, "isRankingsEmpty");
      sKeys.put(24, "isSelected");
      sKeys.put(25, "isShared");
      sKeys.put(26, "isTagCreationSupported");
      sKeys.put(27, "isTaggingEnabled");
      sKeys.put(28, "isUrgent");
      sKeys.put(29, "isVisibilityScopeAvailable");
      sKeys.put(30, "listener");
      sKeys.put(31, "manager");
      sKeys.put(32, "measurement");
      sKeys.put(33, "mode");
      sKeys.put(34, "model");
      sKeys.put(35, "name");
      sKeys.put(36, "p1Name");
      sKeys.put(37, "p1Stats");
      sKeys.put(38, "p2Name");
      sKeys.put(39, "p2Stats");
      sKeys.put(40, "profileProvider");
      sKeys.put(41, "provider");
      sKeys.put(42, "rights");
      sKeys.put(43, "session");
      sKeys.put(44, "showIcon");
      sKeys.put(45, "sportType");
      sKeys.put(46, "tag");
      sKeys.put(47, "tennisContains");
      sKeys.put(48, "time");
      sKeys.put(49, "title");
      sKeys.put(50, "type");
      sKeys.put(51, "value");
      sKeys.put(52, "video");
      sKeys.put(53, "visibility");
      sKeys.put(54, "visibilityType");
      sKeys.put(55, "vm");
      // 56 is the last key, matching the capacity of 57. convertBrIdToString returns null for
      // anything beyond it.
      sKeys.put(56, "weightKg");
    }
  }

  /**
   * Reverse table from tag string to R.layout id, filled when getLayoutId first touches it.
   * Several keys can map to one id, one per folder variant; activity_session_info, for instance,
   * has four keys.
   */
  private static class InnerLayoutIdLookup {
    /**
     * 169 entries in all: 143 layouts plus 26 extra variant tags. With the default load factor of
     * 0.75, HashMap rounds the capacity up to 256 with a threshold of 192, so the 169 puts never
     * cause a resize.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(169);

    static {
      // Keys must equal, character for character, the literals the switch methods accept. A tag
      // accepted there but missing here would make getLayoutId return 0 for it.
      sKeys.put("layout/activity_dashboard_compare_0", R.layout.activity_dashboard_compare);
      sKeys.put("layout/activity_dashboard_filter_0", R.layout.activity_dashboard_filter);
      sKeys.put("layout/activity_filter_0", R.layout.activity_filter);
      sKeys.put("layout/activity_highlight_clips_0", R.layout.activity_highlight_clips);
      sKeys.put("layout-land/activity_highlight_clips_0", R.layout.activity_highlight_clips);
      sKeys.put("layout/activity_home_0", R.layout.activity_home);
      sKeys.put("layout/activity_instantreplay_0", R.layout.activity_instantreplay);
      // Both leaderboard filter tags resolve to the same resource id, so getLayoutId cannot tell
      // which folder a tag came from once it is converted.
      sKeys.put("layout-sw600dp/activity_leaderboard_filter_0", R.layout.activity_leaderboard_filter);
      sKeys.put("layout/activity_leaderboard_filter_0", R.layout.activity_leaderboard_filter);
      sKeys.put("layout/activity_live_stream_detail_0", R.layout.activity_live_stream_detail);
      sKeys.put("layout/activity_my_coaches_0", R.layout.activity_my_coaches);
      sKeys.put("layout/activity_my_facilities_0", R.layout.activity_my_facilities);
      sKeys.put("layout/activity_replay_bridge_0", R.layout.activity_replay_bridge);
      sKeys.put("layout-land/activity_session_clips_0", R.layout.activity_session_clips);
      sKeys.put("layout/activity_session_clips_0", R.layout.activity_session_clips);
      // Four keys for activity_session_info: landscape, sw600dp landscape, sw600dp and default.
      // They mirror the four branches of case 13 in internalGetViewDataBinding0.
      sKeys.put("layout-land/activity_session_info_0", R.layout.activity_session_info);
      sKeys.put("layout-sw600dp-land/activity_session_info_0", R.layout.activity_session_info);
      sKeys.put("layout-sw600dp/activity_session_info_0", R.layout.activity_session_info);
      sKeys.put("layout/activity_session_info_0", R.layout.activity_session_info);
      sKeys.put("layout/activity_set_coaches_0", R.layout.activity_set_coaches);
      sKeys.put("layout/activity_settings_0", R.layout.activity_settings);
      sKeys.put("layout/activity_settings_upload_options_0", R.layout.activity_settings_upload_options);
      sKeys.put("layout/activity_signin_0", R.layout.activity_signin);
      sKeys.put("layout/activity_signup_0", R.layout.activity_signup);
      sKeys.put("layout/activity_simple_player_0", R.layout.activity_simple_player);
      sKeys.put("layout/activity_tagging_online_0", R.layout.activity_tagging_online);
      sKeys.put("layout/activity_user_profile_0", R.layout.activity_user_profile);
      sKeys.put("layout/dialog_change_password_0", R.layout.dialog_change_password);
      sKeys.put("layout-land/dialog_clip_highlights_congrats_0", R.layout.dialog_clip_highlights_congrats);
      sKeys.put("layout/dialog_clip_highlights_congrats_0", R.layout.dialog_clip_highlights_congrats);
      sKeys.put("layout/dialog_clip_ready_0", R.layout.dialog_clip_ready);
      sKeys.put("layout/dialog_clip_save_0", R.layout.dialog_clip_save);
      sKeys.put("layout/dialog_delete_account_0", R.layout.dialog_delete_account);
      sKeys.put("layout/dialog_events_filter_tags_0", R.layout.dialog_events_filter_tags);
      sKeys.put("layout/dialog_forgot_pass_0", R.layout.dialog_forgot_pass);
      sKeys.put("layout/dialog_live_pay_0", R.layout.dialog_live_pay);
      sKeys.put("layout/dialog_live_pay_coupon_0", R.layout.dialog_live_pay_coupon);
      sKeys.put("layout/dialog_live_sport_tablet_0", R.layout.dialog_live_sport_tablet);
      sKeys.put("layout/dialog_live_stream_hints_0", R.layout.dialog_live_stream_hints);
      sKeys.put("layout/dialog_livestream_for_subscribed_0", R.layout.dialog_livestream_for_subscribed);
      sKeys.put("layout/dialog_loading_0", R.layout.dialog_loading);
      sKeys.put("layout/dialog_parental_activation_0", R.layout.dialog_parental_activation);
      sKeys.put("layout/dialog_permission_location_0", R.layout.dialog_permission_location);
      sKeys.put("layout/dialog_rankings_0", R.layout.dialog_rankings);
      sKeys.put("layout/dialog_rename_session_0", R.layout.dialog_rename_session);
      sKeys.put("layout/dialog_session_edit_0", R.layout.dialog_session_edit);
      sKeys.put("layout/dialog_session_filter_0", R.layout.dialog_session_filter);
      sKeys.put("layout/dialog_session_info_users_0", R.layout.dialog_session_info_users);
      sKeys.put("layout/dialog_settings_chooser_0", R.layout.dialog_settings_chooser);
      sKeys.put("layout/dialog_simple_adapter_0", R.layout.dialog_simple_adapter);
      sKeys.put("layout/dialog_simple_processing_0", R.layout.dialog_simple_processing);
      sKeys.put("layout/dialog_sport_select_0", R.layout.dialog_sport_select);
      sKeys.put("layout/dialog_stop_session_0", R.layout.dialog_stop_session);
      sKeys.put("layout/dialog_subscription_confirmation_0", R.layout.dialog_subscription_confirmation);
      sKeys.put("layout-land/dialog_tagging_off_custom_0", R.layout.dialog_tagging_off_custom);
      sKeys.put("layout/dialog_tagging_off_custom_0", R.layout.dialog_tagging_off_custom);
      sKeys.put("layout/dialog_update_0", R.layout.dialog_update);
      sKeys.put("layout/dialog_wifi_settings_0", R.layout.dialog_wifi_settings);
      sKeys.put("layout/empty_tags_view_0", R.layout.empty_tags_view);
      sKeys.put("layout-land/empty_tags_view_0", R.layout.empty_tags_view);
      sKeys.put("layout/filter_video_rally_0", R.layout.filter_video_rally);
      sKeys.put("layout/filter_video_return_0", R.layout.filter_video_return);
      sKeys.put("layout/filter_video_scoreboard_0", R.layout.filter_video_scoreboard);
      sKeys.put("layout/filter_video_serve_0", R.layout.filter_video_serve);
      sKeys.put("layout/filter_video_stroke_0", R.layout.filter_video_stroke);
      sKeys.put("layout/fragment_club_manager_profile_0", R.layout.fragment_club_manager_profile);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_live_0", R.layout.fragment_live);
      sKeys.put("layout/fragment_live_cameras_0", R.layout.fragment_live_cameras);
      sKeys.put("layout/fragment_live_purchase_options_0", R.layout.fragment_live_purchase_options);
      sKeys.put("layout/fragment_live_stream_detail_0", R.layout.fragment_live_stream_detail);
      sKeys.put("layout/fragment_more_0", R.layout.fragment_more);
      sKeys.put("layout/fragment_profile_personal_0", R.layout.fragment_profile_personal);
      sKeys.put("layout/fragment_profile_sport_settings_0", R.layout.fragment_profile_sport_settings);
      sKeys.put("layout/fragment_replay_center_0", R.layout.fragment_replay_center);
      sKeys.put("layout-land/fragment_root_highlight_clips_0", R.layout.fragment_root_highlight_clips);
      sKeys.put("layout/fragment_root_highlight_clips_0", R.layout.fragment_root_highlight_clips);
      sKeys.put("layout/fragment_session_clips_0", R.layout.fragment_session_clips);
      sKeys.put("layout/fragment_session_clips_playlist_0", R.layout.fragment_session_clips_playlist);
      sKeys.put("layout-land/fragment_session_clips_playlist_0", R.layout.fragment_session_clips_playlist);
      sKeys.put("layout/fragment_session_events_0", R.layout.fragment_session_events);
      sKeys.put("layout-land/fragment_session_events_0", R.layout.fragment_session_events);
      sKeys.put("layout/fragment_session_general_0", R.layout.fragment_session_general);
      sKeys.put("layout/fragment_session_general_ext_0", R.layout.fragment_session_general_ext);
      sKeys.put("layout/fragment_session_graph_0", R.layout.fragment_session_graph);
      sKeys.put("layout/fragment_session_videos_0", R.layout.fragment_session_videos);
      sKeys.put("layout-land/fragment_session_videos_0", R.layout.fragment_session_videos);
      sKeys.put("layout/fragment_smartcourts_0", R.layout.fragment_smartcourts);
      sKeys.put("layout/fragment_tagging_offline_0", R.layout.fragment_tagging_offline);
      sKeys.put("layout-land/fragment_tagging_offline_0", R.layout.fragment_tagging_offline);
      sKeys.put("layout/fragment_tagging_online_0", R.layout.fragment_tagging_online);
      sKeys.put("layout/fragment_tagging_online_creation_0", R.layout.fragment_tagging_online_creation);
      sKeys.put("layout/fragment_tagging_online_creation_label_0", R.layout.fragment_tagging_online_creation_label);
      sKeys.put("layout/fragment_user_integrations_0", R.layout.fragment_user_integrations);
      sKeys.put("layout/fragment_video_player_live_0", R.layout.fragment_video_player_live);
      sKeys.put("layout/fragment_videoplayer_0", R.layout.fragment_videoplayer);
      sKeys.put("layout-land/fragment_videoplayer_controls_0", R.layout.fragment_videoplayer_controls);
      sKeys.put("layout/fragment_videoplayer_controls_0", R.layout.fragment_videoplayer_controls);
      sKeys.put("layout/item_adding_0", R.layout.item_adding);
      sKeys.put("layout/item_base_search_0", R.layout.item_base_search);
      sKeys.put("layout/item_camera_mode_0", R.layout.item_camera_mode);
      sKeys.put("layout/item_court_live_0", R.layout.item_court_live);
      sKeys.put("layout/item_drawing_0", R.layout.item_drawing);
      sKeys.put("layout/item_dropdown_0", R.layout.item_dropdown);
      sKeys.put("layout/item_dropdown_generic_0", R.layout.item_dropdown_generic);
      sKeys.put("layout/item_event_type_popup_0", R.layout.item_event_type_popup);
      sKeys.put("layout/item_event_visibility_0", R.layout.item_event_visibility);
      sKeys.put("layout-land/item_event_visibility_0", R.layout.item_event_visibility);
      sKeys.put("layout/item_filter_0", R.layout.item_filter);
      sKeys.put("layout/item_filter_blue_0", R.layout.item_filter_blue);
      sKeys.put("layout/item_filter_chip_0", R.layout.item_filter_chip);
      sKeys.put("layout/item_filter_chip_large_0", R.layout.item_filter_chip_large);
      sKeys.put("layout/item_filter_description_0", R.layout.item_filter_description);
      sKeys.put("layout/item_home_session_0", R.layout.item_home_session);
      sKeys.put("layout/item_home_session_drill_0", R.layout.item_home_session_drill);
      sKeys.put("layout/item_internet_type_0", R.layout.item_internet_type);
      sKeys.put("layout/item_live_camera_0", R.layout.item_live_camera);
      sKeys.put("layout/item_live_player_0", R.layout.item_live_player);
      sKeys.put("layout/item_live_sport_0", R.layout.item_live_sport);
      sKeys.put("layout/item_qr_users_in_session_0", R.layout.item_qr_users_in_session);
      sKeys.put("layout/item_related_drills_0", R.layout.item_related_drills);
      sKeys.put("layout/item_removable_0", R.layout.item_removable);
      sKeys.put("layout-land/item_session_camera_0", R.layout.item_session_camera);
      sKeys.put("layout/item_session_camera_0", R.layout.item_session_camera);
      // The key for item_session_camera_land is a default-folder tag and maps to its own resource
      // id. It is distinct from "layout-land/item_session_camera_0" on the line above.
      sKeys.put("layout/item_session_camera_land_0", R.layout.item_session_camera_land);
      sKeys.put("layout/item_session_clip_0", R.layout.item_session_clip);
      sKeys.put("layout/item_session_clip_playlist_0", R.layout.item_session_clip_playlist);
      sKeys.put("layout-land/item_session_clip_playlist_0", R.layout.item_session_clip_playlist);
      sKeys.put("layout/item_session_filter_chip_large_0", R.layout.item_session_filter_chip_large);
      sKeys.put("layout/item_session_graph_0", R.layout.item_session_graph);
      sKeys.put("layout/item_session_user_0", R.layout.item_session_user);
      sKeys.put("layout/item_session_user_mini_0", R.layout.item_session_user_mini);
      sKeys.put("layout/item_tagging_live_0", R.layout.item_tagging_live);
      sKeys.put("layout/item_tagging_live_quarter_0", R.layout.item_tagging_live_quarter);
      sKeys.put("layout/item_tagging_off_0", R.layout.item_tagging_off);
      sKeys.put("layout-land/item_tagging_off_0", R.layout.item_tagging_off);
      sKeys.put("layout/item_tagging_off_color_0", R.layout.item_tagging_off_color);
      sKeys.put("layout-land/item_tagging_off_color_0", R.layout.item_tagging_off_color);
      sKeys.put("layout-land/item_tagging_off_edit_0", R.layout.item_tagging_off_edit);
      sKeys.put("layout/item_tagging_off_edit_0", R.layout.item_tagging_off_edit);
      sKeys.put("layout/item_tagging_offline_visibility_0", R.layout.item_tagging_offline_visibility);
      sKeys.put("layout-land/item_tagging_offline_visibility_0", R.layout.item_tagging_offline_visibility);
      sKeys.put("layout/item_tagging_offline_visibility_dropdown_0", R.layout.item_tagging_offline_visibility_dropdown);
      sKeys.put("layout/item_tagging_online_0", R.layout.item_tagging_online);
      sKeys.put("layout/item_tagging_online_create_0", R.layout.item_tagging_online_create);
      sKeys.put("layout/item_tagging_team_0", R.layout.item_tagging_team);
      sKeys.put("layout/item_video_event_0", R.layout.item_video_event);
      sKeys.put("layout-land/item_video_event_0", R.layout.item_video_event);
      sKeys.put("layout-land/item_video_tag_0", R.layout.item_video_tag);
      sKeys.put("layout/item_video_tag_0", R.layout.item_video_tag);
      sKeys.put("layout/setting_chooser_item_0", R.layout.setting_chooser_item);
      sKeys.put("layout/v_create_video_0", R.layout.v_create_video);
      sKeys.put("layout/view_bc_session_details_header_0", R.layout.view_bc_session_details_header);
      sKeys.put("layout/view_drawing_panel_0", R.layout.view_drawing_panel);
      sKeys.put("layout/view_filter_select_field_0", R.layout.view_filter_select_field);
      sKeys.put("layout/view_highlight_info_0", R.layout.view_highlight_info);
      sKeys.put("layout/view_loader_0", R.layout.view_loader);
      sKeys.put("layout/view_no_live_stream_0", R.layout.view_no_live_stream);
      sKeys.put("layout/view_qrlogin_angle_actions_0", R.layout.view_qrlogin_angle_actions);
      sKeys.put("layout/view_qrlogin_details_0", R.layout.view_qrlogin_details);
      sKeys.put("layout/view_qrlogin_details_actions_0", R.layout.view_qrlogin_details_actions);
      sKeys.put("layout/view_qrlogin_details_header_0", R.layout.view_qrlogin_details_header);
      sKeys.put("layout/view_session_graph_0", R.layout.view_session_graph);
      sKeys.put("layout/view_session_info_0", R.layout.view_session_info);
      sKeys.put("layout-land/view_static_player_toolbar_0", R.layout.view_static_player_toolbar);
      sKeys.put("layout/view_static_player_toolbar_0", R.layout.view_static_player_toolbar);
      sKeys.put("layout-land/view_tagging_offline_empty_0", R.layout.view_tagging_offline_empty);
      sKeys.put("layout/view_tagging_offline_empty_0", R.layout.view_tagging_offline_empty);
      // Last key; together with the variant keys above it brings the count to 169, the initial
      // capacity set for this map.
      sKeys.put("layout/view_video_state_progress_0", R.layout.view_video_state_progress);
    }
  }
}
