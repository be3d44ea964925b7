/*
 * Abstract binding that holds a single DocumentationCardLayout view for subclasses to fill in, on
 * top of the base ViewDataBinding state.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

public abstract class DocumentationCardBinding extends ViewDataBinding {
  public final DocumentationCardLayout documentationCard;

  public DocumentationCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      DocumentationCardLayout documentationCard) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here; the field is final.
    this.documentationCard = documentationCard;
  }
}
