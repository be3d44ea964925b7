/*
 * Turns clicks on the seven filter rows of the change-filters screen into screens opened for a
 * result. attach gives each row view its own listener, and each listener keeps its row index.
 * onClick reads the fragment and its AssignmentState from the binding. It then picks the items,
 * the current choice and the request code for that row. open packs these into pick-list arguments,
 * and start launches the chosen fragment class inside CEContainerActivity. The last row opens a
 * date dialog instead of a pick list.
 */
package filters.more;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.more.AssignmentUnitFragment;
import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;
import com.norsatix.ceandroid.ui.more.SelectFacilityFragment;
import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

import org.threeten.bp.LocalTime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

import filters.listeners.DateTimeDialogHelper;
import pe.dorberel.FloorSelection;
import pe.garlavio.FragmentArgs;
import pe.solrovan.ChangeFiltersBinding;
import pe.solrovan.GeneratedIds;
import pe.solrovan.StringIds;
import pe.valsarex.AssignmentState;

/**
 * The row clicks of fragment_change_filters: each row opens its pick list (or the date dialog)
 * and the choice comes back to ChangeFiltersFragment.onActivityResult / onSelected under the
 * row's request code. Rows: 0 facility, 1 shift, 2 assignment or unit, 3 position, 4 act-as
 * position, 5 floor, 6 date.
 */
public final class ChangeFiltersRowListener implements View.OnClickListener {
    public final ChangeFiltersBinding binding;
    public final int row;

    public ChangeFiltersRowListener(ChangeFiltersBinding binding, int row) {
        this.binding = binding;
        this.row = row;
    }

    public static void attach(ChangeFiltersBinding b) {
        // The position in this array becomes the row index, so the order must match the case
        // numbers in onClick; reordering it would route clicks to the wrong picker.
        View[] rows = {b.facilityItem, b.shiftItem, b.assignmentItem, b.positionItem, b.actAsPositionItem, b.floorItem, b.dateItem};
        for (int i = 0; i < rows.length; i++) {
            rows[i].setOnClickListener(new ChangeFiltersRowListener(b, i));
        }
    }

    @Override
    public void onClick(View view) {
        ChangeFiltersFragment fragment = binding.mFragment;
        // Clicks that arrive before the binding has its fragment set are ignored.
        if (fragment == null) {
            return;
        }
        AssignmentState state = fragment.filterModel;
        // The pick-list title comes from the clicked row's own title; any other kind of view gives
        // null, which open stores as an empty title.
        CharSequence title = view instanceof com.norsatix.ceandroid.ui.uicomponent.ItemView ? ((com.norsatix.ceandroid.ui.uicomponent.ItemView) view).title : null;
        switch (row) {
            case 0: open(fragment, SelectFacilityFragment.class, fragment.facilities, state.visit, title, GeneratedIds.FACILITY_REQUEST); break;
            case 1: open(fragment, PickListFragment.class, state.assignments, state.assignment, title, GeneratedIds.SHIFT_REQUEST); break;
            case 2:
                // Units are used only where the state's unit path can apply (isUnitSelectionActive).
                if (state.getUnits().isEmpty() || state.isEditable()) {
                    open(fragment, PickListFragment.class, state.getSlots(), state.selectedSlot, title, GeneratedIds.ASSIGNMENT_REQUEST);
                } else {
                    Bundle args = new Bundle();
                    // The state is passed whole under ARGS_KEY, not as an item list, so the unit
                    // screen receives every field of it.
                    args.putSerializable(StringIds.ARGS_KEY, state);
                    start(fragment, AssignmentUnitFragment.class, args, GeneratedIds.ASSIGNMENT_UNIT_REQUEST);
                }
                break;
            case 3: open(fragment, PickListFragment.class, state.positions, state.position, title, GeneratedIds.POSITION_REQUEST); break;
            // This uses the same positions list as row 3; only the preselection and the request
            // code differ, and the request code is what separates the two answers.
            case 4: open(fragment, PickListFragment.class, state.positions, state.actAsPosition, title, GeneratedIds.ACT_AS_POSITION_REQUEST); break;
            case 5:
                // With several floors, "All" comes first, as the units list has it.
                ArrayList<FloorSelection> floors = new ArrayList<>(state.profiles);
                // For example, floors [A] stay [A], while [A, B] become [All, A, B].
                if (floors.size() > 1) floors.add(0, FloorSelection.allFloors());
                open(fragment, PickListFragment.class, floors, state.profile, title, GeneratedIds.FLOOR_REQUEST);
                break;
            // Row 6, and any index above 5, lands here. The dialog starts from state.now combined
            // with noon.
            default:
                new DateTimeDialogHelper(fragment.getActivity(), true, false)
                        .show(fragment, "filter_date", pe.time.LocalDate.of(state.now, LocalTime.NOON), null, null);
                break;
        }
    }

    /**
     * The items are copied into an ArrayList so the Bundle gets a Serializable list, and
     * return-on-select is always set to true.
     */
    static void open(ChangeFiltersFragment fragment, Class<?> pickList, Collection<?> items, Serializable selected, CharSequence title, int requestCode) {
        Bundle args = new Bundle();
        args.putSerializable("extra_list", new ArrayList<>(items));
        // A null selection leaves the preselected key out entirely rather than storing a list that
        // holds null.
        if (selected != null) {
            ArrayList<Serializable> preselected = new ArrayList<>();
            preselected.add(selected);
            args.putSerializable("extra_preselected_list", preselected);
        }
        args.putString("extra_title", title == null ? "" : title.toString());
        args.putBoolean("extra_flags_return_on_select", true);
        start(fragment, pickList, args, requestCode);
    }

    /**
     * Because startActivityForResult is called on the fragment, the result comes back to the
     * fragment's onActivityResult under the given request code.
     */
    static void start(ChangeFiltersFragment fragment, Class<?> fragmentClass, Bundle args, int requestCode) {
        Intent intent = new Intent(fragment.getActivity(), CEContainerActivity.class);
        intent.putExtra("extra_fragment_class", fragmentClass);
        FragmentArgs.putArgsInIntent(intent, args);
        fragment.startActivityForResult(intent, requestCode);
    }
}
