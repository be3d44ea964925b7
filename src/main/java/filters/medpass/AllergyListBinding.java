/*
 * Binds the allergy list layout: a LinearLayout root holding a toolbar and a recycler view.
 * pendingFlags is guarded by the instance lock. The constructor sets it to 1 through n(), m()
 * reports true while it is nonzero, and j() clears it without binding anything. E accepts every
 * variable id and u ignores every change, so only n() marks this binding pending.
 */
package filters.medpass;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;

public class AllergyListBinding extends ListToolbarBinding {

    /**
     * Maps view ids to slots of the bindings array. The private constructor casts slot 1 to the
     * toolbar and slot 2 to the recycler view, so a slot changed here must be changed there too.
     */
    public static final SparseIntArray viewIdMap;

    public long pendingFlags = -1;

    public final LinearLayout rootLayout;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.toolbar_actionbar, 1);
        viewIdMap.put(R.id.allergy_recycler_view, 2);
    }

    public AllergyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.s(bindingComponent, view, 3, null, viewIdMap));
    }

    // Takes the views mapped once by the public constructor
    private AllergyListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[2], (PccToolbar) bindings[1]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag((Object) null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    @Override
    public boolean E(int i, Object obj) {
        return true;
    }

    @Override
    public void j() {
        synchronized (this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (this.pendingFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void n() {
        synchronized (this) {
            this.pendingFlags = 1;
        }
        B();
    }

    @Override
    public boolean u(int i, Object obj, int i2) {
        return false;
    }
}
