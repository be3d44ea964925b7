/*
 * Abstract binding whose only view is a QuestionPainLevelView, supplied by subclasses and held in
 * a final field.
 */
package pe.jalnenor;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.QuestionPainLevelView;

public abstract class QuestionPainLevelBinding extends ViewDataBinding {
  public final QuestionPainLevelView questionPainLevel;

  public QuestionPainLevelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      QuestionPainLevelView questionPainLevel) {
    // The base state is built before the view is stored.
    super(_bindingComponent, _root, _localFieldCount);
    this.questionPainLevel = questionPainLevel;
  }
}
