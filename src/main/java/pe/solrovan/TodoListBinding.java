/*
 * Binds the to-do list screen, a CoordinatorLayout whose app bar, grouped task list and action
 * button are handed to ExpandableHeaderBindingBase. The only variable is the title (id 27).
 * setTitle() stores it in mTitle and raises bit 0x1, and n() raises 0x2. j() takes and clears the
 * flags under the lock and writes the title into countText when either bit is set.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;

public class TodoListBinding extends ExpandableHeaderBindingBase  {

    /**
     * Indices 3, 4 and 5 hold the mapped views; 0 is the root, and 1 and 2 are the LinearLayout
     * and PccTextView passed to the base class without entries here.
     */
    public static final SparseIntArray idToIndex = new SparseIntArray();
    static {
        idToIndex.put(R.id.appbar, 3);
        idToIndex.put(R.id.grouped_task_list, 4);
        idToIndex.put(R.id.fab_button_todo_list, 5);
    }
    public final CoordinatorLayout root;

    public TodoListBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.s(component, view, 6, null, idToIndex));
    }

    private TodoListBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (AppBarLayout) bindings[3] /* appbar */
                , (MaterialButton) bindings[5] /* fab_button_todo_list */
                , (ExpandableHeaderRecyclerView) bindings[4] /* grouped_task_list */
                , (PccTextView) bindings[2]
                , (LinearLayout) bindings[1]
        );
        this.root = (CoordinatorLayout) bindings[0];
        this.root.setTag(null);
        this.countText.setTag(null);
        this.headerLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    /**
     * -1L sets every bit, so m() returns true before the first j().
     */
    public long dirtyFlags = -1L;

    @Override
    public void n() {
        synchronized(this) {
            dirtyFlags = 0x2L;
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

    @Override
    public void setTitle(String title) {
        // The bit is raised under the lock after the field is written, so the next j() reads the
        // new title.
        this.mTitle = title;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        i(27);
        B();
    }


    @Override
    public void j() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.mTitle;
        // Example: setTitle("Tasks") after a pass leaves the flags at 0x1, which matches 0x3, so
        // the text becomes Tasks and the view is shown. setTitle(null) also clears the text.
        if ((dirtyFlags & 0x3L) != 0) {
            TextView titleView = this.countText;
            titleView.setText(title);
            // the title view is hidden while there is no title
            titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public boolean E(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 27 is accepted and routed through setTitle, so the flag is raised as in a direct
        // call; other ids return false.
        if (27 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
