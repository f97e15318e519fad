/*
 * Contract for a session's origin, id, owner, user-given name, time zone and cloud videos, typed
 * by the CloudVideo subtype T returned.
 */
package com.aldevia.main.models.session.info;

import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.models.session.video.CloudVideo;

import java.util.List;
import java.util.TimeZone;

public interface ISessionInfo<T extends CloudVideo> {
    SessionOrigin getSessionOrigin();

    long getId();

    long getUserId();

    boolean isManual();

    String getNameByUser();


    TimeZone getSessionTimeZone();

    List<T> getCloudVideos();
}
