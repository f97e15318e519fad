/*
 * Gathers everything shown for one session: the Session, its activities-dump entry, timeline,
 * content type, media, chosen main video and archive summary. The constructor fixes the session
 * and dump entry and starts the content type at AllActivities. The other parts are filled in later
 * through setters. setSessionMedia may pick the main video, so the order of it and setMainVideo
 * decides which video wins.
 */
package com.aldevia.main.models.session.info;

import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.models.json.response.VideoTimeLine;
import com.aldevia.main.models.session.SessionArchiveSummary;
import com.aldevia.main.models.session.SessionMedia;

public class FullSessionInfo {

    /**
     * One-way flag: markAsPurchased sets it and nothing here clears it.
     */
    private boolean markedAsPurchased = false;

    private Session session;
    private ActivitiesDumpInfo.DumpItem sessionDump;
    private VideoTimeLine videoTimeLine;
    private SessionContentType sessionContentType;
    private SessionMedia sessionMedia;
    private SessionMedia.SessionVideo mainVideo;
    private SessionArchiveSummary archive;

    public FullSessionInfo(Session session, ActivitiesDumpInfo.DumpItem sessionDump) {
        this.session = session;
        this.sessionDump = sessionDump;
        sessionContentType = SessionContentType.AllActivities;
    }

    public void setSession(Session session) {
        this.session = session;
    }

    public Session getSession() {
        return session;
    }

    public ActivitiesDumpInfo.DumpItem getSessionDump() {
        return sessionDump;
    }

    public VideoTimeLine getVideoTimeLine() {
        return videoTimeLine;
    }

    public void setVideoTimeLine(VideoTimeLine videoTimeLine) {
        this.videoTimeLine = videoTimeLine;
    }

    public boolean isMarkedAsPurchased() { return markedAsPurchased; }

    public void markAsPurchased() { markedAsPurchased = true; }

    public SessionMedia getSessionMedia() { return sessionMedia; }

    /**
     * Takes the media's latest video as main video only when no main video is set yet. Calling
     * setMainVideo first keeps that choice, while calling it afterwards replaces the latest video.
     */
    public void setSessionMedia(SessionMedia sessionMedia) {
        this.sessionMedia = sessionMedia;
        if (sessionMedia.getLatestVideo() != null)
            if (getMainVideo() == null)
                mainVideo = sessionMedia.getLatestVideo();
    }

    public SessionContentType getSessionContentType() {
        return sessionContentType;
    }

    public void setSessionContentType(SessionContentType sessionContentType) {
        this.sessionContentType = sessionContentType;
    }

    public SessionMedia.SessionVideo getMainVideo() {
        return mainVideo;
    }

    public void setMainVideo(SessionMedia.SessionVideo mainVideo) {
        this.mainVideo = mainVideo;
    }

    public SessionArchiveSummary getArchive() {
        return archive;
    }

    public void setArchive(SessionArchiveSummary archive) {
        this.archive = archive;
    }
}
