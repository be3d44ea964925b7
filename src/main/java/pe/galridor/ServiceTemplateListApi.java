/*
 * Builds a request for an org's service templates, filtered by facility, scheduling flag and task
 * position, through a service proxy created once at class load. Gson maps the JSON "data" field of
 * the reply onto serviceTemplates.
 */
package pe.galridor;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;

import java.util.List;

import filters.api2.ApiClient;
import filters.api2.ErrorResponseHandler;
import pe.f7.ServiceTemplate;
import pe.network.BaseResponse;

public class ServiceTemplateListApi {

	public static ServiceTemplateListService service = ApiClient.instance.create(CEApplication.instance, ServiceTemplateListService.class);

	public static class ServiceTemplateListRequest extends ErrorResponseHandler<ServiceTemplateListRequest.ServiceTemplateListResponse> {
		public ServiceTemplateListRequest(Integer orgId, Integer facilityId, Boolean isSchedulingRequired, Integer taskPositionId) {
			setCall(service.getServiceTemplates(orgId, facilityId, isSchedulingRequired, taskPositionId));
		}

		public static class ServiceTemplateListResponse extends BaseResponse {
			@Expose
			@SerializedName("data")
			public List<ServiceTemplate> serviceTemplates;
		}
	}

}
