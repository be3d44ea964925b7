/*
 * Turns a tap anywhere on a checklist row into a click on its checkbox, so the checkbox's listener
 * handles both.
 */
package pe.rallazo;

import android.view.View;

public final class ChecklistClickListener implements View.OnClickListener {
    public final ChecklistItemViewHolder holder;

    public ChecklistClickListener(ChecklistItemViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        holder.binding6.checkBoxOption.performClick();
    }
}
