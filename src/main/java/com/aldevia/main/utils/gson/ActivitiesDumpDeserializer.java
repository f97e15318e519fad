/*
 * Picks the concrete dump-item class for Gson. It reads the item's type number from the JSON under
 * the key declared on DumpItem's type field, then hands the same JSON back to the context for that
 * subclass. A missing key yields null.
 */
package com.aldevia.main.utils.gson;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.models.session.info.ActivitiesDumpInfo;

import java.lang.reflect.Type;

public class ActivitiesDumpDeserializer implements JsonDeserializer<ActivitiesDumpInfo.DumpItem> {

	@Override
	public ActivitiesDumpInfo.DumpItem deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
			throws JsonParseException {
		JsonObject jsonObject = (JsonObject) json;
		JsonElement jType = null;

		try {
			// Reading the key from the @SerializedName annotation keeps this lookup in step with
			// the field's JSON name.
			String typeField = ActivitiesDumpInfo.DumpItem.class.getDeclaredField("type").getAnnotation(SerializedName.class).value();
			jType = jsonObject.get(typeField);
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}

		if (jType != null) {
			// The JSON number is used directly as the enum ordinal, so 0 selects the first
			// declared ActivityType.
			ActivitiesDumpInfo.DumpItem.ActivityType enumType = ActivitiesDumpInfo.DumpItem.ActivityType.values()[jType.getAsInt()];

			switch (enumType) {
				case SESSION:
					// Delegating for a subclass does not loop back here, because the adapter is
					// registered for DumpItem itself and not its hierarchy.
					return context.deserialize(json, ActivitiesDumpInfo.SessionDumpItem.class);
				default:
					return context.deserialize(json, ActivitiesDumpInfo.ClipDumpItem.class);
			}
		}

		return null;
	}
}
