/*
 * Holds the display settings for a group name span: id, beautiful number, member cap, truncation
 * mode, attached views, icon ids, and nickname emoji and colour. Each factory overload builds a
 * fresh instance through obtain() and copies fields from explicit arguments, a TeamNoticeModel or
 * a RecentContact. A null source leaves every field at its default. release() puts all ten fields
 * back to those same defaults, so a reused instance carries nothing over from its earlier use.
 */
package com.cydario.commonlib.uikit.model

import android.text.TextUtils
import android.view.View
import com.velretia.socket.model.TeamNoticeModel
import com.velretia.socket.xmpp.db.model.RecentContact

class SpanTeamVo() {
    var groupId: String = ""
    var beautifulNumber: Int = 0
    var groupMaxCount: Int = 0
    var ellipsize: TextUtils.TruncateAt = TextUtils.TruncateAt.END
    var views: Array<View>? = null
    var icons: ArrayList<Int> = arrayListOf()
    var isLiang: Boolean = true
    var nicknameEmoji: String? = null
    var nickNameColour: Int = 0
    var isList: Boolean = false

    fun release() {
        groupId = ""
        beautifulNumber = 0
        groupMaxCount = 0
        ellipsize = TextUtils.TruncateAt.END
        views = null
        // Assigns a new list instead of clearing the old one, so any list already handed out
        // through icons keeps its contents.
        icons = arrayListOf()
        isLiang = true
        isList = false
        nicknameEmoji = null
        nickNameColour = 0
    }

    companion object {
        /**
         * Always constructs a new instance, and every other overload starts from it.
         */
        fun obtain(): SpanTeamVo {
            return SpanTeamVo()
        }

        @JvmStatic
        fun obtain(
            groupId: String, beautifulNumber: Int, groupMaxCount: Int = 0,
            nicknameEmoji: String? = null,
            nickNameColour: Int = 0,
            views: Array<View>? = null
        ): SpanTeamVo {
            // Fields not passed here, such as ellipsize, icons, isLiang and isList, keep their
            // constructor defaults.
            return obtain().apply {
                this.groupId = groupId
                this.beautifulNumber = beautifulNumber
                this.groupMaxCount = groupMaxCount
                this.nicknameEmoji = nicknameEmoji
                this.nickNameColour = nickNameColour
                this.views = views
            }
        }

        @JvmStatic
        fun obtain(user: TeamNoticeModel?): SpanTeamVo {
            return obtain().apply {
                user?.let {
                    this.groupId = it.groupId
                    this.beautifulNumber = it.groupBeautifulNumber
                    this.nicknameEmoji = it.groupNickNameEmoji
                    this.nickNameColour = it.groupNickNameColour
                    this.groupMaxCount = it.groupMaxCount
                }
            }
        }

        @JvmStatic
        fun obtain(user: RecentContact?): SpanTeamVo {
            return obtain().apply {
                user?.let {
                    // A recent contact supplies contactId as groupId, while the notice overload
                    // reads groupId directly.
                    this.groupId = it.contactId
                    this.beautifulNumber = it.beautifulNumber
                    this.nicknameEmoji = it.nicknameEmoji
                    this.nickNameColour = it.nickNameColour
                    this.groupMaxCount = it.groupMaxCount
                }
            }
        }
    }
}
