/*
 * Supplies the twenty PrivilegeVo entries, each pairing a mipmap icon resource with a Chinese
 * title and a short Chinese description. Every invoke builds a new MutableList, so a caller that
 * casts it back and edits it does not change what later calls return, even though the declared
 * type is read-only List.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.me.R
import com.cydario.me.model.PrivilegeVo

object PrivilegeProvider : () -> List<PrivilegeVo> {
    /**
     * Entries run in icon order 1 to 20, and callers get them in that order. A new entry needs its
     * own mipmap resource, or the reference to R will not compile.
     */
    override fun invoke() = mutableListOf(
        PrivilegeVo(R.mipmap.me_group_buy_icon1, "进群欢迎语", "进群后发送欢迎语"),
        PrivilegeVo(R.mipmap.me_group_buy_icon2, "发言管理", "可设置消息发送规则"),
        PrivilegeVo(R.mipmap.me_group_buy_icon3, "自助问答", "快捷获取答案"),
        PrivilegeVo(R.mipmap.me_group_buy_icon4, "刷屏检测", "再也不用担心刷屏"),
        PrivilegeVo(R.mipmap.me_group_buy_icon5, "定时消息", "发布定时消息提醒"),
        PrivilegeVo(R.mipmap.me_group_buy_icon6, "群黑名单管理", "定时自动移除黑名单"),
        PrivilegeVo(R.mipmap.me_group_buy_icon7, "禁止发送图片", "群成员不可发图片"),
        PrivilegeVo(R.mipmap.me_group_buy_icon8, "禁止发送视频", "群成员不可发视频"),
        PrivilegeVo(R.mipmap.me_group_buy_icon9, "禁止发个人名片", "群成员不可发名片"),
        PrivilegeVo(R.mipmap.me_group_buy_icon10, "禁止发群名片", "群成员不可发群名片"),
        PrivilegeVo(R.mipmap.me_group_buy_icon11, "禁止发链接", "群成员不可发链接"),
        PrivilegeVo(R.mipmap.me_group_buy_icon12, "禁止发送关键字", "触发关键词会受惩罚"),
        PrivilegeVo(R.mipmap.me_group_buy_icon13, "禁止发表情包", "群成员不可发表情包"),
        PrivilegeVo(R.mipmap.me_group_buy_icon14, "禁止二维码图片", "群成员不可发二维码"),
        PrivilegeVo(R.mipmap.me_group_buy_icon15, "自动禁言", "设置时间后自动禁言"),
        PrivilegeVo(R.mipmap.me_group_buy_icon16, "发言活跃统计", "可统计消息条数"),
        PrivilegeVo(R.mipmap.me_group_buy_icon17, "入群验证功能", "群成员进群后需验证"),
        PrivilegeVo(R.mipmap.me_group_buy_icon18, "签到得积分", "群成员每日可签到"),
        PrivilegeVo(R.mipmap.me_group_buy_icon19, "退群自动拉黑", "群成员退群自动拉黑"),
        PrivilegeVo(R.mipmap.me_group_buy_icon20, "发送转发消息", "禁止发送转发消息")
    );
}
