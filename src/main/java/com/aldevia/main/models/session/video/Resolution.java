/*
 * Describes one encoding of a video: aspect ratio, file size, width, height, resolution level,
 * name and owning video id. Instances are exchanged under the camelCase JSON names and compared
 * only by resolution level.
 */
package com.aldevia.main.models.session.video;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.models.session.SessionMedia;

import java.io.Serializable;

public class Resolution implements Comparable, Serializable {

	@SerializedName(value="aspectRatio")
	public String aspectRatio;
	@SerializedName(value="fileSize")
	public float fileSize;
	@SerializedName(value="height")
	public int height;
	@SerializedName(value="resolutionId")
	public SessionMedia.SystemVideo.VideoResolution resolution;
	@SerializedName(value="resolutionName")
	public String resolutionName;
	@SerializedName(value="videoId")
	public long videoId;
	@SerializedName(value="width")
	public int width;

	/**
	 * Leaves resolution null, so getName and compareTo need it set first.
	 */
	public Resolution(){

	}

	public Resolution(String aspectRatio, float fileSize, int height, SessionMedia.SystemVideo.VideoResolution resolution,
	                  String resolutionName, long videoId, int width) {
		this.aspectRatio = aspectRatio;
		this.fileSize = fileSize;
		this.height = height;
		this.resolution = resolution;
		this.resolutionName = resolutionName;
		this.videoId = videoId;
		this.width = width;
	}

	/**
	 * Only the resolution level is set; the size fields stay at 0 and the strings stay null.
	 */
	public Resolution(SessionMedia.SystemVideo.VideoResolution resolution){
		this.resolution = resolution;
	}

	public String getAspectRation(){
		return this.aspectRatio;
	}

	public int getWidth(){
		return this.width;
	}

	public int getHeight(){
		return this.height;
	}

	public SessionMedia.SystemVideo.VideoResolution getResolution(){
		return this.resolution;
	}

	/**
	 * The name comes from the resolution level, not from the resolutionName field.
	 */
	public String getName() {
		return resolution.getName();
	}

	@Override
	public int compareTo(Object obj){
		// The cast means that comparing with any other type throws ClassCastException. Only the
		// VideoResolution values are compared; width, height and size are ignored.
		Resolution res = (Resolution)obj;
		return (this.getResolution().compareTo(res.getResolution()));
	}

}
