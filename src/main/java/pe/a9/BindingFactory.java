/*
 * Builds a question-row data binding by passing the parent group, the view type and true to
 * StringUtils.inflateBinding.
 */
package pe.a9;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import filters.helpers.StringUtils;

public final class BindingFactory {
    public static ViewDataBinding createBinding(QuestionBindingProvider provider, ViewGroup parent, int viewType) {
        return StringUtils.inflateBinding(parent, viewType, parent, true);
    }
}
