/*
 * Base binding that keeps the Chip the subclass passes in, after handing the other constructor
 * arguments to ViewDataBinding.
 */
package filters.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public abstract class ChipBindingBase extends ViewDataBinding {
    public final Chip chip;

    public ChipBindingBase(Object obj, View view, int i, Chip chip) {
        super(obj, view, i);
        this.chip = chip;
    }
}
