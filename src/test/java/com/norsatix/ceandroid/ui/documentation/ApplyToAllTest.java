/*
 * Two Robolectric tests of the "Apply to all" action, which is reached from the toolbar sheet of
 * the grouped task list "st-13". The first answers both tasks of the group with one response and
 * confirms the dialog. It then hands the result screen's code and intent back by hand and checks
 * that the group moves under Documented. The second swaps the backend's standard responses for one
 * fitting neither question kind and checks that the screen lists nothing. It restores the original
 * responses afterwards.
 */
package com.norsatix.ceandroid.ui.documentation;

import static com.norsatix.ceandroid.ui.todo.TodoListTest.fragment;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.settle;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.start;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.ui.todo.GroupedTaskListFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** DEMO.jdoe answers Carl's two 13:00 tasks at once from their group's actions. */
@RunWith(RobolectricTestRunner.class)
public class ApplyToAllTest {

    @Test
    public void applyToAllDocumentsTheGroupOfTwo() throws Exception {
        GroupedTaskListFragment carl = TodoListTest.openGroup(TodoListTest.openTodo(), "st-13");
        settle();
        // The group must hold exactly two tasks for "both tasks" in the checks below to mean the
        // whole group.
        assertEquals(2, carl.viewModel.group.tasks.size());
        carl.toolbar.actionView.performClick();
        TodoListTest.sheetRow(carl, 0, "Apply to all").performClick();
        settle();
        // Robolectric records the start-for-result instead of launching it; `start` builds the new
        // screen from that recorded intent.
        ShadowActivity.IntentForResult open = shadowOf(carl.getActivity()).getNextStartedActivityForResult();
        FragmentActivity screen = start(open.intent);
        ApplyToAllFragment applyToAll = fragment(screen, ApplyToAllFragment.class);
        tap(applyToAll.getView(), "Resident not available");
        applyToAll.binding.fabScroll.fabButton.performClick();
        settle();
        TodoListTest.confirm();   // "Document "Resident not available" for all tasks for this time?"
        // The screen finishing is taken as the sign that the answers were saved.
        AppTestSupport.waitFor("the saved answers", screen::isFinishing);

        // Robolectric does not pass results between activities on its own, so the documentation
        // screen's result is delivered to the group screen here.
        shadowOf(carl.getActivity()).receiveResult(open.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        // Three items means one header plus the two tasks, and the first item's section key must
        // be Documented.
        AppTestSupport.waitFor("the group's list under Documented", () -> carl.adapter.items.size() == 3   // its header and both tasks
                && "Documented".equals(carl.adapter.items.get(0).sectionKey));
        assertTrue(TodoListTest.task(TodoListTest.backToTodo(), "st-14").isDocumented());
    }

    /** Maple House's one standard response fits neither follow-up nor MDS questions: apply to all opens with nothing to answer. */
    @Test
    public void applyToAllWithNoFittingStandardResponseOpensEmpty() throws Exception {
        AppTestSupport.backend();
        // The backend's static `db` field is private, so it is read through reflection with a null
        // receiver; its JSON is shared and changed in place.
        java.lang.reflect.Field db = backend.Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        com.google.gson.JsonObject config = ((com.google.gson.JsonObject) db.get(null)).getAsJsonArray("facs").get(0)
                .getAsJsonObject().getAsJsonObject("serviceConfiguration");
        com.google.gson.JsonArray given = config.getAsJsonArray("standardResponses");
        // JsonObject.add replaces the existing standardResponses member with a one-item array
        // whose flags are false for both follow-up and MDS questions.
        config.add("standardResponses", com.google.gson.JsonParser.parseString("[{\"code\":\"97\",\"description\":\"Resident refused\","
                + "\"isResponseForFollowUpQuestions\":false,\"isResponseForMDSQuestions\":false}]"));
        try {
            GroupedTaskListFragment carl = TodoListTest.openGroup(TodoListTest.openTodo(), "st-13");
            settle();
            carl.toolbar.actionView.performClick();
            TodoListTest.sheetRow(carl, 0, "Apply to all").performClick();
            settle();
            FragmentActivity screen = start(shadowOf(carl.getActivity()).getNextStartedActivityForResult().intent);
            assertEquals(0, fragment(screen, ApplyToAllFragment.class).adapter.getItemCount());
        } finally {
            // The original array goes back even when the test fails, since the changed JSON stays
            // in the static field for later tests in the same run.
            config.add("standardResponses", given);
        }
    }
}
