/*
 * Alert template read from JSON, shown in a pick list with its category and description, and
 * sorted by selection, category and description. Identity is the template id alone: equals,
 * hashCode, getSortKey and matchesKey all use it. The selected flag comes from BooleanFlagHolder,
 * while the selected count and the failed flag are marked SkipField and carry no SerializedName.
 * AlertSorting holds one shared comparator built from the three comparator classes in this
 * package.
 */
package filters.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Objects;

import pe.f5.SkipField;
import pe.pririvio.PickListItem;
import pe.u5.Describable;
import filters.listeners.BooleanFlagHolder;
import pe.calnovan.CompositeComparator;

public class Alert extends BooleanFlagHolder implements Serializable, PickListItem<Integer>, Describable {
    
    @Expose
    @SerializedName("communicationAlertTemplateId")
    private Integer alertTemplateId;
    
    @Expose
    @SerializedName("communicationAlertTemplateGlobalId")
    private String alertTemplateGlobalId;
    
    @Expose
    @SerializedName("description")
    private String description;
    
    @Expose
    @SerializedName("category")
    private AlertCategory category;
    
    @Expose
    @SerializedName("module")
    private AlertModule module;
    
    @Expose
    @SerializedName("canTriggerManually")
    private Boolean canTriggerManually;
    
    /**
     * Shown by getLabel in place of the category text while this alert is selected.
     */
    @SkipField
    private int selectedCount;
    
    /* ################################ statics ################################ */
    
    public static String descriptionOf(Alert o) {
        return o.description;
    }
    
    public static AlertCategory categoryOf(Alert o) {
        return o.category;
    }
    
    /* ########################### PickListItem overrides ############################### */
    
    @Override
    public String getDisplayText() {
        return description;
    }
    
    @Override
    public Integer getSortKey() {
        return alertTemplateId;
    }
    
    @Override
    public String getLabel(int index) {
        // selected is the flag inherited from BooleanFlagHolder; the index argument is not used.
        if (selected) {
            // The count fills the format argument of the selected-title string resource, so with
            // selectedCount 3 the label carries 3.
            final String titleWithCount = CEApplication.instance.getString(R.string.alerts_listing_selected_title, selectedCount);
            return titleWithCount;
        }
        // Requires a non-null category, since its resource id is read directly.
        return CEApplication.instance.getString(category.getDisplayTextRes());
    }
    
    @Override
    public String describe() {
        // Category text, one space, then the description.
        return CEApplication.instance.getString(category.getDisplayTextRes()) + " " + description;
    }
    
    /* ########################### Object overrides ############################## */
    
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || Alert.class != obj.getClass()) return false;
        Alert other = (Alert)obj;
        // Compares template ids only, so two alerts with different descriptions but the same id
        // are equal; the id on this side must be non-null.
        return alertTemplateId.equals(other.alertTemplateId);
    }
    
    @Override
    public int hashCode() {
        // Hashes the same single field equals uses, which keeps the two consistent.
        return Objects.hash(alertTemplateId);
    }
    
    /* ################################ getters ################################ */
    
    public Boolean getCanTriggerManually() {
        return canTriggerManually;
    }
    
    public AlertCategory getCategory() {
        return category;
    }
    
    public String getAlertTemplateGlobalId() {
        return alertTemplateGlobalId;
    }
    
    public Integer getAlertTemplateId() {
        return alertTemplateId;
    }
    
    public String getDescription() {
        return description;
    }
    
    public AlertModule getModule() {
        return module;
    }
    
    public int getSelectedCount() {
        return selectedCount;
    }
    
    @Override
    public boolean matchesKey(Integer key) {
        // Objects.equals makes a null key match an alert whose id is null.
        return Objects.equals(key, alertTemplateId);
    }
    
    /* ################################ setters ################################ */
    
    public void setCanTriggerManually(Boolean canTriggerManually) {
        this.canTriggerManually = canTriggerManually;
    }
    
    public void setCategory(AlertCategory category) {
        this.category = category;
    }
    
    public void setAlertTemplateGlobalId(String alertTemplateGlobalId) {
        this.alertTemplateGlobalId = alertTemplateGlobalId;
    }
    
    public void setAlertTemplateId(Integer alertTemplateId) {
        this.alertTemplateId = alertTemplateId;
    }
    
    public void setDescription(String description) {
        this.description = description;
    }
    
    public void setModule(AlertModule module) {
        this.module = module;
    }
    
    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }
    
    /* ########################### inner classes ############################## */
    
    public enum AlertCategory {
        
        /**
         * Declaration order is the sort order used by CategoryComparator, since enum compareTo
         * compares ordinals.
         */
        @SerializedName("EINTERACT_STOP_AND_WATCH")
        EINTERACT_STOP_AND_WATCH(R.string.alerts_listing_category_einteract_stop_and_watch),
        
        @SerializedName("EINTERACT_CHANGE_IN_CONDITION")
        EINTERACT_CHANGE_IN_CONDITION(R.string.alerts_listing_category_einteract_change_in_condition),
        
        /**
         * Shares its display string with EINTERACT_CHANGE_IN_CONDITION, so both show the same
         * label but still sort apart by declaration order.
         */
        @SerializedName("EINTERACT_CHANGE_IN_CONDITION_SIMPLE_ALERTS")
        EINTERACT_CHANGE_IN_CONDITION_SIMPLE_ALERTS(R.string.alerts_listing_category_einteract_change_in_condition),
        
        @SerializedName("COMS")
        COMS(R.string.alerts_listing_category_coms),
        
        @SerializedName("STANDARD")
        STANDARD(R.string.alerts_listing_category_standard),
        
        @SerializedName("CUSTOM")
        CUSTOM(R.string.custom_alert);
        
        /**
         * String resource id for the category's label, returned by getDisplayTextRes.
         */
        private int questionRes;
        
        AlertCategory(int questionRes) {
            this.questionRes = questionRes;
        }
    
        public int getDisplayTextRes() {
            return questionRes;
        }
    }
    
    public enum AlertModule {
        
        /**
         * Serialized names match the constant names; AlertRequest sends CLINICAL.toString() as a
         * module string.
         */
        @SerializedName("CLINICAL")
        CLINICAL,
        
        @SerializedName("ADMIN")
        ADMIN
    }
    
    public interface AlertSorting {
        
        /**
         * Interface fields are implicitly static and final, so one comparator is built when
         * AlertSorting is first initialized and then shared.
         */
        Comparator<Alert> sortOrder = createSortOrder();
        
        static Comparator<Alert> createSortOrder() {
            // The comparators are listed in this order: selected first, then category ordinal,
            // then description.
            return new CompositeComparator<>(new Comparator[]{
                BooleanComparator.INSTANCE,
                CategoryComparator.INSTANCE,
                DescriptionComparator.INSTANCE
            });
        }
    }

    /** Set when the alert's submit came back with an error (AlertsViewModel marks each selected alert). */
    @SkipField
    private boolean failed;

    /**
     * Set from outside after a submit; it takes no part in equals or hashCode.
     */
    public void setFailed(boolean failed) { this.failed = failed; }

    public boolean isFailed() { return failed; }
}
