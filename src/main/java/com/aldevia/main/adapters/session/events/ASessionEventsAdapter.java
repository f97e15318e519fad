/*
 * Base adapter for lists of session events. Before data reaches the underlying recycler adapter,
 * every event is linked to its players through setupPlayer, both at construction and on each
 * update. It switches between single selection (simple mode) and multi selection (adding mode),
 * and shows a per-row multiple-selection view only in multi mode. Subclasses supply that view and
 * may exclude rows from binding through isSelective. Resolved player display names are cached per
 * player id, and the filtered flag is kept here for subclasses that apply filters.
 */
package com.aldevia.main.adapters.session.events;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.aldevia.main.R;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.adapters.holders.BindingHolder;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.filter.IEventsFilter;
import com.aldevia.main.providers.events.SessionEventProvider;
import com.aldevia.main.utils.StringUtils;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;

public abstract class ASessionEventsAdapter<T extends ISessionEvent, D extends ViewDataBinding, B extends BindingHolder<D>, F extends IEventsFilter<T>> extends ARecyclerViewAdapter<T, B> implements ISessionEventsAdapter<T, F> {

    /**
     * Capitalized display names keyed by primary player id. The map is private, so only
     * getEllipsizedName fills it, and nothing here removes entries.
     */
    private HashMap<Long, String> ellipsizedNames = new HashMap<>();
    /**
     * Set by subclasses when a filter narrows the list, and reported through isFiltered().
     */
    protected boolean isFiltered = false;

    public <U extends IUser> ASessionEventsAdapter(Context context, List<U> users, List<T> data) {
        // fillData runs before the data reaches the superclass, so every event already has its
        // players set up when the list is stored. The adapter starts in single selection.
        super(context, fillData(users, data), true);
        setSelectionMode(ARecyclerViewAdapter.SelectionMode.SINGLE);
    }

    public <U extends IUser> void update(List<T> data, List<U> users) {
        super.update(fillData(users, data));
    }

    /**
     * Calls setupPlayer with the user list on each event in place and returns the same list
     * instance. It is static so it can run inside the super constructor call.
     */
    protected static <U extends IUser, T extends ISessionEvent> List<T> fillData(List<U> users, List<T> data) {
        for (T event : data) {
            event.setupPlayer(users);
        }
        return data;
    }


    @Override
    public void onBindViewHolder(B holder, int position) {
        // Rows that are not selective skip all binding, including the superclass binding.
        if (!isSelective(position)) {
            return;
        }
        View multipleSelectionView = getMultipleSelectionView(holder);
        if (multipleSelectionView != null) {
            // Visibility is changed only when it differs from the target: GONE in single mode,
            // VISIBLE in any other mode.
            if (getSelectionMode() == SelectionMode.SINGLE && multipleSelectionView.getVisibility() != View.GONE) {
                multipleSelectionView.setVisibility(View.GONE);
            } else if (getSelectionMode() != SelectionMode.SINGLE && multipleSelectionView.getVisibility() != View.VISIBLE) {
                multipleSelectionView.setVisibility(View.VISIBLE);
            }
        }

        super.onBindViewHolder(holder, position);
    }

    @Override
    public void setOnItemClickListener(ItemClickListener<T> listener) {
        super.setOnItemClickListener(t -> {
            listener.onItemClicked(t);
        });
    }

    @Deprecated
    protected String getEllipsizedName(TextView tvName, T data) {
        IUser primaryPlayer = data.getPrimaryPlayer();
        if (primaryPlayer != null) {
            String ellipsizedName = ellipsizedNames.get(primaryPlayer.getId());
            if (ellipsizedName != null) {
                return ellipsizedName;
            }
            CharSequence userName = new SessionEventProvider<>(data).getUserName();
            ellipsizedName = StringUtils.capitalize(String.valueOf(TextUtils.isEmpty(userName)
                    ? getContext().getString(R.string.guest)
                    : userName));
            ellipsizedNames.put(primaryPlayer.getId(), ellipsizedName);
            tvName.setText(ellipsizedName);
            return null;
        } else {
            return getContext().getString(R.string.guest);
        }
    }

    public void setSimpleMode() {
        // Both mode switches clear the selection and rebind every row, so the multiple-selection
        // views pick up their new visibility.
        setSelectionMode(ARecyclerViewAdapter.SelectionMode.SINGLE);
        clearSelection();
        notifyDataSetChanged();
    }

    public void setAddingMode() {
        setSelectionMode(SelectionMode.MULTI);
        clearSelection();
        notifyDataSetChanged();
    }

    /**
     * Only multi selection may end with nothing selected.
     */
    @Override
    protected boolean allowCompleteDeselection() {
        return getSelectionMode() == SelectionMode.MULTI;
    }

    public boolean isInAddingMode() {
        return getSelectionMode() == SelectionMode.MULTI;
    }

    public boolean isFiltered() {
        return isFiltered;
    }

    @Override
    public Collection<T> rawItems() {
        return getAll();
    }

    protected abstract View getMultipleSelectionView(B holder);

    protected boolean isSelective(int position) {
        return true;
    }
}
