/*
 * Forwards a radio tap on a pain-scale row to the holder's clickListener, passing the row's
 * itemView rather than the tapped view.
 */
package pe.rallazo;

import android.view.View;

public final class ToggleRowClickListener implements View.OnClickListener {
    public final ToggleItemViewHolder holder;

    public ToggleRowClickListener(ToggleItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ToggleItemViewHolder holder = this.holder;
        // Throws NullPointerException if clickListener was never set.
        holder.clickListener.onClick(holder.itemView);
    }
}
