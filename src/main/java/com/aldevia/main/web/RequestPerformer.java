/*
 * Static entry points that turn app-level actions into server requests. Most methods build a URL
 * with AldeViaApi plus an optional body, headers and loader, then hand them either to
 * Requestor.RequestBuilder or to Requestor.performLoadingRequest. RequestBuilder parses the reply
 * into a given class, and array classes reach listeners as Lists. performLoadingRequest uses a
 * RequestListenerWrapper that parses the raw string by hand, often from a "d" field. Many methods
 * wrap the caller's RequestListener so that data such as the current profile, measurement unit,
 * favourites, coach sports or user token is stored before the caller is told. Several flows chain
 * requests in a fixed order, and the class itself keeps no fields.
 */
package com.aldevia.main.web;

import android.location.Location;
import android.text.TextUtils;

import com.android.volley.Request;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.aldevia.common.communication.signalr.SignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.BaseSignalREvent;
import com.aldevia.common.communication.signalr.signalrevents.SignalREventContainer;
import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.common.networking.api.dto.qrlogin.UserMinimalInfo;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.DBEnums;
import com.aldevia.main.consts.enums.DashboardTab;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.consts.enums.ProfileUpdateFilter;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UpdateLoginUserActivityResultType;
import com.aldevia.main.consts.enums.UserProfileExtraDataType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.SimpleKeyValuePair;
import com.aldevia.main.models.UserPersonalGear;
import com.aldevia.main.models.json.params.CredentialsRequestParam;
import com.aldevia.main.models.json.params.LeaderboardFilterRequestParam;
import com.aldevia.main.models.json.params.RecoveryCredentials;
import com.aldevia.main.models.json.params.ScreenCaptureSession;
import com.aldevia.main.models.json.params.SignUpForm;
import com.aldevia.main.models.json.params.StripeVODPlansFilter;
import com.aldevia.main.models.json.params.UpdatedSessionInfo;
import com.aldevia.main.models.json.params.VideoByEventsFraction;
import com.aldevia.main.models.json.params.VideoClipFraction;
import com.aldevia.main.models.json.params.dashboard.DashboardCompressionFilter;
import com.aldevia.main.models.json.params.dashboard.DashboardFilter;
import com.aldevia.main.models.json.params.dashboard.DashboardStatisticsFitness;
import com.aldevia.main.models.json.params.dashboard.DashboardStatisticsOverview;
import com.aldevia.main.models.json.params.dashboard.DashboardStatisticsPointsWon;
import com.aldevia.main.models.json.params.dashboard.DashboardStatisticsRally;
import com.aldevia.main.models.json.params.dashboard.DashboardStatisticsServe;
import com.aldevia.main.models.json.params.dashboard.DashboardStatisticsStroke;
import com.aldevia.main.models.json.params.dashboard.IDashboardStatistics;
import com.aldevia.main.models.json.response.AutocompleteUserInfo;
import com.aldevia.main.models.json.response.CityResponse;
import com.aldevia.main.models.json.response.CoachFacility;
import com.aldevia.main.models.json.response.CoachItem;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.CountryResponse;
import com.aldevia.main.models.json.response.CountryStateResponse;
import com.aldevia.main.models.json.response.CouponInfo;
import com.aldevia.main.models.json.response.DashboardComprassionStatistics;
import com.aldevia.main.models.json.response.DashboardSession;
import com.aldevia.main.models.json.response.FacilityCameraInfo;
import com.aldevia.main.models.json.response.FacilityResponse;
import com.aldevia.main.models.json.response.FacilitySubscriptionDetails;
import com.aldevia.main.models.json.response.FacilitySubscriptionInfo;
import com.aldevia.main.models.json.response.LeaderBoardResponse;
import com.aldevia.main.models.json.response.LiveBroadcast;
import com.aldevia.main.models.json.response.LiveFacilityDetails;
import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.aldevia.main.models.json.response.MainUserInfo;
import com.aldevia.main.models.json.response.NotificationHubResponse;
import com.aldevia.main.models.json.response.Ranking;
import com.aldevia.main.models.json.response.RelatedFacilitiesResponse;
import com.aldevia.main.models.json.response.ServiceToken;
import com.aldevia.main.models.json.response.SignResult;
import com.aldevia.main.models.json.response.StateItemResponse;
import com.aldevia.main.models.json.response.TaggingCourt;
import com.aldevia.main.models.json.response.UserMeasurement;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.models.json.response.UserToken;
import com.aldevia.main.models.json.response.UserUploadedVideoFile;
import com.aldevia.main.models.json.response.VideoFileStorageResponse;
import com.aldevia.main.models.json.response.VideoTimeLine;
import com.aldevia.main.models.json.response.stripe.StripeCouponInfo;
import com.aldevia.main.models.json.response.stripe.StripePlanInfoResponse;
import com.aldevia.main.models.json.response.stripe.StripeSubscriptionResponse;
import com.aldevia.main.models.json.response.stripe.StripeUserPlansResponse;
import com.aldevia.main.models.mobilelogin.ExtendedLoginStation;
import com.aldevia.main.models.mobilelogin.Login;
import com.aldevia.main.models.mobilelogin.LoginSession;
import com.aldevia.main.models.mobilelogin.LoginUser;
import com.aldevia.main.models.mobilelogin.SimpleStation;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.SessionArchiveSummary;
import com.aldevia.main.models.session.SessionMedia;
import com.aldevia.main.models.session.UsersDumpInfo;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.info.ActivitiesDumpInfo;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.taging.UserCustomTagType;
import com.aldevia.main.models.session.taging.UserTagTypeView;
import com.aldevia.main.models.session.video.Resolution;
import com.aldevia.main.models.session.video.SharedKeyInfo;
import com.aldevia.main.models.tagging.LoginTagDTO;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.FavouritesProvider;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.SharedPreferencesManager;
import com.aldevia.main.utils.gson.GsonHelper;
import com.aldevia.main.utils.logging.Logger;
import com.aldevia.main.utils.network.NetworkUtils;
import com.aldevia.main.web.feed.signalr.SignalRService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Holds only static methods and no state, so calls share data only through the stores the wrapped
 * listeners write to. The unchecked warnings come from the raw RequestListener and RequestBuilder
 * types used across the file, where an untyped listener is passed to a typed builder or a builder
 * is declared without a type argument.
 */
@SuppressWarnings({"unsued", "unchecked"})
public class RequestPerformer {


    //region Authentication

    public static void signIn(final String email, final String password, ILoader loader, RequestListener<SignResult> listener) {
        // The email and password go into the verification URL itself rather than into a body.
        // authenticate then runs the rest of the sign-in chain, so this listener fires only after
        // the profile lookup, and for club managers the facilities lookup, has finished.
        String url = AldeViaApi.getUserLoginVerificationUrl(email, password);
        authenticate(url, loader, listener);
    }

    // Refreshes the user token from the email and password kept in the USER preferences, with no
    // loader shown. If either value was never stored, null is placed in the token request body and
    // the server decides the outcome.
    public static void updateUserToken(RequestListener<UserToken> listener) {

        String email = null;
        String password = null;

        // Both casts assume the preference entries were saved as strings; a stored value of any
        // other type makes this line throw ClassCastException before any request is sent.
        password = (String) SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).read("shared_password_");
        email = (String) SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).read("shared_email_");

        // Passing a null loader means the refresh runs without any visible progress indicator.
        getUserToken(email, password, null, listener);
    }

    // Requests a user token with the resource-owner password grant. The reply is only parsed and
    // passed on; storing the access token is left to callers such as register.
    public static void getUserToken(CharSequence email, CharSequence password, ILoader loader, RequestListener<UserToken> listener) {

        // The body holds the password, the email as username, the grant type name and an empty
        // scope list, so no particular scope is requested.
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("password", password);
        parameters.put("username", email);
        parameters.put("grantType", "ResourceOwnerPasswordCredentials");
        parameters.put("scope", new ArrayList());

        Map<String, String> extraHeaders = new HashMap<>();
        // Each token request carries the device id and a device type string, androidtablet or
        // androidphone, chosen by OSUtils.isTablet().
        extraHeaders.put("x-ps-client-device-id", OSUtils.getDeviceID());
        extraHeaders.put("x-ps-client-device-type", OSUtils.isTablet() ? "androidtablet" : "androidphone");

        // No method is set here, unlike register and getServiceToken, so the builder's default
        // method for a request with a body applies.
        new Requestor.RequestBuilder<>(UserToken.class)
                .create(AldeViaApi.getUserTokenUrl())
                .showLoader(loader)
                .usingBody(parameters)
                .usingHeaders(extraHeaders)
                .callback(listener)
                .buildAndRun();
    }

    // Registers an account by POSTing the sign-up form and expects a Boolean reply. On true it
    // signs in with the same email and password, saves the sign-in data, fetches a token and
    // stores it, and only then reports success. The caller's listener therefore receives a
    // UserToken, not the Boolean or the SignResult, and the same loader is shown across all three
    // requests.
    public static void register(final SignUpForm regInfo, final ILoader target, final RequestListener listener) {
        new Requestor.RequestBuilder<>(Boolean.class)
                .showLoader(target)
                .create(AldeViaApi.getRegisterAldeviaUserUrl())
                .withMethod(Request.Method.POST)
                .usingBody(regInfo)
                .callback(new RequestListener<Boolean>(listener) {
                    @Override
                    public void onSuccess(Boolean result) {
                        // Only a true reply continues the chain; a false or missing reply ends it
                        // at the else branch with an empty failure message.
                        if (result == Boolean.TRUE) {
                            // The form getters are turned into Strings because signIn takes String
                            // parameters, while getUserToken below accepts the CharSequence values
                            // directly.
                            RequestPerformer.signIn(regInfo.getEmail().toString(), regInfo.getPassword().toString(), target, new RequestListener<SignResult>() {
                                @Override
                                public void onSuccess(SignResult result) {
                                    // Sign-in data is saved before the token is requested, so it
                                    // stays stored even if the token step fails.
                                    AldeViaUtils.saveUserSigninInfo(result.getUserData());

                                    // The token is requested with the same credentials that just
                                    // signed in, which keeps the sign-in data and token tied to
                                    // one account.
                                    getUserToken(regInfo.getEmail(), regInfo.getPassword(), target, new RequestListener<UserToken>() {
                                        @Override
                                        public void onSuccess(UserToken result) {
                                            // The token is stored before the listener is called,
                                            // so code reacting to success can already make
                                            // token-bearing requests.
                                            AldeViaUtils.setUserToken(result.getAccessToken());

                                            if (listener != null) {
                                                listener.onSuccess(result);
                                            }
                                        }

                                        @Override
                                        public boolean onFailure(String response) {
                                            // Token failures go to the caller's listener, whose
                                            // return value tells the request layer whether the
                                            // failure was handled; with no listener the base
                                            // handling decides.
                                            if (listener != null) {
                                                return listener.onFailure(response);
                                            }
                                            return super.onFailure(response);
                                        }
                                    });
                                }
                            });
                        } else if (listener != null) {
                            // The server gave only a non-true result and no reason, so the failure
                            // text is empty.
                            listener.onFailure("");
                        }
                    }
                })
                .buildAndRun();
    }

    // Runs the sign-in request and, on a reply with user data, saves that data and loads the
    // filtered profile before reporting. Club managers need one more request for their facilities,
    // and only a non-null reply there completes sign-in. Whichever path is taken, the listener
    // receives the original SignResult and never the profile.
    private static void authenticate(String url, final ILoader target, final RequestListener<SignResult> listener) {
        new Requestor.RequestBuilder<>(SignResult.class)
                .showLoader(target)
                .create(url)
                .callback(new RequestListener<SignResult>() {
                    @Override
                    public void onSuccess(SignResult sighResponse) {
                        // A reply without user data counts as a failed login. A listener can claim
                        // it by returning true from onInvalidResponse; otherwise, or when there is
                        // no listener, the login-failed dialog is shown.
                        if (sighResponse != null && sighResponse.getUserData() != null) {

                            SignResult.LoginUserData userInfo = sighResponse.getUserData();


                            // Collects the server codes of the profile parts to load. For example,
                            // with seven enum values the request would carry five codes, kept in
                            // enum declaration order.
                            List<Integer> extraDataTypes = new ArrayList<>();

                            // Get all type with exception of [GROUPS, USER SPORT SUBSCRIPTIONS]
                            for (UserProfileExtraDataType extraData : UserProfileExtraDataType.values()) {
                                if (extraData != UserProfileExtraDataType.GROUPS && extraData != UserProfileExtraDataType.USER_SPORT_SUBSCRIPTIONS) {
                                    extraDataTypes.add(extraData.getValue());
                                }
                            }

                            // Copied into a primitive array because
                            // AldeViaApi.getUserFilteredProfileData takes int[]; the counter keeps
                            // the list order.
                            int[] types = new int[extraDataTypes.size()];
                            int counter = 0;
                            for (Integer type :
                                    extraDataTypes) {
                                types[counter++] = type;
                            }

                            // Saved before the profile request is issued, so the sign-in data is
                            // kept even if the profile step fails.
                            AldeViaUtils.saveUserSigninInfo(userInfo);

                            // Tagged with group "main", the same group used by
                            // getUserFilteredProfileData, getCoachFacilities and
                            // getUserLatestSport.
                            new Requestor.RequestBuilder<>(UserProfile.class)
                                    .showLoader(target)
                                    .create(AldeViaApi.getUserFilteredProfileData(types))
                                    .setGroup("main")
                                    .callback(new RequestListener<UserProfile>() {
                                        @Override
                                        public void onSuccess(UserProfile userProfile) {

                                            // Club managers also need at least one facility to
                                            // finish signing in; other user types complete at the
                                            // else branch straight away.
                                            if (userProfile.getUserType() == UserType.ClubManager) {
                                                new Requestor.RequestBuilder<>(UserProfile.class)
                                                        .showLoader(target)
                                                        .create(AldeViaApi.getFacilitiesByClubManager())
                                                        .callback(new RequestListener<UserProfile>() {
                                                            @Override
                                                            public void onSuccess(UserProfile userProfile) {
                                                                // A null facilities reply stops sign-in: the dialog
                                                                // tells the manager that no facilities exist, and
                                                                // the caller's listener is not called at all.
                                                                if (userProfile == null) {
                                                                    DialogManager
                                                                            .getInstance()
                                                                            .showQuickDialog(R.string.club_manager_without_facilities_title,
                                                                                    R.string.club_manager_without_facilities);
                                                                } else {
                                                                    if (listener != null) {
                                                                        // Completes sign-in with the SignResult captured
                                                                        // from the outer callback, not with this facilities
                                                                        // reply.
                                                                        listener.onSuccess(sighResponse);
                                                                    }
                                                                }

                                                                super.onSuccess(userProfile);
                                                            }
                                                        })
                                                        .buildAndRun();
                                            } else {
                                                if (listener != null) {
                                                    listener.onSuccess(sighResponse);
                                                }
                                            }

                                            super.onSuccess(userProfile);
                                        }
                                    })
                                    .buildAndRun();
                        } else if (listener == null || !listener.onInvalidResponse()) {
                            // Shown through DialogManager so the user sees the failure even when
                            // no listener is attached.
                            DialogManager.getInstance().showQuickDialog(R.string.dialog_mess_login_fail);
                        }
                    }

                    @Override
                    public boolean onFailure(String response) {
                        // Failures of the sign-in request itself go straight to the caller, and
                        // its return value decides whether they count as handled.
                        if (listener != null) {
                            return listener.onFailure(response);
                        }
                        return super.onFailure(response);
                    }
                }).buildAndRun();
    }

    // Sends the parent email through the raw-string request path; the reply body is ignored and
    // the listener gets null on success.
    public static void registerParents(String email, ILoader target, RequestListener listener) {
        Requestor.performLoadingRequest(AldeViaApi.registerUserParent(email), target, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String response) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
    }
    //endregion

    //region User Info

    public static void sendNewPasswordToUser(final String email, final ILoader loader, RequestListener<String> listener) {
        // Asks the server to send a new password to the given email. The reply is parsed as a
        // String and the request carries the stored user token.
        new Requestor.RequestBuilder<>(String.class)
                .create(AldeViaApi.getUrlToSendNewPassword(email))
                .showLoader(loader)
                .callback(listener)
                .withToken()
                .buildAndRun();
    }

    // Recovery passes no new password and, through updatePassword, no old password, so the request
    // is built from the email alone.
    public static void recoverPassword(String email, ILoader target, RequestListener<String> listener) {
        updatePassword(email, null, target, listener);
    }

    // Changes the password without proving the old one, so changePassword receives null as the old
    // password.
    public static void updatePassword(String email, String newPassword, ILoader target, RequestListener<String> listener) {
        changePassword(email, newPassword, null, target, listener);
    }

    // Sends new credentials, and old credentials only when an old password is given, then maps the
    // integer reply. Only code 2 counts as success, and the listener then receives the password
    // held by the new credentials, which is the one passed in whenever it was not empty.
    public static void changePassword(String email, String newPassword, String oldPassword, ILoader target, final RequestListener<String> listener) {
        final RecoveryCredentials newRecoveryCredentials = new RecoveryCredentials(email);
        final RecoveryCredentials oldRecoveryCredentials = new RecoveryCredentials(email);

        // TextUtils.isEmpty treats null and "" alike, so for recovery no password is set on the
        // new credentials.
        if (!TextUtils.isEmpty(newPassword)) {
            newRecoveryCredentials.setGenPassword(newPassword);
        }

        // Set even when oldPassword is null, but the object is only passed to the URL builder when
        // oldPassword is non-null.
        oldRecoveryCredentials.setGenPassword(oldPassword);

        // The reply is parsed as an Integer status code rather than a Boolean.
        new Requestor.RequestBuilder<>(Integer.class)
                .create(AldeViaApi.changePassword(newRecoveryCredentials, oldPassword == null ? null : oldRecoveryCredentials))
                .showLoader(target)
                .callback(new RequestListener<Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        if (listener != null) {
                            // Any code other than 2 reaches onFailure as text, e.g. 3 becomes "3"
                            // and a null result becomes "null". With no listener the reply is
                            // dropped silently.
                            if (result != null && result == 2) {
                                listener.onSuccess(newRecoveryCredentials.getGenPassword());
                            } else {
                                listener.onFailure(String.valueOf(result));
                            }
                        }
                    }
                }).buildAndRun();
    }

    public static void changeEmail(String password, String email, ILoader target, RequestListener<String> listener) {

        // The current password is sent with the new email in one credentials object so the server
        // can check the change.
        final RecoveryCredentials newRecoveryCredentials = new RecoveryCredentials();
        newRecoveryCredentials.setEmail(email);
        newRecoveryCredentials.setGenPassword(password);

        Requestor.performLoadingRequest(AldeViaApi.changeEmail(newRecoveryCredentials), target, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) throws JSONException {
                // The reply is a JSON object whose "d" field must be a boolean; a missing or
                // non-boolean "d" throws JSONException, which this onSuccess declares and leaves
                // to the wrapper.
                JSONObject response = new JSONObject(in);

                if (response.getBoolean("d")) {
                    if (listener != null) {
                        // The listener gets the new email back from the credentials that were
                        // sent, since the reply holds only the flag.
                        listener.onSuccess(newRecoveryCredentials.getEmail());
                    }
                } else {
                    // A false "d" goes down the wrapper's failure path, the same one a failed
                    // request would take.
                    onFailure();
                }
            }
        });
    }

    //endregion

    //region Session Info

    public static void getSessionInfo(List<String> sessionIds, ILoader loader, RequestListener<List<Session>> listener) {
        // An empty id list fails at once without any request. The listener is called directly
        // here, so it must not be null.
        if (sessionIds.isEmpty()) {
            Timber.w("No params provided for session info");
            listener.onFailure();
            return;
        }

        // Parsed as a Session array and delivered as a List; the request carries the user token
        // and enables support404.
        new Requestor.RequestBuilder<>(Session[].class)
                .create(AldeViaApi.getSessionInfo(sessionIds))
                .support404()
                .showLoader(loader)
                .callback(listener)
                .withToken()
                .buildAndRun();
    }

    public static void getSessionMedia(List<String> sessionIds, ILoader loader, RequestListener<List<SessionMedia>> listener) {
        // Same guard and request shape as getSessionInfo, here for the media of each session.
        if (sessionIds.isEmpty()) {
            Timber.w("No params provided for session media");
            listener.onFailure();
            return;
        }

        new Requestor.RequestBuilder<>(SessionMedia[].class)
                .create(AldeViaApi.getSessionMediaInfo(sessionIds))
                .support404()
                .showLoader(loader)
                .callback(listener)
                .withToken()
                .buildAndRun();
    }

    // Loads all media of one session; the origin and sport type are part of the URL, not a body.
    public static void getFullSessionMedia(long sessionId, SessionOrigin origin, SportType sportType, ILoader loader, RequestListener<FullSessionMedia> listener) {
        new Requestor.RequestBuilder<>(FullSessionMedia.class)
                .create(AldeViaApi.getSessionMedia(sessionId, origin, sportType))
                .support404()
                .showLoader(loader)
                .callback(listener)
                .withToken()
                .buildAndRun();
    }

    // The coach's pupils arrive as a Long array and are delivered as a List of ids.
    public static void getCoachPupils(ILoader loader, RequestListener<List<Long>> listener) {
        new Requestor.RequestBuilder<>(Long[].class)
                .create(AldeViaApi.getCoachPupils())
                .support404()
                .showLoader(loader)
                .callback(listener)
                .withToken()
                .buildAndRun();
    }


    // Fire-and-forget form of the update, with no loader and no listener.
    public static void updateSessionCustomConfig(Session.SessionAppearance sessionAppearance) {
        updateSessionCustomConfig(sessionAppearance, null, null);
    }

    // Built without a response class, so no typed result is parsed; the appearance settings reach
    // the server only through the URL, as no body is attached.
    public static void updateSessionCustomConfig(Session.SessionAppearance sessionAppearance, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .callback(listener)
                .showLoader(loader)
                .create(AldeViaApi.updateSessionUserCustomConfig(sessionAppearance))
                .buildAndRun();
    }

    //endregion

    //region User Extra Data

    public static void getGetUserOpponentsAutoCompleteInfo(ILoader loader, RequestListener<List<AutocompleteUserInfo>> listener) {
        // Opponent suggestions for autocomplete, parsed as an array and delivered as a List.
        new Requestor.RequestBuilder<>(AutocompleteUserInfo[].class)
                .callback(listener)
                .showLoader(loader)
                .create(AldeViaApi.getGetUserOppenentsAutoCompleteInfoUrl())
                .buildAndRun();
    }

    // Loads the main user info and, before handing it on, records whether a parent activated the
    // account.
    public static void getMainUserInfo(ILoader loader, RequestListener<MainUserInfo> listener) {
        new Requestor.RequestBuilder<>(MainUserInfo.class)
                .callback(new RequestListener<MainUserInfo>(listener) {
                    @Override
                    public void onSuccess(MainUserInfo mainUserInfo) {
                        // Kept as a Boolean object, so a reply without the flag yields null here
                        // rather than false.
                        Boolean parentalActivationValue = mainUserInfo.getIsActivatedByParent();

                        // Stored as text, so a missing flag is saved as "null" alongside the
                        // possible "true" and "false".
                        SharedPreferencesManager.setUserString("shared_parental_activated_", String.valueOf(parentalActivationValue));
                        super.onSuccess(mainUserInfo);
                    }
                })
                .showLoader(loader)
                .create(AldeViaApi.getAldeViaUserMainInfo())
                .buildAndRun();
    }

    // Loads only the requested parts of the profile. At least one type is needed; an empty or null
    // varargs throws IllegalArgumentException before any request is made.
    public static void getUserFilteredProfileData(ILoader loader, RequestListener<UserProfile> listener,
                                                  UserProfileExtraDataType... userProfileExtraDataTypes) {
        if (userProfileExtraDataTypes == null || userProfileExtraDataTypes.length == 0) {
            throw new IllegalArgumentException("Needed at least one extra type!");
        }

        // Enum values are turned into their server codes in the order given, e.g. FACILITIES,
        // ADDRESS becomes two codes in that order.
        int[] extraDataTypes = new int[userProfileExtraDataTypes.length];

        {
            int counter = 0;
            for (UserProfileExtraDataType dataType : userProfileExtraDataTypes) {
                extraDataTypes[counter++] = dataType.getValue();
            }
        }

        new Requestor.RequestBuilder<>(UserProfile.class)
                .create(AldeViaApi.getUserFilteredProfileData(extraDataTypes))
                .showLoader(loader)
                .setGroup("main")
                .callback(new RequestListener<UserProfile>(listener) {
                    @Override
                    public void onSuccess(UserProfile userProfile) {

                        // A profile without a unit falls back to IMPERIAL, so the stored
                        // measurement unit is never null.
                        MeasurementUnit measurements = userProfile.getMeasurements() != null ? userProfile.getMeasurements() : MeasurementUnit.IMPERIAL;

                        SharedPreferencesManager.setUserMeasurement(measurements);
                        // The current profile is replaced by this filtered one, holding only the
                        // requested parts, before the caller sees it.
                        AldeViaUtils.setCurrentProfile(userProfile);
                        super.onSuccess(userProfile);
                    }
                })
                .buildAndRun();
    }

    //endregion

    //region Stripe Service
    public static void subscribeStripeUser(String stripeToken, int planId, boolean isAutoRenew, ILoader loaderImpl, RequestListener<StripeSubscriptionResponse> listener, String... couponCode) {

        // Subscribes the user to a paid plan with a payment token, plan id and auto-renew flag;
        // any coupon codes are passed through to the URL builder as given. The whole raw reply is
        // parsed with Gson, not just a "d" field.
        Requestor.performLoadingRequest(AldeViaApi.subscribeStripeUser(stripeToken, planId, isAutoRenew, couponCode), loaderImpl, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                // A new Gson instance is made per reply, with default settings.
                StripeSubscriptionResponse response = new Gson().fromJson(in, StripeSubscriptionResponse.class);
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    // Cancels a plan; the reply body is ignored and the listener gets null on success.
    public static void unsubscribeStripeUser(int planId, ILoader loaderImpl, RequestListener listener) {
        Requestor.performLoadingRequest(AldeViaApi.unsubscribeStripeUser(planId), loaderImpl, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
    }

    // Renews a plan; the reply is parsed the same way as a new subscription.
    public static void renewUserSubscription(int planId, ILoader loaderImpl, RequestListener<StripeSubscriptionResponse> listener) {
        Requestor.performLoadingRequest(AldeViaApi.renewSubscription(planId), loaderImpl, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                StripeSubscriptionResponse response = new Gson().fromJson(in, StripeSubscriptionResponse.class);
                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    // Fetches the user's active plans, parsed from the whole raw reply.
    public static void getUserActivePlans(ILoader loaderImpl, RequestListener<StripeUserPlansResponse> listener) {
        Requestor.performLoadingRequest(AldeViaApi.getUserActivePlans(), loaderImpl, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                StripeUserPlansResponse responce = new Gson().fromJson(in, StripeUserPlansResponse.class);
                if (listener != null) {
                    listener.onSuccess(responce);
                }
            }
        });
    }

    // Fetches the plan catalogue, passes its list through AldeViaUtils.managePlans and stores the
    // result back into the response before delivery.
    public static void getStripePlansInfo(ILoader target, RequestListener<StripePlanInfoResponse> listener) {
        Requestor.performLoadingRequest(AldeViaApi.getStripePlansInfo(), target, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                StripePlanInfoResponse responce = new Gson().fromJson(in, StripePlanInfoResponse.class);
                if (listener != null) {
                    // managePlans only runs when a listener exists, since nothing else sees the
                    // response.
                    responce.setD(AldeViaUtils.managePlans(responce.getD()));
                    listener.onSuccess(responce);
                }
            }
        });
    }

    // Coupon details sit in the "d" object of the reply.
    public static void getStripeCouponInfo(String stripeToken, ILoader loaderImpl, RequestListener<StripeCouponInfo> listener) {
        Requestor.performLoadingRequest(AldeViaApi.getCouponInfo(stripeToken), loaderImpl, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) throws JSONException {
                // getJSONObject below throws JSONException when "d" is missing or is not an
                // object.
                JSONObject main = new JSONObject(in);
                StripeCouponInfo couponInfo = new Gson().fromJson(main.getJSONObject("d").toString(), StripeCouponInfo.class);
                if (listener != null) {
                    listener.onSuccess(couponInfo);
                }
            }
        });
    }
    //endregion

    //region Sharing service

    public static void getAvailableResolutions(final ILoader target, final RequestListener<Map<Long, List<Resolution>>> listener, final long[] videoIDs) {
        // Fetches resolutions for several videos one after another, never in parallel, and reports
        // one map from video id to its resolutions. The id for each reply is picked by how many
        // entries the map already holds. Trace for ids {10, 20}: the first reply is stored under
        // 10; size 1 is below 2, so id 20 is requested; its reply goes under 20, size reaches 2
        // and the listener gets the map.
        final Map<Long, List<Resolution>> allResolutions = new HashMap<>();

        RequestListener<List<Resolution>> temp = new RequestListener<List<Resolution>>() {
            @Override
            public void onAnyResult(List<Resolution> result) {
                // The map size doubles as the index of the id whose reply just arrived.
                if (allResolutions.size() < videoIDs.length) {
                    allResolutions.put(videoIDs[allResolutions.size()], result);
                } else if (listener != null) {
                    // A reply after the map is full is unexpected: the listener gets an empty map,
                    // the exception is recorded in Crashlytics and logged, and the method returns.
                    listener.onAnyResult(new HashMap<Long, List<Resolution>>());

                    final Exception myException = new Exception("Something went wrong with resolutions!");
                    FirebaseCrashlytics.getInstance().recordException(myException);
                    Timber.e(myException);

                    return;
                }

                // Reporting happens only once every id has a reply, so a partially filled map
                // never reaches the caller.
                if (allResolutions.size() == videoIDs.length) {
                    if (listener != null) {
                        listener.onAnyResult(allResolutions);
                    }
                } else if (allResolutions.size() < videoIDs.length) {
                    // Reuses this same listener for the next id, which keeps the chain going until
                    // the map is full.
                    RequestPerformer.getAvailableResolutions(videoIDs[allResolutions.size()], target, this);
                }

            }
        };

        // The chain starts from index 0, so videoIDs must hold at least one id.
        getAvailableResolutions(videoIDs[0], target, temp);
    }

    // Fetches the resolutions of one video; the wrapper hands the caller a list, never null, for a
    // successful reply.
    public static void getAvailableResolutions(long playerId, ILoader loader, RequestListener<List<Resolution>> listener) {
        new Requestor.RequestBuilder<>(Resolution[].class)
                .create(AldeViaApi.getVideoResolutions(playerId))
                .showLoader(loader)
                .callback(new RequestListener<List<Resolution>>(listener) {
                    @Override
                    public void onSuccess(List<Resolution> result) {

                        if (result == null) {
                            // A missing body is passed on as an empty list
                            result = new ArrayList<>();
                        }

                        super.onSuccess(result);
                    }
                })
                .buildAndRun();
    }

    //endregion

    //region Live video stream service

    public static void getDefaultNotificationHub(final RequestListener<NotificationHubResponse> listener) {
        // Fetches the multi-sport notification hub without a loader and saves its name and access
        // signature before the listener runs.
        new Requestor.RequestBuilder<>(NotificationHubResponse.class)
                .create(AldeViaApi.getNotificationHub(SportType.MultiSport))
                .callback(new RequestListener<NotificationHubResponse>(listener) {
                    @Override
                    public void onSuccess(NotificationHubResponse result) {
                        AldeViaUtils.saveNotificationsInfo(result.getHubName(), result.getAccessSignature());
                        super.onSuccess(result);
                    }
                })
                .buildAndRun();
    }
    //endregion

    //region AldeVia Public Api
    public static void getCountries(boolean filtered, Integer filterId, ILoader loader, RequestListener<List<CountryResponse.Country>> listener) {
        // Country list, optionally filtered by the given filter id.
        new Requestor.RequestBuilder<>(CountryResponse.Country[].class)
                .create(AldeViaApi.getCountries(filtered, filterId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // States for one or more countries; the ids are passed to the URL builder as given.
    public static void getStates(boolean filtered, Integer filterId, ILoader loader, RequestListener<List<CountryStateResponse.State>> listener, long... countryIds) {
        new Requestor.RequestBuilder<>(CountryStateResponse.State[].class)
                .create(AldeViaApi.getStates(filtered, filterId, countryIds))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // The single country and state ids are wrapped in one-element arrays because the URL builder
    // takes arrays.
    public static void getCities(boolean filtered, Integer filterId, ILoader loader, RequestListener<List<CityResponse.City>> listener, long countryId, long stateId) {
        new Requestor.RequestBuilder<>(CityResponse.City[].class)
                .create(AldeViaApi.getCities(filtered, filterId, new long[]{countryId}, new long[]{stateId}))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Basic facility info for one city.
    public static void getFacilities(long cityId, Integer filterId, ILoader loader, RequestListener<List<FacilityResponse.FacilityInfo>> listener) {
        new Requestor.RequestBuilder<>(FacilityResponse.FacilityInfo[].class)
                .create(AldeViaApi.getBasicFacilitiesForCity(cityId, filterId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Adds facilities to the user; no response class is given, so the listener only learns that
    // the call finished.
    public static void addFacilities(ILoader loader, RequestListener listener, long... facilityIds) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.addUserFacilities(facilityIds))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Coaches filtered by the given filter ids and limited to the given facilities.
    public static void getCoaches(ILoader loader, RequestListener<List<CoachItem>> listener, Integer[] filterIds, Long... facilityIds) {
        new Requestor.RequestBuilder<>(CoachItem[].class)
                .create(AldeViaApi.getCoaches(filterIds, facilityIds))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Adds sports to the user, with no loader.
    public static void addSports(RequestListener listener, SportType... sportTypes) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.addUserSportTypes(sportTypes))
                .callback(listener)
                .buildAndRun();
    }

    // Removes sports from the user, the counterpart of addSports.
    public static void removeSports(RequestListener listener, SportType... sportTypes) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.removeUserSportTypes(sportTypes))
                .callback(listener)
                .buildAndRun();
    }

    // Loads the facilities the user coaches at, under group "main". After the listener has the
    // list, a flag is written for each sport of each facility and the list is saved in
    // AldeViaUtils. Example: a facility with sports 1 and 3 writes "shared_coach_type_1" and
    // "shared_coach_type_3" as "true"; flags are only set here, never cleared.
    public static void getCoachFacilities(ILoader loader, RequestListener<List<CoachFacility>> listener) {
        new Requestor.RequestBuilder<>(CoachFacility[].class)
                .create(AldeViaApi.getCoachFacilities())
                .showLoader(loader)
                .callback(new RequestListener<List<CoachFacility>>(listener) {
                    @Override
                    public void onSuccess(List<CoachFacility> result) {
                        // The caller is notified first, so its code runs before the flags and
                        // saved facilities are updated.
                        super.onSuccess(result);

                        // Remember every sport the user coaches in
                        for (CoachFacility facility : result) {
                            for (Integer sport : facility.getSports()) {
                                SharedPreferencesManager.setUserString("shared_coach_type_" + sport, "true");
                            }
                        }

                        AldeViaUtils.saveCoachFacilities(result);
                    }
                })
                .setGroup("main")
                .buildAndRun();
    }

    // Fetches video file storage details for the device location, with no loader.
    public static void getAzureData(Location location, RequestListener<VideoFileStorageResponse> listener) {
        new Requestor.RequestBuilder<>(VideoFileStorageResponse.class)
                .create(AldeViaApi.getAzureData(location))
                .callback(listener)
                .buildAndRun();
    }

    // Creates a screen capture session under the given id and origin and returns the stored
    // session.
    public static void addNewSCSession(long id, SessionOrigin origin, ScreenCaptureSession session, RequestListener<ScreenCaptureSession> listener) {
        new Requestor.RequestBuilder<>(ScreenCaptureSession.class)
                .create(AldeViaApi.addNewScreenCapture(id, origin, session))
                .callback(listener)
                .buildAndRun();
    }

    // Updates an existing screen capture session; the result is untyped.
    public static void updateSCSession(ScreenCaptureSession session, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.updateScreenCaptureSession(session))
                .callback(listener)
                .buildAndRun();
    }

    // A null flag is treated as true, so streaming facilities are fetched by default.
    public static void getLiveStreamFacilities(Boolean fetchStreaming, ILoader loader, RequestListener<List<LivePlatformFacility>> listener) {
        if (fetchStreaming == null) {
            fetchStreaming = true;
        }

        Map<String, Object> params = new HashMap<>();
        params.put("fetchStreaming", fetchStreaming);

        // Sent as GET, with the flag carried in the URL.
        new Requestor.RequestBuilder<>(LivePlatformFacility[].class)
                .create(AldeViaApi.getLiveBroadcasts(fetchStreaming))
                .callback(listener)
                .showLoader(loader)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Partnership and subscription info of a facility, requested with the user token.
    public static void getBroadcastPartnershipAndSubscriptions(long facilityId, ILoader loader, RequestListener<FacilitySubscriptionInfo> listener) {
        new Requestor.RequestBuilder<>(FacilitySubscriptionInfo.class)
                .create(AldeViaApi.getBroadcastPartnershipAndSubscription(facilityId))
                .callback(listener)
                .showLoader(loader)
                .withToken()
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Asks whether the user holds a premium live subscription at a facility; the reply is a
    // Boolean.
    public static void isUserHasPremiumSubscriptionToLive(long facilityId, ILoader loader, RequestListener<Boolean> listener) {
        new Requestor.RequestBuilder<>(Boolean.class)
                .create(AldeViaApi.getIsHasSubscription(facilityId))
                .callback(listener)
                .withToken()
                .showLoader(loader)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Loads favourite facility ids and caches them in FavouritesProvider before the caller sees
    // them.
    public static void getFavouritesIds(ILoader loader, RequestListener<List<Long>> listener) {
        new Requestor.RequestBuilder<>(Long[].class)
                .create(AldeViaApi.getFavouritesIds())
                .callback(new RequestListener<List<Long>>(listener) {
                    @Override
                    public void onSuccess(List<Long> result) {
                        FavouritesProvider.setUserFavouriteFacilitiesIDs(result);
                        super.onSuccess(result);
                    }
                })
                .withToken()
                .showLoader(loader)
                .buildAndRun();
    }

    // Loads the full favourite facilities; nothing is cached here.
    public static void getFavourites(ILoader loader, RequestListener<List<LivePlatformFacility>> listener) {
        new Requestor.RequestBuilder<>(LivePlatformFacility[].class)
                .create(AldeViaApi.getFavourites())
                .callback(listener)
                .withToken()
                .showLoader(loader)
                .buildAndRun();
    }

    // POSTs a new favourite; the local cache changes only after the server confirms, so a failed
    // call leaves it as it was.
    public static void addFavourite(final long facilityId, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.addFavourite(facilityId))
                .callback(new RequestListener<Object>(listener) {
                    @Override
                    public void onSuccess(Object result) {
                        FavouritesProvider.addToFavourites(facilityId);
                        super.onSuccess(result);
                    }
                })
                .withToken()
                .withMethod(Request.Method.POST)
                .showLoader(loader)
                .buildAndRun();
    }

    // DELETE counterpart of addFavourite; the id leaves the local cache only on success.
    public static void deleteFavourite(final long facilityId, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.deleteFavourite(facilityId))
                .callback(new RequestListener<Object>(listener) {
                    @Override
                    public void onSuccess(Object result) {
                        FavouritesProvider.removeFromFavourites(facilityId);
                        super.onSuccess(result);
                    }
                })
                .withToken()
                .withMethod(Request.Method.DELETE)
                .showLoader(loader)
                .buildAndRun();
    }

    // Asks the server to turn a URL into a deep link, with fallback enabled. The reply arrives as
    // a quoted string, and every double quote is stripped before the caller gets it.
    public static void generateDeepLink(String originalUrl, ILoader loader, final RequestListener<String> listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("uri", originalUrl);
        body.put("useFallback", true);

        new Requestor.RequestBuilder<>(String.class)
                .create(AldeViaApi.getDeepLink())
                .callback(new RequestListener<String>() {
                    @Override
                    public void onSuccess(String result) {
                        // replace removes all quotes, not just the outer pair, so "\"abc\""
                        // becomes abc.
                        String cleanResponse = result.replace("\"", "");

                        super.onSuccess(cleanResponse);

                        // This wrapper has no delegate, so the caller's listener is called
                        // explicitly after the base handling.
                        if (listener != null) {
                            listener.onSuccess(cleanResponse);
                        }
                    }
                })
                .usingBody(body)
                .withToken()
                .showLoader(loader)
                .withMethod(Request.Method.POST)
                .buildAndRun();
    }

    // Remaining subscription details per facility.
    public static void getSubscriptionRemaining(ILoader loader, RequestListener<List<FacilitySubscriptionDetails>> listener) {
        new Requestor.RequestBuilder<>(FacilitySubscriptionDetails[].class)
                .create(AldeViaApi.getSubscriptionRemaining())
                .callback(listener)
                .withToken()
                .showLoader(loader)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Broadcast info including its camera angles, looked up by broadcast id.
    public static void getBroadcastInfoByIdWithAngles(long broadcastId, ILoader loader, RequestListener<BroadcastInfo> listener) {
        new Requestor.RequestBuilder<>(BroadcastInfo.class)
                .create(AldeViaApi.getBroadcastInfoByIdAngles(broadcastId))
                .withToken()
                .support404()
                .callback(listener)
                .showLoader(loader)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // All broadcast details with angles for one facility.
    public static void getAllBroadcastsDetailsByFacilityId(long facilityId, ILoader loader, RequestListener<List<BroadcastInfo>> listener) {
        new Requestor.RequestBuilder<>(BroadcastInfo[].class)
                .create(AldeViaApi.getBroadcastsDetailsByFacilityIdAngles(facilityId))
                .withToken()
                .support404()
                .callback(listener)
                .showLoader(loader)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Live broadcast looked up by its hash, with angles.
    public static void getBroadcastInfoByHashAngles(String hash, ILoader loader, RequestListener<LiveBroadcast> listener) {
        new Requestor.RequestBuilder<>(LiveBroadcast.class)
                .create(AldeViaApi.getBroadcastInfoByHashAngles(hash))
                .withToken()
                .support404()
                .callback(listener)
                .showLoader(loader)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Broadcast info looked up by alias together with a broadcast id.
    public static void getBroadcastInfoByAlias(String alias, int broadcastId, ILoader loader, RequestListener<BroadcastInfo> listener) {
        new Requestor.RequestBuilder<>(BroadcastInfo.class)
                .create(AldeViaApi.getBroadcastInfoByAlias(alias, broadcastId))
                .withToken()
                .support404()
                .callback(listener)
                .showLoader(loader)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Coupon details for a code, parsed directly by the builder, unlike the raw-string coupon
    // lookup above.
    public static <T extends ILoader> void getCouponInfo(String couponCode, T loader, RequestListener<CouponInfo> listener) {
        new Requestor.RequestBuilder<>(CouponInfo.class)
                .create(AldeViaApi.getCouponInfo(couponCode))
                .showLoader(loader)
                .withToken()
                .support404()
                .callback(listener)
                .buildAndRun();
    }

    // Subscribes to a facility's live plan on API version 2. The body carries the facility, an
    // optional plan, the tokenized payment data, the first managementToken as payment description
    // and an optional coupon code, while country and state names go into metadata.
    public static <T extends ILoader> void subscribeToFacilityLive(long facilityId, long planId, String couponCode, String externalUserId,
                                                                   CountryItemResponse country, StateItemResponse state, T loader,
                                                                   RequestListener listener, String... managementToken) {
        Map<String, Object> body = new HashMap<>();
        body.put("facilityId", facilityId);
        // A plan id of zero or below is sent as null.
        body.put("planId", planId > 0 ? planId : null);
        body.put("tokenizedData", externalUserId);
        // Only the first extra token is used; with none, the description is null.
        body.put("paymentDescription", managementToken.length > 0 ? managementToken[0] : null);
        body.put("couponRedeemCode", couponCode);

        Map<String, String> metadata = new HashMap<>();
        // Without a country the metadata stays an empty map; with a country but no state, the
        // state name is "".
        if (country != null) {
            metadata.put("countryName", country.getName());
            metadata.put("stateName", state != null ? state.getName() : "");
        }
        body.put("metadata", metadata);

        // Built without a response class, so the listener gets no typed result.
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.subscribeToFacilityLive())
                .withToken()
                .usingBody(body)
                .usingVersionApi("2")
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    @Deprecated
    public static void getUserLiveStreamViewersCount(final long playerId, final RequestListener<Integer> listener) {
        // Asks for the server's UTC time first and falls back to the device clock when none comes
        // back, then requests the viewer count as of that time.
        NetworkUtils.getUTCTime(new RequestListener<Date>() {
            @Override
            public void onAnyResult(Date dateUTC) {


                Date now = dateUTC == null ? new Date() : dateUTC;

                new Requestor.RequestBuilder<>(Integer.class)
                        .create(AldeViaApi.getUserLiveStreamViewersCount(playerId, now))
                        .callback(listener)
                        .buildAndRun();
            }
        });
    }

    @Deprecated
    public static void registerLiveStreamViewer(final long playerid, final RequestListener listener) {

        // Same time lookup as the viewer count, then registers the viewer at that time.
        NetworkUtils.getUTCTime(new RequestListener<Date>() {
            @Override
            public void onAnyResult(Date dateUTC) {

                Date now = dateUTC == null ? new Date() : dateUTC;

                new Requestor.RequestBuilder<>()
                        .create(AldeViaApi.registerLiveStreamViewer(playerid, now))
                        .callback(listener)
                        .buildAndRun();
            }
        });
    }

    // Creates a manual session for a user at a facility and returns it.
    public static void addNewManualSession(long facility_id, long user_id, ILoader loader, RequestListener<Session> listener) {
        new Requestor.RequestBuilder<>(Session.class)
                .create(AldeViaApi.addNewManualSession(facility_id, user_id))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Loads several enum tables one after another and reports them as a list in the order of gear.
    // Any failed step stops the chain with onFailure(""). Trace for gear {A, B}: A succeeds, size
    // 1 is below 2, so B is requested; B succeeds, size 2 matches and the listener gets both
    // lists.
    public static void getSportGear(ILoader loader, final RequestListener<List<List<SimpleKeyValuePair>>> listener, DBEnums... gear) {
        final List<List<SimpleKeyValuePair>> responses = new ArrayList<>();

        RequestListener localListener = new RequestListener<List<SimpleKeyValuePair>>() {
            @Override
            public void onAnyResult(List<SimpleKeyValuePair> response) {
                // isSuccessful, inherited from RequestListener, separates a success from a failure
                // inside onAnyResult.
                if (isSuccessful) {
                    responses.add(response);
                } else {
                    if (listener != null) {
                        listener.onFailure("");
                    }
                    return;
                }

                // The list size counts finished tables, so reaching gear.length means every table
                // is in.
                if (responses.size() == gear.length) {
                    if (listener != null) {
                        listener.onAnyResult(responses);
                    }
                } else {
                    // The next enum is picked by the count of stored results, and this same
                    // listener is reused.
                    getDBEnumsData(gear[responses.size()], loader, this);
                }
            }
        };

        // The chain starts from gear[0], so at least one enum must be given.
        getDBEnumsData(gear[0], loader, localListener);
    }

    // Loads one enum table, parsing the "d" array of the reply into key-value pairs.
    public static void getDBEnumsData(final DBEnums type, ILoader loader, RequestListener<List<SimpleKeyValuePair>> listener) {
        Requestor.performLoadingRequest(AldeViaApi.getDBEnumerations(type), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) throws JSONException {
                JSONObject jsonObject = new JSONObject(in);
                JSONArray array = jsonObject.getJSONArray("d");

                // Arrays.asList gives a fixed-size list, so callers cannot add or remove entries.
                List<SimpleKeyValuePair> response = Arrays.asList(new Gson().fromJson(array.toString(), SimpleKeyValuePair[].class));

                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    // User gear read from the "d" array, delivered as the same kind of fixed-size list.
    public static void getUserGear(ILoader loader, RequestListener<List<UserPersonalGear>> listener) {
        final String DATA_KEY = "d";
        Requestor.performLoadingRequest(AldeViaApi.getUserGear(), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) throws JSONException {
                JSONObject object = new JSONObject(in);
                JSONArray array = object.getJSONArray(DATA_KEY);

                List<UserPersonalGear> userPersonalGears = Arrays.asList(new Gson().fromJson(array.toString(), UserPersonalGear[].class));

                if (listener != null) {
                    listener.onSuccess(userPersonalGears);
                }
            }
        });
    }

    // Adds gear items; the raw reply string goes to the listener.
    public static void addUserGear(ILoader loader, RequestListener listener, UserPersonalGear... gears) {
        Requestor.performLoadingRequest(AldeViaApi.addUserGear(gears), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                if (listener != null) {
                    listener.onSuccess(in);
                }
            }
        });
    }

    // Updates session info with the public-status flag; the raw reply is passed on.
    public static void updateSessionInfo(boolean isMatchPublicStatus, UpdatedSessionInfo updatedSessionInfo, ILoader loader, RequestListener listener) {
        Requestor.performLoadingRequest(AldeViaApi.updateSessionInfo(isMatchPublicStatus, updatedSessionInfo), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                if (listener != null) {
                    listener.onSuccess(in);
                }
            }
        });
    }

    // Registers a user-uploaded video by its storage key with a session, passing the debrief flag
    // to the URL builder.
    public static void addNewVideoUploadedByUser(String key, long sessionId, boolean asDebrief, RequestListener<UserUploadedVideoFile> listener) {
        new Requestor.RequestBuilder<>(UserUploadedVideoFile.class)
                .create(AldeViaApi.updateNewVideoUploadedByUser(key, sessionId, asDebrief))
                .callback(listener)
                .buildAndRun();
    }

    // Links an already uploaded video to a session.
    public static void associateVideoUploadedByUser(long videoId, long sessionId, boolean asDebrief, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.associateVideoUploadedByUserWithSession(videoId, sessionId, asDebrief))
                .callback(listener)
                .buildAndRun();
    }

    // Removes a user-uploaded video; the result is untyped.
    public static void removeVideoUploadedByUser(long videoId, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.removeVideoUploadedByUser(videoId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Removes a debrief video uploaded by the user.
    public static void removeDebriefVideoByUser(long videoId, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.removeDebriefVideoUploadedByUser(videoId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Removes an analytics video; deleteSessionVideos calls this once per video.
    public static void removeAnalyticsVideoByUser(long videoId, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.removeAnalyticsVideoByUser(videoId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Removes a video record from the database side.
    public static void removeVideoFromDB(long videoId, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.removeVideoFromDB(videoId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Deletes a manual session; the sport type is a number in the URL.
    public static void deleteManualSession(long sessionId, long sportType, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.deleteManualSession(sessionId, sportType))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Deletes an analytics session, with boxed ids passed to the URL builder.
    public static void deleteAnalyticSession(Long sessionId, Long sportsType, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.deleteAnalyticsSession(sessionId, sportsType))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Asks the server to answer with a pong on the live channel for the given connection. The wait
    // is registered with SignalRService, using the given delay, before the POST is sent.
    public static void pingSignalR(final String connectionId, int delay) {
        Map<String, Object> body = new HashMap<>();
        body.put("connectionId", connectionId);

        // The event is matched through getID below, which is derived only from the connection id.
        SignalRService.waitForEvent(new SignalREventContainer(SignalREvent.LOGIN_SIGNALR_PONG, new BaseSignalREvent() {
            @Override
            public long getID() {
                // String.valueOf makes a null id hash as "null" instead of throwing, and the int
                // hash is widened to long.
                return String.valueOf(connectionId).hashCode();
            }
        }), delay);

        // Async and without a loader; the listener adds nothing to the base success handling.
        new Requestor.RequestBuilder<>()
                .withToken()
                .setAsync()
                .withMethod(Request.Method.POST)
                .usingBody(body)
                .create(AldeViaApi.signalRPingMe())
                .callback(new RequestListener<Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        super.onSuccess(response);
                    }
                })
                .showLoader(null)
                .buildAndRun();
    }

    // Asks a station for an instant replay of the last secondsBack seconds, optionally from
    // timeOffset milliseconds. On success the reply string keys a wait for the live replay event,
    // and failures are reported with the request URL. No caller listener is involved; only the
    // loader shows progress.
    public static void instantReplay(long stationId, long loginId, long sessionId, int secondsBack, final Long timeOffset, ILoader loader) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("durationInSeconds", secondsBack);

        // Without an offset the field is left out of the body entirely.
        if (timeOffset != null) {
            body.put("startedFromInMiliSeconds", timeOffset);
        }

        new Requestor.RequestBuilder<>(String.class)
                .withToken()
                .setAsync()
                .create(AldeViaApi.getInstantReplayUrl(stationId, loginId, sessionId))
                .showLoader(loader)
                .withMethod(Request.Method.POST)
                .usingBody(body)
                .callback(new RequestListener<String>() {
                    @Override
                    public void onSuccess(final String response) {
                        // The wait uses a fixed delay of 50 and an id from the hash of the reply
                        // string.
                        SignalRService.waitForEvent(new SignalREventContainer(SignalREvent.LOGIN_LIVE_REPLAY, new BaseSignalREvent() {
                            @Override
                            public long getID() {
                                return response.hashCode();
                            }
                        }), 50);

                        super.onSuccess(response);
                    }

                    @Override
                    public boolean onFailure(String response) {
                        // The URL is rebuilt from the same ids so the report names the exact
                        // request that failed.
                        Logger.problemWith(Logger.Problem.CONNECTION)
                                .usingRequest(AldeViaApi.getInstantReplayUrl(stationId, loginId, sessionId), response)
                                .report();

                        return super.onFailure(response);
                    }
                })
                .buildAndRun();
    }

    // Deletes an instant replay through the preset builder from getSignalRBuilder, with no
    // callback.
    public static void deleteInstantReplay(long stationId, String signalRId) {
        Requestor.RequestBuilder.getSignalRBuilder()
                .create(AldeViaApi.instantReplayDelete(stationId, signalRId))
                .withMethod(Request.Method.DELETE)
                .buildAndRun();
    }

    // Creates a clip from tagged events, sending the title, the current user id, the event
    // fractions as an array and the session web URL.
    public static void createClipByEvent(String title, String sessionWebUrl, ILoader loader, RequestListener listener, VideoByEventsFraction... videoEvents) {

        HashMap<String, Object> body = new HashMap<>();
        body.put("videoDescription", title);
        body.put("userId", AldeViaApi.getAldeViaUserId());
        body.put("videoFractions", videoEvents);
        body.put("sessionWebUrl", sessionWebUrl);

        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.getCreationClipByEventsUrl())
                .showLoader(loader)
                .withMethod(Request.Method.POST)
                .withToken()
                .usingBody(body)
                .callback(listener)
                .buildAndRun();
    }

    public static void getLoginStations(String query, ILoader loader, RequestListener<List<ExtendedLoginStation>> listener, long... loginIds) {
        // Stays null unless ids are sent: {0, 5} sends null, while {5, 0} sends both ids.
        List<Long> apiLoginIds = null;

        // Ids are only sent when the first one is positive
        if (loginIds.length > 0 && loginIds[0] > 0) {
            apiLoginIds = new ArrayList<>();

            for (long i : loginIds) {
                apiLoginIds.add(i);
            }
        }

        new Requestor.RequestBuilder<>(ExtendedLoginStation[].class)
                .create(AldeViaApi.getLoginStations(query, apiLoginIds))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Mobile logins by id.
    public static void getLogins(ILoader loader, RequestListener<List<Login>> listener, long... loginIds) {
        new Requestor.RequestBuilder<>(Login[].class)
                .create(AldeViaApi.getLogins(loginIds))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Shortcut that asks only for ongoing sessions.
    public static void getOngoingLoginSession(ILoader loader, RequestListener<List<LoginSession>> listener, long... loginIds) {
        getLoginSessions(true, loader, listener, loginIds);
    }

    // With no ids the listener gets an empty list at once and no request is sent. Otherwise the
    // sessions are ordered by id, highest first, before delivery, e.g. ids 3, 7, 5 arrive as 7, 5,
    // 3.
    public static void getLoginSessions(boolean ongoingOnly, ILoader loader, RequestListener<List<LoginSession>> listener, long... loginIds) {
        if (loginIds.length > 0) {
            new Requestor.RequestBuilder<>(LoginSession[].class)
                    .create(AldeViaApi.getMobileLoginSession(ongoingOnly, loginIds))
                    .showLoader(loader)
                    .callback(new RequestListener<List<LoginSession>>(listener) {
                        @Override
                        public void onSuccess(List<LoginSession> result) {
                            // Lists of zero or one entry are passed on unsorted.
                            if (result != null && result.size() > 1) {
                                Collections.sort(result, new Comparator<LoginSession>() {
                                    @Override
                                    public int compare(LoginSession lhs, LoginSession rhs) {
                                        // Sorting latest session first.
                                        return (int) (rhs.getId() - lhs.getId());
                                    }
                                });
                            }

                            super.onSuccess(result);
                        }
                    })
                    .buildAndRun();
        } else {
            // No listener means the empty case is simply dropped.
            if (listener != null) {
                listener.onSuccess(new ArrayList<LoginSession>());
            }
        }
    }

    // Users of one mobile login.
    public static void getLoginUsers(long loginId, ILoader loader, RequestListener<List<LoginUser>> listener) {
        new Requestor.RequestBuilder<>(LoginUser[].class)
                .create(AldeViaApi.getMobileLoginUsers(loginId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Records the current user's activity in a login session.
    public static void updateMobileLoginUserActivity(long sessionId, ILoader loader, RequestListener<UpdateLoginUserActivityResultType> listener) {
        Requestor.performLoadingRequest(AldeViaApi.updateMobileLoginUserActivity(sessionId, AldeViaApi.getAldeViaUserId()), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) throws JSONException {
                // The "d" integer is mapped to a result type through getType.
                UpdateLoginUserActivityResultType result = UpdateLoginUserActivityResultType.getType(new JSONObject(in).getInt("d"));

                if (listener != null) {
                    listener.onSuccess(result);
                }
            }
        });
    }

    // Updates the stored size of a video.
    public static void updateVideoFileSize(long videoId, double newVideoSize, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.updateVideoFileSize(videoId, newVideoSize))
                .callback(listener)
                .buildAndRun();
    }

    // Saves the profile with the given update filter, then reloads facilities, active packages and
    // address, makes that the current profile and hands the reloaded profile to the listener
    // instead of the save reply.
    public static void updateUserProfile(final UserProfile userProfile, final ProfileUpdateFilter setFilter, final ILoader loader, final RequestListener listener) {

        Map<String, Object> parameters = new HashMap<>();
        parameters.put("Profile", userProfile);
        parameters.put("Filter", setFilter);

        Requestor.performLoadingRequest(AldeViaApi.setUserProfile(), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                // The reload goes through getUserFilteredProfileData's wrapper, which also stores
                // the measurement unit and current profile before passing the result on.
                RequestPerformer.getUserFilteredProfileData(loader, new RequestListener<UserProfile>() {
                    @Override
                    public void onSuccess(UserProfile result) {
                        AldeViaUtils.setCurrentProfile(result);
                        if (listener != null) {
                            listener.onSuccess(result);
                        }
                        super.onSuccess(result);
                    }
                }, UserProfileExtraDataType.FACILITIES,
                        UserProfileExtraDataType.USER_ACTIVE_PACKAGES, UserProfileExtraDataType.ADDRESS);
            }
        }, parameters);
    }

    // Fetches the last sport the user used, under group "main".
    public static void getUserLatestSport(ILoader loader, RequestListener<SportType> listener) {
        new Requestor.RequestBuilder<>(SportType.class)
                .setGroup("main")
                .create(AldeViaApi.getUserLatestSport())
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Sends the latest-sport update; the URL builder takes no argument here.
    public static void setUserLatestSport(ILoader loader, RequestListener listener) {

        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.setUserLatestSport())
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Stores the sport locally first, then calls the overload above, so its URL is built after the
    // change.
    public static void setUserLatestSport(SportType type, ILoader loader, RequestListener listener) {
        AldeViaUtils.setCurrentSport(type);
        setUserLatestSport(loader, listener);
    }

    // Renames a login session; the raw reply is passed on.
    public static void updateLoginSessionName(String newName, long sessionId, ILoader loader, RequestListener listener) {

        Requestor.performLoadingRequest(AldeViaApi.updateLoginSessionName(newName, sessionId), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                if (listener != null) {
                    listener.onSuccess(in);
                }
            }
        });
    }

    // Requests groups for a session but discards the body; the listener gets null.
    public static void getGroupsForSession(long sessionId, ILoader loader, RequestListener listener) {

        Requestor.performLoadingRequest(AldeViaApi.getGroupsForSession(sessionId), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                if (listener != null) {
                    listener.onSuccess(null);
                }
            }
        });
    }

    // Measurements parsed with Gson from the whole reply.
    public static void getUserMeasurement(ILoader loader, RequestListener<UserMeasurement> listener) {

        Requestor.performLoadingRequest(AldeViaApi.getUserMeasurement(), loader, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) {
                UserMeasurement measurements = new Gson().fromJson(in, UserMeasurement.class);
                if (listener != null) {
                    listener.onSuccess(measurements);
                }
            }
        });
    }

    //endregion

    //region Calls without processing
    public static void updateUserMeasurement(int unitType, long playerId) {
        // Sends the current profile's height and weight with the unit type, with no listener or
        // loader. A current profile must be set, since it is used without a null check.
        UserProfile currentProfile = AldeViaUtils.getCurrentProfile();

        double height = 0;
        double weight = 0;

        // Missing height or weight is sent as 0.
        if (currentProfile.getHeight() != null) {
            height = currentProfile.getHeight();
        }

        if (currentProfile.getWeight() != null) {
            weight = currentProfile.getWeight();
        }

        new Requestor.RequestBuilder<>(ExtendedLoginStation[].class)
                .create(AldeViaApi.updateUserMeasurement(height, weight, unitType, playerId))
                .buildAndRun();
    }

    // Leaderboard stats read from the "d" object of the reply.
    public static void getLeaderboardStats(LeaderboardFilterRequestParam param, ILoader target, RequestListener<LeaderBoardResponse> listener) {

        Requestor.performLoadingRequest(AldeViaApi.getLeaderBoardStats(param), target, new RequestListenerWrapper(listener) {
            @Override
            void onSuccess(String in) throws JSONException {
                JSONObject object = new JSONObject(in);
                // get throws JSONException when "d" is absent, and the cast fails when "d" is not
                // an object.
                JSONObject d = (JSONObject) object.get("d");


                LeaderBoardResponse response = new Gson().fromJson(d.toString(), LeaderBoardResponse.class);

                if (listener != null) {
                    listener.onSuccess(response);
                }
            }
        });
    }

    // Group members with minimal info, requested with the user token.
    public static void getUsersByGroup(long groupId, ILoader loader, RequestListener<List<UserMinimalInfo>> listener) {
        new Requestor.RequestBuilder<>(UserMinimalInfo[].class)
                .create(AldeViaApi.getUsersByGroup(groupId))
                .showLoader(loader)
                .withToken()
                .callback(listener)
                .buildAndRun();
    }

    // Adds a player to a session with an async POST; the player id is both in the body and the
    // request tag.
    public static void addUserToSession(long sessionId, long userId, RequestListener listener) {

        Map<String, Object> params = new HashMap<>();
        params.put("joiningPlayerId", userId);


        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.addUserToSession(sessionId) + "?" + userId)
                .usingBody(params)
                .setAsync()
                .tagRequest(String.valueOf(userId))
                .callback(listener)
                .withMethod(Request.Method.POST)
                .withToken()
                .buildAndRun();
    }

    // Pays for a video-on-demand session on API version 2. Email, amount, currency, description
    // and payment token go in the body, and the country and state names go into metadata.
    public static void purchaseVODSession(StripeVODPlansFilter filter, ILoader target, final RequestListener<String> listener) {
        HashMap<String, Object> body = new HashMap<>();
        body.put("email", filter.getEmail());
        body.put("amount", filter.getAmount());
        body.put("currency", filter.getCurrency());
        body.put("description", filter.getDescription());
        body.put("token", filter.getToken());

        HashMap<String, String> metaData = new HashMap<>();
        // A country is required here, since getCountry() is used without a null check; the state
        // name is added only when present.
        metaData.put("countryName", filter.getCountry().getName());
        if (filter.getCountryState() != null) {
            metaData.put("stateName", filter.getCountryState().getName());
        }

        body.put("metadata", metaData);

        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.purchaseVODSession(filter.getSessionId()))
                .usingBody(body)
                .callback(listener)
                .showLoader(target)
                .usingVersionApi("2")
                .withMethod(Request.Method.POST)
                .withToken()
                .buildAndRun();
    }

    // Dashboard sessions matching the filter.
    public static void getDashboardSessions(DashboardFilter filter, ILoader loaderImpl, RequestListener<List<DashboardSession>> listener) {
        new Requestor.RequestBuilder<>(DashboardSession[].class)
                .create(AldeViaApi.getDashboardSessions(filter))
                .showLoader(loaderImpl)
                .callback(listener)
                .buildAndRun();
    }

    // Comparison statistics for the dashboard filter.
    public static void getDashboardComprassionStatistics(DashboardCompressionFilter filter, ILoader loader, RequestListener<List<DashboardComprassionStatistics>> listener) {
        new Requestor.RequestBuilder<>(DashboardComprassionStatistics[].class)
                .callback(listener)
                .showLoader(loader)
                .create(AldeViaApi.getDashboardComprassionStatistics(filter))
                .buildAndRun();
    }

    // Deletes a user account; the result is untyped.
    public static void deleteUserAccount(long userId, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .callback(listener)
                .showLoader(loader)
                .create(AldeViaApi.deleteUserAccount(userId))
                .buildAndRun();
    }

    // Live facility details by camera id, with support404.
    public static void getLiveFacilityDetails(Long cameraId, ILoader loader, RequestListener<LiveFacilityDetails> listener) {
        new Requestor.RequestBuilder<>(LiveFacilityDetails.class)
                .callback(listener)
                .support404()
                .showLoader(loader)
                .create(AldeViaApi.getLiveFacilityDetails(cameraId))
                .buildAndRun();
    }

    // Same lookup as getLiveFacilityDetails, with camera angles.
    public static void getLiveFacilityDetailsAngles(Long cameraId, ILoader loader, RequestListener<LiveFacilityDetails> listener) {
        new Requestor.RequestBuilder<>(LiveFacilityDetails.class)
                .callback(listener)
                .support404()
                .showLoader(loader)
                .create(AldeViaApi.getLiveFacilityDetailsAngles(cameraId))
                .buildAndRun();
    }


    // Loads the activities dump for the current user between two dates, at low priority with
    // support404 and support500. A null player list becomes an empty one.
    public static void getActivitiesDump(String startDate, String endDate, List<Long> selectedPlayers, ILoader loader, RequestListener<ActivitiesDumpInfo> listener) {
        if (selectedPlayers == null) {
            selectedPlayers = new ArrayList<>();
        }

        // When the user id is -1 no request is sent and the listener is never called.
        if (AldeViaApi.getAldeViaUserId() != -1) {
            new Requestor.RequestBuilder<>(ActivitiesDumpInfo.class)
                    .callback(listener)
                    .showLoader(loader)
                    .support404()
                    .support500()
                    .setPriority(Request.Priority.LOW)
                    .create(AldeViaApi.getActivitiesDump(AldeViaApi.getAldeViaUserId(), startDate, endDate, selectedPlayers))
                    .withToken()
                    .buildAndRun();
        }
    }


    // Facility video dump between two dates, same request shape as the activities dump.
    public static void getFacilityVideosDump(String startDate, String endDate, ILoader loader, RequestListener<ActivitiesDumpInfo> listener) {
        new Requestor.RequestBuilder<>(ActivitiesDumpInfo.class)
                .callback(listener)
                .showLoader(loader)
                .support404()
                .support500()
                .setPriority(Request.Priority.LOW)
                .create(AldeViaApi.getFacilityVideosDump(startDate, endDate))
                .withToken()
                .buildAndRun();
    }


    // Opponents dump of the current user between two times.
    public static void getUserOpponentsDump(String startTime, String endTime, ILoader loader, RequestListener<UsersDumpInfo> listener) {
        new Requestor.RequestBuilder<>(UsersDumpInfo.class)
                .callback(listener)
                .showLoader(loader)
                .support404()
                .create(AldeViaApi.getUsersDump(AldeViaApi.getAldeViaUserId(), startTime, endTime))
                .withToken()
                .buildAndRun();
    }

    // Links Sharing

    public static void getVideoSharingKey(long videoId, VideoType videoType, ILoader loader, RequestListener<String> listener) {
        // Gets a sharing key and turns it into a full share link before the caller sees it.
        new Requestor.RequestBuilder<>(String.class)
                .callback(new RequestListener<String>(listener) {
                    @Override
                    public void onSuccess(String result) {
                        // Strips the quotes of the string reply, then appends the key to a fixed
                        // share URL prefix.
                        result = result.replace("\"", "");
                        result = "https://videos.example/share?svkey=" + result;

                        super.onSuccess(result);
                    }
                })
                .showLoader(loader)
                .create(AldeViaApi.getVideoSharingKey(videoId, videoType))
                .withToken()
                .buildAndRun();
    }

    // Resolves a sharing key to its video info.
    public static void getSharingInfo(String sharingKey, ILoader loader, RequestListener<SharedKeyInfo> listener) {
        new Requestor.RequestBuilder<>(SharedKeyInfo.class)
                .create(AldeViaApi.getVideoSharingInfo(sharingKey))
                .callback(listener)
                .showLoader(loader)
                .buildAndRun();
    }

    // Reads the search history with GET from the same URL the next method POSTs to.
    public static void getActivitiesSearchHistory(ILoader loader, RequestListener<List<String>> listener) {
        new Requestor.RequestBuilder<>(String[].class)
                .showLoader(loader)
                .callback(listener)
                .withMethod(Request.Method.GET)
                .create(AldeViaApi.getActivitySessionHistory())
                .withToken()
                .buildAndRun();
    }

    // Saves a search phrase by POSTing it to the history URL.
    public static void putActivitiesSearchPhrase(String rawString, ILoader loader, RequestListener listener) {
        Map<String, Object> body = new HashMap<>();
        body.put("searchString", rawString);

        new Requestor.RequestBuilder<>()
                .showLoader(loader)
                .callback(listener)
                .usingBody(body)
                .withMethod(Request.Method.POST)
                .create(AldeViaApi.getActivitySessionHistory())
                .withToken()
                .buildAndRun();
    }

    // Related partner facilities of a facility, requested with the user token.
    public static <T extends ILoader> void getLiveFacilityPartnership(long facilityId, T loader, RequestListener<RelatedFacilitiesResponse> listener) {
        new Requestor.RequestBuilder<>(RelatedFacilitiesResponse.class)
                .callback(listener)
                .withToken()
                .showLoader(loader)
                .create(AldeViaApi.getLiveFacilityPartnership(facilityId))
                .buildAndRun();
    }

    // Picks the response class by tab, e.g. SERVE parses into DashboardStatisticsServe, and any
    // other tab falls to a builder with no response class. The raw builder type lets a listener of
    // any T be attached. The body holds the session ids, the current user id as owner and a new
    // credentials object.
    public static <T extends IDashboardStatistics> void getDashboardStatisticsForTab(DashboardTab tab, long sessionIds[], ILoader loader, RequestListener<T> listener) {
        Map<String, Object> body = new HashMap<>();

        body.put("DashboardSessionIds", sessionIds);
        body.put("DashboardOwnerUserId", AldeViaApi.getAldeViaUserId());
        body.put("credentials", new CredentialsRequestParam());

        Requestor.RequestBuilder builder;
        switch (tab) {
            case OVERVIEW:
                builder = new Requestor.RequestBuilder<>(DashboardStatisticsOverview.class);
                break;
            case POINTSWON:
                builder = new Requestor.RequestBuilder<>(DashboardStatisticsPointsWon.class);
                break;
            case SERVE:
                builder = new Requestor.RequestBuilder<>(DashboardStatisticsServe.class);
                break;
            case STROKE:
                builder = new Requestor.RequestBuilder<>(DashboardStatisticsStroke.class);
                break;
            case FITNESS:
                builder = new Requestor.RequestBuilder<>(DashboardStatisticsFitness.class);
                break;
            case RALLY:
                builder = new Requestor.RequestBuilder<>(DashboardStatisticsRally.class);
                break;
            default:
                builder = new Requestor.RequestBuilder<>();
                break;
        }

        builder.callback(listener)
                .showLoader(loader)
                .create(AldeViaApi.getDashboardStatisticsForTab(tab))
                .withMethod(Request.Method.POST)
                .usingBody(body)
                .buildAndRun();
    }

    // Stations of a facility, requested with the user token.
    public static void getStationsForFacility(long facilityId, ILoader loader, RequestListener<List<SimpleStation>> listener) {
        new Requestor.RequestBuilder<>(SimpleStation[].class)
                .create(AldeViaApi.getStationsForFacility(facilityId))
                .withToken()
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    /**
     * @param loginId  mobile login id
     * @param userId   user what we granting administrative rights
     * @param admin    true for grant admin rights, false for remove from administrative group
     * @param loader   optional loader to display some waiting visuals
     * @param listener result callback
     */
    public static void updateUserAdminStatus(long loginId, long userId, boolean admin, ILoader loader, RequestListener listener) {
        // Sent as PUT; the URL carries the login, the user and the grant or revoke flag.
        new Requestor.RequestBuilder<>(SimpleStation[].class)
                .create(AldeViaApi.getLoginAdministrationUrl(loginId, userId, admin))
                .withToken()
                .withMethod(Request.Method.PUT)
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Removes users from a login with PUT; the user ids go into the URL.
    public static void kickUsersFromLogin(long loginId, ILoader loader, RequestListener listener, long... userIds) {
        new Requestor.RequestBuilder<>(SimpleStation[].class)
                .create(AldeViaApi.getLoginKickUrl(loginId, userIds))
                .withToken()
                .withMethod(Request.Method.PUT)
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Rankings are encoded into the URL; no body is attached.
    public static void updateUserRankings(List<Ranking> rankings, ILoader loader, RequestListener listener) {
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.getUpdateUserRankingsUrl(rankings))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Creates a coach clip from video fractions, with its description and the current user id.
    public static void createCoachClip(List<VideoClipFraction> videoFractions, String videoDescription, ILoader loader, RequestListener listener) {
        Map<String, Object> body = new HashMap<>();

        body.put("videoFractions", videoFractions);
        body.put("videoDescription", videoDescription);
        body.put("userId", AldeViaApi.getAldeViaUserId());

        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.getVideoCreatorUrl())
                .showLoader(loader)
                .callback(listener)
                .usingBody(body)
                .withToken()
                .buildAndRun();
    }

    // Stops a station's activity with an async POST of the live and multi-station ids.
    public static void stopStationActivity(long streamId, long stationId, ILoader loader, RequestListener listener) {
        Map<String, Object> body = new HashMap<>();

        body.put("liveStationId", streamId);
        body.put("multiStationId", stationId);

        new Requestor.RequestBuilder<>(String.class)
                .create(AldeViaApi.getStopStationActivity())
                .showLoader(loader)
                .callback(listener)
                .setAsync()
                .withMethod(Request.Method.POST)
                .usingBody(body)
                .withToken()
                .buildAndRun();
    }

    // Removes each analytic video of the session and reports once, after as many results as there
    // are videos. Example: three videos give three results, and the third raises readyCheck to 3,
    // so onSuccess(null) runs.
    public static void deleteSessionVideos(FullSessionMedia media, ILoader loader, RequestListener listener) {

        RequestListener requestListener = new RequestListener() {

            // Counts results from the requests that share this listener.
            private volatile int readyCheck = 0;

            @Override
            public void onAnyResult(Object result) {
                super.onAnyResult(result);

                readyCheck++;

                if (readyCheck >= media.getAnalyticVideos().size() && listener != null) {
                    listener.onSuccess(null);
                }
            }
        };

        for (SessionMedia.SystemVideo analyticVideo : media.getAnalyticVideos()) {
            removeAnalyticsVideoByUser(analyticVideo.getId(), loader, requestListener);
        }
        // With no videos nothing is sent and success is reported at once.
        if (media.getAnalyticVideos().isEmpty() && listener != null) {
            listener.onSuccess(null);
        }
    }

    // Posts the playback position of a video, with no listener and no loader.
    public static void updateVideoTimeLineHistory(VideoTimeLine timeLine) {
        Map<String, Object> params = new HashMap<>();
        params.put("sessionId", timeLine.getSessionId());
        params.put("videoId", timeLine.getVideoId());
        params.put("videoType", timeLine.getVideoType().getValue());
        params.put("timeLinePosition", timeLine.getTimeLinePosition());

        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.getVideoTimeLineHistory())
                .showLoader(null)
                .withToken()
                .usingBody(params)
                .withMethod(Request.Method.POST)
                .buildAndRun();
    }

    // Reads the timeline history with GET from the same URL.
    public static void getVideoTimeLineHistory(ILoader loader, RequestListener<List<VideoTimeLine>> callback) {
        new Requestor.RequestBuilder<>(VideoTimeLine[].class)
                .create(AldeViaApi.getVideoTimeLineHistory())
                .showLoader(loader)
                .withToken()
                .withMethod(Request.Method.GET)
                .callback(callback)
                .buildAndRun();
    }

    // Sends an email in two steps: a service token is fetched first, then the message is POSTed
    // with that token instead of the user token.
    public static void sendEmail(final String to, final String subject, final String body, final RequestListener listener) {
        final Map<String, Object> parameters = new HashMap<>();
        parameters.put("to", to);
        parameters.put("subject", subject);
        parameters.put("body", body);

        getServiceToken(new RequestListener<ServiceToken>() {
            @Override
            public void onSuccess(ServiceToken result) {
                new Requestor.RequestBuilder<>()
                        .create(AldeViaApi.sendEmail())
                        .callback(listener)
                        .usingBody(parameters)
                        .withServiceToken(result.getAccessToken())
                        .withMethod(Request.Method.POST)
                        .buildAndRun();
                super.onSuccess(result);
            }

            @Override
            public boolean onFailure(String response) {
                // The listener is called without a null check, so it must be non-null on this
                // path.
                listener.onFailure(response);
                return super.onFailure(response);
            }
        });
    }

    // Requests a service token with the apicredentials grant and an empty scope; sendEmail is its
    // caller here.
    public static void getServiceToken(RequestListener<ServiceToken> listener) {
        Map<String, Object> parameters = new HashMap<>();
        parameters.put("username", "service.account@example.com");
        parameters.put("password", "YOUR_SERVICE_PASSWORD");
        parameters.put("grantType", "apicredentials");
        parameters.put("scope", new ArrayList());

        new Requestor.RequestBuilder<>(ServiceToken.class)
                .create(AldeViaApi.getServiceToken())
                .callback(listener)
                .usingBody(parameters)
                .withMethod(Request.Method.POST)
                .buildAndRun();
    }

    // Sets a clip's description by PUT, sending the video id, type and text.
    public static void putClipDescription(long publicId, VideoType videoType, String description, ILoader loader, RequestListener listener) {
        Map<String, Object> map = new HashMap<>();

        map.put("videoId", publicId);
        map.put("videoType", videoType);
        map.put("description", description);

        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.putSessionClipDescription())
                .withToken()
                .showLoader(loader)
                .usingBody(map)
                .callback(listener)
                .withMethod(Request.Method.PUT)
                .buildAndRun();
    }

    // Country list for the live subscription forms.
    public static void getCountriesList(ILoader loader, RequestListener<List<CountryItemResponse>> listener) {

        new Requestor.RequestBuilder<>(CountryItemResponse[].class)
                .create(AldeViaApi.getCountries())
                .showLoader(loader)
                .callback(listener)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // States of one country.
    public static void getStateOfCountry(long countryId, ILoader loader, RequestListener<List<StateItemResponse>> listener) {

        new Requestor.RequestBuilder<>(StateItemResponse[].class)
                .create(AldeViaApi.getStateOfCountry(countryId))
                .showLoader(loader)
                .callback(listener)
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Tags of a session, requested with the user token.
    public static void getSessionTags(SportType sportType, long sessionId, ILoader loader, RequestListener<List<ScoreboardTagEvent>> listener) {
        new Requestor.RequestBuilder<>(ScoreboardTagEvent[].class)
                .withToken()
                .create(AldeViaApi.Tagging.getSessionTags(sessionId, sportType))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // PATCHes one tag, wrapped in a one-element list, together with its sport.
    public static void addOrUpdateSessionTags(SportType sportType, LoginTagDTO tag, ILoader loader, RequestListener listener) {
        Map<String, Object> map = new HashMap<>();

        map.put("tags", Collections.singletonList(tag));
        map.put("sport", sportType);

        // The Gson built for this request adds the date deserializer and a skippable strategy
        // derived from this tag.
        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.Tagging.updateSessionTags())
                .withToken()
                .usingBody(map)
                .usingGson(new GsonHelper()
                        .useDateDeserializer()
                        .setSkippableStrategy(tag, LoginTagDTO.class)
                        .build())
                .withMethod(Request.Method.PATCH)
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // DELETE; the tag ids go into the URL.
    public static void deleteSessionTags(SportType sportType, ILoader loader, RequestListener listener, Long... tagIds) {
        new Requestor.RequestBuilder<>()
                .withToken()
                .create(AldeViaApi.Tagging.deleteSessionTags(sportType, tagIds))
                .withMethod(Request.Method.DELETE)
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Tag type view of the user for a sport.
    public static void getUserTagTypeView(SportType sportType, ILoader loader, RequestListener<UserTagTypeView> listener) {
        new Requestor.RequestBuilder<>(UserTagTypeView.class)
                .withToken()
                .create(AldeViaApi.Tagging.getUserTagTypeView(sportType))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Only fields marked with Expose are serialised, and the skippable strategies come from the
    // view's items.
    public static void updateUserTagTypeView(UserTagTypeView view, ILoader loader, RequestListener<UserTagTypeView> listener) {
        new Requestor.RequestBuilder<>(UserTagTypeView.class)
                .withToken()
                .create(AldeViaApi.Tagging.updateUserTagTypeView())
                .withMethod(Request.Method.POST)
                .usingBody(view)
                .usingGson(new GsonHelper()
                        .excludeFieldsWithoutExposeAnnotation()
                        .addSkippableStrategies(view.getItems(), UserTagTypeView.UserTagTypeItem.class)
                        .build())
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // PATCHes a custom tag type, serialised with a skippable strategy derived from it.
    public static void addOrUpdateUserCustomTagType(UserCustomTagType tagType, SportType sportType, int itemId, ILoader loader,
                                                    RequestListener<UserTagTypeView> listener) {
        new Requestor.RequestBuilder<>(UserTagTypeView.class)
                .withToken()
                .create(AldeViaApi.Tagging.updateUserCustomTagType(sportType, itemId))
                .withMethod(Request.Method.PATCH)
                .usingBody(tagType)
                .usingGson(new GsonHelper()
                        .setSkippableStrategy(tagType, UserCustomTagType.class)
                        .build())
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Deletes a custom tag type and returns the updated view.
    public static void deleteUserCustomTagType(long id, SportType sportType, ILoader loader, RequestListener<UserTagTypeView> listener) {
        new Requestor.RequestBuilder<>(UserTagTypeView.class)
                .withToken()
                .create(AldeViaApi.Tagging.deleteUserCustomTagType(sportType, id))
                .withMethod(Request.Method.DELETE)
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Hides a built-in tag type with DELETE.
    public static void hideNativeTagType(long id, SportType sportType, ILoader loader, RequestListener<UserTagTypeView> listener) {
        new Requestor.RequestBuilder<>(UserTagTypeView.class)
                .withToken()
                .create(AldeViaApi.Tagging.hideNativeTagType(sportType, id))
                .withMethod(Request.Method.DELETE)
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Restores a hidden built-in tag type with PUT.
    public static void restoreNativeTagType(long id, SportType sportType, ILoader loader, RequestListener<UserTagTypeView> listener) {
        new Requestor.RequestBuilder<>(UserTagTypeView.class)
                .withToken()
                .create(AldeViaApi.Tagging.restoreNativeTagType(sportType, id))
                .withMethod(Request.Method.PUT)
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Needs at least one label, since the skippable strategy is taken from teamLabels[0]; an empty
    // call throws ArrayIndexOutOfBoundsException.
    public static void addTagTeamLabels(SportType sportType, long sessionId, ILoader loader, RequestListener<List<TagEvent.TagTeamLabel>> listener, TagEvent.TagTeamLabel... teamLabels) {
        Map<String, Object> body = new HashMap<>();

        body.put("labels", teamLabels);
        body.put("sessionId", sessionId);
        body.put("sport", sportType);

        new Requestor.RequestBuilder<>(TagEvent.TagTeamLabel[].class)
                .withToken()
                .create(AldeViaApi.Tagging.addTeamLabels())
                .withMethod(Request.Method.POST)
                .usingBody(body)
                .usingGson(new GsonHelper()
                        .excludeFieldsWithoutExposeAnnotation()
                        .setSkippableStrategy(teamLabels[0], TagEvent.TagTeamLabel.class)
                        .build())
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Team labels of a session.
    public static void getSessionTeamLabels(SportType sportType, long sessionId, ILoader loader, RequestListener<List<TagEvent.TagTeamLabel>> listener) {
        new Requestor.RequestBuilder<>(TagEvent.TagTeamLabel[].class)
                .withToken()
                .create(AldeViaApi.Tagging.getSessionTeamLabels(sportType, sessionId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Camera info of a facility on API version 2.
    public static void getFacilityCamerasInfo(long facilityId, ILoader loader, RequestListener<List<FacilityCameraInfo>> listener) {
        new Requestor.RequestBuilder<>(FacilityCameraInfo[].class)
                .create(AldeViaApi.getFacilityCamerasInfo(facilityId))
                .showLoader(loader)
                .callback(listener)
                .usingVersionApi("2")
                .withToken()
                .withMethod(Request.Method.GET)
                .buildAndRun();
    }

    // Court layout used for tagging.
    public static void getTaggingCourt(long courtId, ILoader loader, RequestListener<TaggingCourt> listener) {
        new Requestor.RequestBuilder<>(TaggingCourt.class)
                .create(AldeViaApi.Tagging.getTaggingCourt(courtId))
                .showLoader(loader)
                .callback(listener)
                .buildAndRun();
    }

    // Empty ids report an empty list without a request; the listener must be non-null there.
    public static void getSessionsArchiveSummary(ILoader loader, RequestListener<List<SessionArchiveSummary>> listener, Long... sessionIds) {
        if (sessionIds.length > 0) {
            new Requestor.RequestBuilder<>(SessionArchiveSummary[].class)
                    .create(AldeViaApi.getSessionsArchiveSummary(sessionIds))
                    .showLoader(loader)
                    .support404()
                    .callback(listener)
                    .buildAndRun();
        } else {
            Timber.w("Empty sessions params for archive");

            listener.onSuccess(new ArrayList<>());
        }
    }

    // Asks the server to restore an archived session, sending the access tier "Cool" as a header.
    public static void requestSessionArchiveRehydrate(long playerIdentifier, ILoader loader, RequestListener listener) {
        Map<String, String> additionalHeaders = new HashMap<>();
        additionalHeaders.put("x-ps-access-tier", "Cool");

        new Requestor.RequestBuilder<>()
                .create(AldeViaApi.requestSessionArchiveRehydrate(playerIdentifier))
                .withMethod(Request.Method.PUT)
                .usingHeaders(additionalHeaders)
                .showLoader(loader)
                .callback(new RequestListener<Object>(listener) {
                    @Override
                    public boolean onFailure(String response) {
                        // A failure text containing 406 shows the denial dialog and counts as
                        // handled; other failures take the base path.
                        if (response != null && response.contains("406")) {
                            DialogManager.getInstance().showQuickDialog("Restoring denied");
                            return true;
                        }

                        return super.onFailure(response);
                    }
                })
                .buildAndRun();
    }

    // Archive settings of facilities; empty ids report an empty list without a request.
    public static void getFacilityArchiveSettings(ILoader loader, RequestListener<List<SessionArchiveSummary.FacilityArchive>> listener, Long... facilityIds) {
        if (facilityIds.length > 0) {
            new Requestor.RequestBuilder<>(SessionArchiveSummary.FacilityArchive[].class)
                    .create(AldeViaApi.getFacilityArchiveSettings(facilityIds))
                    .support404()
                    .showLoader(loader)
                    .callback(listener)
                    .buildAndRun();
        } else {
            Timber.w("Empty facilities params for archive");

            listener.onSuccess(new ArrayList<>());
        }
    }

    // Posts a problem report with the context text, a creation time whose pattern ends in a
    // literal Z, and host "Android". There is no listener or loader.
    public static void logProblem(String context) {
        Map<String, String> headers = new HashMap<>();
        headers.put("X-App-Environment", "4");

        Map<String, Object> params = new HashMap<>();
        params.put("context", context);
        params.put("createdAtUtc", DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", System.currentTimeMillis()));
        params.put("host", "Android");

        // The base address comes from ServerSetting.base rather than AldeViaApi, and api/issues is
        // appended to it.
        new Requestor.RequestBuilder<>()
                .create(com.aldevia.main.consts.ServerSetting.base("http://logger.example/") + "api/issues")
                .usingHeaders(headers)
                .usingBody(params)
                .withMethod(Request.Method.POST)
                .buildAndRun();

    }
    //endregion
}
