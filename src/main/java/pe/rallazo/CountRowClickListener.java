/*
 * Forwards a radio tap on a numbered row to the holder's clickListener, passing the row's itemView
 * rather than the tapped view.
 */
package pe.rallazo;

import android.view.View;

public final class CountRowClickListener implements View.OnClickListener {
    public final CountItemViewHolder holder;

    public CountRowClickListener(CountItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        CountItemViewHolder holder = this.holder;
        // Throws NullPointerException if clickListener was never set.
        holder.clickListener.onClick(holder.itemView);
    }
}
