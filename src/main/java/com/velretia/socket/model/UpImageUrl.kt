package com.velretia.socket.model

import java.io.Serializable

/**
 * One picture of a profile (the nearby card's photos, an appeal's attachments): its address, its
 * place in the list (sort; -1 marks the "add a picture" cell) and, once stored, its id.
 */
class UpImageUrl(var imageUrl: String? = null, var sort: Int = 0) : Serializable {
    var id: String? = null
}
