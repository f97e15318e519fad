/*
 * Leaderboard query body. Its time window is derived from optional month and year values, and its
 * location is limited to one of a city, a facility list or a country. Several filter fields start
 * at the value named in their @Skippable annotation, so the exclusion strategy can omit the unset
 * ones. setMonth and setYear each recompute StartTimeUtc and EndTimeUtc through setDateTime, and
 * each location setter first clears every location field through setNoLocation.
 */
package com.aldevia.main.models.json.params;

import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.utils.DateUtils;
import com.aldevia.main.utils.gson.Skippable;

import java.util.Calendar;
import java.util.TimeZone;

public class LeaderboardFilterRequestParam {
    private long LoggedInUserId;
    private int MeasurementUnits;
    private int SportType_2 = SportType.Tennis.getValue();
    private int Display_AmountOfUsersAboveLoggedInUser = 1;
    private int Display_AmountOfUsersBelowLoggedInUser = 1;
    private int Display_TopUsers = 20;
    private int TennisShotType = 0;
    private int SessionsType = 0;
    @Skippable(defaultSkippableInt = -1)
    private int IsMales = -1;
    @Skippable(defaultSkippableInt = 0)
    private int MaxAge = 0;
    @Skippable(defaultSkippableInt = 0)
    private int MinAge = 0;
    @Skippable(defaultSkippableLong = -1)
    private long CityId = -1;
    /**
     * As a Long[], this field falls to the strategy's object branch and is skipped only when null.
     */
    @Skippable(defaultSkippableLongArray = {})
    private Long[] FacilityIds = new Long[] {};
    @Skippable(defaultSkippableLong = -1)
    private long CountryId = -1;
    @Skippable
    private int ageType = 0;
    @Skippable(defaultSkippableInt = -1)
    private int month = -1;
    @Skippable(defaultSkippableInt = -1)
    private int year = -1;
    @Skippable(defaultSkippableString = "")
    private String EndTimeUtc;
    @Skippable(defaultSkippableString = "")
    private String StartTimeUtc;

    /********************************************************************************/
    /**
     * Constructors
     */
    public LeaderboardFilterRequestParam() {
        // With month and year both at -1, the window runs from the start of the minimum year up to
        // now.
        setDateTime();
    }

    /**
     * Copies only the time window, session and shot types, gender, age and location fields. User
     * id, units, sport, display counts, ageType, month and year keep their initializer values.
     * setDateTime is not rerun, so the copied window is kept as is, and FacilityIds shares the
     * source's array.
     */
    public LeaderboardFilterRequestParam(LeaderboardFilterRequestParam data) {
        this.EndTimeUtc = data.getEndTimeUtc();
        this.StartTimeUtc = data.getStartTimeUtc();
        this.SessionsType = data.getSessionsType();
        this.TennisShotType = data.getTennisShotType();
        this.IsMales = data.getIsMales();
        this.MaxAge = data.getMaxAge();
        this.MinAge = data.getMinAge();
        this.CityId = data.getCityId();
        this.FacilityIds = data.getFacilityIds();
        this.CountryId = data.getCountryId();
    }


    /********************************************************************************/
    /**
     * Classes methods
     */

    public void setMeasurementUnits(int amet) { this.MeasurementUnits = amet; }

    public void setLoggedInUserId(long loggedInUserId) { this.LoggedInUserId = loggedInUserId; }

    public String getEndTimeUtc() {
        return EndTimeUtc;
    }

    public void setEndTimeUtc(String endTimeUtc) {
        EndTimeUtc = endTimeUtc;
    }

    public String getStartTimeUtc() {
        return StartTimeUtc;
    }

    public void setStartTimeUtc(String startTimeUtc) {
        StartTimeUtc = startTimeUtc;
    }

    public int getSessionsType() {
        return SessionsType;
    }

    public void setSessionsType(int sessionsType) {
        SessionsType = sessionsType;
    }

    public int getTennisShotType() {
        return TennisShotType;
    }

    public void setTennisShotType(int tennisShotType) {
        TennisShotType = tennisShotType;
    }

    public int getIsMales() {
        return IsMales;
    }

    public void setIsMales(int isMales) {
        IsMales = isMales;
    }

    public int getMaxAge() {
        return MaxAge;
    }

    public void setMaxAge(int maxAge) {
        MaxAge = maxAge;
    }

    public int getMinAge() {
        return MinAge;
    }

    public void setMinAge(int minAge) {
        MinAge = minAge;
    }

    public long getCityId() {
        return CityId;
    }

    public void setCityId(long cityId) {
        // Clearing first keeps at most one location active; for example, setting a city after a
        // country resets the country to -1.
        this.setNoLocation();
        CityId = cityId;
    }

    public int getAmountOfTopUsers() {
        return Display_TopUsers;
    }

    public Long[] getFacilityIds() {
        return FacilityIds;
    }

    public void setFacilityIds(Long[] facilityIds) {
        this.setNoLocation();
        FacilityIds = facilityIds;
    }

    public long getCountryId() {
        return CountryId;
    }

    public void setCountryId(long countryId) {
        this.setNoLocation();
        CountryId = countryId;
    }

    /**
     * Returns the location fields to their skippable defaults: -1 for both ids and an empty
     * facility array.
     */
    public void setNoLocation() {
        this.CityId = -1;
        this.FacilityIds = new Long[] {};
        this.CountryId = -1;
    }

    public int getAgeType() { return ageType; }

    public void setAgeType(int ageType) { this.ageType = ageType; }

    public int getMonth() { return month; }

    public void setMonth(int month) {
        this.month = month;
        this.setDateTime();
    }

    public int getYear() { return year; }

    public void setYear(int year) {
        this.year = year;
        this.setDateTime();
    }

    /**
     * Picks the window from month and year. Both -1 gives the start of the minimum year up to the
     * current time; both set gives that month of that year; a year alone gives that whole year; a
     * month alone gives that month in the current UTC year. month uses Calendar's zero-based
     * numbering, so setMonth(0) with setYear(Y) selects January of Y. Each setter calls this
     * method, so the order of the two calls does not change the final window.
     */
    private void setDateTime() {
        // Starts from the current UTC time, so any field not set below keeps today's value.
        Calendar calendarUtc = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        if (this.month == -1 && this.year == -1) {
            this.setStartTimeUtc(DateUtils.encodeLegacyDate(DateUtils.getStartOfYear(getMinAvailableDate())));
            this.setEndTimeUtc(DateUtils.encodeLegacyDate(Calendar.getInstance().getTime()));
        } else {
            if (this.year != -1 && this.month != -1) {
                calendarUtc.set(Calendar.YEAR, this.year);
                calendarUtc.set(Calendar.MONTH, this.month);
                this.setStartTimeUtc(DateUtils.encodeLegacyDate(DateUtils.getStartOfMonth(calendarUtc)));
                this.setEndTimeUtc(DateUtils.encodeLegacyDate(DateUtils.getEndOfMonth(calendarUtc)));
            } else if (this.year != -1) {
                calendarUtc.set(Calendar.YEAR, this.year);
                this.setStartTimeUtc(DateUtils.encodeLegacyDate(DateUtils.getStartOfYear(calendarUtc)));
                this.setEndTimeUtc(DateUtils.encodeLegacyDate(DateUtils.getEndOfYear(calendarUtc)));
            } else if (this.month != -1) {
                calendarUtc.set(Calendar.MONTH, this.month);
                this.setStartTimeUtc(DateUtils.encodeLegacyDate(DateUtils.getStartOfMonth(calendarUtc)));
                this.setEndTimeUtc(DateUtils.encodeLegacyDate(DateUtils.getEndOfMonth(calendarUtc)));
            }
        }
    }

    /**
     * Uses the local time zone and keeps today's month and day; only the year is replaced, and the
     * caller then takes the start of that year.
     */
    private Calendar getMinAvailableDate() {
        Calendar minDate = Calendar.getInstance();
        minDate.set(Calendar.YEAR, 2014);
        return minDate;
    }
}
