package pe.galridor;

import pe.gb.f;
import pe.gb.s;
import pe.gb.t;
import pe.network.ApiService;

@ApiService(type = 3)
public interface ServiceTemplateListService {

	/**
	 * orgId fills the path; the other three arguments become the facId, isSchedulingRequired and
	 * taskPositionId query parameters.
	 */
	@f("/api/internal/preview1/orgs/{orgId}/service-templates")
	pe.eb.b<ServiceTemplateListApi.ServiceTemplateListRequest.ServiceTemplateListResponse> getServiceTemplates(@s("orgId") Integer orgId, @t("facId") Integer facilityId, @t("isSchedulingRequired") Boolean isSchedulingRequired, @t("taskPositionId") Integer taskPositionId);
}
