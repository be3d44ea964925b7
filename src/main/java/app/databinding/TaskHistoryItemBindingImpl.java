/*
 * Shows one documentation history entry as three localized lines: the effective date, the
 * documented date and who documented it. setVariable stores the DocumentationContext under id 3
 * and marks bit 0x1, while invalidateAll marks bit 0x2. executeBindings snapshots and clears the
 * flags, formats the strings through the entry's own context and the shared date formatter, and
 * binds all three views together through BindingAdapters.bindSetValue.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import pe.meldeto.BindingAdapters;
import pe.taltevo.DocumentationContext;
import pe.calnovan.DateTimes;

public class TaskHistoryItemBindingImpl extends TaskHistoryItemBinding  {

    /**
     * Only the chevron icon has an id without an expression, and it lands in slot 4.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.chevron_icon, 4);
    }
    public final ConstraintLayout mboundView0;

    public TaskHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private TaskHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the icon first. The bound text views are slots 1 to 3, with the
        // documented date at 3 and the effective date at 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (PccTextView) bindings[1]
            , (PccTextView) bindings[3]
            , (PccTextView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.documentedByView.setTag(null);
        this.documentedDateView.setTag(null);
        this.effectiveDateView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: history item changed, 0x2: full rebind
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (3 == variableId) {
            this.mHistoryItem = (DocumentationContext) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DocumentationContext historyItem = mHistoryItem;
        String documentedByText = null;
        String effectiveDateText;
        String documentedDateText;

        // 0x3 covers both bits. If the item is null, all three strings stay null and the views are
        // bound to null. The model and both dates it returns are used without null checks, so they
        // must be present whenever an item is set.
        if ((dirtyFlags & 0x3L) != 0 && historyItem != null) {
            // Each date is formatted with the shared formatter from DateTimes and then inserted
            // into its string resource through the entry's context.
            effectiveDateText = historyItem.context.getString(R.string.documentation_task_details_history_effective_date, historyItem.model.getEffectiveDateTime().format(DateTimes.dateFormatter.formatter()));
            documentedDateText = historyItem.context.getString(R.string.documentation_task_details_history_documented_date, historyItem.model.getDocumentedDate().format(DateTimes.dateFormatter.formatter()));
            // The documented-by resource takes two arguments: the name and the title from the
            // model.
            documentedByText = historyItem.context.getString(R.string.documentation_task_details_history_documented_by, historyItem.model.getDocumentedBy(), historyItem.model.getDocumentedByTitle());
        } else {
            effectiveDateText = null;
            documentedDateText = null;
        }
        // The three views are updated together, so a change to any part of the entry rewrites all
        // of them.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.bindSetValue(this.documentedByView, documentedByText);
            BindingAdapters.bindSetValue(this.documentedDateView, documentedDateText);
            BindingAdapters.bindSetValue(this.effectiveDateView, effectiveDateText);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
