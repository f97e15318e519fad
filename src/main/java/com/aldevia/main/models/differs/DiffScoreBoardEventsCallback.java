/*
 * Compares two snapshots of scoreboard tag events for androidx DiffUtil. DiffUtil calls the size
 * methods, pairs rows by id through areItemsTheSame, and then calls areContentsTheSame only on the
 * pairs it matched, to decide whether a row must be rebound. Both lists are held by reference, so
 * they must not change while a diff runs.
 */
package com.aldevia.main.models.differs;

import androidx.recyclerview.widget.DiffUtil;

import com.aldevia.main.models.session.event.ScoreboardTagEvent;

import java.util.List;

public class DiffScoreBoardEventsCallback extends DiffUtil.Callback {

    private final List<ScoreboardTagEvent> oldList;
    private final List<ScoreboardTagEvent> newList;

    public DiffScoreBoardEventsCallback(List<ScoreboardTagEvent> oldList, List<ScoreboardTagEvent> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getOldListSize() {
        return oldList.size();
    }

    @Override
    public int getNewListSize() {
        return newList.size();
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Any failure during the lookup, such as an out-of-range position, is printed and the pair
        // counts as different; a null item on either side also counts as different.
        try {
            ScoreboardTagEvent oldItem = oldList.get(oldItemPosition);
            ScoreboardTagEvent newItem = newList.get(newItemPosition);

            return oldItem != null && newItem != null && oldItem.getId() == newItem.getId();
        } catch (Exception e){
            e.printStackTrace();

        }
        return false;
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        ScoreboardTagEvent oldItem = oldList.get(oldItemPosition);
        ScoreboardTagEvent newItem = newList.get(newItemPosition);

        return oldItem.getDisplayName().equals(newItem.getDisplayName()) &&
                oldItem.getScoreTags().equals(newItem.getScoreTags()) &&
                oldItem.getCreationTime() == newItem.getCreationTime();
    }
}
