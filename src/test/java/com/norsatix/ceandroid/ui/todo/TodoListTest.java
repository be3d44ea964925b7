package com.norsatix.ceandroid.ui.todo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import filters.adapters.CategoryFilterAdapter;
import filters.tasks.InstructionInfo;
import pe.calsato.TaskGroupViewModel;

/** The to-do list of DEMO.jdoe's assignment 51, as the sign-in opens it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TodoListTest {

    static Intent next(Application app, String what) throws Exception {
        Intent[] got = new Intent[1];
        AppTestSupport.waitFor(what, () -> (got[0] = shadowOf(app).getNextStartedActivity()) != null);
        return got[0];
    }

    public static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) throws Exception {
        Object[] f = new Object[1];
        AppTestSupport.waitFor(type.getSimpleName(), () -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) if (type.isInstance(x)) f[0] = x;
            return f[0] != null;
        });
        return type.cast(f[0]);
    }

    /** Signs in as DEMO.jdoe and waits for the to-do list to load its service tasks. */
    public static TodoFragment openTodo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.pointAppAtBackend(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.waitFor("the sign-in form", () -> login.findViewById(R.id.email_sign_in_btn) != null);
        ((EditText) login.findViewById(R.id.email_edittext)).setText("DEMO.jdoe");
        ((EditText) login.findViewById(R.id.password_edittext)).setText("Passw0rd!");
        login.findViewById(R.id.email_sign_in_btn).performClick();
        Intent[] got = new Intent[1];
        AppTestSupport.waitFor("the to-do list", () -> {  // the root warning is answered through its own button
            android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (d instanceof AlertDialog && d.isShowing()) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            Intent i = shadowOf(app).getNextStartedActivity();
            if (i != null && CERootActivity.class.getName().equals(i.getComponent().getClassName())) got[0] = i;
            return got[0] != null;
        });
        Intent todoIntent = got[0];
        FragmentActivity root = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(todoIntent.getComponent().getClassName()).asSubclass(Activity.class), todoIntent).setup().get();
        TodoFragment todo = fragment(root, TodoFragment.class);
        AppTestSupport.waitFor("the service tasks", () -> !todo.serviceTasks.isEmpty()
                && Boolean.TRUE.equals(todo.preferenceStore.conditions.get("service_tasks")));
        return todo;
    }

    /** The list position of the group row that holds the given task, or -1. */
    static int rowOf(pe.jalranix.TodoSectionAdapter adapter, String serviceTaskId) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            Object item = adapter.items.get(i).item;
            if (item instanceof TaskGroupViewModel
                    && serviceTaskId.equals(((TaskGroupViewModel) item).getPrimaryTask().getServiceTaskId())) {
                return i;
            }
        }
        return -1;
    }

    static List<String> names(List<InstructionInfo> tasks) {
        List<String> out = new ArrayList<>();
        for (InstructionInfo t : tasks) out.add(t.getName());
        return out;
    }

    @Test
    public void listShowsTheAssignmentsTasksSearchAndChipNarrowIt() throws Exception {
        TodoFragment todo = openTodo();
        List<String> ids = new ArrayList<>();
        for (InstructionInfo t : todo.serviceTasks) ids.add(t.getServiceTaskId());
        // the Nurse's tasks of assignment 51: st-1/st-2 are for Care Aides, st-3 for assignment 52
        assertEquals(Arrays.asList("st-4"), ids);
        AppTestSupport.waitFor("the list row", () -> rowOf(todo.sectionAdapter, "st-4") >= 0);

        todo.binding.searchView.setQuery("vital", false);
        AppTestSupport.waitFor("the search result", () -> todo.taskLiveData.getValue() != null
                && names(todo.taskLiveData.getValue()).equals(Arrays.asList("Vital signs")));

        todo.binding.searchView.setQuery("", false);
        AppTestSupport.waitFor("the whole list", () -> todo.taskLiveData.getValue().size() > 1);
        CategoryFilterAdapter chips = todo.binding.categoryFilters.adapter;
        AppTestSupport.waitFor("the category chips", () -> chips.items.size() > 1);
        RecyclerView chipList = todo.binding.categoryFilters.categoryList;
        chipList.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        chipList.layout(0, 0, 4000, 200);
        String category = chips.items.get(0).category.getName();
        chipList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.category_filter_chip).performClick();
        AppTestSupport.waitFor("the chip filter", () -> chips.items.get(0).checked
                && chips.filteredTasks.size() < chips.allTasks.size() && !chips.filteredTasks.isEmpty());
        System.out.println("chip " + category + ": " + names(chips.filteredTasks));
    }

    /** A task row opens its group's list (GroupedTaskListFragment); the task there opens its documentation. */
    @Test
    public void openingAServiceTaskOpensItsDocumentation() throws Exception {
        Intent doc = openDocumentation("st-4");
        assertEquals(ServiceDocumentationFragment.class, doc.getSerializableExtra("extra_fragment_class"));
    }

    /** Opens the to-do list, the task's row, then the task in its group; returns the documentation intent. */
    public static Intent openDocumentation(String serviceTaskId) throws Exception {
        TodoFragment todo = openTodo();
        AppTestSupport.waitFor("the list row", () -> rowOf(todo.sectionAdapter, serviceTaskId) >= 0);
        View row = new View(todo.getContext());  // the row's click hands its tagged model to the fragment
        row.setTag(todo.sectionAdapter.items.get(rowOf(todo.sectionAdapter, serviceTaskId)).item);
        todo.onItemClick(row, rowOf(todo.sectionAdapter, serviceTaskId));
        Application app = RuntimeEnvironment.getApplication();
        Intent groupIntent = next(app, "the grouped list");
        assertEquals(GroupedTaskListFragment.class, groupIntent.getSerializableExtra("extra_fragment_class"));
        FragmentActivity host = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(groupIntent.getComponent().getClassName()).asSubclass(Activity.class), groupIntent).setup().get();
        GroupedTaskListFragment grouped = fragment(host, GroupedTaskListFragment.class);
        AppTestSupport.waitFor("the group's row", () -> rowOf(grouped.adapter, serviceTaskId) >= 0);
        row.setTag(grouped.adapter.items.get(rowOf(grouped.adapter, serviceTaskId)).item);
        grouped.onItemClick(row, rowOf(grouped.adapter, serviceTaskId));
        return next(app, "the documentation screen");
    }
}
