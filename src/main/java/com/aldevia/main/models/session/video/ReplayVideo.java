/*
 * A replay video from one court camera. It carries the camera's fps, type, name, order and id,
 * plus time offsets, a local path, a session id and a live or full kind. Its IVideo answers are
 * fixed: it is never on the cloud, never live streaming, has id 0 and has no preview or share
 * link. Copies are made by a JSON round trip.
 */
package com.aldevia.main.models.session.video;

import com.google.gson.Gson;
import com.aldevia.main.consts.enums.CourtCameraType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.interfaces.Copyable;
import com.aldevia.main.interfaces.IOrder;
import com.aldevia.main.interfaces.IVideo;

public class ReplayVideo implements IVideo, Copyable, IOrder {

	private Double    cameraFPS;
	private CourtCameraType cameraType;
	private String    cameraName;
	private int       cameraOrder;
	private Long      cameraId;
	/**
	 * Starts at 0 so that callers get a value even when it has not been set; setTimeOffset can
	 * still set it to null.
	 */
	private Long      timeOffset = 0L;
	private Long      liveRtOffsetMilSec;
	private String    videoPath;
	private Long      sessionId;
	private ReplayVideoType replayType;
	/**
	 * Set through setFake and exposed by isFake; nothing else in this class reads it.
	 */
	private boolean   isFake = false;

	public enum ReplayVideoType {
		LIVE_VIDEO,
		FULL_VIDEO
	}

	@Override
	public VideoType getType() {
		return VideoType.REPLAY;
	}

	@Override
	public boolean isOnCloud() {
		// Fixed values, whatever the fields hold.
		return false;
	}

	@Override
	public long getId() {
		return 0;
	}

	@Override
	public String getVideoUrl() {
		return videoPath;
	}

	public void setVideoPath(String videoPath) {
		this.videoPath = videoPath;
	}

	@Override
	public String getPreviewUrl() {
		return null;
	}

	@Override
	public String getShareLink() {
		return null;
	}

	@Override
	public boolean isLiveStreaming() {
		return false;
	}

	public void setCameraType(CourtCameraType cameraType) {
		this.cameraType = cameraType;
	}

	public ReplayVideoType getReplayType() {
		return replayType;
	}

	public void setReplayType(ReplayVideoType replayType) {
		this.replayType = replayType;
	}

	public Double getCameraFPS() {
		return cameraFPS;
	}

	public void setCameraFPS(Double cameraFPS) {
		this.cameraFPS = cameraFPS;
	}

	public Long getTimeOffset() {
		return timeOffset;
	}

	public void setTimeOffset(Long timeOffset) {
		this.timeOffset = timeOffset;
	}

	@Override
	public ReplayVideo copy() {
		// Serializes this object to JSON and reads it back. Nested objects therefore become new
		// instances, but only fields that Gson writes survive the copy.
		return new Gson().fromJson(new Gson().toJson(this), ReplayVideo.class);
	}

	@Override
	public CourtCameraType getCameraType() {
		return cameraType;
	}

	/**
	 * The primitive argument means this setter can never clear the id to null.
	 */
	public void setCameraId(long id) {
		this.cameraId = id;
	}

	public Long getCameraId() {
		return cameraId;
	}

	public String getCameraName() {
		return cameraName;
	}

	public void setCameraName(String name) {
		this.cameraName = name;
	}

	public int getCameraOrder() {
		return cameraOrder;
	}

	public void setCameraOrder(int cameraOrder) {
		this.cameraOrder = cameraOrder;
	}

	@Override
	public int getOrder() {
		// Ordering for IOrder is the camera order.
		return getCameraOrder();
	}

	public Long getSessionId() {
		return sessionId;
	}

	public void setSessionId(Long sessionId) {
		this.sessionId = sessionId;
	}

	public boolean isFake() {
		return isFake;
	}

	public void setFake(boolean fake) {
		isFake = fake;
	}

	public void setLiveRtOffset(long liveRtOffset) {
		this.liveRtOffsetMilSec = liveRtOffset;
	}

	public Long getLiveRtOffsetMilSec() {
		return liveRtOffsetMilSec;
	}
}
