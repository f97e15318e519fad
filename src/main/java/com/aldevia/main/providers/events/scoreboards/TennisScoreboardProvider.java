/*
 * Specialises the scoreboard provider for tennis, where each score tag carries server and winner
 * flags. The action tag is the winner and the supportive tag is the first other non-winner, each
 * falling back to the parent's label-based choice when no flag matches. Colour and type name
 * change only for scoreboard events and the description only for game score updates, while the
 * team label and home flag follow the serving side.
 */
package com.aldevia.main.providers.events.scoreboards;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.tags.sports.TennisTag;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.TagEvent;

import java.util.Collections;
import java.util.Locale;

public class TennisScoreboardProvider extends SessionEventScoreboardProvider {
    public TennisScoreboardProvider(ScoreboardTagEvent event) {
        super(event);
    }

    private ScoreboardTagEvent.ScoreTag getServerTag() {
        // Returns the first tag flagged as server, or an empty tag if none is.
        for (ScoreboardTagEvent.ScoreTag tag : event.getScoreTags()) {
            if (tag.isServer()) {
                return tag;
            }
        }
        return new ScoreboardTagEvent.ScoreTag();
    }

    /**
     * Returns the first tag not flagged as server, or an empty tag if every tag is a server.
     */
    private ScoreboardTagEvent.ScoreTag getNonServerTag() {
        for (ScoreboardTagEvent.ScoreTag tag : event.getScoreTags()) {
            if (!tag.isServer()) {
                return tag;
            }
        }
        return new ScoreboardTagEvent.ScoreTag();
    }

    @Override
    public ScoreboardTagEvent.ScoreTag getActionTag() {
        // The winner flag takes priority over team labels; the parent's label matching decides
        // only when no tag is flagged as winner.
        for (ScoreboardTagEvent.ScoreTag tag : event.getScoreTags()) {
            if (tag.isWinner()) {
                return tag;
            }
        }
        return super.getActionTag();
    }

    @Override
    protected ScoreboardTagEvent.ScoreTag getSupportiveTag() {
        // Returns the first non-winner that is not the tag getActionTag returns.
        ScoreboardTagEvent.ScoreTag actionTag = getActionTag();
        for (ScoreboardTagEvent.ScoreTag tag : event.getScoreTags()) {
            // The identity check matters when no winner exists: the parent may have chosen a
            // non-winner as the action tag, and that tag must not also be returned here.
            if (!tag.isWinner() && tag != actionTag) {
                return tag;
            }
        }
        // Reached when every tag is a winner or the only non-winner is the action tag.
        return super.getSupportiveTag();
    }

    @Override
    public int getTypeColor() {
        if (FullSessionMedia.TaggingMedia.isScoreboard(Collections.singleton(event))) {
            // Colours by the action tag's position in the list: the first tag gives blue, and any
            // other result, including a tag not found in the list, gives green.
            return AldeViaApp.Companion.getContext().getResources().getColor(event.getScoreTags().indexOf(getActionTag()) == 0 ?
                    R.color.base_blue : R.color.base_green);
        } else
            return super.getTypeColor();
    }

    @Override
    public String getTypeName() {
        if (FullSessionMedia.TaggingMedia.isScoreboard(Collections.singleton(event))) {
            // Example: set number 3 gives "S3".
            return String.format(Locale.getDefault(), "S%d", event.getSetNumber());
        } else
            return super.getTypeName();
    }

    @Override
    public String getDescription() {
        // For game score updates the display name is used as the format pattern, with the game
        // number as its argument.
        if (event.getSystemTagType().getId() == TennisTag.ScoreUpdateGame.getValue()) {
            return String.format(Locale.getDefault(), event.getDisplayName(), event.getGameNumber());
        } else
            return super.getDescription();
    }

    @Override
    public String getTeamLabel() {
        // Keeps the parent's label when it is not null; otherwise uses the server tag's team label
        // name, and if the server tag has no team label it returns the parent's value again.
        return super.getTeamLabel() == null ? getServerTag().getTeamLabel() != null ?
                getServerTag().getTeamLabel().getName() : super.getTeamLabel()
                : super.getTeamLabel();
    }

    @Override
    public boolean isHome() {
        // Counts as home both when the server tag has no team label and when that label's type is
        // Home.
        return getServerTag().getTeamLabel() == null
                || getServerTag().getTeamLabel().getType() == TagEvent.TagTeamLabel.TeamLabelType.Home;
    }
}
