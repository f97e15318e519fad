/*
 * Models the media of one session as Gson parses it from JSON, grouping analytic, highlight,
 * coaching, edited, manual and live videos under one object. The analytic, highlight, coaching and
 * edited getters drop any video whose deletedByUsers list holds the current AldeViaApi user id,
 * and they build a new list on each call. The summary methods (counts, presence checks, latest
 * video, all clips) build on those getters or on the raw lists. The nested classes form a
 * hierarchy: SessionVideo holds the shared fields, TrackableVideo adds per-user deletion and cloud
 * state, and SystemVideo adds camera, upload and resolution data.
 */
package com.aldevia.main.models.session;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.aldevia.common.entities.ActivityVideoType;
import com.aldevia.main.consts.enums.CourtCameraType;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.interfaces.IOrder;
import com.aldevia.main.interfaces.IVideo;
import com.aldevia.main.models.session.video.Resolution;
import com.aldevia.main.models.session.video.VideoFactory;
import com.aldevia.main.web.AldeViaApi;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class SessionMedia {
	@SerializedName("analyticVideos")
	private List<SystemVideo> analyticVideos;
	/**
	 * Builds a new list on each call and keeps only the analytic videos the current user has not
	 * deleted, so edits to the result do not reach the stored list.
	 */
	public List<SystemVideo> getAnalyticVideos() {
		List<SystemVideo> ret = new ArrayList<>();
		for (SystemVideo v : analyticVideos) {
			if (!v.isVideoDeletedByUser(AldeViaApi.getAldeViaUserId()))
				ret.add(v);
		}
		return ret;
	}

	@SerializedName("coachingVideos")
	private List<SessionClip> coachingVideos;
	/**
	 * Applies the same per-user deletion filter as the analytic getter, here to coaching clips.
	 */
	public List<SessionClip> getCoachingVideos() {
		List<SessionClip> ret = new ArrayList<>();
		for (SessionClip v : coachingVideos) {
			if (!v.isVideoDeletedByUser(AldeViaApi.getAldeViaUserId()))
				ret.add(v);
		}
		return ret;
	}

	@SerializedName("editedVideos")
	private List<SessionClip> editedVideos;
	/**
	 * Applies the same per-user deletion filter to edited clips.
	 */
	public List<SessionClip> getEditedVideos() {
		List<SessionClip> ret = new ArrayList<>();
		for (SessionClip v : editedVideos) {
			if (!v.isVideoDeletedByUser(AldeViaApi.getAldeViaUserId()))
				ret.add(v);
		}
		return ret;
	}

	@SerializedName("highlightsVideos")
	private List<HighlightVideo> highlightsVideos;
	/**
	 * Unlike the other filtered getters, this one checks for a missing highlightsVideos array and
	 * returns an empty list in that case.
	 */
	public List<HighlightVideo> getHighlightsVideos() {
		List<HighlightVideo> ret = new ArrayList<>();
		if (highlightsVideos != null) {
			for (HighlightVideo v : highlightsVideos) {
				if (!v.isVideoDeletedByUser(AldeViaApi.getAldeViaUserId()))
					ret.add(v);
			}
		}
		return ret;
	}

	@SerializedName("liveVideo")
	private LiveVideo liveVideo;
	public LiveVideo getLiveVideo() {
		return liveVideo;
	}

	@SerializedName("manualVideos")
	private List<ManualVideo> manualVideos;
	/**
	 * Returns the stored list as is, because manual videos carry no per-user deletion list and
	 * nothing is filtered.
	 */
	public List<ManualVideo> getManualVideos() {
		return manualVideos;
	}

	@SerializedName("sessionId")
	private long sessionId;
	public long getSessionId() {
		return sessionId;
	}

	@SerializedName("sessionOrigin")
	private SessionOrigin sessionOrigin;
	public SessionOrigin getSessionOrigin() {
		return sessionOrigin;
	}

	/**
	 * Analytic and highlight videos are counted after the per-user filter, while manual and
	 * coaching videos come from the unfiltered lists. Edited clips and the live video are not
	 * considered.
	 */
	public boolean hasAnyVideo() {
		return !getAnalyticVideos().isEmpty() || !getHighlightsVideos().isEmpty() || !manualVideos.isEmpty()
				|| !coachingVideos.isEmpty();
	}

	/**
	 * Checks highlights after filtering, and manual, coaching and edited clips from their raw
	 * lists. Analytic videos do not count as clips.
	 */
	public boolean hasClips() {
		return !getHighlightsVideos().isEmpty() || !manualVideos.isEmpty() || !coachingVideos.isEmpty() || !editedVideos.isEmpty();
	}

	/**
	 * Sums the same four groups that hasAnyVideo checks, with the same mix of filtered and
	 * unfiltered lists. For example, 2 visible analytic, 1 visible highlight, 0 manual and 3 raw
	 * coaching videos give 6.
	 */
	public int getAllVideosQuantity() {
		return getAnalyticVideos().size() + getHighlightsVideos().size() + manualVideos.size() + coachingVideos.size();
	}

	/**
	 * Picks one video from the first non-empty group, in the order analytic, highlights, live,
	 * manual, coaching, edited, and ignores later groups once one matches. Returns null when every
	 * group is empty.
	 */
	public SessionVideo getLatestVideo() {
		List<SessionVideo> sessionVideoList = new ArrayList<>();
		if (!getAnalyticVideos().isEmpty())
			sessionVideoList = new ArrayList<>(getAnalyticVideos());
		else if (!getHighlightsVideos().isEmpty())
			sessionVideoList = new ArrayList<>(getHighlightsVideos());
		else if (getLiveVideo() != null)
			sessionVideoList.add(getLiveVideo());
		else if (!getManualVideos().isEmpty())
			sessionVideoList = new ArrayList<>(getManualVideos());
		else if (!getCoachingVideos().isEmpty())
			sessionVideoList = new ArrayList<>(getCoachingVideos());
		else if (!getEditedVideos().isEmpty())
			sessionVideoList = new ArrayList<>(getEditedVideos());

		if (sessionVideoList.isEmpty())
			return null;

		// Sorts by id, highest first, so index 0 holds the highest id in the chosen group.
		Collections.sort(sessionVideoList, (m1, m2) -> (int) (m2.getId() - m1.getId()));

		SystemVideo tmp, result;
		SessionVideo sessionVideo = sessionVideoList.get(0);

		// Only the analytic and highlight groups hold SystemVideo, since HighlightVideo extends
		// it. So when the first element is a SystemVideo, every element is, and the cast in the
		// loop holds.
		if (sessionVideo instanceof SystemVideo) {
			tmp = (SystemVideo) sessionVideo;
			result = tmp;
			for (SessionVideo sv : sessionVideoList) {
				SystemVideo next = (SystemVideo) sv;
				// A video replaces the current pick if it is on cloud, or if the pick is not on
				// cloud and the video has a higher upload percent. Because any on-cloud video
				// replaces the pick, the last on-cloud one in descending id order wins: for ids 9,
				// 7, 5 with 7 and 5 on cloud, the result is 5. With none on cloud and percents 40,
				// 80, 60 for ids 9, 7, 5, the result is 7.
				if (next.isOnCloud() || (!tmp.isOnCloud() && next.getUploadPercent() > tmp.getUploadPercent())) {
					tmp = next;
					result = tmp;
				}
			}
			return result;
		} else
			return sessionVideo;
	}

	/**
	 * Keeps the visible analytic videos that are marked on cloud. The early return gives an empty
	 * list when none are visible.
	 */
	public List<SystemVideo> getUploadedAnalyticVideos() {
		List<SystemVideo> ret = new ArrayList<>();
		if (getAnalyticVideos().isEmpty())
			return ret;
		for (SystemVideo video : getAnalyticVideos()) {
			if (video.isOnCloud())
				ret.add(video);
		}
		return ret;
	}

	/**
	 * Joins the clips in a fixed order: highlights, manual, coaching, edited. Manual videos come
	 * unfiltered, and the others pass the per-user deletion filter.
	 */
	public List<SessionVideo> getAllClips() {
		List<SessionVideo> retList = new ArrayList<>();
		retList.addAll(getHighlightsVideos());
		retList.addAll(getManualVideos());
		retList.addAll(getCoachingVideos());
		retList.addAll(getEditedVideos());
		return retList;
	}

	/**
	 * Holds the fields every video kind shares, filled by Gson from the JSON keys in the
	 * annotations. Each subclass supplies its own isOnCloud from IVideo.
	 */
	public static abstract class SessionVideo implements IVideo {
		@SerializedName("sessionId")
		protected long sessionId;
		@SerializedName("id")
		protected long id;
		@SerializedName("videoUrl")
		protected String videoUrl;
		@SerializedName("screenShotUrl")
		protected String screenShotUrl;
		@SerializedName("type")
		protected VideoType type;
		@SerializedName("description")
		protected String description;
		@SerializedName("startTime")
		protected Date startTime;
		@SerializedName("endTime")
		protected Date endTime;
		@SerializedName("isLiveStreaming")
		protected boolean isLiveStreaming;

		@Override
		public long getId() {
			return id;
		}

		public long getSessionId() {
			return sessionId;
		}

		public Date getStartTime() {
			return startTime;
		}

		public Date getEndTime() {
			return endTime;
		}

		public String getScreenShotUrl() {
			return screenShotUrl;
		}

		public boolean isLiveStreaming() {
			return isLiveStreaming;
		}

		/**
		 * Returns an empty string by default; SystemVideo overrides it with the screenshot URL.
		 */
		@Override
		public String getPreviewUrl() {
			return "";
		}

		@Override
		public String getShareLink(){
			return null;
		}

		@Override
		public String getVideoUrl() {
			return videoUrl;
		}

		@Override
		public VideoType getType() {
			return type;
		}

		/**
		 * For coach videos with no description, takes the file name from videoUrl through
		 * VideoFactory and stores it in the field, so later calls reuse it.
		 */
		public String getDescription() {
			if (description == null && type == VideoType.COACH) {
				description = VideoFactory.getVideoFileNameFromUrl(this.videoUrl);
			}
			return description;
		}

		/**
		 * Uses the type's display name when the description is null or empty.
		 */
		public String getTitle() {
			if (TextUtils.isEmpty(getDescription()))
				return type.getName();
			else
				return getDescription();
		}
	}

	/**
	 * Adds per-user deletion tracking, file size and the cloud flag to the base video.
	 */
	public static class TrackableVideo extends SessionVideo{
		@SerializedName("deletedByUsers")
		protected List<Long> deletedByUsers = null;

		/**
		 * Looks up the given id among the user ids in deletedByUsers. The long is boxed to Long,
		 * so the match is by value.
		 */
		public boolean isVideoDeletedByUser(long userId) {
			return deletedByUsers.contains(userId);
		}

		@SerializedName("fileSize")
		protected double fileSize;

		@SerializedName("isVideoOnCloud")
		protected boolean isVideoOnCloud;

		public double getFileSize() {
			return fileSize;
		}

		@Override
		public boolean isOnCloud() {
			return isVideoOnCloud;
		}
	}

	/**
	 * Clip type used for the coaching and edited lists, carrying the ids of its debrief users.
	 */
	public static class SessionClip extends TrackableVideo {
		@SerializedName("debriefVideoUserIds")
		private List<Long> debriefVideoUserIds = null;
		public List<Long> getDebriefVideoUserIds() {
			return debriefVideoUserIds;
		}

		/**
		 * Returns true when the current AldeViaApi user id is in debriefVideoUserIds, and false
		 * when the list is null. Each Long is unboxed before the comparison, so values are
		 * compared, not references.
		 */
		public boolean isCreatedByUser(){
			if(getDebriefVideoUserIds()!=null){
				for(Long id : getDebriefVideoUserIds()){
					if(id==AldeViaApi.getAldeViaUserId()){
						return true;
					}
				}
			}
			return false;
		}
	}

	/**
	 * Live stream entry that always reports being on cloud.
	 */
	public static class LiveVideo extends SessionVideo {

		@Override
		public String getVideoUrl() {
			String videoUrl = super.getVideoUrl();
			return videoUrl.substring(videoUrl.lastIndexOf("/") + 1);
		}

		@Override
		public boolean isOnCloud() {
			return true;
		}
	}

	/**
	 * Manual video with its creator id and a flag set when the creator deleted it. It always
	 * reports being on cloud.
	 */
	public static class ManualVideo extends SessionVideo {
		@SerializedName("creatorUserId")
		private long creatorUserId;
		@SerializedName("isDeletedByCreator")
		private boolean isDeletedByCreator;

		public long getCreatorUserId() {
			return creatorUserId;
		}

		public boolean isDeletedByCreator() {
			return isDeletedByCreator;
		}

		@Override
		public boolean isOnCloud() {
			return true;
		}
	}

	/**
	 * System video whose description is its first label's videoName when labels exist, and
	 * otherwise comes from the base description logic.
	 */
	public static class HighlightVideo extends SystemVideo {

		private static class Label {
			@SerializedName("videoName") private String videoName;
			@SerializedName("videoId") private long videoId;
		}

		@SerializedName("labels")
		private List<Label> labels;

		@Override
		public String getDescription() {
			if (labels != null && !labels.isEmpty()) {
				return labels.get(0).videoName;
			} else {
				return super.getDescription();
			}
		}
	}

	/**
	 * Video from a court camera, with upload progress, local facility URLs, camera data and the
	 * list of compressed renditions.
	 */
	public static class SystemVideo extends TrackableVideo implements IOrder {

		/**
		 * Each constant maps a numeric code in JSON, its SerializedName value, to a display name.
		 */
		public static enum VideoResolution implements ISimpleEnum{
			@SerializedName("8")
			_2160("2160p"),
			@SerializedName("0")
			_1080p("1080p"),
			@SerializedName("7")
			_1024("1024p"),
			@SerializedName("6")
			_960("960p"),
			@SerializedName("1")
			_720p("720p"),
			@SerializedName("2")
			_480p("480p"),
			@SerializedName("3")
			_360p("360p"),
			@SerializedName("5")
			_270("270p"),
			@SerializedName("4")
			_240p("240p"),
			@SerializedName("919")
			Vertical562p("Vertical562p");


			private String name;
			VideoResolution(String name) {
				this.name = name;
			}

			@Override
			public String getName() {
				return name;
			}

			/**
			 * Reads the constant's own SerializedName annotation by reflection and parses it, so
			 * _720p gives 1 and _2160 gives 8. Enum constants are public static fields, so
			 * getField finds them by name(). The ordinal - 1 fallback runs only when that lookup
			 * throws NoSuchFieldException.
			 */
			@Override
			public int getValue() {
				try {
					return Integer.valueOf(this.getClass().getField(this.name()).getAnnotation(SerializedName.class).value());
				} catch (NoSuchFieldException e) {
					e.printStackTrace();
				}
				return this.ordinal() - 1;
			}
		}

		@SerializedName("facilityLocalVideoUrl")
		private String facilityLocalVideoUrl;

		@SerializedName("facilityLocalVideoHlsUrl")
		private String facilityLocalVideoHlsUrl;

		@SerializedName("cameraName")
		private String cameraName;

		@SerializedName("previewVideoUrl")
		private String previewVideoUrl;

		@SerializedName("isPreviewVideoOnCloud")
		private boolean isPreviewVideoOnCloud;

		@SerializedName("uploadPercent")
		private int uploadPercent;

		@SerializedName("cameraNameId")
		private CourtCameraType cameraNameId;

		@SerializedName("resolution")
		private Resolution resolution;

		@SerializedName("cameraProperties")
		private CameraProperties cameraProperties;

		@SerializedName("compressedResolutions")
		private List<CompressedResolution> compressedResolutions;

		@SerializedName("sourceVideoType")
		private Long sourceVideoType;

		@SerializedName("isCoachingTabClip")
		private boolean isCoachingTabClip;

		/**
		 * Tries, in order, a non-empty name in cameraProperties, the name of cameraNameId, and the
		 * raw cameraName string.
		 */
		public String getCameraName() {
			CameraProperties cp = getCameraProperties();
			if (cp != null && !TextUtils.isEmpty(cp.name)) {
				return cp.name;
			}
			if (cameraNameId != null) {
				return cameraNameId.getName();
			}
			return cameraName;
		}

		public CourtCameraType getCameraNameId() {
			return cameraNameId;
		}

		/**
		 * Reports whether the rendition matching the main resolution is on cloud. A missing
		 * rendition list, a missing main resolution or no matching entry all count as available.
		 */
		public boolean isMainResolutionAvailable() {
			if (compressedResolutions == null || resolution == null) {
				return true;
			}

			for (CompressedResolution cr : compressedResolutions) {
				if (cr.getResolution() == resolution.getResolution()) {
					return cr.isOnCloud();
				}
			}
			return true;
		}

		public CameraProperties getCameraProperties() {
			return cameraProperties;
		}

		public List<CompressedResolution> getCompressedResolutions() {
			return compressedResolutions;
		}

		public String getFacilityLocalVideoUrl() {
			return facilityLocalVideoUrl;
		}

		public boolean isPreviewVideoOnCloud() {
			return isPreviewVideoOnCloud;
		}

		public String getPreviewVideoUrl() {
			return previewVideoUrl;
		}

		public Resolution getResolution() {
			return resolution;
		}

		public int getUploadPercent() {
			return uploadPercent;
		}

		@Override
		public String getPreviewUrl() {
			return getScreenShotUrl();
		}

		@Override
		public VideoType getType() {
			return type;
		}

		@Override
		public String getVideoUrl() {
			return videoUrl;
		}

		public String getFacilityLocalVideoHlsUrl() {
			return facilityLocalVideoHlsUrl;
		}

		/**
		 * Supplies the IOrder sort key: the camera index, or 0 when there are no camera
		 * properties.
		 */
		@Override
		public int getOrder() {
			return getCameraProperties() != null ? getCameraProperties().getIndex() : 0;
		}

		/**
		 * Falls back to REGULAR when the JSON gave no cameraNameId.
		 */
		@Override
		public CourtCameraType getCameraType() {
			return getCameraNameId() != null ? getCameraNameId() : CourtCameraType.REGULAR;
		}

		/**
		 * Converts the nullable numeric sourceVideoType through ActivityVideoType's converter.
		 */
		public ActivityVideoType getSourceVideoType() {
			return ActivityVideoType.Companion.toVideoType(sourceVideoType);
		}

		public boolean isCoachingTabClip(){
			return isCoachingTabClip;
		}

		@Override
		public String getShareLink(){
			return null;
		}

		/**
		 * Camera metadata from JSON. setName lets callers replace the name that getCameraName
		 * prefers.
		 */
		public static class CameraProperties {
			@SerializedName("id") private long id;
			@SerializedName("name") private String name;
			@SerializedName("index") private int index;
			@SerializedName("type") private CourtCameraType type;

			public long getId() {
				return id;
			}

			public int getIndex() {
				return index;
			}

			public String getName() {
				return name;
			}

			public void setName(String name) {
				this.name = name;
			}

			public CourtCameraType getType() {
				return type;
			}
		}

		/**
		 * One compressed rendition, adding a cloud flag and an upload percent to the Resolution
		 * fields. isMainResolutionAvailable reads the flag.
		 */
		public static class CompressedResolution extends Resolution {
			@SerializedName("isOnCloud") private boolean isOnCloud;
			@SerializedName("uploadPercent") private double uploadPercent;

			public boolean isOnCloud() {
				return isOnCloud;
			}

			public double getUploadPercent() {
				return uploadPercent;
			}
		}
	}
}
