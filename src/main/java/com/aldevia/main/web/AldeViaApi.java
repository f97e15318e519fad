/*
 * Builds request URLs for a remote sports-video service, plus the auth headers that go with them.
 * Most methods are static helpers that return a URL string and send nothing themselves. Legacy
 * Mobile__ endpoints are built in one of two ways. One is getBuilderWithCredentials, a
 * StringBuilder holding the getURL root, the service path, the method name and the shared
 * credentials object as JSON. The other is URLBuilder, given a method name. REST-style endpoints
 * append a path to getUrl_apiV2, mostly through String.format. Many builders read the signed-in
 * user's id from SharedPreferencesManager through getAldeViaUserId at the moment they run, so a
 * URL reflects whoever is stored then, or -1 when no valid id is stored. Objects placed on legacy
 * StringBuilder URLs are turned into JSON with Gson and percent-encoded with Uri.encode, and
 * several of those URLs then pass through correctBuilderWithDate.
 */
package com.aldevia.main.web;

import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldevia.main.consts.ServerSetting;
import com.aldevia.main.consts.enums.DBEnums;
import com.aldevia.main.consts.enums.DashboardTab;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.UserPersonalGear;
import com.aldevia.main.models.json.SkippableExclusionStrategy;
import com.aldevia.main.models.json.params.CityLocationFilter;
import com.aldevia.main.models.json.params.CountryLocationFilter;
import com.aldevia.main.models.json.params.CredentialsRequestParam;
import com.aldevia.main.models.json.params.FacilityCoachesFilter;
import com.aldevia.main.models.json.params.LeaderboardFilterRequestParam;
import com.aldevia.main.models.json.params.LiveStreamViewer;
import com.aldevia.main.models.json.params.NewManualUserSessionInfo;
import com.aldevia.main.models.json.params.RecoveryCredentials;
import com.aldevia.main.models.json.params.ScreenCaptureSession;
import com.aldevia.main.models.json.params.SignUpForm;
import com.aldevia.main.models.json.params.StateLocationFilter;
import com.aldevia.main.models.json.params.StripePlansFilter;
import com.aldevia.main.models.json.params.UpdatedSessionInfo;
import com.aldevia.main.models.json.params.dashboard.DashboardCompressionFilter;
import com.aldevia.main.models.json.params.dashboard.DashboardFilter;
import com.aldevia.main.models.json.params.qrlogin.LoginSessionRecordStartInfo;
import com.aldevia.main.models.json.params.qrlogin.LoginSessionsFilter;
import com.aldevia.main.models.json.params.qrlogin.LoginStationsFilter;
import com.aldevia.main.models.json.params.qrlogin.LoginsFilter;
import com.aldevia.main.models.json.response.Ranking;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.gson.GsonHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.http.DELETE;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;

import timber.log.Timber;

/**
 * Apart from the shared credentials field, the class keeps no state: each builder computes its URL
 * afresh from its arguments, the preferences read at call time and the server bases.
 */
@SuppressWarnings("WeakerAccess")
public class AldeViaApi {

	/**
	 * A single CredentialsRequestParam is created when the class loads and shared by every
	 * getBuilderWithCredentials call. It is serialized anew on each call, so whatever state the
	 * object holds at that moment goes into the URL.
	 */
	private static final CredentialsRequestParam credentials = new CredentialsRequestParam();

	/**
	 * Root for the legacy Mobile__ endpoints. The default host is handed to ServerSetting.base,
	 * which decides the host actually returned, and getBuilderWithCredentials appends the service
	 * path to the result.
	 */
	public static String getURL() {
		return ServerSetting.base("https://dataservice.example/");
	}

    /**
     * Base url of apiVersion 2.
     */
	public static String getUrl_apiV2() {
        // Root for the REST-style v2 endpoints. Every v2 path below starts with "api/" and is
        // appended directly to this value, so it is expected to end with a slash, as the default
        // does.
        return ServerSetting.base("https://comm.example/");
    }

    /**
     * Alias of the v2 base; getStationsForFacility reaches the same host through it.
     */
    public static String getPlayFairUrl() {
        return getUrl_apiV2();
    }

	/**
	 * Builds a fresh mutable map on each call, so a caller may add entries without affecting later
	 * calls. The map holds the bearer Authorization header and a fixed client-version header.
	 * Example: token abc123 gives Authorization "Bearer abc123"; a null token is concatenated as
	 * the text "Bearer null".
	 */
	static Map<String, String> getHeaderWithToken(String token) {
		Map<String, String> tokenHeader = new HashMap<>();
		tokenHeader.put("Authorization", "Bearer " + token);
		tokenHeader.put("x-ps-client-app-version", "10.1");
		return tokenHeader;
	}

	/**
	 * Collapses doubled backslash escapes in an already encoded URL. Gson writes a backslash
	 * inside a JSON string as two backslashes, and Uri.encode turns each one into %5C, so the pair
	 * becomes %5C%5C; replace turns every such pair into a single %5C. Example: "a%5C%5Cb" becomes
	 * "a%5Cb". It accepts any CharSequence, so both StringBuilder and String results can be
	 * passed.
	 */
	@Deprecated
	private static <T extends CharSequence> String correctBuilderWithDate(T url) {
		return url.toString().replace("%5C%5C", "%5C");
	}

	/**
	 *
	 * @return user identifier as stored in preferences
	 */
	@Deprecated
	public static String getAldeviaUserId() {
		// This returns the raw stored string, which may be null, empty or non-numeric.
		// getAldeViaUserId maps those cases to -1.
		return SharedPreferencesManager.getUserString("shared_aldevia_id_");
	}

	/**
	 *
	 * @return user identifier, or -1 if it undefined
	 */
	public static long getAldeViaUserId() {
		// Reads the stored string on every call, so a change to the stored value shows up in the
		// next URL built.
		String id = SharedPreferencesManager.getUserString("shared_aldevia_id_");
		// Null, empty or non-digit strings give -1; TextUtils.isEmpty also covers null. Example:
		// "42" gives 42 and "4a" gives -1. A digit string too long for a long makes Long.valueOf
		// throw NumberFormatException instead of returning -1.
		return !TextUtils.isEmpty(id) && TextUtils.isDigitsOnly(id) ? Long.valueOf(id) : -1;
	}

	/**
	 * Starts every legacy StringBuilder URL: the legacy root, the service path, the method name,
	 * then ?credentials= with the shared credentials as JSON. It ends with &, so callers append
	 * their first name=value pair directly and must put & between later pairs. Example: suffix
	 * Mobile__GetCoachFacilities followed by coachUserId=42 gives root +
	 * AldeViaData/AldeViaDataService/Mobile/Mobile__GetCoachFacilities?credentials=, the encoded
	 * JSON, then &coachUserId=42.
	 */
	@Deprecated
	private static StringBuilder getBuilderWithCredentials(String masterURLsuffix) {
		Gson gson = new Gson();
		// Uri.encode percent-encodes the credentials JSON so its braces, quotes and commas stay
		// inside the single credentials query value.
		return new StringBuilder().append(getURL() + "AldeViaData/AldeViaDataService/Mobile/").append(masterURLsuffix).append("?credentials=").append(Uri.encode(gson.toJson(credentials))).append("&");
	}

// Auth.


	/**
	 * used for getting user id and user session code (token)
	 */
	static String getRegisterAldeviaUserUrl() {
       // Unlike the Mobile__ methods, this gives URLBuilder an explicit base and path, addressing
       // the registration host rather than either root above.
       return new URLBuilder(ServerSetting.base("https://my.example/"), "api/UsersApi/Register", null).build();
    }

    static String getUserLoginVerificationUrl(String email, String password) {
        // Email and password travel inside one SignUpForm.UserCredentialsSubparam object, added as
        // a single parameter rather than two separate ones.
        return new URLBuilder("Mobile__UserLoginVerification")
                .addParam("userCredentialsToValidate", new SignUpForm.UserCredentialsSubparam(email, password))
                .build();
    }

    static String registerUserParent(String parentEmail) {
       // Pairs the current user's stored id with the parent email; with no stored id the request
       // carries -1.
       return new URLBuilder("Mobile__RegisterUser_PendingParentActivation")
                .addParam("UserId", getAldeViaUserId())
                .addParam("ParentEmail", parentEmail)
                .build();
    }

    static String changePassword(RecoveryCredentials newUserCredentials, RecoveryCredentials oldUserCredentials) {
        URLBuilder builder = new URLBuilder("Mobile__ChangeUserPassword")
                .addParam("newUserCredentials", newUserCredentials);
        // The old credentials are optional: when null, the oldUserCredentials parameter is left
        // out entirely and only the new credentials are sent.
        if (oldUserCredentials != null) {
            builder.addParam("oldUserCredentials", oldUserCredentials);
        }
        return builder.build();
    }

    public static String changeEmail(RecoveryCredentials newUserCredentials){
        // Legacy form: the user id comes from preferences, and the new credentials follow as
        // percent-encoded Gson JSON after the shared credentials.
        return getBuilderWithCredentials("Mobile__ChangeUserEmail")
                .append("UserId=")
                .append(getAldeViaUserId()).append("&")
                .append("newUserCredentials=")
                .append(Uri.encode(new Gson().toJson(newUserCredentials)))
                .toString();
    }

	public static String getAldeViaUserMainInfo() {
		// Only the current user id is appended; the method name decides what the server returns.
		return getBuilderWithCredentials("Mobile__GetAldeViaUserMainInfo")
				.append("UserId=").append(getAldeViaUserId())
				.toString();
	}

	static String getUserProfileData(){
        // Unfiltered profile request, also used as the fallback by getUserFilteredProfileData.
        return new URLBuilder("Mobile__GetUserProfileData")
                .addParam("UserId", getAldeViaUserId())
                .build();
    }

    static String getUserFilteredProfileData(int... extraDataTypes) {
        // A null or empty type list falls back to the unfiltered profile URL instead of sending an
        // empty filter. Example: getUserFilteredProfileData() with no arguments returns exactly
        // getUserProfileData().
        if (extraDataTypes == null || extraDataTypes.length == 0) {
            return getUserProfileData();
        }
        return new URLBuilder("Mobile__GetUserFilteredProfileData")
                .addParam("UserId", getAldeViaUserId())
                .addParam("extraDataTypes", extraDataTypes)
                .build();
    }

    static String getFacilitiesByClubManager(){
        // The signed-in user is sent as ManagerUserId, so the result depends on who is stored in
        // preferences at call time.
        return new URLBuilder("Mobile__GetFacilityByClubManager")
                .addParam("ManagerUserId", getAldeViaUserId())
                .build();
    }

    static String getGetUserOppenentsAutoCompleteInfoUrl() {
        // The literal must match the server method name exactly; the current user id is the only
        // parameter.
        return new URLBuilder("Mobile__GetUserOppenentsAutoCompleteInfo")
                .addParam("UserId", getAldeViaUserId())
                .build();
    }

    static String updateSessionUserCustomConfig(Session.SessionAppearance sessionAppearance){
        // The whole SessionAppearance object is sent as the single config parameter; no user id is
        // added here.
        return new URLBuilder("Mobile__UpdateSessionUserCustomAppearanceConfig")
                .addParam("config", sessionAppearance)
                .build();
    }

	public static String getStripePlansInfo() {
		// Always sends a default-constructed StripePlansFilter, so callers cannot narrow the plan
		// list through this method.
		return getBuilderWithCredentials("Mobile__Stripe_GetFilteredPlansInfo")
				.append("Filter=").append(new Gson().toJson(new StripePlansFilter()))
				.toString();
	}

    public static String subscribeStripeUser(String stripeToken, int planId, boolean isCancelAtPeriodEnd, String... couponId) {
        URLBuilder builder = new URLBuilder("Mobile__Stripe_SubscribeUser")
                .addParam("AldeViaUserId", getAldeViaUserId())
                .addParam("StripeToken", stripeToken)
                .addParam("PlanId", planId);
        // Only the first coupon is read, and only when it is non-empty. Passing none, null or an
        // empty string omits CouponId, and any extra coupons are ignored. Example: (tok, 3, false,
        // "", "X") sends no coupon at all.
        if (couponId != null && couponId.length > 0 && !TextUtils.isEmpty(couponId[0])) {
            builder.addParam("CouponId", couponId[0]);
        }
        // isCancelAtPeriodEnd is added only when true; false is expressed by leaving the parameter
        // out.
        if (isCancelAtPeriodEnd) {
            builder.addParam("isCancelAtPeriodEnd", true);
        }
        return builder.build();
    }

	public static String unsubscribeStripeUser(int planId){
		// Plan id and user id follow the credentials prefix as plain numbers.
		return getBuilderWithCredentials("Mobile__Stripe_UnsubscribeUser")
				.append("AldeViaUserId=").append(getAldeViaUserId()).append("&")
				.append("PlanId=").append(planId)
				.toString();
	}

	public static String getUserActivePlans(){
		// Asks for the active plans of whichever user is stored in preferences at call time.
		return getBuilderWithCredentials("Mobile__Stripe_GetUserActivePlans")
				.append("UserId=").append(getAldeViaUserId())
				.toString();
	}

	public static String renewSubscription(int planId) {
		// Same parameter shape as unsubscribeStripeUser; only the server method differs.
		return getBuilderWithCredentials("Mobile__Stripe_RenewUserSubscription")
				.append("AldeViaUserId=").append(getAldeViaUserId()).append("&")
				.append("PlanId=").append(planId)
				.toString();
	}

	public static String getVideoResolutions(long facilitySessionVideoId) {
		// The video id is the only parameter; no user id is sent.
		return getBuilderWithCredentials("Mobile__GetVideoResolutionSizes")
				.append("videoId=").append(facilitySessionVideoId)
				.toString();
	}

	public static String getSharedLink(long sharedFileId, int sharingUserId, int fileType) {
		// All three values come from the caller, including the sharing user, rather than from
		// preferences.
		return getBuilderWithCredentials("Mobile__ShareSessionFile")
				.append("sharedFileId=").append(sharedFileId).append("&")
				.append("sharingUserId=").append(sharingUserId).append("&")
				.append("fileType=").append(fileType)
				.toString();
	}

    /**
     *
     * @return if sport is null then target URL will be "default one" for user to fetch notifications on his previous sport
     */
    static String getNotificationHub(SportType sport) {
        // A null sport chooses a different server method, the default hub, and sends no sport
        // parameter. Any non-null sport selects the sport-specific method with that sport
        // attached.
        URLBuilder builder = new URLBuilder(sport == null ? "Mobile__GetDefaultNotificationHub" : "Mobile__GetNotificationHub");
        if (sport != null) {
            builder.addParam("sport", sport);
        }
        return builder.build();
    }

//------------------------------------- Locations.

	public static String getCountries(boolean excludeCountriesWithoutFacilities, Integer sportType) {
		StringBuilder builder = getBuilderWithCredentials("Mobile__GetCountries");
		builder.append("filter=");
		CountryLocationFilter filter = new CountryLocationFilter();
		// The boolean argument is passed to setIncludeCountriesWithoutFacilities exactly as given,
		// and the sport may be null.
		filter.setIncludeCountriesWithoutFacilities(excludeCountriesWithoutFacilities);
		filter.setSportType(sportType);
		// The exclusion strategy is built around this particular filter instance, so a new Gson is
		// made on each call instead of sharing one.
		Gson gson = new GsonBuilder()
				.setExclusionStrategies(new SkippableExclusionStrategy(filter, CountryLocationFilter.class))
				.create();
		String serFilter = gson.toJson(filter);
		// Encoding keeps the JSON inside the single filter query value.
		builder.append(Uri.encode(serFilter));
		return builder.toString();
	}

	public static String getStates(boolean includeStatesWithoutFacilities, Integer sportType, long[] countries) {
		StringBuilder builder = getBuilderWithCredentials("Mobile__GetCountryStates");
		builder.append("filter=");
		// The country ids restrict which states come back and travel in the filter together with
		// the include flag.
		StateLocationFilter filter = new StateLocationFilter(includeStatesWithoutFacilities, countries);
		filter.setSportType(sportType);
		Gson gson = new GsonBuilder()
				.setExclusionStrategies(new SkippableExclusionStrategy(filter, StateLocationFilter.class))
				.create();
		String serFilter = gson.toJson(filter);
		builder.append(Uri.encode(serFilter));
		return builder.toString();
	}

	public static String getCities(boolean includeCitiesWithoutFacilities, Integer sportType, long[] countries, long[] states) {
		StringBuilder builder = getBuilderWithCredentials("Mobile__GetCities");
		builder.append("filter=");
		// Both the country and state id arrays go into the city filter, followed by the same
		// per-instance Gson pattern as getCountries.
		CityLocationFilter filter = new CityLocationFilter(includeCitiesWithoutFacilities, countries, states);
		filter.setSportType(sportType);
		Gson gson = new GsonBuilder()
				.setExclusionStrategies(new SkippableExclusionStrategy(filter, CityLocationFilter.class))
				.create();
		String serFilter = gson.toJson(filter);
		builder.append(Uri.encode(serFilter));
		return builder.toString();
	}

//------------------------------------- Facility, Team.

	public static String getBasicFacilitiesForCity(long cityId, Integer sportType) {
		// StringBuilder.append of a null Integer writes the text null, so a missing sport is sent
		// as sport=null.
		return getBuilderWithCredentials("Mobile__GetBasicFacilitiesForCity")
				.append("CityId=").append(cityId).append("&")
				.append("sport=").append(sportType)
				.toString();
	}

	public static String addUserFacilities(long... facilityIds) {
		// The id array is sent as JSON: ids 3 and 7 become [3,7] before percent-encoding, and no
		// ids give [].
		return getBuilderWithCredentials("Mobile__AddUserFacilities")
				.append("userId=").append(getAldeViaUserId()).append("&")
				.append("facilityIds=").append(Uri.encode(new Gson().toJson(facilityIds)))
				.toString();
	}

    public static String getCoaches(Integer[] sportTypes, Long... caoachIds) {
        StringBuilder builder = getBuilderWithCredentials("Mobile__GetFacilitiesProfileCoaches");

        builder.append("filter=");
        // Sport types and coach ids go into one FacilityCoachesFilter, serialized through a
        // per-filter exclusion strategy like the location filters.
        FacilityCoachesFilter filter = new FacilityCoachesFilter(sportTypes, caoachIds);
        String serFilter = new GsonBuilder()
                .setExclusionStrategies(new SkippableExclusionStrategy(filter, FacilityCoachesFilter.class)).create()
                .toJson(filter);
        builder.append(Uri.encode(serFilter));

        return builder.toString();
    }

//------------------------------------- Sport (team aka. group).

	public static String addUserSportTypes(SportType... sportTypes){
		StringBuilder b = getBuilderWithCredentials("Mobile__AddUserSportTypes")
				.append("userId=").append(getAldeViaUserId()).append("&")
				.append("sports=");
		// Each enum is replaced by its numeric getValue, so the server receives a JSON int array.
		// Example: two sports with values 1 and 2 give [1,2], and no arguments give []. A null
		// element throws NullPointerException inside the loop.
		int[] sportTypeIds = new int[sportTypes.length];
		for (int i = 0; i < sportTypeIds.length; i++) {
			sportTypeIds[i] = sportTypes[i].getValue();
		}
		return b.append(Uri.encode(new Gson().toJson(sportTypeIds))).toString();
	}

	public static String removeUserSportTypes(SportType... sportTypes){
		StringBuilder b = getBuilderWithCredentials("Mobile__RemoveUserSportTypes")
				.append("userId=").append(getAldeViaUserId()).append("&")
				.append("sports=");
		// Mirror of addUserSportTypes under the remove method name; the conversion loop is
		// identical.
		int[] sportTypeIds = new int[sportTypes.length];
		for (int i = 0; i < sportTypeIds.length; i++) {
			sportTypeIds[i] = sportTypes[i].getValue();
		}
		return b.append(Uri.encode(new Gson().toJson(sportTypeIds))).toString();
	}


	public static String getCoachFacilities() {
		// The current stored user is sent as the coach.
		return getBuilderWithCredentials("Mobile__GetCoachFacilities")
				.append("coachUserId=").append(getAldeViaUserId())
				.toString();
	}

//------------------------------------- Azure data.

    /**
     * @param location of current place at the time of uplaod
     */
    static String getAzureData(Location location) {
        URLBuilder builder = new URLBuilder("Mobile__GetClosestAzureStorage");
        // Without a location the request carries no coordinates; with one, latitude and longitude
        // are added together, never one alone.
        if (location != null) {
            builder.addParam("GPSLatitude", location.getLatitude())
                    .addParam("GPSLongitude", location.getLongitude());
        }
        return builder.build();
    }

//------------------------------------- Sessions.

//-------- Sessions : history.

    static String addNewScreenCapture(long sessionId, SessionOrigin sessionOrigin, ScreenCaptureSession screenCaptureSession) {
        // A custom Gson from GsonHelper is installed first, before any parameter is added. It
        // carries the date setting and a skippable strategy bound to this screenCaptureSession.
        // isNewDebriefSession is always sent as true from here.
        return new URLBuilder("Mobile__AddNewScreenCaptureSession")
                .useCustomBuilder(new GsonHelper()
                        .useDateDeserializer()
                        .setSkippableStrategy(screenCaptureSession, ScreenCaptureSession.class)
                        .build())
                .addParam("userId", getAldeViaUserId())
                .addParam("sessionId", sessionId)
                .addParam("sessionOrigin", sessionOrigin)
                .addParam("screenCaptureSession", screenCaptureSession)
                .addParam("isNewDebriefSession", true)
                .build();
    }

    static String updateScreenCaptureSession(ScreenCaptureSession screenCaptureSession) {
        // Same custom Gson setup as addNewScreenCapture, but only the user id and the session
        // object are sent, with no session id or origin.
        return new URLBuilder("Mobile__UpdateScreenCaptureSession")
                .useCustomBuilder(new GsonHelper()
                        .useDateDeserializer()
                        .setSkippableStrategy(screenCaptureSession, ScreenCaptureSession.class)
                        .build())
                .addParam("userId", getAldeViaUserId())
                .addParam("screenCaptureSession", screenCaptureSession)
                .build();
    }

//------------------------------------- LiveStream.

    static String getLiveStreamFacilities(Long facilityId, SportType[] sportTypes) {
        // viewExpirationMinutes is fixed at 5.
        URLBuilder builder = new URLBuilder("Mobile__EF_GetLivestreamFacilities")
                .addParam("viewExpirationMinutes", 5L);
        // A null facility id leaves the parameter out.
        if (facilityId != null) {
            builder.addParam("facilityId", facilityId);
        }
        // A null sports array leaves the parameter out, while an empty array still sends an empty
        // int array. Each enum becomes its getValue number.
        if (sportTypes != null) {
            int[] serializedSportTypes = new int[sportTypes.length];
            for (int i = 0; i < sportTypes.length; i++) {
                serializedSportTypes[i] = sportTypes[i].getValue();
            }
            builder.addParam("sports", serializedSportTypes);
        }
        return builder.build();
    }

    public static String getUserLiveStreamViewersCount(long liveStreamVideoId, Date startTimeOfLiveStream) {
        // The start time is moved back 300000 ms, five minutes, before formatting. Example: a
        // start at 1,000,000 ms since the epoch is sent as 700,000 ms. startTimeOfLiveStream must
        // not be null, or getTime throws.
        return new URLBuilder("Mobile__GetLiveStreamViewersCount")
                .addParam("activityStartTime", DateUtils.formatDate("yyyy-MM-dd HH:mm:ss '+0000'", new Date(startTimeOfLiveStream.getTime() - 300000L /* 5 minutes */), true), true)
                .addParam("broadcastVideoId", liveStreamVideoId)
                .build();
    }

    public static String registerLiveStreamViewer(long broadcastVideoId, Date startTimeOfLiveStream) {
        // Uses the same five-minute backdated activityStartTime as getUserLiveStreamViewersCount;
        // the viewer object carries the broadcast id.
        return new URLBuilder("Mobile__UpdateLiveStreamView")
                .addParam("activityStartTime", DateUtils.formatDate("yyyy-MM-dd HH:mm:ss '+0000'", new Date(startTimeOfLiveStream.getTime() - 300000L /* 5 minutes */), true), true)
                .addParam("updatedViewer", new LiveStreamViewer(broadcastVideoId))
                .build();
    }

//------------------------------------- Manual session.

	public static String addNewManualSession(long beginSessionDate, long endSessionDate) {
		StringBuilder builder = getBuilderWithCredentials("Mobile__AddNewManualUserSession");
		// Both epoch values pass through DateUtils.encodeDate before Gson turns the info into
		// JSON.
		NewManualUserSessionInfo info = new NewManualUserSessionInfo(DateUtils.encodeDate(beginSessionDate), DateUtils.encodeDate(endSessionDate));
		String json = new Gson().toJson(info);
		builder.append("CustomSessionInfo=").append(Uri.encode(json));
		// The finished URL goes through correctBuilderWithDate, so doubled %5C escapes produced by
		// the JSON are collapsed.
		return correctBuilderWithDate(builder);
	}

//------------------------------------- Album gear.

	public static String getDBEnumerations(DBEnums requestedEnum){
		// requestedEnum must not be null; its numeric value, not its name, is sent.
		return getBuilderWithCredentials("Mobile__GetDBEnumeration")
				.append("requestedEnum=").append(requestedEnum.getValue())
				.toString();
	}

	public static String getUserGear() {
		// The sport comes from AldeViaUtils at call time rather than from an argument.
		return getBuilderWithCredentials("Mobile__GetFullUserPersonalGearList")
				.append("UserId=").append(getAldeViaUserId()).append("&")
				.append("SportType=").append(AldeViaUtils.getCurrentSportType())
				.toString();
	}

	public static String addUserGear(UserPersonalGear... userGears){
		StringBuilder builder = getBuilderWithCredentials("Mobile__AddUserPersonalGear")
				.append("UserGears=");
		// Null gears are dropped before serialization, so only non-null entries reach the JSON
		// list; all-null arguments, or none, send [].
		List<UserPersonalGear> list = new ArrayList<>();
		for (UserPersonalGear userGear : userGears) {
			if (userGear != null) {
				list.add(userGear);
			}
		}
		String json = new Gson().toJson(list);
		builder.append(Uri.encode(json));
		return builder.toString();
	}

//------------------------------------- Session change.

	public static String updateSessionInfo(boolean isManualSession, UpdatedSessionInfo updatedSessionInfo) {
		// The boolean is appended as the text true or false. The info object is JSON that then
		// goes through correctBuilderWithDate.
		StringBuilder builder = getBuilderWithCredentials("Mobile__UpdateSessionsInfo")
				.append("IsManualSession=").append(isManualSession).append("&")
				.append("UpdatedSessionInfo=").append(Uri.encode(new Gson().toJson(updatedSessionInfo)));
		return correctBuilderWithDate(builder);
	}

//------------------------------------- Video.

    /**
     *
     * @param videoUrl - container and file name of the file on azure
     */
    static String updateNewVideoUploadedByUser(String videoUrl, long sessionId, boolean isManualSession) {
        // UploadUTCDateTime is stamped with the time the URL is built, not the time it is sent,
        // and the uploader is the user in preferences.
        return new URLBuilder("Mobile__UpdateNewVideoUploadedByUser")
                .addParam("VideoURL", videoUrl, true)
                .addParam("UploadUTCDateTime", DateUtils.formatDate("yyyy-MM-dd HH:mm:ss '+0000'", new Date(), true), true)
                .addParam("UploaderUserId", getAldeViaUserId())
                .addParam("SessionId", sessionId)
                .addParam("IsManualSession", isManualSession)
                .build();
    }

	public static String associateVideoUploadedByUserWithSession(long videoId, long sessionId, boolean isManualSession){
		// Links an already uploaded video to a session using plain numeric ids.
		return getBuilderWithCredentials("Mobile__AssociateVideoUploadedByUserWithSession")
				.append("VideoId=").append(videoId).append("&")
				.append("SessionId=").append(sessionId).append("&")
				.append("IsManualSession=").append(isManualSession)
				.toString();
	}

    public static String removeVideoUploadedByUser(long videoId) {
        // VideoIds takes an array, so the single id is wrapped in a one-element array: 15 becomes
        // VideoIds holding [15].
        return new URLBuilder("Mobile__DeleteVideosUploadedByUser")
               .addParam("VideoIds", new long[] {videoId}).build();
    }

    public static String removeDebriefVideoUploadedByUser(long videoId) {
        // ExecuteFileDelete is always true, and the deleting user comes from preferences.
        return new URLBuilder("Mobile__DeleteDebriefVideoByUser")
                .addParam("VideoId", videoId).addParam("ExecuteFileDelete", true).addParam("UserId", getAldeViaUserId()).build();
    }

    public static String removeAnalyticsVideoByUser(long videoId) {
        // As in removeVideoUploadedByUser, the id goes out as a one-element array, here with the
        // file-delete flag and the current user.
        return new URLBuilder("Mobile__DeleteAnalyticVideosByUser")
                .addParam("VideoIds", new long[] {videoId}).addParam("ExecuteFileDelete", true).addParam("UserId", getAldeViaUserId()).build();
    }

    public static String deleteManualSession(long id, long manualUserId) {
       // The user id sent is the caller's argument, not the stored id.
       return getBuilderWithCredentials("Mobile__DeleteManaualSession")
                .append("manualSessionId=").append(id).append("&")
                .append("userId=").append(manualUserId)
                .toString();
    }

    public static String deleteAnalyticsSession(long sessionId, long ownerId) {
        // The owner id comes from the argument, and ExecuteFileDelete is appended as the text
        // true.
        return new StringBuilder(getBuilderWithCredentials("Mobile__DeleteAnalyticSessionByUser")
                .append("ExecuteFileDelete=").append(true).append("&")
                .append("SessionId=").append(sessionId).append("&")
                .append("UserId=").append(ownerId))
                .toString();
    }

    public static String removeVideoFromDB(long localDBVideoId) {
        // The argument is sent unchanged as VideoId.
        return getBuilderWithCredentials("Mobile__UpdateDeleteVideoUploadedByUser")
                .append("VideoId=").append(localDBVideoId)
                .toString();
    }

//------------------------------------- Login.

//-------- Login : mobile station.

    public static String getLoginStations(String columnName, List<Long> loginIds) {
        // The column name and the id list travel together in one LoginStationsFilter parameter.
        return new URLBuilder("Mobile__GetExtendedMobileLoginStations")
                .addParam("filter", new LoginStationsFilter(columnName, loginIds))
                .build();
    }

//-------- Login : logins.

    public static String getLogins(long... loginIds) {
        // The ids go through LoginsFilter as the single filter parameter.
        return new URLBuilder("Mobile__GetMobileLogins")
                .addParam("filter", new LoginsFilter(loginIds))
                .build();
    }

    public static String recordMobileLogin(long loginId, long facilityId) {
        // Passes -1 as the admin id, which the overload below treats as no admin.
        return recordMobileLogin(loginId, facilityId, -1);
    }

    public static String recordMobileLogin(long loginId, long facilityId, long adminId) {
        // The first argument is sent as stationId and the second as userId.
        URLBuilder builder = new URLBuilder("Mobile__RecordMobileLogin")
                .addParam("stationId", loginId)
                .addParam("userId", facilityId)
                .addParam("isSendNotificationOnJoin", true);
        // allowedJoinLoginId is added only for a positive admin id; 0 or -1 leaves it out.
        if (adminId > 0) {
            builder.addParam("allowedJoinLoginId", adminId);
        }
        return builder.build();
    }

    public static String recordMobileLoginSessionStart(long loginId, long sessionId, long facilityId, String sessionName, SessionGroupedType.SessionMiniType sessionType, Boolean isStreaming) {
        // Arguments map to keys by position, not by name: loginId goes out as stationId, sessionId
        // as loginId, and facilityId as userId. isUsingDVR and the start notification are always
        // true, and isStreaming is a Boolean that may be null.
        URLBuilder builder = new URLBuilder("Mobile__RecordMobileLoginSessionStart")
                .addParam("stationId", loginId)
                .addParam("loginId", sessionId)
                .addParam("userId", facilityId)
                .addParam("sessionInfo", new LoginSessionRecordStartInfo(sessionType, sessionName))
                .addParam("isUsingDVR", true)
                .addParam("isStreaming", isStreaming)
                .addParam("isSendNotificationOnStart", true);
        return builder.build();
    }

    public static String recordMobileLoginSessionEnd(long loginId, long sessionId) {
        // loginId is sent as sessionId and sessionId as userId; the end notification is always
        // requested.
        return new URLBuilder("Mobile__RecordMobileLoginSessionEnd")
                .addParam("sessionId", loginId)
                .addParam("userId", sessionId)
                .addParam("isSendNotificationOnEnd", true)
                .build();
    }

    public static String recordMobileLoginSessionEndTime(long sessionId) {
        // Only the session id is sent.
        return new URLBuilder("Mobile__RecordMobileLoginSessionEndTime")
                .addParam("sessionId", sessionId)
                .build();
    }

    public static String recordMobileLogout(long loginId, long facilityId, long adminId, boolean isLogoutEveryone) {
        // loginId is sent as stationId, facilityId as loginId, and adminId as userId. Both logout
        // notifications are always requested, and isCollectiveLogout follows the caller's flag.
        URLBuilder builder = new URLBuilder("Mobile__RecordMobileLogout")
                .addParam("stationId", loginId)
                .addParam("loginId", facilityId)
                .addParam("userId", adminId)
                .addParam("isCollectiveLogout", isLogoutEveryone)
                .addParam("isSendNotificationOnLogout", true)
                .addParam("isSendNotificationOnCollectiveLogout", true);

        return builder.build();
    }

    public static String getMobileLoginSession(boolean withEndTime, long... loginIds) {
        // The end-time flag and the ids are wrapped together in one LoginSessionsFilter.
        return new URLBuilder("Mobile__GetMobileLoginSessions")
                .addParam("filter", new LoginSessionsFilter(withEndTime, loginIds))
                .build();
    }

//-------- Login : login users.

    public static String getMobileLoginUsers(long loginId) {
        // Always asks for active login users only.
        return new URLBuilder("Mobile__GetMobileLoginUsers")
                .addParam("loginId", loginId)
                .addParam("isGetOnlyActiveLoginUsers", true)
                .build();
    }

    public static String updateMobileLoginUserActivity(long loginId, long facilityId) {
        // facilityId is sent under the userId key.
        return new URLBuilder("Mobile__UpdateMobileLoginUserActivity")
                .addParam("loginId", loginId)
                .addParam("userId", facilityId)
                .build();
    }

    static String addMobileLoginUser(long loginId, long userId) {
        return new URLBuilder("Mobile__AddMobileLoginUser")
                .addParam("loginId", loginId)
                .addParam("userId", userId)
                .build();
    }

//------------------------------------- Setup.

    static String updateVideoFileSize(long videoId, double fileSizeInMB) {
        // The file size is sent as a double in megabytes.
        return new URLBuilder("Mobile__UpdateVideoUploadedByUserFileSize")
                .addParam("videoId", videoId)
                .addParam("fileSize", fileSizeInMB)
                .build();
    }

    static String setUserProfile() {
        // No parameters are added; the false passed to URLBuilder is the only difference from the
        // one-argument form used elsewhere.
        return new URLBuilder("Mobile__SetUserUserProfileData", false).build();
    }

    static String getUserLatestSport() {
        return new URLBuilder("Mobile__GetUserLatestSportType")
                .addParam("userId", getAldeViaUserId())
                .build();
    }

    static String setUserLatestSport() {
        // The sport sent is whichever one AldeViaUtils reports as current when the URL is built;
        // getCurrentSport must not return null.
        return new URLBuilder("Mobile__SetDefaultUserSportType")
                .addParam("userId", getAldeViaUserId())
                .addParam("sport", AldeViaUtils.getCurrentSport().getValue())
                .build();
    }

    static String updateLoginSessionName(String sessionName, long sessionId) {
        // sessionName is added with the extra true flag, as are the other free-text values in this
        // class such as VideoURL and the formatted dates.
        return new URLBuilder("Mobile__UpdateMobileLoginSessionName")
                .addParam("sessionId", sessionId)
                .addParam("sessionName", sessionName, true)
                .build();
    }

    static String getGroupsForSession(long sessionId) {
        return new URLBuilder("Mobile__GetGroupsBySessionId")
                .addParam("sessionId", sessionId)
                .build();
    }

    static String getUsersByGroup(long groupId) {
        // The group id goes into the path; %s of a long prints its decimal digits.
        return getUrl_apiV2() + String.format("api/identity/my-groups/%s", groupId);
    }

    static String addUserToSession(long sessionId) {
        // The session id is placed in the onair logins path.
        return getUrl_apiV2() + String.format("api/onair/logins/%s", sessionId);
    }

// Ipad APIs.

    static String getUserTokenUrl() {
        // Token endpoint with a trailing slash; getServiceToken returns the same path without it.
        return getUrl_apiV2() + "api/token/";
    }

    static String getOngoingLoginsUrl(long facilityId) {
        // The v2 base is concatenated into the format string before %d is filled with the facility
        // id.
        return String.format(getUrl_apiV2() + "api/stations/mobile/%d/ongoing_logins", facilityId);
    }

    static String getOngoingLoginSessionUrl(long facilityId, long loginId) {
        // The facility id comes first and the login id second in the path.
        return String.format(getUrl_apiV2() + "api/stations/mobile/%d/ongoing_logins/%d/ongoing_sessions", facilityId, loginId);
    }

    static String getOngoingLoginPlayersUrl(long facilityId, long loginId) {
        // This path uses logins where its neighbours use ongoing_logins.
        return String.format(getUrl_apiV2() + "api/stations/mobile/%d/logins/%d/players", facilityId, loginId);
    }

    static String getStartHandshakeUrl(long loginId) {
        return String.format(getUrl_apiV2() + "api/stations/mobile/%d/handshaking", loginId);
    }

    static String getStartMobileLoginUrl(long loginId) {
        return String.format(getUrl_apiV2() + "api/stations/mobile/%d/logins", loginId);
    }

    static String getStopMobileLoginUrl(long loginId, long userId) {
        // getJoinMobileLoginUrl and getLeaveMobileLoginUrl produce this same path for the same
        // arguments, so any difference between stop, join and leave lies outside these builders.
        return String.format(getUrl_apiV2() + "api/stations/mobile/%d/ongoing_logins/%d", loginId, userId);
    }

    static String getStartMobileSessionUrl(long loginId, long userId) {
        return String.format(getUrl_apiV2() + "api/stations/mobile/%d/ongoing_logins/%d/sessions", loginId, userId);
    }

    static String getStopMobileSessionUrl(long loginId, long userId, long sessionId) {
        // Three ids fill the path in argument order, login, user, then session, and the path ends
        // in done.
        return String.format(getUrl_apiV2() + "api/stations/mobile/%d/ongoing_logins/%d/ongoing_sessions/%d/done", loginId, userId, sessionId);
    }

     static String getJoinMobileLoginUrl(long loginId, long userId) {
         return String.format(getUrl_apiV2() + "api/stations/mobile/%d/ongoing_logins/%d", loginId, userId);
     }

    static String getLeaveMobileLoginUrl(long loginId, long userId) {
         return String.format(getUrl_apiV2() + "api/stations/mobile/%d/ongoing_logins/%d", loginId, userId);
    }

    static String getInstantReplayUrl(long facilityId, long adminId, long sessionId) {
         // The arguments fill the facility, admin and session segments of the replay path in that
         // order.
         return String.format(getUrl_apiV2() + "api/stations/mobile/%d/ongoing_logins/%d/ongoing_sessions/%d/replay", facilityId, adminId, sessionId);
    }

    static String instantReplayDelete(long loginId, String instantReplayId) {
         // The replay id is a string placed with %s, while the login id uses %d.
         return String.format(getUrl_apiV2() + "api/stations/mobile/%d/contexts/%s/replay", loginId, instantReplayId);
    }

    static String purchaseVODSession(long sessionId) {
         return String.format(getUrl_apiV2() + "api/ondemand-platform/sessions/%d/purchase", sessionId);
    }

    static String unlockStation(long sessionId) {
         // The argument named sessionId fills the single id segment after mobile/.
         return String.format(getUrl_apiV2() + "api/stations/mobile/%d/unlock", sessionId);
    }

    static String signalRPingMe() {
        return String.format(getUrl_apiV2() + "api/ping/me");
    }

    static String getCreationClipByEventsUrl() {
        // This path has a trailing slash; getVideoCreatorUrl returns the same platform path
        // without one.
        return getUrl_apiV2() + "api/clips-creation-platform/";
    }

    static String getUserMeasurement() {
        // Legacy URL: only the current user id is appended.
        return getBuilderWithCredentials("Mobile__WebDashboard__GetUserMeasurments")
                .append("UserId=")
                .append(getAldeViaUserId())
                .toString();
    }

    static String getLiveBroadcasts(boolean isDebugMode){
        // The boolean becomes fetchStreaming=true or fetchStreaming=false in the query.
        return String.format(getUrl_apiV2() + "api/live-platform/facilities/?fetchStreaming=%s", isDebugMode);
    }

    static String getBroadcastPartnershipAndSubscription(long facilityId) {
        return String.format(getUrl_apiV2() + "api/live-platform/facilities/%d/subscription-plans", facilityId);
    }

    static String getIsHasSubscription(long facilityId) {
        return String.format(getUrl_apiV2() + "api/live-platform/facilities/%d/has-subscription", facilityId);
    }

    static String getDeepLink() {
        return getUrl_apiV2() + "api/utils/deep-linking";
    }

    static String getSubscriptionRemaining() {
        return getUrl_apiV2() + "api/live-platform/subscriptions/details";
    }

    static String getBroadcastInfoByIdAngles(long broadcastId) {
        // showTestActivity=true is fixed in the query of every angles lookup in this class.
        return String.format(getUrl_apiV2() + "api/live-platform/broadcasts/%d/angles?showTestActivity=true", broadcastId);
    }

    static String getBroadcastsDetailsByFacilityIdAngles(long facilityId) {
        return String.format(getUrl_apiV2() + "api/live-platform/broadcasts/all/%d/angles?showTestActivity=true", facilityId);
    }

    static String getBroadcastInfoByHashAngles(String hash) {
        // The hash is inserted with %s as given; no encoding is applied here.
        return String.format(getUrl_apiV2() + "api/live-platform/broadcasts/external/%s/angles?showTestActivity=true", hash);
    }

    static String getBroadcastInfoByAlias(String facilityAlias, int courtSequenceId) {
        // The facility alias is text and the court sequence id is a number.
        return String.format(getUrl_apiV2() + "api/live-platform/facilities/%s/courts/%d/share?showTestActivity=true", facilityAlias, courtSequenceId);
    }

    static String subscribeToFacilityLive() {
        return getUrl_apiV2() + "api/live-platform/subscription/purchase";
    }

    static String getActivitiesDump(long userId, String start, String end, List<Long> params) {
        // Locale.US keeps %d output in ASCII digits whatever the device locale, and start and end
        // are inserted as the given strings.
        URLBuilder builder = new URLBuilder(getUrl_apiV2(), String.format(Locale.US,"api/activities/navigation/time/dump/%d/%s/%s", userId, start, end), null);
        // The params list becomes p entries through addArray; a null list throws
        // NullPointerException at toArray.
        builder.addArray("p", params.toArray(new Long[]{}));
        return builder.build();
    }

    static String getFacilityVideosDump(String start, String end) {
        // Same time-range path shape as getActivitiesDump, without a user id or extra parameters.
        return new URLBuilder(getUrl_apiV2(), String.format(Locale.US,"api/facility-videos/navigation/time/dump/%s/%s", start, end), null).build();
    }

    static String getUsersDump(long playerId, String start, String end) {
        // The player id comes first, then the two range strings.
        return String.format(getUrl_apiV2() + "api/activities/navigation/user/dump/%d/%s/%s", playerId, start, end);
    }

    static String getSessionInfo(List<String> ids) {
        URLBuilder builder = new URLBuilder(getUrl_apiV2(), "api/activities/sessions", null);
        // The session keys are passed as an array under k.
        builder.addArray("k", ids.toArray(new String[]{}));
        return builder.build();
    }

    static String getSessionMediaInfo(List<String> ids) {
        URLBuilder builder = new URLBuilder(getUrl_apiV2(), "api/activities/sessions/clips", null);
        // Same key list as getSessionInfo, aimed at the clips resource.
        builder.addArray("k", ids.toArray(new String[]{}));
        return builder.build();
    }

    static String getVideoSharingKey(long videoId, VideoType origin) {
        // The origin enum contributes its getValue, not its name, and must not be null.
        return String.format(getUrl_apiV2() + "api/activities/sharing/key/%s/%s", videoId, origin.getValue());
    }

    static String getSessionMedia(long sessionId, SessionOrigin origin, SportType sportType) {
        // The path holds the session id, the origin value, the sport value and the user's
        // unit-type index, the last read from preferences at call time.
        URLBuilder builder = new URLBuilder(getUrl_apiV2(), String.format(Locale.US,"api/activities/session/%d/media/%d/%d/%d", sessionId, origin.getValue(), sportType.getValue(), SharedPreferencesManager.getUnitType().getOrderIndex()), null);
        // Both media flags are always requested.
        builder.addParam("loadTennisStatisticsMedia", true);
        builder.addParam("loadTaggingMedia", true);
        return builder.build();
    }

    static String getActivitySessionHistory() {
        return getUrl_apiV2() + "api/ui-history/activities-search";
    }

    static String getCoachPupils() {
        // The current user id sits in the path, so with no stored id the path contains -1.
        return new URLBuilder(getUrl_apiV2(), String.format(Locale.US, "api/activities/navigation/user/%d/coach/pupils", AldeViaApi.getAldeViaUserId()), null).build();
    }

    static String getUrlToSendNewPassword(String email) {
        // The email goes to the registration host, not to the v2 base.
        return new URLBuilder(ServerSetting.base("https://my.example/"), "api/UsersApi/ForgotPassword", null).addParam("email", email).build();
    }

    static String getCouponInfo(String code) {
        // Sending showExpired as false excludes expired coupons.
        return new URLBuilder(getUrl_apiV2(), "api/live-platform/coupon/redeem-code", null).addParam("showExpired", false).addParam("redeemCode", code).build();
    }

    static String updateUserMeasurement(double height, double weight, int measurementsType, long userId) {
        // The four values form a JSON object that is sent in its string form. JSONObject.put with
        // a double throws JSONException for NaN or infinite values. The exception is printed, and
        // the object is sent with only the keys added before it, so a NaN height sends {}.
        JSONObject measurements = new JSONObject();
        try {
            measurements.put("Height", height);
            measurements.put("Weight", weight);
            measurements.put("MeasurmentsType", measurementsType);
            measurements.put("Userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return new URLBuilder("Mobile__WebDashboard__UpdateUserBMI")
                .addParam("measurments", measurements.toString())
                .build();
    }

    static String getDashboardSessions(DashboardFilter filter) {
        URLBuilder builderWithCredentials = new URLBuilder("Mobile__WebDashboard__GetDashboardSessions");
        // Gson writes only fields carrying its Expose annotation, and the date setting applies.
        builderWithCredentials.useCustomBuilder(new GsonHelper()
                .excludeFieldsWithoutExposeAnnotation()
                .useDateDeserializer().build());
        builderWithCredentials.addParam("DashboardOwnerUserId", getAldeViaUserId())
                .addParam("Filter", filter);

        // correctBuilderWithDate is applied to the finished URL string.
        return correctBuilderWithDate(builderWithCredentials.build());
    }

    static String getDashboardComprassionStatistics(DashboardCompressionFilter filter) {
        URLBuilder builderWithCredentials = new URLBuilder("Mobile__WebDashboard_GetComprasionStatistics4ManyLocations");

        // serializeNulls makes Gson write null fields explicitly instead of omitting them.
        builderWithCredentials.useCustomBuilder(new GsonHelper()
                .serializeNulls().build());

        // Location ids and location type are sent only together, and only when the ids exist; a
        // null id list drops both.
        if (filter.getLocationIds() != null) {
            builderWithCredentials.addParam("LocationIds", filter.getLocationIds());
            builderWithCredentials.addParam("LocationType", filter.getLocationType());
        }

        // A null age range leaves the parameter out.
        if (filter.getAgeRange() != null) {
            builderWithCredentials.addParam("AgeRange", filter.getAgeRange());
        }

        // The statistic types and the gender flag are always sent.
        return builderWithCredentials.addParam("StatisticTypes", filter.getStatisticksTypes())
                .addParam("IsMales", filter.areMales())
                .build();
    }

    static String deleteUserAccount(long userId) {
        // The user id comes from the caller, not from preferences.
        return new URLBuilder("Mobile__DeleteUser").addParam("userId", userId).build();
    }


    static String getLiveFacilityDetails(Long facilityId) {
        // facilityId is a boxed Long; a null prints as the text null through %d.
        return String.format(getUrl_apiV2() + "api/live-platform/queries/facility-by-id/%d/", facilityId);
    }

    static String getLiveFacilityDetailsAngles(Long facilityId) {
        return String.format(getUrl_apiV2() + "api/live-platform/queries/facility-by-id/%d/angles?showTestActivity=true", facilityId);
    }

    static String getLiveFacilityPartnership(long facilityId) {
        return String.format(getUrl_apiV2() + "api/live-platform/facilities/%d/partnership", facilityId);
    }

    static String getDashboardStatisticsForTab(DashboardTab tab) {
        // The tab supplies the server method name; no parameters are added.
        return new URLBuilder(tab.getMethod()).build();
    }

    public static String getLeaderBoardStats(LeaderboardFilterRequestParam filter) {
        // Before serializing, this writes the current profile's user id and the ordinal of its
        // measurement setting into the caller's filter, so the passed object stays changed after
        // the call. getCurrentProfile must not be null.
        filter.setLoggedInUserId(AldeViaUtils.getCurrentProfile().getUserID());
        filter.setMeasurementUnits(AldeViaUtils.getCurrentProfile().getMeasurements().ordinal());
        // Because of the per-filter exclusion strategy, this Gson serves this filter only. The
        // filter is serialized twice, once for the debug log and once for the URL.
        final Gson gson = new GsonBuilder()
                .setExclusionStrategies(new SkippableExclusionStrategy(filter, LeaderboardFilterRequestParam.class))
                .create();
        Timber.d("Filter: %s", gson.toJson(filter));
        StringBuilder builder = getBuilderWithCredentials("Mobile__GetWebLeaderBoardStatistics")
                .append("config=")
                .append(Uri.encode(gson.toJson(filter)));
        // The encoded config then goes through correctBuilderWithDate.
        return correctBuilderWithDate(builder);
    }

    static String getStationsForFacility(long facilityId) {
        // Goes through getPlayFairUrl, the same base as the other v2 calls; Locale.US keeps the
        // digits ASCII.
        return String.format(Locale.US, getPlayFairUrl() + "api/stations/mobile/by-facility-id/%d", facilityId);
    }

    static String getLoginAdministrationUrl(long loginId, long userId, boolean isGranting) {
        // isGranting becomes the text true or false as the last path segment.
        return String.format(
                Locale.US, getUrl_apiV2() + "api/setup/login/%d/admin/%d/%s",
                loginId, userId, String.valueOf(isGranting)
        );
    }

    /**
     * @param userIds pass nothing to kick all users
     *                pass single user id to kick user
     */
    static String getLoginKickUrl(long loginId, long... userIds) {
        // No ids builds the kick-all path with the current user id last. Example: login 5 and
        // current user 42 give api/setup/login/5/kick-all/42.
        if (userIds.length == 0) {
            return String.format(
                    Locale.US, getUrl_apiV2() + "api/setup/login/%d/kick-all/%d",
                    loginId, getAldeViaUserId()
            );
        } else if (userIds.length == 1) {
            // One id builds the single-kick path with the target first and the current user last.
            // Example: login 5, target 9 and user 42 give api/setup/login/5/kick/9/42.
            return String.format(
                    Locale.US, getUrl_apiV2() + "api/setup/login/%d/kick/%d/%d",
                    loginId, userIds[0], getAldeViaUserId()
            );
        } else {
            // Two or more ids return null, so callers must check the result before using it as a
            // URL.
            return null;
        }
    }

    static String getUpdateUserRankingsUrl(List<Ranking> ranks) {
        // The ranking list goes in as one parameter, together with the current user id.
        return new URLBuilder("Mobile__UpdateUserTennisRanks")
                .addParam("userId", getAldeViaUserId())
                .addParam("ranks", ranks)
                .build();
    }

    static String getVideoTimeLineHistory(){
        return getUrl_apiV2()+"api/ui-history/video-timeline";
    }

    static String sendEmail() {
        return getUrl_apiV2() + "api/utils/email/c";
    }

    static String getServiceToken() {
        // Same path as getUserTokenUrl, without the trailing slash.
        return getUrl_apiV2() + "api/token";
    }

    static String getFavouritesIds() {
        // Returns only the favourite facility ids; getFavourites returns the full facilities.
        return getUrl_apiV2() + "api/live-platform/favorite/facility-ids";
    }

    static String getFavourites() {
        return getUrl_apiV2() + "api/live-platform/favorite/facilities";
    }

    static String addFavourite(long facilityId) {
        // The facility id fills the last path segment.
        return String.format(Locale.US, getUrl_apiV2() + "api/live-platform/favorite/facilities/%d", facilityId);
    }

    static String deleteFavourite(long facilityId) {
        // Returns the identical URL as addFavourite, so adding and removing differ only in how the
        // request is sent.
        return addFavourite(facilityId);
    }

    static String getVideoCreatorUrl(){
        return getUrl_apiV2()+"api/clips-creation-platform";
    }

    static String getStopStationActivity() {
        return getUrl_apiV2() + "api/stations/mobile/multi-station-activity/stop";
    }

    static String putSessionClipDescription() {
        return getUrl_apiV2() + "api/activities/sessions/clips/description";
    }

    static String getCountries() {
        // The v2 countries list takes no filter, unlike the legacy getCountries overload above.
        return getUrl_apiV2() + "api/locations/countries";
    }

    static String getStateOfCountry(long id){
        return String.format(Locale.US, getUrl_apiV2() + "api/locations/countries/%d/states", id);
    }
    
    static String getFacilityCamerasInfo(long facilityId){
        return String.format(Locale.US, getUrl_apiV2() + "api/facility/%d/qr-courts/cameras", facilityId);
    }

    static String getVideoSharingInfo(String videoSharingKey) {
        // The sharing key travels as a query parameter rather than in the path.
        return new URLBuilder(getUrl_apiV2(), "api/activities/sharing/file-info", null)
                .addParam("key", videoSharingKey).build();
    }

    static String getSessionsArchiveSummary(Long... sessionIds) {
        URLBuilder builder = new URLBuilder(getUrl_apiV2(), "api/sessions/", null);
        builder.addArray("sessionId", sessionIds); // api/sessions/?sessionId=1&sessionId=2&...
        // contentLocation is fixed to azure for every archive summary.
        builder.addParam("contentLocation", "azure");
        return builder.build();
    }

    static String getFacilityArchiveSettings(Long... facilityIds) {
        URLBuilder builder = new URLBuilder(getUrl_apiV2(), "api/facilities/", null);
        builder.addArray("facilityId", facilityIds); // api/facilities/?facilityId=1&facilityId=2&...
        // comp=archive is fixed for every facility lookup here.
        builder.addParam("comp", "archive");
        return builder.build();
    }

    static String requestSessionArchiveRehydrate(long sessionId) {
        // comp=tier is written directly into the path string rather than added as a parameter.
        return String.format(Locale.US, getUrl_apiV2() + "api/sessions/%d?comp=tier", sessionId);
    }

// TAGS.

    static final class Tagging {

        /**
         * Gets session's tags (auto ones/shared with me).
         * Response:
         * type SessionTags {
         *      tags = [TagData array]
         *      isUserTaggedSession = true // means that session is tagged by user.
         * }
         */
        static String getSessionTags(long sessionId, SportType sportType) {
            // The session id and then the sport value fill the path, in that order.
            return URLBuilder.V2("api/tagging/tags/%d/%d", sessionId, sportType.getValue());
        }

        /**
         * Adds a tag-feature to a video-player.
         * Request body:
         * type VideoTag {
         *      sessionCustomKey (String): Key after /watch/ in any video url.
         *      userId (Long): The id of the user that the tag belongs to.
         *      Sport (Int): The sport type of the session (e.g. tennis).
         *      minutesIntoSession: The minutes into the activity (decimal value for seconds, for example - 19.2 means 19 minutes and 12 seconds).
         *      comment (String): Additional text for the tag
         *      teamLabel = Team label (e.g. "Winner", "100%" etc.)
         *      tagTypeId = Tag type id (e.g. Winner, 1st Serve etc.)
         *      shotAngle = for tennis shots (between -90 to 90 degrees).
         * }
         * Response:
         * type UpdatedTag {
         *      userTag = TagData
         *      allTags = [TagData array]
         * }
         *
         */
        @PATCH
        static String updateSessionTags() {
            // Takes no arguments; the request body described above carries all the data.
            return URLBuilder.V2("api/tagging/tags/add-or-update");
        }

        /**
         * Deletes user's tag.
         * @param tagIds = Deletes the given tag ids.
         * @param sport = The sport of the current session type.
         * Response:
         * none
         */
        @DELETE
        static String deleteSessionTags(SportType sport, Long... tagIds) {
            // Unlike the other tagging methods, this gives URLBuilder the v2 base and adds sport
            // as a parameter and tagIds through addArray.
            return new URLBuilder(AldeViaApi.getUrl_apiV2(), "api/tagging/tags/delete", null).addParam("sport", sport).addArray("tagIds", tagIds).build();
        }

        /**
         * Gets the teams view well-known published team labels.
         * Response:
         *
         * type TagTypeViewData {
         *      teamDefiningTagTypeId (Long) = The tag type which has teams (e.g. 1st serve + Winner etc.)
         *      tagTypeOrganizationView = [
         *        {
         *          sortIndex: 1
         *          tagTypeId: 1 (with 1st serve)
         *          categoryId: 2 (hitting, offence)
         *        }
         *      ]
         *      tagTypeStateView = [
         *          {
         *              tagTypeId: 1 (with 1st serve)
         *              isActive: true
         *          }
         *      ]
         * }
         */
        static String getUserTagTypeView(SportType sport) {
            // Only the sport value goes into the path.
            return URLBuilder.V2("api/tagging/tag-types/view/%d", sport.getValue());
        }

        /**
         * Saves the new view of the organization tag types and the tag type state.
         *
         * Request body:
         * type TagTypeViewData {
         *      teamDefiningTagTypeId (Long) = The tag type which has teams (e.g. 1st serve + Winner etc.), This value can't be changed (default one is already chosen).
         *      tagTypeOrganizationView = [
         *        {
         *          sortIndex: 1
         *          tagTypeId: 1 (with 1st serve)
         *          categoryId: 2 (hitting, offence)
         *        }
         *      ]
         *      tagTypeStateView = [
         *          {
         *              tagTypeId: 1 (with 1st serve)
         *              isActive: true
         *          }
         *      ]
         * }
         */
        @POST
        static String updateUserTagTypeView() {
            return URLBuilder.V2("api/tagging/tag-types/view");
        }

        /**
         * Adds user's custom tag type
         * Request body:
         * type CustomTagTypeData {
         *      tagName (String) = (for example: "My great custom tag name")
         * }
         * Response:
         * Response (string) = The new added tagId.
         */
        @PATCH
        static String updateUserCustomTagType(SportType sport, int tagTypeId) {
            // The path puts tagTypeId before the sport value even though sport is the first
            // parameter. Example: sport value 1 and tag type 7 give .../add-or-update/7/1.
            return URLBuilder.V2("api/tagging/tag-types/custom-tag-type/add-or-update/%d/%d", tagTypeId, sport.getValue());
        }

        /**
         * Deletes user's defined tag type.
         * @param tagTypeId (long) = The tag type which will be deleted
         * @param sport = The sport type under which the deletion will occur.
         */
        @DELETE
        static String deleteUserCustomTagType(SportType sport, long tagTypeId) {
            // The path uses the same tag-type-then-sport order as updateUserCustomTagType.
            return URLBuilder.V2("api/tagging/tag-types/custom-tag-type/delete/%d/%d", tagTypeId, sport.getValue());
        }

        /**
         * Hides a user's well-known(native) tag type.
         * @param tagTypeId (long) = The tag type which will be hidden from that user.
         * @param sport = The sport type under which the hiding will occur.
         */
        @DELETE
        static String hideNativeTagType(SportType sport, long tagTypeId) {
            // Again the tag type id comes before the sport value in the path.
            return URLBuilder.V2("api/tagging/tag-types/native-tag-type/hide/%d/%d", tagTypeId, sport.getValue());
        }

        /**
         * Restores upon user's request a user's well-known(native) tag type.
         * @param tagTypeId (long) = The tag type which will be restored to user.
         * @param sport = The sport type under which the restoring will occur.
         */
        @PUT
        static String restoreNativeTagType(SportType sport, long tagTypeId) {
            // Same tag-type-then-sport path order as hideNativeTagType.
            return URLBuilder.V2("api/tagging/tag-types/native-tag-type/restore/%d/%d", tagTypeId, sport.getValue());
        }

        /**
         * Adds a user team label and returns it. The request body is a TeamLabelData:
         * type TeamLabelData {
         *      label (String)
         *      description (String)
         *      sport (Int)
         * }
         */
        @PUT
        static String addTeamLabels() {
            return URLBuilder.V2("api/tagging/labels/team/add");
        }

        /**
         * Gets user team labels.
         * @return List of labels.
         */
        static String getSessionTeamLabels(SportType sport, long ownerUserId) {
            // The owner user id comes before the sport value in the path.
            return URLBuilder.V2("api/tagging/labels/team/%d/%d", ownerUserId, sport.getValue());
        }

        /**
         * Gets court helper details that allow to calculate data according to the camera angle (e.g. representing a playing surface).
         * @param cameraId = The id of the camera (not the session - since it can be associated with more than one sessions).
         */
        static String getTaggingCourt(long cameraId) {
            // Only the camera id fills the path.
            return URLBuilder.V2("api/tagging/helpers/court/%d", cameraId);
        }
    }
}
