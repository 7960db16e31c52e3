/*
 * Builds the typed-character counter LiveData, starting at 0.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

//内容已经输入字符
internal fun UserInfoViewModel.createInputCount(): MutableLiveData<Int> = object : MutableLiveData<Int>(0) {
    override fun setValue(value: Int?) {
        super.setValue(value)
        // For example, a count of 5 with a max of 24 shows "5/24".
        inputCountText.value = "$value/${inputMax.value}"
    }
}
