/*
 * Concrete binding for the external links layout. A static id map tells mapBindings which slots
 * hold the toolbar and the list, the private constructor wires them up, and a dirty-flag word
 * records whether a rebind is pending. The layout declares no variables, so executeBindings only
 * clears that flag.
 */
package filters.more;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;

public class ExternalLinksBindingImpl extends ExternalLinksBaseBinding {
    public final LinearLayout rootLayout;
    public long dirtyFlags;
    public static final SparseIntArray idMap;

    static {
        // Slot 0 is the root LinearLayout, slot 1 the toolbar and slot 2 the list, which is why
        // mapBindings is asked for 3 slots.
        idMap = new SparseIntArray();
        idMap.put(R.id.toolbar_actionbar, 1);
        idMap.put(R.id.external_link_list, 2);
    }

    public ExternalLinksBindingImpl(BindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, (ViewDataBinding.IncludedLayouts) null, idMap));
    }

    private ExternalLinksBindingImpl(BindingComponent component, View view, Object[] array) {
        super(component, view, 0, (RecyclerView) array[2], (PccToolbar) array[1]);
        // Starts with every bit set, so the binding counts as pending until invalidateAll sets it
        // to 1 and a binding pass clears it to 0.
        this.dirtyFlags = -1L;
        rootLayout = (LinearLayout) array[0];
        rootLayout.setTag((Object) null);
        // Stores this binding on the root view under BindingTags.dataBinding, so the binding can
        // later be looked up from the view.
        view.setTag(BindingTags.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int index, Object val) {
        // Every variable id is reported as accepted, although no value is kept.
        return true;
    }

    @Override
    public boolean onFieldChange(int index, Object val, int binding) {
        return false;
    }
}
