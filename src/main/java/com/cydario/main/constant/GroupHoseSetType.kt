/*
 * Enumerates group management settings, each with a numeric code, a title and description from
 * string resources, and a mutable isSet flag, and looks a constant up by its code. The getString
 * calls run once, when the enum class is first loaded, so the texts are fixed at that moment. Enum
 * constants are single shared instances, so writing isSet on one constant is seen everywhere that
 * constant is used.
 */
package com.cydario.main.constant

import com.cydario.commonlib.helper.getString
import com.cydario.main.R
import java.io.Serializable

enum class GroupHoseSetType(
    var type: Int,
    var title: String,
    var des: String,
    var isSet: Boolean
) : Serializable {
    /**
     * typeOfValue returns this constant for any code with no match.
     */
    UNKOWN(0, "", "", false),
    /**
     * Declaration order differs from code order: this entry has code 2 and the next one has code
     * 1.
     */
    WELCOME_GROUP(2, getString(R.string.group_house_title1), getString(R.string.group_house_content1), false),
    SPEECH_MANAGEMENT(1, getString(R.string.group_house_title2), getString(R.string.group_house_content2), false),
    SELF_HELP_QA(3, getString(R.string.group_house_title3), getString(R.string.group_house_content3), false),
    GROUP_BLACKLIST_MANAGEMENT(4, getString(R.string.group_house_title4), getString(R.string.group_house_content4), false),
    SCREEN_BRUSHING_TEST(5, getString(R.string.group_house_title5), getString(R.string.group_house_content5), false),
    TIMED_MESSAGES(6, getString(R.string.group_house_title6), getString(R.string.group_house_content6), false),
    AUTO_MUTE(7, getString(R.string.group_house_title7), getString(R.string.group_house_content7), false),
    ACTIVE_STATISTICS(8, getString(R.string.group_house_title8), getString(R.string.group_house_content8), false),
    JOIN_GROUP_VERIFICATION(9, getString(R.string.group_house_title9), getString(R.string.group_house_content9), false),
    SIGN_IN_POINTS(10, getString(R.string.group_house_title10), getString(R.string.group_house_content10), false),
    EXIT_BLACK(11, getString(R.string.group_house_title11), getString(R.string.group_house_content11), false),
    NO_FORWARD(12, getString(R.string.group_house_title12), getString(R.string.group_house_content12), false),
    NO_DIGITAL(13, getString(R.string.group_house_title14), getString(R.string.group_house_tip14), false),
    NO_COLLECTION(14, "", "", false);

    companion object {
        fun typeOfValue(type: Int): GroupHoseSetType {
            for (enum in values()) {
                if (enum.type == type) {
                    return enum
                }
            }
            return UNKOWN
        }
    }
}
