package pe.ixnebex;

import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;

import pe.e2.t;
import pe.selritix.Resident;

/**
 * Reacts to a new resident by reusing cached sections or reloading them.
 */
public final class InfoEventObserver implements t {
    public final CalsaTiaInfoFragment fragment;

    public InfoEventObserver(CalsaTiaInfoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(Object event) {
        if (event instanceof Resident) {
            if (fragment.viewModel.hasCachedSections()) {
                fragment.setViewState(2);
                // The cache is keyed by the resident's cache key.
                fragment.adapter.setItems(fragment.viewModel.sectionCache.get(fragment.viewModel.resident.getCacheKey()));
            } else {
                // Old sections are reset before the reload so that they do not mix with the new
                // ones.
                fragment.viewModel.resetSections();
                fragment.loadSpecialInstructions();
                fragment.refreshAll();
            }
        }
    }
}
