/*
 * Holds only string and number constants for a remote service: bare operation names, request
 * parameter prefixes ending in '=', and relative URL templates whose placeholders are filled with
 * String.format. Nested types group them by kind: Methods, Params, Tagging, Path, Session and
 * Facility. Nothing here runs or keeps state, and the types do not refer to one another. Callers
 * read a constant and build the request themselves, so a template must be formatted with arguments
 * that match its placeholders in number, order and type before use.
 */
package com.aldevia.main.consts;

/**
 * Fields declared in an interface are implicitly public static final, and nested interfaces are
 * implicitly static. Every field here is a compile-time constant, so javac copies its value into
 * each class that uses it; after changing a value, recompile those classes or they keep the old
 * one.
 */
public interface Api {

    /**
     * This is the only absolute address here. Every Path, Tagging, Session and Facility template
     * below is relative and has no host.
     */
    String URL_TERMS = "https://www.courtvision.example/terms-of-use/";
    long LIVESTREAM_BACKTIME = 300000;

    /**
     * These values contain no slashes and no format placeholders, so they are used exactly as
     * written. Only the string value leaves this interface, and several constant names differ in
     * spelling or wording from their values.
     */
    interface Methods {

        /**
         * These six names differ only in their last segment (Stroke, Serve, Rally, PointsWon,
         * Overview, Fitness), so choosing a statistics tab comes down to choosing one constant.
         */
        String WEBDASHBOARD__GETTABSTATISTICS_STROKE = "Mobile__WebDashboard__GetTabStatistics_Stroke";
        String WEBDASHBOARD__GETTABSTATISTICS_SERVE = "Mobile__WebDashboard__GetTabStatistics_Serve";
        String WEBDASHBOARD__GETTABSTATISTICS_RALLY = "Mobile__WebDashboard__GetTabStatistics_Rally";
        String WEBDASHBOARD__GETTABSTATISTICS_POINTSWON = "Mobile__WebDashboard__GetTabStatistics_PointsWon";
        String WEBDASHBOARD__GETTABSTATISTICS_OVERVIEW = "Mobile__WebDashboard__GetTabStatistics_Overview";
        String WEBDASHBOARD__GETTABSTATISTICS_FITNESS = "Mobile__WebDashboard__GetTabStatistics_Fitness";
        /**
         * The constant name spells the group WEBDESHBOARD while the value says WebDashboard.
         * References must use the name as it stands.
         */
        String WEBDESHBOARD__GETDASHBOARDSESSIONS = "Mobile__WebDashboard__GetDashboardSessions";
        /**
         * Unlike its neighbours, this value joins WebDashboard to the rest with a single
         * underscore and has its own spelling. It must be kept character for character.
         */
        String WEBDESHBOARD__GETDASHBOARDCOMPRESSIONSTATISTICS = "Mobile__WebDashboard_GetComprasionStatistics4ManyLocations";
        String METHOD_MOBILE__GETNOTIFICATIONHUB = "Mobile__GetNotificationHub";
        String METHOD_MOBILE_UPDATESESSIONUSERCUSTOMAPPEARANCECONFIG = "Mobile__UpdateSessionUserCustomAppearanceConfig";
        String METHOD_MOBILE__GETUSERPROFILEDATA = "Mobile__GetUserProfileData";
        String METHOD_MOBILE__SETUSERUSERPROFILEDATA = "Mobile__SetUserUserProfileData";
        String METHOD_MOBILE__GETCOUNTRIES = "Mobile__GetCountries";
        String METHOD_MOBILE__GETCOUNTRYSTATES = "Mobile__GetCountryStates";
        String METHOD_MOBILE__GETCITIES = "Mobile__GetCities";
        String METHOD_MOBILE__GETFACILITIESPROFILECOACHES="Mobile__GetFacilitiesProfileCoaches";
        String METHOD_MOBILE__GETFACILITIESBYCLUBMANAGER="Mobile__GetFacilityByClubManager";
        String METHOD_MOBILE__GETBASICFACILITIESFORCITY="Mobile__GetBasicFacilitiesForCity";
        String METHOD_MOBILE__GETLEADERBOARD_STATS="Mobile__GetWebLeaderBoardStatistics";
        String METHOD_MOBILE__ADDUSERFACILITIES="Mobile__AddUserFacilities";
        String METHOD_MOBILE__GETDEFAULTNOTIFICATIONHUB = "Mobile__GetDefaultNotificationHub";
        String METHOD_MOBILE__GETUSERFILTEREDPROFILEDATA = "Mobile__GetUserFilteredProfileData";
        String METHOD_MOBILE__GETUSERLATESTSPORTTYPE = "Mobile__GetUserLatestSportType";
        String METHOD_MOBILE__SETDEFAULTUSERSPORTTYPE = "Mobile__SetDefaultUserSportType";
        String METHOD_MOBILE__ADDUSERSPORTTYPES = "Mobile__AddUserSportTypes";
        String METHOD_MOBILE__REMOVEUSERSPORTTYPES = "Mobile__RemoveUserSportTypes";
        String METHOD_MOBILE__GETCLOSESTAZURESTORAGE = "Mobile__GetClosestAzureStorage";
        String METHOD_MOBILE__UPDATENEWVIDEOUPLOADEDBYUSER = "Mobile__UpdateNewVideoUploadedByUser";
        String METHOD_MOBILE__UPDATEDELETEVIDEOUPLOADEDBYUSER = "Mobile__UpdateDeleteVideoUploadedByUser";
        String METHOD_MOBILE__REMOVEVIDEOUPLOADEDBYUSERFROMSESSION = "Mobile__DeleteVideosUploadedByUser";
        String METHOD_MOBILE__ASSOCIATEVIDEOUPLOADEDBYUSERWITHSESSION = "Mobile__AssociateVideoUploadedByUserWithSession";
        String METHOD_MOBILE__UPDATEVIDEOUPLOADEDBYUSERFILESIZE = "Mobile__UpdateVideoUploadedByUserFileSize";
        String METHOD_MOBILE__GETCOACHFACILITIES="Mobile__GetCoachFacilities";
        String METHOD_MOBILE__GETVIDEORESOLUTIONSIZES="Mobile__GetVideoResolutionSizes";
        String METHOD_MOBILE__SHARESESSIONFILE="Mobile__ShareSessionFile";
        String METHOD_MOBILE__GETGROUPSBYSESSIONID="Mobile__GetGroupsBySessionId";
        String METHOD_MOBILE_ADDLOGINUSER="Mobile__AddMobileLoginUser";
        String METHOD_MOBILE__GETMOBILELOGINS="Mobile__GetMobileLogins";
        String METHOD_MOBILE__GETEXTENDEDMOBILELOGINSTATIONS = "Mobile__GetExtendedMobileLoginStations";
        String METHOD_MOBILE__RECORDMOBILELOGINSESSIONSTART="Mobile__RecordMobileLoginSessionStart";
        String METHOD_MOBILE__RECORDMOBILELOGINSESSIONEND="Mobile__RecordMobileLoginSessionEnd";
        String METHOD_MOBILE__GETDBENUMERATION="Mobile__GetDBEnumeration";
        String METHOD_MOBILE__GETMOBILELOGINUSERS="Mobile__GetMobileLoginUsers";
        String METHOD_MOBILE__ADDNEWMANUALUSERSESSION="Mobile__AddNewManualUserSession";
        String METHOD_MOBILE__DELETEMANAUALSESSION="Mobile__DeleteManaualSession";
        String METHOD_MOBILE_GETFULLSESSIONSINFO="Mobile__GetFullSessionsInfoWithUnits";
        /**
         * This constant begins with MEHTOD rather than METHOD, so code that looks for it under the
         * METHOD prefix will not find it.
         */
        String MEHTOD_MOBILE__DELETEANALYTICSESSIONBYUSER="Mobile__DeleteAnalyticSessionByUser";
        String METHOD_MOBILE__DELETEANALYTICVIDEOSBYUSER="Mobile__DeleteAnalyticVideosByUser";
        String METHOD_MOBILE__UPDATESESSIONSINFO="Mobile__UpdateSessionsInfo";
        /**
         * These six names share one middle segment and cover plan lookup, coupon lookup,
         * subscribe, unsubscribe and renewal.
         */
        String METHOD_MOBILE__STRIPE_GETUSERACTIVEPLANS="Mobile__Stripe_GetUserActivePlans";
        String METHOD_MOBILE__STRIPE_GETFILTEREDPLANSINFO="Mobile__Stripe_GetFilteredPlansInfo";
        String METHOD_MOBILE__STRIPE_GETCOUPONINFO="Mobile__Stripe_GetCouponInfo";
        String METHOD_MOBILE__STRIPE_UNSUBSCRIBEUSER="Mobile__Stripe_UnsubscribeUser";
        String METHOD_MOBILE__STRIPE_SUBSCRIBEUSER="Mobile__Stripe_SubscribeUser";
        String METHOD_MOBILE__STRIPE_RENEWUSERSUBSCRIPTION="Mobile__Stripe_RenewUserSubscription";
        String METHOD_MOBILE_USER_LOGIN_VERIFICATION="Mobile__UserLoginVerification";
        String METHOD_MOBILE__UPDATEMOBILELOGINUSERACTIVITY="Mobile__UpdateMobileLoginUserActivity";
        String METHOD_MOBILE__UPDATELIVESTREAMVIEW="Mobile__UpdateLiveStreamView";
        String METHOD_MOBILE__GETLIVESTREAMFACILITIES="Mobile__EF_GetLivestreamFacilities";

        String METHOD_MOBILE__RECORDMOBILELOGIN = "Mobile__RecordMobileLogin";
        String METHOD_MOBILE__RECORDMOBILELOGOUT = "Mobile__RecordMobileLogout";

        String METHOD_MOBILE__REMOVEDEBRIEFVIDEOBYUSER="Mobile__DeleteDebriefVideoByUser";
        String METHOD_MOBILE__ADDUSERPERSONALGEAR="Mobile__AddUserPersonalGear";
        String METHOD_MOBILE__GETFULLUSERPERSONALGEARLIST="Mobile__GetFullUserPersonalGearList";
        String METHOD_MOBILE__GETLIVESTREAMVIEWERSCOUNT="Mobile__GetLiveStreamViewersCount";
        String METHOD_MOBILE__GETUSERMEASURMENTS="Mobile__WebDashboard__GetUserMeasurments";
        String METHOD_MOBILE__GETMOBILELOGINSTATIONS="Mobile__GetMobileLoginStations";
        String METHOD_MOBILE__GETMOBILELOGINSESSIONS="Mobile__GetMobileLoginSessions";
        String METHOD_MOBILE__GETPLAYSIGHTUSERMAININFO="Mobile__GetAldeViaUserMainInfo";
        String METHOD_MOBILE__CHANGEUSEREMAIL="Mobile__ChangeUserEmail";
        String METHOD_MOBILE__UPDATEUSERMEASURMENTS="Mobile__WebDashboard__UpdateUserBMI";
        String METHOD_MOBILE__UPDATESCREENCAPTURESESSION="Mobile__UpdateScreenCaptureSession";
        String METHOD_MOBILE__ADDNEWSCREENCAPTURESESSION="Mobile__AddNewScreenCaptureSession";
        String METHOD_MOBILE__REGISTERUSER_PENDINGPARENTACTIVATION="Mobile__RegisterUser_PendingParentActivation";
        String METHOD_MOBILE__UPDATEMOBILELOGINSESSIONNAME="Mobile__UpdateMobileLoginSessionName";
        String METHOD_GETMINIMALSESSIONSINFO="Mobile__GetMinimalSessionsInfo";
        String METHOD_MOBILE__CHANGEUSERPASSWORD="Mobile__ChangeUserPassword";
        String METHOD_GETUSEROPPENENTSAUTOCOMPLETEINFO="Mobile__GetUserOppenentsAutoCompleteInfo";
        String METHOD_GETEXTENDEDMINIMALSESSIONSINFO="Mobile__GetExtendedMinimalSessionsInfo";
        String METHOD_MOBILE_REGISTERPLAYSIGHTUSER="Mobile__RegisterAldeViaUser";
        String METHOD_MOBILE_GETEXTENDEDFULLSESSIONSINFO="Mobile__GetExtendedFullSessionsInfo";
        String METHOD_MOBILE_DELETE_USER_ACCOUNT="Mobile__DeleteUser";
        String METHOD_MOBILE_MOBILE__UPDATEUSERTENNISRANKS="Mobile__UpdateUserTennisRanks";

    }

    /**
     * Each value ends in '=' so that a value can be appended directly to make a name=value pair.
     * The values are case-sensitive, and several constants share a value.
     */
    interface Params {
        String PARAM_USERID = "UserId=";
        String COUPONID = "CouponId=";
        String IS_MANUAL_SESSION = "IsManualSession=";

        String SPORT_TYPE="SportType=";

        String PARAM_PLAYSIGHTUSERID="AldeViaUserId=";
        String FACILITY_IDS="facilityIds=";
        /**
         * FACILITY_USERID, SPORTS_USERID and USERID_userId hold the same string. Because they are
         * constants they are equal and even interned to the same object, so they produce identical
         * output.
         */
        String FACILITY_USERID="userId=";
        String GPS_LAT ="GPSLatitude=";
        String GPS_LONG ="GPSLongitude=";
        String SPORTS_USERID = "userId=";
        String COACH_USERID = "coachUserId=";
        String SPORTS = "sports=";
        String CITY_ID = "CityId=";
        String PARAM_PLAN_ID = "PlanId=";
        String CUSTOM_SESSION_INFO = "CustomSessionInfo=";
        String UPDATED_SESSION_INFO = "UpdatedSessionInfo=";
        String SESSIONID="SessionId=";
        String MANUAL_SESSION_ID="manualSessionId=";
        String USERID_userId="userId=";
        String USER_GEARS = "UserGears=";
        String SHARED_TYPE="fileType=";
        String SHARED_FIELD="sharedFileId=";
        String SHARED_USER ="sharingUserId=";

        /**
         * FILTER_SESSIONSINFO and PRAM_PLANS_FILTER both hold "Filter=", while FILTER_LOCATION
         * holds the lowercase "filter=". Only the first two are interchangeable.
         */
        String FILTER_SESSIONSINFO = "Filter=";
        String FILTER_LOCATION = "filter=";
        String FILTER_SESSIONSCONFIG = "config=";
        String PARAM_VIDEO_ID = "videoId=";
        String PRAM_PLANS_FILTER = "Filter=";
        String VIDEO_ID = "VideoId=";
        String PARAM_CREDENTIALS = "credentials=";
        String REQUESTED_ENUM = "requestedEnum=";
        /**
         * These form a pair, one for the new credentials and one for the old, as used by a change
         * request that sends both.
         */
        String CREDENTIALS_NEW = "newUserCredentials=";
        String CREDENTIALS_OLD = "oldUserCredentials=";
        String EXECUTE_FILE_DELETE = "ExecuteFileDelete=";
        String SESSION_CAPTURE = "screenCaptureSession=";
        String EMAIL_OF_USER = "email=";
        String SPORT = "sport=";
        String EXTRA_DATA_TYPES = "extraDataTypes=";
    }

    final class Tagging {
        @Deprecated
        public static final String METHOD_MOBILE__SESSIONTAGS_ADD = "Mobile__AddSessionTags";
        @Deprecated
        public static final String METHOD_MOBILE__SESSIONTAGS_DELETE = "Mobile__DeleteSessionTags";
        @Deprecated
        public static final String METHOD_MOBILE__SESSIONTAGS_EDIT = "Mobile__EditSessionTag";
        @Deprecated
        public static final String METHOD_MOBILE__SESSIONTAGS_GET = "Mobile__GetSessionTags";
        @Deprecated
        public static final String METHOD_MOBILE__GETUSERTAGTYPEVIEW = "Mobile__GetUserTagTypeView";
        @Deprecated
        public static final String METHOD_MOBILE__ADDORUPDATEUSERCUSTOMTAGTYPE = "Mobile__AddOrUpdateUserCustomTagType";
        @Deprecated
        public static final String METHOD_MOBILE__ADDORUPDATEUSERTAGTYPEVIEW = "Mobile__AddOrUpdateUserTagTypeView";
        @Deprecated
        public static final String METHOD_MOBILE__DELETEUSERCUSTOMTAGTYPE = "Mobile__DeleteUserCustomTagType";
        @Deprecated
        public static final String METHOD_MOBILE__HIDENATIVETAGTYPE = "Mobile__HideNativeTagType";
        @Deprecated
        public static final String METHOD_MOBILE__RESTORENATIVETAGTYPE = "Mobile__RestoreNativeTagType";
        @Deprecated
        public static final String METHOD_MOBILE__ADDTEAMLABELS = "Mobile__AddTeamLabels";
        @Deprecated
        public static final String METHOD_MOBILE__GETSESSIONTEAMLABELS = "Mobile__GetSessionTeamLabels";
        @Deprecated
        public static final String METHOD_MOBILE__GETTAGGINGCOURTBYSTATIONID = "Mobile__GetTaggingCourtByStationId";

        /**
         * Each of these four templates takes two %d placeholders. For example,
         * String.format(TYPE_CUSTOM_UPDATE, 3, 9) gives
         * "api/tagging/tag-types/custom-tag-type/add-or-update/3/9". Passing a String where %d is
         * expected throws IllegalFormatConversionException. Passing too few arguments throws
         * MissingFormatArgumentException, and extra arguments are ignored.
         */
        public static final String TYPE_CUSTOM_UPDATE = "api/tagging/tag-types/custom-tag-type/add-or-update/%d/%d";
        public static final String TYPE_CUSTOM_DELETE = "api/tagging/tag-types/custom-tag-type/delete/%d/%d";
        public static final String TYPE_NATIVE_HIDE = "api/tagging/tag-types/native-tag-type/hide/%d/%d";
        public static final String TYPE_NATIVE_RESTORE = "api/tagging/tag-types/native-tag-type/restore/%d/%d";

        public static final String LIST_GET = "api/tagging/tags/%d/%d";
        /**
         * LIST_UPDATE, LIST_DELETE, TEAMLABELS_ADD and TYPEVIEW_UPDATE have no placeholders and
         * can be used as-is. Running them through String.format leaves them unchanged because they
         * contain no '%'.
         */
        public static final String LIST_UPDATE = "api/tagging/tags/add-or-update";
        public static final String LIST_DELETE = "api/tagging/tags/delete";
        public static final String TEAMLABELS_ADD = "api/tagging/labels/team/add";
        public static final String TEAMLABELS_GET = "api/tagging/labels/team/%d/%d";
        public static final String TYPEVIEW_UPDATE = "api/tagging/tag-types/view";
        public static final String TYPEVIEW_GET = "api/tagging/tag-types/view/%d";
        public static final String AVAILABLE = "api/tagging/types/session-tag-types/%d";

        /**
         * Each Helper template has exactly one %d. For example, String.format(COURT, 42) gives
         * "api/tagging/helpers/court/42".
         */
        public static final class Helper {
            public static final String COACHES = "api/tagging/helpers/facility/%d/coaches";
            public static final String COURT = "api/tagging/helpers/court/%d";
            public static final String GROUPS = "api/tagging/helpers/session/%d/groups";
            public static final String GROUPS_USER = "api/tagging/helpers/group/group-user/%d/members";
        }
    }

    /**
     * The paths have no leading slash, so whatever joins them to a base address must supply the
     * separator. Some templates already end in a query string.
     */
    interface Path {
        String PATH_GENERATE_DEEP_LINK = "api/utils/deep-linking";
        /**
         * This value differs from PATH_SERVICE_TOKEN only by its trailing slash, so the two
         * produce different URLs.
         */
        String PATH_GET_USER_TOKEN = "api/token/";
        String PATH_SERVICE_TOKEN = "api/token";
        String PATH_LIVE_BROADCAST_INFO_BY_ID = "api/live-platform/broadcasts/%d";
        /**
         * The query string is part of the template, so any extra parameter must be appended with
         * '&', not '?'. A second '?' would end up inside the value of showTestActivity.
         */
        String PATH_LIVE_BROADCAST_INFO_BY_FACILITY_ID_ANGLES = "api/live-platform/broadcasts/all/%d/angles?showTestActivity=true";
        String PATH_LIVE_BROADCAST_INFO_BY_ID_ANGLES = "api/live-platform/broadcasts/%d/angles?showTestActivity=true";
        /**
         * The %s comes before the %d. For example,
         * String.format(PATH_LIVE_BROADCAST_INFO_BY_ALIAS, "club", 2) gives
         * "api/live-platform/facilities/club/courts/2/share?showTestActivity=true". String.format
         * inserts %s text as-is, so a '/' or '?' in it changes the path.
         */
        String PATH_LIVE_BROADCAST_INFO_BY_ALIAS = "api/live-platform/facilities/%s/courts/%d/share?showTestActivity=true";
        String PATH_LIVE_BROADCAST_INFO_BY_HASH = "api/live-platform/broadcasts/external/%s";
        String PATH_LIVE_BROADCAST_INFO_BY_HASH_ANGLES = "api/live-platform/broadcasts/external/%s/angles?showTestActivity=true";
        String PATH_COUNTRIES_NAMES = "api/locations/countries";
        String PATH_CITIES_STATES_NAMES = "api/locations/countries/%d/states";
        String PATH_REGISTER = "api/UsersApi/Register";
        String PATH_GET_USERS_BY_GROUP = "api/identity/my-groups/%s";
        String PATH_QR_SMART_COURTS = "api/mobile/smartCourts";
        /**
         * The station templates nest their ids in the order of the segments. In PATH_SESSION_STOP,
         * the first %d fills the mobile segment, the second fills ongoing_logins and the third
         * fills ongoing_sessions.
         */
        String PATH_LOGIN_START = "api/stations/mobile/%d/logins";
        /**
         * KICK_USER takes three integers. ADMINISTRATION takes two integers followed by a %s,
         * which accepts any object through its toString value.
         */
        String PATH_LOGIN_KICK_USER = "api/setup/login/%d/kick/%d/%d";
        String PATH_LOGIN_ADMINISTRATION = "api/setup/login/%d/admin/%d/%s";
        /**
         * PATH_LOGIN_STOP, PATH_LOGIN_JOIN and PATH_LOGIN_LEAVE format to identical strings, so
         * the path alone does not tell these operations apart.
         */
        String PATH_LOGIN_STOP = "api/stations/mobile/%d/ongoing_logins/%d";
        String PATH_LOGIN_JOIN = "api/stations/mobile/%d/ongoing_logins/%d";
        String PATH_LOGIN_LEAVE = "api/stations/mobile/%d/ongoing_logins/%d";
        String PATH_LOGIN_KICK_ALL = "api/setup/login/%d/kick-all/%d";
        String PATH_LOGIN_ONGOING = "api/stations/mobile/%d/ongoing_logins";
        String PATH_LOGIN_ONGOING_PLAYERS = "api/stations/mobile/%d/logins/%d/players";
        String PATH_LOGIN_ONGOING_SESSION = "api/stations/mobile/%d/ongoing_logins/%d/ongoing_sessions";
        String PATH_SESSION_START = "api/stations/mobile/%d/ongoing_logins/%d/sessions";
        String PATH_SESSION_STOP = "api/stations/mobile/%d/ongoing_logins/%d/ongoing_sessions/%d/done";
        /**
         * The second placeholder is %s, so the context value may be non-numeric. The station id
         * must still be an integer type.
         */
        String PATH_REPLAY_DELETE = "api/stations/mobile/%d/contexts/%s/replay";
        /**
         * PATH_CREATE_VIDEO_BY_EVENTS ends in a slash and PATH_VIDEO_CREATOR does not. Appending
         * an id to the one without the slash would run the two together.
         */
        String PATH_CREATE_VIDEO_BY_EVENTS = "api/clips-creation-platform/";
        String PATH_VIDEO_CREATOR = "api/clips-creation-platform";
        String PATH_REPLAY = "api/stations/mobile/%d/ongoing_logins/%d/ongoing_sessions/%d/replay";
        String PATH_HANDSHAKE_START = "api/stations/mobile/%d/handshaking";
        String PATH_MOBILE_STATIONS = "api/stations/mobile/by-facility-id/%d";
        String PATH_FACILITY_CAMERAS_INFO = "api/facility/%d/qr-courts/cameras";
        /**
         * %s formats its argument through toString, so Boolean.TRUE gives "fetchStreaming=true"
         * and a null argument gives "fetchStreaming=null".
         */
        String PATH_LIVE_BROADCASTS = "api/live-platform/facilities/?fetchStreaming=%s";
        String PATH_SUBSCRIPTION_DETAILS = "api/live-platform/subscriptions/details";
        String PATH_UNLOCK_STATION = "api/stations/mobile/%d/unlock";
        String PATH_ACTIVITY_SESSION = "api/activities/sessions";
        String PATH_ACTIVITY_SESSION_MEDIA = "api/activities/sessions/clips";
        String PATH_CLIP_DESCRIPTION = "api/activities/sessions/clips/description";
        String PATH_LIVE_COUPON = "api/live-platform/coupon/redeem-code";
        String PATH_LIVE_PURCHASE = "api/live-platform/subscription/purchase";
        String PATH_SHARE_INFO = "api/activities/sharing/file-info";
        String PATH_VIDEO_TIMELINE_HISTORY = "api/ui-history/video-timeline";
        String PATH_ACTIVITY_SEARCH_HISTORY = "api/ui-history/activities-search";
        String PATH_PURCHASE_VOD = "api/ondemand-platform/sessions/%d/purchase";
        /**
         * The %s fills the first segment. For example, String.format(PATH_GET_USER_TOKEN_SOCIAL,
         * "x") gives "api/x/token".
         */
        String PATH_GET_USER_TOKEN_SOCIAL = "api/%s/token";
        String PATH_SIGNALR_PING = "api/ping/me";
        String PATH_ADD_USER_TO_SESSION = "api/onair/logins/%s";
        String PATH_SEND_EMAIL = "api/utils/email/c";
        String PATH_STOP_LIVE_STATION_ACTIVITY = "api/stations/mobile/multi-station-activity/stop";
        String SEND_NEW_PASSWORD = "api/UsersApi/ForgotPassword";
        /**
         * PATH_SHARE_KEY and PATH_VIDEO_SHARING_KEY share a path. The first takes %d and accepts
         * only integral values, while the second takes %s and accepts any object, such as string
         * ids.
         */
        String PATH_SHARE_KEY = "api/activities/sharing/key/%d/%d";
        String PATH_VIDEO_SHARING_KEY = "api/activities/sharing/key/%s/%s";
        String PATH_COACH_PUPILS = "api/activities/navigation/user/%d/coach/pupils";
        String PATH_LIVE_FACILITY_DETAILS = "api/live-platform/queries/facility-by-id/%d/";
        String PATH_LIVE_FACILITY_DETAILS_ANGLES = "api/live-platform/queries/facility-by-id/%d/angles?showTestActivity=true";
        /**
         * PATH_DUMP_FACILITY_VIDEOS takes two %s values. PATH_DUMP_ACTIVITY and PATH_DUMP_USERS
         * take an integer first and then two %s values, in that order.
         */
        String PATH_DUMP_FACILITY_VIDEOS = "api/facility-videos/navigation/time/dump/%s/%s";
        String PATH_DUMP_ACTIVITY = "api/activities/navigation/time/dump/%d/%s/%s";
        String PATH_DUMP_USERS = "api/activities/navigation/user/dump/%d/%s/%s";
        String PATH_LIVE_FACILITY_PARTNERSHIP ="api/live-platform/facilities/%d/partnership";
        String PATH_LIVE_HAS_SUBSCRIPTION = "api/live-platform/facilities/%d/has-subscription";
        String PATH_LIVE_PARTNERSHIP_AND_SUBSCRIPTION = "api/live-platform/facilities/%d/subscription-plans";
        /**
         * This template needs four integral arguments in segment order. For example,
         * String.format(PATH_SESSION_MEDIA, 1, 2, 3, 4) gives
         * "api/activities/session/1/media/2/3/4".
         */
        String PATH_SESSION_MEDIA = "api/activities/session/%d/media/%d/%d/%d";
        String PATH_LIVE_FACILITY_OP = "api/live-platform/favorite/facilities/%d";
        String PATH_LIVE_FACILITY_FAVOURITE_IDS = "api/live-platform/favorite/facility-ids";
        String PATH_LIVE_FACILITY_FAVOURITES = "api/live-platform/favorite/facilities";

    }

    /**
     * SUMMARY and TIER_SET format the same session path and differ only in their fixed query.
     * SUMMARY_MULTIPLE ends in a slash, so an id or query is appended with no extra separator.
     */
    final class Session {
        public static final String SUMMARY = "api/sessions/%d?content-location=azure";
        public static final String SUMMARY_MULTIPLE = "api/sessions/";
        public static final String TIER_SET = "api/sessions/%d?comp=tier";
    }

    /**
     * ARCHIVE_SETTINGS takes one integer id and a fixed comp=archive query. ARCHIVE_MULTIPLE is
     * the same collection path, left open with a trailing slash.
     */
    final class Facility {
        public static final String ARCHIVE_SETTINGS = "api/facilities/%d?comp=archive";
        public static final String ARCHIVE_MULTIPLE = "api/facilities/";
    }
}
