/*
 * Runnable that resets a med pass fragment by clearing the view model's state, resetting its back
 * handler and emptying the supplementary documentation adapter.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import java.util.Iterator;

import pe.meldeto.FilterableDocumentationAdapter;
import pe.taltevo.DocumentationItem;

public final class MedPassCleanupRunnable implements Runnable {
    public final MedPassAbstractFragment fragment;

    public MedPassCleanupRunnable(MedPassAbstractFragment medPassAbstractFragment) {
        this.fragment = medPassAbstractFragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        MedPassAbstractFragment medPassAbstractFragment = this.fragment;
        medPassAbstractFragment.medPassViewModel.resetState();
        medPassAbstractFragment.backHandler.reset();
        FilterableDocumentationAdapter filterableDocumentationAdapter = medPassAbstractFragment.supplementaryAdapter;
        // Each item's record is set to null first, so no item keeps the record it held once it
        // leaves the list.
        Iterator<DocumentationItem> it = filterableDocumentationAdapter.items.iterator();
        while (it.hasNext()) {
            it.next().updateRecord(null);
        }
        // Clearing only after the loop ends avoids ConcurrentModificationException from the
        // iterator above.
        filterableDocumentationAdapter.items.clear();
    }
}
