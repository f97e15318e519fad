/*
 * Shows a list of named, optionally checked address items that starts empty and filters it by a
 * case-insensitive substring. The full set is kept in staticListOfData while listOfData holds only
 * the rows currently displayed; show(), hide() and setSmartSearchCharSequence() rebuild the
 * displayed rows from the full set and refresh the view. Tapping a row reports that item to the
 * ExpandableListener and then hides the whole list.
 */
package com.aldevia.main.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;

import java.util.ArrayList;
import java.util.List;

public class AddressListAdapter extends RecyclerView.Adapter<AddressListAdapter.ItemViewHolder> {

    /**
     * Displayed rows; this is the same list instance the caller passed in, so clearing or filling
     * it here also changes the caller's list.
     */
    private List<Item> listOfData;
    private ExpandableListener listener;
    private View mView;
    private boolean isVisible;
    /**
     * Complete item set copied from the caller's data; every show and search starts from this
     * copy.
     */
    private List<Item> staticListOfData = new ArrayList<>();

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ImageView ivIsChecked;
        LinearLayout llMainView;

        ItemViewHolder(View v) {
            super(v);
            tvTitle = (TextView) v.findViewById(R.id.header_title);
            ivIsChecked = (ImageView) v.findViewById(R.id.iv_is_checked);
            llMainView = (LinearLayout) v.findViewById(R.id.ll_item_layout);
        }
    }

    /**
     * The data is copied before the clear, so the adapter starts with zero rows but remembers
     * every item; call show() or a search to display them.
     */
    public AddressListAdapter(List<Item> data, ExpandableListener eListener) {
        listener = eListener;
        listOfData = data;
        staticListOfData = new ArrayList<>(listOfData);
        listOfData.clear();
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
        return new ItemViewHolder(mView);
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {

        final Item currentItem = listOfData.get(position);
        holder.tvTitle.setText(currentItem.getName());
        holder.ivIsChecked.setVisibility(currentItem.isChecked() ? View.VISIBLE : View.GONE);
        // The position used is the one captured at bind time, and the listener runs before hide()
        // clears the rows.
        holder.llMainView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(currentItem.getName(), position, currentItem.getSelfId());
            }
            hide();
        });
    }

    public void updateData(List<Item> data) {
        listOfData = data;
        staticListOfData = new ArrayList<>(listOfData);
        listOfData.clear();
        notifyDataSetChanged();
    }

    /**
     * Keeps items whose name contains the text ignoring case, e.g. "main" matches "Main Street";
     * an empty sequence matches every item.
     */
    public void setSmartSearchCharSequence(CharSequence charSequence) {
        listOfData.clear();
        for (Item item : staticListOfData) {
            if (item.getName().toLowerCase().contains(charSequence.toString().toLowerCase())) {
                listOfData.add(item);
            }
        }
        notifyDataSetChanged();
    }

    public boolean isVisible() {
        return isVisible;
    }

    public void hide() {
        listOfData.clear();
        isVisible = false;
        notifyDataSetChanged();
    }

    /**
     * Appends the full set to the displayed rows without clearing them first.
     */
    public void show() {
        listOfData.addAll(staticListOfData);
        isVisible = true;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return listOfData.size();
    }

    public interface ExpandableListener {
        public void onItemClick(String curData, int position, Long selfId);
    }

    public static class Item {

        private String name;
        private Long selfId;
        private boolean isChecked;

        public Item() {
        }

        public Item(String name, Long selfId, boolean isChecked) {
            this.name = name;
            this.selfId = selfId;
            this.isChecked = isChecked;
        }

        public void setChecked(boolean checked) {
            this.isChecked = checked;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public Long getSelfId() {
            return selfId;
        }

        public void setSelfId(Long selfId) {
            this.selfId = selfId;
        }

        public boolean isChecked() {
            return isChecked;
        }
    }
}
