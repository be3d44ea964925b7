/*
 * Numbered radio-option row: shows the resident's value as a number and its description, checks
 * the radio from active, and enables it from selected. A row tap is replayed as a radio click,
 * which is forwarded to the holder's clickListener.
 */
package pe.rallazo;

import androidx.databinding.ViewDataBinding;

import pe.jalnenor.NumberedRadioOptionBinding;
import filters.listeners.ResidentRecord;
import pe.view.ViewUtils2;

public class CountItemViewHolder extends BaseViewHolder {

    public NumberedRadioOptionBinding binding7;

    public CountItemViewHolder(ViewDataBinding binding) {
        super(binding);
        binding7 = (NumberedRadioOptionBinding) binding;
    }

    @Override
    public void bind(ResidentRecord residentRecord) {
        // String.valueOf is needed because setText with an int is read as a string resource id.
        binding7.textNumberOption.setText(String.valueOf(residentRecord.resident.getValue()));
        binding7.textOption.setText(residentRecord.resident.getDescription());

        binding7.radioButtonOption.setChecked(residentRecord.active);

        binding7.radioButtonOption.setEnabled(residentRecord.selected);

        // Listeners are recreated on each bind, replacing those of the row's previous item.
        ViewUtils2.setClickListener(itemView, new CountClickListener(this));

        ViewUtils2.setClickListener(binding7.radioButtonOption, new CountRowClickListener(this));
    }

}
