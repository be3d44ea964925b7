/*
 * Mutable holder for one HTTP status code, the input of ErrorResponseHandler.toErrorCode.
 */
package filters.api2;

public class StatusHolder {
    public int statusCode;

    public StatusHolder(int statusCode) {
        this.statusCode = statusCode;
    }
}
