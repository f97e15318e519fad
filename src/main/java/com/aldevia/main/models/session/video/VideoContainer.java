/*
 * Holds one session video's metadata, sources and playback state, and decides which address plays
 * and whether the video can play. getVideoUrl prefers a local device path for every type but
 * ANALYTICS, and that chosen address feeds equality, hashing, the remote-availability check and
 * the cloud check. Availability combines the archived flag, the original-URL flag, the
 * forced-local flag and the local path. Resolutions are built by addResolutions, which may append
 * the native one, and are exposed only for ANALYTICS and HIGHLIGHTS. Flags such as archived,
 * loading and original-URL availability have package-private setters, so only classes in this
 * package change them.
 */
package com.aldevia.main.models.session.video;

import android.text.TextUtils;

import com.aldevia.common.entities.ActivityVideoType;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.interfaces.IVideo;
import com.aldevia.main.utils.DateUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class VideoContainer implements IVideo, Serializable {

    private long id;
    private String videoURL;
    private String originalURL;
    private String previewURL;
    private String priorityFileLocalUrl;
    private String localDeviceFilePath;
    /**
     * Set only through forceUseLocalVideo; when true, isVideoAvailable reports the video playable
     * even with no remote or local address.
     */
    private boolean useLocalVideo = false;
    private boolean isOriginalURLAvailable = false;
    private VideoType vType;
    private ArrayList<Resolution> resolutions;
    private Resolution nativeResolution;
    private int currentResolutionIndex = 0;
    private boolean isLoading = false;
    private int loadingProgress;
    private boolean isNativeResolutionAvailable = true;
    private String title;
    private String description;
    private String wifiName;
    private String videoFileFacilityUrl;
    private long sessionID;
    private long duration;
    private Double FPS;
    private long viewingProgress;
    private String shareLink;
    private Date startTime;
    private Date endTime;
    private String typeName;
    private SportType sport;
    private String cameraName;
    private int cameraOrder;
    /**
     * Starts at zero, and getVideoOffset also maps a later null back to zero.
     */
    private Long videoOffset = 0l;
    private boolean isFakeVideo = false;
    private boolean isArchived = false;
    private boolean isSoundEnabled = true;
    private Long liveRtOffsetMilSec;
    /**
     * Written by setSourceVideoType and read by getHighlightVideoType; the two names refer to this
     * one field.
     */
    private ActivityVideoType highlightVideoType;
    private boolean isCoachingTabClip;
    private String videoFileFacilityHlsUrl;

    @Override
    public int hashCode() {
        // Ids above zero hash by their low 32 bits, so 4294967297 hashes to 1; ids of zero or
        // below, and REPLAY videos (equal by URL whatever their ids), hash by the playback URL.
        return getId() > 0 && getType() != VideoType.REPLAY ? (int) getId() : (getVideoUrl() == null ? 0 : getVideoUrl().hashCode());
    }

    @Override
    public boolean equals(Object o) {
        // Equal ids above zero match unless both sides have a non-empty priority local URL and
        // those URLs differ. Equal ids of zero or below match on playback URL. Different ids match
        // only when both are REPLAY and their playback URLs are equal, which agrees with hashCode
        // hashing REPLAY by URL.
        boolean result = false;
        if (o instanceof VideoContainer) {
            if (getId() == ((VideoContainer) o).getId()) {
                if (getId() > 0) {
                    if (TextUtils.isEmpty(((VideoContainer) o).getPriorityLocalUrl()) || TextUtils.isEmpty(getPriorityLocalUrl())) {
                        result = true;
                    } else {
                        result = TextUtils.equals(((VideoContainer) o).getPriorityLocalUrl(), getPriorityLocalUrl());
                    }
                } else {
                    result = TextUtils.equals(((VideoContainer) o).getVideoUrl(), getVideoUrl());
                }
            } else {
                if ((getType() == ((VideoContainer) o).getType()) && (getType() == VideoType.REPLAY)) {
                    result = ((VideoContainer) o).getVideoUrl().equals(getVideoUrl());
                }
            }
        }
        return result;
    }

    /**
     * @param vType - type of video represented by the container.
     */
    public VideoContainer(VideoType vType) {
        this.vType = vType;
    }

    public long getSessionID() {
        return sessionID;
    }

    public void setSessionID(long sessionID) {
        this.sessionID = sessionID;
    }

    /**
     * Lazily fills an empty name from the video type and keeps it, so later calls return the
     * stored value even if the type's name would differ.
     */
    public String getTypeName() {
        if (TextUtils.isEmpty(typeName)) {
            typeName = vType.getName();
        }
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }

    /**
     * A video counts as new only if it has never been watched and starts after a fixed cutoff
     * built by DateUtils; startTime must be set before this is called.
     */
    public boolean isNew() {
        Date releaseDate = DateUtils.getDate(2019, 4, 29);
        return viewingProgress == 0L && startTime.getTime() > releaseDate.getTime();
    }

    public SportType getSport() {
        return sport;
    }

    public void setSport(SportType sport) {
        this.sport = sport;
    }

    public long getDuration() {
        // HIGHLIGHTS always report zero, whatever was passed to setDuration.
        if(getType() == VideoType.HIGHLIGHTS) {
            return 0L;
        }
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getViewingProgressMs() {
        return viewingProgress;
    }

    public void setViewingProgress(long viewingProgress) {
        this.viewingProgress = viewingProgress;
    }

    /**
     * The percentage uses the span between start and end time, not the stored duration. For
     * example, 30000 ms watched of a 120000 ms span gives 25; the cast truncates, so 29.9 becomes
     * 29.
     */
    public int getViewingProgressPercent() {
        if (getViewingProgressMs() == 0 || getStartTime() == null || getEndTime() == null) {
            return 0;
        } else {
            double duration = (double) DateUtils.getDurationMilis(getStartTime(), getEndTime());
            if (duration == 0) {
                return 0;
            } else {
                return (int) ((getViewingProgressMs() / duration) * 100);
            }
        }
    }

    public Resolution getNativeResolution() {
        return nativeResolution;
    }

    public void setNativeResolution(Resolution nativeResolution) {
        this.nativeResolution = nativeResolution;
    }

    /**
     * @param resolutions - list of resolutons available for the video
     */
    public void addResolutions(List<Resolution> resolutions) {
        if (resolutions != null) {
            // Works on a copy, so the caller's list is never changed. When the native resolution
            // is missing and allowed, it is appended before sorting. Resolutions sort ascending by
            // getResolution. The sort check reads the input size, so one input plus an appended
            // native keeps native last. Null input leaves an empty list.
            List<Resolution> resolutionList = new ArrayList<>(resolutions);

            if ((nativeResolution != null) && !resolutionList.contains(nativeResolution) && this.isNativeResolutionAvailable()) {
                resolutionList.add(nativeResolution);
            }
            if (resolutions.size() > 1) {
                Collections.sort(resolutionList, new Comparator<Resolution>() {
                    @Override
                    public int compare(Resolution first, Resolution second) {
                        return first.getResolution().compareTo(second.getResolution());
                    }
                });
            }

            this.resolutions = new ArrayList<>(resolutionList);
        } else {
            this.resolutions = new ArrayList<>();
        }
    }

    public List<Resolution> getResolutions() {
        // Only these two types return the stored list itself, which is null until addResolutions
        // runs and is shared with callers. Every other type gets a fresh empty list.
        if (vType == VideoType.ANALYTICS || vType == VideoType.HIGHLIGHTS) {
            return resolutions;
        } else {
            return new ArrayList<>();
        }
    }

    public int getCurrentResolutionIndex() {
        return currentResolutionIndex;
    }

    public void setCurrentResolutionIndex(int index) {
        this.currentResolutionIndex = index;
    }

    public String getOriginalURL() {
        return originalURL;
    }

    public void setOriginalURL(String originalURL) {
        this.originalURL = originalURL;
    }

    public boolean isLoading() {
        return isLoading;
    }

    void setLoading(boolean loading) {
        isLoading = loading;
    }

    public int getLoadingProgress() {
        return loadingProgress;
    }

    public void setLoadingProgress(int loadingProgress) {
        // Any progress update marks the video as loading; values above 100 end it. So 100 keeps
        // loading true, while 101 sets it false.
        this.loadingProgress = loadingProgress;
        isLoading = true;
        if (loadingProgress > 100) {
            stopLoading();
        }
    }

    public void stopLoading() {
        isLoading = false;
    }

    public boolean isRemoteVideoAvailable() {
        // Archived videos are never remote-available. A non-empty playback URL counts when it
        // differs from the original URL or the original is flagged available. For a non-ANALYTICS
        // video with a local path, getVideoUrl returns that path, which differs from a remote
        // original, so this returns true. With no playback URL, the original must be non-empty and
        // flagged.
        if (isArchived) {
            return false;
        } else if (!TextUtils.isEmpty(getVideoUrl())) {
            return !getVideoUrl().equals(getOriginalURL()) || isOriginalURLAvailable;
        } else {
            return !TextUtils.isEmpty(getOriginalURL()) && isOriginalURLAvailable;
        }
    }

    public boolean isVideoAvailable() {
        return isRemoteVideoAvailable() || shouldUseLocalVideo() || !TextUtils.isEmpty(getLocalDeviceFilePath());
    }

    public String getVideoFileFacilityUrl() {
        return videoFileFacilityUrl;
    }

    public void setVideoFileFacilityUrl(String videoFileFacilityUrl) {
        this.videoFileFacilityUrl = videoFileFacilityUrl;
    }

    public String getVideoFileFacilityHlsUrl() {
        return videoFileFacilityHlsUrl;
    }

    public void setVideoFileFacilityHlsUrl(String videoFileFacilityHlsUrl) {
        this.videoFileFacilityHlsUrl = videoFileFacilityHlsUrl;
    }

    public boolean shouldUseLocalVideo() {
        return useLocalVideo;
    }

    public void forceUseLocalVideo(boolean useLocalVideo) {
        this.useLocalVideo = useLocalVideo;
    }

    public String getWifiName() {
        return wifiName;
    }

    void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    @Override
    public boolean isOnCloud() {
        // For MANUAL and COACH the URL itself decides; a prefix of "http" also matches "https".
        // Other types rely on the flag set through setOriginalURLAvailable.
        if (getType() == VideoType.MANUAL || getType() == VideoType.COACH) {
            return !TextUtils.isEmpty(getVideoUrl()) && getVideoUrl().startsWith("http");
        } else {
            return isOriginalURLAvailable;
        }
    }

    public String getTitle() {
        // ANALYTICS and REPLAY try camera name, then type name, and fall through to the default
        // title when both are empty. Because getTypeName fills itself from the type, the
        // fall-through is reached only when the type's name is also empty.
        switch (vType) {
            case ANALYTICS:
            case REPLAY: {
                if (!TextUtils.isEmpty(getCameraName())) {
                    return getCameraName();
                } else if (!TextUtils.isEmpty(getTypeName())) {
                    return getTypeName();
                }
            }
            default:
                return getDefaultTittle();
        }
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Order of preference: description, then title, then the type's name, then an empty string, so
     * the result is never null.
     */
    private String getDefaultTittle() {
        if (!TextUtils.isEmpty(description)) {
            return description;
        } else if (!TextUtils.isEmpty(title)) {
            return title;
        } else if (vType.getName() != null) {
            return vType.getName();
        }
        return "";
    }

    public String getVideoTypeName() {
        if (vType.getName() != null) {
            return vType.getName();
        }
        return "";
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    @Override
    public VideoType getType() {
        return vType;
    }

    @Override
    public String getVideoUrl() {
        // A non-empty local device path overrides the stored URL for every type except ANALYTICS.
        // Setting a local path therefore changes equals, hashCode and availability results for
        // those types.
        if (getType() != VideoType.ANALYTICS && !TextUtils.isEmpty(getLocalDeviceFilePath())) {
            return getLocalDeviceFilePath();
        } else {
            return videoURL;
        }
    }

    public void setVideoURL(String videoURL) {
        this.videoURL = videoURL;
    }

    @Override
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    @Override
    public String getShareLink() {
        return shareLink;
    }

    public void setShareLink(String shareLink) {
        this.shareLink = shareLink;
    }

    @Override
    public String getPreviewUrl() {
        return previewURL;
    }

    public String getPriorityLocalUrl() {
        return priorityFileLocalUrl;
    }

    public void setPriorityLocalUrl(String priorityFileLocalUrl) {
        this.priorityFileLocalUrl = priorityFileLocalUrl;
    }

    /**
     * Package-private: only code in this package marks the original as available, which
     * isRemoteVideoAvailable and isOnCloud read.
     */
    void setOriginalURLAvailable(boolean originalURLAvailable) {
        isOriginalURLAvailable = originalURLAvailable;
    }

    void setPreviewURL(String previewURL) {
        this.previewURL = previewURL;
    }

    public boolean isNativeResolutionAvailable() {
        // Only ANALYTICS videos honour the stored flag; other types always allow the native
        // resolution in addResolutions.
        if(getType() == VideoType.ANALYTICS) {
            return isNativeResolutionAvailable;
        } else {
            return true;
        }
    }

    void setNativeResolutionAvailable(boolean nativeResolutionAvailable) {
        isNativeResolutionAvailable = nativeResolutionAvailable;
    }

    public String getLocalDeviceFilePath() {
        // Stores an empty string in place of null, so callers and getVideoUrl never receive null
        // here.
        if (localDeviceFilePath == null) {
            localDeviceFilePath = "";
        }
        return localDeviceFilePath;
    }

    public void setLocalDeviceFilePath(String localDeviceFilePath) {
        this.localDeviceFilePath = localDeviceFilePath;
    }

    /**
     * Writes the same field as setId.
     */
    public void setVideoId(long id) {
        this.id = id;
    }

    public Double getFPS() {
        return FPS;
    }

    public void setFPS(Double FPS) {
        this.FPS = FPS;
    }

    public String getCameraName() {
        return cameraName;
    }

    public void setCameraName(String cameraName) {
        this.cameraName = cameraName;
    }

    public int getCameraOrder() {
        return cameraOrder;
    }

    public void setCameraOrder(int cameraOrder) {
        this.cameraOrder = cameraOrder;
    }

    public Long getVideoOffset() {
        // A null offset from setVideoOffset reads back as zero, so callers can unbox the result
        // without a null check.
        if (this.videoOffset == null) {
            return 0l;
        }
        return videoOffset;
    }

    public void setVideoOffset(Long videoOffset) {
        this.videoOffset = videoOffset;
    }

    public boolean getIsFakeVideo() {
        return isFakeVideo;
    }

    public void setIsFakeVideo(boolean isFakeVideo) {
        this.isFakeVideo = isFakeVideo;
    }

    public boolean isArchived() {
        return isArchived;
    }

    void setArchived(boolean archived) {
        isArchived = archived;
    }

    public boolean isSoundEnabled() {
        return isSoundEnabled;
    }

    public void setSoundEnabled(boolean soundEnabled) {
        isSoundEnabled = soundEnabled;
    }

    public void setLiveRtOffset(Long liveRtOffset) {
        // Stored as given, so null is kept and returned by getLiveRtOffsetMilSec without a
        // default.
        this.liveRtOffsetMilSec = liveRtOffset;
    }

    public Long getLiveRtOffsetMilSec() {
        return liveRtOffsetMilSec;
    }

    public void setSourceVideoType(ActivityVideoType highlightVideoType) {
        this.highlightVideoType = highlightVideoType;
    }

    public void setIsCoachingTabClip(boolean isShareClip) {
        isCoachingTabClip = isShareClip;
    }

    public ActivityVideoType getHighlightVideoType() {
        return highlightVideoType;
    }

    public boolean isCoachingTabClip() {
        return isCoachingTabClip;
    }
}
