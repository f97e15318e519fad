/*
 * Lists connection types with a check mark on the one whose enum ordinal equals the stored index.
 * A row click updates that index and hands the item to the callback. The click handler does not
 * refresh any rows, so the check mark moves only on a later rebind.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.databinding.ItemInternetTypeBinding;
import com.aldevia.main.utils.network.WirelessManager;

import java.util.List;

public class InternetConnectionTypeAdapter extends ARecyclerViewAdapter<WirelessManager.ConnectionType, InternetConnectionTypeAdapter.ViewHolder> {

    /** Ordinal of the last selected type */
    private int selectedIndex;

    /**
     * selectedIndex holds an enum ordinal, not a list position, so it stays correct when the list
     * holds only some of the types or holds them in another order.
     */
    public InternetConnectionTypeAdapter(Context context, List<WirelessManager.ConnectionType> connectionTypes, int selectedIndex) {
        super(context, connectionTypes);
        this.selectedIndex = selectedIndex;
    }

    class ViewHolder extends BindingHolder<ItemInternetTypeBinding> {
        ViewHolder(ItemInternetTypeBinding view) {
            super(view);
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(ItemInternetTypeBinding.inflate(getInflater(), parent, false));
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        WirelessManager.ConnectionType item = getItem(position);

        holder.binding.tvConnectionName.setText(item.getConnectionName());
        holder.binding.ivItemChecked.setVisibility(selectedIndex == item.ordinal() ? View.VISIBLE : View.INVISIBLE);

        // The lambda captures this bind's item and position. callback is used without a check, so
        // it must be set before any row is clicked.
        holder.binding.vItemRoot.setOnClickListener(v -> {
            selectedIndex = item.ordinal();
            callback.onItemClicked(getItem(position));
        });
    }
}
