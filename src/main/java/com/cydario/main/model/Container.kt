/*
 * Mutable per-conversation state for a chat screen: the peer user or team, the caller's own
 * membership and role, the draft, mute and secret-chat flags, call status and mass-send progress.
 * The mute flag and the voice/video ban are SafeLiveData holders, and the rest are plain fields.
 * Derived properties compute group, protection, search and manager status from these fields on
 * each read. reset returns most fields to their defaults so the object can serve another
 * conversation.
 */
package com.cydario.main.model

import android.text.Editable

import com.google.gson.JsonArray
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.xmpp.GroupManager
import com.velretia.socket.xmpp.db.model.Member
import com.velretia.socket.xmpp.db.model.TeamModel
import com.velretia.socket.xmpp.db.model.User
import com.cydario.baselib.base.constant.SessionTypeEnum
import com.cydario.commonlib.uikit.model.HouseKeep
import com.cydario.commonlib.widget.SafeLiveData

class Container {
    var user: User? = null
    var team: TeamModel? = null
    var account: String = ""
    var sessionType: SessionTypeEnum = SessionTypeEnum.P2P
    var memberSelf: Member? = null
    var role: Int = 0
    var type: Int? = null
    var allReadTime: Long = 0 //最后阅读消息时间
    var draft: String? = null  //草稿
    var mHouseKeep: HouseKeep? = null  //管家
    var friendState: Int = 0
    val isMuit: SafeLiveData<Boolean> = SafeLiveData(false)
    var isMemberSelfMute: Boolean = false  //我自己被禁言
    var prohibitSpeak: Int = 1
    var searchUuid: String? = null
    var searchStartTime: Long = 0
    var recordOnly: Boolean = false //只能音频录制功能
    var isSquare: Boolean = false
    var userTypeList: JsonArray? = null
    val banVoiceVideo: SafeLiveData<Int> = SafeLiveData(0)
    var isSecretChat: Boolean = false  //是否阅后即焚模式
    var secretSecond: Int? = null  //阅后即焚时间 单位：秒
    var multipleVoiceStatus: MultipleVoiceStatus? = null  //音视频目前的状态
    var isBuilding: Boolean = false
    var massMsgId: String? = null //上个群发消息id
    var massCount: Int = 0 //群发数量
    var massNames: String? = null //群发人名称

    /**
     * Prefers the assigned team, otherwise looks up the GroupManager cache by account.
     */
    val groupModel: TeamModel? get() = team ?: GroupManager.instance.getCacheById(account)

    val isGroupHouseAit: Boolean get() = mHouseKeep?.answer == "1"

    val isProtect: Boolean get() = groupModel?.protect == 1

    /**
     * True only when a search uuid is set and the start time is positive.
     */
    val isSearchMsg: Boolean get() = searchUuid != null && searchStartTime > 0

    /**
     * Reads the role from team alone, not from groupModel's cache fallback.
     */
    val isTeamManager: Boolean get() = TeamRole.isManager(team?.role)

    /**
     * Leaves account and sessionType unchanged, and every other field returns to its initial
     * default.
     */
    fun reset() {
        banVoiceVideo.postValue(0)
        recordOnly = false
        isBuilding = false
        isSecretChat = false
        secretSecond = null
        massMsgId = null
        massCount = 0
        massNames = null
        mHouseKeep = null
        multipleVoiceStatus = null
        isMuit.postValue(false)
        user = null
        team = null
        draft = null
        memberSelf = null
        isSquare = false
        userTypeList = null
        prohibitSpeak = 1
        role = 0
        type = null
        friendState = 0
        allReadTime = 0L
        searchUuid = null
        searchStartTime = 0L
        isMemberSelfMute = false
    }

    /**
     * Does nothing when no call status object is present.
     */
    fun setCallStatus(status: Int) {
        multipleVoiceStatus?.status = status
    }

    fun setDraft(e: Editable?) {
        this.draft = e?.toString()
    }

}
