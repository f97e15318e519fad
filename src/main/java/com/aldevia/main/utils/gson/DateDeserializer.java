/*
 * Converts between Java Date and JSON strings. Reading tries the "/Date(millis)/" form first and
 * then falls back to two ISO-8601 UTC patterns. Writing always emits "/Date(millis)/" with no
 * offset.
 */
package com.aldevia.main.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import timber.log.Timber;

class DateDeserializer implements JsonDeserializer<Date>, JsonSerializer<Date> {

	@Override
	public Date deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {

		String dateString = json.getAsJsonPrimitive().getAsString();
		// Matches "/Date(millis)/" with an optional "+..." or "-..." offset that is dropped; group 2 holds
		// only the milliseconds. Example: "/Date(1500000000000+0200)/" gives 1500000000000.
		Pattern pattern = Pattern.compile("\\/(Date\\((-?.*?)([+-].*)?\\))\\/");
		Matcher matcher = pattern.matcher(dateString);
		if (matcher.matches()) {
			// Because matches() succeeded on the whole string, replacing the match with group 2
			// leaves only the millisecond digits.
			dateString = matcher.replaceAll("$2");
			return new Date(Long.valueOf(dateString));
		}

		ParseException error = null;
		// Patterns are tried in order: a value without a fraction of a second fails the first and
		// parses with the second, and the last failure is kept for logging.
		String[] options = new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", "yyyy-MM-dd'T'HH:mm:ss'Z'"};
		for (String option : options) {
			SimpleDateFormat simpleDateFormat = new SimpleDateFormat(option, Locale.ENGLISH);
			// The 'Z' is a quoted literal and carries no zone, so UTC must be set here for the
			// time to be read as UTC.
			simpleDateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
			try {
				return simpleDateFormat.parse(dateString);
			} catch (ParseException ex) {
				error = ex;
			}
		}

		// If we are here - the date is probably not parsed correctly so we're printing the error to the console
		if (error != null)
			Timber.e(error);
		// Null means the string matched none of the three forms.
		return null;
	}


	@Override
	public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
		// Example: a Date of 1500000000000 ms is written as "/Date(1500000000000)/", which the
		// regex above reads back unchanged.
		return new JsonPrimitive("/Date(" + src.getTime() + ")/");
	}
}
