/*
 * Contract for supplying the data binding of a question row for a given view type, and the
 * matching question input view.
 */
package pe.a9;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

public interface QuestionBindingProvider {
    ViewDataBinding createBinding(ViewGroup parent, int viewType);

    QuestionItemView createItemView(ViewGroup parent);
}
