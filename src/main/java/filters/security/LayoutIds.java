/*
 * Re-exports layout resource ids from the app's generated R class as constants in this package,
 * covering the notification templates and the root warning dialog layout.
 */
package filters.security;

import com.norsatix.ceandroid.R;

public final class LayoutIds {
	public static final int notification_action = R.layout.notification_action;
	public static final int notification_action_tombstone = R.layout.notification_action_tombstone;
	public static final int notification_template_custom_big = R.layout.notification_template_custom_big;
	public static final int notification_template_icon_group = R.layout.notification_template_icon_group;
	public static final int notification_template_part_chronometer = R.layout.notification_template_part_chronometer;
	public static final int notification_template_part_time = R.layout.notification_template_part_time;
	public static final int root_warning_dialog = R.layout.root_warning_dialog;
}
