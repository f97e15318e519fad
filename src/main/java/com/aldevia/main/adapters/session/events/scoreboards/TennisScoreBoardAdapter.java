/*
 * Binds tennis scoreboard events: point updates show a running score, while match, set and game
 * updates show a total in a separate view. Only point updates, and events the tagging media does
 * not classify as scoreboard, are editable, so the other score updates are locked rows.
 * calculateScore reads the first two score tags and getScore renders advantage as "AD".
 * onBindViewHolder then picks which score view stays visible.
 */
package com.aldevia.main.adapters.session.events.scoreboards;

import android.content.Context;
import android.view.View;

import com.aldevia.main.adapters.holders.TagBindingHolder;
import com.aldevia.main.consts.enums.tags.sports.TennisTag;
import com.aldevia.main.databinding.ItemVideoTagBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.FullSessionMedia;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.filter.TennisScoreboardEventsFilter;
import com.aldevia.main.models.tagging.TagType;
import com.aldevia.main.providers.events.scoreboards.TennisScoreboardProvider;

import java.util.Collections;
import java.util.List;

public class TennisScoreBoardAdapter extends SessionScoreboardAdapter<TennisScoreboardEventsFilter, TennisScoreboardProvider> {
    /**
     * Score given to a side holding advantage, so getScore can replace its digits with "AD".
     */
    private final int ADVANTAGE_POINT = 3000;

    public TennisScoreBoardAdapter(Context context, List<IUser> athletes, List<ScoreboardTagEvent> originItems) {
        super(context, athletes, originItems);
    }

    @Override
    protected boolean isItemEditable(int position) {
        // isScoreboard is asked about a one-element set holding just this event.
        return getItem(position).getSystemTagType().getId() == TennisTag.ScoreUpdatePoint.getValue()
                || !FullSessionMedia.TaggingMedia.isScoreboard(Collections.singleton(getItem(position)));
    }

    @Override
    protected TennisScoreboardProvider getProvider(ScoreboardTagEvent item) {
        return new TennisScoreboardProvider(item);
    }

    @Override
    public void onBindViewHolder(TagBindingHolder<ItemVideoTagBinding, TennisScoreboardProvider> holder, int position) {
        super.onBindViewHolder(holder, position);
        ScoreboardTagEvent scoreTag = getItem(position);
        TennisScoreboardProvider provider = getProvider(scoreTag);
        if (holder.getBinding().tvScore() != null && holder.getBinding().tvScoreOverall() != null) {
            // Both views start hidden, overriding the base bind, so other tag types show neither
            // view.
            holder.getBinding().tvScore().setVisibility(View.GONE);
            holder.getBinding().tvScoreOverall().setVisibility(View.GONE);
            if (scoreTag.getSystemTagType().getId() == TennisTag.ScoreUpdatePoint.getValue()) {
                // Its text was already set by the base bind through the overridden calculateScore,
                // with the server first.
                holder.getBinding().tvScore().setVisibility(View.VISIBLE);
            } else if (scoreTag.getSystemTagType().getId() == TennisTag.ScoreUpdateMatch.getValue()
                    || scoreTag.getSystemTagType().getId() == TennisTag.ScoreUpdateSet.getValue()
                    || scoreTag.getSystemTagType().getId() == TennisTag.ScoreUpdateGame.getValue()
            ) {
                // Shown even on locked rows, since the base bind only ties tvScore to the active
                // state.
                holder.getBinding().tvScoreOverall().setText(getScore(calculateScore(provider)));
                holder.getBinding().tvScoreOverall().setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    protected String getScore(int... score) {
        // Replaces the digits anywhere in the text: {40, 3000} becomes "40 - AD".
        return super.getScore(score).replace(String.valueOf(ADVANTAGE_POINT), "AD");
    }

    @Override
    protected int[] calculateScore(TennisScoreboardProvider provider) {
        TagType tagType = provider.getEvent().getSystemTagType();
        List<ScoreboardTagEvent.ScoreTag> scoreTags = provider.getScoreTags();
        // The event needs at least two score tags; only the first two are read.
        ScoreboardTagEvent.ScoreTag tag1 = scoreTags.get(0);
        ScoreboardTagEvent.ScoreTag tag2 = scoreTags.get(1);
        if (tagType.getId() == TennisTag.ScoreUpdatePoint.getValue()) {
            int score1 = tag1.isAdvantage() ? ADVANTAGE_POINT : tag1.getScore();
            int score2 = tag2.isAdvantage() ? ADVANTAGE_POINT : tag2.getScore();
            // The server's score comes first: tag2 serving with advantage over 40 gives {3000,
            // 40}, shown as "AD - 40". If neither side is marked as server, getScoreByWinner is
            // used.
            if (tag1.isServer()) return new int[]{score1, score2};
            if (tag2.isServer()) return new int[]{score2, score1};
        } else if (tagType.getId() == TennisTag.ScoreUpdateMatch.getValue()) {
            return new int[]{tag1.getSetsWon(), tag2.getSetsWon()};
        } else if (tagType.getId() == TennisTag.ScoreUpdateSet.getValue() || tagType.getId() == TennisTag.ScoreUpdateGame.getValue()) {
            return new int[]{tag1.getGamesWon(), tag2.getGamesWon()};
        }
        return super.calculateScore(provider);
    }

}
