package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.KeyboardAwareButton;

/**
 * Base holding a KeyboardAwareButton and a documentation card. Subclasses pass both from their own
 * bindings arrays.
 */
public abstract class KeyboardButtonBinding extends ViewDataBinding {
    public final KeyboardAwareButton keyboardButton;

    public final DocumentationCardLayout documentationCard;

    public KeyboardButtonBinding(final Object bindingComponent, final View root, final int localFieldCount, final KeyboardAwareButton keyboardButton, final DocumentationCardLayout documentationCard) {
        super(bindingComponent, root, localFieldCount);
        this.keyboardButton = keyboardButton;
        this.documentationCard = documentationCard;
    }
}
