package com.aldevia.main.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.aldevia.main.consts.enums.SportType;
import com.aldevia.main.models.json.SkippableExclusionStrategy;
import com.aldevia.main.models.session.info.ActivitiesDumpInfo;

import java.util.Date;
import java.util.List;

/**
 * Convenience wrapper for general purpose Gson Builder
 * It includes some common GSON classes out of the box
 * You can initiate a builder using GsonHelper().build() or the shared instance GsonHelper.GDATE
 * All methods return a reference for itself, so you can easily daisy-chain calls
 */
public class GsonHelper {
	/**
	 * Shared instance that adds the date and activity deserializers to the constructor defaults.
	 */
	public static Gson GDATE = new GsonHelper().useDateDeserializer().useActivitiesDeserializer().build();

	private GsonBuilder builder = new GsonBuilder();

	public GsonHelper() {
		builder.registerTypeAdapter(SportType.class, new SportTypeDeserializer());
		// Every enum is written as a number through EnumSerializer, and SportType is read back
		// through its own deserializer.
		builder.registerTypeHierarchyAdapter(Enum.class, new EnumSerializer());
	}

	public <T> GsonHelper setSkippableStrategy(T object, Class<T> clazz) {
		// Each call adds to the strategies already set, and the strategy applies to both
		// serialization and deserialization.
		builder.setExclusionStrategies(new SkippableExclusionStrategy<T>(object, clazz));
		return this;
	}

	public <T> GsonHelper addSkippableStrategies(List<T> objects, Class<T> clazz) {
		// One strategy per object; an empty list adds none.
		SkippableExclusionStrategy<T>[] objectsStrategy = new SkippableExclusionStrategy[objects.size()];

		for (int i = 0; i < objects.size(); i++)
			objectsStrategy[i] = new SkippableExclusionStrategy<T>(objects.get(i), clazz);

		builder.setExclusionStrategies(objectsStrategy);
		return this;
	}

	public GsonHelper excludeFieldsWithoutExposeAnnotation() {
		builder.excludeFieldsWithoutExposeAnnotation();
		return this;
	}

	public GsonHelper serializeNulls() {
		builder.serializeNulls();
		return this;
	}

	public GsonHelper useDateDeserializer() {
		builder.registerTypeAdapter(Date.class, new DateDeserializer());
		return this;
	}

	public GsonHelper useActivitiesDeserializer() {
		builder.registerTypeAdapter(ActivitiesDumpInfo.DumpItem.class, new ActivitiesDumpDeserializer());
		return this;
	}

	public Gson build() {
		// Each call creates a new Gson from the current builder state, so later setup on this
		// helper affects only later builds.
		return builder.create();
	}
}
