/*
 * Keeps the RecyclerView of the multiple-responses layout in a final field, after passing the
 * component, root and local field count to ViewDataBinding.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MultiResponsesBindingBase extends ViewDataBinding {

    // View consts
    public final RecyclerView recyclerView;

    public MultiResponsesBindingBase(Object component, View root, int localFieldCount, RecyclerView recyclerView) {
        super(component, root, localFieldCount);
        this.recyclerView = recyclerView;
    }
}
