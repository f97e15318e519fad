/*
 * Holds stateless static helpers for display text and web links. They shorten names to fit a
 * view's width, trim price zeros and change letter case. They color, bold or switch typefaces over
 * parts of a Spannable, build lowercase link paths from a Session or from names, and pick plural
 * and ordinal endings from string resources. The Session link passes sport and facility names
 * through getUrlFormatString and the start time through DateUtils before joining them.
 */
package com.aldevia.main.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.aldevia.main.AldeViaApp;
import com.aldevia.main.R;
import com.aldevia.main.models.session.info.Session;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import timber.log.Timber;

/**
 * String utilities.
 */
public final class StringUtils {

    // ================================================================================================
    // Public Methods
    // ================================================================================================

    public static String smartTextElipsize(final TextView tvName, String name) {
        // Each round cuts one more trailing character than the last, counting dots already added,
        // then appends "...". For "Johnathan", counter 3 gives "Johnat...", 4 gives "Johna..." and
        // 5 gives "Joh...". It stops once the text fits or the string is shorter than counter.
        int textWidth = Math.round(tvName.getPaint().measureText(name));

        float maxNameLength = tvName.getWidth();

        int counter = 3;
        // A width of zero or less, as a view reports before layout, returns the name untouched.
        if (maxNameLength <= 0) {
            return name;
        }
        if (textWidth >= maxNameLength) {
            while (maxNameLength <= textWidth && name.length() >= counter) {
                name = name.substring(0, name.length() - counter) + "...";
                textWidth = Math.round(tvName.getPaint().measureText(name));
                counter++;
            }
        }

        return name;
    }

    public static String smartTextElipsize(final TextView tvName, String name, final View view) {
        int textWidth = Math.round(tvName.getPaint().measureText(name));
        // Trims the same way as the two-argument form, but the limit is 80% of another view's
        // width, so a 500 px view allows 400 px of text.
        float maxNameLength = view.getWidth() * 0.8f;
        int counter = 3;

        if (maxNameLength <= 0) {
            return name;
        }
        if (textWidth >= maxNameLength) {
            while (maxNameLength <= textWidth) {
                if (name.length() < counter) {
                    break;
                }

                name = name.substring(0, name.length() - counter) + "...";
                textWidth = Math.round(tvName.getPaint().measureText(name));
                counter++;
            }
        }

        return name;
    }

    public static String getPriceWithoutZeros(BigDecimal price) {
        String priceStr = price.toPlainString();
        // Only a fraction of exactly two zeros is dropped: "12.00" becomes "12", while "12.50",
        // "12.0" and "12.000" stay. With no dot, indexOf gives -1 and the whole string comes back.
        int dotPos = priceStr.indexOf(".");
        String decimalPart = priceStr.substring(dotPos + 1);
        if (decimalPart.equals("00")) {
            priceStr = priceStr.substring(0, dotPos);
        }
        return priceStr;
    }

    public static String capitalizeFirst(String text) {
        // Uppercases only the first character using the default locale; empty input gives "".
        if (!text.isEmpty()) {
            return text.substring(0, 1).toUpperCase() + text.substring(1);
        }
        return "";
    }

    public static String capitalSplit(String input) {
        StringBuilder result = new StringBuilder();
        // Splits before each uppercase letter, so "HelloWorld" becomes "Hello World" and "ABC"
        // becomes "A B C". The trim drops the space added after the last piece.
        String[] splitedArray = input.split("(?=\\p{Upper})");
        for (String splited : splitedArray) {
            result.append(splited).append(" ");
        }
        return result.toString().trim();
    }

    /**
     * Uppercases the first letter of each word split on whitespace or dots and copies back the
     * character of trimmed at the builder's current length as the separator. For "john smith", the
     * builder length after "John" is 4 and charAt(4) is the space. That gives "John Smith", and
     * "a.b" gives "A.B".
     */
    public static String capitalize(String text) {
        StringBuilder builder = new StringBuilder();
        String trimmed = text.trim();
        String[] tokens = trimmed.split("[\\s\\.]+");
        if (tokens.length > 0) {
            for (int i = 0; i < tokens.length; i++) {
                String token = tokens[i];
                if (!TextUtils.isEmpty(token)) {
                    builder.append(Character.toUpperCase(token.charAt(0)));
                    if (token.length() > 1) {
                        builder.append(token.substring(1));
                    }
                    if (builder.length() < trimmed.length() && i < tokens.length - 1) {
                        builder.append(trimmed.charAt(builder.length()));
                    }
                }
            }
        } else {
            // Reached only when trimmed is all separators, such as "..", because split then drops
            // every empty string. Empty input instead yields one empty token and returns "".
            builder.append(Character.toUpperCase(trimmed.charAt(0)));
            if (trimmed.length() > 1) {
                builder.append(trimmed.substring(1));
            }

        }

        return builder.toString();
    }


    public static String capitalizeWithSpace(String text) {
        StringBuilder result = new StringBuilder();
        // Splits on single spaces, so doubled spaces leave empty words that stay empty, keeping
        // the gap: "a  b" gives "A  B".
        String[] splitText = text.trim().split(" ");
        for (String word : splitText) {
            result.append(capitalizeFirst(word)).append(" ");
        }
        return result.toString().trim();
    }

    /**
     * Keeps the first occurrence of each value in input order, compared with equals. Each contains
     * call scans the list, so cost grows with the square of the input size.
     */
    public static String[] removeDuplicates(final String... source) {
        final List<String> nonDups = new ArrayList<>();
        for (final String item : source) {
            if (!nonDups.contains(item)) {
                nonDups.add(item);
            }
        }

        return OSUtils.listToArray(nonDups, String.class);
    }

    /**
     * Joins the phrases with spaces and colors the first occurrence of the chosen one. For
     * ("Watch", "live", "now") with index 1, the text is "Watch live now" and the color covers 6
     * to 10. With shouldCapitalize, the caller's array is uppercased in place.
     */
    public static void colorPhrase(TextView textView, int colorId, boolean shouldCapitalize, int phraseToColorIndex, String... phraseToColor) {
        // Turns off the view's own all-caps transform, so shouldCapitalize alone decides the case
        // shown.
        textView.setAllCaps(false);
        if (shouldCapitalize) {
            for (int i = 0; i < phraseToColor.length; i++) {
                phraseToColor[i] = phraseToColor[i].toUpperCase();
            }
        }

        Spannable spannable = new SpannableString(TextUtils.join(" ", phraseToColor));
        spannable.setSpan(new ForegroundColorSpan(AldeViaApp.getAppResources().getColor(colorId)), spannable.toString().indexOf(phraseToColor[phraseToColorIndex]),
                spannable.toString().indexOf(phraseToColor[phraseToColorIndex]) + phraseToColor[phraseToColorIndex].length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        textView.setText(spannable);
    }

    /**
     * Builds the same colored text as the TextView form without touching a view.
     * phraseToColorIndex must be a valid index into phraseToColor.
     */
    public static Spannable colorPhrase(int colorId, boolean shouldCapitalize, int phraseToColorIndex, String... phraseToColor) {

        if (shouldCapitalize) {
            for (int i = 0; i < phraseToColor.length; i++) {
                phraseToColor[i] = phraseToColor[i].toUpperCase();
            }
        }

        Spannable spannable = new SpannableString(TextUtils.join(" ", phraseToColor));
        spannable.setSpan(new ForegroundColorSpan(AldeViaApp.getAppResources().getColor(colorId)), spannable.toString().indexOf(phraseToColor[phraseToColorIndex]),
                spannable.toString().indexOf(phraseToColor[phraseToColorIndex]) + phraseToColor[phraseToColorIndex].length(),
                Spannable.SPAN_INCLUSIVE_INCLUSIVE);

        return spannable;
    }

    /**
     * Changes text of a single textview from normal to bold
     *
     * @param text       String to parse text from
     * @param boldPoints Integer 2D array. Elements should be in order of start-point end-point of bold texts.
     * @return Parsed spannable
     */
    public static Spannable boldPhrase(String text, int[]... boldPoints) {
        SpannableStringBuilder s = new SpannableStringBuilder(text);
        // Each pair is start inclusive and end exclusive and must lie within text. For "Hello
        // world", {6, 11} bolds "world".
        for (int[] ints : boldPoints) {
            s.setSpan(new StyleSpan(Typeface.BOLD), ints[0], ints[1], Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return s;
    }

    public static String getVodPurchaseLink(Session session) {

        StringBuilder sb = new StringBuilder();
        // The session id and court number are query values, and they are lowercased along with the
        // rest of the URL.
        sb.append("https://web.aldevia.com")
                .append("/vod/search/")
                .append(getUrlFormatString(session.getSport().getName()))
                .append("/")
                .append(getUrlFormatString(session.getFacility().getName()))
                .append("/")
                .append(getDateStr(session.getStartTime()))
                .append("?purchase=")
                .append(session.getId())
                .append("&court=")
                .append(session.getCourtNumber());
        Timber.d("purchase url: %s", sb.toString().toLowerCase());
        return sb.toString().toLowerCase();
    }

    public static String getShareBroadcastLink(String orgName, long scheduleId) {
        // Unlike the other link builders, this one inserts orgName as given, with no hyphen
        // formatting or lowercasing.
        return "https://" + "web.aldevia.com" + "/live" + "/"
                + orgName + "/" + scheduleId;
    }

    public static String getRecentOnDemandsLink(String facility) {
        StringBuilder sb = new StringBuilder();
        // The facility is inserted unformatted and only lowercased, so any spaces in it remain.
        sb.append("https://web.aldevia.com")
                .append("/facility")
                .append("/")
                .append(facility)
                .append("/")
                .append("vod-archive");
        Timber.d("recent on demands url: %s", sb.toString().toLowerCase());
        return sb.toString().toLowerCase();
    }

    public static String getLiveOnDemandsLink() {
       return "https://web.aldevia.com/";
    }

    private static String getDateStr(Date date) {
       return DateUtils.formatYMDDate(date);
    }

    public static String getUrlFormatString(String str) {
        // Makes a hyphenated slug in three passes: spaces become hyphens, a hyphen goes before an
        // uppercase letter after a non-uppercase character or before a capitalized word, then
        // double hyphens merge. "Ice Hockey" becomes "Ice-Hockey", then "Ice--Hockey", then
        // "Ice-Hockey". "NYCity" becomes "NY-City".
        return str.replaceAll(" ", "-").
                replaceAll("(?<!(^|[A-Z]))(?=[A-Z])|(?<!^)(?=[A-Z][a-z])", "-").
                replaceAll("--","-");
    }


    public static String checkSinglesValue(int num, String text) {
        String textWithS = text + "s";
        // Only counts above 1 get the "s": (0, "game") gives "game" and (2, "game") gives "games".
        if (num > 1) {
            return textWithS;
        }
        return text;
    }

    /**
     * Text from the previous marker's end up to a marker's first occurrence gets firstTypeface.
     * The marker, from its first to its last occurrence, gets secondTypeface. For "Score 3 - 1
     * final" with "3" and "1", the spans are 0–6 first, 6–7 second, 7–10 first and 10–11 second. "
     * final" gets no span.
     */
    public static Spannable createMultifontString(String totalString, final Typeface firstTypeface, final Typeface secondTypeface, String... fontChangeString) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(totalString);
        int lastIndex = 0;

        for (String changeString : fontChangeString) {


            // Every search starts at index 0, so markers should be passed in the order they
            // appear.
            int changeIndex = totalString.indexOf(changeString);
            // A gap of one character or less, such as a single space, gets no first-typeface span.
            if (changeIndex - lastIndex > 1 && changeIndex > lastIndex) {
                spannableString.setSpan(
                        new CustomTypefaceSpan(firstTypeface),
                        lastIndex,
                        changeIndex,
                        Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            }

            lastIndex = totalString.lastIndexOf(changeString) + changeString.length();

            if (changeIndex >= 0 && changeIndex < lastIndex) {
                spannableString.setSpan(
                        new CustomTypefaceSpan(secondTypeface),
                        changeIndex,
                        lastIndex,
                        Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            }
        }
        return spannableString;
    }

    public static String getPluralCountSuffix(int count) {
        // Remainders 11 to 13, as in 12 or 113, take the th ending. Otherwise the last digit
        // decides, so 21 takes the 1 ending. Negative counts give negative remainders and fall to
        // the default.
        if (count % 100 >= 11 && count % 100 <= 13) {
            return AldeViaApp.getContext().getString(R.string.ending_of_plural_th);
        }
        switch (count % 10) {
            case 1: return AldeViaApp.getContext().getString(R.string.ending_of_plural_1_st);
            case 2: return AldeViaApp.getContext().getString(R.string.ending_of_plural_2_nd);
            case 3: return AldeViaApp.getContext().getString(R.string.ending_of_plural_3_rd);
            default: return AldeViaApp.getContext().getString(R.string.ending_of_plural_th);
        }

    }
}
