/*
 * Drives DeepLinkActivity with view intents and checks the process-wide static DeepLinkState it
 * fills: the pending URI and a map of decoded query parameters. A link with the companion scheme
 * is stored, opens LoginActivity and finishes. A link with another scheme only finishes the
 * activity. The earlier link's values survive it. The @After method resets that static state so it
 * cannot leak into other tests.
 */
package com.norsatix.ceandroid.ui.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.norsatix.ceandroid.AppTestSupport;
import com.norsatix.ceandroid.deeplink.DeepLinkActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import pe.quanerel.DeepLinkState;

/** A companion link is kept with its decoded parameters and opens the sign-in; other links are dropped. */
@RunWith(RobolectricTestRunner.class)
public class DeepLinkTest {

    @Test
    public void companionLinkOpensSignInWithItsParameters() throws Exception {
        AppTestSupport.pointAppAtBackend(RuntimeEnvironment.getApplication());
        // The query covers parameter edge cases. %20 decodes to a space. A bare key with no '=' is
        // left out of the map. A later '=' stays part of the value. %26 decodes to '&' inside the
        // value instead of splitting it.
        Uri link = Uri.parse("com.norsatix.companion://nav/resident?residentId=101&note=Edna%20Frost&empty&token=ab==&pair=a%26b");
        DeepLinkActivity activity = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, link)).setup().get();

        assertEquals(link, DeepLinkState.pendingUri);
        assertEquals("101", DeepLinkState.params.get("residentId"));
        assertEquals("Edna Frost", DeepLinkState.params.get("note"));
        assertFalse(DeepLinkState.params.containsKey("empty"));
        assertEquals("ab==", DeepLinkState.params.get("token"));  // an '=' or an encoded '&' stays in its value
        assertEquals("a&b", DeepLinkState.params.get("pair"));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());

        DeepLinkActivity other = Robolectric.buildActivity(DeepLinkActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("https://nav/resident?residentId=102"))).setup().get();
        assertTrue(other.isFinishing());
        assertEquals(link, DeepLinkState.pendingUri);
        assertEquals("101", DeepLinkState.params.get("residentId"));
    }

    @After
    public void forgetTheLink() {
        // Static fields outlive each test in the shared JVM, so both are reset here.
        DeepLinkState.pendingUri = null;
        DeepLinkState.params.clear();
    }
}
