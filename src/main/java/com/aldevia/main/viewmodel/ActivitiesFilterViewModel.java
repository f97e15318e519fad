/*
 * Keeps a from/to date range for filtering as two LiveData Calendars. Either bound can be set from
 * epoch milliseconds or from year, month and day. Before it is published, the from bound is
 * snapped to the start of its day and the to bound to the day's last millisecond.
 */
package com.aldevia.main.viewmodel;

import androidx.annotation.IntDef;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Calendar;

public class ActivitiesFilterViewModel extends LoadingViewModel {

    public static final int DATE_TO = 1;
    public static final int DATE_FROM = 0;

    private MutableLiveData<Calendar> dateFrom = new MutableLiveData<>();
    private MutableLiveData<Calendar> dateTo = new MutableLiveData<>();


    /**
     * Any value other than DATE_FROM returns the to bound.
     */
    public LiveData<Calendar> getDate(@DateRange int dateType) {
        return dateType == DATE_FROM ? dateFrom : dateTo;
    }

    public void setDate(long time, @DateRange int dateType) {
        Calendar calendar = Calendar.getInstance();
        // Only year, month and day are taken from time, read in the device's default time zone.
        calendar.setTimeInMillis(time);
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH), dateType);
    }

    public void setDate(int year, int month, int day, @DateRange int dateType) {
        // Edits in place the Calendar already held, or a new one set to now, so observers receive
        // the same object again.
        Calendar calendar = getCalendar(dateType);

        // month is Calendar's zero-based value, so January is 0.
        calendar.set(Calendar.YEAR, year);
        calendar.set(Calendar.MONTH, month);
        calendar.set(Calendar.DAY_OF_MONTH, day);
        calendar.set(Calendar.SECOND, 0);

        // DATE_FROM becomes 00:00:00. DATE_TO becomes 23:59:59.999.
        // MILLISECOND is left as it was for DATE_FROM.
        if (dateType == DATE_FROM) {
            calendar.set(Calendar.HOUR_OF_DAY, 0);
            calendar.set(Calendar.MINUTE, 0);
            calendar.set(Calendar.SECOND, 0);
            dateFrom.setValue(calendar);
        } else {
            calendar.set(Calendar.HOUR_OF_DAY, 23);
            calendar.set(Calendar.MINUTE, 59);
            calendar.set(Calendar.SECOND, 59);
            calendar.set(Calendar.MILLISECOND, 999);
            dateTo.setValue(calendar);
        }
    }

    /**
     * Returns the stored instance itself. Changing it alters the LiveData value without notifying
     * observers.
     */
    public Calendar getCalendar(@DateRange int dateType) {
        Calendar value = (dateType == DATE_FROM ? dateFrom.getValue() : dateTo.getValue());
        return value == null ? Calendar.getInstance() : value;
    }

    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DATE_FROM, DATE_TO})
    public @interface DateRange {}

}
