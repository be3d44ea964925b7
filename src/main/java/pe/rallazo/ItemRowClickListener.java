/*
 * Forwards a radio tap on a radio-option row to the holder's clickListener, passing the row's
 * itemView rather than the tapped view.
 */
package pe.rallazo;

import android.view.View;

public final class ItemRowClickListener implements View.OnClickListener {
    public final CheckableItemViewHolder holder;

    public ItemRowClickListener(CheckableItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CheckableItemViewHolder holder = this.holder;
        // Throws NullPointerException if clickListener was never set.
        holder.clickListener.onClick(holder.itemView);
    }
}
