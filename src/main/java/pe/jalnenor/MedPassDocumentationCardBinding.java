/*
 * Abstract binding whose single exposed view is a MedPassDocumentationCardLayout, passed in by the
 * subclass and stored once.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.MedPassDocumentationCardLayout;

public abstract class MedPassDocumentationCardBinding extends ViewDataBinding {
  public final MedPassDocumentationCardLayout medPassDocumentationCard;

  public MedPassDocumentationCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MedPassDocumentationCardLayout medPassDocumentationCard) {
    // Forwards the component, root and local field count to ViewDataBinding before storing the
    // view.
    super(_bindingComponent, _root, _localFieldCount);
    this.medPassDocumentationCard = medPassDocumentationCard;
  }
}
