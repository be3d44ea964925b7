/*
 * Signs in as a user who is sent to the facility picker, chooses a facility there and checks that
 * the root screen then loads tasks for that facility. Robolectric records launched activities
 * instead of starting them, so the test builds each one from the intent the login recorded and
 * hands its result back with receiveResult. The login controller is paused and stopped while the
 * child runs and restarted afterwards, matching a real return to it. answerDialog is polled inside
 * each wait because the "Continue signing in?" dialog can appear at several points in the flow.
 */
package com.norsatix.ceandroid.ui.login;

import static com.norsatix.ceandroid.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.more.SelectFacilityFragment;
import com.norsatix.ceandroid.ui.todo.TodoFragment;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.torvoza.ResidentManager;

/** A user without a default facility picks one at sign-in; that facility's data loads. */
@RunWith(RobolectricTestRunner.class)
public class FacilityChoiceTest {

    /** Answers the app's "Continue signing in?" dialog with its OK button when it shows. */
    private static void answerDialog() {
        // getLatestDialog can return a dialog that was already dismissed; the isShowing check
        // keeps a stale one from being clicked again.
        android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
        if (d instanceof AlertDialog && d.isShowing()) {
            ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
    }

    /** The list row (or view) that shows the text. */
    private static View row(View view, String text) {
        // contentEquals compares the characters of any CharSequence, so styled text in a TextView
        // still matches a plain String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first search; for a view that isn't a ViewGroup the loop condition fails at once,
        // so only the text check above applies.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (row(((ViewGroup) view).getChildAt(i), text) != null) {
                // When the search starts at a RecyclerView, as in the test, the result is the
                // list's direct child that holds the text, so the click reaches the row's
                // listener; any other group returns itself, so a search started above the list
                // returns its starting view.
                return view instanceof androidx.recyclerview.widget.RecyclerView ? ((ViewGroup) view).getChildAt(i) : view;
            }
        }
        // Null when nothing below shows the text; the caller's performClick then throws, which
        // fails the test.
        return null;
    }

    @Test
    public void thePickedFacilityLoads() throws Exception {
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        ((EditText) login.findViewById(R.id.email_edittext)).setText("DEMO.mlee");
        ((EditText) login.findViewById(R.id.password_edittext)).setText("Oaktree9");
        login.findViewById(R.id.email_sign_in_btn).performClick();
        // The dialog is answered inside the poll because the sign-in can show it before or after
        // the picker is launched.
        waitFor("the facility picker", () -> {
            answerDialog();
            return shadowOf(login).peekNextStartedActivityForResult() != null;
        });
        Intent pick = shadowOf(login).getNextStartedActivityForResult().intent;
        // The picker is a CEContainerActivity; the hosted fragment's class travels in this extra.
        assertEquals(SelectFacilityFragment.class, pick.getSerializableExtra("extra_fragment_class"));
        controller.pause().stop();

        CEContainerActivity picker = Robolectric.buildActivity(CEContainerActivity.class, pick).setup().get();
        SelectFacilityFragment facilities = TodoListTest.fragment(picker, SelectFacilityFragment.class);
        // Selecting the row only marks the facility; the toolbar action below confirms it and
        // makes the picker finish.
        row(facilities.recyclerView, "Oak Lodge").performClick();
        facilities.toolbar.getActionButton().performClick();
        waitFor("the picked facility's assignment", picker::isFinishing);
        // Delivers the picker's result code and data to the login, as the system would when the
        // picker closes.
        shadowOf(login).receiveResult(pick, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        controller.restart().resume();

        waitFor("the root screen", () -> {
            answerDialog();
            return login.isFinishing();
        });
        Intent root = null;
        // Drains every intent the login started and keeps the last one aimed at CERootActivity; if
        // none is, root stays null and building the screen fails.
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
            root = CERootActivity.class.getName().equals(next.getComponent().getClassName()) ? next : root;
        }
        CERootActivity todoScreen = Robolectric.buildActivity(CERootActivity.class, root).setup().get();
        TodoFragment todo = TodoListTest.fragment(todoScreen, TodoFragment.class);
        waitFor("Oak Lodge's tasks", () -> !todo.serviceTasks.isEmpty());
        // The visit filter's facility id and the first task id must match what the backend holds
        // for the picked facility.
        assertEquals(2, ResidentManager.INSTANCE.filterState.visit.getFacId().intValue());
        assertEquals("st-5", todo.serviceTasks.get(0).getServiceTaskId());
    }
}
