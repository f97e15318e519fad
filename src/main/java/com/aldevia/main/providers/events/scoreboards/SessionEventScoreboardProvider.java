/*
 * Reads the score tags of a scoreboard event and picks which one belongs to the side that acted
 * and which belongs to the other side, based on the event's team label. getActionTag and
 * getSupportiveTag walk the same list with mirrored tests, and the score pair, the home-scored
 * flag and the user name are all built from them. When no label is set or no tag matches, a fresh
 * empty ScoreTag is returned, so these lookups never give null.
 */
package com.aldevia.main.providers.events.scoreboards;

import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.TagEvent;
import com.aldevia.main.providers.LoginTagProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SessionEventScoreboardProvider extends LoginTagProvider<ScoreboardTagEvent> {
    public SessionEventScoreboardProvider(ScoreboardTagEvent event) {
        super(event);
    }

    public ScoreboardTagEvent.ScoreTag getActionTag() {
        TagEvent.TagTeamLabel teamLabel = event.getTeamLabel();
        if (teamLabel != null) {
            // With a Home label the action tag is the first tag scored by that label; with any
            // other label type it is the first tag scored by a different label. Example: an Away
            // label with id 5 and tags scored by 5 then 7 returns the tag scored by 7.
            boolean isUnitedLabel = teamLabel.getType() == TagEvent.TagTeamLabel.TeamLabelType.Home;
            for (ScoreboardTagEvent.ScoreTag tag : event.getScoreTags()) {
                if ((tag.getScoringTeamLabelId() == teamLabel.getId() && isUnitedLabel) ||
                        (tag.getScoringTeamLabelId() != teamLabel.getId() && !isUnitedLabel)) {
                    return tag;
                }
            }
        }
        return new ScoreboardTagEvent.ScoreTag();
    }

    protected ScoreboardTagEvent.ScoreTag getSupportiveTag() {
        TagEvent.TagTeamLabel teamLabel = event.getTeamLabel();
        if (teamLabel != null) {
            // Mirrors getActionTag with Away in place of Home. Example: a Home label with id 5 and
            // tags scored by 5 then 7 gives the tag scored by 7 here, while the action tag is the
            // one scored by 5.
            boolean isUnitedLabel = teamLabel.getType() == TagEvent.TagTeamLabel.TeamLabelType.Away;
            for (ScoreboardTagEvent.ScoreTag tag : event.getScoreTags()) {
                if ((tag.getScoringTeamLabelId() == teamLabel.getId() && isUnitedLabel) ||
                        (tag.getScoringTeamLabelId() != teamLabel.getId() && !isUnitedLabel)) {
                    return tag;
                }
            }
        }
        return new ScoreboardTagEvent.ScoreTag();
    }

    public List<ScoreboardTagEvent.ScoreTag> getScoreTags() {
        List<ScoreboardTagEvent.ScoreTag> result = new ArrayList<>();
        // A non-empty list gives exactly two entries in list order, with null slots replaced by
        // empty tags; an empty list gives an immutable list holding two references to one shared
        // empty tag.
        if (!event.getScoreTags().isEmpty()) {
            result.add(event.getScoreTags().get(0) != null ? event.getScoreTags().get(0) : new ScoreboardTagEvent.ScoreTag());
            result.add(event.getScoreTags().get(1) != null ? event.getScoreTags().get(1) : new ScoreboardTagEvent.ScoreTag());
        } else {
            return Collections.nCopies(2, new ScoreboardTagEvent.ScoreTag());
        }
        return result;
    }

    public int[] getScoreByWinner() {
        // Winner side first: index 0 holds the action tag's score and index 1 the supportive
        // tag's.
        return new int[]{getActionTag().getScore(), getSupportiveTag().getScore()};
    }

    public boolean isHomeScored() {
        // True when the action tag was scored by the event's own team label; false when there is
        // no label.
        return event.getTeamLabel() != null && event.getTeamLabel().getId() == getActionTag().getScoringTeamLabelId();
    }

    @Override
    public CharSequence getUserName() {
        // Shows the acting player's label name, or an empty string when the action tag has no
        // player label.
        return getActionTag().getPlayerLabel() != null ? getActionTag().getPlayerLabel().getName() : "";
    }
}
