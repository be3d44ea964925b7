/*
 * Base list row for ResidentRecord items: keeps the binding, the Context of its view, and a click
 * listener that the subclasses' row listeners forward to.
 */
package pe.rallazo;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import filters.listeners.ResidentRecord;

public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public Context context;

    public ViewDataBinding binding;

    /**
     * Not assigned here; the row-click listeners call it, so it must be set before a tap arrives
     * or they throw NullPointerException.
     */
    public View.OnClickListener clickListener;

    public abstract void bind(ResidentRecord residentRecord);

    public BaseViewHolder(ViewDataBinding binding) {
        // binding.l becomes itemView and supplies the context.
        super(binding.l);
        context = binding.l.getContext();
        this.binding = binding;
    }
}
