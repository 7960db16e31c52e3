/*
 * Shows the text editor's content layout only while its enable checkbox is ticked.
 */
package com.cydario.main.ui.activity.team.ghose

import com.cydario.commonlib.helper.ext.setKtxVisible

private suspend fun applyTextContentVisibility(activity: EditGroupTextActivity) {
    activity.vt.contentLayout.setKtxVisible(activity.vt.checkEnable.isChecked)
}
