package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;
import pe.valbefen.DocumentationView;

/**
 * Base binding for a documentation card with two variables. The item drives focus, click state and
 * click handling; the text is the title.
 */
public abstract class DocumentationCardBinding2 extends ViewDataBinding {

    public final DocumentationCardLayout cardLayout;

    public final PccTextView titleText;

    /**
     * Set through setItem and setText so that the matching dirty flag is raised.
     */
    public DocumentationView mItem;

    public String mText;

    public DocumentationCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, DocumentationCardLayout cardLayout, PccTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.titleText = titleText;
    }

    public abstract void setItem(DocumentationView item);

    public abstract void setText(String text);

}
