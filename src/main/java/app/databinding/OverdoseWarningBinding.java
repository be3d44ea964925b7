/*
 * Abstract binding for an overdose warning card. It holds the medication order alert plus the
 * warning and order detail text views that OverdoseWarningBindingImpl fills; only those two views
 * of the constructor's five are kept as fields.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import pe.zalrino.MedicationOrderAlert;

public abstract class OverdoseWarningBinding extends ViewDataBinding {
  public MedicationOrderAlert mMedicationOrder;
  public final PccTextView warningText;

  public final PccTextView orderDetailText;

  public OverdoseWarningBinding(Object _bindingComponent, View _root, int _localFieldCount, PccTextView warningText, PccTextView sourceTitle, PccTextView orderDetailText, PccTextView overdoseTitle, View sectionOneDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.warningText = warningText;
    this.orderDetailText = orderDetailText;
  }

}
