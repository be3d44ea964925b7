package com.norsatix.android.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

/**
 * Base fragment for navigable fragments in the application.
 */
public abstract class PccBaseFragment extends Fragment
{
	/**
	 * @return true if the user is allowed to leave the current fragment view, false if not allowed.
	 */
	public abstract boolean isBackAllowed();

	/**
	 * Passes a result to the target fragment if there is one, otherwise sets it as the activity's result.
	 *
	 * @param resultCode the result code to pass on.
	 * @param intent the result data; can be null.
	 */
	public void returnResult(int resultCode, Intent intent)
	{
		// With a target fragment, its onActivityResult is called right away with the target's
		// request code. Otherwise the fragment must be attached, because getActivity() is used.
		if (getTargetFragment() != null)
		{
			// pass the data back through onActivityResult
			getTargetFragment().onActivityResult(getTargetRequestCode(), resultCode, intent);
		}
		else
		{
			getActivity().setResult(resultCode, intent);
		}
	}

	@Override
	public void onViewCreated(View view, Bundle state)
	{
		super.onViewCreated(view, state);
	}

	/**
	 * Override this method to store the fragment's current state before it is destroyed.
	 *
	 * @param outState the Bundle in which the fragment's state will be kept.
	 */
	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		// Subclasses should call through so that the fragment's standard state is still saved.
		super.onSaveInstanceState(outState);
	}
}
