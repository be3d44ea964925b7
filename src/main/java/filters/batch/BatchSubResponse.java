/*
 * Gson-mapped single reply within a batch response: the request id, a string body and a status
 * code, with two alias getters.
 */
package filters.batch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BatchSubResponse implements Serializable {
    
    @Expose
    @SerializedName("bundleRequestId")
    private String bundleRequestId;
    
    @Expose
    @SerializedName("body")
    private String body;

    /**
     * Boxed, so a reply without a status reads as null rather than 0, and callers unboxing it must
     * check first.
     */
    @Expose
    @SerializedName("status")
    private Integer status;
    
    public String getBody() {
        return body;
    }
    
    public String getBundleRequestId() {
        return bundleRequestId;
    }
    
    public Integer getStatus() {
        return status;
    }
    
    public void setBody(String body) {
        this.body = body;
    }
    
    public void setBundleRequestId(String bundleRequestId) {
        this.bundleRequestId = bundleRequestId;
    }
    
    public void setStatus(Integer status) {
        this.status = status;
    }

    /** The HTTP status of the sub-request. */
    public Integer getStatusCode() {
        // Alias of getStatus; both return null when no status was present.
        return getStatus();
    }

    /** The id that ties the sub-response to its sub-request. */
    public String getId() {
        return getBundleRequestId();
    }
}
