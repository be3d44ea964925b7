/*
 * Resolves the effective-date layout's views into a bindings array, hands them to
 * DocumentationAppBarBinding, and then keeps only a dirty-flag word. It binds no variables. j
 * clears the flags and calls k on the nested warningBinding. m reports true while its own flags or
 * the nested binding's m are set, and n sets bit 2, calls n on the nested binding, then B. A
 * field-0 change in the nested binding sets bit 1 through u.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.WarningItemView;
import com.norsatix.ceandroid.ui.uicomponent.documentation.view.DocumentationCardLayout;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import app.databinding.DocumentationCardBinding2;

public class EffectiveDateBinding extends DocumentationAppBarBinding {
    // Included layouts and views with IDs
    public static final ViewDataBinding.f INCLUDES;
    /**
     * Maps each view ID to its slot in the bindings array, and the constructor casts by these
     * slots: for example R.id.appbar goes to slot 4, which is read as the AppBarLayout.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        INCLUDES = new ViewDataBinding.f(10);
        INCLUDES.a(2, new String[]{"list_item_effective_date_time"}, new int[]{3}, new int[]{R.layout.list_item_effective_date_time});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appbar, 4);
        VIEWS_WITH_IDS.put(R.id.error_banner, 5);
        VIEWS_WITH_IDS.put(R.id.fab_nested_scroll_view, 6);
        VIEWS_WITH_IDS.put(R.id.item_layout, 7);
        VIEWS_WITH_IDS.put(R.id.task_title, 8);
        VIEWS_WITH_IDS.put(R.id.review_alert_card, 9);
    }

    // Views
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout firstContainer;
    public final LinearLayout secondContainer;

    /**
     * Starts with every bit set; the constructor's n() call then replaces it with 0x2 before any
     * pass through j.
     */
    public long dirtyFlags = -1L;

    public EffectiveDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The bindings array has 10 slots: 0 to 2 hold the root and the two linear layouts, 3
        // holds the included card binding, and 4 to 9 hold the views with IDs.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 10, INCLUDES, VIEWS_WITH_IDS));
    }

    private EffectiveDateBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field is declared, which matches the single case in u: local field 0 is the
        // nested warningBinding.
        super(bindingComponent, root, 1,
                (AppBarLayout) bindings[4],
                (DocumentationCardBinding2) bindings[3],
                (WarningItemView) bindings[5],
                (FabNestedScrollView) bindings[6],
                (ConstraintLayout) bindings[7],
                (DocumentationCardLayout) bindings[9],
                (PccTextView) bindings[8]);

        // The nested binding is linked back to this one only when the include resolved to a
        // binding.
        ViewDataBinding binding = this.warningBinding;
        if (binding != null) {
            binding.r = this;
        }

        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);

        this.firstContainer = (LinearLayout) bindings[1];
        this.firstContainer.setTag(null);

        this.secondContainer = (LinearLayout) bindings[2];
        this.secondContainer.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        n();
    }

    @Override
    public void j() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
        this.warningBinding.k();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeWarningBinding((DocumentationCardBinding2)object, fieldId);
        }
        return false;
    }

    private boolean onChangeWarningBinding(DocumentationCardBinding2 scrollDetailBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean E(int variableId, Object variableValue) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.warningBinding.m()) {
            return true;
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        this.warningBinding.n();
        B();
    }
}
