package pe.calsato;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

import pe.e2.a;

public class ActionViewModel extends a {

    /**
     * Keeps insertion order. Because SheetAction equality uses only kind, at most one action per
     * kind is kept.
     */
    public Set<SheetAction> actionItems = new LinkedHashSet<>();

    public ActionViewModel(Application application) {
        super(application);
        application.getApplicationContext();
    }

}
