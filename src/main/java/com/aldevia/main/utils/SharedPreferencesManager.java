/*
 * Stores and reads app settings and per-user data in two Android SharedPreferences files, one for
 * application-wide values and one for the logged-in user. Each static accessor picks a file
 * through with(), then uses read() or autoWrite() on the returned instance. Lists, maps and enums
 * are stored as JSON strings, and string sets are stored natively. Writes collect in one lazily
 * created editor per instance until save() applies them. Batched callers must call write() several
 * times and then save() on the same instance.
 */
package com.aldevia.main.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.aldevia.common.entities.SportSessionType;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.consts.enums.MeasurementUnit;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.VODPayType;
import com.aldevia.main.models.json.response.CountryItemResponse;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.gson.GsonHelper;
import com.aldevia.main.utils.network.WirelessManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SharedPreferencesManager {
    /**
     * Both file names share this prefix; TYPE_USER extends it, so the two types map to two
     * distinct preference files.
     */
    private static final String TYPE_OVERALL = "shared_preferences_";
    private static final String TYPE_USER = TYPE_OVERALL + "name_login_";
    private static SharedPreferencesManager instance;
    /**
     * Bound once per instance to the file named by type; the editor below is per instance too, so
     * pending writes never cross files.
     */
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor sharedEditor;
    private PreferenceType type;

    /**
     * Opened private to the app, with the multi-process flag added; only with() calls this, so at
     * most one instance is published through the static field.
     */
    private SharedPreferencesManager(PreferenceType type) {
        sharedPreferences = AldeViaApp.Companion.getContext().getSharedPreferences(type.getName(),
                Context.MODE_MULTI_PROCESS | Context.MODE_PRIVATE);
        this.type = type;
    }

    /**
     * One instance is kept at a time; asking for the other type replaces it. Workers and hub threads
     * ask too: each caller gets an instance of its own type, and its write() chain stays on that
     * instance until save(), even when another thread asks for the other type meanwhile.
     */
    public static synchronized SharedPreferencesManager with(PreferenceType type) {
        SharedPreferencesManager current = instance;
        // A new instance is built only when the file type changes; repeated calls for the same
        // type reuse the cached one and any editor it holds.
        if (current == null || current.type != type) {
            current = new SharedPreferencesManager(type);
            instance = current;
        }
        return current;
    }

    public enum PreferenceType {
        APPLICATION(TYPE_OVERALL),
        USER(TYPE_USER);

        private final String name;

        PreferenceType(String s) {
            name = s;
        }

        public String getName() {
            return name;
        }
    }

    /**
     * With no default passed, or a null varargs array, the default is false.
     */
    public static boolean getAppBoolean(String key, boolean... defaultValue) {
        return with(PreferenceType.APPLICATION).read(key, defaultValue != null && defaultValue.length > 0
                && defaultValue[0]);
    }

    /**
     * With no default passed the result is the empty string rather than null.
     */
    public static String getUserString(String key, String... defaultValue) {
        return with(PreferenceType.USER).read(key, defaultValue != null && defaultValue.length > 0
                ? defaultValue[0] : "");
    }

    public static void setUserString(String key, String value) {
        with(PreferenceType.USER).autoWrite(key, value);
    }

    public static void setAppBoolean(String key, Boolean value) {
        with(PreferenceType.APPLICATION).autoWrite(key, value);
    }

    public static void setAskedNotificationPermission() {
        with(PreferenceType.APPLICATION).autoWrite("askedNotif", true);
    }

    public static boolean getAskedNotificationPermission() {
        return with(PreferenceType.APPLICATION).read("askedNotif", false);
    }

    /**
     * Wipes every key in the user file in one apply; application-wide values such as the sport are
     * kept.
     */
    public static void clearLoginInfo() {
        with(PreferenceType.USER).clear();
    }

    public static void clearSport() {
        with(PreferenceType.APPLICATION).remove("shared_sport_").save();

    }

    /**
     * All entries go through one editor and a single save(), so one apply covers the whole map;
     * every value must be non-null because write() calls getClass() on it.
     */
    public static void saveLoginInfo(Map<String, String> loginData) {
        SharedPreferencesManager manager = with(PreferenceType.USER);
        for (Map.Entry<String, String> entry : loginData.entrySet()) {
            manager.write(entry.getKey(), entry.getValue());
        }
        manager.save();
    }

    public static SportType getSport() {
        // -1 is passed when no sport is stored; what SportType.getSport makes of it is decided
        // there.
        return SportType.getSport(with(PreferenceType.APPLICATION).read("shared_sport_", -1));
    }

    public static void setSport(SportType preferredSport) {
        if (preferredSport != null) {
            with(PreferenceType.APPLICATION).autoWrite("shared_sport_", preferredSport.getValue());
        } else clearSport();
    }

    public static void setUploadType(int type) {
        with(PreferenceType.USER).autoWrite("video_uploading_type_", type);
    }

    public static int getUploadType() {
        int pref = with(PreferenceType.USER)
                .read("video_uploading_type_", WirelessManager.ConnectionType.WIFI_AND_CELLULAR.ordinal());
        // An out-of-range value is repaired and written back. For example, a stored -1 fails the
        // first test, so the WIFI_AND_CELLULAR ordinal is saved and returned.
        if (pref < 0 || pref >= WirelessManager.ConnectionType.values().length) {
            setUploadType(WirelessManager.ConnectionType.WIFI_AND_CELLULAR.ordinal());
            pref = WirelessManager.ConnectionType.WIFI_AND_CELLULAR.ordinal();
        }
        return pref;
    }

    public static void setIsShouldSaveVideoToMemory(boolean value) {
        with(PreferenceType.USER).autoWrite("save_video_to_phone_memory_", value);
    }

    public static boolean getIsShouldSaveVideoToMemory() {
        return with(PreferenceType.USER).read("save_video_to_phone_memory_", true);
    }

    public static void setUserToken(String token) {
        with(PreferenceType.USER).autoWrite("shared_user_token", token);
    }

    public static String getUserToken() {
        return with(PreferenceType.USER).read("shared_user_token", "");
    }

    public static void setFCMRegistrationId(String value) {
        // The key name matches the one setIsLastKnownActivityAlive uses, but that one writes to
        // the application file, so the two values never collide.
        with(PreferenceType.USER).autoWrite("shared_activity_alive_", value);
    }

    public static String getFCMRegistrationId() {
        return with(PreferenceType.USER).read("shared_activity_alive_", null);
    }

    public static void setFCMToken(String value) {
        with(PreferenceType.USER).autoWrite("shared_fcm_token_", value);
    }

    public static String getFCMToken() {
        return with(PreferenceType.USER).read("shared_fcm_token_", null);
    }

    public static void setPerformUpdatedFcmToken() {
        with(PreferenceType.USER).autoWrite("perform_update_fcm_token_", true);
    }

    public static boolean getPerformUpdatedFcmToken() {
        return with(PreferenceType.USER).read("perform_update_fcm_token_", false);
    }

    public static void setLastStationQrCode(String token) {
        with(PreferenceType.USER).autoWrite("shared_station_qr_", token);
    }

    public static String getLastStationQrCode() {
        return with(PreferenceType.USER).read("shared_station_qr_", "");
    }

    public static void saveUserProfile() {
        UserProfile userProfile = AldeViaUtils.getCurrentProfile();
        // With no current profile nothing is written and any earlier JSON stays in place.
        if (null != userProfile) {
            with(PreferenceType.USER).autoWrite("shared_user_profile", new Gson().toJson(userProfile));
        }
    }

    public static String getUserProfile() {
        return with(PreferenceType.USER).read("shared_user_profile", "");
    }

    public static void setShowCreateClipAgain(boolean value) {
        with(PreferenceType.APPLICATION).autoWrite("shared_create_clip_hint_", value);
    }

    public static boolean isCreateClipDialogWasShowed() {
        return with(PreferenceType.APPLICATION).read("shared_create_clip_hint_", true);
    }

    /**
     * Read, add, write back: a path already in the set leaves it unchanged, since sets ignore
     * duplicates.
     */
    public static void setPendingUploadVideo(String path) {
        Set<String> toUpload = getPendingToUploadVideos();
        toUpload.add(path);
        // The key is removed and applied in its own editor session before the set is written in a
        // second session, so the key is cleared before the new set is put.
        with(PreferenceType.USER).remove("videos_to_upload").save();
        with(PreferenceType.USER).autoWrite("videos_to_upload", toUpload);
    }

    public static void removePendingToUploadVideo(String path) {
        Set<String> toUpload = getPendingToUploadVideos();
        toUpload.remove(path);
        with(PreferenceType.USER).remove("videos_to_upload").save();
        with(PreferenceType.USER).autoWrite("videos_to_upload", toUpload);
    }

    public static Set<String> getPendingToUploadVideos() {
        // Returns whatever set object read() hands back, or a fresh empty HashSet when the key is
        // absent.
        Set<String> toUpload = with(PreferenceType.USER).read("videos_to_upload");
        if (toUpload == null)
            toUpload = new HashSet<>();
        return toUpload;
    }

    public static void saveCoachPupils(List<Long> pupilIds) {
        with(PreferenceType.USER).autoWrite("shared_coach_pupils", new Gson().toJson(pupilIds));
    }

    public static List<Long> getCoachPupils() {
        String data = with(PreferenceType.USER).read("shared_coach_pupils");
        if (TextUtils.isEmpty(data)) return new ArrayList<>();
        Long[] pupilIds = GsonHelper.GDATE.fromJson(data, Long[].class);
        // Arrays.asList gives a fixed-size list backed by the parsed array, so callers can't add
        // to it, unlike the empty ArrayList returned when nothing is stored.
        return Arrays.asList(pupilIds);
    }

    public static String getUserPassword() {
        return with(PreferenceType.USER).read("shared_password_");
    }

    public static void saveUserPassword(String password) {
        setUserString("shared_password_", password);
    }

    public static void saveListOfCountries(List<CountryItemResponse> listOfCountries) {
        with(PreferenceType.APPLICATION).autoWrite("shared_list_of_countries_",
                new Gson().toJson(listOfCountries));
    }

    public static List<CountryItemResponse> getListOfCountries() {
        String data = with(PreferenceType.APPLICATION).read("shared_list_of_countries_");
        if (TextUtils.isEmpty(data)) return new ArrayList<>();
        CountryItemResponse[] listOfCountries = GsonHelper.GDATE.fromJson(data, CountryItemResponse[].class);
        return Arrays.asList(listOfCountries);
    }

    public static void setLastKnownActivityName(String classname) {
        with(PreferenceType.APPLICATION).autoWrite("shared_activity_name_", classname);
    }

    @Deprecated
    public static String getLastKnownActivityName() {
        return with(PreferenceType.APPLICATION).read("shared_activity_name_");
    }

    @Deprecated
    public static void setIsLastKnownActivityAlive(Boolean isAlive) {
        with(PreferenceType.APPLICATION).autoWrite("shared_activity_alive_", isAlive);
    }

    public static Boolean isLastKnownActivityAlive() {
        return with(PreferenceType.APPLICATION).read("shared_activity_alive_");
    }

    public static void setLastSelectedVODType(VODPayType vodPayType) {
        with(PreferenceType.USER).autoWrite("shared_vod_pay_type", new Gson().toJson(vodPayType));
    }

    public static VODPayType getLastSelectedVODType() {
        String data = with(PreferenceType.USER).read("shared_vod_pay_type");
        if (TextUtils.isEmpty(data)) return null;
        return GsonHelper.GDATE.fromJson(data, VODPayType.class);
    }

    /**
     * Read-modify-write of one JSON map keyed by user id; putting an existing id replaces that
     * user's mode, and a null userId is stored as a null key.
     */
    public static void setSessionMode(Long userId, SportSessionType sportSessionType) {
        HashMap<Long, SportSessionType> usersSessionMode = getStoredUsersSessionModeList();
        if (usersSessionMode == null) {
            usersSessionMode = new HashMap<>();
        }
        usersSessionMode.put(userId, sportSessionType);
        with(PreferenceType.USER).autoWrite("shared_bc_session_mode_", new Gson().toJson(usersSessionMode));
    }

    private static HashMap<Long, SportSessionType> getStoredUsersSessionModeList() {
        String data = with(PreferenceType.USER).read("shared_bc_session_mode_");
        if (TextUtils.isEmpty(data)) return null;
        // The TypeToken keeps the generic Long key type so Gson turns the JSON object's string
        // keys back into Long values.
        Type type = new TypeToken<Map<Long, SportSessionType>>() {
        }.getType();
        return GsonHelper.GDATE.fromJson(data, type);
    }

    public static SportSessionType getUsersSessionMode(Long userId) {
        HashMap<Long, SportSessionType> usersSessionMode = getStoredUsersSessionModeList();
        if (usersSessionMode != null) {
            return usersSessionMode.get(userId);
        }
        return null;
    }

    public static void setIsUseLastStreamDestination(Long userId, boolean isUseSavedDestination) {
        if (userId == null) return;
        HashMap<Long, Boolean> usersUseSavedDestinationMode = getStoredDestinationSettingsList();
        if (usersUseSavedDestinationMode == null) {
            usersUseSavedDestinationMode = new HashMap<>();
        }
        usersUseSavedDestinationMode.put(userId, isUseSavedDestination);
        with(PreferenceType.USER).autoWrite("shared_use_saved_destination_", new Gson().toJson(usersUseSavedDestinationMode));
    }

    public static boolean getIsUseLastStreamDestination(Long userId, Boolean defaultValue) {
        // An unknown user or a missing map falls back to defaultValue, which is unboxed into the
        // boolean result and so must be non-null.
        if (userId == null) return defaultValue;
        HashMap<Long, Boolean> usersUseSavedDestinationMode = getStoredDestinationSettingsList();
        if (usersUseSavedDestinationMode != null) {
            return usersUseSavedDestinationMode.get(userId) != null ? usersUseSavedDestinationMode.get(userId) : defaultValue;
        }
        return defaultValue;
    }

    private static HashMap<Long, Boolean> getStoredDestinationSettingsList() {
        String data = with(PreferenceType.USER).read("shared_use_saved_destination_");
        if (TextUtils.isEmpty(data)) return null;
        Type type = new TypeToken<Map<Long, Boolean>>() {
        }.getType();
        return GsonHelper.GDATE.fromJson(data, type);
    }

    public static void setUserMeasurement(MeasurementUnit measurementUnit) {
        with(PreferenceType.USER).autoWrite("shared_metrics_", new Gson().toJson(measurementUnit));
    }

    public static MeasurementUnit getUnitType() {
        String data = with(PreferenceType.USER).read("shared_metrics_");
        // Missing data, or JSON that Gson parses to null, both yield IMPERIAL.
        if (TextUtils.isEmpty(data))
            return MeasurementUnit.IMPERIAL;
        MeasurementUnit result = GsonHelper.GDATE.fromJson(data, MeasurementUnit.class);
        return result == null ? MeasurementUnit.IMPERIAL : result;
    }

    /**
     * Returns Editor instance, but object will be created only once
     *
     * @return SharedPreferences.Editor
     */
    private SharedPreferences.Editor getEditor() {
        // All write() and remove() calls before the next save() add to this same editor; save()
        // nulls it so the next batch starts a new one.
        if (sharedEditor == null) {
            sharedEditor = sharedPreferences.edit();
        }
        return sharedEditor;
    }

    /**
     * Object reading from SharePreferences and passing for default value if some exception
     * occurred
     *
     * @param key name of object
     * @return value, saved to SharePreferences
     */
    public <T> T read(String key) {
        return read(key, null);
    }

    @SuppressWarnings("unchecked")
    public <T> T read(String key, T defaultValue) {
        // getAll() is called once for the key check and again for the value; a key present with a
        // null value still yields defaultValue.
        if (sharedPreferences.getAll().containsKey(key)) {
            Object value = null;
            try {
                value = sharedPreferences.getAll().get(key);
            } catch (Exception ignored) {
            }
            if (value == null) {
                return defaultValue;
            }

            // The cast is unchecked, so a stored value of another type is only noticed where the
            // caller assigns or unboxes the result, as a ClassCastException.
            return ((T) value);
        } else {
            return defaultValue;
        }
    }

    /**
     * Writes value to sharedPreferences. Calling save() is required!
     *
     * @param key   name of value
     * @param value saving object
     * @return self instance
     */
    @SuppressWarnings("unchecked")
    public <T> SharedPreferencesManager write(String key, T value) {
        // Boxed values are matched by their exact runtime class, and a null value throws at
        // getClass(). Any class not listed here, such as Double, ArrayList or TreeSet, leaves the
        // editor untouched and still returns this.
        if (value.getClass() == int.class || value.getClass() == Integer.class) {
            getEditor().putInt(key, (Integer) value);
        } else if (value.getClass() == long.class || value.getClass() == Long.class) {
            getEditor().putLong(key, (Long) value);
        } else if (value.getClass() == float.class || value.getClass() == Float.class) {
            getEditor().putFloat(key, (Float) value);
        } else if (value.getClass() == boolean.class || value.getClass() == Boolean.class) {
            getEditor().putBoolean(key, (Boolean) value);
        } else if (value.getClass() == String.class) {
            getEditor().putString(key, (String) value);
        } else if (value.getClass() == Set.class || value.getClass() == HashSet.class) {
            // Only a HashSet instance or a class that is exactly Set is stored; other Set
            // implementations fall through silently.
            getEditor().putStringSet(key, (Set) value);
        }
        return this;
    }

    /**
     * Queued on the shared editor; nothing changes on disk until save().
     */
    public SharedPreferencesManager remove(String key) {
        getEditor().remove(key);
        return this;
    }

    /**
     * clear() queues removal of every key in this file, and save() applies it together with any
     * writes already pending on the same editor.
     */
    public void clear() {
        getEditor().clear();
        save();
    }

    /**
     * Commits writing to SharedPreferences
     */
    public void save() {
        // apply() updates the in-memory values at once and writes to disk asynchronously, so no
        // success result is reported here.
        getEditor().apply();
        sharedEditor = null;
    }

    /**
     * One-shot form of write() plus save(). It also applies any writes left pending on this
     * instance's editor.
     */
    public <T> void autoWrite(String key, T value) {
        write(key, value);
        save();
    }

    public boolean contains(String key) {
        // Unlike read(), this asks the preferences directly without copying the map through
        // getAll().
        return sharedPreferences.contains(key);
    }
}
