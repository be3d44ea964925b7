/*
 * Binds a documentation item's model to three text views and the visibility of a fourth.
 * setVariable stores the item, sets bit 0x1 and schedules a pass. executeBindings then reads the
 * model's author, time stamp, effective date and controlled flag. It formats both dates in the
 * default zone and fills three string resources. The status view is shown only for a controlled
 * model.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import pe.calnovan.DateTimes;
import pe.taltevo.DocumentationItemModel;
import pe.format.DateFormatStyle;
import pe.bindingresources.BindingTags;
import app.documentation.ServiceDocumentation;
import pe.time.DateFormatter;
import pe.time.DateTime;
import com.norsatix.ceandroid.R;

public class BehaviorDocumentedBindingImpl extends BehaviorDocumentedBinding  {

    /**
     * The icon and the history container take slots 5 and 6, and the base class stores neither.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.icon, 5);
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.order_admin_history_container, 6);
    }
    public final androidx.constraintlayout.widget.ConstraintLayout root;

    public BehaviorDocumentedBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots in all: 0 is the root layout and 5 and 6 come from the id map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private BehaviorDocumentedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // With the base class's positional assignment, slot 4 ends in documentedBy, 3 in
        // documentedDate, 2 in documentedStatus and 1 in effectiveDate.
        super(bindingComponent, root, 0
        , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[4], (com.norsatix.android.ui.uicomponent.PccTextView) bindings[3]
        , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[2], (android.widget.ImageView) bindings[5]
        , (com.norsatix.android.ui.uicomponent.PccTextView) bindings[1], (android.widget.LinearLayout) bindings[6]
        );
        this.documentedBy.setTag(null);
        this.documentedDate.setTag(null);
        this.documentedStatus.setTag(null);
        this.effectiveDate.setTag(null);
        this.root = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.root.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-rebind bit. executeBindings tests 0x3, so either this bit or the
                // behavior bit triggers the work.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 3 is the behavior item, and any other id returns false.
        if (3 == variableId) {
            this.mBehavior = (DocumentationItemModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Notifies property listeners of variable 3 before the rebind is scheduled.
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under one lock means bits set by a concurrent
            // setVariable go to the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentationItemModel behavior = mBehavior;
        java.lang.String documentedByText = null;
        int statusVisibility = 0;
        java.lang.String documentedDateText;
        java.lang.String effectiveDateText;

        if ((dirtyFlags & 0x3L) != 0) {
            ServiceDocumentation behaviorModel;
            if (behavior != null) {
                // read behavior.model
                behaviorModel = behavior.model;
            } else {
                behaviorModel = null;
            }
            DateTime behaviorModelTimeStamp;
            java.lang.String behaviorModelEffectiveDate;
            boolean behaviorModelControlled;
            java.lang.String behaviorModelDocumentedBy;
            // A null item or a null model leaves the author, time stamp and date null and the
            // controlled flag false.
            if (behaviorModel != null) {
                behaviorModelTimeStamp = behaviorModel.getTimeStamp();
                behaviorModelEffectiveDate = behaviorModel.getEffectiveDate();
                behaviorModelControlled = behaviorModel.isControlled();
                behaviorModelDocumentedBy = behaviorModel.getDocumentedBy();
            } else {
                behaviorModelDocumentedBy = null;
                behaviorModelTimeStamp = null;
                behaviorModelEffectiveDate = null;
                behaviorModelControlled = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                dirtyFlags |= behaviorModelControlled ? 0x8L : 0x4L;
            }
            // The time stamp becomes text so that both dates pass through the same parse and
            // format step below.
            java.lang.String behaviorModelTimeStampString = behaviorModelTimeStamp != null ? behaviorModelTimeStamp.toString() : null;
            // INVISIBLE hides the status view but keeps its layout space, so the row does not
            // shift when the flag changes.
            statusVisibility = behaviorModelControlled ? View.VISIBLE : View.INVISIBLE;
            // When the model has no author name, documentedByText stays null.
            if (behaviorModelDocumentedBy != null) {
                documentedByText = behaviorModelDocumentedBy;
            }
            DateFormatStyle defaultFormatter = DateTimes.defaultFormatter;
            // Both dates are parsed, moved into the default zone and formatted for display.
            java.lang.String formattedTimeStamp = DateFormatter.of(DateTime.parse(behaviorModelTimeStampString), DateTimes.defaultZone).format(DateTimes.dateTimeFormat);
            java.lang.String formattedEffectiveDate = DateFormatter.of(DateTime.parse(behaviorModelEffectiveDate), DateTimes.defaultZone).format(DateTimes.dateTimeFormat);
            // Each resource is a format string with one argument, filled from the values computed
            // above.
            documentedByText = this.documentedBy.getResources().getString(com.norsatix.ceandroid.R.string.link_behavior_documented_by, documentedByText);
            documentedDateText = this.documentedStatus.getResources().getString(com.norsatix.ceandroid.R.string.link_behavior_documented_date_text, formattedTimeStamp);
            effectiveDateText = this.documentedDate.getResources().getString(com.norsatix.ceandroid.R.string.link_behavior_effective_date, formattedEffectiveDate);
        } else {
            // These stay null when no relevant bit is set, but the setters below are skipped in
            // that case as well.
            documentedDateText = null;
            effectiveDateText = null;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // Texts go by field: documentedDate shows the effective date and documentedStatus
            // shows the documented date.
            BindingAdapters.setText(this.documentedBy, documentedByText);
            BindingAdapters.setText(this.documentedDate, effectiveDateText);
            BindingAdapters.setText(this.documentedStatus, documentedDateText);
            // The effectiveDate field, which holds slot 1, gets only its visibility set here.
            this.effectiveDate.setVisibility(statusVisibility);
        }
    }
    // Dirty bits: 0x1 behavior, 0x2 full rebind.
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
