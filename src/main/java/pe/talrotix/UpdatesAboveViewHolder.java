/*
 * Row for the updates-above section; the binding only supplies its root view.
 */
package pe.talrotix;

import androidx.recyclerview.widget.RecyclerView;

import pe.solrovan.LatestUpdatesBindingBase;

public class UpdatesAboveViewHolder extends RecyclerView.ViewHolder {

    public UpdatesAboveViewHolder(LatestUpdatesBindingBase binding) {
        super(binding.l);
    }
}
