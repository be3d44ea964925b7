/*
 * Bottom-bar navigation selection listener that holds the CEBottomBarActivity passed at
 * construction.
 */
package pe.solrovan;

import com.norsatix.ceandroid.ui.CEBottomBarActivity;
import com.norsatix.ceandroid.ui.uicomponent.BottomBar;

public final class BottomBarTabListener implements BottomBar.OnNavigationItemSelectedListener {
    public final CEBottomBarActivity activity;

    public BottomBarTabListener(final CEBottomBarActivity activity) {
        this.activity = activity;
    }
}
