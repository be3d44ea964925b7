package pe.rallazo;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Only createBinding receives the view type; createHolder gets just the parent.
 */
public interface ViewHolderFactory {

    BaseViewHolder createHolder(ViewGroup parent);

    /** createHolder under the name the option list uses. */
    default BaseViewHolder createViewHolder(ViewGroup parent) {
        return createHolder(parent);
    }

    ViewDataBinding createBinding(ViewGroup parent, int viewType);
}
