/*
 * Holds the route path strings used with ARouter, grouped into nested objects. Each path is a
 * const built by a string template from its object's private prefix; for example, PAGER_CHAT in
 * Main resolves to "/main/Chat". Because of this, every value is a compile-time constant that can
 * be used in annotation arguments. By default ARouter takes the first path segment as the route
 * group, so all paths in one object share a group. Paths are case-sensitive keys: each value must
 * exactly match the path its target screen registers, or navigation finds no route.
 */
package com.cydario.commonlib.config.router

object RoutertPath {
    object Main {
        /**
         * Changing this prefix moves every route in Main to another group at once, and every
         * target registration must change with it.
         */
        private const val MAIN = "/main"
        /**
         * startMainHome opens this route through RouteNavigator rather than through ARouter.
         */
        const val PAGER_MAIN = "$MAIN/Home"
        /**
         * startChat opens this route with the chat id, name, session type, and the search and
         * reply extras, and clears the activities above an existing instance.
         */
        const val PAGER_CHAT = "$MAIN/Chat"
        const val PAGER_FRIEND = "$MAIN/Friend"

        const val PAGER_GROUP_LIST = "$MAIN/GroupList"
        const val PAGER_SIGN_CENTER = "$MAIN/SignCenter"
        const val PAGER_SET_AUTO_REPLY = "$MAIN/SetAutoReply"
        const val PAGER_WATCH_TXT = "$MAIN/WatchTxt"
        /**
         * startWatchImage sends a WatchImageOption here as the parcelable "model".
         */
        const val PAGER_WATCH_IMAGE = "$MAIN/WatchImage"
        const val PAGER_NOTICE_DETAIL = "$MAIN/noticeDetail"
        const val PAGER_TEAM_INFO = "$MAIN/TeamInfo"
        const val PAGER_TEAM_MEMBER = "$MAIN/TeamMember"
        const val PAGER_TEAM_MEMBER_INCREASE = "$MAIN/TeamMemberIncrease"
        /**
         * startUserInfo opens this route (PAGER_MEMBER_INFO for a member opened from a group) with
         * "account" and "type", plus whichever optional extras are non-null.
         */
        const val PAGER_FRIEND_INFO = "$MAIN/FriendInfo"
        const val PAGER_NEARBY = "$MAIN/Nearby"
        /**
         * startUserInfo picks this route only for a group id without isAddFriend. For example,
         * groupId "g1" with isAddFriend null opens this route, while isAddFriend false opens
         * PAGER_FRIEND_INFO.
         */
        const val PAGER_MEMBER_INFO = "$MAIN/MemberInfo"
        const val PAGER_FORWARD = "$MAIN/Forward"
        const val PAGER_SELECT_FRIEND = "$MAIN/SelectFriend"
        const val PAGER_MASS = "$MAIN/Mass"
        const val PAGER_TRENDS = "$MAIN/trends"
        const val PAGER_SELECT_TRENDS = "$MAIN/selectTrends"
        const val PAGER_SELECT_LOCATION = "$MAIN/selectLocation"
        const val PAGER_CHECK_NETWORK = "$MAIN/NotWork"
        const val PAGER_TRENDS_FRIEND = "$MAIN/trendFriend"

        /**
         * Opened by the startAuthPhone overload that takes only msg, which it passes as "content".
         */
        const val PAGER_AUTH_PHONE_DIALOG = "$MAIN/AuthPhoneDialog"

    }

    object Launch {
        private const val LAUNCH = "/launch"
        const val PAGER_LAUNCH = "$LAUNCH/start"
        const val PAGER_SHARE = "$LAUNCH/share"
    }

    object Messaging {
        private const val MESSAGING = "/messaging"
        const val SEE_MESSAGING = "$MESSAGING/seeMessaging"
        const val SEND_MESSAGING = "$MESSAGING/sendMessaging"
    }

    object Sign {
        private const val SIGN = "/sign"
        /**
         * startLogin opens this route through ARouter after logout and after finishing all
         * activities.
         */
        const val PAGER_LOGIN = "$SIGN/Login"
        const val PAGER_SEND_CODE = "$SIGN/SendCode"
        /**
         * startLoginHome reaches this route through RouteNavigator rather than ARouter.
         */
        const val PAGER_ACCOUNT = "$SIGN/Account"
        /**
         * startSelectAreaCode opens this route for a result, so the page answers the calling
         * activity instead of being a plain navigation.
         */
        const val PAGER_SELECT_AREA_CODE = "$SIGN/areaCode"
        const val PAGER_LOGIN_SCAN = "$SIGN/LoginScan"
        const val PAGER_ACCOUNT_FREEZE = "$SIGN/accountFreeze"
    }

    object Mine {
        private const val MINE = "/mine"
        const val PAGER_USER_INFO = "$MINE/UserInfo"
        const val PAGER_SAFE = "$MINE/Safe"
        const val PAGER_ABOUT = "$MINE/About"
        const val PAGER_SETTING = "$MINE/Setting"
        const val PAGER_CLEAR_CACHE = "$MINE/clearCache"
        const val PAGER_QR = "$MINE/Qr"

        const val PAGER_ACCOUNT_MEANEGER = "$MINE/AccountMeanger"
        /**
         * startChangePwd sends "type" and a possibly null "account" here.
         */
        const val PAGER_CHANGE_PWD = "$MINE/change_pwd"
        const val PAGER_BIND_PHONE = "$MINE/bindPhone"

        const val PAGER_CREATE_GROUP = "$MINE/createGroup"
        const val PAGER_INVITE = "$MINE/Invite"
        const val PAGER_COLLECT = "$MINE/Collect"

        const val PAGER_USER_AVATAR = "$MINE/UserAvatar"
        const val PAGER_DRESS_UP = "$MINE/DressUp"

        const val PAGER_LEVEL_DETAIL = "$MINE/LevelDetail"

        const val PAGER_OBI = "$MINE/MyObi"
        const val PAGER_OBI_NEW = "$MINE/NewMyObi"

        const val PAGER_LIANG = "$MINE/Liang"

        const val PAGER_LIANG_CENTER = "$MINE/LiangCenter"

        const val PAGER_TEAM_LIANG = "$MINE/TeamLiang"
        //抽奖
        const val PAGER_LOTTERY = "$MINE/Lottery"

        const val PAGER_LOTTERY_NEW = "$MINE/LotteryNew"

        const val PAGER_LOTTERY_INTEGRAL = "$MINE/LotteryIntegral"

        const val PAGER_MY_INTEGRAL = "$MINE/MyIntegral"

        const val PAGER_COUPON = "$MINE/Coupon"

        const val PAGER_COUPON_RECORD = "$MINE/CouponRecord"

        const val PAGER_COUPON_BUY_DETAIL = "$MINE/CouponBuyDetail"

        const val PAGER_COUPON_BUY_GROUP = "$MINE/groupHouseBuy"

        const val PAGER_COUPON_LIST = "$MINE/couponList"

        const val PAGER_SELECT_COUPON = "$MINE/SelectCoupon"

        const val PAGER_TASK_BUG = "$MINE/taskBuy"

        /**
         * startAuth sends "phone" and "account" here, and either may be null.
         */
        const val PAGER_AUTHENTICATION = "$MINE/authentication"

        const val PAGER_RANKING = "$MINE/ranking"

        const val PAGER_RANKING_DES = "$MINE/RankingDes"

        const val PAGER_SECURITY_SET = "$MINE/securitySet"

        const val PAGER_SET_ADDRESS = "$MINE/setAddress"
        //定位
        const val PAGER_SET_LOC_NOTICE = "$MINE/locNotice"

        //欢迎语
        const val PAGER_SET_WELCOME = "$MINE/welcome"

        const val PAGER_USER_SELECT_BG = "$MINE/UserBg"

        const val PAGER_SET_TEXT = "$MINE/setText"
        //保密
        const val PAGER_SET_SECRET = "$MINE/setSecret"

        /**
         * The startAuthPhone overload that takes type sends "type", "inputType" (0 by default),
         * "phone" and "account" here.
         */
        const val PAGER_VERIF_PHONE = "$MINE/verifiyPhone"

        const val PAGER_VIP_GRADE = "$MINE/vipGrade"

        const val PAGER_VIP = "$MINE/Vip"

        const val PAGER_WEB = "$MINE/WEB"

        const val PAGER_HELPER_CENTER = "$MINE/HelperCenter"

        const val PAGER_HELPER = "$MINE/Helper"

        const val PAGER_HEALTH = "$MINE/health"

        const val PAGER_HEALTH_PASS = "$MINE/healthPass"

        const val PAGER_SELECT_COUPON_BLESSING_BAG = "$MINE/SelectCouponBlessingBag"

        const val PAGER_GROUP_HELPER_SET = "$MINE/groupHelperSet"

        const val PAGER_ADD_LABEL = "$MINE/AddLabel"
        //远程升级
        const val PAGER_DOWNLOAD = "$MINE/downloadUpdate"

        const val PAGER_UNLOCK = "$MINE/UnLock"

    }
}
