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

import com.norsatix.ceandroid.ui.documentation.ApplyToAllFragment;
import com.norsatix.ceandroid.ui.documentation.BehaviorDocumentationFragment;
import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import filters.adapters.CategoryFilterAdapter;
import filters.tasks.InstructionInfo;
import pe.calsato.TaskGroupViewModel;

/** The to-do list of DEMO.jdoe's assignment 51, as the sign-in opens it, against the backend replacement. */
@RunWith(RobolectricTestRunner.class)
public class TodoListTest {

    public static Intent next(Application app, String what) throws Exception {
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

    /** The root screen that holds the to-do list: a test takes it through stop and start as a user's return does. */
    public static ActivityController<? extends Activity> root;

    /** Signs in as DEMO.jdoe and waits for the to-do list to load its service tasks. */
    public static TodoFragment openTodo() throws Exception {
        return openTodo("jdoe", "Passw0rd!");
    }

    /** Signs in as the user and waits for the to-do list to load its service tasks. */
    public static TodoFragment openTodo(String user, String password) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).clearNextStartedActivities();  // screens an earlier session started
        AppTestSupport.pointAppAtBackend(app);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.waitFor("the sign-in form", () -> login.findViewById(R.id.email_sign_in_btn) != null);
        ((EditText) login.findViewById(R.id.email_edittext)).setText("DEMO." + user);
        ((EditText) login.findViewById(R.id.password_edittext)).setText(password);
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
        root = Robolectric.buildActivity(
                Class.forName(todoIntent.getComponent().getClassName()).asSubclass(Activity.class), todoIntent).setup();
        TodoFragment todo = fragment((FragmentActivity) root.get(), TodoFragment.class);
        AppTestSupport.waitFor("the service tasks", () -> !todo.serviceTasks.isEmpty()
                && Boolean.TRUE.equals(todo.preferenceStore.conditions.get("service_tasks")));
        return todo;
    }

    /** The list position of the (first) group row (not its section header) that holds the given task, or -1. */
    public static int rowOf(pe.jalranix.TodoSectionAdapter adapter, String serviceTaskId) {
        shadowOf(android.os.Looper.getMainLooper()).idle();
        for (int i = 0; adapter != null && i < adapter.getItemCount(); i++) {
            Object item = adapter.items.get(i).item;
            if (item instanceof TaskGroupViewModel && !adapter.items.get(i).header) {  // a header row carries its first item
                for (InstructionInfo t : ((TaskGroupViewModel) item).group.tasks) {
                    if (serviceTaskId.equals(t.getServiceTaskId())) return i;
                }
            }
        }
        return -1;
    }

    static TaskGroupViewModel group(pe.jalranix.TodoSectionAdapter adapter, String serviceTaskId) {
        return (TaskGroupViewModel) adapter.items.get(rowOf(adapter, serviceTaskId)).item;
    }

    static List<String> names(List<? extends InstructionInfo> tasks) {
        List<String> out = new ArrayList<>();
        for (InstructionInfo t : tasks) out.add(t.getName());
        return out;
    }

    @Test
    public void listShowsTheAssignmentsTasksSearchAndChipNarrowIt() throws Exception {
        TodoFragment todo = openTodo();
        List<String> ids = new ArrayList<>();
        for (InstructionInfo t : todo.serviceTasks) ids.add(t.getServiceTaskId());
        // the Nurse's tasks of assignment 51: st-1/st-2 are for Care Aides, st-3 and st-7 for assignment 52
        java.util.Collections.sort(ids);
        assertEquals(Arrays.asList("st-11", "st-12", "st-13", "st-14", "st-4"), ids);
        AppTestSupport.waitFor("the list row", () -> rowOf(todo.sectionAdapter, "st-4") >= 0);
        // Bathing at 09:00 for Alice and Carl is one task group; Carl's 13:00 tasks one resident group
        TaskGroupViewModel bathing = group(todo.sectionAdapter, "st-11"), carl = group(todo.sectionAdapter, "st-13");
        assertEquals(filters.tasks.TaskGroup.GroupType.TASKS, bathing.group.type);
        assertEquals(Arrays.asList("Bathing", "Bathing"), names(bathing.group.tasks));
        assertEquals(filters.tasks.TaskGroup.GroupType.RESIDENTS, carl.group.type);
        assertEquals(Arrays.asList("Behaviour monitoring", "Vital signs"), names(carl.group.tasks));
        View bathingRow = rowView(todo.binding.todoList.getPinnedHeaderRecyclerView(), rowOf(todo.sectionAdapter, "st-11"));
        assertTrue(find(bathingRow, "2 Residents") != null);   // a task's group row counts its residents

        todo.binding.searchView.setQuery("vital", false);
        AppTestSupport.waitFor("the search result", () -> todo.taskLiveData.getValue() != null
                && names(todo.taskLiveData.getValue()).equals(Arrays.asList("Vital signs", "Vital signs")));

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

    /** The Residents and To-do tabs ask the shared task-list controller at once: each gets the reply to its own request. */
    @Test
    public void overlappingTaskListRequestsEachGetTheirOwnReply() throws Exception {
        openTodo();
        TaskListRequesters requesters = new TaskListRequesters();
        List<Integer> replies = requesters.replies;
        org.greenrobot.eventbus.EventBus.getDefault().register(requesters);
        filters.api2.RetrievalController controller = filters.api2.RetrievalController.getOrRegister(new pe.jalranix.TimedSyncTracker());
        for (int requestId : new int[]{-1, -2}) {
            pe.fenbemex.TaskRepository.TaskListCall.TaskListParamsBuilder builder = new pe.fenbemex.TaskRepository.TaskListCall.TaskListParamsBuilder();
            builder.fromSource(pe.torvoza.ResidentManager.INSTANCE.filterState);
            builder.addFilter(pe.fenbemex.TaskRepository.TaskListCall.TaskListFilter.patients);
            pe.fenbemex.TaskRepository.TaskListCall request = new pe.fenbemex.TaskRepository.TaskListCall(builder.params);
            request.withContext(requestId);
            controller.retrieve(request);
        }
        AppTestSupport.waitFor("both replies", () -> replies.contains(-1) && replies.contains(-2));
        org.greenrobot.eventbus.EventBus.getDefault().unregister(requesters);
        assertEquals(2, replies.size());
    }

    /** The request ids of the task-list replies handed to requesters. */
    public static class TaskListRequesters {
        final List<Integer> replies = java.util.Collections.synchronizedList(new ArrayList<>());

        @org.greenrobot.eventbus.Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.ASYNC)
        public void onTaskList(pe.fenbemex.TaskRepository.TaskListCall.TaskListResponse reply) {
            if (reply.requestId != null) replies.add(reply.requestId);
        }
    }

    /** A task row opens its group's list (GroupedTaskListFragment); the task there opens its documentation. */
    @Test
    public void openingAServiceTaskOpensItsDocumentation() throws Exception {
        Intent doc = openDocumentation("st-4");
        assertEquals(ServiceDocumentationFragment.class, doc.getSerializableExtra("extra_fragment_class"));
    }

    /** Opens the to-do list, the task's row, then the task in its group; returns the documentation intent. */
    public static Intent openDocumentation(String serviceTaskId) throws Exception {
        GroupedTaskListFragment grouped = openGroup(openTodo(), serviceTaskId);
        AppTestSupport.waitFor("the group's row", () -> rowOf(grouped.adapter, serviceTaskId) >= 0);
        clickRow(grouped.binding.recyclerView.getPinnedHeaderRecyclerView(), rowOf(grouped.adapter, serviceTaskId));
        return next(RuntimeEnvironment.getApplication(), "the documentation screen");
    }

    /** Taps the to-do row that holds the task; returns the screen it starts. */
    public static Intent openRow(TodoFragment todo, String serviceTaskId) throws Exception {
        AppTestSupport.waitFor("the list row", () -> rowOf(todo.sectionAdapter, serviceTaskId) >= 0);
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // screens started before are no answer to this tap
        }
        clickRow(todo.binding.todoList.getPinnedHeaderRecyclerView(), rowOf(todo.sectionAdapter, serviceTaskId));
        return next(RuntimeEnvironment.getApplication(), "the screen of " + serviceTaskId);
    }

    /** Lays the list's window out and brings the row at position into view; returns the row. */
    static View rowView(RecyclerView list, int position) {
        View root = list.getRootView();
        list.scrollToPosition(position);
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
        }
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static void clickRow(RecyclerView list, int position) {
        rowView(list, position).performClick();
    }

    /** Opens the to-do row that holds the task: its group's list (GroupedTaskListFragment). */
    public static GroupedTaskListFragment openGroup(TodoFragment todo, String serviceTaskId) throws Exception {
        Intent groupIntent = openRow(todo, serviceTaskId);
        assertEquals(GroupedTaskListFragment.class, groupIntent.getSerializableExtra("extra_fragment_class"));
        FragmentActivity host = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(groupIntent.getComponent().getClassName()).asSubclass(Activity.class), groupIntent).setup().get();
        return fragment(host, GroupedTaskListFragment.class);
    }

    /**
     * The plus icon's sheet: create alert and document unscheduled task open the residents list, where Carl opens
     * his unscheduled tasks and one of them its documentation; a resident group's Actions: apply to all.
     */
    @Test
    public void actionSheetActionsOpenTheirScreens() throws Exception {
        TodoFragment todo = openTodo();
        Application app = RuntimeEnvironment.getApplication();
        String[] labels = {"Create alert", "Document unscheduled Task"};   // the kind's words, then the facility's word for a task
        Intent residents = null;
        for (int i = 0; i < labels.length; i++) {
            todo.binding.plusIcon.performClick();
            sheetRow(todo, i, labels[i]).performClick();
            residents = next(app, labels[i]);
            assertEquals(ResidentsFragment.class, residents.getSerializableExtra("extra_fragment_class"));
        }
        tap(start(residents).getWindow().getDecorView(), "Davis, Carl");
        FragmentActivity unscheduled = start(next(app, "Carl's unscheduled tasks"));
        RecyclerView tasks = fragment(unscheduled, com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment.class).binding.taskList;
        AppTestSupport.waitFor("the unscheduled tasks", () -> tasks.getAdapter().getItemCount() > 0);
        tap(tasks, "Behaviour monitoring");
        assertEquals(BehaviorDocumentationFragment.class, next(app, "the documentation").getSerializableExtra("extra_fragment_class"));
        GroupedTaskListFragment carl = openGroup(todo, "st-13");
        assertEquals("Actions", carl.toolbar.actionView.getText().toString());
        carl.toolbar.actionView.performClick();
        sheetRow(carl, 0, "Apply to all").performClick();
        assertEquals(ApplyToAllFragment.class, next(app, "apply to all").getSerializableExtra("extra_fragment_class"));
    }

    /** Starts the activity that the intent names, as Android does, and lets its first replies arrive. */
    public static FragmentActivity start(Intent intent) throws Exception {
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        settle();
        return a;
    }

    /** Runs the main looper for a while, so that network replies and the work they post arrive. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }
    }

    /**
     * Lays the screen out in a 1080x1920 window and taps what shows the text inside the given view:
     * the nearest view around it that takes clicks (its button, its row).
     */
    public static void tap(View inside, String text) throws Exception {
        View root = inside.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        View v = find(inside, text);
        assertTrue("no view shows " + text, v != null);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        settle();
    }

    /** Types the text into the first text field inside the view. */
    public static void type(View inside, String text) throws Exception {
        ((EditText) inside.findViewById(R.id.text_input_edit_text)).setText(text);
        settle();
    }

    /** The first shown view whose text is text, or null. */
    public static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText())) return v;
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            View f = find(((android.view.ViewGroup) v).getChildAt(i), text);
            if (f != null) return f;
        }
        return null;
    }

    /** Answers the dialog shown last with its positive button. */
    public static void confirm() throws Exception {
        android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
        if (d instanceof androidx.appcompat.app.AlertDialog) {
            ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        } else {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        settle();
    }

    /** Returns to the to-do list as a user does (the root screen stops and starts again) and waits for its tasks. */
    public static TodoFragment backToTodo() throws Exception {
        root.pause().stop().restart().start().resume();
        TodoFragment todo = fragment((FragmentActivity) root.get(), TodoFragment.class);
        AppTestSupport.waitFor("the reloaded service tasks", () -> Boolean.TRUE.equals(todo.preferenceStore.conditions.get("service_tasks")));
        settle();
        return todo;
    }

    /** The task of the to-do list with this id. */
    public static InstructionInfo task(TodoFragment todo, String serviceTaskId) {
        for (InstructionInfo t : todo.serviceTasks) if (serviceTaskId.equals(t.getServiceTaskId())) return t;
        return null;
    }

    /** The row at position of the action sheet that the fragment shows, with its label. */
    public static View sheetRow(Fragment owner, int position, String label) throws Exception {
        ActionsBottomSheetFragment[] sheet = new ActionsBottomSheetFragment[1];
        AppTestSupport.waitFor("the action sheet", () -> (sheet[0] = (ActionsBottomSheetFragment) owner.getChildFragmentManager()
                .findFragmentByTag("tag_action_sheet_fragment")) != null && sheet[0].binding != null);
        RecyclerView rows = sheet[0].binding.recyclerView;
        rows.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        rows.layout(0, 0, 1080, rows.getMeasuredHeight());
        View row = rows.getChildAt(position);
        assertEquals(label, ((app.databinding.IconLabelBinding) androidx.databinding.DataBindingUtil.getBinding(row)).label.getText().toString());
        return row;
    }
}
