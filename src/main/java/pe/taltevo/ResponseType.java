/*
 * Response categories, each carrying the string key it is stored under; toString returns the same
 * key, so RESULT_CODE prints as result_code.
 */
package pe.taltevo;

public enum ResponseType {
    STANDARD_RESPONSE("standard_response"),
    RESULT_CODE("result_code"),
    PROGRESS_NOTE("progress_note");

    private String responseKey;

    private ResponseType(String value) {
        this.responseKey = value;
    }

    public String getKey() {
        return this.responseKey;
    }

    @Override
    public String toString() {
        return this.responseKey;
    }
}
