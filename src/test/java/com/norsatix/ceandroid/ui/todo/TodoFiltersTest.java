package com.norsatix.ceandroid.ui.todo;

import static com.norsatix.ceandroid.ui.todo.TodoListTest.fragment;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.names;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.start;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;
import com.norsatix.ceandroid.ui.more.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import filters.tasks.InstructionInfo;

/** The filters change DEMO.jdoe's to-do list: the Change Filters screen's position, then two category chips. */
@RunWith(RobolectricTestRunner.class)
public class TodoFiltersTest {

    @Test
    public void positionFilterAndTwoCategoryChipsChangeTheList() throws Exception {
        TodoListTest.openTodo();
        FragmentActivity root = (FragmentActivity) TodoListTest.root.get();
        root.findViewById(R.id.bb_more).performClick();
        FragmentActivity more = start(shadowOf(root).getNextStartedActivity());
        ((pe.solrovan.SettingsFragmentBinding) fragment(more, SettingsFragment.class).binding).firstItem.performClick();
        FragmentActivity screen = start(shadowOf(more).getNextStartedActivity());
        ChangeFiltersFragment filters = fragment(screen, ChangeFiltersFragment.class);
        AppTestSupport.waitFor("the positions", () -> !filters.filterModel.positions.isEmpty() && filters.binding.assignmentItem.isEnabled());
        filters.binding.positionItem.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        FragmentActivity positions = start(pick.intent);
        tap(positions.getWindow().getDecorView(), "Care Aide");
        shadowOf(screen).receiveResult(pick.intent, shadowOf(positions).getResultCode(), shadowOf(positions).getResultIntent());
        filters.binding.toolbar.actionButtonView.performClick();
        AppTestSupport.waitFor("the applied filters", screen::isFinishing);

        more.findViewById(R.id.bb_todo).performClick();
        TodoFragment todo = fragment(start(shadowOf(more).getNextStartedActivity()), TodoFragment.class);
        AppTestSupport.waitFor("the Care Aides' tasks", () -> Boolean.TRUE.equals(todo.preferenceStore.conditions.get("service_tasks")));
        List<String> ids = new ArrayList<>();
        for (InstructionInfo t : todo.serviceTasks) ids.add(t.getServiceTaskId());
        assertEquals(Arrays.asList("st-1", "st-2"), ids);

        tap(todo.binding.categoryFilters, "Tasks");
        tap(todo.binding.categoryFilters, "House Tasks");
        assertEquals(Arrays.asList("Bathing", "Bathing", "Check fire doors"), names(todo.binding.categoryFilters.adapter.filteredTasks));
    }
}
