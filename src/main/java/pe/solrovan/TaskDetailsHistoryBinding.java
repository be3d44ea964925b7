/*
 * Binds the task history screen, a LinearLayout holding an included empty screen and the history
 * list. The constructor builds the view array from the included-layout table and the id map and
 * passes 1 as the local field count; u() maps local field 0 to the included binding. n() and m()
 * also call the included binding. j() fills the empty screen's background and message on a full
 * pass, then calls k() on the included binding every time.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.documentation.TaskDetailsHistoryFragment;
import app.databinding.ScrollDetailBinding;

public class TaskDetailsHistoryBinding extends TaskDetailsBaseBinding {

    /**
     * Lists the empty_screen layout, whose binding the private constructor reads at index 1.
     */
    public static final ViewDataBinding.f includedLayouts = new ViewDataBinding.f(
        3);
    static {
        includedLayouts.a(
            0, new String[] {"empty_screen"}, new int[] {1}, new int[] {R.layout.empty_screen});
    }
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // The history list is at index 2; index 0 is the root LinearLayout.
        VIEWS_WITH_IDS.put(R.id.list_task_detail_history, 2);
    }
    public final LinearLayout rootLayout;

    public TaskDetailsHistoryBinding(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.s(component, view, 3, includedLayouts, VIEWS_WITH_IDS));
    }

    private TaskDetailsHistoryBinding(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 1
                , (ScrollDetailBinding) bindings[1] /* empty_screen */
                , (RecyclerView) bindings[2] /* list_task_detail_history */
        );
        // bindings[1] is cast without a check, so the assignment is skipped when that slot holds
        // no binding.
        if (this.emptyScreen != null) {
            this.emptyScreen.r = this;
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    public long dirtyFlags = -1L;

    /**
     * Resetting also calls n() on the included binding before B(), so both are reset together.
     */
    @Override
    public void n() {
        synchronized(this) {
            dirtyFlags = 0x4L;
        }
        emptyScreen.n();
        B();
    }

    /**
     * Also reports pending work when the included binding's m() returns true, even if this
     * binding's own flags are clear.
     */
    @Override
    public boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (emptyScreen.m()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeEmptyScreen((ScrollDetailBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only field 0 of the included binding raises 0x1; any other field id returns false and leaves
     * the flags alone.
     */
    private boolean onChangeEmptyScreen(ScrollDetailBinding emptyScreen, int fieldId) {
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }


    @Override
    public void j() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only the full-pass bit 0x4 from n() sets the background and title; the 0x1 from
        // onChangeEmptyScreen does not match this mask. The title is the empty_task_message string
        // formatted with "History".
        if ((dirtyFlags & 0x4L) != 0) {
            this.emptyScreen.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(this.l.getContext(), R.drawable.ic_empty_box));
            this.emptyScreen.setTitle(this.l.getResources().getString(R.string.empty_task_message, "History"));
        }
        this.emptyScreen.k();
    }

    @Override
    public boolean E(int variableId, Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            // the fragment is accepted as a variable but nothing is bound to it
            TaskDetailsHistoryFragment fragment = (TaskDetailsHistoryFragment) variable;
        }
        else {
            // Every id other than 2 is refused with false.
            variableSet = false;
        }
        return variableSet;
    }
}
