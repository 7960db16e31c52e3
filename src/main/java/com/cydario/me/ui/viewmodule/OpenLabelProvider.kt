/*
 * Factory object; each invoke wraps a fixed Chinese notice in new LiveData.
 */
package com.cydario.me.ui.viewmodule

import androidx.lifecycle.MutableLiveData

object OpenLabelProvider : () -> MutableLiveData<CharSequence> {
    override fun invoke(): MutableLiveData<CharSequence> = MutableLiveData("您当前暂未开通群管家服务")
}
