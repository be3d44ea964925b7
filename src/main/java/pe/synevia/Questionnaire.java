/*
 * Holds a task's questionnaire as read from JSON through Gson: the question templates, the
 * consistency rules and a flag that reads as false when it is absent. Several getters return the
 * same two lists under other names, and isActive reports whether any questions are present.
 */
package pe.synevia;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Questionnaire implements Serializable {

    @Expose
    @SerializedName("items")
    private List<QuestionTemplate> items = new ArrayList<>();

    @Expose
    @SerializedName("consistencyRules")
    private List<QuestionRule> consistencyRules = new ArrayList<>();

    @Expose
    @SerializedName("hasMDSADLQuestion")
    private Boolean hasMDSADLQuestion;

    public List<QuestionRule> getConsistencyRules() {
        return consistencyRules;
    }

    /**
     * A missing (null) flag reads as false, so callers never get null back.
     */
    public Boolean hasMDSADLQuestion() {
        return Boolean.TRUE.equals(hasMDSADLQuestion);
    }

    /**
     * Returns the stored list itself, so changes made through it change this questionnaire; a
     * setter may have replaced it with null.
     */
    public List<QuestionTemplate> getItems() {
        return items;
    }

    public void setConsistencyRules(List<QuestionRule> consistencyRules) {
        this.consistencyRules = consistencyRules;
    }

    public void setHasMDSADLQuestion(Boolean hasMDSADLQuestion) {
        this.hasMDSADLQuestion = hasMDSADLQuestion;
    }

    public void setItems(List<QuestionTemplate> items) {
        this.items = items;
    }

    /** The items and rules under the names the documentation screens use. */
    public List<QuestionTemplate> getQuestionTemplates() {
        return getItems();
    }

    public List<QuestionTemplate> getQuestions() {
        return getItems();
    }

    public List<QuestionRule> getRules() {
        return getConsistencyRules();
    }

    /** A questionnaire with questions can be documented. */
    public boolean isActive() {
        // Null and empty item lists both count as inactive, so items set to null never make a
        // questionnaire active.
        return getItems() != null && !getItems().isEmpty();
    }
}
