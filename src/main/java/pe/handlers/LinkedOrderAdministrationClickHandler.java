package pe.handlers;

import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import pe.valbefen.LinkedOrderAdapter;

/** The click listener of the linked order administration rows of a FabNestedScrollView. */
public class LinkedOrderAdministrationClickHandler implements LinkedOrderAdapter.ItemClickListener {

    public final FabNestedScrollView view;

    public LinkedOrderAdministrationClickHandler(FabNestedScrollView view) {
        this.view = view;
    }
}
