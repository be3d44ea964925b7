package pe.almetro;

import android.content.DialogInterface;

import com.norsatix.ceandroid.ui.login.CEPinUnlockActivity;

/**
 * The Class PinDisableListener.
 */
public final class PinDisableListener implements DialogInterface.OnClickListener {

	/**
	 * The activity.
	 */
	public final CEPinUnlockActivity activity;

	/**
	 * Instantiates a new pin disable listener.
	 *
	 * @param cePinUnlockActivity the activity
	 */
	public PinDisableListener(CEPinUnlockActivity cePinUnlockActivity) {
		this.activity = cePinUnlockActivity;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		this.activity.saveSkipPreference(false);
	}
}
