/*
 * Turns stored deep-link values into a Session published through a caller-supplied LiveData. If a
 * sharing key is present, it is first exchanged with the server for a session id, origin and video
 * URL. Those values are saved back through DeeplinkingUtils and the method runs again. Otherwise
 * the stored values are cleared, and the read session id and origin are used to request the
 * session; its first result is posted.
 */
package com.aldevia.main.viewmodel;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.models.session.video.SharedKeyInfo;
import com.aldevia.main.utils.DeeplinkingUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import timber.log.Timber;

public class ActivitiesViewModel extends ActivitiesViewModelK {

    public ActivitiesViewModel(int userId) {
        super(userId);
    }

    /**
     * Get the Session information in case of Deeplink Sharing.
     *
     */
    public void getDeepLinkSession(MutableLiveData<Session> sessionLink) {
        // SESSION and ORIGIN hold the session reference, and key holds a sharing key.
        String deepLinkSessionId = DeeplinkingUtils.getDeepLink("SESSION");
        String deepLinkSessionOrigin = DeeplinkingUtils.getDeepLink("ORIGIN");
        String deepLinkSharingKey = DeeplinkingUtils.getDeepLink("key");

        // Needs at least a session id or a sharing key. With neither, nothing is requested.
        if (TextUtils.isEmpty(deepLinkSessionId) && TextUtils.isEmpty(deepLinkSharingKey)) {
            Timber.e("Tried to open deeplink, but id is missing");
            return;
        }

        // The key path wins even when a session id is also present.
        if (!TextUtils.isEmpty(deepLinkSharingKey)) {
            RequestPerformer.getSharingInfo(deepLinkSharingKey, this, new RequestListener<SharedKeyInfo>() {
                @Override
                public void onSuccess(SharedKeyInfo result) {
                    Map<String, Object> deeplinks = new HashMap<>();
                    deeplinks.put("SESSION", result.getSessionId());
                    deeplinks.put("ORIGIN", result.getSessionOrigin().getValue());
                    deeplinks.put("VIDEOFILE", result.getVideoUrl());
                    // Stores the resolved session id, origin and video URL. The recursive call
                    // then reads them back to build the session request.
                    DeeplinkingUtils.saveDeepLinks(deeplinks);

                    getDeepLinkSession(sessionLink);
                }
            });
        } else {
            // Calls clearDeepLink on all three keys before the request. The values already copied
            // into local variables are still used below.
            DeeplinkingUtils.clearDeepLink("SESSION");
            DeeplinkingUtils.clearDeepLink("ORIGIN");
            DeeplinkingUtils.clearDeepLink("key");

            SessionOrigin sessionOriginValue;

            // A missing origin defaults to SmartCourt. The session id is non-empty here because of
            // the check above, but a non-numeric id or origin makes Integer.valueOf throw
            // NumberFormatException.
            if (TextUtils.isEmpty(deepLinkSessionOrigin)) {
                Timber.w("Empty origin for deeplink. Trying SmartCourt");
                sessionOriginValue = SessionOrigin.SmartCourt;
            } else {
                sessionOriginValue = SessionOrigin.getEnum(Integer.valueOf(deepLinkSessionOrigin));
            }

            RequestPerformer.getSessionInfo(
                    Collections.singletonList(getParamForSession(Integer.valueOf(deepLinkSessionId), sessionOriginValue)),
                    this, new RequestListener<List<Session>>() {
                        @Override
                        public void onSuccess(List<Session> result) {
                            super.onSuccess(result);
                            // A null or empty result is logged and leaves sessionLink unchanged.
                            // Otherwise only the first session is published.
                            if (result == null || result.isEmpty()) {
                                Timber.e("Session for deeplink not found");
                                return;
                            }
                            sessionLink.setValue(result.get(0));
                        }
                    });
        }
    }

}
