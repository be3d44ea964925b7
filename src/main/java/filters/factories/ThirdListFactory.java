/*
 * Supplies new ThreadInfo items and empty batch lists through one shared instance.
 */
package filters.factories;

import java.util.ArrayList;
import java.util.List;

import pe.f4.ThreadInfo;
import filters.model.ItemListBase;
import pe.peldenor.LogSupplier;

public class ThirdListFactory implements LogSupplier<ThreadInfo> {
    public static final ThirdListFactory INSTANCE = new ThirdListFactory();
    @Override public ThreadInfo newItem() { return new ThreadInfo(); };
    /**
     * Returns an empty list; numberOfLogs is only its initial capacity.
     */
    @Override public List<ThreadInfo> takeBatch(int numberOfLogs) { return new ArrayList<>(numberOfLogs); }
}
