package pe.valbefen;

import java.util.Map;

import pe.taltevo.ResponseType;

/**
 * Matches response map entries whose key is the PROGRESS_NOTE key.
 */
public final class ProgressNoteEntryPredicate implements com.annimon.stream.function.Predicate {
  public static final ProgressNoteEntryPredicate INSTANCE = new ProgressNoteEntryPredicate();

  @Override
  public final boolean test(Object o) {
    return ResponseType.PROGRESS_NOTE.getKey().equals(((Map.Entry) o).getKey());
  }
}
