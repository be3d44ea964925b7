package pe.pririvio;

import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

public final class PickListSelectionHandler implements SelectableAdapter.SelectionListener {
    public final PickListFragment fragment;

    @Override
    public final void onSelectionChanged() {
        PickListFragment fragment = this.fragment;
        // With return-on-select set, any selection change closes the list as if Done was pressed.
        // Otherwise the list is redrawn to show the new selection.
        if (fragment.returnOnSelectFlag) {
            fragment.onDonePressed();
        } else {
            fragment.adapter.notifyDataSetChanged();
        }
        // The Done button state is refreshed in both cases.
        fragment.updateDoneButtonState();
    }

    public PickListSelectionHandler(PickListFragment fragment) {
        this.fragment = fragment;
    }
}
