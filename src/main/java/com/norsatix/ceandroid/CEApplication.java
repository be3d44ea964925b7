/*
 * Sets up process-wide state when the application starts. It publishes itself through a static
 * instance, subscribes to EventBus so each posted BodyRequest runs on a background thread, and
 * installs a one-time initializer guarded by atomic flags. Activity lifecycle callbacks secure
 * every new window, count started activities and remember the class of the last resumed one. Pendo
 * and the AppDynamics agent start only when their keys pass a validity check. The agent starts
 * under a class lock so that it starts once, and its crash reporter is chained in front of the
 * prior uncaught-exception handler.
 */
package com.norsatix.ceandroid;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;

import com.appdynamics.eumagent.runtime.AgentConfiguration;
import com.appdynamics.eumagent.runtime.logging.ADLog;
import com.norsatix.ceandroid.ui.CERootActivity;
import com.norsatix.ceandroid.ui.login.LoginActivity;

import java.lang.ref.WeakReference;
import java.util.Locale;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.ThreadMode;

import common.config.AppConfig;
import pe.alvanex.AppLog;
import filters.db.InitHolder;
import pe.network.BodyRequest;
import pe.view.ViewUtils2;
import filters.agent.ActivityRunnable;
import filters.agent.AgentHolder;
import filters.agent.AgentThreadFactory;
import filters.instrumentation.CrashHandler;
import filters.instrumentation.CrashReporter;
import filters.instrumentation.HierarchyCapture;
import filters.instrumentation.InputCapture;
import filters.instrumentation.SelectionCapture;
import filters.instrumentation.TouchCapture;
import pe.quanerel.DeepLinkState;
import filters.startup.AppInitializer;
import filters.startup.InitGuard;
import pe.w5.AppDynamicsTracker;
import pe.w5.PendoProvider;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import sdk.pendo.io.Pendo;

public class CEApplication extends Application {
    /**
     * Assigned in the constructor, so it is available before onCreate runs.
     */
    public static CEApplication instance;
    /**
     * Counts activities between onStart and onStop; zero means no activity in the process is
     * started.
     */
    public final static AtomicInteger activeActivityCount = new AtomicInteger(0);
    /**
     * Starts as LoginActivity and goes back to it whenever a CERootActivity is destroyed.
     */
    public Class<?> lastResumedActivityClass = LoginActivity.class;
    public PendoProvider sdkConfig;
    public AppConfig appConfig = AppConfig.Holder.INSTANCE;

    public CEApplication() {
        CEApplication.instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Registers for EventBus delivery of BodyRequest events to onEventPccRequest; onTerminate
        // unregisters it.
        EventBus.getDefault().register(this);
        DeepLinkState.reset();
        // getAndSet makes this block run once per process. Inside it, an InitHolder that is
        // already initialized, or one that already holds an initializer, throws
        // IllegalStateException, because compareAndSet only succeeds while the slot is null.
        if (!InitGuard.initialized.getAndSet(true)) {
            AppInitializer initializer = new AppInitializer(instance);
            if (InitHolder.initialized.get()) {
                throw new IllegalStateException("Already initialized");
            }
            if (!InitHolder.initializer.compareAndSet(null, initializer)) {
                throw new IllegalStateException("Initializer was already set, possibly with a default during initialization");
            }
        }
        // Sets the process-wide Java default locale to English, which locale-sensitive formatting
        // uses when no locale is passed.
        Locale locale = new Locale("en");
        Locale.setDefault(locale);

        AppLog.level = 5;
        AppLog.defaultTag = "CE";

        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            public void onActivityPaused(Activity activity) {
            }

            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Every activity gets FLAG_SECURE as it is created, which keeps its window out of
                // screenshots and non-secure displays.
                activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }

            public void onActivityResumed(Activity activity) {
                lastResumedActivityClass = activity.getClass();
            }

            public void onActivityStarted(Activity activity) {
                activeActivityCount.incrementAndGet();
            }

            public void onActivityDestroyed(Activity activity) {
                // Matches the exact class only, so subclasses of CERootActivity do not reset the
                // last resumed class.
                if (activity.getClass().equals(CERootActivity.class)) {
                    lastResumedActivityClass = LoginActivity.class;
                }
            }

            public void onActivityStopped(Activity activity) {
                activeActivityCount.decrementAndGet();
            }
        });

        sdkConfig = PendoProvider.getInstance();
        // Pendo starts only when the key passes ViewUtils2.isValid; the enabled flag records the
        // outcome for other code.
        if (ViewUtils2.isValid("YOUR_PENDO_APP_KEY")) {
            sdkConfig.enabled = true;
            Pendo.initSDK(this, "YOUR_PENDO_APP_KEY", null);
        } else {
            sdkConfig.enabled = false;
        }

        // Start the AppDynamics agent when an app key is configured
        Context applicationContext = getApplicationContext();
        if (ViewUtils2.isValid("YOUR_APPDYNAMICS_APP_KEY")) {
            AgentConfiguration configuration = AgentConfiguration.builder().withContext(applicationContext)
                    .withAppKey("YOUR_APPDYNAMICS_APP_KEY").build();
            // Locking on AgentHolder.class serialises this with any other code synchronised on
            // that class, so the check-then-set below starts the agent at most once.
            synchronized (AgentHolder.class) {
                ADLog.setLoggingLevel(configuration.loggingLevel);
                String appBuildId = AgentHolder.getAppBuildId(configuration);
                // The level checks avoid building message strings when that log level is off.
                if (ADLog.isInfoLoggingEnabled()) {
                    ADLog.logInfo("Agent version = 20.7.0, agent build = ddfb841a, appBuildID = " + appBuildId
                            + ", starting up with configuration [" + configuration + "]");
                }
                if (ADLog.isVerboseLoggingEnabled()) {
                    ADLog.logVerbose(String.format("start called from activity: %s, initializationStarted = %s, instance is null = %s",
                            configuration.context.getClass().getName(), Boolean.valueOf(AgentHolder.initializationStarted),
                            Boolean.valueOf(AgentHolder.instance == null)));
                }
                if (AgentHolder.instance == null && !AgentHolder.initializationStarted) {
                    // The flag is set before any setup, so a later entry finds it true and skips
                    // everything below.
                    AgentHolder.initializationStarted = true;
                    int interactionCaptureMode = configuration.interactionCaptureMode;
                    AgentHolder.interactionCaptureMode = interactionCaptureMode;
                    // Bits 1, 2 and 4 create touch, input and selection capture; mode 5, for
                    // example, creates touch and selection capture only. A non-zero mode with none
                    // of these bits, such as 8, is logged as unsupported but still reaches the
                    // current-activity step below.
                    if (interactionCaptureMode != 0) {
                        if ((interactionCaptureMode & 7) == 0) {
                            ADLog.log(2, "Current interaction capture mode %d is not supported", interactionCaptureMode);
                        } else {
                            if ((interactionCaptureMode & 1) != 0) {
                                AgentHolder.touchCapture = new TouchCapture(AgentHolder.collector);
                            }
                            if ((AgentHolder.interactionCaptureMode & 2) != 0) {
                                AgentHolder.inputCapture = new InputCapture(AgentHolder.collector);
                            }
                            if ((AgentHolder.interactionCaptureMode & 4) != 0) {
                                AgentHolder.selectionCapture = new SelectionCapture(AgentHolder.collector);
                            }
                            if (AgentHolder.touchCapture != null || AgentHolder.selectionCapture != null
                                    || AgentHolder.inputCapture != null) {
                                // Hierarchy capture is built only when the reflected listener
                                // field was found; otherwise it is cleared and an agent error is
                                // logged.
                                if (HierarchyCapture.hierarchyListenerField != null) {
                                    AgentHolder.hierarchyCapture = new HierarchyCapture(AgentHolder.touchCapture,
                                            AgentHolder.selectionCapture, AgentHolder.inputCapture);
                                } else {
                                    AgentHolder.hierarchyCapture = null;
                                    ADLog.logAgentError("Fail to reflect mOnHierarchyChangeListener in ViewGroup class.");
                                }
                            }
                        }
                        // The activity is weakly held and may be gone, so both the reference and
                        // its target are checked before posting to its UI thread.
                        WeakReference<Activity> currentActivity = ViewUtils2.currentActivity;
                        if (currentActivity != null) {
                            Activity activity = currentActivity.get();
                            if (activity != null) {
                                activity.runOnUiThread(new ActivityRunnable(activity));
                            }
                        }
                    }
                    // The crash reporter receives the previous default handler, and its
                    // uncaughtHandler replaces that handler as the default.
                    Thread.setDefaultUncaughtExceptionHandler((AgentHolder.crashReporter = new CrashReporter(configuration.context,
                            Thread.getDefaultUncaughtExceptionHandler(), AgentHolder.collector, new CrashHandler(),
                            configuration.crashCallback)).uncaughtHandler);
                    // Created once and then reused: a single worker thread, with DiscardPolicy
                    // silently dropping any task the executor rejects.
                    if (AgentHolder.executor == null) {
                        AgentHolder.executor = new ScheduledThreadPoolExecutor(1, new AgentThreadFactory("ADEum-Agent"),
                                new ThreadPoolExecutor.DiscardPolicy());
                    }
                    ScheduledThreadPoolExecutor executor = AgentHolder.executor;
                    // The rest of the agent startup runs on that worker thread, off the caller's
                    // thread, and the task is handed the executor.
                    executor.execute(new AgentHolder.StartupTask(configuration, appBuildId, executor));
                }
            }
            // Set whenever the key is valid, even when an earlier call had already started the
            // agent.
            AppDynamicsTracker.enabled = true;
        }
    }

    /**
     * ASYNC mode runs each request on an EventBus background thread, never on the posting or main
     * thread, so execute may block.
     */
    @Subscribe(threadMode = ThreadMode.ASYNC)
    public void onEventPccRequest(BodyRequest request) {
        request.execute();
    }

    @Override
    public void onTerminate() {
        // Android calls onTerminate only in emulated process environments, so this cleanup does
        // not run on real devices.
        EventBus.getDefault().unregister(this);
        DeepLinkState.reset();
        super.onTerminate();
    }
}
