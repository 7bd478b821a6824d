// The program's data binding mapper: for each layout that has a binding class in app/databinding,
// it builds that binding over the views inflated from the layout. The runtime's root mapper
// (androidx.databinding.DataBinderMapperImpl) loads this class by name. Layout roots carry the tag
// "layout/<name>_0"; a layout id maps to its binding only when the root's tag names that layout.
package com.vidma.editor;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.synerix.android.mvmaker.mveditor.LayoutTagMap;

import java.util.ArrayList;
import java.util.List;

/**
 * getDataBinder turns a layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks
 * the root's tag against that layout's name and builds the binding. Most cases call a constructor
 * that takes only the root; the others go through a bind_* helper that finds each field with byId
 * or byTag, casts it to the constructor's parameter type and stores the result on the root with
 * attach. getLayoutId is the reverse path, from a root's tag back to a layout id. Adding a layout
 * takes a put with a new local number plus a case with that same number.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /** Layout id to a local number (1 and up); 0 for a layout this mapper does not bind. */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(354);

    static {
        // The number given in each put is the case label getDataBinder switches on, so the two
        // must stay in step: R.layout.activity_album maps to 2, and case 2 then accepts only a
        // root tagged "layout/activity_album_0". SparseIntArray.get returns 0 for an id never put,
        // which getDataBinder reads as a layout it does not bind. Numbers 1 to 354 follow the
        // layout names alphabetically. The 354 passed to the constructor is only an initial
        // capacity; the array grows to hold all 374 entries.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_ai_process, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_album, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_term, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_changelog, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_cover_crop, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_export_discount, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_folder_picker, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_home, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_house_family, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_ai, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_compat, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_export, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_feature, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_item_v1, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_redeem, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_remove_ad, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_iap_upgrade_promo, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_language_picker, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_legal_terms, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_media_preview, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_simple_dev, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_sticker_crop, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_subscription_plan, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_template_edit, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_vip_center, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web_dialog, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_media_item, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.album_panel_item, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animation_effect, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animation_in_out_page, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animation_loop_page, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.animation_tab_item, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.background_guide_layout, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_menu_item, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_menu_line_view, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_menu_space, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_animation_conflict, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_auto_text_language_tips, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_back_creation, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compress_switch, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_compress_tips, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_edit_text, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_settings, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_export_template_config, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_font_type_choice, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_format_no_space, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_backward, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_download, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_fragment_mask, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_item_ai_style, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_login, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_new_ratingbar_view, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_redeem_code, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_rename_item, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_reward_waiting, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_template_edit_exit, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_wait_ai_image, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_adjust, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_lab, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_ai_template, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_album_panel, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_archive_project, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_beat_panel, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_category, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_audio_terms, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_music_panel, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_text_description, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_text_exit, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_text_limit, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_text_process, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compile_project, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_compress_progress, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_project, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_crop, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_music, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_download_progress, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_event_creation, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_excerpt_player, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_experience_survey, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exported_video_list, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_favorite_music, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_frame_format, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_gif_export_bottom, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history_project_list, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_30_off, 90);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_features, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_formal_promotion, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_music, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_special_offers, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_unlock_feature, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_iap_vice_promotion, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_image_preview, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduce_container, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduce_container_v2, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_introduce_survey, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_loading_dialog, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_album, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_music, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_category, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_list, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_special_offers, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_music_term, 107);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_purpose_survey, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_pro_feature, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_reward_social_media, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_scale, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_music, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_search_template, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_share_bottom, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_slideshow_root, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_item, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_social_media_survey, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_category, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_fav_list, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sound_list, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_source_survey, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker, 122);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_emoji, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_sticker_history, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stock_media, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_stt_language, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_subtitle_style, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_audio_trim, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_bottom, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_compile, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_crop, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_edit, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_like, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_list, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_preview, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_sublist, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_template_video_trim, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transform_opacity, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transform_position, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transform_rotation, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_transform_size, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vfx_details_like, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_vidma_media_preview, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.hmd_setting_vip_banner_layout, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_banner_item, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_mine_vip_item, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.house_ad_item, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_carousel_item, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_general_year_new_user_item, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_privilege_item, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.iap_video_view, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_image2image, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_process_progress, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_process_result, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_style, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_style_template, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_template_lab, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_ai_text2image, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_page, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_album_search_page, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_category, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_cateory_title, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_extract_item, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_header, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_item, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_recommend_detail, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_request_contact, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_search, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_top_songs_item, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_auto_music_list, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_more_style, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_style, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_bg_list_split, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compile_project, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_project, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_ai_templates, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_effect, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_effect_list, 178);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_image, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_music, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_music_list, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_official_rules, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_template_list, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_text, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_view_more, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_data_list_split, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_discord_btn, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_effect_category, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_empty, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_experience_survey, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_exported_video_edit, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_filter_effect, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_header, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_project_empty, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_project_list_item, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_projects, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_template_detail, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_iap_feature, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_audio_extract_item, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_audio_title_item, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_logo_image, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_blending_subview, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_select, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_media_transition_subview, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_music_extra_info, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poster_image, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_privilege_banner, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_purpose_survey, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recommended_templates, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_wait_discount, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_reward_wait_tip, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_auto_music, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_music, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_search_template, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_select_album, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_share_bottom_list, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_search_online, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_slideshow_template, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_social_media_survey, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_source_survey, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_space, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_stt_language, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_bottom_list, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_media_preview, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_preview, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_template_title, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_ad, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_content, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_tool_detail, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_transition_none_style, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_trending_item, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_exported, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_project_edit, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_banner, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_customer_service, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_dashboard, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_effect_detail, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_effect_title, 238);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_effects, 239);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_info_center, 240);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_info_detail, 241);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vipcenter_privileges, 242);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch_activity, 243);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.launch_vip_activity, 244);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ad_item, 245);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_adjust_item, 246);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ai_share_popup, 247);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_animation_panel, 248);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_animation_view_item, 249);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_trim_track_container, 250);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_audio_trim_track_view, 251);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_auto_text_fragment, 252);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_panel, 253);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_background_panel_image, 254);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_bezier_view, 255);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_chromakey_bottom_panel, 256);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_clip_audio_track, 257);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_clip_frame_list, 258);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_clip_info, 259);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_clip_record_audio, 260);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_compile_template, 261);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cover_bottom_panel, 262);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cover_track_container, 263);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_cover_track_view, 264);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_curve_speed, 265);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_curve_speed_item, 266);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_discount_float_tag, 267);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export_seekbar_frame_rate, 268);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_export_seekbar_resolution, 269);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_adjust_menu, 270);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_filter_bottom_panel, 271);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_folder_item, 272);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_font_type_item, 273);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_frame_cover_bottom, 274);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_guide_timeline_scale, 275);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_action_item, 276);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_history_empty_item, 277);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_iap_ai_popup, 278);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_image_cover_bottom, 279);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_introduce, 280);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_item_language, 281);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_mask_item, 282);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_item, 283);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_normal_speed, 284);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_opacity_bottom_panel, 285);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pixabay_loading, 286);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pixabay_logo, 287);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_pro_feature, 288);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_rank_video_item, 289);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_ratio_item, 290);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_simple_clip_frame, 291);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_speed_menu, 292);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_stock_item, 293);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_timeline_parent, 294);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_track_container, 295);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_track_parent, 296);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transform_container, 297);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transform_track_container, 298);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_transition_bottom_panel, 299);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_typeface_item, 300);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_footer, 301);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_header, 302);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_legacy, 303);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_newest, 304);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_fx_bottom_panel, 305);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_fx_track_container, 306);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_fx_track_view, 307);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_trim_track_container, 308);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_video_trim_track_view, 309);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vidma_stock_item, 310);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vip_feature, 311);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_vipcenter_top_effect, 312);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_bottom_panel, 313);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_fx_bottom_panel, 314);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_recorder_track_container, 315);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_voice_recorder_track_view, 316);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_volume_bottom_panel, 317);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.main_guide_layout, 318);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_export_item_action, 319);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mine_rename_layout, 320);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.music_viewpager_item, 321);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pip_track_item, 322);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_commercial_info, 323);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_edit_export_tips, 324);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_main_iap_trial, 325);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_menu_guide, 326);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.popup_text, 327);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_layout, 328);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.preview_music_layout, 329);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_common_vip_banner_layout, 330);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.setting_promo_unlock_banner_layout, 331);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.social_dialog_item, 332);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sound_category_tab, 333);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sticker_custom_fragment, 334);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_bottom_category_tab, 335);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_caption_item, 336);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_category_tab, 337);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.template_recommend_search, 338);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_align_item_view, 339);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_animation_item_view, 340);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_compound_item_view, 341);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_compound_view, 342);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_font_item_view, 343);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.text_track_item, 344);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.transform_item_tab, 345);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vfx_adjust_item_view, 346);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vfx_adjust_normal_view, 347);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vfx_adjust_transition_view, 348);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vfx_adjust_view, 349);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vfx_board_view, 350);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vfx_detail_item, 351);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.vfx_viewpager_item, 352);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fx_track_item, 353);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_voice_recorder_frame, 354);
        // From here the numbers run past 354 in no name order. A layout added later takes the next
        // free number, 375, and needs a case with that label in getDataBinder(View, int); a layout
        // bound over several root views also needs one in the View[] overload, whose switch has
        // cases for only five numbers.
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_media_search, 355);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio, 356);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.stock_category_choice, 357);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.video_fx_indicate_clip, 358);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_footer, 359);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_templates, 360);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_pro_feature_trial, 361);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_blending_bottom_panel, 362);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_duration_bottom_panel, 363);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_version_pending, 364);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation_win_img, 365);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_history_item, 366);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_audio_recommend, 367);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_simple_search_local, 368);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_background_none_style, 369);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_reward_tag, 370);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_auto_text_flow_tracks, 371);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_layout, 372);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_video_project, 373);
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_import_template, 374);
    }

    /** Root tags of the binding layouts LayoutTagMap does not list (included layouts). */
    private static final java.util.HashMap<String, Integer> EXTRA_LAYOUT_TAGS = new java.util.HashMap<>();

    static {
        // getLayoutId consults this map only after LayoutTagMap.layoutTags has no entry for a tag.
        // An entry here therefore decides the result only for tags missing from LayoutTagMap:
        // without this one, "layout/layout_reward_tag_0" would give 0, and a root inflated from
        // layout_reward_tag could not be turned back into its layout id, for example when
        // included() binds such a root through DataBindingUtil.bind.
        EXTRA_LAYOUT_TAGS.put("layout/layout_reward_tag_0", R.layout.layout_reward_tag);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The runtime's merged mapper also asks each mapper returned here, so a layout this class
        // answers null for can still be bound by the base adapters, baselib or util mapper. A new
        // list is built on each call; its capacity of 3 matches the three adds.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.synerix.android.mvmaker.baselib.DataBinderMapperImpl());
        result.add(new com.synerix.android.mvmaker.util.DataBinderMapperImpl());
        return result;
    }

    /**
     * Binds a single root view. The layout id picks the case, the root's tag must then name that
     * same layout, and the case either builds the binding, hands the view on to the View[]
     * overload, or throws. Nothing here caches: each call constructs a new binding object, and the
     * bind_* helpers also store it on the root with attach, replacing any binding stored there
     * before.
     */
    @Override
    public ViewDataBinding getDataBinder(View view, int layoutId) {
        // No put uses a number below 1, so local <= 0 means SparseIntArray.get found no entry;
        // returning null here, rather than throwing, lets the merged mapper go on to the mappers
        // from collectDependencies.
        int local = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (local <= 0) {
            return null;
        }
        // The tag is read once for the whole switch; a null tag stops with a RuntimeException
        // before any case runs, including the cases that hand the view on to the View[] overload.
        Object tag = view.getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Each case pairs a layout with one binding class. When the root's tag names a different
        // layout, most cases throw IllegalArgumentException instead of returning null, so a view
        // passed with the wrong layout id fails at once rather than being offered to the other
        // mappers; only the default returns null.
        switch (local) {
            case 1:
                if ("layout/activity_ai_process_0".equals(tag)) {
                    return new app.databinding.ShareListBinding(view);
                }
                // The message names the expected layout and the tag actually found: a root tagged
                // "layout/activity_album_0" passed with activity_ai_process's id reports
                // "Received: layout/activity_album_0".
                throw new IllegalArgumentException("The tag for activity_ai_process is invalid. Received: " + tag);
            case 2:
                if ("layout/activity_album_0".equals(tag)) {
                    return new app.databinding.AlbumPickerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_album is invalid. Received: " + tag);
            case 3:
                if ("layout/activity_audio_term_0".equals(tag)) {
                    return new app.databinding.ToolbarContainerBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_audio_term is invalid. Received: " + tag);
            case 4:
                if ("layout/activity_changelog_0".equals(tag)) {
                    return new app.databinding.LogsBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_changelog is invalid. Received: " + tag);
            case 5:
                if ("layout/activity_cover_crop_0".equals(tag)) {
                    return new app.databinding.CropPreviewBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_cover_crop is invalid. Received: " + tag);
            case 6:
                if ("layout/activity_edit_0".equals(tag)) {
                    return new app.databinding.EditPreviewBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_edit is invalid. Received: " + tag);
            case 7:
                if ("layout/activity_export_0".equals(tag)) {
                    // Cases that call a bind_* helper are those whose binding class takes its
                    // fields as constructor arguments; the helper finds each field in the inflated
                    // tree, and the tag check above has already run, so the helper can assume it
                    // has the right layout's root.
                    return bind_activity_export(view);
                }
                throw new IllegalArgumentException("The tag for activity_export is invalid. Received: " + tag);
            case 8:
                if ("layout/activity_export_discount_0".equals(tag)) {
                    return bind_activity_export_discount(view);
                }
                throw new IllegalArgumentException("The tag for activity_export_discount is invalid. Received: " + tag);
            case 9:
                if ("layout/activity_feedback_0".equals(tag)) {
                    return new app.databinding.FeedbackBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
            case 10:
                if ("layout/activity_folder_picker_0".equals(tag)) {
                    return bind_activity_folder_picker(view);
                }
                throw new IllegalArgumentException("The tag for activity_folder_picker is invalid. Received: " + tag);
            case 11:
                if ("layout/activity_home_0".equals(tag)) {
                    return bind_activity_home(view);
                }
                throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
            case 12:
                if ("layout/activity_house_family_0".equals(tag)) {
                    return new app.databinding.HomeListBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_house_family is invalid. Received: " + tag);
            case 13:
                if ("layout/activity_iap_ai_0".equals(tag)) {
                    return new app.databinding.ProPurchaseBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_ai is invalid. Received: " + tag);
            case 14:
                if ("layout/activity_iap_compat_0".equals(tag)) {
                    return bind_activity_iap_compat(view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_compat is invalid. Received: " + tag);
            case 15:
                if ("layout/activity_iap_export_0".equals(tag)) {
                    return new app.databinding.IapDiscountBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_export is invalid. Received: " + tag);
            case 16:
                if ("layout/activity_iap_feature_0".equals(tag)) {
                    return bind_activity_iap_feature(view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_feature is invalid. Received: " + tag);
            case 17:
                if ("layout/activity_iap_item_v1_0".equals(tag)) {
                    return new app.databinding.ProIapBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_item_v1 is invalid. Received: " + tag);
            case 18:
                if ("layout/activity_iap_redeem_0".equals(tag)) {
                    return new app.databinding.SubscribeBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_redeem is invalid. Received: " + tag);
            case 19:
                if ("layout/activity_iap_remove_ad_0".equals(tag)) {
                    return new app.databinding.SubscribeDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_remove_ad is invalid. Received: " + tag);
            case 20:
                if ("layout/activity_iap_upgrade_promo_0".equals(tag)) {
                    return new app.databinding.SubscribeDiscountBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_iap_upgrade_promo is invalid. Received: " + tag);
            case 21:
                if ("layout/activity_language_picker_0".equals(tag)) {
                    return new app.databinding.LanguageListBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_language_picker is invalid. Received: " + tag);
            case 22:
                if ("layout/activity_legal_terms_0".equals(tag)) {
                    return new app.databinding.CopyrightBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_legal_terms is invalid. Received: " + tag);
            case 23:
                if ("layout/activity_media_preview_0".equals(tag)) {
                    // MediaItemBinding4 also binds item_video_exported (case 232), so its
                    // constructor must suit both layouts' view trees; a change made for one layout
                    // reaches the other.
                    return new app.databinding.MediaItemBinding4(view);
                }
                throw new IllegalArgumentException("The tag for activity_media_preview is invalid. Received: " + tag);
            case 24:
                if ("layout/activity_setting_0".equals(tag)) {
                    return bind_activity_setting(view);
                }
                throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
            case 25:
                if ("layout/activity_simple_dev_0".equals(tag)) {
                    return new app.databinding.TemplateModeBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_simple_dev is invalid. Received: " + tag);
            case 26:
                if ("layout/activity_sticker_crop_0".equals(tag)) {
                    return new app.databinding.CropBinding2(view);
                }
                throw new IllegalArgumentException("The tag for activity_sticker_crop is invalid. Received: " + tag);
            case 27:
                if ("layout/activity_subscription_plan_0".equals(tag)) {
                    return bind_activity_subscription_plan(view);
                }
                throw new IllegalArgumentException("The tag for activity_subscription_plan is invalid. Received: " + tag);
            case 28:
                if ("layout/activity_template_edit_0".equals(tag)) {
                    return new app.databinding.EditorPreviewBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_template_edit is invalid. Received: " + tag);
            case 29:
                if ("layout/activity_vip_center_0".equals(tag)) {
                    return new app.databinding.VipCenterBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_vip_center is invalid. Received: " + tag);
            case 30:
                if ("layout/activity_web_0".equals(tag)) {
                    return new app.databinding.WebPageBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
            case 31:
                if ("layout/activity_web_dialog_0".equals(tag)) {
                    return new app.databinding.WebDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for activity_web_dialog is invalid. Received: " + tag);
            case 32:
                if ("layout/album_media_item_0".equals(tag)) {
                    return new app.databinding.ThumbnailItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for album_media_item is invalid. Received: " + tag);
            case 33:
                if ("layout/album_panel_item_0".equals(tag)) {
                    return new app.databinding.AlbumListBinding(view);
                }
                throw new IllegalArgumentException("The tag for album_panel_item is invalid. Received: " + tag);
            case 34:
                if ("layout/animation_effect_0".equals(tag)) {
                    return new app.databinding.AnimeEffectBinding(view);
                }
                throw new IllegalArgumentException("The tag for animation_effect is invalid. Received: " + tag);
            case 35:
                if ("layout/animation_in_out_page_0".equals(tag)) {
                    return new app.databinding.SubtitleAnimationBinding(view);
                }
                throw new IllegalArgumentException("The tag for animation_in_out_page is invalid. Received: " + tag);
            case 36:
                if ("layout/animation_loop_page_0".equals(tag)) {
                    return new app.databinding.SpeedBinding2(view);
                }
                throw new IllegalArgumentException("The tag for animation_loop_page is invalid. Received: " + tag);
            case 37:
                if ("layout/animation_tab_item_0".equals(tag)) {
                    return new app.databinding.ViewPagerTabBinding(view);
                }
                throw new IllegalArgumentException("The tag for animation_tab_item is invalid. Received: " + tag);
            case 38:
                if ("layout/background_guide_layout_0".equals(tag)) {
                    return bind_background_guide_layout(view);
                }
                throw new IllegalArgumentException("The tag for background_guide_layout is invalid. Received: " + tag);
            case 39:
                if ("layout/bottom_menu_item_0".equals(tag)) {
                    // The root is itself the binding's only field: it is cast to
                    // BadgeCompatTextView, so a bottom_menu_item whose top element is another
                    // class throws ClassCastException here. attach stores the result on the root,
                    // as the bind_* helpers do for the other argument-taking bindings.
                    return attach(view, new app.databinding.BadgeBinding2(null, view,
                            (com.synerix.android.mvmaker.mveditor.widget.BadgeCompatTextView) view));
                }
                throw new IllegalArgumentException("The tag for bottom_menu_item is invalid. Received: " + tag);
            case 40:
                if ("layout/bottom_menu_line_view_0".equals(tag)) {
                    return bind_bottom_menu_line_view(view);
                }
                throw new IllegalArgumentException("The tag for bottom_menu_line_view is invalid. Received: " + tag);
            case 41:
                if ("layout/bottom_menu_space_0".equals(tag)) {
                    return bind_bottom_menu_space(view);
                }
                throw new IllegalArgumentException("The tag for bottom_menu_space is invalid. Received: " + tag);
            case 42:
                if ("layout/dialog_animation_conflict_0".equals(tag)) {
                    return new app.databinding.ConflictTipsBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_animation_conflict is invalid. Received: " + tag);
            case 43:
                if ("layout/dialog_auto_text_language_tips_0".equals(tag)) {
                    return new app.databinding.DropdownPopupBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_auto_text_language_tips is invalid. Received: " + tag);
            case 44:
                if ("layout/dialog_back_creation_0".equals(tag)) {
                    return new app.databinding.TicketBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_back_creation is invalid. Received: " + tag);
            case 45:
                if ("layout/dialog_compress_switch_0".equals(tag)) {
                    return bind_dialog_compress_switch(view);
                }
                throw new IllegalArgumentException("The tag for dialog_compress_switch is invalid. Received: " + tag);
            case 46:
                if ("layout/dialog_compress_tips_0".equals(tag)) {
                    return bind_dialog_compress_tips(view);
                }
                throw new IllegalArgumentException("The tag for dialog_compress_tips is invalid. Received: " + tag);
            case 47:
                if ("layout/dialog_edit_text_0".equals(tag)) {
                    return new app.databinding.EditorDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_edit_text is invalid. Received: " + tag);
            case 48:
                if ("layout/dialog_export_settings_0".equals(tag)) {
                    return bind_dialog_export_settings(view);
                }
                throw new IllegalArgumentException("The tag for dialog_export_settings is invalid. Received: " + tag);
            case 49:
                if ("layout/dialog_export_template_config_0".equals(tag)) {
                    return bind_dialog_export_template_config(view);
                }
                throw new IllegalArgumentException("The tag for dialog_export_template_config is invalid. Received: " + tag);
            case 50:
                if ("layout/dialog_font_type_choice_0".equals(tag)) {
                    return new app.databinding.FontTypeListBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_font_type_choice is invalid. Received: " + tag);
            case 51:
                if ("layout/dialog_format_no_space_0".equals(tag)) {
                    return new app.databinding.SpaceBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dialog_format_no_space is invalid. Received: " + tag);
            case 52:
                if ("layout/dialog_fragment_backward_0".equals(tag)) {
                    return new app.databinding.ProgressDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_backward is invalid. Received: " + tag);
            case 53:
                if ("layout/dialog_fragment_download_0".equals(tag)) {
                    return new app.databinding.ProgressDialogBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_download is invalid. Received: " + tag);
            case 54:
                if ("layout/dialog_fragment_mask_0".equals(tag)) {
                    return new app.databinding.FeatherMaskBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_fragment_mask is invalid. Received: " + tag);
            case 55:
                if ("layout/dialog_item_ai_style_0".equals(tag)) {
                    return new app.databinding.AiStyleItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for dialog_item_ai_style is invalid. Received: " + tag);
            case 56:
                if ("layout/dialog_login_0".equals(tag)) {
                    return new app.databinding.LoginInputBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_login is invalid. Received: " + tag);
            case 57:
                if ("layout/dialog_new_ratingbar_view_0".equals(tag)) {
                    return new app.databinding.RatingDialogBinding2(view);
                }
                throw new IllegalArgumentException("The tag for dialog_new_ratingbar_view is invalid. Received: " + tag);
            case 58:
                if ("layout/dialog_redeem_code_0".equals(tag)) {
                    return new app.databinding.GiftDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_redeem_code is invalid. Received: " + tag);
            case 59:
                if ("layout/dialog_rename_item_0".equals(tag)) {
                    return new app.databinding.FdEditorBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_rename_item is invalid. Received: " + tag);
            case 60:
                if ("layout/dialog_reward_waiting_0".equals(tag)) {
                    return new app.databinding.UnlockPaywallBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_reward_waiting is invalid. Received: " + tag);
            case 61:
                if ("layout/dialog_template_edit_exit_0".equals(tag)) {
                    return bind_dialog_template_edit_exit(view);
                }
                throw new IllegalArgumentException("The tag for dialog_template_edit_exit is invalid. Received: " + tag);
            case 62:
                if ("layout/dialog_wait_ai_image_0".equals(tag)) {
                    return new app.databinding.WaitDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for dialog_wait_ai_image is invalid. Received: " + tag);
            case 63:
                if ("layout/fragment_adjust_0".equals(tag)) {
                    return bind_fragment_adjust(view);
                }
                throw new IllegalArgumentException("The tag for fragment_adjust is invalid. Received: " + tag);
            case 64:
                if ("layout/fragment_ai_lab_0".equals(tag)) {
                    return bind_fragment_ai_lab(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ai_lab is invalid. Received: " + tag);
            case 65:
                if ("layout/fragment_ai_template_0".equals(tag)) {
                    return bind_fragment_ai_template(view);
                }
                throw new IllegalArgumentException("The tag for fragment_ai_template is invalid. Received: " + tag);
            case 66:
                if ("layout/fragment_album_panel_0".equals(tag)) {
                    return bind_fragment_album_panel(view);
                }
                throw new IllegalArgumentException("The tag for fragment_album_panel is invalid. Received: " + tag);
            case 67:
                if ("layout/fragment_archive_project_0".equals(tag)) {
                    return new app.databinding.MineFragmentBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_archive_project is invalid. Received: " + tag);
            case 68:
                if ("layout/fragment_audio_beat_panel_0".equals(tag)) {
                    return new app.databinding.MusicBeatBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_beat_panel is invalid. Received: " + tag);
            case 69:
                if ("layout/fragment_audio_category_0".equals(tag)) {
                    return new app.databinding.ToolbarPageBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_category is invalid. Received: " + tag);
            case 70:
                if ("layout/fragment_audio_terms_0".equals(tag)) {
                    return new app.databinding.SoundTermsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_audio_terms is invalid. Received: " + tag);
            case 71:
                if ("layout/fragment_auto_music_panel_0".equals(tag)) {
                    return bind_fragment_auto_music_panel(view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_music_panel is invalid. Received: " + tag);
            case 72:
                if ("layout/fragment_auto_text_description_0".equals(tag)) {
                    return new app.databinding.TitleGuideBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_text_description is invalid. Received: " + tag);
            case 73:
                if ("layout/fragment_auto_text_exit_0".equals(tag)) {
                    return new app.databinding.ExitDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_text_exit is invalid. Received: " + tag);
            case 74:
                if ("layout/fragment_auto_text_limit_0".equals(tag)) {
                    // TextItemBinding5 also binds item_recommended_templates (case 209); both
                    // layouts feed the same constructor.
                    return new app.databinding.TextItemBinding5(view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_text_limit is invalid. Received: " + tag);
            case 75:
                if ("layout/fragment_auto_text_process_0".equals(tag)) {
                    return new app.databinding.DownloadProgressBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_text_process is invalid. Received: " + tag);
            case 76:
                if ("layout/fragment_compile_project_0".equals(tag)) {
                    return new app.databinding.CompileListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_compile_project is invalid. Received: " + tag);
            case 77:
                if ("layout/fragment_compress_progress_0".equals(tag)) {
                    return new app.databinding.DownloadProgressBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_compress_progress is invalid. Received: " + tag);
            case 78:
                if ("layout/fragment_create_project_0".equals(tag)) {
                    return bind_fragment_create_project(view);
                }
                throw new IllegalArgumentException("The tag for fragment_create_project is invalid. Received: " + tag);
            case 79:
                if ("layout/fragment_crop_0".equals(tag)) {
                    return bind_fragment_crop(view);
                }
                throw new IllegalArgumentException("The tag for fragment_crop is invalid. Received: " + tag);
            case 80:
                if ("layout/fragment_download_music_0".equals(tag)) {
                    return new app.databinding.DialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_download_music is invalid. Received: " + tag);
            case 81:
                if ("layout/fragment_download_progress_0".equals(tag)) {
                    return new app.databinding.DownloadProgressBinding3(view);
                }
                throw new IllegalArgumentException("The tag for fragment_download_progress is invalid. Received: " + tag);
            case 82:
                if ("layout/fragment_event_creation_0".equals(tag)) {
                    return new app.databinding.ExportDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_event_creation is invalid. Received: " + tag);
            case 83:
                if ("layout/fragment_excerpt_player_0".equals(tag)) {
                    return new app.databinding.ClipTrimBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_excerpt_player is invalid. Received: " + tag);
            case 84:
                if ("layout/fragment_experience_survey_0".equals(tag)) {
                    return new app.databinding.ExperienceBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_experience_survey is invalid. Received: " + tag);
            case 85:
                if ("layout/fragment_exported_video_list_0".equals(tag)) {
                    return bind_fragment_exported_video_list(view);
                }
                throw new IllegalArgumentException("The tag for fragment_exported_video_list is invalid. Received: " + tag);
            case 86:
                if ("layout/fragment_favorite_music_0".equals(tag)) {
                    return new app.databinding.FavoriteAudioBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_favorite_music is invalid. Received: " + tag);
            case 87:
                if ("layout/fragment_frame_format_0".equals(tag)) {
                    return bind_fragment_frame_format(view);
                }
                throw new IllegalArgumentException("The tag for fragment_frame_format is invalid. Received: " + tag);
            case 88:
                if ("layout/fragment_gif_export_bottom_0".equals(tag)) {
                    return new app.databinding.TimeLineExportBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_gif_export_bottom is invalid. Received: " + tag);
            case 89:
                if ("layout/fragment_history_project_list_0".equals(tag)) {
                    return bind_fragment_history_project_list(view);
                }
                throw new IllegalArgumentException("The tag for fragment_history_project_list is invalid. Received: " + tag);
            case 90:
                if ("layout/fragment_iap_30_off_0".equals(tag)) {
                    return bind_fragment_iap_30_off(view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_30_off is invalid. Received: " + tag);
            case 91:
                if ("layout/fragment_iap_features_0".equals(tag)) {
                    return bind_fragment_iap_features(view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_features is invalid. Received: " + tag);
            case 92:
                if ("layout/fragment_iap_formal_promotion_0".equals(tag)) {
                    return bind_fragment_iap_formal_promotion(view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_formal_promotion is invalid. Received: " + tag);
            case 93:
                if ("layout/fragment_iap_music_0".equals(tag)) {
                    return bind_fragment_iap_music(view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_music is invalid. Received: " + tag);
            case 94:
                if ("layout/fragment_iap_special_offers_0".equals(tag)) {
                    return new app.databinding.PurchaseDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_special_offers is invalid. Received: " + tag);
            case 95:
                if ("layout/fragment_iap_unlock_feature_0".equals(tag)) {
                    return bind_fragment_iap_unlock_feature(view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_unlock_feature is invalid. Received: " + tag);
            case 96:
                if ("layout/fragment_iap_vice_promotion_0".equals(tag)) {
                    return bind_fragment_iap_vice_promotion(view);
                }
                throw new IllegalArgumentException("The tag for fragment_iap_vice_promotion is invalid. Received: " + tag);
            case 97:
                if ("layout/fragment_image_preview_0".equals(tag)) {
                    return new app.databinding.CoverPreviewBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_image_preview is invalid. Received: " + tag);
            case 98:
                if ("layout/fragment_introduce_container_0".equals(tag)) {
                    return new app.databinding.IntroduceBinding2(view);
                }
                throw new IllegalArgumentException("The tag for fragment_introduce_container is invalid. Received: " + tag);
            case 99:
                if ("layout/fragment_introduce_container_v2_0".equals(tag)) {
                    return new app.databinding.IntroduceBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_introduce_container_v2 is invalid. Received: " + tag);
            case 100:
                if ("layout/fragment_introduce_survey_0".equals(tag)) {
                    return new app.databinding.SurveyBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_introduce_survey is invalid. Received: " + tag);
            case 101:
                if ("layout/fragment_loading_dialog_0".equals(tag)) {
                    return new app.databinding.DownloadBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_loading_dialog is invalid. Received: " + tag);
            case 102:
                if ("layout/fragment_local_album_0".equals(tag)) {
                    return new app.databinding.HomeTabsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_local_album is invalid. Received: " + tag);
            case 103:
                if ("layout/fragment_local_music_0".equals(tag)) {
                    return new app.databinding.MusicListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_local_music is invalid. Received: " + tag);
            case 104:
                if ("layout/fragment_music_category_0".equals(tag)) {
                    return new app.databinding.MusicCategoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_music_category is invalid. Received: " + tag);
            case 105:
                if ("layout/fragment_music_list_0".equals(tag)) {
                    return new app.databinding.MusicToolbarBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_music_list is invalid. Received: " + tag);
            case 106:
                if ("layout/fragment_music_special_offers_0".equals(tag)) {
                    return new app.databinding.IapOffersBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_music_special_offers is invalid. Received: " + tag);
            case 107:
                if ("layout/fragment_music_term_0".equals(tag)) {
                    return new app.databinding.MusicTermsBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_music_term is invalid. Received: " + tag);
            case 108:
                if ("layout/fragment_purpose_survey_0".equals(tag)) {
                    return new app.databinding.PurposeBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_purpose_survey is invalid. Received: " + tag);
            case 109:
                if ("layout/fragment_reward_pro_feature_0".equals(tag)) {
                    return new app.databinding.WatchAdsDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_reward_pro_feature is invalid. Received: " + tag);
            case 110:
                if ("layout/fragment_reward_social_media_0".equals(tag)) {
                    return new app.databinding.UnblockDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_reward_social_media is invalid. Received: " + tag);
            case 111:
                if ("layout/fragment_scale_0".equals(tag)) {
                    return new app.databinding.ScaleModeBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_scale is invalid. Received: " + tag);
            case 112:
                if ("layout/fragment_search_music_0".equals(tag)) {
                    return new app.databinding.SearchBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_music is invalid. Received: " + tag);
            case 113:
                if ("layout/fragment_search_template_0".equals(tag)) {
                    return new app.databinding.SearchEditorBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_search_template is invalid. Received: " + tag);
            case 114:
                if ("layout/fragment_share_bottom_0".equals(tag)) {
                    return new app.databinding.ShareDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_share_bottom is invalid. Received: " + tag);
            case 115:
                if ("layout/fragment_slideshow_root_0".equals(tag)) {
                    return new app.databinding.RootViewBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_slideshow_root is invalid. Received: " + tag);
            case 116:
                if ("layout/fragment_social_item_0".equals(tag)) {
                    return new app.databinding.SocialShareBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_social_item is invalid. Received: " + tag);
            case 117:
                if ("layout/fragment_social_media_survey_0".equals(tag)) {
                    return new app.databinding.ContinueDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_social_media_survey is invalid. Received: " + tag);
            case 118:
                if ("layout/fragment_sound_category_0".equals(tag)) {
                    return new app.databinding.SoundCategoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_sound_category is invalid. Received: " + tag);
            case 119:
                if ("layout/fragment_sound_fav_list_0".equals(tag)) {
                    return new app.databinding.AudioListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_sound_fav_list is invalid. Received: " + tag);
            case 120:
                if ("layout/fragment_sound_list_0".equals(tag)) {
                    return bind_fragment_sound_list(view);
                }
                throw new IllegalArgumentException("The tag for fragment_sound_list is invalid. Received: " + tag);
            case 121:
                if ("layout/fragment_source_survey_0".equals(tag)) {
                    return new app.databinding.SourceListBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_source_survey is invalid. Received: " + tag);
            case 122:
                if ("layout/fragment_sticker_0".equals(tag)) {
                    return bind_fragment_sticker(view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker is invalid. Received: " + tag);
            case 123:
                if ("layout/fragment_sticker_emoji_0".equals(tag)) {
                    return bind_fragment_sticker_emoji(view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_emoji is invalid. Received: " + tag);
            case 124:
                if ("layout/fragment_sticker_history_0".equals(tag)) {
                    return bind_fragment_sticker_history(view);
                }
                throw new IllegalArgumentException("The tag for fragment_sticker_history is invalid. Received: " + tag);
            case 125:
                if ("layout/fragment_stock_media_0".equals(tag)) {
                    return new app.databinding.MainBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_stock_media is invalid. Received: " + tag);
            case 126:
                if ("layout/fragment_stt_language_0".equals(tag)) {
                    return new app.databinding.LanguageDialogBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_stt_language is invalid. Received: " + tag);
            case 127:
                if ("layout/fragment_subtitle_style_0".equals(tag)) {
                    return new app.databinding.SubtitleEditBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_subtitle_style is invalid. Received: " + tag);
            case 128:
                if ("layout/fragment_template_audio_trim_0".equals(tag)) {
                    return new app.databinding.AudioTrimBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_audio_trim is invalid. Received: " + tag);
            case 129:
                if ("layout/fragment_template_bottom_0".equals(tag)) {
                    return bind_fragment_template_bottom(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_bottom is invalid. Received: " + tag);
            case 130:
                if ("layout/fragment_template_compile_0".equals(tag)) {
                    return new app.databinding.BackHeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_compile is invalid. Received: " + tag);
            case 131:
                if ("layout/fragment_template_crop_0".equals(tag)) {
                    return bind_fragment_template_crop(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_crop is invalid. Received: " + tag);
            case 132:
                if ("layout/fragment_template_edit_0".equals(tag)) {
                    return new app.databinding.VideoEditMenuBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_edit is invalid. Received: " + tag);
            case 133:
                if ("layout/fragment_template_like_0".equals(tag)) {
                    return new app.databinding.LikedTemplateBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_like is invalid. Received: " + tag);
            case 134:
                if ("layout/fragment_template_list_0".equals(tag)) {
                    return bind_fragment_template_list(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_list is invalid. Received: " + tag);
            case 135:
                if ("layout/fragment_template_preview_0".equals(tag)) {
                    return bind_fragment_template_preview(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_preview is invalid. Received: " + tag);
            case 136:
                if ("layout/fragment_template_sublist_0".equals(tag)) {
                    return bind_fragment_template_sublist(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_sublist is invalid. Received: " + tag);
            case 137:
                if ("layout/fragment_template_video_trim_0".equals(tag)) {
                    return new app.databinding.VideoTrimBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_template_video_trim is invalid. Received: " + tag);
            case 138:
                if ("layout/fragment_transform_opacity_0".equals(tag)) {
                    return bind_fragment_transform_opacity(view);
                }
                throw new IllegalArgumentException("The tag for fragment_transform_opacity is invalid. Received: " + tag);
            case 139:
                if ("layout/fragment_transform_position_0".equals(tag)) {
                    return bind_fragment_transform_position(view);
                }
                throw new IllegalArgumentException("The tag for fragment_transform_position is invalid. Received: " + tag);
            case 140:
                if ("layout/fragment_transform_rotation_0".equals(tag)) {
                    return bind_fragment_transform_rotation(view);
                }
                throw new IllegalArgumentException("The tag for fragment_transform_rotation is invalid. Received: " + tag);
            case 141:
                if ("layout/fragment_transform_size_0".equals(tag)) {
                    return bind_fragment_transform_size(view);
                }
                throw new IllegalArgumentException("The tag for fragment_transform_size is invalid. Received: " + tag);
            case 142:
                if ("layout/fragment_vfx_details_like_0".equals(tag)) {
                    return new app.databinding.VfxLikedBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vfx_details_like is invalid. Received: " + tag);
            case 143:
                if ("layout/fragment_vidma_media_preview_0".equals(tag)) {
                    return new app.databinding.VideoPlayerBinding(view);
                }
                throw new IllegalArgumentException("The tag for fragment_vidma_media_preview is invalid. Received: " + tag);
            case 144:
                if ("layout/hmd_setting_vip_banner_layout_0".equals(tag)) {
                    // The same class, EventBannerBindingImpl, binds item_audio_search (case 168).
                    return new app.databinding.EventBannerBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for hmd_setting_vip_banner_layout is invalid. Received: " + tag);
            case 145:
                if ("layout/home_banner_item_0".equals(tag)) {
                    return new app.databinding.HomeBannerBinding(view);
                }
                throw new IllegalArgumentException("The tag for home_banner_item is invalid. Received: " + tag);
            case 146:
                if ("layout/home_mine_vip_item_0".equals(tag)) {
                    return new app.databinding.VipPrivilegeItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for home_mine_vip_item is invalid. Received: " + tag);
            case 147:
                if ("layout/house_ad_item_0".equals(tag)) {
                    // NativeAdBinding also binds item_media_blending_subview (case 202), so that
                    // layout and house_ad_item share one constructor.
                    return new app.databinding.NativeAdBinding(view);
                }
                throw new IllegalArgumentException("The tag for house_ad_item is invalid. Received: " + tag);
            case 148:
                if ("layout/iap_carousel_item_0".equals(tag)) {
                    // VipFeatureBinding3 also binds layout_vip_feature (case 311).
                    return new app.databinding.VipFeatureBinding3(view);
                }
                throw new IllegalArgumentException("The tag for iap_carousel_item is invalid. Received: " + tag);
            case 149:
                if ("layout/iap_general_year_new_user_item_0".equals(tag)) {
                    return bind_iap_general_year_new_user_item(view);
                }
                throw new IllegalArgumentException("The tag for iap_general_year_new_user_item is invalid. Received: " + tag);
            case 150:
                if ("layout/iap_privilege_item_0".equals(tag)) {
                    return new app.databinding.VipPrivilegeItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for iap_privilege_item is invalid. Received: " + tag);
            case 151:
                if ("layout/iap_video_view_0".equals(tag)) {
                    return new app.databinding.VideoPreviewBinding3(view);
                }
                throw new IllegalArgumentException("The tag for iap_video_view is invalid. Received: " + tag);
            case 152:
                if ("layout/item_ai_image2image_0".equals(tag)) {
                    return new app.databinding.AiStyleBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ai_image2image is invalid. Received: " + tag);
            case 153:
                if ("layout/item_ai_process_progress_0".equals(tag)) {
                    return new app.databinding.ProcessingBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ai_process_progress is invalid. Received: " + tag);
            case 154:
                if ("layout/item_ai_process_result_0".equals(tag)) {
                    return new app.databinding.AiImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ai_process_result is invalid. Received: " + tag);
            case 155:
                if ("layout/item_ai_style_0".equals(tag)) {
                    return new app.databinding.AiStyleBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_ai_style is invalid. Received: " + tag);
            case 156:
                if ("layout/item_ai_style_template_0".equals(tag)) {
                    return new app.databinding.CoverItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_ai_style_template is invalid. Received: " + tag);
            case 157:
                if ("layout/item_ai_template_lab_0".equals(tag)) {
                    return new app.databinding.TwoTipsBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ai_template_lab is invalid. Received: " + tag);
            case 158:
                if ("layout/item_ai_text2image_0".equals(tag)) {
                    // AiPromptBinding is a different class from AiPromptBindingImpl, which
                    // bind_fragment_ai_template builds for fragment_ai_template.
                    return new app.databinding.AiPromptBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_ai_text2image is invalid. Received: " + tag);
            case 159:
                if ("layout/item_album_page_0".equals(tag)) {
                    return bind_item_album_page(view);
                }
                throw new IllegalArgumentException("The tag for item_album_page is invalid. Received: " + tag);
            case 160:
                if ("layout/item_album_search_page_0".equals(tag)) {
                    return new app.databinding.SearchBinding6(view);
                }
                throw new IllegalArgumentException("The tag for item_album_search_page is invalid. Received: " + tag);
            case 161:
                if ("layout/item_audio_category_0".equals(tag)) {
                    return new app.databinding.CoverBaseBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_category is invalid. Received: " + tag);
            case 162:
                if ("layout/item_audio_cateory_title_0".equals(tag)) {
                    return new app.databinding.VideoPreviewBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_cateory_title is invalid. Received: " + tag);
            case 163:
                if ("layout/item_audio_extract_item_0".equals(tag)) {
                    return bind_item_audio_extract_item(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_extract_item is invalid. Received: " + tag);
            case 164:
                if ("layout/item_audio_header_0".equals(tag)) {
                    return bind_item_audio_header(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_header is invalid. Received: " + tag);
            case 165:
                if ("layout/item_audio_item_0".equals(tag)) {
                    return bind_item_audio_item(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_item is invalid. Received: " + tag);
            case 166:
                if ("layout/item_audio_recommend_detail_0".equals(tag)) {
                    return new app.databinding.CoverItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_recommend_detail is invalid. Received: " + tag);
            case 167:
                if ("layout/item_audio_request_contact_0".equals(tag)) {
                    return new app.databinding.ContactTextBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_request_contact is invalid. Received: " + tag);
            case 168:
                if ("layout/item_audio_search_0".equals(tag)) {
                    // Same binding class as hmd_setting_vip_banner_layout (case 144).
                    return new app.databinding.EventBannerBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_search is invalid. Received: " + tag);
            case 169:
                if ("layout/item_audio_top_songs_item_0".equals(tag)) {
                    return bind_item_audio_top_songs_item(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_top_songs_item is invalid. Received: " + tag);
            case 170:
                if ("layout/item_auto_music_list_0".equals(tag)) {
                    return bind_item_auto_music_list(view);
                }
                throw new IllegalArgumentException("The tag for item_auto_music_list is invalid. Received: " + tag);
            case 171:
                if ("layout/item_background_more_style_0".equals(tag)) {
                    return new app.databinding.ViewMoreBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_background_more_style is invalid. Received: " + tag);
            case 172:
                if ("layout/item_background_style_0".equals(tag)) {
                    return new app.databinding.ItemBackgroundStyleBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_background_style is invalid. Received: " + tag);
            case 173:
                if ("layout/item_bg_list_split_0".equals(tag)) {
                    return bind_item_bg_list_split(view);
                }
                throw new IllegalArgumentException("The tag for item_bg_list_split is invalid. Received: " + tag);
            case 174:
                if ("layout/item_compile_project_0".equals(tag)) {
                    // The export list casts it to ExportResultBinding / ExportResultBinding2.
                    return new app.databinding.ExportResultBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_compile_project is invalid. Received: " + tag);
            case 175:
                if ("layout/item_create_project_0".equals(tag)) {
                    return new app.databinding.StartProjectBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_create_project is invalid. Received: " + tag);
            case 176:
                if ("layout/item_creation_ai_templates_0".equals(tag)) {
                    // TemplateListBinding here is distinct from TemplateListBindingImpl
                    // (fragment_template_bottom) and from TemplateListBinding2 and
                    // TemplateListBinding3 built by the template list helpers.
                    return new app.databinding.TemplateListBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_ai_templates is invalid. Received: " + tag);
            case 177:
                if ("layout/item_creation_effect_0".equals(tag)) {
                    return new app.databinding.GifItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_effect is invalid. Received: " + tag);
            case 178:
                if ("layout/item_creation_effect_list_0".equals(tag)) {
                    return new app.databinding.EffectsSectionBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_effect_list is invalid. Received: " + tag);
            case 179:
                if ("layout/item_creation_image_0".equals(tag)) {
                    return new app.databinding.BannerImageBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_image is invalid. Received: " + tag);
            case 180:
                if ("layout/item_creation_music_0".equals(tag)) {
                    return new app.databinding.VideoCoverItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_music is invalid. Received: " + tag);
            case 181:
                if ("layout/item_creation_music_list_0".equals(tag)) {
                    return bind_item_creation_music_list(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_music_list is invalid. Received: " + tag);
            case 182:
                if ("layout/item_creation_official_rules_0".equals(tag)) {
                    return new app.databinding.DateOfficialBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_official_rules is invalid. Received: " + tag);
            case 183:
                if ("layout/item_creation_template_list_0".equals(tag)) {
                    return new app.databinding.RatioListBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_template_list is invalid. Received: " + tag);
            case 184:
                if ("layout/item_creation_text_0".equals(tag)) {
                    return bind_item_creation_text(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_text is invalid. Received: " + tag);
            case 185:
                if ("layout/item_creation_view_more_0".equals(tag)) {
                    // ThumbItemBinding also binds item_video_project (case 373).
                    return new app.databinding.ThumbItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_view_more is invalid. Received: " + tag);
            case 186:
                if ("layout/item_data_list_split_0".equals(tag)) {
                    // item_data_list_split goes to the separator helper, which needs only a
                    // ConstraintLayout root; bind_item_data_list_split, with its nineteen id
                    // lookups, is reached through case 225 for item_template_preview instead.
                    return bind_item_data_list_split_separator(view);
                }
                throw new IllegalArgumentException("The tag for item_data_list_split is invalid. Received: " + tag);
            case 187:
                if ("layout/item_discord_btn_0".equals(tag)) {
                    return bind_item_discord_btn(view);
                }
                throw new IllegalArgumentException("The tag for item_discord_btn is invalid. Received: " + tag);
            case 188:
                if ("layout/item_effect_category_0".equals(tag)) {
                    return new app.databinding.CategoryItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_effect_category is invalid. Received: " + tag);
            case 189:
                if ("layout/item_empty_0".equals(tag)) {
                    return new app.databinding.EmptyStateBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_empty is invalid. Received: " + tag);
            case 190:
                if ("layout/item_experience_survey_0".equals(tag)) {
                    return new app.databinding.ExperienceBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_experience_survey is invalid. Received: " + tag);
            case 191:
                if ("layout/item_exported_video_edit_0".equals(tag)) {
                    return bind_item_exported_video_edit(view);
                }
                throw new IllegalArgumentException("The tag for item_exported_video_edit is invalid. Received: " + tag);
            case 192:
                if ("layout/item_filter_effect_0".equals(tag)) {
                    return new app.databinding.VipLabelBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_filter_effect is invalid. Received: " + tag);
            case 193:
                if ("layout/item_header_0".equals(tag)) {
                    return new app.databinding.HeaderBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_header is invalid. Received: " + tag);
            case 194:
                if ("layout/item_home_project_empty_0".equals(tag)) {
                    return new app.databinding.EmptyStateBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_home_project_empty is invalid. Received: " + tag);
            case 195:
                if ("layout/item_home_project_list_item_0".equals(tag)) {
                    return new app.databinding.MediaItemBinding3(view);
                }
                throw new IllegalArgumentException("The tag for item_home_project_list_item is invalid. Received: " + tag);
            case 196:
                if ("layout/item_home_projects_0".equals(tag)) {
                    return new app.databinding.ProjectsBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_home_projects is invalid. Received: " + tag);
            case 197:
                if ("layout/item_home_template_detail_0".equals(tag)) {
                    return new app.databinding.ThumbnailItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_home_template_detail is invalid. Received: " + tag);
            case 198:
                if ("layout/item_iap_feature_0".equals(tag)) {
                    return new app.databinding.IapFeatureBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_iap_feature is invalid. Received: " + tag);
            case 199:
                if ("layout/item_local_audio_extract_item_0".equals(tag)) {
                    return bind_item_local_audio_extract_item(view);
                }
                throw new IllegalArgumentException("The tag for item_local_audio_extract_item is invalid. Received: " + tag);
            case 200:
                if ("layout/item_local_audio_title_item_0".equals(tag)) {
                    return bind_item_local_audio_title_item(view);
                }
                throw new IllegalArgumentException("The tag for item_local_audio_title_item is invalid. Received: " + tag);
            case 201:
                if ("layout/item_logo_image_0".equals(tag)) {
                    return new app.databinding.LogoItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_logo_image is invalid. Received: " + tag);
            case 202:
                if ("layout/item_media_blending_subview_0".equals(tag)) {
                    // Same class as house_ad_item (case 147).
                    return new app.databinding.NativeAdBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_media_blending_subview is invalid. Received: " + tag);
            case 203:
                if ("layout/item_media_select_0".equals(tag)) {
                    return new app.databinding.ItemDownloadBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_media_select is invalid. Received: " + tag);
            case 204:
                if ("layout/item_media_transition_subview_0".equals(tag)) {
                    return bind_item_media_transition_subview(view);
                }
                throw new IllegalArgumentException("The tag for item_media_transition_subview is invalid. Received: " + tag);
            case 205:
                if ("layout/item_music_extra_info_0".equals(tag)) {
                    return new app.databinding.MusicInfoBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_music_extra_info is invalid. Received: " + tag);
            case 206:
                if ("layout/item_poster_image_0".equals(tag)) {
                    return new app.databinding.PosterItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_poster_image is invalid. Received: " + tag);
            case 207:
                if ("layout/item_privilege_banner_0".equals(tag)) {
                    return new app.databinding.VipPrivilegeBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_privilege_banner is invalid. Received: " + tag);
            case 208:
                if ("layout/item_purpose_survey_0".equals(tag)) {
                    return new app.databinding.PurposeItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_purpose_survey is invalid. Received: " + tag);
            case 209:
                if ("layout/item_recommended_templates_0".equals(tag)) {
                    // The export list's "recommended templates" title row: a PlainBaseBinding
                    // (ExportAdapter) over a root TextView.
                    return new app.databinding.TextItemBinding5(view);
                }
                throw new IllegalArgumentException("The tag for item_recommended_templates is invalid. Received: " + tag);
            case 210:
                if ("layout/item_reward_wait_discount_0".equals(tag)) {
                    return new app.databinding.PriceBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_reward_wait_discount is invalid. Received: " + tag);
            case 211:
                if ("layout/item_reward_wait_tip_0".equals(tag)) {
                    return new app.databinding.GiftItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_reward_wait_tip is invalid. Received: " + tag);
            case 212:
                if ("layout/item_search_auto_music_0".equals(tag)) {
                    return bind_item_search_auto_music(view);
                }
                throw new IllegalArgumentException("The tag for item_search_auto_music is invalid. Received: " + tag);
            case 213:
                if ("layout/item_search_music_0".equals(tag)) {
                    return bind_item_search_music(view);
                }
                throw new IllegalArgumentException("The tag for item_search_music is invalid. Received: " + tag);
            case 214:
                if ("layout/item_search_template_0".equals(tag)) {
                    return new app.databinding.SearchBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_search_template is invalid. Received: " + tag);
            case 215:
                if ("layout/item_select_album_0".equals(tag)) {
                    return new app.databinding.IconMaskBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_select_album is invalid. Received: " + tag);
            case 216:
                if ("layout/item_share_bottom_list_0".equals(tag)) {
                    return new app.databinding.IconNameBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_share_bottom_list is invalid. Received: " + tag);
            case 217:
                if ("layout/item_simple_search_online_0".equals(tag)) {
                    return bind_item_simple_search_online(view);
                }
                throw new IllegalArgumentException("The tag for item_simple_search_online is invalid. Received: " + tag);
            case 218:
                if ("layout/item_slideshow_template_0".equals(tag)) {
                    return bind_item_slideshow_template(view);
                }
                throw new IllegalArgumentException("The tag for item_slideshow_template is invalid. Received: " + tag);
            case 219:
                if ("layout/item_social_media_survey_0".equals(tag)) {
                    return new app.databinding.SocialShareBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_social_media_survey is invalid. Received: " + tag);
            case 220:
                if ("layout/item_source_survey_0".equals(tag)) {
                    return new app.databinding.SourceItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_source_survey is invalid. Received: " + tag);
            case 221:
                if ("layout/item_space_0".equals(tag)) {
                    return new app.databinding.SpaceItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for item_space is invalid. Received: " + tag);
            case 222:
                if ("layout/item_stt_language_0".equals(tag)) {
                    return new app.databinding.LanguageItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_stt_language is invalid. Received: " + tag);
            case 223:
                if ("layout/item_template_bottom_list_0".equals(tag)) {
                    return bind_item_template_bottom_list(view);
                }
                throw new IllegalArgumentException("The tag for item_template_bottom_list is invalid. Received: " + tag);
            case 224:
                if ("layout/item_template_media_preview_0".equals(tag)) {
                    return new app.databinding.SelectableItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_template_media_preview is invalid. Received: " + tag);
            case 225:
                if ("layout/item_template_preview_0".equals(tag)) {
                    // bind_item_template_preview delegates to bind_item_data_list_split, so this
                    // layout is bound with TemplateItemBinding and that helper's nineteen id
                    // lookups.
                    return bind_item_template_preview(view);
                }
                throw new IllegalArgumentException("The tag for item_template_preview is invalid. Received: " + tag);
            case 226:
                if ("layout/item_template_title_0".equals(tag)) {
                    return new app.databinding.TemplateTitleBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_template_title is invalid. Received: " + tag);
            case 227:
                if ("layout/item_tool_ad_0".equals(tag)) {
                    return new app.databinding.ToolAdBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_tool_ad is invalid. Received: " + tag);
            case 228:
                if ("layout/item_tool_content_0".equals(tag)) {
                    return new app.databinding.ContentDialogBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_tool_content is invalid. Received: " + tag);
            case 229:
                if ("layout/item_tool_detail_0".equals(tag)) {
                    return new app.databinding.ToolItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_tool_detail is invalid. Received: " + tag);
            case 230:
                if ("layout/item_transition_none_style_0".equals(tag)) {
                    return bind_item_transition_none_style(view);
                }
                throw new IllegalArgumentException("The tag for item_transition_none_style is invalid. Received: " + tag);
            case 231:
                if ("layout/item_trending_item_0".equals(tag)) {
                    return new app.databinding.ItemTrendingItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_trending_item is invalid. Received: " + tag);
            case 232:
                if ("layout/item_video_exported_0".equals(tag)) {
                    // An exported video's row (VideoItemClickListener casts it to RoundedCardBinding3).
                    return new app.databinding.MediaItemBinding4(view);
                }
                throw new IllegalArgumentException("The tag for item_video_exported is invalid. Received: " + tag);
            case 233:
                if ("layout/item_video_project_edit_0".equals(tag)) {
                    return bind_item_video_project_edit(view);
                }
                throw new IllegalArgumentException("The tag for item_video_project_edit is invalid. Received: " + tag);
            case 234:
                if ("layout/item_vipcenter_banner_0".equals(tag)) {
                    return new app.databinding.VipBannerBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_banner is invalid. Received: " + tag);
            case 235:
                if ("layout/item_vipcenter_customer_service_0".equals(tag)) {
                    return new app.databinding.WelcomeBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_customer_service is invalid. Received: " + tag);
            case 236:
                if ("layout/item_vipcenter_dashboard_0".equals(tag)) {
                    return new app.databinding.DashboardBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_dashboard is invalid. Received: " + tag);
            case 237:
                if ("layout/item_vipcenter_effect_detail_0".equals(tag)) {
                    return new app.databinding.EffectItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_effect_detail is invalid. Received: " + tag);
            case 238:
                if ("layout/item_vipcenter_effect_title_0".equals(tag)) {
                    return new app.databinding.FeatureItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_effect_title is invalid. Received: " + tag);
            case 239:
                if ("layout/item_vipcenter_effects_0".equals(tag)) {
                    return new app.databinding.VipCenterTopEffectBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_effects is invalid. Received: " + tag);
            case 240:
                if ("layout/item_vipcenter_info_center_0".equals(tag)) {
                    return new app.databinding.BannerPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_info_center is invalid. Received: " + tag);
            case 241:
                if ("layout/item_vipcenter_info_detail_0".equals(tag)) {
                    return new app.databinding.TitleContentBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_info_detail is invalid. Received: " + tag);
            case 242:
                if ("layout/item_vipcenter_privileges_0".equals(tag)) {
                    return new app.databinding.GradientCountBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_vipcenter_privileges is invalid. Received: " + tag);
            case 243:
                if ("layout/launch_activity_0".equals(tag)) {
                    return bind_launch_activity(view);
                }
                throw new IllegalArgumentException("The tag for launch_activity is invalid. Received: " + tag);
            case 244:
                if ("layout/launch_vip_activity_0".equals(tag)) {
                    return new app.databinding.VipFilterItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for launch_vip_activity is invalid. Received: " + tag);
            case 245:
                if ("layout/layout_ad_item_0".equals(tag)) {
                    return new app.databinding.AdContainerBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_ad_item is invalid. Received: " + tag);
            case 246:
                if ("layout/layout_adjust_item_0".equals(tag)) {
                    return bind_layout_adjust_item(view);
                }
                throw new IllegalArgumentException("The tag for layout_adjust_item is invalid. Received: " + tag);
            case 247:
                if ("layout/layout_ai_share_popup_0".equals(tag)) {
                    return new app.databinding.PopupTipBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_ai_share_popup is invalid. Received: " + tag);
            case 248:
                if ("layout/layout_animation_panel_0".equals(tag)) {
                    return new app.databinding.AnimationPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_animation_panel is invalid. Received: " + tag);
            case 249:
                if ("layout/layout_animation_view_item_0".equals(tag)) {
                    return new app.databinding.VfxItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_animation_view_item is invalid. Received: " + tag);
            case 250:
                if ("layout/layout_audio_trim_track_container_0".equals(tag)) {
                    return bind_layout_audio_trim_track_container(view);
                }
                throw new IllegalArgumentException("The tag for layout_audio_trim_track_container is invalid. Received: " + tag);
            case 251:
                if ("layout/layout_audio_trim_track_view_0".equals(tag)) {
                    return bind_layout_audio_trim_track_view(view);
                }
                throw new IllegalArgumentException("The tag for layout_audio_trim_track_view is invalid. Received: " + tag);
            case 252:
                if ("layout/layout_auto_text_fragment_0".equals(tag)) {
                    return bind_layout_auto_text_fragment(view);
                }
                throw new IllegalArgumentException("The tag for layout_auto_text_fragment is invalid. Received: " + tag);
            case 253:
                if ("layout/layout_background_panel_0".equals(tag)) {
                    return new app.databinding.TabPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_background_panel is invalid. Received: " + tag);
            case 254:
                if ("layout/layout_background_panel_image_0".equals(tag)) {
                    return new app.databinding.BackgroundPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_background_panel_image is invalid. Received: " + tag);
            case 255:
                if ("layout/layout_bezier_view_0".equals(tag)) {
                    return bind_layout_bezier_view(view);
                }
                throw new IllegalArgumentException("The tag for layout_bezier_view is invalid. Received: " + tag);
            case 256:
                if ("layout/layout_chromakey_bottom_panel_0".equals(tag)) {
                    return bind_layout_chromakey_bottom_panel(view);
                }
                throw new IllegalArgumentException("The tag for layout_chromakey_bottom_panel is invalid. Received: " + tag);
            case 257:
                if ("layout/layout_clip_audio_track_0".equals(tag)) {
                    return bind_layout_clip_audio_track(view);
                }
                throw new IllegalArgumentException("The tag for layout_clip_audio_track is invalid. Received: " + tag);
            case 258:
                if ("layout/layout_clip_frame_list_0".equals(tag)) {
                    return bind_layout_clip_frame_list(view);
                }
                throw new IllegalArgumentException("The tag for layout_clip_frame_list is invalid. Received: " + tag);
            case 259:
                if ("layout/layout_clip_info_0".equals(tag)) {
                    return new app.databinding.MediaClipBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_clip_info is invalid. Received: " + tag);
            case 260:
                if ("layout/layout_clip_record_audio_0".equals(tag)) {
                    return bind_layout_clip_record_audio(view);
                }
                throw new IllegalArgumentException("The tag for layout_clip_record_audio is invalid. Received: " + tag);
            case 261:
                if ("layout/layout_compile_template_0".equals(tag)) {
                    return new app.databinding.ExportProgressItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_compile_template is invalid. Received: " + tag);
            case 262:
                if ("layout/layout_cover_bottom_panel_0".equals(tag)) {
                    return bind_layout_cover_bottom_panel(view);
                }
                throw new IllegalArgumentException("The tag for layout_cover_bottom_panel is invalid. Received: " + tag);
            case 263:
                if ("layout/layout_cover_track_container_0".equals(tag)) {
                    return bind_layout_cover_track_container(view);
                }
                throw new IllegalArgumentException("The tag for layout_cover_track_container is invalid. Received: " + tag);
            case 264:
                if ("layout/layout_cover_track_view_0".equals(tag)) {
                    return new app.databinding.LayoutCoverTrackViewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_cover_track_view is invalid. Received: " + tag);
            case 265:
                if ("layout/layout_curve_speed_0".equals(tag)) {
                    return new app.databinding.SpeedPanelBinding4(view);
                }
                throw new IllegalArgumentException("The tag for layout_curve_speed is invalid. Received: " + tag);
            case 266:
                if ("layout/layout_curve_speed_item_0".equals(tag)) {
                    return new app.databinding.IconNameBinding2(view);
                }
                throw new IllegalArgumentException("The tag for layout_curve_speed_item is invalid. Received: " + tag);
            case 267:
                if ("layout/layout_discount_float_tag_0".equals(tag)) {
                    return bind_layout_discount_float_tag(view);
                }
                throw new IllegalArgumentException("The tag for layout_discount_float_tag is invalid. Received: " + tag);
            case 268:
                if ("layout/layout_export_seekbar_frame_rate_0".equals(tag)) {
                    return new app.databinding.FpsPickerBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_export_seekbar_frame_rate is invalid. Received: " + tag);
            case 269:
                if ("layout/layout_export_seekbar_resolution_0".equals(tag)) {
                    return new app.databinding.ResolutionPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_export_seekbar_resolution is invalid. Received: " + tag);
            case 270:
                if ("layout/layout_filter_adjust_menu_0".equals(tag)) {
                    return new app.databinding.AdjustPanelBinding4(view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_adjust_menu is invalid. Received: " + tag);
            case 271:
                if ("layout/layout_filter_bottom_panel_0".equals(tag)) {
                    return new app.databinding.FilterPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_filter_bottom_panel is invalid. Received: " + tag);
            case 272:
                if ("layout/layout_folder_item_0".equals(tag)) {
                    return new app.databinding.FolderItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_folder_item is invalid. Received: " + tag);
            case 273:
                if ("layout/layout_font_type_item_0".equals(tag)) {
                    return new app.databinding.MediaTypeBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_font_type_item is invalid. Received: " + tag);
            case 274:
                if ("layout/layout_frame_cover_bottom_0".equals(tag)) {
                    return bind_layout_frame_cover_bottom(view);
                }
                throw new IllegalArgumentException("The tag for layout_frame_cover_bottom is invalid. Received: " + tag);
            case 275:
                if ("layout/layout_guide_timeline_scale_0".equals(tag)) {
                    return new app.databinding.GuideTipsBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_guide_timeline_scale is invalid. Received: " + tag);
            case 276:
                if ("layout/layout_history_action_item_0".equals(tag)) {
                    return new app.databinding.ApplyAllItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_history_action_item is invalid. Received: " + tag);
            case 277:
                if ("layout/layout_history_empty_item_0".equals(tag)) {
                    return new app.databinding.EmptySpaceBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_history_empty_item is invalid. Received: " + tag);
            case 278:
                if ("layout/layout_iap_ai_popup_0".equals(tag)) {
                    return new app.databinding.PopupTipBinding2(view);
                }
                throw new IllegalArgumentException("The tag for layout_iap_ai_popup is invalid. Received: " + tag);
            case 279:
                if ("layout/layout_image_cover_bottom_0".equals(tag)) {
                    return bind_layout_image_cover_bottom(view);
                }
                throw new IllegalArgumentException("The tag for layout_image_cover_bottom is invalid. Received: " + tag);
            case 280:
                if ("layout/layout_item_introduce_0".equals(tag)) {
                    return new app.databinding.IntroBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_item_introduce is invalid. Received: " + tag);
            case 281:
                if ("layout/layout_item_language_0".equals(tag)) {
                    return new app.databinding.LanguageItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for layout_item_language is invalid. Received: " + tag);
            case 282:
                if ("layout/layout_mask_item_0".equals(tag)) {
                    return new app.databinding.MaskItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_mask_item is invalid. Received: " + tag);
            case 283:
                if ("layout/layout_media_item_0".equals(tag)) {
                    return new app.databinding.MediaItemBinding6(view);
                }
                throw new IllegalArgumentException("The tag for layout_media_item is invalid. Received: " + tag);
            case 284:
                if ("layout/layout_normal_speed_0".equals(tag)) {
                    return new app.databinding.SpeedPanelBinding2(view);
                }
                throw new IllegalArgumentException("The tag for layout_normal_speed is invalid. Received: " + tag);
            case 285:
                if ("layout/layout_opacity_bottom_panel_0".equals(tag)) {
                    return new app.databinding.OpacityPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_opacity_bottom_panel is invalid. Received: " + tag);
            case 286:
                if ("layout/layout_pixabay_loading_0".equals(tag)) {
                    return bind_layout_pixabay_loading(view);
                }
                throw new IllegalArgumentException("The tag for layout_pixabay_loading is invalid. Received: " + tag);
            case 287:
                if ("layout/layout_pixabay_logo_0".equals(tag)) {
                    return bind_layout_pixabay_logo(view);
                }
                throw new IllegalArgumentException("The tag for layout_pixabay_logo is invalid. Received: " + tag);
            case 288:
                if ("layout/layout_pro_feature_0".equals(tag)) {
                    return new app.databinding.FeatureResBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_pro_feature is invalid. Received: " + tag);
            case 289:
                if ("layout/layout_rank_video_item_0".equals(tag)) {
                    return bind_layout_rank_video_item(view);
                }
                throw new IllegalArgumentException("The tag for layout_rank_video_item is invalid. Received: " + tag);
            case 290:
                if ("layout/layout_ratio_item_0".equals(tag)) {
                    return bind_layout_ratio_item(view);
                }
                throw new IllegalArgumentException("The tag for layout_ratio_item is invalid. Received: " + tag);
            case 291:
                if ("layout/layout_simple_clip_frame_0".equals(tag)) {
                    return bind_layout_simple_clip_frame(view);
                }
                throw new IllegalArgumentException("The tag for layout_simple_clip_frame is invalid. Received: " + tag);
            case 292:
                if ("layout/layout_speed_menu_0".equals(tag)) {
                    return new app.databinding.SpeedBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_speed_menu is invalid. Received: " + tag);
            case 293:
                if ("layout/layout_stock_item_0".equals(tag)) {
                    return new app.databinding.StockItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_stock_item is invalid. Received: " + tag);
            case 294:
                if ("layout/layout_timeline_parent_0".equals(tag)) {
                    return new app.databinding.TimelineItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_timeline_parent is invalid. Received: " + tag);
            case 295:
                if ("layout/layout_track_container_0".equals(tag)) {
                    return bind_layout_track_container(view);
                }
                throw new IllegalArgumentException("The tag for layout_track_container is invalid. Received: " + tag);
            case 296:
                if ("layout/layout_track_parent_0".equals(tag)) {
                    return bind_layout_track_parent(view);
                }
                throw new IllegalArgumentException("The tag for layout_track_parent is invalid. Received: " + tag);
            case 297:
                if ("layout/layout_transform_container_0".equals(tag)) {
                    return new app.databinding.TrackPanelBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_transform_container is invalid. Received: " + tag);
            case 298:
                if ("layout/layout_transform_track_container_0".equals(tag)) {
                    return bind_layout_transform_track_container(view);
                }
                throw new IllegalArgumentException("The tag for layout_transform_track_container is invalid. Received: " + tag);
            case 299:
                if ("layout/layout_transition_bottom_panel_0".equals(tag)) {
                    return new app.databinding.TransitionBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_transition_bottom_panel is invalid. Received: " + tag);
            case 300:
                if ("layout/layout_typeface_item_0".equals(tag)) {
                    return new app.databinding.FontItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_typeface_item is invalid. Received: " + tag);
            case 301:
                if ("layout/layout_version_footer_0".equals(tag)) {
                    // VersionAdapter reads the footer row as BaseViewBinding.
                    return new app.databinding.BaseViewBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_version_footer is invalid. Received: " + tag);
            case 302:
                if ("layout/layout_version_header_0".equals(tag)) {
                    return new app.databinding.SpaceItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_version_header is invalid. Received: " + tag);
            case 303:
                if ("layout/layout_version_legacy_0".equals(tag)) {
                    return new app.databinding.IndicatorLogBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_version_legacy is invalid. Received: " + tag);
            case 304:
                if ("layout/layout_version_newest_0".equals(tag)) {
                    return new app.databinding.LogItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_version_newest is invalid. Received: " + tag);
            case 305:
                if ("layout/layout_video_fx_bottom_panel_0".equals(tag)) {
                    return bind_layout_video_fx_bottom_panel(view);
                }
                throw new IllegalArgumentException("The tag for layout_video_fx_bottom_panel is invalid. Received: " + tag);
            case 306:
                if ("layout/layout_video_fx_track_container_0".equals(tag)) {
                    return bind_layout_video_fx_track_container(view);
                }
                throw new IllegalArgumentException("The tag for layout_video_fx_track_container is invalid. Received: " + tag);
            case 307:
                if ("layout/layout_video_fx_track_view_0".equals(tag)) {
                    return bind_layout_video_fx_track_view(view);
                }
                throw new IllegalArgumentException("The tag for layout_video_fx_track_view is invalid. Received: " + tag);
            case 308:
                if ("layout/layout_video_trim_track_container_0".equals(tag)) {
                    return bind_layout_video_trim_track_container(view);
                }
                throw new IllegalArgumentException("The tag for layout_video_trim_track_container is invalid. Received: " + tag);
            case 309:
                if ("layout/layout_video_trim_track_view_0".equals(tag)) {
                    return bind_layout_video_trim_track_view(view);
                }
                throw new IllegalArgumentException("The tag for layout_video_trim_track_view is invalid. Received: " + tag);
            case 310:
                if ("layout/layout_vidma_stock_item_0".equals(tag)) {
                    return new app.databinding.ItemMediaIconBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_vidma_stock_item is invalid. Received: " + tag);
            case 311:
                if ("layout/layout_vip_feature_0".equals(tag)) {
                    // Same class as iap_carousel_item (case 148).
                    return new app.databinding.VipFeatureBinding3(view);
                }
                throw new IllegalArgumentException("The tag for layout_vip_feature is invalid. Received: " + tag);
            case 312:
                if ("layout/layout_vipcenter_top_effect_0".equals(tag)) {
                    return new app.databinding.EffectItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_vipcenter_top_effect is invalid. Received: " + tag);
            case 313:
                if ("layout/layout_voice_bottom_panel_0".equals(tag)) {
                    return bind_layout_voice_bottom_panel(view);
                }
                throw new IllegalArgumentException("The tag for layout_voice_bottom_panel is invalid. Received: " + tag);
            case 314:
                if ("layout/layout_voice_fx_bottom_panel_0".equals(tag)) {
                    return bind_layout_voice_fx_bottom_panel(view);
                }
                throw new IllegalArgumentException("The tag for layout_voice_fx_bottom_panel is invalid. Received: " + tag);
            case 315:
                if ("layout/layout_voice_recorder_track_container_0".equals(tag)) {
                    return bind_layout_voice_recorder_track_container(view);
                }
                throw new IllegalArgumentException("The tag for layout_voice_recorder_track_container is invalid. Received: " + tag);
            case 316:
                if ("layout/layout_voice_recorder_track_view_0".equals(tag)) {
                    return bind_layout_voice_recorder_track_view(view);
                }
                throw new IllegalArgumentException("The tag for layout_voice_recorder_track_view is invalid. Received: " + tag);
            case 317:
                if ("layout/layout_volume_bottom_panel_0".equals(tag)) {
                    return bind_layout_volume_bottom_panel(view);
                }
                throw new IllegalArgumentException("The tag for layout_volume_bottom_panel is invalid. Received: " + tag);
            case 318:
                if ("layout/main_guide_layout_0".equals(tag)) {
                    return new app.databinding.TipsBinding(view);
                }
                throw new IllegalArgumentException("The tag for main_guide_layout is invalid. Received: " + tag);
            case 319:
                if ("layout/mine_export_item_action_0".equals(tag)) {
                    return new app.databinding.ItemMenuBinding(view);
                }
                throw new IllegalArgumentException("The tag for mine_export_item_action is invalid. Received: " + tag);
            case 320:
                if ("layout/mine_rename_layout_0".equals(tag)) {
                    return bind_mine_rename_layout(view);
                }
                throw new IllegalArgumentException("The tag for mine_rename_layout is invalid. Received: " + tag);
            case 321:
                if ("layout/music_viewpager_item_0".equals(tag)) {
                    return new app.databinding.MusicItemLoadingBinding(view);
                }
                throw new IllegalArgumentException("The tag for music_viewpager_item is invalid. Received: " + tag);
            case 322:
                if ("layout/pip_track_item_0".equals(tag)) {
                    return new app.databinding.PipItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for pip_track_item is invalid. Received: " + tag);
            case 323:
                if ("layout/popup_commercial_info_0".equals(tag)) {
                    return new app.databinding.MusicInfoBinding(view);
                }
                throw new IllegalArgumentException("The tag for popup_commercial_info is invalid. Received: " + tag);
            case 324:
                if ("layout/popup_edit_export_tips_0".equals(tag)) {
                    return new app.databinding.MediaItemBinding5(view);
                }
                throw new IllegalArgumentException("The tag for popup_edit_export_tips is invalid. Received: " + tag);
            case 325:
                if ("layout/popup_main_iap_trial_0".equals(tag)) {
                    return bind_popup_main_iap_trial(view);
                }
                throw new IllegalArgumentException("The tag for popup_main_iap_trial is invalid. Received: " + tag);
            case 326:
                if ("layout/popup_menu_guide_0".equals(tag)) {
                    return bind_popup_menu_guide(view);
                }
                throw new IllegalArgumentException("The tag for popup_menu_guide is invalid. Received: " + tag);
            case 327:
                if ("layout/popup_text_0".equals(tag)) {
                    return new app.databinding.TextItemBinding3(view);
                }
                throw new IllegalArgumentException("The tag for popup_text is invalid. Received: " + tag);
            case 328:
                if ("layout/preview_layout_0".equals(tag)) {
                    return new app.databinding.MusicTrimBinding(view);
                }
                throw new IllegalArgumentException("The tag for preview_layout is invalid. Received: " + tag);
            case 329:
                if ("layout/preview_music_layout_0".equals(tag)) {
                    return new app.databinding.MusicPlayerBinding(view);
                }
                throw new IllegalArgumentException("The tag for preview_music_layout is invalid. Received: " + tag);
            case 330:
                if ("layout/setting_common_vip_banner_layout_0".equals(tag)) {
                    return bind_setting_common_vip_banner_layout(view);
                }
                throw new IllegalArgumentException("The tag for setting_common_vip_banner_layout is invalid. Received: " + tag);
            case 331:
                if ("layout/setting_promo_unlock_banner_layout_0".equals(tag)) {
                    return bind_setting_promo_unlock_banner_layout(view);
                }
                throw new IllegalArgumentException("The tag for setting_promo_unlock_banner_layout is invalid. Received: " + tag);
            case 332:
                if ("layout/social_dialog_item_0".equals(tag)) {
                    return new app.databinding.SocialItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for social_dialog_item is invalid. Received: " + tag);
            case 333:
                // sound_category_tab's binding takes a View[]: the root is wrapped in a
                // one-element array and the View[] overload repeats the tag check on that same
                // view, throwing there if it does not match.
                return getDataBinder(new View[] {view}, layoutId);
            case 334:
                if ("layout/sticker_custom_fragment_0".equals(tag)) {
                    return bind_sticker_custom_fragment(view);
                }
                throw new IllegalArgumentException("The tag for sticker_custom_fragment is invalid. Received: " + tag);
            case 335:
                if ("layout/template_bottom_category_tab_0".equals(tag)) {
                    return new app.databinding.CategoryItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for template_bottom_category_tab is invalid. Received: " + tag);
            case 336:
                if ("layout/template_caption_item_0".equals(tag)) {
                    return new app.databinding.CaptionItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for template_caption_item is invalid. Received: " + tag);
            case 337:
                if ("layout/template_category_tab_0".equals(tag)) {
                    return new app.databinding.CategoryItemBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for template_category_tab is invalid. Received: " + tag);
            case 338:
                if ("layout/template_recommend_search_0".equals(tag)) {
                    return new app.databinding.SearchHistoryBinding(view);
                }
                throw new IllegalArgumentException("The tag for template_recommend_search is invalid. Received: " + tag);
            case 339:
                // text_align_item_view is likewise bound only through the View[] overload, over a
                // one-element array.
                return getDataBinder(new View[] {view}, layoutId);
            case 340:
                // text_animation_item_view goes the same way; the View[] overload builds
                // TabPagerBinding5 for it.
                return getDataBinder(new View[] {view}, layoutId);
            case 341:
                if ("layout/text_compound_item_view_0".equals(tag)) {
                    return new app.databinding.VfxItemBinding3(view);
                }
                throw new IllegalArgumentException("The tag for text_compound_item_view is invalid. Received: " + tag);
            case 342:
                // text_compound_view has a LinearLayout root: TextCompoundContainerView reads it as
                // TextCompoundViewBinding.
                if ("layout/text_compound_view_0".equals(tag)) {
                    return new app.databinding.TextCompoundViewBindingImpl(view);
                }
                // Reached only when the tag is not "layout/text_compound_view_0"; the View[]
                // overload reads the same view's tag, finds no match either and throws the
                // IllegalArgumentException naming text_compound_view, so this path fails as the
                // other cases do.
                return getDataBinder(new View[] {view}, layoutId);
            case 343:
                if ("layout/text_font_item_view_0".equals(tag)) {
                    return new app.databinding.FontPanelBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for text_font_item_view is invalid. Received: " + tag);
            case 344:
                if ("layout/text_track_item_0".equals(tag)) {
                    return new app.databinding.EffectItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for text_track_item is invalid. Received: " + tag);
            case 345:
                if ("layout/transform_item_tab_0".equals(tag)) {
                    return new app.databinding.KeyframeTabBinding(view);
                }
                throw new IllegalArgumentException("The tag for transform_item_tab is invalid. Received: " + tag);
            case 346:
                if ("layout/vfx_adjust_item_view_0".equals(tag)) {
                    return new app.databinding.AdjustRulerBinding2(view);
                }
                throw new IllegalArgumentException("The tag for vfx_adjust_item_view is invalid. Received: " + tag);
            case 347:
                if ("layout/vfx_adjust_normal_view_0".equals(tag)) {
                    return new app.databinding.VfxAdjustBinding(view);
                }
                throw new IllegalArgumentException("The tag for vfx_adjust_normal_view is invalid. Received: " + tag);
            case 348:
                if ("layout/vfx_adjust_transition_view_0".equals(tag)) {
                    return new app.databinding.AdjustPanelBinding3(view);
                }
                throw new IllegalArgumentException("The tag for vfx_adjust_transition_view is invalid. Received: " + tag);
            case 349:
                if ("layout/vfx_adjust_view_0".equals(tag)) {
                    return bind_vfx_adjust_view(view);
                }
                throw new IllegalArgumentException("The tag for vfx_adjust_view is invalid. Received: " + tag);
            case 350:
                if ("layout/vfx_board_view_0".equals(tag)) {
                    return bind_vfx_board_view(view);
                }
                throw new IllegalArgumentException("The tag for vfx_board_view is invalid. Received: " + tag);
            case 351:
                if ("layout/vfx_detail_item_0".equals(tag)) {
                    return new app.databinding.VfxItemBinding2(view);
                }
                throw new IllegalArgumentException("The tag for vfx_detail_item is invalid. Received: " + tag);
            case 352:
                if ("layout/vfx_viewpager_item_0".equals(tag)) {
                    return new app.databinding.VfxListBinding(view);
                }
                throw new IllegalArgumentException("The tag for vfx_viewpager_item is invalid. Received: " + tag);
            case 353:
                if ("layout/video_fx_track_item_0".equals(tag)) {
                    return new app.databinding.ImportOptionsBinding(view);
                }
                throw new IllegalArgumentException("The tag for video_fx_track_item is invalid. Received: " + tag);
            case 354:
                // view_voice_recorder_frame is bound only through the View[] overload, which
                // builds RecorderBinding over the one-element array.
                return getDataBinder(new View[] {view}, layoutId);
            case 355:
                if ("layout/layout_media_search_0".equals(tag)) {
                    return new app.databinding.MediaNameBinding(view);
                }
                throw new IllegalArgumentException("The tag for layout_media_search is invalid. Received: " + tag);
            case 356:
                if ("layout/activity_audio_0".equals(tag)) {
                    return new app.databinding.ActivityAudioBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for activity_audio is invalid. Received: " + tag);
            case 357:
                if ("layout/stock_category_choice_0".equals(tag)) {
                    return new app.databinding.StockCategoryChoiceBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for stock_category_choice is invalid. Received: " + tag);
            case 358:
                if ("layout/video_fx_indicate_clip_0".equals(tag)) {
                    return new app.databinding.VideoFxIndicateClipBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for video_fx_indicate_clip is invalid. Received: " + tag);
            case 359:
                if ("layout/item_footer_0".equals(tag)) {
                    return new app.databinding.ItemFooterBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_footer is invalid. Received: " + tag);
            case 360:
                if ("layout/item_home_templates_0".equals(tag)) {
                    return new app.databinding.ItemHomeTemplatesBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_home_templates is invalid. Received: " + tag);
            case 361:
                if ("layout/dialog_pro_feature_trial_0".equals(tag)) {
                    return new app.databinding.DialogProFeatureTrialBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for dialog_pro_feature_trial is invalid. Received: " + tag);
            case 362:
                if ("layout/layout_blending_bottom_panel_0".equals(tag)) {
                    return new app.databinding.LayoutBlendingBottomPanelBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_blending_bottom_panel is invalid. Received: " + tag);
            case 363:
                if ("layout/layout_duration_bottom_panel_0".equals(tag)) {
                    return new app.databinding.LayoutDurationBottomPanelBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_duration_bottom_panel is invalid. Received: " + tag);
            case 364:
                if ("layout/layout_version_pending_0".equals(tag)) {
                    return new app.databinding.LayoutVersionPendingBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_version_pending is invalid. Received: " + tag);
            case 365:
                if ("layout/item_creation_win_img_0".equals(tag)) {
                    return new app.databinding.ItemCreationWinImgBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_creation_win_img is invalid. Received: " + tag);
            case 366:
                if ("layout/item_audio_history_item_0".equals(tag)) {
                    return bind_item_audio_history_item(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_history_item is invalid. Received: " + tag);
            case 367:
                if ("layout/item_audio_recommend_0".equals(tag)) {
                    return new app.databinding.ItemAudioRecommendBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_audio_recommend is invalid. Received: " + tag);
            case 368:
                if ("layout/item_simple_search_local_0".equals(tag)) {
                    return new app.databinding.ItemSimpleSearchLocalBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_simple_search_local is invalid. Received: " + tag);
            case 369:
                if ("layout/item_background_none_style_0".equals(tag)) {
                    return new app.databinding.ItemBackgroundNoneStyleBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_background_none_style is invalid. Received: " + tag);
            case 370:
                if ("layout/layout_reward_tag_0".equals(tag)) {
                    return new app.databinding.LayoutRewardTagBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for layout_reward_tag is invalid. Received: " + tag);
            case 371:
                if ("layout/fragment_auto_text_flow_tracks_0".equals(tag)) {
                    return new app.databinding.SttTracksLimitBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for fragment_auto_text_flow_tracks is invalid. Received: " + tag);
            case 372:
                if ("layout/item_voice_layout_0".equals(tag)) {
                    return new app.databinding.VipLabelBaseBindingImpl(view);
                }
                throw new IllegalArgumentException("The tag for item_voice_layout is invalid. Received: " + tag);
            case 373:
                // The Projects tab's project row (VideoItemClickAction casts it to AvatarBinding).
                if ("layout/item_video_project_0".equals(tag)) {
                    return new app.databinding.ThumbItemBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_video_project is invalid. Received: " + tag);
            case 374:
                // The Projects tab's import row: one view, tapped as a whole (ImportClickListener).
                if ("layout/item_import_template_0".equals(tag)) {
                    return new app.databinding.PlaceholderBinding(view);
                }
                throw new IllegalArgumentException("The tag for item_import_template is invalid. Received: " + tag);
            // Reached only for a number that has a put but no case; it returns null like the
            // unknown-layout check above, so the merged mapper may try the other mappers.
            default:
                return null;
        }
    }

    /**
     * Binds a layout over several root views, as the runtime does for layouts whose roots are more
     * than one view; the single-view overload also calls it with a one-element array for cases
     * 333, 339, 340, 342 and 354.
     */
    @Override
    public ViewDataBinding getDataBinder(View[] views, int layoutId) {
        // An empty or null array has no tag to check, so it returns null instead of throwing like
        // the single-view path does for a missing tag.
        if (views == null || views.length == 0) {
            return null;
        }
        int local = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (local <= 0) {
            return null;
        }
        // Only the first root's tag is checked; the remaining views are passed to the binding
        // unchecked, in the order the caller gave them.
        Object tag = views[0].getTag();
        if (tag == null) {
            throw new RuntimeException("view must have a tag");
        }
        // Only five layouts have a case here (333, 339, 340, 342, 354); any other number, such as
        // 2 for activity_album, falls to default and returns null even though the single-view
        // overload binds it.
        switch (local) {
            case 333:
                if ("layout/sound_category_tab_0".equals(tag)) {
                    return new app.databinding.TabLayoutBinding(views);
                }
                throw new IllegalArgumentException("The tag for sound_category_tab is invalid. Received: " + tag);
            case 339:
                if ("layout/text_align_item_view_0".equals(tag)) {
                    return new app.databinding.ControlPanelBinding2(views);
                }
                throw new IllegalArgumentException("The tag for text_align_item_view is invalid. Received: " + tag);
            case 340:
                if ("layout/text_animation_item_view_0".equals(tag)) {
                    return new app.databinding.TabPagerBinding5(views);
                }
                throw new IllegalArgumentException("The tag for text_animation_item_view is invalid. Received: " + tag);
            case 342:
                if ("layout/text_compound_view_0".equals(tag)) {
                    // For text_compound_view the class depends on the overload: over a View[] it
                    // is TemplateTabsBinding, while a single root with the matching tag gets
                    // TextCompoundViewBindingImpl.
                    return new app.databinding.TemplateTabsBinding(views);
                }
                throw new IllegalArgumentException("The tag for text_compound_view is invalid. Received: " + tag);
            case 354:
                if ("layout/view_voice_recorder_frame_0".equals(tag)) {
                    return new app.databinding.RecorderBinding(views);
                }
                throw new IllegalArgumentException("The tag for view_voice_recorder_frame is invalid. Received: " + tag);
            default:
                return null;
        }
    }

    /**
     * Maps a root's tag back to its layout resource id: the two maps are checked in order and 0
     * stands for no layout, both for a null tag and for a tag in neither map.
     */
    @Override
    public int getLayoutId(String tag) {
        // 0 is the value DataBindingUtil treats as not a binding layout.
        if (tag == null) {
            return 0;
        }
        // LayoutTagMap is looked up first, so an entry there wins over one for the same tag in
        // EXTRA_LAYOUT_TAGS; "layout/layout_reward_tag_0" resolves through EXTRA_LAYOUT_TAGS only
        // while LayoutTagMap has no such key.
        Integer layoutId = LayoutTagMap.layoutTags.get(tag);
        if (layoutId == null) {
            layoutId = EXTRA_LAYOUT_TAGS.get(tag);
        }
        return layoutId != null ? layoutId.intValue() : 0;
    }

    /** The view with the id inside the layout whose root is {@code root}, or null. */
    private static View byId(View root, int id) {
        // findViewById checks root itself and then its descendants and returns the first view with
        // the id, or null. The helpers cast the result to the constructor's parameter type: a
        // missing view passes null, while a view of another class throws ClassCastException during
        // binding.
        return root.findViewById(id);
    }

    /** The view tagged "binding_N" (a bound view without an id) inside the layout, or null. */
    private static View byTag(View root, String tag) {
        // Nearest first: a custom view's own inflated layout may carry the same tag further down.
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        // A worked case: with "binding_3" on a child of the root and also on a view inside that
        // child's own inflated layout, the child is returned because it is dequeued first. Each
        // call walks the tree again from the root, so a helper with thirteen byTag calls makes up
        // to thirteen walks.
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            // tag.equals tolerates views with no tag, whose getTag() is null; the root's own tag
            // is the "layout/..._0" string checked in getDataBinder, so it never matches a
            // "binding_N" query.
            if (tag.equals(view.getTag())) {
                return view;
            }
            // Only ViewGroups have children to queue; a leaf view ends its branch.
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        // No view carries the tag: the caller's cast lets null through, so the binding gets null
        // for that field instead of an error here.
        return null;
    }

    /**
     * The binding of the plan tab bar (layout_plan_tabs) included in a subscription or promotion
     * layout: the bar is the parent of its "Vidma Pro" tab. Null when the layout has no tab bar.
     */
    private static app.databinding.PlanTabsBinding planTabs(View root) {
        // The bar is located through one of its children rather than an id of its own;
        // findViewById returns the first tabVidmaPro found in the tree.
        View tab = root.findViewById(R.id.tabVidmaPro);
        // getParent returns a ViewParent, which need not be a View, so the instanceof check guards
        // the cast as well as the missing-tab case.
        if (tab == null || !(tab.getParent() instanceof View)) {
            return null;
        }
        View bar = (View) tab.getParent();
        // Runs while the page binding's arguments are evaluated, so the tab bar's PlanTabsBinding
        // is created and stored on the bar under R.id.dataBinding before the page's own binding
        // exists and is attached to the root.
        return attach(bar, new app.databinding.PlanTabsBinding(bar));
    }

    /** The binding of an included layout, whose root carries the id the include gives it. */
    private static ViewDataBinding included(View root, int id) {
        // A missing include yields null for that field instead of an exception.
        View view = root.findViewById(id);
        // DataBindingUtil.bind returns the binding already stored on the view or asks the mappers
        // for a new one from the view's tag, so the included root must carry its own
        // "layout/..._0" tag, which getLayoutId turns back into its layout id. The caller then
        // casts the result to the included layout's binding class.
        return view == null ? null : DataBindingUtil.bind(view);
    }

    /** Stores the binding on its root, as the bindings that map their own views do. */
    private static <T extends ViewDataBinding> T attach(View root, T binding) {
        // R.id.dataBinding is the tag key DataBindingUtil.getBinding reads, so a binding stored
        // here is found again from its root; setting it replaces any binding already on that root.
        // The binding is returned unchanged, so a helper can wrap its constructor call in this
        // one.
        root.setTag(R.id.dataBinding, binding);
        return binding;
    }

    // activity_export: UnlockTimerBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_activity_export(View root) {
        // Apart from the root, the only field is the ConstraintLayout tagged binding_10; if no
        // view carried that tag the binding would get null there instead of failing.
        return attach(root, new app.databinding.UnlockTimerBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_10")));
    }

    // activity_export_discount: IapPromptBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_activity_export_discount(View root) {
        // Every field but the root is found by id, in the constructor's order; tvSubTitle and
        // tvIapAction must be StrikeTextView instances, while bottomSpace is taken as a plain
        // View, so any view class with that id is accepted.
        return attach(root, new app.databinding.IapPromptBinding(
                null,
                root,
                (android.widget.ImageView) byId(root, R.id.ivCloseDiscount),
                (android.widget.ImageView) byId(root, R.id.ivAdd),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clIapPrompt),
                (android.widget.LinearLayout) byId(root, R.id.llIapAction),
                (android.widget.TextView) byId(root, R.id.tvDiscountTitle),
                (com.synerix.android.mvmaker.mveditor.iap.view.StrikeTextView) byId(root, R.id.tvSubTitle),
                (android.widget.TextView) byId(root, R.id.tvCountDown),
                (android.widget.TextView) byId(root, R.id.tvPromptLeft),
                (android.widget.TextView) byId(root, R.id.tvPromptRight),
                (com.synerix.android.mvmaker.mveditor.iap.view.StrikeTextView) byId(root, R.id.tvIapAction),
                (android.widget.TextView) byId(root, R.id.tvIapBotPrice),
                (android.view.View) byId(root, R.id.bottomSpace)));
    }

    // activity_folder_picker: FolderBrowserBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_activity_folder_picker(View root) {
        // The root also fills the third argument, cast to ConstraintLayout, so the layout's top
        // element must be a ConstraintLayout; the rest are id lookups that give null for an id the
        // layout lacks, and etRename must be an EditText.
        return attach(root, new app.databinding.FolderBrowserBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.EditText) byId(root, R.id.etRename),
                (android.widget.FrameLayout) byId(root, R.id.flProcess),
                (android.widget.ImageView) byId(root, R.id.ivCreateFolder),
                (android.widget.LinearLayout) byId(root, R.id.llRename),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.rvFolder),
                (androidx.appcompat.widget.Toolbar) byId(root, R.id.toolbar),
                (android.widget.TextView) byId(root, R.id.tvAction),
                (android.widget.TextView) byId(root, R.id.tvPath)));
    }

    // activity_home: HomeTabsBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_activity_home(View root) {
        // The root is cast to ConstraintLayout as the third argument; views tagged binding_22 and
        // binding_25 to binding_28 sit among the id lookups in constructor order. The last field
        // wraps vsAiUnlimited in a ViewStubHolder: a ViewStub leaves the view tree once it is
        // inflated, so this lookup finds it only while it has not been, and the holder gets null
        // otherwise.
        return attach(root, new app.databinding.HomeTabsBinding2(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clTopTabs),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clBottomTabs),
                (android.widget.FrameLayout) byId(root, R.id.flFragmentContainer),
                (android.widget.ImageView) byId(root, R.id.ivTabCreate),
                (android.widget.ImageView) byId(root, R.id.ivTabAi),
                (android.widget.ImageView) byId(root, R.id.ivTabCreateT1),
                (android.widget.ImageView) byId(root, R.id.ivTabTemplate),
                (android.widget.ImageView) byId(root, R.id.ivTabProject),
                (android.widget.FrameLayout) byTag(root, "binding_22"),
                (android.widget.TextView) byId(root, R.id.tvTabCreate),
                (android.view.View) byId(root, R.id.vBottomMenu),
                (android.widget.TextView) byId(root, R.id.tvTabAi),
                (android.view.View) byId(root, R.id.vRoundedBg),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTabCreateT1),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTabTemplate),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTabProject),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_25"),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_26"),
                (android.view.View) byTag(root, "binding_27"),
                (android.view.View) byTag(root, "binding_28"),
                new viewstub.ViewStubHolder(byId(root, R.id.vsAiUnlimited))));
    }

    // activity_iap_compat: IapRestoreBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_activity_iap_compat(View root) {
        // The ConstraintLayout tagged binding_4 comes before the id lookups; flContainer,
        // ivIapClose and tvRestore follow, tvRestore as an AppCompatTextView.
        return attach(root, new app.databinding.IapRestoreBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_4"),
                (android.widget.FrameLayout) byId(root, R.id.flContainer),
                (android.widget.ImageView) byId(root, R.id.ivIapClose),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvRestore)));
    }

    // activity_iap_feature: FrameOnlyBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_activity_iap_feature(View root) {
        // The single field is the FrameLayout tagged binding_1; a layout where that tag sits on
        // another view class would throw ClassCastException here.
        return attach(root, new app.databinding.FrameOnlyBinding(
                null,
                root,
                (android.widget.FrameLayout) byTag(root, "binding_1")));
    }

    // activity_setting: ActivitySettingBinding finds its views in the layout (SettingActivity's binding).
    private static ViewDataBinding bind_activity_setting(View root) {
        // Only the root is passed, yet attach still stores the result on it, so
        // DataBindingUtil.getBinding on the activity's root returns this binding.
        return attach(root, new app.databinding.ActivitySettingBinding(root));
    }

    // activity_subscription_plan: ProFeedbackBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_activity_subscription_plan(View root) {
        // planTabs(root) yields null when the layout has no tabVidmaPro, and the page binding then
        // gets null for its tab bar. The Lottie view and the Toolbar have no ids and are taken by
        // tag (binding_14, binding_15); the other fields are found by id.
        return attach(root, new app.databinding.ProFeedbackBinding(
                null,
                root,
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvPrivilegesTitle),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvSatisfied),
                planTabs(root),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clProType),
                (android.widget.ImageView) byId(root, R.id.ivBanner),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivProTitle),
                (com.airbnb.lottie.LottieAnimationView) byTag(root, "binding_14"),
                (androidx.appcompat.widget.Toolbar) byTag(root, "binding_15"),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvGood),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.btnThanks),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvNot)));
    }

    // background_guide_layout: the editor's clip guide, a LottieAnimBinding (EditGuideController's
    // clipGuide): LottieMessageBinding finds its animation and message by id.
    private static ViewDataBinding bind_background_guide_layout(View root) {
        // This helper returns the binding without attach, so nothing here stores it under
        // R.id.dataBinding on the root, unlike the helpers that wrap their constructor in attach.
        return new app.databinding.LottieMessageBinding(root);
    }

    // bottom_menu_line_view: ItemRecyclerBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_bottom_menu_line_view(View root) {
        // The only field is the RecyclerView tagged binding_1; without that tag the binding gets
        // null for its list.
        return attach(root, new app.databinding.ItemRecyclerBinding(
                null,
                root,
                (androidx.recyclerview.widget.RecyclerView) byTag(root, "binding_1")));
    }

    // bottom_menu_space: SpacerBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_bottom_menu_space(View root) {
        // The Space tagged binding_1 is the one field; it is always a view other than the root,
        // because byTag never matches the root's layout tag.
        return attach(root, new app.databinding.SpacerBinding(
                null,
                root,
                (android.widget.Space) byTag(root, "binding_1")));
    }

    // dialog_compress_switch: TipsPanelBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_dialog_compress_switch(View root) {
        // The root is passed twice, once as the root and once cast to ConstraintLayout as the
        // binding's only field.
        return attach(root, new app.databinding.TipsPanelBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root));
    }

    // dialog_compress_tips: TipsDialogBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_dialog_compress_tips(View root) {
        // The view tagged binding_3 is cast to ViewGroup, so any container class under that tag is
        // accepted.
        return attach(root, new app.databinding.TipsDialogBinding(
                null,
                root,
                (android.view.ViewGroup) byTag(root, "binding_3")));
    }

    // dialog_export_settings: LayoutExportBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_dialog_export_settings(View root) {
        // Two fields are bindings of included layouts, not views: included() looks up
        // incl_layoutExportBinding_1 and incl_layoutExportBinding_2 and binds each from its own
        // tag, so those roots must be layouts bound as SliderPanelBinding and
        // SeekBarPanelBinding2, or the casts fail. Both are bound before this binding is
        // constructed. The views tagged binding_32 to binding_34, binding_36 and binding_37 sit
        // among the id lookups in constructor order, and binding_32 must be an
        // InterceptTouchConstraintLayout.
        return attach(root, new app.databinding.LayoutExportBinding(
                null,
                root,
                (android.widget.TextView) byId(root, R.id.btnExport),
                (com.synerix.android.mvmaker.mveditor.export.InterceptTouchConstraintLayout) byTag(root, "binding_32"),
                (android.widget.LinearLayout) byTag(root, "binding_33"),
                (androidx.constraintlayout.widget.Group) byTag(root, "binding_34"),
                (app.databinding.SliderPanelBinding) included(root, R.id.incl_layoutExportBinding_1),
                (app.databinding.SeekBarPanelBinding2) included(root, R.id.incl_layoutExportBinding_2),
                (android.widget.ImageView) byId(root, R.id.ivClose),
                (android.widget.ImageView) byId(root, R.id.ivExportInfo),
                (android.widget.ImageView) byId(root, R.id.ivDropdown),
                (android.view.View) byId(root, R.id.vTabBg),
                (android.view.View) byTag(root, "binding_36"),
                (androidx.appcompat.widget.SwitchCompat) byId(root, R.id.swExportPlaceholder),
                (androidx.appcompat.widget.SwitchCompat) byId(root, R.id.swRemoveWatermark),
                (android.widget.TextView) byId(root, R.id.tvResolution),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvFps),
                (android.widget.TextView) byId(root, R.id.tvFpsDes),
                (android.widget.TextView) byId(root, R.id.tvGif),
                (android.widget.TextView) byId(root, R.id.tvResolutionDes),
                (android.widget.TextView) byId(root, R.id.tvExportPlaceholder),
                (android.widget.TextView) byId(root, R.id.tvEmptyTrack),
                (android.widget.TextView) byId(root, R.id.tvNonCommercial),
                (android.view.View) byTag(root, "binding_37")));
    }

    // dialog_export_template_config: ExportGuideBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_dialog_export_template_config(View root) {
        // Step labels and buttons alternate in constructor order (tvStep1, btnChooseCover,
        // tvStep2, btnChooseGIF, tvStep3, btnExportVideo), then ivClose and the ConstraintLayout
        // tagged binding_11; swapping two of these AppCompatTextViews would still compile but hand
        // the binding the wrong views.
        return attach(root, new app.databinding.ExportGuideBinding(
                null,
                root,
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvStep1),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.btnChooseCover),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvStep2),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.btnChooseGIF),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvStep3),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.btnExportVideo),
                (android.widget.ImageView) byId(root, R.id.ivClose),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_11")));
    }

    // dialog_template_edit_exit: ReselectClipBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_dialog_template_edit_exit(View root) {
        // The root is cast to ConstraintLayout as the fourth argument, right after bgMask; line1
        // and line2 are plain Views, and the four TextViews follow as tvReselectClip, tvCustomize,
        // tvExit, tvCancel.
        return attach(root, new app.databinding.ReselectClipBinding(
                null,
                root,
                (android.view.View) byId(root, R.id.bgMask),
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.FrameLayout) byId(root, R.id.flCustomize),
                (android.view.View) byId(root, R.id.line1),
                (android.view.View) byId(root, R.id.line2),
                (android.widget.TextView) byId(root, R.id.tvReselectClip),
                (android.widget.TextView) byId(root, R.id.tvCustomize),
                (android.widget.TextView) byId(root, R.id.tvExit),
                (android.widget.TextView) byId(root, R.id.tvCancel)));
    }

    // fragment_adjust: AdjustPanelBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_adjust(View root) {
        // The root is the fifth argument, cast to ConstraintLayout; wheel_view must be an
        // ExpandAnimationView and the view tagged binding_11 an AdjustRulerView, or binding throws
        // ClassCastException.
        return attach(root, new app.databinding.AdjustPanelBinding2(
                null,
                root,
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivCompare),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivReset),
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.view.View) byId(root, R.id.line),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.rvBoard),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView) byId(root, R.id.wheel_view),
                (android.widget.TextView) byId(root, R.id.tvMin),
                (android.widget.TextView) byId(root, R.id.tvValue),
                (android.widget.TextView) byId(root, R.id.tvMax),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView) byTag(root, "binding_11")));
    }

    // fragment_ai_lab: AiTabBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_ai_lab(View root) {
        // clTabLayout is found by id and a second ConstraintLayout by tag binding_11; after the
        // two indicator Views and the three texts come the two tagged Views binding_14 and
        // binding_15, then the vpAi pager.
        return attach(root, new app.databinding.AiTabBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clTabLayout),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_11"),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivBack),
                (android.view.View) byId(root, R.id.vIndicatorText),
                (android.view.View) byId(root, R.id.vIndicatorImage),
                // titleText is Create, which the code enables once a prompt or photo is given; the
                // two gradient texts are the tab titles.
                (android.widget.TextView) byId(root, R.id.tvCreateAi),
                (com.synerix.android.mvmaker.mveditor.widget.GradientTextView) byId(root, R.id.tvTabText),
                (com.synerix.android.mvmaker.mveditor.widget.GradientTextView) byId(root, R.id.tvTabImage),
                (android.view.View) byTag(root, "binding_14"),
                (android.view.View) byTag(root, "binding_15"),
                (androidx.viewpager2.widget.ViewPager2) byId(root, R.id.vpAi)));
    }

    // fragment_ai_template: AiPromptBindingImpl takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_ai_template(View root) {
        // Its fields are the ConstraintLayout tagged binding_4, the rvViews list and the tvProAI
        // GradientTextView.
        return attach(root, new app.databinding.AiPromptBindingImpl(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_4"),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.rvViews),
                (com.synerix.android.mvmaker.mveditor.widget.GradientTextView) byId(root, R.id.tvProAI)));
    }

    // fragment_album_panel: AlbumPanelBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_album_panel(View root) {
        // Both the ConstraintLayout (binding_6) and the TabLayout (binding_7) have no ids and are
        // found by tag; the cancel and confirm icons, vLine and the ViewPager2 are found by id.
        return attach(root, new app.databinding.AlbumPanelBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_6"),
                (android.widget.ImageView) byId(root, R.id.ivCancel),
                (android.widget.ImageView) byId(root, R.id.ivConfirm),
                (com.google.android.material.tabs.TabLayout) byTag(root, "binding_7"),
                (android.view.View) byId(root, R.id.vLine),
                (androidx.viewpager2.widget.ViewPager2) byId(root, R.id.vpAlbumPanel)));
    }

    // fragment_auto_music_panel: MusicPickerBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_auto_music_panel(View root) {
        // The root is cast to ConstraintLayout; the ConstraintLayout Group tagged binding_7, a
        // helper view that sets the visibility of the views it references, and the TabLayout
        // tagged binding_8 have no ids.
        return attach(root, new app.databinding.MusicPickerBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (androidx.constraintlayout.widget.Group) byTag(root, "binding_7"),
                (android.widget.ImageView) byId(root, R.id.ivConfirm),
                (android.widget.ImageView) byId(root, R.id.ivAutoMatch),
                (com.google.android.material.tabs.TabLayout) byTag(root, "binding_8"),
                (android.widget.TextView) byId(root, R.id.tvSearchMusic),
                (androidx.viewpager2.widget.ViewPager2) byId(root, R.id.vpMusicDetail)));
    }

    // fragment_create_project: BannerPageBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_create_project(View root) {
        // The CoordinatorLayout tagged binding_7 is a descendant found by tag, not the root, which
        // is never cast here; surfaceBanner must be a SurfaceView and lottieView a
        // LottieAnimationView.
        return attach(root, new app.databinding.BannerPageBinding(
                null,
                root,
                (com.google.android.material.appbar.AppBarLayout) byId(root, R.id.appBarLayout),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivCreateProject),
                (android.widget.ImageView) byId(root, R.id.ivBanner),
                (com.airbnb.lottie.LottieAnimationView) byId(root, R.id.lottieView),
                (androidx.coordinatorlayout.widget.CoordinatorLayout) byTag(root, "binding_7"),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.recyclerView),
                (android.view.SurfaceView) byId(root, R.id.surfaceBanner)));
    }

    // fragment_crop: CropBinding3 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_crop(View root) {
        // Each field on the view its use means: confirmIcon confirms, bottomBar cancels,
        // rulerContainer (the reset icon and label) resets, undoIcon flips, helpIcon rotates,
        // redoIcon plays, rulerLabelText shows the duration, valueText the angle over the ruler.
        return attach(root, new app.databinding.CropBinding3(
                null,
                root,
                (android.widget.TextView) byId(root, R.id.tv_undo),
                (android.widget.ImageView) byTag(root, "binding_20"),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (android.widget.ImageView) byId(root, R.id.iv_flip),
                (android.widget.ImageView) byId(root, R.id.iv_play),
                (android.widget.ImageView) byId(root, R.id.iv_rotate),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.video_control_container),
                (android.widget.TextView) byId(root, R.id.angle),
                (android.view.View) byId(root, R.id.line),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clRatioContainer),
                (android.widget.TextView) byId(root, R.id.right_time),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.rvRatio),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.iv_cancel),
                (android.widget.SeekBar) byId(root, R.id.video_seek),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CropRulerView) byId(root, R.id.wheel_view)));
    }

    // fragment_exported_video_list: the exported videos list (ExportedVideoListFragment reads it as
    // PreviewListBinding).
    private static ViewDataBinding bind_fragment_exported_video_list(View root) {
        // Returned without attach: this helper sets no R.id.dataBinding tag on the root, unlike
        // the argument-taking helpers around it.
        return new app.databinding.PreviewListBindingImpl(root);
    }

    // fragment_frame_format: EmptyLayoutBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_frame_format(View root) {
        // The only field is the RecyclerView tagged binding_1, found breadth-first from the root.
        return attach(root, new app.databinding.EmptyLayoutBinding(
                null,
                root,
                (androidx.recyclerview.widget.RecyclerView) byTag(root, "binding_1")));
    }

    // fragment_history_project_list: RecyclerBinding5 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_history_project_list(View root) {
        // Same shape as fragment_frame_format and fragment_sound_list, a root plus a RecyclerView
        // tagged binding_1, but each of the three layouts has its own binding class.
        return attach(root, new app.databinding.RecyclerBinding5(
                null,
                root,
                (androidx.recyclerview.widget.RecyclerView) byTag(root, "binding_1")));
    }

    // fragment_iap_30_off: IapBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_iap_30_off(View root) {
        // The monthly option is not cast but passed through IapOptionView.bind, so its type is
        // whatever that method returns. ivBanner must be a RelativeLayout here and
        // lLNewUserTopCrown an AppCompatTextView, while fragment_iap_formal_promotion takes a view
        // with that same id as a LinearLayoutCompat; each lookup searches only its own root, so
        // each layout fixes its own type. binding_31 is the one tagged view.
        return attach(root, new app.databinding.IapBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clProType),
                com.synerix.android.mvmaker.mveditor.edit.music.db.IapOptionView.bind(byId(root, R.id.flIapMonthly)),
                (android.widget.RelativeLayout) byId(root, R.id.flIapLifetime),
                (android.widget.RelativeLayout) byId(root, R.id.generalYear),
                (android.widget.RelativeLayout) byId(root, R.id.ivBanner),
                (android.widget.ImageView) byId(root, R.id.ivBannerLogo),
                (android.widget.ImageView) byId(root, R.id.ivIapLogo),
                (androidx.appcompat.widget.LinearLayoutCompat) byTag(root, "binding_31"),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvIapStatement),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermAnd),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermUse),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermPolicy),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvIapAction),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvLifetime),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvLifetimePrice),
                (android.widget.TextView) byId(root, R.id.tvForever),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvMonthly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvMonthPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvPerMonth),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearlyPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvOriginYearlyPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearOnly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearlyPerMonth),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.lLNewUserTopCrown),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvSaleEnd)));
    }

    // fragment_iap_features: VipFeatureBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_iap_features(View root) {
        // The ConstraintLayout tagged binding_3, the rvVipFeatures list and the tvGoAction text
        // are the binding's three fields.
        return attach(root, new app.databinding.VipFeatureBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_3"),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.rvVipFeatures),
                (android.widget.TextView) byId(root, R.id.tvGoAction)));
    }

    // fragment_iap_formal_promotion: ProPurchaseBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_iap_formal_promotion(View root) {
        // planTabs supplies the tab bar binding, or null without tabVidmaPro; three
        // RelativeLayouts have no ids and come by tag (binding_33, binding_34, binding_35).
        // tvMonthly is cast to TextView, which also accepts an AppCompatTextView.
        return attach(root, new app.databinding.ProPurchaseBinding2(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clProType),
                planTabs(root),
                (android.widget.RelativeLayout) byTag(root, "binding_33"),
                (android.widget.ImageView) byId(root, R.id.ivBanner),
                (android.widget.ImageView) byId(root, R.id.ivBottom),
                (androidx.appcompat.widget.LinearLayoutCompat) byId(root, R.id.lLNewUserTopCrown),
                (android.widget.RelativeLayout) byTag(root, "binding_34"),
                (android.widget.RelativeLayout) byTag(root, "binding_35"),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvIapStatement),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermAnd),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermUse),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermPolicy),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvIapAction),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvLifetime),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvLifetimePrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvForever),
                (android.widget.TextView) byId(root, R.id.tvMonthly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvMonthlyPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvPerMonth),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvOff),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearlyPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvOriginYearlyPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearOnly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearlyPerMonth),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvSaleEnd),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTimerHour)));
    }

    // fragment_iap_music: IapProBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_iap_music(View root) {
        // Like the other promotion pages it gets its tab bar from planTabs, null when the layout
        // has no tabVidmaPro; the RelativeLayouts tagged binding_25 and binding_26 are its only
        // views without ids, and tvGeneral is the one field typed as a plain TextView.
        return attach(root, new app.databinding.IapProBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clProType),
                planTabs(root),
                (android.widget.ImageView) byId(root, R.id.ivBgPic),
                (android.widget.ImageView) byId(root, R.id.ivBanner),
                (android.widget.ImageView) byId(root, R.id.ivYearlyCheck),
                (android.widget.RelativeLayout) byTag(root, "binding_25"),
                (android.widget.RelativeLayout) byTag(root, "binding_26"),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvIapStatement),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermUse),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvAmp),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermPolicy),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvIapAction),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvNoAttribution),
                (android.widget.TextView) byId(root, R.id.tvGeneral),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvGeneralPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvPerMonth),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvPrompt),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvOff),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvPromptPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvOriginPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearOnly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearlyPerMonth)));
    }

    // fragment_iap_unlock_feature: VipFeatureBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_iap_unlock_feature(View root) {
        // clUnlock is found by id and a second ConstraintLayout by tag binding_8; the three
        // ImageViews follow as ivVipPicCard, ivVipPicTitle, ivVipUnlock, then the two texts.
        return attach(root, new app.databinding.VipFeatureBinding2(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clUnlock),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_8"),
                (android.widget.ImageView) byId(root, R.id.ivVipPicCard),
                (android.widget.ImageView) byId(root, R.id.ivVipPicTitle),
                (android.widget.ImageView) byId(root, R.id.ivVipUnlock),
                (android.widget.TextView) byId(root, R.id.tvVipFeatures),
                (android.widget.TextView) byId(root, R.id.tvGuideSlide)));
    }

    // fragment_iap_vice_promotion: ProPurchaseBinding3 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_iap_vice_promotion(View root) {
        // Four RelativeLayouts have no ids and come by tag, binding_31 to binding_34, with
        // ivBanner and ivBottom between the first and the second; planTabs supplies the tab bar
        // binding or null.
        return attach(root, new app.databinding.ProPurchaseBinding3(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clProType),
                planTabs(root),
                (android.widget.RelativeLayout) byTag(root, "binding_31"),
                (android.widget.ImageView) byId(root, R.id.ivBanner),
                (android.widget.ImageView) byId(root, R.id.ivBottom),
                (android.widget.RelativeLayout) byTag(root, "binding_32"),
                (android.widget.RelativeLayout) byTag(root, "binding_33"),
                (android.widget.RelativeLayout) byTag(root, "binding_34"),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvIapStatement),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermAnd),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermUse),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTermPolicy),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvIapAction),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvWatermark),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvWatermarkPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvLifetime),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvLifetimePrice),
                (android.widget.TextView) byId(root, R.id.tvForever),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvMonthly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvMonthlyPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvPerMonth),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearly),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvOff),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearlyPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvOriginYearlyPrice),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvYearOnly)));
    }

    // fragment_sound_list: RecyclerOnlyBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_sound_list(View root) {
        // The only field is the RecyclerView tagged binding_1; a missing tag leaves the binding
        // with null for its list rather than raising an error here.
        return attach(root, new app.databinding.RecyclerOnlyBinding(
                null,
                root,
                (androidx.recyclerview.widget.RecyclerView) byTag(root, "binding_1")));
    }

    // fragment_sticker: StickerPickerBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_sticker(View root) {
        // All fields but the last are found by id; the View tagged binding_7 comes last,
        // sticker_vp must be a ViewPager2 and tabLayout a material TabLayout.
        return attach(root, new app.databinding.StickerPickerBinding(
                null,
                root,
                (android.widget.FrameLayout) byId(root, R.id.flStickerHandler),
                (android.widget.ImageView) byId(root, R.id.ivDone),
                (android.widget.ImageView) byId(root, R.id.ivPicAdd),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.tabLayoutMask),
                (androidx.viewpager2.widget.ViewPager2) byId(root, R.id.sticker_vp),
                (com.google.android.material.tabs.TabLayout) byId(root, R.id.tabLayout),
                (android.view.View) byTag(root, "binding_7")));
    }

    // fragment_sticker_emoji: EmojiStickerBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_sticker_emoji(View root) {
        // The one field is the EmojiStickerContainer tagged binding_1; the cast names that class,
        // so another view class under the tag throws ClassCastException at bind time.
        return attach(root, new app.databinding.EmojiStickerBinding2(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.stick.view.EmojiStickerContainer) byTag(root, "binding_1")));
    }

    // fragment_sticker_history: RecentHistoryBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_sticker_history(View root) {
        // The one field is the RecentHistoryContainer tagged binding_1, cast to its own class like
        // the emoji page's container.
        return attach(root, new app.databinding.RecentHistoryBinding2(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.stick.view.RecentHistoryContainer) byTag(root, "binding_1")));
    }

    // fragment_template_bottom: TemplateListBindingImpl takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_template_bottom(View root) {
        // The fields are the ivClose icon, the rvTemplates list, the tab layout and the
        // ConstraintLayout tagged binding_4; this class is distinct from TemplateListBinding (case
        // 176).
        return attach(root, new app.databinding.TemplateListBindingImpl(
                null,
                root,
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivClose),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.rvTemplates),
                (com.google.android.material.tabs.TabLayout) byId(root, R.id.tabLayout),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_4")));
    }

    // fragment_template_crop: CropFragmentBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_template_crop(View root) {
        // As the code uses them: resetIcon rotates, confirmIcon confirms, rotateIcon flips.
        return attach(root, new app.databinding.CropFragmentBinding2(
                null,
                root,
                (android.widget.TextView) byId(root, R.id.tvReset),
                (android.widget.ImageView) byId(root, R.id.iv_cancel),
                (android.widget.ImageView) byId(root, R.id.iv_rotate),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (android.widget.ImageView) byId(root, R.id.iv_flip),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_9"),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_10"),
                (android.widget.TextView) byTag(root, "binding_11"),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.crop.view.CropRulerView) byTag(root, "binding_12")));
    }

    // fragment_template_list: TemplateListBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_template_list(View root) {
        // clEventBanner is passed twice: through SharedStateHolder.bindEventBanner, whose result
        // is the first field, and again cast to ConstraintLayout near the end. The progress view
        // is likewise wrapped in a new ListSectionHolder, and the ProgressBar tagged binding_6 is
        // a separate field. Both wrappers are built during argument evaluation, before the binding
        // itself.
        return attach(root, new app.databinding.TemplateListBinding2(
                null,
                root,
                app.shared.SharedStateHolder.bindEventBanner(byId(root, R.id.clEventBanner)),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivSearch),
                new app.common.ListSectionHolder(byId(root, R.id.progress)),
                (android.widget.ProgressBar) byTag(root, "binding_6"),
                (com.google.android.material.tabs.TabLayout) byId(root, R.id.tabLayout),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clEventBanner),
                (androidx.viewpager2.widget.ViewPager2) byId(root, R.id.vpTemplateList)));
    }

    // fragment_template_preview: SlideshowPreviewBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_template_preview(View root) {
        // The SlideshowPreviewLayout is taken by tag binding_6; clSwipe, ivBack, recyclerView and
        // shareView are found by id, shareView as a plain View.
        return attach(root, new app.databinding.SlideshowPreviewBinding2(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clSwipe),
                (com.synerix.android.mvmaker.mveditor.template.preview.SlideshowPreviewLayout) byTag(root, "binding_6"),
                (android.widget.ImageView) byId(root, R.id.ivBack),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.recyclerView),
                (android.view.View) byId(root, R.id.shareView)));
    }

    // fragment_template_sublist: TemplateListBinding3 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_template_sublist(View root) {
        // The SwipeRefreshLayout has no id and is found by tag binding_2; it comes after
        // rvTemplateList in the argument order.
        return attach(root, new app.databinding.TemplateListBinding3(
                null,
                root,
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.rvTemplateList),
                (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) byTag(root, "binding_2")));
    }

    // fragment_transform_opacity: AdjustRulerBinding5 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_transform_opacity(View root) {
        // The root is cast to ConstraintLayout; tvHorizonValue and wheelView are found by id, the
        // latter as an AdjustRulerView.
        return attach(root, new app.databinding.AdjustRulerBinding5(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.TextView) byId(root, R.id.tvHorizonValue),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView) byId(root, R.id.wheelView)));
    }

    // fragment_transform_position: AdjustRulerBinding3 takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_transform_position(View root) {
        // Two AdjustRulerViews come by tag, binding_6 then binding_7, after the horizontal and
        // vertical value texts; their places in the argument list decide which field holds which
        // ruler, so the two tags must not be swapped in the layout.
        return attach(root, new app.databinding.AdjustRulerBinding3(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_5"),
                (android.widget.TextView) byId(root, R.id.tvHorizonValue),
                (android.widget.TextView) byId(root, R.id.tvVerticalValue),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView) byTag(root, "binding_6"),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView) byTag(root, "binding_7")));
    }

    // fragment_transform_rotation: AdjustRotateBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_transform_rotation(View root) {
        // The X, Y and Z indicators come before the X, Y and Z rotate icons, each in that order;
        // the ConstraintLayout tagged binding_9, tvValue and the wheelView ruler follow.
        return attach(root, new app.databinding.AdjustRotateBinding(
                null,
                root,
                (android.widget.ImageView) byId(root, R.id.ivIndicatorX),
                (android.widget.ImageView) byId(root, R.id.ivIndicatorY),
                (android.widget.ImageView) byId(root, R.id.ivIndicatorZ),
                (android.widget.ImageView) byId(root, R.id.ivRotateX),
                (android.widget.ImageView) byId(root, R.id.ivRotateY),
                (android.widget.ImageView) byId(root, R.id.ivRotateZ),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_9"),
                (android.widget.TextView) byId(root, R.id.tvValue),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView) byId(root, R.id.wheelView)));
    }

    // fragment_transform_size: RulerPanelBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_fragment_transform_size(View root) {
        // The root is cast to ConstraintLayout and the AdjustRulerView is taken by tag binding_3,
        // unlike the opacity page, which finds its ruler by the id wheelView.
        return attach(root, new app.databinding.RulerPanelBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.TextView) byId(root, R.id.tvValue),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.adjust.AdjustRulerView) byTag(root, "binding_3")));
    }

    // iap_general_year_new_user_item: NewUserIapBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_iap_general_year_new_user_item(View root) {
        // flNewUserIapYearly, the ConstraintLayout tagged binding_10 and the topSpace View are the
        // three fields.
        return attach(root, new app.databinding.NewUserIapBinding(
                null,
                root,
                (android.widget.FrameLayout) byId(root, R.id.flNewUserIapYearly),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_10"),
                (android.view.View) byId(root, R.id.topSpace)));
    }

    // item_album_page: RecyclerBinding8 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_album_page(View root) {
        // The one field is the RecyclerView tagged binding_1.
        return attach(root, new app.databinding.RecyclerBinding8(
                null,
                root,
                (androidx.recyclerview.widget.RecyclerView) byTag(root, "binding_1")));
    }

    // item_audio_extract_item: ExtractBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_audio_extract_item(View root) {
        // Both fields are plain Views found by tag, binding_2 then binding_3; since they are typed
        // as View, any view class is accepted for either.
        return attach(root, new app.databinding.ExtractBinding2(
                null,
                root,
                (android.view.View) byTag(root, "binding_2"),
                (android.view.View) byTag(root, "binding_3")));
    }

    // item_audio_header: ManageHeaderBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_audio_header(View root) {
        // Built exactly like item_local_audio_title_item: the root as ConstraintLayout, then title
        // and tvManage. Both layouts share ManageHeaderBinding, so a change to its constructor
        // must be made in both helpers.
        return attach(root, new app.databinding.ManageHeaderBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.TextView) byId(root, R.id.title),
                (android.widget.TextView) byId(root, R.id.tvManage)));
    }

    // item_audio_item: a song row (MusicDetailBinding, the AmplifyItemBinding that the music list
    // and the music search bind); its views as the adapters use them.
    private static ViewDataBinding bind_item_audio_item(View root) {
        // Three TextViews have no ids and are found by tag (binding_1 and binding_2 after
        // loadingView, binding_3 before tvMusic); music_image must be a CircleImageView and
        // loadingView a CircularProgressIndicator.
        return attach(root, new app.databinding.MusicDetailBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.extendLayout),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.music_name_fl),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivNewLabel),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivCopy),
                (android.widget.ImageView) byId(root, R.id.ivFavorite),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivCopyright),
                (com.google.android.material.progressindicator.CircularProgressIndicator) byId(root, R.id.loadingView),
                (android.widget.TextView) byTag(root, "binding_1"),
                (android.widget.TextView) byTag(root, "binding_2"),
                (de.hdodenhof.circleimageview.CircleImageView) byId(root, R.id.music_image),
                (android.widget.TextView) byId(root, R.id.tvArtist),
                (android.widget.TextView) byId(root, R.id.tvLink),
                (android.widget.TextView) byTag(root, "binding_3"),
                (android.widget.TextView) byId(root, R.id.tvMusic)));
    }

    // item_audio_history_item: an extracted sound's row (MusicItemBinding4, the AmplifyItemBinding3
    // that the music list binds for type 103); its views as constructor arguments.
    private static ViewDataBinding bind_item_audio_history_item(View root) {
        // Five views come by tag, binding_8 to binding_12 in rising order, around ivCheckbox and
        // ivRename; binding_11 is the one ImageView among them.
        return attach(root, new app.databinding.MusicItemBinding4(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_8"),
                (android.widget.ImageView) byId(root, R.id.ivCheckbox),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivRename),
                (android.widget.TextView) byTag(root, "binding_9"),
                (android.widget.TextView) byTag(root, "binding_10"),
                (android.widget.ImageView) byTag(root, "binding_11"),
                (android.widget.TextView) byTag(root, "binding_12")));
    }

    // item_audio_top_songs_item: TrendingSongsBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_audio_top_songs_item(View root) {
        // Both fields come by tag: the ConstraintLayout binding_3 and the TopSongsLayout
        // binding_4.
        return attach(root, new app.databinding.TrendingSongsBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_3"),
                (com.synerix.android.mvmaker.mveditor.edit.music.TopSongsLayout) byTag(root, "binding_4")));
    }

    // item_auto_music_list: CoverItemBinding3 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_auto_music_list(View root) {
        // Four views are tagged: the ConstraintLayout binding_8, the progress indicator binding_9
        // and the TextViews binding_10 and binding_11; ivCover must be a CircleImageView.
        return attach(root, new app.databinding.CoverItemBinding3(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_8"),
                (de.hdodenhof.circleimageview.CircleImageView) byId(root, R.id.ivCover),
                (com.google.android.material.progressindicator.CircularProgressIndicator) byTag(root, "binding_9"),
                (android.widget.TextView) byId(root, R.id.tvAdd),
                (android.widget.TextView) byTag(root, "binding_10"),
                (android.widget.TextView) byTag(root, "binding_11")));
    }

    // item_bg_list_split: the separator between two background categories; RootLayoutBinding
    // (no click listener) takes its root.
    private static ViewDataBinding bind_item_bg_list_split(View root) {
        // The root is passed twice, once as the root and once cast to ConstraintLayout, so the
        // layout's top element must be a ConstraintLayout.
        return attach(root, new app.databinding.RootLayoutBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root));
    }

    // item_creation_music_list: RecyclerItemBinding22 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_creation_music_list(View root) {
        // The RecyclerView tagged binding_1 is the one field.
        return attach(root, new app.databinding.RecyclerItemBinding22(
                null,
                root,
                (androidx.recyclerview.widget.RecyclerView) byTag(root, "binding_1")));
    }

    // item_creation_text: SingleTextBinding6 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_creation_text(View root) {
        // The TextView tagged binding_1 is the one field; a view of another class under that tag
        // throws ClassCastException.
        return attach(root, new app.databinding.SingleTextBinding6(
                null,
                root,
                (android.widget.TextView) byTag(root, "binding_1")));
    }

    // item_data_list_split: TemplateItemBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_data_list_split(View root) {
        // Only bind_item_template_preview calls this helper, for item_template_preview (case 225);
        // case 186 binds item_data_list_split through bind_item_data_list_split_separator. Every
        // field here is found by id, so ids missing from the layout give null fields;
        // videoTemplate must be a SurfaceView and ivAuthorIcon a CircularImageView.
        return attach(root, new app.databinding.TemplateItemBinding(
                null,
                root,
                (android.view.View) byId(root, R.id.topMask),
                // nameText: the report button that the report control (clReport) shows and hides.
                (android.widget.TextView) byId(root, R.id.btnReport),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.bottomContainer),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clReport),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clShare),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clLike),
                (com.synerix.android.mvmaker.mveditor.widget.CircularImageView) byId(root, R.id.ivAuthorIcon),
                (android.widget.ImageView) byId(root, R.id.ivVip),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivShare),
                (android.widget.LinearLayout) byId(root, R.id.llUnlock),
                (android.widget.ProgressBar) byId(root, R.id.pbVideo),
                (android.view.View) byId(root, R.id.botMask),
                (android.view.View) byId(root, R.id.split),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvUseTemplate),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvClipNum),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvShare),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvLike),
                (android.widget.TextView) byId(root, R.id.tvTitle),
                (android.view.SurfaceView) byId(root, R.id.videoTemplate)));
    }

    // item_data_list_split as the transition list inflates it: the separator between two
    // categories; ContainerLayoutBinding (no click listener) takes its root.
    private static ViewDataBinding bind_item_data_list_split_separator(View root) {
        // Used by case 186: the root, cast to ConstraintLayout, is the only field, so none of the
        // ids that bind_item_data_list_split looks up are needed in this layout.
        return attach(root, new app.databinding.ContainerLayoutBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root));
    }

    // item_discord_btn: FrameContainerBinding5 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_discord_btn(View root) {
        // The FrameLayout tagged binding_1 is the one field.
        return attach(root, new app.databinding.FrameContainerBinding5(
                null,
                root,
                (android.widget.FrameLayout) byTag(root, "binding_1")));
    }

    // item_exported_video_edit: ClipEditBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_exported_video_edit(View root) {
        // The view with id tvMove must be an EditText and tvRename an AppCompatTextView; five
        // fields come by tag, binding_11 to binding_15, interleaved with the id lookups in
        // constructor order.
        return attach(root, new app.databinding.ClipEditBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_11"),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvRename),
                (android.widget.EditText) byId(root, R.id.tvMove),
                (android.widget.ImageView) byId(root, R.id.ivThumb),
                (android.widget.ImageView) byId(root, R.id.ivEdit),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_12"),
                (android.view.View) byTag(root, "binding_13"),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvSave),
                (android.widget.ImageView) byTag(root, "binding_14"),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_15")));
    }

    // item_local_audio_extract_item: ExtractBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_local_audio_extract_item(View root) {
        // extract and ivVip are found by id; ExtractBinding here is not ExtractBinding2, which
        // item_audio_extract_item gets with two tagged Views.
        return attach(root, new app.databinding.ExtractBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.extract),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivVip)));
    }

    // item_local_audio_title_item: a music list's section title with its manage toggle;
    // ManageHeaderBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_local_audio_title_item(View root) {
        // Same arguments as bind_item_audio_header: both layouts must keep the title and tvManage
        // ids and a ConstraintLayout root.
        return attach(root, new app.databinding.ManageHeaderBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.TextView) byId(root, R.id.title),
                (android.widget.TextView) byId(root, R.id.tvManage)));
    }

    // item_search_auto_music: MusicItemBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_search_auto_music(View root) {
        // Six views come by tag, binding_16 to binding_21 in rising order: two ConstraintLayouts,
        // two TextViews, the CircleImageView and one more TextView; the rest, including
        // tvCopyrightTips, are found by id.
        return attach(root, new app.databinding.MusicItemBinding2(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_16"),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_17"),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivCopy),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivNewLabel),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivCopyright),
                (com.google.android.material.progressindicator.CircularProgressIndicator) byId(root, R.id.loadingView),
                (android.widget.TextView) byTag(root, "binding_18"),
                (android.widget.TextView) byTag(root, "binding_19"),
                (de.hdodenhof.circleimageview.CircleImageView) byTag(root, "binding_20"),
                (android.widget.TextView) byId(root, R.id.tvAdd),
                (android.widget.TextView) byId(root, R.id.tvArtist),
                (android.widget.TextView) byId(root, R.id.tvCopyrightTips),
                (android.widget.TextView) byTag(root, "binding_21"),
                (android.widget.TextView) byId(root, R.id.tvLink),
                (android.widget.TextView) byId(root, R.id.tvMusic)));
    }

    // item_search_music: SearchBarBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_search_music(View root) {
        // The root, cast to ConstraintLayout, and the EditText tagged binding_5 are the two
        // fields.
        return attach(root, new app.databinding.SearchBarBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.EditText) byTag(root, "binding_5")));
    }


    // item_simple_search_online: SearchBinding4 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_simple_search_online(View root) {
        // The ConstraintLayout tagged binding_2 is the one field; the root itself is not cast, so
        // it may be any view class.
        return attach(root, new app.databinding.SearchBinding4(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_2")));
    }

    // item_slideshow_template: TemplateItemBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_item_slideshow_template(View root) {
        // The root is cast to ConstraintLayout; ivCover, ivThumbnail, ivNew, tvTitle and tvClips
        // all come by id.
        return attach(root, new app.databinding.TemplateItemBinding2(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivCover),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivThumbnail),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivNew),
                (android.widget.TextView) byId(root, R.id.tvTitle),
                (android.widget.TextView) byId(root, R.id.tvClips)));
    }

    // item_template_bottom_list: the template swap row (cover, thumbnail, clips and duration);
    // ClipCoverBinding binds it.
    private static ViewDataBinding bind_item_template_bottom_list(View root) {
        // Returned without attach, so this helper sets no R.id.dataBinding tag on the root.
        return new app.databinding.ClipCoverBinding(root);
    }

    // item_template_preview: the template preview page, TemplateItemBinding (its views as for item_data_list_split).
    private static ViewDataBinding bind_item_template_preview(View root) {
        // Delegating means item_template_preview is bound with bind_item_data_list_split's
        // nineteen id lookups and its attach; editing that helper changes this layout's binding.
        return bind_item_data_list_split(root);
    }

    // item_transition_none_style: the "none" transition row; PicNameBinding takes its views.
    private static ViewDataBinding bind_item_transition_none_style(View root) {
        // The root is cast to ConstraintLayout; iv_pic and tv_name are found by id.
        return attach(root, new app.databinding.PicNameBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.ImageView) byId(root, R.id.iv_pic),
                (android.widget.TextView) byId(root, R.id.tv_name)));
    }

    // item_media_transition_subview: a transition row; TransitionItemBinding takes its views as
    // constructor arguments (dot, icon, VIP mark, preview frame, animation, name).
    private static ViewDataBinding bind_item_media_transition_subview(View root) {
        // The tags do not follow argument order: binding_1 is the icon, binding_3 the VIP mark,
        // binding_2 the animation and binding_4 the name, so each field is tied to its tag number,
        // not its position.
        return attach(root, new app.databinding.TransitionItemBinding(
                null,
                root,
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivDot),
                (androidx.appcompat.widget.AppCompatImageView) byTag(root, "binding_1"),
                (com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView) byTag(root, "binding_3"),
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.flPreview),
                (com.airbnb.lottie.LottieAnimationView) byTag(root, "binding_2"),
                (android.widget.TextView) byTag(root, "binding_4")));
    }

    // item_trending_item: PicNameBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_trending_item(View root) {
        return attach(root, new app.databinding.PicNameBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_3"),
                (android.widget.ImageView) byId(root, R.id.iv_pic),
                (android.widget.TextView) byId(root, R.id.tv_name)));
    }

    // item_video_project_edit: EditClipBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_item_video_project_edit(View root) {
        // Most fields come by tag, binding_12 to binding_19 in rising order, with ivThumb,
        // ivCoverEdit and ivEdit found by id between them; binding_16 must be an EditText.
        return attach(root, new app.databinding.EditClipBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_12"),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_13"),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_14"),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_15"),
                (android.widget.ImageView) byId(root, R.id.ivThumb),
                (android.widget.EditText) byTag(root, "binding_16"),
                (android.widget.TextView) byTag(root, "binding_17"),
                (android.widget.ImageView) byId(root, R.id.ivCoverEdit),
                (android.widget.ImageView) byId(root, R.id.ivEdit),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_18"),
                (android.view.View) byTag(root, "binding_19")));
    }

    // launch_activity: SplashBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_launch_activity(View root) {
        // The root is cast to ConstraintLayout and ivSplash is the only other field.
        return attach(root, new app.databinding.SplashBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivSplash)));
    }

    // layout_adjust_item: ProgressItemBinding3 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_adjust_item(View root) {
        // adjustProgress must be a DoubleProgressView and ivType a VipLabelImageView; the
        // ConstraintLayout tagged binding_6 is the only view without an id.
        return attach(root, new app.databinding.ProgressItemBinding3(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.view.DoubleProgressView) byId(root, R.id.adjustProgress),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_6"),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivVip),
                (android.widget.ImageView) byId(root, R.id.ivDot),
                (com.synerix.android.mvmaker.mveditor.widget.VipLabelImageView) byId(root, R.id.ivType),
                (android.widget.TextView) byId(root, R.id.tvType)));
    }

    // layout_audio_trim_track_container: MusicWaveformBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_audio_trim_track_container(View root) {
        // The leftPlaceholder and rightPlaceholder Spaces come by id, the RelativeLayout by tag
        // binding_4, and waveView must be a CustomWaveformView.
        return attach(root, new app.databinding.MusicWaveformBinding(
                null,
                root,
                (android.widget.Space) byId(root, R.id.leftPlaceholder),
                (android.widget.Space) byId(root, R.id.rightPlaceholder),
                (android.widget.RelativeLayout) byTag(root, "binding_4"),
                (com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView) byId(root, R.id.waveView)));
    }

    // layout_audio_trim_track_view: AudioTrimBinding3 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_audio_trim_track_view(View root) {
        // The one field is the AudioTrimTrackView tagged binding_1.
        return attach(root, new app.databinding.AudioTrimBinding3(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.AudioTrimTrackView) byTag(root, "binding_1")));
    }

    // layout_auto_text_fragment: SpeechLanguageBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_auto_text_fragment(View root) {
        // The ConstraintLayout binding_19 and the plain Views binding_20 and binding_21 are the
        // views without ids; swClearCheck must be a SwitchCompat, and the other fields follow by
        // id in constructor order.
        return attach(root, new app.databinding.SpeechLanguageBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_19"),
                (android.widget.ImageView) byId(root, R.id.iv_cancel),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivLangInfo),
                (android.widget.LinearLayout) byId(root, R.id.llAllSongs),
                (android.widget.LinearLayout) byId(root, R.id.llAllVideos),
                (android.widget.LinearLayout) byId(root, R.id.llVoiceover),
                (android.view.View) byTag(root, "binding_20"),
                (android.view.View) byTag(root, "binding_21"),
                (androidx.appcompat.widget.SwitchCompat) byId(root, R.id.swClearCheck),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvSelectedLanguage),
                (android.widget.TextView) byId(root, R.id.tvSongMs),
                (android.widget.TextView) byId(root, R.id.tvTranslate),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvTranslateLanguage),
                (android.widget.TextView) byId(root, R.id.tvVideoMs),
                (android.widget.TextView) byId(root, R.id.tvVoiceoverMs)));
    }

    // layout_bezier_view: CurveSpeedBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_bezier_view(View root) {
        // Both fields come by tag: the FrameLayout binding_2 and the NvBezierSpeedView binding_3.
        return attach(root, new app.databinding.CurveSpeedBinding2(
                null,
                root,
                (android.widget.FrameLayout) byTag(root, "binding_2"),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.speed.view.NvBezierSpeedView) byTag(root, "binding_3")));
    }

    // layout_chromakey_bottom_panel: IntensityOffsetBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_chromakey_bottom_panel(View root) {
        // The SeekBars bar_intensity and bar_offset lead, then intensity_value, the five icons
        // (cancel, confirm, intensity, offset, reset), the ConstraintLayout tagged binding_12 and
        // offset_value last.
        return attach(root, new app.databinding.IntensityOffsetBinding(
                null,
                root,
                (android.widget.SeekBar) byId(root, R.id.bar_intensity),
                (android.widget.SeekBar) byId(root, R.id.bar_offset),
                (android.widget.TextView) byId(root, R.id.intensity_value),
                (android.widget.ImageView) byId(root, R.id.iv_cancel),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (android.widget.ImageView) byId(root, R.id.iv_intensity),
                (android.widget.ImageView) byId(root, R.id.iv_offset),
                (android.widget.ImageView) byId(root, R.id.iv_reset),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_12"),
                (android.widget.TextView) byId(root, R.id.offset_value)));
    }

    // layout_clip_audio_track: AudioTrackItemBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_clip_audio_track(View root) {
        // The root, cast to ConstraintLayout, comes right after llContent; glAudio must be a
        // Guideline, the waveform view is taken by tag binding_11 and vBeats must be an
        // AudioBeatsView.
        return attach(root, new app.databinding.AudioTrackItemBinding(
                null,
                root,
                (android.widget.FrameLayout) byId(root, R.id.flKeyframe),
                (androidx.constraintlayout.widget.Guideline) byId(root, R.id.glAudio),
                (android.widget.ImageView) byId(root, R.id.ivMuted),
                (android.widget.ImageView) byId(root, R.id.ivVoiceFx),
                (android.widget.LinearLayout) byId(root, R.id.llContent),
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.TextView) byId(root, R.id.tvAudioName),
                (android.widget.TextView) byId(root, R.id.tvDuration),
                (android.widget.TextView) byId(root, R.id.tvSpeed),
                (com.synerix.android.mvmaker.mveditor.edit.music.CustomWaveformView) byTag(root, "binding_11"),
                (com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView) byId(root, R.id.vBeats)));
    }

    // layout_clip_frame_list: TimelineClipBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_clip_frame_list(View root) {
        // The root, cast to ConstraintLayout, is the first field; the MultiThumbnailSequenceView
        // is taken by tag binding_9 rather than by an id.
        return attach(root, new app.databinding.TimelineClipBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (android.widget.FrameLayout) byId(root, R.id.flKeyframe),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView) byTag(root, "binding_9"),
                (android.widget.ImageView) byId(root, R.id.ivVideoAnimation),
                (android.widget.ImageView) byId(root, R.id.ivMuted),
                (android.widget.ImageView) byId(root, R.id.ivVoiceFx),
                (android.widget.TextView) byId(root, R.id.tvDuration),
                (android.widget.TextView) byId(root, R.id.tvSpeed)));
    }

    // layout_clip_record_audio: WaveformItemBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_clip_record_audio(View root) {
        // The root as ConstraintLayout and the RecordWaveformView tagged binding_3 are the two
        // fields.
        return attach(root, new app.databinding.WaveformItemBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (com.synerix.android.mvmaker.mveditor.edit.music.RecordWaveformView) byTag(root, "binding_3")));
    }

    // layout_cover_bottom_panel: CoverEditBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_cover_bottom_panel(View root) {
        // The ConstraintLayout tagged binding_12 falls between recover and lLSticker; tab_layout
        // must be a material TabLayout and vpCover a ViewPager2.
        return attach(root, new app.databinding.CoverEditBinding(
                null,
                root,
                (android.widget.FrameLayout) byId(root, R.id.flLoading),
                (android.widget.ImageView) byId(root, R.id.iv_cancel),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (android.widget.LinearLayout) byId(root, R.id.lLTxt),
                (android.widget.LinearLayout) byId(root, R.id.recover),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_12"),
                (android.widget.LinearLayout) byId(root, R.id.lLSticker),
                (com.google.android.material.tabs.TabLayout) byId(root, R.id.tab_layout),
                (androidx.viewpager2.widget.ViewPager2) byId(root, R.id.vpCover)));
    }

    // layout_cover_track_container: TimeLineBinding4 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_cover_track_container(View root) {
        // All five fields come by id: the placeholders on both sides, llFrames, the llTimeLine
        // RelativeLayout and the TimeLineView.
        return attach(root, new app.databinding.TimeLineBinding4(
                null,
                root,
                (android.widget.Space) byId(root, R.id.leftPlaceholder),
                (android.widget.LinearLayout) byId(root, R.id.llFrames),
                (android.widget.Space) byId(root, R.id.rightPlaceholder),
                (android.widget.RelativeLayout) byId(root, R.id.llTimeLine),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView) byId(root, R.id.timeLineView)));
    }

    // layout_frame_cover_bottom (the cover picker's track under the preview): CoverTrackBinding2
    // takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_frame_cover_bottom(View root) {
        // coverTrackScrollView must be a CoverTrackScrollView; the ConstraintLayout has no id and
        // is found by tag binding_2.
        return attach(root, new app.databinding.CoverTrackBinding2(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.fragment.cover.CoverTrackScrollView) byId(root, R.id.coverTrackScrollView),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_2")));
    }

    // layout_discount_float_tag: DiscountBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_discount_float_tag(View root) {
        // This constructor takes the root first and null last, unlike the other argument-taking
        // helpers, where null leads; between them come three texts by id and the ConstraintLayout
        // tagged binding_4.
        return attach(root, new app.databinding.DiscountBinding(
                root,
                (android.widget.TextView) byId(root, R.id.tvDiscountRate),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvDiscountOff),
                (androidx.appcompat.widget.AppCompatTextView) byId(root, R.id.tvDiscountCountDown),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_4"),
                null));
    }

    // layout_image_cover_bottom: CoverItemBinding4 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_image_cover_bottom(View root) {
        // ivCover must be a RoundedImageView; flCover and the ConstraintLayout tagged binding_3
        // complete the fields.
        return attach(root, new app.databinding.CoverItemBinding4(
                null,
                root,
                (android.widget.FrameLayout) byId(root, R.id.flCover),
                (com.makeramen.roundedimageview.RoundedImageView) byId(root, R.id.ivCover),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_3")));
    }

    // layout_pixabay_loading: LoadingDialogBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_pixabay_loading(View root) {
        // The ConstraintLayout tagged binding_4 comes first, then tvCancel and tvProgress by id.
        return attach(root, new app.databinding.LoadingDialogBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_4"),
                (android.widget.TextView) byId(root, R.id.tvCancel),
                (android.widget.TextView) byId(root, R.id.tvProgress)));
    }

    // layout_pixabay_logo: ImageOverlayBindingImpl takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_pixabay_logo(View root) {
        // The ImageView tagged binding_1 is the one field.
        return attach(root, new app.databinding.ImageOverlayBindingImpl(
                null,
                root,
                (android.widget.ImageView) byTag(root, "binding_1")));
    }

    // layout_rank_video_item: RoundedImageBinding4 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_rank_video_item(View root) {
        // The RoundedImageView tagged binding_1 is the one field; a plain ImageView under that tag
        // would throw ClassCastException.
        return attach(root, new app.databinding.RoundedImageBinding4(
                null,
                root,
                (com.makeramen.roundedimageview.RoundedImageView) byTag(root, "binding_1")));
    }

    // layout_ratio_item: AspectRatioBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_ratio_item(View root) {
        // Even the Guideline is a tagged field (binding_6), next to the ConstraintLayout
        // binding_5; clRatioContainer, ivRatio and tvRatio come by id.
        return attach(root, new app.databinding.AspectRatioBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byId(root, R.id.clRatioContainer),
                (android.widget.ImageView) byId(root, R.id.ivRatio),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_5"),
                (android.widget.TextView) byId(root, R.id.tvRatio),
                (androidx.constraintlayout.widget.Guideline) byTag(root, "binding_6")));
    }

    // layout_simple_clip_frame: FrameListBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_simple_clip_frame(View root) {
        // Both fields come by tag: the ConstraintLayout binding_2 and the
        // MultiThumbnailSequenceView binding_3, a class layout_clip_frame_list also takes by tag
        // (binding_9).
        return attach(root, new app.databinding.FrameListBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_2"),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView) byTag(root, "binding_3")));
    }

    // layout_stock_item: PicItemBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_stock_item(View root) {
        return attach(root, new app.databinding.PicItemBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_2")));
    }

    // layout_track_container: TimelineBinding5 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_track_container(View root) {
        // The largest helper here: 30 fields, 13 of them by tag, numbered from binding_30 to
        // binding_46 with gaps, each byTag walking the tree again from the root. Three
        // TrackDragIndicatorViews (binding_31, binding_42, binding_43) share one class, so only
        // their places in the argument list tell them apart; binding_46 is an AudioBeatsView while
        // the id vBeats is taken as a plain View.
        return attach(root, new app.databinding.TimelineBinding5(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackRangeSlider) byTag(root, "binding_30"),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView) byTag(root, "binding_31"),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.ClipTrimIndicatorView) byTag(root, "binding_32"),
                (android.widget.FrameLayout) byId(root, R.id.flCover),
                (android.widget.FrameLayout) byId(root, R.id.flEmptyVideoClip),
                (android.widget.FrameLayout) byId(root, R.id.flTimeLine),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.rangeslider.FrameRangeSlider) byId(root, R.id.frameRangeSlider),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.CoverImageView) byId(root, R.id.ivCover),
                (android.widget.ImageView) byId(root, R.id.ivMuteTrack),
                (android.widget.Space) byId(root, R.id.leftPlaceholder),
                (android.widget.FrameLayout) byTag(root, "binding_34"),
                (com.synerix.android.mvmaker.mveditor.edit.music.AudioTrackContainer) byTag(root, "binding_35"),
                (android.widget.LinearLayout) byId(root, R.id.llClipIndicator),
                (android.widget.LinearLayout) byId(root, R.id.llFrameRangeSlider),
                (android.widget.LinearLayout) byId(root, R.id.llFrames),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackRangeSlider) byTag(root, "binding_36"),
                (android.widget.Space) byId(root, R.id.rightPlaceholder),
                (android.widget.RelativeLayout) byTag(root, "binding_38"),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.effect.PipTrackContainer) byTag(root, "binding_39"),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.effect.CaptionTrackContainer) byTag(root, "binding_40"),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxIndicateContainer) byTag(root, "binding_41"),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView) byTag(root, "binding_42"),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TextTrackRangeSlider) byId(root, R.id.textRangeSlider),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView) byTag(root, "binding_43"),
                (android.widget.Space) byId(root, R.id.textTrackSpace),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView) byId(root, R.id.timeLineView),
                (android.widget.TextView) byId(root, R.id.tvEmptyVideoClip),
                (com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView) byTag(root, "binding_46"),
                (android.view.View) byId(root, R.id.vBeats),
                (android.view.View) byId(root, R.id.vMask)));
    }

    // layout_track_parent: TrackBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_track_parent(View root) {
        // The root itself must be a TrackView: it is cast to that class as the only field.
        return attach(root, new app.databinding.TrackBinding(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.timeline.TrackView) root));
    }

    // layout_transform_track_container: TimelineKeyframeBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_transform_track_container(View root) {
        // The ConstraintLayout tagged binding_5 leads; flKeyframe, the leftSpace and rightSpace
        // Spaces and timeLineView follow by id.
        return attach(root, new app.databinding.TimelineKeyframeBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_5"),
                (android.widget.FrameLayout) byId(root, R.id.flKeyframe),
                (android.widget.Space) byId(root, R.id.leftSpace),
                (android.widget.Space) byId(root, R.id.rightSpace),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView) byId(root, R.id.timeLineView)));
    }

    // layout_video_fx_bottom_panel: VfxTrackBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_video_fx_bottom_panel(View root) {
        // Views tagged binding_23 to binding_32 (with a gap) are spread among the id lookups; the
        // three popup icons go ivVfxPopupTrimExtendL, ivVfxPopupMove, ivVfxPopupTrimExtendR, and
        // binding_32 must be a VideoFxTrackScrollView.
        return attach(root, new app.databinding.VfxTrackBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_23"),
                (android.widget.FrameLayout) byId(root, R.id.flVfxBottomContainer),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (android.widget.ImageView) byId(root, R.id.ivCTAMedia),
                (android.widget.ImageView) byId(root, R.id.ivAddVideoFx),
                (android.widget.ImageView) byId(root, R.id.ivVfxPopupTrimExtendL),
                (android.widget.ImageView) byId(root, R.id.ivVfxPopupMove),
                (android.widget.ImageView) byId(root, R.id.ivVfxPopupTrimExtendR),
                (android.widget.ImageView) byTag(root, "binding_24"),
                (android.widget.LinearLayout) byId(root, R.id.llTime),
                (androidx.appcompat.widget.LinearLayoutCompat) byId(root, R.id.llCTA),
                (androidx.appcompat.widget.LinearLayoutCompat) byId(root, R.id.llVfxPopup),
                (android.widget.Space) byTag(root, "binding_25"),
                (android.widget.TextView) byId(root, R.id.tvTimeDetail),
                (android.widget.TextView) byId(root, R.id.tvTimeDuration),
                (android.view.View) byId(root, R.id.vCenterLine),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_27"),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_28"),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_29"),
                (android.widget.ImageView) byTag(root, "binding_30"),
                (androidx.appcompat.widget.AppCompatTextView) byTag(root, "binding_31"),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackScrollView) byTag(root, "binding_32")));
    }

    // layout_video_fx_track_container: VideoFxTrackBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_video_fx_track_container(View root) {
        // The root is cast to VideoFxTrackClipContainer right after rlVfx, so the layout's top
        // element must be that class; the TimeLineView here has the id timeLine, not the
        // timeLineView the other track containers use.
        return attach(root, new app.databinding.VideoFxTrackBinding2(
                null,
                root,
                (android.widget.FrameLayout) byId(root, R.id.flTimeLine),
                (android.widget.Space) byId(root, R.id.leftPlaceholder),
                (android.widget.LinearLayout) byId(root, R.id.llFrames),
                (android.widget.Space) byId(root, R.id.rightPlaceholder),
                (android.widget.RelativeLayout) byId(root, R.id.rlVfx),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackClipContainer) root,
                (com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView) byId(root, R.id.timeLine),
                (com.synerix.android.mvmaker.mveditor.edit.music.beat.AudioBeatsView) byId(root, R.id.vBeats),
                (android.view.View) byId(root, R.id.vCutMask),
                (android.view.View) byId(root, R.id.vMask),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackRangeSlider) byId(root, R.id.vfxRangeSlider),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.effect.TrackDragIndicatorView) byId(root, R.id.vfxTrackIndicatorView),
                (android.widget.Space) byId(root, R.id.vfxTrackSpace)));
    }

    // layout_video_fx_track_view: VideoFxTrackBinding4 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_video_fx_track_view(View root) {
        // The root is the one field, cast to VideoFxTrackView.
        return attach(root, new app.databinding.VideoFxTrackBinding4(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.fragment.videofx.VideoFxTrackView) root));
    }

    // layout_video_trim_track_container: TimelineBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_video_trim_track_container(View root) {
        // frameListView must be a MultiThumbnailSequenceView; the placeholders, the llTimeLine
        // RelativeLayout and the TimeLineView are found by id, as in the cover track container.
        return attach(root, new app.databinding.TimelineBinding2(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.timeline.frame.MultiThumbnailSequenceView) byId(root, R.id.frameListView),
                (android.widget.Space) byId(root, R.id.leftPlaceholder),
                (android.widget.Space) byId(root, R.id.rightPlaceholder),
                (android.widget.RelativeLayout) byId(root, R.id.llTimeLine),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView) byId(root, R.id.timeLineView)));
    }

    // layout_video_trim_track_view: TrimTrackBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_video_trim_track_view(View root) {
        // The VideoTrimTrackView tagged binding_1 is the one field.
        return attach(root, new app.databinding.TrimTrackBinding2(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.fragment.trim.view.VideoTrimTrackView) byTag(root, "binding_1")));
    }

    // layout_voice_bottom_panel: VoiceRecordBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_voice_bottom_panel(View root) {
        // The VoiceRecordButton tagged binding_7 leads, then iv_cancel, the ConstraintLayout
        // binding_8, trackContainer by id, a TextView binding_9 and a View binding_10.
        return attach(root, new app.databinding.VoiceRecordBinding2(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordButton) byTag(root, "binding_7"),
                (android.widget.ImageView) byId(root, R.id.iv_cancel),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_8"),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordTrackContainer) byId(root, R.id.trackContainer),
                (android.widget.TextView) byTag(root, "binding_9"),
                (android.view.View) byTag(root, "binding_10")));
    }

    // layout_voice_fx_bottom_panel: VoiceDialogBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_voice_fx_bottom_panel(View root) {
        // Cancel and confirm icons by id, the ConstraintLayout tagged binding_5, the rvVoice list
        // and the ExpandAnimationView tagged binding_6.
        return attach(root, new app.databinding.VoiceDialogBinding(
                null,
                root,
                (android.widget.ImageView) byId(root, R.id.iv_cancel),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_5"),
                (androidx.recyclerview.widget.RecyclerView) byId(root, R.id.rvVoice),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView) byTag(root, "binding_6")));
    }

    // layout_voice_recorder_track_container: TimelineBinding3 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_voice_recorder_track_container(View root) {
        // VoiceTrackContainer (binding_7) and the RelativeLayout (binding_9) have no ids; the
        // placeholders, llFrames and timeLineView are found by id.
        return attach(root, new app.databinding.TimelineBinding3(
                null,
                root,
                (android.widget.Space) byId(root, R.id.leftPlaceholder),
                (android.widget.LinearLayout) byId(root, R.id.llFrames),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.voice.VoiceTrackContainer) byTag(root, "binding_7"),
                (android.widget.Space) byId(root, R.id.rightPlaceholder),
                (android.widget.RelativeLayout) byTag(root, "binding_9"),
                (com.synerix.android.mvmaker.mveditor.edit.timeline.TimeLineView) byId(root, R.id.timeLineView)));
    }

    // layout_voice_recorder_track_view: VoiceTrackBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_voice_recorder_track_view(View root) {
        // The VoiceRecordTrackView tagged binding_1 is the one field.
        return attach(root, new app.databinding.VoiceTrackBinding2(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.fragment.voice.view.VoiceRecordTrackView) byTag(root, "binding_1")));
    }

    // layout_volume_bottom_panel: AudioVolumeBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_layout_volume_bottom_panel(View root) {
        // fadeIn and fadeOut must be SeekBars, srvIntensity a VolumeRulerView and tvApplyAll an
        // ExpandAnimationView; the root, cast to ConstraintLayout, comes right after iv_confirm.
        return attach(root, new app.databinding.AudioVolumeBinding(
                null,
                root,
                (android.widget.SeekBar) byId(root, R.id.fadeIn),
                (android.widget.SeekBar) byId(root, R.id.fadeOut),
                (android.widget.ImageView) byId(root, R.id.ivMute),
                (android.widget.ImageView) byId(root, R.id.iv_cancel),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (androidx.constraintlayout.widget.ConstraintLayout) root,
                (com.synerix.android.mvmaker.mveditor.edit.fragment.volume.VolumeRulerView) byId(root, R.id.srvIntensity),
                (com.synerix.android.mvmaker.mveditor.edit.fragment.view.ExpandAnimationView) byId(root, R.id.tvApplyAll),
                (android.widget.TextView) byId(root, R.id.tvFadeOut),
                (android.widget.TextView) byId(root, R.id.tvFadeOutValue),
                (android.widget.TextView) byId(root, R.id.tvVolume)));
    }

    // mine_rename_layout: PhotoRenameBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_mine_rename_layout(View root) {
        // The ConstraintLayout binding_6 and EditText binding_7 have no ids; ivDone must be a
        // RoundedImageView, while ivPhoto is an AppCompatImageView.
        return attach(root, new app.databinding.PhotoRenameBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_6"),
                (android.widget.EditText) byTag(root, "binding_7"),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivPhoto),
                (com.makeramen.roundedimageview.RoundedImageView) byId(root, R.id.ivDone)));
    }

    // popup_main_iap_trial: ToastPopupBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_popup_main_iap_trial(View root) {
        // All three fields are plain Views by tag, binding_3 to binding_5, so the layout may
        // change their classes without breaking these casts.
        return attach(root, new app.databinding.ToastPopupBinding(
                null,
                root,
                (android.view.View) byTag(root, "binding_3"),
                (android.view.View) byTag(root, "binding_4"),
                (android.view.View) byTag(root, "binding_5")));
    }

    // popup_menu_guide: GuideMaskBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_popup_menu_guide(View root) {
        // The fields are the ConstraintLayout tagged binding_3, the lvMenu LottieAnimationView and
        // the vGuideMask View.
        return attach(root, new app.databinding.GuideMaskBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_3"),
                (com.airbnb.lottie.LottieAnimationView) byId(root, R.id.lvMenu),
                (android.view.View) byId(root, R.id.vGuideMask)));
    }

    // setting_common_vip_banner_layout: VipBannerBinding2 takes its views as constructor arguments.
    private static ViewDataBinding bind_setting_common_vip_banner_layout(View root) {
        // tvGoAction is taken as a plain View, so it need not be a TextView; the ConstraintLayout
        // binding_7 and the TextView binding_8 are found by tag.
        return attach(root, new app.databinding.VipBannerBinding2(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_7"),
                (androidx.appcompat.widget.AppCompatImageView) byId(root, R.id.ivBannerBgLogo),
                (android.widget.TextView) byId(root, R.id.tvUnlock),
                (android.widget.TextView) byTag(root, "binding_8"),
                (android.view.View) byId(root, R.id.tvGoAction)));
    }

    // setting_promo_unlock_banner_layout: BannerUnlockBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_setting_promo_unlock_banner_layout(View root) {
        // The ConstraintLayout tagged binding_6 and the vBackground View are the two fields.
        return attach(root, new app.databinding.BannerUnlockBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_6"),
                (android.view.View) byId(root, R.id.vBackground)));
    }

    // sticker_custom_fragment: StickerContainerBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_sticker_custom_fragment(View root) {
        // The CustomStickerContainer tagged binding_1 is the one field, as on the emoji and
        // history sticker pages, each with its own container class.
        return attach(root, new app.databinding.StickerContainerBinding(
                null,
                root,
                (com.synerix.android.mvmaker.mveditor.edit.stick.view.CustomStickerContainer) byTag(root, "binding_1")));
    }


    // vfx_adjust_view: TabPagerBindingImpl takes its views as constructor arguments.
    private static ViewDataBinding bind_vfx_adjust_view(View root) {
        // TabPagerBindingImpl is not TabPagerBinding5, which the View[] overload builds for
        // text_animation_item_view; here the fields are the ConstraintLayout binding_5, the cancel
        // and confirm icons, tabLayout and viewPager.
        return attach(root, new app.databinding.TabPagerBindingImpl(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_5"),
                (android.widget.ImageView) byId(root, R.id.iv_cancel),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (com.google.android.material.tabs.TabLayout) byId(root, R.id.tabLayout),
                (androidx.viewpager2.widget.ViewPager2) byId(root, R.id.viewPager)));
    }

    // vfx_board_view: VfxDetailBinding takes its views as constructor arguments.
    private static ViewDataBinding bind_vfx_board_view(View root) {
        // The TabLayout is found by tag binding_6 here, not by id as in vfx_adjust_view, and pbVfx
        // must be a ProgressBar.
        return attach(root, new app.databinding.VfxDetailBinding(
                null,
                root,
                (androidx.constraintlayout.widget.ConstraintLayout) byTag(root, "binding_5"),
                (android.widget.ImageView) byId(root, R.id.iv_confirm),
                (android.widget.ProgressBar) byId(root, R.id.pbVfx),
                (com.google.android.material.tabs.TabLayout) byTag(root, "binding_6"),
                (androidx.viewpager2.widget.ViewPager2) byId(root, R.id.vpVFXDetail)));
    }
}
