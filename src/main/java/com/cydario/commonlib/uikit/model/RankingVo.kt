/*
 * Describes one ranking entry: a user's profile, experience and display flags. It implements
 * MultiItemEntity, so a multi-type adapter can pick a layout from itemType, which defaults to 0.
 */
package com.cydario.commonlib.uikit.model

import com.chad.library.adapter.base.entity.MultiItemEntity

data class RankingVo(var account: String, var exp: Double, var nickName: String,
                     var portrait: String, var sex: Int, var grade: Int, var todayExperience: String,
                     var id: String, var multiple: String = "1.0", var beautifulNumber: Int = 0,
                     var vipType: Int = 0, var nickNameColour: Int = 0, var isOnly: Int = 0,
                     var vipGrade: Int = 0, var blackDiamond: Int = 0, var nameplate: Int = 0,
                     var specialSvip: Int, var pendantUrl: String?,
                     var exposureExpire: Long, var index: Int, var nicknameEmoji: String? =null,
                     var realName: Int = 0, override var itemType: Int = 0
) :MultiItemEntity{
    /**
     * Recomputed on each read. Newlines are removed first, then outer whitespace, so " Ann\nLee "
     * becomes "AnnLee".
     */
    val name: String
        get() {
            return nickName.replace("\n", "").trim()
        }
}
