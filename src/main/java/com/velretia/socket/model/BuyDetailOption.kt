/*
 * Holds serializable display and purchase fields for a buy-detail screen, defaulting to a VIP
 * coupon. The companion factory fills one from a BuyExp as a group expansion card, deriving mark,
 * manager counts and the customized flag.
 */
package com.velretia.socket.model

import com.cydario.baselib.base.constant.OrderTypeEnum
import com.cydario.commonlib.R
import com.cydario.commonlib.constant.AppConfig
import com.cydario.commonlib.helper.getString
import java.io.Serializable

class BuyDetailOption : Serializable {
    var goneBuyBtn1: Boolean = false
    var price: Double = 0.0
    var id: String = ""
    var title: String = "卡券详情"
    var idName: String = ""
    var mark: String = ""
    var give: Int = 1
    var type: OrderTypeEnum = OrderTypeEnum.VIP_COUPON
    var info: String = ""
    var buyBtnText1: String? = null
    var buyBtnText2: String = "立即购买"
    var deprecatedTitle: String = ""
    var deprecatedArray: ArrayList<String> = java.util.ArrayList()
    /**
     * Looked up through getString each time an instance is constructed.
     */
    var agreement: String = getString(R.string.user_vip_pool2)
    var agreementType: String = "buyServerAgreement"
    var customized = false
    companion object {

        fun getGroupExpansionOption(model: BuyExp): BuyDetailOption {
            return BuyDetailOption().apply {
                id = model.id
                type = OrderTypeEnum.GROUP_EXPANSION
                // Appends 卡 only when mark lacks it: "3月" becomes "3月卡", while "3月卡" stays
                // unchanged.
                mark = if (model.mark.contains("卡")) model.mark else model.mark + "卡"
                title = "群容量升级卡详情"
                idName = "群容量升级卡"
                info = "增加群人数神器"
                deprecatedTitle = "群容量升级卡使用说明"
                // toInt truncates expValue before both count lookups, so 2.9 is passed as 2.
                deprecatedArray = arrayListOf(
                    "使用该群容量升级卡后，可增加群人数",
                    "可设置" +
                        AppConfig.getGroupManagerCount(model.expValue.toInt()) +
                        "个管理员，" +
                        AppConfig.getGroupSuperManagerCount(model.expValue.toInt()) +
                        "个超级管理员"
                )
                goneBuyBtn1 = true
                price = model.price
                // True only when expType equals 1.
                customized = model.expType==1
                give = model.give
            }


        }
    }

}
