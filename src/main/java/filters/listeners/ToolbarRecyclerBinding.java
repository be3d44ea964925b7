/*
 * Base binding that keeps a recycler view, a toolbar and a title view supplied by a subclass such
 * as ImageGalleryBinding, and passes the remaining arguments to ViewDataBinding.
 */
package filters.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;

public abstract class ToolbarRecyclerBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final PccToolbar toolbar;
    public final PccTextView titleView;

    public ToolbarRecyclerBinding(Object obj, View view, int i, RecyclerView recyclerView, PccToolbar pccToolbar, PccTextView pccTextView) {
        super(obj, view, i);
        this.recyclerView = recyclerView;
        this.toolbar = pccToolbar;
        this.titleView = pccTextView;
    }
}
