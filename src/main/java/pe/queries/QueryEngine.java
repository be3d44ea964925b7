package pe.queries;

import filters.medication.ClinicalNote;
import pe.network.BaseResponse;

/**
 * The API's queries. The updates screen receives the progress note query's response on the event
 * bus.
 */
public final class QueryEngine {
    private QueryEngine() {
    }

    public static final class ProgressNoteRequest {
        private ProgressNoteRequest() {
        }

        /** The progress note of an event, or a failure status. */
        public static class ProgressNoteResponse extends BaseResponse {
            public ClinicalNote progressNote;

            /** True when this response answers the request sent under that id. */
            public boolean isValidFor(Integer requestId) {
                return isFor(requestId);
            }

            public boolean isSuccessful() {
                return isSuccess();
            }

            public ClinicalNote getProgressNote() {
                return progressNote;
            }
        }
    }
}
