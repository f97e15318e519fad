/*
 * Date and time patterns for formatter parsing.
 */
package com.aldevia.main.consts;

/**
 * Contains time formats for parsing
 */
public interface TimeFormats {
    /**
     * HH is the 24-hour clock, so afternoons read 13 to 23.
     */
    String TIME_HOURS_MINS = "HH:mm";

    String DATE_FULL_MONTH_SHORT = "dd MMM yyyy";

    String DATE_FULL_NUMBERS_WIDTH_DOTS = "dd.MM.yyyy";

    String DATE_MONTH_AND_DAY = "MMM dd";
}
