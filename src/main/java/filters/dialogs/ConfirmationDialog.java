package filters.dialogs;

import android.app.AlertDialog;
import android.text.InputType;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.CEBaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import filters.signature.SignatureRequest;
import filters.tracking.ActivationTracker;
import pe.rendarix.SignatureService;

/**
 * Asks for the user's password before a signed action (an administration, a progress note, a
 * strikeout). Shown as soon as it is made; the entry is checked by the signature service, and the
 * action runs only once the check passes. A failed check shows the error and runs nothing.
 */
public class ConfirmationDialog {
    public final CEBaseActivity activity;
    public final Fragment owner;
    public final SignatureRequest.SignatureRequirement requirement;
    public final Runnable onConfirmed;
    public final ActivationTracker tracker = new ActivationTracker() {
        @Override
        public Object getKey() {
            return ConfirmationDialog.this;
        }
    };

    public ConfirmationDialog(CEBaseActivity activity, Fragment owner, SignatureRequest.SignatureRequirement requirement, Runnable onConfirmed) {
        this.activity = activity;
        this.owner = owner;
        this.requirement = requirement;
        this.onConfirmed = onConfirmed;
        final EditText input = new EditText(activity);
        input.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        new AlertDialog.Builder(activity)
                .setTitle(R.string.signature_dialog_title)
                .setView(input)
                .setPositiveButton(R.string.ok, (dialog, which) -> verify(input.getText().toString()))
                .setNegativeButton(R.string.cancel, null)
                .show();
    }

    public void verify(String password) {
        tracker.setActive(true);
        activity.showLoading();
        new SignatureService.VerifySignatureRequest(requirement, password).withContext(tracker.activeId).send();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventSignatureVerified(SignatureService.VerifySignatureRequest.SignatureResponse response) {
        if (!response.isFor(tracker.activeId)) {
            return;
        }
        tracker.setActive(false);
        activity.hideLoading();
        if (response.isSuccess()) {
            onConfirmed.run();
        } else {
            activity.showErrorDialog(activity.getErrorMessage(response), activity.getString(R.string.ok), null, null, null);
        }
    }
}
