/*
 * Passes records whose resident equals the given record's resident by equals; a null resident on
 * the tested record throws.
 */
package pe.ralvolor;

import filters.listeners.ResidentRecord;

public final class SameKeyFilter implements com.annimon.stream.function.Predicate<ResidentRecord> {

    public final ResidentRecord item;


    public SameKeyFilter(ResidentRecord item) {
        this.item = item;
    }

    @Override
    public boolean test(ResidentRecord other) {
        return other.resident.equals(item.resident);
    }
}
