/*
 * Binds one SubOption to a row holding a checkbox and a label. setVariable with id 3 stores the
 * item and sets bit 1 in mDirtyFlags. executeBindings takes and clears the bits under the lock.
 * When bit 1 or the full-rebind bit 4 is set, it copies the item's checked state and description
 * into the views through BindingAdapters.
 */
package app.databinding;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import app.documentation.SubOption;
import pe.bindingresources.BindingTags;

public class CheckBoxItemBindingImpl extends CheckBoxItemBinding2 {

    /**
     * Slot 0 of the bindings array, the layout root; the label is slot 1 and the checkbox slot 2.
     */
    public final ConstraintLayout contentLayout;


    public long mDirtyFlags = -1L;

    public CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Calls s with a slot count of 3 and no id map, and passes the resulting array on.
        this(bindingComponent, root, s(bindingComponent, root, 3, null, null));
    }

    private CheckBoxItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CheckBox) bindings[2]
                , (PccTextView) bindings[1]
        );
        this.checkBox.setTag(null);
        this.contentLayout = (ConstraintLayout) bindings[0];
        this.contentLayout.setTag(null);
        this.label.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        // Sets bit 4, so the first pass writes both views even without an item.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        B();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 3 sets the item. Id 2 is accepted and returns true without changing anything. Any
        // other id returns false.
        if (3 == variableId) {
            this.mItem = (SubOption) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            i(3);
            B();
        } else if (2 == variableId) {
            // Only the type is checked; the context is not bound to any view.
            Context packageContext = (Context) variable;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SubOption item = mItem;

        boolean jitemHAndJitemInvokeBoolean = false;
        java.lang.String jitemDescriptionJavaLangStringItemDescription = null;

        // Mask 5 covers bit 1 (item set) and bit 4 (invalidateAll). A null item leaves checked
        // false and the description null, so false and null are what reach BindingAdapters.
        if ((dirtyFlags & 5L) != 0) {


            if (item != null) {
                jitemHAndJitemInvokeBoolean = item.isChecked();
                // read item.description
                jitemDescriptionJavaLangStringItemDescription = item.getDescription();
            }
        }
        if ((dirtyFlags & 5L) != 0) {

            BindingAdapters.setChecked(this.checkBox, jitemHAndJitemInvokeBoolean);
            BindingAdapters.setText(this.label, jitemDescriptionJavaLangStringItemDescription);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
