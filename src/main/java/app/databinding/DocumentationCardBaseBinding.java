/*
 * Holds the card layout, the binding of the included text input layout and a DocumentationView
 * variable; DocumentationCardBinding fills the views from its view array and stores the variable
 * in setVariable.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

import pe.jalnenor.QuestionTextInputBindingBase;
import pe.valbefen.DocumentationView;

public abstract class DocumentationCardBaseBinding extends ViewDataBinding {
    public final DocumentationCardLayout cardLayout;
    public final QuestionTextInputBindingBase textInputBinding;
    /**
     * Only stored: no rebind in DocumentationCardBinding reads it.
     */
    public DocumentationView textInputViewModel;

    public DocumentationCardBaseBinding(final Object o, final View view, final int n, final QuestionTextInputBindingBase textInputBinding, final DocumentationCardLayout cardLayout) {
        super(o, view, n);
        this.textInputBinding = textInputBinding;
        this.cardLayout = cardLayout;
    }
}
