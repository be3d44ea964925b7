/*
 * Android view model holding an insertion-ordered set of sheet actions; because SheetAction
 * equality uses only its kind, each kind appears at most once.
 */
package pe.calsato;

import android.app.Application;

import java.util.LinkedHashSet;
import java.util.Set;

import androidx.lifecycle.AndroidViewModel;

public class ActionViewModel extends AndroidViewModel {

    public Set<SheetAction> actionItems = new LinkedHashSet<>();

    public ActionViewModel(Application application) {
        super(application);
        application.getApplicationContext();
    }

}
