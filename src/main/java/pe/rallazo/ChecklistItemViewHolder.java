/*
 * Checkbox-option row: shows the resident's description, checks the box from active, and enables
 * it from selected. A row tap is replayed as a checkbox click, which then reaches the holder's
 * clickListener.
 */
package pe.rallazo;

import androidx.databinding.ViewDataBinding;

import pe.jalnenor.OptionCheckBoxBinding;
import filters.listeners.ResidentRecord;
import pe.view.ViewUtils2;

public class ChecklistItemViewHolder extends BaseViewHolder {
    public OptionCheckBoxBinding binding6;

    public ChecklistItemViewHolder(ViewDataBinding binding) {
        super(binding);
        binding6 = (OptionCheckBoxBinding) binding;
    }

    @Override
    public void bind(ResidentRecord residentRecord) {
        binding6.textOption.setText(residentRecord.resident.getDescription());

        binding6.checkBoxOption.setChecked(residentRecord.active);

        // Listeners are recreated on each bind, replacing those of the row's previous item.
        ViewUtils2.setClickListener(itemView, new ChecklistClickListener(this));
        ViewUtils2.setClickListener(binding6.checkBoxOption, new ChecklistRowClickListener(ChecklistItemViewHolder.this));

        // Set after the listeners, so the listener setup does not affect whether the box is
        // enabled.
        binding6.checkBoxOption.setEnabled(residentRecord.selected);
    }

}
