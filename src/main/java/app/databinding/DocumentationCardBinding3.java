/*
 * Abstract data-binding base for a documentation card. It holds the card layout and the subtitle
 * text view, plus the DocumentationView and title that subclasses bind. It also exposes those same
 * views and setters under a second set of names.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;
import pe.valbefen.DocumentationView;

public abstract class DocumentationCardBinding3 extends ViewDataBinding {
  public final DocumentationCardLayout documentationCard;

  public final PccTextView subtitleView;

  public DocumentationView documentation;

  public String title;

  /** documentationCard and subtitleView under the names the documentation screen uses. */
  public final DocumentationCardLayout card;

  public final PccTextView responseView;

  public DocumentationCardBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      DocumentationCardLayout documentationCard, PccTextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.documentationCard = documentationCard;
    this.subtitleView = subtitleView;
    // card and responseView refer to the same view objects as documentationCard and subtitleView,
    // not to copies.
    this.card = documentationCard;
    this.responseView = subtitleView;
  }

  public abstract void setDocumentation(DocumentationView documentation);

  public abstract void setTitle(String title);

  /** The card's response text and setters under the names the documentation screen uses. */
  public void setSelectedResponse(String text) { setTitle(text); }

  /**
   * Only forwards to setDocumentation; no listener is registered here.
   */
  public void setOnClickListener(DocumentationView documentation) { setDocumentation(documentation); }
}
