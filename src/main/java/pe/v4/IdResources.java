/*
 * Declares int view ID constants that can be passed to findViewById or View.setId to name views in
 * layouts.
 */
package pe.v4;

/**
 * As in ColorResources, each member is a static final int with a constant initializer that Java
 * inlines into callers, so a changed value reaches a caller only once that caller is recompiled.
 * The values rise in declaration order and are all distinct, which keeps each lookup by ID
 * unambiguous.
 */
public final class IdResources {

    /**
     * findViewById returns null when no view in the searched hierarchy carries the given ID, so
     * callers using these constants must handle a null view.
     */
    public static final int accept_risk_checkbox = 2131361811;
    public static final int action_bar = 2131361849;
    public static final int action_bar_activity_content = 2131361850;
    public static final int action_bar_container = 2131361851;
    public static final int action_bar_root = 2131361852;
    public static final int action_bar_spinner = 2131361853;
    public static final int action_bar_subtitle = 2131361854;
    public static final int action_bar_title = 2131361855;
    public static final int action_container = 2131361857;
    public static final int action_context_bar = 2131361858;
    public static final int action_divider = 2131361859;
    public static final int action_image = 2131361861;
    public static final int action_menu_divider = 2131361863;
    public static final int action_menu_presenter = 2131361864;
    public static final int action_mode_bar = 2131361865;
    public static final int action_mode_bar_stub = 2131361866;
    public static final int action_mode_close_button = 2131361867;
    public static final int action_text = 2131361872;
    public static final int actions = 2131361873;
    public static final int activity_chooser_view_content = 2131361874;
    public static final int add = 2131361876;
    public static final int adjust_height = 2131361878;
    public static final int adjust_width = 2131361879;
    public static final int alertTitle = 2131361882;
    public static final int async = 2131361931;
    public static final int auto = 2131361933;
    public static final int blocking = 2131361967;
    public static final int bottom = 2131361973;
    public static final int browser_actions_header_text = 2131361988;
    public static final int browser_actions_menu_item_icon = 2131361989;
    public static final int browser_actions_menu_item_text = 2131361990;
    public static final int browser_actions_menu_items = 2131361991;
    public static final int browser_actions_menu_view = 2131361992;
    public static final int buttonPanel = 2131361996;
    public static final int checkbox = 2131362011;
    public static final int chronometer = 2131362021;
    public static final int content = 2131362042;
    public static final int contentPanel = 2131362043;
    public static final int custom = 2131362055;
    public static final int customPanel = 2131362056;
    public static final int dark = 2131362060;
    public static final int decor_content_parent = 2131362065;
    public static final int default_activity_button = 2131362066;
    public static final int edit_query = 2131362124;
    public static final int end = 2131362140;
    public static final int expand_activities_button = 2131362155;
    public static final int expanded_menu = 2131362166;
    public static final int forever = 2131362221;
    public static final int group_divider = 2131362240;
    public static final int home = 2131362252;
    public static final int icon = 2131362266;
    public static final int icon_group = 2131362267;
    public static final int icon_only = 2131362268;
    public static final int image = 2131362273;
    public static final int info = 2131362280;
    public static final int italic = 2131362299;
    public static final int left = 2131362352;
    public static final int light = 2131362356;
    public static final int line1 = 2131362357;
    public static final int line3 = 2131362358;
    public static final int listMode = 2131362390;
    public static final int list_item = 2131362392;
    public static final int message = 2131362502;
    public static final int multiply = 2131362541;
    public static final int none = 2131362570;
    public static final int normal = 2131362571;
    public static final int notification_background = 2131362577;
    public static final int notification_main_column = 2131362578;
    public static final int notification_main_column_container = 2131362579;
    public static final int parentPanel = 2131362634;
    public static final int progress = 2131362710;
    public static final int progress_circular = 2131362713;
    public static final int progress_horizontal = 2131362714;
    public static final int radio = 2131362723;
    public static final int right = 2131362766;
    public static final int right_icon = 2131362768;
    public static final int right_side = 2131362770;
    public static final int screen = 2131362788;
    public static final int scrollIndicatorDown = 2131362791;
    public static final int scrollIndicatorUp = 2131362792;
    public static final int scrollView = 2131362793;
    public static final int search_badge = 2131362798;
    public static final int search_bar = 2131362799;
    public static final int search_button = 2131362800;
    public static final int search_close_btn = 2131362801;
    public static final int search_edit_frame = 2131362802;
    public static final int search_go_btn = 2131362803;
    public static final int search_mag_icon = 2131362804;
    public static final int search_plate = 2131362805;
    public static final int search_src_text = 2131362806;
    public static final int search_voice_btn = 2131362809;
    public static final int select_dialog_listview = 2131362817;
    public static final int shortcut = 2131362838;
    public static final int spacer = 2131362859;
    public static final int split_action_bar = 2131362865;
    public static final int src_atop = 2131362869;
    public static final int src_in = 2131362870;
    public static final int src_over = 2131362871;
    public static final int standard = 2131362878;
    public static final int start = 2131362881;
    public static final int submenuarrow = 2131362894;
    public static final int submit_area = 2131362895;
    public static final int tabMode = 2131362902;
    public static final int tag_transition_group = 2131362914;
    public static final int tag_unhandled_key_event_manager = 2131362915;
    public static final int tag_unhandled_key_listeners = 2131362916;
    public static final int text = 2131362929;
    public static final int text2 = 2131362930;
    public static final int textSpacerNoButtons = 2131362932;
    public static final int textSpacerNoTitle = 2131362933;
    public static final int time = 2131362965;
    public static final int title = 2131362974;
    public static final int titleDividerNoCustom = 2131362975;
    public static final int title_template = 2131362978;
    public static final int top = 2131362989;
    public static final int topPanel = 2131362991;
    public static final int uniform = 2131363006;
    public static final int up = 2131363012;
    /**
     * The names mirror the identifiers used in layout XML, so renaming a member here does not
     * rename the matching layout attribute.
     */
    public static final int web_view = 2131363061;
    public static final int wide = 2131363062;
    public static final int wrap_content = 2131363066;
}
