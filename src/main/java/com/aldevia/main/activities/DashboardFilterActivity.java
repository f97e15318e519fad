/*
 * Edits a DashboardFilter taken from the shared LargeDataContainer and returns it to the caller.
 * Dates, surface and opponent are written into the filter as soon as they change, while hand and
 * session type stay in their selection adapters until Done copies them across in applyFilter.
 * Clear returns a new empty filter instead. Opponent suggestions load from a server request, and
 * their listeners are wired only when that request succeeds. When no container data exists, none
 * of the fields are set up and Done only closes the screen.
 */
package com.aldevia.main.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.aldevia.main.R;
import com.aldevia.main.activities.base.BindingActivity;
import com.aldevia.main.adapters.SelectionFilterAdapter;
import com.aldevia.main.adapters.UsersAutocompleteAdapter;
import com.aldevia.main.databinding.ActivityDashboardFilterBinding;
import com.aldevia.main.models.AutocompleteUser;
import com.aldevia.main.models.LargeDataContainer;
import com.aldevia.main.models.json.params.dashboard.DashboardFilter;
import com.aldevia.main.models.json.response.AutocompleteUserInfo;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;
import com.aldevia.roboto.fonto.FontoAutocompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class DashboardFilterActivity extends BindingActivity<ActivityDashboardFilterBinding> {
  /**
   * Taken from the container in init and changed in place by the listeners below; null if the
   * container was missing.
   */
  private DashboardFilter                              filter;
  private SelectionFilterAdapter<String>               handsAdapter;
  private SelectionFilterAdapter<DashboardFilter.DashboardSessionSuperType> sessionTypeAdapter;

  @Override
  protected int getLayout() {return R.layout.activity_dashboard_filter;}

  @Override
  protected void init(Bundle savedInstanceState) {
    addMenuItemAsText(R.string.action_done, v -> applyFilter());

    LargeDataContainer data = extractLargeData();
    if (data != null) {
      filter = (DashboardFilter) data.getData("bundle_filter_");
      binding.etFilterStart.setOnClickListener(v -> showDatePicker(true));
      // The start and end fields open date pickers on tap and show the filter's current dates.
      binding.etFilterStart.setText(DateUtils.formatDate(filter.getStartTimeUTC()));
      binding.etFilterEnd.setOnClickListener(v -> showDatePicker(false));
      binding.etFilterEnd.setText(DateUtils.formatDate(filter.getEndTimeUTC()));

      handsAdapter = new SelectionFilterAdapter<>(this,
                                                  new String[]{getString(R.string.hand_all),
                                                               getString(R.string.hand_left),
                                                               getString(R.string.hand_right)});
      // Maps the filter's lefty flag to a row: null selects 0 (all), true selects 1 (left), false
      // selects 2 (right).
      handsAdapter.select(filter.getLefty() != null ? (filter.getLefty() ? 1 : 2) : 0);
      binding.rvFilterHand.setAdapter(handsAdapter);

      sessionTypeAdapter = new SelectionFilterAdapter<>(this, DashboardFilter.DashboardSessionSuperType.values());
      sessionTypeAdapter.select(filter.getSessionType());
      binding.rvFilterType.setAdapter(sessionTypeAdapter);

      // region Surfaces spinner

      final DashboardFilter.SurfaceType[] surfaces = DashboardFilter.SurfaceType.values();
      // Position 0 holds a hint and each surface sits one slot later, so the surface at enum index
      // 2 shows at position 3.
      String[] surfacesNames = new String[surfaces.length + 1];
      surfacesNames[0] = getString(R.string.hint_tap);
      for (int i = 1; i < surfacesNames.length; i++) {
        surfacesNames[i] = surfaces[i - 1].getName();
      }
      Spinner sp = (Spinner) findViewById(R.id.sp_filter_surface);
      sp.setAdapter(new ArrayAdapter<String>(this, R.layout.view_session_type_spinner, surfacesNames));
      sp.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
        @Override
        public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
          if (view != null) {
            TextView tv = (TextView) view;
            if (position == 0)
              tv.setTextColor(getResources().getColor(R.color.base_grey_light));
            else
              tv.setTextColor(getResources().getColor(R.color.base_white));
            tv.setBackground(null);
            tv.setGravity(Gravity.LEFT);
            // Left and bottom padding are zeroed while the top and right padding are kept.
            tv.setPadding(0, tv.getPaddingTop(), tv.getPaddingRight(), 0);
          }

          // Choosing the hint row clears the surface; any other row maps back through position
          // minus one.
          if (position == 0) {
            filter.setSurfaceType(null);
          } else
            filter.setSurfaceType(surfaces[position - 1]);
        }

        @Override
        public void onNothingSelected(AdapterView<?> parent) {

        }
      });
      // Takes the same offset in reverse: a stored surface selects its enum index plus one, and no
      // surface selects the hint.
      sp.setSelection(filter.getSurfaceType() != null ? Arrays.asList(surfaces).indexOf(filter.getSurfaceType()) + 1 : 0,
                      true);

      // endregion

      setupOpponentSelection();

      findViewById(R.id.v_filter_clear).setOnClickListener(v -> clear());
    }
  }

  private void setupOpponentSelection() {
    // region Opponent autocomplete

    final FontoAutocompleteTextView tvOpponent = (FontoAutocompleteTextView) findViewById(R.id.et_filter_opponent);
    RequestPerformer.getGetUserOpponentsAutoCompleteInfo(null, new RequestListener<List<AutocompleteUserInfo>>() {
      @Override
      public void onSuccess(List<AutocompleteUserInfo> userInfos) {
        super.onSuccess(userInfos);

        ArrayList<AutocompleteUser> data = new ArrayList<>();
        for (AutocompleteUserInfo info : userInfos) {
          data.add(new AutocompleteUser(info));
        }

        final UsersAutocompleteAdapter adapter = new UsersAutocompleteAdapter(DashboardFilterActivity.this,
                                                                              0,
                                                                              data);
        tvOpponent.setAdapter(adapter);
        AdapterView.OnItemClickListener listener = (parent, view, position, id) -> {
          AutocompleteUser user = adapter.getItem(position);
          // Setting the text fires the watcher, which clears the opponent id, so the id must be
          // set after the text.
          tvOpponent.setText(user.getFullName());
          filter.setOpponentId((long) user.getId());
        };
        tvOpponent.setOnItemClickListener(listener);
        tvOpponent.addTextChangedListener(new TextWatcher() {
          @Override
          public void beforeTextChanged(CharSequence s, int start, int count, int after) {
          }

          @Override
          public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Any typed change drops the chosen opponent, so a name is kept only when it is picked
            // from the list.
            filter.setOpponentId(null);
          }

          @Override
          public void afterTextChanged(Editable editable) {
          }
        });

        // Show the name of the opponent already set in the filter
        if (filter.getOpponentId() != null) {
          for (AutocompleteUser user : data) {
            if (user.getId() == filter.getOpponentId()) {
              tvOpponent.setText(user.getFullName());
              // Restores the id that the watcher cleared when the matching name was put into the
              // field.
              filter.setOpponentId((long) user.getId());
              break;
            }
          }
        }
      }
    });

    // endregion
  }

  private void showDatePicker(final boolean start) {
    CalendarDatePickerDialogFragment fragment = new CalendarDatePickerDialogFragment();
    fragment.setThemeCustom(R.style.DatePickersStyle);
    // The end picker cannot go earlier than the current start date, the start picker has no lower
    // bound, and both stop at today.
    fragment.setDateRange(start ? null : new MonthAdapter.CalendarDay(filter.getStartTimeUTC().getTime()),
                          new MonthAdapter.CalendarDay(System.currentTimeMillis()));
    fragment.setOnDateSetListener((dialog, year, month, day) -> {
      Date d = DateUtils.getDate(year, month, day);

      if (start) {
        binding.etFilterStart.setText(DateUtils.formatDate(d));
        filter.setStartTimeUTC(d);
      } else {
        binding.etFilterEnd.setText(DateUtils.formatDate(d));
        filter.setEndTimeUTC(d);
      }
    });

    Calendar calendar = Calendar.getInstance();
    // Opens on the date already stored for whichever end is being edited.
    calendar.setTime(start ? filter.getStartTimeUTC() : filter.getEndTimeUTC());
    fragment.setPreselectedDate(calendar.get(Calendar.YEAR),
                                calendar.get(Calendar.MONTH),
                                calendar.get(Calendar.DAY_OF_MONTH));
    fragment.show(getSupportFragmentManager(), "DATE_PICKER_TAG");
  }

  private void applyFilter() {
    if (filter == null) {
      finish();
      return;
    }
    // Hand and session type are read only here, so changes to them are lost if the screen is left
    // without pressing Done.
    filter.setSessionType(sessionTypeAdapter.getSelection().get(0));
    int handsIndex = handsAdapter.getItemPosition(handsAdapter.getSelection().get(0));
    // Turns the row back into the flag: 0 gives null, 1 gives true and 2 gives false.
    filter.setLefty(handsIndex == 0 ? null : handsIndex == 1);
    done(filter);
  }

  private void clear() {
    done(new DashboardFilter());
  }

  private void done(DashboardFilter filter) {
    final Intent data = new Intent();
    // Stores the filter in the shared container and puts the result of setData into the intent
    // under the "description_tag" key.
    data.putExtra("description_tag",
                  LargeDataContainer.LARGE_DATA_INSTANCE.setData("bundle_filter_", filter));
    setResult(Activity.RESULT_OK, data);
    finish();
  }
}
