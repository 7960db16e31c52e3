/*
 * Mutable, serializable option holder whose type comes from the constructor and defaults to 0 when
 * none is given.
 */
package com.cydario.commonlib.http.login

import java.io.Serializable

class CodeOption(type: Int) : Serializable {
    var account: String? = null
    var areaCode: String? = null
    var oldAccount: String? = null
    var isSend = false
    var type = 0
    var codeType = 0

    /**
     * The parameter only seeds the property, which stays reassignable.
     */
    init {
        this.type = type
    }

    constructor() : this(0)
}
