/*
 * Lets the user pick a club for one sport by drilling down through country, state, city and club,
 * each shown as a collapsible list under a header text view. Loading is a chain: each response is
 * sorted, the entry whose name matches its header text is checked, and that match requests the
 * next level, so one country response cascades down to clubs. The showFirst flags decide whether a
 * fresh list overwrites its header with its first entry. On back, a club matched in the latest
 * club list is appended to the current profile unless its ID is already there.
 */
package com.aldevia.main.activities.profile;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.AddressListAdapter;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.json.response.CityResponse;
import com.aldevia.main.models.json.response.CountryResponse;
import com.aldevia.main.models.json.response.CountryStateResponse;
import com.aldevia.main.models.json.response.FacilityResponse;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SetClubsActivity extends AToolbarActivity {
    /**
     * Tags passed to getAdapter so the single shared click handler knows which level a clicked
     * item belongs to.
     */
    final private int COUNTRY_TYPE = 0;
    final private int STATE_TYPE = 1;
    final private int CITY_TYPE = 2;
    final private int CLUB_TYPE = 3;

    private AddressListAdapter countryAdapter, stateAdapter, cityAdapter, clubAdapter;

    private EditText searchView;

    private TextView tvCountry, tvState, tvCity, tvClub;

    private RecyclerView recyclerCountry, recyclerState, recyclerCity, recyclerClub;

    /**
     * Last response for each level, kept so a click can map an id back to its model and a list can
     * be rebuilt after a selection; each stays null until its request succeeds.
     */
    private List<CountryResponse.Country> countries;
    private List<CountryStateResponse.State> states;
    private List<CityResponse.City> cities;
    private List<FacilityResponse.FacilityInfo> clubs;
    /**
     * Reused adapter item lists, cleared and refilled every time their level is rebuilt.
     */
    private List<AddressListAdapter.Item>
            listCountryItem = new ArrayList<>(),
            listStateItem = new ArrayList<>(),
            listCityItem = new ArrayList<>(),
            listClubItem = new ArrayList<>();

    /**
     * Id of the checked entry at each level, set both by user clicks and by the header-name match
     * in the update*List methods.
     */
    private long checkedCountryId, checkedStateId, checkedCityId, checkedClubId;
    /**
     * Model of the club matched in the latest club list, or null; this is what onBackPressed
     * saves.
     */
    private FacilityResponse.FacilityInfo checkedFacility;

    private Integer sportType;


    /**
     * Lets the height animations run only on a real state change; it flips as soon as an animation
     * starts, not when it ends.
     */
    private Boolean isSearchViewShown = false;

    @Override
    protected int getLayout() {
        return R.layout.activity_set_clubs;
    }

    // While set, the first entry of a freshly loaded list is preselected
    private boolean showFirstCountry = true, showFirstState = true, showFirstCity = true, showFirstClub = true;

    @Override
    protected void init(Bundle savedInstanceState) {
        // Sport filter sent with every location and facility request; -1 when the caller passed no
        // extra.
        sportType = getIntent().getIntExtra("sportT_type_", -1);

        setToolBarTitle(getString(R.string.toolbar_title_club));
        setToolbarSolid(true);
        // Views must be looked up before listeners and adapters are attached, and the adapters
        // must exist before updateCountries, whose response is written into countryAdapter.
        initViews();
        setSearchPanel();
        prepareData();
        setAdapters();

        updateCountries();

    }

    private void setAdapters() {
        countryAdapter = getAdapter(COUNTRY_TYPE);
        stateAdapter = getAdapter(STATE_TYPE);
        cityAdapter = getAdapter(CITY_TYPE);
        clubAdapter = getAdapter(CLUB_TYPE);

        recyclerCountry.setAdapter(countryAdapter);
        recyclerState.setAdapter(stateAdapter);
        recyclerCity.setAdapter(cityAdapter);
        recyclerClub.setAdapter(clubAdapter);

    }

    private void initViews() {
        searchView = findViewById(R.id.sv_location_search);
        tvCountry = findViewById(R.id.set_location_country);
        tvState = findViewById(R.id.set_location_state);
        tvCity = findViewById(R.id.set_location_city);
        tvClub = findViewById(R.id.set_location_club);

        recyclerCountry = findViewById(R.id.recycler_country);
        recyclerState = findViewById(R.id.recycler_state);
        recyclerCity = findViewById(R.id.recycler_city);
        recyclerClub = findViewById(R.id.recycler_club);

        recyclerCountry.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerState.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerCity.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerClub.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

    }

    /**
     * Builds an empty adapter whose click handler records the id, writes the name into that
     * level's header and rebuilds that level's list. The rebuild re-matches by header text, which
     * checks the item and requests the next level; because the lower showFirst flags were just set
     * back to true, each new lower list preselects its first entry. For example, picking a country
     * reloads states, the alphabetically first state lands in the state header, and that state in
     * turn loads cities.
     */
    private AddressListAdapter getAdapter(final int type) {
        return new AddressListAdapter(new ArrayList<AddressListAdapter.Item>(), new AddressListAdapter.ExpandableListener() {
            @Override
            public void onItemClick(String name, int position, Long id) {
                switch (type) {
                    case COUNTRY_TYPE:
                        CountryResponse.Country itemCountry = getCountryById(id);
                        checkedCountryId = id;
                        if (itemCountry != null)
                            tvCountry.setText(itemCountry.getName());
                        // The clicked level keeps this choice on later rebuilds, while every level
                        // below it takes its first entry again.
                        showFirstCountry = false;
                        showFirstState = true;
                        showFirstCity = true;
                        showFirstClub = true;
                        updateCountriesList(countries);
                        break;
                    case STATE_TYPE:
                        CountryStateResponse.State itemState = getStateById(id);
                        checkedStateId = id;
                        if (itemState != null)
                            tvState.setText(itemState.getName());
                        showFirstState = false;
                        showFirstCity = true;
                        showFirstClub = true;
                        updateStatesList(states);
                        break;
                    case CITY_TYPE:
                        CityResponse.City itemCity = getCityById(id);
                        checkedCityId = id;
                        if (itemCity != null)
                            tvCity.setText(itemCity.getName());
                        showFirstCity = false;
                        showFirstClub = true;
                        updateCitiesList(cities);
                        break;
                    case CLUB_TYPE:
                        FacilityResponse.FacilityInfo itemClub = getClubById(id);
                        checkedClubId = id;
                        if (itemClub != null)
                            tvClub.setText(itemClub.getName());
                        showFirstClub = false;
                        updateClubsList(clubs);
                        break;
                }
                // Clearing the query also passes an empty string through the text watcher to
                // whichever adapter is still visible, before the search field collapses.
                searchView.setText("");
                hideSearchViewWithAnimation();
            }
        });
    }

    private void setSearchPanel() {
        // Each query change goes to the first visible adapter, checked in the order country,
        // state, city, club; when none is visible the text is ignored.
        searchView.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (countryAdapter.isVisible())
                    countryAdapter.setSmartSearchCharSequence(s);
                else if (stateAdapter.isVisible())
                    stateAdapter.setSmartSearchCharSequence(s);
                else if (cityAdapter.isVisible())
                    cityAdapter.setSmartSearchCharSequence(s);
                else if (clubAdapter.isVisible())
                    clubAdapter.setSmartSearchCharSequence(s);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Each header click expands the search field if it is collapsed, toggles its own list and
     * hides the other three. Collapsing a list this way leaves the search field open, since only
     * an item click collapses it.
     */
    private void prepareData() {
        tvCountry.setOnClickListener(v -> {
            showSearchViewWithAnimation();

            if (countryAdapter.isVisible()) {
                countryAdapter.hide();
            } else {
                countryAdapter.show();
            }

            stateAdapter.hide();
            cityAdapter.hide();
            clubAdapter.hide();
        });
        tvState.setOnClickListener(v -> {
            showSearchViewWithAnimation();

            if (stateAdapter.isVisible()) {
                stateAdapter.hide();
            } else {
                stateAdapter.show();
            }
            countryAdapter.hide();
            cityAdapter.hide();
            clubAdapter.hide();
        });
        tvCity.setOnClickListener(v -> {
            showSearchViewWithAnimation();

            if (cityAdapter.isVisible()) {
                cityAdapter.hide();
            } else {
                cityAdapter.show();
            }
            countryAdapter.hide();
            stateAdapter.hide();
            clubAdapter.hide();
        });
        tvClub.setOnClickListener(v -> {
            showSearchViewWithAnimation();
            if (clubAdapter.isVisible()) {
                clubAdapter.hide();
            } else {
                clubAdapter.show();
            }
            countryAdapter.hide();
            stateAdapter.hide();
            cityAdapter.hide();
        });
    }

    /**
     * Grows the search field from 0 to the header row height over 300 ms by setting its layout
     * height on every frame; getDimension returns a float that is truncated to whole pixels.
     */
    private void showSearchViewWithAnimation() {
        if (!isSearchViewShown) {
            ValueAnimator va = ValueAnimator.ofInt(0, (int) getResources().getDimension(R.dimen.expandable_header_row_height));
            int mDuration = 300;
            va.setDuration(mDuration);

            va.addUpdateListener(animation -> {
                Integer value = (Integer) animation.getAnimatedValue();
                searchView.getLayoutParams().height = value;
                searchView.requestLayout();
            });
            va.start();

            isSearchViewShown = true;
        }
    }

    /**
     * Reverse of showSearchViewWithAnimation, shrinking the field from the row height back to 0.
     */
    private void hideSearchViewWithAnimation() {
        if (isSearchViewShown) {
            ValueAnimator va = ValueAnimator.ofInt((int) getResources().getDimension(R.dimen.expandable_header_row_height), 0);
            int mDuration = 300;
            va.setDuration(mDuration);

            va.addUpdateListener(animation -> {
                Integer value = (Integer) animation.getAnimatedValue();
                searchView.getLayoutParams().height = value;
                searchView.requestLayout();
            });
            va.start();

            isSearchViewShown = false;
        }
    }

    /**
     * Starts the whole cascade; the response is cached in countries before the list is built from
     * it.
     */
    private void updateCountries() {
        final RequestListener<List<CountryResponse.Country>> requestListener = new RequestListener<List<CountryResponse.Country>>() {
            @Override
            public void onSuccess(List<CountryResponse.Country> response) {
                countries = response;

                updateCountriesList(countries);
            }
        };
        RequestPerformer.getCountries(true, sportType, this, requestListener);
    }

    /**
     * Called from updateCountriesList for each country whose name matches the country header.
     */
    private void updateStates(long countryId) {
        final RequestListener<List<CountryStateResponse.State>> requestListener = new RequestListener<List<CountryStateResponse.State>>() {
            @Override
            public void onSuccess(List<CountryStateResponse.State> response) {
                states = response;

                updateStatesList(states);
            }
        };
        RequestPerformer.getStates(true, sportType, this, requestListener, countryId);
    }

    /**
     * Called from updateStatesList with the checked country id and the matched state's id.
     */
    private void updateCities(long country, long state) {
        final RequestListener<List<CityResponse.City>> requestListener = new RequestListener<List<CityResponse.City>>() {
            @Override
            public void onSuccess(List<CityResponse.City> response) {
                cities = response;
                updateCitiesList(cities);
            }
        };
        RequestPerformer.getCities(true, sportType, this, requestListener, state, country);
    }

    /**
     * Last step of the cascade; the club list it fills is the one onBackPressed reads.
     */
    private void updateClubs(long cityId) {
        final RequestListener<List<FacilityResponse.FacilityInfo>> requestListener = new RequestListener<List<FacilityResponse.FacilityInfo>>() {
            @Override
            public void onSuccess(List<FacilityResponse.FacilityInfo> response) {
                clubs = response;
                updateClubsList(clubs);
            }
        };
        RequestPerformer.getFacilities(cityId, sportType, this, requestListener);
    }

    /**
     * Sorts in place ignoring case, so the cached countries list is reordered too. With
     * showFirstCountry set and data non-empty, the first name goes into the header; each entry
     * equal to the header text ignoring case is then checked, recorded and sent to updateStates.
     * Example: [Spain, austria] sorts to [austria, Spain]; with the flag set the header becomes
     * austria and only that entry requests states. With no match no state request is made and the
     * lower lists keep their old content.
     */
    private void updateCountriesList(List<CountryResponse.Country> data) {

        Collections.sort(data, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));

        if (showFirstCountry && data.size() > 0) {
            tvCountry.setText(data.get(0).getName());
        }

        listCountryItem.clear();
        for (CountryResponse.Country country : data) {
            AddressListAdapter.Item item = new AddressListAdapter.Item();
            item.setName(country.getName());
            item.setSelfId(country.getId());
            // Every matching entry starts its own request, so two countries with the same name
            // would each load states.
            if (tvCountry.getText().toString().toLowerCase().equals(country.getName().toLowerCase())) {
                item.setChecked(true);
                checkedCountryId = country.getId();
                updateStates(checkedCountryId);
            } else {
                item.setChecked(false);
            }
            listCountryItem.add(item);
        }

        countryAdapter.updateData(listCountryItem);
    }

    /**
     * Same pattern one level down: the header default comes from showFirstState, and a matching
     * state requests cities for the checked country and that state.
     */
    private void updateStatesList(List<CountryStateResponse.State> data) {

        Collections.sort(data, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));

        if (showFirstState && data.size() > 0) {
            tvState.setText(data.get(0).getName());
        }

        listStateItem.clear();
        for (CountryStateResponse.State state : data) {
            AddressListAdapter.Item item = new AddressListAdapter.Item();
            item.setName(state.getName());
            item.setSelfId(state.getId());

            if (tvState.getText().toString().toLowerCase().equals(state.getName().toLowerCase())) {
                item.setChecked(true);
                checkedStateId = state.getId();
                updateCities(checkedCountryId, state.getId());
            } else {
                item.setChecked(false);
            }
            listStateItem.add(item);
        }

        stateAdapter.updateData(listStateItem);
    }

    /**
     * Same pattern for cities; a matching city records its id and requests its clubs.
     */
    private void updateCitiesList(List<CityResponse.City> data) {

        Collections.sort(data, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));

        if (showFirstCity && data.size() > 0) {
            tvCity.setText(data.get(0).getName());
        }

        listCityItem.clear();
        for (CityResponse.City city : data) {
            AddressListAdapter.Item item = new AddressListAdapter.Item();
            item.setName(city.getName());
            item.setSelfId(city.getId());

            item.setChecked(tvCity.getText().toString().toLowerCase().equals(city.getName().toLowerCase()));

            // The name comparison decides both the checked mark and whether clubs are loaded for
            // this city.
            if (tvCity.getText().toString().toLowerCase().equals(city.getName().toLowerCase())) {
                item.setChecked(true);
                checkedCityId = city.getId();
                updateClubs(checkedCityId);
            } else {
                item.setChecked(false);
            }

            listCityItem.add(item);
        }

        cityAdapter.updateData(listCityItem);
    }

    private void updateClubsList(List<FacilityResponse.FacilityInfo> data) {

        Collections.sort(data, (o1, o2) -> o1.getName().compareToIgnoreCase(o2.getName()));

        if (showFirstClub && data.size() > 0) {
            tvClub.setText(data.get(0).getName());
        }

        listClubItem.clear();
        // Reset before matching, so back only saves a club that matches the header in this latest
        // list; an empty list or no match leaves it null.
        checkedFacility = null;
        for (FacilityResponse.FacilityInfo club : data) {
            AddressListAdapter.Item item = new AddressListAdapter.Item();
            item.setName(club.getName());
            item.setSelfId(club.getId());

            if (tvClub.getText().toString().toLowerCase().equals(club.getName().toLowerCase())) {
                item.setChecked(true);
                checkedClubId = club.getId();
                checkedFacility = club;
            } else {
                item.setChecked(false);
            }

            listClubItem.add(item);
        }

        clubAdapter.updateData(listClubItem);
    }

    /**
     * setResult runs before super.onBackPressed finishes the activity, so the caller gets
     * RESULT_OK and the facility name only when a new club was added; otherwise no result is set
     * here.
     */
    @Override
    public void onBackPressed() {

        if (checkedFacility != null && isNewFacilityForUser(checkedFacility)) {
            UserProfile.Facility facility = new UserProfile.Facility();

            UserProfile.Facility_ newFacility = new UserProfile.Facility_();
            newFacility.setID(checkedFacility.getId());
            newFacility.setName(checkedFacility.getName());

            facility.setSport(SportType.getSport(sportType));
            facility.setFacility(newFacility);

            // Adds to the shared current profile's list directly, tagged with the sport this
            // screen was opened for.
            AldeViaUtils.getCurrentProfile().getFacilities().add(facility);

            setResult(RESULT_OK, new Intent().putExtra("bundle_facility_name_", facility.getName()));
        }

        super.onBackPressed();
    }

    /**
     * Compares by facility ID against every facility in the current profile, whatever its sport.
     */
    private boolean isNewFacilityForUser(FacilityResponse.FacilityInfo facilityInfo) {

        for (UserProfile.Facility facility : AldeViaUtils.getCurrentProfile().getFacilities()) {
            if (facility.getFacility().getID().equals(facilityInfo.getId())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Linear lookup in the cached list; null when the id is absent, which the click handler
     * tolerates by leaving the header text as it was.
     */
    private CityResponse.City getCityById(Long id) {
        for (CityResponse.City cityInfo : cities) {
            if (id.equals(cityInfo.getId())) {
                return cityInfo;
            }
        }

        return null;
    }

    private CountryStateResponse.State getStateById(Long id) {

        for (CountryStateResponse.State stateInfo : states) {
            if (id.equals(stateInfo.getId())) {
                return stateInfo;
            }
        }

        return null;
    }

    private CountryResponse.Country getCountryById(Long id) {

        for (CountryResponse.Country countryInfo : countries) {
            if (id.equals(countryInfo.getId())) {
                return countryInfo;
            }
        }

        return null;
    }

    private FacilityResponse.FacilityInfo getClubById(Long id) {

        for (FacilityResponse.FacilityInfo club : clubs) {
            if (id.equals(club.getId())) {
                return club;
            }
        }

        return null;
    }
}
