/*
 * Holds a service proxy shared by all requests and a request type whose constructor stores the
 * call for one service template by org, template and facility id. Its parseResponse builds a
 * ServiceTemplateDetailResponse from the base parse's status code, message and error. It then
 * attaches the body as data, which getData returns typed as ServiceTask.
 */
package pe.galridor;

import com.norsatix.ceandroid.CEApplication;

import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import retrofit2.Response;
import pe.f7.ServiceTask;
import pe.network.BaseResponse;

public class ServiceTemplateDetailApi {

	/**
	 * Built during class initialization, reading CEApplication.instance at that moment; every
	 * request created later reuses it.
	 */
	public static ServiceTemplateDetailService service = ApiClient.instance.create(CEApplication.instance, ServiceTemplateDetailService.class);

	public static class ServiceTemplateDetailRequest extends ErrorPayloadHandler<ServiceTemplateDetailRequest.ServiceTemplateDetailResponse, ServiceTemplateDetailRequest.ServiceTemplateDetailData> {
		public ServiceTemplateDetailRequest(Integer orgId, Integer serviceTemplateId, Integer facilityId) {
			setCall(service.getServiceTemplate(orgId, serviceTemplateId, facilityId));
		}

		@Override
		public BaseResponse parseResponse(Response callback) {
			ServiceTemplateDetailResponse response = new ServiceTemplateDetailResponse(super.parseResponse(callback));
			// Assumes callback.body() holds a ServiceTemplateDetailData; any other type throws
			// ClassCastException here.
			response.data = (ServiceTemplateDetailData) callback.body();
			return response;
		}

		public static class ServiceTemplateDetailResponse extends BaseResponse {
			public ServiceTemplateDetailData data;

			public ServiceTemplateDetailResponse() {
			}

			/**
			 * Copies only statusCode, message and error from the base parse; data is filled
			 * afterwards by parseResponse.
			 */
			public ServiceTemplateDetailResponse(BaseResponse baseResponse) {
				statusCode = baseResponse.statusCode;
				message = baseResponse.message;
				error = baseResponse.error;
			}

			public ServiceTask getData() {
				return data;
			}
		}

		public static class ServiceTemplateDetailData extends ServiceTask {
		}
	}
}
