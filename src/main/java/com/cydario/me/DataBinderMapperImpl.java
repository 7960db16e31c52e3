/*
 * Data binding mapper for this module. Given a layout resource id and an inflated root view, it
 * builds the matching generated binding class after checking the root's tag. The static layoutIds
 * table turns resource ids into local case numbers, and getDataBinder switches on that number.
 * Each case accepts only the tag "layout/<name>_0". Ids outside the table return null, and
 * collectDependencies lists the mappers of other modules and libraries that the data binding
 * library also consults. getLayoutId and convertBrIdToString answer from the shared tables in the
 * lookup package.
 */
package com.cydario.me;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cydario.me.databinding.ActivityAccountManagerBindingImpl;
import com.cydario.me.databinding.ActivityAddMyWayBindingImpl;
import com.cydario.me.databinding.ActivityBindPhone2BindingImpl;
import com.cydario.me.databinding.ActivityBindPhoneBindingImpl;
import com.cydario.me.databinding.ActivityBindVerifBindingImpl;
import com.cydario.me.databinding.ActivityBindVerifOldBindingImpl;
import com.cydario.me.databinding.ActivityEditUserInfoBindingImpl;
import com.cydario.me.databinding.ActivityExpDetailBindingImpl;
import com.cydario.me.databinding.ActivityFeedBackLayoutBindingImpl;
import com.cydario.me.databinding.ActivityGeneralSetBindingImpl;
import com.cydario.me.databinding.ActivityGroupHouseCouponLayoutBindingImpl;
import com.cydario.me.databinding.ActivityInviteRecordBindingImpl;
import com.cydario.me.databinding.ActivityLoginSetBindingImpl;
import com.cydario.me.databinding.ActivityMineWelcomeLayoutBindingImpl;
import com.cydario.me.databinding.ActivityMyObiRecordBindingImpl;
import com.cydario.me.databinding.ActivityNotificationSetBindingImpl;
import com.cydario.me.databinding.ActivityPrivacySetBindingImpl;
import com.cydario.me.databinding.ActivityQrcodeBindingImpl;
import com.cydario.me.databinding.ActivitySecuritySetBindingImpl;
import com.cydario.me.databinding.ActivitySetLableBindingImpl;
import com.cydario.me.databinding.ActivitySettingPwdBindingImpl;
import com.cydario.me.databinding.ActivityUserInfoBindingImpl;
import com.cydario.me.databinding.ActivityUserLevelDetailBindingImpl;
import com.cydario.me.databinding.ActivityVipCouponLayoutBindingImpl;
import com.cydario.me.databinding.FragmentVipCenterLayoutBindingImpl;
import com.cydario.me.databinding.MeActivityGroupAssistantSetLayoutBindingImpl;
import com.cydario.me.databinding.MeActivityVipBlackCenterLayoutBindingImpl;

import java.util.ArrayList;
import java.util.List;

import lookup.BR;
import lookup.LayoutIdLookup;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps a layout resource id to a local index from 1 to 27. The index picks a case in
     * getDataBinder, so the map and the switch must stay in step. Ids not in the map read as 0,
     * meaning the layout does not belong to this module.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(26);

    static {
        // The put order fixes the case numbers. Changing an index here means moving the matching
        // case in getDataBinder.
        layoutIds.put(R.layout.activity_account_manager, 1);
        layoutIds.put(R.layout.activity_add_my_way, 2);
        layoutIds.put(R.layout.activity_bind_phone, 3);
        layoutIds.put(R.layout.activity_bind_phone2, 4);
        layoutIds.put(R.layout.activity_bind_verif_old, 5);
        layoutIds.put(R.layout.activity_edit_user_info, 6);
        layoutIds.put(R.layout.activity_exp_detail, 7);
        layoutIds.put(R.layout.activity_feed_back_layout, 8);
        layoutIds.put(R.layout.activity_general_set, 9);
        layoutIds.put(R.layout.activity_group_house_coupon_layout, 10);
        layoutIds.put(R.layout.activity_invite_record, 11);
        layoutIds.put(R.layout.activity_login_set, 12);
        layoutIds.put(R.layout.activity_mine_welcome_layout, 13);
        layoutIds.put(R.layout.activity_my_obi_record, 14);
        layoutIds.put(R.layout.activity_notification_set, 15);
        layoutIds.put(R.layout.activity_privacy_set, 16);
        layoutIds.put(R.layout.activity_qrcode, 17);
        layoutIds.put(R.layout.activity_security_set, 18);
        layoutIds.put(R.layout.activity_set_lable, 19);
        layoutIds.put(R.layout.activity_setting_pwd, 20);
        layoutIds.put(R.layout.activity_user_info, 21);
        layoutIds.put(R.layout.activity_user_level_detail, 22);
        layoutIds.put(R.layout.activity_vip_coupon_layout, 23);
        layoutIds.put(R.layout.fragment_vip_center_layout, 24);
        layoutIds.put(R.layout.me_activity_group_assistant_set_layout, 25);
        layoutIds.put(R.layout.me_activity_vip_black_center_layout, 26);
        // activity_bind_verif takes the last index, 27, out of name order, and its case is
        // likewise last in the switch. The capacity of 26 is only a starting size, and
        // SparseIntArray grows to hold this 27th entry.
        layoutIds.put(R.layout.activity_bind_verif, 27);
    }

    @Override
    public final List collectDependencies() {
        // The capacity of 4 matches the four mappers added below. Layouts these modules own are
        // resolved by their own mappers, not by this class.
        ArrayList result = new ArrayList(4);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.cydario.baselib.DataBinderMapperImpl());
        result.add(new com.cydario.main.DataBinderMapperImpl());
        result.add(new top.zibin.luban.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an id from another module falls
        // through to the null return.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            Object tag = view.getTag();
            // The generated layout tags its root view. A null tag here means the view did not come
            // from a data binding layout, which is an error rather than a miss.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            } else {
                // Each case compares the tag with the layout's "_0" tag. A match builds the
                // binding; a mismatch throws IllegalArgumentException naming the layout and the
                // tag received.
                switch(localizedLayoutId) {
                    case 1:
                        if("layout/activity_account_manager_0".equals(tag)) {
                            return new ActivityAccountManagerBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_account_manager is invalid. Received: " + tag);
                    case 2:
                        if("layout/activity_add_my_way_0".equals(tag)) {
                            return new ActivityAddMyWayBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_add_my_way is invalid. Received: " + tag);
                    case 3:
                        if("layout/activity_bind_phone_0".equals(tag)) {
                            return new ActivityBindPhoneBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
                    case 4:
                        if("layout/activity_bind_phone2_0".equals(tag)) {
                            return new ActivityBindPhone2BindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_bind_phone2 is invalid. Received: " + tag);
                    case 5:
                        if("layout/activity_bind_verif_old_0".equals(tag)) {
                            return new ActivityBindVerifOldBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_bind_verif_old is invalid. Received: " + tag);
                    case 6:
                        if("layout/activity_edit_user_info_0".equals(tag)) {
                            return new ActivityEditUserInfoBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_edit_user_info is invalid. Received: " + tag);
                    case 7:
                        if("layout/activity_exp_detail_0".equals(tag)) {
                            return new ActivityExpDetailBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_exp_detail is invalid. Received: " + tag);
                    case 8:
                        if("layout/activity_feed_back_layout_0".equals(tag)) {
                            return new ActivityFeedBackLayoutBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_feed_back_layout is invalid. Received: " + tag);
                    case 9:
                        if("layout/activity_general_set_0".equals(tag)) {
                            return new ActivityGeneralSetBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_general_set is invalid. Received: " + tag);
                    case 10:
                        if("layout/activity_group_house_coupon_layout_0".equals(tag)) {
                            return new ActivityGroupHouseCouponLayoutBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_group_house_coupon_layout is invalid. Received: " + tag);
                    case 11:
                        if("layout/activity_invite_record_0".equals(tag)) {
                            return new ActivityInviteRecordBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_invite_record is invalid. Received: " + tag);
                    case 12:
                        if("layout/activity_login_set_0".equals(tag)) {
                            return new ActivityLoginSetBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_login_set is invalid. Received: " + tag);
                    case 13:
                        if("layout/activity_mine_welcome_layout_0".equals(tag)) {
                            return new ActivityMineWelcomeLayoutBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_mine_welcome_layout is invalid. Received: " + tag);
                    case 14:
                        if("layout/activity_my_obi_record_0".equals(tag)) {
                            return new ActivityMyObiRecordBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_my_obi_record is invalid. Received: " + tag);
                    case 15:
                        if("layout/activity_notification_set_0".equals(tag)) {
                            return new ActivityNotificationSetBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_notification_set is invalid. Received: " + tag);
                    case 16:
                        if("layout/activity_privacy_set_0".equals(tag)) {
                            return new ActivityPrivacySetBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_privacy_set is invalid. Received: " + tag);
                    case 17:
                        if("layout/activity_qrcode_0".equals(tag)) {
                            return new ActivityQrcodeBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_qrcode is invalid. Received: " + tag);
                    case 18:
                        if("layout/activity_security_set_0".equals(tag)) {
                            return new ActivitySecuritySetBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_security_set is invalid. Received: " + tag);
                    case 19:
                        if("layout/activity_set_lable_0".equals(tag)) {
                            return new ActivitySetLableBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_set_lable is invalid. Received: " + tag);
                    case 20:
                        if("layout/activity_setting_pwd_0".equals(tag)) {
                            return new ActivitySettingPwdBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_setting_pwd is invalid. Received: " + tag);
                    case 21:
                        if("layout/activity_user_info_0".equals(tag)) {
                            return new ActivityUserInfoBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
                    case 22:
                        if("layout/activity_user_level_detail_0".equals(tag)) {
                            return new ActivityUserLevelDetailBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_user_level_detail is invalid. Received: " + tag);
                    case 23:
                        if("layout/activity_vip_coupon_layout_0".equals(tag)) {
                            return new ActivityVipCouponLayoutBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for activity_vip_coupon_layout is invalid. Received: " + tag);
                    case 24:
                        if("layout/fragment_vip_center_layout_0".equals(tag)) {
                            return new FragmentVipCenterLayoutBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for fragment_vip_center_layout is invalid. Received: " + tag);
                    case 25:
                        if("layout/me_activity_group_assistant_set_layout_0".equals(tag)) {
                            return new MeActivityGroupAssistantSetLayoutBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for me_activity_group_assistant_set_layout is invalid. Received: " + tag);
                    case 26:
                        if("layout/me_activity_vip_black_center_layout_0".equals(tag)) {
                            return new MeActivityVipBlackCenterLayoutBindingImpl(view, component);
                        }

                        throw new IllegalArgumentException("The tag for me_activity_vip_black_center_layout is invalid. Received: " + tag);
                    case 27:
                        if("layout/activity_bind_verif_0".equals(tag)) {
                            // Unlike every other case, this constructor takes the component first
                            // and the view second.
                            return new ActivityBindVerifBindingImpl(component, view);
                        }

                        throw new IllegalArgumentException("The tag for activity_bind_verif is invalid. Received: " + tag);
                }
            }
        }

        // Reached only for ids not in layoutIds, because every index from 1 to 27 has a case that
        // either returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // The multi-view form builds no binding in this module. For a known layout it only checks
        // that the first view has a tag, and it returns null in every case. An empty or null array
        // skips the check.
        if(view != null && view.length != 0 && layoutIds.get(layoutId) > 0) {
            if(view[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }

        return null;
    }

    @Override
    public final int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag yields 0 without a lookup, the same as an unknown tag.
        if(tag == null) {
            return 0;
        } else {
            // LayoutIdLookup.keys maps a tag string to its layout resource id. A missing entry
            // gives 0.
            tmpVal = (Integer) LayoutIdLookup.keys.get(tag);
            return tmpVal != null?tmpVal.intValue():0;
        }
    }

    @Override
    public final String convertBrIdToString(int localId) {
        // Looks up the name of a binding variable by its id in the shared BR.keys table.
        return (String) BR.keys.get(localId);
    }

}
