/*
 * Runnable that requests body sites for the current record's active order, passing that order's
 * body site type as text, a false flag, and the model's active id as tag.
 */
package pe.garlania;

import pe.prirevex.OrderQueries;

public final class SearchTask implements Runnable {
    public final MedPassPreviewViewModel model;

    public SearchTask(MedPassPreviewViewModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        MedPassPreviewViewModel medPassPreviewViewModel = this.model;
        new OrderQueries.BodySitesRequest(medPassPreviewViewModel.currentRecord.getActiveOrder().getBodySiteType().toString(), Boolean.FALSE).withTag(medPassPreviewViewModel.getCancelable().activeId).execute();
    }
}
