/*
 * Builds the server settings and acknowledgement screens directly, edits their fields and leaves
 * with onBackPressed. It then checks what SecurePrefs and AppPreferences stored and the result
 * intent handed back. These screens write URLs, so the @After method clears
 * SecurePreferences.cache and points the app back at the backend for other tests. pickInterval
 * chains a settings row to its pick list. It builds the picker from the for-result intent, taps a
 * label, confirms, and delivers the picker's result back to the settings screen.
 */
package com.norsatix.ceandroid.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.norsatix.android.ui.settings.PccNotificationActivity;
import com.norsatix.android.ui.settings.PccSettingsActivity;
import com.norsatix.android.ui.settings.PccSsoSettingsActivity;
import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;
import com.norsatix.ceandroid.ui.login.SettingsActivity;
import com.norsatix.ceandroid.ui.todo.TodoListTest;
import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import filters.prefs.AppPreferences;
import filters.security.SecurePreferences;
import pe.calveto.SecurePrefs;

/** The server settings screens: what they show, what leaving them stores and hands back. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {

    @After
    public void backToTheBackend() throws Exception {
        // the screens also fill the URL cache; other tests sign in against the backend
        SecurePreferences.cache.clear();
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
    }

    @Test
    public void settingsStoreTheCustomLoginUrlOnBack() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppTestSupport.pointAppAtBackend(app);
        PccSettingsActivity activity = Robolectric.buildActivity(PccSettingsActivity.class).setup().get();
        assertFalse(activity.centralLoginSwitch.isChecked());
        assertEquals("1.14.0", ((TextView) activity.findViewById(R.id.version_number)).getText().toString());
        assertEquals(AppTestSupport.backend(), activity.urlEditText.getText().toString());

        activity.urlEditText.setText(" https://care.example/ ");
        // Leaving with back is what stores the values and finishes the screen with RESULT_OK.
        activity.onBackPressed();

        SecurePrefs prefs = SecurePrefs.getInstance(app);
        assertEquals("https://care.example/", prefs.getLoginUrl());
        assertFalse(prefs.isCentralLoginEnabled());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("https://care.example/", result.getStringExtra("extra_url"));
        assertFalse(result.getBooleanExtra("extra_central", true));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void emptyUrlFallsBackToCentralLogin() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppTestSupport.pointAppAtBackend(app);
        PccSettingsActivity activity = Robolectric.buildActivity(PccSettingsActivity.class).setup().get();
        // An empty URL turns central login on. The stored login URL stays empty while the central
        // URL is non-empty.
        activity.urlEditText.setText("");
        activity.onBackPressed();

        SecurePrefs prefs = SecurePrefs.getInstance(app);
        assertTrue(prefs.isCentralLoginEnabled());
        assertEquals("", prefs.getLoginUrl());
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra("extra_central", false));
        assertFalse(prefs.getCentralLoginUrl().isEmpty());
    }

    @Test
    public void ssoSettingsStoreOpenApiAndAuthUrls() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        AppTestSupport.pointAppAtBackend(app);
        PccSsoSettingsActivity activity = Robolectric.buildActivity(PccSsoSettingsActivity.class).setup().get();
        assertEquals(AppTestSupport.backend(), activity.openApiUrlEditText.getText().toString());

        activity.openApiUrlEditText.setText("https://api.example/");
        // The empty auth field is not stored as empty. The result carries the stored auth URL,
        // which is non-empty, and SSO stays off.
        activity.authUrlEditText.setText("");
        activity.onBackPressed();

        SecurePrefs prefs = SecurePrefs.getInstance(app);
        assertEquals("https://api.example/", prefs.getOpenApiUrl());
        assertFalse(prefs.isSsoEnabled());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals("https://api.example/", result.getStringExtra("extra_open_api_url"));
        assertEquals(prefs.getAuthUrl(), result.getStringExtra("extra_auth_url"));
        assertFalse(result.getStringExtra("extra_auth_url").isEmpty());
    }

    /** Picks the interval in the list a row of the settings opens, as the gear's settings screen hands it on. */
    private static void pickInterval(SettingsActivity settings, int row, String label) throws Exception {
        settings.findViewById(row).performClick();
        Intent list = shadowOf(settings).getNextStartedActivityForResult().intent;
        CEContainerActivity picker = Robolectric.buildActivity(CEContainerActivity.class, list).setup().get();
        assertFalse(picker.isFinishing());
        PickListFragment intervals = TodoListTest.fragment(picker, PickListFragment.class);
        TodoListTest.tap(intervals.recyclerView, label);
        // The toolbar action confirms the tapped label and finishes the picker with its result.
        intervals.toolbar.getActionButton().performClick();
        assertTrue(picker.isFinishing());
        // Robolectric does not route results between built activities by itself, so the picker's
        // code and intent are delivered by hand.
        shadowOf(settings).receiveResult(list, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void taskIntervalsArePickedAndKept() throws Exception {
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // The gear on the login screen opens SettingsActivity for a result.
        login.findViewById(R.id.setting).performClick();
        Intent gear = shadowOf(login).getNextStartedActivityForResult().intent;
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, gear).setup().get();
        assertEquals("5 minutes", settings.serviceIntervalView.getText().toString());
        pickInterval(settings, R.id.service_interval_container, "15 minutes");
        pickInterval(settings, R.id.order_interval_container, "30 minutes");
        settings.onBackPressed();

        // Intervals are stored in seconds: 15 minutes × 60 = 900 and 30 minutes × 60 = 1800.
        assertEquals(900, AppPreferences.getServiceTaskInterval());
        assertEquals(1800, AppPreferences.InstanceHolder.INSTANCE.getInt("pref_key_order_task_interval", 0));
        // A fresh screen without extras reads the stored values back as labels.
        SettingsActivity again = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        assertEquals("15 minutes", again.serviceIntervalView.getText().toString());
        assertEquals("30 minutes", again.orderIntervalView.getText().toString());
    }

    @Test
    public void acknowledgementsShowTheLicencesElseTheLoadError() {
        Context app = RuntimeEnvironment.getApplication();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        // The acknowledgements row starts the notice screen, which shows the licence text.
        settings.findViewById(R.id.acknowledge_container).performClick();
        PccNotificationActivity acks = Robolectric.buildActivity(PccNotificationActivity.class,
                shadowOf(settings).getNextStartedActivity()).setup().get();
        assertTrue(((TextView) acks.findViewById(R.id.text_view)).getText().toString().contains("AppAuth for Android - Apache License"));

        // A file name that cannot be loaded shows the load error text instead.
        Intent intent = new Intent(app, PccNotificationActivity.class)
                .putExtra("extra_filename", "no-such-notice.txt").putExtra("extra_title", "Notices");
        PccNotificationActivity shown = Robolectric.buildActivity(PccNotificationActivity.class, intent).setup().get();
        TextView text = shown.findViewById(R.id.text_view);
        assertTrue(text.getText().toString().contains(app.getString(R.string.file_load_error)));

        // Without extras the notice screen finishes at once.
        PccNotificationActivity empty = Robolectric.buildActivity(PccNotificationActivity.class).setup().get();
        assertTrue(empty.isFinishing());
    }
}
