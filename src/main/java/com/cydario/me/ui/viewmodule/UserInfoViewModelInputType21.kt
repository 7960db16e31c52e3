/*
 * Builds the input-type LiveData, starting at 0; setting a type also resets the maximum length.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

//内容类型：0一行，1多行
internal fun UserInfoViewModel.createInputType(): MutableLiveData<Int> = object : MutableLiveData<Int>(0) {
    override fun setValue(value: Int) {
        super.setValue(value)
        // Any value other than 0 or 1 leaves the maximum unchanged.
        when (value) {
            0 -> {
                //单行
                inputMax.value = 24
            }
            1 -> {
                //多行
                inputMax.value = 50
            }
        }
    }
}
