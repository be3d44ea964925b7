/*
 * Passes only resident records whose active flag is set; the shared INSTANCE holds no state.
 */
package pe.ralvolor;

import filters.listeners.ResidentRecord;

public final class RequiredFlagPredicate implements com.annimon.stream.function.Predicate<ResidentRecord> {

    public static final RequiredFlagPredicate INSTANCE = new RequiredFlagPredicate();


    @Override
    public boolean test(ResidentRecord it) {
        return it.active;
    }
}
