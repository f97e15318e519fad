package com.aldevia.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.SelectionFilterAdapter;
import com.aldevia.main.consts.enums.AgeTypes;
import com.aldevia.main.consts.enums.GenderType;
import com.aldevia.main.consts.enums.LocationType;
import com.aldevia.main.consts.enums.MonthsTypes;
import com.aldevia.main.consts.enums.SessionType;
import com.aldevia.main.consts.enums.StrokeType;
import com.aldevia.main.databinding.ActivityLeaderboardFilterBinding;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.params.LeaderboardFilterRequestParam;
import com.aldevia.main.models.json.response.UserProfile;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.utils.DialogManager;

import java.util.Calendar;
import java.util.List;

/**
 * The leaderboard's filter: stroke, location, session type and gender lists, and the age, year and month pickers ("All
 * time" clears year and month). Done hands the filled request back to LeaderboardActivity, as DashboardFilterActivity
 * does.
 */
public class LeaderboardFilterActivity extends BindingActivity<ActivityLeaderboardFilterBinding> {
  private LeaderboardFilterRequestParam    filter;
  private SelectionFilterAdapter<StrokeType>   strokeAdapter;
  private SelectionFilterAdapter<LocationType> locationAdapter;
  private SelectionFilterAdapter<SessionType>  sessionAdapter;
  private SelectionFilterAdapter<GenderType>   genderAdapter;

  @Override
  protected int getLayout() {return R.layout.activity_leaderboard_filter;}

  @Override
  protected void init(Bundle savedInstanceState) {
    setToolBarTitle(getString(R.string.action_filter_by));
    addMenuItemAsText(R.string.action_done, v -> applyFilter());

    LargeDataContainer data = extractLargeData();
    // Kept in the container, so the screen opens again on it when the phone turns.
    LeaderboardFilterRequestParam given = data != null ? (LeaderboardFilterRequestParam) data.getData("bundle_filter_", false) : null;
    if (given == null) return;
    // The copy constructor leaves age type, year and month out; they are carried over here.
    filter = new LeaderboardFilterRequestParam(given);
    filter.setAgeType(given.getAgeType());
    filter.setYear(given.getYear());
    filter.setMonth(given.getMonth());

    strokeAdapter = new SelectionFilterAdapter<>(this, StrokeType.values());
    strokeAdapter.select(StrokeType.getEnum(filter.getTennisShotType()));
    binding.rvFilterStroke.setAdapter(strokeAdapter);
    locationAdapter = new SelectionFilterAdapter<>(this, LocationType.values());
    locationAdapter.select(location(filter));
    binding.rvFilterLocation.setAdapter(locationAdapter);
    sessionAdapter = new SelectionFilterAdapter<>(this, SessionType.values());
    sessionAdapter.select(SessionType.getEnum(filter.getSessionsType()));
    binding.rvFilterSession.setAdapter(sessionAdapter);
    genderAdapter = new SelectionFilterAdapter<>(this, GenderType.values());
    genderAdapter.select(GenderType.getEnumByValue(filter.getIsMales()));
    binding.rvFilterGender.setAdapter(genderAdapter);

    binding.tvFilterAge.setOnClickListener(v -> pick(v, AgeTypes.allNames(), position -> {
      AgeTypes age = AgeTypes.values()[position];
      filter.setAgeType(age.getValue());
      filter.setMinAge(age.getMinAge());
      filter.setMaxAge(age.getMaxAge());
    }));
    // Years from now back to 2014, where the request's open range starts; the first entry is all years.
    int thisYear = Calendar.getInstance().get(Calendar.YEAR);
    String[] years = new String[thisYear - 2014 + 2];
    years[0] = getString(R.string.leaderboard_filter_all_years);
    for (int i = 1; i < years.length; i++) years[i] = String.valueOf(thisYear - i + 1);
    binding.tvFilterYear.setOnClickListener(v -> pick(v, years, position -> filter.setYear(position == 0 ? -1 : thisYear - position + 1)));
    // MonthsTypes counts January as 1, the request as 0 (Calendar.MONTH).
    binding.tvFilterMonth.setOnClickListener(v -> pick(v, MonthsTypes.allNames(), position -> filter.setMonth(position - 1)));
    binding.btnEver.setOnClickListener(v -> {
      filter.setYear(-1);
      filter.setMonth(-1);
      showPicked();
    });
    showPicked();
  }

  /** The location the request narrows to: the user's clubs, city or country, else all. */
  static LocationType location(LeaderboardFilterRequestParam filter) {
    if (filter.getFacilityIds().length > 0) return LocationType.MyClub;
    if (filter.getCityId() > 0) return LocationType.MyCity;
    return filter.getCountryId() > 0 ? LocationType.MyCountry : LocationType.All;
  }

  private interface OnPicked {
    void onPicked(int position);
  }

  private void pick(View anchor, String[] names, OnPicked listener) {
    DialogManager.CustomPopupMenuBuilder menu = DialogManager.CustomPopupMenuBuilder.create(this, R.style.PopupOverlay)
                                                                                    .on(anchor, Gravity.START);
    for (String name : names) menu.add(name);
    menu.prepare((title, position) -> {
      listener.onPicked(position);
      showPicked();
    }).show();
  }

  private void showPicked() {
    binding.tvFilterAge.setText(AgeTypes.getEnum(filter.getAgeType()).getName());
    binding.tvFilterYear.setText(filter.getYear() == -1 ? getString(R.string.leaderboard_filter_all_years) : String.valueOf(filter.getYear()));
    binding.tvFilterMonth.setText(MonthsTypes.getEnum(filter.getMonth() + 1).getName());
  }

  /** The ids of the user's clubs, city or country by the profile; none for all, or when the profile has no such place. */
  static Long[] placeIds(LocationType type) {
    UserProfile profile = AldeViaUtils.getCurrentProfile();
    UserProfile.Address address = profile != null ? profile.getAddress() : null;
    if (type == LocationType.MyClub && profile != null && profile.getFacilities() != null) {
      List<UserProfile.Facility> clubs = profile.getFacilities();
      Long[] ids = new Long[clubs.size()];
      for (int i = 0; i < ids.length; i++) ids[i] = clubs.get(i).getId();
      return ids;
    } else if (type == LocationType.MyCity && address != null && address.getUserCity() != null && address.getUserCity().getID() != null) {
      return new Long[]{address.getUserCity().getID()};
    } else if (type == LocationType.MyCountry && address != null && address.getUserCountry() != null && address.getUserCountry().getID() != null) {
      return new Long[]{address.getUserCountry().getID()};
    }
    return new Long[0];
  }

  /** Sets the location of the user's profile; a profile without that place leaves the board's location open. */
  private void setLocation(LocationType type) {
    Long[] ids = placeIds(type);
    filter.setNoLocation();
    if (type == LocationType.MyClub) filter.setFacilityIds(ids);
    else if (ids.length > 0 && type == LocationType.MyCity) filter.setCityId(ids[0]);
    else if (ids.length > 0 && type == LocationType.MyCountry) filter.setCountryId(ids[0]);
  }

  private void applyFilter() {
    if (filter == null) return;
    // Each list is single selection, so its first selected item is the choice.
    filter.setTennisShotType(strokeAdapter.getSelection().get(0).getValue());
    setLocation(locationAdapter.getSelection().get(0));
    filter.setSessionsType(sessionAdapter.getSelection().get(0).getValue());
    filter.setIsMales(genderAdapter.getSelection().get(0).getValue());
    final Intent data = new Intent();
    data.putExtra("description_tag", LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_filter_", filter));
    setResult(Activity.RESULT_OK, data);
    finish();
  }
}
