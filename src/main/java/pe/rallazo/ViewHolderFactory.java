package pe.rallazo;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Only createBinding receives the view type; createHolder gets just the parent.
 */
public interface ViewHolderFactory {

    BaseViewHolder createHolder(ViewGroup parent);

    ViewDataBinding createBinding(ViewGroup parent, int viewType);
}
