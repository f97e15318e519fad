/*
 * Lets the user add one coach for a sport: it fetches coaches linked to the user's clubs for that
 * sport, filters them and shows them in a searchable list. Filtering keeps coaches of that sport
 * with personal info and a first or last name, excluding the current user and anyone already in
 * the profile. A LiveData flag bound to the layout reports when there is nothing to show. Picking
 * a coach adds it to the current profile, returns its name as the result and finishes shortly
 * after; closing the search also finishes.
 */
package com.aldevia.main.activities.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.lifecycle.MutableLiveData;

import br.com.mauker.materialsearchview.MaterialSearchView;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.SearchPlusAdapter;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.ActivitySetCoachesBinding;
import com.aldevia.main.models.json.response.CoachItem;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetCoachesActivity extends BindingActivity<ActivitySetCoachesBinding> {
    private SearchPlusAdapter searchAdapter;
    private Integer sportType;
    /**
     * Set by the first item click so further taps during the closing delay are ignored.
     */
    private boolean isCoachPicked = false;

    /**
     * Bound to the layout; true when the filtered list is empty or the current query matches
     * nothing.
     */
    private MutableLiveData<Boolean> isCoachItemsEmpty = new MutableLiveData<>();

    @Override
    protected int getLayout() {
        return R.layout.activity_set_coaches;
    }

    @Override
    protected void init(Bundle savedInstanceState) {
        // The binding needs a lifecycle owner to observe the LiveData flag.
        binding.setLifecycleOwner(this);
        binding.setIsItemsListEmpty(isCoachItemsEmpty);

        setToolBarTitle(getString(R.string.toolbar_title_coaches));
        sportType = getIntent().getIntExtra("sportT_type_", -1);

        initSearchView();

        // Only IDs of the user's facilities for this sport are passed to the request.
        loadCoachesList(getUserClubsIDs(SportType.getSport(sportType)));
    }

    private void initSearchView() {
        enableSearch();
        searchView.setHint(getString(R.string.coach_name));
        searchView.animate().setDuration(2000);

        searchView.setSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewOpened() {
                AnimationUtils.animateFadeIn(binding.vFilterSearch, 200);
            }

            @Override
            public void onSearchViewClosed() {
                // Closing the search panel ends the activity.
                finish();
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextChange(String newText) {
                if (searchAdapter != null) {
                    // Results stay hidden while the query is empty, and the boolean from
                    // setSearchWord is inverted into the empty flag.
                    binding.rvSearch.setVisibility(newText.length() > 0 ? View.VISIBLE : View.GONE);
                    boolean searchResult = searchAdapter.setSearchWord(newText);
                    isCoachItemsEmpty.setValue(!searchResult);
                }

                return true;
            }

            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }
        });
    }

    private void initCoachesAdapter(final List<CoachItem> coachItems) {
        searchAdapter = new SearchPlusAdapter<>(getApplicationContext(), coachItems);
        binding.rvSearch.setAdapter(searchAdapter);
        // Applies any query typed before the response arrived, since query changes are skipped
        // while searchAdapter is null.
        if (searchView.isOpen())
            searchAdapter.setSearchWord(searchView.getCurrentQuery());

        searchAdapter.setOnItemClickListener(new ARecyclerViewAdapter.ItemClickListener<CoachItem>() {
            @Override
            public void onItemClicked(CoachItem item) {
                if (isCoachPicked)
                    return;
                // Adds to the shared current profile, removes the coach from the list and finishes
                // 500 ms later on a Handler tied to this thread's looper.
                AldeViaUtils.getCurrentProfile().getCoaches().add(item);

                setResult(RESULT_OK, new Intent().putExtra("bundle_coach_name", item.getName()));
                binding.rvSearch.setClickable(false);
                isCoachPicked = true;
                searchAdapter.remove(item);

                new Handler().postDelayed(() -> finish(), 500);
            }
        });
    }

    private void loadCoachesList(Long... clubsIDs) {
        RequestPerformer.getCoaches(this, new RequestListener<List<CoachItem>>() {
            @Override
            public void onSuccess(List<CoachItem> response) {

                Collections.sort(response, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));

                // The search is opened before the adapter is built, so the isOpen check in
                // initCoachesAdapter sees the open panel.
                searchView.openSearch();
                initCoachesAdapter(getFilteredCoachList(response));
                // Reflects the whole filtered list, not the current query.
                isCoachItemsEmpty.setValue(searchAdapter.getItemCount() == 0);
            }
        }, new Integer[]{sportType}, clubsIDs);
    }

    private List<CoachItem> getFilteredCoachList(List<CoachItem> coachList) {
        List<CoachItem> playersFiltered = new ArrayList<>();
        for (CoachItem coach : coachList) {
            // The null check on personal info runs before isCoachAlreadyAdded, which reads the ID
            // from it.
            if (SportType.getSport(sportType).equals(coach.getSport()) && coach.getCoachPersonalInfo() != null && !isCoachAlreadyAdded(coach)) {
                CoachItem.CoachPersonalInfo coachInfo = coach.getCoachPersonalInfo();
                // Skip coaches without a name and the current user
                if (coachInfo != null && coachInfo.getID() != AldeViaApi.getAldeViaUserId() && (!coachInfo.getFirstName().isEmpty() || !coachInfo.getLastName().isEmpty())) {
                    playersFiltered.add(coach);
                }
            }
        }
        return playersFiltered;
    }

    private boolean isCoachAlreadyAdded(CoachItem potentialCoach) {
        // A null or empty coach list means no coach has been added yet.
        if (AldeViaUtils.getCurrentProfile().getCoaches() == null || AldeViaUtils.getCurrentProfile().getCoaches().isEmpty())
            return false;

        for (CoachItem addedCoach : AldeViaUtils.getCurrentProfile().getCoaches()) {
            if (addedCoach.getCoachPersonalInfo().getID().equals(potentialCoach.getCoachPersonalInfo().getID())) {
                return true;
            }
        }

        return false;
    }

    private Long[] getUserClubsIDs(SportType sport) {
        List<UserProfile.Facility> clubs = AldeViaUtils.getCurrentProfile().getFacilities();
        List<Long> clubsIDs = new ArrayList<>();
        for (int i = 0; i < clubs.size(); i++) {
            UserProfile.Facility club = clubs.get(i);
            // Enum values compare by identity; facilities of other sports are skipped, so the
            // array may be empty.
            if (club.getSport() == sport)
                clubsIDs.add(club.getFacility().getID());
        }

        return clubsIDs.toArray(new Long[clubsIDs.size()]);
    }
}
