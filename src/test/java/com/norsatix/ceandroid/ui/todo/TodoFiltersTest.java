package com.norsatix.ceandroid.ui.todo;

import static com.norsatix.ceandroid.ui.todo.TodoListTest.fragment;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.names;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.start;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.login.LoginActivity;
import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;
import com.norsatix.ceandroid.ui.more.SettingsFragment;
import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import filters.tasks.InstructionInfo;

/**
 * The filters change the to-do list: DEMO.jdoe's position, floor and two category chips; bsmith's units, all
 * and one (his assignment has no medication record, so the unit path applies).
 */
@RunWith(RobolectricTestRunner.class)
public class TodoFiltersTest {
    private FragmentActivity more, screen;
    private ChangeFiltersFragment filters;

    /** More, then Change Filters, from the root screen that shows the to-do list. */
    private void changeFilters(FragmentActivity root) throws Exception {
        root.findViewById(R.id.bb_more).performClick();
        more = start(shadowOf(root).getNextStartedActivity());
        ((pe.solrovan.SettingsFragmentBinding) fragment(more, SettingsFragment.class).binding).firstItem.performClick();
        screen = start(shadowOf(more).getNextStartedActivity());
        filters = fragment(screen, ChangeFiltersFragment.class);
        AppTestSupport.waitFor("the positions", () -> !filters.filterModel.positions.isEmpty() && filters.binding.assignmentItem.isEnabled());
    }

    /** Taps the filter row, then each of the words in the list it opens, and hands the choice back. */
    private void pick(View row, String... words) throws Exception {
        row.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        FragmentActivity list = start(pick.intent);
        for (String word : words) tap(list.getWindow().getDecorView(), word);
        shadowOf(screen).receiveResult(pick.intent, shadowOf(list).getResultCode(), shadowOf(list).getResultIntent());
        TodoListTest.settle();
    }

    /** Applies the filters and opens the to-do tab again once its tasks are loaded. */
    private TodoFragment apply() throws Exception {
        filters.binding.toolbar.actionButtonView.performClick();
        AppTestSupport.waitFor("the applied filters", screen::isFinishing);
        more.findViewById(R.id.bb_todo).performClick();
        TodoFragment todo = fragment(start(shadowOf(more).getNextStartedActivity()), TodoFragment.class);
        AppTestSupport.waitFor("the filtered tasks", () -> Boolean.TRUE.equals(todo.preferenceStore.conditions.get("service_tasks")));
        return todo;
    }

    /** The residents whose tasks the list shows, once it shows the expected ones. */
    private static void showsResidents(TodoFragment todo, Integer... expected) throws Exception {
        Set<Integer> shown = new TreeSet<>();
        AppTestSupport.waitFor("the residents' tasks", () -> {
            shown.clear();
            for (InstructionInfo t : todo.taskLiveData.getValue() == null ? new ArrayList<InstructionInfo>() : todo.taskLiveData.getValue()) {
                if (t.getPatientIdOption().isPresent()) shown.add(t.getPatientIdOption().get());
            }
            return shown.equals(new TreeSet<>(Arrays.asList(expected)));
        });
    }

    /** The service tasks the list loaded, by id. */
    private static List<String> ids(TodoFragment todo) {
        List<String> ids = new ArrayList<>();
        for (InstructionInfo t : todo.serviceTasks) ids.add(t.getServiceTaskId());
        return ids;
    }

    @Test
    public void positionFloorChipsAndUnitChangeTheList() throws Exception {
        TodoListTest.openTodo();
        changeFilters((FragmentActivity) TodoListTest.root.get());
        pick(filters.binding.positionItem, "Care Aide");
        TodoFragment todo = apply();
        assertEquals(Arrays.asList("st-1", "st-2"), ids(todo));

        tap(todo.binding.categoryFilters, "Tasks");
        tap(todo.binding.categoryFilters, "House Tasks");
        assertEquals(Arrays.asList("Bathing", "Bathing", "Check fire doors"), names(todo.binding.categoryFilters.adapter.filteredTasks));

        // Carl lives on the first floor, Alice on the ground floor; units don't apply to an assignment with a medication record
        changeFilters(todo.getActivity());
        filters.binding.assignmentItem.performClick();
        assertEquals(PickListFragment.class, shadowOf(screen).getNextStartedActivityForResult().intent.getSerializableExtra("extra_fragment_class"));
        pick(filters.binding.floorItem, "First Floor");
        todo = apply();
        showsResidents(todo, 102);
        changeFilters(todo.getActivity());
        pick(filters.binding.floorItem, "All");
        todo = apply();
        showsResidents(todo, 101, 102);

        // after a facility change the reloaded positions and floors take their tap: Oak Lodge's day shift has Grace's vitals (Nurse) and bath (Care Aide)
        changeFilters(todo.getActivity());
        pick(filters.binding.facilityItem, "Oak Lodge");
        AppTestSupport.waitFor("Oak Lodge's floors", () -> filters.binding.floorItem.isEnabled() && filters.binding.positionItem.isEnabled());
        pick(filters.binding.positionItem, "Care Aide");
        pick(filters.binding.floorItem, "Main Floor");
        assertEquals("Care Aide", filters.binding.positionItem.valueView.getText().toString());
        assertEquals("Main Floor", filters.binding.floorItem.valueView.getText().toString());
        assertEquals(Arrays.asList("st-16"), ids(apply()));

        // bsmith's assignment has no medication record: his filters offer units
        ((pe.solrovan.SettingsFragmentBinding) fragment(more, SettingsFragment.class).binding).fourthItem.performClick();
        AppTestSupport.waitForStarted(more, LoginActivity.class);
        TodoListTest.openTodo("bsmith", "Secret12");
        changeFilters((FragmentActivity) TodoListTest.root.get());
        pick(filters.binding.assignmentItem, "Unit", "All Units");
        TodoFragment all = apply();
        assertEquals(new TreeSet<>(Arrays.asList("st-7", "st-15")), new TreeSet<>(ids(all)));
        changeFilters(all.getActivity());
        pick(filters.binding.assignmentItem, "Unit", "Birch Unit");
        assertEquals("Birch Unit", filters.binding.assignmentItem.valueView.getText().toString());
        assertEquals(Arrays.asList("st-15"), ids(apply()));
    }
}
