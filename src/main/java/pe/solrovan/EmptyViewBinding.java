/*
 * Binding for the loading/empty-view layout, which has no variables. The constructor hands the
 * scroll container, spinner and message text to the superclass. invalidateAll sets one dirty bit
 * and asks for a rebind, and executeBindings only clears that bit, since there is nothing to bind.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class EmptyViewBinding extends LoadingEmptyViewBinding {
    static {
        // The spinner and the message text have no binding expression, so they are looked up by id
        // into slots 1 and 2; slot 0, the scroll container, comes from its binding tag.
        sViewsWithIds = new SparseIntArray();
        EmptyViewBinding.sViewsWithIds.put(R.id.empty_view_loading_spinner, 1);
        EmptyViewBinding.sViewsWithIds.put(R.id.empty_view_message_text, 2);
    }

    public EmptyViewBinding(DataBindingComponent component, View root) {
        this(component, root, EmptyViewBinding.mapBindings(component, root, 3, null, EmptyViewBinding.sViewsWithIds));
    }

    private EmptyViewBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, ((NestedScrollView)bindings[0]), ((ProgressBar)bindings[1]), ((PccTextView)bindings[2]));
        this.dirtyFlags = -1;
        this.scrollContainer.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.dirtyFlags != 0) {
                return true;
            }
            else {
                return false;
            }
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Accepts every variable id without storing anything, so setting any variable reports
        // success.
        return true;
    }

    public static final SparseIntArray sViewsWithIds;
    public long dirtyFlags;
}
