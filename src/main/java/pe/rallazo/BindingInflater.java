/*
 * Builds a row binding for a given view type under a parent through StringUtils.inflateBinding.
 */
package pe.rallazo;

import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import filters.helpers.StringUtils;

/**
 * Default binding inflation for a {@link ViewHolderFactory}.
 */

public final class BindingInflater {

    public static ViewDataBinding inflate(ViewHolderFactory factory, ViewGroup parent, int viewType) {
        return StringUtils.inflateBinding(parent, viewType, parent, false);
    }
}
