/*
 * Supplies the text, flags and numbers shown on an activity feed card for one FullSessionInfo. The
 * constructor resolves the session origin once, and the getters read it together with the session,
 * its main video, VOD settings and archive. When the content type is Clips, title, description and
 * start time come from the main video instead of the session. Several getters read the facility
 * without a null check, so they need a session with a facility.
 */
package com.aldevia.main.providers;

import android.text.TextUtils;
import android.widget.ImageView;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.consts.enums.VideoType;
import com.aldevia.main.models.session.SessionArchiveSummary;
import com.aldevia.main.models.session.SessionMedia;
import com.aldevia.main.models.session.SessionVOD2;
import com.aldevia.main.models.session.Settings;
import com.aldevia.main.models.session.info.ActivitiesDumpInfo;
import com.aldevia.main.models.session.info.FullSessionInfo;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.network.WirelessManager;
import com.squareup.picasso.Picasso;

import java.util.Calendar;
import java.util.Date;
import java.util.Random;

public class ActivitiesFeedCardProvider implements IActivitiesFeedCardProvider{

    private FullSessionInfo info;

    /**
     * Origin group resolved by setupSessionOrigin; it starts as Manual when no subtype matches.
     */
    private SessionOrigin sOrigin;

    public ActivitiesFeedCardProvider(FullSessionInfo info){
        this.info = info;
        setupSessionOrigin();
    }

    /**
     * Maps the session's origin subtype value to the SessionOrigin whose subtypes contain it. The
     * break leaves only the inner loop, so if a later origin also listed the same value it would
     * replace the earlier match.
     */
    private void setupSessionOrigin() {
        sOrigin = SessionOrigin.Manual;
        for (SessionOrigin sessionO : SessionOrigin.values()) {
            for (SessionOrigin.SessionOriginSubType type : sessionO.getSubTypes()) {
                if (info.getSession().getSessionOrigin().getValue() == type.getValue()) {
                    sOrigin = sessionO;
                    break;
                }
            }
        }
    }

    /**
     * LiveStream and Manual origins show the origin name; any other origin shows the grouped
     * session type name for the session's sport.
     */
    @Override
    public String getSessionType() {
        if (sOrigin == null)
            return AldeViaApp.Companion.getContext().getString(R.string.session_type_clip);
        SessionGroupedType type = AldeViaUtils.getSessionType(info.getSession().getSessionType(), info.getSession().getSport());
        if (sOrigin == SessionOrigin.LiveStream || sOrigin == SessionOrigin.Manual){
            return sOrigin.getName();
        } else {
            return type.getName(info.getSession().getSport());
        }
    }

    @Override
    public String getSessionName() {
        if (info.getSessionContentType() == SessionContentType.Clips && info.getMainVideo() != null && !TextUtils.isEmpty(info.getMainVideo().getTitle()))
            return info.getMainVideo().getTitle();
        return info.getSession().getSessionTitle();
    }

    @Override
    public String getFacilityName() {
        if (info.getSession().getFacility() != null && !TextUtils.isEmpty(info.getSession().getFacility().getName()))
            return info.getSession().getFacility().getName();
        return "";
    }

    @Override
    public String getCourtDescription() {
        if (info.getSessionContentType() == SessionContentType.Clips && info.getMainVideo() != null && !TextUtils.isEmpty(info.getMainVideo().getDescription())) {
            return info.getMainVideo().getDescription();
        } else {
            // Falls back from the court description to the origin name, showing Manual's name for
            // live streams.
            return !TextUtils.isEmpty(info.getSession().getCourtDescription()) ? info.getSession().getCourtDescription() : (sOrigin == SessionOrigin.LiveStream) ? SessionOrigin.Manual.getName() : sOrigin.getName();
        }
    }

    /**
     * A session from another calendar year than now gets the format with a year, for example a
     * session in December viewed the next January.
     */
    @Override
    public String getSessionDateTime() {
        Date startTime = info.getSession().getStartTime();
        if (info.getSessionContentType() == SessionContentType.Clips && info.getMainVideo() != null)
            startTime = info.getMainVideo().getStartTime();

        String dateFormat = DateUtils.getDefaultFullDateFormat();
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(startTime.getTime());
        if (cal.get(Calendar.YEAR) != Calendar.getInstance().get(Calendar.YEAR))
            dateFormat = DateUtils.getDefaultFullWithYearDateFormat();

        // Formatted in the facility's time zone, so getFacility must not be null here.
        return DateUtils.formatDate(dateFormat, startTime, info.getSession().getFacility().getTimeZone());
    }

    @Override
    public int getAmountOfViews() {
        return new Random().nextInt(150);
    }

    @Override
    public int getAmountOfLikes() {
        return new Random().nextInt(150);
    }

    /**
     * The session's start and end are checked before the clip override, so a missing session time
     * yields an empty string even for clips.
     */
    @Override
    public String getSessionDurationTime() {
        Date startTime = info.getSession().getStartTime();
        Date endTime = info.getSession().getEndTime();
        if (startTime == null || endTime == null) {
            return "";
        }

        if (info.getMainVideo() != null && info.getSessionContentType() == SessionContentType.Clips) {
            startTime = info.getMainVideo().getStartTime();
            endTime = info.getMainVideo().getEndTime();
        }

        // Highlight videos have no duration shown.
        if (info.getMainVideo() != null && (info.getMainVideo() == null || info.getMainVideo().getType() == VideoType.HIGHLIGHTS)) {
            return "";
        }

        // For example, a start at 10:00:00 and an end at 10:01:30.5 give 90500 ms, which is then
        // formatted with fractional seconds.
        long duration = DateUtils.getDurationMilis(startTime, endTime);
        return DateUtils.getTimeWithFloatSec(duration);
    }

    /**
     * Returns the main video's screenshot URL when it is non-empty, null when there is no main
     * video or no screenshot.
     */
    @Override
    public String getPlaceHolderUrl() {
        String placeHolder = null;
        if (info.getMainVideo()==null){
            return null;
        }
        if (info.getSessionContentType() == SessionContentType.Clips && !TextUtils.isEmpty(info.getMainVideo().getScreenShotUrl())) {
            placeHolder = info.getMainVideo().getScreenShotUrl();
        } else if (!TextUtils.isEmpty(info.getMainVideo().getScreenShotUrl())) {
            placeHolder = info.getMainVideo().getScreenShotUrl();
        }
        return placeHolder;
    }

    @Override
    public boolean isSessionVOD() {
        return  info.getSession().getSessionVOD() != null &&
                info.getSession().getSessionVOD().isSessionVod();
    }

    /**
     * A purchase mark grants access without consulting the VOD settings.
     */
    @Override
    public boolean isVODAvailableForUser() {
        boolean availableForUser = false;
        if (info.isMarkedAsPurchased())
            availableForUser = true;
        else if (info.getSession().getSessionVOD() != null)
            availableForUser = SessionVOD2.getIsVodAvailableForUser(info.getSession().getSessionVOD(), info.getSession().getFacility().getId());
        return availableForUser;
    }

    /**
     * Hidden only when the VOD has an actual setting that marks it hidden.
     */
    @Override
    public boolean isVODHidden() {
        boolean isHidden = false;
        if (info.getSession().getSessionVOD() != null) {
            Settings actualSetting = info.getSession().getSessionVOD().getActualSetting();
            if (actualSetting != null && actualSetting.isVODHidden())
                isHidden = true;
        }
        return isHidden;
    }

    /**
     * Needs a VOD, a system main video on the cloud whose preview is also on the cloud, and a
     * non-empty preview URL.
     */
    @Override
    public boolean isVODPreviewAvailable() {
        boolean previewAvailable = false;
        if (info.getSession().getSessionVOD() != null && info.getMainVideo() != null && info.getMainVideo() instanceof SessionMedia.SystemVideo) {
            SessionMedia.SystemVideo video = (SessionMedia.SystemVideo)info.getMainVideo();
            if (video.isOnCloud() && video.isPreviewVideoOnCloud() && !TextUtils.isEmpty(video.getPreviewVideoUrl()))
                previewAvailable = true;
        }
        return previewAvailable;
    }

    /**
     * Returns 0 when there is no VOD or no actual price; otherwise the facility price as a double.
     */
    @Override
    public double getVODPrice() {
        double price = 0d;
        if (info.getSession().getSessionVOD() != null && info.getSession().getSessionVOD().getActualPrice() != null) {
            price = info.getSession().getSessionVOD().getActualPrice().getFacilityPrice().getPrice().doubleValue();
        }
        return price;
    }

    @Override
    public boolean isVideoOnCloud() {
        boolean isOnCloud = false;
        if (info.getSessionDump() instanceof ActivitiesDumpInfo.ClipDumpItem) {
            // For clip dump items, anything other than a TrackableVideo, including no main video,
            // counts as on the cloud; a trackable video must report it.
            return !(info.getMainVideo() instanceof SessionMedia.TrackableVideo) || info.getMainVideo().isOnCloud();
        } else if (info.getMainVideo() != null && info.getMainVideo() instanceof SessionMedia.SystemVideo){
            isOnCloud = info.getMainVideo().isOnCloud();
        }

        return isOnCloud;
    }

    /**
     * Non-system or missing main videos report 0.
     */
    @Override
    public Integer getUploadingProgress() {
        if (info.getMainVideo() != null && info.getMainVideo() instanceof SessionMedia.SystemVideo){
            return  ((SessionMedia.SystemVideo)info.getMainVideo()).getUploadPercent();
        } else {
            return 0;
        }
    }

    /**
     * For example, a 600000 ms duration and a 150000 ms last position give 25; either value at 0
     * gives 0.
     */
    @Override
    public int getVideoViewingPercent() {
        double duration = getVideoDuration();
        double lastPoint = getLastViewedPositionMs();

        return duration > 0 && lastPoint > 0 ? (int) (lastPoint / duration * 100) : 0;
    }

    /**
     * Uses the session's start and end, not the clip's, and is 0 for highlights, missing times or
     * no main video.
     */
    private long getVideoDuration() {
        long duration = 0;
        if (info.getSession().getStartTime() != null && info.getSession().getEndTime() != null && info.getMainVideo() != null && info.getMainVideo().getType() != VideoType.HIGHLIGHTS) {
            duration = DateUtils.getDurationMilis(info.getSession().getStartTime(),info.getSession().getEndTime());
        }
        return  duration;
    }

    /**
     * 0 when no viewing timeline exists.
     */
    @Override
    public long getLastViewedPositionMs() {
        long lastViewedPoint = 0;
        if (info.getVideoTimeLine() == null) {
            return lastViewedPoint;
        } else {
            lastViewedPoint = info.getVideoTimeLine().getTimeLinePosition();
        }
        return lastViewedPoint;
    }

    public int getVectorSportTypeIcon() {
        return info.getSession().getSport().getVectorIcon();
    }

    /**
     * Inserts the facility name into the localized "added to this session" string.
     */
    @Override
    public String whoAddedUserToVOD() {
        return String.format(AldeViaApp.Companion.getContext().getString(R.string.you_have_been_added_to_this_session), getFacilityName());
    }

    @Override
    public boolean isLocalVideoAvailable() {
        // Requires a station that plays local files, wifi joined to the facility's SSID, an
        // analytics main video with a local or HLS local URL, and either no archive or an archive
        // tier value no higher than COOL's.
        return info.getSession().getStation() != null && info.getSession().getStation().isSupportPlayLocalVideoFiles() &&
                WirelessManager.isWifiConnectedToTargetSSID(info.getSession().getFacility().getWifiName()) &&
                info.getMainVideo() != null && info.getMainVideo().getType() == VideoType.ANALYTICS &&
                (!TextUtils.isEmpty(((SessionMedia.SystemVideo)info.getMainVideo()).getFacilityLocalVideoUrl()) ||
                        !TextUtils.isEmpty(((SessionMedia.SystemVideo)info.getMainVideo()).getFacilityLocalVideoHlsUrl())) &&
                (info.getArchive() == null ||
                        (info.getArchive() != null && info.getArchive().getArchiveTier().getValue() <= SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.COOL.getValue()));
    }

    /**
     * The sport's placeholder image is shown both while loading and when the load fails.
     */
    public void loadImage(ImageView imageView, String url) {
        Picasso.with(imageView.getContext()).load(url).placeholder(info.getSession().getSport().getPlaceholder())
                .error(info.getSession().getSport().getPlaceholder()).into(imageView);
    }
}
