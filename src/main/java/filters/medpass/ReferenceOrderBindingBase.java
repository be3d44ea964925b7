/*
 * Abstract binding base that holds the included empty-screen binding and the RecyclerView for the
 * reference order layout. ReferenceOrderBinding fills both from its mapped slots 1 and 2 and
 * passes the observed-field count through to ViewDataBinding.
 */
package filters.medpass;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ScrollDetailBinding;

public abstract class ReferenceOrderBindingBase extends ViewDataBinding {
    
    public final ScrollDetailBinding emptyScreenBinding;
    
    public final RecyclerView recyclerView;

    public ReferenceOrderBindingBase(Object object, View view, int i, ScrollDetailBinding scrollDetailBinding, RecyclerView recyclerView) {
        super(object, view, i);
        this.emptyScreenBinding = scrollDetailBinding;
        this.recyclerView = recyclerView;
    }
}
