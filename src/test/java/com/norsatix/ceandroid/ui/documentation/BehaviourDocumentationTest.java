/*
 * Two Robolectric tests of documentation screens whose answers open further screens. In the first,
 * answering Yes on the behaviour card opens a fragment for picking behaviours, which is confirmed
 * with its button. Answering No on the next card opens a fragment for picking the reason. The task
 * is then saved and shown documented. In the second, "Apply to all" starts a standard-responses
 * screen for a result. Its result is handed back by hand, fills both questions, and reads back
 * from the saved task.
 */
package com.norsatix.ceandroid.ui.documentation;

import static com.norsatix.ceandroid.ui.todo.TodoListTest.find;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.fragment;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.openDocumentation;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.settle;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.start;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** DEMO.jdoe documents Carl's behaviour monitoring, and Carl's bathing with a standard response. */
@RunWith(RobolectricTestRunner.class)
public class BehaviourDocumentationTest {

    /** Yes to "behavior observed" picks the behaviours, No to "intervention attempted" picks the reason; both are saved. */
    @Test
    public void behaviourYesAndNoFollowUpsAreSaved() throws Exception {
        FragmentActivity screen = start(openDocumentation("st-13"));
        BehaviorDocumentationFragment doc = fragment(screen, BehaviorDocumentationFragment.class);
        RecyclerView cards = doc.binding.fab.recyclerView;
        // getChildAt indexes the cards the RecyclerView has laid out, so index 0 is the first
        // question card on screen.
        tap(cards.getChildAt(0), "Yes");
        BehaviorSecondaryYesFragment yes = fragment(screen, BehaviorSecondaryYesFragment.class);
        tap(yes.getView(), "Wandering");
        yes.binding.fab.fabButton.performClick();
        settle();
        // After the follow-up is confirmed, its answer must show on the card it came from.
        assertNotNull(find(cards.getChildAt(0), "Behavior observed"));

        tap(cards.getChildAt(1), "No");
        // Unlike the Yes fragment, no button is pressed here; picking the reason alone must carry
        // it back to the second card, as the next check requires.
        tap(fragment(screen, BehaviorSecondaryNoFragment.class).getView(), "Resident refused");
        assertNotNull(find(cards.getChildAt(1), "Resident refused"));
        // The save button is offered only once both cards hold an answer.
        assertEquals(View.VISIBLE, doc.binding.fab.fabButton.getVisibility());
        doc.binding.fab.fabButton.performClick();
        AppTestSupport.waitFor("the save", screen::isFinishing);
        assertTrue(TodoListTest.task(TodoListTest.backToTodo(), "st-13").isDocumented());
    }

    /** The task's standard response "Resident refused" answers each of its questions, and is saved. */
    @Test
    public void standardResponseAnswersEveryQuestion() throws Exception {
        FragmentActivity screen = start(openDocumentation("st-12"));
        ServiceDocumentationFragment doc = fragment(screen, ServiceDocumentationFragment.class);
        tap(screen.getWindow().getDecorView(), "Apply to all");
        ShadowActivity.IntentForResult choose = shadowOf(screen).getNextStartedActivityForResult();
        FragmentActivity responses = start(choose.intent);
        StandardResponsesFragment standard = fragment(responses, StandardResponsesFragment.class);
        tap(standard.getView(), "Resident refused");
        standard.binding.fabRecyclerView.fabButton.performClick();
        settle();
        // The chosen response reaches the documentation screen only through this hand-delivered
        // result, and settling lets it fill the questions.
        shadowOf(screen).receiveResult(choose.intent, shadowOf(responses).getResultCode(), shadowOf(responses).getResultIntent());
        settle();

        doc.binding.fab.fabButton.performClick();
        AppTestSupport.waitFor("the save", screen::isFinishing);
        FragmentActivity saved = start(TodoListTest.openRow(TodoListTest.backToTodo(), "st-12"));
        RecyclerView answers = fragment(saved, ServiceDocumentationFragment.class).binding.fab.recyclerView;
        // The reopened task must show exactly two answer cards, each carrying the standard
        // response.
        assertEquals(2, answers.getChildCount());
        for (int i = 0; i < 2; i++) assertNotNull(find(answers.getChildAt(i), "Resident refused"));
    }
}
