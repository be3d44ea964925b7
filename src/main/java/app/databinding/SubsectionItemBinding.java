/*
 * Shows a SectionEntry as a subsection header by writing its sectionKey into the title text.
 * setVariable with id 11 stores the entry in the inherited orderDetail field and sets dirty bit
 * 0x1, and invalidateAll sets bit 0x2. executeBindings runs the text adapter when either bit is
 * set. The five-slot array holds the root at 0, the title at 1, and the separator container, info
 * icon and subsection view, found by id, at 2 to 4.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import androidx.databinding.DataBindingComponent;
import pe.bindingresources.BindingTags;
import pe.teldania.SectionEntry;

public class SubsectionItemBinding extends OrderDetailItemBinding {
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags;
    public final LinearLayout mboundView0;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.separator_container, 2);
        SubsectionItemBinding.sViewsWithIds.put(R.id.info_icon, 3);
        SubsectionItemBinding.sViewsWithIds.put(R.id.subsection, 4);
    }

    public SubsectionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, SubsectionItemBinding.sViewsWithIds));
    }

    private SubsectionItemBinding(DataBindingComponent bindingComponent, View root, Object[] array) {
        // The title in slot 1 has no entry in sViewsWithIds, so mapBindings finds it by its
        // binding tag, which the constructor clears just below.
        super(bindingComponent, root, 0, (ImageView)array[3], (PccTextView)array[1], (RelativeLayout)array[2], (PccTextView)array[4]);
        this.mDirtyFlags = -1L;
        this.titleText.setTag((Object)null);
        this.mboundView0 = (LinearLayout)array[0];
        this.mboundView0.setTag((Object)null);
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
        final SectionEntry orderDetail = super.orderDetail;
        // With a null entry, sectionKey stays null and the title gets null text. For example,
        // after construction the flags are 2 and 2 & 3 is nonzero, so this happens once before any
        // entry is set.
        String sectionKey = null;
        if ((dirtyFlags & 0x3L) != 0x0L && orderDetail != null) {
            sectionKey = orderDetail.sectionKey;
        }
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setText(this.titleText, sectionKey);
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }

    @Override
    public boolean setVariable(final int n, final Object o) {
        if (11 == n) {
            this.orderDetail = (SectionEntry)o;
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(11);
            this.requestRebind();
            return true;
        }
        return false;
    }
}
