/*
 * Holds one int identifier per drawable name as public static final fields, so other code can pass
 * numbers around instead of names. The values rise in the same order as the alphabetical names,
 * with some gaps. Fields given a value in their declaration are compile-time constants. The rest
 * are blank finals, set once in the static initializer, which runs when the class is first
 * initialized. No method reads or changes any value.
 */
package app.resources;

/**
 * Final, with no instance state, only static identifiers. Nothing checks that two names don't
 * share a value, so uniqueness rests on the numbers as written; each number appears once in this
 * class.
 */
public final class DrawableIds {
    /**
     * Declared without a value, so it is a blank final: the static block below must assign it
     * exactly once or the class does not compile. Because it is not a constant variable, other
     * classes read it at run time instead of copying the number in, and it cannot serve as a
     * switch case label.
     */
    public static final int abc_ab_share_pack_mtrl_alpha;
    /**
     * Initialized in place, so this is a constant variable: compilers copy 2131165194 into each
     * class that reads it. Code compiled against an older value keeps that value until it is
     * recompiled.
     */
    public static final int abc_action_bar_item_background_material = 2131165194;
    public static final int abc_btn_borderless_material;
    public static final int abc_btn_check_material;
    public static final int abc_btn_check_material_anim;
    /**
     * The _000 and _015 pair take the adjacent values 2131165198 and 2131165199, right after
     * abc_btn_check_material_anim at 2131165197. The run stays consecutive, with no gaps, from
     * 2131165193 up to abc_vector_test.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165198;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165199;
    public static final int abc_btn_colored_material;
    public static final int abc_btn_default_mtrl_shape;
    public static final int abc_btn_radio_material;
    public static final int abc_btn_radio_material_anim;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165204;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165205;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165206;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165207;
    /**
     * These three are blank finals set in the static block to 2131165208, 2131165209 and
     * 2131165210, the same consecutive slots they would take if written inline. Moving a field
     * between the two styles keeps its value but changes whether callers inline it.
     */
    public static final int abc_cab_background_internal_bg;
    public static final int abc_cab_background_top_material;
    public static final int abc_cab_background_top_mtrl_alpha;
    public static final int abc_control_background_material = 2131165211;
    public static final int abc_dialog_material_background;
    public static final int abc_edit_text_material;
    public static final int abc_ic_ab_back_material = 2131165214;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165215;
    public static final int abc_ic_clear_material = 2131165216;
    public static final int abc_ic_commit_search_api_mtrl_alpha;
    public static final int abc_ic_go_search_api_material = 2131165218;
    public static final int abc_ic_menu_copy_mtrl_am_alpha;
    public static final int abc_ic_menu_cut_mtrl_alpha;
    public static final int abc_ic_menu_overflow_material = 2131165221;
    public static final int abc_ic_menu_paste_mtrl_am_alpha;
    public static final int abc_ic_menu_selectall_mtrl_alpha;
    public static final int abc_ic_menu_share_mtrl_alpha;
    public static final int abc_ic_search_api_material = 2131165225;
    public static final int abc_ic_star_black_16dp = 2131165226;
    public static final int abc_ic_star_black_36dp = 2131165227;
    public static final int abc_ic_star_black_48dp = 2131165228;
    public static final int abc_ic_star_half_black_16dp = 2131165229;
    public static final int abc_ic_star_half_black_36dp = 2131165230;
    public static final int abc_ic_star_half_black_48dp = 2131165231;
    public static final int abc_ic_voice_search_api_material = 2131165232;
    public static final int abc_item_background_holo_dark = 2131165233;
    public static final int abc_item_background_holo_light = 2131165234;
    public static final int abc_list_divider_material = 2131165235;
    /**
     * Takes 2131165236 from the static block, filling the slot between abc_list_divider_material
     * at 2131165235 and abc_list_focused_holo at 2131165237. Reading the declarations alone misses
     * the values set below.
     */
    public static final int abc_list_divider_mtrl_alpha;
    public static final int abc_list_focused_holo = 2131165237;
    public static final int abc_list_longpressed_holo = 2131165238;
    public static final int abc_list_pressed_holo_dark = 2131165239;
    public static final int abc_list_pressed_holo_light = 2131165240;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165241;
    public static final int abc_list_selector_background_transition_holo_light = 2131165242;
    public static final int abc_list_selector_disabled_holo_dark = 2131165243;
    public static final int abc_list_selector_disabled_holo_light = 2131165244;
    public static final int abc_list_selector_holo_dark = 2131165245;
    public static final int abc_list_selector_holo_light = 2131165246;
    public static final int abc_menu_hardkey_panel_mtrl_mult;
    public static final int abc_popup_background_mtrl_mult;
    public static final int abc_ratingbar_indicator_material;
    public static final int abc_ratingbar_material;
    public static final int abc_ratingbar_small_material;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165253;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165254;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165255;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165256;
    public static final int abc_seekbar_thumb_material;
    public static final int abc_seekbar_tick_mark_material;
    public static final int abc_seekbar_track_material;
    public static final int abc_spinner_mtrl_am_alpha;
    public static final int abc_spinner_textfield_background_material;
    public static final int abc_switch_thumb_material;
    public static final int abc_switch_track_mtrl_alpha;
    public static final int abc_tab_indicator_material;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165265;
    public static final int abc_text_cursor_material;
    public static final int abc_text_select_handle_left_mtrl_dark;
    public static final int abc_text_select_handle_left_mtrl_light;
    public static final int abc_text_select_handle_middle_mtrl_dark;
    public static final int abc_text_select_handle_middle_mtrl_light;
    public static final int abc_text_select_handle_right_mtrl_dark;
    public static final int abc_text_select_handle_right_mtrl_light;
    public static final int abc_textfield_activated_mtrl_alpha;
    public static final int abc_textfield_default_mtrl_alpha;
    public static final int abc_textfield_search_activated_mtrl_alpha;
    public static final int abc_textfield_search_default_mtrl_alpha;
    public static final int abc_textfield_search_material;
    /**
     * Ends the consecutive run at 2131165278; the next field starts at 2131165282, so no constant
     * in this class holds 2131165279 to 2131165281.
     */
    public static final int abc_vector_test = 2131165278;
    /**
     * From here to the end every field is initialized in place, so none of them depends on the
     * static block. Values still ascend, jumping from 2131165289 to 2131165354 and from 2131165365
     * to 2131165383.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165282;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165283;
    public static final int btn_checkbox_unchecked_mtrl = 2131165284;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165285;
    public static final int btn_radio_off_mtrl = 2131165286;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165287;
    public static final int btn_radio_on_mtrl = 2131165288;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165289;
    public static final int notification_action_background = 2131165354;
    public static final int notification_bg = 2131165355;
    public static final int notification_bg_low = 2131165356;
    public static final int notification_bg_low_normal = 2131165357;
    public static final int notification_bg_low_pressed = 2131165358;
    public static final int notification_bg_normal = 2131165359;
    public static final int notification_bg_normal_pressed = 2131165360;
    public static final int notification_icon_background = 2131165361;
    public static final int notification_template_icon_bg = 2131165362;
    public static final int notification_template_icon_low_bg = 2131165363;
    public static final int notification_tile_bg = 2131165364;
    public static final int notify_panel_notification_icon_bg = 2131165365;
    public static final int tooltip_frame_dark = 2131165383;
    public static final int tooltip_frame_light = 2131165384;

    static {
        // Assigns every blank final declared above, in the same ascending order as their
        // declarations; the language rejects the class if any is left unassigned or is set twice.
        // This runs during class initialization, so code that only reads the inlined constants
        // never triggers it.
        abc_ab_share_pack_mtrl_alpha = 2131165193;
        abc_btn_borderless_material = 2131165195;
        abc_btn_check_material = 2131165196;
        abc_btn_check_material_anim = 2131165197;
        abc_btn_colored_material = 2131165200;
        abc_btn_default_mtrl_shape = 2131165201;
        abc_btn_radio_material = 2131165202;
        abc_btn_radio_material_anim = 2131165203;
        abc_cab_background_internal_bg = 2131165208;
        abc_cab_background_top_material = 2131165209;
        abc_cab_background_top_mtrl_alpha = 2131165210;
        abc_dialog_material_background = 2131165212;
        abc_edit_text_material = 2131165213;
        abc_ic_commit_search_api_mtrl_alpha = 2131165217;
        abc_ic_menu_copy_mtrl_am_alpha = 2131165219;
        abc_ic_menu_cut_mtrl_alpha = 2131165220;
        abc_ic_menu_paste_mtrl_am_alpha = 2131165222;
        abc_ic_menu_selectall_mtrl_alpha = 2131165223;
        abc_ic_menu_share_mtrl_alpha = 2131165224;
        abc_list_divider_mtrl_alpha = 2131165236;
        abc_menu_hardkey_panel_mtrl_mult = 2131165247;
        abc_popup_background_mtrl_mult = 2131165248;
        abc_ratingbar_indicator_material = 2131165249;
        abc_ratingbar_material = 2131165250;
        abc_ratingbar_small_material = 2131165251;
        abc_seekbar_thumb_material = 2131165257;
        abc_seekbar_tick_mark_material = 2131165258;
        abc_seekbar_track_material = 2131165259;
        abc_spinner_mtrl_am_alpha = 2131165260;
        abc_spinner_textfield_background_material = 2131165261;
        abc_switch_thumb_material = 2131165262;
        abc_switch_track_mtrl_alpha = 2131165263;
        abc_tab_indicator_material = 2131165264;
        abc_text_cursor_material = 2131165266;
        abc_text_select_handle_left_mtrl_dark = 2131165267;
        abc_text_select_handle_left_mtrl_light = 2131165268;
        abc_text_select_handle_middle_mtrl_dark = 2131165269;
        abc_text_select_handle_middle_mtrl_light = 2131165270;
        abc_text_select_handle_right_mtrl_dark = 2131165271;
        abc_text_select_handle_right_mtrl_light = 2131165272;
        abc_textfield_activated_mtrl_alpha = 2131165273;
        abc_textfield_default_mtrl_alpha = 2131165274;
        abc_textfield_search_activated_mtrl_alpha = 2131165275;
        abc_textfield_search_default_mtrl_alpha = 2131165276;
        // The largest value set here, one below abc_vector_test at 2131165278, so every number in
        // the consecutive run is already taken.
        abc_textfield_search_material = 2131165277;
    }
}
