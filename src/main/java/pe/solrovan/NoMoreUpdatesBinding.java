/*
 * Binds a static layout made of a root linear layout and one text view, with no variables,
 * includes or observed fields. The only state is the dirty-flag word. n sets it to 1 and calls B,
 * and j clears it without touching any view. m reports true until j has run.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class NoMoreUpdatesBinding extends PccTextBinding {
    // Views with IDs
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.no_more_updates, 1);
    }

    // Views
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;

    public NoMoreUpdatesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Two slots: 0 is the root layout and 1 is the text view mapped from R.id.no_more_updates.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    private NoMoreUpdatesBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so u has nothing to match and always returns false.
        super(bindingComponent, root, 0,
                (PccTextView) bindings[1]);

        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        n();
    }

    @Override
    public boolean E(int variableId, Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void j() {
        // Clearing the flags is the whole pass, since the layout holds no bound values.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 0x1L;
        }
        B();
    }
}
