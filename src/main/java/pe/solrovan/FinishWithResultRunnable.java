/*
 * Posted task that hides the loading indicator and leaves the fragment. It delivers the result
 * code and Intent either to the target fragment or to the host activity.
 */
package pe.solrovan;

import android.content.Intent;

import com.norsatix.ceandroid.ui.CEBaseFragment;

public final class FinishWithResultRunnable implements Runnable {
    public final CEBaseFragment fragment;
    public final int resultCode;
    public final Intent data;

    public FinishWithResultRunnable(CEBaseFragment fragment, int resultCode, Intent data) {
        this.fragment = fragment;
        this.resultCode = resultCode;
        this.data = data;
    }

    @Override
    public final void run() {
        CEBaseFragment fragment = this.fragment;
        int resultCode = this.resultCode;
        Intent data = this.data;
        fragment.activity.hideLoading();

        // The order differs by branch. With a target fragment, the back press runs before
        // returnResult. For the activity, the result is set before the back press.
        if (fragment.getTargetFragment() != null) {
            fragment.activity.onBackPressed();
            fragment.returnResult(resultCode, data);
        } else {
            fragment.activity.setResult(resultCode, data);
            fragment.activity.onBackPressed();
        }
    }
}
