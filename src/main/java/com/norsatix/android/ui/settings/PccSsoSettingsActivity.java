/*
 * Extends the settings screen with an open API URL, an SSO switch and an authentication URL.
 * initViews shows the SSO section only when the login screen has stored "pref_key_support_sso".
 * saveSettings runs the parent save first, then stores the open API URL, the SSO flag and the
 * authentication URL. It adds all three to the same resultIntent.
 */
package com.norsatix.android.ui.settings;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;

import com.norsatix.ceandroid.R.id;
import com.norsatix.ceandroid.R.layout;
import pe.calralio.SsoCheckedListener;
import pe.calveto.SecurePrefs;
import filters.security.SecurePreferences;
import pe.view.ViewUtils2;

public class PccSsoSettingsActivity extends PccSettingsActivity {

    public Switch ssoSwitch;
    public EditText authUrlEditText;
    public EditText openApiUrlEditText;

    @Override
    public int getLayoutId() {
        return layout.activity_sso_setting;
    }

    @Override
    public void initViews() {
        super.initViews();

        openApiUrlEditText = (EditText) findViewById(id.open_api_url_editText);
        openApiUrlEditText.setText(preferences.getOpenApiUrl());

        boolean ssoSupported = preferences.getBoolean("pref_key_support_sso", false);
        boolean ssoEnabled = preferences.isSsoEnabled();

        ssoSwitch = (Switch) findViewById(id.sso_switch);
        // Checked only when SSO is both supported and enabled.
        ssoSwitch.setChecked(ssoSupported && ssoEnabled);
        ssoSwitch.setOnCheckedChangeListener(new SsoCheckedListener(this));

        authUrlEditText = (EditText) findViewById(id.auth_url_editText);
        authUrlEditText.setText(preferences.getAuthUrl());
        // The authentication URL can be edited only under the same two conditions.
        authUrlEditText.setEnabled(ssoSupported && ssoEnabled);

        View ssoContainer = findViewById(id.sso_container);
        // Hiding the section leaves its views in place, so saveSettings still reads the switch and
        // URL.
        ssoContainer.setVisibility(ssoSupported ? View.VISIBLE : View.GONE);
    }

    @Override
    public void saveSettings() {
        super.saveSettings();

        // Spaces are removed; unlike the authentication URL, an empty value is stored as is, with
        // no default.
        String openApiUrl = openApiUrlEditText.getText().toString().replaceAll(" ", "");
        SecurePreferences openApiPrefs = SecurePrefs.getInstance(this);
        if (openApiPrefs.cacheEnabled) {
            SecurePreferences.cache.put("pref_key_open_api_url", openApiUrl);
        }
        openApiPrefs.putEncryptedString("pref_key_open_api_url", openApiUrl);
        // Committed on its own, before the SSO values are written.
        openApiPrefs.editor.commit();

        boolean ssoEnabled = ssoSwitch.isChecked();

        String authUrl = authUrlEditText.getText().toString().replaceAll(" ", "");
        if (TextUtils.isEmpty(authUrl)) {
            // An empty authentication URL is replaced by one of two built-in URLs, chosen by
            // ViewUtils2.isQaEnvironment.
            authUrl = ViewUtils2.isQaEnvironment(this) ? "https://ssoqa.vendor.example" : "https://sso.vendor.example";
        }
        // Taken from the switch even when the SSO section is hidden.
        preferences.putBoolean("pref_key_use_sso", ssoEnabled);
        if (preferences.cacheEnabled) {
            SecurePreferences.cache.put("pref_key_auth_url", authUrl);
        }
        preferences.putEncryptedString("pref_key_auth_url", authUrl);
        preferences.editor.commit();
        // The extras carry the values after defaulting.
        resultIntent.putExtra("extra_open_api_url", openApiUrl);
        resultIntent.putExtra("extra_sso_enabled", ssoEnabled);
        resultIntent.putExtra("extra_auth_url", authUrl);
    }
}
