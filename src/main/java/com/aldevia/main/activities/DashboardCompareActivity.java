package com.aldevia.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.SelectionFilterAdapter;
import com.aldevia.main.consts.enums.GenderType;
import com.aldevia.main.consts.enums.LocationType;
import com.aldevia.main.databinding.ActivityDashboardCompareBinding;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.params.dashboard.DashboardCompressionFilter;
import com.aldevia.main.models.json.params.dashboard.DashboardCompressionFilter.DashboardAgeRange;
import com.aldevia.main.models.json.params.dashboard.DashboardCompressionFilter.DashboardLocationType;

/**
 * Whom the dashboard compares the player with: a gender list, an age range and a location (the player's club, city or
 * country). Done hands the filled filter back to DashboardActivity, as DashboardFilterActivity does.
 */
public class DashboardCompareActivity extends BindingActivity<ActivityDashboardCompareBinding> {
  private DashboardCompressionFilter             filter;
  private SelectionFilterAdapter<GenderType>     genderAdapter;

  @Override
  protected int getLayout() {return R.layout.activity_dashboard_compare;}

  @Override
  protected void init(Bundle savedInstanceState) {
    setToolBarTitle(getString(R.string.compare));
    addMenuItemAsText(R.string.action_done, v -> applyFilter());

    LargeDataContainer data = extractLargeData();
    // Kept in the container, so the screen opens again on it when the phone turns.
    filter = data != null ? (DashboardCompressionFilter) data.getData("bundle_filter_", false) : null;
    if (filter == null) return;

    genderAdapter = new SelectionFilterAdapter<>(this, GenderType.values());
    genderAdapter.select(filter.areMales() == null ? GenderType.All : filter.areMales() ? GenderType.Male : GenderType.Female);
    binding.rvFilterGender.setAdapter(genderAdapter);

    // Index 0 is every age, so spinner index i maps to the age range i - 1.
    DashboardAgeRange[] ranges = DashboardAgeRange.values();
    String[] ageNames = new String[ranges.length + 1];
    ageNames[0] = getString(R.string.age_types_all);
    for (int i = 1; i < ageNames.length; i++) ageNames[i] = ranges[i - 1].getName();
    binding.spCompareAge.setAdapter(new ArrayAdapter<>(this, R.layout.view_session_type_spinner, ageNames));
    binding.spCompareAge.setSelection(filter.getAgeRange() == null ? 0 : filter.getAgeRange().ordinal() + 1);

    binding.spCompareCountry.setAdapter(new ArrayAdapter<>(this, R.layout.view_session_type_spinner, LocationType.allNames()));
    binding.spCompareCountry.setSelection(location(filter).getValue());
  }

  /** The location the filter narrows to: the player's club, city or country, else all. */
  private static LocationType location(DashboardCompressionFilter filter) {
    if (filter.getLocationIds() == null || filter.getLocationType() == null) return LocationType.All;
    switch (filter.getLocationType()) {
      case Facility:
        return LocationType.MyClub;
      case City:
        return LocationType.MyCity;
      default:
        return LocationType.MyCountry;
    }
  }

  /** Sets the ids of the player's clubs, city or country, none when the profile has no such place; all sends no ids. */
  private void setLocation(LocationType type) {
    if (type == LocationType.All) {
      filter.setLocationType(null);
      filter.setLocationIds((long[]) null);
      return;
    }
    filter.setLocationType(type == LocationType.MyClub ? DashboardLocationType.Facility
                           : type == LocationType.MyCity ? DashboardLocationType.City : DashboardLocationType.Country);
    Long[] place = LeaderboardFilterActivity.placeIds(type);
    long[] ids = new long[place.length];
    for (int i = 0; i < ids.length; i++) ids[i] = place[i];
    filter.setLocationIds(ids);
  }

  private void applyFilter() {
    if (filter == null) return;
    // The gender list is single selection: All sends no gender.
    GenderType gender = genderAdapter.getSelection().get(0);
    filter.setMales(gender == GenderType.All ? null : gender == GenderType.Male);
    int age = binding.spCompareAge.getSelectedItemPosition();
    filter.setAgeRange(age <= 0 ? null : DashboardAgeRange.values()[age - 1]);
    setLocation(LocationType.values()[binding.spCompareCountry.getSelectedItemPosition()]);
    final Intent data = new Intent();
    data.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_filter_", filter));
    setResult(Activity.RESULT_OK, data);
    finish();
  }
}
