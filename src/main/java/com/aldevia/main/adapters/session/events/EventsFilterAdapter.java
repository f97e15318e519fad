/*
 * Adapter for filter chips whose items may be enum values, strings, users or null, where null
 * stands for the "all" chip. Selection rules keep "all" exclusive: choosing it, or choosing any
 * chip while it is selected, leaves only the tapped chip selected, and the list can never be fully
 * deselected. When an exceptional name is given, enum labels drop words that already appear in it.
 */
package com.aldevia.main.adapters.session.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.databinding.ItemFilterChipLargeBinding;
import com.aldevia.main.models.IUser;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.List;

public class EventsFilterAdapter<T> extends ARecyclerViewAdapter<T, BindingHolder<ItemFilterChipLargeBinding>> {

    /**
     * When empty, enum names are shown unchanged.
     */
    private String exceptional = "";

    public EventsFilterAdapter(Context context, List<T> data, SelectionMode selectionMode) {
        super(context, data, true);
        setSelectionMode(selectionMode);
    }

    /**
     * Multi selection, with labels trimmed against the exceptional name.
     */
    public EventsFilterAdapter(Context context, List<T> data, String exceptional) {
        this(context, data, SelectionMode.MULTI);
        this.exceptional = exceptional;
    }

    @Override
    protected boolean allowedBySpecialConditions(T data) {
        // When data is null ("all") or "all" is currently selected, selectOnly makes data the sole
        // selection and returning false blocks the normal toggle. In every other case the
        // superclass decides.
        if (data != null && !isItemSelected(null)) {
            return super.allowedBySpecialConditions(data);
        } else {
            selectOnly(data);
            return false;
        }
    }

    @Override
    protected boolean allowCompleteDeselection() {
        return false;
    }

    @Override
    public BindingHolder<ItemFilterChipLargeBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemFilterChipLargeBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(BindingHolder<ItemFilterChipLargeBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        T data = getItem(position);

        if (data == null) {
            // The null item is labelled with the "all" string.
            holder.binding.setName(getContext().getString(R.string.all));
        } else {
            // Items that are none of these three kinds get no name set here.
            if (data instanceof ISimpleEnum) {
                holder.binding.setName(getNormalizedName(position));
            } else if (data instanceof String) {
                holder.binding.setName((String) data);
            } else if (data instanceof IUser) {
                holder.binding.setName(AldeViaUtils.shortName(((IUser) data).getFirstName(), ((IUser) data).getLastName()));
            }
        }
    }

    public String getNormalizedName(int position) {
        T type = getItem(position);
        // Non-enum items, including null, start from the "all" string.
        String name = type instanceof ISimpleEnum
                ? ((ISimpleEnum) type).getName()
                : getContext().getString(R.string.all);

        if (!TextUtils.isEmpty(exceptional)) {
            String[] names = name.split(" ");
            
            StringBuilder sb = new StringBuilder();
            
            // With exceptional "Forehand" and name "Forehand Stroke", the word "Forehand" is
            // contained with a length difference of 0 and is dropped, leaving "Stroke". With
            // exceptional "Backhand Slice", the word "Slice" is contained but differs in length by
            // 9, so it stays.
            for (String word : names) {
                // drop words already contained in the exceptional name unless their lengths differ by more than 3
                if (!exceptional.toLowerCase().contains(word.toLowerCase()) || Math.abs(exceptional.length() - word.length()) > 3) {
                    if (sb.length() > 0) {
                        sb.append(" ");
                    }
                    sb.append(word);
                }
            }
            
            // If every word was dropped, the name becomes an empty string.
            name = sb.toString();
        }
        return name;
    }
}
