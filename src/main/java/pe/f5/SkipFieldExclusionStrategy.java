/*
 * Gson exclusion strategy that drops any field carrying the @SkipField annotation and never
 * excludes a whole class.
 */
package pe.f5;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

public class SkipFieldExclusionStrategy implements ExclusionStrategy {

    /**
     * Skip fields annotated with @SkipField.
     */
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return (f.getAnnotation(SkipField.class) != null);
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
