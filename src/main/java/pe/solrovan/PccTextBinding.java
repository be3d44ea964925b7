/*
 * Abstract base binding whose constructor takes a text view but forwards only the component, root
 * and local field count to ViewDataBinding.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class PccTextBinding extends ViewDataBinding {
    public PccTextBinding(Object bindingComponent, View root, int localFieldCount, PccTextView pccText) {
        super(bindingComponent, root, localFieldCount);
    }
}
