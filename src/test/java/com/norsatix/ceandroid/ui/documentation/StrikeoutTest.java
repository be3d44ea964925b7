/*
 * Takes one task, "st-11", from documented to struck out in Robolectric. It saves a pick-list
 * answer and a narrative text. It reopens the saved task, opens its details from the task card,
 * and checks that the history tab holds one entry. After backing out it starts the strikeout
 * reasons screen, picks a reason and checks that the to-do list no longer counts the task
 * documented. The steps depend on each other: the details and "Strike out" exist only once the
 * task has been saved.
 */
package com.norsatix.ceandroid.ui.documentation;

import static com.norsatix.ceandroid.ui.todo.TodoListTest.find;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.fragment;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.openDocumentation;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.settle;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.start;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.tap;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** DEMO.jdoe reads a documented task's details and strikes its documentation out. */
@RunWith(RobolectricTestRunner.class)
public class StrikeoutTest {

    @Test
    public void documentedTaskShowsItsDetailsAndIsStruckOutWithAReason() throws Exception {
        FragmentActivity screen = start(openDocumentation("st-11"));
        // The fragment is looked up again before the save click rather than kept, as each lookup
        // goes through the screen's current fragments.
        RecyclerView cards = fragment(screen, ServiceDocumentationFragment.class).binding.fab.recyclerView;
        tap(cards.getChildAt(0), "Independent");
        type(cards.getChildAt(1), "Bathed alone");
        fragment(screen, ServiceDocumentationFragment.class).binding.fab.fabButton.performClick();
        AppTestSupport.waitFor("the save", screen::isFinishing);
        assertTrue(TodoListTest.task(TodoListTest.backToTodo(), "st-11").isDocumented());

        FragmentActivity saved = start(TodoListTest.openRow(TodoListTest.backToTodo(), "st-11"));
        ServiceDocumentationFragment view = fragment(saved, ServiceDocumentationFragment.class);
        tap(view.binding.taskDetailsCard.getRoot(), "Check water temperature");   // the task's card opens its details
        DocumentationTaskDetailsFragment details = fragment(saved, DocumentationTaskDetailsFragment.class);
        assertNotNull(find(details.getView(), "Description"));
        // Selecting tab 1 and settling lets the pager create the history fragment before
        // getFragment(1) reads it.
        details.binding.tabLayout.getTabAt(1).select();
        settle();
        // One history item matches the single save made above.
        assertEquals(1, ((TaskDetailsHistoryFragment) details.pagerAdapter2.getFragment(1)).historyItems.size());
        // Backing out closes the details, so "Strike out" is searched on the documentation view
        // again.
        saved.onBackPressed();
        settle();

        tap(saved.getWindow().getDecorView(), "Strike out");
        ShadowActivity.IntentForResult pick = shadowOf(saved).getNextStartedActivityForResult();
        FragmentActivity reasons = start(pick.intent);
        DocumentationStrikeoutReasonsFragment strikeout = fragment(reasons, DocumentationStrikeoutReasonsFragment.class);
        tap(strikeout.getView(), "Documented in error");
        strikeout.binding.fab.fabButton.performClick();
        // The reasons screen's result is never handed back to `saved`; the check below relies on
        // the strikeout having reached the to-do list once that screen finishes.
        AppTestSupport.waitFor("the strikeout", reasons::isFinishing);
        assertFalse(TodoListTest.task(TodoListTest.backToTodo(), "st-11").isDocumented());
    }
}
