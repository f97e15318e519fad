/*
 * Builds VideoContainer objects through VideoBuilder from session media, live broadcast infos and
 * replay lists. A factory is made in one of three ways: the shared session instance over
 * FullSessionMedia, Session and SessionArchiveSummary (used by extractLiveVideo, extractClips and
 * extractVideos), a constructor over a replay list (extractReplays), or a constructor over
 * broadcast infos (extractBroadcast). Each extract method reads only the fields its own way of
 * construction sets, and the other fields stay null. Replays and analytics videos are ordered by
 * sortVideo, which reorders the caller's list in place, while clips are merged and ordered newest
 * first.
 */
package com.aldevia.main.models.session.video;

import android.text.TextUtils;

import com.aldevia.common.communication.signalr.signalrevents.items.BroadcastInfo;
import com.aldevia.common.entities.livestream.BroadcastAngle;
import com.aldevia.common.entities.livestream.IBroadcastVideo;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.BroadcastDeliveryType;
import com.aldevia.main.consts.enums.CourtCameraType;
import com.aldevia.main.consts.enums.UserType;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.interfaces.IOrder;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.SessionArchiveSummary;
import com.aldevia.main.models.session.SessionMedia;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.AldeViaApi;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public class VideoFactory
{
    /**
     * Shared session factory; only the getSessionInstance methods assign it, never the public
     * constructors.
     */
    private static VideoFactory INSTANCE_FACTORY;
    /**
     * Session-instance data: media feeds clips, live and analytics videos, session supplies sport,
     * title, id and facility, and archiveSummary may be null, meaning nothing counts as archived.
     */
    private FullSessionMedia media;
    private Session session;
    /**
     * Broadcast-instance data; mainBroadcastInfo is never null after that constructor, since it
     * falls back to the first list entry.
     */
    private List<BroadcastInfo> broadcastsInfoList;
    private BroadcastInfo mainBroadcastInfo;
    private List<ReplayVideo> replaysList;
    private SessionArchiveSummary archiveSummary;

    /**
     * Replaces the shared instance on every call, so code still holding the previous instance
     * keeps the old media while later no-argument callers get this one.
     */
    public static VideoFactory getSessionInstance(FullSessionMedia media, Session session, SessionArchiveSummary archiveSummary)
    {
        INSTANCE_FACTORY = new VideoFactory(media, session, archiveSummary);
        return INSTANCE_FACTORY;
    }

    /**
     * Returns the last created session instance, or makes one with null media, session and summary
     * if none exists yet.
     */
    public static VideoFactory getSessionInstance()
    {
        if (INSTANCE_FACTORY == null)
        {
            INSTANCE_FACTORY = new VideoFactory(null, null, null);
        }
        return INSTANCE_FACTORY;
    }

    private VideoFactory(FullSessionMedia media, Session session, SessionArchiveSummary archiveSummary)
    {
        this.media = media;
        this.session = session;
        this.archiveSummary = archiveSummary;
    }

    /**
     * Sets only replaysList, so extractReplays is the one extract method this instance can serve.
     */
    public VideoFactory(List<ReplayVideo> replaysList)
    {
        this.replaysList = replaysList;
    }

    public VideoFactory(List<BroadcastInfo> broadcastsInfoList, BroadcastInfo mainBroadcastInfo)
    {
        this.broadcastsInfoList = broadcastsInfoList;

        // With no main broadcast given, the first info becomes main, so the list must then be
        // non-null and non-empty or get(0) throws.
        if (mainBroadcastInfo == null)
        {
            mainBroadcastInfo = broadcastsInfoList.get(0);
        }

        this.mainBroadcastInfo = mainBroadcastInfo;
    }

    /**
     * Takes the last "/" segment, turns underscores into spaces and drops the extension, e.g.
     * ".../Match_Day_1.mp4" gives "Match Day 1"; null or empty input gives "". The last segment
     * needs a dot, since lastIndexOf returns -1 without one and substring(0, -1) throws.
     */
    public static String getVideoFileNameFromUrl(String videoUrl)
    {
        if (!TextUtils.isEmpty(videoUrl))
        {
            String[] splitUrl = videoUrl.split("/");
            String name = splitUrl[splitUrl.length - 1];
            name = name.replace("_", " ");
            name = name.substring(0, name.lastIndexOf("."));
            return name;
        }

        return "";
    }

    public List<VideoContainer> extractReplays()
    {
        List<VideoContainer> extractedReplays = new ArrayList<>();

        // Reorders replaysList itself; the camera types filled in below are not yet set when this
        // sort runs, so those replays are ordered as having no camera type.
        sortVideo(replaysList);

        for (ReplayVideo replay : replaysList)
        {
            // Recovers a missing camera type from the URL: splitting on "__" and parsing every
            // three-character segment, e.g. "a__101__b.mp4" yields "101"; a later matching segment
            // overwrites an earlier one, and a non-numeric one throws NumberFormatException.
            if (replay.getCameraType() == null)
            {
                String[] splitUrl = replay.getVideoUrl().split("__");
                for (String s : splitUrl)
                {
                    if (s.length() == 3)
                    {
                        replay.setCameraType(CourtCameraType.get(Integer.valueOf(s)));
                    }
                }
            }

            // Swaps the video extension for ".jpg", e.g. ".../clip.mp4" becomes ".../clip.jpg"; an
            // empty or null URL leaves the preview null.
            String thumbNailUrl = !TextUtils.isEmpty(replay.getVideoUrl()) ? replay.getVideoUrl().substring(0, replay.getVideoUrl().lastIndexOf(".")) + ".jpg" : null;


            // The auto-director camera is shown under the localized string resource instead of the
            // replay's own camera name.
            String cameraName = replay.getCameraType() == CourtCameraType.AutoDirectorOutput ?
                    AldeViaApp.Companion.getContext().getString(R.string.camera_type_smarttracker) :
                    replay.getCameraName();

            VideoContainer videoContainer = VideoBuilder.create(VideoType.REPLAY)
                    .setVideo(replay.getVideoUrl())
                    .setPreview(thumbNailUrl)
                    .setFPS(replay.getCameraFPS())
                    .setCameraName(cameraName)
                    .setCameraOrder(replay.getCameraOrder())
                    .setVideoOffset(replay.getTimeOffset())
                    .setIsFakeVideo(replay.isFake())
                    .setLiveRtOffsetMilSec(replay.getLiveRtOffsetMilSec())
                    .setCameraAndResolution(null,replay.getCameraType() != null ? replay.getCameraType().getName() : null)
                    .prepareVideo();
            extractedReplays.add(videoContainer);
        }

        return extractedReplays;
    }

    /**
     * Requires the session instance with media and a live video present; every value comes from
     * media.getLiveVideo() and the session.
     */
    public VideoContainer extractLiveVideo()
    {
        return VideoBuilder.create(VideoType.LIVESTREAM)
                .setTitle(media.getLiveVideo().getTitle())
                .setDescription(media.getLiveVideo().getDescription())
                .setSport(session.getSport())
                .setVideo(media.getLiveVideo().getId(),  media.getLiveVideo().getVideoUrl(), null)
                .setSessionInfo(session.getId())
                .setTimes(media.getLiveVideo().getStartTime(), media.getLiveVideo().getEndTime())
                .prepareVideo();
    }

    /// Builds the containers of the main broadcast and its angles, or of the other broadcasts.
    public List<VideoContainer> extractBroadcast()
    {
        // The main broadcast always comes first and acts as its own info, so its own delivery type
        // picks its URL.
        List<VideoContainer> broadcasts = new ArrayList<>();

        broadcasts.add(extractBroadcast(mainBroadcastInfo, mainBroadcastInfo));

        // If the live broadcast contains additional angles, find and add them all.
        if ( !mainBroadcastInfo.getAngles().isEmpty())
        {
            // Sorts the info's own angle list in place by ascending priority, using the difference
            // of the two priorities.
            Collections.sort(mainBroadcastInfo.getAngles(), new Comparator<BroadcastAngle>()
            {
                @Override
                public int compare(BroadcastAngle o1, BroadcastAngle o2)
                {
                    return o1.getPriority() - o2.getPriority();
                }
            });

            for (BroadcastAngle angle : mainBroadcastInfo.getAngles())
            {
                // Skips the angle that points back at the main broadcast, which was already added
                // above.
                if (angle.getLiveBroadcastId() != mainBroadcastInfo.getID())
                {
                    // Angles are built with the main info, so they all take the main broadcast's
                    // delivery type.
                    VideoContainer extractBroadcast = extractBroadcast(angle, mainBroadcastInfo);
                    // Duplicate check relies on VideoContainer's equals.
                    if (!broadcasts.contains(extractBroadcast))
                    {
                        broadcasts.add(extractBroadcast);
                    }
                }
            }
        }
        else
        {
            // Without angles, the other broadcasts are listed only when there is more than one
            // info; any broadcast that has angles of its own is left out.
            if (broadcastsInfoList != null && broadcastsInfoList.size() > 1)
            {
                List<VideoContainer> videoBroadcasts = new ArrayList<>();

                for (BroadcastInfo info : broadcastsInfoList)
                {
                    if(mainBroadcastInfo.getId() != info.getId() && info.getAngles().isEmpty())
                    {
                        videoBroadcasts.add(extractBroadcast(info, info));
                    }
                }
                
                // The extra broadcasts are ordered by title ignoring case and always follow the
                // main broadcast.
                Collections.sort(videoBroadcasts, new Comparator<VideoContainer>()
                {
                    @Override
                    public int compare(VideoContainer lhs, VideoContainer rhs)
                    {
                        return lhs.getTitle().compareToIgnoreCase(rhs.getTitle());
                    }
                });
                broadcasts.addAll(videoBroadcasts);
            }
        }

        return broadcasts;
    }

    /**
     * Translates the input broadcast and returns a video item represents it.
     * If the broadcast is not alive, the video url is left empty.
     *
     * @param broadcastVideo - The broadcast to transform into a video container.
     * @param info - The broadcast info whose delivery type selects the stream url.
     * @return - The video container representing the broadcast.
     */
    private VideoContainer extractBroadcast(IBroadcastVideo broadcastVideo, BroadcastInfo info)
    {
        // Stays empty for a broadcast that is not alive, and for a delivery type none of the
        // branches below match.
        String streamUrl = "";
        if (broadcastVideo.isBroadcastAlive())
        {
            // The delivery type comes from info, not from broadcastVideo: FREE uses the stream
            // URL, ALREADY_SUBSCRIBED prefers the broadcast URL and falls back to the stream URL,
            // PREMIUM uses the preview URL only when it is non-empty.
            if (BroadcastDeliveryType.Companion.getTypeByName(info.getDeliveryType()) == BroadcastDeliveryType.FREE)
            {
                streamUrl = broadcastVideo.getStreamUrl();
            }
            else if (BroadcastDeliveryType.Companion.getTypeByName(info.getDeliveryType()) == BroadcastDeliveryType.ALREADY_SUBSCRIBED)
            {
                streamUrl = broadcastVideo.getBroadcastUrl();
                if (TextUtils.isEmpty(streamUrl))
                {
                    streamUrl = broadcastVideo.getStreamUrl();
                }
            }
            else if (BroadcastDeliveryType.Companion.getTypeByName(info.getDeliveryType()) == BroadcastDeliveryType.PREMIUM)
            {
                if(!TextUtils.isEmpty(broadcastVideo.getPreviewStreamUrl())){
                    streamUrl = broadcastVideo.getPreviewStreamUrl();
                }
            }

            // The literals match the text backslash-r-backslash-n, not line-break characters, and
            // replaceFirst gets the same text escaped as a regex; the two-sequence form is checked
            // first so it is removed whole before the single forms.
            if (streamUrl.startsWith("\\r\\n"))
            {
                streamUrl = streamUrl.replaceFirst("\\\\r\\\\n", "");
            }
            if (streamUrl.startsWith("\\n"))
            {
                streamUrl = streamUrl.replaceFirst("\\\\n", "");
            }
            if (streamUrl.startsWith("\\r"))
            {
                streamUrl = streamUrl.replaceFirst("\\\\r", "");
            }
            if(!streamUrl.startsWith("https:")){
                streamUrl = "https:" + streamUrl;
            }
        }

        // No title is set here, though the other-broadcasts sort above orders by getTitle.
        return VideoBuilder.create(VideoType.LIVESTREAM)
                .setVideo(streamUrl)
                .setDescription(broadcastVideo.getCourtDescription())
                .setCameraName(broadcastVideo.getName())
                .setVideoId(broadcastVideo.getId())
                .setPreview(broadcastVideo.getThumbnail())
                .prepareVideo();
    }

    /// Fetches clip videos from all supported clip origins it can find.
    public List<VideoContainer> extractClips()
    {
        // Club managers get every clip; other users, and the case with no current profile, pass
        // true, which keeps only the current user's coach, editor and manual clips.
        UserProfile currentProfile = AldeViaUtils.getCurrentProfile();
        if(currentProfile != null){
            return extractClips(AldeViaUtils.getCurrentProfile().getUserType() != UserType.ClubManager);
        }
        return extractClips(true);
    }

    /// Fetches clip videos from all supported clip origins it can find.
    public List<VideoContainer> extractClips(boolean excludeTheirOwnClips)
    {
        // Coach, editor, highlight and manual videos are merged; only highlights skip the creator
        // filter.
        List<VideoContainer> containers = new ArrayList<>();

        containers.addAll(getSessionClips(VideoType.COACH, excludeTheirOwnClips));
        containers.addAll(getSessionClips(VideoType.EDITOR, excludeTheirOwnClips));
        containers.addAll(getSmartCourtOrHighlightedVideos(VideoType.HIGHLIGHTS));
        containers.addAll(getManualVideos(excludeTheirOwnClips));

        // Newest first: rhs is compared to lhs, so a later start time sorts ahead.
        Collections.sort(containers, new Comparator<VideoContainer>()
        {
            @Override
            public int compare(VideoContainer lhs, VideoContainer rhs)
            {
                return rhs.getStartTime().compareTo(lhs.getStartTime());
            }
        });

        return containers;
    }

    /// Fetches the analytics videos.
    public List<VideoContainer> extractVideos()
    {
        // Only analytics videos, already ordered by sortVideo inside the call.
        List<VideoContainer> containers = new ArrayList<>();
        containers.addAll(getSmartCourtOrHighlightedVideos(VideoType.ANALYTICS));
        return containers;
    }

    /**
     * Two modes: if any element has a positive order, the whole list is sorted by ascending order;
     * otherwise by live state and camera type. Null elements always go last, and since
     * Collections.sort is stable, elements comparing equal keep their input order.
     */
    private <T extends IOrder> void sortVideo(List<T> videoList)
    {
        // One positive order is enough, e.g. orders 0, 2, 0 sort as 0, 0, 2 with the auto-director
        // winning each tie.
        boolean hasViewOrder = false;
        for (T order : videoList)
        {
            if (order != null && order.getOrder() > 0)
            {
                hasViewOrder = true;
                break;
            }
        }

        final boolean finalHasViewOrder = hasViewOrder;
        Collections.sort(videoList, (lhs, rhs) -> {
            if (lhs != null && rhs != null)
            {
                if (finalHasViewOrder)
                { // Videos are sorted by the view order; on equal order the AutoDirector output goes first.
                    if (lhs.getOrder() - rhs.getOrder() == 0)
                    {
                        if (lhs.getCameraType() == CourtCameraType.AutoDirectorOutput && rhs.getCameraType() != CourtCameraType.AutoDirectorOutput)
                        {// AutoDirector output goes first
                            return -1;
                        }
                        else if (lhs.getCameraType() == CourtCameraType.AutoDirectorOutput && rhs.getCameraType() == CourtCameraType.AutoDirectorOutput)
                        {
                            return 0;
                        }
                        else if (lhs.getCameraType() != CourtCameraType.AutoDirectorOutput && rhs.getCameraType() == CourtCameraType.AutoDirectorOutput)
                        {
                            return 1;
                        }
                        return 0;
                    }
                    // Ascending order by difference, so order 1 precedes order 3.
                    return lhs.getOrder() - rhs.getOrder();
                }
                else
                {
                    // Two live videos compare equal at once, without looking at camera type.
                    if (lhs.isLiveStreaming() && !rhs.isLiveStreaming())
                    {// Live streaming videos go first.
                        return -1;
                    }
                    else if (lhs.isLiveStreaming() && rhs.isLiveStreaming())
                    {
                        return 0;
                    }
                    else if (!lhs.isLiveStreaming() && rhs.isLiveStreaming())
                    {
                        return 1;
                    }
                    else if (lhs.getCameraType() == CourtCameraType.AutoDirectorOutput && rhs.getCameraType() != CourtCameraType.AutoDirectorOutput)
                    {// AutoDirector output goes first
                        return -1;
                    }
                    else if (lhs.getCameraType() == CourtCameraType.AutoDirectorOutput && rhs.getCameraType() == CourtCameraType.AutoDirectorOutput)
                    {
                        return 0;
                    }
                    else if (lhs.getCameraType() != CourtCameraType.AutoDirectorOutput && rhs.getCameraType() == CourtCameraType.AutoDirectorOutput)
                    {
                        return 1;
                    }
                    else if (lhs.getCameraType() == CourtCameraType.FullResolution4K && rhs.getCameraType() != CourtCameraType.FullResolution4K)
                    { // 4K cameras go next.
                        return -1;
                    }
                    else if (lhs.getCameraType() == CourtCameraType.FullResolution4K && rhs.getCameraType() == CourtCameraType.FullResolution4K)
                    {
                        return 0;
                    }
                    else if (lhs.getCameraType() != CourtCameraType.FullResolution4K && rhs.getCameraType() == CourtCameraType.FullResolution4K)
                    {
                        return 1;
                    }
                    else if (lhs.getCameraType() == null || rhs.getCameraType() == null)
                    { // Videos without a camera type go last.
                        return lhs.getCameraType() == null ? (rhs.getCameraType() == null ? 0 : 1) : -1;
                    }
                    else
                    { // Higher camera type value goes first.
                        // Descending by camera value, e.g. values 5 and 3 give 3 - 5 = -2, so the
                        // value-5 camera comes first.
                        return rhs.getCameraType().getValue() - lhs.getCameraType().getValue();
                    }

                }
            }
            else if (lhs != null)
            {
                return -1;
            }
            else if (rhs != null)
            {
                return 1;
            }

            return 0;
        });
    }

    private List<VideoContainer> getSmartCourtOrHighlightedVideos(final VideoType videoType)
    {
        List<VideoContainer> systemVideos = new ArrayList<>();

        // Highlights keep the order media returns; every other type reads the analytics list,
        // sorts it in place and renames auto-director cameras.
        if (videoType == VideoType.HIGHLIGHTS)
        {
            for (SessionMedia.SystemVideo highlightVideo : media.getHighlightsVideos())
            {
                systemVideos.add(prepareSystemVideo(highlightVideo, videoType));
            }

        }
        else
        {
            List<SessionMedia.SystemVideo> analyticsVideos =  media.getAnalyticVideos();
            sortVideo(analyticsVideos);

            for (SessionMedia.SystemVideo analyticVideo : analyticsVideos)
            {
                if ( analyticVideo.getCameraNameId()==CourtCameraType.AutoDirectorOutput )
                {
                    // Writes the localized name into the camera properties of the media's own
                    // video object, so the rename stays on the shared media after this call.
                    analyticVideo.getCameraProperties().setName(AldeViaApp.Companion.getContext().getString(R.string.camera_type_smarttracker));
                }

                systemVideos.add(prepareSystemVideo(analyticVideo, videoType));
            }
        }

        return systemVideos;
    }

    /**
     * Needs a session with a facility, since its Wi-Fi name is passed with the clip's
     * facility-local URLs.
     */
    private VideoContainer prepareSystemVideo(SessionMedia.SystemVideo clip, VideoType videoType)
    {
        // Check if the system clip is archived.
        boolean isArchived = archiveSummary != null && archiveSummary.isVideoArchived(clip);

        VideoBuilder builder = VideoBuilder.create(videoType)
                .setArchived(isArchived)
                .setSport(session.getSport())
                .setTitle(session.getSessionTitle())
                .setDescription(clip.getDescription())
                .setVideo(clip.getId(), clip.getVideoUrl(), clip.getScreenShotUrl(), clip.isOnCloud())
                .setCameraAndResolution(clip.getResolution(),clip.isMainResolutionAvailable(),clip.getCameraName())
                .setResolutions(clip.getCompressedResolutions())
                .setSessionInfo(clip.getSessionId())
                .setSourceVideoType(clip.getSourceVideoType())
                .setIsCoachingTabClip(clip.isCoachingTabClip())
                .setLocalVideoProperties(session.getFacility().getWifiName(), clip.getFacilityLocalVideoUrl(), clip.getFacilityLocalVideoHlsUrl());

        // Restore progress is a fraction scaled to percent, e.g. 0.374 becomes 37.4 and rounds to
        // 37.
        if (isArchived && (archiveSummary.getVideoArchiveState(clip) == SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.REHYDRATING))
        {
            builder.setLoading(Math.round(archiveSummary.getVideoRestoringProgress(clip) * 100));
        }

        Date videoStartTime = clip.getStartTime();
        // A missing end time becomes the start time, giving the clip zero length.
        Date videoEndTime = clip.getEndTime() != null ? clip.getEndTime() : videoStartTime;
        builder.setTimes(videoStartTime, videoEndTime);

        // The upload percent is passed after the restore progress, so a clip that is both
        // rehydrating and not on cloud gets the upload percent last.
        if (!clip.isOnCloud())
        {
            builder.setLoading(clip.getUploadPercent());
        }

        return builder.prepareVideo();
    }

    private List<VideoContainer> getManualVideos(boolean excludeTheirOwnClips)
    {
        List<VideoContainer> manualVideos = new ArrayList<>();

        for (SessionMedia.ManualVideo clip : media.getManualVideos())
        {
            // A clip is kept when its creator is the current user or filtering is off, e.g. with
            // filtering on, creator id 7 and user id 9, the condition inside is true and the clip
            // is skipped.
            if (!(clip.getCreatorUserId() != AldeViaApi.getAldeViaUserId() && excludeTheirOwnClips))
            {
                // Check if the manual clip is archived.
                boolean isArchived = archiveSummary != null && archiveSummary.isVideoArchived(clip);

                VideoBuilder builder = VideoBuilder.create(VideoType.MANUAL)
                        .setArchived(isArchived)
                        .setTitle(clip.getTitle())
                        .setDescription(clip.getDescription())
                        .setSport(session.getSport())
                        .setVideo(clip.getId(), clip.getVideoUrl(), clip.getScreenShotUrl())
                        .setSessionInfo(clip.getSessionId());

                if (isArchived && (archiveSummary.getVideoArchiveState(clip) == SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.REHYDRATING))
                {
                    builder.setLoading(Math.round(archiveSummary.getVideoRestoringProgress(clip) * 100));
                }

                Date videoStartTime = clip.getStartTime();
                Date videoEndTime = clip.getEndTime() != null ? clip.getEndTime() : videoStartTime;
                builder.setTimes(videoStartTime, videoEndTime);

                VideoContainer container = builder.prepareVideo();

                manualVideos.add(container);
            }
        }

        return  manualVideos;
    }


    private List<VideoContainer> getSessionClips(VideoType videoType, boolean excludeTheirOwnClips)
    {
        List<VideoContainer> sessionClips = new ArrayList<>();
        List<SessionMedia.SessionClip> clips = new ArrayList<>();

        // Only EDITOR and COACH pick a list; any other type leaves the empty list and returns no
        // clips.
        switch (videoType)
        {
        case EDITOR:
            clips = media.getEditedVideos();
            break;
        case COACH:
            clips = media.getCoachingVideos();
            break;
        }

        for (SessionMedia.SessionClip clip : clips)
        {
            // With filtering on, only clips created by the current user pass.
            if (clip.isCreatedByUser() || !excludeTheirOwnClips)
            {
                // Check if the clip is archived.
                boolean isArchived = archiveSummary != null && archiveSummary.isVideoArchived(clip);

                VideoBuilder builder = VideoBuilder.create(videoType)
                        .setArchived(isArchived)
                        .setSport(session.getSport())
                        .setTitle(clip.getTitle())
                        .setDescription(clip.getDescription())
                        .setVideo(clip.getId(), clip.getVideoUrl(), null)
                        .setSessionInfo(clip.getSessionId());

                if (isArchived && (archiveSummary.getVideoArchiveState(clip) == SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.REHYDRATING))
                {
                    builder.setLoading(Math.round(archiveSummary.getVideoRestoringProgress(clip) * 100));
                }

                Date videoStartTime = clip.getStartTime();
                    Date videoEndTime = clip.getEndTime() != null ? clip.getEndTime() : videoStartTime;
                    builder.setTimes(videoStartTime,videoEndTime);

                // Unlike system videos, a clip not on cloud gets loading 0 rather than an upload
                // percent.
                if (!clip.isOnCloud())
                {
                    builder.setLoading(0);
                }

                sessionClips.add(builder.prepareVideo());
            }
        }

        return sessionClips;

    }

    /**
     * Builds the container for a local file that is being uploaded, starting its loading at 0 and
     * keeping the file path on the container.
     */
    public static VideoContainer getUploadingVideo(Session session, File videoFile,VideoType videoType) {

        VideoBuilder builder = VideoBuilder.create(videoType)
                .setLoading(0)
                .setSport(session.getSport())
                .setSessionInfo(session.getId());

        if(videoType == VideoType.COACH) {
            // Only coach uploads get a title, taken from the file path by getVideoFileNameFromUrl,
            // so the file name needs an extension.
            builder.setTitle(getVideoFileNameFromUrl(videoFile.getAbsolutePath()));
        }

        // Start is the file's modification time in milliseconds; File.lastModified returns 0 for a
        // missing file.
        Date videoStartTime = new Date(videoFile.lastModified());
        long videoFileDuration = OSUtils.getVideoFileDuration(videoFile);
        // The end is the start plus the file duration, e.g. 1,000,000 plus 30,000 gives 1,030,000;
        // a zero duration makes the end equal the start.
        Date videoEndTime = videoFileDuration == 0L ? null : new Date(videoFile.lastModified() + videoFileDuration);
        builder.setTimes(videoStartTime, videoEndTime != null ? videoEndTime : videoStartTime);

        VideoContainer container = builder.prepareVideo();
        // Set after prepareVideo, since the local path goes on the built container, not through
        // the builder.
        container.setLocalDeviceFilePath(videoFile.getAbsolutePath());

        return container;
    }

}
