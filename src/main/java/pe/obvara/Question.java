/*
 * Holds one question parsed from JSON, with its id, text, description and a list of options,
 * through plain accessors over the fields.
 */
package pe.obvara;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class Question  implements Serializable {
    @SerializedName("questionId") private Integer questionId;

    @SerializedName("questionText") private String questionText;

    @SerializedName("description") private String description;


    /**
     * Starts as an immutable empty list, so a missing key reads as empty, not null. Adding to that
     * list throws UnsupportedOperationException, and an explicit JSON null or setOptions(null)
     * still stores null.
     */
    @SerializedName("options") private List<?> options = Collections.emptyList();

    public String getDescription() {
        return description;
    }

    public List<?> getOptions() {
        return options;
    }

    public Integer getQuestionId() {
        return questionId;
    }

    public String getQuestionText() {
        return questionText;
    }

    public void setDescription(String value) {
        this.description = value;
    }

    public void setOptions(List<?> value) {
        this.options = value;
    }

    public void setQuestionId(Integer value) {
        questionId = value;
    }

    public void setQuestionText(String value) {
        this.questionText = value;
    }
}
