package com.cydario.commonlib.widget

/**
 * Callback that receives a selected item of type T.
 */
interface ISelectItemCallBack<T> {
    fun onSelectItem(item: T)
}
