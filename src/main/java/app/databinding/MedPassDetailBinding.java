/*
 * Binds a DispensedOrderItem to a dispensed-supply card, filling the title, directions, status,
 * image and the dispensed and received dates from the item's order. Passing the item through E()
 * with id 3 stores it and raises bit 0x1, and n() sets 0x2. j() clears the bits and, when either
 * is set, writes every view in one pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.uicomponent.CEImageView;

import pe.meldeto.BindingAdapters;
import pe.bindingresources.BindingTags;
import androidx.databinding.DataBindingComponent;
import pe.garlania.DispensedOrderItem;
import filters.medication.MedicationSupply;
import pe.calnovan.DateTimes;

public class MedPassDetailBinding extends ListItemBinding {

    /**
     * Maps ten layout ids to binding slots 9 to 18, which the constructor passes to the base class
     * together with slots 1 to 8.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;
    public final CardView mboundView0;

    static {
        viewIds.put(R.id.list_dispensed_supply_card, 9);
        viewIds.put(R.id.med_pass_title_layout, 10);
        viewIds.put(R.id.med_pass_separator_line, 11);
        viewIds.put(R.id.med_pass_status_layout, 12);
        viewIds.put(R.id.med_pass_status_icon, 13);
        viewIds.put(R.id.med_pass_status_title, 14);
        viewIds.put(R.id.med_pass_dispensed_date_icon, 15);
        viewIds.put(R.id.med_pass_dispensed_date_title, 16);
        viewIds.put(R.id.med_pass_received_date_icon, 17);
        viewIds.put(R.id.med_pass_received_date_title, 18);
    }

    public MedPassDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Nineteen slots: slot 0 is the root card, and slots 9 to 18 come from viewIds.
        this(bindingComponent, root, ViewDataBinding.s(bindingComponent, root, 19, null, viewIds));
    }

    private MedPassDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayout) bindings[9], (PccTextView) bindings[3],
                (AppCompatImageView) bindings[15], (ConstraintLayout) bindings[5], (PccTextView) bindings[16],
                (PccTextView) bindings[6], (CEImageView) bindings[1], (AppCompatImageView) bindings[17],
                (ConstraintLayout) bindings[7], (PccTextView) bindings[18], (PccTextView) bindings[8],
                (View) bindings[11], (AppCompatImageView) bindings[13], (ConstraintLayout) bindings[12],
                (PccTextView) bindings[14], (PccTextView) bindings[4], (PccTextView) bindings[2],
                (LinearLayout) bindings[10]);
        this.mboundView0 = (CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.directionsView.setTag(null);
        this.dispensedDateLayout.setTag(null);
        this.dispensedDateView.setTag(null);
        this.imageView.setTag(null);
        this.receivedDateLayout.setTag(null);
        this.receivedDateView.setTag(null);
        this.statusView.setTag(null);
        this.titleView.setTag(null);
        root.setTag(BindingTags.dataBinding, this);
        n();
    }

    @Override
    public void n() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        B();
    }

    @Override
    public boolean m() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean E(int variableId, Object variable) {
        boolean variableSet;
        // variable id 3 carries the dispensed order item
        if (3 == variableId) {
            this.item = (DispensedOrderItem) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            i(3);
            B();
            variableSet = true;
        } else {
            // Any id other than 3 returns false and leaves the item unchanged.
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No observable fields are tracked; changes inside the item show only after it is passed in
     * again.
     */
    @Override
    public boolean u(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void j() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DispensedOrderItem item = this.item;
        // 0x3 covers the item bit and the refresh bit, so the first pass after n() writes every
        // view even when no item has been set.
        long itemDirty = dirtyFlags & 0x3L;
        String directions = null;
        String imageUrl = null;
        String dispensedDate = null;
        String receivedDate = null;
        String status = null;
        String description = null;
        int dateVisibility = 0;

        if (itemDirty != 0) {
            boolean onHand = false;
            // With a null item all texts and the image URL stay null and onHand stays false, so
            // both date rows end up GONE.
            if (item != null) {
                // item.order and item.instructions are dereferenced without checks, so a non-null
                // item needs both set.
                description = item.order.getDescription();
                // The first instruction entry is used as the image URL; an empty list leaves it
                // null.
                if (!item.instructions.isEmpty()) {
                    imageUrl = item.instructions.get(0);
                }
                // A missing dispensed date shows the localised unknown string instead of a
                // formatted date; the received date below follows the same rule.
                dispensedDate = item.order.getDispensedDate() == null
                        ? CEApplication.instance.getString(R.string.med_pass_detail_info_dispensed_orders_unknown)
                        : DateTimes.format(item.order.getDispensedDate());
                // Worked example: status ON_HAND gives onHand true and dateVisibility VISIBLE; any
                // other status gives GONE.
                onHand = item.order.getStatus() == MedicationSupply.SupplyStatus.ON_HAND;
                directions = item.order.getDirections();
                receivedDate = item.order.getReceivedDate() == null
                        ? CEApplication.instance.getString(R.string.med_pass_detail_info_dispensed_orders_unknown)
                        : DateTimes.format(item.order.getReceivedDate());
                status = item.order.getStatusDescription();
            }
            dirtyFlags |= onHand ? 0x8L : 0x4L;
            // the date rows are only shown for supplies on hand
            dateVisibility = onHand ? View.VISIBLE : View.GONE;
        }
        // All views are rewritten together rather than under per-field masks, because the item is
        // the only input.
        if ((dirtyFlags & 0x3L) != 0) {
            BindingAdapters.setText(this.directionsView, directions);
            this.dispensedDateLayout.setVisibility(dateVisibility);
            BindingAdapters.setText(this.dispensedDateView, dispensedDate);
            this.imageView.setImageSrc(imageUrl);
            this.receivedDateLayout.setVisibility(dateVisibility);
            BindingAdapters.setText(this.receivedDateView, receivedDate);
            BindingAdapters.setText(this.statusView, status);
            BindingAdapters.setText(this.titleView, description);
        }
    }
}
