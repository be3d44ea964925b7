/*
 * Abstract binding for the patient chart header. It holds two CEImageViews, the header
 * LinearLayout, three text lines and the toolbar as final fields. It also holds a Resident in
 * patientTask, which PatientChartHeaderBinding3 fills through setPatientTask and binds into those
 * views.
 */
package pe.solrovan;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;
import pe.selritix.Resident;

public abstract class PatientChartHeaderBaseBinding extends ViewDataBinding {

    public final CEImageView leftIcon;

    public final CEImageView rightIcon;

    public final LinearLayout headerLayout;

    public final PccTextView firstLine;

    public final PccTextView secondLine;

    public final PccTextView thirdLine;

    public final PccToolbar toolbar;

    /**
     * In PatientChartHeaderBinding3 this may be null; j() then leaves every derived value null
     * before binding.
     */
    public Resident patientTask;

    public PatientChartHeaderBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                            CEImageView leftIcon
            , CEImageView rightIcon
            , LinearLayout headerLayout
            , PccTextView firstLine
            , PccTextView secondLine
            , PccTextView thirdLine
            , PccToolbar toolbar
    ) {
        // Each view reference is stored after the base constructor, in the order the parameters
        // arrive.
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.headerLayout = headerLayout;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.toolbar = toolbar;
    }

    public abstract void setPatientTask(Resident task);
}
