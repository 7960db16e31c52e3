/*
 * Prepares the team-member screen for its selection type. It sets the right action button and
 * selection listener, derives the viewer's role and whether names are hidden, and reveals the
 * @-all and group-house entries in AIT_MEMBER mode. It reads team from the view model, which may
 * be null, and writes to mAdapter and vt, so both must already exist. getData runs last, so the
 * listener and isHideName are in place before rows load.
 */
package com.cydario.main.ui.activity.team

import com.cydario.baselib.R.color
import com.cydario.commonlib.R.mipmap
import com.cydario.commonlib.helper.ext.doClick
import com.cydario.commonlib.helper.ext.gone
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.helper.ext.isRoundAvatar
import com.cydario.commonlib.uikit.enums.SelectMemberType
import com.cydario.main.R

class TeamMemberSetupRunner(
    private val activity: TeamMemberActivity,
) {
    operator fun invoke() {
        if (activity.type === SelectMemberType.REMOVE_MEMBER) {
            // Remove and select modes share SelectMemberListener, which enforces option.max and
            // keeps the button label in step with the count.
            activity.mAdapter.select = SelectMemberListener(activity);
            activity.setRightActionBar(null, activity.getString(R.string.remove_text));
            // The red colour marks the remove action.
            activity.setRightColor(color.red);

        } else if (activity.type === SelectMemberType.SELECT_MEMBER) {
            activity.mAdapter.select = SelectMemberListener(activity);
            activity.setRightActionBar(null, activity.getString(com.cydario.commonlib.R.string.finish));

        } else if (activity.type === SelectMemberType.UN_KNOWN
            || activity.type === SelectMemberType.SET_MANAGER
            || activity.type === SelectMemberType.SET_SUPER_MANAGER
        ) {
            // SET_MANAGER and SET_SUPER_MANAGER enter this branch but get no right action.
            if (activity.type === SelectMemberType.UN_KNOWN) {
                // managers always get the more menu; others only when joining and inviting are not disabled
                if (activity.mViewModel.team?.isManager() == true
                    || (activity.mViewModel.team?.allowJoin != 0
                            && activity.mViewModel.team?.allowInvite != 0)
                ) {
                    activity.setRightActionBar(mipmap.base_nav_ico_more)
                }

            }
        } else {
            // Any other type, AIT_MEMBER included, gets a plain finish button.
            activity.setRightActionBar(null, activity.getString(com.cydario.commonlib.R.string.finish))
        }

        activity.addLongItemClick()
        // With no team, role falls back to 3.
        activity.role = if (activity.mViewModel.team != null) activity.mViewModel.team!!.role else 3
        // Names are hidden only when a team exists, protect is 1 and the viewer is not a manager.
        activity.mAdapter.isHideName = activity.mViewModel.team != null
                && activity.mViewModel.team!!.protect == 1
                && (activity.mViewModel.team == null || !activity.mViewModel.team!!.isManager())


        // A protected list replaces the search box with the protect notice.
        if (activity.mAdapter.isHideName) {
            activity.vt.protectLayout.visible()
            activity.vt.etLayout.gone()
        }

        if (activity.type === SelectMemberType.AIT_MEMBER) {
            // Only managers see the @-all entry.
            if (activity.mViewModel.team != null && activity.mViewModel.team!!.isManager()
            ) {

                activity.vt.tvAllMember.apply {
                    visible()

                    run {
                        // The icon is swapped only when round avatars are on; otherwise the
                        // layout's drawable stays.
                        if (!isRoundAvatar()) {
                            return@run
                        }

                        activity.vt.tvAllMember.setCompoundDrawablesWithIntrinsicBounds(com.cydario.commonlib.R.mipmap.group_ico_all,
                            0,
                            0,
                            0)
                    }

                    doClick(AitAllClickHandler(activity))
                }
            }

            // The group-house entry appears when housekeepOpen is 1, whatever the viewer's role.
            if (activity.mViewModel.team != null && activity.mViewModel.team!!.housekeepOpen == 1) {
                run {
                    if (!isRoundAvatar()) {
                        return@run
                    }

                    activity.vt.tvGroupHouse.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.main_ait_group_house_r,
                        0,
                        0,
                        0)
                }
                activity.vt.tvGroupHouse.apply {
                    visible()
                    doClick(AitGroupHouseClickHandler(activity))
                }
            }
        }


        activity.getData()
    }
}
