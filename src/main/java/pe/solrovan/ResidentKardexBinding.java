/*
 * Concrete binding for a layout showing a kardex list with an included loading/empty view and an
 * included empty-screen header. The header's title comes from a string resource formatted with the
 * resident's kardex label. mDirtyFlags bits 0x1 and 0x2 are changes reported by the loading view
 * and header children, 0x4 a new resident and 0x8 a full invalidate. executeBindings updates the
 * header as the bits require, then runs both children's pending bindings.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.ExpandableHeaderRecyclerView;

import app.binding.BindingComponent;
import app.graphics.DrawableUtils;
import app.ids.BindingIds;
import app.databinding.ScrollDetailBinding;
import pe.valsarex.TerminologyLabels;

public class ResidentKardexBinding extends ResidentKardexBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Slot 1 (contentFrame) holds two includes: loading_empty_view in slot 2 and empty_screen
        // in slot 3. Slot 3 becomes headerBinding.
        sIncludes.setIncludes(1, new String[] {"loading_empty_view", "empty_screen"},
                        new int[] {2, 3},
                        new int[] {R.layout.loading_empty_view,
                            R.layout.empty_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.list_resident_kardex, 4);
    }
    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final FrameLayout contentFrame;

    public ResidentKardexBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ResidentKardexBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included child bindings, whose ids 0 and 1 match the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (ScrollDetailBinding) bindings[3]
            , (ExpandableHeaderRecyclerView) bindings[4]
            , (LoadingEmptyViewBinding) bindings[2]
            );
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        if (this.loadingEmptyView != null) {
            this.loadingEmptyView.mContainingBinding = this;
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentFrame = (FrameLayout) bindings[1];
        this.contentFrame.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        // Both children are invalidated with this binding, so one rebind refreshes all three.
        loadingEmptyView.invalidateAll();
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loadingEmptyView.hasPendingBindings()) {
            return true;
        }
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 31 matches what setResident sends to notifyPropertyChanged. An object that is not a
        // TerminologyLabels fails the cast.
        if (31 == variableId) {
            setResident((TerminologyLabels) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResident(@Nullable TerminologyLabels resident) {
        this.mResident = resident;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is loadingEmptyView and 1 is headerBinding. An unknown id is refused with
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingEmptyView((LoadingEmptyViewBinding) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((ScrollDetailBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingEmptyView(LoadingEmptyViewBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ScrollDetailBinding binding, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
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
        TerminologyLabels resident = mResident;
        String message = null;
        // Mask 0xc fires after a new resident (0x4) or a full invalidate (0x8). Right after
        // construction the flags are 0x8, so both the background and the title are set. A later
        // setResident gives 0x4, so only the title is rebuilt.
        long residentDirtyFlags = 0xcL & dirtyFlags;

        if (residentDirtyFlags != 0) {

                // Null labels leave message null, and the string is still formatted with it.
                if (resident != null) {
                    message = resident.getKardexLabel();
                }

                // The string comes from the root view's resources, with message as its single
                // format argument.
                message = mRoot.getResources().getString(R.string.resident_profile_info_kardex_not_found, message);
        }
        // The ic_search background depends on no variable, so it is set only on a full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            headerBinding.setBackground(DrawableUtils.getDrawable(mRoot.getContext(), R.drawable.ic_search));
        }
        if (residentDirtyFlags != 0) {
            headerBinding.setTitle(message);
        }

        // The children run after the header setters above, so their pass picks up the new
        // background and title.
        executeBindingsOn(loadingEmptyView);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
