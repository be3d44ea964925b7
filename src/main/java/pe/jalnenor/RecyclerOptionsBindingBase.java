/*
 * Base for the options list binding; its constructor forwards the component, root and local field
 * count to ViewDataBinding and declares no fields.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerOptionsBindingBase extends ViewDataBinding {

    public RecyclerOptionsBindingBase(Object component, View root, int localFieldCount, RecyclerView recyclerOptions) {
        super(component, root, localFieldCount);
    }
}
