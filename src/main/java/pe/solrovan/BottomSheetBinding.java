/*
 * Binds the bottom sheet layout, a LinearLayout holding a title and an action list, with no data
 * variables. The public constructor collects the views into an array, hands the list and title to
 * RecyclerViewBindingBase and keeps the root container. n(), m() and j() only set, test and clear
 * dirtyFlags, so a binding pass changes no view.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class BottomSheetBinding extends RecyclerViewBindingBase  {

    /**
     * Index 0 is the root container, the title sits at 1 and the action list at 2, matching the
     * casts in the private constructor.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.bottomsheet_title, 1);
        viewIndexes.put(R.id.bottomsheet_action_list, 2);
    }
    public final LinearLayout container;

    /**
     * The count 3 covers the root plus the two views in viewIndexes.
     */
    public BottomSheetBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.s(component, view, 3, null, viewIndexes));
    }

    private BottomSheetBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (RecyclerView) bindings[2] /* bottomsheet_action_list */
                , (PccTextView) bindings[1] /* bottomsheet_title */
        );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    public long dirtyFlags = -1L;

    @Override
    public void n() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Nothing is bound here, so a pass only clears the flags under the lock.
     */
    @Override
    public void j() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    /**
     * Accepts every variable id and stores nothing, so callers always get true.
     */
    @Override
    public boolean E(int variableId, Object variable)  {
        return true;
    }
}
