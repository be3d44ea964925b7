/*
 * Abstract binding whose one view is a QuestionBodyLocationView, given by the subclass and kept in
 * a final field.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionBodyLocationView;

public abstract class QuestionBodyLocationBinding extends ViewDataBinding {
  public final QuestionBodyLocationView questionBodyLocation;

  /**
   * Takes the base arguments first, then the view.
   */
  public QuestionBodyLocationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, QuestionBodyLocationView questionBodyLocation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.questionBodyLocation = questionBodyLocation;
  }
}
