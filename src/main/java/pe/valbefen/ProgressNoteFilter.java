/*
 * Stateless predicate over map entries that keeps only an entry whose String key equals the
 * progress-note response key; a key that is not a String fails the cast.
 */
package pe.valbefen;

import java.util.Map;

import pe.taltevo.ResponseType;

public final class ProgressNoteFilter implements com.annimon.stream.function.Predicate {
    public static final ProgressNoteFilter INSTANCE = new ProgressNoteFilter();

    @Override
    public final boolean test(Object documentItem) {
        Map.Entry entry = (Map.Entry) documentItem;
        return ((String) entry.getKey()).equals(ResponseType.PROGRESS_NOTE.getKey());
    }
}
