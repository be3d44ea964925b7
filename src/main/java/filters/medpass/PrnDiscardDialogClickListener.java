/*
 * Dialog listener for the PRN screen. On any button it hands a new PrnRefresher for the fragment
 * to ViewUtils2.post, then calls the fragment's observeResult with 17.
 */
package filters.medpass;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.medpass.PrnIntermediateFragment;

import pe.view.ViewUtils2;

public final class PrnDiscardDialogClickListener implements DialogInterface.OnClickListener {
    public final PrnIntermediateFragment fragment;

    public PrnDiscardDialogClickListener(PrnIntermediateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        ViewUtils2.post(new PrnRefresher(fragment));
        fragment.observeResult(17);
    }
}
