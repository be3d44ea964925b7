/*
 * Fills an allergy detail card from a MedicationDetailItem given as variable id 3. The constructor
 * collects the layout's views into a slot array, hands them to the base class and schedules a
 * first bind. setVariable stores the item and marks it dirty. executeBindings later reads and
 * clears the dirty bits under a lock, turns the item's medication alert and allergy record into
 * display strings, and writes them to ten text views. Missing values become the "not available"
 * string, and the source line shows either order or supply wording depending on how the order was
 * triggered.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;

import pe.alrilix.MedicationOrder;
import pe.alrilix.MedicationOrderAlert;
import pe.alrilix.MedicationOrderSupply;
import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;
import pe.garlania.MedicationDetailItem;
import pe.selritix.Allergy;
import pe.calnovan.DateTimes;

public class AllergyDetailBinding extends AllergyDetailBindingBase  {

    /**
     * Maps the layout ids of views that carry no binding expression to their slots in the 25-entry
     * array built by mapBindings; these ids take slots 11 to 24, while slots 0 to 10 are filled
     * from the views' binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.section_one_divider, 11);
        viewIdMap.put(R.id.section_two_divider, 12);
        viewIdMap.put(R.id.allergy_dates_container, 13);
        viewIdMap.put(R.id.guideline8, 14);
        viewIdMap.put(R.id.allergy_onset_date_title, 15);
        viewIdMap.put(R.id.allergy_resolved_date_title, 16);
        viewIdMap.put(R.id.allergy_reaction_type_title, 17);
        viewIdMap.put(R.id.allergy_reaction_sub_title, 18);
        viewIdMap.put(R.id.allergy_reaction_note_title, 19);
        viewIdMap.put(R.id.allergy_acknowledged_by_title, 20);
        viewIdMap.put(R.id.allergy_source_title, 21);
        viewIdMap.put(R.id.allergen_title, 22);
        viewIdMap.put(R.id.allergy_type_title, 23);
        viewIdMap.put(R.id.allergy_severity_title, 24);
    }


    /**
     * Root card of the layout, taken from slot 0; it is declared in this class rather than passed
     * to the base constructor.
     */
    @NonNull

    public final CardView cardView;

    /**
     * Public entry point: mapBindings walks the view tree under root and returns a 25-slot array
     * of views, which the private constructor then unpacks.
     */
    public AllergyDetailBinding(@Nullable BindingComponent bindingComponent,

                                @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, viewIdMap));
    }

    private AllergyDetailBinding(BindingComponent bindingComponent, View root, Object[] viewBindings) {
        // Passes the slots to the base constructor with zero observable local fields. Each cast
        // must match the view type at that slot, or construction fails with a ClassCastException.
        // Slots 11, 12 and 14 are the two dividers and the guideline found through viewIdMap.
        super(bindingComponent, root, 0,
                (PccTextView) viewBindings[8], (PccTextView) viewBindings[22], (PccTextView) viewBindings[5],
                (PccTextView) viewBindings[20], (ConstraintLayout) viewBindings[13], (PccTextView) viewBindings[1],
                (PccTextView) viewBindings[15], (PccTextView) viewBindings[4], (PccTextView) viewBindings[19],
                (PccTextView) viewBindings[3], (PccTextView) viewBindings[18], (PccTextView) viewBindings[6],
                (PccTextView) viewBindings[17], (PccTextView) viewBindings[2], (PccTextView) viewBindings[16],
                (PccTextView) viewBindings[10], (PccTextView) viewBindings[24], (PccTextView) viewBindings[7],
                (PccTextView) viewBindings[21], (PccTextView) viewBindings[9], (PccTextView) viewBindings[23],
                (Guideline) viewBindings[14], (View) viewBindings[11], (View) viewBindings[12]);
        // Removes the binding-position tags that mapBindings used to locate these views, now that
        // their slots are resolved.
        this.allergen.setTag(null);
        this.acknowledgedBy.setTag(null);
        this.onsetDate.setTag(null);
        this.reactionNote.setTag(null);
        this.reactionSubType.setTag(null);
        this.reactionType.setTag(null);
        this.resolvedDate.setTag(null);
        this.severity.setTag(null);
        this.source.setTag(null);
        this.type.setTag(null);
        this.cardView = (CardView) viewBindings[0];
        this.cardView.setTag(null);

        // Stores this binding on the root view under the dataBinding tag key, so code holding only
        // the view can look the binding up again.
        root.setTag(BindingTags.dataBinding, this);

        // Schedules the first full bind; until it runs, hasPendingBindings reports true.
        invalidateAll();

    }

    /**
     * Replaces all pending bits with 0x2, the full-invalidate flag, which executeBindings treats
     * like a changed view model because both fall under mask 0x3. It then asks the base class to
     * schedule executeBindings.
     */
    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;
        }

        requestRebind();

    }

    /**
     * True while any dirty bit is set, that is, from construction or a setVariable call until the
     * next executeBindings clears the flags.
     */
    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;
            }

        }

        return false;

    }

    /**
     * Accepts only variable id 3, cast to MedicationDetailItem, and a value of another type throws
     * ClassCastException. Any other id returns false, so the caller knows the variable was not
     * handled here.
     */
    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        if (3 == variableId) {

            this.mViewModel = (MedicationDetailItem) variable;

            synchronized (this) {

                // Bit 0x1 marks the view model as changed; OR-ing keeps any bits that are already
                // pending.
                mDirtyFlags |= 0x1L;

            }

            // Notifies property listeners of id 3 before scheduling the rebind.
            notifyPropertyChanged(3);

            super.requestRebind();
        } else {
            variableSet = false;

        }

        return variableSet;

    }


    /**
     * No observable fields are registered, since the constructor passes zero, so there is never a
     * field change to react to.
     */
    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    /**
     * Copies and clears the dirty bits under the lock, so a setVariable arriving mid-bind sets
     * fresh bits and triggers another pass instead of being lost. The view model is read once into
     * a local, and every view update below works from that snapshot.
     */
    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        MedicationDetailItem viewModel = mViewModel;

        // Non-zero when either the view model bit 0x1 or the full-invalidate bit 0x2 is set.
        // Example: right after setVariable the flags are 0x1, and 0x1 & 0x3 = 0x1, so every text
        // is recomputed.
        long viewModelChanged = dirtyFlags & 0x3L;

        String acknowledgedByText;

        String onsetDateText;

        String resolvedDateText;

        MedicationOrder medicationOrder;

        String reactionNoteText;

        String reactionSubTypeText;

        String reactionTypeText;

        String allergenText;

        String severityText;

        String typeText;

        boolean acknowledgedByIsNull;

        boolean triggeredBySupply;

        boolean reactionNoteIsNull;

        boolean reactionTypeIsNull;

        boolean reactionSubTypeIsNull;

        if (viewModelChanged != 0) {

            MedicationOrderAlert medication;

            Allergy drugInfo;

            if (viewModel != null) {

                medication = viewModel.medication;

                drugInfo = viewModel.drugInfo;

                // The acknowledged-by, onset date and resolved date texts get their "not
                // available" fallback here from application resources, so they are already
                // non-null when the later null checks run. Present dates are formatted by
                // DateTimes.formatDate.
                if (medication.getAcknowledgedBy() != null) {
                    acknowledgedByText = viewModel.medication.getAcknowledgedBy();
                } else {
                    acknowledgedByText = CEApplication.instance.getResources().getString(R.string.med_pass_warning_allergy_na);
                }

                onsetDateText = viewModel.drugInfo.getOnsetDate() != null
                        ? DateTimes.formatDate(viewModel.drugInfo.getOnsetDate())
                        : CEApplication.instance.getResources().getString(R.string.med_pass_warning_allergy_na);

                resolvedDateText = viewModel.drugInfo.getResolvedDate() != null
                        ? DateTimes.formatDate(viewModel.drugInfo.getResolvedDate())
                        : CEApplication.instance.getResources().getString(R.string.med_pass_warning_allergy_na);
            } else {
                // With no view model every text stays null and triggeredBySupply becomes false
                // below, so the source line takes the order branch with a null description.
                resolvedDateText = null;
                medication = null;
                drugInfo = null;
                onsetDateText = null;
                acknowledgedByText = null;
            }

            // The medication order feeds only the source line: it chooses between order and supply
            // wording and supplies the description.
            if (medication != null) {
                medicationOrder = medication.getMedicationOrder();
            } else {
                medicationOrder = null;
            }

            // Allergen, severity and type have no fallback and are shown as they are, null
            // included; only the three reaction fields are checked for null and replaced further
            // down.
            if (drugInfo != null) {
                reactionNoteText = drugInfo.getReactionNote();
                allergenText = drugInfo.getAllergen();
                severityText = drugInfo.getSeverity();
                reactionTypeText = drugInfo.getReactionType();
                typeText = drugInfo.getType();
                reactionSubTypeText = drugInfo.getReactionSubType();
            } else {
                reactionSubTypeText = null;
                reactionNoteText = null;
                allergenText = null;
                severityText = null;
                reactionTypeText = null;
                typeText = null;
            }

            // The bits recorded here and below (0x400/0x800 and 0x10 to 0x200) follow the flag
            // mapping at the end of the class; the text replacement itself is decided from the
            // boolean locals.
            acknowledgedByIsNull = acknowledgedByText == null;
            if (viewModelChanged != 0) {
                if (acknowledgedByIsNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }

            // A missing order counts as not supply-triggered. The chosen bit, 0x8 for supply or
            // 0x4 for order, later decides which of the two source strings is formatted, so only
            // one resource lookup and format takes place.
            triggeredBySupply = medicationOrder != null ? medicationOrder.isWasTriggeredBySupply() : false;
            if ((dirtyFlags & 0x3L) != 0) {
                if (triggeredBySupply) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }

            reactionNoteIsNull = reactionNoteText == null;
            reactionTypeIsNull = reactionTypeText == null;
            reactionSubTypeIsNull = reactionSubTypeText == null;
            if ((dirtyFlags & 0x3L) != 0) {
                if (reactionNoteIsNull) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (reactionTypeIsNull) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (reactionSubTypeIsNull) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
        } else {
            // Neither bit of mask 0x3 is set, so nothing is recomputed and no view is written
            // below.
            resolvedDateText = null;
            medicationOrder = null;
            reactionSubTypeText = null;
            onsetDateText = null;
            reactionNoteText = null;
            acknowledgedByText = null;
            reactionTypeText = null;
            allergenText = null;
            severityText = null;
            typeText = null;
            triggeredBySupply = false;
            acknowledgedByIsNull = false;
            reactionNoteIsNull = false;
            reactionTypeIsNull = false;
            reactionSubTypeIsNull = false;
        }

        // Same mask as above; when it is zero, the four reaction and acknowledgement texts are
        // nulled and the views keep their current content.
        long bindingsChanged = dirtyFlags & 0x3L;
        if (bindingsChanged != 0) {
            // missing values fall back to the "not available" text
            if (reactionSubTypeIsNull) {
                reactionSubTypeText = this.reactionSubType.getResources().getString(R.string.med_pass_warning_allergy_na);
            }
            if (reactionNoteIsNull) {
                reactionNoteText = this.reactionNote.getResources().getString(R.string.med_pass_warning_allergy_na);
            }
            if (reactionTypeIsNull) {
                reactionTypeText = this.reactionType.getResources().getString(R.string.med_pass_warning_allergy_na);
            }
            if (acknowledgedByIsNull) {
                acknowledgedByText = this.acknowledgedBy.getResources().getString(R.string.med_pass_warning_allergy_na);
            }
        } else {
            reactionTypeText = null;
            reactionSubTypeText = null;
            reactionNoteText = null;
            acknowledgedByText = null;
        }

        String orderSourceText;
        // Order wording: the order description, possibly null, is substituted into the order
        // source resource with String.format.
        if ((dirtyFlags & 0x4L) != 0) {
            String orderDescription = medicationOrder != null ? medicationOrder.getDescription() : null;
            orderSourceText = String.format(this.source.getResources().getString(R.string.med_pass_warning_allergy_source_order_text), orderDescription);
        } else {
            orderSourceText = null;
        }

        String supplySourceText;
        // Supply wording: the description comes from the order's supply and is null when either
        // the order or its supply is missing.
        if ((dirtyFlags & 0x8L) != 0) {
            MedicationOrderSupply supply;
            if (medicationOrder != null) {
                supply = medicationOrder.getSupply();
            } else {
                supply = null;
            }
            String supplyDescription = supply != null ? supply.getDescription() : null;
            supplySourceText = String.format(this.source.getResources().getString(R.string.med_pass_warning_allergy_source_supply_text), supplyDescription);
        } else {
            supplySourceText = null;
        }

        // Example: an order whose isWasTriggeredBySupply() is true and whose supply is described
        // as "Bulk stock" shows the supply resource filled with "Bulk stock". When it is false,
        // the line shows the order resource filled with the order's description.
        String sourceText = bindingsChanged != 0 ? (triggeredBySupply ? supplySourceText : orderSourceText) : null;

        // All ten text views are written together through BindingAdapters.setText whenever the
        // model changed or a full invalidate was requested.
        if (bindingsChanged != 0) {

            BindingAdapters.setText(this.allergen, allergenText);
            BindingAdapters.setText(this.acknowledgedBy, acknowledgedByText);
            BindingAdapters.setText(this.onsetDate, onsetDateText);
            BindingAdapters.setText(this.reactionNote, reactionNoteText);
            BindingAdapters.setText(this.reactionSubType, reactionSubTypeText);
            BindingAdapters.setText(this.reactionType, reactionTypeText);
            BindingAdapters.setText(this.resolvedDate, resolvedDateText);
            BindingAdapters.setText(this.severity, severityText);
            BindingAdapters.setText(this.source, sourceText);
            BindingAdapters.setText(this.type, typeText);
        }
    }
// dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
        flag 2 (0x4L): source shown as order text
        flag 3 (0x8L): source shown as supply text
        flag 4 (0x10L): reactionSubType != null
        flag 5 (0x20L): reactionSubType == null
        flag 6 (0x40L): reactionNote != null
        flag 7 (0x80L): reactionNote == null
        flag 8 (0x100L): reactionType != null
        flag 9 (0x200L): reactionType == null
        flag 10 (0x400L): acknowledgedBy != null
        flag 11 (0x800L): acknowledgedBy == null
        */

}
