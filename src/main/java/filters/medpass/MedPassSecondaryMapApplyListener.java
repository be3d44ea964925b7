/*
 * Dialog button handler that passes the map captured at construction to the secondary fragment's
 * updateResponses; the map is kept by reference, so changes made before the click are included,
 * and the button index is ignored.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

import java.util.Map;

public final class MedPassSecondaryMapApplyListener implements DialogInterface.OnClickListener {
    public final MedPassSecondaryFragment fragment;
    public final Map itemMap;

    public MedPassSecondaryMapApplyListener(MedPassSecondaryFragment medPassSecondaryFragment, Map map) {
        this.fragment = medPassSecondaryFragment;
        this.itemMap = map;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.updateResponses(this.itemMap);
    }
}
