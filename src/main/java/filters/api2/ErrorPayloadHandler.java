package filters.api2;

import com.google.gson.Gson;

import pe.network.BaseResponse;
import pe.network.BodyRequest;
import pe.torvoza.ResidentManager;
import pe.calnovan.AppUtils;
import retrofit2.Response;

public class ErrorPayloadHandler<T extends BaseResponse, R> extends BodyRequest<T, R> {

    @Override
    public Response perform() {
        //for client and server errors extract the error reason from the error body.
        final Response c = super.perform();
        // Unlike ErrorResponseHandler, both 4xx and 5xx bodies are parsed, so a 503 also yields an
        // error.
        if (c.code() >= 400 && c.code() < 500
                || (c.code() >= 500 && c.code() < 600)) {
            Gson gson = new Gson();
            ApiErrorList errorsList = gson.fromJson(errorBody(c), ApiErrorList.class);
            if (errorsList != null && !AppUtils.isNullOrEmpty(errorsList.getErrors())) {
                //for now only first error is used.
                response.error = errorsList.getErrors().get(0);
            }
        }
        return c;
    }

    @Override
    public int getAllowedErrorCode() {
        // 0 when ResidentManager is enabled, otherwise 102.
        return ResidentManager.INSTANCE.isEnabled() ? 0 : 102;
    }
}
