/*
 * Binds a report options panel whose switches and button carry no bound values. The draft, shift
 * and all-day switches and the populate button are found by id into slots 1 to 4 and passed with
 * the root container from slot 0 to the base. After that only the flag bookkeeping is left:
 * invalidateAll sets bit 0x1 and requests a rebind, and executeBindings clears it without touching
 * any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;

import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class ReportOptionsBinding extends SwitchBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.draft_option_switch, 1);
        ReportOptionsBinding.sViewsWithIds.put(R.id.shift_report_option_switch, 2);
        ReportOptionsBinding.sViewsWithIds.put(R.id.all_day_report_option_switch, 3);
        ReportOptionsBinding.sViewsWithIds.put(R.id.populate_order_details_button, 4);
    }

    public ReportOptionsBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, ReportOptionsBinding.sViewsWithIds));
    }

    private ReportOptionsBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Arguments follow the base constructor's order, not slot order: slot 3, the all-day
        // switch, comes first, and slot 0, the container, comes fifth.
        super(bindingComponent, root, 0, (SwitchCompat)array[3], (SwitchCompat)array[1], (AppCompatButton)array[4], (LinearLayout)array[0], (SwitchCompat)array[2]);
        this.mDirtyFlags = -1L;
        this.switchContainer.setTag((Object)null);
        root.setTag(BindingTags.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Every variable id is accepted and discarded, so setting any variable reports success but
        // changes nothing on screen.
        return true;
    }
}
