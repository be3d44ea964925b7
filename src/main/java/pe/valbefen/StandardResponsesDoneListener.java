/*
 * Returns the chosen standard response to the caller. It puts selectedResponse into a result
 * intent under EXTRA_SELECTED_RESPONSE, reports RESULT_OK through the fragment, then finishes the
 * activity.
 */
package pe.valbefen;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.norsatix.ceandroid.ui.documentation.StandardResponsesFragment;

import pe.solrovan.StringIds;

public final class StandardResponsesDoneListener implements View.OnClickListener {
    public final StandardResponsesFragment fragment;

    public StandardResponsesDoneListener(StandardResponsesFragment standardResponsesFragment) {this.fragment = standardResponsesFragment;}

    @Override
    public final void onClick(final View v) {
        final Intent intent = new Intent();
        intent.putExtra(StringIds.EXTRA_SELECTED_RESPONSE, fragment.selectedResponse);
        // The result is reported before finish, so it is in place when the activity closes.
        fragment.finishWithResult(Activity.RESULT_OK, intent);
        fragment.activity.finish();
    }
}
