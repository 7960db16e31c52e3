/*
 * Serializable pairing of a nullable bag with its opened value and sender details; the nested
 * BlessingBag is Serializable too.
 */
package com.cydario.commonlib.uikit.model

import java.io.Serializable

class BlessingInfo : Serializable{
    var blessingBag:BlessingBag? = null
    var openValue:Double = 0.0
    var sendPortrait:String? = null
    var sendNickName:String? = null
}
