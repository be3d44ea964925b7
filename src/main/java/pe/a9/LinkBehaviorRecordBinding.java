/*
 * Data binding for a layout holding one LinkBehaviorRecordView, with no bindable variables. A
 * dirtyFlags word, read and written under the instance lock, tracks pending work. The constructor
 * sets it to all ones, n() sets it to 1 and then calls B(), m() reports whether any flag is set,
 * and j() clears it. Field changes are never reported.
 */
package pe.a9;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.ui.uicomponent.documentation.view.LinkBehaviorRecordView;

public class LinkBehaviorRecordBinding extends LinkBehaviorRecordBindingBase {

    public long dirtyFlags;

    public LinkBehaviorRecordBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root, 0, (LinkBehaviorRecordView) ViewDataBinding.s(component, root, 1, null, null)[0]);
        this.dirtyFlags = -1L;
        this.linkBehaviorRecordView.setTag(null);
        // Tagging the root with the dataBinding id links the root view back to this binding
        // object.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        B();
    }

    @Override
    public boolean onFieldChange(int index, Object object, int objIndex) {
        return false;
    }

    @Override
    public void j() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean setVariable(int viewId, Object object) {
        return true;
    }
}
