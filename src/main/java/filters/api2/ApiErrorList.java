package filters.api2;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Json deserialized representation of API error list response.
 */
public class ApiErrorList {

    /**
     * List of errors.
     */
    @SerializedName("errors")
    @Expose
    private List<ApiError> errors;

    /**
     * Null when the JSON has no errors key, so callers check both null and empty.
     */
    public List<ApiError> getErrors() {
        return errors;
    }
}
