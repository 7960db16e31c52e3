package com.velretia.socket.model

import com.cydario.commonlib.uikit.enums.VipColorType

/**
 * Every flag is an Int, not a Boolean. Fields from addRanking on default to 1 rather than 0, so a
 * new instance is not all zeros.
 */
class UserSettings {
    var id:Int = 0//是ID这个字段
    var addAccount:Int = 0//是否允许被账号添加
    var addCard:Int = 0//是否允许添加好友
    var addGroup:Int = 0//是否允许添加群
    var addLabel:Int = 0//是否允许通过分类标签添加
    var addNickname:Int = 0//是否允许通过昵称添加
    var addPhone:Int = 0//是否允许通过手机号添加
    var addQrCode:Int = 0//是否允许通过二维码添加
    var addSession:Int = 0//是否允许添加群里会话
    var addValidation:Int = 0//是否允许添加验证
    /**
     * Unlike the other flags this is nullable, so an unset level stays distinct from 0.
     */
    var addValidationLevel:Int?= null//添加验证信息级别
    var advertisement:Int = 0//是否允许加广告功能
    var appLock:Int = 0//是否允许applock
    var appLockPassword:String?= null//Applock密码
    var autoCancel:Int = 0//是否允许自动撤销
    var autoReceiveCardVoucher:Int = 0//是否让卡券自动领取
    var backgroundImg:String?= null//背景图片
    var banVoiceVideo:Int = 0//是否允许禁止声音视频
    var cancelPassword:String?= null//取消密码
    var cancelPasswordSwitch:Int = 0//取消密码开关
    var groupChatBannerNotice:Int = 0//是否允许群聊横幅通知
    var singleChatBannerNotice:Int = 0//是否允许单聊横幅通知
    var bannerNoticeType:Int = 0//横幅通知类型
    var groupHorn:Int= 0//是否允许群聊喇叭
    var hideDuration:Int = 0
    var hideIdState:Int = 0//是否允许隐藏状态
    var input:Int = 0//是否允许输入
    var invitationFriends:Int = 0//是否允许邀请好友
    var invitationGroup:Int = 0//是否允许邀请群
    var language:Int= 0//语言
    var lockScreenTime:Int= 0//锁屏时间
    var notDisturb:Int= 0//免打扰
    /**
     * Defaults to an empty string, never null, unlike the nullable password and image fields.
     */
    var notDisturbTime:String = ""//免打扰时间
    var online:Int= 0//是否允许在线
    var quietlySeeMsg:Int= 0//是否允许安静的看到消息
    var refuseSecretLetter:Int= 0//是否允许拒绝秘信
    var rejectedGroupSend:Int=0//是否允许不是群组发送
    var rejectionGroupSend:Int=0//是否允许拒绝群组发送
    var shock:Int= 0//是否允许震动
    var voice:Int= 0//是否允许声音
    var welcomeState:Int= 0//是否允许欢迎状态
    var updateTime:Long = 0L//更新时间
    var addRanking:Int = 1//是否允许进个人群排名
    var addExposure:Int = 1//是否允许进个人群放出
    var addDynamic:Int = 1//是否允许进个人群动态
    var greet:Int =  1//是否允许打招呼
    var typeface:Int =  1//字体
    var userId: String = ""//用户ID
    var blessingEffects: Int =  1//是否开启祝福特效
    var groupNotification: Int =  1//是否允许群通知
    var rankingState: Int =  1//是否允许群组排名
    var groupHelper: Int =  1//是否允许群组助手
    /**
     * The default follows VipColorType.RED's type code, so it changes if that enum's code changes.
     */
    var nickNameColour: Int =  VipColorType.RED.type//昵称颜色
    var viewNearbyFlag: Int =  1//是否允许查看附近的人标志
    var receiveNearbyMessageFlag: Int =  1//是否允许接收附近的人消息标志
    var icon: Int =  1//图标
    /**
     * These three default to values other than 0 or 1.
     */
    var passwordFaultTimes: Int =  20//密码错误次数
    var secretChatNum: Int =  1//秘信聊天数量
    var secretChatTime: Int =  15//秘信聊天时间
    var onlyNameTopShow: Int =  1//是否允许名称置顶显示
}
