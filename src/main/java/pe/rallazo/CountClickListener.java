/*
 * Turns a tap anywhere on a numbered row into a click on its radio button.
 */
package pe.rallazo;

import android.view.View;

public final class CountClickListener implements View.OnClickListener {
    public final CountItemViewHolder holder;

    public CountClickListener(CountItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.binding7.radioButtonOption.performClick();
    }
}
