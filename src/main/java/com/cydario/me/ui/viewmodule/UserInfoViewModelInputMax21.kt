/*
 * Builds the maximum-length LiveData, starting at 24.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

//内容最大输入字符
internal fun UserInfoViewModel.createInputMax(): MutableLiveData<Int> = object : MutableLiveData<Int>(24) {
    override fun setValue(value: Int?) {
        super.setValue(value)
        // Reads the current count, so a count of 3 with a max of 50 shows "3/50".
        inputCountText.value = "${inputCount.value}/$value"
    }
}
