/*
 * Public, mutable holder for one resident in a selectable list: its title, patient id, care items,
 * selected flag, a selection controller and an encoded PDF string.
 */
package pe.calsatia;

import java.util.ArrayList;
import java.util.List;

import filters.api2.AsyncTaskRunner;
import pe.selection.SelectionController;
import pe.selritix.CareItem;

public class ResidentEntry extends AsyncTaskRunner {
    public String title;

    public Integer patientId;

    public List<CareItem> items = new ArrayList<>();
    public boolean selected = false;
    public SelectionController<CareItem> adapter;
    public String encodedPdf;
}
