package pe.almetro;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;

/**
 * The Class PinEnableListener.
 */
public final class PinEnableListener implements DialogInterface.OnClickListener {

	/**
	 * The activity.
	 */
	public final CEPinUnlockActivity activity;

	/**
	 * Instantiates a new pin enable listener.
	 *
	 * @param cePinUnlockActivity the activity
	 */
	public PinEnableListener(CEPinUnlockActivity cePinUnlockActivity) {
		this.activity = cePinUnlockActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.activity.saveSkipPreference(true);
	}
}
