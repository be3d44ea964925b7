package pe.network;

import java.io.Serializable;

/**
 * Outcome of a request as the app reads it: code 0 is success, 2 bad request, 5 unauthorized,
 * 7 not found, 100 server or connection failure, 101 any other error (ErrorResponseHandler).
 */
public class ErrorDetail implements Serializable {
    public int code;
    public String title;
    public String message;

    public ErrorDetail(int code, String title, String message) {
        this.code = code;
        this.title = title;
        this.message = message;
    }

    /** True when the detail carries no text of its own: its text then comes from the ApiError body or the code (CEBaseActivity.getErrorMessage). */
    public boolean isApiError() {
        return title == null && message == null;
    }
}
