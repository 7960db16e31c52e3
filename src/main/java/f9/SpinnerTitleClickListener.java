package f9;

import com.cydario.main.R;

import java.util.HashMap;

/**
 * The main module's data binding layouts by root tag ("layout/<name>_0"), for
 * DataBinderMapperImpl.getLayoutId: the 44 layouts its layoutIdLookup binds.
 */
public final class SpinnerTitleClickListener {
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(44);

    static {
        layoutIds.put("layout/actiivty_forward_0", R.layout.actiivty_forward);
        layoutIds.put("layout/activity_add_friend_0", R.layout.activity_add_friend);
        layoutIds.put("layout/activity_add_group_friend_0", R.layout.activity_add_group_friend);
        layoutIds.put("layout/activity_add_team_apply_layout_0", R.layout.activity_add_team_apply_layout);
        layoutIds.put("layout/activity_change_team_announcement_0", R.layout.activity_change_team_announcement);
        layoutIds.put("layout/activity_create_team_layout_0", R.layout.activity_create_team_layout);
        layoutIds.put("layout/activity_edit_team_info_0", R.layout.activity_edit_team_info);
        layoutIds.put("layout/activity_file_helper_layout_0", R.layout.activity_file_helper_layout);
        layoutIds.put("layout/activity_find_detail_0", R.layout.activity_find_detail);
        layoutIds.put("layout/activity_find_group_detail_0", R.layout.activity_find_group_detail);
        layoutIds.put("layout/activity_find_more_0", R.layout.activity_find_more);
        layoutIds.put("layout/activity_group_friend_0", R.layout.activity_group_friend);
        layoutIds.put("layout/activity_group_list_0", R.layout.activity_group_list);
        layoutIds.put("layout/activity_group_voting_layout_0", R.layout.activity_group_voting_layout);
        layoutIds.put("layout/activity_increase_number_0", R.layout.activity_increase_number);
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        layoutIds.put("layout/activity_manage_emoticon_layout_0", R.layout.activity_manage_emoticon_layout);
        layoutIds.put("layout/activity_near_detail_0", R.layout.activity_near_detail);
        layoutIds.put("layout/activity_p2p_setting_0", R.layout.activity_p2p_setting);
        layoutIds.put("layout/activity_profile_setting_0", R.layout.activity_profile_setting);
        layoutIds.put("layout/activity_ptop_mseeage_0", R.layout.activity_ptop_mseeage);
        layoutIds.put("layout/activity_report_layout_0", R.layout.activity_report_layout);
        layoutIds.put("layout/activity_search_friend_0", R.layout.activity_search_friend);
        layoutIds.put("layout/activity_select_friend_layout_0", R.layout.activity_select_friend_layout);
        layoutIds.put("layout/activity_select_group_0", R.layout.activity_select_group);
        layoutIds.put("layout/activity_select_location_0", R.layout.activity_select_location);
        layoutIds.put("layout/activity_set_group_0", R.layout.activity_set_group);
        layoutIds.put("layout/activity_set_team_lable_0", R.layout.activity_set_team_lable);
        layoutIds.put("layout/activity_team_all_mute_layout_0", R.layout.activity_team_all_mute_layout);
        layoutIds.put("layout/activity_team_manager_0", R.layout.activity_team_manager);
        layoutIds.put("layout/activity_team_member_info_0", R.layout.activity_team_member_info);
        layoutIds.put("layout/activity_team_mseeage_0", R.layout.activity_team_mseeage);
        layoutIds.put("layout/activity_team_setting_0", R.layout.activity_team_setting);
        layoutIds.put("layout/activity_team_torn_announcement_0", R.layout.activity_team_torn_announcement);
        layoutIds.put("layout/activity_user_info_near_0", R.layout.activity_user_info_near);
        layoutIds.put("layout/fragment_friends_0", R.layout.fragment_friends);
        layoutIds.put("layout/fragment_home_0", R.layout.fragment_home);
        layoutIds.put("layout/fragment_mine_0", R.layout.fragment_mine);
        layoutIds.put("layout/main_activity_manager_recent_list_layout_0", R.layout.main_activity_manager_recent_list_layout);
        layoutIds.put("layout/main_activity_mannager_all_friend_layout_0", R.layout.main_activity_mannager_all_friend_layout);
        layoutIds.put("layout/main_activity_mannager_all_group_layout_0", R.layout.main_activity_mannager_all_group_layout);
        layoutIds.put("layout/main_activity_mannager_ban_group_layout_0", R.layout.main_activity_mannager_ban_group_layout);
        layoutIds.put("layout/main_activity_send_blessing_bag_layout_0", R.layout.main_activity_send_blessing_bag_layout);
        layoutIds.put("layout/main_activity_square_manager_layout_0", R.layout.main_activity_square_manager_layout);
    }

    private SpinnerTitleClickListener() {
    }
}
