/*
 * Drives the login screen through a chain of asynchronous requests. Each response, handled as an
 * EventBus event, sends the next request and records progress in four PreferenceStore maps.
 * doLogin resets the maps and asks for org info. That response sends the login request, and later
 * responses fill the shared ResidentManager with user, facility, position, shift-assignment,
 * location and preference data. Each request puts its key as false, and its successful response
 * puts it back as true; resetLoadStates attaches one onComplete runnable to each map. Every
 * handler first drops responses that fail the isCurrent check against the activity's
 * ActivationTracker, and finishLaunch ends the flow by navigating on and finishing the activity.
 */
package com.norsatix.ceandroid.ui.login;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;

import com.google.gson.Gson;
import com.microsoft.appcenter.analytics.Analytics;
import com.microsoft.appcenter.crashes.Crashes;
import com.norsatix.android.ui.PccBaseActivity;
import com.norsatix.android.ui.login.PccLoginSsoActivity;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.deeplink.PrepareNewEnvironmentFragment;
import com.norsatix.ceandroid.ui.CEContainerActivity;
import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.CompanionForegroundService;
import com.norsatix.ceandroid.ui.todo.TodoFragment;

import java.security.InvalidParameterException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import pe.w5.AnalyticsEvent;
import pe.w5.AppDynamicsTracker;
import pe.w5.PendoProvider;
import pe.network.BaseResponse;
import pe.selrilin.FacilityApi.FacilityDetailRequest;
import pe.selrilin.FacilityApi.FacilityListRequest;
import pe.f6.ExternalLinks.ListExternalLinks;
import pe.evtato.OrgService.OrgRequest;
import pe.fennonix.OrgApiModels.AppPreferencesRequest;
import pe.fennonix.OrgApiModels.UserNamesRequest;
import pe.fennonix.OrgApiModels.LocationsRequest;
import pe.fennonix.OrgApiModels.OrganizationRequest;
import pe.fennonix.OrgApiModels.PositionsRequest;
import pe.fennonix.OrgApiModels.StaffAssignmentsRequest;
import pe.zalreren.UserInfoService.UserInfoRequest;
import common.appcenter.AppCenterSetup;
import filters.auth.AuthApi.LoginRequest;
import filters.auth.PasswordApi.PasswordExpiryRequest;
import pe.w4.AuthConfig;
import pe.v4.AuthSessionManager;
import pe.v4.AuthStateManager;
import pe.v4.AuthRequestStarter;
import common.config.AppConfig;
import pe.solrovan.StringIds;
import pe.constants.RequestCodes;
import pe.solrovan.GeneratedIds;
import pe.quanerel.DeepLinkState;
import org.greenrobot.eventbus.Subscribe;
import filters.tracking.ActivationTracker;
import pe.dorberel.Facility;
import common.identity.FriendlyIds;
import pe.alvanex.AppLog;
import pe.almetro.ActiveFacilityPredicate;
import pe.almetro.DismissThenShowErrorRunnable;
import pe.almetro.FacilitySelectionRunnable;
import pe.almetro.FeedTokenPredicate;
import pe.almetro.GsonSuccessPredicate;
import pe.almetro.LoginFailureRunnable;
import pe.almetro.LoginHistoryUpdater;
import pe.almetro.LoginResultHandler;
import pe.almetro.LogoutManager;
import pe.almetro.NameComparator;
import pe.almetro.PinSetupCheckRunnable;
import pe.almetro.ClearSessionRunnable;
import pe.almetro.ShowLoginDialogRunnable;
import pe.almetro.ShowSessionDialogRunnable;
import pe.almetro.AppUpdateDialogRunnable;
import filters.model.AuthenticationType;
import filters.model.KeyValueEntry;
import filters.model.PinPolicy;
import filters.agent.AgentHolder;
import pe.garlavio.FragmentArgs;
import filters.api2.ApiClient;
import pe.prirevex.OrderQueries;
import pe.evvelor.FilterValue;
import pe.positions.FilterValueComparators;
import filters.prefs.AppPreferences;
import filters.security.EncryptedValue;
import filters.security.SecurePreferences;
import pe.talvelor.AccessLevel;
import pe.talvelor.PermissionMap;
import pe.talvelor.PinLockManager;
import pe.torvoza.InactivityTimer;
import pe.torvoza.ResidentManager;
import pe.valsarex.EntryValueOrEmpty;
import pe.valsarex.AssignmentState;
import pe.valsarex.UserSettingKeyFilter;
import pe.calveto.Expirable;
import pe.calveto.SecurePrefs;
import pe.fenlaren.StaffAssignment;
import pe.fenlaren.ShiftStartComparator;
import pe.calveto.PreferenceStore;
import com.annimon.stream.Collector;
import com.annimon.stream.Collectors;
import pe.stream.IteratorWrapper;
import pe.stream.OptionalValue;
import pe.functional.Mapper;
import pe.evnovel.FilterIterator;
import pe.evnovel.MapIterator;
import com.annimon.stream.iterator.LazyIterator;
import org.threeten.bp.LocalDate;
import pe.time.DateFormatter;
import pe.time.DateTime;
import pe.time.DatePattern;
import pe.view.ViewUtils2;
import pe.pelrivio.UserProfile;
import pe.calnovan.CrashDialogAction;
import pe.calnovan.DateTimes;
import pe.calnovan.AppUtils;
import pe.quatenex.CompanionConfig.VersionLoader;
import pe.zoom.ScreenZoomPrefs;
import pe.zoom.ScreenZoomSetting;

import sdk.pendo.io.Pendo;

/**
 * Login screen built on PccLoginSsoActivity. It overrides the base hooks (handleResult, doLogin,
 * onLoginReady, signInWithOrganization and others) and subscribes to response events. Every
 * handler reads and writes the ResidentManager singleton held in session, so state from one
 * attempt stays visible to the rest of the app after this activity finishes.
 */
public class LoginActivity extends PccLoginSsoActivity {
    public static final int defaultCode = 0;

    /**
     * Created lazily by getContextProvider. onDestroy reads this field directly and skips
     * deactivation when it was never created.
     */
    public ActivationTracker contextProvider;
    public SecurePrefs prefs2;
    public LogoutManager loginSession;
    public boolean ssoEnabled;
    /**
     * doLogin encrypts its first argument here and its second into passwordHolder. Both are
     * decrypted when the login request is sent, and onEventLogin copies them into the session's
     * encrypted labels.
     */
    public EncryptedValue<String> usernameHolder = new EncryptedValue<>();
    public EncryptedValue<String> passwordHolder = new EncryptedValue<>();
    /**
     * Lower-cased org code taken from the part before the first dot in doLogin's first argument.
     * It is empty when there is no dot, and it is the key for the non-SSO org-info request.
     */
    public EncryptedValue<String> orgCodeHolder = new EncryptedValue<>();
    /**
     * The four progress maps are: setupLoadState (PIN setup, facility info, positions, result
     * codes); facilityLoadState (default facility, shift assignments, facility and user app
     * preferences); orgLoadState (login, org info); and userLoadState (facility list, user info,
     * organization, external links). resetLoadStates replaces all four at the start of each
     * attempt.
     */
    public PreferenceStore setupLoadState;
    public PreferenceStore facilityLoadState;
    public PreferenceStore orgLoadState;
    public PreferenceStore userLoadState;
    public ResidentManager session;
    /**
     * Collects every page of the enabled-facility list. It is cleared when page 1 arrives and
     * sorted by name after the last page. It also supplies the default visit and the deep-link
     * facility list.
     */
    public List<Facility> facilityOptions;
    /**
     * True once facility details have arrived. While it is true, the facility-selection result and
     * the staff-assignment handler leave the visit set by onEventGetFacilityInfo in place.
     * abortLogin clears it.
     */
    public boolean facilityInfoLoaded;
    /**
     * Written by abortLogin on the main thread and read by the ASYNC staff-assignment handler on
     * another thread, hence volatile. Once set, it silences the no-shift-assignment error.
     */
    public volatile boolean setupAborted;

    /**
     * Builds the maps the same way resetLoadStates does, with setupLoadState ordered, so the
     * request helpers can put keys even before the first attempt. session is bound to the
     * ResidentManager singleton.
     */
    public LoginActivity() {
        PreferenceStore setupState = new PreferenceStore();
        setupState.ordered = true;
        setupLoadState = setupState;
        facilityLoadState = new PreferenceStore();
        orgLoadState = new PreferenceStore();
        userLoadState = new PreferenceStore();
        session = ResidentManager.instance;
        facilityOptions = new ArrayList<>();
        facilityInfoLoaded = false;
        setupAborted = false;
    }

    @Override
    public void handleResult(int state, String orgId, String username) {
        // Stores the given state as session.retryCount, then hands the org id and username to the
        // LogoutManager. loginSession is only assigned in onCreate, so this hook relies on
        // onCreate having run.
        hideKeyboard();
        session.retryCount = state;
        loginSession.logout(state, orgId, username);
    }

    @Override
    public void onSessionExpired() {
        // Clears the inherited idleEnabled flag; abortLogin clears it the same way.
        idleEnabled = false;
    }

    public boolean isSameUserLoggedIn() {
        ResidentManager manager = session;
        String currentUser = usernameHolder.decrypt();
        // True only when the session is enabled and its decrypted stored name equals the name
        // entered in the current attempt.
        return manager.isEnabled() && manager.nameLabels.decrypt().equals(currentUser);
    }

    @Override
    public void onLoginReady() {
        // Finishes a successful login. It sets retryCount to 5, starts the companion foreground
        // service with the login name, stops the login timer, and pushes org and user details to
        // analytics. It then either waits for the password-expiry response (auth method 3) or
        // calls finishLaunch at once.
        ResidentManager manager = session;
        manager.retryCount = 5;
        Context context = CEApplication.instance;
        String loginName = manager.getNameLabel();
        Intent serviceIntent = new Intent(context, CompanionForegroundService.class);
        serviceIntent.putExtra(StringIds.EXTRA_USER_NAME, loginName);
        serviceIntent.setAction("ACTION_FOREGROUND_START");
        // From API 26 a service that must run in the foreground has to be started with
        // startForegroundService; older versions use startService.
        if (Build.VERSION.SDK_INT >= 26) {
            context.startForegroundService(serviceIntent);
        } else {
            context.startService(serviceIntent);
        }
        AppDynamicsTracker.stopTimer(AppDynamicsTracker.TimedEvent.login);

        // With usage analytics on, the analytics visitor is switched to the login name with org
        // code, user id, org id and facility parameters, and the org details are set as agent user
        // data. With it off, only setOrgUserData runs.
        if (session.usageAnalyticsEnabled) {
            final PendoProvider pendoProvider = CEApplication.instance.sdkConfig;
            if (pendoProvider.enabled) {
                HashMap<String, Object> options = new HashMap<>();
                ResidentManager resMngr = ResidentManager.instance;
                options.put("org_code", resMngr.selectedId);
                options.put("user_id", String.valueOf(resMngr.getRetryLimit()));
                options.put("org_id", String.valueOf(resMngr.timeoutSeconds));
                options.put("user_loginname", resMngr.getNameLabel());
                options.putAll(pendoProvider.getFacilityParams());

                Pendo.switchVisitor(resMngr.getNameLabel(),
                        ResidentManager.instance.selectedId, options, null);
            }
            if (AppDynamicsTracker.enabled) {
                AgentHolder.setUserData(AppDynamicsTracker.UserDataKey.orgCode.rawValue,
                        AppDynamicsTracker.config.selectedId);
                AgentHolder.setUserData(AppDynamicsTracker.UserDataKey.orgId.rawValue,
                        String.valueOf(AppDynamicsTracker.config.timeoutSeconds));
                AppLog.debug(AppDynamicsTracker.TAG, "setUserData orgCode: " + AppDynamicsTracker.config.selectedId
                        + " orgId: " + Long.valueOf(AppDynamicsTracker.config.timeoutSeconds.intValue()), null);
            }
            AnalyticsEvent.Login.track();
        } else {
            AppDynamicsTracker.setOrgUserData();
        }

        // For auth method 3, the loading indicator stays up and finishLaunch is called later by
        // onPasswordExpiryInfo, which runs on the main thread.
        if (AppConfig.Holder.INSTANCE.getAuthMethod() == 3) {
            showLoading();
            new PasswordExpiryRequest().withContext(getContextProvider().activeId).send();
        } else {
            finishLaunch();
        }
    }

    @Override
    public void doLogin(String org, String user) {
        showLoading();
        usernameHolder.encrypt(org);
        passwordHolder.encrypt(user);
        String orgCode = "";
        // Example: "Acme.jdoe" contains a dot and splits into ["Acme", "jdoe"], giving the org
        // code "acme". "jdoe" gives "" because it has no dot. "." also gives "", because split
        // drops trailing empty strings and returns an empty array, which the length check guards
        // against.
        if (org != null && org.indexOf('.') >= 0) {
            String tmp[] = org.split("\\.");
            if (tmp.length > 0)
                orgCode = tmp[0].toLowerCase(Locale.ENGLISH).trim();
        }
        orgCodeHolder.encrypt(orgCode);

        // The credentials must be stored before this call, because the org-info response that it
        // triggers reads them back to build the login request.
        resetLoadStates();
    }

    @Override
    public void onSafetyNetUnavailable() {
        if (ViewUtils2.isEnabledFor("https://mav.service.example/prod")) {
            SecurePreferences preferences = AppPreferences.Holder.INSTANCE;
            boolean checkedThisVersion = true;
            String[] lastCheck;
            // The stored result is "<version>;<epoch day>" of the last successful check.
            if (TextUtils.isEmpty(preferences.getString("pref_key_app_last_version_check_success_result", "", true))
                    || !(lastCheck = AppPreferences.Holder.INSTANCE
                    .getString("pref_key_app_last_version_check_success_result", "", true).split(";"))[0]
                    .equals("1.14.0")
                    || !lastCheck[1].equals(String.valueOf(LocalDate.now().toEpochDay()))) {
                // Example: a stored "1.14.0;19000" counts only while LocalDate.now().toEpochDay()
                // is 19000. On the next day, or after a version change, the check runs again.
                checkedThisVersion = false;
            }
            if (!checkedThisVersion) {
                if (AppPreferences.getNonCompatibleVersions().contains("1.14.0")) {
                    ViewUtils2.postOnMain(new AppUpdateDialogRunnable(this, false));
                } else {
                    new VersionLoader("1.14.0").withContext(getContextProvider().activeId).send();
                }
            }
        }
    }

    @Override
    public void onLoginReady2() {
        InactivityTimer.schedule(this, PccBaseActivity.mainHandler);
        onLoginReady();
    }

    @Override
    public void signInWithOrganization(String email) {
        showLoading();

        String friendlyId = FriendlyIds.fromEmail(email);
        AuthSessionManager authService = AuthSessionManager.getInstance(this);
        LoginResultHandler authRequest = new LoginResultHandler(this);
        authService.submit(new AuthRequestStarter(authService, friendlyId, email, authRequest));
    }

    /**
     * Passes the decrypted password to ChangePasswordActivity under a request code. Its result
     * comes back through onActivityResult, where CHANGE_PASSWORD only refreshes the session.
     */
    public final void openChangePassword() {
        hideLoading();
        Intent intent = new Intent(this, ChangePasswordActivity.class);
        String pWordStr = passwordHolder.decrypt();
        Bundle bundle = new Bundle();
        bundle.putString(StringIds.EXTRA_PASSWORD, pWordStr);
        intent.putExtras(bundle);
        startActivityForResult(intent, RequestCodes.CHANGE_PASSWORD.intValue());
    }

    /**
     * Sends three requests: facility-scoped preferences, user-scoped preferences, and order result
     * codes. Each key is put as false just before its request, and the matching handler puts it
     * back as true. Both preference scopes are answered by onEventGetAppPreferences.
     */
    public final void loadFacilityData(final Integer facId) {
        facilityLoadState.put("appPreferencesFac", false);
        // Joined as "ce_app_timeout,ce_allow_unlock_pin"; the facility branch of
        // onEventGetAppPreferences reads both values.
        List<String> appPreferenceKeys = Arrays.asList("ce_app_timeout", "ce_allow_unlock_pin");
        new AppPreferencesRequest("FACILITY", facId, TextUtils.join(",", appPreferenceKeys))
                .withContext(getContextProvider().activeId)
                .send();
        facilityLoadState.put("appPreferencesUser", false);
        new AppPreferencesRequest("USER", null, null)
                .withContext(getContextProvider().activeId)
                .send();
        setupLoadState.put("facilityResultCode", false);
        new OrderQueries.ResultCodesRequest(null, null, null)
                .withContext(getContextProvider().activeId).send();
    }

    /**
     * Fetches one page. onEventGetEnabledFacs asks for the next page while paging reports more, so
     * "facs" stays false until the last page.
     */
    public final void loadEnabledFacs(int page) {
        userLoadState.put("facs", false);
        new FacilityListRequest(page)
                .withContext(getContextProvider().activeId)
                .send();
    }

    /**
     * Requests facility details for four configuration types joined by commas.
     * onEventGetFacilityInfo then sets the visit and the app time zone.
     */
    public final void loadFacilityInfo(Integer facId) {
        setupLoadState.put("facilityInfo", false);
        FacilityDetailRequest.ConfigurationType configTypes[] = {
                FacilityDetailRequest.ConfigurationType.clinicalConfiguration,
                FacilityDetailRequest.ConfigurationType.serviceConfiguration,
                FacilityDetailRequest.ConfigurationType.facilityTerms,
                FacilityDetailRequest.ConfigurationType.orderAdministrationConfiguration
        };
        new FacilityDetailRequest(facId, TextUtils.join(",", configTypes))
                .withContext(getContextProvider().activeId)
                .send();
    }

    /**
     * Requests the facility's positions. onEventGetPositions may follow up with a staff-assignment
     * request.
     */
    public final void loadFacilityPositions(Integer facId) {
        setupLoadState.put("facilityPositions", false);
        new PositionsRequest(facId)
                .withContext(getContextProvider().activeId)
                .send();
    }

    /**
     * The first request of each attempt, sent from resetLoadStates. Its response records the org
     * and then sends the login request.
     */
    public final void loadOrgInfo(String orgCode) {
        orgLoadState.put("orgInfo", false);
        new OrgRequest(orgCode)
                .withContext(getContextProvider().activeId)
                .send();
    }

    /**
     * Answered by onEvenGetUserExternalLinks, which stores the links on session.residentList.
     */
    public final void loadExternalLinks() {
        userLoadState.put("externalLinks", false);
        new ListExternalLinks().withContext(getContextProvider().activeId).send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RequestCodes.CHANGE_PASSWORD.intValue()) {
            session.refresh();
        } else if (requestCode == RequestCodes.SETTINGS.intValue()) {
            if (resultCode == RESULT_OK && data != null) {
                // A missing extra counts as central login enabled.
                boolean centralEnabled = data.getBooleanExtra("extra_central", true);

                // Persist result in prefs.
                SecurePreferences preferences = prefs2;
                preferences.putBoolean("pref_key_central_login_enabled", centralEnabled);
                preferences.editor.commit();

                String url = data.getStringExtra("extra_url");
                ApiClient apiClient = ApiClient.instance;
                apiClient.sandboxEnabled = centralEnabled;
                // Central mode sets the central URL, falling back to the QA or production login
                // host when the settings screen returned no URL. The other mode sets the root URL,
                // with a placeholder host when empty. Each value is saved under its own key.
                if (centralEnabled) {
                    apiClient.centralUrl = TextUtils.isEmpty(url)
                            ? ViewUtils2.isQaEnvironment(this) ? "https://qalogin01.service.example" : "https://login.service.example"
                            : url;
                    apiClient.saveUrl("BASE_URL_CENTRAL", apiClient.centralUrl);

                } else {
                    apiClient.rootUrl = TextUtils.isEmpty(url) ? "https://invalid" : url;
                    apiClient.saveUrl("BASE_URL_PCCROOT", apiClient.rootUrl);
                }
                // The history visibility and auth URIs are rebuilt after a settings change, since
                // configureAuthUris reads the auth and open-API URLs from prefs2.
                ssoEnabled = data.getBooleanExtra("extra_sso_enabled", false);
                updateHistoryVisibility();
                configureAuthUris();
            }
        } else if (requestCode == GeneratedIds.SELECT_FACILITY_REQUEST.intValue()) {
            if (resultCode == RESULT_OK) {
                Facility selectedVisit = (Facility) data.getSerializableExtra("extra_selected_item");
                StaffAssignment selectedStaffAssignment = (StaffAssignment) data.getSerializableExtra(StringIds.EXTRA_STAFF_ASSIGNMENT);

                // Facility details from onEventGetFacilityInfo take precedence over the selected
                // list item, so the visit is replaced only while those details have not arrived.
                if (!facilityInfoLoaded) {
                    session.filterState.setVisit(selectedVisit);
                }
                session.filterState.setAssignment(selectedStaffAssignment);
                session.filterState.updateDate(selectedVisit.getCurrentTime().dateTime);

                // The selection itself settles the default facility and the assignment, so both
                // keys are put as true before the facility-scoped loads start.
                facilityLoadState.put("defaultFac", true);
                facilityLoadState.put("shiftsAssignments", true);

                // Load user data from the selected facility.
                loadFacilityData(selectedVisit.getFacId());
                loadFacilityInfo(selectedVisit.getFacId());
                loadFacilityPositions(selectedVisit.getFacId());
                loadExternalLinks();
            } else {
                // Cancelling facility selection, like cancelling PIN setup below, ends the attempt
                // through abortLogin.
                abortLogin();
            }
        } else if (requestCode == GeneratedIds.PIN_SETUP_REQUEST.intValue()) {
            if (resultCode == RESULT_OK) {
                // A confirmed PIN setup completes checkPinSetup, the first key put into the
                // ordered setupLoadState.
                setupLoadState.put("checkPinSetup", true);
            } else {
                abortLogin();
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ScreenZoomPrefs.Holder.INSTANCE.apply(this, new ScreenZoomSetting());

        prefs2 = SecurePrefs.getInstance(this);
        AppConfig appConfig = AppConfig.Holder.INSTANCE;
        Context appContext = CEApplication.instance;
        AuthSessionManager.getInstance(appConfig.context = appContext.getApplicationContext());
        configureAuthUris();

        // Both first-run flags default to true, so each block runs once and then stores false. The
        // SSO check also switches SSO on in SecurePrefs for a fresh install.
        if (AppPreferences.Holder.INSTANCE.getBoolean("pref_key_companion_first_run", true)) {
            AppPreferences.Holder.INSTANCE.putBoolean("pref_key_companion_first_run", false);
            AppPreferences.Holder.INSTANCE.editor.commit();
        }

        if (AppPreferences.Holder.INSTANCE.getBoolean("pref_key_companion_first_run_sso_check", true)) {
            AppPreferences.Holder.INSTANCE.putBoolean("pref_key_companion_first_run_sso_check", false);
            AppPreferences.Holder.INSTANCE.editor.commit();
            SecurePrefs.getInstance(this).putBoolean("pref_key_use_sso", true);
        }
        // Read after the first-run block, so a fresh install starts with SSO on unless the
        // environment rule below turns it off.
        ssoEnabled = prefs2.isSsoEnabled();
        // Turn SSO off for these login environments when the default SSO server is configured
        if (!SecurePrefs.getInstance(this).isCentralLoginEnabled()
                && (SecurePrefs.getInstance(this).getLoginUrl().toLowerCase().contains("orgone")
                || SecurePrefs.getInstance(this).getLoginUrl().toLowerCase().contains("orgtwo"))
                && SecurePrefs.getInstance(this).getAuthUrl().equalsIgnoreCase("https://sso.service.example")) {
            SecurePrefs.getInstance(this).putBoolean("pref_key_use_sso", false);
            ssoEnabled = false;
        }

        super.onCreate(savedInstanceState);

        // The crash listener is set before the SDK starts with Analytics and Crashes. The start
        // call is synchronized on the shared setup instance.
        if (ViewUtils2.isEnabledFor("<APP_CENTER_APP_SECRET>")) {
            Crashes.setListener(new CrashDialogAction(this));
            Application application = getApplication();
            Class[] services = {Analytics.class, Crashes.class};
            AppCenterSetup appCenter = AppCenterSetup.getInstance();
            synchronized (appCenter) {
                appCenter.start(application, "<APP_CENTER_APP_SECRET>", true, services);
            }
        }

        // Marks the tracker active. Every request is tagged with its activeId, and onDestroy marks
        // it inactive again.
        getContextProvider().setActive(true);
        loginSession = new LogoutManager(this);
        // Picks either the 24-hour or the AM/PM formatters for the static DateTimes time and
        // date-time formats.
        if (AppPreferences.isShowTimeIn24Hours()) {
            DateTimes.timeFormat = DateTimes.hourMinuteFormatter;
            DateTimes.dateTimeFormat = DateTimes.dateTimeFormatter;
        } else {
            DateTimes.timeFormat = DateTimes.hourMinuteAmPmFormatter;
            DateTimes.dateTimeFormat = DateTimes.dateTimeAmPmFormatter;
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEvenGetUserExternalLinks(ListExternalLinks.ExternalLinkListResponse response) {
        // Every handler starts with this check, so a response that fails isCurrent against this
        // tracker's activeId is ignored.
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            userLoadState.put("externalLinks", true);
            session.residentList = response.getLinks();
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetAppPreferences(AppPreferencesRequest.AppPreferencesResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            boolean facilityScope = response.isFacilityScope();
            Long noTimeout = null;
            if (facilityScope) {
                PinLockManager.Holder.INSTANCE.enabled = response.isUnlockPinAllowed();
                Long timeoutValue = response.getTimeoutMinutes();
                ResidentManager.instance.timeoutOverride = timeoutValue;
                PinLockManager pinLockManager = PinLockManager.Holder.INSTANCE;
                // Without a timeout value, the lock timeout defaults to 120. The session's default
                // timeout is 7200 only when the lock is enabled; otherwise it is null.
                pinLockManager.timeout = timeoutValue == null ? 120L : timeoutValue.longValue();
                boolean lockEnabled = PinLockManager.Holder.INSTANCE.isLockEnabled();
                ResidentManager.instance.defaultTimeout = lockEnabled ? Long.valueOf(7200L) : noTimeout;
                facilityLoadState.put("appPreferencesFac", true);
            } else if (response.isUserScope()) {
                int screenZoom = response.getScreenZoom();
                AppLog.debug(tag, "Got ScreenZoom value from response:" + screenZoom, null);
                ResidentManager manager = session;
                // The value is clamped to 0..100 and mapped with Math.rint to a level from 0 to 3.
                // For example, 50 gives rint(1.5) = 2 (ties go to the even value), 17 gives
                // rint(0.51) = 1, and 100 gives 3.
                if (screenZoom < 0) {
                    screenZoom = 0;
                } else if (screenZoom > 100) {
                    screenZoom = 100;
                }
                ScreenZoomSetting zoomSetting = new ScreenZoomSetting();
                zoomSetting.level = (int) Math.rint(screenZoom / 100.0 * 3.0);
                zoomSetting.percent = screenZoom;
                manager.session = zoomSetting;
                PinLockManager.Holder.INSTANCE.pinSet = response.getSkippedPinUnlock();

                ResidentManager prefsOwner = session;
                Map<String, String> preferences = response.preferences;
                String sortColumn = preferences.get("ce_user_resident_list_sort_col");
                // A sort column that does not parse is ignored, and the previous sort mode stays.
                if (sortColumn != null) {
                    try {
                        prefsOwner.sortMode = ResidentManager.SortMode.fromPosition(Integer.parseInt(sortColumn));
                    } catch (Exception ignored) { }
                }
                AssignmentState state = prefsOwner.filterState;
                // Builds the user-settings map by hand. Entries that pass UserSettingKeyFilter go
                // into a toMap collector, keyed by entry key with EntryValueOrEmpty values, and
                // the finisher is applied when there is one. The filter state then rereads its
                // list, sort, position, filter and view preferences from that map.
                FilterIterator userEntries = new FilterIterator<>(
                        new LazyIterator<>(preferences.entrySet()), UserSettingKeyFilter.INSTANCE);
                Collector collector = Collectors.toMap((com.annimon.stream.function.Function<Map.Entry, Object>) Map.Entry::getKey, EntryValueOrEmpty.INSTANCE);
                Object container = collector.supplier().get();
                while (userEntries.hasNext()) {
                    collector.accumulator().accept(container, userEntries.next());
                }
                com.annimon.stream.function.Function finisher = collector.finisher();
                state.userSettings = (Map) (finisher != null ? finisher.apply(container) : container);
                prefsOwner.filterState.updateListPreferences();
                prefsOwner.filterState.updateSortPreferences();
                prefsOwner.filterState.refreshPosition();
                prefsOwner.filterState.updateFilterPreferences();
                prefsOwner.filterState.updateViewPreferences();
                // Put as true before the user-name lookup below, which no map tracks.
                facilityLoadState.put("appPreferencesUser", true);

                // Keeps entries that pass FeedTokenPredicate and whose JSON GsonSuccessPredicate
                // accepts, then takes their keys. User names are requested only when at least one
                // key remains.
                List entries = response.appPreferences;
                Gson gson = new Gson();
                FilterIterator feedEntries = new FilterIterator<>(new LazyIterator<>(entries), FeedTokenPredicate.INSTANCE);
                FilterIterator parsedEntries = new FilterIterator<>(feedEntries, new GsonSuccessPredicate(gson));
                Mapper<KeyValueEntry, String> keyMapper = KeyValueEntry::getKey;
                MapIterator keys = new MapIterator<>(parsedEntries, keyMapper);
                ArrayList keyList = new ArrayList<>();
                while (keys.hasNext()) {
                    keyList.add(keys.next());
                }
                if (!keyList.isEmpty()) {
                    new UserNamesRequest(keyList).withContext(getContextProvider().activeId).send();
                }
            }
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetEnabledFacs(final FacilityListRequest.FacilityListResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            // Example with two pages: page 1 clears the list and adds its items; hasMore asks for
            // page 2; page 2 appends its items. The list is then sorted by name and facs
            // completes. An empty final list shows the no-active-facilities error and leaves facs
            // false.
            if (response.paging.getPage().intValue() == 1) {
                facilityOptions.clear();
            }
            facilityOptions.addAll(response.items);

            if (response.paging.hasMore()) {
                loadEnabledFacs(response.paging.getPage().intValue() + 1);
            } else {
                if (!facilityOptions.isEmpty()) {
                    Collections.sort(facilityOptions, NameComparator.INSTANCE);
                    userLoadState.put("facs", true);
                } else {
                    showErrorMessage(getString(R.string.error_no_active_facs));
                }
            }
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetFacilityInfo(FacilityDetailRequest.FacilityDetailResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            // Set before setVisit, so later facility-selection and assignment handling leave this
            // facility in place.
            facilityInfoLoaded = true;
            session.filterState.setVisit(response.getFacility());
            ResidentManager manager = session;
            // The facility's zone becomes the app's zone (setVisit above sets it the same way).
            DatePattern timeZone = DatePattern.of(response.getFacility().getTimeZone());
            // A zone that cannot be resolved (null) leaves DateTimes.defaultZone unchanged.
            if (timeZone != null) DateTimes.defaultZone = timeZone;
            setupLoadState.put("facilityInfo", true);
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetLocations(LocationsRequest.LocationsResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        // loadFacilityData runs before the success check, so preferences and result codes are
        // requested even when the locations call fails. The facility id comes from
        // session.getLimit().
        loadFacilityData(session.getLimit());
        if (response.isSuccess()) {
            session.filterState.setUnits(response.items);
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrderAdministrationResultCodeList(OrderQueries.ResultCodesRequest.ResultCodesResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            // Passes the result codes to ResidentManager.updateResidents and completes
            // facilityResultCode.
            ResidentManager.instance.updateResidents(response.items);
            setupLoadState.put("facilityResultCode", true);
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrgInfo(OrgRequest.OrgResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            ResidentManager manager = session;
            manager.selectedId = response.orgCode;
            manager.timeoutSeconds = response.orgId;
            // The offset of the server clock from the local clock, in the timestamp's unit. For
            // example, a server value of 1,000,500 with a local value of 1,000,000 gives +500.
            DateTimes.serverTimeOffset = response.timestamp
                    - System.currentTimeMillis();
            orgLoadState.put("orgInfo", true);

            // With sandbox enabled, the root URL returned for the org is saved in prefs2 and in
            // the API client before the login request goes out.
            if (ApiClient.instance.sandboxEnabled) {
                SecurePrefs securePrefs = prefs2;
                securePrefs.setLoginUrl(response.rootUrl);
                securePrefs.editor.commit();
                ApiClient apiClient = ApiClient.instance;
                apiClient.saveUrl("BASE_URL_PCCROOT", apiClient.rootUrl = response.rootUrl);
            }
            // Under SSO, login uses the decrypted username with the AppConfig token as subject;
            // otherwise it uses both decrypted credentials. Either way the response reaches
            // onEventLogin.
            if (ssoEnabled) {
                requestLoginWithSubject(usernameHolder.decrypt(), AppConfig.Holder.INSTANCE.getToken());
                return;
            }

            requestLogin(usernameHolder.decrypt(), passwordHolder.decrypt());
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetOrganization(OrganizationRequest.OrganizationResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            // Rules that are absent keep the PIN policy already held. Analytics is switched on
            // only when the org reports true; false leaves the session flag as it was.
            PinPolicy unlockPinRules = response.unlockPinRules;
            if (unlockPinRules != null) {
                PinLockManager.Holder.INSTANCE.pinPolicy = unlockPinRules;
            }
            if (response.usageAnalyticsEnabled) {
                AppLog.debug(tag, "Org API isUsageAnalyticsEnabled: " + response.usageAnalyticsEnabled, null);
                session.usageAnalyticsEnabled = response.usageAnalyticsEnabled;
            }
            userLoadState.put("organization", true);
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetPositions(PositionsRequest.PositionsResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            // When positions are present, they are sorted. An error is shown if the user's
            // position id is not in the list. Otherwise staff assignments are requested only when
            // none was chosen, which reopens shiftsAssignments. refreshPosition and the
            // facilityPositions completion happen even for an empty list or after the error.
            if (!AppUtils.isNullOrEmpty(response.items)) {
                AssignmentState state = session.filterState;
                List positions = response.items;
                Collections.sort(positions, FilterValueComparators.INSTANCE);
                state.positions = positions;
                ResidentManager manager = session;
                if (manager.filterState.findPositionById(manager.counts.getPositionId()) == null) {
                    String message = getString(R.string.error_no_position);
                    showErrorMessage(message);
                } else if (session.filterState.assignment == null) {
                    final Integer facId = session.getLimit();
                    final Integer positionId = session.counts.getPositionId();
                    facilityLoadState.put("shiftsAssignments", false);
                    new StaffAssignmentsRequest(facId, positionId)
                            .withContext(getContextProvider().activeId)
                            .send();
                }
            }
            session.filterState.refreshPosition();
            setupLoadState.put("facilityPositions", true);
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetStaffAssignments(StaffAssignmentsRequest.StaffAssignmentsResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        if (response.isSuccess()) {
            if (!AppUtils.isNullOrEmpty(response.items)) {
                // Before facility details arrive, the visit defaults to the first facility in
                // facilityOptions that ActiveFacilityPredicate accepts.
                if (!facilityInfoLoaded) {
                    IteratorWrapper facilities = IteratorWrapper.of(facilityOptions);
                    Iterator activeFacilities = new FilterIterator<>(facilities.iterator, ActiveFacilityPredicate.INSTANCE);
                    OptionalValue firstActive;
                    if (activeFacilities.hasNext()) {
                        firstActive = new OptionalValue<>(activeFacilities.next());
                    } else {
                        firstActive = OptionalValue.EMPTY;
                    }
                    Facility defaultFac = (Facility) firstActive.get();
                    session.filterState.setVisit(defaultFac);
                }

                // Assignments are sorted by shift start and matched against the facility's current
                // local time, and the session date follows the facility clock.
                DateFormatter facilityTime = session.filterState.visit.getCurrentTime();
                List assignments = response.items;
                Collections.sort(assignments, ShiftStartComparator.INSTANCE);
                session.filterState.setAssignments(response.items, facilityTime.value.toLocalTime());
                session.filterState.updateDate(facilityTime.dateTime);

                facilityLoadState.put("shiftsAssignments", true);
                // Locations are requested next; their handler then starts loadFacilityData.
                Integer facId = session.getLimit();
                new LocationsRequest(facId)
                        .withContext(getContextProvider().activeId)
                        .send();
            } else if (!setupAborted) {
                String message = getString(R.string.error_no_shift_assignments);
                showErrorMessage(message);
            }
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetUserInfo(final UserInfoRequest.UserInfoResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }
        if (response.isSuccess()) {
            // The new profile replaces session.counts; the position and access checks below all
            // read it.
            session.counts = response.getUserInfo();
            // Gson fills the profile without its setter, so its scopes are loaded as permissions here.
            PermissionMap.loadPermissions(session.counts.getPrivilegeScopes(), false);

            // The profile's position becomes both the position filter and the act-as position.
            FilterValue position = new FilterValue(session.counts.getPositionId(), session.counts.getPosition());
            AssignmentState state = session.filterState;
            state.position = position;
            state.setActAsPosition(position);

            // The order of checks matters here. A refreshable and enabled session goes to change
            // password first. Restricted access then completes "userInfo" without further checks.
            // Every other user completes it when the initials, position id and read-access checks
            // leave no message, and ends in showErrorMessage otherwise.
            if (session.isRefreshable() && session.isEnabled()) {
                openChangePassword();
            } else if (session.counts.isRestrictedAccess()) {
                userLoadState.put("userInfo", true);
            } else {
                UserProfile userInfo = session.counts;
                String message;
                if (!userInfo.hasInitials()) {
                    message = getString(R.string.error_no_initials);
                } else if (!userInfo.hasPositionId()) {
                    message = getString(R.string.error_no_position);
                } else {
                    // Read access is looked up under key 643169469 in the permission map loaded
                    // above. A missing entry counts as no access.
                    Set<AccessLevel> accessLevels = PermissionMap.InstanceHolder.INSTANCE.levelsByHash.get(643169469);
                    if (accessLevels != null && accessLevels.contains(AccessLevel.read)) {
                        message = "";
                    } else {
                        message = getString(R.string.error_no_security);
                    }
                }
                if (TextUtils.isEmpty(message)) {
                    userLoadState.put("userInfo", true);
                } else {
                    showErrorMessage(message);
                }
            }
        } else {
            showResponseError(response);
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventGetVersionCompatibility(VersionLoader.VersionResponse event) {
        VersionLoader.VersionInfo response = event.versionInfo;
        if (response == null) { return; }

        if (response.compatible && response.current) {
            final long todayInDays = LocalDate.now().toEpochDay();
            SecurePreferences preferences = AppPreferences.Holder.INSTANCE;
            String checkResult = "1.14.0;" + todayInDays;
            if (preferences.cacheEnabled) {
                SecurePreferences.cache.put("pref_key_app_last_version_check_success_result", checkResult);
            }
            preferences.putString("pref_key_app_last_version_check_success_result", checkResult);
            AppPreferences.Holder.INSTANCE.editor.commit();
        } else if (!response.compatible) {
            Set<String> nonCompatibleVersions = AppPreferences.getNonCompatibleVersions();
            nonCompatibleVersions.add("1.14.0");
            SecurePreferences preferences = AppPreferences.Holder.INSTANCE;
            String joinedVersions = TextUtils.join(";", nonCompatibleVersions);
            if (preferences.cacheEnabled) {
                SecurePreferences.cache.put("pref_key_app_non_compatible_version", joinedVersions);
            }
            preferences.putString("pref_key_app_non_compatible_version", joinedVersions);
            AppPreferences.Holder.INSTANCE.editor.commit();
        }

        boolean compatible = response.compatible;
        boolean current = response.current;
        // The update dialog appears for any result short of compatible and current, and the
        // compatible flag is passed to its runnable.
        if (!compatible || !current) {
            ViewUtils2.postOnMain(new AppUpdateDialogRunnable(this, compatible));
        }
    }

    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventLogin(final LoginRequest.LoginResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }

        Runnable action;
        // On success, retryCount becomes 1, or 2 with loaded set under SSO. Both credentials are
        // then copied into the session's encrypted labels and the login dialog runnable is posted.
        // A failed login on an enabled session copies them too and posts the session dialog.
        // Anything else is reported as an error.
        if (response.isSuccess()) {
            ResidentManager manager = session;
            manager.retryCount = 1;
            if (ssoEnabled) {
                manager.loaded = true;
                manager.retryCount = 2;
            }
            manager.nameLabels.encrypt(usernameHolder.decrypt());
            session.statusLabels.encrypt(passwordHolder.decrypt());
            action = new ShowLoginDialogRunnable(this);
        } else if (response.isLoginFailed() && session.isEnabled()) {
            session.nameLabels.encrypt(usernameHolder.decrypt());
            session.statusLabels.encrypt(passwordHolder.decrypt());
            action = new ShowSessionDialogRunnable(this);
        } else {
            showResponseError(response);
            return;
        }

        ViewUtils2.postOnMain(action);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPasswordExpiryInfo(PasswordExpiryRequest.PasswordExpiryResponse response) {
        if (!response.isCurrent(getContextProvider().activeId)) { return; }
        finishLaunch();
        if (response.isSuccess()) {
            ResidentManager manager = ResidentManager.instance;
            // The facility's login settings are checked first. Only a type other than password or
            // two-factor falls through to the org's default authentication type.
            String authType = manager.filterState.visit.getLoginSettings().getAuthenticationType();
            boolean isPosition = false;
            if (AuthenticationType.PASSWORD.getValue().equalsIgnoreCase(authType)
                    || AuthenticationType.TWO_FACTOR.getValue().equalsIgnoreCase(authType)) {
                isPosition = true;
            } else {
                String defaultAuthType = manager.filterState.visit.getOrgSettings().getAuthentication().getType();
                if (AuthenticationType.PASSWORD.getValue().equalsIgnoreCase(defaultAuthType)
                        || AuthenticationType.TWO_FACTOR.getValue().equalsIgnoreCase(defaultAuthType)) {
                    isPosition = true;
                }
            }
            // ChangePasswordActivity opens with the password and auto-fill only under three
            // conditions: password-style auth, server support set to true (null counts as no), and
            // an assignment that has roles. Unlike openChangePassword, it starts without a request
            // code.
            if (isPosition && Boolean.TRUE.equals(response.passwordChangeSupported)
                    && !AppUtils.isNullOrEmpty(ResidentManager.instance.filterState.assignment.getRoles())) {
                Intent intent = new Intent(this, ChangePasswordActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString(StringIds.EXTRA_PASSWORD, passwordHolder.decrypt());
                bundle.putBoolean(StringIds.EXTRA_AUTO_FILL, true);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        }
    }

    /**
     * Ends the current attempt. setupAborted silences a late empty assignment response, and
     * facilityInfoLoaded is cleared for the next try. Idle tracking stops, the session is
     * refreshed, and the auth state is told to prompt for login again.
     */
    public final void abortLogin() {
        setupAborted = true;
        facilityInfoLoaded = false;
        hideLoading();
        idleEnabled = false;
        session.refresh();
        AuthStateManager.getInstance(AppConfig.Holder.INSTANCE.context).promptLogin.set(true);
    }

    /**
     * Chooses the next screen from the class of the last resumed activity. Settings or change
     * password open again. LoginActivity leads to the deep-link environment screen (with a copy of
     * facilityOptions) or to the to-do tab. Any other class is started again. With
     * loadNavigatePage false, as from onNewIntent, the LoginActivity case starts nothing.
     */
    public final void navigateAfterLaunch(boolean loadNavigatePage) {
        Class<SettingsActivity> settingsClass = SettingsActivity.class;
        Class toLaunch = CEApplication.instance.lastResumedActivityClass;
        if (settingsClass.equals(toLaunch)) {
            startActivityForResult(new Intent(this, SettingsActivity.class), RequestCodes.SETTINGS.intValue());
        } else if (ChangePasswordActivity.class.equals(toLaunch)) {
            openChangePassword();
        } else if (LoginActivity.class.equals(toLaunch)) {
            if (loadNavigatePage) {
                if (DeepLinkState.hasPending()) {
                    Intent caseIntent = new Intent(this, CEContainerActivity.class);
                    caseIntent.putExtra("extra_fragment_class", PrepareNewEnvironmentFragment.class);
                    Bundle bundle = new Bundle();
                    // Copied into an ArrayList because Bundle.putSerializable needs a Serializable
                    // value.
                    ArrayList<Facility> facs = new ArrayList<>(facilityOptions);
                    bundle.putSerializable(StringIds.facilitiesKey, facs);
                    FragmentArgs.attach(caseIntent, bundle);
                    startActivity(caseIntent);
                }
                else {
                    Bundle bundle = new Bundle();
                    bundle.putInt(StringIds.EXTRA_BOTTOM_BAR_ID, R.id.bb_todo);
                    startActivityWithFragment(this, CERootActivity.class, TodoFragment.class, bundle, Intent.FLAG_ACTIVITY_NEW_TASK);
                }
            }
        } else {
            startActivityWithFragment(this, toLaunch, null, null, null);
        }
    }

    /**
     * Leaves the login screen: it navigates on, decides on the greeting, clears the email and
     * password fields, and finishes. When enabled, the greeting is skipped only if the last
     * greeting falls in the same day-of-year and hour as the shift start.
     */
    public final void finishLaunch() {
        hideLoading();
        boolean showGreeting = true;
        navigateAfterLaunch(true);
        AssignmentState state = ResidentManager.instance.filterState;
        if (state.isGreetingEnabled()) {
            boolean greetingDue = true;
            try {
                // The greeting is skipped when the stored time falls on the shift start's day and hour
                DatePattern zone = DatePattern.of(state.visit.getTimeZone());
                DateFormatter shiftStart = DateFormatter.of(state.now, state.assignment.getShiftStart(), zone);
                DateTime lastGreeting = DateTime.parse(state.userSettings.get(state.getGreetingKey()));
                DateFormatter lastGreetingTime = DateFormatter.ofInstant(lastGreeting, DateTimes.defaultZone);
                // Example: a shift start at 07:00 on day 120 and a last greeting at 07:40 on day
                // 120 match, so no greeting is shown. A last greeting at 15:10 that day does not
                // match, so it is shown.
                boolean sameSlot = shiftStart.value.getDayOfYear() == lastGreetingTime.value.getDayOfYear()
                        && shiftStart.value.getHour() == lastGreetingTime.value.getHour();
                greetingDue = !sameSlot;
            } catch (Exception ignored) { }
            if (!greetingDue) {
                showGreeting = false;
            }
        } else {
            showGreeting = false;
        }
        if (showGreeting) {
            Intent intent = new Intent(this, CEContainerActivity.class);
            intent.putExtra("extra_fragment_class", LoginGreetingFragment.class);
            startActivity(intent);
        }

        //Clean up the text views
        EditText emailEditText = (EditText) findViewById(R.id.email_edittext);
        EditText passwordEditText = (EditText) findViewById(R.id.password_edittext);
        emailEditText.setText(null);
        passwordEditText.setText(null);
        finish();
    }

    /**
     * Sends a login request with the given credentials.
     *
     * @param username the username
     * @param password the password
     */
    public final void requestLogin(final String username, String password) {
        // Puts login back as false in orgLoadState before sending. Every login request carries the
        // literal version string.
        orgLoadState.put("login", false);
        new LoginRequest(username, password, null, "1.14.0")
                .withContext(getContextProvider().activeId)
                .send();
    }

    /**
     * Request login with subject
     *
     * @param email user email
     * @param subject sso subject
     */
    public final void requestLoginWithSubject(final String email, final String subject) {
        // The same login request, sent with no password and the SSO subject instead.
        orgLoadState.put("login", false);
        new LoginRequest(email, null, subject, "1.14.0")
                .withContext(getContextProvider().activeId)
                .send();
    }

    /**
     * Starts a fresh attempt. New maps replace the old ones, so keys set in an earlier attempt are
     * not carried over. Org info is requested, and one onComplete runnable is attached to each
     * map, the setup map's runnable getting the email used for login history.
     */
    public final void resetLoadStates() {
        setupAborted = false;

        orgLoadState = new PreferenceStore();
        orgLoadState.put("login", false);
        orgLoadState.put("orgInfo", false);

        userLoadState = new PreferenceStore();
        userLoadState.put("facs", false);
        userLoadState.put("userInfo", false);
        userLoadState.put("organization", false);

        facilityLoadState = new PreferenceStore();
        facilityLoadState.put("defaultFac", false);
        facilityLoadState.put("shiftsAssignments", false);
        facilityLoadState.put("appPreferencesFac", false);
        facilityLoadState.put("appPreferencesUser", false);

        PreferenceStore setupState = new PreferenceStore();
        setupState.ordered = true;
        setupLoadState = setupState;
        setupLoadState.put("checkPinSetup", false);
        setupLoadState.put("facilityInfo", false);
        setupLoadState.put("facilityPositions", false);
        setupLoadState.put("facilityResultCode", false);

        // Handle org API request
        if (ssoEnabled) {
            if (ApiClient.instance.sandboxEnabled) {
                loadOrgInfo(AppConfig.Holder.INSTANCE.getUsername());
            } else {
                loadOrgInfo(orgCodeHolder.decrypt());
            }
        } else {
            loadOrgInfo(orgCodeHolder.decrypt());
            AppDynamicsTracker.startTimer(AppDynamicsTracker.TimedEvent.login);
        }

        orgLoadState.onComplete(new ClearSessionRunnable(this));
        userLoadState.onComplete(new FacilitySelectionRunnable(this));
        facilityLoadState.onComplete(new PinSetupCheckRunnable(this));
        EncryptedValue<String> emailHolder;
        // Under SSO, the history email depends on the auth method. Method 1 uses the AppConfig
        // email. Method 2 uses "username.subject" from the token's subject claim ("acme" and
        // "jdoe" give "acme.jdoe"), or the email when the claim is empty or unreadable. Any other
        // method uses the username. Without SSO, the entered username holder is reused.
        if (ssoEnabled) {
            AppConfig appConfig = AppConfig.Holder.INSTANCE;
            int authMethod = appConfig.getAuthMethod();
            String email;
            if (authMethod != 1) {
                if (authMethod != 2) {
                    email = appConfig.getUsername();
                } else {
                    String subject = null;
                    String subjectClaim = null;
                    try {
                        subjectClaim = ViewUtils2.getTokenClaim(appConfig.getToken(), "subject");
                    } catch (Exception ignored) { }
                    if (!TextUtils.isEmpty(subjectClaim)) {
                        StringBuilder builder = new StringBuilder().append(appConfig.getUsername()).append(".");
                        try {
                            subject = ViewUtils2.getTokenClaim(appConfig.getToken(), "subject");
                        } catch (Exception ignored) { }
                        email = builder.append(subject).toString();
                    } else {
                        email = appConfig.getEmail();
                    }
                }
            } else {
                email = appConfig.getEmail();
            }
            emailHolder = new EncryptedValue<>();
            emailHolder.encrypt(email);
        } else {
            emailHolder = usernameHolder;
        }
        setupLoadState.onComplete(new LoginHistoryUpdater(this, emailHolder));
    }

    /**
     * Builds the auth server URI and the open-API base URI from prefs2. It falls back to the QA or
     * production defaults when the stored auth URL is rejected or the API URL throws, then resets
     * the auth state.
     */
    public final void configureAuthUris() {
        AppConfig appConfig = AppConfig.Holder.INSTANCE;
        String idurl = prefs2.getAuthUrl();
        String w_url = prefs2.getOpenApiUrl();
        String SSO_DEFAULT = ViewUtils2.isQaEnvironment(this) ? "https://ssoqa.service.example" : "https://sso.service.example";
        String OPEN_API_DEFAULT = ViewUtils2.isQaEnvironment(this) ? "https://iureqa.service.example" : "https://iure.service.example";
        AuthConfig authConfig = AuthConfig.getInstance(appConfig.context);
        try {
            authConfig.authServerUri = appConfig.getAuthUri(idurl);
        } catch (InvalidParameterException e) {
            AppLog.debug(null, "cannot get auth uri", e);
            authConfig.authServerUri = appConfig.getAuthUri(SSO_DEFAULT);
        }
        try {
            authConfig.pccapiBaseUri = Uri.parse(w_url);
        } catch (Exception e) {
            authConfig.pccapiBaseUri = Uri.parse(OPEN_API_DEFAULT);
        }
        AuthStateManager.getInstance(appConfig.context).resetState(true);
    }

    @Override
    public Expirable createIdleTimer() {
        // The session itself serves as the idle timer's Expirable.
        return session;
    }

    @Override
    public void startIdleTimer() {
        InactivityTimer.schedule(this, PccBaseActivity.mainHandler);
    }

    /**
     * Each configured URL must pass ViewUtils2.parseBoolean with false as default: the central URL
     * in central mode, the login URL otherwise, and the open-API URL in both modes.
     */
    public boolean isConfigValid() {
        if (prefs2.isCentralLoginEnabled() && !ViewUtils2.parseBoolean(prefs2.getCentralLoginUrl(), false)) {
            return false;
        }
        if (!prefs2.isCentralLoginEnabled() && !ViewUtils2.parseBoolean(prefs2.getLoginUrl(), false)) {
            return false;
        }
        return ViewUtils2.parseBoolean(prefs2.getOpenApiUrl(), false);
    }

    @Override
    public boolean isIntentValid(String action, String appData) {
        // Always returns false, whatever the action and data.
        return false;
    }

    @Override
    public void lockOrientation() {
        // The orientation comes from a resource integer.
        setRequestedOrientation(getResources().getInteger(R.integer.login_orientation));
    }

    @Override
    public void openSettings() {
        startActivityForResult(new Intent(this, SettingsActivity.class), RequestCodes.SETTINGS.intValue());
    }

    @Override
    public boolean isSsoEnabled() {
        return ssoEnabled;
    }

    /**
     * Lazily creates a tracker keyed by this activity. Every request and every isCurrent check
     * goes through it, and onCreate calls it, so it exists from then on.
     */
    public ActivationTracker getContextProvider() {
        if (contextProvider == null)
            contextProvider = new ActivationTracker() {
                @Override
                public Object getKey() {
                    return LoginActivity.this;
                }
            };
        return contextProvider;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivationTracker tracker = contextProvider;
        if (tracker != null) {
            tracker.setActive(false);
        }

        loginSession.disableSubscriber();
        hideLoading();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Navigates without loading the landing page, so a LoginActivity target starts nothing.
        navigateAfterLaunch(false);
    }

    public final void showErrorMessage(String message) {
        // ASYNC handlers run off the main thread, so the message is posted there through
        // DismissThenShowErrorRunnable.
        ViewUtils2.postOnMain(new DismissThenShowErrorRunnable(this, message));
    }

    public final void showResponseError(BaseResponse response) {
        // Failed responses are posted to the main thread the same way, through
        // LoginFailureRunnable.
        ViewUtils2.postOnMain(new LoginFailureRunnable(this, response));
    }
}
