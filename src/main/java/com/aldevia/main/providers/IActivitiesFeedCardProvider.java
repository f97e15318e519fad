/*
 * Read-only values an activities feed card takes from a session: names, dates, facility, VOD price
 * and access, viewing stats and video state.
 */
package com.aldevia.main.providers;

public interface IActivitiesFeedCardProvider {
    boolean isLocalVideoAvailable();

    boolean isVODPreviewAvailable();

    String getSessionType();

    String getPlaceHolderUrl();

    String getSessionName();

    String getSessionDurationTime();

    String getSessionDateTime();

    String getFacilityName();

    double getVODPrice();

    String whoAddedUserToVOD();

    int getVideoViewingPercent();

    int getAmountOfViews();

    int getAmountOfLikes();

    boolean isSessionVOD();

    String getCourtDescription();

    boolean isVODAvailableForUser();

    long getLastViewedPositionMs();

    boolean isVideoOnCloud();

    boolean isVODHidden();

    /**
     * Boxed Integer, so an implementation may return null here, unlike the primitive getters.
     */
    Integer getUploadingProgress();
}
