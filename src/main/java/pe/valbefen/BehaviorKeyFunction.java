package pe.valbefen;

import com.norsatix.ceandroid.ui.documentation.BehaviorDocumentationFragment;

import pe.taltevo.DocumentationItem;

/**
 * Maps a documentation item to its entry's group. It holds no state, so INSTANCE is shared.
 */
public final class BehaviorKeyFunction implements com.annimon.stream.function.Function {
  public static final BehaviorKeyFunction INSTANCE = new BehaviorKeyFunction();

  @Override
  public final Object apply(Object o) {
    DocumentationItem documentationItem = (DocumentationItem) o;

    int index = BehaviorDocumentationFragment.DEFAULT_INDEX;
    return documentationItem.entry.getQuestionId();
  }
}
