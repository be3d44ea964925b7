/*
 * Runnable that requests the progress note whose id is on the view model's medPassOrder, tagging
 * the request with that model's active id so only its handler accepts the reply.
 */
package pe.garlania;

import pe.prirevex.ProgressNoteQueries;

public final class OrderHistoryLoadTask implements Runnable {
    public final MedPassPreviewViewModel model;

    public OrderHistoryLoadTask(MedPassPreviewViewModel model) {
        this.model = model;
    }

    @Override
    public final void run() {
        MedPassPreviewViewModel medPassPreviewViewModel = this.model;
        new ProgressNoteQueries.ProgressNoteRequest(medPassPreviewViewModel.medPassOrder.getProgressNoteId()).withTag(medPassPreviewViewModel.getCancelable().activeId).execute();
    }
}
