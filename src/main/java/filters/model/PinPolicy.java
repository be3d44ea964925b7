/*
 * Gson-mapped PIN rules with defaults of length 6 and 5 failed attempts.
 */
package filters.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PinPolicy implements Serializable {

    public static final int DEFAULT_PIN_LENGTH = 6;
    public static final int DEFAULT_MAX_FAILED_ATTEMPTS = 5;

    /**
     * Field initializers supply the defaults when the JSON omits a key, because the class has a
     * no-arg constructor that Gson runs; an explicit null in the JSON still overwrites them.
     */
    @Expose
    @SerializedName("maxFailedAttempts")
    private Integer maxFailedAttempts = DEFAULT_MAX_FAILED_ATTEMPTS;

    @Expose
    @SerializedName("pinLength")
    private Integer pinLength = DEFAULT_PIN_LENGTH;

    public Integer getMaxFailedAttempts() {
        return maxFailedAttempts;
    }

    public Integer getPinLength() {
        return pinLength;
    }

    public void setMaxFailedAttempts(Integer maxFailedAttempts) {
        this.maxFailedAttempts = maxFailedAttempts;
    }

    public void setPinLength(Integer pinLength) {
        this.pinLength = pinLength;
    }
}
