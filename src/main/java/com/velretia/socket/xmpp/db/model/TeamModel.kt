/*
 * Room entity for the group_info table that holds one group's settings, mostly as Int switches
 * where 0 and 1 mean off and on, plus a few strings and timestamps. Chat settings are persisted
 * only as the JSON string chatSetting. A private getter parses that string on demand and caches
 * the resulting TeamChatSet. setChatSet updates the string and the cache together, then saves the
 * model through GroupManager. showName, isMute, isProtect and isManager derive display and
 * permission answers from these fields together with role, name and groupMark.
 */
package com.velretia.socket.xmpp.db.model

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.Index
import com.alibaba.fastjson.JSON
import com.velretia.socket.log.logv
import com.velretia.socket.uikit.enums.TeamRole
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.GroupManager
import com.cydario.baselib.other.isEmptyBase
import com.cydario.commonlib.helper.gson.appGson
import com.cydario.commonlib.helper.gson.toJsonString
import java.io.Serializable

/**
 * The indexes on id and role speed up queries that look up groups by id or filter them by role.
 */
@Entity(tableName = "group_info", indices = [Index(value = ["id"]), Index(value = ["role"])])
class TeamModel : Group(), Serializable {
    //群介绍
    var introduce: String = ""

    //群问答
    var problem: String = ""
    //群标签
    var label: String = ""
    //地址
    var place: String = ""

    var allowAnonymous = 0//是否禁止匿名(0=禁止,1=允许)
    var allowInvite = 0
    var allowJoin = 0
    var qrCode = 0 //1-开启,0-关闭
    var speak = 0 //有没有权限发言
    var inOutNotice = 0 //是否开启本群成员进出时发送提醒
    //1：开启进群审核  0：关闭进群审核
    var examine = 0
    //0：群等级0，忽略下面三个值 ，1：群等级1，入群等级默认和vip等级一样，单独设置生效
    var examineGrade = 0 //入群级别
    var examineVip = 0 //入群vip级别
    var allowSearch = 0 //是否允许被模糊搜索
    var wordNumber = 0 //word_number	Number	取第一条聊天记录的文字字符长度
    var userId = ""
    var topIssuerId: String? = null//置顶消息发布人

    var topReportFlag = 0//0:不上报 1：上报，

    var saveImgVideo = 0 //保存图片视频 1允许 0 不允许
    var forwardImgVideo = 0 //转发图片视频 1允许 0 不允许
    //是否屏蔽进群通知开关，0关闭，1开启
    var captureNotice = 1

    //组成员数量
    var lastNumber = 0

    //群昵称
    @Ignore
    var failName: String = ""

    //加群审批相关
    @Ignore
    var joinGroup = 0//0:可以加群，-1：不可加群

    /** The group's kind (Team.TEAM_TYPE_*), as the server sends it; not kept in the local table. */
    @Ignore
    var type: Int = 0

    /** The group's labels, as the comma-separated label field holds them. */
    val labels: List<String?>
        get() = if (label.isBlank()) emptyList() else label.split(",")

    /** The number of members in the group. */
    fun count(): Int = groupCount
    /**
     * 群积分等级
     */
    var rank: Int = 0
    /**
     * 群权重
     */
    var weight: Int = 0

    //管理员数量

    var adminAmount = 0

    //超级管理员数量

    var superAdminAmount = 0

    //聊天相关

    var chatSetting: String? = null

    // 由 chatSetting 解析出的聊天设置缓存
    @Ignore
    private var mTeamChatSet: TeamChatSet? = null
        get() {
            // The cache is parsed lazily on first access. Gson is tried first and fastjson second.
            // If both fail, the error is logged and the cache stays null, so the next read tries
            // to parse again.
            try {
                return if (field == null) {
                    if (chatSetting != null) {
                        field = try {
                            appGson.fromJson(chatSetting, TeamChatSet::class.java)
                        } catch (e: Exception) {
                            try {
                                JSON.parseObject(chatSetting, TeamChatSet::class.java)
                            } catch (e1: Exception) {
                                logv("json解析失败:" + e1.message)
                                null
                            }
                        }
                        field
                    } else {
                        null
                    }
                } else {
                    field
                }
            } catch (e: Exception) {
            }
            // Reached only when something outside the two parse attempts throws, such as logv. The
            // caller then gets null instead of an exception.
            return null
        }


    //获取群聊天设置
    val chatSet: TeamChatSet? get() {
        // Each read goes through the caching getter. A null chatSetting, or one that cannot be
        // parsed, therefore gives null here every time.
        return mTeamChatSet
    }


    override val showName: String
        get() {
            val teamSet = chatSet
            // The remark in the chat settings takes precedence over this model's own groupMark.
            // For example, with chatSet.groupMark "Work", "Work" is shown. With no chat settings
            // and an empty groupMark, the method falls back to name.
            val groupMark = teamSet?.groupMark ?: this.groupMark ?: ""
            return if (groupMark.isEmptyBase()) {
                this.name
            } else {
                groupMark
            }
        }

    var groupVerify: Int = 0

    // 1为文本验证，2为问答，3为密文验证
    var verifyWay: Int = 0
    //群验证问题 or 文本认证
    var answer = ""
    //上次置顶消息
    var top = ""
    //发布时间
    var topIssueTime: Long = 0
    var groupMemberList: Int = 0
    /**
     * 入群方式
     */
    var source = 0

    var createTime: Long = 0

    var updateTime: Long = 0

    //自动禁言开关
    var autoSpeak: Int = 0
    //群撤回
    var autoSpeakWithdraw: Int = 0

    //自动禁言时间

    var autoSpeakTime: String? = null

    //自动禁言推送
    var autoSpeakPush: Int = 0
    //自动禁言推送内容
    var autoSpeakPushContent: String? = null

    var blacklist: Int = 0

    var sendCard: Int = 0
    @Ignore
    var allowCircle: Int = 0

    /**
     * 开启群保护且当前用户不是管理员
     */
    fun isProtect(): Boolean {
        // True only when protect is exactly 1 and TeamRole.isManager rejects the current role, so
        // managers are never blocked by protection.
        return protect == 1 && !TeamRole.isManager(role);
    }

    fun isAutoMute(): Boolean {
        // Both conditions are required: the switch must equal 1 and DateUtils.isTimeFrame must
        // accept autoSpeakTime. With the switch off, the time window is ignored.
        return autoSpeak == 1 && DateUtils.isTimeFrame(this.autoSpeakTime, false)
    }

    fun isMute(): Boolean {
        // The check is an OR, so the automatic-mute window can mute the group even when
        // allowProhibitSpeak is not 0.
        return allowProhibitSpeak == 0 || isAutoMute()//0表示禁言
    }

    /**
     * 是否是管理员
     */
    fun isManager(): Boolean {
        // Applies the same role test that isProtect uses.
        return TeamRole.isManager(role)
    }

    /*****团队管家开关 */
    //是否开启群管家
    var housekeepOpen: Int = 0
    //新人欢迎
    var housekeepWelcomeOpen: Int = 0
    //新人签到
    var housekeepSignOpen: Int = 0
    //问答交流
    var housekeepAnswerOpen: Int = 0
    //群定时播报
    var housekeepTimingOpen: Int = 0
    //群录播报
    var housekeepRecordingOpen: Int = 0
    //截屏播报
    var housekeepScreenOpen: Int = 0
    //新人欢迎语
    var housekeepPortrait: String? = null
    var housekeepContinuousNum: Int = 0
    //互动截屏播报
    var housekeepManage: Int = 0
    //大家长模式
    var housekeepSuperManage: Int = 0
    /******安全中心 */
    //是否开启群保护
    var protect: Int = 0

    //是否发起群投票
    var groupPoll = 0
    var memberSendHorn = 0

    /** 群投票数量 */
    var voteNum: Int? = null

    var groupHorn = 0

    //群聊风险提醒
    var groupRiskTips: String? = null

    /** 上传风险群数据 */
    var riskFlag: Int? = null

    /** 风险信息解封时间 */
    var riskTime: Long? = null
    /**
     * 有效期刷新时间
     */
    var sendEfficacyTime: Long = 0

    //搜索模式

    var searchMode: Int = 0

    //被模糊搜索的原因
    var reason: String? = null

    //分类
    @Ignore
    var groupClassify: String? = null

    /**
     * 美丽数字到期时间
     */
    @Ignore
    var beautifulNumberTime: Long = 0

    //置顶消息暂无数据或置顶时间过期,此值代表消息总数
    var groupTopReadNumber: Int = 0

    //禁发自定义表情
    var sendCustomEmoji: Int = 0

    //禁发链接
    var sendLink: Int = 0

    //是否禁图片
    var sendImg: Int = 0

    //是否禁视频
    var sendVideo: Int = 0

    //是否禁群名片
    var sendGroupCard: Int = 0

    //是否开启紧急公告
    var screen: Int = 0

    var useDilatationFlag: Int = 0

    /**
     * A null argument is ignored and leaves the current settings and cache untouched. The JSON
     * string is written before the cache is set, so the saved row and the in-memory value agree.
     * The object is then cached directly, which means the getter does not parse the string again.
     */
    suspend fun setChatSet(chatSet: TeamChatSet?) {
        if (chatSet != null) {
            chatSetting = chatSet.toJsonString()
            this@TeamModel.mTeamChatSet = chatSet
            // Persists the whole model, so any other unsaved field changes are saved along with
            // the chat settings.
            GroupManager.instance.saveGroupLoc(this@TeamModel)
        }
    }
}
