package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import pe.taltevo.DocumentationItem;
import pe.taltevo.ResponseType;

/**
 * Matches items whose resolved key equals the PROGRESS_NOTE key. The resolved key must be
 * non-null.
 */
public final class ProgressNotePredicate implements com.annimon.stream.function.Predicate {
  public static final ProgressNotePredicate INSTANCE = new ProgressNotePredicate();

  @Override
  public final boolean test(Object o) {
    DocumentationItem documentationItem = (DocumentationItem) o;

    int index = ApplyToAllFragment.DEFAULT_INDEX;
    return documentationItem.getResolvedKey()
            .equals(ResponseType.PROGRESS_NOTE.getKey());
  }
}
