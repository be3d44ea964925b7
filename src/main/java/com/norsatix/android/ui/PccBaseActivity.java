package com.norsatix.android.ui;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.LruCache;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.norsatix.ceandroid.ui.CEContainerActivity;

import java.util.ArrayList;
import java.util.List;

import pe.calveto.Expirable;
import filters.ui.IdleTimeoutTask;
import com.norsatix.ceandroid.R;
import filters.ui.UiUtils;
import filters.widget.LoadingDialog;
import filters.widget.BackPressHandler;
import filters.navigation.PageNavigator;
import filters.navigation.PhoneNavigator;
import filters.navigation.TabletNavigator;

/**
 * Base class for activities that show their pages as fragments through a navigator.
 * <p>
 * Subclasses supply the layout id, the container id for the navigator's fragments,
 * the idle timer and what happens when the session expires.
 */
public abstract class PccBaseActivity extends AppCompatActivity
{
	/**
	 * Static and shared by every activity: clearing its callbacks cancels idle timeouts posted by
	 * any instance. It uses the looper of the thread that first loads this class.
	 */
	public static Handler mainHandler = new Handler();

	public PageNavigator navigator;
	public Expirable idleTimer;
	public boolean idleEnabled = true;
	public LoadingDialog loadingDialog;
	public BackPressHandler pageState = this::finish;  // no page left to go back to: the screen closes

	public List<Dialog> dialogs = new ArrayList<>();

	/**
	 * Launch the given activity and pass the given fragment class to it as the "extra_fragment_class" extra.
	 */
    public void startActivityWithFragment(Context context, Class<?> activityClassName, Class<?> fragmentClass, Bundle arguments, Integer flags) {
        Intent intent = new Intent(context, activityClassName);
        if (arguments != null)
            intent.putExtras(arguments);
        // Set after the arguments, so it replaces a key of the same name in them.
        intent.putExtra("extra_fragment_class", fragmentClass);
        if (flags != null)
            intent.setFlags(flags.intValue());
        context.startActivity(intent);
    }

	public void showFragment(Fragment fragment)
	{
		if (this.navigator != null)
		{
			// hide the keyboard in case it was visible when the ui changed
			hideKeyboard();
			this.navigator.navigateTo(fragment, 0);
		}
	}

	public abstract void onSessionExpired();

	public abstract int getLayoutId();

	public abstract int getContainerId();

	public abstract Expirable createIdleTimer();

	public abstract void handleResult(int requestCode, String resultCode, String resultData);

	public void startIdleTimer()
	{
		long now = System.currentTimeMillis();
		// A TTL of zero or less posts no timeout and leaves lastUpdated unchanged.
		if (idleTimer.getTtlSeconds() > 0)
		{
			idleTimer.lastUpdated = now;
			// For example, a 300 second TTL gives a 300000 ms delay.
			long ttlmilis = idleTimer.getTtlSeconds() * 1000;
			// Only one timeout is ever pending; each call restarts the full countdown.
			mainHandler.removeCallbacksAndMessages(null);
			mainHandler.postDelayed(new IdleTimeoutTask(this), ttlmilis);
		}
	}

	@Override
	public void onBackPressed()
	{
		// goBack returns false when the navigator has no page to go back to; pageState then
		// handles the press. Without a navigator the press is ignored.
		if (navigator != null && !navigator.goBack())
		{
			pageState.handleBack();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		loadingDialog = new LoadingDialog(this);
		loadingDialog.setCancelable(false);
		idleTimer = createIdleTimer();

		boolean tablet = false;
		// A CEContainerActivity always gets the phone navigator; the tablet flag isn't read for
		// it.
		if (!(this instanceof CEContainerActivity))
		{
			// reading the shared typeface cache makes sure UiUtils is initialized
			LruCache<String, Typeface> typefaceCache = UiUtils.typefaceCache;
			tablet = getResources().getBoolean(R.bool.is_tablet);
		}

		if (!tablet)
		{
			navigator = new PhoneNavigator(getSupportFragmentManager(), getLayoutId());
		}
		else
		{
			navigator = new TabletNavigator(getSupportFragmentManager(), getLayoutId(), getContainerId());
		}

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
		{
			// From API 26 the whole window, including all child views, is excluded from autofill.
			getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
		}
	}

	/**
	 * Show a toast message for the user near the bottom of the window.
	 *
	 * @param message the text to show.
	 * @param duration indicates the length of time the {@link Toast} should be visible.
	 */
	public final void showToast(String message, int duration)
	{
		// offset the toast by the decor view's position on screen
		int offsetY = 0;
		if (getWindow() != null && getWindow().peekDecorView() != null)
		{
			int[] xy = new int[2];
			getWindow().getDecorView().getLocationOnScreen(xy);
			// The decor view's vertical position on screen is added to the toast's default bottom
			// offset.
			offsetY = xy[1];
		}

		Toast toast = Toast.makeText(this, message, duration);
		toast.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, toast.getYOffset() + offsetY);
		toast.show();
	}

	/**
	 * Create an alert dialog and add it to the list of dialogs to be cleaned up when the activity is destroyed.
	 * @return The created AlertDialog
	 */
	public AlertDialog showAlertDialog(Context ctx, String title, String message,
									   String positiveLabel, String negativeLabel,
									   DialogInterface.OnClickListener positiveListener,
									   DialogInterface.OnClickListener negativeListener)
	{
		AlertDialog alertDialog = UiUtils.createAlertDialog(ctx, title, message, positiveLabel,
				negativeLabel, positiveListener, negativeListener);
		// Tracked so that onDestroy can dismiss it and the window isn't leaked.
		dialogs.add(alertDialog);
		return alertDialog;
	}

	public void showLoading()
	{
		if (loadingDialog != null && !loadingDialog.isShowing())
		{
			loadingDialog.show();
		}
	}

	public void hideLoading()
	{
		if (loadingDialog != null && loadingDialog.isShowing())
		{
			loadingDialog.dismiss();
		}
	}

	public void showKeyboard(View view)
	{
		if (view != null)
		{
			InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
		}
	}

	public void hideKeyboard()
	{
		View view = getCurrentFocus();
		if (view != null)
		{
			InputMethodManager mgr = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			mgr.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
		}
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();

		dismissDialogs();
	}

	public void dismissDialogs()
	{
		// dismiss alert dialogs, etc created by this activity
		for (Dialog dialog : dialogs)
		{
			if (dialog != null && dialog.isShowing())
			{
				dialog.dismiss();
			}
		}
		dialogs.clear();
	}

	@Override
	public void onStart()
	{
		super.onStart();

		if (idleEnabled)
		{
			// If the timer is disabled or has already expired, reset it, cancel any pending
			// timeout and let the subclass end the session.
			if (idleTimer.isEnabled() && idleTimer.isValid())
			{
				startIdleTimer();
			}
			else
			{
				idleTimer.refresh();
				mainHandler.removeCallbacksAndMessages(null);
				onSessionExpired();
			}
		}
		else
		{
			// With idle checks off, any pending timeout is cancelled.
			mainHandler.removeCallbacksAndMessages(null);
		}
	}

	@Override
	public void onUserInteraction()
	{
		super.onUserInteraction();

		// Every touch or key press restarts the countdown.
		if (idleEnabled && idleTimer.isEnabled())
		{
			startIdleTimer();
		}
	}
}
