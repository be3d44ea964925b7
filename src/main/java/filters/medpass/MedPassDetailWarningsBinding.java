/*
 * Data binding for the medication detail warnings tab. The tab holds alert and warning lists
 * inside left and right containers, plus an included empty screen whose icon and no-warning title
 * are set here. invalidateAll sets the full-refresh bit and requests a rebind. executeBindings
 * takes and clears the flags under the lock, writes the static content only for that bit, and then
 * always runs the include.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import app.databinding.ScrollDetailBinding;

public class MedPassDetailWarningsBinding extends MedPassListBinding {

    /**
     * Nine slots: the root, the two containers, the include's binding, and five views found by id.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(9);

    public static final SparseIntArray sViewsWithIds;

    // views
    public final LinearLayout mboundView0;

    /**
     * Bit 0x2 asks for the full refresh of the empty screen, and bit 0x1 records a field change in
     * the include. The constructor's invalidateAll call sets this to 0x2.
     */
    public long mDirtyFlags = -1L;

    static {
        // The include is declared directly in the root (slot 0), and its binding lands in slot 3.
        sIncludes.setIncludes(0, new String[]{"empty_screen"}, new int[]{3}, new int[]{R.layout.empty_screen});
        sViewsWithIds = new SparseIntArray();
        // Ids for the warnings container, the two titles and the two recycler views map to slots 4
        // to 8.
        sViewsWithIds.put(R.id.alertsWarningsContainer, 4);
        sViewsWithIds.put(R.id.med_pass_detail_alert_title, 5);
        sViewsWithIds.put(R.id.detail_alerts_recycler_view, 6);
        sViewsWithIds.put(R.id.med_pass_detail_warning_title, 7);
        sViewsWithIds.put(R.id.detail_warnings_recycler_view, 8);
    }

    public MedPassDetailWarningsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private MedPassDetailWarningsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 2 are the left and right containers, and the superclass receives them as its
        // last two arguments.
        super(bindingComponent, root, 1,
                (NestedScrollView) bindings[4],
                (RecyclerView) bindings[6],
                (RecyclerView) bindings[8],
                (ScrollDetailBinding) bindings[3],
                (PccTextView) bindings[5],
                (PccTextView) bindings[7],
                (LinearLayout) bindings[1],
                (LinearLayout) bindings[2]);
        // Registers the include as a child binding, so it is rebound and invalidated together with
        // this one.
        setContainedBinding(this.emptyScreen);
        this.mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        // The containers are held by the superclass but were also found through mapping tags, so
        // their tags are cleared here as well.
        this.leftContainer.setTag(null);
        this.rightContainer.setTag(null);
        // Stores this binding on the root view so it can be fetched from that view later.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags under one lock means an invalidation arriving after the
        // read waits for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // Only bit 0x2 writes the empty-box drawable and the no-warning title. With flags of 0x1
        // alone, only the include is executed.
        if ((dirtyFlags & 0x2L) != 0L) {
            this.emptyScreen.setBackground(androidx.appcompat.content.res.AppCompatResources.getDrawable(getRoot().getContext(), R.drawable.ic_empty_box));
            this.emptyScreen.setTitle(getRoot().getResources().getString(R.string.med_pass_detail_tab_warning_no_warning));
        }
        executeBindingsOn(this.emptyScreen);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Only local field 0, the empty-screen include, is observed. Other ids return false.
        if (localFieldId != 0) {
            return false;
        }
        ScrollDetailBinding emptyScreenBinding = (ScrollDetailBinding) object;
        // Only field id 0 sets bit 0x1 and reports a change.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding also counts as pending here.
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
}
