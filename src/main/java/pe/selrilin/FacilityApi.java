/*
 * Builds Retrofit calls for facility details, the facility list and a facility's floors, all from
 * one shared FacilityService created once when the class is initialized. Each request class hands
 * its Call to setCall on its handler base class. The detail request also wraps the parsed body in
 * its own response type.
 */
package pe.selrilin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;
import java.util.List;

import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import filters.api2.ErrorResponseHandler;
import pe.dorberel.Facility;
import pe.dorberel.FloorSelection;
import pe.network.BaseResponse;
import retrofit2.Response;
import pe.obvara.Paging;
import pe.torvoza.ResidentManager;

public class FacilityApi implements Serializable {
  private static FacilityService api;

  public static FacilityService getApi() {
    return api;
  }

  static {
    // The service is built during static initialization from whatever CEApplication.instance holds
    // at that moment, so the first use of this class depends on that value being set.
    api = ApiClient.instance.create(CEApplication.instance, FacilityService.class);
  }

  public static class FacilityDetailRequest extends
      ErrorPayloadHandler<FacilityDetailRequest.FacilityDetailResponse, FacilityDetailRequest.FacilityDetail> {

    /**
     * Requests the details of a facility, including the optional fields named in {@code type}.
     */
    public FacilityDetailRequest(Integer facId, String type) {

      // The timeoutSeconds value fills the {orgId} path segment. type is sent as
      // includeOptionalFields, and Retrofit leaves that parameter out when it is null.
      setCall(getApi().getFacility(ResidentManager.INSTANCE.timeoutSeconds, facId, type));
    }

    /**
     * Optional field groups that can be requested with the facility details.
     */
    public enum ConfigurationType {
      generalConfiguration, clinicalConfiguration, pickList, serviceConfiguration, facilityTerms, orderAdministrationConfiguration, assessmentsWithCustomScheduling;
    }

    public static class FacilityDetailResponse extends BaseResponse {

      public FacilityDetail facility;

      /**
       * Copies the status code and message from the base result, so error details survive the
       * wrap.
       */
      public FacilityDetailResponse(BaseResponse baseResponse) {

        this.statusCode = baseResponse.statusCode;
        this.message = baseResponse.message;
        this.statusCode = baseResponse.statusCode;
      }

      public FacilityDetailResponse() {

      }

      public Facility getFacility() {
        return facility;
      }

    }

    @Override
    public BaseResponse parseResponse(Response response) {

      // Base parsing runs first, then the body is attached. Retrofit gives a null body for
      // unsuccessful responses, which leaves facility null in that case.
      final FacilityDetailResponse detailResponse = new FacilityDetailResponse(
          (super.parseResponse(response)));
      detailResponse.facility = (FacilityDetail) response.body();
      return detailResponse;
    }

    public static class FacilityDetail extends Facility {

    }
  }

  public static class FacilityListRequest extends
      ErrorResponseHandler<FacilityListRequest.FacilityListResponse> {

    public FacilityListRequest(int page) {

      // appEnabled is fixed at 1. Each page asks for up to 200 facilities, and the paging info
      // comes back alongside the data list.
      setCall(getApi().getFacilities(ResidentManager.INSTANCE.timeoutSeconds, 1, page, PAGE_SIZE));
    }

    private static final int PAGE_SIZE = 200;

    public static class FacilityListResponse extends BaseResponse {

      @SerializedName("data")
      @Expose
      public List<Facility> items;

      @SerializedName("paging")
      @Expose
      public Paging paging;

    }
  }

  public static class FloorListRequest extends
      ErrorResponseHandler<FloorListRequest.FloorListResponse> {

    public FloorListRequest(int page) {

      // This form fills {facId} from ResidentManager.INSTANCE.getLimit() and {orgId} from
      // timeoutSeconds.
      setCall(getApi().getFloors(ResidentManager.INSTANCE.timeoutSeconds, ResidentManager.INSTANCE.getLimit(),
          page, PAGE_SIZE));
    }
    /**
     * Same call, but with an explicit facility id for the {facId} segment.
     */
    public FloorListRequest(Integer facId, int page) {

      setCall(getApi().getFloors(ResidentManager.INSTANCE.timeoutSeconds, facId, page, PAGE_SIZE));
    }

    private static final int PAGE_SIZE = 200;

    public static class FloorListResponse extends BaseResponse {

      @SerializedName("data")
      @Expose
      public List<FloorSelection> items;

      @SerializedName("paging")
      @Expose
      public Paging paging;

    }
  }

}
