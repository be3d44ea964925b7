/*
 * Row for the end-of-list section; no binding is kept because nothing is bound later.
 */
package pe.talrotix;

import androidx.recyclerview.widget.RecyclerView;

import pe.solrovan.PccTextBinding;

public class NoMoreUpdatesViewHolder extends RecyclerView.ViewHolder {

    public NoMoreUpdatesViewHolder(PccTextBinding binding) {
        super(binding.l);
    }
}
