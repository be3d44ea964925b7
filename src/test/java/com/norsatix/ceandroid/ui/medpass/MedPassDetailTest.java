/*
 * Opens a medication card's detail activity from the pass and works through its Warnings tab to
 * one warning category's text. Each test opens the pass for an order task, dismisses the coach
 * mark, clicks the card, takes the started intent from next and starts it. The first test also
 * checks the Info tab and waits for the supply image before its screenshot. The second test goes
 * straight to Warnings.
 */
package com.norsatix.ceandroid.ui.medpass;

import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.ui.todo.TodoListTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** A medication's detail from its card in the pass: the Info tab, then a warning's list from the Warnings tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class MedPassDetailTest {

    @Test
    public void metforminsBlackBoxWarning() throws Exception {
        FragmentActivity pass = MedPassTest.openPass("ot-1");
        MedPassTest.dismissCoachMark(pass);
        // performClick on the card does not idle the main looper the way tap does, so next has to
        // wait for the started activity.
        MedPassTest.card(pass, "Metformin").performClick();
        android.content.Intent intent = MedPassTest.next("the medication detail");
        FragmentActivity detail = TodoListTest.start(intent);
        TodoListTest.fragment(detail, MedPassDetailFragment.class);
        MedPassTest.text(detail, "1 tablet with breakfast");  // the Info tab's directions
        // The wait is for a non-null drawable so that the screenshot captures the loaded image
        // rather than an empty view.
        AppTestSupport.waitFor("the supply's image", () -> MedPassTest.find(detail.getWindow().getDecorView(),
                v -> v instanceof com.norsatix.ceandroid.ui.uicomponent.CEImageView && ((android.widget.ImageView) v).getDrawable() != null) != null);
        MedPassTest.shot(detail, "detail-info");
        MedPassTest.tap(MedPassTest.text(detail, "Warnings"));
        // A category opens by tapping its label. The text lookups that follow wait until its
        // entries appear.
        MedPassTest.tap(MedPassTest.text(detail, "Black Box"));
        MedPassTest.text(detail, "Lactic acidosis: monitor renal function");
        assertTrue(MedPassTest.text(detail, "Source: Metformin 500 mg tablet").isShown());
        MedPassTest.shot(detail, "detail-black-box");
    }

    /** Carl's PRN acetaminophen: the Warnings tab asks for the order task's overdose alerts. */
    @Test
    public void acetaminophensOverdose() throws Exception {
        FragmentActivity pass = MedPassTest.openPass("ot-2");
        MedPassTest.dismissCoachMark(pass);
        MedPassTest.card(pass, "Acetaminophen").performClick();
        android.content.Intent intent = MedPassTest.next("the medication detail");
        FragmentActivity detail = TodoListTest.start(intent);
        // The detail fragment is not looked up here. Waiting for the tab label's text is enough
        // before tapping it.
        MedPassTest.tap(MedPassTest.text(detail, "Warnings"));
        MedPassTest.tap(MedPassTest.text(detail, "Drug Overdose"));
        MedPassTest.text(detail, "Maximum 4 g acetaminophen per day");
        MedPassTest.shot(detail, "detail-overdose");
    }
}
