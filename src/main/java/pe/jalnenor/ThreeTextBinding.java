/*
 * Abstract binding base whose constructor takes three text views but passes only the component,
 * root and field count to ViewDataBinding.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

public abstract class ThreeTextBinding extends ViewDataBinding {
    public ThreeTextBinding(Object bindingComponent, View root, int localFieldCount, PccTextView text01, PccTextView text02, PccTextView text03) {
        super(bindingComponent, root, localFieldCount);
    }
}
