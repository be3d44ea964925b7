/*
 * Connects the resident info layout to its base binding without binding any data. Eight views are
 * located by id into slots 1 to 8 of a nine-slot array, with the root linear layout in slot 0. The
 * constructor passes them to the base and tags the root. With no variables, executeBindings only
 * clears the flag that invalidateAll set, and setVariable accepts every id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;

public class ResidentInfoBinding extends ResidentInfoBaseBinding {
    /**
     * Each id maps to the slot the constructor reads. Changing a slot number here without changing
     * the matching index below either throws ClassCastException or, for two views of the same type
     * such as the three text views, quietly hands the base the wrong view.
     */
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.resident_avatar_layout, 1);
        ResidentInfoBinding.sViewsWithIds.put(R.id.resident_photo, 2);
        ResidentInfoBinding.sViewsWithIds.put(R.id.on_leave_badge, 3);
        ResidentInfoBinding.sViewsWithIds.put(R.id.resident_info_container, 4);
        ResidentInfoBinding.sViewsWithIds.put(R.id.resident_name, 5);
        ResidentInfoBinding.sViewsWithIds.put(R.id.extra_info, 6);
        ResidentInfoBinding.sViewsWithIds.put(R.id.on_leave_label, 7);
        ResidentInfoBinding.sViewsWithIds.put(R.id.info_icon, 8);
    }

    public ResidentInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, ResidentInfoBinding.sViewsWithIds));
    }

    private ResidentInfoBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // Slots 1 and 4, the avatar and info containers, are passed in, but the base does not keep
        // them.
        super(bindingComponent, root, 0, (PccTextView)array[6], (AppCompatImageView)array[8], (CEImageView)array[3], (PccTextView)array[7], (RelativeLayout)array[1], (LinearLayout)array[4], (PccTextView)array[5], (CEImageView)array[2]);
        this.mDirtyFlags = -1L;
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag((Object)null);
        root.setTag(BindingTags.dataBinding, (Object)this);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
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
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        return true;
    }
}
