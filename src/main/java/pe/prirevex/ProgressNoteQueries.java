/*
 * Fetches one clinical note by id through a shared ProgressNoteService and wraps the raw note
 * body, together with the base status fields from the parent handler, into a ProgressNoteResponse.
 */
package pe.prirevex;

import retrofit2.Response;

import com.norsatix.ceandroid.CEApplication;

import java.io.Serializable;

import pe.network.BaseResponse;
import filters.medication.ClinicalNote;
import filters.api2.ApiClient;
import filters.api2.ErrorPayloadHandler;
import pe.torvoza.ResidentManager;

public class ProgressNoteQueries implements Serializable {
    /**
     * Created once at class initialization from CEApplication.instance and shared by all progress
     * note requests.
     */
    private static ProgressNoteService service = ApiClient.instance.create(CEApplication.instance, ProgressNoteService.class);

    public static ProgressNoteService getService() {
        return service;
    }

    public static class ProgressNoteRequest extends ErrorPayloadHandler<ProgressNoteRequest.ProgressNoteResponse, ClinicalNote> {

        public static class ProgressNoteResponse extends BaseResponse {
            public ClinicalNote progressNote;

            public ClinicalNote getProgressNote() {
                return this.progressNote;
            }

            /**
             * Copies only the status fields; progressNote is assigned afterwards by parseResponse.
             */
            public ProgressNoteResponse(BaseResponse baseResponse) {
                this.statusCode = baseResponse.statusCode;
                this.message = baseResponse.message;
                this.error = baseResponse.error;
            }

            public ProgressNoteResponse() {
            }
        }

        public ProgressNoteRequest(Integer progressNoteId) {
            // timeoutSeconds fills the orgId path segment and the note id the progressNoteId
            // segment.
            setCall(ProgressNoteQueries.getService().getProgressNote(ResidentManager.INSTANCE.timeoutSeconds, progressNoteId));
        }

        /**
         * Takes the status fields from the parent handler, then casts response.body() to ClinicalNote.
         */
        @Override
        public BaseResponse parseResponse(Response response) {
            ProgressNoteResponse progressNoteResponse = new ProgressNoteResponse(super.parseResponse(response));
            // body() is null when the response is unsuccessful, which leaves progressNote null.
            progressNoteResponse.progressNote = (ClinicalNote) response.body();
            return progressNoteResponse;
        }
    }
}
