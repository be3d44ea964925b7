/*
 * View binding for a reference order layout whose root LinearLayout holds an included empty-screen
 * layout and a RecyclerView. Static tables tell mapBindings where each view sits, and the
 * constructor stores them. The dirtyFlags field records pending work, which j applies. On the
 * first pass j gives the empty screen its box drawable and empty message, and every pass calls the
 * included binding's k.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.ceandroid.R;

import pe.bindingresources.BindingTags;
import app.graphics.DrawableUtils;
import app.databinding.ScrollDetailBinding;

public class ReferenceOrderBinding extends ReferenceOrderBindingBase {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    public long dirtyFlags;
    public final LinearLayout mboundView0;

    static {
        // There are three slots: 0 is the root layout, 1 is the included empty_screen, and 2 is
        // the RecyclerView found by its id.
        includedLayouts = new ViewDataBinding.IncludedLayouts(3);
        ViewDataBinding.IncludedLayouts layouts = includedLayouts;
        String[] layoutNames = {"empty_screen"};
        int[] indexes = {1};
        int[] layoutIds = {R.layout.empty_screen};
        layouts.setIncludes(0, layoutNames, indexes, layoutIds);
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.reference_order_recycler_view, 2);
    }

    public ReferenceOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includedLayouts, viewsWithIds));
    }

    private ReferenceOrderBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is ViewDataBinding's count of observed local fields, which is the empty-screen
        // binding handled as local field 0 in u.
        super(bindingComponent, root, 1, (ScrollDetailBinding) bindings[1], (RecyclerView) bindings[2]);

        // The call to n() at the end of the constructor replaces this -1 with 2.
        this.dirtyFlags = -1;
        ViewDataBinding viewDataBinding = this.emptyScreenBinding;
        if (viewDataBinding != null) {
            viewDataBinding.r = this;
        }
        this.mboundView0 = (LinearLayout) bindings[0];
        LinearLayout linearLayout = this.mboundView0;
        linearLayout.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        n();
        return;
    }

    @Override
    public void j() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Flags are read and cleared under the lock, so a bit set by
            // onChangeEmptyScreenBinding during this pass is kept for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Bit 2 is set only by n(). For example, after construction the flags are 2, so the
        // drawable and title are applied; a later change that sets only bit 1 gives 1 & 2 = 0 and
        // skips them.
        if ((dirtyFlags & 2L) != 0L) {
            emptyScreenBinding.setBackground(DrawableUtils.getDrawable(l.getContext(), R.drawable.ic_empty_box));
            emptyScreenBinding.setTitle(l.getResources().getString(R.string.med_pass_tab_pending_empty_message));
        }
        emptyScreenBinding.k();
        return;
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        boolean z;
        switch (localFieldId) {
            case 0:
            z = onChangeEmptyScreenBinding((ScrollDetailBinding) object, fieldId);
            break;
            default:
            z = false;
        }
        return z;
    }

    private boolean onChangeEmptyScreenBinding(ScrollDetailBinding emptyScreenBinding, int fieldId) {
        boolean z;
        switch (fieldId) {
            case 0:
            synchronized (this) {
                // Marks bit 1 and reports the change; any other field id is ignored.
                this.dirtyFlags |= 1;
                z = true;
                return z;
            }
        }
        z = false;

        return z;
    }

    @Override
    public boolean E(int variableId, Object variable) {
        // Every variable id is accepted, and nothing is stored.
        return true;
    }

    @Override
    public boolean m() {
        synchronized (this) {
            long dirtyFlags = this.dirtyFlags;
            if (dirtyFlags != 0) {
                return true;
            }
        }
        {
            // With no local flags pending, the answer comes from the included binding's m.
            if (emptyScreenBinding.m()) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        emptyScreenBinding.n();
        B();
        return;
    }
}
