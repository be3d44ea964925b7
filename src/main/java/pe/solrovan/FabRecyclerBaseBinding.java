/*
 * Abstract data-binding base that exposes a layout's FabNestedScrollView as fabScrollView; a
 * concrete subclass maps the views and passes the scroll view to the constructor.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public abstract class FabRecyclerBaseBinding extends ViewDataBinding {
    public final FabNestedScrollView fabScrollView;

    public FabRecyclerBaseBinding(Object obj, View view, int i, FabNestedScrollView fabNestedScrollView) {
        super(obj, view, i);
        this.fabScrollView = fabNestedScrollView;
    }
}
