package lookup;

import com.cydario.me.R;

import java.util.HashMap;

/**
 * The me module's data binding layouts by root tag ("layout/<name>_0"), for
 * DataBinderMapperImpl.getLayoutId.
 */
public abstract class LayoutIdLookup {
    public static final HashMap<String, Integer> keys = new HashMap<>(26);

    static {
        keys.put("layout/activity_account_manager_0", R.layout.activity_account_manager);
        keys.put("layout/activity_add_my_way_0", R.layout.activity_add_my_way);
        keys.put("layout/activity_bind_phone_0", R.layout.activity_bind_phone);
        keys.put("layout/activity_bind_phone2_0", R.layout.activity_bind_phone2);
        keys.put("layout/activity_bind_verif_0", R.layout.activity_bind_verif);
        keys.put("layout/activity_bind_verif_old_0", R.layout.activity_bind_verif_old);
        keys.put("layout/activity_edit_user_info_0", R.layout.activity_edit_user_info);
        keys.put("layout/activity_exp_detail_0", R.layout.activity_exp_detail);
        keys.put("layout/activity_feed_back_layout_0", R.layout.activity_feed_back_layout);
        keys.put("layout/activity_general_set_0", R.layout.activity_general_set);
        keys.put("layout/activity_group_house_coupon_layout_0", R.layout.activity_group_house_coupon_layout);
        keys.put("layout/activity_invite_record_0", R.layout.activity_invite_record);
        keys.put("layout/activity_login_set_0", R.layout.activity_login_set);
        keys.put("layout/activity_mine_welcome_layout_0", R.layout.activity_mine_welcome_layout);
        keys.put("layout/activity_my_obi_record_0", R.layout.activity_my_obi_record);
        keys.put("layout/activity_notification_set_0", R.layout.activity_notification_set);
        keys.put("layout/activity_privacy_set_0", R.layout.activity_privacy_set);
        keys.put("layout/activity_qrcode_0", R.layout.activity_qrcode);
        keys.put("layout/activity_security_set_0", R.layout.activity_security_set);
        keys.put("layout/activity_set_lable_0", R.layout.activity_set_lable);
        keys.put("layout/activity_setting_pwd_0", R.layout.activity_setting_pwd);
        keys.put("layout/activity_user_info_0", R.layout.activity_user_info);
        keys.put("layout/activity_user_level_detail_0", R.layout.activity_user_level_detail);
        keys.put("layout/activity_vip_coupon_layout_0", R.layout.activity_vip_coupon_layout);
        keys.put("layout/fragment_vip_center_layout_0", R.layout.fragment_vip_center_layout);
        keys.put("layout/me_activity_group_assistant_set_layout_0", R.layout.me_activity_group_assistant_set_layout);
        keys.put("layout/me_activity_vip_black_center_layout_0", R.layout.me_activity_vip_black_center_layout);
    }
}
