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

    /** cardLayout and titleText under the names the documentation screen uses. */
    public final DocumentationCardLayout card;

    public final PccTextView responseView;

    /**
     * Set through setItem and setText so that the matching dirty flag is raised.
     */
    public DocumentationView mItem;

    public String mText;

    public DocumentationCardBinding2(Object _bindingComponent, View _root, int _localFieldCount, DocumentationCardLayout cardLayout, PccTextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardLayout = cardLayout;
        this.titleText = titleText;
        this.card = cardLayout;
        this.responseView = titleText;
    }

    public abstract void setItem(DocumentationView item);

    /** setItem under the names the med pass screens use for their host fragment. */
    public void setHost(DocumentationView host) {
        setItem(host);
    }

    public void setFragment(DocumentationView fragment) {
        setItem(fragment);
    }

    public abstract void setText(String text);

    /** The card, its response text, and setters under the names the documentation screen uses. */
    public void setSelectedResponse(String text) { setText(text); }

    public void setOnClickListener(DocumentationView item) { setItem(item); }

}
