/*
 * Reports timing events and user data to the AppDynamics agent held by AgentHolder. Each method
 * that sends data first checks the static enabled flag, which starts false, so nothing is logged
 * or sent until that flag is set. The timer calls log the request. If the agent has started, they
 * clean the event's raw name with NameSanitizer and dispatch a TimerEvent. Errors during dispatch
 * go to the agent log and are not rethrown.
 */
package pe.w5;

import com.appdynamics.eumagent.runtime.logging.ADLog;

import filters.agent.AgentHolder;
import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;
import pe.tracking.EventTime;
import pe.tracking.NameSanitizer;
import pe.tracking.TimerEvent;
import pe.tracking.UserDataEvent;

public final class AppDynamicsTracker {

    /**
     * Global switch for the methods below; false until a caller sets it.
     */
    public static boolean enabled;

    /**
     * Log tag for the debug lines written through AppLog.
     */
    public static final String TAG = "c";

    public static ResidentManager residentManager = ResidentManager.INSTANCE;
    /** The same manager under the name the screens read the org and user ids from. */
    public static ResidentManager config = residentManager;

    /**
     * startTimer and stopTimer only forward to startTimer2 and stopTimer2, which hold the checks.
     */
    public static void startTimer(TimedEvent event) {
        startTimer2(event);
    }

    public static void stopTimer(TimedEvent event) {
        stopTimer2(event);
    }

    /** Notes that a screen was shown (the agent stand-in only logs it). */
    public static void trackScreen(TimedEvent screen) {
        if (enabled && screen != null) {
            AppLog.debug(TAG, "trackScreen " + screen.rawValue, null);
        }
    }

    public static void setOrgUserData() {
        if (!enabled) return;

        // orgCode is set through AgentHolder.setUserData with a null value. orgId instead goes
        // through the dispatcher below as a user-data event with a null value typed Long.
        AgentHolder.setUserData(UserDataKey.orgCode.rawValue, null);
        String key = UserDataKey.orgId.rawValue;
        ADLog.log(1, "setUserDataLong(key='%s', value='%s') called", key, null);
        // Events are only dispatched once the agent has been started
        if (AgentHolder.started) {
            try {
                // The key is cleaned before dispatch, and the try block keeps any agent failure
                // from reaching the caller.
                String validKey = NameSanitizer.sanitizeUserDataKey(key);
                AgentHolder.dispatcher.dispatch(new UserDataEvent(validKey, null, Long.class));
            } catch (Throwable e) {
                ADLog.logAgentError("Exception while setting user data", e);
            }
        }
    }

    public static void startTimer2(TimedEvent event) {
        if (!enabled) return;
        if (event == null) return;

        // No separator is added, so the login event logs "startTimingEventLogin".
        AppLog.debug(TAG, "startTimingEvent" + event.rawValue, null);
        String name = event.rawValue;
        ADLog.log(1, "startTimer(name='%s') called", name);
        if (AgentHolder.started) {
            try {
                String validName = NameSanitizer.sanitizeTimerName(name);
                EventTime time = new EventTime();
                // startTimer2 dispatches with false and stopTimer2 with true for the same cleaned
                // name; the two events differ only in this flag and in the time taken by a new
                // EventTime.
                AgentHolder.dispatcher.dispatch(new TimerEvent(validName, false, time));
            } catch (Throwable e) {
                ADLog.logAgentError("Exception while starting timer", e);
            }
        }
    }

    public static void stopTimer2(TimedEvent event) {
        if (!enabled) return;
        if (event == null) return;

        AppLog.debug(TAG, "stopTimingEvent" + event.rawValue, null);
        String name = event.rawValue;
        ADLog.log(1, "stopTimer(name='%s') called", name);
        if (AgentHolder.started) {
            try {
                String validName = NameSanitizer.sanitizeTimerName(name);
                EventTime time = new EventTime();
                AgentHolder.dispatcher.dispatch(new TimerEvent(validName, true, time));
            } catch (Throwable e) {
                ADLog.logAgentError("Exception while stopping timer", e);
            }
        }
    }

    /**
     * Events that can be timed or reported as screens; rawValue is the name sent to the agent, and
     * the outer class can read it although it is private because it is a nested member.
     */
    public enum TimedEvent {

        login("Login"),
        serviceTaskDetails("ServiceTaskDetails"),
        serviceTaskSave("ServiceTaskSave"),
        serviceTaskStrikeoutReasons("ServiceTaskStrikeoutReasons"),
        serviceTaskStrikeoutSave("ServiceTaskStrikeoutSave"),
        serviceTaskHistoryListing("ServiceTaskHistoryListing"),
        serviceTaskHistoryDetail("ServiceTaskHistoryDetail"),

        orderTaskDetails("OrderTaskDetails"),
        orderTaskDetailsFullyDocumented("OrderTaskDetailsFullyDocumented"),
        orderTaskDetailsSave("OrderTaskDetailsSave"),
        orderTaskStrikeoutReasons("OrderTaskStrikeoutReasons"),
        orderTaskStrikeoutSave("OrderTaskStrikeoutSave"),
        orderTaskApplyToAllSave(" OrderTaskApplyToAllSave"),
        orderTaskInfo("OrderTaskInfo"),
        orderTaskHistoryListing("OrderTaskHistoryListing"),
        orderTaskHistoryDetail("OrderTaskHistoryDetail"),

        todoFullSync("TodoFullSync"),
        todoServiceAndOrderSync("TodoServiceAndOrderSync"),
        todoHouseAndOrderSync("TodoHouseAndOrderSync"),

        todoOrderSync("TodoOrderSync"),
        residentTaskList("ResidentTaskList"),
        residentPRNList("ResidentPRNList"),
        residentApplyToAllSave("ResidentApplyToAllSave"),
        residentDetails("ResidentDetails"),
        groupByResidentApplyToAllSave("GroupByResidentApplyToAllSave"),
        changingFiltersWithFac("ChangingFiltersWithFac"),
        changingFiltersNoFac("ChangingFiltersNoFac"),
        houseTaskDetails("HouseTaskDetails");

        TimedEvent(String rawValue) {
            this.rawValue = rawValue;
        }

        private String rawValue;

    }


    /**
     * Keys for user data sent to the agent; the raw key can differ from the constant name, e.g.
     * orgId is sent as "orgID".
     */
    public enum UserDataKey {

        orgCode("orgCode"),
        orgId("orgID"),
        requestMethod("method"),
        requestError("error"),
        requestURI("uri"),
        componentName("ComponentName"),
        componentResponseTime("ComponentResponseTime");

        UserDataKey(String rawValue) {
            this.rawValue = rawValue;
        }

        public String rawValue;

    }


}
