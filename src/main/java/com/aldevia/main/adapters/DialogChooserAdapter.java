/*
 * Shows a single-choice list of strings as radio buttons. lastSelectedPosition marks the checked
 * row; a click records the row, rebinds all rows so only that one stays checked, then reports the
 * value and position to the listener.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.SettingChooserItemBinding;

import java.util.List;

public class DialogChooserAdapter extends ARecyclerViewAdapter<String, DialogChooserAdapter.ChooserHolder> {
    public interface OnItemClickListener{
        void onItemClick(String value, int position);
    }

    private OnItemClickListener listener;
    /**
     * An index that matches no row, such as -1, leaves every button unchecked.
     */
    private int lastSelectedPosition;

    public DialogChooserAdapter(Context context, List<String> initialItems, int selectedIndex) {
        super(context, initialItems);

        lastSelectedPosition = selectedIndex;
    }

    @Override
    public ChooserHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ChooserHolder(SettingChooserItemBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(ChooserHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        holder.binding.rbChooser.setText(getItem(position));
        holder.binding.rbChooser.setChecked(lastSelectedPosition == position);

        // Position is captured at bind time. This stays correct because each click rebinds every
        // row.
        holder.binding.rbChooser.setOnClickListener(v -> {
            lastSelectedPosition = position;
            // Rebinding all rows unchecks the button that was checked before.
            notifyDataSetChanged();
            if(listener != null)
                listener.onItemClick(getItem(position), position);
        });
    }

    public void setOnClickListener(OnItemClickListener listener){
        this.listener = listener;
    }

    class ChooserHolder extends BindingHolder<SettingChooserItemBinding> {
        ChooserHolder(SettingChooserItemBinding binding) {
            super(binding);
        }
    }

    @Override
    protected boolean allowCompleteDeselection() {
        return false;
    }
}
