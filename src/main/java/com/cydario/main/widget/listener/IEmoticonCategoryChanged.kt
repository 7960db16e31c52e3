/*
 * Callback reporting an emoticon category change by its index.
 */
package com.cydario.main.widget.listener

interface IEmoticonCategoryChanged {
    fun onCategoryChanged(index: Int)
}
