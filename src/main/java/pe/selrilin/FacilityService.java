package pe.selrilin;

import pe.core.ApiService;
import pe.gb.f;
import pe.gb.s;
import pe.gb.t;

@ApiService(type = 3)
public interface FacilityService {

  @f("/api/internal/preview1/orgs/{orgId}/facs/{facId}")
  pe.eb.b<FacilityApi.FacilityDetailRequest.FacilityDetail> getFacility(@s("orgId") Integer orgId,
      @s("facId") Integer facId, @t("includeOptionalFields") String type);

  @f("/api/internal/preview1/orgs/{orgId}/facs")
  pe.eb.b<FacilityApi.FacilityListRequest.FacilityListResponse> getFacilities(@s("orgId") Integer orgId,
      @t("appEnabled") Integer appEnabled, @t("page") Integer page, @t("pageSize") Integer pageSize);

  @f("/api/internal/preview1/orgs/{orgId}/facs/{facId}/floors")
  pe.eb.b<FacilityApi.FloorListRequest.FloorListResponse> getFloors(@s("orgId") Integer orgId,
      @s("facId") Integer facId, @t("page") Integer page, @t("pageSize") Integer pageSize);
}
