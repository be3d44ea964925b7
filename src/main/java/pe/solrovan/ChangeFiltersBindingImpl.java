/*
 * Keeps the filter settings screen in step with its three bound variables. The constructor
 * collects eleven views, hands them to the base class, attaches the row listener and asks for a
 * full refresh. Each setter stores its variable, ORs in a dirty bit, notifies and requests a
 * rebind. executeBindings then takes and clears the bits under the same lock and writes only the
 * parts those bits cover. Setting labels after construction, for example, gives 0x8 | 0x4 = 0xc,
 * so both the rows and the title are written.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.more.ChangeFiltersFragment;
import com.norsatix.ceandroid.ui.uicomponent.ItemView;

import pe.calnovan.DateTimes;
import pe.valsarex.AssignmentState;
import pe.valsarex.TerminologyLabels;

/**
 * Binds the filter settings screen: each row shows the chosen facility, shift, assignment (or
 * unit), position, act-as position, floor and date of the bound AssignmentState; the facility row
 * is titled with the community term; ChangeFiltersRowListener makes the rows open their pick
 * lists. Dirty bits: 0x1 fragment, 0x2 filter settings, 0x4 labels, 0x8 full refresh.
 */
public class ChangeFiltersBindingImpl extends ChangeFiltersBinding {
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The toolbar is the one view found by its id; 10 is its slot in the bindings array.
        sViewsWithIds.put(R.id.toolbar_actionbar, 10);
    }

    @NonNull
    public final LinearLayout rootLayout;
    /**
     * Starts with every bit set, so the binding counts as pending before the constructor's
     * invalidateAll narrows it to the full-refresh bit.
     */
    public long dirtyFlags = -1L;

    public ChangeFiltersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 11-slot array from the view tree, slot 10 coming from the id table
        // above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ChangeFiltersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the switch, slots 2 to 9 the rows and slot 10 the
        // toolbar; the 0 is the count of observed local fields, which is why onFieldChange has
        // nothing to react to.
        super(bindingComponent, root, 0, (Switch) bindings[1], (ItemView) bindings[2], (ItemView) bindings[3],
                (ItemView) bindings[4], (ItemView) bindings[5], (ItemView) bindings[6], (ItemView) bindings[7],
                (ItemView) bindings[8], (ItemView) bindings[9], (PccToolbar) bindings[10]);
        this.rootLayout = (LinearLayout) bindings[0];
        // The tags only served to find the views, so slots 0 to 9 lose them; the toolbar, found by
        // id, is left alone.
        for (int i = 0; i < 10; i++) ((View) bindings[i]).setTag(null);
        // Lets the binding be looked up again from its root view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Each row opens its pick list (or the date dialog) for the bound fragment.
        filters.more.ChangeFiltersRowListener.attach(this);
        // Schedules the first bind, which fills every row and the title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, since 0x8 alone already makes executeBindings write both
            // the rows and the title.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The ids are the ones the setters pass to notifyPropertyChanged.
        if (variableId == 2) setFragment((ChangeFiltersFragment) variable);
        else if (variableId == 5) setFilterSettings((AssignmentState) variable);
        else if (variableId == 31) setResident((TerminologyLabels) variable);
        else return false;
        // Returning true tells the caller the id was handled; an unknown id returns false and
        // changes nothing.
        return true;
    }

    @Override
    public void setFragment(@Nullable ChangeFiltersFragment fragment) {
        this.mFragment = fragment;
        // A fragment change sets 0x1 only, which no branch of executeBindings reads, so no row is
        // rewritten for it.
        mark(0x1L, 2);
    }

    @Override
    public void setFilterSettings(@Nullable AssignmentState filterSettings) {
        this.mFilterSettings = filterSettings;
        mark(0x2L, 5);
    }

    @Override
    public void setResident(@Nullable TerminologyLabels resident) {
        this.mResident = resident;
        mark(0x4L, 31);
    }

    /**
     * Bits from several setters pile up until the next executeBindings, which then handles them in
     * one pass.
     */
    private void mark(long bit, int variableId) {
        synchronized (this) {
            dirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never calls for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long flags;
        // Reading and clearing together under the lock means a setter that runs during the bind
        // sets a fresh bit and schedules another pass instead of being lost.
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        // Both variables are read once into locals, so a setter running mid-bind cannot mix old
        // and new values within this pass.
        AssignmentState state = mFilterSettings;
        TerminologyLabels labels = mResident;
        // 0xa is filter settings (0x2) or full refresh (0x8); the rows are written whenever either
        // is set.
        if ((flags & 0xaL) != 0L) {
            // A null state clears every row.
            facilityItem.setItemValue(state != null && state.visit != null ? state.visit.getName() : null);
            shiftItem.setItemValue(state != null && state.assignment != null ? state.assignment.getDisplayText() : null);
            String slot = null;
            if (state != null) {
                // In unit mode the assignment row shows the unit's name, otherwise the selected
                // slot's label; either may be null, which clears the row.
                if (state.isUnitSelectionActive()) slot = state.unit != null ? state.unit.getDisplayName() : null;
                else slot = state.selectedSlot != null ? state.selectedSlot.getLabel() : null;
            }
            assignmentItem.setItemValue(slot);
            positionItem.setItemValue(state != null && state.position != null ? state.position.getDisplayName() : null);
            actAsPositionItem.setItemValue(state != null && state.actAsPosition != null ? state.actAsPosition.getDisplayName() : null);
            floorItem.setItemValue(state != null && state.profile != null ? state.profile.getFloorDesc() : null);
            dateItem.setItemValue(state != null && state.now != null ? DateTimes.formatDate(state.now) : null);
        }
        // 0xc is labels (0x4) or full refresh (0x8); with null labels the title keeps its old
        // text, whereas the row values above are cleared.
        if ((flags & 0xcL) != 0L && labels != null) {
            facilityItem.setItemTitle(labels.getCommunityLabel());
        }
    }
}
