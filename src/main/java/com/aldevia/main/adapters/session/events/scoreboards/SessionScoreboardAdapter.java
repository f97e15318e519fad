/*
 * Base adapter for scoreboard event rows: isItemEditable sets each row's view type, and that view
 * type decides whether the row is active. On bind it builds a provider for the row's event,
 * disables inactive rows and fills the score view from calculateScore formatted by getScore.
 * Subclasses override these hooks and avoidZeroScores.
 */
package com.aldevia.main.adapters.session.events.scoreboards;

import android.content.Context;
import android.view.View;

import com.aldevia.main.adapters.holders.TagBindingHolder;
import com.aldevia.main.adapters.session.events.SessionTagsAdapter;
import com.aldevia.main.databinding.ItemVideoTagBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.filter.PeriodicTagEventsFilter;
import com.aldevia.main.providers.events.scoreboards.SessionEventScoreboardProvider;
import com.aldevia.main.utils.OSUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public abstract class SessionScoreboardAdapter<F extends PeriodicTagEventsFilter<ScoreboardTagEvent>, P extends SessionEventScoreboardProvider>
        extends SessionTagsAdapter<ScoreboardTagEvent, F, P> {
    protected static final int ITEM_DEFAULT = 0;
    protected static final int ITEM_LOCKED = 1;

    /**
     * Not final, so a subclass can change what getScore puts between the two numbers.
     */
    protected String SCORE_SEPAR = "-";

    public SessionScoreboardAdapter(Context context, List<IUser> athletes, List<ScoreboardTagEvent> originItems) {
        super(context, athletes, originItems);
    }

    @Override
    public int getItemViewType(int position) {
        return isItemEditable(position) ? ITEM_DEFAULT : ITEM_LOCKED;
    }

    @Override
    public void onBindViewHolder(TagBindingHolder<ItemVideoTagBinding, P> holder, int position) {
        super.onBindViewHolder(holder, position);
        final P provider = getProvider(getItem(position));
        final boolean active = isActive(position);
        // Only inactive rows hide the multiple-selection view, and only when one exists.
        if (!active && getMultipleSelectionView(holder) != null) getMultipleSelectionView(holder).setVisibility(View.GONE);
        OSUtils.setEnabled(holder.root(), active);
        if (holder.getBinding().tvScore() != null) {
            final int[] score = calculateScore(provider);
            holder.getBinding().tvScore().setText(getScore(score));
            // The zero check uses the same pair as the text, so a subclass overriding
            // calculateScore changes both.
            final boolean hasScore = score[0] > 0 || score[1] > 0;
            // Visible only on active rows; with avoidZeroScores true, {0,0} is hidden and {0,1} is
            // shown.
            holder.getBinding().tvScore().setVisibility(active && (hasScore || !avoidZeroScores()) ? View.VISIBLE : View.GONE);
        }
    }

    protected String getScore(int... score) {
        // Uses the default locale and needs at least two values, e.g. {15, 30} gives "15 - 30".
        return String.format(Locale.getDefault(), "%d " + SCORE_SEPAR + " %d", score[0], score[1]);
    }

    protected int[] calculateScore(P provider) {
        return provider.getScoreByWinner();
    }

    protected abstract boolean isItemEditable(int position);

    @Override
    protected boolean isSelective(int position) {
        return isActive(position);
    }

    protected final boolean isActive(int position) {
        return getItemViewType(position) == ITEM_DEFAULT;
    }

    public List<ScoreboardTagEvent> getEvents() {
        // Returns a new list, so adding or removing entries on it leaves the adapter's items
        // unchanged.
        return new ArrayList<>(getOriginalItems());
    }

    protected boolean avoidZeroScores() {
        return false;
    }
}
