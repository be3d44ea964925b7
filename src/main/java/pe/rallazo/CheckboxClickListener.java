/*
 * Turns a tap anywhere on a radio-option row into a click on its radio button, so the radio's
 * listener handles both.
 */
package pe.rallazo;

import android.view.View;

public final class CheckboxClickListener implements View.OnClickListener {
    public final CheckableItemViewHolder holder;

    public CheckboxClickListener(CheckableItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.binding4.radioButton.performClick();
    }
}
