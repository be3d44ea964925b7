package pe.taltevo;

import com.annimon.stream.function.Function;
import app.documentation.QuestionResponse;

/**
 * A mapper that outputs in view only.
 */
public final class ViewOnlyItemMapper implements Function<QuestionResponse, DocumentationItem>
{
  @Override
  public final DocumentationItem apply(QuestionResponse input)
  {
    //we just use a regular item and display it in the UI as such
    DocumentationItem item = new DocumentationItem(input);

    // View-only mode is forced regardless of the owner's mode, so review and link modes also
    // render read-only items.
    item.mode = EditMode.VIEW_ONLY;

    return item;
  }

  /**
   * The shared instance.
   */
  public static final ViewOnlyItemMapper instance = new ViewOnlyItemMapper();
}
