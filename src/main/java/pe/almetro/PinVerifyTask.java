/*
 * Runnable that acts on the outcome of a PIN check in CEPinUnlockActivity. When pinEnabled is
 * true, pinMode picks the next step: 1 finishes with OK, 2 moves on to entering a new PIN, 3 sends
 * a request to delete the unlock PIN, and other modes do nothing. When it is false, the task
 * either ends with a logout result or shows a shake error.
 */
package pe.almetro;

import com.norsatix.ceandroid.CEApplication;
import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;

import pe.talvelor.PinLockManager;
import pe.fennonix.OrgApiModels;

/**
 * The Class PinVerifyTask.
 */
public final class PinVerifyTask implements Runnable {

	/**
	 * The activity.
	 */
	public final CEPinUnlockActivity activity;

	/**
	 * The pin enabled.
	 */
	public final boolean pinEnabled;

	/**
	 * Instantiates a new pin verify task.
	 *
	 * @param cePinUnlockActivity the activity
	 * @param pinEnabled          the pin enabled
	 */
	public PinVerifyTask(CEPinUnlockActivity cePinUnlockActivity, boolean pinEnabled) {
		this.activity = cePinUnlockActivity;
		this.pinEnabled = pinEnabled;
	}

	@Override
	public final void run() {
		CEPinUnlockActivity cePinUnlockActivity = this.activity;
		if (this.pinEnabled) {
			int i = cePinUnlockActivity.pinMode;
			if (i == 1) {
				cePinUnlockActivity.finishWithResultOk();
				if (CEApplication.instance.sdkConfig.enabled) {
					return;
				}
				return;
			} else if (i == 2) {
				// pinStep 1 moves the change flow on to the new PIN, matching the header shown
				// next.
				cePinUnlockActivity.pinStep = 1;
				cePinUnlockActivity.showMessage(cePinUnlockActivity.getString(R.string.pin_change_title), cePinUnlockActivity.formatHtmlHeader(R.string.pin_change_header_new));
				return;
			} else if (i == 3) {
				cePinUnlockActivity.showLoading();
				// Loading is shown first, and the delete request is tagged with the context
				// holder's active id.
				new OrgApiModels.UnlockPinDeleteRequest()
						.withTag(cePinUnlockActivity.getContextHolder().activeId).execute();
				return;
			} else {
				return;
			}
		}
		// The check is exact equality: with a maximum of 5, a count of 5 gives the logout result
		// and 4 shows the error. This task reads failedAttempts but never changes it.
		if (cePinUnlockActivity.failedAttempts == PinLockManager.Holder.INSTANCE.pinPolicy.getMaxFailedAttempts().intValue()) {
			cePinUnlockActivity.handleResult(0, cePinUnlockActivity.getString(R.string.logout), cePinUnlockActivity.getString(R.string.more_use_pin_off_logout_msg));
		} else {
			int i2 = cePinUnlockActivity.pinMode;
			// Modes 1 and 3 ask the user to verify again; any other mode, such as 2, reports that
			// the current PIN did not match.
			cePinUnlockActivity.showShakeError(cePinUnlockActivity.getString((i2 == 1 || i2 == 3)
					? R.string.pin_verify_try_again : R.string.pin_not_match_title), cePinUnlockActivity.formatHtmlHeader((i2 == 1 || i2 == 3) ? R.string.pin_verify_header : R.string.pin_verify_current_header));
		}
	}
}
