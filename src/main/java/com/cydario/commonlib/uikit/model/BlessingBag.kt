/*
 * Serializable record of one blessing bag, with counts, face value, expiry and update timestamps,
 * and the sender details its detail page shows.
 */
package com.cydario.commonlib.uikit.model

import java.io.Serializable

class BlessingBag : Serializable{
    var coverUrl:String = ""
    var groupId:String = ""
    var id:String = ""
    var userId:String = ""
    var bagNum:Int = 0

    //已领取个数
    var receiveNum:Int = 0

    //面值
    var faceValue:Double = 0.0
    var expiresTime:Long = 0
    var cardExpiresTime:Long = 0
    var receiveValue:Double = 0.0
    var mark:String = ""
    /**
     * Stays null until a value is set, so readers must handle null.
     */
    var receiveCode:String? = null
    var bagType:Int = 0
    var sendType:Int = 0
    var createTime:Long = 0
    var updateTime:Long = 0
    /**
     * Starts at 1, unlike the other Int fields, which start at 0.
     */
    var state:Int = 1
    var claimLimit:Int = 0
    /**
     * Null means no gear has been set, which differs from 0.
     */
    var gear: Int? = null

    // sender and totals as the bag's detail page shows them
    var userName: String? = null
    var userHead: String? = null
    var greeting: String? = null
    var total: Int = 0
    var deductionAmount: String? = null
    var receiveStatus: Int = 0
    var numDeal: String? = null
    var settleNumber: Int = 0
}
