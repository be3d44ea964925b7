/*
 * Binds a SectionEntry's sectionKey to the title text of a row. setVariable with id 11 stores the
 * item and sets bit 1, and invalidateAll sets bit 2. executeBindings clears both bits under the
 * lock and writes the text when either was set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import pe.teldania.SectionEntry;
import pe.bindingresources.BindingTags;

public class TextRowBindingImpl extends TaskTextBinding {

    public long mDirtyFlags = -1L;

    public TextRowBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots: the container at 0 and the title at 1.
        this(bindingComponent, root, s(bindingComponent, root, 2, null, null));
    }

    private TextRowBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (PccTextView) bindings[1]
                , (LinearLayout) bindings[0]
        );
        this.titleText.setTag(null);
        this.container.setTag(null);

        root.setTag(BindingTags.dataBinding, this);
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
            // Bit 2 is the full-rebind mark; mask 3 in executeBindings picks it up together with
            // bit 1.
            mDirtyFlags = 0x2L;
        }
        B();
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 11 is handled, and other ids return false. A value that is not a SectionEntry
        // throws ClassCastException.
        if (11 == variableId) {
            this.mItem = (SectionEntry) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            i(11);
            B();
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
        SectionEntry item = mItem;

        java.lang.String jitemSectionKeyJavaLangStringitemSectionKey = null;

        if ((dirtyFlags & 3L) != 0) {


            // A null item leaves the text null; sectionKey is read as a field, not through a
            // getter.
            if (item != null) {
                // read item.sectionKey
                jitemSectionKeyJavaLangStringitemSectionKey = item.sectionKey;
            }
        }
        if ((dirtyFlags & 3L) != 0) {

            // Runs on an item change or a full rebind. Example: after the constructor's
            // invalidateAll with no item yet, null is passed to BindingAdapters.setText.
            BindingAdapters.setText(this.titleText, jitemSectionKeyJavaLangStringitemSectionKey);
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

}
