/*
 * Card click handler. When the adapter has a listener, it treats that listener as the fragment.
 * For an item whose details carry a non-negative id, it calls openCalsaTia with a Resident built
 * from those details.
 */
package pe.talrotix;

import android.view.View;

import com.norsatix.ceandroid.ui.CEBaseFragment;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import pe.selritix.Resident;
import pe.synevia.Details;
import app.updates.UpdateItem;
import pe.stream.Optional;

public final class UpdateEventClickListener implements View.OnClickListener {
    /**
     * The item is captured when the card is bound; unlike the expand and collapse listeners, it is
     * not read from a view tag.
     */
    public final UpdateItem item;
    public final UpdatesAdapter adapter;

    public UpdateEventClickListener(UpdatesAdapter adapter, UpdateItem i) {
        this.adapter = adapter;
        this.item = i;
    }

    @Override
    public void onClick(View v) {
        UpdatesAdapter a = adapter;
        UpdateItem i = item;
        UpdatesAdapter.UpdatesAdapterListener listener = a.listener;

        // A null listener makes the click do nothing.
        if (listener != null) {
            Details details = i.details;
            // The listener must be an UpdateEventsFragment; any other type throws
            // ClassCastException here.
            CEBaseFragment fragment = (UpdateEventsFragment) listener;
            // Only open events that carry a valid id; a facility bulletin has no resident.
            if (details != null && details.getId() != null && details.getId().intValue() >= 0) {
                fragment.openCalsaTia(new Resident(Optional.ofNullable(details)));
            }
        }
    }
}
