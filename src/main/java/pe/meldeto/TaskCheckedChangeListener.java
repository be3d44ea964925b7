package pe.meldeto;

import android.widget.CompoundButton;

/**
 * Checked-change handler that writes the new state to the BodyLocationAdapter at the holder's
 * adapter position, read when the event fires.
 */
public record TaskCheckedChangeListener(BodyLocationAdapter adapter,
                                        BodyLocationAdapter.BodyLocationViewHolderNew holder) implements CompoundButton.OnCheckedChangeListener {
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        adapter.setItemChecked(holder.getAdapterPosition(), isChecked);
    }
}
