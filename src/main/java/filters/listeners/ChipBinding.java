/*
 * Data binding for a layout made of a single Chip. The constructor maps that view, clears its tag,
 * tags the root with this binding and calls n for a first pass. The dirty-flag field tracks
 * whether work is pending: j clears it, m reports whether it is nonzero, and n sets it to 1 and
 * then calls B.
 */
package filters.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.chip.Chip;

public class ChipBinding extends ChipBindingBase {
    /**
     * Starts at -1 so every bit reads as set until n or j overwrites it.
     */
    public long dirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public boolean E(int i, Object obj) {
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void j() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean m() {
        boolean z;
        synchronized (this) {
            z = this.dirtyFlags != 0;
        }
        return z;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        B();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean u(int i, Object obj, int i2) {
        return false;
    }

    public ChipBinding(androidx.databinding.DataBindingComponent binder, View root) {
        super(binder, root, 0, (Chip) ViewDataBinding.s(binder, root, 1, null, null)[0]);
        this.chip.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }
}
