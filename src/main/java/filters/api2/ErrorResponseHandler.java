/*
 * Request handler that reads the first API error from 4xx bodies and, when a BaseResponse is
 * delivered, fills its errorDetail: code 0 for 2xx, otherwise a code mapped from the HTTP status
 * plus the error's title and detail.
 */
package filters.api2;

import com.google.gson.Gson;

import pe.network.BaseResponse;
import pe.network.ErrorDetail;
import pe.network.FieldValidator;
import pe.torvoza.ResidentManager;
import retrofit2.Response;

public class ErrorResponseHandler<T extends BaseResponse> extends FieldValidator<T> {

    public static int mapHttpStatus(int i) {
        return toErrorCode(new StatusHolder(i));
    }

    /**
     * Example: 400 gives 2, 401 gives 5, 404 gives 7, 500/502/503/504 give 100, and anything else,
     * such as 403 or 501, gives 101.
     */
    public static int toErrorCode(StatusHolder holder) {
        switch (holder.statusCode) {
            case 400:
                return 2;
            case 401:
                return 5;
            case 404:
                return 7;
            case 500:
            case 502:
            case 503:
            case 504:
                return 100;
            default:
                return 101;
        }
    }

    @Override
    public Response perform() {
        final Response c = super.perform();
        // Only 4xx bodies are parsed here; 5xx responses keep no ApiError.
        if ((c.code() >= 400 && c.code() < 500)) {
            Gson gson = new Gson();
            ApiErrorList errorsList = gson.fromJson(errorBody(c), ApiErrorList.class);
            if (errorsList != null && errorsList.getErrors() != null && !errorsList.getErrors().isEmpty()) {
                //for now only first error is used.
                response.error = errorsList.getErrors().get(0);
            }
        }
        return c;
    }

    @Override
    public void onResult(Object object) {
        if (object instanceof BaseResponse) {
            BaseResponse response = (BaseResponse) object;

            final StatusHolder status = new StatusHolder(response.statusCode);
            if (response.statusCode >= 200 && response.statusCode < 300) {
                //operation is successful, so no errors.
                response.errorDetail = new ErrorDetail(0, null, null);
            } else {
                //operation has not been performed.
                ApiError e = (ApiError) response.error;
                ErrorDetail errorDetail;
                if (e != null) {
                    errorDetail = new ErrorDetail(
                            101,
                            e.getTitle(),
                            e.getDetail()
                    );
                } else {
                    errorDetail = new ErrorDetail(
                            101,
                            null,
                            null
                    );
                }
                // The 101 set above is always replaced by the mapped status, e.g. 404 becomes 7
                // and 503 becomes 100, while title and detail stay.
                errorDetail.code = toErrorCode(status);
                response.errorDetail = errorDetail;
            }

            // Lets the response reach this handler later through getHandler.
            if (object instanceof ResponseWithHandler) {
                ((ResponseWithHandler) object).setHandler(this);
            }
        }
        // Called for every object, BaseResponse or not, after errorDetail is set.
        super.onResult(object);
    }

    @Override
    public int getAllowedErrorCode() {
        // 0 while ResidentManager is enabled, otherwise 102.
        return ResidentManager.INSTANCE.isEnabled() ? 0 : 102;
    }

}
