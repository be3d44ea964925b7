/*
 * Concrete binding for a layout listing unscheduled tasks. A text view shows a title formatted
 * with the resident's display name, and an included empty-screen header gets a fixed icon and
 * message. mDirtyFlags bits 0x1 and 0x2 are changes reported by the loading view and header
 * children, 0x4 a new resident and 0x8 a full invalidate. executeBindings applies what the bits
 * call for, then runs both children.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import app.graphics.DrawableUtils;
import app.ids.BindingIds;
import app.databinding.ScrollDetailBinding;
import pe.selritix.Resident;

public class UnscheduledTasksBinding extends UnscheduledTasksBindingBase  {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // The includes attach to slot 0, the root itself. loading_empty_view becomes slot 2, and
        // empty_screen, used as headerBinding, becomes slot 3.
        sIncludes.setIncludes(0, new String[] {"loading_empty_view", "empty_screen"},
                        new int[] {2, 3},
                        new int[] {R.layout.loading_empty_view,
                            R.layout.empty_screen});
        // Only the app bar (slot 4) and the list (slot 5) are found by id. Slot 1, taskCountText,
        // has no id entry.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.list_unscheduled_task, 5);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public UnscheduledTasksBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private UnscheduledTasksBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 covers the two included children, matching cases 0 and 1 in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (AppBarLayout) bindings[4]
            , (ScrollDetailBinding) bindings[3]
            , (RecyclerView) bindings[5]
            , (LoadingEmptyViewBinding) bindings[2]
            , (PccTextView) bindings[1]
            );
        if (this.headerBinding != null) {
            this.headerBinding.mContainingBinding = this;
        }
        if (this.loadingEmptyView != null) {
            this.loadingEmptyView.mContainingBinding = this;
        }
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.taskCountText.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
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
        // Id 31 is also what setResident sends to notifyPropertyChanged. An object that is not a
        // Resident fails the cast.
        if (31 == variableId) {
            setResident((Resident) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResident(@Nullable Resident resident) {
        this.mResident = resident;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(31);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        Resident resident = mResident;
        String title = null;
        // Mask 0xc means a new resident or a full invalidate. After construction the flags are
        // 0x8, so the title, background and empty message are all set. A later setResident(null)
        // gives 0x4 and rebuilds only the title, with a null display-name argument.
        long residentDirtyFlags = 0xcL & dirtyFlags;

        if (residentDirtyFlags != 0) {

                if (resident != null) {
                    title = resident.getDisplayName();
                }

                // The resources come from taskCountText rather than mRoot, and the string takes
                // the display name as its one format argument.
                title = taskCountText.getResources().getString(R.string.unscheduled_tasks_title, title);
        }
        // The background icon and empty-state message use no variable, so they are set only on a
        // full invalidate.
        if ((dirtyFlags & 0x8L) != 0) {
            headerBinding.setBackground(DrawableUtils.getDrawable(mRoot.getContext(), R.drawable.ic_empty_box));
            headerBinding.setTitle(mRoot.getResources().getString(R.string.empty_task_message));
        }
        // The title is written only when mask 0xc fired, so child-only changes leave the text as
        // it was.
        if (residentDirtyFlags != 0) {
            BindingAdapters.setText(this.taskCountText, title);
        }

        // The children run after the header setters above, so their pass picks up the new
        // background and title.
        executeBindingsOn(loadingEmptyView);
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
