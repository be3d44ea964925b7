package com.norsatix.ceandroid;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import java.util.function.BooleanSupplier;

import org.robolectric.pluginapi.TestEnvironmentLifecyclePlugin;

import backend.Backend;
import filters.prefs.AppPreferences;
import keystore.AndroidKeyStore;
import pe.calveto.SecurePrefs;

/** Starts the backend replacement once per JVM and points the app at it through its own settings. */
public final class AppTestSupport {
    private static String baseUrl;

    private AppTestSupport() {
    }

    public static synchronized String backend() throws Exception {
        if (baseUrl == null) {
            Backend.start(0, null, true);
            baseUrl = Backend.baseUrl();
        }
        return baseUrl;
    }

    /** A device with an id, a user who has been through the first run and signs in with a password. */
    public static void pointAppAtBackend(Context ctx) throws Exception {
        String url = backend();
        Settings.Secure.putString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID, "0123456789abcdef");
        SecurePrefs prefs = SecurePrefs.getInstance(ctx);
        prefs.putEncryptedString("pref_key_open_api_url", url);
        prefs.putEncryptedString("pref_key_central_login_url", url);
        prefs.putEncryptedString("pref_key_login_url", url);
        prefs.putEncryptedString("pref_key_auth_url", url + "sso");
        prefs.putEncryptedString("pref_key_version_url", url);
        prefs.putBoolean("pref_key_central_login_enabled", false);
        prefs.putBoolean("pref_key_use_sso", false);
        prefs.editor.commit();
        AppPreferences.Holder.INSTANCE.putBoolean("pref_key_companion_first_run_sso_check", false);
        AppPreferences.Holder.INSTANCE.editor.commit();
    }

    /** The device's Android Keystore (stand-in), there before the app starts (META-INF/services names this). */
    public static final class DeviceKeyStore implements TestEnvironmentLifecyclePlugin {
        @Override
        public void onSetupApplicationState() {
            AndroidKeyStore.install();
        }
    }

    /** Runs the main looper while background work (network, event bus) goes on, until the condition holds. */
    public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** Waits until a screen of the given class is started, passing over those started before it (LIFO list). */
    public static Intent waitForStarted(Activity from, Class<?> screen) throws InterruptedException {
        Intent[] found = new Intent[1];
        waitFor(screen.getSimpleName(), () -> {
            for (Intent started; (started = shadowOf(from).getNextStartedActivity()) != null; ) {
                if (screen.getName().equals(started.getComponent().getClassName())) {
                    found[0] = started;
                }
            }
            return found[0] != null;
        });
        return found[0];
    }
}
