package com.norsatix.ceandroid.ui.documentation;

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

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.todo.TodoFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** DEMO.jdoe documents tasks of the to-do list through the documentation screen and saves them. */
@RunWith(RobolectricTestRunner.class)
public class ServiceDocumentationTest {

    /** Weight with its scale, blood pressure and a pain level (numeric, then PAINAD) are saved; the list shows the task documented. */
    @Test
    public void vitalSignsAreSavedAndShownDocumented() throws Exception {
        FragmentActivity screen = start(openDocumentation("st-4"));
        ServiceDocumentationFragment doc = fragment(screen, ServiceDocumentationFragment.class);
        RecyclerView cards = doc.binding.fab.recyclerView;
        assertEquals(3, cards.getChildCount());   // every question card is built
        tap(cards.getChildAt(0), "STANDING");     // the facility's weight scale
        type(cards.getChildAt(0), "62.5");
        type(cards.getChildAt(1).findViewById(R.id.primary_input_view), "120");
        type(cards.getChildAt(1).findViewById(R.id.secondary_input_view), "80");

        tap(cards.getChildAt(2), "Select a pain level");
        PainLevelAssessmentFragment pain = fragment(screen, PainLevelAssessmentFragment.class);
        type(pain.getView(), "3");
        ((NumericPainLevelFragment) pain.pagerAdapter3.getFragment(0)).binding.nextButton.performClick();
        settle();
        assertNotNull(TodoListTest.find(cards.getChildAt(2), "Numeric-3"));

        tap(cards.getChildAt(2), "Numeric-3");
        pain = fragment(screen, PainLevelAssessmentFragment.class);
        pain.binding.tabLayout.getTabAt(1).select();
        settle();
        PainAdPainLevelFragment painAd = (PainAdPainLevelFragment) pain.pagerAdapter3.getFragment(1);
        for (String answer : new String[]{"Normal", "None", "Sad, frightened, frown", "Relaxed", "No need to console"}) {
            tap(painAd.getView(), answer);
        }
        painAd.binding.fabScrollView.fabButton.performClick();
        settle();
        assertNotNull(TodoListTest.find(cards.getChildAt(2), "PAINAD-1"));

        assertEquals(View.VISIBLE, doc.binding.fab.fabButton.getVisibility());
        doc.binding.fab.fabButton.performClick();
        com.norsatix.ceandroid.AppTestSupport.waitFor("the save", screen::isFinishing);

        TodoFragment todo = TodoListTest.backToTodo();
        assertTrue(TodoListTest.task(todo, "st-4").isDocumented());
        // the documented task opens its saved answers, as the backend stored them
        FragmentActivity saved = start(TodoListTest.openRow(todo, "st-4"));
        View answers = fragment(saved, ServiceDocumentationFragment.class).binding.fab;
        for (String shown : new String[]{"62.5 kg", "120/80 mmHg", "1. Weight", "3. Pain Level"}) {
            assertNotNull(shown, TodoListTest.find(answers, shown));
        }
    }

    /** A pick list and narrative text: a comment of blanks keeps the save from being offered (the app's own check); words save it. */
    @Test
    public void aBlankCommentIsNotSaved() throws Exception {
        FragmentActivity screen = start(openDocumentation("st-11"));
        ServiceDocumentationFragment doc = fragment(screen, ServiceDocumentationFragment.class);
        RecyclerView cards = doc.binding.fab.recyclerView;
        tap(cards.getChildAt(0), "Needs help");
        type(cards.getChildAt(1), "   ");
        assertEquals(View.GONE, doc.binding.fab.fabButton.getVisibility());
        type(cards.getChildAt(1), "Bathed with help");
        assertEquals(View.VISIBLE, doc.binding.fab.fabButton.getVisibility());
        doc.binding.fab.fabButton.performClick();
        com.norsatix.ceandroid.AppTestSupport.waitFor("the save", screen::isFinishing);
        assertTrue(TodoListTest.task(TodoListTest.backToTodo(), "st-11").isDocumented());
    }

    /** A house task opened from its to-do row moves to the documented tasks as soon as it is saved. */
    @Test
    public void aSavedHouseTaskIsShownDocumented() throws Exception {
        FragmentActivity screen = start(TodoListTest.openRow(TodoListTest.openTodo(), "ht-1"));
        ServiceDocumentationFragment doc = fragment(screen, ServiceDocumentationFragment.class);
        tap(doc.binding.fab.recyclerView.getChildAt(0), "Yes");
        doc.binding.fab.fabButton.performClick();
        com.norsatix.ceandroid.AppTestSupport.waitFor("the save", screen::isFinishing);
        TodoFragment todo = TodoListTest.backToTodo();
        com.norsatix.ceandroid.AppTestSupport.waitFor("the house task documented", () -> todo.houseTasks.get(0).isDocumented());
    }

    /** An answer given only through its decimal values counts as set; a number cleared with null leaves none. */
    @Test
    public void numericAnswersCountAsSet() {
        app.documentation.QuestionResponse twoFields = new app.documentation.QuestionResponse();
        twoFields.setPrimaryValue(36.6);
        assertFalse(twoFields.isIncomplete());
        app.documentation.QuestionResponse cleared = new app.documentation.QuestionResponse();
        cleared.setValueDouble(1.5);
        cleared.setValueDouble(null);
        assertTrue(cleared.isIncomplete());
    }
}
