/*
 * Holds the question variable and routes setContent to the abstract setQuestion, so both names
 * update one field and trigger the same rebind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class QuestionBindingBase extends ViewDataBinding {
  public pe.garlania.TitleContentPair mQuestion;

  public QuestionBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setQuestion(pe.garlania.TitleContentPair Question);

  /** setQuestion under the name the event screens use. */
  public void setContent(pe.garlania.TitleContentPair content) {
    setQuestion(content);
  }
}
