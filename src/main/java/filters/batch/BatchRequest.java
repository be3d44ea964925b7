/*
 * Gson-mapped body of a batch call: a list of sub-requests and a transaction type string.
 */
package filters.batch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class BatchRequest implements Serializable {
    
    /**
     * Starts as an empty list so callers can add sub-requests without a null check; setRequests
     * may still replace it with null.
     */
    @SerializedName("requests")
    private List<BatchSubRequest> requests = new ArrayList<>();
    
    @SerializedName("transactionType")
    private String transactionType;
    
    /**
     * Factory that presets the transaction type to "BATCH"; the plain constructor leaves it null.
     */
    public static BatchRequest createBatch() {
        BatchRequest batchRequest = new BatchRequest();
        batchRequest.setTransactionType("BATCH");
        return batchRequest;
    }
    
    public List<BatchSubRequest> getRequests() {
        return requests;
    }
    
    public String getTransactionType() {
        return transactionType;
    }
    
    public void setRequests(List<BatchSubRequest> requests) {
        this.requests = requests;
    }
    
    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
    
}
