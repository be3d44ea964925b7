package pe.pririvio;

import com.norsatix.ceandroid.ui.uicomponent.picklist.PickListFragment;

public final class PickListSelectionHandler implements SelectableAdapter.SelectionListener {
    public final PickListFragment fragment;

    @Override
    public final void onSelectionChanged() {
        PickListFragment fragment = this.fragment;
        // With return-on-select set, any selection change closes the list as if Done was pressed.
        // Otherwise the adapter's selections are cleared.
        if (fragment.returnOnSelectFlag) {
            fragment.onDonePressed();
        } else {
            fragment.adapter.selection.clearSelections();
        }
        // The selection state is refreshed in both cases.
        fragment.updateSelectionState();
    }

    public PickListSelectionHandler(PickListFragment fragment) {
        this.fragment = fragment;
    }
}
