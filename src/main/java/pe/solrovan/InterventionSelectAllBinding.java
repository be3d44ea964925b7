/*
 * Binds the intervention select-all screen, whose only dynamic content is the apply text built
 * from the bound DocumentationItem's numbered text. bindItem (variable id 23) stores the item and
 * sets bit 1, and n sets bit 2. j rebuilds and sets the text when either bit is set. There are no
 * included layouts and no observed local fields, so u always returns false and m looks only at the
 * binding's own flags.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import pe.taltevo.DocumentationItem;

public class InterventionSelectAllBinding extends FabToolbarBinding {
    // Views with IDs
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.toolbar_actionbar, 3);
        VIEWS_WITH_IDS.put(R.id.toolbar_title, 4);
        VIEWS_WITH_IDS.put(R.id.fab_nested_scroll_view, 5);
        VIEWS_WITH_IDS.put(R.id.item_layout, 6);
    }

    // Views
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout headerLayout;

    public long dirtyFlags = -1L;

    public InterventionSelectAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Seven slots with no includes: 0 is the root, 1 the header layout, 2 the apply text, and
        // 3 to 6 the views with IDs.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 7, null, VIEWS_WITH_IDS));
    }

    private InterventionSelectAllBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (FabNestedScrollView) bindings[5],
                (LinearLayout) bindings[6],
                (PccTextView) bindings[2],
                (PccToolbar) bindings[3],
                (PccTextView) bindings[4]);

        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);

        this.headerLayout = (LinearLayout) bindings[1];
        this.headerLayout.setTag(null);

        // applyText, the view whose text j writes, gets its tag cleared like the two root-level
        // views.
        this.applyText.setTag(null);

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);

        n();
    }

    @Override
    public boolean E(int variableId, Object variableValue) {
        boolean variableSet;
        if (23 == variableId) {
            bindItem((DocumentationItem) variableValue);
            variableSet = true;
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void bindItem(DocumentationItem item) {
        this.item = item;
        synchronized (this) {
            dirtyFlags |= 1L;
        }
        i(23);
        B();
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        DocumentationItem item = this.item;
        String itemNumberedTextApply = null;
        // Mask 0x3 covers both bits. After bindItem the flags are 1, and after n() they are 2;
        // either gives a non-zero result and a text rebuild.
        long itemNumberedTextApplyOnTextViewApply = dirtyFlags & 0x3;
        if (itemNumberedTextApplyOnTextViewApply != 0) {
            // With a null item the numbered text stays null, and the resource string is formatted
            // with a null argument.
            if (item != null) {
                itemNumberedTextApply = item.getNumberedText();
            }
            // The numbered text fills the behavior_question_intervention_select_all_apply format,
            // and the same variable is reused for the finished string.
            itemNumberedTextApply = this.applyText.getResources().getString(R.string.behavior_question_intervention_select_all_apply, itemNumberedTextApply);
        }
        if (itemNumberedTextApplyOnTextViewApply != 0) {
            pe.meldeto.BindingAdapters.setText(this.applyText, itemNumberedTextApply);
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void n() {
        synchronized (this) {
            this.dirtyFlags = 0x2L;
        }
        B();
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
