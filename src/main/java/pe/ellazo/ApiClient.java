/*
 * Builds Retrofit calls for the preview endpoints and declares the JSON shapes they return. One
 * PreviewService is created when the class loads, and every nested task gets it through
 * getService. Each task's constructor builds its call with setCall and hands it to
 * ErrorResponseHandler, which is parameterised with the task's own response class. Every task
 * sends ResidentManager.INSTANCE.timeoutSeconds and getLimit() as its first two arguments, which
 * fill the orgId path segment and the facId query. Each response class maps the "data" list, and
 * most also map "paging".
 */
package pe.ellazo;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.List;

import pe.valsarex.AssignmentState;
import pe.obvara.AdtRecord;
import pe.obvara.Bulletin;
import pe.obvara.ClinicalAlert;
import pe.obvara.ClinicalCommunication;
import pe.obvara.Event;
import pe.obvara.PageCursor;
import pe.obvara.Paging;
import pe.torvoza.ResidentManager;
import pe.network.BaseResponse;
import filters.api2.ErrorResponseHandler;

public class ApiClient implements Serializable {
  
  /**
   * The service is created once, from CEApplication.instance as it stands when this class is first
   * loaded.
   */
  private static PreviewService service = filters.api2.ApiClient.instance.create(CEApplication.instance, PreviewService.class);

  public static PreviewService getService() {
    return service;
  }

  /**
   * Task to retrieve the data for a specific list of bulletins
   */
  public static class FacilityBulletinsTask extends ErrorResponseHandler<FacilityBulletinsTask.FacilityBulletinsResponse> {
    
    /**
     * The IDs are sent as one comma-separated string: [3, 7, 12] becomes "3,7,12", and an empty
     * list becomes an empty string.
     */
    public FacilityBulletinsTask(List<Integer> bulletinIds) {
      setCall(ApiClient.getService()
          .fetchFacilityBulletins(ResidentManager.INSTANCE.timeoutSeconds,
              ResidentManager.INSTANCE.getLimit(),
              TextUtils.join(",", bulletinIds)));
    }
    
    /**
     * Gson fills these fields by their serialized names; "paging" uses Paging here, while the
     * event responses use PageCursor.
     */
    public static class FacilityBulletinsResponse extends BaseResponse {
      
      @SerializedName("data")
      @Expose
      public List<Bulletin> data;
      
      @SerializedName("paging")
      @Expose
      public Paging paging;
    }
  }
  
  /**
   * Task to retrieve the data for a specific list of adt records
   */
  public static class AdtRecordsTask extends ErrorResponseHandler<AdtRecordsTask.AdtRecordsResponse> {

    public AdtRecordsTask(List<Integer> adtRecordIds) {
      setCall(ApiClient.getService()
          .fetchAdtRecords(ResidentManager.INSTANCE.timeoutSeconds,
              ResidentManager.INSTANCE.getLimit(),
              TextUtils.join(",", adtRecordIds)));
    }

    public static class AdtRecordsResponse extends BaseResponse {

      @SerializedName("data")
      @Expose
      public List<AdtRecord> data;

      @SerializedName("paging")
      @Expose
      public Paging paging;
    }
  }
  
  public static class ClinicalCommunicationsTask extends ErrorResponseHandler<ClinicalCommunicationsTask.ClinicalCommunicationsResponse> {

    /**
     * Like the bulletin and ADT tasks, this task joins the IDs with commas and sends them as a
     * single query value.
     */
    public ClinicalCommunicationsTask(List<Integer> clinicalCommunicationIds) {
      setCall(ApiClient.getService()
          .fetchClinicalCommunications(ResidentManager.INSTANCE.timeoutSeconds,
              ResidentManager.INSTANCE.getLimit(),
              TextUtils.join(",", clinicalCommunicationIds)));
    }

    public static class ClinicalCommunicationsResponse extends BaseResponse {

      @SerializedName("data")
      @Expose
      public List<ClinicalCommunication> data;

      @SerializedName("paging")
      @Expose
      public Paging paging;
    }
  }

  /**
   * Task to load general dashboard events
   */
  public static class EventsTask extends ErrorResponseHandler<EventsTask.EventsResponse> {

    /**
     * Exactly one of assignmentId and unitId is non-null. When unit selection is active, the
     * unit's ID is sent and the assignment is left out; otherwise the selected slot's assignment
     * ID is sent. Retrofit leaves null query values out of the URL. The shift ID always comes from
     * assignmentState.assignment, so that field must be set. The expired flag is always false.
     */
    public EventsTask(AssignmentState assignmentState, String before, String eventTypes, Integer patientId) {
      setCall(
          ApiClient.getService()
              .fetchEvents(ResidentManager.INSTANCE.timeoutSeconds,
                  ResidentManager.INSTANCE.getLimit(),
                  assignmentState.isUnitSelectionActive() ? null : assignmentState.selectedSlot.getAssignmentId(),
                  assignmentState.assignment.getShiftId(),
                  false,
                  before,
                  eventTypes,
                  patientId,
                  assignmentState.isUnitSelectionActive() ? assignmentState.unit.getUnitId() : null));
    }

    public static class EventsResponse extends BaseResponse {

      @SerializedName("data")
      @Expose
      public List<Event> data;

      @SerializedName("paging")
      @Expose
      public PageCursor paging;
    }
  }

  /**
   * Task to load events for a search
   */
  public static class EventsWithSearchTask extends ErrorResponseHandler<EventsWithSearchTask.EventsWithSearchResponse> {

    /**
     * The assignment and unit choice works as in EventsTask, and count, before, after and search
     * are added for paging and text filtering. Any of them left null is left out of the request.
     */
    public EventsWithSearchTask(AssignmentState assignmentState,
                                Integer count, String before, String after,
                                String search, String eventTypes, Integer patientId) {
      setCall(
          ApiClient.getService()
              .fetchEventsWithSearch(ResidentManager.INSTANCE.timeoutSeconds,
                  ResidentManager.INSTANCE.getLimit(),
                  assignmentState.isUnitSelectionActive() ? null : assignmentState.selectedSlot.getAssignmentId(),
                  assignmentState.assignment.getShiftId(),
                  false,
                  count,
                  before,
                  after,
                  search,
                  eventTypes,
                  patientId,
                  assignmentState.isUnitSelectionActive() ? assignmentState.unit.getUnitId() : null));
    }

    public static class EventsWithSearchResponse extends BaseResponse {

      @SerializedName("data")
      @Expose
      public List<Event> data;

      @SerializedName("paging")
      @Expose
      public PageCursor paging;
    }
  }
  
  /**
   * The includeCleared flag is always true here. The response maps only "data" and has no paging
   * field.
   */
  public static class CommunicationAlertsTask extends ErrorResponseHandler<CommunicationAlertsTask.CommunicationAlertsResponse> {

    public CommunicationAlertsTask(List<Integer> communicationIds) {
      setCall(ApiClient.getService()
          .fetchCommunicationAlerts(ResidentManager.INSTANCE.timeoutSeconds,
              ResidentManager.INSTANCE.getLimit(),
              TextUtils.join(",", communicationIds),
              true));
    }

    public static class CommunicationAlertsResponse extends BaseResponse {

      @Expose
      @SerializedName("data")
      public List<ClinicalAlert> data;
    }
  }
}
