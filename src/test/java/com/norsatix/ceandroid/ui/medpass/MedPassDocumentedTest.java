/*
 * Documents through the pass and then reads back what the backend replacement stored. Screens are
 * driven through the MedPassTest helpers. Results are read from Backend's private static db object
 * by reflection: MedPassTest.stored reads administrations, and history reads administration
 * histories. Because the tests start each activity themselves, the two tests that open a screen
 * for a result deliver that result by hand, one with receiveResult and the other with
 * callOnActivityResult.
 */
package com.norsatix.ceandroid.ui.medpass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;

/** What the pass documents and how it is reviewed: a topical order's body location, the behaviour records to link to a PRN; an earlier administration struck out. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MedPassDocumentedTest {

    /** Alice's hydrocortisone cream: Yes asks where it went on; the site picked goes with the administration. */
    @Test
    public void topicalWithItsBodyLocation() throws Exception {
        FragmentActivity pass = MedPassTest.openPass("ot-7");
        MedPassTest.dismissCoachMark(pass);
        // Answering Yes on the topical order opens the administer screen, which asks for a body
        // location.
        MedPassTest.tap(MedPassTest.card(pass, "Hydrocortisone").yesButton);
        MedPassTest.tap(MedPassTest.text(pass, "Select a body location"));
        MedPassTest.tap(MedPassTest.text(pass, "Left upper arm"));
        // This confirms that exactly one site is picked before the floating button confirms the
        // picker.
        MedPassTest.text(pass, "Body location item selected: 1");
        MedPassTest.shot(pass, "body-location");
        // Here the floating button confirms the body location picker rather than saving the pass.
        MedPassTest.tap(MedPassTest.find(pass.getWindow().getDecorView(), v -> v.getId() == R.id.fab_button));
        MedPassTest.text(pass, "Left upper arm");  // back on the administer screen
        MedPassTest.closeAdministerScreen(pass);
        MedPassTest.save(pass);

        JsonObject given = MedPassTest.stored("ot-7");
        // The single picked site comes back as a one-element id array in the stored
        // administration.
        assertEquals("[1]", given.get("orderAdministrationBodySiteIds").toString());
    }

    /** Carl's PRN lorazepam asks whether the behaviour was seen and for the behaviour records to link: yesterday's is linked from its screen and saved with the administration. */
    @Test
    public void lorazepamsBehaviourHistory() throws Exception {
        FragmentActivity pass = MedPassTest.openPass("ot-8");
        MedPassTest.dismissCoachMark(pass);
        MedPassTest.tap(MedPassTest.card(pass, "Lorazepam").yesButton);
        MedPassTest.text(pass, "Was the behavior observed?");
        // Link behavior opens the list of earlier behaviour records, labelled by who documented
        // them.
        MedPassTest.tap(MedPassTest.text(pass, "Link behavior"));
        MedPassTest.text(pass, "Documented by jdoe");
        MedPassTest.shot(pass, "behaviour-history");
        MedPassTest.tap(MedPassTest.text(pass, "Documented by jdoe"));
        // The record screen is started for a result by the pass. Its intent is kept so the result
        // can be handed back for that same request.
        android.content.Intent open = shadowOf(pass).getNextStartedActivityForResult().intent;
        FragmentActivity record = TodoListTest.start(open);
        MedPassTest.shot(record, "behaviour-link");
        // The floating button on the record screen sets the result and finishes. The assertion
        // proves it finished before its result is copied.
        MedPassTest.tap(MedPassTest.find(record.getWindow().getDecorView(), v -> v.getId() == R.id.fab_button));
        assertTrue(record.isFinishing());
        // The record's result code and intent are delivered to the pass as if the system had
        // returned them.
        shadowOf(pass).receiveResult(open, shadowOf(record).getResultCode(), shadowOf(record).getResultIntent());
        // Settling lets the pass process the result before the 1 linked count is looked up.
        TodoListTest.settle();
        MedPassTest.text(pass, "1 linked");
        MedPassTest.shot(pass, "behaviour-linked");
        // The floating button leaves the link list and returns to the behaviour prompt, which
        // shows Link behavior again.
        MedPassTest.tap(MedPassTest.find(pass.getWindow().getDecorView(), v -> v.getId() == R.id.fab_button));
        TodoListTest.settle();
        MedPassTest.text(pass, "Link behavior");
        // This answers the question of whether the behaviour was observed with Yes.
        MedPassTest.tap(MedPassTest.text(pass, "Yes"));
        MedPassTest.closeAdministerScreen(pass);
        MedPassTest.text(pass, "Linked");
        MedPassTest.save(pass);
        // The linked record's id sd-2 ends up in the first behaviour prompt's
        // relatedServiceDocumentationIds.
        assertEquals("[\"sd-2\"]", MedPassTest.stored("ot-8").getAsJsonArray("behaviorPrompts").get(0).getAsJsonObject().get("relatedServiceDocumentationIds").toString());
    }

    /** Yesterday's Metformin, from the detail's History tab (left for Info and opened again): reviewed, then struck out with a reason, and gone from the list. */
    @Test
    public void reviewAndStrikeOut() throws Exception {
        FragmentActivity pass = MedPassTest.openPass("ot-1");
        MedPassTest.dismissCoachMark(pass);
        MedPassTest.card(pass, "Metformin").performClick();
        FragmentActivity detail = TodoListTest.start(MedPassTest.next("the medication detail"));
        MedPassTest.tap(MedPassTest.text(detail, "History"));
        MedPassTest.tap(MedPassTest.text(detail, "Info"));  // the History page's view is let go
        MedPassTest.tap(MedPassTest.text(detail, "History"));
        MedPassTest.tap(MedPassTest.text(detail, "Reason: Given"));
        FragmentActivity review = TodoListTest.start(MedPassTest.next("the review"));
        // The review's request code is read from the detail activity so that the same request can
        // be answered on the line that delivers the review's result.
        int reviewRequest = shadowOf(detail).getNextStartedActivityForResult().requestCode;
        MedPassTest.text(review, "Schedule");
        MedPassTest.text(review, "1.0 tablet");  // the amount taken
        MedPassTest.shot(review, "review");
        MedPassTest.tap(MedPassTest.text(review, "Strike out"));
        FragmentActivity reasons = TodoListTest.start(MedPassTest.next("the strike out reasons"));
        MedPassTest.tap(MedPassTest.text(reasons, "Documented in error"));
        MedPassTest.tap(MedPassTest.find(reasons.getWindow().getDecorView(), v -> v.getId() == R.id.fab_button));
        // The strike out reaches the backend after the tap returns, so waitFor polls the history
        // row until strikeoutDate appears.
        AppTestSupport.waitFor("the strike out", () -> history("oah-1").has("strikeoutDate"));
        assertEquals("Documented in error", history("oah-1").get("strikeoutReason").getAsString());
        shadowOf(detail).callOnActivityResult(reviewRequest, android.app.Activity.RESULT_OK, null);  // the review's OK asks for the history again
        // Rows are matched by exact text. The search returns null once the struck-out row has left
        // the list.
        AppTestSupport.waitFor("the struck-out row to leave the history", () -> MedPassTest.find(detail.getWindow().getDecorView(),
                v -> v instanceof android.widget.TextView && "Reason: Given".contentEquals(((android.widget.TextView) v).getText())) == null);
        MedPassTest.shot(detail, "history-struck-out");
    }

    /**
     * Reads the history list from the backend's db through reflection and returns the first entry
     * whose orderAdministrationHistoryId equals id, or null when none matches. Reflection failures
     * are wrapped in IllegalStateException, so callers need no checked exception.
     */
    static JsonObject history(String id) {
        JsonObject db;
        try {
            // db is a static field, so it is read with a null receiver.
            java.lang.reflect.Field field = Backend.class.getDeclaredField("db");
            field.setAccessible(true);
            db = (JsonObject) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        for (com.google.gson.JsonElement e : db.getAsJsonArray("order-administration-histories")) {
            if (id.equals(e.getAsJsonObject().get("orderAdministrationHistoryId").getAsString())) return e.getAsJsonObject();
        }
        return null;
    }
}
