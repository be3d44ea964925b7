/*
 * Meal row: picks the MealConsumption entry whose ordinal is the record's id and shows its icon
 * and text, tinting both by whether the record is active. It sets no click listeners and tags the
 * row with its record instead.
 */
package pe.rallazo;

import android.graphics.PorterDuff;

import androidx.databinding.ViewDataBinding;

import com.norsatix.ceandroid.R;

import pe.jalnenor.ConstraintOptionBindingBase;
import filters.listeners.ResidentRecord;
import pe.ralvolor.MealConsumption;

public class IconItemViewHolder extends BaseViewHolder {
    public ConstraintOptionBindingBase binding5;

    public IconItemViewHolder(ViewDataBinding binding) {
        super(binding);
        binding5 = (ConstraintOptionBindingBase) binding;
    }

    @Override
    public void bind(ResidentRecord residentRecord) {
        int color;
        int textColor;

        // Lets code holding only the view get back the record it shows.
        itemView.setTag(residentRecord);

        // id must be a valid ordinal of MealConsumption, or values() throws
        // ArrayIndexOutOfBoundsException.
        binding5.iconOption.setImageResource(MealConsumption.values()[residentRecord.id].getIconRes());
        binding5.textOption.setText(MealConsumption.values()[residentRecord.id].getStringRes());

        // Active rows use primaryColor for icon and text alike; inactive rows get a grey icon and
        // the normal text colour.
        if(residentRecord.active) {
            color = androidx.core.content.ContextCompat.getColor(context, R.color.primaryColor);
            textColor = color;
        } else {
            color = androidx.core.content.ContextCompat.getColor(context, R.color.warmGrey);
            textColor = androidx.core.content.ContextCompat.getColor(context, R.color.primary_text_color);
        }

        // MULTIPLY darkens the icon's own colours by the tint instead of replacing them.
        binding5.iconOption.setColorFilter(color, PorterDuff.Mode.MULTIPLY);
        binding5.textOption.setTextColor(textColor);
    }
}
