/*
 * Turns a layout resource id and an inflated view into the ViewDataBinding object for one of this
 * module's layouts. getDataBinder converts the resource id to a local index through
 * layoutIdLookup, checks the root view's tag against the one string that layout accepts, and
 * builds the binding. Most cases pass the view to the binding class's own constructor, while
 * activity_main, fragment_friends and fragment_mine assemble their bindings here from mapBindings
 * slots. getLayoutId maps a tag string back to a resource id through InnerLayoutIdLookup, and
 * convertBrIdToString names variable ids through InnerBrLookup. All three tables are filled once
 * in static initializers and only read afterwards.
 */
package com.cydario.main;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.cydario.commonlib.tri.refresh.ZMSmartRefreshLayout;
import com.cydario.commonlib.uikit.view.HeadImageView;
import com.cydario.commonlib.widget.sortlist.SideBar;
import com.cydario.commonlib.widget.user.NameStyleTextView;
import com.cydario.main.databinding.ActiivtyForwardBindingImpl;
import com.cydario.main.databinding.ActivityAddFriendBindingImpl;
import com.cydario.main.databinding.ActivityAddGroupFriendBindingImpl;
import com.cydario.main.databinding.ActivityAddTeamApplyLayoutBindingImpl;
import com.cydario.main.databinding.ActivityChangeTeamAnnouncementBindingImpl;
import com.cydario.main.databinding.ActivityCreateTeamLayoutBindingImpl;
import com.cydario.main.databinding.ActivityEditTeamInfoBindingImpl;
import com.cydario.main.databinding.ActivityFileHelperLayoutBindingImpl;
import com.cydario.main.databinding.ActivityFindDetailBindingImpl;
import com.cydario.main.databinding.ActivityFindGroupDetailBindingImpl;
import com.cydario.main.databinding.ActivityFindMoreBindingImpl;
import com.cydario.main.databinding.ActivityFriendVerifcationBindingImpl;
import com.cydario.main.databinding.FragmentFindLayoutBindingImpl;
import com.cydario.main.databinding.ActivityGroupFriendBindingImpl;
import com.cydario.main.databinding.ActivityGroupListBindingImpl;
import com.cydario.main.databinding.ActivityGroupVotingLayoutBindingImpl;
import com.cydario.main.databinding.ActivityIncreaseNumberBindingImpl;
import com.cydario.main.databinding.ActivityMainBindingImpl;
import com.cydario.main.databinding.ActivityManageEmoticonLayoutBindingImpl;
import com.cydario.main.databinding.ActivityNearDetailBindingImpl;
import com.cydario.main.databinding.ActivityP2pSettingBindingImpl;
import com.cydario.main.databinding.ActivityProfileSettingBindingImpl;
import com.cydario.main.databinding.ActivityPtopMseeageBindingImpl;
import com.cydario.main.databinding.ActivityReportLayoutBindingImpl;
import com.cydario.main.databinding.ActivitySearchFriendBindingImpl;
import com.cydario.main.databinding.ActivitySelectFriendLayoutBindingImpl;
import com.cydario.main.databinding.ActivitySelectGroupBindingImpl;
import com.cydario.main.databinding.ActivitySelectLocationBindingImpl;
import com.cydario.main.databinding.ActivitySetGroupBindingImpl;
import com.cydario.main.databinding.ActivitySetTeamLableBindingImpl;
import com.cydario.main.databinding.ActivityTeamAllMuteLayoutBindingImpl;
import com.cydario.main.databinding.ActivityTeamManagerBindingImpl;
import com.cydario.main.databinding.ActivityTeamMemberInfoBindingImpl;
import com.cydario.main.databinding.ActivityTeamMseeageBindingImpl;
import com.cydario.main.databinding.ActivityTeamSettingBindingImpl;
import com.cydario.main.databinding.ActivityTeamTornAnnouncementBindingImpl;
import com.cydario.main.databinding.ActivityUserInfoNearBindingImpl;
import com.cydario.main.databinding.FragmentFriendsBindingImpl;
import com.cydario.main.databinding.FragmentHomeBindingImpl;
import com.cydario.main.databinding.FragmentMineBindingImpl;
import com.cydario.main.databinding.MainActivityManagerRecentListLayoutBindingImpl;
import com.cydario.main.databinding.MainActivityMannagerAllFriendLayoutBindingImpl;
import com.cydario.main.databinding.MainActivityMannagerAllGroupLayoutBindingImpl;
import com.cydario.main.databinding.MainActivityMannagerBanGroupLayoutBindingImpl;
import com.cydario.main.databinding.MainActivitySendBlessingBagLayoutBindingImpl;
import com.cydario.main.databinding.MainActivitySquareManagerLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each override answers a query the androidx data binding runtime makes about this module's
 * layouts. A null or 0 result means this mapper has no answer for that id or tag; it is not an
 * error.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Maps each layout resource id of this module to a local index from 1 to 46, and every index
   * must have a matching case in getDataBinder. The capacity of 44 is a starting size.
   * An id not in the map reads back as 0, which is why 0 is never used as an index.
   */
  public static final SparseIntArray layoutIdLookup = new SparseIntArray(44);

  static {
    // Each number stored here selects the switch case of the same number in getDataBinder. For
    // example, R.layout.activity_main is stored with 16, so inflating that layout runs case 16.
    // Renumbering an entry without moving its case would build the wrong binding class, or fail
    // the tag check.
    layoutIdLookup.put(R.layout.actiivty_forward, 1);
    layoutIdLookup.put(R.layout.activity_add_friend, 2);
    layoutIdLookup.put(R.layout.activity_add_group_friend, 3);
    layoutIdLookup.put(R.layout.activity_add_team_apply_layout, 4);
    layoutIdLookup.put(R.layout.activity_change_team_announcement, 5);
    layoutIdLookup.put(R.layout.activity_create_team_layout, 6);
    layoutIdLookup.put(R.layout.activity_edit_team_info, 7);
    layoutIdLookup.put(R.layout.activity_file_helper_layout, 8);
    layoutIdLookup.put(R.layout.activity_find_detail, 9);
    layoutIdLookup.put(R.layout.activity_find_group_detail, 10);
    layoutIdLookup.put(R.layout.activity_find_more, 11);
    layoutIdLookup.put(R.layout.activity_group_friend, 12);
    layoutIdLookup.put(R.layout.activity_group_list, 13);
    layoutIdLookup.put(R.layout.activity_group_voting_layout, 14);
    layoutIdLookup.put(R.layout.activity_increase_number, 15);
    layoutIdLookup.put(R.layout.activity_main, 16);
    layoutIdLookup.put(R.layout.activity_manage_emoticon_layout, 17);
    layoutIdLookup.put(R.layout.activity_near_detail, 18);
    layoutIdLookup.put(R.layout.activity_p2p_setting, 19);
    layoutIdLookup.put(R.layout.activity_profile_setting, 20);
    layoutIdLookup.put(R.layout.activity_ptop_mseeage, 21);
    layoutIdLookup.put(R.layout.activity_report_layout, 22);
    layoutIdLookup.put(R.layout.activity_search_friend, 23);
    layoutIdLookup.put(R.layout.activity_select_friend_layout, 24);
    layoutIdLookup.put(R.layout.activity_select_group, 25);
    layoutIdLookup.put(R.layout.activity_select_location, 26);
    layoutIdLookup.put(R.layout.activity_set_group, 27);
    layoutIdLookup.put(R.layout.activity_set_team_lable, 28);
    layoutIdLookup.put(R.layout.activity_team_all_mute_layout, 29);
    layoutIdLookup.put(R.layout.activity_team_manager, 30);
    layoutIdLookup.put(R.layout.activity_team_member_info, 31);
    layoutIdLookup.put(R.layout.activity_team_mseeage, 32);
    layoutIdLookup.put(R.layout.activity_team_setting, 33);
    layoutIdLookup.put(R.layout.activity_team_torn_announcement, 34);
    layoutIdLookup.put(R.layout.activity_user_info_near, 35);
    layoutIdLookup.put(R.layout.fragment_friends, 36);
    layoutIdLookup.put(R.layout.fragment_home, 37);
    layoutIdLookup.put(R.layout.fragment_mine, 38);
    layoutIdLookup.put(R.layout.main_activity_manager_recent_list_layout, 39);
    layoutIdLookup.put(R.layout.main_activity_mannager_all_friend_layout, 40);
    layoutIdLookup.put(R.layout.main_activity_mannager_all_group_layout, 41);
    layoutIdLookup.put(R.layout.main_activity_mannager_ban_group_layout, 42);
    layoutIdLookup.put(R.layout.main_activity_send_blessing_bag_layout, 43);
    layoutIdLookup.put(R.layout.main_activity_square_manager_layout, 44);
    // Indexes 45 and 46 come after 44 even though their names sort earlier. SparseIntArray keeps
    // its keys sorted by resource id, so the order of these puts has no effect; only the numbers
    // must stay unique and match the cases.
    layoutIdLookup.put(R.layout.activity_friend_verifcation, 45);
    layoutIdLookup.put(R.layout.fragment_find_layout, 46);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key. Because no layout is stored under 0, the > 0
    // test below separates known ids from unknown ones, and an unknown id goes straight to return
    // null.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once and compared in every case by calling equals on the literal. A
      // non-String tag therefore fails the comparison instead of throwing ClassCastException, and
      // it shows up through its toString in the error message.
      Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // There is no default branch, so an index without a case would leave the switch and return
      // null. Today every index from 1 to 46 has a case.
      switch(localizedLayoutId) {
        // The pattern for a plain case: an exact tag match, then the binding class's (view,
        // component) constructor, which does its own view lookup. Any other tag value, such as one
        // with a suffix other than _0, throws.
        case  1: {
          if("layout/actiivty_forward_0".equals(tag)) {
            return new ActiivtyForwardBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for actiivty_forward is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_add_friend_0".equals(tag)) {
            return new ActivityAddFriendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_add_friend is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_add_group_friend_0".equals(tag)) {
            return new ActivityAddGroupFriendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_add_group_friend is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_add_team_apply_layout_0".equals(tag)) {
            return new ActivityAddTeamApplyLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_add_team_apply_layout is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_change_team_announcement_0".equals(tag)) {
            return new ActivityChangeTeamAnnouncementBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_change_team_announcement is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_create_team_layout_0".equals(tag)) {
            return new ActivityCreateTeamLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_create_team_layout is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_edit_team_info_0".equals(tag)) {
            return new ActivityEditTeamInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_edit_team_info is invalid. Received: " + tag);
        }
        case  8: {
          if("layout/activity_file_helper_layout_0".equals(tag)) {
            return new ActivityFileHelperLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_file_helper_layout is invalid. Received: " + tag);
        }
        case  9: {
          if("layout/activity_find_detail_0".equals(tag)) {
            return new ActivityFindDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_find_detail is invalid. Received: " + tag);
        }
        case  10: {
          if("layout/activity_find_group_detail_0".equals(tag)) {
            return new ActivityFindGroupDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_find_group_detail is invalid. Received: " + tag);
        }
        case  11: {
          if("layout/activity_find_more_0".equals(tag)) {
            return new ActivityFindMoreBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_find_more is invalid. Received: " + tag);
        }
        case  12: {
          if("layout/activity_group_friend_0".equals(tag)) {
            return new ActivityGroupFriendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_group_friend is invalid. Received: " + tag);
        }
        case  13: {
          if("layout/activity_group_list_0".equals(tag)) {
            return new ActivityGroupListBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_group_list is invalid. Received: " + tag);
        }
        case  14: {
          if("layout/activity_group_voting_layout_0".equals(tag)) {
            return new ActivityGroupVotingLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_group_voting_layout is invalid. Received: " + tag);
        }
        case  15: {
          if("layout/activity_increase_number_0".equals(tag)) {
            return new ActivityIncreaseNumberBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_increase_number is invalid. Received: " + tag);
        }
        // Unlike the plain cases, activity_main's binding is assembled here from the array
        // mapBindings returns rather than by its own (view, component) constructor.
        case  16: {
          if("layout/activity_main_0".equals(tag)) {
            // The 7 is the number of slots mapBindings fills for this layout. The null argument
            // means no include information is passed, and ActivityMainBindingImpl.sViewsWithIds
            // supplies the ids of views that carry an id but no binding expression.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 7, null, ActivityMainBindingImpl.sViewsWithIds);
            // Slot 2 is read as a plain View and cast to LinearLayout only when it is passed to
            // the constructor below. The binding class therefore expects a LinearLayout in that
            // slot.
            View view2 = (View) bindings[2];
            LinearLayout layout0 = (LinearLayout) bindings[0];
            FrameLayout frame1 = (FrameLayout) bindings[1];
            CheckBox checkBox3 = (CheckBox) bindings[3];
            CheckBox checkBox4 = (CheckBox) bindings[4];
            CheckBox checkBox5 = (CheckBox) bindings[5];
            CheckBox checkBox6 = (CheckBox) bindings[6];
            // The order of the constructor arguments does not follow the slot order: frame1 (slot
            // 1) comes before slot 2. Each argument must land on the constructor parameter of the
            // matching type, and a wrong cast fails with ClassCastException when this case runs.
            ActivityMainBindingImpl binding = new ActivityMainBindingImpl(component, view, frame1, (LinearLayout) view2, checkBox3,
                checkBox4, checkBox5, checkBox6);
            // -1L is a long with all 64 bits set. It marks every field the binding tracks as dirty
            // before the first binding pass.
            binding.mDirtyFlags = -1L;
            // The binding tag on slot 0 is cleared once the binding holds the view. This keeps the
            // view from being taken for an unbound layout root later.
            layout0.setTag(null);
            // setRootTag attaches the binding to the root view so the binding can be looked up
            // from that view later. invalidateAll then schedules a full rebind, which fills the
            // views from the current variables.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          // Reached when the layout id is known but the root carries another string, for example
          // the tag of a different layout inflated under this id.
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  17: {
          if("layout/activity_manage_emoticon_layout_0".equals(tag)) {
            return new ActivityManageEmoticonLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_manage_emoticon_layout is invalid. Received: " + tag);
        }
        case  18: {
          if("layout/activity_near_detail_0".equals(tag)) {
            return new ActivityNearDetailBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_near_detail is invalid. Received: " + tag);
        }
        case  19: {
          if("layout/activity_p2p_setting_0".equals(tag)) {
            return new ActivityP2pSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_p2p_setting is invalid. Received: " + tag);
        }
        case  20: {
          if("layout/activity_profile_setting_0".equals(tag)) {
            return new ActivityProfileSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_profile_setting is invalid. Received: " + tag);
        }
        case  21: {
          if("layout/activity_ptop_mseeage_0".equals(tag)) {
            return new ActivityPtopMseeageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_ptop_mseeage is invalid. Received: " + tag);
        }
        case  22: {
          if("layout/activity_report_layout_0".equals(tag)) {
            return new ActivityReportLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_report_layout is invalid. Received: " + tag);
        }
        case  23: {
          if("layout/activity_search_friend_0".equals(tag)) {
            return new ActivitySearchFriendBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_search_friend is invalid. Received: " + tag);
        }
        case  24: {
          if("layout/activity_select_friend_layout_0".equals(tag)) {
            return new ActivitySelectFriendLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_select_friend_layout is invalid. Received: " + tag);
        }
        case  25: {
          if("layout/activity_select_group_0".equals(tag)) {
            return new ActivitySelectGroupBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_select_group is invalid. Received: " + tag);
        }
        case  26: {
          if("layout/activity_select_location_0".equals(tag)) {
            return new ActivitySelectLocationBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_select_location is invalid. Received: " + tag);
        }
        case  27: {
          if("layout/activity_set_group_0".equals(tag)) {
            return new ActivitySetGroupBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_set_group is invalid. Received: " + tag);
        }
        case  28: {
          if("layout/activity_set_team_lable_0".equals(tag)) {
            return new ActivitySetTeamLableBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_set_team_lable is invalid. Received: " + tag);
        }
        case  29: {
          if("layout/activity_team_all_mute_layout_0".equals(tag)) {
            return new ActivityTeamAllMuteLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_team_all_mute_layout is invalid. Received: " + tag);
        }
        case  30: {
          if("layout/activity_team_manager_0".equals(tag)) {
            return new ActivityTeamManagerBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_team_manager is invalid. Received: " + tag);
        }
        case  31: {
          if("layout/activity_team_member_info_0".equals(tag)) {
            return new ActivityTeamMemberInfoBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_team_member_info is invalid. Received: " + tag);
        }
        case  32: {
          if("layout/activity_team_mseeage_0".equals(tag)) {
            return new ActivityTeamMseeageBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_team_mseeage is invalid. Received: " + tag);
        }
        case  33: {
          if("layout/activity_team_setting_0".equals(tag)) {
            return new ActivityTeamSettingBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_team_setting is invalid. Received: " + tag);
        }
        case  34: {
          if("layout/activity_team_torn_announcement_0".equals(tag)) {
            return new ActivityTeamTornAnnouncementBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_team_torn_announcement is invalid. Received: " + tag);
        }
        case  35: {
          if("layout/activity_user_info_near_0".equals(tag)) {
            return new ActivityUserInfoNearBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for activity_user_info_near is invalid. Received: " + tag);
        }
        // fragment_friends is assembled by hand like activity_main, and it also checks an included
        // layout before finishing.
        case  36: {
          if("layout/fragment_friends_0".equals(tag)) {
            // The layout has 16 bound or id-bearing views, so mapBindings fills slots 0 to 15:
            // 0 the root, 1 to 4 the binding_ tags (header, add button, list box, empty view), 5 to
            // 15 FragmentFriendsBindingImpl.sViewsWithIds. Slot 4 is checked separately below.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 16, null,
                FragmentFriendsBindingImpl.sViewsWithIds);
            // Fourteen views are passed, taken from slots in the order the constructor declares
            // its parameters, not in slot order (5, 10, 12, 2, ...). Slots 0 and 4 are not passed.
            // A null slot is passed on as null, because casting null never throws.
            FragmentFriendsBindingImpl binding = new FragmentFriendsBindingImpl(component, view,
                (RelativeLayout) bindings[5], (FrameLayout) bindings[10], (LinearLayout) bindings[12],
                (AppCompatImageView) bindings[2], (ZMSmartRefreshLayout) bindings[11], (RecyclerView) bindings[13],
                (RelativeLayout) bindings[8], (LinearLayout) bindings[3], (SideBar) bindings[14],
                (TextView) bindings[15], (RelativeLayout) bindings[1], (TextView) bindings[6],
                (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[9]);
            // The same all-bits-dirty start as in case 16, set before any tag is cleared.
            binding.mDirtyFlags = -1L;
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            ((View) bindings[2]).setTag(null);
            // the included layout must contain its content text view
            Object include = bindings[4];
            // A null slot 4 means the include produced no view, so the tvContent check and the tag
            // clearing for it are both skipped.
            if(include != null) {
              View includeView = (View) include;
              // findChildViewById searches the children of the included view for tvContent.
              // getResourceName turns the id into its full resource name, so the message names the
              // missing view rather than a bare number.
              int tvContent = R.id.tvContent;
              if((TextView) ViewBindings.findChildViewById(includeView, tvContent) == null) {
                String message = "Missing required view with ID: "
                    .concat(includeView.getResources().getResourceName(tvContent));
                throw new NullPointerException(message);
              }
              LinearLayout includeRoot = (LinearLayout) includeView;
            }
            // These tags are cleared only after the include check, so an include missing tvContent
            // throws before the binding is finished or attached to the root.
            ((View) bindings[3]).setTag(null);
            // This is the same null guard as above, so calling setTag on a missing include can
            // never throw.
            if (include != null) ((View) include).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_friends is invalid. Received: " + tag);
        }
        // fragment_home is again a plain case, built by its own constructor.
        case  37: {
          if("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        // fragment_mine is the third hand-built case. Unlike fragment_friends it has no include to
        // check.
        case  38: {
          if("layout/fragment_mine_0".equals(tag)) {
            // The 21 is the slot count for fragment_mine; the slots follow
            // FragmentMineBindingImpl.sViewsWithIds and the two binding_ tags (1 auto reply, 2 add label).
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 21, null, FragmentMineBindingImpl.sViewsWithIds);
            // The second-to-last argument does not come from the slot array. It is found by id on
            // the root with findViewById, so it is null if the inflated layout has no
            // R.id.tvLabel. Slots 0 and 7 are not passed to the constructor.
            FragmentMineBindingImpl binding = new FragmentMineBindingImpl(component, view,
                (LinearLayout) bindings[3], (HeadImageView) bindings[10], (ImageView) bindings[5],
                (ImageView) bindings[6], (ImageView) bindings[9], (ImageView) bindings[12], (ImageView) bindings[14],
                (RecyclerView) bindings[18], (RecyclerView) bindings[20], (LinearLayout) bindings[13],
                (RelativeLayout) bindings[8], (NameStyleTextView) bindings[11], (TextView) bindings[4],
                (NameStyleTextView) bindings[15], (TextView) bindings[17], (TextView) bindings[1],
                (TextView) view.findViewById(R.id.tvLabel), (LinearLayout) bindings[2]);
            // All dirty bits are set and the tags of the root and the two bound views are cleared,
            // then the binding is attached to the root and fully invalidated, the same sequence as
            // the other hand-built cases.
            binding.mDirtyFlags = -1L;
            ((View) bindings[0]).setTag(null);
            ((View) bindings[1]).setTag(null);
            ((View) bindings[2]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for fragment_mine is invalid. Received: " + tag);
        }
        // Cases 39 to 44 follow the plain pattern again, each with its own tag string.
        case  39: {
          if("layout/main_activity_manager_recent_list_layout_0".equals(tag)) {
            return new MainActivityManagerRecentListLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for main_activity_manager_recent_list_layout is invalid. Received: " + tag);
        }
        case  40: {
          if("layout/main_activity_mannager_all_friend_layout_0".equals(tag)) {
            return new MainActivityMannagerAllFriendLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for main_activity_mannager_all_friend_layout is invalid. Received: " + tag);
        }
        case  41: {
          if("layout/main_activity_mannager_all_group_layout_0".equals(tag)) {
            return new MainActivityMannagerAllGroupLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for main_activity_mannager_all_group_layout is invalid. Received: " + tag);
        }
        case  42: {
          if("layout/main_activity_mannager_ban_group_layout_0".equals(tag)) {
            return new MainActivityMannagerBanGroupLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for main_activity_mannager_ban_group_layout is invalid. Received: " + tag);
        }
        case  43: {
          if("layout/main_activity_send_blessing_bag_layout_0".equals(tag)) {
            return new MainActivitySendBlessingBagLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for main_activity_send_blessing_bag_layout is invalid. Received: " + tag);
        }
        case  44: {
          if("layout/main_activity_square_manager_layout_0".equals(tag)) {
            return new MainActivitySquareManagerLayoutBindingImpl(view, component);
          }
          throw new IllegalArgumentException("The tag for main_activity_square_manager_layout is invalid. Received: " + tag);
        }
        // Cases 45 and 46 call their constructors with the arguments in the order (component,
        // view), not the (view, component) used by the other plain cases. The argument order
        // follows whichever constructor each binding class declares.
        case  45: {
          if("layout/activity_friend_verifcation_0".equals(tag)) {
            return new ActivityFriendVerifcationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_friend_verifcation is invalid. Received: " + tag);
        }
        case  46: {
          if("layout/fragment_find_layout_0".equals(tag)) {
            return new FragmentFindLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_find_layout is invalid. Received: " + tag);
        }
      }
    }
    // This line is reached only for a layout id not found in layoutIdLookup. Every known index
    // returns or throws inside its case.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This test runs before views[0] is read, so a null or empty array gives null instead of an
    // exception.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same 0-means-unknown rule as in the single-view form. An unknown id skips the tag check
    // entirely.
    int localizedLayoutId = layoutIdLookup.get(layoutId);
    if(localizedLayoutId > 0) {
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 at once, the same answer as an unknown tag. For example,
    // "layout/activity_main_0" gives R.layout.activity_main, while "layout/activity_main_1" gives
    // 0.
    if (tag == null) {
      return 0;
    }
    // The lookup goes through InnerLayoutIdLookup.sKeys, keyed by the full tag string. A
    // missing key gives null, which is turned into 0 instead of being unboxed, so it never throws.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // The name is returned as InnerBrLookup.sKeys holds it, with no default for an
    // id that is not present.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below. A new instance of each is created
    // on every call, and the list keeps the order in which they are added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.cydario.baselib.DataBinderMapperImpl());
    result.add(new top.zibin.luban.DataBinderMapperImpl());
    return result;
  }

  // The binding variable ids the module's binding classes use (user 1, view 2, viewModel and model 3).
  private static class InnerBrLookup {
    /**
     * The capacity of 4 covers the keys 0 to 3 stored below.
     */
    static final android.util.SparseArray<String> sKeys = new android.util.SparseArray<String>(4);

    static {
      // Key 0 maps to "_all", the name for the id that stands for every variable at once rather
      // than a single one.
      sKeys.put(0, "_all");
      sKeys.put(1, "user");
      sKeys.put(2, "view");
      sKeys.put(3, "viewModel");
    }
  }

  // The root tag of each layout in layoutIdLookup.
  private static class InnerLayoutIdLookup {
    /**
     * The 46 entries exceed the starting capacity of 44, so the HashMap grows when it is filled.
     * Each key must equal, character for character, the literal tested in the matching
     * getDataBinder case; otherwise getLayoutId and getDataBinder disagree about that layout.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(44);

    static {
      // The keys take the form "layout/" + layout name + "_0", which is the same form the
      // getDataBinder cases compare against.
      sKeys.put("layout/actiivty_forward_0", R.layout.actiivty_forward);
      sKeys.put("layout/activity_add_friend_0", R.layout.activity_add_friend);
      sKeys.put("layout/activity_add_group_friend_0", R.layout.activity_add_group_friend);
      sKeys.put("layout/activity_add_team_apply_layout_0", R.layout.activity_add_team_apply_layout);
      sKeys.put("layout/activity_change_team_announcement_0", R.layout.activity_change_team_announcement);
      sKeys.put("layout/activity_create_team_layout_0", R.layout.activity_create_team_layout);
      sKeys.put("layout/activity_edit_team_info_0", R.layout.activity_edit_team_info);
      sKeys.put("layout/activity_file_helper_layout_0", R.layout.activity_file_helper_layout);
      sKeys.put("layout/activity_find_detail_0", R.layout.activity_find_detail);
      sKeys.put("layout/activity_find_group_detail_0", R.layout.activity_find_group_detail);
      sKeys.put("layout/activity_find_more_0", R.layout.activity_find_more);
      sKeys.put("layout/activity_group_friend_0", R.layout.activity_group_friend);
      sKeys.put("layout/activity_group_list_0", R.layout.activity_group_list);
      sKeys.put("layout/activity_group_voting_layout_0", R.layout.activity_group_voting_layout);
      sKeys.put("layout/activity_increase_number_0", R.layout.activity_increase_number);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_manage_emoticon_layout_0", R.layout.activity_manage_emoticon_layout);
      sKeys.put("layout/activity_near_detail_0", R.layout.activity_near_detail);
      sKeys.put("layout/activity_p2p_setting_0", R.layout.activity_p2p_setting);
      sKeys.put("layout/activity_profile_setting_0", R.layout.activity_profile_setting);
      sKeys.put("layout/activity_ptop_mseeage_0", R.layout.activity_ptop_mseeage);
      sKeys.put("layout/activity_report_layout_0", R.layout.activity_report_layout);
      sKeys.put("layout/activity_search_friend_0", R.layout.activity_search_friend);
      sKeys.put("layout/activity_select_friend_layout_0", R.layout.activity_select_friend_layout);
      sKeys.put("layout/activity_select_group_0", R.layout.activity_select_group);
      sKeys.put("layout/activity_select_location_0", R.layout.activity_select_location);
      sKeys.put("layout/activity_set_group_0", R.layout.activity_set_group);
      sKeys.put("layout/activity_set_team_lable_0", R.layout.activity_set_team_lable);
      sKeys.put("layout/activity_team_all_mute_layout_0", R.layout.activity_team_all_mute_layout);
      sKeys.put("layout/activity_team_manager_0", R.layout.activity_team_manager);
      sKeys.put("layout/activity_team_member_info_0", R.layout.activity_team_member_info);
      sKeys.put("layout/activity_team_mseeage_0", R.layout.activity_team_mseeage);
      sKeys.put("layout/activity_team_setting_0", R.layout.activity_team_setting);
      sKeys.put("layout/activity_team_torn_announcement_0", R.layout.activity_team_torn_announcement);
      sKeys.put("layout/activity_user_info_near_0", R.layout.activity_user_info_near);
      sKeys.put("layout/fragment_friends_0", R.layout.fragment_friends);
      sKeys.put("layout/fragment_home_0", R.layout.fragment_home);
      sKeys.put("layout/fragment_mine_0", R.layout.fragment_mine);
      sKeys.put("layout/main_activity_manager_recent_list_layout_0", R.layout.main_activity_manager_recent_list_layout);
      sKeys.put("layout/main_activity_mannager_all_friend_layout_0", R.layout.main_activity_mannager_all_friend_layout);
      sKeys.put("layout/main_activity_mannager_all_group_layout_0", R.layout.main_activity_mannager_all_group_layout);
      sKeys.put("layout/main_activity_mannager_ban_group_layout_0", R.layout.main_activity_mannager_ban_group_layout);
      sKeys.put("layout/main_activity_send_blessing_bag_layout_0", R.layout.main_activity_send_blessing_bag_layout);
      sKeys.put("layout/main_activity_square_manager_layout_0", R.layout.main_activity_square_manager_layout);
      sKeys.put("layout/activity_friend_verifcation_0", R.layout.activity_friend_verifcation);
      sKeys.put("layout/fragment_find_layout_0", R.layout.fragment_find_layout);
    }
  }
}
