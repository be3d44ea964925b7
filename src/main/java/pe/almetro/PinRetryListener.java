/*
 * Dialog click handler that finishes the PIN unlock activity with an OK result, ignoring which
 * dialog or button index fired it.
 */
package pe.almetro;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;

/**
 * The Class PinRetryListener.
 */
public final class PinRetryListener implements DialogInterface.OnClickListener {

	public final CEPinUnlockActivity activity;

	public PinRetryListener(CEPinUnlockActivity cePinUnlockActivity) {
		this.activity = cePinUnlockActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.activity.finishWithResultOk();
	}
}
