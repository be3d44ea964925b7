package pe.handlers;

import com.norsatix.ceandroid.ui.uicomponent.fab.FabNestedScrollView;

import filters.medpass.LinkedServiceDocumentationAdapter;

/** The click listener of the linked service documentation rows of a FabNestedScrollView. */
public class LinkedServiceDocumentationClickHandler implements LinkedServiceDocumentationAdapter.OnItemActionListener {

    public final FabNestedScrollView view;

    public LinkedServiceDocumentationClickHandler(FabNestedScrollView view) {
        this.view = view;
    }
}
