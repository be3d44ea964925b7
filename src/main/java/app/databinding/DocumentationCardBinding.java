/*
 * Wires a documentation card whose only dynamic content is an included text input layout. The
 * constructor hands the included binding to the base as observed local field 0, so the framework
 * calls onFieldChange when it changes. onFieldChange then sets dirty bit 0x1, and executeBindings
 * clears the flags and rebinds the included layout at once. invalidateAll and hasPendingBindings
 * also reach into the included binding, so the card reports pending work whenever the inner layout
 * has any.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;

import pe.jalnenor.QuestionTextInputBindingBase;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;
import pe.valbefen.DocumentationView;

public class DocumentationCardBinding extends DocumentationCardBaseBinding {
    /**
     * States that the view in slot 1 includes list_item_text_input and that the binding of that
     * include goes into slot 2 of the three-slot array, which is why the constructor reads
     * array[2] as the text input binding.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        (sIncludes = new ViewDataBinding.IncludedLayouts(3)).setIncludes(1, new String[] { "list_item_text_input" }, new int[] { 2 }, new int[] { R.layout.list_item_text_input });
    }

    public DocumentationCardBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, DocumentationCardBinding.sIncludes, null));
    }

    private DocumentationCardBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // The 1 is the number of observed local fields; onFieldChange treats field 0 as the
        // included binding.
        super(bindingComponent, root, 1, (QuestionTextInputBindingBase)array[2], (DocumentationCardLayout)array[0]);
        this.mDirtyFlags = -1L;
        // the included text input layout reports its changes to this binding
        if (this.textInputBinding != null) {
            this.textInputBinding.mContainingBinding = (ViewDataBinding)this;
        }
        this.cardLayout.setTag((Object)null);
        this.mboundView0 = (LinearLayout)array[1];
        this.mboundView0.setTag((Object)null);
        root.setTag(BindingTags.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // No view here depends on a variable, so the only work is rebinding the included layout
        // immediately.
        executeBindingsOn(this.textInputBinding);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }
        if (this.textInputBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        this.textInputBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        boolean changed = false;
        // Field 0 is the included binding. Only an n2 of 0 sets bit 0x1 and reports a change; any
        // other property id returns false.
        if (n != 0) {
            return false;
        }
        final QuestionTextInputBindingBase textInputBinding = (QuestionTextInputBindingBase)o;
        if (n2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (2 == n) {
            // The view model is stored, but no dirty bit is set and no rebind is requested, so
            // nothing here reacts to it.
            this.textInputViewModel = (DocumentationView)o;
            return true;
        }
        return false;
    }

}
