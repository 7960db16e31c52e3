package com.cydario.commonlib.widget

/**
 * What a SplitEditText tells its screen: the text and its length on each change, and the whole
 * text once every box is filled.
 */
interface InputKeyWordObserver {
    fun onTextInputChanged(str: String?, num: Int)

    fun onTextInputCompleted(str: String)
}
