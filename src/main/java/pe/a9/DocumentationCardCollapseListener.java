/*
 * Click handler that hides the standard responses of the card layout it holds; the expand listener
 * makes the same call with true instead.
 */
package pe.a9;

import android.view.View;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

public final class DocumentationCardCollapseListener implements View.OnClickListener {
    public final DocumentationCardLayout cardLayout;

    public DocumentationCardCollapseListener(DocumentationCardLayout cardLayout) {
        this.cardLayout = cardLayout;
    }

    @Override
    public final void onClick(View view) {
        cardLayout.showStandardResponses(false);
    }
}
