/*
 * Static helpers that turn Date, Calendar and epoch-millisecond values into formatted strings, and
 * parse strings back, with SimpleDateFormat patterns in the default locale and either the default
 * or the UTC time zone. The getDate overloads funnel into one locale-taking parser: they try the
 * default locale, then English, and finally fall back to the current time while reporting to
 * Crashlytics. The duration formatters (getTime, getFullTime, getTimeInMinutes, getffmpegTime and
 * others) split a millisecond count into clock-style fields. No state is shared: each call builds
 * its own formatter or Calendar, and only the default time format reads the app context's 24-hour
 * setting.
 */
package com.aldevia.main.utils;

import android.text.TextUtils;
import android.text.format.DateFormat;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {
    /**
     * The 'Z' is a quoted literal, so the formatter does not treat it as a zone; a parser must be
     * set to UTC itself, as getTimeInMillis does, or the text is read in the default zone.
     */
    public static final String MASTER_TIME = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'";
    public static final String MASTER_TIME_NO_MILLIS = "yyyy-MM-dd'T'HH:mm:ss'Z'";
    /**
     * Ends with ", " because callers append a time pattern to it (getDefaultFullDateFormat,
     * getFullDateTime).
     */
    private static final String DATE_SESSION = "EEE, MMM d, ";
    private static final String DATE_SESSION_WITH_YEAR = "yyyy EEE, MMM d, ";
    private static final String DATE_HM12 = "h:mm a";
    private static final String DATE_HM24 = "HH:mm";
    public static final String DATE_FORMAT_DEFAULT = "MMM dd, yyyy";

    public static final String DATE_YMD_FORMAT = "yyyy-MM-dd";
    public static final String DATE_DMY_FORMAT = "dd-MMM-yyyy";
    public static final String DATE_MONTH_DAY = "MMM dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd'T'HH:mm:ss";
    public static final String DATE_EVENT = "HH:mm:ss";


    public static String getDefaultFullDateFormat() {
        return DATE_SESSION + getDefaultTimeFormat();
    }

    public static String getDefaultFullWithYearDateFormat() {
        return DATE_SESSION_WITH_YEAR + getDefaultTimeFormat();
    }

    public static String getDefaultTimeFormat() {
        return getDefaultTimeFormat(true);
    }

    /**
     * The device's 24-hour setting wins over isShowAmPm; the flag matters only on 12-hour devices.
     */
    public static String getDefaultTimeFormat(boolean isShowAmPm) {
        if (DateFormat.is24HourFormat(AldeViaApp.Companion.getContext())) {
            return DATE_HM24;
        } else {
            if (isShowAmPm) {
                return DATE_HM12;
            } else {
                // Dropping the last two characters of "h:mm a" (length 6) leaves "h:mm", so both
                // the space and the AM/PM marker go.
                return DATE_HM12.substring(0, DATE_HM12.length() - 2);
            }
        }
    }

    public static String getCurrentDateTimeStamp() {
        return new SimpleDateFormat("MMM-dd-yyyy-hh-mm-ss", Locale.getDefault()).format(new Date());
    }

    public static Date getDate(String dateTime) {
        return getDate(DATE_FORMAT_DEFAULT, dateTime);
    }

    public static Date getDate(String format, String dateTime) {
        return getDate(format, dateTime, false);
    }

    /**
     * Callers cannot tell a failed parse from "now", because the last fallback returns new Date()
     * instead of null or an exception.
     */
    public static Date getDate(String format, String dateTime, boolean asUtc) {
        Date result;
        try {
            result = getDate(format, dateTime, asUtc, Locale.getDefault());
        } catch (ParseException ex) {
            try {
                // The English retry covers month or day names that do not match the device locale.
                result = getDate(format, dateTime, asUtc, Locale.ENGLISH);
            } catch (ParseException e) {
                e.printStackTrace();
                FirebaseCrashlytics.getInstance().recordException(e);
                result = new Date();
            }
        }
        return result;
    }

    /**
     * Without asUtc the formatter keeps its default zone, so the same text gives different
     * instants on devices in different zones.
     */
    public static Date getDate(String format, String dateTime, boolean asUtc, Locale locale)
            throws ParseException {
        SimpleDateFormat dateFormat = new SimpleDateFormat(format, locale);
        if (asUtc) {
            TimeZone utc = TimeZone.getTimeZone("UTC");
            dateFormat.setTimeZone(utc);
        }
        return dateFormat.parse(dateTime);
    }

    /**
     * month is Calendar's zero-based month, and set(year, month, day) leaves the hour, minute,
     * second and millisecond of the current time in place.
     */
    public static Date getDate(int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(year, month, day);
        return calendar.getTime();
    }

    /**
     * Returns the date with its time set to midnight in the default time zone
     */
    public static Date getNoTimeDate(Date date) {
        Calendar calendar = getCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Returns the date with its time set to midnight in the UTC time zone
     */
    public static Date getUtcNoTimeDate(Date date) {
        Calendar calendar = getUtcCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /**
     * Returns the date with its time set to the last millisecond of the day in the UTC time zone
     */
    public static Date getFullUtcTimeDate(Date date) {
        Calendar calendar = getUtcCalendar(date);
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        return calendar.getTime();
    }

    /**
     * Calendar.add clamps the day, so a leap day moved back one year becomes the last day of
     * February.
     */
    public static long getTimeInPastYear(long longTime, int numberOfYears) {
        Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTimeInMillis(longTime);
        calendar.add(Calendar.YEAR, -numberOfYears);
        return calendar.getTimeInMillis();
    }

    /**
     * Negative when endDate is before startDate; no rounding or unit conversion is applied.
     */
    public static long getDurationMilis(Date startDate, Date endDate) {
        return endDate.getTime() - startDate.getTime();
    }

    public static String formatDate(Date date) {
        return formatDate(DATE_FORMAT_DEFAULT, date);
    }

    public static String formatDMYDate(Date date) {
        return formatDate(DATE_DMY_FORMAT, date);
    }

    public static String formatYMDDate(Date date) {
        return formatDate(DATE_YMD_FORMAT, date);
    }

    public static String formatDate(long longTime) {
        Date date = new Date(longTime);
        return formatDate(date);
    }

    /**
     * A null timeZone means the default zone, so this overload never fails on a missing zone.
     */
    public static String formatDate(String format, Date date, TimeZone timeZone) {
        SimpleDateFormat stringFormat = new SimpleDateFormat(format, Locale.getDefault());
        stringFormat.setTimeZone((timeZone == null) ? TimeZone.getDefault() : timeZone);
        return stringFormat.format(date);
    }

    public static String formatDate(String format, Date date) {
        return formatDate(format, date, false);
    }

    public static String formatDate(String format, Date date, boolean asUtc) {
        SimpleDateFormat stringFormat = new SimpleDateFormat(format, Locale.getDefault());
        if (asUtc) {
            stringFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        } else {
            stringFormat.setTimeZone(TimeZone.getDefault());
        }
        return stringFormat.format(date);
    }

    /**
     * A null calendar yields an empty string rather than an exception.
     */
    public static String formatDate(String format, Calendar calendar) {
        if (calendar != null) {
            Date date = calendar.getTime();
            return formatDate(format, date);
        }
        return "";
    }

    public static String formatDate(String format, long longTime) {
        Date date = new Date(longTime);
        return formatDate(format, date);
    }

    /**
     * Counts full years in the default zone and subtracts one when the month/day of `to` has not
     * reached that of `from`; day 10 of a month to day 9 of the same month ten years later gives
     * 10 - 1 = 9.
     */
    public static int getDifferenceInYears(Date from, Date to) {
        Calendar fromCalendar = getCalendar(from);
        Calendar toCalendar = getCalendar(to);

        int difference = toCalendar.get(Calendar.YEAR) - fromCalendar.get(Calendar.YEAR);
        int month1 = fromCalendar.get(Calendar.MONTH);
        int month2 = toCalendar.get(Calendar.MONTH);
        if (month1 > month2) {
            difference--;
        } else {
            if (month1 == month2) {
                int day1 = fromCalendar.get(Calendar.DAY_OF_MONTH);
                int day2 = toCalendar.get(Calendar.DAY_OF_MONTH);
                if (day1 > day2) {
                    difference--;
                }
            }
        }
        return difference;
    }

    @Deprecated
    public static String encodeDate(long longDate) {
        // The Java literal "\\/" is the two characters backslash and slash, so 1500 becomes
        // \/Date(1500+0000)\/, the form decodeDate reads.
        return "\\/Date(" + longDate + "+0000)\\/";
    }

    @Deprecated
    /**
     * Use this method when you need to decode legacy API date string
     * @param serDate - string representation of date to decode
     * @return decoded date
     */
    public static long decodeDate(String serDate) {
        // Empty or null input is treated as the current time, not as an error.
        if(TextUtils.isEmpty(serDate)) {
            return System.currentTimeMillis();
        }
        // Takes the text between the first "(" and the first ")", without any "+hhmm" or "-hhmm"
        // offset. What remains must be a plain long, or Long.valueOf throws NumberFormatException.
        int start = serDate.indexOf("(");
        int end = serDate.indexOf(")");
        int offset = serDate.indexOf("+", start);
        if (offset < 0 || offset > end) {
            // Searching from start + 2 skips a minus sign right after "(", so for Date(-1500) the
            // sign stays part of the number instead of being cut as an offset.
            offset = serDate.indexOf("-", start + 2);
        }
        // For \/Date(1500+0000)\/ the "+" lies between "(" and ")", so end moves to it and the
        // substring is "1500".
        if (offset > start + 1 && offset < end) {
            end = offset;
        }
        return Long.valueOf(serDate.substring(start + 1, end));
    }


    public static String getDayOfMonth(Date date) {
        return getDayOfMonth(date, TimeZone.getDefault());
    }

    /**
     * The result has no zero padding: day 5 gives "5".
     */
    public static String getDayOfMonth(Date date, TimeZone timeZone) {
        Calendar calendar = getCalendar(date, timeZone);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        return String.valueOf(dayOfMonth);
    }

    public static String getShortMonth(Date date) {
        return new SimpleDateFormat("MMM", Locale.getDefault()).format(date);
    }



    /**
     * Always uses the 12-hour pattern, unlike getDefaultFullDateFormat, which follows the device
     * setting.
     */
    public static String getFullDateTime(Date date, TimeZone timeZone) {
        return formatDate(DATE_SESSION + DATE_HM12, date, timeZone);
    }

    public static String getShortMonth(Date date, TimeZone timeZone) {
        return formatDate("MMM", date, timeZone);
    }

    public static String getFullMonth(Date date) {
        return new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(date);
    }

    public static String getFullMonth(long timestamp) {
        Date date = new Date(timestamp);
        return getFullMonth(date);
    }

    public static String getMonth(Date date) {
        return new SimpleDateFormat("MMMM", Locale.getDefault()).format(date);
    }

    public static String getTime(long timeMilis) {
        return getTime(timeMilis, false);
    }

    /**
     * Seconds are dropped and hours are not wrapped unless isClipTime is set: 90,000,000 ms is
     * 90,000 s, which gives "25:00", or "01:00" when clipped.
     */
    public static String getTime(long timeMilis, boolean isClipTime) {
        long totalSec = timeMilis / 1000;
        long eventMinutes = (totalSec / 60) % 60;
        long eventHours = (totalSec / 3600);

        // Clip time keeps hours within a single day
        if (isClipTime) {
            eventHours %= 24;
        }
        return String.format(Locale.getDefault(), "%02d:%02d", eventHours, eventMinutes);
    }

    public static String getFullTime(long timeMilis) {
        return getFullTime(timeMilis, true);
    }

    /**
     * Negative input is clamped to zero; 3,725,000 ms is 3725 s, which gives "01:02:05", or
     * "1:02:05" without prependZeroHour.
     */
    public static String getFullTime(long timeMilis, boolean prependZeroHour) {
        long totalSec = Math.max(0, timeMilis / 1000);
        long eventMinutes = (totalSec / 60) % 60;
        long eventHours = totalSec / 3600;
        long eventSeconds = totalSec % 60;
        String formatStr = prependZeroHour ? "%02d:%02d:%02d" : "%d:%02d:%02d";
        return String.format(Locale.getDefault(), formatStr, eventHours, eventMinutes, eventSeconds);
    }

    /**
     * The hour field appears only from one hour up: 125,000 ms gives "02:05", while 3,725,000 ms
     * gives "01:02:05".
     */
    public static String getTimeWithFloatHour(long timeMilis) {
        long totalSec = Math.max(0, timeMilis / 1000);
        long eventMinutes = (totalSec / 60) % 60;
        long eventHours = totalSec / 3600;
        long eventSeconds = totalSec % 60;
        if (eventHours > 0)
            return String.format(Locale.getDefault(), "%02d:%02d:%02d", eventHours, eventMinutes, eventSeconds);

        return String.format(Locale.getDefault(), "%02d:%02d", eventMinutes, eventSeconds);
    }

    /**
     * Minutes are not wrapped into hours, so 3,725,000 ms gives "62:05"; negative fields are
     * clamped to zero separately.
     */
    public static String getTimeInMinutes(long timeInMillis) {
        long seconds = timeInMillis / 1000;
        long sec = seconds % 60;
        long min = seconds / 60;

        if (sec < 0) sec = 0;
        if (min < 0) min = 0;
        return String.format(Locale.getDefault(), "%02d:%02d", min, sec);
    }

    /**
     * From 60,000 ms it delegates to getTime ("HH:mm"); 45,500 ms gives "45 sec"; anything below
     * 1000 ms, including zero and negative values, gives an empty string.
     */
    public static String getTimeWithFloatSec(long timeMillis) {
        long timeInSeconds = (timeMillis == 0) ? 0 : timeMillis / 1000;

        if (timeMillis >= 60000f) { // over minute
            return getTime(timeMillis);
        }
        else if (timeInSeconds > 0 && timeInSeconds < 60) { // seconds before minute
            return timeInSeconds + " sec";
        }
        else {
            return "";
        }
    }

    /**
     * calendarType is a Calendar field constant such as Calendar.YEAR, read from the current time
     * in the default zone.
     */
    public static int getCurrent(int calendarType) {
        Calendar calendar = Calendar.getInstance();
        return calendar.get(calendarType);
    }


    public static int get(int calendarType, Date date) {
        Calendar calendar = getCalendar(date);
        return calendar.get(calendarType);
    }

    /**
     * This method returns first date and last date of the last date's month.
     * <p>
     * For example, if we pass 2017.04.15, the un-altered date, it returns 2017.04.01, 2017.04.30
     *
     * @param date unaltered date
     * @return result[0] - first date of the month and result[1] - the last day of the month.
     */
    public static Date[] getMonthBorders(Date date) {
        Calendar calendar = getCalendar(date);
        Date[] result = new Date[2];
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMinimum(Calendar.DAY_OF_MONTH));
        // The first day goes through getNoTimeDate for midnight, while the last day is set by hand
        // to 23:59:59.999, both in the default zone.
        result[0] = getNoTimeDate(calendar.getTime());
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        result[1] = calendar.getTime();
        return result;
    }

    private static Calendar getCalendar(Date date) {
        return getCalendar(date, TimeZone.getDefault());
    }

    private static Calendar getCalendar(Date date, TimeZone timeZone) {
        Calendar calendar = Calendar.getInstance(timeZone);
        calendar.setTime(date);
        return calendar;
    }

    /**
     * Public because the UTC day borders below need a calendar in UTC rather than the default
     * zone.
     */
    public static Calendar getUtcCalendar(Date date) {
        return getCalendar(date, TimeZone.getTimeZone("UTC"));
    }

    /**
     * Formats hours:minutes:seconds.millis with hours unwrapped: 3,725,042 ms gives
     * "01:02:05.042".
     */
    public static String getffmpegTime(long timeInMillis) {
        long millis = timeInMillis % 1000;
        long totalSeconds = timeInMillis / 1000;
        long totalMinutes = totalSeconds / 60;
        long seconds = totalSeconds % 60;
        long hours = totalMinutes / 60;
        long minutes = totalMinutes % 60;

        return String.format(Locale.getDefault(), "%02d:%02d:%02d.%03d", hours, minutes, seconds, millis);
    }


    /**
     * Always uses the 12-hour pattern with AM/PM in the default zone; the Utc variant below
     * formats the same instant in UTC.
     */
    public static String getNonMilitaryDate(Date date) {
        return formatDate("h:mm a", date);
    }

    public static String getNonMilitaryUtcDate(Date date) {
        return formatDate("h:mm a", date, true);
    }

    /**
     * monthNumber is zero-based, as Calendar.MONTH expects, and is set on a calendar holding the
     * current date.
     */
    public static String getNameOfMonth(int monthNumber) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.MONTH, monthNumber);
        return new SimpleDateFormat("MMMM", Locale.getDefault()).format(calendar.getTime());
    }

    /**
     * Changes the caller's calendar; day 1 is set in that calendar's zone, and the instant is then
     * cut to midnight in UTC.
     */
    public static Date getStartOfYear(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_YEAR, 1);
        return DateUtils.getUtcNoTimeDate(calendar.getTime());
    }

    /**
     * Changes the caller's calendar: it moves to December's last day and then to 23:59:59.999 of
     * that UTC day.
     */
    public static Date getEndOfYear(Calendar calendar) {
        calendar.set(Calendar.MONTH, Calendar.DECEMBER);
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return DateUtils.getFullUtcTimeDate(calendar.getTime());
    }

    public static Date getStartOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        return DateUtils.getUtcNoTimeDate(calendar.getTime());
    }

    public static Date getEndOfMonth(Calendar calendar) {
        calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        return DateUtils.getFullUtcTimeDate(calendar.getTime());
    }

    /**
     * Same text as encodeDate but taken from a Date, so decodeDate can read it back.
     */
    public static String encodeLegacyDate(Date date) {
        return "\\/Date(" + date.getTime() + "+0000)\\/";
    }

    /**
     * Hours are discarded: 3725 s gives 125 s after % 3600, which gives "02:05"; zero or negative
     * input gives "00:00".
     */
    public static String getMinSecStrTime(int seconds) {
        String inputTimeString;
        if (seconds > 0) {
            int minutes = (seconds % 3600) / 60;
            int sec = seconds % 60;
            inputTimeString = pad(minutes) + ":" + pad(sec);
        } else {
            inputTimeString = pad(0) + ":" + pad(0);
        }
        return inputTimeString;
    }

    private static String pad(int c) {
        return c < 10 ? "0" + c : "" + c;
    }

    /**
     * Days 11 to 13 take the "th" string before the last-digit checks, so 12 gives the "th" ending
     * while 22 gives the "2nd" ending.
     */
    public static String getDaySuffix(int day) {
        return (day >= 11 && day <= 13) ? AldeViaApp.Companion.getContext().getString(R.string.ending_of_plural_th)
                : (day % 10 == 1) ? AldeViaApp.Companion.getContext().getString(R.string.ending_of_plural_1_st)
                : (day % 10 == 2) ? AldeViaApp.Companion.getContext().getString(R.string.ending_of_plural_2_nd)
                : (day % 10 == 3) ? AldeViaApp.Companion.getContext().getString(R.string.ending_of_plural_3_rd)
                : AldeViaApp.Companion.getContext().getString(R.string.ending_of_plural_th);
    }

    /**
     * Reads a UTC timestamp without milliseconds and returns null instead of throwing when the
     * text does not match.
     */
    public static Long getTimeInMillis(String time) {
        SimpleDateFormat f = new SimpleDateFormat(MASTER_TIME_NO_MILLIS);
        f.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            Date d = f.parse(time);
            return d.getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Subtracts years, then months, then days; each add clamps the day of month, so this order can
     * change the result. It returns -1 if any step throws.
     */
    public static long getReducedTime(long longTime, int numberOfYears, int numberOfMonths, int numberOfDays) {
        try {
            Calendar calendar = java.util.Calendar.getInstance();
            calendar.setTimeInMillis(longTime);
            calendar.add(Calendar.YEAR, -numberOfYears);
            calendar.add(Calendar.MONTH, -numberOfMonths);
            calendar.add(Calendar.DAY_OF_MONTH, -numberOfDays);
            return calendar.getTimeInMillis();
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    public static int getYearFromDate(Date date) {
        Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(date);
        return calendar.get(Calendar.YEAR);
    }

    /**
     * The current year is read before the calendar is moved to longTime, so the two reads compare
     * now with the given instant in the default zone.
     */
    public static boolean isYearEqualsWithCurrent(Long longTime) {
        Calendar calendar = java.util.Calendar.getInstance();
        int currentYear = calendar.get(Calendar.YEAR);
        calendar.setTimeInMillis(longTime);
        return currentYear == calendar.get(Calendar.YEAR);
    }

    /**
     * Returns true when both dates fall in the same AM or PM half in the default zone, and false
     * when they differ.
     */
    public static boolean areDatesDifferIn12H(Date previousDate, Date nextDate) {
        Calendar calendar = java.util.Calendar.getInstance();
        calendar.setTime(previousDate);
        boolean previousDateIsAm = calendar.get(Calendar.AM_PM) == Calendar.AM;
        calendar.setTime(nextDate);
        boolean nextDateIsAm = calendar.get(Calendar.AM_PM) == Calendar.AM;
        return previousDateIsAm == nextDateIsAm;
    }

    /**
     * Unlike getDate, there is no locale fallback or current-time default: a failed parse returns
     * null.
     */
    public static Date parseStrToDate(String pattern, String strDate) {
        Date date = null;
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        try {
            date = format.parse(strDate);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }

    /**
     * Bounds are inclusive and a toTag of 0 means no upper bound: with startTag 10 and total 50, a
     * toTag of 0 gives true and a toTag of 40 gives false.
     */
    public static boolean isInRange(long startTag, long toTag, long total) {
        if (toTag == 0) {
            if (total < startTag) {
                return false;
            } else {
                return true;
            }
        } else {
            if (total < startTag || total > toTag) {
                return false;
            } else {
                return true;
            }
        }
    }
}
