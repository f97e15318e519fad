/*
 * Binds basketball scoreboard events, treating period and game-end events as locked and all others
 * as editable. The base class derives view type and active state from isItemEditable, so a locked
 * row is disabled and loses its selection view and score. Here it also loses its team and time
 * fields.
 */
package com.aldevia.main.adapters.session.events.scoreboards;

import android.content.Context;
import android.view.View;

import com.aldevia.main.adapters.holders.TagBindingHolder;
import com.aldevia.main.consts.enums.IDisplayEnum;
import com.aldevia.main.consts.enums.tags.sports.BasketballTag;
import com.aldevia.main.databinding.ItemVideoTagBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.ScoreboardTagEvent;
import com.aldevia.main.models.session.event.filter.BasketballScoreboardEventsFilter;

import java.util.List;

public class BasketballScoreBoardAdapter extends SessionScoreboardAdapter<BasketballScoreboardEventsFilter, BasketballScoreboardProvider> {
    public BasketballScoreBoardAdapter(Context context, List<IUser> athletes, List<ScoreboardTagEvent> originItems) {
        super(context, athletes, originItems);

    }

    @Override
    protected boolean isItemEditable(int position) {
        // The type is compared with equals against the two locked tags, so any other type counts
        // as editable.
        IDisplayEnum displayEnumByEvent = getItem(position).getType();
        return !(displayEnumByEvent.equals(BasketballTag.Period)
                || displayEnumByEvent.equals(BasketballTag.GameEnd));
    }

    @Override
    protected BasketballScoreboardProvider getProvider(ScoreboardTagEvent item) {
        return new BasketballScoreboardProvider(item);
    }

    @Override
    public void onBindViewHolder(TagBindingHolder<ItemVideoTagBinding, BasketballScoreboardProvider> holder, int position) {
        super.onBindViewHolder(holder, position);
        // Runs after the base bind, so these two views end up shown only on editable rows.
        holder.getBinding().tvTeam().setVisibility(isItemEditable(position) ? View.VISIBLE : View.GONE);
        holder.getBinding().tvTime().setVisibility(isItemEditable(position) ? View.VISIBLE : View.GONE);
    }


    @Override
    public void acceptFilter(BasketballScoreboardEventsFilter filter) {
        super.acceptFilter(filter);
    }

    /**
     * With true, an active row scoring 0 - 0 keeps its score hidden, while 1 - 0 shows it.
     */
    @Override
    protected boolean avoidZeroScores() {
        return true;
    }
}
