/*
 * Binding for the reminder setup layout with no variables to bind: the switch, result view and
 * hour-minute picker are located by id, and rebinding only clears the pending flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.HourMinutePicker;
import com.norsatix.ceandroid.ui.uicomponent.SingleLineDisplayItemView;

import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;

public class SetupReminderBinding extends SetupReminderBaseBinding {

    /**
     * Registers the switch, result view and picker ids at slots 1, 2 and 3, which the constructor
     * casts to their view types.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.setup_reminder_switch, 1);
        viewIds.put(R.id.setup_reminder_result, 2);
        viewIds.put(R.id.hour_minute_picker, 3);
    }


    public SetupReminderBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 4, null, viewIds));
    }

    private SetupReminderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[0], (HourMinutePicker) bindings[3],
                (SingleLineDisplayItemView) bindings[2], (SwitchCompat) bindings[1]);
        this.rootLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        synchronized (this) {
            // 0x1 is the only bit ever used; m() stays true until j() clears it.
            dirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean E(int variableId, Object variable) {
            // Every variable id is reported as set, but nothing is stored or marked dirty.
            return true;
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            // No views depend on variables, so rebinding only clears the flags.
            dirtyFlags = 0;
        }
    }
}
