/*
 * Holds one care item for a patient: a category, a description, instructions and a task flag, all
 * mapped from JSON by Gson. It fills in the ItemLabelProvider contract so items can be labelled by
 * their category. It also fills in Describable through a combined "category item" text. The nested
 * ItemOrdering supplies a shared comparator that sorts items by category first and then by item
 * description.
 */
package pe.selritix;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Comparator;

import pe.u5.Describable;
import filters.listeners.ItemLabelProvider;
import pe.calnovan.CompositeComparator;

public class CareItem implements Serializable, ItemLabelProvider<Integer>, Describable {

    /**
     * The fields are boxed types, so each can be null when the JSON omits it.
     */
    @SerializedName("patientId")
    @Expose
    private Integer patientId;

    @SerializedName("categoryDescription")
    @Expose
    private String categoryDescription;

    @SerializedName("isTask")
    @Expose
    private Boolean task;

    @SerializedName("itemDescription")
    @Expose
    private String itemDescription;

    @SerializedName("itemInstructions")
    @Expose
    private String itemInstructions;


    public String getCategoryDescription() {
        return categoryDescription;
    }

    /**
     * Ignores the grouping argument and always returns the category description, so every grouping
     * shows the same label.
     */
    @Override
    public String getLabel(int grouping) {
        return getCategoryDescription();
    }

    @Override public String describe() { return getDescription(); }
    /**
     * Joins category and item with one space, for example "Hygiene" and "Oral care" give "Hygiene
     * Oral care". String concatenation renders a missing part as the text "null".
     */
    public String getDescription() {
        return getCategoryDescription() + " " + getItemDescription();
    }

    /**
     * Returns no sort key, and matchesKey below answers false for every key, so no grouping key
     * ever selects an item.
     */
    @Override
    public Integer getSortKey() {
        return null;
    }

    @Override
    public boolean matchesKey(Integer grouping) {
        return false;
    }

    public Boolean isTask() {
        return task;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getItemInstructions() {
        return itemInstructions;
    }

    public Integer getPatientId() {
        return patientId;
    }

    public void setCategoryDescription(String categoryDescription) {
        this.categoryDescription = categoryDescription;
    }

    public void setTask(Boolean task) {
        this.task = task;
    }


    public void setItemDescription(String itemDescription) {
        this.itemDescription = itemDescription;
    }

    public void setItemInstructions(String itemInstructions) {
        this.itemInstructions = itemInstructions;
    }

    public void setPatientId(Integer patientId) {
        this.patientId = patientId;
    }

    /**
     * Orders items by category description, then by item description, ignoring case.
     */
    public interface ItemOrdering {
        /**
         * Built once when the interface is first used and shared by all callers. Both comparators
         * it combines cast to CareItem and call compareToIgnoreCase, so every item sorted with it
         * needs non-null category and item descriptions.
         */
        Comparator<CareItem> ORDER = buildOrder();

        static Comparator<CareItem> buildOrder() {
            return new CompositeComparator(new Comparator[]{CategoryComparator.INSTANCE, ItemDescriptionComparator.INSTANCE});
        }
    }


}
