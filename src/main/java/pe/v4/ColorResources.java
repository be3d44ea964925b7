/*
 * Declares int resource IDs for colors that can be passed to Context.getColor or
 * Resources.getColor. AuthSessionManager reads customTabToolbarColor from this class for the
 * Custom Tab toolbar.
 */
package pe.v4;

/**
 * Every member is a static final int with a constant initializer, so Java inlines the value into
 * each class that reads it. Changing a value here takes effect in a caller only after that caller
 * is recompiled. The values rise in declaration order and no two are equal, and lookups depend on
 * that uniqueness because a resource is found by its int value alone.
 */
public final class ColorResources {
    /**
     * Many names come in pairs ending in _dark and _light. Each member of a pair has its own ID,
     * so code that picks one by theme has to name the member it wants.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 2131099648;
    public static final int abc_background_cache_hint_selector_material_light = 2131099649;
    public static final int abc_btn_colored_borderless_text_material = 2131099650;
    public static final int abc_btn_colored_text_material = 2131099651;
    public static final int abc_color_highlight_material = 2131099652;
    public static final int abc_hint_foreground_material_dark = 2131099655;
    public static final int abc_hint_foreground_material_light = 2131099656;
    public static final int abc_primary_text_disable_only_material_dark = 2131099657;
    public static final int abc_primary_text_disable_only_material_light = 2131099658;
    public static final int abc_primary_text_material_dark = 2131099659;
    public static final int abc_primary_text_material_light = 2131099660;
    public static final int abc_search_url_text = 2131099661;
    public static final int abc_search_url_text_normal = 2131099662;
    public static final int abc_search_url_text_pressed = 2131099663;
    public static final int abc_search_url_text_selected = 2131099664;
    public static final int abc_secondary_text_material_dark = 2131099665;
    public static final int abc_secondary_text_material_light = 2131099666;
    public static final int abc_tint_btn_checkable = 2131099667;
    public static final int abc_tint_default = 2131099668;
    public static final int abc_tint_edittext = 2131099669;
    public static final int abc_tint_seek_thumb = 2131099670;
    public static final int abc_tint_spinner = 2131099671;
    public static final int abc_tint_switch_track = 2131099672;
    public static final int accent_material_dark = 2131099674;
    public static final int accent_material_light = 2131099675;
    public static final int background_floating_material_dark = 2131099680;
    public static final int background_floating_material_light = 2131099681;
    public static final int background_material_dark = 2131099682;
    public static final int background_material_light = 2131099683;
    public static final int bright_foreground_disabled_material_dark = 2131099690;
    public static final int bright_foreground_disabled_material_light = 2131099691;
    public static final int bright_foreground_inverse_material_dark = 2131099692;
    public static final int bright_foreground_inverse_material_light = 2131099693;
    public static final int bright_foreground_material_dark = 2131099694;
    public static final int bright_foreground_material_light = 2131099695;
    public static final int browser_actions_bg_grey = 2131099696;
    public static final int browser_actions_divider_color = 2131099697;
    public static final int browser_actions_text_color = 2131099698;
    public static final int browser_actions_title_color = 2131099699;
    public static final int button_material_dark = 2131099703;
    public static final int button_material_light = 2131099704;
    public static final int common_google_signin_btn_text_dark = 2131099724;
    public static final int common_google_signin_btn_text_dark_default = 2131099725;
    public static final int common_google_signin_btn_text_dark_disabled = 2131099726;
    public static final int common_google_signin_btn_text_dark_focused = 2131099727;
    public static final int common_google_signin_btn_text_dark_pressed = 2131099728;
    public static final int common_google_signin_btn_text_light = 2131099729;
    public static final int common_google_signin_btn_text_light_default = 2131099730;
    public static final int common_google_signin_btn_text_light_disabled = 2131099731;
    public static final int common_google_signin_btn_text_light_focused = 2131099732;
    public static final int common_google_signin_btn_text_light_pressed = 2131099733;
    public static final int common_google_signin_btn_tint = 2131099734;
    /**
     * buildCustomTabIntent reads this ID and resolves it with getColor, choosing the Context or
     * Resources form by SDK level. If the ID names no color in the app's resources, getColor
     * throws Resources.NotFoundException, and building the Custom Tab intent fails with it.
     */
    public static final int customTabToolbarColor = 2131099736;
    public static final int dim_foreground_disabled_material_dark = 2131099785;
    public static final int dim_foreground_disabled_material_light = 2131099786;
    public static final int dim_foreground_material_dark = 2131099787;
    public static final int dim_foreground_material_light = 2131099788;
    public static final int error_color_material_dark = 2131099793;
    public static final int error_color_material_light = 2131099794;
    public static final int foreground_material_dark = 2131099800;
    public static final int foreground_material_light = 2131099801;
    public static final int highlighted_text_material_dark = 2131099809;
    public static final int highlighted_text_material_light = 2131099810;
    public static final int material_blue_grey_800 = 2131099823;
    public static final int material_blue_grey_900 = 2131099824;
    public static final int material_blue_grey_950 = 2131099825;
    public static final int material_deep_teal_200 = 2131099827;
    public static final int material_deep_teal_500 = 2131099828;
    public static final int material_grey_100 = 2131099829;
    public static final int material_grey_300 = 2131099830;
    public static final int material_grey_50 = 2131099831;
    public static final int material_grey_600 = 2131099832;
    public static final int material_grey_800 = 2131099833;
    public static final int material_grey_850 = 2131099834;
    public static final int material_grey_900 = 2131099835;
    public static final int notification_action_color_filter = 2131099915;
    public static final int notification_icon_bg_color = 2131099916;
    public static final int primary_dark_material_dark = 2131099938;
    public static final int primary_dark_material_light = 2131099939;
    public static final int primary_material_dark = 2131099940;
    public static final int primary_material_light = 2131099941;
    public static final int primary_text_default_material_dark = 2131099943;
    public static final int primary_text_default_material_light = 2131099944;
    public static final int primary_text_disabled_material_dark = 2131099945;
    public static final int primary_text_disabled_material_light = 2131099946;
    public static final int ripple_material_dark = 2131099950;
    public static final int ripple_material_light = 2131099951;
    public static final int secondary_text_default_material_dark = 2131099956;
    public static final int secondary_text_default_material_light = 2131099957;
    public static final int secondary_text_disabled_material_dark = 2131099958;
    public static final int secondary_text_disabled_material_light = 2131099959;
    public static final int switch_thumb_disabled_material_dark = 2131099977;
    public static final int switch_thumb_disabled_material_light = 2131099978;
    public static final int switch_thumb_material_dark = 2131099979;
    public static final int switch_thumb_material_light = 2131099980;
    public static final int switch_thumb_normal_material_dark = 2131099981;
    public static final int switch_thumb_normal_material_light = 2131099982;
    public static final int tooltip_background_dark = 2131099994;
    public static final int tooltip_background_light = 2131099995;
    /**
     * Like every other entry, this is a bare ID and not a color value. The actual color is
     * obtained only by resolving the ID against a Context's resources.
     */
    public static final int webviewProgressBarColor = 2131099999;
}
