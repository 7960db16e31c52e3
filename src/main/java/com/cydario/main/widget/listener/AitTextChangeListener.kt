/*
 * Callbacks for text added or deleted at a start offset with a length.
 */
package com.cydario.main.widget.listener

interface AitTextChangeListener {
    fun onTextAdd(content: String, start: Int, length: Int)
    fun onTextDelete(start: Int, length: Int)
}
