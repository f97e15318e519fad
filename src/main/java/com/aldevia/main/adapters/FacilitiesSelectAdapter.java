/*
 * Binds facility names into a list where the chosen facility is moved to the top and highlighted.
 * Selecting an item removes it from its old place, inserts it at index 0, drops the previous
 * selection, marks it through super.select and redraws every row. find scans by ID, and
 * findAndInvoke passes a match to the click callback as if it had been tapped.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.models.IFacility;

import java.util.List;

/**
 * Adapter for facility pickers; the selected facility is moved to the top of the list.
 */
public class FacilitiesSelectAdapter<T extends IFacility> extends ARecyclerViewAdapter<T, FacilitiesSelectAdapter.FacilityHolder> {

    public FacilitiesSelectAdapter(Context context, List<T> facilities) {
        super(context, facilities);
    }

    @Override
    public FacilityHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FacilityHolder(getInflater().inflate(R.layout.item_dialog_login_facility, parent, false));
    }

    @Override
    public void onBindViewHolder(FacilityHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // The row view is itself the TextView, so the selected state is shown by toggling
        // setSelected on it.
        holder.tvName.setSelected(isItemSelected(position));
        holder.tvName.setText(getItem(position).getName());
    }


    @Override
    public void select(T item) {
        // Removing before inserting keeps the item from appearing twice; if it was not in the
        // list, remove changes nothing and the item is still added at the top.
        this.items.remove(item);
        this.items.add(0, item);
        clearSelection();
        super.select(item);
        // A full refresh is needed because every row between the old and new positions has
        // shifted.
        notifyDataSetChanged();
    }

    public void add(T group) {
        items.add(group);
        update(items);
    }

    /**
     * This is a linear scan comparing getID with ==; it returns the first match, or null when no
     * item has that ID.
     */
    public T find(long facilityId) {
        for(T item : items){
            if(item.getID() == facilityId) {
                return item;
            }
        }
        return null;
    }

    /**
     * Returns true for any match even when no callback is set, so callers learn whether the ID
     * exists apart from whether it was dispatched.
     */
    public boolean findAndInvoke(long facilityId) {
        T item = find(facilityId);
        if(item != null) {
            if(callback != null) {
                callback.onItemClicked(item);
            }
            return true;
        }
        return false;
    }


    protected static class FacilityHolder extends Holder {

        TextView tvName;

        public FacilityHolder(View itemView) {
            super(itemView);
            // The inflated layout's root must be a TextView, or this cast throws.
            this.tvName = (TextView)itemView;
        }
    }

}
