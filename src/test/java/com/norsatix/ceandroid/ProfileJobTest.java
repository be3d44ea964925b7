/*
 * Walks a resident's profile from the residents tab against the in-process backend. It covers the
 * info, to-do and PRN tabs, the kardex and care plan report, documenting an unscheduled task, and
 * moving to the next resident and back. The helpers lay the window out at phone size, select a tab
 * and wait for its text, tap the clickable view around a text, and shift seed times by the backend
 * clock; the alerts test reuses phone. The page views fetched at the start are read again after
 * the resident changes.
 */
package com.norsatix.ceandroid;

import static com.norsatix.ceandroid.ResidentsJobTest.next;
import static com.norsatix.ceandroid.ResidentsJobTest.page;
import static com.norsatix.ceandroid.ValueFlowsTest.layOut;
import static com.norsatix.ceandroid.ValueFlowsTest.open;
import static com.norsatix.ceandroid.ValueFlowsTest.tapRow;
import static com.norsatix.ceandroid.ValueFlowsTest.texts;
import static com.norsatix.ceandroid.ui.todo.TodoListTest.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.norsatix.ceandroid.ui.documentation.ServiceDocumentationFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaInfoFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaPrnFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaTodoFragment;
import com.norsatix.ceandroid.ui.resident.ResidentKardexCarePlanFragment;
import com.norsatix.ceandroid.ui.resident.UnscheduledTaskFragment;
import com.norsatix.ceandroid.ui.residents.ByLocationFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.todo.ActionsBottomSheetFragment;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** A resident's profile from the Residents tab: info, to-do, PRN, kardex and care plan, an unscheduled task, the next resident. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileJobTest {

    /** Taps what shows the text under root: the nearest view around it that takes clicks. */
    static void tap(View root, String text) {
        // Only the first view with the text is used, and get(0) throws if none shows it; from
        // there the walk climbs parents until one has a click listener or the root is reached.
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        View v = found.get(0);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        // Runs the main looper for a second so the click's posted and briefly delayed work
        // completes before the caller checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    /** Lays the window out as a phone's (1080x1920) and returns the page. */
    static View phone(android.app.Activity a) {
        View root = a.getWindow().getDecorView();
        // Exact 1080 by 1920 specs measure and lay out the decor view as on a phone screen; the
        // root is returned so callers can read its texts after layout.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return root;
    }

    /** Selects the profile's tab and waits until its page shows the words. */
    static void showTab(ActivityController<FragmentActivity> profile, CalsaTiaFragment calsaTia, int tab, View page, String words) throws Exception {
        calsaTia.binding.profileTabs.getTabAt(tab).select();
        // phone runs inside the condition, so the page is laid out again on each poll and newly
        // loaded rows show before texts reads them.
        AppTestSupport.waitFor(words, () -> phone(profile.get()) != null && texts(page).contains(words));
        // The snapshot name carries the patient id and the tab index, so each resident and tab
        // gets its own.
        layOut(profile.get(), "profile-" + calsaTia.profileViewModel.resident.getPatientId() + "-" + tab);
    }

    /** The time of day the seed names, moved by the backend's clock as the seed is. */
    static String at(int hour) {
        // Backend.clock is added to the hour and the result is formatted as "h:mm a"; with no
        // shift at(8) is "8:00 AM", with a 30-minute shift "8:30 AM", and LocalTime wraps past
        // midnight.
        return java.time.LocalTime.of(hour, 0).plus(backend.Backend.clock).format(java.time.format.DateTimeFormatter.ofPattern("h:mm a", java.util.Locale.US));
    }

    @Test
    public void profileOfTwoResidents() throws Exception {
        ActivityController<FragmentActivity> tab = ResidentsJobTest.openResidents();
        tapRow(page(fragment(tab.get(), ResidentsFragment.class), ByLocationFragment.class).binding.residentList, "Brown, Alice");
        ActivityController<FragmentActivity> profile = open(tab, next("the profile"), "profile");
        CalsaTiaFragment calsaTia = fragment(profile.get(), CalsaTiaFragment.class);
        // The pages are looked up once, before their tabs are shown, and the same views are read
        // for both residents.
        CalsaTiaInfoFragment info = page(calsaTia, CalsaTiaInfoFragment.class);
        View todo = page(calsaTia, CalsaTiaTodoFragment.class).binding.listResidentPrn;
        View prn = page(calsaTia, CalsaTiaPrnFragment.class).binding.kardexList;
        showTab(profile, calsaTia, 0, info.binding.list, "Code status | Do not resuscitate | Severe allergies | Penicillin | Other allergies | "
                + "To be determined | Special instructions | No special instructions | Individual Service Plan / Care Plan | Mobility | Diet | "
                + "Regular diet, Minced texture, Thin consistency | ");
        showTab(profile, calsaTia, 2, todo, "Vital signs | " + at(8) + " | Bathing | " + at(9) + " | ");
        // Tab indexes here: 0 info, 2 to-do, 3 PRN.
        showTab(profile, calsaTia, 3, prn, "As Needed (1) | COVID-19 rapid test | PRN follow-up | ");  // her PRN test pending its follow-up

        // the care plan row opens the kardex and care plan (the service plan report)
        showTab(profile, calsaTia, 0, info.binding.list, "Mobility");
        tapRow(info.binding.list, "Individual Service Plan");
        ResidentKardexCarePlanFragment kardex = fragment(profile.get(), ResidentKardexCarePlanFragment.class);
        AppTestSupport.waitFor("the kardex", () -> texts(phone(profile.get())).contains("Mobility | Assist with walking"));
        layOut(profile.get(), "kardex");
        kardex.binding.tabs.getTabAt(1).select();
        // The care plan tab counts as loaded when the view model holds the encoded PDF, not when
        // some text shows.
        AppTestSupport.waitFor("the care plan report", () -> kardex.viewModel.encodedPdf != null);
        layOut(profile.get(), "care-plan");
        // Back leaves the kardex and returns to the profile in the same activity.
        profile.get().onBackPressed();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);

        // the edit menu's sheet: an unscheduled task, documented
        calsaTia.toolbarBinding.toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        ActionsBottomSheetFragment[] sheet = new ActionsBottomSheetFragment[1];
        // The sheet is a child fragment of the profile fragment found by its tag; its binding
        // exists only after its view is created.
        AppTestSupport.waitFor("the action sheet", () -> (sheet[0] = (ActionsBottomSheetFragment) calsaTia.getChildFragmentManager()
                .findFragmentByTag("tag_action_sheet_fragment")) != null && sheet[0].binding != null);
        tapRow(sheet[0].binding.recyclerView, "Document unscheduled");
        Intent unscheduledIntent = next("the unscheduled tasks");
        ActivityController<FragmentActivity> unscheduled = open(profile, unscheduledIntent, "unscheduled");
        UnscheduledTaskFragment templates = fragment(unscheduled.get(), UnscheduledTaskFragment.class);
        AppTestSupport.waitFor("the templates", () -> texts(phone(unscheduled.get())).contains("Fluids offered"));
        layOut(unscheduled.get(), "unscheduled");
        tapRow(templates.binding.taskList, "Fluids offered");
        Intent docIntent = next("the documentation");
        ActivityController<FragmentActivity> documentation = open(unscheduled, docIntent, "unscheduled-documentation");
        ServiceDocumentationFragment doc = fragment(documentation.get(), ServiceDocumentationFragment.class);
        // Choosing an answer must make the Save button visible.
        tap(doc.binding.fab.recyclerView, "Half");
        assertEquals(View.VISIBLE, doc.binding.fab.fabButton.getVisibility());
        doc.binding.fab.fabButton.performClick();
        // Three seconds let the two-second saved tick pass, so the screen can finish.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);  // the saved tick shows for 2 seconds
        AppTestSupport.waitFor("the saved documentation", documentation.get()::isFinishing);
        ValueFlowsTest.back(documentation, unscheduled, docIntent);
        // The unscheduled list closes itself once documentation returns, and back then hands its
        // Intent along.
        AppTestSupport.waitFor("the unscheduled tasks closing", unscheduled.get()::isFinishing);
        ValueFlowsTest.back(unscheduled, profile, unscheduledIntent);
        // the saved task shows documented (an unscheduled task, on the PRN tab); the to-do list shows each row once
        showTab(profile, calsaTia, 3, prn, "Documented (1) | Fluids offered");
        showTab(profile, calsaTia, 2, todo, "Vital signs");
        // split with limit -1 keeps trailing empty parts, so the pieces minus one equal the
        // occurrences: one "Vital signs" gives two pieces and a count of 1, and a doubled row
        // would give 2.
        assertEquals(1, texts(todo).split("Vital signs", -1).length - 1);

        // the next resident of the list
        assertEquals("1 of 2", calsaTia.binding.nextResidentLayout.indexText.getText().toString());
        calsaTia.binding.nextResidentLayout.nextText.performClick();
        AppTestSupport.waitFor("the next resident", () -> texts(phone(profile.get())).contains("Davis, Carl"));
        assertEquals("2 of 2", calsaTia.binding.nextResidentLayout.indexText.getText().toString());
        showTab(profile, calsaTia, 0, info.binding.list, "Code status | Full code | Severe allergies | To be determined | Other allergies | Peanuts");
        showTab(profile, calsaTia, 3, prn, "As Needed (3) | Acetaminophen 325 mg PRN | PRN | Lorazepam 0.5 mg PRN | PRN | Ibuprofen 200 mg PRN | PRN follow-up");
        showTab(profile, calsaTia, 2, todo, "Weigh resident | " + at(11));
        // the pages end above the previous / next bar
        assertTrue(calsaTia.binding.patientsProfilePager.getBottom() <= calsaTia.binding.nextResidentLayout.getTop());

        // back to a resident already seen: her info shows
        calsaTia.binding.nextResidentLayout.previousText.performClick();
        AppTestSupport.waitFor("the previous resident", () -> texts(phone(profile.get())).contains("Brown, Alice"));
        // Returning to the first resident must show her own code status again on the info tab.
        showTab(profile, calsaTia, 0, info.binding.list, "Code status | Do not resuscitate");
    }
}
