/*
 * Shows a list of named items, each with a delete control that reports clicks to an optional
 * listener instead of removing the item itself. The listener is also told whenever update or
 * removeAt changes the list, after the base adapter has applied the change.
 */
package com.aldevia.main.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.Holder;
import com.aldevia.main.models.ISimpleItem;

import java.util.ArrayList;
import java.util.List;

/**
 * This adapter contains a button for the easy removal of an item
 */

public class RemovableItemAdapter extends ARecyclerViewAdapter<ISimpleItem, RemovableItemAdapter.ViewHolder> {

    private RemovableActionListener mListener;
    private LayoutInflater inflater;

    public RemovableItemAdapter(Context context, ArrayList<ISimpleItem> items) {
        super(context, items);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(inflater.inflate(R.layout.item_removable, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ISimpleItem item = getItem(position);

        holder.tvName.setText(item.getName());
        // The lambda captures item and position as they were when this row was bound.
        holder.vDelete.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onDeleteClick(item, position);

            // Rebinds rows from the clicked position onward, so their click handlers capture
            // current positions if the listener removed the item.
            notifyItemRangeChanged(position, getItemCount());
        });
    }

    @Override
    public void update(List<ISimpleItem> items) {
        super.update(items);

        if (mListener != null)
            mListener.onItemsSizeChange();
    }

    @Override
    public void removeAt(int position) {
        super.removeAt(position);

        if (mListener != null)
            mListener.onItemsSizeChange();
    }

    /**
     * Passing null stops all callbacks, since each call site checks for null first.
     */
    public void setActionListener(RemovableActionListener listener) {
        mListener = listener;
    }

    /**
     * These fields are filled by the matching ViewBinding class and are null again after its
     * unbind.
     */
    class ViewHolder extends Holder {

        @BindView(R.id.v_delete)
        View vDelete;
        @BindView(R.id.tv_name)
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public interface RemovableActionListener {
        void onDeleteClick(ISimpleItem item, int position);

        void onItemsSizeChange();
    }
}
