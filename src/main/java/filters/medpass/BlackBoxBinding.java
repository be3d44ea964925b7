/*
 * Concrete data binding for a layout made of a linear root, a toolbar and a recycler view. The
 * constructor maps the root's views into an array, passes the toolbar and recycler to the base
 * binding, tags the root with this binding and requests an initial rebind. No variables or
 * observed fields are handled, so a rebind only clears the dirty flag.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

public class BlackBoxBinding extends ToolbarRecyclerBinding {
    /**
     * Maps view ids to slots in the bindings array: the toolbar goes to slot 1 and the recycler to
     * slot 2. Slot 0 holds the root layout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    /**
     * A nonzero value means a rebind is pending. The field starts at -1, invalidateAll sets it to
     * 1 and executeBindings resets it to 0.
     */
    public long dirtyFlags = -1;
    public final LinearLayout rootLayout;

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar_actionbar, 1);
        VIEWS_WITH_IDS.put(R.id.black_box_recycler_view, 2);
    }

    public BlackBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 3 passed to mapBindings is the size of the bindings array, one more than the highest
        // slot in VIEWS_WITH_IDS.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, VIEWS_WITH_IDS));
    }

    private BlackBoxBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[2], (PccToolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Tagging the root with this binding lets the data binding library find it from the view
        // later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        boolean z;
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                z = true;
            } else {
                z = false;
            }
        }
        return z;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are tracked, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports any variable id as handled while storing nothing.
        return true;
    }
}
