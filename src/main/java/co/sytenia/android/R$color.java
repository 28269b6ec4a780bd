/*
 * Maps color resource names to the int ids that Android resource lookups such as
 * Resources.getColor or ContextCompat.getColor expect, so code can ask for a color by field name
 * instead of by a literal number. Each field is a public static final int set from a constant
 * expression, so javac copies its value into every class that reads it. When resources change,
 * callers must be rebuilt together with this class or they keep the old ids. Nothing here holds
 * mutable state and no call order matters, because the class only carries constants.
 */
package co.sytenia.android;

/**
 * Final and holding only static members, so nothing subclasses it and no instance is needed to
 * read an id. Every id here shares the 0x7f0f high half. In the standard aapt id layout the top
 * byte 0x7f marks the app's own package and the next byte marks the resource type, so a color id
 * here never equals a dimen id (0x7f0c...) even when their low halves match.
 */
public final class R$color {
    /**
     * Fields run in name order but their ids do not. This entry is 0x008f, while
     * abc_input_method_navigation_guard three lines below is 0x0001. Never work out an id from a
     * neighbour's id, and never assume that ids grow with the name.
     */
    public static final int abc_background_cache_hint_selector_material_dark = 0x7f0f008f;
    public static final int abc_background_cache_hint_selector_material_light = 0x7f0f0090;
    public static final int abc_color_highlight_material = 0x7f0f0091;
    public static final int abc_input_method_navigation_guard = 0x7f0f0001;
    public static final int abc_primary_text_disable_only_material_dark = 0x7f0f0092;
    public static final int abc_primary_text_disable_only_material_light = 0x7f0f0093;
    public static final int abc_primary_text_material_dark = 0x7f0f0094;
    public static final int abc_primary_text_material_light = 0x7f0f0095;
    /**
     * The parent abc_search_url_text sits at 0x0096, far from its three state-named entries at
     * 0x0002 to 0x0004. Each of the four is a separate key, and a lookup returns only the resource
     * tied to the id it is given.
     */
    public static final int abc_search_url_text = 0x7f0f0096;
    public static final int abc_search_url_text_normal = 0x7f0f0002;
    public static final int abc_search_url_text_pressed = 0x7f0f0003;
    public static final int abc_search_url_text_selected = 0x7f0f0004;
    public static final int abc_secondary_text_material_dark = 0x7f0f0097;
    public static final int abc_secondary_text_material_light = 0x7f0f0098;
    public static final int accent_material_dark = 0x7f0f0005;
    public static final int accent_material_light = 0x7f0f0006;
    public static final int actionbar_background = 0x7f0f0007;
    public static final int actionbar_tint = 0x7f0f0008;
    public static final int background_floating_material_dark = 0x7f0f0009;
    public static final int background_floating_material_light = 0x7f0f000a;
    public static final int background_material_dark = 0x7f0f000b;
    public static final int background_material_light = 0x7f0f000c;
    public static final int badge_percentile_bar_background = 0x7f0f000d;
    public static final int badge_percentile_bar_fill = 0x7f0f000e;
    public static final int badge_percentile_bar_slit = 0x7f0f000f;
    public static final int black = 0x7f0f0010;
    public static final int bright_foreground_disabled_material_dark = 0x7f0f0011;
    public static final int bright_foreground_disabled_material_light = 0x7f0f0012;
    public static final int bright_foreground_inverse_material_dark = 0x7f0f0013;
    public static final int bright_foreground_inverse_material_light = 0x7f0f0014;
    public static final int bright_foreground_material_dark = 0x7f0f0015;
    public static final int bright_foreground_material_light = 0x7f0f0016;
    public static final int button_material_dark = 0x7f0f0017;
    public static final int button_material_light = 0x7f0f0018;
    public static final int color_activity_active = 0x7f0f0019;
    public static final int color_activity_inactive = 0x7f0f001a;
    public static final int color_change_mode_list_item_background = 0x7f0f001b;
    /**
     * Four ids with suffixes 0, 30, 60 and 90 sit at consecutive ids 0x001c to 0x001f. That
     * adjacency is only how the ids were assigned, so code should name each field rather than add
     * an offset to color_minutes_0.
     */
    public static final int color_minutes_0 = 0x7f0f001c;
    public static final int color_minutes_30 = 0x7f0f001d;
    public static final int color_minutes_60 = 0x7f0f001e;
    public static final int color_minutes_90 = 0x7f0f001f;
    public static final int color_timeline_background = 0x7f0f0020;
    public static final int color_timeline_bar_default = 0x7f0f0021;
    public static final int color_timeline_line_background = 0x7f0f0022;
    public static final int color_timeline_map_background = 0x7f0f0023;
    public static final int com_mixpanel_android_selected = 0x7f0f0024;
    public static final int common_action_bar_splitter = 0x7f0f0025;
    /**
     * The same split holds for all four sign-in text sets. This dark parent is 0x0099 while its
     * _default, _disabled, _focused and _pressed entries are 0x0026 to 0x0029. The light parent is
     * 0x009a against 0x002a to 0x002d, and the two common_plus sets are 0x009b and 0x009c against
     * 0x002e to 0x0035. Passing a suffixed id where the parent is meant still resolves without
     * error, but it yields that other resource.
     */
    public static final int common_google_signin_btn_text_dark = 0x7f0f0099;
    public static final int common_google_signin_btn_text_dark_default = 0x7f0f0026;
    public static final int common_google_signin_btn_text_dark_disabled = 0x7f0f0027;
    public static final int common_google_signin_btn_text_dark_focused = 0x7f0f0028;
    public static final int common_google_signin_btn_text_dark_pressed = 0x7f0f0029;
    public static final int common_google_signin_btn_text_light = 0x7f0f009a;
    public static final int common_google_signin_btn_text_light_default = 0x7f0f002a;
    public static final int common_google_signin_btn_text_light_disabled = 0x7f0f002b;
    public static final int common_google_signin_btn_text_light_focused = 0x7f0f002c;
    public static final int common_google_signin_btn_text_light_pressed = 0x7f0f002d;
    public static final int common_plus_signin_btn_text_dark = 0x7f0f009b;
    public static final int common_plus_signin_btn_text_dark_default = 0x7f0f002e;
    public static final int common_plus_signin_btn_text_dark_disabled = 0x7f0f002f;
    public static final int common_plus_signin_btn_text_dark_focused = 0x7f0f0030;
    public static final int common_plus_signin_btn_text_dark_pressed = 0x7f0f0031;
    public static final int common_plus_signin_btn_text_light = 0x7f0f009c;
    public static final int common_plus_signin_btn_text_light_default = 0x7f0f0032;
    public static final int common_plus_signin_btn_text_light_disabled = 0x7f0f0033;
    public static final int common_plus_signin_btn_text_light_focused = 0x7f0f0034;
    public static final int common_plus_signin_btn_text_light_pressed = 0x7f0f0035;
    public static final int control_activated = 0x7f0f0036;
    public static final int control_highlight = 0x7f0f0037;
    public static final int control_normal = 0x7f0f0038;
    public static final int crop__button_bar = 0x7f0f0039;
    public static final int crop__button_text = 0x7f0f003a;
    public static final int crop__selector_focused = 0x7f0f003b;
    /**
     * This entry has the lowest low half in the class, 0x0000. It is still a valid id because the
     * package and type bytes above it are nonzero, unlike the plain value 0, which Android
     * resource APIs treat as no resource.
     */
    public static final int crop__selector_pressed = 0x7f0f0000;
    public static final int dark_background_color = 0x7f0f003c;
    public static final int dashboard_circle_animation = 0x7f0f003d;
    public static final int dashboard_circle_background = 0x7f0f003e;
    public static final int dashboard_notification_bar_bg = 0x7f0f003f;
    public static final int dashboard_streak_backdrop_fill = 0x7f0f0040;
    public static final int dashboard_streak_backdrop_stroke = 0x7f0f0041;
    public static final int design_fab_shadow_end_color = 0x7f0f0042;
    public static final int design_fab_shadow_mid_color = 0x7f0f0043;
    public static final int design_fab_shadow_start_color = 0x7f0f0044;
    public static final int design_fab_stroke_end_inner_color = 0x7f0f0045;
    public static final int design_fab_stroke_end_outer_color = 0x7f0f0046;
    public static final int design_fab_stroke_top_inner_color = 0x7f0f0047;
    public static final int design_fab_stroke_top_outer_color = 0x7f0f0048;
    public static final int design_snackbar_background_color = 0x7f0f0049;
    public static final int design_textinput_error_color_dark = 0x7f0f004a;
    public static final int design_textinput_error_color_light = 0x7f0f004b;
    public static final int dialog_accent = 0x7f0f004c;
    public static final int dialog_background = 0x7f0f004d;
    public static final int dialog_text = 0x7f0f004e;
    public static final int dim_foreground_disabled_material_dark = 0x7f0f004f;
    public static final int dim_foreground_disabled_material_light = 0x7f0f0050;
    public static final int dim_foreground_material_dark = 0x7f0f0051;
    public static final int dim_foreground_material_light = 0x7f0f0052;
    public static final int drawer_active = 0x7f0f0053;
    public static final int drawer_hr = 0x7f0f0054;
    public static final int drawer_inactive = 0x7f0f0055;
    public static final int foreground_material_dark = 0x7f0f0056;
    public static final int foreground_material_light = 0x7f0f0057;
    public static final int gray = 0x7f0f0058;
    public static final int gray_light = 0x7f0f0059;
    public static final int highlighted_text_material_dark = 0x7f0f005a;
    public static final int highlighted_text_material_light = 0x7f0f005b;
    public static final int hint_foreground_material_dark = 0x7f0f005c;
    public static final int hint_foreground_material_light = 0x7f0f005d;
    public static final int horizontal_divider = 0x7f0f005e;
    public static final int human_orange = 0x7f0f005f;
    public static final int main_background_color = 0x7f0f0060;
    public static final int mapbox_blue = 0x7f0f0061;
    /**
     * Like the other selector-style entries near the end of the id range, this one (0x009d) is
     * numbered apart from the plain material_* colors around it (0x0062 to 0x006d). Ordering by
     * name therefore says nothing about ordering by id.
     */
    public static final int material_bg_selector = 0x7f0f009d;
    public static final int material_blue_grey_800 = 0x7f0f0062;
    public static final int material_blue_grey_900 = 0x7f0f0063;
    public static final int material_blue_grey_950 = 0x7f0f0064;
    public static final int material_deep_teal_200 = 0x7f0f0065;
    public static final int material_deep_teal_500 = 0x7f0f0066;
    public static final int material_grey_100 = 0x7f0f0067;
    public static final int material_grey_300 = 0x7f0f0068;
    public static final int material_grey_50 = 0x7f0f0069;
    public static final int material_grey_600 = 0x7f0f006a;
    public static final int material_grey_800 = 0x7f0f006b;
    public static final int material_grey_850 = 0x7f0f006c;
    public static final int material_grey_900 = 0x7f0f006d;
    public static final int my_location_ring = 0x7f0f006e;
    public static final int overlay_background = 0x7f0f006f;
    public static final int place_autocomplete_prediction_primary_text = 0x7f0f0070;
    public static final int place_autocomplete_prediction_primary_text_highlight = 0x7f0f0071;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f0f0072;
    public static final int place_autocomplete_search_hint = 0x7f0f0073;
    public static final int place_autocomplete_search_text = 0x7f0f0074;
    public static final int place_autocomplete_separator = 0x7f0f0075;
    public static final int primary_dark_material_dark = 0x7f0f0076;
    public static final int primary_dark_material_light = 0x7f0f0077;
    public static final int primary_material_dark = 0x7f0f0078;
    public static final int primary_material_light = 0x7f0f0079;
    public static final int primary_text_default_material_dark = 0x7f0f007a;
    public static final int primary_text_default_material_light = 0x7f0f007b;
    public static final int primary_text_disabled_material_dark = 0x7f0f007c;
    public static final int primary_text_disabled_material_light = 0x7f0f007d;
    public static final int reaction_count = 0x7f0f007e;
    public static final int ripple_material_dark = 0x7f0f007f;
    public static final int ripple_material_light = 0x7f0f0080;
    public static final int secondary_text_default_material_dark = 0x7f0f0081;
    public static final int secondary_text_default_material_light = 0x7f0f0082;
    public static final int secondary_text_disabled_material_dark = 0x7f0f0083;
    public static final int secondary_text_disabled_material_light = 0x7f0f0084;
    public static final int switch_thumb_disabled_material_dark = 0x7f0f0085;
    public static final int switch_thumb_disabled_material_light = 0x7f0f0086;
    /**
     * The two highest ids in the class, 0x009e and 0x009f, sit here, out of order with the
     * _disabled (0x0085, 0x0086) and _normal (0x0087, 0x0088) entries around them. This shows the
     * name-versus-id rule above holds at the top of the range too.
     */
    public static final int switch_thumb_material_dark = 0x7f0f009e;
    public static final int switch_thumb_material_light = 0x7f0f009f;
    public static final int switch_thumb_normal_material_dark = 0x7f0f0087;
    public static final int switch_thumb_normal_material_light = 0x7f0f0088;
    public static final int text_color_error = 0x7f0f0089;
    public static final int text_color_light = 0x7f0f008a;
    public static final int text_color_light_opaque = 0x7f0f008b;
    public static final int text_color_light_semi_opaque = 0x7f0f008c;
    public static final int weekly_overview_background = 0x7f0f008d;
    /**
     * white, like black, is only a lookup key. The color it resolves to comes from the app's
     * resources, not from this int, so 0x7f0f008e must never be passed directly where an ARGB
     * color value is expected. It has to go through a resource lookup first.
     */
    public static final int white = 0x7f0f008e;

    /**
     * Public and empty. Every member is a static constant, so an instance holds no state and
     * nothing needs to be created before any id is read.
     */
    public R$color() {
    }
}
