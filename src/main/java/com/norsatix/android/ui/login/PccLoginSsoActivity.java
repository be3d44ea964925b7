/*
 * Adds an organization (single sign-on) login path on top of the credential login screen of
 * PccLoginActivity. Whether SSO mode applies is read from SecurePrefs on every isSsoEnabled call.
 * That choice decides which container showLoginHistory reveals, which field gets focus, and
 * whether a history-entry callback signs in with the stored organization or falls back to the
 * parent. onCreate records SSO support in preferences before calling the parent, then registers a
 * keyboard-visibility listener that onDestroy removes. Subclasses perform the actual sign-in in
 * signInWithOrganization, reached from onOrganizationSignIn or from a history entry.
 */
package com.norsatix.android.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.norsatix.android.ui.settings.PccSsoSettingsActivity;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.R.id;
import com.norsatix.ceandroid.R.string;
import filters.login.AccountHistoryAdapter;
import filters.login.SsoEditorActionListener;
import filters.login.SsoEnterKeyListener;
import filters.login.SsoProgressListener;
import filters.login.SsoResetFieldsListener;
import filters.login.SsoSignInClickListener;
import filters.login.SsoSwitchModeListener;
import filters.login.SsoTextWatcher;
import pe.calveto.SecurePrefs;
import filters.security.EncryptedValue;
import pe.view.ViewUtils2;
import filters.listeners.VisibilityListener;
import filters.listeners.KeyboardVisibilityDetector;

public abstract class PccLoginSsoActivity extends PccLoginActivity implements AccountHistoryAdapter.RemoveItemListener {

    public ImageView backButton;
    public EditText organizationEditText;
    public TextView messageTitle;
    public TextView messageDetail;

    /**
     * Kept as a field so onDestroy can remove the same instance that onCreate registered with
     * pageState.
     */
    public VisibilityListener layoutListener;
    public KeyboardVisibilityDetector pageState;

    @Override
    public int getContentLayout() {
        return R.layout.activity_login_sso;
    }

    /**
     * Not cached, so a value changed on the settings screen counts on the next call.
     */
    public boolean isSsoEnabled() {
        return SecurePrefs.getInstance(this).isSsoEnabled();
    }

    @Override
    public void setupViews() {
        super.setupViews();
        // Set up the login form.
        messageTitle = (TextView) findViewById(id.message_title);
        messageDetail = (TextView) findViewById(id.message_detail);
        organizationEditText = (EditText) findViewById(id.organization_edittext);
        backButton = (ImageView) findViewById(id.back);
        // The text watcher, editor-action and key listeners all receive this activity rather than
        // the field.
        organizationEditText.addTextChangedListener(new SsoTextWatcher(this));

        organizationEditText.setOnEditorActionListener(new SsoEditorActionListener(this));
        organizationEditText.setOnKeyListener(new SsoEnterKeyListener(this));

        Button mOrganizationSignInButton = (Button) findViewById(id.oranization_sign_in_btn);
        mOrganizationSignInButton.setEnabled(false);
        ViewUtils2.setOnClickListener(mOrganizationSignInButton, new SsoSignInClickListener(this));

        // Runs after organizationEditText is assigned, so in SSO mode the focus request reaches a
        // real view.
        focusEmptyField();
        // The back button is shown only when loginHistory has entries to go back to.
        backButton.setVisibility(loginHistory.isEmpty() ? View.GONE : View.VISIBLE);

        ViewUtils2.setOnClickListener(backButton, new SsoSwitchModeListener(this));


        TextView tvDiffAccount = (TextView) findViewById(id.different_account_btn);
        ViewUtils2.setOnClickListener(tvDiffAccount, new SsoResetFieldsListener(this));
    }

    @Override
    public void focusEmptyField() {
        if (isSsoEnabled()) {
            // Guards against a call made before setupViews has assigned the field.
            if (organizationEditText != null) {
            	organizationEditText.requestFocus();
            }
        } else {
            super.focusEmptyField();
        }
    }


    public final void onOrganizationSignIn() {
        // Without a connection the method returns before validating or clearing anything.
        if (!hasNetworkConnection()) {
            return;
        }
        // Earlier errors are cleared first so only the result of this attempt is shown.
        clearErrors();
        String organizationId = organizationEditText.getText().toString().trim();
        // The text is trimmed first, so input of only spaces becomes "" and gets the
        // required-field error.
        if (TextUtils.isEmpty(organizationId)) {
            organizationEditText.setError(getString(string.error_field_required));
            organizationEditText.requestFocus();
            return;
        }
        // The keyboard is hidden only once the input has passed validation.
        hideKeyboard();
        signInWithOrganization(organizationId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Written before the parent onCreate runs. PccSsoSettingsActivity reads this key to decide
        // whether to show its SSO section.
        SecurePrefs.getInstance(this).putBoolean("pref_key_support_sso", true);

        super.onCreate(savedInstanceState);
        layoutListener = new SsoProgressListener(this);
        final View rootView = this.getWindow().getDecorView();
        WindowManager windowManager = this.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        // Watches the window's decor view, which spans the whole screen.
        pageState = new KeyboardVisibilityDetector(this, rootView);
        KeyboardVisibilityDetector watcher = pageState;
        if (watcher != null) {
            watcher.listeners.add(layoutListener);
            // Start observing layout changes once the first listener is registered
            if (!watcher.listening && !watcher.listeners.isEmpty()) {
                // The global layout listener is attached only when not yet listening, and the
                // listening flag blocks a second attachment.
                watcher.rootView.getViewTreeObserver().addOnGlobalLayoutListener(watcher.layoutListener);
                watcher.listening = true;
            }
        }
    }

    @Override
    public void onDestroy() {
        KeyboardVisibilityDetector watcher = pageState;
        if (watcher != null) {
            // Removes the same listener instance added in onCreate, before the parent teardown.
            watcher.removeListener(layoutListener);
        }
        super.onDestroy();
    }

    public abstract void signInWithOrganization(String organizationId);

    @Override
    public void clearErrors() {
        super.clearErrors();
        // Also clears the organization field, which the parent does not hold.
        organizationEditText.setError(null);
    }

    @Override
    public void openSettings() {
        Intent intent = new Intent(this, PccSsoSettingsActivity.class);
        // Opens the SSO variant of the settings screen for a result with request code 1.
        startActivityForResult(intent, 1);
    }

    @Override
    public void showLoginHistory(boolean show) {
        View loginHistoryListContainer = findViewById(id.login_history_list_container);
        View credentialLoginContainer = findViewById(id.credential_login_container);
        View organizationLoginContainer = findViewById(id.organization_login_container);

        // Showing history hides all other containers and the back button.
        if (show) {
            backButton.setVisibility(View.GONE);
            loginHistoryListContainer.setVisibility(View.VISIBLE);
            credentialLoginContainer.setVisibility(View.GONE);
            organizationLoginContainer.setVisibility(View.GONE);

        } else {
            backButton.setVisibility(loginHistory.isEmpty() ? View.GONE : View.VISIBLE);
            loginHistoryListContainer.setVisibility(View.GONE);
            // When history is hidden, exactly one login container is visible: organization in SSO
            // mode, credentials otherwise.
            credentialLoginContainer.setVisibility(isSsoEnabled() ? View.GONE : View.VISIBLE);
            organizationLoginContainer.setVisibility(!isSsoEnabled() ? View.GONE : View.VISIBLE);
        }
    }
    
    @Override
    public void setupHistoryList() {
    	AccountHistoryAdapter adapter = new AccountHistoryAdapter(this, loginHistory, this);
        // History rows use the SSO item layout instead of the adapter's default.
        adapter.itemLayoutId = R.layout.login_history_item_sso;
        // Stored in the inherited field so parent code works with this adapter.
        loginHistoryAdapter = adapter;
        ListView loginHistoryList = (ListView) findViewById(id.login_history_list);
        loginHistoryList.setAdapter(loginHistoryAdapter);
    }
    
    @Override
    public void onRemove(int position) {
        // In SSO mode this callback does not remove the entry. It decrypts the organization stored
        // at position and starts a sign-in with it, unless there is no network. Otherwise the
        // parent handles it.
        if (isSsoEnabled()) {
            if (!hasNetworkConnection()) {
                return;
            }
            EncryptedValue<String> value = loginHistory.get(position);
            signInWithOrganization(value.decrypt());
        } else {
            super.onRemove(position);
        }
    }

}
