/*
 * Single-choice list of sports in which, by default, a null entry at the top stands for all
 * sports. The three-argument constructor inserts that entry, and an empty selection falls back to
 * index 0. Each row shows the sport's icon and name, or the all-sports label with no icon for the
 * null entry, plus a checkmark when selected.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.ItemLiveSportBinding;

import java.util.List;

public class SportsSelectionAdapter extends ARecyclerViewAdapter<SportType, BindingHolder<ItemLiveSportBinding>> {

    private boolean isDummyItemEnable = true;

    /**
     * Leaves the selection mode at the base default and the dummy flag at true, with no null entry
     * added.
     */
    public SportsSelectionAdapter(Context context, List<SportType> items) {
        super(context, items, true);
    }

    public SportsSelectionAdapter(Context context, List<SportType> items, boolean isDummyItemEnable) {
        this(context, items);
        setSelectionMode(SelectionMode.SINGLE);

        this.isDummyItemEnable = isDummyItemEnable;
        if (isDummyItemEnable) {
            // Inserts into the caller's own list, so it must be modifiable and holds the null
            // afterwards.
            items.add(0, null);
            update(items);
        }
    }

    @Override
    protected boolean firstItemMain() {
        return isDummyItemEnable;
    }

    @Override
    public void setSelection(List<SportType> selectedItems) {
        // With a dummy entry, index 0 is the all-sports row, so clearing the selection selects it.
        if (selectedItems == null || selectedItems.isEmpty())
            select(0);
        else
            super.setSelection(selectedItems);
    }

    @Override
    public void setSelectionMode(SelectionMode selectionMode) {
        super.setSelectionMode(selectionMode);
    }

    @Override
    public BindingHolder<ItemLiveSportBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemLiveSportBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemLiveSportBinding> holder, int position) {
        super.onBindViewHolder(holder, position);

        SportType item = getItem(position);

        holder.binding.ivLiveSport.setVisibility(item == null ? View.GONE : View.VISIBLE);
        if (item != null)
            holder.binding.ivLiveSport.setImageResource(item.getVectorIcon());
        holder.binding.tvLiveSport.setText(item == null ? getContext().getString(R.string.all_sport) : item.getName());
        // INVISIBLE rather than GONE keeps the checkmark's space, so the row layout stays the same
        // between states.
        holder.binding.ivLiveSportChecked.setVisibility(isItemSelected(position) ? View.VISIBLE: View.INVISIBLE);
    }

    @Override
    protected boolean allowCompleteDeselection() {
        return false;
    }
}
