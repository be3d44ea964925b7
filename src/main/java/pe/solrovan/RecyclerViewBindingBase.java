/*
 * Abstract binding base for a list layout that keeps only the RecyclerView. The emptyList text
 * view passed to the constructor is not stored, so a subclass that needs it must keep its own
 * reference.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class RecyclerViewBindingBase extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public RecyclerViewBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView recyclerView
        , PccTextView emptyList
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
    }
}
