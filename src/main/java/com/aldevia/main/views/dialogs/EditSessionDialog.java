/*
 * Full-screen editor for one session's name, type, facility, court and date/time, which on save
 * sends an UpdatedSessionInfo through RequestPerformer. createInstance must supply the Session
 * before the view is built, because onCreateView reads it in setupFields to fill every field and
 * to seed two Calendars in the facility's time zone. The date field drives a chain of pickers
 * (date, then start time, then end time) that write into those Calendars, and updateSessionDate
 * keeps the end between the start and 24 hours after it. The save action copies the fields and
 * Calendars into updatedInfo, sends them, and dismisses the dialog when the request returns.
 */
package com.aldevia.main.views.dialogs;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;

import com.codetroopers.betterpickers.calendardatepicker.CalendarDatePickerDialogFragment;
import com.codetroopers.betterpickers.calendardatepicker.MonthAdapter;
import com.codetroopers.betterpickers.radialtimepicker.RadialTimePickerDialogFragment;
import com.aldevia.main.R;
import com.aldevia.main.consts.enums.SessionGroupedType;
import com.aldevia.main.consts.enums.SessionOrigin;
import com.aldevia.main.databinding.DialogSessionEditBinding;
import com.aldevia.main.models.json.params.UpdatedSessionInfo;
import com.aldevia.main.models.session.info.Session;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.AldeViaUtils;
import com.aldevia.main.views.dialogs.base.AFullScreenInteractiveDialog;
import com.aldevia.main.views.dialogs.base.RawFullScreenInteractiveDialog;
import com.aldevia.main.web.AldeViaApi;
import com.aldevia.main.web.RequestListener;
import com.aldevia.main.web.RequestPerformer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class EditSessionDialog extends RawFullScreenInteractiveDialog<DialogSessionEditBinding> {

    public static final String TAG = EditSessionDialog.class.getSimpleName();

    private Session sessionInfo;

    /**
     * 24 hours in milliseconds (24*60*60*1000 = 86,400,000, which fits in int before widening to
     * long); updateSessionDate caps the end time at start plus this.
     */
    private final long MAX_SESSION_DURATION_MILLIS = 24*60*60*1000;
    /**
     * Progress through the picker chain: entry 0 is set once a date is picked and entry 1 once a
     * start time is picked; the date field's click handler reads them to choose which picker opens
     * next, and picking an end time resets every entry to false.
     */
    private boolean[] sessionTimeSet = new boolean[3];
    /**
     * Hold the edited start and end; initDateField gives them the facility's time zone and the
     * session's times, and the pickers and updateSessionDate then change them in place.
     */
    private Calendar calSessionStartTime = Calendar.getInstance();
    private Calendar calSessionEndTime = Calendar.getInstance();
    /**
     * Built by initUpdatableInstance during field setup and filled in only when Save is pressed.
     */
    private UpdatedSessionInfo updatedInfo;


    /**
     * The session goes straight into a field and the listener is handed to the base class, whose
     * listener field the save callback reads later.
     */
    public static EditSessionDialog createInstance(Session session, AFullScreenInteractiveDialog.ActionListener listener) {
        EditSessionDialog instance = new EditSessionDialog();
        instance.sessionInfo = session;
        instance.setActionListener(listener);
        return instance;
    }

    @Override
    protected AFullScreenInteractiveDialog.ActionItem onCreateToolbarMenu() {
        return new AFullScreenInteractiveDialog.ActionItem(R.menu.toolbarmenu_save, new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                // Save gathers every field into updatedInfo and starts the update request; the
                // dialog is dismissed from the request's callback, not here.
                completeUpdatableInfo();
                return false;
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);
        // setupFields reads sessionInfo for every field, so createInstance must have set it before
        // the view is created.
        setupFields();
        // ADJUST_RESIZE shrinks the window above the keyboard so the lower inputs stay reachable
        // while typing.
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setToolbarColor(R.color.base_navy);
        removeContentPadding();
        return root;
    }

    private void setupFields() {
        setupFocuses();
        binding.etSessionName.setText(sessionInfo.getSessionNameByUser());
        initSessionTypeField();
        String facilityName = sessionInfo.getFacility().getName();
        // The tag keeps the original facility name so the facility focus listener can put it back
        // if the field is left empty.
        binding.etSessionFacility.setTag(facilityName);
        binding.etSessionFacility.setText(facilityName);
        initCourtInfoField();
        initDateField();

        // Created after the fields already show the session's current values.
        initUpdatableInstance();
    }

    private void setupFocuses() {
        // Shared focus listener: marks the label of the focused input as selected so the label's
        // look follows focus.
        View.OnFocusChangeListener outlineHighlighter = new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                ViewGroup vgParent = (ViewGroup) v.getParent();
                View associatedLabel = null;
                // hard-code of inputs layout is:
                // TextView: label
                // TextInput: input
                // So label is always previous sibling
                for ( int i=0; i<vgParent.getChildCount(); i++ ) {
                    if ( vgParent.getChildAt(i) == v ) {
                        associatedLabel = vgParent.getChildAt(i-1);
                    }
                }
                // getChildAt(-1) gives null when the input is its parent's first child, so no
                // label is touched then.
                if ( associatedLabel != null ) {
                    associatedLabel.setSelected(hasFocus);
                }
            }
        };
        // name
        binding.etSessionName.setOnFocusChangeListener(outlineHighlighter);
        // type
        binding.etSessionType.setOnFocusChangeListener(outlineHighlighter);
        // facility
        binding.etSessionFacility.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Leaving the facility field empty refills it with the original name from its tag,
                // e.g. clearing it and moving to the next field brings the session's facility
                // back; the label highlight is applied afterwards as for the other fields.
                if ( !hasFocus && binding.etSessionFacility.getTextAsString().isEmpty() && !TextUtils.isEmpty((String) binding.etSessionFacility.getTag())) {
                    binding.etSessionFacility.setText((String) binding.etSessionFacility.getTag());
                }
                outlineHighlighter.onFocusChange(v, hasFocus);
            }
        });
        // court
        binding.etSessionCourt.setOnFocusChangeListener(outlineHighlighter);
        // date/time
        binding.etSessionDate.setOnFocusChangeListener(outlineHighlighter);

        // spinner takes focus and opens itself when focused
        binding.spSessionType.setFocusable(true);
        binding.spSessionType.setFocusableInTouchMode(true);
        binding.spSessionType.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The type label is selected directly here rather than through the shared sibling
                // lookup.
                binding.tvSessionType.setSelected(hasFocus);
                if ( hasFocus ) {
                    v.performClick();
                }
            }
        });
    }

    private void initSessionTypeField() {

        // The session's current type name, resolved from its raw type and sport; the same name is
        // looked up in the spinner's list below to preselect it.
        String sessionTypeName = AldeViaUtils.getSessionType(sessionInfo.getSessionType(), sessionInfo.getSport()).getName(sessionInfo.getSport());
        binding.etSessionType.setText(sessionTypeName);

        List<String> allTypes = new ArrayList<>();

        // Spinner choices are the display names of the grouped types the session's sport lists, in
        // that order.
        for (SessionGroupedType type: sessionInfo.getSport().getAssociatedTypes()) {
            allTypes.add(type.getName(sessionInfo.getSport()));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(getActivity(), R.layout.view_session_type_spinner, allTypes);
        binding.spSessionType.setAdapter(adapter);
        binding.spSessionType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Hides the spinner's own selected-item view; the chosen name is shown in
                // etSessionType instead, and that text is what completeUpdatableInfo reads.
                if (view != null)
                    view.setVisibility(View.INVISIBLE);

                binding.etSessionType.setText(adapter.getItem(i));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
                // nothing to do
            }
        });
        int sessionTypePos = allTypes.indexOf(sessionTypeName);
        binding.spSessionType.setSelection(sessionTypePos, true);
    }

    private void initCourtInfoField() {
        int courtNumber = sessionInfo.getCourtNumber();
        // A court number of 0 or less leaves the field blank, and completeUpdatableInfo then sends
        // no court info.
        if (courtNumber > 0) {
            binding.etSessionCourt.setText(String.valueOf(courtNumber));
        }
    }


    private void initDateField() {

        // Calendar fields such as year, hour and minute are read and set in the facility's time
        // zone rather than the device's.
        calSessionStartTime.setTimeZone(sessionInfo.getFacility().getTimeZone());
        calSessionStartTime.setTime(sessionInfo.getStartTime());

        calSessionEndTime.setTimeZone(sessionInfo.getFacility().getTimeZone());
        calSessionEndTime.setTime(sessionInfo.getEndTime());

        updateSessionDate();

        CalendarDatePickerDialogFragment cdp = new CalendarDatePickerDialogFragment();
        cdp.setThemeCustom(R.style.DatePickersStyle);
        // No earliest date; the latest selectable day is today, so the session cannot be moved
        // into the future.
        cdp.setDateRange(null, new MonthAdapter.CalendarDay(System.currentTimeMillis()));
        cdp.setPreselectedDate(calSessionStartTime.get(Calendar.YEAR), calSessionStartTime.get(Calendar.MONTH), calSessionStartTime.get(Calendar.DAY_OF_MONTH));
        cdp.setOnDateSetListener(new CalendarDatePickerDialogFragment.OnDateSetListener() {
            @Override
            public void onDateSet(CalendarDatePickerDialogFragment dialog, int year, int monthOfYear, int dayOfMonth) {
                // Only the day changes on both Calendars, each keeping its own time of day; the
                // click that follows opens the start-time picker, since entry 0 is now set.
                calSessionStartTime.set(year, monthOfYear, dayOfMonth);
                calSessionEndTime.set(year, monthOfYear, dayOfMonth);
                sessionTimeSet[0] = true;
                updateSessionDate();
                binding.etSessionDate.performClick();
            }
        });

        // Opens at the start time loaded in initDateField; a pick updates the start hour and
        // minute, marks entry 1, and clicks the date field again so the end-time picker opens.
        RadialTimePickerDialogFragment rtpStart = new RadialTimePickerDialogFragment()
                .setForced12hFormat()
                .setTitleText(getString(R.string.select_start_time))
                .setThemeCustom(R.style.DatePickersStyle)
                .setStartTime(calSessionStartTime.get(Calendar.HOUR_OF_DAY), calSessionStartTime.get(Calendar.MINUTE))
                .setOnTimeSetListener(new RadialTimePickerDialogFragment.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {
                        calSessionStartTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calSessionStartTime.set(Calendar.MINUTE, minute);
                        sessionTimeSet[1] = true;
                        updateSessionDate();
                        binding.etSessionDate.performClick();
                    }
                });

        RadialTimePickerDialogFragment rtpEnd = new RadialTimePickerDialogFragment()
                .setForced12hFormat()
                .setTitleText(getString(R.string.select_end_time))
                .setThemeCustom(R.style.DatePickersStyle)
                .setStartTime(calSessionEndTime.get(Calendar.HOUR_OF_DAY), calSessionEndTime.get(Calendar.MINUTE))
                .setValidateDateTime(calSessionStartTime)
                .setOnTimeSetListener(new RadialTimePickerDialogFragment.OnTimeSetListener() {
                    @Override
                    public void onTimeSet(RadialTimePickerDialogFragment dialog, int hourOfDay, int minute) {
                        calSessionEndTime.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        calSessionEndTime.set(Calendar.MINUTE, minute);
                        // Choosing the end time ends the chain; clearing the flags makes the next
                        // tap on the date field start again at the date picker.
                        sessionTimeSet[2] = sessionTimeSet[1] = sessionTimeSet[0] = false;
                        updateSessionDate();
                    }
                });

        binding.etSessionDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both time pickers share one fragment tag; the chain shows only one of them at a
                // time.
                if(!sessionTimeSet[0]) {
                    cdp.show(getActivity().getSupportFragmentManager(), "DATE_PICKER_TAG");
                } else if(!sessionTimeSet[1]) {
                    rtpStart.show(getActivity().getSupportFragmentManager(), "TIME_PICKER_TAG");
                } else {
                    rtpEnd.show(getActivity().getSupportFragmentManager(), "TIME_PICKER_TAG");
                }
            }
        });
    }

    private void updateSessionDate() {
        Date startDate = calSessionStartTime.getTime();
        Date endDate = calSessionEndTime.getTime();
        // Calendar.getTime returns a new Date, so any adjusted end is written back into
        // calSessionEndTime. An end before the start is moved up to the start, e.g. start 18:00
        // and end 17:30 become 18:00-18:00.
        if(endDate.getTime() < startDate.getTime()){
            endDate = startDate;
            calSessionEndTime.setTime(endDate);
        }
        // A span over 24 h is cut to 24 h, e.g. start 09:00 one day and end 11:00 the next (26 h)
        // gives an end of 09:00 on that next day. After the first fix the span is 0, so this
        // branch is then skipped.
        if(endDate.getTime() - startDate.getTime() > MAX_SESSION_DURATION_MILLIS) {
            endDate.setTime(startDate.getTime() + MAX_SESSION_DURATION_MILLIS);
            calSessionEndTime.setTime(endDate);
        }
        // Shows the start date, then start and end times; the start time's format depends on
        // DateUtils.areDatesDifferIn12H for the pair, while the end always uses the default time
        // format.
        StringBuilder date = new StringBuilder()
                .append(DateUtils.formatDate(startDate)).append(" ")
                .append(DateUtils.formatDate(DateUtils.getDefaultTimeFormat(DateUtils.areDatesDifferIn12H(startDate, endDate)), startDate))
                .append("-")
                .append(DateUtils.formatDate(DateUtils.getDefaultTimeFormat(), endDate));
        binding.etSessionDate.setText(date.toString());
    }

    private void initUpdatableInstance() {
        // Identifies the session by id, the user id from AldeViaApi and the sport; the remaining
        // values are set in completeUpdatableInfo.
        updatedInfo = new UpdatedSessionInfo(sessionInfo.getId(), AldeViaApi.getAldeViaUserId(), sessionInfo.getSport());
    }

    private void completeUpdatableInfo() {
        updatedInfo.setNameByUser(binding.etSessionName.getTextAsString().trim());

        //handle session type
        String selectedTypeName = binding.etSessionType.getTextAsString();
        for (SessionGroupedType type: sessionInfo.getSport().getAssociatedTypes()) {
            if (type.getName(sessionInfo.getSport()).equals(selectedTypeName)) {
                updatedInfo.setType(type.getMiniTypes()[0].getValue());
            }
        }

        // The facility is sent as typed, without the trimming the name gets.
        updatedInfo.setClubName(binding.etSessionFacility.getTextAsString());
        // An empty court field sends no court info; otherwise its text is parsed as an int.
        if (!TextUtils.isEmpty(binding.etSessionCourt.getTextAsString())) {
            int courtNumber = Integer.valueOf(binding.etSessionCourt.getTextAsString());
            updatedInfo.setCourtInfo(courtNumber, null);
        }

        // Times come from the Calendars as epoch milliseconds, so the facility time zone set on
        // them does not shift the instant sent.
        updatedInfo.setSessionStartTime(DateUtils.encodeDate(calSessionStartTime.getTimeInMillis()));
        updatedInfo.setSessionEndTime(DateUtils.encodeDate(calSessionEndTime.getTimeInMillis()));

        // Tells updateSessionInfo whether the session's origin is Manual.
        boolean isManualSession = (sessionInfo.getSessionOrigin() == SessionOrigin.Manual);
        RequestPerformer.updateSessionInfo(isManualSession, updatedInfo, this, new RequestListener() {
            @Override
            public void onAnyResult(Object data) {
                super.onAnyResult(data);
                // listener is the ActionListener given to createInstance; it hears only about
                // success, while the dialog closes on any result, failures included.
                if (isSuccessful && listener != null) {
                    listener.onApprove(null);
                }
                EditSessionDialog.this.dismiss();
            }
        });

    }

    @Override
    protected int getDialogLayoutID() {
        return R.layout.dialog_session_edit;
    }

    @Override
    protected int getTitle() {
        return R.string.dialog_session_edit;
    }


}
