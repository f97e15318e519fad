/*
 * Maps a JSON integer to the SportType with that value, scanning getAllSupportedSports in order;
 * any number matching none of those becomes SportType.Unknown.
 */
package com.aldevia.main.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.aldevia.main.consts.enums.SportType;

import java.lang.reflect.Type;

public class SportTypeDeserializer implements JsonDeserializer<SportType> {

	@Override
	public SportType deserialize(JsonElement jsonElement, Type type, JsonDeserializationContext context) throws JsonParseException {
		int sportTypeValue = jsonElement.getAsInt();
		for (SportType sport : SportType.getAllSupportedSports())
			if (sport.getValue() == sportTypeValue)
				return sport;

		return SportType.Unknown;
	}
}
