/*
 * Binds the task details info layout, a LinearLayout with the info list, and has no data
 * variables. The constructor gathers two views, gives the list to the base class and keeps the
 * root. n(), m() and j() only set, test and clear dirtyFlags, and E() accepts any id without
 * storing it.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

public class TaskDetailsInfoBinding extends TaskDetailsInfoBaseBinding  {

    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        // The list is at index 1 and the root container at 0, which is why the array size is 2.
        viewIndexes.put(R.id.list_task_detail_info, 1);
    }
    public final LinearLayout container;

    public TaskDetailsInfoBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.s(component, view, 2, null, viewIndexes));
    }

    private TaskDetailsInfoBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (RecyclerView) bindings[1] /* list_task_detail_info */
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
     * Nothing is bound, so a pass only clears the flags under the lock.
     */
    @Override
    public void j() {
        synchronized(this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean E(int variableId, Object variable)  {
        // Returns true for every id, including ids this layout has no variable for.
        return true;
    }
}
