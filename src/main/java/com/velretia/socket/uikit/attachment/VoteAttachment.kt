/*
 * Vote message payload holding the poll settings, the viewer's participation state and per-option
 * scores, serialized whole to JSON through toJsonString. getMaxScore derives the winning option
 * titles from pollScore.
 */
package com.velretia.socket.uikit.attachment

import com.cydario.baselib.base.constant.MsgAttachment
import com.cydario.commonlib.helper.gson.toJsonString

/**
 * 投票
 */
class VoteAttachment : MsgAttachment {

    var id: String? = null

    var title: String = ""

    var optionTitle: String? = null

    /**
     *  0 未参与'
     *   1 已参与'
     *   2 已结束'
     */
    var mainJoin: Int = 0

    /**
     *   - 1: 投票结束',
     *   - 2: 已达上限',
     */
    var state: Int? = null

    /**
     *   - 投票结束时间戳
     */
    var endTime: Long = 0L

    /**
     *   - 投票单选(值:1)、多选(值:2)
     */
    var choice: Int = 0

    var minChoice: Int = 1

    var maxChoice: Int = 1

    /**
     *    -投票人数
     */
    var joinSum: Int = 0

    var pollScore: List<PollScore>? = null

    // 得分最高的选项标题，以逗号分隔
    fun getMaxScore(): String {
        // A null or empty pollScore gives a null maximum, and the result is then an empty string.
        val maxScore = pollScore?.maxOfOrNull {
            it.score
        }
        // Ties are all kept. For example, scores A=3, B=5 and C=5 give a maximum of 5 and the
        // result "B,C".
        val topOptions = if (maxScore != null) {
            pollScore?.filter {
                it.score == maxScore
            } ?: emptyList()
        } else {
            emptyList()
        }
        // joinToString puts no separator after the last title, so removeSuffix only trims a comma
        // that ends the last title itself.
        return topOptions.joinToString(separator = ",") {
            it.optionTitle
        }.removeSuffix(",")
    }

    var optionResult: List<String>? = null

    /**
     * 是否匿名投票（1：匿名，2：不匿名）
     */
    var anonymous: Int = 0

    var lookPermission: Int = 2

    var groupId: String = ""

    var userId: String = ""

    override fun toJson(): String {
        return toJsonString()
    }


}
