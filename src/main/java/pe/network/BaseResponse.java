package pe.network;

import java.io.Serializable;

/**
 * Result of a request, posted on the EventBus. Subclasses add the fields read from the body.
 */
public class BaseResponse implements Serializable {
    /** HTTP status, 0 when no response arrived. */
    public int statusCode;
    public String message;
    /** First error of the error body (an ApiError), if any. */
    public Object error;
    public ErrorDetail errorDetail;
    /** The decoded body. */
    public Object body;
    /** Id given by the requester (BodyRequest.withContext). */
    public Integer requestId;
    /** Id under which a RetrievalController sent the request, to hand the reply on to the requester. */
    public Integer senderId;

    public boolean isSuccess() {
        return errorDetail != null ? errorDetail.code == 0 : statusCode >= 200 && statusCode < 300;
    }

    public boolean hasPayload() {
        return isSuccess();
    }

    public boolean isFor(Integer id) {
        return requestId != null && requestId.equals(id);
    }

    /** The names callers use for isSuccess and isFor. */
    public boolean isSuccessful() {
        return isSuccess();
    }

    public boolean matches(Integer id) {
        return isFor(id);
    }

    public boolean belongsTo(Integer id) {
        return isFor(id);
    }

    public boolean isCurrent(Integer id) {
        return isFor(id);
    }

    public boolean isForTag(Integer id) {
        return isFor(id);
    }

    public boolean isValidFor(Integer id) {
        return isFor(id);
    }

    public boolean isFrom(Integer id) {
        return isFor(id);
    }

    public boolean matchesActivity(Integer id) {
        return isFor(id);
    }

    public void setRequestId(Integer requestId) {
        this.requestId = requestId;
    }
}
