/*
 * Edits a copy of a session filter and hands it back to the calling screen. The filter and a list
 * of session dump items arrive through LargeDataContainer. The user changes the copy through a
 * search view, two date fields and four spinners. Every widget reads and writes the single
 * SessionFilter held by filterProvider. Dates go through ActivitiesFilterViewModel and come back
 * into the filter through LiveData observers. Choosing a search suggestion, tapping a recent
 * search or pressing the search button ends the screen through done, which stores the filter in
 * LargeDataContainer and sets RESULT_OK.
 */
package com.aldevia.main.activities;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import br.com.mauker.materialsearchview.MaterialSearchView;

import butterknife.OnClick;

import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.BaseSearchAdapter;
import com.aldevia.main.adapters.base.ARecyclerViewAdapter;
import com.aldevia.main.consts.enums.SessionContentType;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.databinding.ActivityFilterBinding;
import com.aldevia.main.interfaces.ISimpleName;
import com.aldevia.main.models.ISimpleItem;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.params.FacilityMinimalInfo;
import com.aldevia.main.models.json.params.SessionFilter;
import com.aldevia.main.models.session.UsersDumpInfo;
import com.aldevia.main.models.session.info.ActivitiesDumpInfo;
import com.aldevia.main.providers.SessionFilterProvider;
import com.aldevia.main.utils.AnimationUtils;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.OSUtils;
import com.aldevia.main.utils.logging.Analytics;
import com.aldevia.main.viewmodel.ActivitiesFilterViewModel;
import com.aldevia.main.views.FilterArrayAdapter;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class FilterActivity extends BindingActivity<ActivityFilterBinding> {

    private final String DATE_PICKER_TAG_FROM = "DATE_PICKER_TAG_FROM";
    private final String DATE_PICKER_TAG_TO = "DATE_PICKER_TAG_TO";

    /**
     * Created lazily by getModel, so other code reaches the view model through that method rather
     * than this field.
     */
    private ActivitiesFilterViewModel model;

    /**
     * Owns the filter being edited and builds the spinner and search contents from it and the dump
     * items. It is created in init, so every other method expects init to have run first.
     */
    private SessionFilterProvider filterProvider;


    private MonthAdapter.CalendarDay filterDateTo = new MonthAdapter.CalendarDay();
    private MonthAdapter.CalendarDay filterDateFrom = new MonthAdapter.CalendarDay();

    private BaseSearchAdapter searchAdapter;
    /**
     * Stays an empty list when the caller passed no large data, so the provider always gets a
     * non-null list.
     */
    private List<ActivitiesDumpInfo.DumpItem> dumpItems = new ArrayList<>();

    /**
     * ViewModelProvider scoped to this activity returns the same instance across configuration
     * changes, and the result is cached in the field after the first call.
     */
    public ActivitiesFilterViewModel getModel() {
        if (model == null) {
            model = new ViewModelProvider(this).get(ActivitiesFilterViewModel.class);
        }
        return model;
    }

    @Override
    public String getAnalyticsName() {
        // Fills the analytics page-title template with the search label.
        return String.format(Locale.getDefault(), getApplicationContext().getString(R.string.analytics_page_title), getString(R.string.my_feed_search));
    }

    /**
     * The order matters. The provider must exist before the filter is copied into it. setDates
     * runs before updateViews because loadUserOpponents formats the filter's start time. The dump
     * items must be set before the spinners ask the provider for sport types and facilities.
     */
    @Override
    protected void init(Bundle savedInstanceState) {
        setToolBarTitle(getString(R.string.title_search));
        setActionBarColor(R.color.base_blue_dark);
        setHomeAsUpIndicator(R.drawable.ic_x);
        addMenuItemAsText(R.string.action_clear_all, view -> setEmptyFilter());
        filterProvider = new SessionFilterProvider();
        // When this is null, the provider keeps its default filter and dumpItems stays empty.
        LargeDataContainer data = extractLargeData();
        if (data != null) {
            // Unchecked casts. The keys must match those the caller wrote, and done writes the
            // result back under the same filter key.
            dumpItems = (List<ActivitiesDumpInfo.DumpItem>)data.getData("bundle_dump_");
            SessionFilter filter = (SessionFilter)data.getData("bundle_filter_");
            // deep copy of the passed filter through JSON; nulls are written too, so an unset content
            // type stays unset instead of taking the constructor's AllActivities
            filterProvider.setFilter(new Gson().fromJson(new GsonBuilder().serializeNulls().create().toJson(filter), SessionFilter.class));
        }
        initSearchView();
        setDates();
        filterProvider.setDumpItemsList(dumpItems);
        updateViews();
    }

    /**
     * Resets every field to a fresh SessionFilter but carries over the already loaded opponents
     * list, sorted. That way loadUserOpponents rebuilds the opponents spinner without a new
     * request. Dates and spinners are then re-synced to the empty filter.
     */
    private void setEmptyFilter() {
        SessionFilter emptyFilter = new SessionFilter();
        if (!filterProvider.getFilter().getAllOpponentsList().isEmpty())
            emptyFilter.setUserOpponentsList(filterProvider.sortOpponentsList(filterProvider.getFilter().getAllOpponentsList()));
        filterProvider.setFilter(emptyFilter);
        setDates();
        updateViews();
    }

    private void initSearchView(){
        enableSearch();
        searchView.setHint(getString(R.string.activities_filter_search_hint));
        searchView.animate().setDuration(2000L);
        // Each opening rebuilds the suggestion adapter, so the suggestions reflect the provider's
        // session names at that moment.
        searchView.setSearchViewListener(new MaterialSearchView.SearchViewListener() {
            @Override
            public void onSearchViewOpened() {
                AnimationUtils.animateFadeIn(binding.vFilterSearch, 200);
                initSearchViewAdapter();
            }

            @Override
            public void onSearchViewClosed() {
                AnimationUtils.animateFadeOut(binding.vFilterSearch, 200);
            }
        });
        searchView.setOnQueryTextListener(new MaterialSearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // searchAdapter stays null until the search view has been opened once, and text
                // changes before that are ignored. Empty text hides the results and offers the
                // recent list. setSearchWord reports whether anything matched, which toggles the
                // empty view.
                if (searchAdapter != null) {
                    binding.rvActivitySearch.setVisibility(newText.length() > 0 ? View.VISIBLE : View.GONE);
                    setRecentSearchVisible(newText.length() == 0);
                    boolean has_data = searchAdapter.setSearchWord(newText);
                    binding.vSearchEmpty.setVisibility(has_data ? View.GONE : View.VISIBLE);
                }
                return true;
            }
        });
        // Search history loads asynchronously, and the recent list gets an adapter only on
        // success.
        RequestPerformer.getActivitiesSearchHistory(null, new RequestListener<List<String>>() {
            @Override
            public void onSuccess(List<String> result) {
                initSearchHistoryAdapter(result);
                super.onSuccess(result);
            }
        });
    }

    private void setRecentSearchVisible(boolean visible) {
        // the recent group is shown only when the list has items
        if (visible) {
                // A false argument always hides the group. A true argument with an adapter holding
                // 0 items also hides it.
                visible = (binding.lvRecentSearch.getAdapter() != null && binding.lvRecentSearch.getAdapter().getCount() > 0);

        }
        binding.groupRecent.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Tapping a recent phrase sets it as the session name and returns at once through done,
     * keeping every other field the user already set. An empty history shows the empty-search view
     * instead of the recent group.
     */
    private void initSearchHistoryAdapter(List<String> recentSearches) {
        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this, R.layout.item_recent_search, recentSearches);
        binding.lvRecentSearch.setAdapter(adapter);
        binding.lvRecentSearch.setOnItemClickListener((adapterView, view, i, l) -> {
            filterProvider.getFilter().setSessionName(recentSearches.get(i));
            done();
        });
        setRecentSearchVisible(!recentSearches.isEmpty());
        binding.vSearchEmpty.setVisibility(recentSearches.isEmpty()? View.VISIBLE: View.GONE);
    }


    /**
     * Runs on every opening of the search view. The divider is added only when none exists,
     * otherwise each opening would stack another divider. A query already typed is applied to the
     * new adapter right away.
     */
    private void initSearchViewAdapter(){
        searchAdapter = new BaseSearchAdapter<>(getApplicationContext(), filterProvider.getSessionNames());
        binding.rvActivitySearch
                .setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        binding.rvActivitySearch.setAdapter(searchAdapter);
        if (binding.rvActivitySearch.getItemDecorationCount() == 0)
            binding.rvActivitySearch.
                    addItemDecoration(new DividerItemDecoration(getApplicationContext(), DividerItemDecoration.VERTICAL));
        if (searchView.isOpen())
            searchAdapter.setSearchWord(searchView.getCurrentQuery());
        searchAdapter.setOnItemClickListener((ARecyclerViewAdapter.ItemClickListener<ISimpleItem>) item -> {
            // Items with blank names are ignored. Otherwise the phrase is sent to search history
            // with no listener and the screen returns.
            if (!TextUtils.isEmpty(item.getName())) {
                RequestPerformer.putActivitiesSearchPhrase(item.getName(), null,null);
                filterProvider.getFilter().setSessionName(item.getName());
                done();
            }
        });
    }

    /**
     * Pushes the filter's start and end times into the view model, then observes both dates so
     * every later pick writes epoch millis back into the filter. Null calendars leave the filter
     * unchanged. The binding gets a lifecycle owner so its LiveData-bound fields update.
     */
    private void setDates() {
        getModel().setDate(filterProvider.getFilter().getStartTime(),ActivitiesFilterViewModel.DATE_FROM);
        getModel().setDate(filterProvider.getFilter().getEndTime(), ActivitiesFilterViewModel.DATE_TO);
        getModel().getDate(ActivitiesFilterViewModel.DATE_FROM).observe(this, calendar -> {
            if (calendar != null)
                filterProvider.getFilter().setStartTime(calendar.getTimeInMillis());
        });
        getModel().getDate(ActivitiesFilterViewModel.DATE_TO).observe(this, calendar -> {
            if (calendar != null)
                filterProvider.getFilter().setEndTime(calendar.getTimeInMillis());
        });
        binding.vFilterField.setLifecycleOwner(this);
        binding.vFilterField.setModel(getModel());
        binding.vFilterField.etRangeFrom.setOnClickListener(view -> getDateDialog(ActivitiesFilterViewModel.DATE_FROM).show());
        binding.vFilterField.etRangeTo.setOnClickListener(view -> getDateDialog(ActivitiesFilterViewModel.DATE_TO).show());
        Map<TextView, EditText> map = new HashMap<>();
        map.put(binding.vFilterField.tvRangeFrom, binding.vFilterField.etRangeFrom);
        map.put(binding.vFilterField.tvRangeTo, binding.vFilterField.etRangeTo);
        // Each label is paired with its field in the map passed to highlight.
        OSUtils.highlight(map, this);
    }

    /**
     * Opens on the date currently held for the chosen field. The From picker's max date is the To
     * date, and the To picker's min date is the From date, so the range cannot be picked inverted.
     * For example, with To on the 10th, From cannot go past the 10th. A pick goes to setDate, and
     * the observer then copies it into the filter.
     */
    private DatePickerDialog getDateDialog(int which){
        DatePickerDialog dialog = new DatePickerDialog(this,
                R.style.DatePicker,
                (datePicker, year, month, day) -> getModel().setDate(year, month, day, which),
                getModel().getCalendar(which).get(Calendar.YEAR),
                getModel().getCalendar(which).get(Calendar.MONTH),
                getModel().getCalendar(which).get(Calendar.DAY_OF_MONTH));
        if (which == ActivitiesFilterViewModel.DATE_FROM) {
            dialog.getDatePicker().setMaxDate(getModel().getCalendar(ActivitiesFilterViewModel.DATE_TO).getTimeInMillis());
        } else if (which == ActivitiesFilterViewModel.DATE_TO) {
            dialog.getDatePicker().setMinDate(getModel().getCalendar(ActivitiesFilterViewModel.DATE_FROM).getTimeInMillis());
        }
        return dialog;
    }

    /**
     * Later changes propagate through spinner listeners: a new facility rebuilds the opponents
     * spinner, and a new sport rebuilds the content-type spinner.
     */
    private void updateViews() {
        loadUserOpponents();
        initSportsSpinner();
        initFacilitiesSpinner();
        initContentTypeSpinner();
    }

    private void loadUserOpponents(){
        // Opponents are requested for the span from the filter's start time up to now, both
        // formatted as local date-time strings.
        String start = DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", filterProvider.getFilter().getStartTime());
        String end = DateUtils.formatDate("yyyy-MM-dd'T'HH:mm:ss", System.currentTimeMillis());
        // A non-empty cached list skips the request. A null result leaves the opponents spinner
        // unbuilt.
        if (!filterProvider.getFilter().getAllOpponentsList().isEmpty()) {
            initUserOpponentsSpinner();
        } else {
            RequestPerformer.getUserOpponentsDump(start, end, this, new RequestListener<UsersDumpInfo>() {

                @Override
                public void onSuccess(UsersDumpInfo result) {
                    super.onSuccess(result);
                    if (result != null) {
                        filterProvider.getFilter().setUserOpponentsList(filterProvider.sortOpponentsList(result.getUsers()));
                        initUserOpponentsSpinner();
                    }
                }

                @Override
                public boolean onFailure() {
                    return true;
                }
            });
        }
    }


    /**
     * "All" is prepended only when more than one sport type exists. For example, types [Run, Swim]
     * give [All, Run, Swim], where position 0 maps to null and 2 to Swim. With a single type the
     * list holds just that type, and position 0 selects it.
     */
    private void initSportsSpinner() {
        final List<ISimpleName> sportsList = new ArrayList();
        if (filterProvider.getUniqueSportTypes().size() > 1)
            sportsList.add(() -> getString(R.string.all));
        sportsList.addAll(filterProvider.getUniqueSportTypes());

        FilterArrayAdapter<ISimpleName> adapter = new FilterArrayAdapter<ISimpleName>(this, sportsList);
        binding.vFilterField.spFilterSportName.setAdapter(adapter);

        binding.vFilterField.spFilterSportName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // first element is "all" when there is more than one sport type
                filterProvider.getFilter()
                        .setSportType(filterProvider.getUniqueSportTypes().size() > 1 && position==0? null : (SportType) sportsList.get(position));
                // The content-type list depends on the chosen sport, so it is rebuilt on every
                // sport selection.
                initContentTypeSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (filterProvider.getFilter().getSportType() != null) {
            binding.vFilterField.spFilterSportName.setSelection(sportsList.indexOf(filterProvider.getFilter().getSportType()));
        }
    }

    /**
     * Opponents come from the provider filtered by the selected facility, behind a leading "All".
     * The field is hidden when only "All" remains.
     */
    private void initUserOpponentsSpinner(){
        final ArrayList<ISimpleName> opponentsList = new ArrayList<>();
        opponentsList.add(() -> getString(R.string.all));
        opponentsList.addAll(filterProvider.getOpponentsByFacility());
        binding.vFilterField.vFilterOpponentField.setVisibility(opponentsList.size() <= 1? View.GONE: View.VISIBLE);

        FilterArrayAdapter<ISimpleName> adapter = new FilterArrayAdapter<>(this, opponentsList);
        binding.vFilterField.spFilterOpponentName.setAdapter(adapter);

        binding.vFilterField.spFilterOpponentName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // first element is "all"
                filterProvider.getFilter().setUserOpponent(position == 0? null : (UsersDumpInfo.UserDump)opponentsList.get(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (filterProvider.getFilter().getUserOpponent() != null) {
            // The provider computes the index of the stored opponent within this freshly built
            // list.
            binding.vFilterField.spFilterOpponentName.setSelection(filterProvider.getSelectedOpponentIndex(opponentsList));
        }
    }

    /**
     * Facilities get a leading "All" entry, and the field is hidden when there are no facilities
     * beyond it.
     */
    private void initFacilitiesSpinner() {
        final List<ISimpleName> facilitiesList = new ArrayList<>();
        facilitiesList.add(() -> getString(R.string.all));
        facilitiesList.addAll(filterProvider.getFacilityMinInfos());
        binding.vFilterField.vFilterFacilityField.setVisibility(facilitiesList.size() <= 1? View.GONE: View.VISIBLE);

        FilterArrayAdapter<ISimpleName> adapter = new FilterArrayAdapter<>(this, facilitiesList);
        binding.vFilterField.spFilterFacilityName.setAdapter(adapter);

        binding.vFilterField.spFilterFacilityName.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // first element is "all"
                filterProvider.getFilter().setFacility(position == 0? null : (FacilityMinimalInfo)facilitiesList.get(position));
                // The opponents shown depend on the facility, so that spinner is rebuilt after
                // each facility pick.
                initUserOpponentsSpinner();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        if (filterProvider.getFilter().getFacility() != null) {
            binding.vFilterField.spFilterFacilityName.setSelection(facilitiesList.indexOf(filterProvider.getFilter().getFacility()));
        }
    }

    /**
     * Builds the list from the content types the provider finds for the selected sport. When a
     * sport is set, the unique list must be non-empty, because its last element is read back. The
     * final order comes from the case-insensitive sort by display name.
     */
    private void initContentTypeSpinner() {
        List<ISimpleName> contentTypeList = new ArrayList<>();
        final SportType filterSportType = filterProvider.getFilter().getSportType();
        List<? extends ISimpleName> uniqueTypes = filterProvider.getUniqueContentTypes(filterSportType);
        contentTypeList.addAll(uniqueTypes);
        if (filterSportType != null) {
            // put the sport's associated types before the last unique type
            contentTypeList.remove(contentTypeList.size() - 1);
            contentTypeList.addAll(Arrays.asList(filterSportType.getAssociatedTypes()));
            contentTypeList.add(uniqueTypes.get(uniqueTypes.size() - 1));
        }
        Collections.sort(contentTypeList, (simpleName, t1) ->
                simpleName.getNameToDisplay().compareToIgnoreCase(t1.getNameToDisplay()));

        FilterArrayAdapter<ISimpleName> adapter = new FilterArrayAdapter<>(FilterActivity.this, contentTypeList);
            binding.vFilterField.spFilterContentType.setAdapter(adapter);
            binding.vFilterField.spFilterContentType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                        @Override
                        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                            // A content type and a grouped type are mutually exclusive in the
                            // filter, so choosing one clears the other.
                            ISimpleName simpleName = contentTypeList.get(position);
                            if (simpleName instanceof SessionContentType) {
                                filterProvider.getFilter().setContentType((SessionContentType) simpleName);
                                filterProvider.getFilter().setSessionGroupedType(null);
                            } else if (simpleName instanceof SessionGroupedType) {
                                filterProvider.getFilter().setSessionGroupedType((SessionGroupedType) simpleName);
                                filterProvider.getFilter().setContentType(null);
                            }
                        }

                        @Override
                        public void onNothingSelected(AdapterView<?> parent) {
                        }
                    });
            // The content type is restored first, then the grouped type. A stored value missing
            // from the list falls back to position 0.
            if (filterProvider.getFilter().getContentType() != null) {
                int contentIndex = contentTypeList.contains(filterProvider.getFilter().getContentType())
                        ? contentTypeList.indexOf(filterProvider.getFilter().getContentType()) : 0;
                binding.vFilterField.spFilterContentType.setSelection(contentIndex);
            } else if (filterProvider.getFilter().getSessionGroupedType() != null) {
                int contentIndex = contentTypeList.contains(filterProvider.getFilter().getSessionGroupedType())
                        ? contentTypeList.indexOf(filterProvider.getFilter().getSessionGroupedType()) : 0;
                binding.vFilterField.spFilterContentType.setSelection(contentIndex);
            }
    }

    /**
     * The search icon opens the search view. The search button logs an analytics event and returns
     * the filter. Any other id does nothing.
     */
    @OnClick({R.id.v_search_ic, R.id.v_filter_sport, R.id.v_search})
    public void onClickListener(View v) {
        switch (v.getId()) {
            case R.id.v_search_ic:
                searchView.openSearch();
                break;
            case R.id.v_search: {
                Analytics.sendFBEvent("activity_search_button_click");
                done();
            }
                break;
            default:
                break;
        }
    }

    /**
     * Stores the filter in the shared LargeDataContainer under the same key init reads. It puts
     * the value setData returns into the result intent, then closes the screen with RESULT_OK.
     */
    private void done() {
        Intent returnIntent = new Intent();
        returnIntent.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_filter_", filterProvider.getFilter()));
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_filter;
    }

}
