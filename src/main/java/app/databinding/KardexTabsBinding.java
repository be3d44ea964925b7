/*
 * Binds a title string to the title view of a tabbed screen whose pager, tab strip and toolbar are
 * exposed only as view references. Variable id 17 goes through setTitle, which stores the string,
 * sets bit 0x1, notifies listeners and schedules executeBindings. executeBindings writes the title
 * when bit 0x1 or the full-invalidate bit 0x2 is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;

public class KardexTabsBinding extends KardexTabsBindingBase  {

    /**
     * Toolbar, tabs and pager are found by id into slots 2 to 4; the root layout and the title
     * view come from binding tags in slots 0 and 1.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.toolbar_actionbar, 2);
        viewIdMap.put(R.id.kardex_tabs, 3);
        viewIdMap.put(R.id.kardex_tab_pager, 4);
    }


    @NonNull

    public final LinearLayout rootLayout;

    @NonNull

    public final PccTextView titleView;

    public KardexTabsBinding(@Nullable BindingComponent bindingComponent,

                             @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private KardexTabsBinding(BindingComponent bindingComponent, View root, Object[] viewBindings) {
        super(bindingComponent, root, 0,
                (ViewPager) viewBindings[4],
                (TabLayout) viewBindings[3],
                (PccToolbar) viewBindings[2]);
        this.rootLayout = (LinearLayout) viewBindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (PccTextView) viewBindings[1];
        this.titleView.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;
        }

        requestRebind();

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

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Id 17 is delegated to setTitle, so both paths set the same flag and send the same
        // notification; a non-String value throws ClassCastException.
        if (17 == variableId) {

            setTitle((String) variable);
        } else {
            variableSet = false;

        }

        return variableSet;

    }


    /**
     * Callable directly through the base type; each call schedules a rebind, even if the title is
     * unchanged.
     */
    @Override

    public void setTitle(@Nullable String Title) {

        this.mTitle = Title;

        synchronized (this) {

            mDirtyFlags |= 0x1L;

        }


        notifyPropertyChanged(17);


        super.requestRebind();

    }


    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        String title = mTitle;

        // A null title is passed on to setText as null.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.titleView, title);
        }
    }
// dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): title
        flag 1 (0x2L): null
        */

}
