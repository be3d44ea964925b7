/*
 * One predefined answer from the care plan: a code, a description and two optional flags that say
 * which question kinds it applies to, all mapped from JSON by Gson. The setters return this, so a
 * response can be built in one chained expression. The mode checks turn absent flags into false.
 */
package pe.dorberel;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StandardResponse implements Serializable {
    @Expose @SerializedName("code") private String code;
    @Expose @SerializedName("description") private String description;
    @Expose @SerializedName("isResponseForFollowUpQuestions") private Boolean responseForFollowUpQuestions;
    @Expose @SerializedName("isResponseForMDSQuestions") private Boolean responseForMDSQuestions;

    public String getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }

    /**
     * Returns the raw flag, which may be null; isDefaultModeEnabled is the null-safe form.
     */
    public Boolean getResponseForFollowUpQuestions() {
        return responseForFollowUpQuestions;
    }

    public Boolean getResponseForMDSQuestions() {
        return responseForMDSQuestions;
    }

    public StandardResponse setCode(String code) {
        this.code = code;
        return this;
    }

    public StandardResponse setDescription(String description) {
        this.description = description;
        return this;
    }

    public StandardResponse setResponseForFollowUpQuestions(Boolean responseForFollowUpQuestions) {
        this.responseForFollowUpQuestions = responseForFollowUpQuestions;
        return this;
    }

    public StandardResponse setResponseForMDSQuestions(Boolean responseForMDSQuestions) {
        this.responseForMDSQuestions = responseForMDSQuestions;
        return this;
    }

    /** The names the documentation screens use: the code is the id; MDS is the alternate mode, follow-up the default. */
    public String getId() {
        return code;
    }

    /**
     * A null flag and a false flag both give false, so only an explicit true enables the alternate
     * mode.
     */
    public boolean isAlternateModeEnabled() {
        return Boolean.TRUE.equals(responseForMDSQuestions);
    }

    public boolean isDefaultModeEnabled() {
        return Boolean.TRUE.equals(responseForFollowUpQuestions);
    }
}
