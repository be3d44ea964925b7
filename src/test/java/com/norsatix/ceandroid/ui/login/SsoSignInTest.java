package com.norsatix.ceandroid.ui.login;

import static com.norsatix.ceandroid.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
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

import java.net.HttpURLConnection;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import pe.calveto.SecurePrefs;

/**
 * SSO sign-in with central login: the organization form opens the provider's page in the app's web view;
 * the test plays the web view's part (loads the page, hands the redirect to the page's client).
 */
@RunWith(RobolectricTestRunner.class)
public class SsoSignInTest {

    @Test
    public void ssoSignInReachesTheRootScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppTestSupport.pointAppAtBackend(app);
        SecurePrefs prefs = SecurePrefs.getInstance(app);
        prefs.putBoolean("pref_key_use_sso", true);
        prefs.putBoolean("pref_key_central_login_enabled", true);
        prefs.editor.commit();
        ActivityController<LoginActivity> controller = Robolectric.buildActivity(LoginActivity.class).setup();
        LoginActivity login = controller.get();
        waitFor("the organization form", () -> login.findViewById(R.id.oranization_sign_in_btn).isShown());
        ((EditText) login.findViewById(R.id.organization_edittext)).setText("jdoe@demo.example");
        login.findViewById(R.id.oranization_sign_in_btn).performClick();

        Intent[] page = new Intent[1];
        waitFor("the sign-in page", () -> (page[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertEquals(WebViewAuthenticationActivity.class.getName(), page[0].getComponent().getClassName());
        controller.pause().stop();
        ActivityController<WebViewAuthenticationActivity> web = Robolectric.buildActivity(WebViewAuthenticationActivity.class, page[0]).setup();
        HttpURLConnection provider = (HttpURLConnection) new URL(shadowOf(web.get().webView).getLastLoadedUrl()).openConnection();
        provider.setInstanceFollowRedirects(false);
        web.get().webView.getWebViewClient().shouldOverrideUrlLoading(web.get().webView, provider.getHeaderField("Location"));
        web.newIntent(shadowOf(web.get()).getNextStartedActivity()).resume().pause().stop().destroy();
        controller.restart().resume();

        waitFor("the root screen", () -> {
            android.app.Dialog d = ShadowAlertDialog.getLatestDialog();
            if (d instanceof AlertDialog && d.isShowing()) {
                ((AlertDialog) d).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            }
            return login.isFinishing();
        });
        String root = null;
        for (Intent next; (next = shadowOf(login).getNextStartedActivity()) != null; ) {
            root = CERootActivity.class.getName().equals(next.getComponent().getClassName()) ? "root" : root;
        }
        assertEquals("root", root);
    }
}
