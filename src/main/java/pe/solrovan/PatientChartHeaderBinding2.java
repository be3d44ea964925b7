/*
 * Binds a collapsing patient-chart header to a TaskGroupViewModel set as the resident variable (id
 * 8). setResident stores the model, sets dirty bit 0x1 and requests a rebind. executeBindings then
 * copies the model's icon resource to both images and its title to both text views. Bit 0x2 is the
 * full-invalidation bit, so either a new resident or invalidateAll repaints all four views.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

import pe.meldeto.BindingAdapters;
import pe.calsato.TaskGroupViewModel;

public class PatientChartHeaderBinding2 extends CollapsingResidentBinding {

    /**
     * Only the two containers and the toolbar are found by id; the remaining slots come from
     * binding tags.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.patient_chart_header_container_full, 5);
        sViewsWithIds.put(R.id.toolbar_actionbar, 6);
        sViewsWithIds.put(R.id.patient_chart_header_container_collapsed, 7);
    }

    public PatientChartHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0–4 are tagged views whose tags are cleared below, and 5–7 are the
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private PatientChartHeaderBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (CollapsingToolbarLayout) bindings[0]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (CEImageView) bindings[3]
            , (CEImageView) bindings[1]
            , (PccTextView) bindings[2]
            , (PccTextView) bindings[4]
            , (PccToolbar) bindings[6]
            );
        this.collapsingToolbar.setTag(null);
        this.avatarImage.setTag(null);
        this.iconImage.setTag(null);
        this.nameText.setTag(null);
        this.detailText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; 0x1 is set only by setResident.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 8 is the resident variable id; any other id is reported as unknown by returning false.
        if (8 == variableId) {
            setResident((TaskGroupViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setResident(TaskGroupViewModel Resident) {
        // The field is written before the flag is set, so the next executeBindings reads the new
        // model; notifyPropertyChanged(8) then tells this binding's observers.
        this.resident = Resident;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setResident that arrives
            // during the pass sets a fresh bit and triggers another rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int residentIconRes = 0;
        TaskGroupViewModel resident = this.resident;
        String residentTitle = null;
        Integer residentIconResGetValue = null;

        // 0x3 covers both a resident change (0x1) and a full invalidation (0x2), so either case
        // recomputes the values.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null resident the title stays null and the icon resource falls back to 0.
                if (resident != null) {
                    // read resident.iconRes
                    residentIconResGetValue = resident.getIconRes();
                    // read resident.title
                    residentTitle = resident.getTitle();
                }


                // safeUnbox turns a null Integer into 0, so a model without an icon yields
                // resource 0 rather than a NullPointerException.
                residentIconRes = ViewDataBinding.safeUnbox(residentIconResGetValue);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.avatarImage.setImageSrc(residentIconRes);
            this.iconImage.setImageSrc(residentIconRes);
            // The name and detail views both receive the same title string.
            BindingAdapters.setTextOrHide(this.nameText, residentTitle);
            BindingAdapters.setTextOrHide(this.detailText, residentTitle);
        }
    }
    // Bits of the bindings that still have to be evaluated
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
