/*
 * A facility pick list that, when Done is pressed, either returns the chosen facility at once or
 * first fetches its staff assignments. It returns at once when the chosen row has the id of the
 * first facility in the "extra_preselected_list" argument. Otherwise it sends a staff-assignments
 * request tagged with the owner's activeId and waits for the response, which EventBus delivers on
 * the main thread. A usable response is sorted by shift start, one assignment is picked into
 * selectedAssignment, and returnSelection packs the facility, the preselected list and that
 * assignment into the result Intent before the screen closes. An empty assignment list disables
 * the chosen row and shows an error.
 */
package com.norsatix.ceandroid.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import pe.fenlaren.ShiftStartComparator;
import pe.fenlaren.StaffAssignment;
import pe.dorberel.Facility;
import pe.solrovan.StringIds;
import pe.torvoza.ResidentManager;
import pe.fennonix.OrgApiModels;
import pe.pririvio.PickListItem;
import pe.valsarex.AssignmentState;
import org.threeten.bp.LocalTime;
import pe.view.ViewUtils2;
import pe.calnovan.AppUtils;
import org.greenrobot.eventbus.Subscribe;

public class SelectFacilityFragment extends PickListFragment {

    /**
     * Assigned only in the assignments response handler, so the direct preselected path returns
     * whatever an earlier response left here, or null.
     */
    public StaffAssignment selectedAssignment;

    @Override
    public String getScreenName() {
        return "Facility List";
    }

    @Override
    public void onDonePressed() {
        // The loading indicator is hidden when the assignments response arrives.
        activity.showLoading();
        Facility preselectedFacility = null;

        if (getArguments() != null) {
            @SuppressWarnings("unchecked") List<Facility> selectedList =
                    (List<Facility>) getArguments().getSerializable("extra_preselected_list");

            if (selectedList != null && !selectedList.isEmpty()) {
                // Only the first entry of the preselected list is compared with the current
                // choice.
                preselectedFacility = selectedList.get(0);
            }
        }

        if (preselectedFacility != null &&
                getSelectedItem().hasId(preselectedFacility.getId())) {
            // Same facility as the preselected one: return it without requesting assignments again
            returnSelection();
            activity.onBackPressed();
        } else {
            Facility selected = (Facility) getSelectedItem();
            // The request carries the owner's activeId so the response handler can tell its own
            // answer from others.
            new OrgApiModels.StaffAssignmentsRequest(selected.getFacId(),
                    ResidentManager.INSTANCE.counts.getPositionId())
                    .withActivity(getOwner().activeId)
                    .execute();
        }
    }

    @Override
    public void returnSelection() {
        // When no selection was made, no result Intent is built or returned here.
        if (adapter.selectionMade) {
            Intent data = new Intent();
            //Return the selected facility
            data.putExtra("extra_selected_item", getSelectedItem());
            data.putExtra("extra_preselected_list", getArguments().getSerializable("extra_preselected_list"));
            data.putExtra(StringIds.EXTRA_STAFF_ASSIGNMENT, selectedAssignment);
            returnResult(Activity.RESULT_OK, data);
        }
    }

    public final void showError(String message) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        PccBaseActivity activity = this.activity;
        activity.showAlertDialog(
                activity,
                getString(R.string.error_title),
                message,
                getString(R.string.ok),
                null,
                null,
                null).show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetStaffAssignments(OrgApiModels.StaffAssignmentsRequest.StaffAssignmentsResponse response) {
        activity.hideLoading();

        // Loading was already hidden above, so a response meant for another activeId still clears
        // the indicator before it is dropped.
        if (!response.isFor(getOwner().activeId)) {
            return;
        }

        if (response.isSuccess()) {
            if (!AppUtils.isNullOrEmpty(response.items)) {
                // Sorted in place so pickAssignment receives the assignments in shift-start order.
                Collections.sort(response.items, ShiftStartComparator.INSTANCE);
                // The selected facility's zone value, converted to a LocalTime, is the time passed
                // to pickAssignment together with the position id.
                LocalTime timeZone =
                        ((Facility) getSelectedItem()).getZoneId().value.toLocalTime();
                selectedAssignment = AssignmentState.pickAssignment(
                        ResidentManager.INSTANCE.counts.getPositionId(),
                        response.items,
                        timeZone);
                returnSelection();
                activity.onBackPressed();
            } else {
                // A facility with no shifts is unselected and disabled, so Done is updated to
                // match and the same row cannot be chosen again.
                getSelectedItem().setSelected(false);
                getSelectedItem().setEnabled(false);
                adapter.notifyDataSetChanged();
                updateDoneButtonState();
                showError(getString(R.string.error_no_shift_assignments));
                // After the error is shown, every item in selectedItems is enabled again.
                for (PickListItem item : selectedItems) {
                    item.setEnabled(true);
                }
            }
        } else {
            String errorMessage = response.message;
            // A missing or blank server message falls back to the general error string, so
            // showError never receives empty text here.
            if (!ViewUtils2.hasText(errorMessage)) {
                errorMessage = getString(R.string.error_general);
            }
            showError(errorMessage);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getOwner().setActive(true);
    }
}
