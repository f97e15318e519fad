/*
 * Hockey scoreboard list that builds a HockeyScoreboardProvider for each event. Rows that are not
 * periods are editable and show team and time, while period rows hide both. After the base binding
 * fills the score text, this adapter rebolds the part that belongs to the side that scored. It
 * also asks the base to avoid zero scores.
 */
package com.aldevia.main.adapters.session.events.scoreboards

import android.content.Context
import android.view.View
import android.widget.TextView
import com.aldevia.main.adapters.holders.TagBindingHolder
import com.aldevia.main.consts.enums.tags.sports.HockeyTag
import com.aldevia.main.databinding.ItemVideoTagBinding
import com.aldevia.main.models.IUser
import com.aldevia.main.models.session.event.ScoreboardTagEvent
import com.aldevia.main.models.session.event.filter.HockeyScoreboardEventsFilter
import com.aldevia.main.utils.StringUtils

internal open class HockeyScoreboardAdapter(context: Context, users: MutableList<IUser>, items: MutableList<ScoreboardTagEvent>)
    : SessionScoreboardAdapter<HockeyScoreboardEventsFilter, HockeyScoreboardProvider>(context, users, items) {

    override fun isItemEditable(position: Int): Boolean {
        return getItem(position).type != HockeyTag.Period
    }

    override fun getProvider(item: ScoreboardTagEvent): HockeyScoreboardProvider {
        return HockeyScoreboardProvider(item)
    }

    override fun onBindViewHolder(holder: TagBindingHolder<ItemVideoTagBinding, HockeyScoreboardProvider>, position: Int) {
        super.onBindViewHolder(holder, position)

        holder.getBinding().tvTeam<TextView>().visibility = if (isItemEditable(position)) View.VISIBLE else View.GONE
        holder.getBinding().tvTime<TextView>().visibility = if (isItemEditable(position)) View.VISIBLE else View.GONE

        // Passes the start and end of the part to bold: from 0 to the separator when home scored,
        // otherwise from the separator to the text's end. For a 3-character score with the
        // separator at index 1, that is 0..1 or 1..3.
        holder.getBinding().tvScore<TextView>()?.text?.let {
            val boldedVals = arrayListOf<Int>()

            // A fresh provider is built on each bind just to read which side scored.
            if (getProvider(getItem(position)).isHomeScored) {
                boldedVals.add(0)
                boldedVals.add(it.indexOf(SCORE_SEPAR))
            } else {
                boldedVals.add(it.indexOf(SCORE_SEPAR))
                boldedVals.add(it.length)
            }
            holder.getBinding().tvScore<TextView>()!!.text = StringUtils.boldPhrase(it.toString(), boldedVals.toIntArray())
        }
    }

    override fun avoidZeroScores(): Boolean {
        return true;
    }
}
