/*
 * Abstract data-binding base for the external links screen that holds the list RecyclerView and
 * the PccToolbar as final fields. ExternalLinksBindingImpl finds those views and passes them to
 * this constructor.
 */
package filters.more;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;

public abstract class ExternalLinksBaseBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final PccToolbar toolbar;

    public ExternalLinksBaseBinding(Object bindingComponent, View view, int i, RecyclerView recyclerView, PccToolbar pccToolbar) {
        super(bindingComponent, view, i);
        this.recyclerView = recyclerView;
        this.toolbar = pccToolbar;
    }
}
