/*
 * Dialog button handler with the same effect as MedPassSecondaryMapApplyListener: on any button it
 * passes the map captured at construction, by reference, to the secondary fragment's
 * updateResponses.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.MedPassSecondaryFragment;

import java.util.Map;

public final class MedPassSecondaryMapRetryListener implements DialogInterface.OnClickListener {
    public final MedPassSecondaryFragment fragment;
    public final Map itemMap;

    public MedPassSecondaryMapRetryListener(MedPassSecondaryFragment medPassSecondaryFragment, Map map) {
        this.fragment = medPassSecondaryFragment;
        this.itemMap = map;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        this.fragment.updateResponses(this.itemMap);
    }
}
