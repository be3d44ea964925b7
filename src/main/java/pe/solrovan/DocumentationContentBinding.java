/*
 * Concrete data binding for the documentation screen. It maps ten views, three of them included
 * card layouts, and turns the DocumentationItemModel from setDocumentation into a strikeout
 * banner, a last-administered banner with an optional late-entry suffix, and the instruction
 * card's data. Its state is dirtyFlags, a bit set guarded by synchronized(this): setters and child
 * callbacks OR bits into it, invalidateAll resets it to the full-rebind bit, and executeBindings
 * snapshots and clears it before updating views. The included bindings are linked back to this
 * binding and are invalidated, checked for pending work and executed together with it.
 */
package pe.solrovan;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;
import pe.taltevo.DocumentationItemModel;
import filters.tasks.InstructionInfo;
import app.databinding.DocumentationCardBinding2;
import app.databinding.DocumentationCardBinding3;
import app.databinding.InstructionBindingBase;
import pe.torvoza.ResidentManager;
import pe.view.ViewUtils2;
import pe.calnovan.DateTimes;

public class DocumentationContentBinding extends DocumentationBaseBinding {
    /**
     * Ten view slots; slot 1, the content LinearLayout, hosts the three includes set up in the
     * static block.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
    /**
     * Maps layout ids to slot indexes for the views found by id: app bar 7, warning banner 8,
     * scroll view 9.
     */
    public static final SparseIntArray viewIndexMap;
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout contentLayout;
    /**
     * Starts at -1, with every bit set, so all work counts as pending until the constructor's
     * invalidateAll replaces it with 16.
     */
    public long dirtyFlags = -1;

    public DocumentationContentBinding(androidx.databinding.DataBindingComponent component, View view) {
        // The views are mapped before the private constructor runs, so the superclass constructor
        // can receive them already cast, by slot index.
        this(component, view, mapViews(component, view, 10, includedLayouts, viewIndexMap));
    }

    private DocumentationContentBinding(androidx.databinding.DataBindingComponent component, View view, Object[] views) {
        // Slot order: 0 is the coordinator root, 1 the content layout, 2 the last-admin warning, 3
        // the strikeout warning, 4 to 6 the included bindings, 7 the app bar, 8 the warning banner
        // and 9 the scroll view.
        super(component, view, 3, (AppBarLayout) views[7], (WarningItemView) views[2], (InstructionBindingBase) views[4], (WarningItemView) views[3], (WarningItemView) views[8], (DocumentationCardBinding2) views[5], (FabNestedScrollView) views[9], (DocumentationCardBinding3) views[6]);
        this.lastAdminWarning.setTag(null);
        ViewDataBinding instructionBinding = this.instructionItem;
        if (instructionBinding != null) {
            // With mContainingBinding set, a rebind requested by the included binding is routed to
            // this outer binding, which then executes the include in its own pass.
            instructionBinding.mContainingBinding = this;
        }
        this.strikeoutWarning.setTag(null);
        ViewDataBinding timeTakenBinding = this.timeTakenItem;
        if (timeTakenBinding != null) {
            timeTakenBinding.mContainingBinding = this;
        }
        this.coordinatorRoot = (CoordinatorLayout) views[0];
        this.coordinatorRoot.setTag(null);
        this.contentLayout = (LinearLayout) views[1];
        this.contentLayout.setTag(null);
        ViewDataBinding effectiveDateBinding = this.effectiveDateItem;
        if (effectiveDateBinding != null) {
            effectiveDateBinding.mContainingBinding = this;
        }
        // Registers this binding on the root view under the data binding library's tag id, so the
        // binding can be looked up from the view later.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // Sets the full-rebind bit and schedules the first binding pass.
        invalidateAll();
    }

    private static Object[] mapViews(androidx.databinding.DataBindingComponent component, View view, int count, ViewDataBinding.IncludedLayouts includes, SparseIntArray viewIds) {
        return mapBindings(component, view, count, includes, viewIds);
    }

    @Override
    public void executeBindings() {
        long dirty;
        synchronized(this) {
            // The flags are read and cleared together under the lock, so bits set by another
            // thread during this pass stay pending for the next one instead of being lost.
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DocumentationItemModel documentation = this.mDocumentation;
        InstructionInfo instructionInfo = null;
        SpannableStringBuilder lastAdminTitle = null;
        int lastAdminVisibility = 0;
        // Bit 8 marks a new documentation variable, bit 16 a full rebind.
        long documentationDirty = dirty & 24;
        String strikeoutTitle;
        int strikeoutVisibility;
        if (documentationDirty != 0) {
            boolean hasStrikeout;
            boolean hasLastAdmin;
            if (documentation != null) {
                // Only a non-null strikeout date decides whether the strikeout banner is shown.
                hasStrikeout = documentation.model.getStrikeoutDate() != null;
                instructionInfo = documentation.task;
                // The last-admin banner is shown only when ViewUtils2.hasText accepts the
                // formatted date.
                hasLastAdmin = ViewUtils2.hasText(documentation.getFormattedDate());
                // Formats the strikeout date in DateTimes' default zone and fills the banner
                // template with it, the person and the reason; with no strikeout date the title is
                // the empty string.
                strikeoutTitle = documentation.model.getStrikeoutDate() != null
                        ? CEApplication.instance.getString(R.string.documentation_banner_strikeout,
                        org.threeten.bp.ZonedDateTime.ofInstant(documentation.model.getStrikeoutDate(), DateTimes.defaultZone.id).format(DateTimes.dateTimeFormatter.formatter()),
                        documentation.model.getStrikeoutBy(), documentation.model.getStrikeoutReason()) : "";
                // A null last-admin name is passed as empty text, so the template never shows the
                // word null.
                lastAdminTitle = new SpannableStringBuilder(CEApplication.instance.getString(R.string.documentation_banner_last_admin,
                        documentation.getFormattedDate(), documentation.model.getLastAdminName() == null ? "" : documentation.model.getLastAdminName()));
                // Late-entry period in hours, taken from the current visit's care plan; a null
                // period turns the late-entry check off.
                Integer lateEntryHours = ResidentManager.INSTANCE.filterState.visit.getCarePlan().getLateEntryPeriod();
                org.threeten.bp.Instant entryDate = documentation.model.getEnteredDate();
                org.threeten.bp.Instant effectiveDate = documentation.model.getEffectiveDate() == null ? null : documentation.model.getEffectiveDateTime().toInstant();
                // An entry is late when the effective time falls more than the period before
                // entry. With 24 hours and entry at 10:00 on day two, the cutoff is 10:00 on day
                // one: 09:59 on day one is late, 10:00 is not. A null in any of the three inputs
                // means not late.
                boolean isLateEntry = (lateEntryHours != null && entryDate != null && effectiveDate != null) ? effectiveDate.isBefore(entryDate.minusSeconds(lateEntryHours.intValue() * 60 * 60)) : false;
                if (isLateEntry) {
                    String string = CEApplication.instance.getString(R.string.documentation_banner_late_entry);
                    // The whole late-entry string is highlighted in the lateEntry colour and then
                    // appended after a space.
                    CharSequence lateEntryText = ViewUtils2.highlight(string, string, androidx.core.content.ContextCompat.getColor(CEApplication.instance, R.color.lateEntry));
                    lastAdminTitle.append(" ");
                    lastAdminTitle.append(lateEntryText);
                }
            } else {
                // With no model, both banners get null titles and are hidden.
                strikeoutTitle = null;
                lastAdminTitle = null;
                hasStrikeout = false;
                hasLastAdmin = false;
            }
            if (documentationDirty != 0) {
                dirty |= hasStrikeout ? 64 : 32;
            }
            if ((dirty & 24) != 0) {
                dirty |= hasLastAdmin ? 256 : 128;
            }
            // 0 and 8 are View.VISIBLE and View.GONE; the last-admin visibility keeps its default
            // of 0 unless there is no last-admin text.
            strikeoutVisibility = hasStrikeout ? 0 : 8;
            if (!hasLastAdmin) {
                lastAdminVisibility = 8;
            }
        } else {
            // Reached only when neither bit 8 nor bit 16 is set; these defaults are never applied,
            // because the view updates below test the same bits.
            instructionInfo = null;
            strikeoutTitle = null;
            strikeoutVisibility = 0;
        }
        // Views change only when a new model or a full rebind is pending; a pass caused only by
        // child bits 1, 2 or 4 goes straight to the include passes.
        if ((dirty & 24) != 0) {
            this.lastAdminWarning.setVisibility(lastAdminVisibility);
            this.lastAdminWarning.setWarningTitle(lastAdminTitle);
            this.instructionItem.setInstructionInfo(instructionInfo);
            this.strikeoutWarning.setVisibility(strikeoutVisibility);
            this.strikeoutWarning.setWarningTitle(strikeoutTitle);
        }
        // Each include runs its own pending work on every pass, whatever this binding's flags
        // hold.
        executeBindingsOn(this.instructionItem);
        executeBindingsOn(this.timeTakenItem);
        executeBindingsOn(this.effectiveDateItem);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local fields 0, 1 and 2 stand for the effective-date, instruction and time-taken
        // bindings, and set bits 1, 2 and 4. Only fieldId 0, a whole-object change, marks the
        // binding dirty; any other fieldId returns false.
        if (localFieldId == 0) {
            DocumentationCardBinding3 effectiveDateBinding = (DocumentationCardBinding3) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                this.dirtyFlags |= 1;
            }
            return true;
        } else if (localFieldId == 1) {
            InstructionBindingBase instructionBinding = (InstructionBindingBase) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                this.dirtyFlags |= 2;
            }
            return true;
        } else if (localFieldId != 2) {
            return false;
        } else {
            DocumentationCardBinding2 timeTakenBinding = (DocumentationCardBinding2) object;
            if (fieldId != 0) {
                return false;
            }
            synchronized(this) {
                this.dirtyFlags |= 4;
            }
            return true;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Only variable id 5 is handled; other ids return false so the caller knows nothing was
        // set. A value of the wrong type fails the cast with ClassCastException.
        if (5 != variableId) {
            return false;
        }
        setDocumentation((DocumentationItemModel) value);
        return true;
    }

    @Override
    public void setDocumentation(DocumentationItemModel documentation) {
        this.mDocumentation = documentation;
        synchronized(this) {
            this.dirtyFlags |= 8;
        }
        // Notifies observers of property 5, the same id setVariable accepts, then schedules the
        // rebind that will pick up bit 8.
        notifyPropertyChanged(5);
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true when this binding or any of its three includes has work pending; the
            // includes are checked outside the lock.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.instructionItem.hasPendingBindings()) {
            return true;
        }
        if (this.timeTakenItem.hasPendingBindings()) {
            return true;
        }
        if (this.effectiveDateItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs: bit 16 replaces any pending bits, because a full pass
            // updates every view and runs every include.
            this.dirtyFlags = 16;
        }
        // The includes are invalidated too, so all of their content is rebound in the same pass.
        this.instructionItem.invalidateAll();
        this.timeTakenItem.invalidateAll();
        this.effectiveDateItem.invalidateAll();
        requestRebind();
    }

    static {
        // The three included layouts sit inside slot 1, the content LinearLayout, and fill slots
        // 4, 5 and 6 in the order listed.
        includedLayouts.setIncludes(1, new String[]{"list_item_documentation_instruction", "list_item_effective_date_time", "list_item_time_taken"}, new int[]{4, 5, 6}, new int[]{R.layout.list_item_documentation_instruction, R.layout.list_item_effective_date_time, R.layout.list_item_time_taken});
        viewIndexMap = new SparseIntArray();
        viewIndexMap.put(R.id.appbar, 7);
        viewIndexMap.put(R.id.documentation_warning_banner, 8);
        viewIndexMap.put(R.id.fab_nested_scroll_view, 9);
    }
}
