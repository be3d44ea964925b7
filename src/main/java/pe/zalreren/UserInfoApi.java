package pe.zalreren;

import pe.ellazo.ApiService;
import pe.gb.f;
import pe.gb.s;
import pe.pelrivio.UserProfile;

@ApiService(type = 3)
public interface UserInfoApi {
    @f("/api/internal/preview1/orgs/{orgId}/userinfo")
    pe.eb.b<UserProfile> fetchUserInfo(@s("orgId") Integer orgId);
}
