/*
 * Builds the fixed privilege catalogue, one PrivilegeVo per entry, with an icon resource, a title
 * and a subtitle.
 */
package com.cydario.me.ui.viewmodule

import com.cydario.commonlib.helper.ext.getMsgLenVip
import com.cydario.me.R
import com.cydario.me.model.PrivilegeVo

/**
 * This is a lambda, not a stored list, so each call builds a new mutable list of 26 entries. The
 * list order is the order of the add calls below. Some entries pass a trailing 1 or 2, and entries
 * without that argument use PrivilegeVo's default for it.
 */
internal val privilegeListDelegate: () -> List<PrivilegeVo> = {
    mutableListOf<PrivilegeVo>().apply {
        add(PrivilegeVo(R.mipmap.vip_member_ico1,"昵称高亮","与众不同"))
        add(PrivilegeVo(R.mipmap.vip_member_ico2,"会员铭牌","彰显尊贵身份"))
        add(PrivilegeVo(R.mipmap.vip_member_ico3,"超级大群","千人尽情畅聊"))
        add(PrivilegeVo(R.mipmap.vip_member_ico4,"等级加速","升级快人一步"))
        add(PrivilegeVo(R.mipmap.vip_member_ico5,"好友上限","更多小伙伴"))
        add(PrivilegeVo(R.mipmap.vip_member_ico6,"隐藏ID号","保障隐私安全"))
        add(PrivilegeVo(R.mipmap.vip_member_ico7,"隐藏在线时长","无法查看在线时间"))
        add(PrivilegeVo(R.mipmap.vip_member_ico8,"个性昵称","尊贵颜色 与众不同",1))
        add(PrivilegeVo(R.mipmap.vip_member_ico9,"戳一戳","专属表情"))
        add(PrivilegeVo(R.mipmap.vip_member_ico10,"多彩气泡","专属聊天气泡"))

        add(PrivilegeVo(R.mipmap.member_ico_pendant,"头像挂件","做人群中最靓的仔"))
        add(PrivilegeVo(R.mipmap.member_ico_stealth,"定向隐身","向指定人隐身",1))
        add(PrivilegeVo(R.mipmap.member_ico_read,"悄悄查看信息","对方无法查看已读状态",1))
        add(PrivilegeVo(R.mipmap.member_ico_laba,"群喇叭消息","与众不同的消息"))
        add(PrivilegeVo(R.mipmap.member_ico_is_mass,"拒收群发消息","不接收好友群发消息",1))
        add(PrivilegeVo(R.mipmap.member_ico_auto_give,"卡券自动领取","无需操作自动领取",1))
        add(PrivilegeVo(R.mipmap.member_ico_yuyue,"预约使用卡券","设置时间自动使用卡券",1))


        // These seven entries take the member_ico_balck icons. All of them pass 2 except the
        // fourth, which passes 1.
        add(PrivilegeVo(R.mipmap.member_ico_balck1,"上传动态头像","可上传GIF头像",2))
        add(PrivilegeVo(R.mipmap.member_ico_balck2,"群发不被拒收","群发消息不被拒收",2))
        add(PrivilegeVo(R.mipmap.member_ico_balck3,"禁止打音视频","禁止对方打音视频",2))
        add(PrivilegeVo(R.mipmap.member_ico_balck4,"表情包添加上限","最多可添加1000个",1))
        add(PrivilegeVo(R.mipmap.member_ico_balck5,"专属app图标","可切换app图标",2))
        add(PrivilegeVo(R.mipmap.member_ico_balck6,"商城专属优惠","海鸥商城优惠多多",2))
        add(PrivilegeVo(R.mipmap.member_ico_balck7,"发长视频","可发送10分钟内的视频",2))
        add(PrivilegeVo(R.mipmap.member_ico_fliter,"广告过滤","享受无广告服务"))
        // getMsgLenVip() is read on every call of the lambda, so this subtitle shows its value at
        // build time. If it returned 500, the text would end in "500字".
        add(PrivilegeVo(R.mipmap.member_ico_font_size,"字数限制", "消息可发送"+getMsgLenVip()+"字"))
    }
}
