package pe.meldeto;

import android.view.View;

/**
 * Click handler that sets the BodyLocationAdapter location indexed by the view's Integer tag to
 * the opposite of its isChanged value, then redraws the list.
 */
public record SectionToggleListener(BodyLocationAdapter adapter) implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        BodyLocationAdapter adapter = this.adapter;
        Integer index = (Integer) v.getTag();
        adapter.setItemChecked(index, !adapter.locations.get(index).isChanged());
        adapter.notifyDataSetChanged();
    }
}
