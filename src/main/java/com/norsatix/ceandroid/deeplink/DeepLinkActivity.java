/*
 * Accepts only hierarchical deep links with scheme "com.norsatix.companion" and host "nav", and
 * copies their decoded query parameters into the shared DeepLinkState. It then opens LoginActivity
 * and closes the task's other activities, so later screens can read the parameters after login.
 * Any other link just closes this activity.
 */
package com.norsatix.ceandroid.deeplink;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.norsatix.ceandroid.ui.CEBaseActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

import pe.quanerel.DeepLinkState;
import pe.stream.IteratorWrapper;

public class DeepLinkActivity extends CEBaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent i = getIntent();
        Uri destination = i.getData();
        Uri current = DeepLinkState.pendingUri;

        if (destination != null && destination.isHierarchical() &&
                "com.norsatix.companion".equals(destination.getScheme()) && "nav".equals(destination.getHost())) {

            // store the incoming link and its query parameters
            DeepLinkState.pendingUri = i.getData();
            // Clearing first means parameters from an earlier link never mix with this one's, even
            // when this link has no query.
            DeepLinkState.params.clear();
            if (DeepLinkState.pendingUri != null) {

                String query = DeepLinkState.pendingUri.getEncodedQuery();

                if (!TextUtils.isEmpty(query)) {

                    IteratorWrapper pairs = IteratorWrapper.ofArray(query.split("&"));
                    while (pairs.iterator.hasNext()) {

                        // The limit of 2 keeps any further '=' in the value, so "a=b=c" gives key
                        // "a" and value "b=c".
                        String components[] = ((String) pairs.iterator.next()).split("=", 2);
                        // skip parameters without a value
                        if (components.length < 2 || components[1].isEmpty()) {
                            continue;
                        }
                        String key = components[0];
                        String value = components[1];

                        try {
                            // A malformed escape such as "%zz" throws IllegalArgumentException,
                            // and the catch below then stores the raw, still-encoded pair.
                            DeepLinkState.params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
                        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
                            e.printStackTrace();
                            DeepLinkState.params.put(key, value);
                        }

                    }

                }
            }

            // launch login
            startActivity(new Intent(this, LoginActivity.class));
            // finishAffinity also removes the activities beneath this one in the task, so login
            // starts from a clean stack.
            finishAffinity();

        } else {
            finish();
        }
    }
}
