/*
 * Predicate over map entries that keeps only those whose key ResponseKey.of resolves to
 * ResponseKey.OTHER.
 */
package filters.medication;

import java.util.Map;

import com.annimon.stream.function.Predicate;
import pe.garlania.ResponseKey;

public final class OtherCategoryFilter implements Predicate<Map.Entry<String, ?>> {

    public static final OtherCategoryFilter INSTANCE = new OtherCategoryFilter();

    @Override
    public final boolean test(Map.Entry<String, ?> e) {
        return ResponseKey.of(e.getKey()) == ResponseKey.OTHER;
    }

}
