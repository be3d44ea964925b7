/*
 * Signs in through LoginActivity against the backend AppTestSupport points at, then builds the
 * More tab's CERootActivity and drives SettingsFragment's rows. Each row is checked by the intent
 * it starts. Container screens are then built from that intent with Robolectric so the next screen
 * can be driven in turn. The tests read and change process-wide singletons
 * (ResidentManager.INSTANCE, PinLockManager.Holder.INSTANCE), so a test that changes a flag sets
 * it back. moreTab must run first in every test because it sets the backend and opens the session.
 */
package com.norsatix.ceandroid.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.solrovan.StringIds;
import pe.talvelor.PinLockManager;
import pe.torvoza.ResidentManager;

/** The More tab of a signed-in user (DEMO.jdoe) and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MoreScreensTest {

    /** Signs in through the app's own login screen, answering its dialogs, and opens the More tab. */
    static CERootActivity moreTab() throws Exception {
        // The backend must be set before LoginActivity is built, since the sign-in talks to it.
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        AppTestSupport.waitFor("the sign-in form", () -> login.findViewById(R.id.email_sign_in_btn) != null);
        ((EditText) login.findViewById(R.id.email_edittext)).setText("DEMO.jdoe");
        ((EditText) login.findViewById(R.id.password_edittext)).setText("Passw0rd!");
        login.findViewById(R.id.email_sign_in_btn).performClick();
        // Each poll answers whatever dialog is showing with its positive button. Both the androidx
        // and the platform AlertDialog are handled. The wait ends once the login screen is
        // finishing and has started its next screen.
        AppTestSupport.waitFor("the end of the sign-in", () -> {
            Dialog d = ShadowAlertDialog.getLatestDialog();
            if (d instanceof androidx.appcompat.app.AlertDialog && d.isShowing()) {
                ((androidx.appcompat.app.AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            } else if (d instanceof AlertDialog && d.isShowing()) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            // peek, not get, so the started intent stays queued.
            return login.isFinishing() && shadowOf(login).peekNextStartedActivity() != null;
        });
        // the More tab as CEBottomBarActivity.startRootActivity opens it
        Intent intent = new Intent(login, CERootActivity.class)
                .putExtra(StringIds.EXTRA_BOTTOM_BAR_ID, R.id.bb_more)
                .putExtra("extra_fragment_class", SettingsFragment.class);
        // The root screen is built directly with the extras the bottom bar sets, not from the
        // intent the login started.
        CERootActivity more = Robolectric.buildActivity(CERootActivity.class, intent).setup().get();
        AppTestSupport.waitFor("the More screen", () -> settings(more) != null);
        return more;
    }

    static SettingsFragment settings(CERootActivity activity) {
        return shown(activity, SettingsFragment.class);
    }

    static <T> T shown(androidx.fragment.app.FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    @Test
    public void screenZoomIsKeptAndSentToTheServer() throws Exception {
        CERootActivity more = moreTab();
        SettingsFragment fragment = settings(more);
        // Picks a level that differs from the current one so the change can be seen. If the level
        // is 2 it picks 1, otherwise 2.
        int level = ResidentManager.INSTANCE.session.level == 2 ? 1 : 2;
        fragment.binding.seekBar.setProgress(level);
        // setProgress alone does not store the zoom. The listener's onStopTrackingTouch, as when a
        // finger lifts, sends it.
        shadowOf(fragment.binding.seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(fragment.binding.seekBar);
        AppTestSupport.waitFor("the new zoom", () -> ResidentManager.INSTANCE.session.level == level);
        // The server's percent follows the level: level 2 gives 67, level 1 gives 33.
        assertEquals(level == 2 ? 67 : 33, ResidentManager.INSTANCE.session.percent);
    }

    @Test
    public void pinCodeSetupTurnsThePinOffThroughThePinScreen() throws Exception {
        CERootActivity more = moreTab();
        SettingsFragment fragment = settings(more);
        ((pe.solrovan.SettingsFragmentBinding) fragment.binding).pinCodeClick.onClick(null);
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(PinCodeSetupFragment.class, open.getSerializableExtra("extra_fragment_class"));
        CEContainerActivity container = Robolectric.buildActivity(CEContainerActivity.class, open).setup().get();
        PinCodeSetupFragment setup = shown(container, PinCodeSetupFragment.class);

        // invalidateAll makes the data binding re-read these flags, which is why the switch state
        // is awaited next.
        PinLockManager.Holder.INSTANCE.enabled = true;   // the facility allows the PIN and the user has one
        PinLockManager.Holder.INSTANCE.setLockEnabled(true);
        setup.binding.invalidateAll();
        AppTestSupport.waitFor("the rebinding", () -> setup.binding.pinSwitch.isChecked());
        setup.binding.resetItem.performClick();
        // The PIN screen is read from the application's queue, not the container's, and must come
        // in mode 3.
        Intent pin = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CEPinUnlockActivity.class.getName(), pin.getComponent().getClassName());
        assertEquals(3, pin.getIntExtra("pin_mode", -1));

        PinLockManager.Holder.INSTANCE.setLockEnabled(false);
        setup.binding.invalidateAll();
        AppTestSupport.waitFor("the rebinding", () -> !setup.binding.pinSwitch.isChecked());
        setup.binding.resetItem.performClick();
        // With the lock off, the same tap shows a dialog with the pin-off message instead of
        // starting the PIN screen.
        Dialog dialog = ShadowAlertDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(container.getString(R.string.more_use_pin_off_msg), shadowOf((AlertDialog) dialog).getMessage().toString());
        // Restores the singleton flag so later tests in this process start from it off.
        PinLockManager.Holder.INSTANCE.enabled = false;
    }

    @Test
    public void theOnlyExternalLinkOpensInTheBrowser() throws Exception {
        CERootActivity more = moreTab();
        SettingsFragment fragment = settings(more);
        // Exactly one resident is expected. The map is cleared so the value under key 91, checked
        // at the end, can only come from this tap.
        assertEquals(1, ResidentManager.INSTANCE.residentList.size());
        ResidentManager.INSTANCE.residentsById.clear();
        ((pe.solrovan.SettingsFragmentBinding) fragment.binding).externalLinksClick.onClick(null);
        // The browser intent arrives asynchronously, so the queue is peeked until a VIEW intent
        // shows up.
        AppTestSupport.waitFor("the browser", () -> {
            Intent next = shadowOf(more).peekNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction());
        });
        assertEquals("https://example.org/drugs", shadowOf(more).getNextStartedActivity().getDataString());
        assertEquals("https://example.org/drugs", ResidentManager.INSTANCE.residentsById.get(91));
    }

    @Test
    public void changeFiltersLoadsThePickListsAndApplies() throws Exception {
        CERootActivity more = moreTab();
        ((pe.solrovan.SettingsFragmentBinding) settings(more).binding).filtersClick.onClick(null);
        Intent open = shadowOf(more).getNextStartedActivity();
        assertEquals(ChangeFiltersFragment.class, open.getSerializableExtra("extra_fragment_class"));
        CEContainerActivity container = Robolectric.buildActivity(CEContainerActivity.class, open).setup().get();
        ChangeFiltersFragment filters = shown(container, ChangeFiltersFragment.class);
        // The rows are driven only after the facility list loads and the shift and assignment rows
        // are enabled.
        AppTestSupport.waitFor("the filter lists", () -> !filters.facilities.isEmpty()
                && filters.binding.shiftItem.isEnabled() && filters.binding.assignmentItem.isEnabled());

        filters.binding.facilityItem.performClick();
        Intent facility = shadowOf(container).getNextStartedActivity();
        assertEquals(SelectFacilityFragment.class, facility.getSerializableExtra("extra_fragment_class"));

        CEContainerActivity facilities = Robolectric.buildActivity(CEContainerActivity.class, facility).setup().get();
        SelectFacilityFragment select = shown(facilities, SelectFacilityFragment.class);
        assertEquals(2, select.items.size());   // Maple House and Oak Lodge
        // Done with the preselected facility returns RESULT_OK without a new choice.
        select.onDonePressed();   // the preselected (current) facility comes straight back
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(facilities).getResultCode());

        filters.binding.toolbar.actionButtonView.performClick();
        AppTestSupport.waitFor("the applied filters", container::isFinishing);
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(container).getResultCode());
        assertTrue(ResidentManager.INSTANCE.filterState == filters.filterModel);
    }

    @Test
    public void logOutEndsTheSessionAndReturnsToSignIn() throws Exception {
        CERootActivity more = moreTab();
        ((pe.solrovan.SettingsFragmentBinding) settings(more).binding).fourthItem.performClick();
        // Log out must start LoginActivity with the from-logout flag and finish the More screen.
        Intent next = AppTestSupport.waitForStarted(more, LoginActivity.class);
        assertTrue(next.getBooleanExtra("extra_from_logout", false));
        assertTrue(more.isFinishing());
    }
}
