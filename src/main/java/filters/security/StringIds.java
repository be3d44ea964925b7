/*
 * Re-exports string resource ids from the app's generated R class as constants in this package.
 * They cover the app name, the Play services prompts and notifications, the sign-in button labels,
 * the root warning and screen lock dialogs, and the notification overflow label.
 */
package filters.security;

import com.norsatix.ceandroid.R;

public final class StringIds {
	public static final int app_name = R.string.app_name;
	/**
	 * Titles, body texts and button labels for the Play services enable, install, update and
	 * unsupported prompts.
	 */
	public static final int common_google_play_services_enable_button = R.string.common_google_play_services_enable_button;
	public static final int common_google_play_services_enable_text = R.string.common_google_play_services_enable_text;
	public static final int common_google_play_services_enable_title = R.string.common_google_play_services_enable_title;
	public static final int common_google_play_services_install_button = R.string.common_google_play_services_install_button;
	public static final int common_google_play_services_install_text = R.string.common_google_play_services_install_text;
	public static final int common_google_play_services_install_title = R.string.common_google_play_services_install_title;
	/**
	 * Channel name and ticker text used for Play services notifications.
	 */
	public static final int common_google_play_services_notification_channel_name = R.string.common_google_play_services_notification_channel_name;
	public static final int common_google_play_services_notification_ticker = R.string.common_google_play_services_notification_ticker;
	public static final int common_google_play_services_unknown_issue = R.string.common_google_play_services_unknown_issue;
	public static final int common_google_play_services_unsupported_text = R.string.common_google_play_services_unsupported_text;
	public static final int common_google_play_services_update_button = R.string.common_google_play_services_update_button;
	public static final int common_google_play_services_update_text = R.string.common_google_play_services_update_text;
	public static final int common_google_play_services_update_title = R.string.common_google_play_services_update_title;
	public static final int common_google_play_services_updating_text = R.string.common_google_play_services_updating_text;
	public static final int common_google_play_services_wear_update_text = R.string.common_google_play_services_wear_update_text;
	/**
	 * Text for opening on the phone, followed by the short and long sign-in button labels.
	 */
	public static final int common_open_on_phone = R.string.common_open_on_phone;
	public static final int common_signin_button_text = R.string.common_signin_button_text;
	public static final int common_signin_button_text_long = R.string.common_signin_button_text_long;
	/**
	 * Texts of the root warning dialog: the title, the content, the risk checkbox and the continue
	 * and quit buttons.
	 */
	public static final int root_warning_continue = R.string.root_warning_continue;
	public static final int root_warning_dialog_content = R.string.root_warning_dialog_content;
	public static final int root_warning_dialog_title = R.string.root_warning_dialog_title;
	public static final int root_warning_quit = R.string.root_warning_quit;
	public static final int root_warning_risk_checkbox = R.string.root_warning_risk_checkbox;
	/**
	 * Texts of the screen lock warning dialog: the title, the contents and its acknowledge and
	 * logout buttons.
	 */
	public static final int screen_lock_acknowledge_button = R.string.screen_lock_acknowledge_button;
	public static final int screen_lock_logout_button = R.string.screen_lock_logout_button;
	public static final int screen_lock_warning_contents = R.string.screen_lock_warning_contents;
	public static final int screen_lock_warning_title = R.string.screen_lock_warning_title;
	/**
	 * Label shown when a notification count overflows.
	 */
	public static final int status_bar_notification_info_overflow = R.string.status_bar_notification_info_overflow;

}
