/*
 * Drives the offline tag type list in two modes. In view mode it shows visible types, plus a
 * trailing null placeholder in portrait. In edit mode it shows editable types sorted visible-first
 * by descending sort order, with hide, restore and drag reordering. The base keeps a deep copy as
 * its originals, and getOriginalItems copies again, so edit sessions work on copies. setViewMod
 * either keeps the edited list or goes back to the originals. swipeBack and checkSwipeState pass a
 * swiped row's clip bounds to its next bind so the row can animate back.
 */
package com.aldevia.main.adapters.session;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.TouchHolder;
import com.aldevia.main.databinding.ItemTaggingOffBinding;
import com.aldevia.main.databinding.ItemTaggingOffEditBinding;
import com.aldevia.main.models.session.taging.UserTagTypeView.UserTagTypeItem;
import com.aldevia.main.providers.OfflineTaggingTypeProvider;
import com.aldevia.main.utils.OSUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OfflineTaggingTypeAdapter extends ARecyclerViewAdapter<UserTagTypeItem, TouchHolder> {

    /**
     * Switching this flag changes row layout, click handling and which list is shown, so change it
     * only through setEditMod or setViewMod.
     */
    private boolean isInEditMode = false;
    /**
     * Holds one row's clip bounds from swipeBack until that row's next bind uses them.
     */
    private Rect swipedItemBounds = null;

    public OfflineTaggingTypeAdapter(Context context, List<UserTagTypeItem> types) {
        super(context, OSUtils.deepCopy(types));//deep copy prevents modifying the original list
        prepareShowList(types);
    }

    public void swipeBack(RecyclerView.ViewHolder viewHolder){
        swipedItemBounds = viewHolder.itemView.getClipBounds();
        notifyItemChanged(viewHolder.getAdapterPosition());
    }

    @Override
    protected boolean onItemClicked(UserTagTypeItem item) {
        // Row clicks go through to selection only in view mode.
        return !isInEditMode;
    }

    private void prepareShowList(List<UserTagTypeItem> types) {
        List<UserTagTypeItem> list = new ArrayList<>();
        for(UserTagTypeItem item: types){
            if(!item.isHiddenOrDeleted()){
                list.add(item);
            }
        }

        // The null placeholder is added only in portrait; getItems and getEditableItems strip it
        // out again.
        if(!OSUtils.isLandscape()) {
            list.add(null); //***add null object
        }

        update(list);
    }

    private void prepareEditList(List<UserTagTypeItem> types) {
        update(getEditableItems(types));
    }

    /**
     * Custom types that are hidden or deleted are left out as deleted, but hidden built-in types
     * stay so they can be restored.
     */
    private List<UserTagTypeItem> getEditableItems(List<UserTagTypeItem> items){
        List<UserTagTypeItem> res = new ArrayList<>();
        for(UserTagTypeItem item: items){
            if(!(item.isCustom() && item.isHiddenOrDeleted())){
                res.add(item);
            }
        }

        res.remove(null); //***prevent any nulls

        // Visible items come before hidden ones, and within each group the higher sort order comes
        // first; for example, visible orders 3 and 5 give 5, 3, then the hidden items.
        Collections.sort(res, (o1, o2) -> {
            if (o1.isHiddenOrDeleted() && !o2.isHiddenOrDeleted()) {
                return 1;
            }

            if (!o1.isHiddenOrDeleted() && o2.isHiddenOrDeleted()) {
                return -1;
            }

            return o2.getSortOrder() - o1.getSortOrder(); //desc order
        });

        return res;
    }

    public void setEditMod() {
        if (!isInEditMode) {
            isInEditMode = true;

            // Edit mode always starts from a fresh copy of the originals, not from the list shown
            // on screen.
            prepareEditList(getOriginalItems());
        }
    }

    public void setViewMod(boolean keepChanges) {
        if (isInEditMode) {
            isInEditMode = false;

            // Keeping changes rebuilds the view from the edited list; discarding changes rebuilds
            // it from a fresh copy of the originals.
            prepareShowList(keepChanges ? getCurrentItems() : getOriginalItems());
        }
    }

    @Override
    protected List<UserTagTypeItem> getOriginalItems() {
        // Each call returns a new deep copy, so callers can change the items without touching the
        // stored originals.
        return OSUtils.deepCopy(super.getOriginalItems());
    }

    @Override
    public int getItemViewType(int position) {
        // The view type follows the mode so that RecyclerView creates new holders after a mode
        // switch; onCreateViewHolder reads the flag, not viewType.
        return isInEditMode ? 0 : 1;
    }

    @Override
    public TouchHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (isInEditMode) {
            return new TouchHolder<>(ItemTaggingOffEditBinding.inflate(getInflater(), parent, false));

        } else {
            return new TouchHolder<>(ItemTaggingOffBinding.inflate(getInflater(), parent, false));
        }
    }

    /**
     * The pending bounds are used once: they go onto this row, are cleared from the field, and are
     * removed from the view after 200ms.
     */
    private boolean checkSwipeState(TouchHolder holder){
        if (swipedItemBounds != null) {
            holder.itemView.setClipBounds(swipedItemBounds);
            swipedItemBounds = null;

            holder.itemView.postDelayed(() -> holder.itemView.setClipBounds(null), 200L);

            return true;
        }

        return false;
    }

    @Override
    public void onBindViewHolder(TouchHolder holder, int position) {
        super.onBindViewHolder(holder, position);

        // In portrait view mode, rows with no pending swipe have their clipping reset so a
        // recycled view does not keep old bounds.
        if(!isInEditMode && !OSUtils.isLandscape()){
            if(!checkSwipeState(holder)){
                holder.itemView.setClipBounds(null);
            }
        }

        final UserTagTypeItem item = getItem(position);

        if(holder.binding instanceof  ItemTaggingOffBinding){
            ((ItemTaggingOffBinding) holder.binding).setProvider(new OfflineTaggingTypeProvider(item));
            // groupSwipe can be null in some layouts. It is hidden for the null placeholder and
            // for types without team labeling.
            if(((ItemTaggingOffBinding) holder.binding).groupSwipe != null){
                ((ItemTaggingOffBinding) holder.binding).groupSwipe.setVisibility(item != null && item.isTeamLabelingSupported() ? View.VISIBLE : View.GONE);
            }

        }else if(holder.binding instanceof  ItemTaggingOffEditBinding) {
            ((ItemTaggingOffEditBinding) holder.binding).setProvider(new OfflineTaggingTypeProvider(item));
        }

        if (isInEditMode && holder.binding instanceof ItemTaggingOffEditBinding) {
            ItemTaggingOffEditBinding itemEdit = (ItemTaggingOffEditBinding) holder.binding;

            // Custom types show delete, visible built-in types show hide, and hidden built-in
            // types show restore.
            itemEdit.ivTagVisibility.setImageResource(item.isCustom() ? R.drawable.ic_delete_tag_type : !item.isHiddenOrDeleted() ? R.drawable.ic_tagging_off_hide : R.drawable.ic_tagging_off_restore);
            itemEdit.ivTagVisibility.setOnClickListener(v -> {
                if (item.isHiddenOrDeleted()) {
                    item.restore();
                } else {
                    // A hidden item receives the highest live sort order.
                    item.hide(getHighestOrder());
                }

                // The edit list is rebuilt after the update so the changed item moves to its
                // sorted place, and deleted custom items drop out.
                updateAt(item, position);
                prepareEditList(getCurrentItems());
            });

            itemEdit.ivTagMove.setImageResource(item.isCustom() && item.isHiddenOrDeleted() ? R.drawable.ic_delete_tag_type : R.drawable.ic_drag_hamburger);
            // Hidden built-in types cannot be dragged, so their move handle is gone.
            itemEdit.ivTagMove.setVisibility(item.isHiddenOrDeleted() && !item.isCustom() ? View.GONE : View.VISIBLE);
        }
    }

    private int getHighestOrder(){
        // Starts from the first item, so the list must not be empty; after that, only items that
        // are not deleted custom ones can raise the result.
        int res = getItems().get(0).getSortOrder();

        for(UserTagTypeItem item: getItems()){
            if(item.getSortOrder() > res && !(item.isCustom() && item.isHiddenOrDeleted())){
                res = item.getSortOrder();
            }
        }

        return res;
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the two sort orders before the base move: moving an item with order 7 onto one
        // with order 4 gives it 4 and the other 7, so the sort order follows the drag.
        final UserTagTypeItem to = getItem(toPosition);
        final UserTagTypeItem from = getItem(fromPosition);

        int currentSortOrder = to.getSortOrder();
        to.setSortOrder(from.getSortOrder());
        from.setSortOrder(currentSortOrder);

        return super.onItemMove(fromPosition, toPosition);
    }

    public int getAvailableItemCount() {
        // Counts what edit mode would show if it started from the originals, ignoring unsaved
        // edits.
        return getEditableItems(getOriginalItems()).size();
    }

    public List<UserTagTypeItem> getItems() {
        final List<UserTagTypeItem> res = new ArrayList<>(getCurrentItems());
        // Only one null placeholder is ever added, so a single remove is enough.
        res.remove(null); //***prevent any nulls
        return res;
    }
}
