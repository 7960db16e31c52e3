package com.velretia.socket.model

import java.io.Serializable

/**
 * One picture of a profile (the nearby card's photos, an appeal's attachments): its address, its
 * place in the list (sort; -1 marks the "add a picture" cell), once stored its id, and whether it
 * is the first cell (the portrait).
 */
class UpImageUrl(var imageUrl: String? = null, var sort: Int = 0) : Serializable {
    var id: String? = null

    /** The first cell, which holds the portrait. */
    var isFirst: Boolean = false
}
