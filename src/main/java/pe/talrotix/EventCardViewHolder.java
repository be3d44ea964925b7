/*
 * Keeps an event card's binding so the adapter can set its text, tags and click handlers;
 * binding.l is the row's view.
 */
package pe.talrotix;

import androidx.recyclerview.widget.RecyclerView;

import pe.solrovan.UpdateEventsBindingBase;

public class EventCardViewHolder extends RecyclerView.ViewHolder {

  public UpdateEventsBindingBase binding;

  public EventCardViewHolder(UpdateEventsBindingBase binding) {
    super(binding.l);
    this.binding = binding;
  }
}
