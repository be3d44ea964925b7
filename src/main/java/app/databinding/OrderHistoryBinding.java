/*
 * Fills one administration history row from a PreviewEntry: amount taken, body locations,
 * effective date, effectiveness and reason, each placed into a string resource, plus the
 * visibility of each row. setVariable stores the entry and sets bit 1, invalidateAll sets bit 2,
 * and executeBindings recomputes and writes all five views whenever either bit is set. Follow-up
 * entries show effectiveness and hide reason, body location and amount; other entries show reason,
 * hide effectiveness, show body location only if the unit has one and show the amount only if the
 * task has a medication order.
 */
package app.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;

import java.util.ArrayList;

import com.norsatix.ceandroid.R;

import pe.meldeto.BindingAdapters;
import pe.torvoza.ResidentManager;
import filters.medication.AdministrationCode;
import filters.medication.DoseQuantity;
import filters.medication.OrderBodySite;
import pe.calnovan.DateTimes;
import pe.view.ViewUtils2;
import pe.garlania.PreviewEntry;

public class OrderHistoryBinding extends HistoryItemBinding {
    /**
     * Maps the icon id to slot 6 and order_admin_history_container to slot 7, the ImageView and
     * LinearLayout passed to HistoryItemBinding.
     */
    public static final SparseIntArray sViewsWithIds;
    
    public final ConstraintLayout rootLayout;
    public long dirtyFlags;

    public OrderHistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
        // Eight slots: 0 root, 1 amount, 2 reason, 3 body location, 4 effectiveness, 5 effective
        // date, 6 icon, 7 history container.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private OrderHistoryBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[6], (LinearLayout) bindings[7], (PccTextView) bindings[1],
                (PccTextView) bindings[3], (PccTextView) bindings[5], (PccTextView) bindings[4], (PccTextView) bindings[2]);
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag((Object)null);
        this.amountText.setTag((Object)null);
        this.bodyLocationText.setTag((Object)null);
        this.effectiveDateText.setTag((Object)null);
        this.effectivenessText.setTag((Object)null);
        this.reasonText.setTag((Object)null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        this.invalidateAll();
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
    
    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final PreviewEntry order = this.order;
        String reason = null;
        // Mask 0x3 covers a new entry (1) and a full invalidation (2); the higher bits set further
        // down only carry the follow-up choice between steps.
        final long changed = dirtyFlags & 0x3L;
        boolean followUp;
        int reasonVisibility;
        int effectivenessVisibility;
        String bodyLocationLabel;
        String effectivenessLabel;
        String effectiveDateLabel;
        String amountLabel;
        String reasonLabel;
        if (changed != 0L) {
            String xLocations;
            String effectiveness;
            String effectiveDate;
            String amount;
            if (order != null) {
                followUp = order.unit.isFollowUp();
                // A reason code is shown as its AdministrationCode description when the lookup
                // finds one, otherwise as the raw code; no code leaves reason null.
                if (order.unit.getReasonCode() != null) {
                    final AdministrationCode byKey = ResidentManager.INSTANCE.getByKey(order.unit.getReasonCode());
                    reason = byKey != null ? byKey.getDescription() : order.unit.getReasonCode();
                }
                // Body sites are joined only when both the body location and body site lists are
                // non-empty; two sites give their two descriptions separated by ", ", and anything
                // else gives "".
                if (!order.unit.getBodyLocations().isEmpty() && !order.unit.getBodySites().isEmpty()) {
                    final com.annimon.stream.Stream<OrderBodySite> bodySites = com.annimon.stream.Stream.of(order.unit.getBodySites());
                    final com.annimon.stream.function.Function<OrderBodySite, String> toDescription = OrderBodySite::getDescription;
                    // ObjMap maps each site to its description lazily, and the loop below collects
                    // them in site order.
                    final com.annimon.stream.operator.ObjMap descriptions = new com.annimon.stream.operator.ObjMap<>(bodySites.iterator(), toDescription);
                    final ArrayList<Object> list = new ArrayList<>();
                    while (descriptions.hasNext()) {
                        list.add(descriptions.next());
                    }
                    xLocations = TextUtils.join(", ", list);
                }
                else {
                    xLocations = "";
                }
                // A missing effectiveness becomes "", otherwise the text of its string resource.
                effectiveness = order.unit.getEffectiveness() == null ? ""
                        : CEApplication.instance.getString(order.unit.getEffectiveness().getStringResId());
                if (order.unit.getEffectiveDate() == null) {
                    effectiveDate = "";
                }
                else {
                    // The date is formatted in DateTimes.defaultZone with
                    // DateTimes.dateTimeFormat; a missing date becomes "".
                    final pe.time.DateTime date = order.unit.getEffectiveDate();
                    final pe.time.DatePattern zone = DateTimes.defaultZone;
                    effectiveDate = pe.time.DateFormatter.ofInstant(date, zone).format(DateTimes.dateTimeFormat);
                }
                final StringBuilder sb = new StringBuilder();
                final DoseQuantity dose = order.unit.getDose();
                // No dose, or a dose whose quantity does not parse, shows "--".
                if (dose != null && dose.parseQuantity() != null) {
                    final String code = order.unit.getReasonCode();
                    boolean showAmount;
                    // With an order barcode the amount is always "--"; without one it is shown
                    // when the task has no required observation, and otherwise depends on the
                    // lookup check on the next line.
                    if (!order.task.hasOrderBarcode()) {
                        final AdministrationCode byKey2 = ResidentManager.INSTANCE.getByKey(code);
                        showAmount = !order.task.hasRequiredObservation()
                                || (byKey2 != null && byKey2.equals(ResidentManager.INSTANCE.selectedResident));
                    }
                    else {
                        showAmount = false;
                    }
                    if (showAmount) {
                        sb.append(dose.parseQuantity());
                        // Example: a quantity that prints as 2 with unit of measure "mg" gives "2
                        // mg"; a blank unit gives just "2".
                        if (ViewUtils2.hasText(dose.getUnitOfMeasure())) {
                            sb.append(" ");
                            sb.append(dose.getUnitOfMeasure());
                        }
                    }
                    else {
                        sb.append("--");
                    }
                }
                else {
                    sb.append("--");
                }
                // Applied wins over removed, and either suffix is added after a space even when
                // the amount is "--".
                if (order.unit.isApplied()) {
                    sb.append(" ");
                    sb.append(CEApplication.instance.getString(com.norsatix.ceandroid.R.string.med_pass_detail_tab_history_amount_taken_apply));
                }
                else if (order.unit.isRemoved()) {
                    sb.append(" ");
                    sb.append(CEApplication.instance.getString(com.norsatix.ceandroid.R.string.med_pass_detail_tab_history_amount_taken_remove));
                }
                amount = sb.toString();
            }
            else {
                // With no entry every value is null and followUp is false, so the row is laid out
                // as a non-follow-up one.
                amount = null;
                xLocations = null;
                effectiveness = null;
                effectiveDate = null;
                followUp = false;
            }
            // These bits record the branch: 0x40 and 0x1000 are set only for non-follow-up entries
            // and gate the two checks below.
            if (followUp) {
                dirtyFlags |= 0x8L | 0x20L | 0x80L | 0x2000L;
            }
            else {
                dirtyFlags |= 0x4L | 0x10L | 0x40L | 0x1000L;
            }
            // 8 hides a view (View.GONE), 0 shows it.
            reasonVisibility = followUp ? 8 : 0;
            effectivenessVisibility = followUp ? 0 : 8;
            // Each label is a resource format string with the computed value as its only argument.
            reasonLabel = this.reasonText.getResources()
                    .getString(com.norsatix.ceandroid.R.string.med_pass_detail_tab_history_reason, reason);
            bodyLocationLabel = this.bodyLocationText.getResources()
                    .getString(com.norsatix.ceandroid.R.string.med_pass_detail_tab_history_body_location, xLocations);
            effectivenessLabel = this.effectivenessText.getResources()
                    .getString(com.norsatix.ceandroid.R.string.med_pass_detail_tab_history_effectiveness, effectiveness);
            effectiveDateLabel = this.effectiveDateText.getResources()
                    .getString(com.norsatix.ceandroid.R.string.med_pass_detail_tab_history_effective_date, effectiveDate);
            amountLabel = this.amountText.getResources()
                    .getString(com.norsatix.ceandroid.R.string.med_pass_detail_tab_history_amount_taken, amount);
        }
        else {
            // Reached when neither bit is set; these placeholders are never written because the
            // final check fails too.
            amountLabel = null;
            bodyLocationLabel = null;
            effectivenessLabel = null;
            effectiveDateLabel = null;
            reasonLabel = null;
            reasonVisibility = 0;
            followUp = false;
            effectivenessVisibility = 0;
        }
        // True when the entry is missing or its task has no medication order; always false for
        // follow-up entries, since 0x1000 is then unset.
        final boolean noMedicationOrder = (0x1000L & dirtyFlags) != 0L
                ? !(order != null ? order.task.hasMedicationOrder() : false) : false;
        boolean hideAmount;
        boolean hideBodyLocation;
        // hideAmount starts true in both branches; hideBodyLocation follows the unit's body
        // location only for non-follow-up entries and otherwise starts false.
        if ((0x40L & dirtyFlags) != 0L) {
            final boolean hasBodyLocation = order != null ? order.unit.hasBodyLocation() : false;
            hideAmount = true;
            hideBodyLocation = !hasBodyLocation;
        }
        else {
            hideAmount = true;
            hideBodyLocation = false;
        }
        final long changedAfterFlags = dirtyFlags & 0x3L;
        int bodyLocationVisibility;
        int amountVisibility;
        if (changedAfterFlags != 0L) {
            // Follow-up entries keep hideAmount true and force hideBodyLocation true; others hide
            // the amount only when noMedicationOrder. Example: a non-follow-up entry with a
            // medication order but no body location shows amount and reason and hides body
            // location and effectiveness.
            if (followUp) {
                hideBodyLocation = true;
            }
            if (!followUp) {
                hideAmount = noMedicationOrder;
            }
            dirtyFlags |= hideBodyLocation ? 512L : 256L;
            dirtyFlags |= hideAmount ? 2048L : 1024L;
            bodyLocationVisibility = hideBodyLocation ? 8 : 0;
            amountVisibility = hideAmount ? 8 : 0;
        }
        else {
            bodyLocationVisibility = 0;
            amountVisibility = 0;
        }
        // Same mask as above, so all five views are written together; the effective date row is
        // never hidden here.
        if ((dirtyFlags & 0x3L) != 0x0L) {
            BindingAdapters.setText(this.amountText, amountLabel);
            this.amountText.setVisibility(amountVisibility);
            BindingAdapters.setText(this.bodyLocationText, bodyLocationLabel);
            this.bodyLocationText.setVisibility(bodyLocationVisibility);
            BindingAdapters.setText(this.effectiveDateText, effectiveDateLabel);
            BindingAdapters.setText(this.effectivenessText, effectivenessLabel);
            this.effectivenessText.setVisibility(effectivenessVisibility);
            BindingAdapters.setText(this.reasonText, reasonLabel);
            this.reasonText.setVisibility(reasonVisibility);
        }
    }
    
    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }
    
    @Override
    public boolean setVariable(final int n, final Object o) {
        boolean b = false;
        // Only variable id 3 is accepted; other ids return false.
        if (3 == n) {
            this.order = (PreviewEntry)o;
            synchronized (this) {
                this.dirtyFlags |= 0x1L;
            }
            this.notifyPropertyChanged(3);
            this.requestRebind();
            b = true;
        }
        return b;
    }
    
    @Override
    public boolean onFieldChange(final int n, final Object o, final int n2) {
        return false;
    }
    
    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.icon, 6);
        OrderHistoryBinding.sViewsWithIds.put(com.norsatix.ceandroid.R.id.order_admin_history_container, 7);
    }
}
