/*
 * Abstract binding for a layout with an action button, a list and a label. It also declares
 * pageCount and pageIndex fields whose abstract setters are left to subclasses.
 */
package pe.solrovan;

import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class CountButtonBaseBinding extends ViewDataBinding {

    public final Button actionButton;

    public final RecyclerView list;

    public final PccTextView label;

    public int pageCount;

    public int pageIndex;

    /**
     * pageCountLabel is accepted with the other views but is not stored in a field.
     */
    public CountButtonBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                            Button actionButton
            , RecyclerView list
            , PccTextView label
            , PccTextView pageCountLabel
    ) {
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.list = list;
        this.label = label;
    }

    public abstract void setPageCount(int count);

    public abstract void setPageIndex(int index);
}
