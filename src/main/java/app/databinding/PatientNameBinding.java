/*
 * Abstract binding for a patient name row. It keeps the name text view and a public patient field
 * typed as MedicationAlert, and hands the root and counts to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import filters.medication.MedicationAlert;

public abstract class PatientNameBinding extends ViewDataBinding {
  public MedicationAlert patient;
  public final PccTextView nameText;

  public PatientNameBinding(Object _bindingComponent, View _root, int _localFieldCount, PccTextView nameText, ImageView patientAvatarImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }

}
