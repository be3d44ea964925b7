/*
 * Supplies new StackFrame items and empty batch lists through one shared instance.
 */
package filters.factories;

import java.util.ArrayList;
import java.util.List;

import pe.f4.StackFrame;
import filters.model.ItemListBase;
import pe.peldenor.LogSupplier;

public class SecondListFactory implements LogSupplier<StackFrame> {
    public static final SecondListFactory INSTANCE = new SecondListFactory();
    @Override public StackFrame newItem() { return new StackFrame(); };
    /**
     * Returns an empty list; numberOfLogs only presizes it, and a negative count throws.
     */
    @Override public List<StackFrame> takeBatch(int numberOfLogs) { return new ArrayList<>(numberOfLogs); }
}
