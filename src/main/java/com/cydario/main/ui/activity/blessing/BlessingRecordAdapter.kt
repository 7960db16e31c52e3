/*
 * Binds UserReceiveInfo rows for blessing bag lists. Each row first decides whether it counts
 * member coupons or experience coupons, then fills the avatar, the protected nickname, a time and
 * a value text. When type is 0, the row shows the self and luckiest tags, and only if sendType has
 * been set. Otherwise it reuses tvMax as a grey badge with the claimed count and a state word.
 */
package com.cydario.main.ui.activity.blessing

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.velretia.socket.utils.DateUtils
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.other.toProtect
import com.cydario.commonlib.helper.NumberFormatUtils
import com.cydario.commonlib.helper.getKtxColor
import com.cydario.commonlib.helper.ext.invisible
import com.cydario.commonlib.helper.ext.visible
import com.cydario.commonlib.uikit.view.HeadImageView
import com.cydario.main.R
import com.cydario.main.model.UserReceiveInfo

class BlessingRecordAdapter(val listData: MutableList<UserReceiveInfo>,val type: Int = 0,var isProtect: Boolean = false) : BaseQuickAdapter<UserReceiveInfo, BaseViewHolder>(R.layout.item_blessing_receive_detail, listData){

    /**
     * Null by default. A value of 1 makes every row count member coupons; null or any other value
     * lets each item decide for itself.
     */
    var sendType: Int? = null

    override fun convert(holder: BaseViewHolder, item: UserReceiveInfo) {
        // For example, sendType 2 with vipCard 0, svipCard 0 and item.sendType 2 makes isVip
        // false, so the row uses the experience title.
        val isVip = if (sendType == null || when (sendType){1 -> false else -> true}){
            item.vipCard + item.svipCard > 0 || item.sendType == 1
        }else{
            true
        }
        val title = if (isVip) "张会员券" else "经验券"
        val header = holder.getView<HeadImageView>(R.id.ivHeader)
        val nickname = holder.getView<TextView>(R.id.tvNickname)
        val time = holder.getView<TextView>(R.id.tvTime)
        val value = holder.getView<TextView>(R.id.tvValue)
        val isSelf = holder.getView<TextView>(R.id.tvSelf)
        val isMax = holder.getView<TextView>(R.id.tvMax)
        header.loadHead(item.portrait,item.userId)
        // A receiveTime of 0 or less falls back to createTime.
        if (item.receiveTime > 0){
            time.text = DateUtils.dateString(item.receiveTime,"yyyy-MM-dd HH:mm:ss")
        }else{
            time.text = DateUtils.dateString(item.createTime,"yyyy-MM-dd HH:mm:ss")
        }
        nickname.text = item.nickName.toProtect(isProtect)
        StringBuffer().run {
            if (isVip){
                // With svipCard 2 and vipCard 3 this builds "SVIP券x2/VIP券x3". The slash is added
                // only when both counts are positive.
                if (item.vipCard + item.svipCard > 0){
                    if (item.svipCard > 0 ) this.append("SVIP券x${item.svipCard}")
                    if (item.vipCard > 0){
                        if (item.svipCard > 0) {
                            this.append("/")
                        }
                        this.append("VIP券x${item.vipCard}")
                    }
                }else{
                    // Member coupons without card counts show faceValue with the member title.
                    this.append("${NumberFormatUtils.formatNumber(item.faceValue)}张会员券")
                }
            }else{
                // When type is 1 the row shows faceValue, otherwise it shows receiveValue.
                if (type == 1){
                    this.append("${NumberFormatUtils.formatNumber(item.faceValue)}$title")
                }else{
                    this.append("${NumberFormatUtils.formatNumber(item.receiveValue)}$title")
                }
            }
            value.text = this.toString()
        }
        if (type == 0){
            if (item.userId == ConfigOptions.loginId && sendType != null){
                isSelf.visible()
            }else{
                // invisible keeps the tag's layout space, so the row's width stays the same with
                // or without the tag.
                isSelf.invisible()
            }
            if (item.luck == 1 && sendType != null){
                isMax.visible()
            }else{
                isMax.invisible()
            }
        }else{
            if (item.bagNum > 0){
                isMax.visible()
                // Recolors the badge grey and clears its compound drawables before setting the
                // text: state 2 reads as finished, state 3 as expired and other states show the
                // bare count.
                isMax.setTextColor(getKtxColor(com.cydario.commonlib.R.color.color_999999))
                isMax.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0)
                if (item.state == 2){
                    isMax.text = "已领完${item.receiveNum}/${item.bagNum}个"
                }else if (item.state == 3){
                    isMax.text = "已过期${item.receiveNum}/${item.bagNum}个"
                }else{
                    isMax.text = "${item.receiveNum}/${item.bagNum}个"
                }
            }
        }
    }


}
