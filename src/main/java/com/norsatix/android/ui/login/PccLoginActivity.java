/*
 * Runs the shared login screen; subclasses supply intent validation, the step taken once login may
 * go ahead, and the sign-in call itself. On creation it loads the saved accounts from secured
 * preferences and wires the form. It then picks one path from the launch intent and the inherited
 * idle timer: go straight on, show an error carried by the intent, run device root checks and then
 * a SafetyNet attestation, or hand off to onLoginReady. Text watchers keep sign-in enabled only
 * while both fields hold text, and attemptLogin validates them before doLogin.
 */
package com.norsatix.android.ui.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.safetynet.SafetyNet;
import com.google.android.gms.safetynet.SafetyNetApi;
import com.google.android.gms.safetynet.SafetyNetClient;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.android.ui.settings.PccSettingsActivity;
import com.scottyab.rootbeer.RootBeer;
import com.scottyab.rootbeer.RootBeerNative;
import com.scottyab.rootbeer.util.QLog;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Objects;
import java.util.Scanner;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;

import filters.security.ViewIds;
import filters.security.StringIds;
import filters.security.PlayServicesInstaller;
import filters.security.EncryptedValue;
import pe.ixvenex.LogLevelResolver;
import filters.ui.IdRes;
import filters.ui.UiUtils;
import filters.login.LoginRunnable;
import filters.login.SignInButtonListener;
import filters.login.LoginClickListener;
import filters.login.AccountHistoryAdapter;
import filters.login.SecuredPreferences;
import pe.view.ViewUtils2;
import filters.text.SimpleTextWatcher;
import filters.ui.LayoutRes;
import filters.ui.StringResources;
import filters.ui.IntegerRes;
import filters.security.LayoutIds;
import filters.security.ClearDataClickListener;
import filters.security.ShowDisableListener;
import filters.security.ButtonToggleListener;
import filters.login.LoginDismissListener;
import filters.login.LoginEditorActionListener;
import filters.login.EnterKeyListener;
import filters.login.SwitchModeListener;
import filters.login.ResetFieldsListener;
import filters.login.SafetyNetCallback;
import filters.safetynet.AttestationRequest;
import pe.alvanex.AppLog;
import filters.helpers.StringUtils;

/**
 * Base login activity.
 */
public abstract class PccLoginActivity extends PccBaseActivity implements AccountHistoryAdapter.RemoveItemListener {
    
    /**
     * Assigned in setupViews, together with passwordEdit. Every method that reads the form assumes
     * that call has already run.
     */
    public EditText emailEdit;
    
    public EditText passwordEdit;
    
    public AccountHistoryAdapter loginHistoryAdapter;
    
    /**
     * Each saved account is wrapped in an EncryptedValue. The list is filled in onCreate before
     * the adapter is built, and onRemove indexes into it.
     */
    public List<EncryptedValue<String>> loginHistory;
    
    /**
     * The last error dialog built, kept so that showErrorDialog does not stack a second dialog
     * over a visible one.
     */
    public AlertDialog errorDialog;
    
    public SecuredPreferences prefs;
    
    /**
     * Taken from the runtime class, so each subclass gets its own simple name.
     */
    public String tag = getClass().getSimpleName();
    
    /**
     * Receives the launch intent's two string extras. A true result sends onCreate down the direct
     * path.
     */
    public abstract boolean isIntentValid(String organization, String token);
    
    public abstract void onLoginReady2();
    
    public abstract void doLogin(String username, String password);
    
    /**
     * Bound to this instance and used as the retry action of the dialog onLoginReady builds, so
     * retrying goes straight to the subclass step.
     */
    public Runnable retryRunnable = this::onLoginReady2;
    
    public Runnable quitRunnable = new LoginRunnable(this);
    
    /**
     * Called from onCreate when the stored SafetyNet result is 1. It does nothing unless a
     * subclass overrides it.
     */
    public void onSafetyNetUnavailable() {
    }
    
    @Override
    public int getContainerId() {
        return IdRes.login_layout;
    }
    
    public int getContentLayout() {
        return LayoutRes.activity_login;
    }
    
    /**
     * The email is trimmed but the password is not. A password of spaces enables the button; an
     * email of spaces does not.
     */
    public static void updateSignInButton(final PccLoginActivity activity) {
        final String email = activity.emailEdit.getText().toString().trim();
        final String password = activity.passwordEdit.getText().toString();
        Button signInButton = (Button) activity.findViewById(IdRes.email_sign_in_btn);
        signInButton.setEnabled(!TextUtils.isEmpty(email) && !TextUtils.isEmpty(password));
    }
    
    public void setupHistoryList() {
        // Needs loginHistory already set. The last argument is this activity, acting as the
        // RemoveItemListener whose onRemove the adapter calls.
        loginHistoryAdapter = new AccountHistoryAdapter(this, loginHistory, this);
        ListView listView = this.<ListView>findViewById(IdRes.login_history_list);
        listView.setAdapter(loginHistoryAdapter);
    }
    
    public void setupViews() {
        ViewUtils2.setClickListener(findViewById(IdRes.setting), new SignInButtonListener(this));
        
        TextView copyrightText = findViewById(IdRes.copyright_textview);
        copyrightText.setText(getString(StringResources.copyright, String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        
        TextView versionText = findViewById(IdRes.version_textview);
        versionText.setText(getString(StringResources.version, UiUtils.getAppVersionName(this)));
        
        // Set up the login form.
        emailEdit = this.<EditText>findViewById(IdRes.email_edittext);
        passwordEdit = this.<EditText>findViewById(IdRes.password_edittext);
        
        // Both watchers recheck the button after every edit.
        emailEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                PccLoginActivity.this.updateSignInButton(PccLoginActivity.this);
            }
        });
        
        passwordEdit.addTextChangedListener(new SimpleTextWatcher() {
            @Override
            public void afterTextChanged(Editable s) {
                PccLoginActivity.this.updateSignInButton(PccLoginActivity.this);
            }
        });
        
        passwordEdit.setOnEditorActionListener(new LoginEditorActionListener(this));
        passwordEdit.setOnKeyListener(new EnterKeyListener(this));
        
        Button signInButton = (Button) findViewById(IdRes.email_sign_in_btn);
        // Starts disabled. The watchers turn it on after the first edit that leaves both fields
        // non-empty.
        signInButton.setEnabled(false);
        
        ViewUtils2.setClickListener(signInButton, new LoginClickListener(this));
        
        // Must come after both fields are found, because it reads the email field to decide which
        // field gets focus.
        focusEmptyField();
        
        TextView selectAccountBtn = (TextView) findViewById(IdRes.select_account_btn);
        ViewUtils2.setClickListener(selectAccountBtn, new SwitchModeListener(this));
        
        TextView differentAccountBtn = (TextView) findViewById(IdRes.different_account_btn);
        
        ViewUtils2.setClickListener(differentAccountBtn, new ResetFieldsListener(this));
        
        ImageView logoImage = (ImageView) findViewById(IdRes.company_name_image);
        logoImage.setContentDescription(getResources().getString(StringResources.device_type));
    }
    
    public void clearErrors() {
        emailEdit.setError(null);
        passwordEdit.setError(null);
    }
    
    public void updateHistoryVisibility() {
        TextView selectAccountBtn = (TextView) findViewById(IdRes.select_account_btn);
        // A null history counts as empty, so the list is hidden and the credential form is shown.
        boolean somethingToShow = loginHistory != null && !loginHistory.isEmpty();
        
        if (somethingToShow) {
            showLoginHistory(true);
            selectAccountBtn.setVisibility(View.VISIBLE);
        } else {
            showLoginHistory(false);
            selectAccountBtn.setVisibility(View.GONE);
        }
    }
    
    public void openSettings() {
        Intent settings = new Intent(this, PccSettingsActivity.class);
        // Request code 1 gets no handling of its own in onActivityResult; only the superclass sees
        // it.
        startActivityForResult(settings, 1);
    }
    
    public void lockOrientation() {
        // The value comes from an integer resource, so configuration-specific resources can choose
        // the orientation.
        int orientation = this.getResources().getInteger(IntegerRes.login_orientation);
        this.setRequestedOrientation(orientation);
    }
    
    public boolean isNetworkRequired() {
        return true;
    }
    
    public void focusEmptyField() {
        boolean filterUsername = TextUtils.isEmpty(emailEdit.getText());
        if (filterUsername) {
            emailEdit.requestFocus();
        } else {
            passwordEdit.requestFocus();
        }
    }
    
    /**
     * Returns false here. With a valid intent, onCreate therefore reaches onLoginReady2 only in
     * subclasses that override this.
     */
    public boolean shouldSkipRootCheck() {
        return false;
    }
    
    /**
     * Starts the idle timer, then either continues with {@link #onLoginReady2()} or shows the retry dialog.
     */
    public void onLoginReady() {
        startIdleTimer();
        // Only retryCount values 2 and 5 continue directly. Any other value, for example 3, gets
        // the retry dialog, with onLoginReady2 as its retry action and quitRunnable as its quit
        // action.
        if (idleTimer.retryCount == 2 || idleTimer.retryCount == 5) {
            onLoginReady2();
        } else {
            Dialog password = ViewUtils2.createRetryDialog(this, idleTimer.getRetryLimit().toString(), retryRunnable, quitRunnable);
            // If no dialog comes back, nothing is shown. A dialog that is shown is also added to
            // the inherited dialogs list.
            if (password != null) {
                dialogs.add(password);
                password.show();
            }
            
        }
    }
    
    public final void showErrorDialog(final String title, final String error) {
        // A null or empty message shows nothing. That keeps onCreate's error branch silent when
        // the intent carries no error message.
        if (TextUtils.isEmpty(error)) {
            return;
        }
        
        // A new dialog is built only when none is visible. While one is open, later errors are
        // dropped rather than stacked.
        if (errorDialog == null || !errorDialog.isShowing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(title);
            builder.setMessage(error);
            builder.setPositiveButton(android.R.string.ok, null);
            errorDialog = builder.create();
            errorDialog.show();
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When request code 10001 returns, the installer singleton's providerInstalled flag is
        // set; onPostResume clears it again.
        if (requestCode == 10001) {
            PlayServicesInstaller.getInstance(this).providerInstalled = true;
        }
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        lockOrientation();
        
        int cl = getContentLayout();
        setContentView(cl);
        // Idle handling stays off on every path except the final branch below, which turns it on
        // before calling onLoginReady.
        idleEnabled = false;
        
        // Creates the installer singleton now and fails at once with a NullPointerException if
        // getInstance returns null.
        Objects.requireNonNull(PlayServicesInstaller.getInstance(this));
        prefs = SecuredPreferences.getInstance(this);
        
        List<EncryptedValue<String>> hist;
        // The history is stored as a JSON array of strings. A missing or empty value gives an
        // empty list.
        String encoded = prefs.getString("pref_key_login_history", "", false);
        if (!TextUtils.isEmpty(encoded)) {
            try {
                JSONArray array = new JSONArray(encoded);
                hist = new ArrayList<>(array.length());
                for (int i = 0; i < array.length(); ++i) {
                    String entry = array.getString(i);
                    
                    // Blank entries are skipped, so ["a.b", ""] yields one saved account. Each
                    // kept string is wrapped through encrypt into its own EncryptedValue.
                    if (!TextUtils.isEmpty(entry)) {
                        EncryptedValue<String> value = new EncryptedValue<>();
                        value.encrypt(entry);
                        
                        hist.add(value);
                    }
                }
                
            } catch (Exception e) {
                // Any parse failure throws away the entries read so far and starts from an empty
                // history, never a partial one.
                AppLog.error(SecuredPreferences.TAG, "Error parsing login history", e);
                hist = new ArrayList<>();
            }
        } else {
            hist = new ArrayList<>();
        }
        
        // Must be set before the view setup below, which builds the adapter and the visibility
        // check from it.
        loginHistory = hist;
        
        /* setup the screen accordingly. */
        setupViews();
        setupHistoryList();
        updateHistoryVisibility();
        
        // A launch from recents counts as invalid, so the stale intent's extras never reach
        // isIntentValid.
        final boolean nosave = (getIntent().getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY;
        final boolean valid = !nosave && isIntentValid(getIntent().getStringExtra("111"), getIntent().getStringExtra("222"));
        
        if (valid) {
            // With a valid intent, onLoginReady2 runs only if the idle timer is enabled and
            // shouldSkipRootCheck returns true. Otherwise this branch does nothing.
            if (idleTimer.isEnabled() && shouldSkipRootCheck()) {
                onLoginReady2();
            }
        } else if (!idleTimer.isEnabled() || idleTimer.isRefreshable()) {
            // Reached when the intent is not valid and the idle timer is disabled or refreshable.
            // A logout extra, or a retryCount of 3, resets the count and shows the intent's error.
            // Every other case goes on to the device checks.
            final boolean triggeredByUser = getIntent().getBooleanExtra("extra_from_logout", false);
            final boolean manualLogin = idleTimer.retryCount == 3;
            if (triggeredByUser || manualLogin) {
                idleTimer.retryCount = 0;
                showErrorDialog(getIntent().getStringExtra("extra_error_title"), getIntent().getStringExtra("extra_error_msg"));
            } else {
                // The warning dialog is built now but shown only when a check fires or the stored
                // SafetyNet result calls for it. It cannot be cancelled; quit goes to
                // ClearDataClickListener, and continue only dismisses it.
                View view = View.inflate(this, LayoutIds.root_warning_dialog, null);
                CheckBox acceptRisk = view.findViewById(ViewIds.accept_risk_checkbox);
                AlertDialog.Builder rootAlertDialogBuilder = new AlertDialog.Builder(this).setTitle(StringIds.root_warning_dialog_title).setMessage(StringIds.root_warning_dialog_content).setView(view).setCancelable(false).setPositiveButton(StringIds.root_warning_quit, new ClearDataClickListener(this)).setNegativeButton(StringIds.root_warning_continue, null);
                final AlertDialog rootAlertDialog = rootAlertDialogBuilder.create();
                rootAlertDialog.setOnShowListener(new ShowDisableListener(rootAlertDialog));
                // The checkbox listener is given the dialog itself, and the dialog's dismissal is
                // handed to LoginDismissListener along with this activity.
                acceptRisk.setOnCheckedChangeListener(new ButtonToggleListener(rootAlertDialog));
                rootAlertDialog.setOnDismissListener(new LoginDismissListener(this));
                
                // Local root checks; emulators are never reported as rooted.
                RootBeer rootBeer = new RootBeer(this);
                String androidId = Settings.Secure.getString(getContentResolver(), "android_id");
                String product = Build.PRODUCT;
                // A product of sdk or google_sdk, or a null android_id, skips every local check.
                // rooted stays false, so the SafetyNet step still runs.
                final boolean emulator = "sdk".equals(product) || "google_sdk".equals(product) || androidId == null;
                
                boolean rooted = false;
                // Each check runs only while nothing has been found yet, so the first positive
                // result ends the chain.
                if (!emulator) {
                    rooted = rootBeer.detectRootManagementApps();
                    
                    if (!rooted) {
                        rooted = rootBeer.detectPotentiallyDangerousApps() || rootBeer.checkForBinary("su") || rootBeer.checkForBinary("busybox");
                    }
                    
                    // Look for insecure system properties.
                    if (!rooted) {
                        HashMap<String, String> dangerousProps = new HashMap<>();
                        dangerousProps.put("ro.debuggable", "1");
                        dangerousProps.put("ro.secure", "0");
                        
                        // Stays null if the command fails or prints nothing. The \A delimiter
                        // makes next return the whole output as one token, and an empty stream
                        // throws NoSuchElementException.
                        String[] props = null;
                        Process getpropProcess = null;
                        try {
                            getpropProcess = Runtime.getRuntime().exec("getprop");
                            InputStream inputStream = getpropProcess.getInputStream();
                            if (inputStream != null) {
                                try (Scanner scanner = new Scanner(inputStream)) {
                                    props = scanner.useDelimiter("\\A").next().split("\n");
                                }
                            }
                        } catch (IOException | NoSuchElementException e) {
                            e.printStackTrace();
                        } finally {
                            if (getpropProcess != null) {
                                getpropProcess.destroy();
                            }
                        }
                        
                        if (props != null) {
                            // getprop prints lines such as [ro.secure]: [0]. A line holding both a
                            // key and its bracketed bad value, here [0], marks the device rooted.
                            for (String line : props) {
                                for (String key : dangerousProps.keySet()) {
                                    if (line.contains(key)) {
                                        String badValue = StringUtils.concat("[", dangerousProps.get(key), "]");
                                        if (line.contains(badValue)) {
                                            QLog.e(key + " = " + badValue + " detected!");
                                            rooted = true;
                                        }
                                    }
                                }
                            }
                        }
                    }
                    
                    // Look for system paths mounted read-write.
                    if (!rooted) {
                        rooted = rootBeer.checkForRWPaths();
                    }
                    
                    if (!rooted) {
                        String tags = Build.TAGS;
                        // Build tags that contain test-keys count as rooted; a null tag string
                        // does not.
                        rooted = tags != null && tags.contains("test-keys");
                    }
                    
                    if (!rooted) {
                        Process process = null;
                        try {
                            process = Runtime.getRuntime().exec(new String[]{"which", "su"});
                            InputStream inputStream = process.getInputStream();
                            // Any line printed by which su counts as rooted. Any Throwable, a
                            // failed exec included, counts as not rooted.
                            rooted = new BufferedReader(new InputStreamReader(inputStream)).readLine() != null;
                        } catch (Throwable e) {
                            rooted = false;
                        } finally {
                            if (process != null) {
                                process.destroy();
                            }
                        }
                    }
                    
                    if (!rooted) {
                        // If the native library did not load, the check is skipped with an error
                        // log and rooted stays false.
                        if (!new RootBeerNative().wasNativeLibraryLoaded()) {
                            QLog.e("We could not load the native library to test for root");
                        } else {
                            // The su binary under each known path, checked natively; a missing native method counts as not rooted.
                            rooted = rootBeer.checkForRootNative();
                        }
                    }
                }
                
                if (!rooted) {
                    // Read only when no local check fired. A stored value of 0 starts an
                    // attestation, 1 calls onSafetyNetUnavailable, and any other value shows the
                    // warning dialog at once.
                    int safetyNetResult = SecuredPreferences.getInstance(this).getInt("pref_key_safetynet_result", 0);
                
                    if (safetyNetResult == 0) {
                        // The loading indicator goes up before the asynchronous request. The
                        // callback gets the warning dialog along with this activity.
                        showLoading();
            
                        final SafetyNetCallback callback = new SafetyNetCallback(this, rootAlertDialog);
            
                        AttestationRequest request = new AttestationRequest(this, callback, "YOUR_SAFETYNET_API_KEY");
                        SecureRandom random = new SecureRandom();
                        // Every attestation gets a fresh 32-byte nonce and the current time, both
                        // stored on the request.
                        byte[] nonce = new byte[32];
                        random.nextBytes(nonce);
                        request.nonce = nonce;
                        request.timestamp = System.currentTimeMillis();
                        
                        // The request's fields are read back and passed straight to the SafetyNet
                        // client. The listeners built inside AttestationRequest are therefore the
                        // ones that handle the response.
                        Context context = request.context;
                        byte[] requestNonce = request.nonce;
                        String apiKey = request.apiKey;
                        OnSuccessListener<SafetyNetApi.AttestationResponse> successListener = request.onSuccessListener;
                        OnFailureListener failureListener = request.onFailureListener;
                        // The info line is written only when the log level's ordinal is 2 or
                        // lower.
                        if (LogLevelResolver.ordinal(AppLog.level) <= 2) {
                            Log.i("SafetyNet", "Sending SafetyNet API request.");
                        }
                        Task<SafetyNetApi.AttestationResponse> task = SafetyNet.getClient(context).attest(requestNonce, apiKey);
                        // The success and failure listeners run on this single worker thread, off
                        // the main thread. The completion listener shuts the executor down, which
                        // lets queued tasks finish but takes no new ones.
                        ExecutorService service = Executors.newFixedThreadPool(1);
                        task.addOnSuccessListener(service, successListener);
                        task.addOnFailureListener(service, failureListener);
                        task.addOnCompleteListener(service, completed -> service.shutdown());
            
                    } else if (safetyNetResult == 1) {
                        onSafetyNetUnavailable();
                    } else {
                        rootAlertDialog.show();
                    }
                } else {
                    rootAlertDialog.show();
                }
            }
        } else {
            // Reached when the intent is not valid and the idle timer is enabled and not
            // refreshable. Idle handling is switched on, and onLoginReady runs only if the timer
            // is valid.
            idleEnabled = true;
            
            if (idleTimer.isValid()) {
                onLoginReady();
            }
        }
    }
    
    @Override
    public void onPostResume() {
        super.onPostResume();
        PlayServicesInstaller psi = PlayServicesInstaller.getInstance(this);
        // Clears the flag set in onActivityResult, so it stays true only until the next
        // post-resume.
        if (psi.providerInstalled) {
            // Reset the flag set in onActivityResult.
            psi.providerInstalled = false;
        }
    }
    
    public boolean hasNetworkConnection() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo[] networkInfo;
        
        boolean isConnected = false;
        
        if (cm != null) {
            networkInfo = cm.getAllNetworkInfo();
        } else {
            networkInfo = null;
        }
        
        if (networkInfo != null) {
            // A network that is still connecting counts as well. A null manager or null list
            // leaves isConnected false.
            for (NetworkInfo ni : networkInfo) {
                if (ni.getState() == NetworkInfo.State.CONNECTING || ni.getState() == NetworkInfo.State.CONNECTED) {
                    isConnected = true;
                    break;
                }
            }
        }
        
        // Returns true only when a network was found and isNetworkRequired returns true. Every
        // other case shows the no-connection toast and returns false.
        if (isConnected && isNetworkRequired()) {
            return true;
        } else {
            int id = StringResources.no_internet_connection;
            int duration = Toast.LENGTH_LONG;
            showToast(this.getResources().getString(id), duration);
            return false;
        }
    }
    
    public void attemptLogin() {
        // Returns with the toast before any field is checked or any error is cleared.
        if (!hasNetworkConnection()) {
            return;
        }
        
        clearErrors();
        
        // Store values at the time of the login attempt.
        String username = emailEdit.getText().toString().trim();
        String password = passwordEdit.getText().toString();
        
        // Trace: username a.b with an empty password sets the password error and passes the
        // username checks. It then hides the keyboard and focuses the password field without
        // calling doLogin.
        boolean focusPasswordField = false;
        
        int errorResource = -1;
        
        // Check for a valid password.
        if (TextUtils.isEmpty(password)) {
            passwordEdit.setError(getString(StringResources.error_invalid_password));
            focusPasswordField = true;
        }
        
        // Check for a valid username, showing the first error encountered.
        if (TextUtils.isEmpty(username)) {
            // Only one username error is shown, and empty takes priority over a missing dot. For
            // alice the invalid-username error is set and the method returns before the keyboard
            // is hidden.
            errorResource = StringResources.error_field_required;
        } else if (!username.contains(".")) {
            errorResource = StringResources.error_invalid_username;
        }
        
        // if there was an error, display it and don't do anything else.
        if (errorResource != -1) {
            emailEdit.setError(getString(errorResource));
            return;
        }
        
        hideKeyboard();
        
        if (focusPasswordField) {
            passwordEdit.requestFocus();
        } else {
            doLogin(username, password);
        }
    }
    
    public void showLoginHistory(boolean show) {
        View loginHistoryListContainer = this.findViewById(IdRes.login_history_list_container);
        View loginContainer = this.findViewById(IdRes.credential_login_container);
        
        // Exactly one of the two containers is visible at a time: the history list or the
        // credential form.
        loginHistoryListContainer.setVisibility(show ? View.VISIBLE : View.GONE);
        loginContainer.setVisibility(show ? View.GONE : View.VISIBLE);
    }
    
    @Override
    public int getLayoutId() {
        // Same id as getContainerId.
        return IdRes.login_layout;
    }
    
    @Override
    public void onRemove(int index) {
        // Indexes outside the history are ignored.
        if (index < 0 || index >= loginHistory.size()) {
            return;
        }
        
        // The chosen entry stays in loginHistory. Its decrypted username fills the email field,
        // the password is cleared and focused, and the credential form replaces the list.
        EncryptedValue<String> firstUsername = loginHistory.get(index);
        String username = firstUsername.decrypt();
        emailEdit.setText(username);
        passwordEdit.setText("");
        passwordEdit.requestFocus();
        clearErrors();
        showKeyboard(emailEdit);
        
        showLoginHistory(false);
    }
    
}
