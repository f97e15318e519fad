/*
 * Turns the link that launched an Activity, taken from its intent data or else from a Firebase
 * Dynamic Link, into a key/value map kept in one static field. init first tries structured parsing
 * of the path segments or the URL fragment; if that finds nothing, it falls back to splitting the
 * raw link string. Other code later asks whether a kind of link is present, reads values as
 * strings with getDeepLink, and removes handled keys with clearDeepLink. The createFast methods
 * and every parse replace the whole map, so only the latest link is kept.
 */
package com.aldevia.main.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.net.UrlQuerySanitizer;
import android.text.TextUtils;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.PendingDynamicLinkData;
import com.aldevia.main.consts.enums.SessionOrigin;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public final class DeeplinkingUtils {
    /**
     * Keys of the stored map; the values are strings, the received Uri, a session id Long or
     * Boolean true, depending on who saved them.
     */
    public interface DeepLinkKey {
        String LIVE_BROADCAST = "BROADCAST";
        String LIVE_BROADCAST_HASH = "BROADCAST_HASH";
        String QR = "QRCODE";
        String HOLE_RECEIVED_LINK = "RECEIVED_LINK";
        String SESSION = "SESSION";
        String START_POSITION = "START_POSITION";
        String ORIGIN = "ORIGIN";
        String FILE = "VIDEOFILE";
        String GO_MOBILE_APP = "BC_ADMIN";
        String VOD_LINK= "VOD";
        String SHARE_KEY = "key";
    }

    /**
     * The single shared store, replaced wholesale by saveDeepLinks and created empty on first
     * read.
     */
    private static Map<String, Object> deepLinkMap;


    public static void init(final Activity activity) {
        Intent intent = activity.getIntent();

        Uri uri = null;
        if (intent != null) {
            uri = intent.getData();
        }

        if (uri != null) {
            if (!uriParseDeeplink(uri)){
                stringParseDeeplink(uri);
            }
        } else { // no getIntent().getData() might be Firebase deep link
            // This lookup is asynchronous and its listeners are tied to the activity, so a check
            // made right after init can still see no link.
            FirebaseDynamicLinks.getInstance()
                    .getDynamicLink(activity.getIntent())
                    .addOnSuccessListener(activity, new OnSuccessListener<PendingDynamicLinkData>() {
                        @Override
                        public void onSuccess(PendingDynamicLinkData pendingDynamicLinkData) {
                            if (pendingDynamicLinkData != null) {
                                Uri uri = pendingDynamicLinkData.getLink();
                                Timber.i("Received deeplink for: %s", uri.toString());

                                if (!uriParseDeeplink(uri)) {
                                    stringParseDeeplink(uri);
                                }
                            }
                        }
                    })
                    .addOnFailureListener(activity, e -> Timber.e(e));
        }
    }

    /**
     * Without a URI fragment it walks the path segments and stops at the first recognized one;
     * with a fragment it reads fragment pieces and the filename query value. It returns true only
     * if at least one key was stored.
     */
    private static boolean uriParseDeeplink(Uri uri) {
        Map<String, Object> deeplinksMap = new HashMap<>();
        UrlQuerySanitizer qs = new UrlQuerySanitizer(uri.toString());

        if (TextUtils.isEmpty(uri.getFragment())) {
            List<String> fragments = uri.getPathSegments();
            for (String frag : fragments) {

                if (frag.equals("live")) {
                    try {
                        // If "live" is the last segment, get throws, and the catch breaks out with
                        // an empty map, so init falls back to string parsing.
                        String frag2 = fragments.get(fragments.indexOf(frag) + 1);

                        if (frag2.equals("private")) {
                            // For /live/private/h the last segment "h" becomes the hash; for
                            // /live/a/b below, the last two segments give "a/b".
                            deeplinksMap.put(DeepLinkKey.LIVE_BROADCAST_HASH, fragments.get(fragments.size() - 1));
                            deeplinksMap.put(DeepLinkKey.HOLE_RECEIVED_LINK, uri);
                            break;

                        } else {
                            deeplinksMap.put(DeepLinkKey.LIVE_BROADCAST,
                                    fragments.get(fragments.size() - 2) + "/" + fragments.get(fragments.size() - 1));
                            break;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }

                } else if (frag.equals("share")) {
                    String shareKey = qs.getValue("svkey");
                    if (!TextUtils.isEmpty(shareKey)) {
                        deeplinksMap.put(DeepLinkKey.SHARE_KEY, shareKey);
                    }
                    break;
                } else if (frag.equals("vod-archive")) {
                    String id = qs.getValue("id");
                    if (!TextUtils.isEmpty(id)) {
                        deeplinksMap.put(DeepLinkKey.SESSION, id);
                        deeplinksMap.put(DeepLinkKey.ORIGIN, String.valueOf(SessionOrigin.SmartCourt.getValue()));
                        deeplinksMap.put(DeepLinkKey.VOD_LINK, uri.toString());
                    }
                    break;
                } else if (frag.equals("gomobile")) {
                    deeplinksMap.put(DeepLinkKey.GO_MOBILE_APP, true);
                    break;
                }
            }
        } else {
            int end = uri.getFragment().indexOf("?");
            // substring(1, …) drops the fragment's first character and stops before any "?", so a
            // fragment like /activities/123?x gives the pieces "activities" and "123".
            String[] split = uri.getFragment()
                    .substring(1, (end < 1) ? uri.getFragment().length() : end)
                    .split("/");
            for (String str : split) {
                if (!TextUtils.isEmpty(str)) {
                    if (str.equalsIgnoreCase("activities")) {
                        // The null value only marks a session link; a later numeric piece
                        // overwrites it, while a number placed before "activities" is overwritten
                        // by null.
                        deeplinksMap.put(DeepLinkKey.SESSION, null);
                    } else if (TextUtils.isDigitsOnly(str)) {
                        boolean isOrigin;
                        try {
                            // Digits too long for an int throw NumberFormatException and are then
                            // treated as a session id.
                            isOrigin = SessionOrigin.getEnum(Integer.valueOf(str)) != null;
                        } catch (NumberFormatException e) {
                            isOrigin = false;
                        }
                        if (isOrigin) {
                            deeplinksMap.put(DeepLinkKey.ORIGIN, str);
                        } else {
                            deeplinksMap.put(DeepLinkKey.SESSION, str);
                        }
                    }
                }
            }

            String filename = qs.getValue("filename");
            if (!TextUtils.isEmpty(filename)) {
                deeplinksMap.put(DeepLinkKey.FILE, filename);
            }
        }
        if (!deeplinksMap.isEmpty()) {
            saveDeepLinks(deeplinksMap);
            return true;
        }
        return false;
    }

    /**
     * Always stores the tag plus the link without its query, so it always returns true. Segments
     * are scanned in order, and later matches override earlier ones.
     */
    private static boolean stringParseDeeplink(Uri uri) {
            String qrCode;
            String deepLink = uri.toString();
            if (deepLink.contains("?")) {
                deepLink = deepLink.substring(0, deepLink.indexOf("?"));
            }
            String[] temp = deepLink.split("/");
            qrCode = temp[temp.length - 1];
            String qrTag = DeepLinkKey.QR;
            for (String ws : temp) {
                switch (ws) {
                    case "live":
                        qrTag = DeepLinkKey.LIVE_BROADCAST;
                        // For …/live/x/y the code becomes "x/y"; "activities" keeps the default
                        // code, the last segment.
                        qrCode = temp[temp.length - 2] + "/" + temp[temp.length - 1];
                        break;
                    case "private":
                    case "livestreaming":
                        qrTag = DeepLinkKey.LIVE_BROADCAST_HASH;
                        qrCode = temp[temp.length - 1];
                        break;
                    case "activities":
                        qrTag = DeepLinkKey.SESSION;
                        break;
                }
            }

            Map<String, Object> deepLinkMap = new HashMap<>();
            deepLinkMap.put(qrTag, qrCode);
            // Stores the link without its query as a String here, while uriParseDeeplink stores
            // the Uri itself; getDeepLink turns both into strings.
            deepLinkMap.put(DeepLinkKey.HOLE_RECEIVED_LINK, deepLink);
            if (!deepLinkMap.isEmpty()) {
                saveDeepLinks(deepLinkMap);
                return true;
            }
            return false;
    }

    public static void createFastDeeplinkForSession(long sessionId, SessionOrigin sessionOrigin) {
        Map<String, Object> map = new HashMap<>();
        // The id is stored as a Long; getDeepLink returns it as a decimal string.
        map.put(DeepLinkKey.SESSION, sessionId);
        map.put(DeepLinkKey.ORIGIN, String.valueOf(sessionOrigin.getValue()));
        saveDeepLinks(map);
    }

    public static void createFastDeeplinkForClip(long sesID, String mFilepath) {
        Map<String, Object> map = new HashMap<>();
        map.put(DeepLinkKey.SESSION, sesID);
        map.put(DeepLinkKey.FILE, mFilepath);
        saveDeepLinks(map);
    }

    public static void saveDeepLinks(Map<String, Object> map) {
        // Copies the given map and replaces any previous link entirely, so keys from an earlier
        // link are lost.
        deepLinkMap = new HashMap<>(map);
    }

    private static Map<String, Object> getDeepLinkMap() {
        if (deepLinkMap == null)
            deepLinkMap = new HashMap<>();
        return deepLinkMap;
    }

    @Deprecated
    public static boolean isDeepLinkingForCourtPresent() {
        return getDeepLinkMap().containsKey(DeepLinkKey.QR);
    }

    public static boolean isDeepLinkingForSessionPresent() {
        // Uses containsKey, so the null "activities" marker still counts as a session link.
        return getDeepLinkMap().containsKey(DeepLinkKey.SESSION)||getDeepLinkMap().containsKey(DeepLinkKey.SHARE_KEY);
    }

    public static boolean isDeepLinkingForBroadcastPresent() {
        return getDeepLinkMap().containsKey(DeepLinkKey.LIVE_BROADCAST);
    }
    public static boolean isDeepLinkingForBroadcastHashPresent() {
        return getDeepLinkMap().containsKey(DeepLinkKey.LIVE_BROADCAST_HASH);
    }

    public static boolean isDeepLinkingForBCAdminPresent() {
        return getDeepLinkMap().containsKey(DeepLinkKey.GO_MOBILE_APP);
    }

    public static String getDeepLink(String id) {
        Object result = getDeepLinkMap().get(id);
        // Returns null both when the key is absent and when its stored value is null.
        return result == null ? null : String.valueOf(result);
    }

    public static void clearDeepLink(String id) {
        // Only keys with a non-null value are removed; a key stored with null stays in the map.
        if (getDeepLinkMap().get(id) == null)
            return;
        getDeepLinkMap().remove(id);
    }
}
