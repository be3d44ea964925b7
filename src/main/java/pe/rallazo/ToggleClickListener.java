/*
 * Turns a tap anywhere on a pain-scale row into a click on its radio button.
 */
package pe.rallazo;

import android.view.View;

public final class ToggleClickListener implements View.OnClickListener {
    public final ToggleItemViewHolder holder;

    public ToggleClickListener(ToggleItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.binding8.radioButton.performClick();
    }
}
