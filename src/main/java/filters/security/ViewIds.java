/*
 * Re-exports view id resources from the app's generated R class as constants in this package. They
 * cover the risk checkbox, the parts of the notification templates and ids named for attribute
 * values.
 */
package filters.security;

import com.norsatix.ceandroid.R;

public final class ViewIds {
	/**
	 * The checkbox whose state ButtonToggleListener can tie to a dialog's negative button.
	 */
	public static final int accept_risk_checkbox = R.id.accept_risk_checkbox;
	/**
	 * Parts of a notification action row: the container, the divider, the image, the text and the
	 * list of actions.
	 */
	public static final int action_container = R.id.action_container;
	public static final int action_divider = R.id.action_divider;
	public static final int action_image = R.id.action_image;
	public static final int action_text = R.id.action_text;
	public static final int actions = R.id.actions;
	/**
	 * Ids named for attribute values, from here down to wide, except the notification and tag ids
	 * among them.
	 */
	public static final int adjust_height = R.id.adjust_height;
	public static final int adjust_width = R.id.adjust_width;
	public static final int async = R.id.async;
	public static final int auto = R.id.auto;
	public static final int blocking = R.id.blocking;
	public static final int bottom = R.id.bottom;
	public static final int chronometer = R.id.chronometer;
	public static final int dark = R.id.dark;
	public static final int end = R.id.end;
	public static final int forever = R.id.forever;
	public static final int icon = R.id.icon;
	public static final int icon_group = R.id.icon_group;
	public static final int icon_only = R.id.icon_only;
	public static final int info = R.id.info;
	public static final int italic = R.id.italic;
	public static final int left = R.id.left;
	public static final int light = R.id.light;
	public static final int line1 = R.id.line1;
	public static final int line3 = R.id.line3;
	public static final int none = R.id.none;
	public static final int normal = R.id.normal;
	/**
	 * Background and main column containers of the notification templates.
	 */
	public static final int notification_background = R.id.notification_background;
	public static final int notification_main_column = R.id.notification_main_column;
	public static final int notification_main_column_container = R.id.notification_main_column_container;
	public static final int right = R.id.right;
	public static final int right_icon = R.id.right_icon;
	public static final int right_side = R.id.right_side;
	public static final int standard = R.id.standard;
	public static final int start = R.id.start;
	/**
	 * Ids named for tags kept on views: the transition group and the unhandled key event handling.
	 */
	public static final int tag_transition_group = R.id.tag_transition_group;
	public static final int tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
	public static final int tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;
	public static final int text = R.id.text;
	public static final int text2 = R.id.text2;
	public static final int time = R.id.time;
	public static final int title = R.id.title;
	public static final int top = R.id.top;
	public static final int wide = R.id.wide;
}
