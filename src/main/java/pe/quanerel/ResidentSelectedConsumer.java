/*
 * Handles the facility chosen for a deep link. It records the facility as the visit in the shared
 * filter state and loads settings. It then requests the staff assignments for that facility and
 * the current position id, bound to the fragment owner's active id.
 */
package pe.quanerel;

import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;
import com.norsatix.ceandroid.ui.CEBaseFragment;

import java.util.Objects;

import pe.dorberel.Facility;
import com.annimon.stream.function.Consumer;
import pe.torvoza.ResidentManager;
import pe.fennonix.OrgApiModels;
import pe.valsarex.AssignmentState;

public final class ResidentSelectedConsumer implements Consumer {
    public final PrepareNewEnvironmentFragment fragment;

    @Override
    public final void accept(Object obj) {
        CEBaseFragment baseFragment = this.fragment;
        Facility facility = (Facility) obj;
        Objects.requireNonNull(baseFragment);
        AssignmentState assignmentState = ResidentManager.INSTANCE.filterState;
        assignmentState.setVisit(facility);
        assignmentState.loadSettings();
        new OrgApiModels.StaffAssignmentsRequest(facility.getFacId(), ResidentManager.INSTANCE.counts.getPositionId()).setContext(baseFragment.getOwner().activeId).start();
    }

    public ResidentSelectedConsumer(PrepareNewEnvironmentFragment fragment) {
        this.fragment = fragment;
    }
}
