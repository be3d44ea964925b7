/*
 * Walks the single sign-on path from the login screen to the root screen and back out through Log
 * Out. The gear opens SettingsActivity for a result; its SSO switch changes the login form to the
 * organization field, whose submit starts WebViewAuthenticationActivity. The test then acts as the
 * web view: it fetches the loaded URL without following redirects and passes the redirect target
 * to the page's WebViewClient. After the login finishes into CERootActivity, a More-tab
 * CERootActivity is built and its fourth item is clicked, and ResidentManager's loaded flag and
 * selected resident show the session has ended.
 */
package com.norsatix.ceandroid.ui.login;

import static com.norsatix.ceandroid.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;

import com.norsatix.android.auth.ui.WebViewAuthenticationActivity;
import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.more.SettingsFragment;

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.solrovan.SettingsFragmentBinding;
import pe.solrovan.StringIds;
import pe.torvoza.ResidentManager;

/**
 * SSO sign-in as a user turns it on: the gear's "Use single sign-on" switch, then the organization form opens the
 * provider's page in the app's web view; the test plays the web view's part (loads the page, hands the redirect to
 * the page's client). Log Out from the More tab then ends the session as a password sign-out does.
 */
@RunWith(RobolectricTestRunner.class)
public class SsoSignInTest {

    @Test
    public void ssoSignInReachesTheRootScreenAndSignsOut() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.pointAppAtBackend(app);
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        // The gear starts SettingsActivity for a result, which the next line reads back from the
        // login's recorded starts.
        login.findViewById(R.id.setting).performClick();
        ShadowActivity.IntentForResult gear = shadowOf(login).getNextStartedActivityForResult();
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class, gear.intent).setup().get();
        settings.ssoSwitch.performClick();
        // Back finishes the settings screen with whatever result the switch set; the next line
        // delivers it to the login.
        settings.onBackPressed();
        shadowOf(login).receiveResult(gear.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        // Clears the application's recorded starts, so the poll below sees only what the
        // organization form starts.
        shadowOf(app).clearNextStartedActivities();

        // The form only shows once the settings result has reached the login, so the button is
        // waited for before typing.
        waitFor("the organization form", () -> login.findViewById(R.id.oranization_sign_in_btn).isShown());
        ((EditText) login.findViewById(R.id.organization_edittext)).setText("DEMO.jdoe");
        login.findViewById(R.id.oranization_sign_in_btn).performClick();

        Intent[] page = new Intent[1];
        // The assignment inside the condition both polls and keeps the intent that was found.
        waitFor("the sign-in page", () -> (page[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebViewAuthenticationActivity.class.getName(), page[0].getComponent().getClassName());
        controller.pause().stop();
        ActivityController<WebViewAuthenticationActivity> web = Robolectric.buildActivity(WebViewAuthenticationActivity.class, page[0]).setup();
        // A real connection to the URL the web view loaded; with redirects not followed, the
        // response's Location header holds the provider's redirect target.
        HttpURLConnection provider = (HttpURLConnection) new URL(shadowOf(web.get().webView).getLastLoadedUrl()).openConnection();
        provider.setInstanceFollowRedirects(false);
        // Handing that target to the page's client stands in for the web view navigating there
        // itself.
        web.get().webView.getWebViewClient().shouldOverrideUrlLoading(web.get().webView, provider.getHeaderField("Location"));
        // The intent the web activity started after the redirect is delivered back to it as a new
        // intent, and its lifecycle is then run down to destroy.
        web.newIntent(shadowOf(web.get()).getNextStartedActivity()).resume().pause().stop().destroy();
        controller.restart().resume();

        // Any dialog that shows before the login finishes is answered with its positive button.
        waitFor("the root screen", () -> {
            android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing()) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return login.isFinishing();
        });
        String root = null;
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
            // Records only that a CERootActivity start was seen; other started intents are drained
            // and ignored.
            root = CERootActivity.class.getName().equals(next.getComponent().getClassName()) ? "root" : root;
        }
        assertEquals("root", root);
        // The session is marked loaded after sign-in; the Log Out step below must clear it.
        assertTrue(ResidentManager.INSTANCE.loaded);

        // the More tab as CEBottomBarActivity.startRootActivity opens it, then Log Out
        Intent intent = new Intent(login, CERootActivity.class).putExtra(StringIds.EXTRA_BOTTOM_BAR_ID, R.id.bb_more)
                .putExtra("extra_fragment_class", SettingsFragment.class);
        // Built with the same extras the comment above lists, so the root screen opens on the More
        // tab's SettingsFragment.
        CERootActivity more = Robolectric.buildActivity(CERootActivity.class, intent).setup().get();
        SettingsFragment[] tab = new SettingsFragment[1];
        // The fragment is attached after setup, so the fragment list is polled until a
        // SettingsFragment is found.
        waitFor("the More screen", () -> (tab[0] = (SettingsFragment) more.getSupportFragmentManager().getFragments().stream()
                .filter(SettingsFragment.class::isInstance).findFirst().orElse(null)) != null);
        ((SettingsFragmentBinding) tab[0].binding).fourthItem.performClick();
        // Log Out ends with LoginActivity being started from the More screen; the assertions below
        // check what it cleared.
        AppTestSupport.waitForStarted(more, LoginActivity.class);
        assertFalse(ResidentManager.INSTANCE.loaded);
        assertNull(ResidentManager.INSTANCE.selectedResident);
    }
}
