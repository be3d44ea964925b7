/*
 * A card that inflates view_event_card_layout through data binding, attaches it to itself and
 * hands an UpdateItem to the binding's header variable.
 */
package com.norsatix.ceandroid.ui.uicomponent;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.norsatix.ceandroid.R;

import pe.solrovan.UpdateEventsBindingBase;
import app.updates.UpdateItem;
import androidx.databinding.DataBindingUtil;

public class UpdateEventCardView extends LinearLayout {
    public UpdateEventsBindingBase binding;

    public UpdateEventCardView(final Context context) {
        // Chaining to the three-argument constructor means the binding is created whichever
        // constructor is used.
        this(context, null, 0);
    }

    public UpdateEventCardView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public UpdateEventCardView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
        binding = (UpdateEventsBindingBase) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.view_event_card_layout, this, true);
    }

    /**
     * Sets the binding's header variable; the bound layout then shows the item's contents.
     */
    public void setEventDetailItemView(final UpdateItem updateItem){
        binding.setHeader(updateItem);
    }
}
