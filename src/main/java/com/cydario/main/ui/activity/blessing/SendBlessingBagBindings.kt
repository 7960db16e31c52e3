/*
 * Posts the team's shown member count, as in 本群5人, or else the fixed value 8 to
 * isShowNumberPeople.
 */
package com.cydario.main.ui.activity.blessing

import com.cydario.commonlib.helper.ext.getShowGroupCount

internal fun SendBlessingBagActivity.bindTeamCount() {
    val groupSize = getShowGroupCount(mViewModel.team?.groupCount ?: 0)
    // A null team becomes count 0, so both cases take the else branch.
    if (mViewModel.team != null && groupSize > 0) {
        mViewModel.numberPeople.postValue("本群${groupSize}人")
    } else {
        mViewModel.isShowNumberPeople.postValue(8)
    }
}
