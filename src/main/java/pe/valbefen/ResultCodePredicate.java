package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;

import pe.taltevo.DocumentationItem;
import pe.taltevo.ResponseType;

/**
 * Matches items whose resolved key equals the RESULT_CODE key. equals is called on getResolvedKey,
 * so that value must be non-null.
 */
public final class ResultCodePredicate implements com.annimon.stream.function.Predicate {
  public static final ResultCodePredicate INSTANCE = new ResultCodePredicate();

  @Override
  public final boolean test(Object o) {
    DocumentationItem documentationItem = (DocumentationItem) o;

    int index = ApplyToAllFragment.DEFAULT_INDEX;
    return documentationItem.getResolvedKey()
        .equals(ResponseType.RESULT_CODE.getKey());
  }
}
