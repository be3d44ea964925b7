/*
 * Pain-scale row: shows the icon of the PainScale entry whose ordinal is the record's id, together
 * with the resident's description. It checks the radio from active, enables it from selected, and
 * tints the icon by active. A row tap is replayed as a radio click, which is forwarded to the
 * holder's clickListener.
 */
package pe.rallazo;

import android.graphics.PorterDuff;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;

import pe.jalnenor.IconRadioOptionBinding;
import filters.listeners.ResidentRecord;
import pe.ralvolor.PainScale;
import pe.view.ViewUtils2;

public class ToggleItemViewHolder extends BaseViewHolder {

    public IconRadioOptionBinding binding8;

    public ToggleItemViewHolder(ViewDataBinding binding) {
        super(binding);
        binding8 = (IconRadioOptionBinding) binding;
    }

    @Override
    public void bind(ResidentRecord residentRecord) {
        // id must be a valid ordinal of PainScale, or values() throws
        // ArrayIndexOutOfBoundsException; the text comes from the resident, not the enum.
        binding8.optionIcon.setImageResource(PainScale.values()[residentRecord.id].getIconRes());
        binding8.textOption.setText(residentRecord.resident.getDescription());
        binding8.radioButton.setChecked(residentRecord.active);

        binding8.radioButton.setEnabled(residentRecord.selected);

        int color;
        // Active rows get darkAquaMarine, inactive rows warmGrey.
        if(residentRecord.active) {
            color = androidx.core.content.ContextCompat.getColor(context, R.color.darkAquaMarine);
        }else {
            color = androidx.core.content.ContextCompat.getColor(context, R.color.warmGrey);
        }

        // SRC_IN replaces the icon's colours with the tint while keeping its shape from the alpha.
        binding8.optionIcon.setColorFilter(color, PorterDuff.Mode.SRC_IN);

        // Listeners are recreated on each bind, replacing those of the row's previous item.
        ViewUtils2.setClickListener(itemView, new ToggleClickListener(this));

        ViewUtils2.setClickListener(binding8.radioButton, new ToggleRowClickListener(this));
    }

}
