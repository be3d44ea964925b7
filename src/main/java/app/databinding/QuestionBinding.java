/*
 * Binds a question card to a TitleContentPair. The title goes to the card layout through
 * setQuestionTitle, and the content goes to the text view in slot 1. setQuestion sets bit 0x1 and
 * invalidateAll sets 0x2. executeBindings takes a snapshot of the flags, clears them under the
 * lock, and writes both values when either bit is set.
 */
package app.databinding;

import android.view.View;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

public class QuestionBinding extends QuestionBindingBase {
  public long mDirtyFlags = -1L;

  public final DocumentationCardLayout mboundView0;

  public final PccTextView mboundView1;

  public QuestionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // The base keeps no views, so it is built first, and the views are then mapped into this
    // class's own fields.
    super(bindingComponent, root, 0);
    final Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
    this.mboundView0 = (DocumentationCardLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView1 = (PccTextView) bindings[1];
    this.mboundView1.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 3 goes through setQuestion, so it shares the same field, dirty bit and rebind request as
    // a direct call.
    if (3 == variableId) {
      setQuestion((pe.garlania.TitleContentPair) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setQuestion(pe.garlania.TitleContentPair Question) {
    this.mQuestion = Question;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(3);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pe.garlania.TitleContentPair question = mQuestion;
    java.lang.String questionContent = null;
    java.lang.String questionTitle = null;

    if ((dirtyFlags & 0x3L) != 0) {
      // With a null question, both title and content stay null and are still written, which blanks
      // the card.
      if (question != null) {
        // read Question.title
        questionTitle = question.title;
        // read Question.content
        questionContent = question.content;
      }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      this.mboundView0.setQuestionTitle(questionTitle);
      pe.meldeto.BindingAdapters.bindText(this.mboundView1, questionContent);
    }
  }
}
