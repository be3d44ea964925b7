/*
 * Tracks whether the med pass has unsaved administrations. A non-null, non-empty map sets the view
 * model's flag, and the save button is shown only when that flag is set and the fragment allows
 * saving.
 */
package filters.medpass;

import com.norsatix.ceandroid.ui.medpass.MedPassAbstractFragment;

import java.util.Map;

public final class MedPassStateObserver implements androidx.lifecycle.Observer {
    public final MedPassAbstractFragment fragment;

    public MedPassStateObserver(MedPassAbstractFragment medPassAbstractFragment) {
        this.fragment = medPassAbstractFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        MedPassAbstractFragment fragment = this.fragment;
        Map map = (Map) obj;
        fragment.medPassViewModel.administrationsChanged = map != null && !map.isEmpty();
        if (fragment.medPassViewModel.administrationsChanged && fragment.canSave()) {
            fragment.fabScrollView.show();
        } else {
            fragment.fabScrollView.hide();
        }
        // refreshState runs after the button update in both branches.
        fragment.refreshState();
    }
}
