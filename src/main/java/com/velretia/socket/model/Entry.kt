package com.velretia.socket.model

/**
 * One emoji of the input panel: the text it types into a message, and for an animated one the
 * address of its picture.
 */
class Entry(var text: String, var url: String? = null)
