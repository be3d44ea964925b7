/*
 * Abstract data-binding base for a progress-bar layout, with one boolean loading variable that
 * subclasses set through setLoading.
 */
package pe.solrovan;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBarBinding extends ViewDataBinding {
    public ProgressBarBinding(Object component, View root, int localFieldCount, ProgressBar progressBar) {
        super(component, root, localFieldCount);
    }

    public abstract void setLoading(boolean loading);

    public boolean mLoading;
}
