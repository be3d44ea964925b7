package pe.galridor;

import pe.gb.f;
import pe.gb.s;
import pe.gb.t;
import pe.network.ApiService;

@ApiService(type = 3)
public interface ServiceTemplateDetailService {

	/**
	 * orgId and serviceTemplateId fill the path; facilityId is sent as the facId query parameter.
	 */
	@f("/api/internal/preview1/orgs/{orgId}/service-templates/{serviceTemplateId}")
	pe.eb.b<ServiceTemplateDetailApi.ServiceTemplateDetailRequest.ServiceTemplateDetailData> getServiceTemplate(@s("orgId") Integer orgId, @s("serviceTemplateId") Integer serviceTemplateId, @t("facId") Integer facilityId);
}
