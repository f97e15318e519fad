/*
 * Lets the user pick a country, state and city for a profile address from three collapsible lists,
 * and returns the edited address when the user presses back. The country list is fetched at start.
 * Each time a list is rebuilt, it marks the entry whose name matches its label text, ignoring
 * case, copies that entry into the address and fetches the next level. A saved address therefore
 * reselects itself level by level. Tapping a label expands its list and collapses the others,
 * while an animated search field filters whichever list is visible. Picking an entry writes its
 * name into the label, and the showFirst flags make the lower levels default to their
 * alphabetically first entry.
 */
package com.aldevia.main.activities.profile;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.AddressListAdapter;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.response.CityResponse;
import com.aldevia.main.models.json.response.CountryResponse;
import com.aldevia.main.models.json.response.CountryStateResponse;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetLocationActivity extends AToolbarActivity {

    /**
     * Address being edited; each matched country, state or city is written into it, and it is
     * handed back in onBackPressed.
     */
    private UserProfile.Address userAddress;

    private EditText searchView;
    private TextView tvCountry;
    private TextView tvState;
    private TextView tvCity;
    private RecyclerView recyclerCountry;
    private RecyclerView recyclerState;
    private RecyclerView recyclerCity;
    private AddressListAdapter countryAdapter;
    private AddressListAdapter stateAdapter;
    private AddressListAdapter cityAdapter;
    /**
     * These hold the last fetched responses. They are sorted in place by the update*List methods,
     * and the get*ById lookups search them.
     */
    private List<CountryResponse.Country> countries;
    private List<CountryStateResponse.State> states;
    private List<CityResponse.City> cities;

    private LinearLayout mainLayout;
    private LinearLayout contentField;
    /**
     * Recomputed on every showRecycler call from the current layout sizes.
     */
    private int heightOfRecycler;

    /**
     * Ids of the last picked or matched entries; checkedCountryId is passed as the country when
     * cities are fetched.
     */
    private long checkedCountryId;
    private long checkedStateId;
    private long checkedCityId;

    /**
     * Selection type captured by each adapter's click handler in getAdapter to decide which level
     * was picked.
     */
    private final int COUNTRY_TYPE = 0;
    private final int STATE_TYPE = 1;
    private final int CITY_TYPE = 2;

    /**
     * Reusable item buffers, cleared and refilled on each rebuild and then passed to the matching
     * adapter.
     */
    private List<AddressListAdapter.Item> listCountryItem = new ArrayList<>();
    private List<AddressListAdapter.Item> listStateItem = new ArrayList<>();
    private List<AddressListAdapter.Item> listCityItem = new ArrayList<>();

    // keep track, if the search view is shown
    private Boolean isSearchViewShown = false;

    /**
     * When true, the next rebuild of that level replaces its label with the first entry after
     * sorting, so the matching step selects that entry.
     */
    private boolean showFirstCountry = false;
    private boolean showFirstState = false;
    private boolean showFirstCity = false;

    @Override
    protected void init(Bundle savedInstanceState) {
        // The address comes from the large-data extra when one was passed; otherwise the current
        // profile's address is used.
        LargeDataContainer extra = extractLargeData();
        if (extra != null) {
            userAddress = (UserProfile.Address) extra.getData("profile_address_");
        } else {
            userAddress = AldeViaUtils.getCurrentProfile().getAddress();
        }

        setToolBarTitle(getString(R.string.toolbar_title_location));
        setToolbarSolid(true);

        // Views must be bound before the search panel and labels are set up. prepareData registers
        // listeners and starts the country request that read the adapter fields, and setAdapters
        // assigns those fields right after it.
        initViews();
        setSearchPanel();
        prepareData();

        setAdapters();

    }

    private void setAdapters() {
        countryAdapter = getAdapter(COUNTRY_TYPE);
        stateAdapter = getAdapter(STATE_TYPE);
        cityAdapter = getAdapter(CITY_TYPE);

        recyclerCountry.setAdapter(countryAdapter);
        recyclerState.setAdapter(stateAdapter);
        recyclerCity.setAdapter(cityAdapter);
    }

    private void initViews() {
        searchView = findViewById(R.id.sv_location_search);
        tvCountry = findViewById(R.id.set_location_country);
        tvState = findViewById(R.id.set_location_state);
        tvCity = findViewById(R.id.set_location_city);

        recyclerCountry = findViewById(R.id.recycler_country);
        recyclerState = findViewById(R.id.recycler_state);
        recyclerCity = findViewById(R.id.recycler_city);

        recyclerCountry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerState.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerCity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mainLayout = findViewById(R.id.ll_loc_activity_field);
        contentField = findViewById(R.id.et_location);
    }

    /**
     * Each adapter starts empty and is filled later by updateData. The click lambda captures type,
     * so one factory serves all three levels.
     */
    private AddressListAdapter getAdapter(int type) {

        return new AddressListAdapter(new ArrayList<>(),
                (parent, position, id) -> {
                    switch (type) {
                        case COUNTRY_TYPE: {
                            // Only the list height is set to 0 here; the adapter's own visibility
                            // state is left unchanged.
                            hideRecycler(recyclerCountry);
                            CountryResponse.Country item = getCountryById(id);
                            checkedCountryId = id;
                            if (item != null) {
                                tvCountry.setText(item.getName());
                            }
                            // Picking a country makes both lower levels fall back to their first
                            // entry. Example: picking "Peru" rebuilds the countries, Peru matches
                            // the label and its states are fetched. The state label then becomes
                            // the first state alphabetically, which in turn fetches that state's
                            // cities.
                            showFirstCountry = false;
                            showFirstState = true;
                            showFirstCity = true;
                            // The rebuild is what checks the new entry and starts the fetch for
                            // the next level; the label text set above is what it matches on.
                            updateCountriesList(countries);
                        }
                        break;
                        case STATE_TYPE: {
                            hideRecycler(recyclerState);
                            CountryStateResponse.State item = getStateById(id);
                            checkedStateId = id;
                            if (item != null) {
                                tvState.setText(item.getName());
                            }
                            showFirstState = false;
                            showFirstCity = true;
                            updateStatesList(states);
                        }
                        break;
                        case CITY_TYPE: {
                            hideRecycler(recyclerCity);
                            CityResponse.City item = getCityById(id);
                            checkedCityId = id;
                            if (item != null) {
                                tvCity.setText(item.getName());
                            }
                            showFirstCity = false;
                            updateCitiesList(cities);
                        }
                        break;
                    }

                    // Clearing the text resets any filter still applied to an adapter reported
                    // visible.
                    searchView.setText("");
                    hideSearchViewWithAnimation();
                }
        );
    }



    private void setSearchPanel() {

        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Only one adapter receives the query, checked in the order country, state, city.
                if (countryAdapter.isVisible()) {
                    countryAdapter.setSmartSearchCharSequence(s);
                } else if (stateAdapter.isVisible()){
                    stateAdapter.setSmartSearchCharSequence(s);
                } else if (cityAdapter.isVisible()){
                    cityAdapter.setSmartSearchCharSequence(s);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void prepareData() {
        // The labels start with the saved names, or with the title strings when a level is
        // missing. Because the rebuilds match by label text, the saved selection is restored once
        // the lists arrive.
        final UserProfile.UserCountry tempCountry = userAddress.getUserCountry();
        final UserProfile.UserState tempState = userAddress.getUserState();
        final UserProfile.City tempCity = userAddress.getUserCity();

        tvCountry.setText(tempCountry != null ? tempCountry.getName() : getString(R.string.address_title_country));
        tvState.setText(tempState != null ? tempState.getName() : getString(R.string.address_title_state));
        tvCity.setText(tempCity != null ? tempCity.getName() : getString(R.string.address_title_city));

        // 0 when the address has no country.
        checkedCountryId = tempCountry != null ? tempCountry.getID() : 0;

        updateCountries();

        tvCountry.setOnClickListener((v) -> {
            // The search field is shown first. If this tap closes the only open list, hideRecycler
            // then finds every list hidden and collapses the field again.
            showSearchViewWithAnimation();

            if (countryAdapter.isVisible()) {
                countryAdapter.hide();
                hideRecycler(recyclerCountry);
            } else {
                showRecycler(recyclerCountry);
                countryAdapter.show();
            }

            // At most one list stays expanded; the other two adapters and recyclers are collapsed
            // on every tap.
            stateAdapter.hide();
            cityAdapter.hide();

            hideRecycler(recyclerState);
            hideRecycler(recyclerCity);
        });

        tvState.setOnClickListener((v) -> {
            showSearchViewWithAnimation();
            if (stateAdapter.isVisible()) {
                stateAdapter.hide();
                hideRecycler(recyclerState);
            } else {
                stateAdapter.show();
                showRecycler(recyclerState);
            }

            countryAdapter.hide();
            cityAdapter.hide();

            hideRecycler(recyclerCountry);
            hideRecycler(recyclerCity);
        });

        tvCity.setOnClickListener((v) -> {
            showSearchViewWithAnimation();

            if (cityAdapter.isVisible()) {
                cityAdapter.hide();
                hideRecycler(recyclerCity);
            } else {
                cityAdapter.show();
                showRecycler(recyclerCity);
            }

            countryAdapter.hide();
            stateAdapter.hide();

            hideRecycler(recyclerCountry);
            hideRecycler(recyclerState);
        });
    }

    /**
     * Collapses a list to zero height and hides the search field once no list remains expanded.
     */
    private void hideRecycler (RecyclerView recycler){
        ViewGroup.LayoutParams params = recycler.getLayoutParams();
        params.height = 0;
        recycler.setLayoutParams(params);

        if (isAllListHidden()){
            hideSearchViewWithAnimation();
        }
    }

    // just a method for checking, that all lists is hidden
    private boolean isAllListHidden () {
        // A list counts as hidden only when its height is exactly 0, the value hideRecycler
        // writes.
        return recyclerCountry.getLayoutParams().height == 0
                && recyclerState.getLayoutParams().height == 0
                && recyclerCity.getLayoutParams().height == 0;
    }

    private void showRecycler (RecyclerView recyclerView){
        // The list takes the space left under the header fields. For example, a 1600 px main
        // layout with a 400 px content field gives 1200 px. Before layout, both heights read 0.
        heightOfRecycler = mainLayout.getHeight() - contentField.getHeight();
        ViewGroup.LayoutParams params = recyclerView.getLayoutParams();
        params.height = heightOfRecycler;
        recyclerView.setLayoutParams(params);

    }

    private void showSearchViewWithAnimation (){

        // show only if it is not visible now
        if (!isSearchViewShown){

            ValueAnimator valueAnimator = ValueAnimator.ofInt(0, (int) getResources().getDimension(R.dimen.expandable_header_row_height));
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(animation -> {
                int value = (Integer)animation.getAnimatedValue();
                searchView.getLayoutParams().height = value;
                searchView.requestLayout();
            });
            valueAnimator.start();
            isSearchViewShown = true;
        }

    }

    private void hideSearchViewWithAnimation (){

        // hide only if it is visible now
        if (isSearchViewShown){
            // The collapse always runs from the full header row height down to 0, then clears the
            // flag so the next show is allowed.
            ValueAnimator valueAnimator = ValueAnimator.ofInt((int) getResources().getDimension(R.dimen.expandable_header_row_height) , 0);
            valueAnimator.setDuration(300);
            valueAnimator.addUpdateListener(animation -> {
                int value = (Integer)animation.getAnimatedValue();
                searchView.getLayoutParams().height = value;
                searchView.requestLayout();
            });
            valueAnimator.start();
            isSearchViewShown = false;
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_set_location;
    }

    private void updateCountries() {
        // Only onSuccess is overridden; the response replaces the stored list and triggers the
        // rebuild and matching cascade.
        RequestPerformer.getCountries(true, null, this, new RequestListener<List<CountryResponse.Country>>() {
            @Override
            public void onSuccess(List<CountryResponse.Country> countryResponse) {
                countries = countryResponse;
                updateCountriesList(countries);
            }
        });
    }

    private void updateStates(long id) {
        // Fetches the states of country id; a successful response replaces states and rebuilds
        // that list.
        RequestPerformer.getStates(true, null, this, new RequestListener<List<CountryStateResponse.State>>() {
            @Override
            public void onSuccess(List<CountryStateResponse.State> countryResponse) {
                states = countryResponse;
                updateStatesList(states);
            }
        }, id);
    }

    private void updateCities(long countryId, long stateId) {
        // The state id goes before the country id here, the reverse of this method's parameter
        // order.
        RequestPerformer.getCities(true, null, this, new RequestListener<List<CityResponse.City>>() {
            @Override
            public void onSuccess(List<CityResponse.City> countryResponse) {
                cities = countryResponse;
                updateCitiesList(cities);
            }
        }, stateId, countryId);
    }

    private void sortCountries(List<CountryResponse.Country> countryList) {
        // Sorts by name ignoring case, mutating the given list, which is the same list held in the
        // field.
        Collections.sort(countryList, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
    }

    private void updateCountriesList(List<CountryResponse.Country> countryList) {

        sortCountries(countryList);

        // The buffer is shared with the adapter through updateData, so it is cleared rather than
        // replaced.
        listCountryItem.clear();
        for (CountryResponse.Country country : countryList) {
            AddressListAdapter.Item newItem = new AddressListAdapter.Item();
            newItem.setName(country.getName());
            newItem.setSelfId(country.getId());

            // Matching is by label text ignoring case, not by id. Each country whose name equals
            // the label is checked, copied into the address and has its states fetched.
            if (tvCountry.getText().toString().toLowerCase().equals(country.getName().toLowerCase())) {
                newItem.setChecked(true);
                updateCountryInUserProfile(country);
                updateStates(country.getId());
            } else {
                newItem.setChecked(false);
            }
            listCountryItem.add(newItem);
        }

        countryAdapter.updateData(listCountryItem);
    }

    private void sortStates(List<CountryStateResponse.State> countryList) {
        Collections.sort(countryList, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
    }

    private void updateStatesList(List<CountryStateResponse.State> stateList) {

        sortStates(stateList);

        // Runs before the matching loop so the first state's name is what gets matched and
        // selected. An empty list leaves the label unchanged.
        if (showFirstState) {
            if (stateList.size() > 0) {
                tvState.setText(stateList.get(0).getName());
            }
        }

        listStateItem.clear();
        for (CountryStateResponse.State state : stateList) {
            AddressListAdapter.Item newItem = new AddressListAdapter.Item();
            newItem.setName(state.getName());
            newItem.setSelfId(state.getId());
            // A matched state updates the address and checkedStateId, then requests cities using
            // checkedCountryId together with this state's id.
            if (tvState.getText().toString().toLowerCase().equals(state.getName().toLowerCase())) {
                newItem.setChecked(true);
                updateStateInUserProfile(state);
                checkedStateId = state.getId();
                updateCities(checkedCountryId, state.getId());
            } else {
                newItem.setChecked(false);
            }
            listStateItem.add(newItem);
        }
        stateAdapter.updateData(listStateItem);

    }

    private void sortCities(List<CityResponse.City> cityList) {
        Collections.sort(cityList, (lhs, rhs) -> lhs.getName().compareToIgnoreCase(rhs.getName()));
    }

    private void updateCitiesList(List<CityResponse.City> cityList) {

        sortCities(cityList);

        // As with states, the label is replaced before matching, so the first city becomes the
        // selected one.
        if (showFirstCity) {
            if (cityList.size() > 0) {
                tvCity.setText(cityList.get(0).getName());
            }
        }

        listCityItem.clear();
        for (CityResponse.City city : cityList) {
            AddressListAdapter.Item newItem = new AddressListAdapter.Item();
            newItem.setName(city.getName());
            newItem.setSelfId(city.getId());
            // The checked state is set here from the name comparison, and the branch below sets it
            // again while also recording the city id and updating the address.
            newItem.setChecked(tvCity.getText().toString().toLowerCase().equals(city.getName().toLowerCase()));

            if (tvCity.getText().toString().toLowerCase().equals(city.getName().toLowerCase())) {
                newItem.setChecked(true);
                checkedCityId = city.getId();
                updateCityInUserProfile(city);
            } else {
                newItem.setChecked(false);
            }
            listCityItem.add(newItem);
        }

        cityAdapter.updateData(listCityItem);

    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        // The address is stored in the shared large-data container under "profile_address_", and
        // setData's return value goes into the intent. The result is set before
        // super.onBackPressed finishes the activity, so the caller receives RESULT_OK on every
        // back press.
        intent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("profile_address_", userAddress));
        setResult(Activity.RESULT_OK, intent);
        super.onBackPressed();
    }

    private void updateCityInUserProfile(CityResponse.City city) {

        // The address gets new objects built from the response; the city keeps its country and
        // state ids.
        UserProfile.City item = new UserProfile.City();
        item.setID(city.getId());
        item.setCountryId(city.getCountryId());
        item.setName(city.getName());
        item.setStateId(city.getStateId());

        userAddress.setUserCity(item);
    }

    private void updateStateInUserProfile(CountryStateResponse.State state) {

        UserProfile.UserState userState = new UserProfile.UserState();
        userState.setID(state.getId());
        userState.setName(state.getName());
        userState.setCountryId(state.getCountryId());

        userAddress.setUserState(userState);
    }

    private void updateCountryInUserProfile(CountryResponse.Country country) {

        UserProfile.UserCountry userCountry = new UserProfile.UserCountry();
        userCountry.setID(country.getId());
        userCountry.setISOCode(country.getIso());
        userCountry.setName(country.getName());

        userAddress.setUserCountry(userCountry);
    }

    /**
     * Linear search over the last fetched cities. It returns null when no id matches, and the
     * caller then leaves the label unchanged.
     */
    private CityResponse.City getCityById(Long id) {
        for (CityResponse.City city : cities) {
            if (id.equals(city.getId())) {
                return city;
            }
        }
        return null;
    }

    private CountryStateResponse.State getStateById(Long id) {
        for (CountryStateResponse.State state : states) {
            if (id.equals(state.getId())) {
                return state;
            }
        }
        return null;
    }

    private CountryResponse.Country getCountryById(Long id) {
        for (CountryResponse.Country country : countries) {
            if (id.equals(country.getId())) {
                return country;
            }
        }
        return null;
    }



    @Override
    protected void onPause() {
        // The soft keyboard opened for the search field is dismissed before the activity pauses.
        hideKeyboard();
        super.onPause();
    }

    private void hideKeyboard() {
        OSUtils.hideSoftKeyboard(this);
    }

}
