/*
 * Runnable that reports a failed PIN request. An unauthorized response goes to the activity's
 * result handling with an authentication-failed title and message; any other response opens a
 * general error dialog.
 */
package pe.almetro;

import com.norsatix.ceandroid.R;
import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;

import pe.network.BaseResponse;
import pe.calnovan.AppUtils;

/**
 * The Class PinFailureTask.
 */
public final class PinFailureTask implements Runnable {

	/**
	 * The activity.
	 */
	public final CEPinUnlockActivity activity;

	/**
	 * The response.
	 */
	public final BaseResponse response;

	/**
	 * Instantiates a new pin failure task.
	 *
	 * @param cePinUnlockActivity the activity
	 * @param baseResponse        the response
	 */
	public PinFailureTask(CEPinUnlockActivity cePinUnlockActivity, BaseResponse baseResponse) {
		this.activity = cePinUnlockActivity;
		this.response = baseResponse;
	}

	@Override
	public final void run() {
		CEPinUnlockActivity cePinUnlockActivity = this.activity;
		BaseResponse baseResponse = this.response;
		// The early return keeps the error dialog from also appearing after an unauthorized
		// result.
		if (AppUtils.isUnauthorized(baseResponse)) {
			cePinUnlockActivity.handleResult(0, cePinUnlockActivity.getString(R.string.authentication_failed_title), cePinUnlockActivity.getString(R.string.authentication_failed_message));
			return;
		}
		// The dialog is given a PinRetryListener, which finishes the activity with an OK result
		// when it is triggered.
		cePinUnlockActivity.showAlertDialog(cePinUnlockActivity, cePinUnlockActivity.getString(R.string.error_title), cePinUnlockActivity.getString(R.string.error_general), cePinUnlockActivity.getString(R.string.ok), null, new PinRetryListener(cePinUnlockActivity), null).show();
	}
}
