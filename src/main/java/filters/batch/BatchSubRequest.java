/*
 * Gson-mapped single entry of a batch: an id, an HTTP method, a relative URL and a body sent as a
 * string.
 */
package filters.batch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BatchSubRequest implements Serializable {
    
    /**
     * Same key name as in BatchSubResponse, whose getId reads the value back on the reply side.
     */
    @SerializedName("bundleRequestId")
    private String bundleRequestId;
    
    /**
     * Held as a string, so any JSON payload is nested as text rather than as an object.
     */
    @SerializedName("body")
    private String body;
    
    @SerializedName("method")
    private String method;
    
    @SerializedName("relativeUrl")
    private String relativeUrl;
    
    public String getBody() {
        return body;
    }
    
    public String getBundleRequestId() {
        return bundleRequestId;
    }
    
    public String getMethod() {
        return method;
    }
    
    public String getRelativeUrl() {
        return relativeUrl;
    }
    
    public void setBody(String body) {
        this.body = body;
    }
    
    public void setBundleRequestId(String bundleRequestId) {
        this.bundleRequestId = bundleRequestId;
    }
    
    public void setMethod(String method) {
        this.method = method;
    }
    
    public void setRelativeUrl(String relativeUrl) {
        this.relativeUrl = relativeUrl;
    }
}
