/*
 * Abstract binding for one history row with five text views for amount, body location, effective
 * date, effectiveness and reason, and a PreviewEntry field, order, that a subclass such as
 * OrderHistoryBinding sets and reads when it rebinds.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.norsatix.android.ui.uicomponent.PccTextView;

import pe.garlania.PreviewEntry;

public abstract class HistoryItemBinding extends ViewDataBinding {
    public final PccTextView amountText;
    public final PccTextView bodyLocationText;
    public final PccTextView effectiveDateText;
    public final PccTextView effectivenessText;
    public PreviewEntry order;
    public final PccTextView reasonText;
    
    /**
     * The ImageView and LinearLayout arguments are not stored, and order starts null.
     */
    public HistoryItemBinding(final Object o, final View view, final int n, final ImageView imageView, final LinearLayout linearLayout, final PccTextView amountText, final PccTextView bodyLocationText, final PccTextView effectiveDateText, final PccTextView effectivenessText, final PccTextView reasonText) {
        super(o, view, n);
        this.amountText = amountText;
        this.bodyLocationText = bodyLocationText;
        this.effectiveDateText = effectiveDateText;
        this.effectivenessText = effectivenessText;
        this.reasonText = reasonText;
    }
}
