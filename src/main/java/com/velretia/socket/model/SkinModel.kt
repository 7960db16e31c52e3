/*
 * A UI skin is held as a tree of mutable data classes, almost all of whose values are plain
 * strings for colours, alpha levels, images and icons. SkinModel is the root, and each screen area
 * gets its own nested group. No parsing or checking of these strings happens here, so whatever
 * format a value arrives in is kept as given. Being data classes, every level gets value equality,
 * copy and componentN, built from the constructor properties. The only nullable values are the two
 * background strings, the two alpha strings, and bgImage in Navbar and Tabbar.
 */
package com.velretia.socket.model

/**
 *皮肤model
 */
data class SkinModel(
    var mainBackground: String,
    //聊天背景
    var chatBackground: String?,
    //聊天背景透明度
    var chatBackgroundAlpha: String?,
    var mainBackgroundAlpha: String?,
    var mainTextColor: String,
    var navbar: Navbar,
    var tabbar: Tabbar,
    var searchBar: Navbar,
    var conversation: Conversation,
    var index: Index,
    var find: Find,
    var popup: Popup,
    var personalCenter: PersonalCenter
) {

    /**
     * Navbar is the type of three properties: the root navbar, searchBar and Conversation.navbar.
     * Adding or renaming a field here changes the constructor calls for all three. bgImage is its
     * only nullable property, so callers must handle a null background image.
     */
    data class Navbar(
        var bgImage: String?,
        var tintColor: String,
        var backgroundColor: String
    )

    /**
     * Tabbar pairs a normal icon with a selected icon for each of four tabs, msg, contact, find
     * and mine, plus one text colour per state. Property names, including their spelling, are used
     * by named-argument calls and by copy.
     */
    data class Tabbar(
        var nomalTextColor: String,
        var selsectTextColor: String,
        var msgNomalIcon: String,
        var msgSelectIcon: String,
        var contactNomalIcon: String,
        var contactSelectIcon: String,
        var findNomalIcon: String,
        var findSelectIcon: String,
        var mineNomalIcon: String,
        var mineSelectIcon: String,
        var bgImage: String?
    )

    /**
     * Conversation nests the chat screen's groups, and its index has the same Index type as
     * SkinModel.index. They are still two independent instances that are compared separately.
     */
    data class Conversation(
        //接收的气泡
        var receiveBubble: String,
        //接收的气泡颜色
        var receiveBubbleColor: String,
        //接收字体颜色
        var receiveTextColor: String,
        //发送的气泡
        var sendBubble: String,
        //发送的气泡颜色
        var sendBubbleColor: String,
        //发送字体颜色
        var sendTextColor: String,
        var tipsBar: TipsBar,
        var inputBar: InputBar,
        var navbar: Navbar,
        var groupVoiceContent: GroupVoiceContent,
        var stickyContent: StickyContent,
        var moreContent: MoreContent,
        var index: Index
    )
    //tips
    data class TipsBar(
            //ico
            var icon: String,
            //背景
            var backgroundColor: String,
            //字体
            var textColor: String,
            var openTextColor: String)

    //输入栏
    data class InputBar(
        var bgImage: String,
        var tintColor: String,
        var inputContentColor: String,
        var textColor: String,
        var backgroundColor: String,
        var radius: String
    )
    //群语音
    data class GroupVoiceContent(
            var outBackgroundColor: String,
            var inBackgroundColor: String,

            var textColor: String
    )

    /**
     * Index has one property, so two Index values are equal exactly when their cellBgImage strings
     * are equal.
     */
    data class Index(
            //背景图
            var cellBgImage: String
    )
    //个人中心
    data class PersonalCenter(
            var personalInfoBgImage: String,
            var darkModeSelIcon: String,
            var darkModeNomalIcon: String,
            var cellBgImage: String
    )
    //更多
    data class MoreContent(
            //背景颜色
            var backgroundColor: String,
            //字体颜色
            var itemTextColor: String,
            var indicatorSelColor: String,
            var indicatorNomalColor: String,
            var couponsIcon: String,
            var coinIcon: String,
            var photoIcon: String,
            var cameraIcon: String,
            var watermarkCameraIcon: String,
            var videoChatIcon: String,
            var voiceChatIcon: String,
            var editIcon: String,
            var blessingBagIcon: String,
            var jabIcon: String,
            var growValueIcon: String,
            var collectionIcon: String,
            var cardIcon: String,
            var locationIcon: String,
            var fileIcon: String,
            var relayIcon: String,
            var voteIcon: String
    )
    //置顶
    data class StickyContent(
            //背景颜色
            var backgroundColor: String,
            var tintColor: String,
            var textColor: String
    )

    /**
     * Every Find property is a non-null string, so constructing it needs all ten values.
     * IntegralIcon keeps its capital letter, which is how named arguments must spell it.
     */
    data class Find(
            var cellBgImage: String,

            var rankingIcon: String,

            var trendsIcon: String,

            var safeIcon: String,

            var welfareIcon: String,

            var IntegralIcon: String,

            var shareIcon: String,

            var searchIcon: String,

            var teenIcon: String,

            var quickPassIcon: String
    )
    //弹窗
    data class Popup(
            var backgroundColor: String,
            var tintColor: String
    )
}
