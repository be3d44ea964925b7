/*
 * Shows a supply's source line and its HTML detail inside a card. The constructor gathers five
 * slots, two of them found by id, and schedules a first bind. setVariable for id 3 stores the
 * supply and sets bit 0x1. executeBindings reads the supply and its medication order, builds both
 * strings and writes them when bit 0x1 or the full-invalidate bit 0x2 was pending.
 */
package app.databinding;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.norsatix.android.ui.uicomponent.PccTextView;
import com.norsatix.ceandroid.R;

import java.text.DecimalFormat;

import pe.meldeto.BindingAdapters;
import app.binding.BindingComponent;
import pe.bindingresources.BindingTags;
import pe.jalnoza.MedicationOrder;
import pe.jalnoza.MedicationOrderSupply;
import pe.calnovan.AppUtils;

/**
 * Binds a MedicationOrderSupply (variable id 3): its source description is formatted into a resource
 * string, and its detail is parsed as HTML.
 */
public class BlackboxSourceBinding extends BlackboxSourceBindingBase  {

    /**
     * Views found by id: the source title goes to slot 3 and the separator line to slot 4, while
     * slots 0 to 2 come from binding tags.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.source_title, 3);
        viewIdMap.put(R.id.med_pass_separator_line, 4);
    }


    @NonNull

    public final CardView cardView;

    public BlackboxSourceBinding(@Nullable BindingComponent bindingComponent,

                                 @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, viewIdMap));
    }

    private BlackboxSourceBinding(BindingComponent bindingComponent, View root, Object[] viewBindings) {
        // Base arguments in order: separator, source text, title, detail; the card in slot 0 stays
        // in this class.
        super(bindingComponent, root, 0,
                (View) viewBindings[4],
                (PccTextView) viewBindings[1],
                (PccTextView) viewBindings[3],
                (PccTextView) viewBindings[2]);
        this.cardView = (CardView) viewBindings[0];
        this.cardView.setTag(null);
        this.sourceText.setTag(null);
        this.detail.setTag(null);

        root.setTag(BindingTags.dataBinding, this);

        invalidateAll();

    }

    @Override

    public void invalidateAll() {

        synchronized (this) {

            mDirtyFlags = 0x2L;
        }

        requestRebind();

    }

    @Override

    public boolean hasPendingBindings() {

        synchronized (this) {

            if (mDirtyFlags != 0) {

                return true;
            }

        }

        return false;

    }

    @Override

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // Only id 3 is handled, as a MedicationOrderSupply; any other id returns false.
        if (3 == variableId) {

            this.mSource = (MedicationOrderSupply) variable;

            synchronized (this) {

                mDirtyFlags |= 0x1L;

            }

            notifyPropertyChanged(3);

            super.requestRebind();
        } else {
            variableSet = false;

        }

        return variableSet;

    }


    @Override

    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {

        return false;

    }


    /**
     * Reads and clears mDirtyFlags under the lock, so an update arriving during the bind schedules
     * a new pass.
     */
    @Override

    public void executeBindings() {

        long dirtyFlags = 0;

        synchronized (this) {

            dirtyFlags = mDirtyFlags;

            mDirtyFlags = 0;

        }

        MedicationOrderSupply source = mSource;

        String sourceDescription = null;

        Spanned sourceDetailFromHtml;

        if ((dirtyFlags & 0x3L) != 0) {

            String sourceDetail;

            MedicationOrder blackboxSource;

            if (source != null) {
                sourceDetail = source.getDetail();

                blackboxSource = source.getMedicationOrder();
            } else {
                sourceDetail = null;

                blackboxSource = null;
            }

            // Html.fromHtml receives an empty string rather than null, so a supply without detail,
            // or no supply at all, yields an empty Spanned.
            if (sourceDetail == null) {
                sourceDetail = "";
            }

            DecimalFormat decimalFormat = AppUtils.currencyFormat;

            // The two-argument form with FROM_HTML_MODE_LEGACY exists from API 24; older devices
            // use the single-argument form.
            if (Build.VERSION.SDK_INT >= 24) {

                sourceDetailFromHtml = Html.fromHtml(sourceDetail, Html.FROM_HTML_MODE_LEGACY);
            } else {

                sourceDetailFromHtml = Html.fromHtml(sourceDetail);
            }

            if (blackboxSource != null) {
                sourceDescription = blackboxSource.getDescription();
            }
            // Runs even when no order is present, so in that case the resource string is formatted
            // with a null description.
            sourceDescription = String.format(this.sourceText.getResources().getString(R.string.med_pass_warning_blackbox_source_text), sourceDescription);
        } else {
            sourceDetailFromHtml = null;
        }

        // Both views are written in the same pass; detail receives a Spanned, so the HTML styling
        // is kept.
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setText(this.sourceText, sourceDescription);

            BindingAdapters.setText(this.detail, sourceDetailFromHtml);
        }
    }
// dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): source
        flag 1 (0x2L): null
        */

}
