/*
 * Names the analytics events the app reports and sends each one to its analytics providers. Each
 * constant holds the event name that is sent out. track() gets the provider list from
 * getProviders, which holds just the PendoProvider singleton. For each enabled provider it sends
 * getName() with either the map from getParameters or a map the caller passes in. Parameter values
 * are read from ResidentManager.INSTANCE at the moment of tracking.
 */
package pe.w5;

import android.os.Build;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import pe.alvanex.AppLog;
import pe.torvoza.ResidentManager;

public enum AnalyticsEvent {

    Login("login"),
    SelectResidentHeaderTask("selectResidentHeader_Task"),
    SelectResidentHeaderOrder("selectResidentHeader_Order"),
    SelectResidentHeaderGroupBy("selectResidentHeader_GroupBy"),
    SelectExpandToDoStatusToDo("selectExpandToDoStatus_ToDo"),
    SelectCollapseToDoStatusToDo("selectCollapseToDoStatus_ToDo"),
    SelectExpandToDoStatusResident("selectExpandToDoStatus_Resident"),
    SelectCollapseToDoStatusResident("selectCollapseToDoStatus_Resident"),
    SelectToDoFilterToDo("selectToDoFilter_ToDo"),
    SelectToDoFilterResident("selectToDoFilter_Resident"),
    SelectToDoFilterPRN("selectToDoFilter_PRN"),
    ChangeDate("changeDate"),
    ChangeAssignment("changeAssignment"),
    ChangeAssignmentUnit("changeAssignmentUnit"),
    ChangeFacility("changeFacility"),
    ChangePosition("changePosition"),
    ChangeFloorId("changeFloorId"),
    ChangeShift("changeShift"),
    SetUnlockPin("setUnlockPin"),
    SkipUnlockPinAndRemind("skipUnlockPinAndRemind"),
    SkipUnlockPinDoNotRemind("skipUnlockPinDoNotRemind"),
    ChangeFontSize("changeFontSize"),
    DocumentTaskToDo("documentTask_ToDo"),
    DocumentTaskResident("documentTask_Resident"),
    StrikeoutDocumentTask("strikeoutDocumentTask"),
    DocumentOrderToDo("documentOrder_ToDo"),
    DocumentOrderResident("documentOrder_Resident"),
    StrikeoutDocumentOrder("strikeoutDocumentOrder"),
    DocumentPRNOrder("documentPRNOrder"),
    DocumentPRNFollowUp("documentPRNFollowUp"),
    DocumentUnscheduledTask("documentUnscheduledTask"),
    DocumentTaskApplyToAllGroupBy("documentTaskApplyToAll_GroupBy"),
    DocumentTaskApplyToAllResident("documentTaskApplyToAll_Resident"),
    DocumentOrderApplyToAllGroupBy("documentOrderApplyToAll_GroupBy"),
    DocumentOrderApplyToAllResident("documentOrderApplyToAll_Resident"),
    DocumentOrderApplyToAllMedPass("documentOrderApplyToAll_MedPass"),
    DocumentStandardResponseTask("documentStandardResponse_Task"),
    DocumentStandardResponseQuestion("documentStandardResponse_Question");

    /**
     * The name sent to providers, which may differ from the constant name; e.g.
     * SelectResidentHeaderTask is sent as "selectResidentHeader_Task".
     */
    private final String analyticString;

    AnalyticsEvent(String analyticString) {
        this.analyticString = analyticString;
    }

    public String getName() {
        return analyticString;
    }

    public List<AnalyticsProvider> getProviders() {
        // Builds a new one-element list on each call; a disabled PendoProvider is still listed and
        // is skipped in track.
        return Collections.singletonList((AnalyticsProvider) PendoProvider.getInstance());
    }

    public Map<String, Object> getParameters() {
        try {
            switch (this) {
                case Login:
                    // Numeric values go through String.valueOf, so every value in this map is a
                    // string; e.g. a getLimit result of 12 is sent as facilityId "12".
                    return new HashMap<String, Object>() {
                        {
                            ResidentManager config = ResidentManager.INSTANCE;
                            put("userId", String.valueOf(config.getRetryLimit()));
                            put("facilityId", String.valueOf(config.getLimit()));
                            put("facilityName", config.filterState.visit.getFacilityName());
                            put("orgId", String.valueOf(config.timeoutSeconds));
                            put("orgName", config.selectedId);
                            put("device", Build.MODEL);
                        }
                    };

                case ChangeFontSize:
                    return new HashMap<String, Object>() {
                        {
                            put("fontSize", String.valueOf(ResidentManager.INSTANCE.session.level));
                        }
                    };

                // The three filter events share one map holding a fixed filter text.
                case SelectToDoFilterToDo:
                case SelectToDoFilterResident:
                case SelectToDoFilterPRN:
                    return new HashMap<String, Object>() {
                        {
                            put("filter", "some filters");
                        }
                    };

                // Events without a case send a null parameter map.
                default:
                    return null;
            }
        } catch (Exception ex) {
            AppLog.error(null, ex.getMessage(), null);
            return null;
        }


    }

    public void track() {
        for (AnalyticsProvider provider : getProviders()) {
            if (provider.isEnabled()) {
                // getParameters runs once for each enabled provider, so each provider gets a
                // freshly built map.
                provider.track(getName(), getParameters());
            }
        }
    }

    /**
     * Sends the given map as it is, in place of the per-event map from getParameters.
     */
    public void track(Map<String, Object> parameters) {
        for (AnalyticsProvider provider : getProviders()) {
            if (provider.isEnabled()) {
                provider.track(getName(), parameters);
            }
        }
    }
}
