/*
 * Summarises the storage state of a session's videos and derives from it the restore progress, the
 * most advanced tier and each video's archive state. Each video has an access tier whose enum
 * ordinal orders the states HOT, COOL, ARCHIVING, ARCHIVED and REHYDRATING, and every comparison
 * here relies on that order. Facility settings are attached through patchWithFacility and only
 * change the timeout in days.
 */
package com.aldevia.main.models.session;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.interfaces.IVideo;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * This class describes session archive information
 */
@SuppressWarnings({"WeakerAccess", "unused"})
public class SessionArchiveSummary
{
    // Set through patchWithFacility; while it is null, getFacilityTimeoutDays falls back to its
    // default.
    private SessionArchiveSummary.FacilityArchive facility;

    @SerializedName("id")
    private long sessionId;

    @SerializedName("hostedFacilityId")
    private long facilityId;

    @SerializedName("azureStorageVideo")
    private List<SessionArchiveVideo> videos = new ArrayList<>();

    public void patchWithFacility(SessionArchiveSummary.FacilityArchive facility)
    {
        this.facility = facility;
    }

    public long getSessionId()
    {
        return sessionId;
    }

    public long getFacilityId()
    {
        return facilityId;
    }

    public List<SessionArchiveVideo> getVideos()
    {
        return videos;
    }

    public float getArchiveProgress()
    {
        float progress = 0;

        // A session with no videos counts as fully restored.
        if (getVideos().isEmpty())
            return 1.f;

        // Adds up per-video progress from the private overload, so the 0.99 cap does not apply
        // here. For example, one restored video (1) and one half-rehydrated video (0.5) average to
        // 0.75.
        for (SessionArchiveVideo videoArchive : getVideos())
            progress += getVideoRestoringProgress(videoArchive);

        // The average is not capped at 1, since a rehydration running past its timeout gives a
        // value above 1.
        return Math.max(progress / getVideos().size(), 0);
    }

    public <T extends IVideo> float getVideoRestoringProgress(T targetVideo)
    {
        // Finds the entry by id and caps its progress at 0.99, so a matched video reports below 1
        // even when it is restored; a video with no entry reports 1.
        for (SessionArchiveVideo videoArchive : getVideos())
        {
            if (videoArchive.getId() == targetVideo.getId())
                return Math.min(getVideoRestoringProgress(videoArchive), 0.99f);
        }

        Timber.d("Video not found in archive %d", targetVideo.getId());
        return 1.f;
    }

    private float getVideoRestoringProgress(SessionArchiveVideo videoArchive)
    {
        // If not moved to archive or restoring already finished.
        if ((videoArchive.getTier() == null) || (videoArchive.getTier().getType() == null) || (videoArchive.getTier().getType().getValue() < SessionArchiveVideo.AccessTier.AccessTierType.ARCHIVING.getValue()))
        {
            Timber.d("Video %d restored", videoArchive.getId());
            return 1f;
        }

        // Archiving in progress or archive but restoring isn't in progress.
        else if (videoArchive.getTier().getType().getValue() < SessionArchiveVideo.AccessTier.AccessTierType.REHYDRATING.getValue())
        {
            Timber.d("Video %d - rehydration not started", videoArchive.getId());
            return 0.f;
        }

        // Restoring in progress
        else
        {
            // Only REHYDRATING reaches here. Progress is the time since the last tier change
            // divided by the timeout in milliseconds: a raw rehydration time of 8 hours becomes 10
            // hours (36,000,000 ms), and 9,000,000 ms elapsed gives 0.25.
            long elapsedTime = System.currentTimeMillis() - videoArchive.getTier().getLastChangeUTC().getTime();
            // The lower bound of 0 covers a change time that is later than the device clock.
            return Math.max(((float) elapsedTime / (videoArchive.getTier().getTimeoutHours() * 60 * 60 * 1000L)), 0);
        }
    }

    public SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType getArchiveTier()
    {
        // Starts from HOT, the lowest ordinal, so no videos or no tier data give HOT; otherwise
        // the highest ordinal among the videos wins.
        SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType currTier = SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.HOT;
        for (SessionArchiveSummary.SessionArchiveVideo video : getVideos())
        {
            if ((video.getTier() != null) && (video.getTier().getType() != null) && (video.getTier().getType().getValue() > currTier.getValue()))
                currTier = video.getTier().getType();
        }
        return currTier;
    }

    public <T extends IVideo> boolean isVideoArchived(T targetVideo)
    {
        for (SessionArchiveSummary.SessionArchiveVideo video : getVideos())
        {
            if (video.getId() == targetVideo.getId())
            {
                if ((video.getTier() == null) || (video.getTier().getType() == null))
                    return false;
                // Only ARCHIVING, ARCHIVED and REHYDRATING lie above COOL, so only these count as
                // archived.
                return video.getTier().getType().getValue() > SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.COOL.getValue();
            }
        }
        return false;
    }

    public <T extends IVideo> SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType getVideoArchiveState(T targetVideo)
    {
        for (SessionArchiveSummary.SessionArchiveVideo video : getVideos())
        {
            if (video.getId() == targetVideo.getId())
            {
                // Missing tier data leaves the loop and falls through to COOL, the same answer as
                // for a video with no entry.
                if ((video.getTier() == null) || (video.getTier().getType() == null))
                    break;
                return video.getTier().getType();
            }
        }
        return SessionArchiveSummary.SessionArchiveVideo.AccessTier.AccessTierType.COOL;
    }

    public int getFacilityTimeoutDays()
    {
        // Without facility data, a 90-day default applies.
        if (facility == null)
            return 90;
        // A facility that does not use archiving returns -1 instead of a lifetime.
        if (!facility.isArchiveUsed)
            return -1;
        return facility.videoLifetime;
    }

    public static class SessionArchiveVideo
    {
        @SerializedName("id")
        private long id;

        @SerializedName("videoBlob")
        private String url;

        @SerializedName("accessTier")
        private AccessTier tier;

        public long getId()
        {
            return id;
        }

        public String getUrl()
        {
            return url;
        }

        public AccessTier getTier()
        {
            return tier;
        }

        public static class AccessTier
        {
            @SerializedName("rehydrationTime")
            private int timeoutHours;

            @SerializedName("accessTierType")
            private AccessTierType type;

            @SerializedName("accessTierChangedAtUtc")
            private Date lastChangeUTC;

            public AccessTierType getType()
            {
                return type;
            }

            public Date getLastChangeUTC()
            {
                return lastChangeUTC;
            }

            public int getTimeoutHours()
            {
                // Default of 20 hours, otherwise the given time extended by a quarter
                return (timeoutHours == 0) ? 20 : (int) (timeoutHours * 1.25f);
            }

            /**
             * Constants are matched to JSON strings by their annotations, while getValue returns
             * the ordinal, so reordering the constants changes every tier comparison in this
             * class.
             */
            public enum AccessTierType implements ISimpleEnum
            {
                @SerializedName("Hot") HOT,
                @SerializedName("Cool") COOL,
                @SerializedName("Archiving") ARCHIVING,
                @SerializedName("Archive") ARCHIVED,
                @SerializedName("Rehydrating") REHYDRATING;

                @Override
                public String getName()
                {
                    return name();
                }

                @Override
                public int getValue()
                {
                    return ordinal();
                }
            }
        }
    }

    public static class FacilityArchive
    {
        @SerializedName("id")
        private long id;

        @SerializedName("videoContentLifetime")
        private int videoLifetime;

        /**
         * Stays false when the JSON has no useArchive key.
         */
        @SerializedName("useArchive")
        private boolean isArchiveUsed = false;

        public long getId()
        {
            return id;
        }

        public int getVideoLifetime()
        {
            return videoLifetime;
        }

        public boolean isArchiveUsed()
        {
            return isArchiveUsed;
        }
    }
}
