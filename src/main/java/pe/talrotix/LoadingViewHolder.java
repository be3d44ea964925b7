/*
 * Keeps the loading row's binding so onBindViewHolder can update its loading flag after requesting
 * the next page.
 */
package pe.talrotix;

import androidx.recyclerview.widget.RecyclerView;

import pe.solrovan.ProgressBarBinding;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    public ProgressBarBinding binding;

    public LoadingViewHolder(ProgressBarBinding binding) {
        super(binding.l);
        this.binding = binding;
    }
}
