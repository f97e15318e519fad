/*
 * Models a session's full media, adding tag data and tennis data to SessionMedia. hasStatistics
 * walks the tennis drill statistics and then the match statistics, and reflects over each entry to
 * find any annotated int or double field that is not zero. TaggingMedia decides whether tag events
 * come from a scoreboard game by sport-specific tag ids. Some list getters create empty lists on
 * first call, while others may return null, which is why hasStatistics checks for null.
 */
package com.aldevia.main.models.session;

import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.tags.sports.BasketballTag;
import com.aldevia.main.consts.enums.tags.sports.HockeyTag;
import com.aldevia.main.consts.enums.tags.sports.TennisTag;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.models.session.event.TennisEvent;
import com.aldevia.main.models.session.event.TennisRally;
import com.aldevia.main.models.session.info.DrillSessionInfo;
import com.aldevia.main.models.session.statistics.DrillStatistics;
import com.aldevia.main.models.session.statistics.TagStatistics;
import com.aldevia.main.models.session.statistics.TennisScore;
import com.aldevia.main.models.session.statistics.TennisStatistics;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * This class defines full session
 */
public class FullSessionMedia extends SessionMedia
{
    @SerializedName("taggingMedia")
    private TaggingMedia taggingMedia;

    @SerializedName("tennisMedia")
    private TennisMedia tennisMedia;

    public TaggingMedia getTaggingMedia()
    {
        return taggingMedia;
    }

    public TennisMedia getTennisMedia()
    {
        return tennisMedia;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    public boolean hasStatistics()
    {
        if (tennisMedia != null)
        {
            // Drill statistics are checked first, and the first entry with any non-zero numeric
            // field ends the search with true.
            if (tennisMedia.getDrillInfo() != null && !tennisMedia.getDrillInfo().getDrillStatistics().isEmpty())
            {
                for (DrillStatistics drillStatistics : tennisMedia.getDrillInfo().getDrillStatistics())
                    if (areFieldNonEmpty(drillStatistics))
                        return true;
            }

            // This list may be null, since getStatistics does not replace a missing list.
            if (tennisMedia.getStatistics() != null && !tennisMedia.getStatistics().isEmpty())
            {
                for (TennisStatistics statistics : tennisMedia.getStatistics())
                    if (areFieldNonEmpty(statistics))
                        return true;
            }
        }

        return false;
    }

    private <T> boolean areFieldNonEmpty(T object)
    {
        // getDeclaredFields returns only the fields of the object's own class, so inherited fields
        // are not checked.
        Field[] fields = object.getClass().getDeclaredFields();
        for (Field field : fields)
        {
            // Only JSON-mapped fields count, so fields without the annotation never make an object
            // look non-empty.
            if (field.isAnnotationPresent(SerializedName.class))
            {
                if (!field.isAccessible())
                    field.setAccessible(true);

                try
                {
                    // Only primitive int and double fields are tested, and strings, boxed numbers
                    // and other types are skipped. For example, annotated fields holding int 0 and
                    // double 0.5 give true.
                    if (field.getType() == int.class)
                    {
                        if (field.getInt(object) != 0)
                            return true;
                    }
                    else if (field.getType() == double.class)
                    {
                        if (field.getDouble(object) != 0)
                            return true;
                    }
                }
                catch (IllegalAccessException e)
                {
                    // A field that cannot be read is logged, and the scan goes on with the next
                    // field.
                    e.printStackTrace();
                }
            }
        }
        return false;
    }

    @SuppressWarnings("CanBeFinal")
    public static class TaggingMedia
    {
        @SerializedName("tags")
        private List<ScoreboardTagEvent> tags;

        @SerializedName("tennisMatchTagStatistics")
        private List<TagStatistics> tennisMatchTagStatistics;

        public List<ScoreboardTagEvent> getTags()
        {
            // The list is created on first call, so isScoreboard never iterates null.
            if (tags == null)
                tags = new ArrayList<>();
            return tags;
        }

        public boolean isScoreboard()
        {
            return isScoreboard(getTags());
        }

        public List<TagStatistics> getTennisMatchTagStatistics()
        {
            // Unlike getTags, this returns null when the key was absent.
            return tennisMatchTagStatistics;
        }

        // Check if the events come from a scoreboard game.
        public static <C extends Collection<T>, T extends TagEvent> boolean isScoreboard( C tagEvents)
        {
            // Returns true at the first event that marks a scoreboard game for its sport, and an
            // empty collection gives false. For example, with two tennis events where only the
            // second has the ScoreUpdatePoint id, the loop returns true on the second.
            for (T event : tagEvents)
            {
                switch (event.getSport())
                {
                    case Basketball:
                    case StreetBall:
                        // Basketball and streetball count on a period tag, a game-end tag, or a
                        // scoreboard event that carries score tags.
                        if ((event.getSystemTagType().getId() == BasketballTag.Period.getValue())
                                || event.getSystemTagType().getId() == BasketballTag.GameEnd.getValue()
                                || (event instanceof ScoreboardTagEvent && !((ScoreboardTagEvent) event).getScoreTags().isEmpty()))
                            return true;
                        break;
                    case Hockey:
                        // Hockey has no game-end check; a period tag or score tags are enough.
                        if ((event.getSystemTagType().getId() == HockeyTag.Period.getValue())
                                || (event instanceof ScoreboardTagEvent && !((ScoreboardTagEvent) event).getScoreTags().isEmpty()))
                            return true;
                        break;
                    case Tennis:
                        // Tennis is recognised only by one of its four score-update tag ids.
                        if (event.getSystemTagType().getId() == TennisTag.ScoreUpdateGame.getValue()
                                || event.getSystemTagType().getId() == TennisTag.ScoreUpdateMatch.getValue()
                                || event.getSystemTagType().getId() == TennisTag.ScoreUpdatePoint.getValue()
                                || event.getSystemTagType().getId() == TennisTag.ScoreUpdateSet.getValue())
                            return true;
                        break;
                    default:
                        // An event of any other sport ends the scan with false at once, so later
                        // events are not examined.
                        return false;
                }
            }
            return false;
        }
    }

    @SuppressWarnings("CanBeFinal")
    public static class TennisMedia
    {
        @SerializedName("drillInfo")
        private DrillSessionInfo drillInfo;

        @SerializedName("events")
        private List<TennisEvent> events;

        @SerializedName("rallies")
        private List<TennisRally> rallies;

        @SerializedName("statistics")
        private List<TennisStatistics> statistics;

        @SerializedName("tennisScores")
        private List<TennisScore> tennisScores;

        public DrillSessionInfo getDrillInfo()
        {
            return drillInfo;
        }

        /**
         * Make sure the list is not null
         */
        public List<TennisEvent> getEvents()
        {
            if (events == null)
                events = new ArrayList<>();

            return events;
        }

        /**
         * Make sure the list is not null
         */
        public List<TennisRally> getRallies()
        {
            if (rallies == null)
                rallies = new ArrayList<>();

            return rallies;
        }

        public List<TennisStatistics> getStatistics()
        {
            // May return null; hasStatistics checks for that before iterating.
            return statistics;
        }

        public List<TennisScore> getTennisScores()
        {
            return tennisScores;
        }
    }
}
