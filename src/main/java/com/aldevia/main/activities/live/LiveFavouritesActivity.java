/*
 * Shows the user's favourite live-streaming facilities in one RecyclerView and, while the search
 * view is open, swaps that list for a searchable list of all supported facilities. Favourites are
 * fetched again on each resume and whenever search closes. The full list is fetched when search
 * first opens and then reused. The two adapters share state: toggling a favourite in one updates
 * the matching entry in the other's data. Tapping a facility in either list opens
 * LiveFacilityDetailsActivity with the facility serialized as JSON, while the empty and content
 * view groups are toggled together, one shown and the other hidden.
 */
package com.aldevia.main.activities.live;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import br.com.mauker.materialsearchview.MaterialSearchView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ViewCollections;

import com.google.gson.Gson;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.live.LiveFacilitiesFavouritesAdapter;
import com.aldevia.main.adapters.live.LiveFacilitiesSearchAdapter;
import com.aldevia.main.models.json.response.LivePlatformFacility;
import com.aldevia.main.utils.FavouritesProvider;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveFavouritesActivity extends AToolbarActivity {

    //region Layout: Views & Bind
    @BindView(R.id.rv_fav) RecyclerView rvFavourites;
    /**
     * The hint and list shown when there is something to list; vEmpty below holds the star and
     * texts shown instead.
     */
    @BindViews({R.id.tv_fav_hint, R.id.rv_fav}) List<View> vContent;
    @BindViews({R.id.iv_fav_star, R.id.tv_fav_empty, R.id.tv_fav_empty_hint}) List<View> vEmpty;
    //endregion

    //region Private Members: Modules & Data
    private LiveFacilitiesSearchAdapter searchAdapter;
    private LiveFacilitiesFavouritesAdapter favouritesAdapter;
    //endregion

    private List<LivePlatformFacility> allFacilities = new CopyOnWriteArrayList<>();
    @Override
    protected void init(Bundle b) {
        // No data is loaded here; onResume requests the favourites.
        setToolbarBackground(R.color.actionbar_dark_blue);

        rvFavourites.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvFavourites.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        setupSearch();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Refetched on every resume, so favourites changed elsewhere appear when the screen
        // returns.
        getFavouriteFacilities();
    }

    @Override
    public void onBackPressed() {
        // Back first closes an open search, which reloads favourites through onSearchViewClosed,
        // instead of leaving the screen.
        if (searchView.isOpen()) searchView.closeSearch();
        else super.onBackPressed();
    }

    //region Toolbar
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.toolbarmenu_live_favourites, menu);

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the search item is handled here; any other item goes to the base class.
        if (item.getItemId() != R.id.fav_search) return super.onOptionsItemSelected(item);

        searchView.openSearch();

        return true;
    }
    //endregion

    //region Setup Search & Requests
    private void setupSearch() {
        enableSearch();

        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting does nothing extra, because filtering already happens on each text
                // change.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // The adapter is null until the full list has loaded, so early typing is ignored;
                // initSearchAdapter reapplies the current query once the adapter is built.
                if (searchAdapter != null)  searchAdapter.setSearchWord(newText);

                return true;
            }
        });

        searchView.setSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewOpened() {
                // The first open fetches all facilities; later opens rebuild the adapter from the
                // cached list without a request.
                if (searchAdapter == null || allFacilities == null) getAllFacilityLiveSupported();
                else initSearchAdapter();
            }

            @Override
            public void onSearchViewClosed() {
                getFavouriteFacilities();
            }
        });
    }

    private void getAllFacilityLiveSupported() {
        RequestPerformer.getLiveStreamFacilities(false, this, new RequestListener<List<LivePlatformFacility>>() {
            @Override
            public void onSuccess(List<LivePlatformFacility> object) {
                super.onSuccess(object);

                // Stored even if search was closed in the meantime, so the next open can reuse it.
                allFacilities = object;

                // Search may have been closed before the response arrived; in that case the
                // favourites list stays on screen.
                if (searchView.isOpen()) initSearchAdapter();
            }

            @Override
            public boolean onFailure(String message) {
                return super.onFailure(message);
            }
        });
    }

    private void getFavouriteFacilities() {
        RequestPerformer.getFavourites(this, new RequestListener<List<LivePlatformFacility>>() {
            @Override
            public void onSuccess(List<LivePlatformFacility> favourites) {
                super.onSuccess(favourites);

                // While searching, a late favourites response must not replace the search adapter
                // on the shared RecyclerView.
                if (!searchView.isOpen()) setupFavouritesAdapter(favourites);
            }
        });
    }
    //endregion

    //region Search
    private void initSearchAdapter() {
        searchAdapter = new LiveFacilitiesSearchAdapter(this, allFacilities);
        searchAdapter.setOnItemClickListener(this::openFacility);
        // When a facility is starred or unstarred in search, the favourites adapter's item with
        // the same ID is replaced, so the change shows once search closes; only the first match is
        // updated.
        searchAdapter.setFavouritesListener((facility, isFav) -> {
            FavouritesProvider.snack(this, facility, isFav);

            if (favouritesAdapter == null) return;

            for (int i = 0; i < favouritesAdapter.getItemCount(); i++) {
                if (favouritesAdapter.getItem(i).getID() != facility.getID()) continue;

                favouritesAdapter.updateAt(facility, i);

                break;
            }
        });
        // Both adapters share rvFavourites, so setting this one hides the favourites list until
        // search closes.
        rvFavourites.setAdapter(searchAdapter);
        searchAdapter.notifyDataSetChanged();

        if (searchView.isOpen()) searchAdapter.setSearchWord(searchView.getCurrentQuery());

        // Search results count as content, so the empty-state views are hidden even when there are
        // no favourites.
        ViewCollections.set(vEmpty, OSUtils.VISIBILITY, View.GONE);
        ViewCollections.set(vContent, OSUtils.VISIBILITY, View.VISIBLE);
    }
    //endregion

    //region Favourites Adapter
    private void setupFavouritesAdapter(List<LivePlatformFacility> favourites) {
        // With no favourites, the empty state is shown and no adapter is set, so the hidden list
        // keeps whatever adapter it had before.
        if (favourites == null || favourites.isEmpty()) {
            ViewCollections.set(vEmpty, OSUtils.VISIBILITY, View.VISIBLE);
            ViewCollections.set(vContent, OSUtils.VISIBILITY, View.GONE);

            return;
        } else {
            ViewCollections.set(vEmpty, OSUtils.VISIBILITY, View.GONE);
            ViewCollections.set(vContent, OSUtils.VISIBILITY, View.VISIBLE);
        }

        if (favourites == null) getFavouriteFacilities();
        else {
            // The adapter is created once and afterwards only given new data, so its click and
            // favourite listeners are set just once.
            if (favouritesAdapter == null) {
                favouritesAdapter = new LiveFacilitiesFavouritesAdapter(this, favourites);
                favouritesAdapter.setOnItemClickListener(this::openFacility);
                favouritesAdapter.setFavouritesListener((f, isFav) -> {
                    FavouritesProvider.snack(this, f, isFav);

                    // Keeps the cached full list in step, matched by ID, so the search list shows
                    // the new favourite state.
                    for (LivePlatformFacility fac : allFacilities) {
                        if (fac.getID() != f.getID()) continue;

                        allFacilities.set(allFacilities.indexOf(fac), f);
                    }

                    // If the adapter holds no items after the change, the empty state is shown
                    // straight away.
                    if (favouritesAdapter.getItemCount() == 0) {
                        ViewCollections.set(vEmpty, OSUtils.VISIBILITY, View.VISIBLE);
                        ViewCollections.set(vContent, OSUtils.VISIBILITY, View.GONE);
                    }});
            }
            else favouritesAdapter.update(favourites);

            rvFavourites.setAdapter(favouritesAdapter);
        }
    }
    //endregion

    private void openFacility(LivePlatformFacility f) {
        Intent i = new Intent(LiveFavouritesActivity.this, LiveFacilityDetailsActivity.class);
        // The facility is passed to the details screen as a Gson JSON string under this key.
        i.putExtra("bundle_facility_live_", new Gson().toJson(f));

        startActivity(i);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_live_favourites;
    }
}
