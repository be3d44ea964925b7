/*
 * Binds the task detail screen: a CoordinatorLayout root with an app bar, a title, a warning item
 * and a cards layout that holds two included documented-card bindings. The public constructor
 * collects eight slots, and the private one casts them, links both cards to this binding and marks
 * everything dirty. Dirty state is split between this binding's own long of flags and the state of
 * each card, so the flag methods clear, mark and query the cards as well.
 */
package pe.jalnenor;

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

import app.databinding.QuestionBindingBase;
import pe.selritix.Resident;

public class TaskDetailBinding extends TaskDetailBindingBase {

    // Included layouts and views with ids
    public static final ViewDataBinding.f sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.f(8);
        // Slot 1, the cards layout, holds two includes of the same card layout in slots 2 and 3,
        // which the constructor casts to QuestionBindingBase for cards A and B.
        sIncludes.a(1
                , new String[]{"list_item_preview_documented_card", "list_item_preview_documented_card"}
                , new int[]{2, 3}
                , new int[]{R.layout.list_item_preview_documented_card, R.layout.list_item_preview_documented_card});
        // The plain views take slots 4 to 7 and the coordinator root slot 0, eight in all,
        // matching the size given to sIncludes and the count passed below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.item_layout, 5);
        sViewsWithIds.put(R.id.task_title, 6);
        sViewsWithIds.put(R.id.cleared_by, 7);
    }

    // Views
    public final CoordinatorLayout coordinatorRoot;
    public final LinearLayout cardsLayout;

    // Dirty Flags
    public long mDirtyFlags = -1;

    public TaskDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private TaskDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 2 gives one observed field per card, matching the cases 0 and 1 in u.
        super(bindingComponent, root, 2
                , (AppBarLayout) bindings[4]
                , (WarningItemView) bindings[7]
                , (ConstraintLayout) bindings[5]
                , (QuestionBindingBase) bindings[2]
                , (QuestionBindingBase) bindings[3]
                , (PccTextView) bindings[6]);

        this.coordinatorRoot = (CoordinatorLayout) bindings[0];
        this.coordinatorRoot.setTag(null);

        this.cardsLayout = (LinearLayout) bindings[1];
        this.cardsLayout.setTag(null);

        // Link the included bindings to this one
        // cardA
        if (this.documentedCardA != null) {
            this.documentedCardA.r = this;
        }
        // cardB
        if (this.documentedCardB != null) {
            this.documentedCardB.r = this;
        }

        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        // n runs only after both card fields are set, because it calls n on each card.
        n();
    }

    // Clears the dirty flags, then runs the included bindings
    @Override
    public void j() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The own flags are cleared first, then k runs on card A and then on card B; both card
        // fields must be non-null here.
        this.documentedCardA.k();
        this.documentedCardB.k();
    }

    // Marks the changed included card as dirty
    @Override
    public boolean u(int localFieldID, Object observable, int fieldID) {
        switch (localFieldID) {
            // cardA
            case 0: {
                QuestionBindingBase variable = (QuestionBindingBase) observable;
                // Only field id 0 of card A counts. Example: flags 0x8 and a change on card A give
                // 0x9.
                if (fieldID != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        mDirtyFlags |= 0x1L;
                    }
                }
                return true;
            }

            // cardB
            case 1: {
                QuestionBindingBase variable = (QuestionBindingBase) observable;
                // Card B sets bit 0x2, so from flags 0 a change here gives 0x2 and m then returns
                // true.
                if (fieldID != 0) {
                    return false;
                } else {
                    synchronized (this) {
                        mDirtyFlags |= 0x2L;
                    }
                }
                return true;
            }

            default:
                return false;
        }
    }

    // Only variable id 24 is accepted
    @Override
    public boolean E(int variableId, Object var) {
        boolean variableSet = true;
        // For id 24 the value is cast to Resident, so a value of another type throws
        // ClassCastException; any other id returns false.
        if (24 == variableId) {
            Resident variable = (Resident) var;
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    // True while any dirty flag is set here or in an included binding
    @Override
    public boolean m() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The cards are checked outside the lock and only when the own flags are 0; the first card
        // that reports dirty ends the check.
        if (this.documentedCardA.m()) {
            return true;
        }
        if (this.documentedCardB.m()) {
            return true;
        }

        return false;
    }

    // Marks all bindings dirty and requests a rebind
    @Override
    public void n() {
        synchronized (this) {
            // 0x8 replaces the flags, clearing the card bits 0x1 and 0x2; each card is then marked
            // through its own n before B is called.
            mDirtyFlags = 0x8L;
        }
        this.documentedCardA.n();
        this.documentedCardB.n();
        B();
    }
}
