package filters.api2;

import pe.network.BaseResponse;

/**
 * Response that keeps the handler which processed it.
 */
public class ResponseWithHandler<T extends ErrorResponseHandler> extends BaseResponse {

    private ErrorResponseHandler handler;

    /**
     * This is an unchecked cast, so a handler of another type fails where the caller uses it.
     */
    public T getHandler() {
        return (T) handler;
    }

    public void setHandler(ErrorResponseHandler handler) {
        this.handler = handler;
    }
}
