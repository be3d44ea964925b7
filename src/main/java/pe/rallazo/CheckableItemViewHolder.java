/*
 * Radio-option row: shows the resident's description, checks the radio from active, and enables it
 * from selected. A tap on the row is replayed as a radio click, and a radio click is forwarded to
 * the holder's clickListener.
 */
package pe.rallazo;

import androidx.databinding.ViewDataBinding;

import pe.jalnenor.RadioOptionBinding;
import filters.listeners.ResidentRecord;
import pe.view.ViewUtils2;

public class CheckableItemViewHolder extends BaseViewHolder {
    public RadioOptionBinding binding4;

    public CheckableItemViewHolder(ViewDataBinding binding) {
        super(binding);
        binding4 = (RadioOptionBinding) binding;
    }

    @Override
    public void bind(ResidentRecord residentRecord) {
        binding4.textOption.setText(residentRecord.resident.getDescription());
        binding4.radioButton.setChecked(residentRecord.active);

        // Listeners are recreated on each bind, so a recycled row drops those of its previous
        // item.
        ViewUtils2.setClickListener(itemView, new CheckboxClickListener(this));
        ViewUtils2.setClickListener(binding4.radioButton, new ItemRowClickListener(this));

        // A disabled radio ignores its own taps, but the row listener still calls performClick on
        // it.
        binding4.radioButton.setEnabled(residentRecord.selected);
    }

}
