/*
 * Builds a VideoContainer step by step through chained setters that write straight into one
 * container made by create. prepareVideo hands back that same instance, so the builder should not
 * be used after it. For the loading and archived states the order of calls matters.
 */
package com.aldevia.main.models.session.video;

import com.aldevia.common.entities.ActivityVideoType;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.session.SessionMedia;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class VideoBuilder {
	private VideoContainer video;

	/**
	 * Private so that instances are made only through create, which fixes the video type.
	 */
	private VideoBuilder(VideoType type) {
		this.video = new VideoContainer(type);
	}

	public static VideoBuilder create(VideoType type) {
		return new VideoBuilder(type);
	}

	public VideoBuilder setSport(SportType sportType) {
		video.setSport(sportType);
		return this;
	}

	public VideoBuilder setTitle(String title) {
		video.setTitle(title);
		return this;
	}

	public VideoBuilder setDescription(String description) {
		video.setDescription(description);
		return this;
	}

	/**
	 * Uses id -1 and no preview, and marks the original as available.
	 */
	public VideoBuilder setVideo(String url) {
		return setVideo(-1, url, null, true);
	}

	public VideoBuilder setPreview(String url) {
		video.setPreviewURL(url);
		return this;
	}

	public VideoBuilder setFPS(Double fps) {
		video.setFPS(fps);
		return this;
	}

	public VideoBuilder setCameraName(String cameraName) {
		video.setCameraName(cameraName);
		return this;
	}

	public VideoBuilder setVideoId(long id) {
		video.setId(id);
		return this;
	}

	public VideoBuilder setCameraOrder(int cameraOrder) {
		video.setCameraOrder(cameraOrder);
		return this;
	}

	public VideoBuilder setVideoOffset(Long videoOffset) {
		video.setVideoOffset(videoOffset);
		return this;
	}

	public VideoBuilder setIsFakeVideo(boolean isFake) {
		video.setIsFakeVideo(isFake);
		return this;
	}

	public VideoBuilder setLiveRtOffsetMilSec(Long liveRtOffsetMilSec) {
		video.setLiveRtOffset(liveRtOffsetMilSec);
		return this;
	}

	public VideoBuilder setVideo(long id, String url, String preview) {
		return setVideo(id, url, preview, true);
	}

	/**
	 * One URL fills both the playback URL and the original URL. The id set here overwrites any
	 * earlier setVideoId.
	 */
	public VideoBuilder setVideo(long id, String url, String preview, boolean isOriginal){
		video.setId(id);
		video.setVideoURL(url);
		video.setOriginalURL(url);
		video.setPreviewURL(preview);
		video.setOriginalURLAvailable(isOriginal);

		return this;
	}

	public VideoBuilder setLocalVideoProperties(String wifiName, String videoFileFacilityUrl, String videoFileFacilityHlsUrl){
		video.setWifiName(wifiName);
		video.setVideoFileFacilityUrl(videoFileFacilityUrl);
		video.setVideoFileFacilityHlsUrl(videoFileFacilityHlsUrl);
		return this;
	}

	public VideoBuilder setTimes(Date start, Date end) {
		video.setStartTime(start);
		video.setEndTime(end);
		// The duration is in milliseconds: a start at 10:00:00 and an end at 10:01:30 give 90000.
		// Both dates must be non-null.
		video.setDuration(end.getTime() - start.getTime());
		return this;
	}

	public VideoBuilder setSessionInfo(long sessionId) {
		video.setSessionID(sessionId);

		return this;
	}

	public VideoBuilder setSourceVideoType(ActivityVideoType activityVideoType) {
		video.setSourceVideoType(activityVideoType);

		return this;
	}

	public VideoBuilder setIsCoachingTabClip(boolean isCoachingTabClip) {
		video.setIsCoachingTabClip(isCoachingTabClip);
		return this;
	}

	public VideoBuilder setCameraAndResolution(Resolution resolution, String name) {
		return setCameraAndResolution(resolution, true, name);
	}

	public VideoBuilder setCameraAndResolution(Resolution resolution, boolean isAvailable, String name){
		video.setNativeResolution(resolution);
		video.setNativeResolutionAvailable(isAvailable);
		video.setTypeName(name);

		return this;
	}

	public VideoBuilder setResolutions(List<SessionMedia.SystemVideo.CompressedResolution> resolutions) {
		List<Resolution> list = new ArrayList<>();

		for(SessionMedia.SystemVideo.CompressedResolution res : resolutions) {
			// Only resolutions stored on the cloud are kept. Each CompressedResolution is added as
			// a Resolution.
			if(res.isOnCloud()) {
				list.add(res);
			}
		}

		video.addResolutions(list);
		return this;
	}

	public VideoBuilder setLoading(int progress) {
		// Any call turns loading on, even with progress 0.
		video.setLoading(true);
		video.setLoadingProgress(progress);
		return this;
	}

	public VideoBuilder setArchived(boolean isArchived) {
		// Archiving turns loading off, but a later setLoading turns it back on. setArchived(false)
		// leaves loading as it was.
		if(isArchived)
			video.setLoading(false);

		video.setArchived(isArchived);
		return this;
	}

	/**
	 * Returns the container this builder has been changing, not a copy.
	 */
	public VideoContainer prepareVideo() {
		return video;
	}
}
