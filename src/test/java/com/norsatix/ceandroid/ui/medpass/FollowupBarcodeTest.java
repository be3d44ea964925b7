/*
 * Opens the pass for order task ot-9 and waits for its follow-up card. Tapping the card's barcode
 * image should open the barcode display sheet. The sheet is looked up by tag in the child fragment
 * manager of the first fragment in MedPassFragment's tab pager adapter. The test then checks that
 * the sheet's own window shows the text LAB309 and a drawn barcode image.
 */
package com.norsatix.ceandroid.ui.medpass;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.barcodescanner.view.BarcodeDisplayBottomSheetDialog;
import com.norsatix.ceandroid.ui.todo.TodoListTest;
import com.norsatix.ceandroid.ui.uicomponent.FollowupCardView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Alice Brown's COVID-19 test pending its PRN follow-up: the follow-up card's barcode opens the barcode display sheet with that code. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FollowupBarcodeTest {

    @Test
    public void theFollowupCardsBarcodeOpensTheBarcodeSheet() throws Exception {
        FragmentActivity pass = MedPassTest.openPass("ot-9");
        MedPassTest.dismissCoachMark(pass);
        // A one-element array lets the lambda store the view it found, since a lambda can only
        // capture effectively final locals.
        View[] card = new View[1];
        AppTestSupport.waitFor("the follow-up card", () -> (card[0] = MedPassTest.find(pass.getWindow().getDecorView(), v -> v instanceof FollowupCardView)) != null);
        MedPassTest.shot(pass, "followup-card");
        MedPassTest.tap(((FollowupCardView) card[0]).barcodeImage);
        // Index 0 is the tab fragment that hosts the follow-up card. The sheet belongs to that
        // fragment's child manager, not to the activity's manager.
        androidx.fragment.app.Fragment followup = (androidx.fragment.app.Fragment) TodoListTest.fragment(pass, MedPassFragment.class).tabPagerAdapter.fragments.get(0);
        BarcodeDisplayBottomSheetDialog[] sheet = new BarcodeDisplayBottomSheetDialog[1];
        // The wait has three steps: the fragment is added, its dialog has been created (getDialog
        // is null before then), and the dialog is showing.
        AppTestSupport.waitFor("the barcode sheet", () -> (sheet[0] = (BarcodeDisplayBottomSheetDialog) followup.getChildFragmentManager()
                .findFragmentByTag("TAG_BARCODE_DISPLAY_DIALOG")) != null && sheet[0].getDialog() != null && sheet[0].getDialog().isShowing());
        // The sheet draws in its own window, so searching the activity's decor view would not find
        // its views.
        View shown = sheet[0].getDialog().getWindow().getDecorView();
        assertNotNull("the sheet reads out the code", MedPassTest.find(shown, v -> v instanceof TextView && "LAB309".contentEquals(((TextView) v).getText())));
        assertTrue("the sheet draws the code", ((android.widget.ImageView) shown.findViewById(com.norsatix.ceandroid.R.id.barcode_display_image)).getDrawable() != null);
    }
}
