/*
 * Binds a Resident to the collapsed patient chart header. setPatientTask(), also reached through
 * E() with id 24, stores the resident and raises bit 0x1, while n() raises 0x2 for a full pass.
 * j() takes and clears the flags under the lock. When either bit is set, it reads the resident's
 * leave state, photo, last name and location and writes them into the icons and text lines.
 */
package pe.solrovan;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;
import pe.meldeto.BindingAdapters;
import pe.selritix.Resident;

public class PatientChartHeaderBinding3 extends PatientChartHeaderBaseBinding  {

    /**
     * Only the header container is mapped here, at index 6; the toolbar, icons and text lines fill
     * indices 0 to 5 without entries in this map.
     */
    public static final SparseIntArray viewIndexes = new SparseIntArray();
    static {
        viewIndexes.put(R.id.patient_chart_header_container_collapsed, 6);
    }

    public PatientChartHeaderBinding3(androidx.databinding.DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.s(component, view, 7, null, viewIndexes));
    }

    /**
     * The indices do not follow field order: leftIcon is 2 and rightIcon 1, secondLine is 5 and
     * thirdLine 4.
     */
    private PatientChartHeaderBinding3(androidx.databinding.DataBindingComponent component, View view, Object[] bindings) {
        super(component, view, 0
                , (CEImageView) bindings[2]
                , (CEImageView) bindings[1]
                , (LinearLayout) bindings[6] /* patient_chart_header_container_collapsed */
                , (PccTextView) bindings[3]
                , (PccTextView) bindings[5]
                , (PccTextView) bindings[4]
                , (PccToolbar) bindings[0]
        );
        this.leftIcon.setTag(null);
        this.rightIcon.setTag(null);
        this.firstLine.setTag(null);
        this.secondLine.setTag(null);
        this.thirdLine.setTag(null);
        this.toolbar.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        n();
    }

    /**
     * Starts at -1L with every bit set, so m() reports pending changes until the first j() clears
     * them.
     */
    public long dirtyFlags = -1L;

    @Override
    public void n() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The bit is raised under the lock so that a concurrent j() either sees it in this pass or
     * leaves it for the next.
     */
    @Override
    public void setPatientTask(Resident viewModel) {
        this.patientTask = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        i(24);
        B();
    }


    @Override
    public void j() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // With a null resident all four values stay null, the leave test receives null, and the
        // photo and both text lines are bound to null.
        String viewModelLocation = null;
        Boolean viewModelIsOnLeave = null;
        String viewModelPhoto = null;
        String viewModelLastName = null;
        Resident viewModel = this.patientTask;
        boolean isOnLeave = false;

        if ((dirtyFlags & 0x3L) != 0) {


            if (viewModel != null) {
                viewModelIsOnLeave = viewModel.isOnLeave();
                viewModelLocation = viewModel.getLocation();
                viewModelPhoto = viewModel.getPhoto();
                viewModelLastName = viewModel.getLastName();
            }

            isOnLeave = ViewDataBinding.D(viewModelIsOnLeave);
            if((dirtyFlags & 0x3L) != 0) {
                if(isOnLeave) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
        }
        // Leave state drives two views together: when isOnLeave is true leftIcon and secondLine
        // are VISIBLE, otherwise both are GONE. In this block rightIcon gets the photo, firstLine
        // the last name and thirdLine the location.
        if ((dirtyFlags & 0x3L) != 0) {
            this.leftIcon.setVisibility(isOnLeave ? View.VISIBLE : View.GONE);
            this.rightIcon.setImageSrc(viewModelPhoto);
            BindingAdapters.bindText(this.firstLine, viewModelLastName);
            this.secondLine.setVisibility(isOnLeave ? View.VISIBLE : View.GONE);
            BindingAdapters.bindText(this.thirdLine, viewModelLocation);
        }
    }

    @Override
    public boolean E(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 24 is accepted; it goes through setPatientTask, so the flag bit is raised as in
        // a direct call.
        if (24 == variableId) {
            setPatientTask((Resident) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
