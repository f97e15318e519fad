/*
 * Read-only view of a debrief video: its session id, time span, resolution and file URL. There is
 * no constructor logic and there are no setters, so values only come out through the getters.
 */
package com.aldevia.main.models.session.video;

import java.util.Date;

public class CloudDebriefVideo {

	private Integer DebriefSessionID;
	private Date    StartTime;
	private Date    EndTime;
	/**
	 * Defaults to false when nothing else sets it.
	 */
	private boolean isRequireAldeViaSubscription = false;
	private Object Resolution;
	private Integer ID;
	private String  VideoFileUrl;

	public Date getStartTime(){
		return StartTime;
	}

	public Date getEndTime() {
		return EndTime;
	}

	public boolean isRequireAldeViaSubscription() {
		return isRequireAldeViaSubscription;
	}

	public Integer getDebriefSessionID() { return DebriefSessionID; }

	public Integer getID() { return ID; }

	public Object getResolution() { return Resolution; }

	public String getVideoFileUrl() { return VideoFileUrl; }
}
