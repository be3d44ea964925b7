/*
 * Drives the resident alert screens end to end against the in-process backend and checks what the
 * backend stores. A resident's profile opens from the residents tab, and its edit menu's action
 * sheet leads to the alert list. There two template alerts are picked, reviewed and saved; a
 * custom alert editor is then opened, whose Save stays hidden until text is typed. After each save
 * the test reads the backend's stored alerts directly, and at the end it reopens the profile to
 * check that the Updates tab counts the three new updates. Each screen is opened from the Intent
 * the previous one started, so the steps must run in the order written.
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
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import backend.Backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertReviewFragment;
import com.norsatix.ceandroid.ui.alerts.ResidentAlertsListingFragment;
import com.norsatix.ceandroid.ui.alerts.ResidentCustomAlertFragment;
import com.norsatix.ceandroid.ui.resident.CalsaTiaFragment;
import com.norsatix.ceandroid.ui.residents.ByLocationFragment;
import com.norsatix.ceandroid.ui.residents.ResidentsFragment;
import com.norsatix.ceandroid.ui.todo.ActionsBottomSheetFragment;
import com.norsatix.ceandroid.ui.updates.UpdateEventsFragment;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/** Alerts for Alice from her profile: two template alerts chosen in the list and reviewed, the new updates they make, and a custom alert, each stored by the backend. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AlertsJobTest {

    /** The backend's stored alerts for a resident, as "category: description". */
    static String stored(int patientId) throws Exception {
        // The field is read by reflection with get(null), which needs db to be static; the cast
        // then needs it to hold a JsonObject with a communication-alerts array.
        java.lang.reflect.Field db = Backend.class.getDeclaredField("db");
        db.setAccessible(true);
        StringBuilder out = new StringBuilder();
        for (JsonElement e : ((JsonObject) db.get(null)).getAsJsonArray("communication-alerts")) {
            JsonObject a = e.getAsJsonObject();
            // Each alert of the patient adds "category: description; " in array order, so two
            // alerts give "A: x; B: y; " and none gives the empty string.
            if (a.get("patientId").getAsInt() == patientId) out.append(a.get("category").getAsString()).append(": ").append(a.get("description").getAsString()).append("; ");
        }
        return out.toString();
    }

    /** The profile's edit menu, Create alert: the alert list opens with the facility's templates. */
    static ActivityController<FragmentActivity> openAlertList(ActivityController<FragmentActivity> profile, CalsaTiaFragment calsaTia, Intent[] request) throws Exception {
        // Acts as a tap on the toolbar's edit item. The sheet is a child fragment of the profile
        // fragment found by its tag, and it is usable only once its binding exists.
        calsaTia.toolbarBinding.toolbar.getMenu().performIdentifierAction(R.id.action_edit, 0);
        ActionsBottomSheetFragment[] sheet = new ActionsBottomSheetFragment[1];
        AppTestSupport.waitFor("the action sheet", () -> (sheet[0] = (ActionsBottomSheetFragment) calsaTia.getChildFragmentManager()
                .findFragmentByTag("tag_action_sheet_fragment")) != null && sheet[0].binding != null);
        tapRow(sheet[0].binding.recyclerView, "Create alert");
        // The alert list's Intent is kept in request[0] so the caller can later hand it to
        // ValueFlowsTest.back when returning to the profile.
        request[0] = next("the alert list");
        return open(profile, request[0], "alert-list");
    }

    @Test
    public void templateAlertReviewedAndCustomAlert() throws Exception {
        ActivityController<FragmentActivity> tab = ResidentsJobTest.openResidents();
        tapRow(page(fragment(tab.get(), ResidentsFragment.class), ByLocationFragment.class).binding.residentList, "Brown, Alice");
        Intent profileIntent = next("the profile");
        ActivityController<FragmentActivity> profile = open(tab, profileIntent, "profile");
        CalsaTiaFragment calsaTia = fragment(profile.get(), CalsaTiaFragment.class);
        // The backend holds no alerts for patient 101 yet, so the exact strings checked later
        // count only this test's saves.
        assertEquals("", stored(101));

        // a template alert: chosen in the list, reviewed, saved
        Intent[] request = new Intent[1];
        ActivityController<FragmentActivity> alerts = openAlertList(profile, calsaTia, request);
        ResidentAlertsListingFragment listing = fragment(alerts.get(), ResidentAlertsListingFragment.class);
        // The template rows come from the backend in the background, so the list is polled until
        // they show before any tap.
        AppTestSupport.waitFor("the templates", () -> texts(listing.binding.expandableList).contains("Talks or communicates less"));
        tapRow(listing.binding.expandableList.getPinnedHeaderRecyclerView(), "Seems different than usual");
        ShadowLooper.idleMainLooper();
        // Lays the window out at phone size between the taps, so the second template row has been
        // measured and placed after the first selection.
        ProfileJobTest.phone(alerts.get());
        tapRow(listing.binding.expandableList.getPinnedHeaderRecyclerView(), "Talks or communicates less");
        layOut(alerts.get(), "alert-list-chosen");
        // Two taps on different templates select both, and the title counts them.
        assertEquals("2 items selected", listing.binding.titleText.getText().toString());
        listing.binding.fabScrollView.fabButton.performClick();
        // The review screen shows in the same activity; running the looper for a second lets that
        // change complete before the fragment is looked up.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        ResidentAlertReviewFragment review = fragment(alerts.get(), ResidentAlertReviewFragment.class);
        layOut(alerts.get(), "alert-review");
        // The expected text lists both chosen alerts, each followed by its template group, then
        // the date field, in screen order.
        assertTrue(texts(review.binding.root).contains("Alerts selected (2) | Seems different than usual | eINTERACT Stop and Watch | "
                + "Talks or communicates less | eINTERACT Stop and Watch | Effective date and time"));
        review.binding.fabScrollView.fabButton.performClick();
        // Saving goes to the backend in the background, so the looper is run in one-second steps
        // until the activity finishes itself.
        AppTestSupport.waitFor("the saved alert", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return alerts.get().isFinishing();
        });
        // Both templates are stored with the same category, in the order they were tapped.
        assertEquals("EINTERACT_STOP_AND_WATCH: Seems different than usual; EINTERACT_STOP_AND_WATCH: Talks or communicates less; ", stored(101));
        ValueFlowsTest.back(alerts, profile, request[0]);


        // a custom alert: Save does nothing while the text is empty, then the typed text is stored
        ActivityController<FragmentActivity> list2 = openAlertList(profile, calsaTia, request);
        // The alert list's own edit item starts the custom alert editor as a new activity, which
        // is why its Intent is taken with next().
        shadowOf(list2.get()).getOptionsMenu().performIdentifierAction(R.id.action_edit, 0);
        Intent customRequest = next("the custom alert");
        ActivityController<FragmentActivity> custom = open(list2, customRequest, "custom-alert");
        ResidentCustomAlertFragment editor = fragment(custom.get(), ResidentCustomAlertFragment.class);
        // Save is hidden while the text is empty, and a click on it then must not finish the
        // screen; the looper runs a second so that a save, had one started, would show.
        assertEquals(View.GONE, editor.binding.fabScrollView.fabButton.getVisibility());
        editor.binding.fabScrollView.fabButton.performClick();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertFalse(custom.get().isFinishing());
        editor.binding.headerBinding.textInputBinding.questionInput.editText.setText("Refused breakfast");
        // Idling the main looper lets the typed text reach the Save button's visibility before it
        // is checked.
        ShadowLooper.idleMainLooper();
        layOut(custom.get(), "custom-alert-typed");
        assertEquals(View.VISIBLE, editor.binding.fabScrollView.fabButton.getVisibility());
        editor.binding.fabScrollView.fabButton.performClick();
        AppTestSupport.waitFor("the saved custom alert", () -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return custom.get().isFinishing();
        });
        // The custom alert is added after the two template alerts, under the CUSTOM category.
        assertEquals("EINTERACT_STOP_AND_WATCH: Seems different than usual; EINTERACT_STOP_AND_WATCH: Talks or communicates less; "
                + "CUSTOM: Refused breakfast; ", stored(101));
        ValueFlowsTest.back(custom, list2, customRequest);

        // Alice's profile opened again: its Updates tab offers the new updates, and the chip shows them below the header and tabs
        list2.get().onBackPressed();
        ValueFlowsTest.back(list2, profile, request[0]);
        profile.get().onBackPressed();
        ValueFlowsTest.back(profile, tab, profileIntent);
        tapRow(page(fragment(tab.get(), ResidentsFragment.class), ByLocationFragment.class).binding.residentList, "Brown, Alice");
        ActivityController<FragmentActivity> again = open(tab, next("the profile"), "profile-again");
        CalsaTiaFragment calsaTia2 = fragment(again.get(), CalsaTiaFragment.class);
        // Tab 1 is the Updates page; its chip turns visible only once the new updates have loaded,
        // hence the wait.
        calsaTia2.binding.profileTabs.getTabAt(1).select();
        UpdateEventsFragment updates = page(calsaTia2, UpdateEventsFragment.class);
        AppTestSupport.waitFor("the new updates", () -> updates.binding != null && updates.binding.notificationFilterChip.getVisibility() == View.VISIBLE);
        // Three new updates: the two template alerts and the custom one saved above.
        assertEquals("3 new updates", updates.binding.notificationFilterChip.getText().toString());
        updates.binding.notificationFilterChip.performClick();
        AppTestSupport.waitFor("the new updates listed", () -> texts(ProfileJobTest.phone(again.get())).contains("Refused breakfast"));
        layOut(again.get(), "profile-new-updates");
        // The pager must still have a height once the chip's list shows, so the header and tabs
        // have not pushed it out.
        assertTrue(calsaTia2.binding.patientsProfilePager.getHeight() > 0);
    }
}
