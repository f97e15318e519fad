/*
 * Static, process-wide holder for the signed-in user's state, with the helpers that read and
 * change it. The state covers the current sport, the cached profile, the token, facilities,
 * pending notifications, placeholder replay videos, and two LiveData flags. Some of it lives only
 * in static fields; the sport, the profile, the token and the login details are also written
 * through SharedPreferencesManager, and the profile and token are read back from it lazily when
 * their cache is empty. Image loading, name shortening and unit labels use the current sport or
 * the stored unit preference. The video and session deletion methods open a MaterialDialog, run
 * RequestPerformer calls from its buttons and report success through an InteractiveDialog
 * listener. Any method that dereferences sportType, such as getCurrentSportName, needs
 * setCurrentSport (or a direct assignment) to have run first.
 */
package com.aldevia.main.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.MaterialDialog;
import com.afollestad.materialdialogs.Theme;
import com.bumptech.glide.load.DecodeFormat;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.Gson;
import com.aldevia.common.entities.common.UserIdentity;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.UserRights;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.interfaces.ILoader;
import com.aldevia.main.models.IFacility;
import com.aldevia.main.models.Notification;
import com.aldevia.main.models.json.response.CoachFacility;
import com.aldevia.main.models.json.response.SignResult;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.models.json.response.stripe.StripePlanInfo;
import com.aldevia.main.models.mobilelogin.ExtendedLoginStation;
import com.aldevia.main.models.mobilelogin.ILogin;
import com.aldevia.main.models.mobilelogin.ILoginSession;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.SessionMedia;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.ReplayVideo;
import com.aldevia.main.models.session.video.VideoContainer;
import com.aldevia.main.viewmodel.AzureUploadingViewModel;
import com.aldevia.main.views.dialogs.ConfirmToDeletingAccountDialog;
import com.aldevia.main.views.dialogs.base.ADialogMod;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import timber.log.Timber;

public final class AldeViaUtils {

    public final static int MAX_SPEED = 250;
    public final static int MAX_SPIN = 5000;

    /** constant for unit preference - speed */
    public final static int UNIT_SPEED = 0;
    /** constant for unit preference - distance */
    public final static int UNIT_DISTANCE_LOW = 2;
    /** constant for unit preference - distance */
    public final static int UNIT_DISTANCE_HIGH = 4;

    /**
     * Shared current sport, null until setCurrentSport runs or the public field is assigned;
     * getCurrentSportType turns null into -1, but getCurrentSportName and the three-argument
     * loadImage dereference it directly.
     */
    public static SportType sportType;

    public static void loadImage(Context context, ImageView imageView, String url) {
        // The null check comes before the sport lookup, so a missing view returns without needing
        // a current sport.
        if (null == imageView) return;
        loadImage(context, imageView, url, getCurrentSport().getPlaceholder());
    }

    /**
     * A non-empty URL is decoded as ARGB_8888 and center-cropped, with defaultImage serving as
     * both placeholder and error image; an empty or null URL loads the defaultImage resource
     * itself.
     */
    public static void loadImage(Context context, ImageView imageView, String url, int defaultImage) {
        if (null == imageView) return;
        if (!TextUtils.isEmpty(url)) {
            try {
                GlideApp.with(context)
                        .load(url)
                        .format(DecodeFormat.PREFER_ARGB_8888)
                        .centerCrop()
                        .error(defaultImage)
                        .placeholder(defaultImage)
                        .into(imageView);
            } catch (OutOfMemoryError ex) {
                Timber.e(ex);
                FirebaseCrashlytics.getInstance().recordException(ex);
                // The retry passes a null URL, so it takes the else branch and loads only the
                // default drawable; that branch swallows a second OutOfMemoryError without
                // retrying, so the recursion stops after one level.
                loadImage(context, imageView, null, defaultImage);
            }
        } else {
            try {
                GlideApp.with(context)
                        .load(defaultImage)
                        .centerCrop()
                        .into(imageView);
            } catch (OutOfMemoryError ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        }
    }

    /**
     * Cached avatar palette, loaded from the avatar_colors array on first use and reloaded
     * whenever it is null or empty.
     */
    private static int[] colorsAvatar;
    private static int[] getColorsForAvatar() {
        if (colorsAvatar == null || colorsAvatar.length == 0)
            colorsAvatar = AldeViaApp.getAppResources().getIntArray(R.array.avatar_colors);

        return colorsAvatar;
    }

    /**
     * Return color for user basing on name
     *
     * @param currentUserName - current user name
     * @return color
     */
    public static int getRandomColorForUser(String currentUserName) {

        // hashCode can be negative, so the remainder falls between -(length-1) and length-1 and
        // Math.abs brings it into range; for example, a hash of -7 with 5 colors gives -7 % 5 =
        // -2, so index 2. The same name always maps to the same color, and a null name throws.
        return getColorsForAvatar()[Math.abs(currentUserName.hashCode() % getColorsForAvatar().length)];
    }

    /**
     * @deprecated use {@link #getCurrentSport()}
     */
    @Deprecated
    public static int getCurrentSportType() {
        return sportType != null ? sportType.getValue() : -1;
    }

    public static String getCurrentSportName() {
        // Throws NullPointerException when no sport has been set, because sportType is
        // dereferenced without a check.
        return sportType.getName();
    }

    public static SportType getCurrentSport() {
        return sportType;
    }

    public static void setCurrentSport(SportType sportType) {
        // The static field and the stored preference are set together, so the choice survives
        // beyond this process only through SharedPreferencesManager.
        AldeViaUtils.sportType = sportType;
        SharedPreferencesManager.setSport(sportType);
    }

    public static String getDefaultSessionName() {
        // Yields the current sport's name, a space, then the localized session string; like
        // getCurrentSportName, it needs a current sport.
        return getCurrentSportName() + " " + AldeViaApp.getContext().getString(R.string.session);
    }

    /**
     * Example: first name "Ab" and last name "Cd" give "A. Cd"; an empty first name gives just
     * "Cd", and an empty last name leaves "A. " with its trailing space.
     */
    public static String shortName(String firstName, String lastName) {
        //e.g. A. Last
        String fName = TextUtils.isEmpty(firstName) ? "" : firstName.substring(0, 1) + ". ";
        String lName = TextUtils.isEmpty(lastName) ? "" : lastName;
        return fName + lName;
    }

    /**
     * Return the first letter capitalized
     *
     * @param firstName - user first name
     * @return string first letter/initial
     */
    public static String getInitials(String firstName) {
        // Passes a single space as the fallback initial; because the result is trimmed, a blank
        // name comes back as an empty string.
        return getInitials(firstName," ");
    }

    public static String getInitials(String name, String defaultInitial) {
        // Splits the trimmed name on runs of whitespace or dots, so "ab.cd ef" becomes ["ab",
        // "cd", "ef"] and yields "AC"; only the first two parts count, and a null name throws.
        return getInitials(defaultInitial, "", name.trim().split("[\\s\\.]+"));
    }

    /**
     * Uppercases the first letter of each of the first two parts; when the first part is empty, as
     * for a blank input that splits to [""], defaultInitial takes its place, and the final trim
     * strips a whitespace default.
     */
    public static String getInitials(String defaultInitial, String firstName, String[] nameParts) {
        StringBuilder initials = new StringBuilder();
        String first = nameParts.length > 0 ? nameParts[0] : "";
        String last = nameParts.length > 1 ? nameParts[1] : "";
        initials.append(TextUtils.isEmpty(first) ? defaultInitial : first.substring(0, 1).toUpperCase());
        if (!TextUtils.isEmpty(last)) {
            initials.append(last.substring(0, 1).toUpperCase());
        }
        return initials.toString().trim();
    }

    /**
     * The total counts every part's characters plus one space between parts, matching the joined
     * length; when it already fits within maxLength, the parts are joined unchanged.
     */
    public static String getShorty(int maxLength, String... name) {
        int totalLength = 0;
        for (String s : name) totalLength += s.length();
        totalLength += name.length - 1;
        if (totalLength <= maxLength) return TextUtils.join(" ", name);
        // Each pass abbreviates at most one part, and the loop stops once the re-joined length
        // fits or after name.length passes; the caller's array is modified in place. Example:
        // maxLength 8 with ["Abcdef", "Ghijk"] starts at 12, the first pass turns "Abcdef" into
        // "A", the length drops to 7, and the result is "A Ghijk".
        for (int i = 0; totalLength > maxLength && i < name.length; i++, totalLength = TextUtils.join(" ", name).length()) {
            for (int j = 0; j < name.length; j++) {
                // Only a part that starts with a letter, has more than one character and has no
                // dot as its second character is shortened, so single letters and forms like "A."
                // are skipped on later passes.
                if (Character.isLetter(name[j].charAt(0)) && name[j].length() > 1 && name[j].charAt(1) != '.') {
                    name[j] = getInitials(name[j]);
                    break;
                }
            }
        }
        return TextUtils.join(" ", name);
    }

    /**
     * Return string resource according to user preference.
     *
     * @param measurementType - measurement type
     * @return string resource id
     * */
    public static int getMeasurementUnit(int measurementType) {
        // Reads the unit preference on every call; an imperial setting picks the imperial strings
        // and any other setting picks the metric ones.
        if (SharedPreferencesManager.getUnitType() == MeasurementUnit.IMPERIAL) {
            if (measurementType == UNIT_SPEED) return R.string.unit_speed_imperial;
            else if (measurementType == UNIT_DISTANCE_LOW) return R.string.unit_distance_imperial_low;
            else if (measurementType == UNIT_DISTANCE_HIGH) return R.string.unit_distance_imperial_high;
        } else {
            if (measurementType == UNIT_SPEED) return R.string.unit_speed_metric;
            else if (measurementType == UNIT_DISTANCE_LOW) return R.string.unit_distance_metric_low;
            else if (measurementType == UNIT_DISTANCE_HIGH) return R.string.unit_distance_metric_high;
        }

        // Any type other than UNIT_SPEED (0), UNIT_DISTANCE_LOW (2) or UNIT_DISTANCE_HIGH (4) gets
        // 0 instead of a string id.
        return 0;
    }

    /**
     * Filter subscription plans by current sport
     *
     * @param plans whole plans you get
     * @return plans filtered by current sport
     */
    public static List<StripePlanInfo> managePlans(List<StripePlanInfo> plans) {
        // Returns a new list holding the plans whose sport is identical to the current sport; null
        // entries are skipped and the input list is left unchanged.
        List<StripePlanInfo> userPlans = new ArrayList<>();
        for (StripePlanInfo plan : plans)
            if (plan != null && plan.getSportType() == getCurrentSport()) userPlans.add(plan);

        return userPlans;
    }

    public static boolean isUserACoach(SportType sportType) {
        // The flag is stored per sport under a key ending in the sport's numeric value; a missing
        // or empty value means false, and Boolean.valueOf is true only for the text "true" in any
        // case.
        String isCoach = SharedPreferencesManager.getUserString("shared_coach_type_" + sportType.getValue());
        return !TextUtils.isEmpty(isCoach) ? Boolean.valueOf(isCoach) : false;
    }

    public static boolean isUserAdult(Date dateOfBirth) {
        UserRights userRights = Validator.validateDateOfBirth(dateOfBirth);
        // Any rights value other than UserAdult, including the parental-consent levels, counts as
        // not adult.
        return userRights == UserRights.UserAdult;
    }

    /**
     * Each code in what copies one part from newProfile: 3 copies active packages and 4 copies
     * groups, and other codes are ignored. The method writes to the field directly, so a profile
     * must already be cached, and the change is not persisted here; only setCurrentProfile calls
     * saveUserProfile.
     */
    public static void updateCurrentProfile(UserProfile newProfile, int... what) {
        for (int item : what) {
            switch (item) {
                case 3: // packages
                    currentProfile.setUserActivePackages(newProfile.getUserActivePackages());
                    break;
                case 4: // groups
                    currentProfile.setGroups(newProfile.getGroups());
            }
        }
    }

    /**
     * Cached profile, filled by setCurrentProfile or parsed lazily from the stored JSON by
     * getCurrentProfile.
     */
    private static UserProfile currentProfile;

    public static UserProfile getCurrentProfile() {
        if (null == currentProfile) {
            String json = String.valueOf(SharedPreferencesManager.getUserProfile());
            Gson gson = new Gson();
            // A parse failure is only printed and leaves the cache null, so the next call tries to
            // parse the stored JSON again.
            try {
                currentProfile = gson.fromJson(json, UserProfile.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return currentProfile;
    }

    public static void setCurrentProfile(UserProfile profile) {
        if(profile != null){
            List<SportType> sportTypeList = profile.getSports();
            // Null sports are removed before sorting, so the enum's natural order can never meet a
            // null.
            sportTypeList.removeAll(Collections.singleton(null));
            if(!sportTypeList.isEmpty()){
                // Sorts in enum declaration order and stores a fresh copy on the profile; an
                // emptied list is left as it is.
                Collections.sort(sportTypeList);
                profile.setSports(new ArrayList(sportTypeList));
            }
        }
        // The field is assigned before saveUserProfile is called, and this happens even when
        // profile is null.
        AldeViaUtils.currentProfile = profile;
        SharedPreferencesManager.saveUserProfile();
    }

    private static UserIdentity userIdentity;

    public static void setUserIdentity(UserIdentity profile) {
        AldeViaUtils.userIdentity = profile;
    }

    public static UserIdentity getUserIdentity() {
        return userIdentity;
    }

    public static void setSports(ArrayList<SportType> sportTypes) {
        try {
            // requireNonNull turns a missing profile into a NullPointerException that is caught
            // right here, so the call does nothing when no profile can be loaded.
            Objects.requireNonNull(getCurrentProfile()).setSports(sportTypes);
        }catch (NullPointerException e){
            e.printStackTrace();
        }
    }

    public static boolean checkParental() {
        UserProfile userProfile = AldeViaUtils.getCurrentProfile();
        // An unset flag parses as false, so parental approval counts as missing until "true" is
        // stored.
        boolean isParentApproved = Boolean.valueOf(SharedPreferencesManager.getUserString("shared_parental_activated_"));
        boolean parentApprovalNeeded = !isParentApproved && (userProfile == null ||
                Validator.validateDateOfBirth(userProfile.getBirthdayDate()) == UserRights.UserAllParental);
        // Returns true only when a profile exists, approval is still missing, the birth date
        // validates to UserAllParental and a parent email is present. Because a profile is
        // required, the null case inside parentApprovalNeeded never reaches true.
        return userProfile != null && parentApprovalNeeded && !TextUtils.isEmpty(userProfile.getParentEmail());
    }

    /**
     * Per class, notifications are keyed by id, so saving a second notification with the same id
     * replaces the first.
     */
    private static Map<Class, Map<Integer, Notification>> pendingNotifications = new HashMap<>();
    private static List<ReplayVideo> dummyReplayVideos = new ArrayList<>();

    public static void savePendingNotification(Class clazz, Notification notification) {
        Map<Integer, Notification> ids = pendingNotifications.containsKey(clazz) ?
                pendingNotifications.get(clazz) : new HashMap<>();
        ids.put(notification.getId(), notification);
        pendingNotifications.put(clazz, ids);
    }

    /**
     * The existence check goes through getPendingNotifications, which builds a copy. Removing the
     * last id leaves an empty map under the class, so isTherePendingNotifications stays true.
     */
    public static void removePendingNotification(Class clazz, Notification model) {
        if (getPendingNotifications(clazz) != null)
            pendingNotifications.get(clazz).remove(model.getId());
    }

    public static boolean isTherePendingNotifications(Class clazz) {
        // Reports whether the class has a key at all, not whether any notifications remain under
        // it.
        return pendingNotifications.containsKey(clazz);
    }

    public static List<Notification> getPendingNotifications(Class clazz) {
        if (isTherePendingNotifications(clazz)) {
            // Returns a copy of the values in no fixed order, so callers can change it without
            // touching the stored map; null means the class has no entry.
            return new ArrayList<>(pendingNotifications.get(clazz).values());
        } else {
            return null;
        }
    }

    public static void removePendingNotifications(Class clazz) {
        // A null class clears every class's notifications at once.
        if (null == clazz) {
            pendingNotifications.clear();
        } else {
            pendingNotifications.remove(clazz);
        }
    }

    public static void saveUserSigninInfo(SignResult.LoginUserData data) {
        String aldeViaId = data.getUserId();
        String firstName = data.getUserFName();
        String lastName = data.getUserLName();
        String email = data.getUserEmail();
        String imageUrl = data.getUserImageUrl();

        Map<String, String> queryMap = new HashMap<>();
        // The image URL is added only when it is non-empty, while the id, names and email are
        // always put, even when they are null.
        if(null != imageUrl && !imageUrl.isEmpty()) queryMap.put("shared_image_url_", imageUrl);
        queryMap.put("shared_aldevia_id_", aldeViaId);
        queryMap.put("shared_firstname_", firstName);
        queryMap.put("shared_lastname_", lastName);
        queryMap.put("shared_email_", email);
        SharedPreferencesManager.saveLoginInfo(queryMap);
    }

    public static void saveNotificationsInfo(String hubName, String hubSignature) {
        SharedPreferencesManager.setUserString("shared_hubname_", hubName);
        SharedPreferencesManager.setUserString("shared_hubsignature_", hubSignature);
    }

    public static SessionGroupedType getSessionType(SessionGroupedType.SessionMiniType miniType, SportType sportType){
        // Returns the first associated type whose mini types include miniType, checking them in
        // the sport's order.
        SessionGroupedType[] associatedTypes = sportType.getAssociatedTypes();
        for (SessionGroupedType type: associatedTypes) {
            List<SessionGroupedType.SessionMiniType> miniTypeList = Arrays.asList(type.getMiniTypes());
            if(miniTypeList.contains(miniType)) return type;
        }
        // When no associated type lists the mini type, the last associated type is the fallback.
        return associatedTypes[associatedTypes.length - 1];
    }

    private static List<CoachFacility> mCoachFacilities;
    private static List<IFacility> mParticipatingFacilities;

    /**
     * A non-null list is copied, so later changes by the caller don't reach the cache; null
     * empties the existing list in place, or does nothing if none has been created yet.
     */
    public static void saveCoachFacilities(List<CoachFacility> coachFacilities) {
        if (null != coachFacilities) {
            mCoachFacilities = new ArrayList<>(coachFacilities);
        } else if (mCoachFacilities != null) {
            mCoachFacilities.clear();
        }
    }

    public static List<CoachFacility> getCoachFacilities() {
        if (mCoachFacilities == null)
            mCoachFacilities = new ArrayList<>();
        // Sorts the cached list in place by name, ignoring case, on every call. The live list is
        // returned, so any change a caller makes to it changes the cache.
        Collections.sort(mCoachFacilities, new Comparator<CoachFacility>() {
            @Override
            public int compare(CoachFacility coachFacility, CoachFacility coachFacility2) {
                return coachFacility.getName().compareToIgnoreCase(coachFacility2.getName()); // To compare string values
            }
        });
        return mCoachFacilities;
    }

    public static boolean isUserFacilityCoach(int facilityId) {
        // Widens the int id so both overloads share one lookup.
        return isUserFacilityCoach((long) facilityId);
    }

    public static boolean isUserFacilityCoach(long facilityId) {
        boolean result = false;
        if (getCoachFacilities() != null && !getCoachFacilities().isEmpty()) {
            // Linear scan that stops at the first facility whose id equals facilityId; each
            // getCoachFacilities call sorts the list again.
            for (CoachFacility facility : getCoachFacilities()) {
                if (facilityId == facility.getID()) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    public static boolean isUserFacilityAdmin(long facilityId) {
        UserProfile profile = AldeViaUtils.getCurrentProfile();
        // Only ClubManager users can be facility admins; without a profile the answer is false.
        if (profile == null || profile.getUserType() != UserType.ClubManager) {
            return false;
        }
        List<UserProfile.Facility> facilities = profile.getFacilities();
        if (facilities == null) {
            return false;
        }
        for (UserProfile.Facility facility : facilities) {
            // Entries with a null facility are skipped, and ids are compared as long values.
            if (facility.getFacility() != null && facility.getFacility().getID().longValue() == facilityId) {
                return true;
            }
        }
        return false;
    }

    public static List<IFacility> getParticipatingFacilities() {
        // Returns null until addParticipatingFacilities has run at least once.
        return mParticipatingFacilities;
    }

    public static <T extends IFacility> void addParticipatingFacilities(T iFacilities) {
        // Created on first add; duplicates are kept.
        if (null == mParticipatingFacilities)
            mParticipatingFacilities = new ArrayList<>();
        mParticipatingFacilities.add(iFacilities);
    }

    public static boolean isUserFirstTimeGuest() {
        // True as soon as any non-null value is stored under "shared_guest" in the user
        // preferences, whatever that value is.
        return SharedPreferencesManager.with(SharedPreferencesManager.PreferenceType.USER).read("shared_guest") != null;
    }

    private static ExtendedLoginStation ongoingStation;

    public static ExtendedLoginStation getOngoingStation() {
        return ongoingStation;
    }

    public static void setOngoingStation(ExtendedLoginStation ongoingStation) {
        AldeViaUtils.ongoingStation = ongoingStation;
    }

    private static String userToken = null;

    public static String getUserToken() {
        // Loaded from preferences only while the cache is null, so after the first load this
        // returns the cached value and does not re-read preferences.
        if (userToken == null && SharedPreferencesManager.getUserToken() != null)
            userToken = SharedPreferencesManager.getUserToken();
        return userToken;
    }

    public static void setUserToken(final String userToken) {
        AldeViaUtils.userToken = userToken;
        // A non-null token marks the user authorized and is stored. A null token only clears the
        // cache and posts false; the stored token is untouched, so a later getUserToken reloads it
        // and isUserLoggedIn reads it directly.
        if (userToken != null) {
            setIsUserAuthorized(true);
            SharedPreferencesManager.setUserToken(userToken);
        } else {
            setIsUserAuthorized(false);
        }
    }

    /**
     * Levels 0, 1 and 2 map to height bands in feet or meters, depending on the unit preference;
     * any other level gets an empty string.
     */
    public static String getNetClearenceDisplayLevel(int level) {
        String result = "";
        if (SharedPreferencesManager.getUnitType() == MeasurementUnit.IMPERIAL) {
            if (level == 0) {
                result = "0-2ft";
            } else if (level == 1) {
                result = "2-4ft";
            } else if (level == 2) {
                result = "4+ft";
            }
        } else {
            if (level == 0) {
                result = "0-0.6m";
            } else if (level == 1) {
                result = "0.6-1.2m";
            } else if (level == 2) {
                result = "1.2+m";
            }
        }
        return result;
    }

    /**
     * Stays 0 until setUserCurrentFacilityID is called.
     */
    private static long userCurrentFacilityID;

    public static long getUserCurrentFacilityID() {
        return userCurrentFacilityID;
    }

    public static void setUserCurrentFacilityID(long facilityID) {
        userCurrentFacilityID = facilityID;
    }

    public static <T extends Fragment & ILoader> void showDeleteVideoDialog(VideoContainer video, T fragment, InteractiveDialog.OnActionChosenListener callback) {
        // The localized message is a format string that gets the video title; the fragment must be
        // attached, because its context is used for the inflater and the dialog.
        String message = String.format(Locale.getDefault(), fragment.getResources().getString(R.string.session_video_delete_msg), video.getTitle());
        View headerView = ((LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_session_delete, null, false);
        // The shared delete layout's description line is hidden, so the dialog shows only the
        // title and buttons.
        headerView.findViewById(R.id.tv_dialog_description).setVisibility(View.GONE);
        MaterialDialog deleteDialog = new MaterialDialog.Builder(fragment.getContext())
                .typeface("Gilroy-Bold.ttf", "Roboto-Medium.ttf")
                .theme(Theme.LIGHT)
                .customView(headerView, false)
                .cancelable(true)
                .title(message)
                .build();
        // OK starts the deletion and closes the dialog at once, without waiting for the request;
        // the result appears later through deleteVideo's confirmation dialog.
        headerView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            deleteVideo(video, fragment, callback);
            deleteDialog.dismiss();
        });
        headerView.findViewById(R.id.btn_cancel).setOnClickListener(v -> deleteDialog.dismiss());
        deleteDialog.show();
    }

    public static <T extends Fragment & ILoader> void deleteVideo(VideoContainer video, T fragment, InteractiveDialog.OnActionChosenListener callback) {
        // Only videos with a positive id have a server record to delete. The confirmation dialog
        // is built up front, and callback.onPositive runs only when that dialog is dismissed, not
        // when the request succeeds.
        if (video.getId() > 0) {
            ConfirmToDeletingAccountDialog confirmDialog = new ConfirmToDeletingAccountDialog();
            confirmDialog.setDialogContent(fragment.getString(R.string.removed_session_with_video_notes));
            confirmDialog.setDialogTitle(fragment.getString(R.string.video_was_successfully_removed));
            confirmDialog.setDismissListener(() -> {
                if (callback != null) {
                    callback.onPositive();
                }
            });
            switch (video.getType()) {
                // Highlights and analytics videos share one endpoint, and editor and coach videos
                // share another; types with no case send no request.
                case HIGHLIGHTS:
                case ANALYTICS:
                    RequestPerformer.removeAnalyticsVideoByUser(
                            video.getId(),
                            fragment,
                            new RequestListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    confirmDialog.show(fragment.getFragmentManager());
                                }
                            });
                    break;
                case EDITOR:
                case COACH:
                    RequestPerformer.removeDebriefVideoByUser(
                            video.getId(),
                            fragment,
                            new RequestListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    confirmDialog.show(fragment.getFragmentManager());
                                }
                            });
                    break;
                // A manually uploaded video needs two requests in order: the uploaded file is
                // removed first, then removeVideoFromDB runs, and only the second success shows
                // the confirmation.
                case MANUAL:
                    RequestPerformer.removeVideoUploadedByUser(
                            video.getId(),
                            fragment,
                            new RequestListener() {
                                @Override
                                public void onSuccess(Object response) {
                                    RequestPerformer.removeVideoFromDB(
                                            video.getId(),
                                            fragment,
                                            new RequestListener() {
                                                @Override
                                                public void onSuccess(Object response) {
                                                    confirmDialog.show(fragment.getFragmentManager());
                                                }
                                            });
                                }
                            });
                    break;
            }
        }
        // This runs whatever the id, so a video still uploading has its Azure upload cancelled by
        // URL even when no server record exists; the activity check avoids ViewModelProviders on a
        // detached fragment.
        if (video.isLoading() && null != fragment.getActivity()) {
            AzureUploadingViewModel azureService = ViewModelProviders.of(fragment.getActivity()).get(AzureUploadingViewModel.class);
            azureService.cancel(video.getVideoUrl());
        }
    }

    /**
     * Activity version of the delete dialog. It always uses the analytics endpoint whatever the
     * video type, calls callback.onPositive straight from the success handler without a
     * confirmation dialog, and skips any upload cancellation.
     */
    public static <T extends Activity & ILoader> void showDeleteVideoDialogActivity(VideoContainer video, T activity, InteractiveDialog.OnActionChosenListener callback) {
        String message = String.format(Locale.getDefault(), activity.getResources().getString(R.string.session_video_delete_msg), video.getTitle());
        View headerView = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_session_delete, null, false);
        headerView.findViewById(R.id.tv_dialog_description).setVisibility(View.GONE);
        MaterialDialog deleteDialog = new MaterialDialog.Builder(activity)
                .typeface("Gilroy-Bold.ttf", "Roboto-Medium.ttf")
                .theme(Theme.LIGHT)
                .customView(headerView, false)
                .cancelable(true)
                .title(message)
                .build();
        headerView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            if (video.getId() > 0) {
                RequestPerformer.removeAnalyticsVideoByUser(
                        video.getId(),
                        activity,
                        new RequestListener() {
                            @Override
                            public void onSuccess(Object response) {
                                callback.onPositive();
                            }
                        });
            }
            deleteDialog.dismiss();
        });
        headerView.findViewById(R.id.btn_cancel).setOnClickListener(v -> deleteDialog.dismiss());
        deleteDialog.show();
    }

    /**
     * Unlike the video dialogs, this one keeps the layout's description line visible and takes its
     * title from a string resource; OK runs deleteSession and closes the dialog.
     */
    public static <C extends Fragment & ILoader> void showDeleteSessionDialog(Session session, FullSessionMedia media, C fragment, InteractiveDialog.OnActionChosenListener callback) {
        View headerView = ((LayoutInflater) fragment.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_session_delete, null, false);
        MaterialDialog confirmDialog = new MaterialDialog.Builder(fragment.getContext())
                .typeface("Gilroy-Bold.ttf", "Roboto-Medium.ttf")
                .theme(Theme.LIGHT)
                .customView(headerView, false)
                .cancelable(true)
                .title(R.string.session_delete)
                .build();
        headerView.findViewById(R.id.btn_cancel).setOnClickListener(v -> confirmDialog.dismiss());
        headerView.findViewById(R.id.btn_ok).setOnClickListener(v -> {
            deleteSession(session, media, fragment, callback);
            confirmDialog.dismiss();
        });
        confirmDialog.show();
    }

    private static <C extends Fragment & ILoader> void deleteSession(Session session, FullSessionMedia media, C fragment, InteractiveDialog.OnActionChosenListener callback) {
        long sessionID = session.getId();
        // The endpoint depends on how the session was created: manual sessions use
        // deleteManualSession and all others use the analytic-session endpoint. Both send the
        // current user id from AldeViaApi.
        if (session.getSessionOrigin() == SessionOrigin.Manual) {
            RequestPerformer.deleteManualSession(sessionID, AldeViaApi.getAldeViaUserId(), fragment, new RequestListener() {
                @Override
                public void onSuccess(Object response) {
                    // super.onSuccess runs first so the base listener's own handling is kept
                    // before the optional callback fires.
                    super.onSuccess(response);
                    if (callback != null) callback.onPositive();
                }
            });
        } else {
            RequestPerformer.deleteAnalyticSession(sessionID, AldeViaApi.getAldeViaUserId(), fragment, new RequestListener() {
                @Override
                public void onSuccess(Object response) {
                    super.onSuccess(response);
                    if (callback != null) callback.onPositive();
                }
            });
        }
    }

    public static <M extends SessionMedia> void showDeletionCompleteDialog(M media, Fragment fragment, InteractiveDialog.OnActionChosenListener callback) {
        // The video note appears only when media exists and has at least one video; otherwise the
        // dialog shows just the title.
        String message = media != null && media.hasAnyVideo() ? fragment.getString(R.string.removed_session_with_video_notes) : "";
        ConfirmToDeletingAccountDialog confirmDialog = new ConfirmToDeletingAccountDialog();
        confirmDialog.setDialogContent(message);
        confirmDialog.setDialogTitle(fragment.getString(R.string.session_was_successfully_removed));
        // callback.onPositive fires when the dialog is dismissed, so callers move on only after
        // the user has closed it.
        confirmDialog.setDismissListener(() -> {
            if (callback != null) {
                callback.onPositive();
            }
        });
        confirmDialog.show(fragment.getFragmentManager());
    }

    public static void saveLastKnownCoachPupils(List<Long> ids) {
        SharedPreferencesManager.saveCoachPupils(ids);
    }

    public static List<Long> getLastKnownCoachPupils() {
        return SharedPreferencesManager.getCoachPupils();
    }

    public static String getLastKnownUserPassword() {
        return SharedPreferencesManager.getUserPassword();
    }

    public static int playVideoFromDeeplink(List<VideoContainer> videoList) {
        // The link's last "/" segment is the video key; for example, a link ending "/123" matches
        // a video whose URL also ends "/123" in any case, or a video whose id is 123, because the
        // key is all digits.
        String deeplink = DeeplinkingUtils.getDeepLink("VIDEOFILE");
        if (!TextUtils.isEmpty(deeplink)) {
            String[] videoIDStrings = deeplink.split("/");
            String videoID = videoIDStrings[videoIDStrings.length - 1];
            for (VideoContainer videoContainer : videoList) {
                String[] videoURLStrings = videoContainer.getVideoUrl().split("/");
                if (videoURLStrings[videoURLStrings.length - 1].equalsIgnoreCase(videoID) ||
                        (TextUtils.isDigitsOnly(videoID) && videoContainer.getId() == Long.valueOf(videoID))) {
                    Timber.d("Playing video from deeplink: %s", videoID);
                    // The stored deep link is cleared only on a match, so it opens the video once;
                    // with no match the link stays and -1 is returned.
                    DeeplinkingUtils.clearDeepLink("VIDEOFILE");
                    return videoList.indexOf(videoContainer);
                }
            }
            Timber.d("No video found for deeplink: %s", videoID);
        }
        return -1;
    }

    public static void clearDummyReplayVideos (){
        // The old list is emptied before being replaced, so a caller still holding it from
        // getDummyReplayVideos sees it become empty.
        if(null != dummyReplayVideos) dummyReplayVideos.clear();
        dummyReplayVideos = null;
        dummyReplayVideos = new ArrayList<>();
    }

    public static List<ReplayVideo> getDummyReplayVideos (){
        return dummyReplayVideos;
    }

    public static void setDummyReplayVideos (List<ReplayVideo> videos){
        // Null resets the list. Otherwise each video whose camera id is not yet present is flagged
        // fake and appended, so duplicates within the same input are dropped too, since each check
        // runs against the growing list.
        if(null == videos) {
            dummyReplayVideos.clear();
            dummyReplayVideos = new ArrayList<>();
        } else {
            for (ReplayVideo video : videos) {
                if (!isVideoContain(video, dummyReplayVideos)) {
                    video.setFake(true);
                    dummyReplayVideos.add(video);
                }
            }
        }
    }

    private static boolean isVideoContain(ReplayVideo video, List<ReplayVideo> videos) {
        for (ReplayVideo realVideo : videos) {
            // Presence is judged by camera id alone, so two videos from the same camera count as
            // the same entry.
            if (realVideo.getCameraId().equals(video.getCameraId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds "<sport> <grouped type> session", skipping each missing part; with a null sport,
     * miniType is ignored and only the session string remains.
     */
    public static String getDefaultSessionName(SportType sportType, SessionGroupedType.SessionMiniType miniType) {
        StringBuilder name = new StringBuilder();
        if (null != sportType) {
            name.append(sportType.getName()).append(" ");
            if (null != miniType) {
                SessionGroupedType type = AldeViaUtils.getSessionType(miniType, sportType);
                if (null != type) {
                    name.append(type.getName(sportType)).append(" ");
                }
            }
        }
        name.append(AldeViaApp.getContext().getString(R.string.session));
        return name.toString();
    }

    /**
     * Starts as false. postValue allows calls from any thread but delivers the value later on the
     * main thread, so reading it right after a set can still show the old value.
     */
    private static MutableLiveData<Boolean> isUserAuthorized = new MutableLiveData<>(false);

    public static LiveData<Boolean> getIsUserAuthorized() {
        return isUserAuthorized;
    }

    public static void setIsUserAuthorized(Boolean isUserAuthorized) {
        AldeViaUtils.isUserAuthorized.postValue(isUserAuthorized);
    }

    /**
     * Same posting pattern as isUserAuthorized, starting at false.
     */
    private static MutableLiveData<Boolean> isSomeoneInPip = new MutableLiveData<>(false);

    public static LiveData<Boolean> getIsSomeoneInPip() {
        return isSomeoneInPip;
    }

    public static void setIsSomeoneInPip(Boolean isSomeoneInPip) {
        AldeViaUtils.isSomeoneInPip.postValue(isSomeoneInPip);
    }

    public static boolean isUserLoggedIn() {
        // Reads the stored token directly instead of the userToken cache, and treats an empty
        // string as logged out.
        String token = SharedPreferencesManager.getUserToken();
        return token != null && !token.isEmpty();
    }

    private static ILoginSession ongoingLoginSession;
    private static ILogin lastOngoingLogin;
    public static boolean mpcOpenedFromPush = false;
    public static String branchIOLink = null;

    /**
     * Fixed answer that reads no runtime state: always false.
     */
    public static boolean areSmartCourtEventsAllowed() {
        return false;
    }

    /**
     * Fixed answer that reads no runtime state: always true.
     */
    public static boolean isSmartCourtVideoSharingAllowed() {
        return true;
    }
}
