/*
 * Mutable holder with a single optional blessingBagId, null by default.
 */
package com.velretia.socket.model

class NoticeBody {

    var blessingBagId: String? = null


}
