/*
 * Holds the parameters of a payment request and renders them as JSON through toString. The
 * constructor's values are copied into mutable fields by the init block. The remaining fields,
 * such as buyNum, groupId and discount, are set afterwards, and toString serializes whatever state
 * the object has at that moment.
 */
package com.cydario.commonlib.uikit.model

import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes
import com.google.gson.GsonBuilder
import com.google.gson.annotations.Expose
import com.velretia.socket.xmpp.ConfigOptions
import com.cydario.baselib.base.constant.OrderTypeEnum
import java.io.Serializable

class PayParam(
        id: String,
        orderType: OrderTypeEnum,
        payType: Int = 1,
        userId: String = ConfigOptions.loginId,
        price:Double?=null,
        cardVoucherId:String?=null
) : Serializable {

    var id: String = ""
    var orderType = OrderTypeEnum.UNKOWN.type
    var payType = 1
    var buyNum = 1
    var userId: String = ""

    @Expose(serialize = false)
    var price:Double?=null
    var cardVoucherId:String?=null
    var groupId:String?=null
    @Expose(serialize = false)
    var isDiscount = true // true使用折扣，默认为true使用折扣

    @Expose(serialize = false)
    var customized: Boolean = false

    var discount: Double? = null
    override fun toString(): String {
        // fields marked @Expose(serialize = false) are left out of the JSON
        val gson = GsonBuilder().addSerializationExclusionStrategy(object : ExclusionStrategy {
            override fun shouldSkipField(f: FieldAttributes?): Boolean {
                val expose = f?.getAnnotation(Expose::class.java)
                return expose != null && !expose.serialize
            }

            override fun shouldSkipClass(clazz: Class<*>?): Boolean {
                return false
            }
        }).create()
        return gson.toJson(this)
    }


    /**
     * This block runs after the field initializers above, so these values replace their defaults.
     * userId falls back to ConfigOptions.loginId as read when the object is built.
     */
    init {
        this.id = id
        this.orderType = orderType.type
        this.payType = payType
        this.userId = userId
        this.price = price
        this.cardVoucherId= cardVoucherId
    }


    /**
     * The isDiscount property already compiles to a JVM setter setDiscount(boolean), so Java
     * callers see this method as applyDiscount.
     */
    @JvmName("applyDiscount")
    fun setDiscount(isDiscount: Boolean) {
        this.isDiscount = isDiscount
    }
}
