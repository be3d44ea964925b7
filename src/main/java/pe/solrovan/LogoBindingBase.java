/*
 * Abstract base for the logo binding. The constructor accepts two guidelines and two images but
 * passes only the component, root and field count to ViewDataBinding, so no view references are
 * kept.
 */
package pe.solrovan;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class LogoBindingBase extends ViewDataBinding {
    public LogoBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , Guideline logoGuideline
        , ImageView logoImage
        , Guideline pccLogoGuideline
        , ImageView pccLogoImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
