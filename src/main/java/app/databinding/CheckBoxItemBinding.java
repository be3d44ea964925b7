/*
 * Binds one AnswerOption to a check box row. setVariable stores the item and sets dirty bit 0x1,
 * and invalidateAll sets bit 0x4. executeBindings clears the flags under the lock and, if either
 * bit was set, copies the item's checked state and description into the check box and title. The
 * three-slot view array from mapBindings holds the root layout at 0, the title at 1 and the check
 * box at 2.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;
import pe.synevia.AnswerOption;

public class CheckBoxItemBinding extends CheckBoxItemBaseBinding {
    public long mDirtyFlags;
    public final ConstraintLayout mboundView0;

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        super(bindingComponent, root, 0, (CheckBox)array[2], (PccTextView)array[1]);
        // The -1 start value is replaced by invalidateAll at the end of the constructor, which
        // leaves only bit 0x4 set for the first rebind.
        this.mDirtyFlags = -1L;
        this.checkBox.setTag((Object)null);
        this.mboundView0 = (ConstraintLayout)array[0];
        this.mboundView0.setTag((Object)null);
        this.titleText.setTag((Object)null);
        // Tags the root view with this binding under BindingTags.dataBinding, so code holding only
        // the root can look the binding up.
        root.setTag(BindingTags.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        final long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // These are the defaults when the item is null. For example, just after construction the
        // flags are 4 and 4 & 5 = 4, so the adapters run once with false and null before any item
        // is set.
        boolean checked = false;
        String description = null;
        final AnswerOption checkableItem = super.checkableItem;
        if ((dirtyFlags & 0x5L) != 0x0L && checkableItem != null) {
            checked = checkableItem.isChecked();
            description = checkableItem.getDescription();
        }
        if ((dirtyFlags & 0x5L) != 0x0L) {
            BindingAdapters.setChecked(this.checkBox, checked);
            BindingAdapters.setText(this.titleText, description);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L || false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        // Id 3 is the item. Id 2 is cast to Context and then dropped, so a non-Context value there
        // throws ClassCastException. Any other id returns false as unknown.
        if (3 == n) {
            this.checkableItem = (AnswerOption)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            return true;
        }
        if (2 == n) {
            final Context context = (Context)o;
            return true;
        }
        return false;
    }
}
