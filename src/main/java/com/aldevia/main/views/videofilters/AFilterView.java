/*
 * Base of the video filter panels: each pick list is a RecyclerView found in root by id and driven
 * by an EventsFilterAdapter, holding either simple options (registered in simpleSubSet by
 * addSubFilter) or users (registered in userSubSet by addUserSubFilter). The constructor runs
 * init, and subclasses override init to add their own lists before calling super.init, which adds
 * the player list and then reapplies any saved selection. applyFilter reads the lists into the
 * filter, stores each list's selection by id and drops root. updateView hands in a new root and
 * reruns init, so the stored selections come back on the fresh views.
 */
package com.aldevia.main.views.videofilters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.adapters.session.events.EventsFilterAdapter;
import com.aldevia.main.consts.enums.ISimpleEnum;
import com.aldevia.main.interfaces.IFilterView;
import com.aldevia.main.models.IUser;
import com.aldevia.main.models.session.event.ISessionEvent;
import com.aldevia.main.models.session.event.filter.AEventsWUsersFilter;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * U is the user type of the player list, E the option type of the simple lists, and V the filter
 * that applyFilter fills in and returns.
 */
public abstract class AFilterView<U extends IUser, E extends ISimpleEnum, V extends AEventsWUsersFilter> implements IFilterView<V> {

    /**
     * Searched for every list id; applyFilter sets it to null, so any lookup before the next
     * updateView fails.
     */
    private View root;
    /**
     * Copied at construction, so later changes to the caller's list are not seen.
     */
    private List<U> users;
    protected View msvPlayer;

    /**
     * Ids of the lists added so far; being sets, they do not gain duplicates when updateView
     * reruns init.
     */
    private Set<Integer> simpleSubSet = new HashSet<>();
    private Set<Integer> userSubSet = new HashSet<>();
    /**
     * Selection of each list by id, written by saveSelection and read by restoreSelection; it
     * outlives root, which is how a selection carries across updateView.
     */
    private Map<Integer, List<E>> savedSelection = new HashMap<>();

    /**
     * init runs here, inside the base constructor, so it runs before any subclass constructor body
     * or subclass field initializer.
     */
    protected AFilterView(View root, List<U> users) {
        this.root = root;
        this.users = new ArrayList<>(users);
        init();
    }

    @Override
    public void selectAll() {
        selectAll(simpleSubSet, true);
        selectAll(userSubSet, true);
    }

    /**
     * Selects every item when isAll is true and clears every list when it is false; a list with no
     * adapter, such as a player list with no users, is skipped.
     */
    private void selectAll(Set<Integer> subSet, boolean isAll) {
        for (Integer integer : subSet) {
            RecyclerView recyclerView = root.findViewById(integer);
            EventsFilterAdapter filterAdapter = (EventsFilterAdapter) recyclerView.getAdapter();
            if (filterAdapter == null) {
                continue;
            }
            if (isAll) {
                filterAdapter.selectAll();
            } else {
                filterAdapter.clearSelection();
            }
        }
    }

    @Override
    public void clearAll() {
        selectAll(simpleSubSet, false);
        selectAll(userSubSet, false);
    }

    private void saveSelection() {
        // Cleared first so the map holds only the current round.
        savedSelection.clear();
        for (Integer integer : simpleSubSet) {
            RecyclerView recyclerView = root.findViewById(integer);
            EventsFilterAdapter filterAdapter = (EventsFilterAdapter) recyclerView.getAdapter();
            List<E> selection = filterAdapter.getSelection();
            savedSelection.put(integer, selection);
        }
        for (Integer integer : userSubSet) {
            RecyclerView recyclerView = root.findViewById(integer);
            EventsFilterAdapter filterAdapter = (EventsFilterAdapter) recyclerView.getAdapter();
            if (filterAdapter == null) {
                continue;
            }
            List<E> selection = filterAdapter.getSelection();
            savedSelection.put(integer, selection);
        }
    }

    protected void restoreSelection() {
        restoreSelection(simpleSubSet);
        restoreSelection(userSubSet);
    }

    /**
     * Ids with no stored entry keep what their adapter already has; on the first init the map is
     * empty, so every list stays fully selected.
     */
    private void restoreSelection(Set<Integer> subSet) {
        for (Integer integer : subSet) {
            RecyclerView recyclerView = root.findViewById(integer);
            List<E> selection = savedSelection.get(integer);
            if (selection != null) {
                EventsFilterAdapter filterAdapter = (EventsFilterAdapter) recyclerView.getAdapter();
                filterAdapter.setSelection(selection);
            }
        }
    }

    /**
     * The player list is added before restoreSelection so that its saved selection is reapplied
     * too.
     */
    protected void init() {
        initUsersFilter();
        restoreSelection();
    }

    protected void initUsersFilter() {
        msvPlayer = addUserSubFilter(R.id.msv_filter_players, users);
    }

    /**
     * Does nothing here, and none of the subclasses below override it.
     */
    @Override
    public <A extends ISessionEvent> void insideCheck(List<A> filterEvents) {

    }

    /**
     * Unless includeFilterNaming returns true, uses the text of the view just before the list in
     * its parent as the label; for example, children [TextView "Spin", list] give "Spin", and with
     * no such TextView the label stays empty.
     */
    private String getFilterNaming(View recyclerView) {
        String statsFiltering = "";
        if (!includeFilterNaming(recyclerView))
        {
            // get the container
            ViewGroup filterContainer = (ViewGroup) recyclerView.getParent();

            for (int i = 0; i < filterContainer.getChildCount(); i++) {
                View child = filterContainer.getChildAt(i);
                //check if the filter is the current one
                if (child.getId() == recyclerView.getId()) {
                    //check if the naming is a text view
                    View namingView = filterContainer.getChildAt(i - 1);
                    // When the list is the first child, getChildAt(i - 1) returns null, this check
                    // fails and the label stays empty.
                    if (namingView instanceof TextView) {
                        TextView filterNamingView = (TextView) namingView;

                        statsFiltering = filterNamingView.getText().toString();
                    }
                }
            }
        }
        return statsFiltering;
    }
    /**todo refactor adapter way*/
    protected RecyclerView addSubFilter(int id, E... values) {
        // With values, builds a labelled adapter, selects every option and sets the column count;
        // with none, the list gets no adapter but its id is still registered.
        RecyclerView filterView = root.findViewById(id);

        if (values.length > 0) {
            String stasFiltering = getFilterNaming(filterView);
            EventsFilterAdapter<E> filterAdapter = new EventsFilterAdapter<>(filterView.getContext(), Arrays.asList(values),stasFiltering);
            filterView.setAdapter(filterAdapter);
            filterAdapter.selectAll();
            //if some of the names is bigger than 10 put the grid 2 max
           int gridSize = 3;
            // Three columns unless some option's normalized name runs past 10 characters; a single
            // name of 11 characters is enough for two.
            for (int i = 0; i < filterAdapter.getItemCount() ; i++) {
                String  normalizedName = filterAdapter.getNormalizedName(i);
                if( normalizedName.length() > 10) {
                    gridSize =  2;
                    break;
                }
            }
            filterView.setLayoutManager(new GridLayoutManager(filterView.getContext(),gridSize));
        }
        simpleSubSet.add(id);

        return filterView;
    }

    /**
     * One column per user, so all users sit in one row, and every user is selected at the start.
     */
    protected RecyclerView addUserSubFilter(int id, List<U> users) {
        RecyclerView playerList = root.findViewById(id);
        // span count must be at least 1, even with no users
        playerList.setLayoutManager(new GridLayoutManager(playerList.getContext(), Math.max(1, users.size())));
        // Registered before the size check, so an empty player list stays in userSubSet with no
        // adapter, which the select and save loops skip.
        userSubSet.add(id);
        if (users.size() > 0) {
            String stasFiltering = getFilterNaming(playerList);
            EventsFilterAdapter<U> playerAdapter = new EventsFilterAdapter<>(playerList.getContext(), users, stasFiltering);
            playerList.setAdapter(playerAdapter);
            playerAdapter.selectAll();
        }

        return playerList;
    }

    protected void updateSubFilter(View view, E... values) {
        // Acts only on ids registered by addSubFilter and only when values is non-empty; any other
        // call is ignored.
        if (!simpleSubSet.contains(view.getId()) || values.length <= 0) return;
        RecyclerView filterView = (RecyclerView) view;
        // A list left without an adapter gets one here, without the selectAll or the layout
        // manager that addSubFilter sets; otherwise the existing adapter takes the new options.
        if (filterView.getAdapter() == null) {
            EventsFilterAdapter<E> filterAdapter = new EventsFilterAdapter<>(view.getContext(), Arrays.asList(values), getFilterNaming(view));
            filterView.setAdapter(filterAdapter);
        } else {
            ((EventsFilterAdapter<E>) filterView.getAdapter()).update(Arrays.asList(values));
        }
    }

    protected void updateUserSubFilter(View view, Collection<U> users) {
        if (!userSubSet.contains(view.getId()) || users.size() <= 0) return;
        RecyclerView filterView = (RecyclerView) view;
        if (filterView.getAdapter() == null) {
            EventsFilterAdapter<U> filterAdapter = new EventsFilterAdapter<>(view.getContext(), Arrays.asList(users.toArray((U[]) new IUser[0])),  getFilterNaming(view));
            filterView.setAdapter(filterAdapter);
        } else {
            ((EventsFilterAdapter<U>) filterView.getAdapter()).update(Arrays.asList(users.toArray((U[]) new IUser[0])));
        }
    }

    /**
     * Returning true for a list makes getFilterNaming skip the label lookup and return an empty
     * string.
     */
    protected boolean includeFilterNaming(View selection_group) {
        return false;
    }

    /**todo introduce creator*/
    @Override
    public V applyFilter(V filter) {
        // The players are read before saveSelection and before root is dropped, because both of
        // those steps need root.
        U[] players = getUserSelection(R.id.msv_filter_players);
        filter.setSelectedUsers(new HashSet<IUser>(Arrays.asList(players)));
        saveSelection();
        // From here getView returns null, and every lookup needs updateView first.
        root = null;
        return filter;
    }

    public View getView() {
        return root;
    }

    /**
     * init rebuilds each list fully selected, then restoreSelection puts back what the last
     * applyFilter stored.
     */
    public void updateView(View view) {
        this.root = view;
        this.init();
    }

    /**
     * A visible list with an adapter and a non-empty selection returns that selection; when its
     * first entry is null, the whole option list is returned instead. The first element's class
     * goes to OSUtils.listToArray, and subclasses cast the result to arrays such as
     * TennisEvent.StrokeType[].
     */
    protected E[] getSubSelection(int id) {
        RecyclerView recyclerView = root.findViewById(id);
        RecyclerView.Adapter viewAdapter = recyclerView.getAdapter();
        if (recyclerView.getVisibility() == View.VISIBLE && viewAdapter != null) {
            EventsFilterAdapter<E> eventsFilterAdapter = (EventsFilterAdapter<E>) viewAdapter;
            List<E> selections = eventsFilterAdapter.getSelection();
            if (!selections.isEmpty()) {
                if (selections.get(0) != null) {
                    return (E[]) OSUtils.listToArray(selections, selections.get(0).getClass());
                }
                List<E> all = eventsFilterAdapter.getAll();
                return (E[]) OSUtils.listToArray(all, all.get(0).getClass());
            }
        }
        // For a hidden list or an empty selection, the result comes from OSUtils.convertArray with
        // the class of item 0 (or item 1 when item 0 is null) and null.
        if (viewAdapter instanceof EventsFilterAdapter) {
            EventsFilterAdapter<E> eventsFilterAdapter = (EventsFilterAdapter<E>) viewAdapter;
            if (viewAdapter.getItemCount() > 0) {
                E item = eventsFilterAdapter.getItem(0);
                if (item == null) {
                    item = eventsFilterAdapter.getItem(1);
                }
                return (E[]) OSUtils.convertArray(item.getClass(), null);
            }
        }
        // With no adapter or no items, the result is an empty ISimpleEnum array.
        return (E[]) new ISimpleEnum[0];
    }

    protected E[] getSubSelection(View view) {
        return getSubSelection(view.getId());
    }

    protected U[] getUserSelection(View recyclerView) {
        return getUserSelection(recyclerView.getId());
    }

    /**
     * Follows the same steps as getSubSelection but for users, without the null-first-entry case;
     * with no adapter it returns an empty IUser array.
     */
    private U[] getUserSelection(int id) {
        RecyclerView recyclerView = root.findViewById(id);
        RecyclerView.Adapter viewAdapter = recyclerView.getAdapter();
        if (recyclerView.getVisibility() == View.VISIBLE && viewAdapter != null) {
            EventsFilterAdapter<U> eventsFilterAdapter = (EventsFilterAdapter<U>) viewAdapter;
            List<U> selections = eventsFilterAdapter.getSelection();
            if (!selections.isEmpty()) {
                return (U[]) OSUtils.listToArray(selections, selections.get(0).getClass());
            }
        }
        if (viewAdapter instanceof EventsFilterAdapter) {
            EventsFilterAdapter<U> eventsFilterAdapter = (EventsFilterAdapter<U>) viewAdapter;
            if (viewAdapter.getItemCount() > 0) {
                U item = eventsFilterAdapter.getItem(0);

                return (U[]) OSUtils.convertArray(item.getClass(), null);
            }
        }
        return (U[]) new IUser[0];
    }

    protected String[] getNames(E[] simpleEnums) {
        String[] names = new String[simpleEnums.length];
        for (int i = 0, length = names.length; i < length; i++) {
            names[i] = simpleEnums[i].getName();
        }
        return names;
    }

    /**
     * One short name per player, in the collection's iteration order.
     */
    protected String[] getNames(Collection<U> players) {
        String[] names = new String[players.size()];
        int i = 0;
        for (U player : players) {
            String fullName = AldeViaUtils.shortName(player.getFirstName(), player.getLastName());
            names[i++] = fullName;
        }
        return names;
    }
}
