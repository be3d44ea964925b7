/*
 * Data binding for the linked behavior record history screen. It maps the inflated view tree into
 * fields, including an included empty-screen layout, and fills that empty screen with a fixed
 * icon, title and subtitle. invalidateAll marks the full-refresh bit and requests a rebind.
 * executeBindings then takes and clears the dirty flags under the lock, writes the static content
 * only when that bit is set, and always runs the included binding afterwards. There are no
 * bindable variables, so setVariable ignores whatever it is given.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DrawableTextScrollBindingBase;

public class LinkBehaviorHistoryBinding extends MedPassListBinding2 {
    /**
     * Seven slots in all: the root, the frame that hosts the include, the include's binding, and
     * four views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);
    public static final SparseIntArray sViewsWithIds;
    /**
     * Bit 0x2 asks for the full refresh of the empty screen, and bit 0x1 records a field change in
     * the included binding. The constructor's invalidateAll call replaces this starting value with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final FrameLayout mboundView1;

    static {
        // The include is declared inside slot 1 (the frame). It is matched by its layout name, and
        // its binding lands in slot 2.
        sIncludes.setIncludes(1, new String[]{"empty_screen_with_sub_message"}, new int[]{2}, new int[]{R.layout.empty_screen_with_sub_message});
        // These ids map to slots 3 to 6, which match the casts passed to the superclass
        // constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_actionbar, 3);
        sViewsWithIds.put(R.id.toolbar_title, 4);
        sViewsWithIds.put(R.id.fab_nested_scroll_view, 5);
        sViewsWithIds.put(R.id.list_link_behavior_record_history, 6);
    }

    public LinkBehaviorHistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private LinkBehaviorHistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // A localFieldCount of 1 covers the single observed included binding, which onFieldChange
        // later sees as local field 0.
        super(bindingComponent, root, 1, (DrawableTextScrollBindingBase) bindings[2], (FabNestedScrollView) bindings[5], (RecyclerView) bindings[6], (PccToolbar) bindings[3], (PccTextView) bindings[4]);
        // Registers the include as a child binding, so it is rebound and invalidated together with
        // this one.
        setContainedBinding(this.emptyScreen);
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that view mapping used to find this view.
        mboundView0.setTag(null);
        mboundView1 = (FrameLayout) bindings[1];
        mboundView1.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Reading and clearing the flags under one lock means an invalidation arriving after the
        // read stays set for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 0x2 writes the icon and texts. With flags of 0x1 alone, the texts are left as
        // they are, but the include is still executed.
        if ((dirtyFlags & 0x2L) != 0L) {
            emptyScreen.setImageDrawable(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_empty_box));
            emptyScreen.setTitleText(getRoot().getResources().getString(R.string.link_behavior_linked_records_history_empty_message));
            emptyScreen.setSubtitleText(getRoot().getResources().getString(R.string.link_behavior_linked_records_history_empty_sub_message));
        }
        executeBindingsOn(emptyScreen);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending work here too.
        if (emptyScreen.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        emptyScreen.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        boolean changed = false;
        // Only local field 0, the empty-screen include, is observed. Any other id returns false
        // and leaves the flags untouched.
        if (localFieldId != 0) {
            return false;
        }
        DrawableTextScrollBindingBase emptyScreenBinding = (DrawableTextScrollBindingBase) object;
        // Only field id 0 sets bit 0x1 and reports a change. Other field ids return false.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }
}
