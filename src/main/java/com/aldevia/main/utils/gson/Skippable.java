/*
 * Annotation kept at runtime so reflection can read it; its elements hold a default value for each
 * of string, int, long, their arrays and boolean.
 */
package com.aldevia.main.utils.gson;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Ignore the entire object or specific types
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface Skippable{
	String defaultSkippableString() default "";

	int defaultSkippableInt() default 0;

	int[] defaultSkippableIntArray() default {};

	long defaultSkippableLong() default 0L;

	long[] defaultSkippableLongArray() default {};

	boolean defaultSkippableBool() default false;
}
