/*
 * Retrofit declaration of the progress-note GET; its path has no leading slash, so it resolves
 * relative to the client's base URL path.
 */
package pe.prirevex;

import retrofit2.Call;

import pe.network.ApiService;
import retrofit2.http.GET;
import retrofit2.http.Path;
import filters.medication.ClinicalNote;

@ApiService(type = 3)
public interface ProgressNoteService {
    @GET("api/internal/preview1/orgs/{orgId}/progress-notes/{progressNoteId}")
    Call<ClinicalNote> getProgressNote(@Path("orgId") Integer orgId, @Path("progressNoteId") Integer progressNoteId);
}
