/*
 * Gson-mapped wrapper that holds a single ErrorDetail under the JSON key "error".
 */
package filters.batch;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ErrorResponse implements Serializable {
    
    @SerializedName("error")
    private ErrorDetail error;
    
    public ErrorDetail getError() {
        return error;
    }
    
    public void setError(ErrorDetail error) {
        this.error = error;
    }
}
