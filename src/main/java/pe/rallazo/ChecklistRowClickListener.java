/*
 * Forwards a checkbox tap to the holder's clickListener, passing the row's itemView rather than
 * the tapped view so both taps arrive alike.
 */
package pe.rallazo;

import android.view.View;

public final class ChecklistRowClickListener implements View.OnClickListener {
    public final ChecklistItemViewHolder holder;

    public ChecklistRowClickListener(ChecklistItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        ChecklistItemViewHolder holder = this.holder;
        // Throws NullPointerException if clickListener was never set.
        holder.clickListener.onClick(holder.itemView);
    }
}
