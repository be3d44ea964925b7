/*
 * Dialog click handler that opens the fragment for the choice captured at construction; whatever
 * button index n arrives, the same stored choice goes to showFragmentFor.
 */
package pe.solrovan;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.CEBottomBarActivity;

public final class BottomBarDialogClickListener implements DialogInterface.OnClickListener {
    public final CEBottomBarActivity activity;
    public final int choice;

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int n) {
        this.activity.showFragmentFor(this.choice);
    }

    public BottomBarDialogClickListener(final CEBottomBarActivity activity, final int choice) {
        this.activity = activity;
        this.choice = choice;
    }
}
