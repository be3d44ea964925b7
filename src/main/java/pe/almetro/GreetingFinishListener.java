/*
 * Click handler that ends the login greeting by finishing the activity held in the fragment's
 * activity field, whichever view was clicked.
 */
package pe.almetro;

import android.view.View;

import com.norsatix.ceandroid.ui.login.LoginGreetingFragment;

public final class GreetingFinishListener implements View.OnClickListener {

	public final LoginGreetingFragment fragment;

	public GreetingFinishListener(LoginGreetingFragment loginGreetingFragment) {
		this.fragment = loginGreetingFragment;
	}

	@Override
	public final void onClick(View view) {
		this.fragment.activity.finish();
	}
}
