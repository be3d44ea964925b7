/*
 * Gson-mapped reply to a batch call, holding a correlation id and a list of sub-responses.
 */
package filters.batch;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchResponse implements Serializable {
    
    /**
     * Expose only has an effect when Gson is built to exclude fields without it; every field here
     * carries it.
     */
    @Expose
    @SerializedName("correlationId")
    private String correlationId;
    
    /**
     * Defaults to an empty list, which Gson replaces when the JSON has a "responses" member.
     */
    @Expose
    @SerializedName("responses")
    private List<BatchSubResponse> responses = new ArrayList<>();
    
    public String getCorrelationId() {
        return correlationId;
    }
    
    public List<BatchSubResponse> getResponses() {
        return responses;
    }
    
    public void setCorrelationId(String correlationId) {
        this.correlationId = correlationId;
    }
    
    public void setResponses(List<BatchSubResponse> responses) {
        this.responses = responses;
    }
}
