/*
 * Backs a multi-select row of sport filters in which a null item stands for all sports. Each
 * selection passes through allowedBySpecialConditions before the base adapter's own rules.
 * onBindViewHolder then draws each row from its SportType and its selected state.
 */
package com.aldevia.main.adapters.live;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.consts.enums.SportType;

import java.util.List;

@Deprecated
public class LiveFilterAdapter extends ARecyclerViewAdapter<SportType, LiveFilterAdapter.FilterViewHolder> {

    public LiveFilterAdapter(Context context, List<SportType> items) {
        super(context, items);
        setSelectionMode(SelectionMode.MULTI);
    }

    /**
     * Picking the all-sports row, or picking anything while the all-sports row is selected, goes
     * to selectOnly and returns false, so the base checks are skipped. In every other case the
     * base rules decide.
     */
    @Override
    protected boolean allowedBySpecialConditions(SportType item) {
        if (item == null || isItemSelected(null)) {
            selectOnly(item);
            return false;
        }

        return super.allowedBySpecialConditions(item);
    }

    /**
     * Returning false tells the base adapter not to let the selection become empty.
     */
    @Override
    protected boolean allowCompleteDeselection() {
        return false;
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FilterViewHolder(getInflater().inflate(R.layout.item_live_filter, parent, false));
    }

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        SportType sportType = getItem(position);

        // A null item is the all-sports entry. It has no icon, so the icon view is hidden and the
        // label comes from the all_sport string.
        if (sportType == null) {
            holder.icon.setVisibility(View.GONE);
            holder.name.setText(getContext().getString(R.string.all_sport));
        } else {
            holder.icon.setVisibility(View.VISIBLE);
            holder.icon.setImageResource(sportType.getIcon());

            holder.name.setText(sportType.getName());
        }

        // Both branches set the background because holders are reused: selected rows get base_blue
        // and the rest get base_blue_dark.
        if (isItemSelected(position)) {
            holder.main.setBackgroundResource(R.color.base_blue);
        } else {
            holder.main.setBackgroundResource(R.color.base_blue_dark);
        }
    }

    class FilterViewHolder extends Holder {

        ImageView icon;
        TextView name;

        public FilterViewHolder(View view) {
            super(view);

            name = view.findViewById(R.id.tv_filter_name);
            icon = view.findViewById(R.id.iv_filter_icon);
        }
    }
}
