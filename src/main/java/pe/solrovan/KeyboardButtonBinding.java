/*
 * Abstract base binding that keeps a keyboard-aware button and a documentation card layout, each
 * also reachable under other field names.
 */
package pe.solrovan;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.KeyboardAwareButton;

public abstract class KeyboardButtonBinding extends ViewDataBinding {
    public final KeyboardAwareButton keyboardButton;

    public final DocumentationCardLayout documentationCard;

    /** The same views under the names the numeric pain screen uses (the button shows once answered). */
    public final DocumentationCardLayout keyboard;

    public final KeyboardAwareButton nextButton, responseLayout;

    public KeyboardButtonBinding(final Object bindingComponent, final View root, final int localFieldCount, final KeyboardAwareButton keyboardButton, final DocumentationCardLayout documentationCard) {
        super(bindingComponent, root, localFieldCount);
        this.keyboard = documentationCard;
        // One chained assignment makes nextButton, responseLayout and keyboardButton the same
        // button object, so anything done through one name affects all three.
        this.nextButton = this.responseLayout = keyboardButton;
        this.keyboardButton = keyboardButton;
        this.documentationCard = documentationCard;
    }
}
