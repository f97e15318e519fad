/*
 * Gson exclusion strategy that drops fields of one chosen class when their value on one given
 * object still equals the default set in the field's @Skippable annotation. shouldSkipField first
 * filters by annotation and declaring class, then reads the live value from the target by
 * reflection and compares it according to the field's declared type. Classes are never skipped.
 * Because the values come from the single target passed in, the strategy fits serializing that one
 * object.
 */
package com.aldevia.main.models.json;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.aldevia.main.utils.gson.Skippable;

import java.lang.reflect.Field;
import java.lang.reflect.Type;
import java.util.Arrays;

public class SkippableExclusionStrategy<T> implements ExclusionStrategy {

    private T target;
    private Class targetClass;

    public SkippableExclusionStrategy(T target, Class<T> targetClass) {
        this.target = target;
        this.targetClass = targetClass;
    }

    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        try {

            Skippable skippableAnnotation = f.getAnnotation(Skippable.class);

            if (!isTargetClass(f) || skippableAnnotation == null)
                return false;

            // The value is read from the target instance itself; if the field is missing, the
            // error is printed and the field is kept.
            Field field = target.getClass().getDeclaredField(f.getName());
            field.setAccessible(true);

            Type fieldClass = f.getDeclaredType();

            try {
                if (fieldClass == int.class) {
                    return ((int) field.get(target) == skippableAnnotation.defaultSkippableInt());
                } else if (fieldClass == long.class) {
                    return ((long) field.get(target) == skippableAnnotation.defaultSkippableLong());
                } else if (fieldClass == int[].class) {
                    // Arrays are compared element by element, and an annotation value can never be
                    // null, so a null array never matches and is kept.
                    return Arrays.equals((int[]) field.get(target), skippableAnnotation.defaultSkippableIntArray());
                } else if (fieldClass == String.class) {
                    return (skippableAnnotation.defaultSkippableString().equals(field.get(target)));
                } else if (fieldClass == boolean.class) {
                    return ((boolean) field.get(target) == skippableAnnotation.defaultSkippableBool());
                } else if (fieldClass == long[].class) {
                    return Arrays.equals((long[]) field.get(target), skippableAnnotation.defaultSkippableLongArray());
                } else {
                    // Any other declared type, including boxed arrays such as Long[], enums and
                    // Date, is skipped only when its value is null.
                    return field.get(target) == null;
                }

            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }

        return false;
    }

    private boolean isTargetClass(FieldAttributes f) {
        return f.getDeclaringClass() == targetClass;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
