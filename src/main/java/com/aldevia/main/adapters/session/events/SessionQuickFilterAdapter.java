/*
 * Presents a row of filter chips built from the given values, with a settings chip (a null entry)
 * and a reset chip added in front, and lets the base adapter track which value chips are selected.
 * The static helper that builds the list also records whether the first value is a
 * VideoFilterType. For such lists it drops the settings chip and the All value, and the
 * constructor then reads that static flag to pick single rather than multi selection. Tapping
 * reset clears the selection. Each delta reported through notifyDeltaSelection rebinds the reset
 * chip, so its enabled state follows whether anything is selected.
 */
package com.aldevia.main.adapters.session.events;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.consts.enums.VideoFilterType;
import com.aldevia.main.databinding.ItemFilterChipBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class SessionQuickFilterAdapter extends ARecyclerViewAdapter<ISimpleEnum, BindingHolder<ItemFilterChipBinding>> {

    public static final int TYPE_SETTINGS = 0, TYPE_RESET = 1, TYPE_VAR = 2;

    /**
     * This flag is static, so it holds the outcome of the most recent addAll call across all
     * instances; the constructor reads it right after its own super call has built the list.
     */
    private static boolean isTennisProEvents = false;

    private boolean isAdvancedFilterAvailable = true;

    /**
     * The isAdvancedFilterAvailable parameter is unboxed into a boolean field, so it must not be
     * null.
     */
    public SessionQuickFilterAdapter(Context context, List<ISimpleEnum> items, Boolean isAdvancedFilterAvailable) {
        super(context, addAll(items), true);
        this.isAdvancedFilterAvailable = isAdvancedFilterAvailable;
        setSelectionMode(isTennisProEvents ? SelectionMode.SINGLE : SelectionMode.MULTI);
    }

    @Override
    protected void notifyDeltaSelection(Set<ISimpleEnum> delta) {
        super.notifyDeltaSelection(delta);
        notifyItemChanged(getResetBtnPosition());
    }

    private static List<ISimpleEnum> addAll(List<ISimpleEnum> items) {
        // An empty list counts as not VideoFilterType, which gives multi selection.
        isTennisProEvents = (!items.isEmpty() && items.get(0) instanceof VideoFilterType);

        List<ISimpleEnum> tagsAndHl = new ArrayList<>(items);
        // For example, values [A, B] become [null, Reset, A, B]. VideoFilterType values [All, X]
        // become [Reset, X] once the settings slot at index 0 and the All value are removed.
        tagsAndHl.add(0, null);
        tagsAndHl.add(1, new ResetO());
        if (isTennisProEvents) {
            tagsAndHl.remove(0);
            tagsAndHl.remove(VideoFilterType.All);
        }
        return tagsAndHl;
    }

    /**
     * Falls back to 1, which is the reset slot when the settings chip is present.
     */
    private int getResetBtnPosition() {
        for (int i = 0; i < getItemCount(); i++) {
            if (getItemAt(i) instanceof ResetO) {
                return i;
            }
        }
        return 1;
    }

    @Override
    protected boolean allowedBySpecialConditions(ISimpleEnum item) {
        // The settings chip can never become selected, and tapping reset clears the selection
        // while the reset chip itself stays unselected.
        switch (getItemViewType(getItemPosition(item))) {
            case TYPE_SETTINGS:
                return false;
            case TYPE_RESET:
                clearSelection();
                return false;
            default:
                return super.allowedBySpecialConditions(item);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return (getItem(position) == null ? TYPE_SETTINGS : (getItem(position) instanceof ResetO ? TYPE_RESET: TYPE_VAR));
    }

    @NonNull
    @Override
    public BindingHolder<ItemFilterChipBinding> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new BindingHolder<>(ItemFilterChipBinding.inflate(getInflater(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BindingHolder<ItemFilterChipBinding> holder, int position) {
        super.onBindViewHolder(holder, position);
        ISimpleEnum item = getItem(position);
        holder.binding.setName(item == null ? null : item.getName());
        holder.binding.ivChipIcon.setVisibility(getItemViewType(position) == TYPE_SETTINGS ? View.VISIBLE : View.GONE);
        // The reset chip is enabled only while something is selected; the settings chip needs
        // advanced filtering available unless the selection is non-empty.
        holder.binding.getRoot().setEnabled(getItemViewType(position) == TYPE_VAR || (getItemViewType(position) == TYPE_SETTINGS && isAdvancedFilterAvailable) || !getSelection().isEmpty());
        if (getItemViewType(position) == TYPE_SETTINGS)
            holder.main.setSelected(false);
        holder.binding.vChipSelected.setVisibility(getItemViewType(position) == TYPE_VAR && isItemSelected(position) ? View.VISIBLE : View.GONE);
    }

    /**
     * Every instance equals every other, since the value is fixed at -1 and the name comes from
     * the same string resource; hashCode is likewise always -1.
     */
    public final static class ResetO implements ISimpleEnum {
        public final static int value = -1;
        @Override
        public String getName() {
            return AldeViaApp.getAppResources().getString(R.string.btn_reset);
        }

        @Override
        public int getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return getValue();
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            return obj instanceof ResetO && getValue() == ((ResetO) obj).getValue() && getName().equals(((ResetO) obj).getName());
        }
    }
}
