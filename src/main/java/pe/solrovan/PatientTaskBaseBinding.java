/*
 * Abstract binding for a patient task row. It holds an icon, two CEImageViews, a container, three
 * text lines and a toolbar. It also declares three inputs that PatientTaskBinding sets and
 * combines: the Resident, a checked flag and a label.
 */
package pe.solrovan;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.android.ui.uicomponent.PccToolbar;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;
import pe.selritix.Resident;

public abstract class PatientTaskBaseBinding extends ViewDataBinding {

    public final ImageView icon;

    public final CEImageView leftIcon;

    public final CEImageView rightIcon;

    public final LinearLayout container;

    public final PccTextView firstLine;

    public final PccTextView secondLine;

    public final PccTextView thirdLine;

    public final PccToolbar toolbar;

    public Resident patientTask;

    /**
     * Boxed so that it can be null; PatientTaskBinding passes it to the same test it applies to
     * the resident's leave flag before choosing icons and text.
     */
    public Boolean checked;

    /**
     * In PatientTaskBinding this is shown on the third line only while the task is checked;
     * otherwise that line shows the resident's location.
     */
    public String label;

    public PatientTaskBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                            ImageView icon
            , CEImageView leftIcon
            , CEImageView rightIcon
            , LinearLayout container
            , PccTextView firstLine
            , PccTextView secondLine
            , PccTextView thirdLine
            , PccToolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.container = container;
        this.firstLine = firstLine;
        this.secondLine = secondLine;
        this.thirdLine = thirdLine;
        this.toolbar = toolbar;
    }

    public abstract void setPatientTask(Resident task);

    public abstract void setChecked(Boolean checked);

    public abstract void setLabel(String label);
}
