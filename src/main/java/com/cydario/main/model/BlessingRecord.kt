/*
 * Mutable holder of blessing amounts, regular and VIP, plus a bag count and two recipient lists.
 */
package com.cydario.main.model

class BlessingRecord {


    /**
     * backNum : 0.0
     * totalNum : 0.0
     * blessingBagNum : 0
     */

    var backNum: Double = 0.0
    var totalNum: Double = 0.0
    var backNumVip: Double = 0.0
    var totalNumVip: Double = 0.0
    var blessingBagNum: Int = 0
    /**
     * Both lists stay null until assigned.
     */
    var userList: List<UserReceiveInfo>? = null
    var receiveList: List<UserReceiveInfo>? = null

}
