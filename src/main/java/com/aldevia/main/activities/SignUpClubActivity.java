/*
 * Lets the user pick a club through four chained autocomplete fields: country, state, city, then
 * club. Each selection fires the request for the next level, and its result replaces that field's
 * adapter. The loaded country and state lists are kept in fields because the state and city
 * adapters are built with their parent lists. Only picking a club from its dropdown sets
 * selectedClubId, and later typing clears it. Done then either warns that no club is chosen or
 * sends addFacilities and finishes with RESULT_OK on success.
 */
package com.aldevia.main.activities;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.AToolbarActivity;
import com.aldevia.main.adapters.SimpleAutocompleteAdapter;
import com.aldevia.main.interfaces.ASimpleAutoCompleteItem;
import com.aldevia.main.models.json.response.CityResponse;
import com.aldevia.main.models.json.response.CountryResponse;
import com.aldevia.main.models.json.response.CountryStateResponse;
import com.aldevia.main.models.json.response.FacilityResponse;
import com.aldevia.main.utils.DialogManager;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.views.dialogs.base.InteractiveDialog;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.roboto.fonto.FontoAutocompleteTextView;

import java.util.List;

public class SignUpClubActivity extends AToolbarActivity {


    /**
     * Holds the latest loaded lists. The state adapter also receives countries, and the city
     * adapter receives states and countries, so these must be set before the later adapters are
     * built.
     */
    private List<CountryResponse.Country> countries;
    private List<CityResponse.City> cities;
    private List<CountryStateResponse.State> states;

    private FontoAutocompleteTextView actvCountries;
    private FontoAutocompleteTextView actvStates;
    private FontoAutocompleteTextView actvCities;
    private FontoAutocompleteTextView actvClubs;

    /**
     * A value of -1 means no club has been chosen from the dropdown.
     */
    private long selectedClubId = -1;
    private TextWatcher twClub = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any edit after a club was picked drops the id, so Done cannot submit a club whose
            // name no longer matches the field. The watcher is only attached after the first club
            // pick.
            if(selectedClubId != -1){
                selectedClubId = -1;
            }
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    @Override
    protected int getLayout() {
        return R.layout.activity_signup_club;
    }

    @Override
    protected boolean isUserIdRequired() {
        return false;
    }

    @Override
    protected void init(Bundle savedInstanceState) {


        addMenuItemAsText(R.string.action_done, v -> {
            if(selectedClubId == -1){
                // An empty listener array shows the message with no actions attached.
                DialogManager.getInstance().showQuickDialog(R.string.join_club_noclub, new InteractiveDialog.OnActionListener[0]);
            }else {
                // Only success sets the result and finishes. On failure the screen stays open with
                // the club still selected.
                RequestPerformer.addFacilities(this, new RequestListener() {
                    @Override
                    public void onSuccess(Object object) {
                        setResult(RESULT_OK);
                        finish();
                    }
                }, selectedClubId);
            }
        });

        actvCountries = findViewById(R.id.et_club_country);
        actvStates = findViewById(R.id.et_club_state);
        actvCities = findViewById(R.id.et_club_city);
        actvClubs = findViewById(R.id.et_club);
        // Only countries are requested at start. The other fields get adapters once the level
        // above them is chosen.
        prepareCountries();
    }


    private void prepareCountries() {
        RequestPerformer.getCountries(false, AldeViaUtils.getCurrentSportType(), SignUpClubActivity.this, new RequestListener<List<CountryResponse.Country>>() {
            @Override
            public void onSuccess(List<CountryResponse.Country> countries) {
                SignUpClubActivity.this.countries = countries;
                SimpleAutocompleteAdapter adapter = new SimpleAutocompleteAdapter(SignUpClubActivity.this, countries);
                actvCountries.setAdapter(adapter);
                actvCountries.setOnItemClickListener((parent, view, position, id) -> {
                    CountryResponse.Country selected = (CountryResponse.Country) adapter.getItem(position);
                    actvCountries.setText(selected.getName());
                    // Picking a country loads its states and also all of its cities, using -1 for
                    // "no state". For example, country 5 leads to getStates(…, 5) and getCities(…,
                    // -1, 5).
                    prepareStates(selected.getId());
                    prepareCities(-1, selected.getId());
                });
            }
        });
    }

    private void prepareStates(long countryId) {
        RequestPerformer.getStates(false, AldeViaUtils.getCurrentSportType(), SignUpClubActivity.this, new RequestListener<List<CountryStateResponse.State>>() {
            @Override
            public void onSuccess(List<CountryStateResponse.State> states) {
                SignUpClubActivity.this.states = states;
                SimpleAutocompleteAdapter adapter = new SimpleAutocompleteAdapter(SignUpClubActivity.this, SignUpClubActivity.this.states, SignUpClubActivity.this.countries);
                actvStates.setAdapter(adapter);
                actvStates.setOnItemClickListener((parent, view, position, id) -> {
                    ASimpleAutoCompleteItem dualSelected = (ASimpleAutoCompleteItem)adapter.getItem(position);
                    actvStates.setText(dualSelected.getName());
                    // A state item carries its country in getSecondId, which scopes the city
                    // request.
                    prepareCities(dualSelected.getId(), dualSelected.getSecondId());
                });
            }
        }, countryId);
    }

    private void prepareCities(long stateId, long countryId) {
        RequestPerformer.getCities(false, AldeViaUtils.getCurrentSportType(), SignUpClubActivity.this, new RequestListener<List<CityResponse.City>>() {
            @Override
            public void onSuccess(List<CityResponse.City> cities) {
                SignUpClubActivity.this.cities = cities;
                SimpleAutocompleteAdapter adapter = new SimpleAutocompleteAdapter(SignUpClubActivity.this, SignUpClubActivity.this.cities, SignUpClubActivity.this.states, SignUpClubActivity.this.countries);
                actvCities.setAdapter(adapter);
                actvCities.setOnItemClickListener((parent, view, position, id) -> {
                    ASimpleAutoCompleteItem dualSelected = (ASimpleAutoCompleteItem)adapter.getItem(position);
                    actvCities.setText(dualSelected.getName());
                    // The chosen city's id is the only filter for the club request.
                    prepareClubs(dualSelected.getId());
                });
            }
        }, stateId, countryId);
    }

    private void prepareClubs(long cityId) {
        RequestPerformer.getFacilities(cityId, AldeViaUtils.getCurrentSportType(), SignUpClubActivity.this, new RequestListener<List<FacilityResponse.FacilityInfo>>() {
            @Override
            public void onSuccess(List<FacilityResponse.FacilityInfo> clubs) {
                SimpleAutocompleteAdapter adapter = new SimpleAutocompleteAdapter(SignUpClubActivity.this, clubs);
                actvClubs.setAdapter(adapter);
                actvClubs.setOnItemClickListener((parent, view, position, id) -> {
                    FacilityResponse.FacilityInfo selected = (FacilityResponse.FacilityInfo) adapter.getItem(position);
                    // The id is stored before the text swap, and the watcher is detached during
                    // that swap.
                    selectedClubId = selected.getId();
                    // Swap the text without the watcher resetting the selection
                    actvClubs.removeTextChangedListener(twClub);
                    actvClubs.setText(selected.getName());
                    actvClubs.addTextChangedListener(twClub);
                });
            }
        });
    }
}
