/*
 * Combines several comparators into one by trying them in array order; a tie on every comparator,
 * or an empty array, gives 0.
 */
package pe.calnovan;

import java.util.Comparator;

public final class CompositeComparator<T> implements Comparator<T> {
    /**
     * Kept as given, so later edits to the caller's array change the ordering.
     */
    public final Comparator[] comparators;
    public CompositeComparator(Comparator[] comparators) {
        this.comparators = comparators;
    }
    // The first comparator that tells the two apart decides the order.
    @Override
    public final int compare(T lhs, T rhs) {
        int result = 0;
        Comparator[] all = this.comparators;
        Comparator<T> comparator;
        for(int index = 0; index < all.length; ++index) {
            comparator = all[index];
            if ((result = comparator.compare(lhs, rhs)) != 0) {
                break;
            }
        }
        return result;
    }
}
