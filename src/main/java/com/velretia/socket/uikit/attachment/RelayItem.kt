/*
 * One relay entry: the user's id and their content, both nullable.
 */
package com.velretia.socket.uikit.attachment

import app.annotation.RuntimeAnnotation

/**
 * desc   :  接龙子项
 */
class RelayItem(
    var userId: String?,
    var content: String?
) {
    @RuntimeAnnotation
    constructor() : this(null, null)
}
