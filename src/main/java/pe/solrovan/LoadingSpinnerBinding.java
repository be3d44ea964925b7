/*
 * Concrete binding for a layout that wraps a progress spinner in a LinearLayout and hides that
 * layout while a loading flag is set. The constructor maps views into a two-slot array, tags the
 * root with this binding and calls invalidateAll. setLoading and setVariable mark dirty bits and
 * request a rebind, and executeBindings reads and clears the bits under the lock before applying
 * visibility.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norsatix.ceandroid.R;

import app.binding.BindingComponent;
import app.ids.BindingIds;

public class LoadingSpinnerBinding extends ProgressBarBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 of the mapped array is the view with id loading_spinner. Slot 0 is the root
        // layout, which has no id entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.loading_spinner, 1);
    }
    @NonNull
    public final LinearLayout rootLayout;

    public LoadingSpinnerBinding(@Nullable BindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }
    private LoadingSpinnerBinding(BindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ProgressBar) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(BindingIds.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 means a full rebind, and setLoading sets bit 0x1. Assigning rather than
                // OR-ing replaces the all-ones starting value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 14 is the one setLoading announces, and any other id returns false. A null Boolean
        // throws when unboxed for setLoading.
        if (14 == variableId) {
            setLoading((Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLoading(boolean loading) {
        this.mLoading = loading;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        boolean loading = mLoading;
        int visibility = 0;

        // Mask 0x3 covers both bits. Right after construction the flags are 0x2 and loading is
        // false, so visibility stays 0 (VISIBLE). After setLoading(true) the flags are 0x1 and the
        // layout gets 8.
        if ((dirtyFlags & 0x3L) != 0) {

                if((dirtyFlags & 0x3L) != 0) {
                    dirtyFlags |= loading
                            ? 0x8L
                            : 0x4L;
                }

                    // the layout is hidden (GONE) while loading is set
                    if (loading) {
                        visibility = 8;
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            rootLayout.setVisibility(visibility);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
