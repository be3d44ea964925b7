package pe.f6;

import pe.network.ApiService;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * External link endpoints. Both are GET requests with the organization id in the path and the
 * facility sent as the facId query parameter. establishConnection's response carries a url field.
 */
@ApiService(type = 3)
public interface ExternalLinkService {


    /**
     * List the organization's external links
     *
     * @param orgId  organization id
     * @param facIds facility id
     */
    @GET("api/internal/preview1/orgs/{orgId}/external-links")
    Call<ExternalLinks.ListExternalLinks.ExternalLinkListResponse> listExternalLinks(
            @Path("orgId") Integer orgId,
            @Query("facId") Integer facIds
    );


    /**
     * Establish a connection for an external link
     *
     * @param orgId          organization id
     * @param externalLinkId external link id
     * @param facIds         facility id
     */
    @GET("api/internal/preview1/orgs/{orgId}/external-links/{externalLinkId}/establish-connection")
    Call<ExternalLinks.EstablishConnection.EstablishConnectionResponse> establishConnection(
            @Path("orgId") Integer orgId,
            @Path("externalLinkId") Integer externalLinkId,
            @Query("facId") Integer facIds
    );
}
