/*
 * Concrete data binding for the med pass documentation layout. The static tables map views into a
 * ten-slot array: index 0 is the root, and 3 to 9 are the views keyed by id. The private
 * constructor casts those slots into the superclass fields. The dirty-flag methods combine this
 * binding's flags with those of the emptyState binding.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.DocumentationCardBinding2;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

public class MedPassDocumentationBinding extends MedPassWarningsBinding {
    public static final ViewDataBinding.f includedLayouts;
    public static final SparseIntArray viewIdToIndex;
    public final LinearLayout rootLayout;
    public final LinearLayout contentLayout;
    /**
     * Bit flags of pending changes. The starting value -1 sets every bit, and the constructor then
     * calls n(), which sets the value to 2.
     */
    public long dirtyFlags = -1;

    static {
        ViewDataBinding.f layouts = new ViewDataBinding.f(10);
        includedLayouts = layouts;
        // The included effective-date layout sits at index 2, which the constructor casts to
        // DocumentationCardBinding2. Index 1 is the LinearLayout that holds it
        // (contentLayout).
        layouts.a(1, new String[]{"list_item_effective_date_time"}, new int[]{2}, new int[]{R.layout.list_item_effective_date_time});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(R.id.documentation_warning_banner, 3);
        sparseIntArray.put(R.id.error_banner, 4);
        sparseIntArray.put(R.id.fab_nested_scroll_view, 5);
        sparseIntArray.put(R.id.last_administrated_prn, 6);
        sparseIntArray.put(R.id.supplementary_doc_title, 7);
        sparseIntArray.put(R.id.supplementary_doc_recycler_view, 8);
        sparseIntArray.put(R.id.meds_title, 9);
    }

    public MedPassDocumentationBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view) {
        this(dataBindingComponent, view, ViewDataBinding.s(dataBindingComponent, view, 10, includedLayouts, viewIdToIndex));
    }

    private MedPassDocumentationBinding(androidx.databinding.DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Each slot is cast to the type the superclass parameter expects, so a slot number that
        // disagrees with the static tables fails here with ClassCastException.
        super(dataBindingComponent, view, 1, (WarningItemView) views[3], (DocumentationCardBinding2) views[2], (WarningItemView) views[4], (FabNestedScrollView) views[5], (WarningItemView) views[6], (PccTextView) views[9], (RecyclerView) views[8], (PccTextView) views[7]);
        this.dirtyFlags = -1;
        // the included layout's binding reports to this one
        if (this.emptyState != null) {
            this.emptyState.r = this;
        }
        LinearLayout linearLayout = (LinearLayout) views[0];
        this.rootLayout = linearLayout;
        linearLayout.setTag(null);
        LinearLayout linearLayout2 = (LinearLayout) views[1];
        this.contentLayout = linearLayout2;
        linearLayout2.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.emptyState.k();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            // Reports pending work when this binding has any flag set, or when emptyState reports
            // pending work itself.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.emptyState.m()) {
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            // Worked example: after this call the flags are 2; a later u(0, obj, 0) ORs in 1,
            // giving 3, and j() clears them to 0.
            this.dirtyFlags = 2L;
        }
        this.emptyState.n();
        B();
    }

    @Override
    public boolean u(int localFieldId, Object obj, int fieldId) {
        // Only local field 0 is tracked here, and only its field id 0 sets a flag; every other
        // combination returns false and leaves the flags untouched.
        if (localFieldId != 0) {
            return false;
        }
        DocumentationCardBinding2 binding = (DocumentationCardBinding2) obj;
        // field id 0 stands for any change of the included binding
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    @Override
    public boolean E(int variableId, Object obj) {
        // Returns true for every variable id without storing the value.
        return true;
    }
}
