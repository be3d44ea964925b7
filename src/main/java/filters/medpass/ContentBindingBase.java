/*
 * Abstract data-binding base for layouts made of an included empty-state binding and a recycler
 * list; subclasses map the inflated views and pass both to the constructor, which keeps them as
 * final fields.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScrollDetailBinding;

public abstract class ContentBindingBase extends ViewDataBinding {
    public final ScrollDetailBinding emptyState;
    public final RecyclerView list;

    public ContentBindingBase(Object obj, View view, int i, ScrollDetailBinding scrollDetailBinding, RecyclerView recyclerView) {
        super(obj, view, i);
        this.emptyState = scrollDetailBinding;
        this.list = recyclerView;
    }
}
