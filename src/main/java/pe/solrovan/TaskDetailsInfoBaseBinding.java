/*
 * Abstract binding that exposes one RecyclerView, the task detail info list, as a final field set
 * once through the constructor.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class TaskDetailsInfoBaseBinding extends ViewDataBinding {

    public final RecyclerView infoList;

    public TaskDetailsInfoBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                            RecyclerView infoList
    ) {
        super(bindingComponent, root, localFieldCount);
        this.infoList = infoList;
    }
}
