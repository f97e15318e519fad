/*
 * Describes one session video stored in the cloud: its ids, time span, camera, type, resolution
 * and file, preview and screenshot URLs. Values are only read through getters. getCameraName also
 * fills in a default camera the first time it finds none.
 */
package com.aldevia.main.models.session.video;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.CourtCameraType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.session.SessionMedia;

import java.util.Date;

public class CloudVideo {
	private long ID;
	private long SessionID;
	private Date StartTime;
	private Date EndTime;

	private CourtCameraType CameraName;

	/**
	 * Read and written under the JSON name "IsVideoOnCloud". It defaults to true when no value is
	 * supplied.
	 */
	@SerializedName("IsVideoOnCloud")
	private boolean isOnCloud = true;
	private boolean isRequireAldeViaSubscription = false;
	private VideoType VideoType;
	private SessionMedia.SystemVideo.VideoResolution Resolution;
	private String VideoFileUrl;
	private String ScreenShotUrl;
	private String PreviewVideoFileUrl;
	/**
	 * Has no getter in this class.
	 */
	private int ScreenShotLocationType;

	public boolean isOnCloud() {
		return isOnCloud;
	}

	public Date getStartTime(){
		return StartTime;
	}

	public Date getEndTime() {
		return EndTime;
	}

	public boolean isRequireAldeViaSubscription() {
		return isRequireAldeViaSubscription;
	}

	public long getID() { return ID; }

	public SessionMedia.SystemVideo.VideoResolution getResolution() { return Resolution; }

	public String getScreenShotUrl() { return ScreenShotUrl; }

	public long getSessionID() { return SessionID; }

	public String getVideoFileUrl() { return VideoFileUrl; }

	public VideoType getVideoType() {
		return VideoType;
	}

	public CourtCameraType getCameraName() {
		// A missing camera is stored as REGULAR, so this call and all later ones return REGULAR.
		if (CameraName == null) {
			CameraName = CourtCameraType.REGULAR;
		}
		return CameraName;
	}

	public String getPreviewVideoFileUrl() { return PreviewVideoFileUrl; }
}
