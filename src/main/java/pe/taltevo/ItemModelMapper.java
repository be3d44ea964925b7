/*
 * Wraps each service documentation in a new DocumentationItemModel, first marking it controlled
 * when the owner's order administration lookback lists its identifier; the wrapper's task and mode
 * stay unset.
 */
package pe.taltevo;

import com.annimon.stream.function.Function;
import filters.medication.OrderAdministration;
import app.documentation.ServiceDocumentation;

/**
 * Maps a service documentation to a documentation item model.
 */
public final class ItemModelMapper implements Function<ServiceDocumentation, DocumentationItemModel>
{
  public ItemModelMapper(ItemsViewModel owner)
  {
    this.owner = owner;
  }

  @Override
  public final DocumentationItemModel apply(ServiceDocumentation input)
  {
    OrderAdministration administration = owner.behavior.getOrderAdministration();

    // Without an administration or lookback behavior the controlled flag is left as it arrived,
    // not cleared.
    if (administration != null && administration.getLookbackBehavior() != null)
    {
      //mark if documentation is active
      input.setControlled(administration.getLookbackBehavior().getRelatedServiceDocumentationIds().contains(input.getServiceDocumentationId()));
    }

    DocumentationItemModel model = new DocumentationItemModel();

    model.model = input;

    return model;
  }

  public final ItemsViewModel owner;
}
