/*
 * Lets the user choose between a custom login URL and central login, and shows the app version and
 * an optional acknowledgements entry. initViews fills the fields from SecurePrefs. On back,
 * saveSettings writes the choice back and fills resultIntent, which is returned with RESULT_OK.
 * Subclasses can swap the layout through getLayoutId and extend initViews and saveSettings, as
 * PccSsoSettingsActivity does.
 */
package com.norsatix.android.ui.settings;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.norsatix.android.ui.uicomponent.PccToolbar;

import com.norsatix.ceandroid.R.id;
import com.norsatix.ceandroid.R.integer;
import com.norsatix.ceandroid.R.layout;
import com.norsatix.ceandroid.R.string;
import filters.ui.UiUtils;
import pe.calralio.AcknowledgementsClickListener;
import pe.calralio.SettingsBackListener;
import pe.calralio.SettingsCheckedListener;
import pe.calveto.SecurePrefs;
import filters.security.SecurePreferences;
import pe.view.ViewUtils2;
import filters.text.SimpleTextWatcher;

public class PccSettingsActivity extends AppCompatActivity {

    /**
     * Created once per activity; saveSettings adds the extras that are returned to the caller.
     */
    public Intent resultIntent = new Intent();
    public EditText urlEditText;

    public Switch centralLoginSwitch;

    public SecurePrefs preferences;

    @Override
    public void onBackPressed() {
        // Saving must come before setResult so the intent carries the extras, and setResult must
        // precede super.onBackPressed, which finishes the activity.
        saveSettings();
        setResult(RESULT_OK, resultIntent);
        super.onBackPressed();
    }

    public void saveSettings() {
        String loginUrl = urlEditText.getText().toString().replaceAll(" ", "");
        boolean centralLogin = centralLoginSwitch.isChecked();
        // An empty URL forces central login even with the switch off: switch off and field ""
        // gives centralLogin true and a built-in URL.
        if (centralLogin || TextUtils.isEmpty(loginUrl)) {
            centralLogin = true;
            if (TextUtils.isEmpty(loginUrl)) {
                // Picks one of two built-in URLs depending on ViewUtils2.isQaEnvironment.
                loginUrl = ViewUtils2.isQaEnvironment(this) ? "https://qalogin01.vendor.example" : "https://login.vendor.example";
            }
            // When caching is on, the shared cache is updated alongside each encrypted write so
            // reads see the new value.
            if (preferences.cacheEnabled) {
                SecurePreferences.cache.put("pref_key_central_login_url", loginUrl);
            }
            preferences.putEncryptedString("pref_key_central_login_url", loginUrl);
            if (preferences.cacheEnabled) {
                SecurePreferences.cache.put("pref_key_login_url", "");
            }
            // In central mode the custom login URL is cleared to an empty string.
            preferences.putEncryptedString("pref_key_login_url", "");
            preferences.putBoolean("pref_key_central_login_enabled", true);
        } else {
            // In custom mode only the login URL is replaced; the stored central URL is kept.
            preferences.setLoginUrl(loginUrl);
            preferences.putBoolean("pref_key_central_login_enabled", false);
        }
        // All puts above are committed in this one call.
        preferences.editor.commit();
        // The extras carry the values after defaulting, so the caller sees the URL and mode
        // actually stored.
        resultIntent.putExtra("extra_url", loginUrl);
        resultIntent.putExtra("extra_central", centralLogin);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(getResources().getInteger(integer.login_orientation));
        setContentView(getLayoutId());
        // Must be set before initViews, which reads from it.
        preferences = SecurePrefs.getInstance(this);
        initViews();
    }

    public int getLayoutId() {
        return layout.activity_setting;
    }

    public void initViews() {
        //toolbar
        PccToolbar toolBar = (PccToolbar) findViewById(id.toolbar_actionbar);
        toolBar.setupWithActivity(this, true, getString(string.settings), true, null);
        toolBar.setNavigationOnClickListener(new SettingsBackListener(this));

        urlEditText = (EditText) findViewById(id.url_editText);
        urlEditText.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable editable) {
                String url = urlEditText.getText().toString().trim();
                // Only an empty field gets the default URL plus environment suffix as its hint.
                if (url.isEmpty()) {
                    urlEditText.setHint(getString(string.default_url) + ViewUtils2.getUrlSuffix(PccSettingsActivity.this));
                }
            }
        });

        centralLoginSwitch = (Switch) findViewById(id.use_central_login_switch);
        centralLoginSwitch.setOnCheckedChangeListener(new SettingsCheckedListener(this));

        String versionName = UiUtils.getAppVersionName(this);
        TextView versionNumberView = (TextView) findViewById(id.version_number);
        // Keeps the version name up to the first "-": "1.0-debug" shows as "1.0".
        versionNumberView.setText(versionName.split("-")[0]);
        boolean centralLogin = preferences.isCentralLoginEnabled();
        centralLoginSwitch.setChecked(centralLogin);
        // The URL shown depends on the saved mode, matching where saveSettings wrote it.
        String url = centralLogin ? preferences.getCentralLoginUrl() : preferences.getLoginUrl();
        urlEditText.setText(TextUtils.isEmpty(url) ? "" : url.trim());

        View acknowledgeContainer = findViewById(id.acknowledge_container);
        // The base class returns null, so the acknowledgements row is hidden unless a subclass
        // overrides getAcknowledgeUrl.
        if (!TextUtils.isEmpty(getAcknowledgeUrl())) {
            ViewUtils2.setOnClickListener(acknowledgeContainer, new AcknowledgementsClickListener(this));
        } else {
            acknowledgeContainer.setVisibility(View.GONE);
        }
    }

    public String getAcknowledgeUrl() {
        return null;
    }
    
	@Override
	public void onResume() {
		super.onResume();
		// Puts the cursor at the end of the URL on every resume.
		urlEditText.setSelection(urlEditText.getText().length());
	}



}
