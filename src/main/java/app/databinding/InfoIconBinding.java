/*
 * Binds a SectionEntry to a header row by writing its section key into the title view. Passing the
 * entry through E() with id 11 stores it and raises bit 0x1. n() sets 0x2, and j() clears both
 * bits and rewrites the title when either was set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;
import pe.teldania.SectionEntry;

public class InfoIconBinding extends ItemHeaderBinding {

    /**
     * Maps R.id.info_icon to binding slot 2, which the constructor casts to the ImageView handed
     * to the base class.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        viewIds.put(R.id.info_icon, 2);
    }


    public InfoIconBinding(DataBindingComponent bindingComponent, View root) {
        // Three slots: 0 the container, 1 the title view, 2 the info icon.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 3, null, viewIds));
    }

    private InfoIconBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[2], (PccTextView) bindings[1],
                (LinearLayout) bindings[0]);
        this.titleView.setTag(null);
        this.container.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean E(int variableId, Object variable) {
        boolean variableSet;
        // variable id 11 carries the section entry
        if (11 == variableId) {
            this.item = (SectionEntry) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            i(11);
            B();
            variableSet = true;
        } else {
            // Any id other than 11 returns false and leaves the stored entry unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields exist, so edits inside the stored entry show only after it is passed in
     * again.
     */
    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SectionEntry item = this.item;
        String itemSectionKey = null;
        // 0x3 covers the entry and refresh bits; a null entry still rewrites the title, with a
        // null key.
        long itemDirty = dirtyFlags & 0x3L;

        if (itemDirty != 0 && item != null) {
            itemSectionKey = item.sectionKey;
        }
        if (itemDirty != 0) {
            BindingAdapters.setText(this.titleView, itemSectionKey);
        }
    }
}
