/*
 * Binds a web view screen whose included empty screen shows a search icon and a not-found title
 * built from the resident name. setResidentName marks bit 0x2, invalidateAll marks 0x4 and also
 * invalidates the included binding, and onFieldChange marks 0x1 when the included binding reports
 * field 0. executeBindings sets the background only on a full rebind and the title on a full
 * rebind or a name change, then runs the included binding's own pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;
import app.graphics.DrawableUtils;

public class WebViewBindingImpl extends WebViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: the root LinearLayout at 0, the included empty_screen layout at 1 and the
        // web view at 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"empty_screen"},
            new int[] {1},
            new int[] {com.norsatix.ceandroid.R.layout.empty_screen});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norsatix.ceandroid.R.id.web_view, 2);
    }
    public final LinearLayout mboundView0;

    public WebViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is reserved here. setContainedBinding below registers the included
        // binding in it, which is why onFieldChange checks for id 0.
        super(bindingComponent, root, 1
            , (ScrollDetailBinding) bindings[1]
            , (WebView) bindings[2]
            );
        setContainedBinding(this.emptyScreen);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: empty screen binding changed, 0x2: resident name changed, 0x4: full rebind
    public long mDirtyFlags = -1L;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        // Invalidates the included binding too, so both bindings redraw.
        emptyScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending for this one.
        if (emptyScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (22 == variableId) {
            setResidentName((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResidentName(String ResidentName) {
        this.mResidentName = ResidentName;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the included binding, is observed; other ids report no change.
        if (localFieldId != 0) {
            return false;
        }
        ScrollDetailBinding changedBinding = (ScrollDetailBinding) object;
        // Only field id 0 sets bit 0x1; other field ids from the included binding are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String residentName = mResidentName;
        java.lang.String emptyRecordBoundTextKey = null;

        // Mask 0x6 covers a name change and a full rebind. For example, setResidentName alone
        // leaves 0x2, and 0x2 & 0x6 = 0x2, so the title is rebuilt while the background below is
        // not.
        if ((dirtyFlags & 0x6L) != 0) {
            emptyRecordBoundTextKey = getRoot().getResources().getString(R.string.resident_profile_info_kardex_not_found, residentName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The background is set only on bit 0x4, so a name change does not reload the
            // drawable.
            this.emptyScreen.setBackground(DrawableUtils.getDrawable(getRoot().getContext(), R.drawable.ic_search));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.emptyScreen.setTitle(emptyRecordBoundTextKey);
        }
        // Runs the included binding after its values are set, so they reach its views in this same
        // pass.
        executeBindingsOn(emptyScreen);
    }
}
