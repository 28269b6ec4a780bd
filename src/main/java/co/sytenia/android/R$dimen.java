/*
 * Maps dimension resource names to the int ids taken by resource lookups such as
 * Resources.getDimension and getDimensionPixelSize, so code can fetch layout values by field name.
 * The sizes themselves live in the app's resources; each field carries only an id. As compile-time
 * constants, these ids are copied by javac into every caller, so callers go stale unless they are
 * rebuilt with this class. There is no shared mutable state and no required call order.
 */
package co.sytenia.android;

/**
 * Final and static-only, like the color table beside it. Its ids all share the 0x7f0c high half,
 * whose type byte 0x0c differs from the 0x0f used for colors, so the two tables never hand out the
 * same int.
 */
public final class R$dimen {
    /**
     * Ids are not ordered by name. This first field is 0x000e, while
     * abc_alert_dialog_button_bar_height fifteen lines down is 0x0000. The low runs 0x0001 to
     * 0x000d and 0x0011 to 0x0019 are scattered among entries from 0x001a upward.
     */
    public static final int abc_action_bar_content_inset_material = 0x7f0c000e;
    public static final int abc_action_bar_default_height_material = 0x7f0c0001;
    public static final int abc_action_bar_default_padding_end_material = 0x7f0c000f;
    public static final int abc_action_bar_default_padding_start_material = 0x7f0c0010;
    public static final int abc_action_bar_icon_vertical_padding_material = 0x7f0c001a;
    public static final int abc_action_bar_overflow_padding_end_material = 0x7f0c001b;
    public static final int abc_action_bar_overflow_padding_start_material = 0x7f0c001c;
    public static final int abc_action_bar_progress_bar_size = 0x7f0c0002;
    public static final int abc_action_bar_stacked_max_height = 0x7f0c001d;
    public static final int abc_action_bar_stacked_tab_max_width = 0x7f0c001e;
    public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f0c001f;
    public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0c0020;
    public static final int abc_action_button_min_height_material = 0x7f0c0021;
    public static final int abc_action_button_min_width_material = 0x7f0c0022;
    public static final int abc_action_button_min_width_overflow_material = 0x7f0c0023;
    public static final int abc_alert_dialog_button_bar_height = 0x7f0c0000;
    public static final int abc_button_inset_horizontal_material = 0x7f0c0024;
    public static final int abc_button_inset_vertical_material = 0x7f0c0025;
    public static final int abc_button_padding_horizontal_material = 0x7f0c0026;
    public static final int abc_button_padding_vertical_material = 0x7f0c0027;
    public static final int abc_config_prefDialogWidth = 0x7f0c0006;
    public static final int abc_control_corner_material = 0x7f0c0028;
    public static final int abc_control_inset_material = 0x7f0c0029;
    public static final int abc_control_padding_material = 0x7f0c002a;
    public static final int abc_dialog_fixed_height_major = 0x7f0c0007;
    public static final int abc_dialog_fixed_height_minor = 0x7f0c0008;
    public static final int abc_dialog_fixed_width_major = 0x7f0c0009;
    public static final int abc_dialog_fixed_width_minor = 0x7f0c000a;
    public static final int abc_dialog_list_padding_vertical_material = 0x7f0c002b;
    public static final int abc_dialog_min_width_major = 0x7f0c000b;
    public static final int abc_dialog_min_width_minor = 0x7f0c000c;
    public static final int abc_dialog_padding_material = 0x7f0c002c;
    public static final int abc_dialog_padding_top_material = 0x7f0c002d;
    public static final int abc_disabled_alpha_material_dark = 0x7f0c002e;
    public static final int abc_disabled_alpha_material_light = 0x7f0c002f;
    public static final int abc_dropdownitem_icon_width = 0x7f0c0030;
    public static final int abc_dropdownitem_text_padding_left = 0x7f0c0031;
    public static final int abc_dropdownitem_text_padding_right = 0x7f0c0032;
    public static final int abc_edit_text_inset_bottom_material = 0x7f0c0033;
    public static final int abc_edit_text_inset_horizontal_material = 0x7f0c0034;
    public static final int abc_edit_text_inset_top_material = 0x7f0c0035;
    public static final int abc_floating_window_z = 0x7f0c0036;
    public static final int abc_list_item_padding_horizontal_material = 0x7f0c0037;
    public static final int abc_panel_menu_list_width = 0x7f0c0038;
    public static final int abc_search_view_preferred_width = 0x7f0c0039;
    public static final int abc_search_view_text_min_width = 0x7f0c000d;
    public static final int abc_seekbar_track_background_height_material = 0x7f0c003a;
    public static final int abc_seekbar_track_progress_height_material = 0x7f0c003b;
    public static final int abc_select_dialog_padding_start_material = 0x7f0c003c;
    public static final int abc_switch_padding = 0x7f0c0019;
    public static final int abc_text_size_body_1_material = 0x7f0c003d;
    public static final int abc_text_size_body_2_material = 0x7f0c003e;
    public static final int abc_text_size_button_material = 0x7f0c003f;
    public static final int abc_text_size_caption_material = 0x7f0c0040;
    public static final int abc_text_size_display_1_material = 0x7f0c0041;
    public static final int abc_text_size_display_2_material = 0x7f0c0042;
    public static final int abc_text_size_display_3_material = 0x7f0c0043;
    public static final int abc_text_size_display_4_material = 0x7f0c0044;
    public static final int abc_text_size_headline_material = 0x7f0c0045;
    public static final int abc_text_size_large_material = 0x7f0c0046;
    public static final int abc_text_size_medium_material = 0x7f0c0047;
    public static final int abc_text_size_menu_material = 0x7f0c0048;
    public static final int abc_text_size_small_material = 0x7f0c0049;
    public static final int abc_text_size_subhead_material = 0x7f0c004a;
    /**
     * Names that differ only by a suffix get unrelated ids. This toolbar subtitle entry is 0x0003
     * and the toolbar title entry is 0x0004, while abc_text_size_title_material is 0x004b.
     * Swapping one for another does not fail at compile time or at lookup; it silently returns the
     * other resource.
     */
    public static final int abc_text_size_subtitle_material_toolbar = 0x7f0c0003;
    public static final int abc_text_size_title_material = 0x7f0c004b;
    public static final int abc_text_size_title_material_toolbar = 0x7f0c0004;
    public static final int activity_horizontal_margin = 0x7f0c004c;
    public static final int activity_vertical_margin = 0x7f0c004d;
    public static final int crop__bar_height = 0x7f0c0005;
    /**
     * The collapsed and expanded entries sit at adjacent ids 0x004e and 0x004f, and both names are
     * used here exactly as spelled. Code that switches between the two should name each field,
     * since nothing ties the order of their ids to the state each one serves.
     */
    public static final int dashboard_leaderboard_hight_collapsed = 0x7f0c004e;
    public static final int dashboard_leaderboard_hight_expanded = 0x7f0c004f;
    public static final int default_horizontal_margin = 0x7f0c0050;
    public static final int default_vertical_margin = 0x7f0c0051;
    public static final int design_appbar_elevation = 0x7f0c0052;
    public static final int design_bottom_sheet_modal_elevation = 0x7f0c0053;
    public static final int design_bottom_sheet_modal_peek_height = 0x7f0c0054;
    public static final int design_fab_border_width = 0x7f0c0055;
    public static final int design_fab_elevation = 0x7f0c0056;
    public static final int design_fab_image_size = 0x7f0c0057;
    public static final int design_fab_size_mini = 0x7f0c0058;
    public static final int design_fab_size_normal = 0x7f0c0059;
    public static final int design_fab_translation_z_pressed = 0x7f0c005a;
    public static final int design_navigation_elevation = 0x7f0c005b;
    public static final int design_navigation_icon_padding = 0x7f0c005c;
    public static final int design_navigation_icon_size = 0x7f0c005d;
    public static final int design_navigation_max_width = 0x7f0c0011;
    public static final int design_navigation_padding_bottom = 0x7f0c005e;
    public static final int design_navigation_separator_vertical_padding = 0x7f0c005f;
    public static final int design_snackbar_action_inline_max_width = 0x7f0c0012;
    public static final int design_snackbar_background_corner_radius = 0x7f0c0013;
    public static final int design_snackbar_elevation = 0x7f0c0060;
    public static final int design_snackbar_extra_spacing_horizontal = 0x7f0c0014;
    public static final int design_snackbar_max_width = 0x7f0c0015;
    public static final int design_snackbar_min_width = 0x7f0c0016;
    public static final int design_snackbar_padding_horizontal = 0x7f0c0061;
    public static final int design_snackbar_padding_vertical = 0x7f0c0062;
    public static final int design_snackbar_padding_vertical_2lines = 0x7f0c0017;
    public static final int design_snackbar_text_size = 0x7f0c0063;
    public static final int design_tab_max_width = 0x7f0c0064;
    public static final int design_tab_scrollable_min_width = 0x7f0c0018;
    public static final int design_tab_text_size = 0x7f0c0065;
    public static final int design_tab_text_size_2line = 0x7f0c0066;
    public static final int dialog_body_bottom_padding = 0x7f0c0067;
    public static final int dialog_body_horizontal_padding = 0x7f0c0068;
    public static final int disabled_alpha_material_dark = 0x7f0c0069;
    public static final int disabled_alpha_material_light = 0x7f0c006a;
    /**
     * Fields named for a size, such as eight_dp here and seven_dp, sixteen_dp and ten_dp further
     * down, hold ids, not sizes. 0x7f0c006b is only the key, and the actual size comes from a
     * resource lookup at run time. For example, if the resource is declared as 8dp,
     * getDimensionPixelSize returns 16 on a screen of density 2.0.
     */
    public static final int eight_dp = 0x7f0c006b;
    public static final int general_tabbar_height = 0x7f0c006c;
    public static final int highlight_alpha_material_colored = 0x7f0c006d;
    public static final int highlight_alpha_material_dark = 0x7f0c006e;
    public static final int highlight_alpha_material_light = 0x7f0c006f;
    public static final int horizontal_divider_height = 0x7f0c0070;
    public static final int infowindow_line_width = 0x7f0c0071;
    public static final int infowindow_margin = 0x7f0c0072;
    public static final int infowindow_offset = 0x7f0c0073;
    public static final int infowindow_tipview_width = 0x7f0c0074;
    /**
     * These three entries occupy consecutive ids 0x0075 to 0x0077. As elsewhere in this table,
     * their order follows assignment and not meaning, so each must be read by its own field.
     */
    public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f0c0075;
    public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f0c0076;
    public static final int item_touch_helper_swipe_escape_velocity = 0x7f0c0077;
    public static final int my_locationview_outer_circle = 0x7f0c0078;
    public static final int notification_bar_height = 0x7f0c0079;
    public static final int notification_large_icon_height = 0x7f0c007a;
    public static final int notification_large_icon_width = 0x7f0c007b;
    public static final int notification_subtext_size = 0x7f0c007c;
    public static final int place_autocomplete_button_padding = 0x7f0c007d;
    public static final int place_autocomplete_powered_by_google_height = 0x7f0c007e;
    public static final int place_autocomplete_powered_by_google_start = 0x7f0c007f;
    public static final int place_autocomplete_prediction_height = 0x7f0c0080;
    public static final int place_autocomplete_prediction_horizontal_margin = 0x7f0c0081;
    public static final int place_autocomplete_prediction_primary_text = 0x7f0c0082;
    public static final int place_autocomplete_prediction_secondary_text = 0x7f0c0083;
    public static final int place_autocomplete_progress_horizontal_margin = 0x7f0c0084;
    public static final int place_autocomplete_progress_size = 0x7f0c0085;
    public static final int place_autocomplete_separator_start = 0x7f0c0086;
    public static final int reaction_button_large_height = 0x7f0c0087;
    public static final int reaction_button_large_width = 0x7f0c0088;
    public static final int reaction_button_small_height = 0x7f0c0089;
    public static final int reaction_button_small_width = 0x7f0c008a;
    public static final int seven_dp = 0x7f0c008b;
    public static final int seventy_six_dp = 0x7f0c008c;
    public static final int sixteen_dp = 0x7f0c008d;
    public static final int ten_dp = 0x7f0c008e;
    /**
     * Last field, at 0x008f. Ids in a table like this may shift between builds when resources are
     * added or removed, which is another reason every caller must be rebuilt with this class.
     */
    public static final int timeline_graph_height = 0x7f0c008f;

    /**
     * Public and empty. All members are static constants, so an instance carries no state and no
     * setup is needed before any id is read.
     */
    public R$dimen() {
    }
}
