package filters.api2;

import com.google.gson.Gson;

import filters.network.BaseResponse;
import filters.network.BodyRequest;
import pe.torvoza.ResidentManager;
import pe.calnovan.AppUtils;
import pe.eb2.m;

public class ErrorPayloadHandler<T extends BaseResponse, R> extends BodyRequest<T, R> {

    @Override
    public m execute() {
        //for client and server errors extract the error reason from the error body.
        final m c = super.execute();
        // Unlike ErrorResponseHandler, both 4xx and 5xx bodies are parsed, so a 503 also yields an
        // error.
        if (c.a.c >= 400 && c.a.c < 500
                || (c.a.c >= 500 && c.a.c < 600)) {
            Gson gson = new Gson();
            ApiErrorList errorsList = gson.fromJson(c.c.g(), ApiErrorList.class);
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
