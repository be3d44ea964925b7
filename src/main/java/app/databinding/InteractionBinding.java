/*
 * Fills an interaction warning card from one MedicationOrderAlert: a detail, a status, a severity
 * and two source lines, one for the alert's medication order and one for the interacting order.
 * setVariable stores the alert and sets dirty bit 0x1, while invalidateAll sets 0x2.
 * executeBindings reads the alert whenever a bit under mask 0x3 is set. For each source it then
 * sets one extra bit to choose between an order text and a supply text, formats only the chosen
 * resource string, and writes all five text views together.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.cardview.widget.CardView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

public class InteractionBinding extends InteractionBindingBase {
  /**
   * Slots 6 to 11 are views found by id; the base constructor receives them but does not keep
   * them.
   */
  public static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.med_pass_separator_line, 6);
    sViewsWithIds.put(R.id.other_drug_orders_title, 7);
    sViewsWithIds.put(R.id.status_title, 8);
    sViewsWithIds.put(R.id.severity_title, 9);
    sViewsWithIds.put(R.id.source_title, 10);
    sViewsWithIds.put(R.id.interaction_details_title, 11);
  }

  public long mDirtyFlags = -1L;

  public final CardView mboundView0;

  public InteractionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // Twelve slots: the card and the five text views in 0 to 5, and the views found by id in 6 to
    // 11.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
  }

  private InteractionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0, (PccTextView) bindings[5], (PccTextView) bindings[11],
        (View) bindings[6], (PccTextView) bindings[1], (PccTextView) bindings[7],
        (PccTextView) bindings[9], (PccTextView) bindings[4], (PccTextView) bindings[10],
        (PccTextView) bindings[3], (PccTextView) bindings[2], (PccTextView) bindings[8]);
    this.detailText.setTag(null);
    this.mboundView0 = (CardView) bindings[0];
    this.mboundView0.setTag(null);
    this.interactionSourceText.setTag(null);
    this.medOrderSourceText.setTag(null);
    this.severityText.setTag(null);
    this.statusText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 falls inside mask 0x3, so a full invalidation takes the same path as a newly set
      // alert.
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
    // Id 3 is the only variable this layout accepts. A null alert clears every text on the next
    // pass.
    if (3 == variableId) {
      this.mInteraction = (pe.ixvidex.MedicationOrderAlert) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(3);
      requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    pe.ixvidex.MedicationOrderAlert interaction = mInteraction;
    // Nonzero when a new alert (0x1) or a full invalidation (0x2) is pending.
    long interactionDirtyFlags = dirtyFlags & 0x3L;
    pe.ixvidex.MedicationInteraction interactionWithMedOrder;
    pe.ixvidex.MedicationOrder medOrder;
    int severitySeverityStringResText;
    boolean interactionWasTriggeredBySupply;
    boolean medOrderWasTriggeredBySupply;
    java.lang.String interactionDetail;
    java.lang.String interactionStatusDescription;

    // Flags 0x4/0x8 pick the order or supply text of the medication order source,
    // flags 0x10/0x20 the same for the interaction source.
    if (interactionDirtyFlags != 0) {
      pe.ixvidex.InteractionSeverity severity;
      if (interaction != null) {
        // read interaction.severity
        severity = interaction.getSeverity();
        // read interaction.interactionWithMedicationOrder
        interactionWithMedOrder = interaction.getInteractionWithMedicationOrder();
        // read interaction.detail
        interactionDetail = interaction.getDetail();
        // read interaction.medicationOrder
        medOrder = interaction.getMedicationOrder();
      } else {
        medOrder = null;
        severity = null;
        interactionWithMedOrder = null;
        interactionDetail = null;
      }
      // A null severity yields 0, which later clears the severity text instead of being used as a
      // resource id.
      severitySeverityStringResText = severity != null ? severity.getStringRes() : 0;
      if (interactionWithMedOrder != null) {
        // read interaction.interactionWithMedicationOrder.statusDescription
        interactionStatusDescription = interactionWithMedOrder.getStatusDescription();
        // read interaction.interactionWithMedicationOrder.wasTriggeredBySupply
        interactionWasTriggeredBySupply = interactionWithMedOrder.isWasTriggeredBySupply();
      } else {
        interactionStatusDescription = null;
        interactionWasTriggeredBySupply = false;
      }
      // Example: a new alert (0x1) whose interacting order was not triggered by supply becomes
      // 0x11, so only the order text under 0x10 is built.
      if (interactionDirtyFlags != 0) {
        if (interactionWasTriggeredBySupply) {
          dirtyFlags |= 0x20L;
        } else {
          dirtyFlags |= 0x10L;
        }
      }
      if (medOrder != null) {
        // read interaction.medicationOrder.wasTriggeredBySupply
        medOrderWasTriggeredBySupply = medOrder.isWasTriggeredBySupply();
      } else {
        medOrderWasTriggeredBySupply = false;
      }
      // Continuing the example: if the medication order was triggered by supply, 0x11 becomes
      // 0x19, and only the supply format under 0x8 runs for it.
      if ((dirtyFlags & 0x3L) != 0) {
        if (medOrderWasTriggeredBySupply) {
          dirtyFlags |= 0x8L;
        } else {
          dirtyFlags |= 0x4L;
        }
      }
    } else {
      // With nothing dirty, every value falls back to null, 0 or false, and the view-writing block
      // below is skipped.
      medOrder = null;
      interactionWithMedOrder = null;
      interactionDetail = null;
      interactionStatusDescription = null;
      severitySeverityStringResText = 0;
      medOrderWasTriggeredBySupply = false;
      interactionWasTriggeredBySupply = false;
    }
    java.lang.String medOrderSourceOrderText;
    if ((dirtyFlags & 0x4L) != 0) {
      java.lang.String medOrderDescription = medOrder != null ? medOrder.getDescription() : null;
      // The format string comes from the target view's resources, and the order's description is
      // substituted into it; a null description is passed through as null.
      medOrderSourceOrderText = String.format(medOrderSourceText.getResources().getString(R.string.med_pass_warning_interaction_source_order_text), medOrderDescription);
    } else {
      medOrderSourceOrderText = null;
    }
    java.lang.String interactionSource;
    if ((dirtyFlags & 0x10L) != 0) {
      java.lang.String interactionWithMedOrderDescription = interactionWithMedOrder != null ? interactionWithMedOrder.getDescription() : null;
      // Uses the same order format as the medication order line, filled with the interacting
      // order's description.
      interactionSource = String.format(interactionSourceText.getResources().getString(R.string.med_pass_warning_interaction_source_order_text), interactionWithMedOrderDescription);
    } else {
      interactionSource = null;
    }
    java.lang.String interactionSourceSupplyText;
    if ((dirtyFlags & 0x20L) != 0) {
      pe.ixvidex.MedicationOrderSupply interactionSupply;
      if (interactionWithMedOrder != null) {
        interactionSupply = interactionWithMedOrder.getSupply();
      } else {
        interactionSupply = null;
      }
      java.lang.String InteractionSupplyDescription = interactionSupply != null ? interactionSupply.getDescription() : null;
      // A null interacting order or a null supply both leave the description null before
      // formatting.
      interactionSourceSupplyText = String.format(interactionSourceText.getResources().getString(R.string.med_pass_warning_interaction_source_supply_text), InteractionSupplyDescription);
    } else {
      interactionSourceSupplyText = null;
    }
    java.lang.String medOrderSourceSupplyText;
    if ((dirtyFlags & 0x8L) != 0) {
      pe.ixvidex.MedicationOrderSupply medOrderSupply;
      if (medOrder != null) {
        medOrderSupply = medOrder.getSupply();
      } else {
        medOrderSupply = null;
      }
      java.lang.String medOrderSupplyDescription = medOrderSupply != null ? medOrderSupply.getDescription() : null;
      medOrderSourceSupplyText = String.format(medOrderSourceText.getResources().getString(R.string.med_pass_warning_interaction_source_supply_text), medOrderSupplyDescription);
    } else {
      medOrderSourceSupplyText = null;
    }
    // The selection bits added above leave bits 0 and 1 alone, so this mask gives the same result
    // as interactionDirtyFlags.
    long bindingDirtyFlags = dirtyFlags & 0x3L;
    java.lang.String medOrderSource;
    if (bindingDirtyFlags != 0) {
      // Takes whichever text was built above; the other one stays null because its bit was never
      // set.
      medOrderSource = medOrderWasTriggeredBySupply ? medOrderSourceSupplyText : medOrderSourceOrderText;
      // When the interaction was not triggered by supply, interactionSource keeps the order text
      // built under 0x10.
      if (interactionWasTriggeredBySupply) {
        interactionSource = interactionSourceSupplyText;
      }
    } else {
      medOrderSource = null;
      interactionSource = null;
    }
    if (bindingDirtyFlags != 0) {
      pe.meldeto.BindingAdapters.bindText(this.detailText, interactionDetail);
      pe.meldeto.BindingAdapters.bindText(this.interactionSourceText, interactionSource);
      pe.meldeto.BindingAdapters.bindText(this.medOrderSourceText, medOrderSource);
      // Calling setText with resource id 0 would fail the lookup, so a zero id clears the text
      // with a null CharSequence instead.
      if (severitySeverityStringResText != 0) {
        this.severityText.setText(severitySeverityStringResText);
      } else {
        this.severityText.setText((CharSequence) null);
      }
      pe.meldeto.BindingAdapters.bindText(this.statusText, interactionStatusDescription);
    }
  }
}
