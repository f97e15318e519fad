/*
 * Writes enums as numbers: the constant's @SerializedName value parsed as an integer, or, when it
 * has none, the ISimpleEnum value, otherwise the ordinal.
 */
package com.aldevia.main.utils.gson;

import com.google.gson.JsonElement;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.SerializedName;
import com.aldevia.main.consts.enums.ISimpleEnum;

import java.lang.reflect.Type;

public class EnumSerializer<T extends Enum<T>> implements JsonSerializer<Enum<T>> {

	@Override
	public JsonElement serialize(Enum<T> src, Type typeOfSrc, JsonSerializationContext context) {
		try {
			Enum enu = (Enum) src;
			return context.serialize(Integer.valueOf(enu.getClass().getField(enu.name()).getAnnotation(SerializedName.class).value()));
		} catch (NoSuchFieldException | NullPointerException ex) {
			if (ex instanceof NoSuchFieldException)
				ex.printStackTrace();

			if (src instanceof ISimpleEnum)
				return context.serialize(((ISimpleEnum) src).getValue());
			else
				return context.serialize(src.ordinal());
		}
	}
}
