package pe.network;

import org.greenrobot.eventbus.EventBus;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Response;

/**
 * A request whose body decodes to R and whose result T is posted on the EventBus.
 * send() posts the request itself (CEApplication runs it off the main thread); execute() runs it
 * now and posts the result.
 */
public class BodyRequest<T extends BaseResponse, R> {
    public transient Call call;
    public transient BaseResponse response;
    public transient Integer requestId;
    public transient Integer senderId;

    public void setCall(Call call) {
        this.call = call;
    }

    public Integer getRequestId() {
        return requestId;
    }

    public BodyRequest<T, R> withContext(Integer requestId) {
        this.requestId = requestId;
        return this;
    }

    /** The names callers use for withContext. */
    public BodyRequest<T, R> withTag(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> withActivity(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> withSession(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> withOwner(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> attach(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> attachTo(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> withConfig(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> setContext(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> setOwner(Integer requestId) {
        return withContext(requestId);
    }

    public BodyRequest<T, R> setActivity(Integer requestId) {
        return withContext(requestId);
    }

    /** Hands the request to the application to run (see send). */
    public void start() {
        send();
    }

    public void setSenderId(Integer senderId) {
        this.senderId = senderId;
    }

    public int getType() {
        return 0;
    }

    public int getAllowedErrorCode() {
        return 0;
    }

    public void send() {
        EventBus.getDefault().post(this);
    }

    /** Runs the call, then hands the result to onResult. */
    public Response execute() {
        Response r = perform();
        onResult(response);
        return r;
    }

    /** Runs the call and builds the response; a failed connection reads as a 503 without body. */
    public Response perform() {
        Response r;
        try {
            r = call.clone().execute();
        } catch (IOException | RuntimeException e) {
            r = Response.error(503, ResponseBody.create(MediaType.parse("application/json"), ""));
        }
        response = parseResponse(r);
        return r;
    }

    public BaseResponse parseResponse(Response r) {
        Object body = r.body();
        BaseResponse result = body instanceof BaseResponse ? (BaseResponse) body : newResponse();
        result.statusCode = r.code();
        result.message = r.message();
        result.body = body;
        return result;
    }

    public BaseResponse createResponse(ErrorDetail errorDetail) {
        BaseResponse result = newResponse();
        result.errorDetail = errorDetail;
        return result;
    }

    public void onResult(Object object) {
        if (object instanceof BaseResponse) {
            BaseResponse result = (BaseResponse) object;
            // A controller (senderId) hands the reply on to the requester itself.
            result.requestId = senderId == null ? requestId : null;
            result.senderId = senderId;
        }
        EventBus.getDefault().post(object);
    }

    /** The error body as text, null when there is none or it can't be read. */
    public static String errorBody(Response r) {
        try {
            return r.errorBody() == null ? null : r.errorBody().string();
        } catch (IOException e) {
            return null;
        }
    }

    /** A new instance of the response class T named by the subclass. */
    public BaseResponse newResponse() {
        for (Class<?> c = getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            Type t = c.getGenericSuperclass();
            if (t instanceof ParameterizedType) {
                Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                if (arg instanceof Class && BaseResponse.class.isAssignableFrom((Class<?>) arg)) {
                    try {
                        java.lang.reflect.Constructor<?> k = ((Class<?>) arg).getDeclaredConstructor();
                        k.setAccessible(true);
                        return (BaseResponse) k.newInstance();
                    } catch (ReflectiveOperationException e) {
                        break;
                    }
                }
            }
        }
        return new BaseResponse();
    }
}
