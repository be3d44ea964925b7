/*
 * Concrete binding for a layout with an app bar, two warning banners, a list and an included order
 * header; it maps eight view slots and pushes the orderHeader variable into that included child.
 * mDirtyFlags records what changed: 0x1 a change the child reports, 0x2 a new orderHeader, 0x4 a
 * full invalidate. Each rebind ends by running the child's pending bindings, and invalidateAll and
 * hasPendingBindings cover the child as well.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.binding.BindingComponent;
import app.ids.BindingIds;
import app.databinding.IconTitleBaseBinding;
import filters.medpass.MedPassHost;

public class MedPassReviewBinding extends MedPassReviewBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 1, the LinearLayout kept in orderHeaderContainer, hosts the
        // list_item_med_pass_order_header include, whose binding lands in slot 2.
        sIncludes.setIncludes(1, new String[] {"list_item_med_pass_order_header"},
                        new int[] {2},
                        new int[] {R.layout.list_item_med_pass_order_header});
        // Slots 3 to 7 are found by id. The size 8 given to IncludedLayouts and mapBindings must
        // stay above the highest slot index used here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 3);
        sViewsWithIds.put(R.id.fab_nested_scroll_view, 4);
        sViewsWithIds.put(R.id.last_documented_by, 5);
        sViewsWithIds.put(R.id.documentation_strikeout_banner, 6);
        sViewsWithIds.put(R.id.med_pass_review_list, 7);
    }
    @NonNull
    public final CoordinatorLayout rootLayout;
    @NonNull
    public final LinearLayout orderHeaderContainer;

    public MedPassReviewBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MedPassReviewBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 matches the single child watched in onFieldChange. warningBanner
        // receives the view with id documentation_strikeout_banner (slot 6), and
        // documentationBanner the one with id last_documented_by (slot 5).
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[3]
            , (WarningItemView) bindings[6]
            , (FabNestedScrollView) bindings[4]
            , (WarningItemView) bindings[5]
            , (IconTitleBaseBinding) bindings[2]
            , (RecyclerView) bindings[7]
            );
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.orderHeaderContainer = (LinearLayout) bindings[1];
        this.orderHeaderContainer.setTag(null);
        if (this.orderHeaderBinding != null) {
            this.orderHeaderBinding.mContainingBinding = this;
        }
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // The child is invalidated too, so one requestRebind refreshes both layouts.
        orderHeaderBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (orderHeaderBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 2 is what setOrderHeader passes to notifyPropertyChanged. Null passes through, and an
        // object that is not a MedPassHost fails the cast.
        if (2 == variableId) {
            setOrderHeader((MedPassHost) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setOrderHeader(@Nullable MedPassHost orderHeader) {
        this.mOrderHeader = orderHeader;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(2);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeOrderHeaderBinding((IconTitleBaseBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeOrderHeaderBinding(IconTitleBaseBinding binding, int fieldId) {
        switch (fieldId) {
            // Field id 0 from the child sets bit 0x1 and returns true to accept the change. Other
            // field ids are refused.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MedPassHost orderHeader = mOrderHeader;

        // Mask 0x6 pushes the header on a new orderHeader or a full invalidate. Bit 0x1 alone
        // skips setItem and only lets the child rebind itself. A null orderHeader is handed to the
        // child as is.
        if ((dirtyFlags & 0x6L) != 0) {
            orderHeaderBinding.setItem(orderHeader);
        }

        executeBindingsOn(orderHeaderBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
